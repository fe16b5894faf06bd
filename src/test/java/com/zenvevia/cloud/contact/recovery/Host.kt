package com.zenvevia.cloud.contact.recovery

import android.Manifest
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.example.firebaseauthentication.Activities.MainActivity
import com.example.firebaseauthentication.RoomDb.DatabaseClient
import com.example.firebaseauthentication.Utils.PrefUtil
import com.hypersoft.billing.BillingManager
import com.zenvevia.cloud.contact.recovery.standin.ContactsProviderStandIn
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the phone gives the app in the start command and the tests: its contacts (the stand-in
 * provider), the permissions a user who taps Allow grants, and time passing on the main looper.
 */
object Host {
    fun phoneWithContacts(vararg contacts: Pair<String, String>) {
        Robolectric.setupContentProvider(ContactsProviderStandIn::class.java, ContactsContract.AUTHORITY)
        val app = RuntimeEnvironment.getApplication()
        contacts.forEach { (name, number) ->
            ContactsProviderStandIn.addContact(app.contentResolver, name, number)
        }
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.POST_NOTIFICATIONS
        )
    }

    /** The cloud identity a sign-in leaves, federated from a provider's token; returns its id. */
    fun cloudSignIn(provider: String, token: String): String {
        AWSMobileClient.getInstance().federatedSignIn(provider, token, object : Callback<UserStateDetails> {
            override fun onResult(result: UserStateDetails?) {}
            override fun onError(e: Exception?) {}
        })
        runUntil { AWSMobileClient.getInstance().identityId != null }
        return AWSMobileClient.getInstance().identityId
    }

    fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** A returning user's start: entrance, language, continue, home. */
    fun startAtHome(): MainActivity {
        PrefUtil(RuntimeEnvironment.getApplication()).setBool("is_first_time", false)
        val activity = startMain()
        runUntil { destination(activity) == R.id.fragmentLanguage }
        activity.findViewById<View>(R.id.language).performClick()
        runUntil { destination(activity) == R.id.fragmentHome }
        return activity
    }

    fun destination(activity: MainActivity): Int? =
        (activity.supportFragmentManager.fragments.first() as NavHostFragment)
            .navController.currentDestination?.id

    /** Lets the main looper's clock and the app's background threads run until done() holds. */
    fun runUntil(seconds: Long = 30, done: () -> Boolean) {
        repeat((seconds * 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
        check(done()) { "not reached within $seconds s" }
    }
}

/**
 * A test of the app as Robolectric hosts it: a new mApp for each test, with its own Room database
 * (the client is a process-wide singleton); Koin stopped and billing unpaid again after it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun newDatabase() {
        DatabaseClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stopApp() {
        stopKoin()
        BillingManager.answerPaidForTests = false
    }
}
