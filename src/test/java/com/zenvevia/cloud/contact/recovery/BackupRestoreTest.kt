/*
 * Drives the contacts backup, restore and unsync screens end to end on Robolectric, starting from
 * a phone seeded with contacts and checking where the data ends up: the Room table, the local CSV
 * in the app's files folder, the cloud copy under a folder in the same files area, the phone's
 * contacts and the device downloads. Most tests click through the real screens from home, then
 * wait on a visible sign of completion, such as the cancel button reading done or a toast, before
 * reading state. Room is read on a worker thread, and CSV files are parsed with opencsv, so
 * quoting is checked as it was written.
 */
package com.zenvevia.cloud.contact.recovery

import android.content.ContentUris
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.mobile.client.AWSMobileClient
import com.example.firebaseauthentication.Activities.MainActivity
import com.example.firebaseauthentication.Fragments.backup.ContactsBackupFetchFragment
import com.example.firebaseauthentication.RoomDb.Contacts
import com.example.firebaseauthentication.RoomDb.DatabaseClient
import com.example.firebaseauthentication.Utils.PrefUtil
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.opencsv.CSVReaderBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors

class BackupRestoreTest : AppTest() {
    /**
     * Each property here is a getter, so it is read again at every use and follows the application
     * Robolectric set up for the running test rather than one captured earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val room get() = DatabaseClient.getInstance(app).appRoomDb.contactDao()
    private val localCsv get() = File(app.filesDir, "BackUp_Contacts.csv")
    /**
     * The cloud store is a plain folder under filesDir, so a test can read an uploaded file
     * directly, or block uploads by putting a file where this folder would go.
     */
    private val cloudBucket get() = File(app.filesDir, "contacts-backup-cloud/contacts-backup")
    /** Where a backup of mail lands: the signed-in identity's private folder. */
    private fun cloudCsv(mail: String) =
        File(cloudBucket, "private/${AWSMobileClient.getInstance().identityId}/$mail/BackUp_Contacts.csv")

    @Before
    fun freshState() {
        // The fragment's contact list is static and survives from one test to the next in the same
        // process; clearing it keeps an earlier test's contacts out of this one's list.
        ContactsBackupFetchFragment.listContact.clear()
    }

    @Test
    fun cloudBackupKeepsTheContactsInRoomTheCsvAndTheCloud() {
        // The numbers carry a space, but the backup stores digits only, e.g. "555 0101" becomes
        // 5550101.
        val activity = home("Alice" to "555 0101", "Bob" to "555 0102")
        val guest = returningGuest()
        openBackup(activity)
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)

        activity.findViewById<View>(R.id.constGmail).performClick()
        activity.findViewById<View>(R.id.uploadAll).performClick()
        // Upload on the fetch screen moves to the upload screen, which does the writing.
        Host.runUntil { Host.destination(activity) == R.id.contactsBackupUploadFragment }
        val done = activity.findViewById<TextView>(R.id.cancel)
        // The done label alone is not enough, because the identity id is stored in prefs as a
        // separate step, so the wait covers both before asserting on it.
        Host.runUntil { done.text == app.getString(R.string.done) && PrefUtil(app).cognitoIdentityId.isNotEmpty() }

