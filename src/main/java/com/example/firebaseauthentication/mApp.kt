/*
 * Runs process-wide startup in a fixed order: Amplify with API, Cognito auth and S3 storage
 * plugins, then Firebase with a notification channel and topic subscription, then Koin dependency
 * injection, ad request settings and finally the saved language. The channel id MyFirebaseChannel
 * is shared with FirebaseMessageService, which posts its notifications to it. The static instance
 * is set only near the end of onCreate, so a getContext call made before that point throws.
 */
package com.example.firebaseauthentication

import android.app.Application
import android.util.Log

import com.caltara.app.language.SharedPreferencesUtils
import com.caltara.di.KoinModules
import com.amplifyframework.AmplifyException
import com.amplifyframework.api.aws.AWSApiPlugin
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.s3.AWSS3StoragePlugin
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

import java.util.Locale

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class mApp : Application(){
    override fun onCreate() {
        super.onCreate()
        try {
            // Register the API, auth and storage plugins before configuring Amplify
            Amplify.addPlugin(AWSApiPlugin())
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            Amplify.addPlugin(AWSS3StoragePlugin())
            // Plugins must be added before configure; a configuration failure is only logged, and
            // startup carries on without Amplify.
            Amplify.configure(this)
            Log.i("amplify", "Initialized Amplify")
        } catch (error: AmplifyException) {
            Log.e("amplify", "Could not initialize Amplify", error)
        }

        FirebaseApp.initializeApp(this)
        initFirebaseNotification()
        initKoin()

        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder()
                .setTestDeviceIds(listOf("YOUR_TEST_DEVICE_ID")).build()
        )

        instance = this
        setLocale(SharedPreferencesUtils.getLanguageCode(this))


    }

    fun initFirebaseNotification(){
        NotificationManagerCompat.from(this).createNotificationChannel(NotificationChannelCompat.Builder("MyFirebaseChannel", NotificationManagerCompat.IMPORTANCE_DEFAULT).setName("MyFirebaseChannel").build())
        // Subscribing to topic all lets messages sent to that topic reach this device; a failed
        // subscription is silently ignored.
        FirebaseMessaging.getInstance().subscribeToTopic("all").addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Log.e("APP", "TASK: SUCCESSFUL")
                // FCM message subscribed
            }
        }
    }


    private fun initKoin()
    {
        startKoin {
            androidContext(this@mApp)
            modules(KoinModules().modulesList)
        }
    }

    private fun setLocale(languageCode: String){
        // Both the JVM default locale and the resource configuration are changed, so formatting
        // and string lookup use the same language.
        Locale.setDefault(Locale(languageCode))
        val config = getResources().getConfiguration()
        config.setLocale(Locale(languageCode))
        getResources().updateConfiguration(config, getResources().getDisplayMetrics())
    }

    companion object{
        private var instance: mApp? = null
        fun getContext(): mApp{
            // Throws NullPointerException if called before onCreate has assigned instance.
            return instance!!
        }
    }


}
