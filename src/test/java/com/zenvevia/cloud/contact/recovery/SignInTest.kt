/*
 * Covers the sign-in side of the app under Robolectric: the permission-policy screen, Google and
 * guest sign-in in LoginActivity, the session check in FetchAuthActivity, the subscription screen
 * opened from login, and the push message service. Google sign-in is driven by taking the intent
 * the button starts for a result and answering it with an account result intent. The cloud side is
 * read back from files the app writes under its files directory. Each test builds its own
 * activities, and AppTest gives it a new Room database and resets billing to unpaid afterwards.
 */
package com.zenvevia.cloud.contact.recovery

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.os.bundleOf
import com.example.firebaseauthentication.Activities.MainActivity
import com.example.firebaseauthentication.Premium_services.SubscriptionActivity
import com.example.firebaseauthentication.RoomDb.DatabaseClient
import com.example.firebaseauthentication.Utils.PrefUtil
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInApi
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.RemoteMessage
import com.hypersoft.billing.BillingManager
import com.zenvevia.cloud.contact.recovery.Activities.FetchAuthActivity
import com.zenvevia.cloud.contact.recovery.Activities.LoginActivity
import com.zenvevia.cloud.contact.recovery.Activities.PermissionPolicy
import com.zenvevia.cloud.contact.recovery.Utils.FirebaseMessageService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.concurrent.thread

class SignInTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PrefUtil(app)

    /**
     * Clearing the active network makes the app see no connection for the rest of the test.
     */
    private fun offline() = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        .setActiveNetworkInfo(null)

    /**
     * Peeks, so calling it again sees the same intent; a test that needs a fresh one must clear
     * the queue first.
     */
    private fun started(): Intent? = shadowOf(app).peekNextStartedActivity()

    private fun startedClass() = started()?.component?.className

    private fun login(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /**
     * The start button of the latest dialog, or null while no dialog, or one without that button,
     * is the latest.
     */
    private fun loginDialogStart(): View? = ShadowDialog.getLatestDialog()?.findViewById(R.id.start)

    private fun roomNames(): List<String> {
        var names = emptyList<String>()
        // Reads on a background thread because Room refuses the main thread by default; join
        // orders the write of names before the read that follows it.
        thread { names = DatabaseClient.getInstance(app).appRoomDb.contactDao().allContacts.map { it.contactName } }.join()
        return names
    }

    @Test
    fun agreeWithPermissionsGrantedOpensLoginAndBackIsIgnored() {
        Host.phoneWithContacts()
        val activity = Robolectric.buildActivity(PermissionPolicy::class.java).setup().get()

        val text = activity.findViewById<TextView>(R.id.permisiionContent).text as Spanned
        // single fails unless the text holds exactly one clickable span.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("Privacy Policy", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        // The link ends exactly where the text ends, so it forms the content's last words.
        assertEquals(text.length, text.getSpanEnd(link))
        link.onClick(activity.findViewById(R.id.permisiionContent))
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)

        activity.findViewById<View>(R.id.agree).performClick()
        // The agreement is stored before the next screen opens.
        assertTrue(prefs.getBool("Agreed"))
        assertEquals(LoginActivity::class.java.name, startedClass())
        // Back on this screen is ignored: the activity does not finish.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun agreeWithoutNotificationPermissionAsksOrOpensSettings() {
        Host.phoneWithContacts()
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(PermissionPolicy::class.java).setup().get()

        activity.findViewById<View>(R.id.agree).performClick()
        assertTrue(prefs.getBool("Agreed"))
        // With notifications denied, agree starts nothing and asks for the permission instead.
        assertNull(startedClass())
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in asked.requestedPermissions)
        // Each -1 is PERMISSION_DENIED, one entry per permission asked, and a denial only toasts.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1, -1, -1))
        assertEquals("Allow Permission First", ShadowToast.getTextOfLatestToast())

        // Once the system reports a rationale for the permission, agree sends the user to the
        // app's details settings instead of asking again.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        activity.findViewById<View>(R.id.agree).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started()?.action)
    }

    @Test
    fun googleSignInStoresTheAccountAndReadsItsCloudBackupIntoRoom() {
        Host.phoneWithContacts()
        val cloud = File(app.filesDir, "contacts-backup-cloud")
        // Two backup rows, each with three fields split by #, on one comma-separated line.
        val csv = "\"Kim Park#555 0101#1\",\"Lou Tran#555 0102#2\"\n"
        val downloaded = File(app.filesDir, "BackUp_Contacts.csv")
        // The per-account record that sign-in writes into the cloud folder, named after the
        // account's mail.
        val record = File(cloud, "api/Todo/ann@example.com.json")

        googleSignIn("Ann Lee")
        // Both the login dialog and the record must appear, since the dialog alone does not mean
        // the record has been written.
        Host.runUntil { loginDialogStart() != null && record.exists() }
        assertEquals("Ann Lee", prefs.getName("name"))
        assertEquals("ann@example.com", prefs.getString("mail"))
        // The login type is stored as gmail for Google accounts and as guestuser for guests.
        assertEquals("gmail", prefs.isGuestUserLoginget())
        assertTrue(record.readText().contains("Ann Lee"))

        // A backup in the account's private cloud folder; the same account again, renamed, reads it,
        // and its record is updated, not created anew.
        File(cloud, "contacts-backup/private/${prefs.cognitoIdentityId}/ann@example.com/BackUp_Contacts.csv")
            .apply { parentFile!!.mkdirs() }.writeText(csv)
        // Captures the quoted createdAt value of the first record so the later check can find the
        // same text after the second sign-in.
        val createdAt = Regex("\"createdAt\":\"[^\"]*\"").find(record.readText())!!.value
        googleSignIn("Ann Park")
        // Besides renaming the record, the second sign-in downloads the backup into the files
        // directory with exactly the uploaded text.
        Host.runUntil { record.readText().contains("Ann Park") && loginDialogStart() != null && downloaded.exists() && downloaded.readText() == csv }
        assertTrue(record.readText().contains(createdAt))
        // Start on the dialog opens the subscription screen marked as coming from login, turns
        // sync on and imports the downloaded rows into Room.
        loginDialogStart()!!.performClick()
        Host.runUntil { startedClass() == SubscriptionActivity::class.java.name }
        assertTrue(started()!!.getBooleanExtra("fromlogin", false))
        assertTrue(prefs.getBool("IS_SYNC"))
        assertTrue(roomNames().containsAll(listOf("Kim Park", "Lou Tran")))
    }

    private fun googleSignIn(name: String) {
        // Each call builds a new LoginActivity, so the second sign-in goes through the whole flow
        // again.
        val activity = login()
        activity.findViewById<View>(R.id.btnGoogleSignIn).performClick()
        // The button starts Google's sign-in for a result, and the test answers that same intent
        // with RESULT_OK and an account.
        val signIn = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, GoogleSignInAccount.toResultIntent(
            "1001", name, "ann@example.com", Uri.parse("https://example.com/a.png")))
    }

    @Test
    fun refusedGoogleCredentialClosesTheProgress() {
        Host.phoneWithContacts()
        val activity = login()
        activity.findViewById<View>(R.id.btnGoogleSignIn).performClick()
        val signIn = shadowOf(activity).nextStartedActivityForResult.intent
        val answer = GoogleSignInAccount.toResultIntent("1001", "Ann Lee", "ann@example.com", Uri.parse("https://example.com/a.png"))
        answer.getBundleExtra(GoogleSignInApi.EXTRA_SIGN_IN_ACCOUNT)!!.putString("idToken", "") // refused by Firebase
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, answer)
        // A refused credential ends in this toast, and the progress dialog must then be dismissed.
        Host.runUntil(seconds = 2) { ShadowToast.getTextOfLatestToast() == "Authentication failed." }

        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun guestSignInNeedsTheAgreementAndWithoutBackupLeavesSyncOff() {
        Host.phoneWithContacts()
        prefs.setBool("IS_SYNC", true)
        File(app.filesDir, "BackUp_Contacts.csv").writeText("\"Kim Park#555 0101#1\"\n") // an earlier account's
        val activity = login()

        activity.findViewById<View>(R.id.btnGuestSignIn).performClick()
        val agreement: Dialog = ShadowDialog.getLatestDialog()
        agreement.findViewById<View>(R.id.btnYes).performClick()
        // Yes without the checkbox ticked only toasts and does not sign in.
        assertEquals("Please read the instructions first.", ShadowToast.getTextOfLatestToast())
        agreement.findViewById<CheckBox>(R.id.checkBox).isChecked = true
        agreement.findViewById<View>(R.id.btnYes).performClick()
        Host.runUntil { loginDialogStart() != null }

        // A guest's mail preference holds the anonymous Firebase uid in place of an address.
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, prefs.getString("mail"))
        assertEquals("Guest", prefs.getName("name"))
        assertEquals("guestuser", prefs.isGuestUserLoginget())
        loginDialogStart()!!.performClick()
        Host.runUntil { startedClass() == SubscriptionActivity::class.java.name }
        // Sync ends off and Room stays empty, even though sync was on and an earlier backup file
        // is present.
        assertFalse(prefs.getBool("IS_SYNC"))
        assertTrue(roomNames().isEmpty())
    }

    @Test
    fun offlineSignInButtonsOnlyToast() {
        Host.phoneWithContacts()
        offline()
        val activity = login()

        // Offline, each sign-in button only toasts: two toasts in all, no activity started and no
        // dialog shown.
        for (button in listOf(R.id.btnGoogleSignIn, R.id.btnGuestSignIn)) {
            activity.findViewById<View>(button).performClick()
            assertEquals("No Internet", ShadowToast.getTextOfLatestToast())
        }
        assertEquals(2, ShadowToast.shownToastCount())
        assertNull(started())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun sessionCheckSendsAUserHomeThroughTheCloudAndNoUserToLogin() {
        Host.phoneWithContacts()
        Robolectric.buildActivity(FetchAuthActivity::class.java).setup()
        // With no signed-in Firebase user, the check sends the user to LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        FirebaseAuth.getInstance().signInAnonymously()
        Host.runUntil { FirebaseAuth.getInstance().currentUser != null }
        // Runs twice with a signed-in user, clearing the queue after each pass so the second pass
        // waits for its own start of MainActivity.
        repeat(2) {
            Robolectric.buildActivity(FetchAuthActivity::class.java).setup()
            Host.runUntil { startedClass() == MainActivity::class.java.name }
            shadowOf(app).clearNextStartedActivities()
        }
        // The stored token is the local-token. prefix followed by the signed-in user's uid.
        assertEquals("local-token." + FirebaseAuth.getInstance().currentUser!!.uid, prefs.getString("firebase_token"))
    }

    @Test
    fun offlineSessionCheckOnlyToasts() {
        Host.phoneWithContacts()
        offline()
        Robolectric.buildActivity(FetchAuthActivity::class.java).setup()

        // Offline, the session check toasts and starts nothing.
        assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast())
        assertNull(started())
    }

    @Test
    fun subscriptionFromLoginIsUnpaidUntilTheStoreSaysPaid() {
        Host.phoneWithContacts()
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java,
            Intent(app, SubscriptionActivity::class.java).putExtra("fromlogin", true)).setup().get()
        val view = { id: Int -> activity.findViewById<View>(id) }

        // Opened from login, the screen offers skip and hides back.
        assertEquals(View.VISIBLE, view(R.id.skip).visibility)
        assertEquals(View.INVISIBLE, view(R.id.btnBack).visibility)
        Host.runUntil(seconds = 2) { activity.findViewById<TextView>(R.id.monthlyPrice).text == "$0.00" }
        view(R.id.startSubscription).performClick()
        assertEquals("No subscription plan selected", ShadowToast.getTextOfLatestToast())
        view(R.id.OneMonth).performClick()
        view(R.id.startSubscription).performClick()
        Host.runUntil { ShadowToast.getTextOfLatestToast() == "Subscription Failed" }
        assertFalse(prefs.getBool("is_premium"))
        // The chosen plan's flag is stored even though the payment failed and is_premium stays
        // false.
        assertTrue(prefs.getBool("one_month"))

        // Switching the billing answer to paid mid-test lets the same plan succeed: the activity
        // finishes and is_premium is set.
        BillingManager.answerPaidForTests = true
        view(R.id.startSubscription).performClick()
        Host.runUntil { activity.isFinishing }
        assertTrue(prefs.getBool("is_premium"))
        // Skip then starts MainActivity.
        view(R.id.skip).performClick()
        assertEquals(MainActivity::class.java.name, startedClass())
    }

    @Test
    fun pushMessageIsPostedOnItsChannelOnlyWhenNotificationsAreAllowed() {
        Host.phoneWithContacts()
        val notifications = app.getSystemService(NotificationManager::class.java)
        // This message has the notification title and body keys; the data-only message below lacks
        // them and posts nothing.
        val message = RemoteMessage(bundleOf("gcm.notification.title" to "T", "gcm.notification.body" to "B"))
        val service = Robolectric.buildService(FirebaseMessageService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(bundleOf("kind" to "data only")))
        assertEquals(0, shadowOf(notifications).size())

        // With POST_NOTIFICATIONS denied, the notification message is dropped too.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service.onMessageReceived(message)
        assertEquals(0, shadowOf(notifications).size())

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service.onMessageReceived(message)
        // The notification is posted under id 101 on MyFirebaseChannel, which the service has
        // created by then.
        val posted = shadowOf(notifications).getNotification(101)
        assertEquals("MyFirebaseChannel", posted.channelId)
        assertEquals("T", shadowOf(posted).contentTitle)
        assertTrue(notifications.getNotificationChannel("MyFirebaseChannel") != null)
    }
}