        assertEquals(guest, FirebaseAuth.getInstance().currentUser!!.uid)
        assertEquals(AWSMobileClient.getInstance().identityId, PrefUtil(app).cognitoIdentityId)
        assertEquals(listOf("Alice", "Bob"), offMain { room.allContacts }.map { it.contactName }.sorted())
        val ids = phoneIds()
        // The local CSV has one row whose fields are the contacts, each as name#digits#phone
        // contact id; the ids are read back from the phone because the provider assigns them.
        assertEquals(listOf(listOf("Alice#5550101#${ids["Alice"]}", "Bob#5550102#${ids["Bob"]}")), readCsv(localCsv))
        // The cloud copy must match the local file byte for byte, under the guest's private
        // folder, and nothing may be written under public.
        assertEquals(localCsv.readText(), cloudCsv(guest).readText())
        assertFalse(File(cloudBucket, "public").exists())
        done.performClick()
        Host.runUntil { Host.destination(activity) == R.id.fragmentHome }
    }

    @Test
    fun aNewUsersFirstCloudBackupLandsInItsPrivateFolder() {
        // There is no returningGuest here: the upload itself signs a new user in and stores the
        // uid as mail, so the folder name asserted below is read from prefs after the run.
        val activity = home("Alice" to "555 0101")
        openBackup(activity)
        activity.findViewById<View>(R.id.constGmail).performClick()
        activity.findViewById<View>(R.id.uploadAll).performClick()
        Host.runUntil { activity.findViewById<TextView>(R.id.cancel).text == app.getString(R.string.done) }

        assertEquals(app.getString(R.string.sucessfully_backuped), activity.findViewById<TextView>(R.id.tvMessageDialog).text.toString())
        val mail = PrefUtil(app).getString("mail")
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, mail)
        assertEquals(listOf(listOf("Alice#5550101#${phoneIds()["Alice"]}")), readCsv(cloudCsv(mail)))
    }

    @Test
    fun aSecondBackupAddsARowThatReadsBack() {
        val activity = home("Lee, Ann" to "555 0103")
        val guest = returningGuest()
        // An earlier backup with one row, in the quoted one-field form the app writes.
        localCsv.writeText("\"Alice#5550101#1\"\n")
        openBackup(activity)
        activity.findViewById<View>(R.id.constGmail).performClick()
        activity.findViewById<View>(R.id.uploadAll).performClick()
        Host.runUntil { activity.findViewById<TextView>(R.id.cancel).text == app.getString(R.string.done) }

        val rows = readCsv(cloudCsv(guest))
        // The old row is kept and the new contact is added as a second row; splitting on # keeps
        // the comma of "Lee, Ann" inside the name, so the CSV quoting survives the round trip.
        assertEquals(listOf(listOf("Alice", "5550101", "1"), listOf("Lee, Ann", "5550103", "${phoneIds()["Lee, Ann"]}")),
            rows.map { it.single().split("#") })
    }

    @Test
    fun aBackupThatCannotBeUploadedOrSavedSaysSo() {
        val activity = home("Alice" to "555 0101")
        returningGuest()
        // A file at the bucket path means no folder can be made for the upload, so the cloud step
        // fails and the screen shows the server error message.
        cloudBucket.apply { parentFile!!.mkdirs() }.writeText("") // the cloud takes no file
        val upload = {
            openBackup(activity)
            activity.findViewById<View>(R.id.constGmail).performClick()
            activity.findViewById<View>(R.id.uploadAll).performClick()
        }
        upload()
        Host.runUntil { activity.findViewById<TextView>(R.id.cancel).text == app.getString(R.string.done) }
        assertEquals(app.getString(R.string.server_error), activity.findViewById<TextView>(R.id.tvMessageDialog).text.toString())

        // The cancel button returns home so the same path can be walked again.
        activity.findViewById<View>(R.id.cancel).performClick()
        Host.runUntil { Host.destination(activity) == R.id.fragmentHome }
        localCsv.delete()
        // A folder in place of the CSV makes the local write fail, which is reported by toast.
        localCsv.mkdirs() // the local file cannot be written
        upload()
        Host.runUntil { ShadowToast.getTextOfLatestToast() == "Failed to save contacts" }
    }

    @Test
    fun backupWithoutAnOptionOrContactsUploadsNothing() {
        // With no phone contacts, the list and the upload button are hidden and the empty view is
        // shown.
        val activity = home()
        openBackup(activity)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nodata).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.recyclerView).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.uploadAll).visibility)

        activity.findViewById<View>(R.id.uploadAll).performClick()
        // With no option chosen, the click only warns.
        assertEquals("Please select an option first", ShadowToast.getTextOfLatestToast())
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        // A browser that handles https VIEW intents has to exist, or the Dropbox option's signup
        // link has no activity to open it.
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        activity.findViewById<View>(R.id.constDropBox).performClick()
        activity.findViewById<View>(R.id.uploadAll).performClick()
        assertEquals("https://www.dropbox.com/register", shadowOf(activity).nextStartedActivity.dataString)

        // The hidden upload button still leads on; the upload screen finds nothing chosen.
        activity.findViewById<View>(R.id.constGmail).performClick()
        activity.findViewById<View>(R.id.uploadAll).performClick()
        Host.runUntil { ShadowToast.getTextOfLatestToast() == "No data found" }
        // The app stays on the upload screen, and nothing is written to Room, the CSV or the cloud
        // folder.
        assertEquals(R.id.contactsBackupUploadFragment, Host.destination(activity))
        assertTrue(offMain { room.allContacts }.isEmpty())
        assertFalse(localCsv.exists())
        assertFalse(cloudBucket.exists())
        // Back walks one screen per press: upload, then fetch, then home.
        activity.findViewById<View>(R.id.btnBack).performClick()
        Host.runUntil { Host.destination(activity) == R.id.contactsBackupFetchFragment }
        activity.findViewById<View>(R.id.btnBack).performClick()
        Host.runUntil { Host.destination(activity) == R.id.fragmentHome }
    }

    @Test
    @Suppress("DEPRECATION") // the resolver's record of inserts stands in for the device's downloads
    fun memoryOptionWritesTheContactsFile() {
        val activity = home("Alice" to "555 0101", "Lee, Ann" to "555 0103")
        openBackup(activity)
        val saved = ByteArrayOutputStream()
        // The resolver numbers the next insert so that its uri matches the one registered below,
        // so the file the app writes through the downloads insert lands in saved.
        shadowOf(app.contentResolver).setNextDatabaseIdForInserts(0)
        shadowOf(app.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), saved)

        activity.findViewById<View>(R.id.constMemory).performClick()
        activity.findViewById<View>(R.id.uploadAll).performClick()
        Host.runUntil { ShadowToast.getTextOfLatestToast() == "Contacts saved successfully!" }

        val file = shadowOf(app.contentResolver).insertStatements.single().contentValues
        assertEquals("contacts_backup.csv", file.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        // The memory option writes plain comma CSV, with name, digits and "No Image" on each line,
        // the name quoted when it holds a comma, and no newline after the last row.
        assertEquals("Alice,5550101,No Image\n\"Lee, Ann\",5550103,No Image", saved.toString())
    }

    @Test
    fun restoreWritesTheBackedUpContactsIntoThePhone() {
        // Restore reads from Room, so the backup is put there directly on a worker thread, and the
        // phone starts with no contacts.
        offMain { room.insertAllContacts(listOf(contact("Dora", "5550201"), contact("Evan", "5550202"))) }
        val activity = openRestore()
        Host.runUntil { activity.findViewById<View>(R.id.cancel).visibility == View.VISIBLE }

        // Progress reads restored/total, here 2 of 2, and the bar's progress is the count itself,
        // not a percentage.
        assertEquals("2/2", activity.findViewById<TextView>(R.id.progress).text.toString())
        assertEquals(2f, activity.findViewById<CircularProgressBar>(R.id.pbAllTransfers).progress)
        assertEquals(listOf("Dora 5550201", "Evan 5550202"), phoneContacts())
        activity.findViewById<View>(R.id.cancel).performClick()
        Host.runUntil { Host.destination(activity) == R.id.fragmentHome }
    }

    @Test
    fun terminatedRestoreAsksThenStopsHalfWay() {
        // Twenty contacts, Name 10 to Name 29 with numbers 555010 to 555029, so that the restore
        // is still running when terminate is pressed.
        offMain { room.insertAllContacts((10..29).map { contact("Name $it", "5550$it") }) }
        val activity = openRestore()
        val progress = activity.findViewById<TextView>(R.id.progress)
        // The restored count is the number before the slash, or 0 until the text holds one.
        val restored = { progress.text.toString().substringBefore("/").toIntOrNull() ?: 0 }
        stepUntil { restored() >= 1 }
        activity.findViewById<View>(R.id.terminate).performClick()
        // Declining the prompt lets the restore go on; the next wait checks that it reached at
        // least 3 and stayed on the download screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.no).performClick()
        stepUntil { restored() >= 3 }
        assertEquals(R.id.contactRestoreDownloadFragment, Host.destination(activity))

        val atTerminate = restored()
        activity.findViewById<View>(R.id.terminate).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        Host.runUntil { Host.destination(activity) == R.id.fragmentHome }
        // Ten idle rounds give an insert already in flight when yes was pressed time to land.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        // At most one contact past the count shown at terminate may land, and never all twenty:
        // e.g. with 3 shown, the phone holds 3 or 4.
        assertTrue(phoneContacts().size in atTerminate..minOf(atTerminate + 1, 19))
    }

    @Test
    fun unsyncAllEmptiesRoomTheLocalCsvAndTheCloudKey() {
        offMain { room.insertAllContacts(listOf(contact("Alice", "5550101"))) }
        localCsv.writeText("\"Alice#5550101#1\"\n")
        // Room, the local CSV and the cloud file all hold Alice before the screen opens, so home's
        // synced count reads 1.
        val activity = home("Alice" to "555 0101")
        val cloudCsv = cloudCsv(returningGuest())
        cloudCsv.apply { parentFile!!.mkdirs() }.writeText("\"Alice#5550101#1\"\n")
        val synced = activity.findViewById<TextView>(R.id.syncContact)
        Host.runUntil { synced.text.toString() == "1" }

        activity.findViewById<View>(R.id.drawerr).performClick()
        activity.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
            .findViewById<View>(R.id.unsyncAll_cons).performClick()
        // Yes confirms the unsync, and the dialog that follows is closed with its cancel button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel).performClick()

        // The cloud delete and the Room clear finish in the background, so both are polled
        // together.
        Host.runUntil { !cloudCsv.exists() && offMain { room.allContacts }.isEmpty() }
        assertFalse(localCsv.exists())
        assertEquals("0", synced.text.toString())
    }

    private fun home(vararg contacts: Pair<String, String>): MainActivity {
        // The phone is seeded before the activity starts, so home loads these contacts.
        Host.phoneWithContacts(*contacts)
        return Host.startAtHome()
    }

    /**
     * A guest who signed in earlier, as the login screen leaves one: mail is the anonymous uid, and the
     * cloud identity federated from its token is signed in.
     */
    private fun returningGuest(): String {
        FirebaseAuth.getInstance().signInAnonymously()
        Host.runUntil { FirebaseAuth.getInstance().currentUser != null }
        val token = FirebaseAuth.getInstance().currentUser!!.getIdToken(false)
        Host.runUntil { token.isComplete }
        // The cloud identity is federated with the secure token issuer for the project named by
        // aws_provider, using the Firebase id token as the login.
        Host.cloudSignIn("securetoken.google.com/${app.getString(R.string.aws_provider)}", token.result.token!!)
        // Storing the uid as mail gives the folder name that cloudCsv expects.
        return FirebaseAuth.getInstance().currentUser!!.uid.also { PrefUtil(app).setString("mail", it) }
    }

    private fun openBackup(activity: MainActivity) {
        activity.findViewById<View>(R.id.backupContacts).performClick()
        Host.runUntil { Host.destination(activity) == R.id.contactsBackupFetchFragment }
        // The progress bar hides once the fetch screen has loaded the contacts; reading the list
        // earlier would find it empty.
        Host.runUntil { activity.findViewById<View>(R.id.progressBar).visibility == View.GONE }
    }

    private fun openRestore(): MainActivity {
        val activity = home()
        activity.findViewById<View>(R.id.restoreContact).performClick()
        // The view may not exist yet while the restore screen inflates, hence the safe call.
        Host.runUntil { activity.findViewById<View>(R.id.restoreall)?.visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.restoreall).performClick()
        Host.runUntil { Host.destination(activity) == R.id.contactRestoreDownloadFragment }
        return activity
    }

    /** Lets the main thread run one turn at a time, so a background loop that waits on it advances slowly. */
    private fun stepUntil(done: () -> Boolean) {
        // Up to 5000 rounds with a 2 ms sleep, about ten seconds, before check throws
        // IllegalStateException.
        repeat(5000) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(2) }
        check(done())
    }

    /**
     * Room refuses queries on the main thread by default, so the block runs on a worker while the
     * caller waits; an exception comes back wrapped in ExecutionException.
     */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { block() }).get()

    /**
     * Each row comes back as its list of fields, with opencsv's quotes removed.
     */
    private fun readCsv(file: File): List<List<String>> =
        CSVReaderBuilder(file.reader()).build().use { reader -> reader.readAll().map { it.toList() } }

    /**
     * Only the name and number are set; other fields keep the defaults of Contacts.
     */
    private fun contact(name: String, number: String) = Contacts().apply { contactName = name; contactNumber = number }

    /**
     * Sorted by display name, so the order in which the restore inserted contacts does not matter.
     */
    private fun phoneContacts(): List<String> = app.contentResolver
        .query(Phone.CONTENT_URI, arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER), null, null, Phone.DISPLAY_NAME)!!
        .use { c -> generateSequence { if (c.moveToNext()) "${c.getString(0)} ${c.getString(1)}" else null }.toList() }

    /**
     * Maps each display name to its contact id; a later row with the same name replaces an earlier
     * one.
     */
    private fun phoneIds(): Map<String, Long> = app.contentResolver
        .query(Phone.CONTENT_URI, arrayOf(Phone.DISPLAY_NAME, Phone.CONTACT_ID), null, null, null)!!
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getLong(1) else null }.toMap() }
}
