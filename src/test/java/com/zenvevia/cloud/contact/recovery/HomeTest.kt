/*
 * Checks the home screen of MainActivity for a returning user. It covers the contact counts
 * compared between the phone's contacts and the Room table, the tiles and drawer entries and where
 * they lead, back handling and the permission prompt. toHome fills the phone and Room, then calls
 * Host.startAtHome, which passes the language screen on the way home, and waits until the total
 * count shows. assertCounts reuses it for the three sync cases, and the three-contact PHONE list
 * is the default phone for every test here. The ad config and ad counter live on AdsManager and
 * are reset before each test so they do not leak between tests.
 */
package com.zenvevia.cloud.contact.recovery

import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.WRITE_CONTACTS
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.ContactsContract
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.caltara.google_ads_implementation.AdsManager
import com.example.firebaseauthentication.Activities.MainActivity
import com.example.firebaseauthentication.Activities.StatsActivity
import com.example.firebaseauthentication.RoomDb.Contacts
import com.example.firebaseauthentication.RoomDb.DatabaseClient
import com.example.firebaseauthentication.Utils.PrefUtil
import com.zenvevia.cloud.contact.recovery.Activities.AdvanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlin.concurrent.thread

class HomeTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks DatabaseClient again and gets the instance that AppTest's reset
     * makes new for this test.
     */
    private val dao get() = DatabaseClient.getInstance(app).appRoomDb.contactDao()

    @Before
    fun resetStatics() {
        AdsManager.adConfigData = null
        AdsManager.adCounter = 0
    }

    /** A returning user: entrance, language, continue, home. */
    private fun toHome(vararg inRoom: String, phone: Array<Pair<String, String>> = PHONE): MainActivity {
        Host.phoneWithContacts(*phone)
        // Room refuses queries on the main thread by default, and the test runs on that thread;
        // join makes the rows present before the activity starts.
        thread {
            dao.insertAllContacts(inRoom.map { number -> Contacts().apply { contactNumber = number } })
        }.join()
        val activity = Host.startAtHome()
        // The total is the phone's contact count, for example 3 for PHONE, and appears only after
        // the app has read the provider.
        Host.runUntil(seconds = 5) { activity.text(R.id.totalContacts) == "${phone.size}" }
        return activity
    }

    private fun MainActivity.tap(id: Int) = findViewById<View>(id).performClick()
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MainActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun MainActivity.back() = NavHostFragment.findNavController(
        supportFragmentManager.fragments.first()
    ).popBackStack()

    /** Home with these numbers in Room shows [synced] of the phone's contacts synced, the rest unsynced. */
    private fun assertCounts(vararg inRoom: String, synced: Int, checkShown: Boolean, alertShown: Boolean) {
        // The Room rows hold numbers without the space that the phone's numbers carry, so the
        // expected counts need the app to match them regardless of that space.
        val activity = toHome(*inRoom)
        Host.runUntil(seconds = 5) {
            // Unsynced is the rest of the phone's contacts: with synced = 1 of 3, the screen must
            // show 1 and 2.
            activity.text(R.id.syncContact) == "$synced" && activity.text(R.id.unsyncContact) == "${PHONE.size - synced}"
        }
        // The three cases fix the rule: the check shows when at least one contact is synced (1 and
        // 3, not 0), and the alert shows while any contact is unsynced (0 and 1, not 3).
        assertEquals(checkShown, activity.shown(R.id.checked))
        assertEquals(alertShown, activity.shown(R.id.alert1))
    }

    @Test
    fun countsPhoneContactsAgainstRoom() = assertCounts("5550101", synced = 1, checkShown = true, alertShown = true)

    @Test
    fun nothingSyncedHidesTheCheck() = assertCounts(synced = 0, checkShown = false, alertShown = true)

    @Test
    fun everythingSyncedHidesTheAlert() =
        assertCounts("5550101", "5550102", "5550103", synced = 3, checkShown = true, alertShown = false)

    @Test
    fun tilesOpenTheirTargets() {
        val activity = toHome()
        activity.tap(R.id.backupContacts)
        Host.runUntil(seconds = 2) { Host.destination(activity) == R.id.contactsBackupFetchFragment }
        // back pops the nav stack directly, bypassing the activity's own back handling.
        activity.back()
        Host.runUntil(seconds = 2) { Host.destination(activity) == R.id.fragmentHome }
        activity.tap(R.id.restoreContact)
        Host.runUntil(seconds = 2) { Host.destination(activity) == R.id.contactsRestoreFetchFragment }
        activity.back()
        Host.runUntil(seconds = 2) { Host.destination(activity) == R.id.fragmentHome }

        // Registers an activity that answers ACTION_INSERT for the contacts content type so the
        // add tile's intent resolves; the drawer test registers none and gets a toast instead.
        val contactsApp = ComponentName("com.example.contacts", "com.example.contacts.Editor")
        shadowOf(app.packageManager).addActivityIfNotPresent(contactsApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            contactsApp,
            IntentFilter(Intent.ACTION_INSERT).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataType(ContactsContract.Contacts.CONTENT_TYPE)
            }
        )
        activity.tap(R.id.addContacts)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, started.action)
        assertEquals(ContactsContract.Contacts.CONTENT_TYPE, started.type)
    }

    @Test
    fun advancedAsksNonPremiumUsersToUpgrade() {
        val activity = toHome()
        activity.tap(R.id.advanceContacts)
        // For a non-premium user the tile shows this upgrade dialog instead of opening the
        // advanced screen.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.yesBtn).performClick()
        Host.runUntil(seconds = 2) { Host.destination(activity) == R.id.fragmentPremium }
        // Opened from home, the premium screen shows its back button, unlike when it is reached
        // from onboarding.
        assertTrue(activity.shown(R.id.btnBack))
        activity.tap(R.id.btnBack)
        Host.runUntil(seconds = 2) { Host.destination(activity) == R.id.fragmentHome }

        // With is_premium set, the same tile starts AdvanceActivity directly, without the dialog.
        PrefUtil(app).setBool("is_premium", true)
        activity.tap(R.id.advanceContacts)
        assertEquals(
            AdvanceActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun doubleBackExits() {
        val activity = toHome()
        // The first back only toasts and keeps the activity; a second back finishes it.
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun drawerEntriesOpenTheirTargets() {
        val activity = toHome()
        activity.tap(R.id.drawerr)
        activity.tap(R.id.main_cons)
        // The stats screen is not started at once, so the test waits with a peek, which leaves the
        // intent queued, and then takes it with nextStartedActivity.
        Host.runUntil(seconds = 2) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(StatsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.tap(R.id.addContact) // no contacts app on this phone
        assertEquals("No Contacts app found!", ShadowToast.getTextOfLatestToast())
        activity.tap(R.id.privacy_cons)
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        activity.tap(R.id.rate_cons)
        assertEquals("market", shadowOf(activity).nextStartedActivity.data!!.scheme)

        // The language screen opened from the drawer returns home on continue, because startAtHome
        // cleared is_first_time.
        activity.tap(R.id.language_cons)
        Host.runUntil(seconds = 2) { Host.destination(activity) == R.id.fragmentLanguage }
        activity.tap(R.id.language)
        Host.runUntil(seconds = 2) { Host.destination(activity) == R.id.fragmentHome }
        activity.tap(R.id.onboardings)
        Host.runUntil(seconds = 2) { Host.destination(activity) == R.id.fragmentOnBoarding }
    }

    @Test
    fun settingsAndFeatureBackPops() {
        val activity = toHome()
        // Settings and feature are reached through nav actions directly, and their back buttons
        // are looked up only once the new fragment has been inflated.
        val nav = NavHostFragment.findNavController(activity.supportFragmentManager.fragments.first())
        nav.navigate(R.id.action_fragmentHome_to_fragmentSettings)
        Host.runUntil(seconds = 2) { activity.findViewById<View>(R.id.mbBackSettings) != null }
        activity.tap(R.id.mbBackSettings)
        Host.runUntil(seconds = 2) { Host.destination(activity) == R.id.fragmentHome }
        nav.navigate(R.id.action_fragmentHome_to_fragmentFeature)
        Host.runUntil(seconds = 2) { activity.findViewById<View>(R.id.mbBackFeature) != null }
        activity.tap(R.id.mbBackFeature)
        Host.runUntil(seconds = 2) { Host.destination(activity) == R.id.fragmentHome }
    }

    @Test
    fun grantingThePromptLoadsTheCounts() {
        Host.phoneWithContacts(*PHONE)
        val permissions = arrayOf(READ_CONTACTS, WRITE_CONTACTS, POST_NOTIFICATIONS)
        // Denying these permissions before start makes the home screen request them.
        shadowOf(app).denyPermissions(*permissions)
        val activity = Host.startAtHome()

        val asked = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*permissions)
        // IntArray(3) is all zeros, which is PERMISSION_GRANTED for each entry; the counts load
        // only after this result arrives.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(permissions.size))
        Host.runUntil(seconds = 5) { activity.text(R.id.totalContacts) == "${PHONE.size}" }
    }

    @Test
    fun unsyncAllKeepsTheSyncUntilDone() {
        // Starts with sync on; declining the unsync-all dialog must leave it on.
        PrefUtil(app).setBool("IS_SYNC", true)
        val activity = toHome()
        activity.tap(R.id.drawerr)
        activity.tap(R.id.unsyncAll_cons)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.no).performClick()
        assertTrue(PrefUtil(app).getBool("IS_SYNC"))

        activity.tap(R.id.unsyncAll_cons)
        // Confirming opens a second dialog, and IS_SYNC is checked as off only after that dialog
        // is dismissed with cancel.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel).performClick()
        assertFalse(PrefUtil(app).getBool("IS_SYNC"))
    }

    private companion object {
        val PHONE = arrayOf("Alice" to "555 0101", "Bob" to "555 0102", "Carol" to "555 0103")
    }
}
