/*
 * Decides where the app goes at launch by chaining Firebase and Cognito sign-in. fetchSession
 * requires a network and a current Firebase user, and with no user it opens LoginActivity.
 * Otherwise it gets the Firebase ID token, saves it, and passes it to fetchAuthStatusCognito. That
 * method opens MainActivity straight away when Amplify reports a signed-in session, and otherwise
 * calls authenticationWithAwsCloud. authenticationWithAwsCloud federates the token into Cognito
 * through AWSMobileClient and opens MainActivity on success. Every failure along the chain shows a
 * toast and leaves the user on this screen.
 */
package com.zenvevia.cloud.contact.recovery.Activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.result.AuthSessionResult
import com.amplifyframework.core.Amplify
import com.zenvevia.cloud.contact.recovery.R
import com.example.firebaseauthentication.Activities.MainActivity
import com.example.firebaseauthentication.Utils.PrefUtil
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

class FetchAuthActivity : AppCompatActivity() {
    /**
     * Read once when the activity is constructed; nothing shown here reassigns it, so
     * getFirebaseUser reflects its current user.
     */
    private var auth: FirebaseAuth? = Firebase.auth
    var gifImg: ImageView?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fetch_auth)

        gifImg = findViewById(R.id.gifImg)

        // Runs on every onCreate, so recreating the activity repeats the whole network, Firebase
        // and Cognito check.
        fetchSession()
    }

    //  check if the user is signed in with firebase and then sign in to aws-cognito with the firebase token
    private fun fetchSession() {
        // When offline only a toast is shown and no navigation happens; the user must relaunch to
        // retry.
        if (isNetworkAvailable(this)) {
             // With forceRefresh set to false, Firebase returns its cached ID token while it is
             // still valid; a null user makes the whole safe-call chain null, and the elvis branch
             // then opens LoginActivity.
             getFirebaseUser()?.getIdToken(false)?.addOnCompleteListener { task ->
                try {
                    // task.result throws when the token request failed; the catch below then shows
                    // a server-error toast without navigating anywhere.
                    val firebaseClientToken = task.result.token.toString()
                    // The token is stored before the Cognito check, so it is saved even if Cognito
                    // sign-in later fails.
                    PrefUtil(this).saveFirebaseToken(firebaseClientToken)
                    fetchAuthStatusCognito(firebaseClientToken)
                    // fetchAuthSession is asynchronous, so this log can print before the Cognito
                    // result arrives.
                    Log.d("firebaseUUID", "token received")
                }
                catch (e:Exception){
                    Toast.makeText(this, getString(R.string.server_error), Toast.LENGTH_LONG).show()
                }
            }
                ?: startActivity(Intent(this, LoginActivity::class.java))
                } else {
                Toast.makeText(this, "Please check your internet connection.", Toast.LENGTH_LONG).show()
            }
    }

    fun getFirebaseUser(): FirebaseUser? {
        return auth?.currentUser
    }

    /**
     * Returns true only when an active network exists and reports itself connected; no active
     * network gives false.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            return true
        }
        return false
    }

    fun fetchAuthStatusCognito(token: String) {
        try {
            Amplify.Auth.fetchAuthSession(
                {
                    var session: AWSCognitoAuthSession = it as AWSCognitoAuthSession
                    // SUCCESS with isSignedIn goes straight to MainActivity, while SUCCESS without
                    // sign-in and FAILURE both fall back to federating the Firebase token.
                    when (session.identityId.type) {
                        AuthSessionResult.Type.SUCCESS -> {
                            if (session.isSignedIn) {
                                startActivity(Intent(this,MainActivity::class.java))
                            }
                            else {
                                authenticationWithAwsCloud(token)
                            }
                        }
                        AuthSessionResult.Type.FAILURE -> authenticationWithAwsCloud(token)
                    }
                },
                {
                    // A failed session fetch also falls back to a fresh federated sign-in with the
                    // same token.
                    authenticationWithAwsCloud(token)
                }
            )
        }
        catch (e: Exception){
            e.printStackTrace()
            // An exception thrown synchronously by the fetch call takes the same fallback as the
            // error callback.
            authenticationWithAwsCloud(token)
        }
    }

    private fun authenticationWithAwsCloud(token: String?) {
        try {
            if (token!= null) {
                // The escape hatch exposes the plugin's underlying client; if it is not an
                // AWSMobileClient, the cast throws and the outer catch shows the server-error
                // toast.
                val plugin = Amplify.Auth.getPlugin("awsCognitoAuthPlugin")
                val awsMobileClient = plugin.escapeHatch as AWSMobileClient?
                if (awsMobileClient != null) {
                    // The provider string is the issuer of Firebase ID tokens,
                    // "securetoken.google.com/" followed by the configured resource, so Cognito
                    // can accept the Firebase token as an OpenID Connect login.
                    awsMobileClient.federatedSignIn(
                        "securetoken.google.com/" + getString(R.string.aws_provider),
                        token,
                        object :
                            Callback<UserStateDetails> {
                            override fun onResult(userStateDetails: UserStateDetails?) {
                                // The callback thread is not guaranteed to be the UI thread, so
                                // navigation is posted to it.
                                ThreadUtils.runOnUiThread {
                                    Log.i("amplifyIssue0", "sign in success" + userStateDetails?.details + " " + awsMobileClient.identityId)
                                    startActivity(Intent(this@FetchAuthActivity, MainActivity::class.java))
                                }
                            }
                            override fun onError(e: Exception) {
                                // A rejected federation only shows a toast and does not open
                                // LoginActivity.
                                this@FetchAuthActivity.runOnUiThread {
                                    Toast.makeText(this@FetchAuthActivity, getString(R.string.server_error), Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                    )
                }
                else {
                    // This path can be reached from an Amplify callback thread, so the toast is
                    // posted to the UI thread.
                    runOnUiThread { Toast.makeText(this, getString(R.string.server_error), Toast.LENGTH_LONG).show() }
                    Log.e("amplifyIssue2", "cognito auth error")
                }
            } else {
                runOnUiThread { Toast.makeText(this, getString(R.string.server_error), Toast.LENGTH_LONG).show() }
                Log.e("amplifyIssue3", "cognito auth error")
            }
        } catch (e: Exception) {
            // Catches failures from the plugin lookup and the cast above, using the same toast as
            // the other error paths.
            runOnUiThread { Toast.makeText(this, getString(R.string.server_error), Toast.LENGTH_LONG).show() }
            Log.e("amplifyIssue4", "cognito auth error" + e)
        }

    }
}
