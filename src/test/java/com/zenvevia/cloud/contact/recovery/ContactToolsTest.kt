/*
 * Checks the contact tools reached from home and from the stats screen: the counts of all,
 * duplicate and number-only contacts, merging duplicates, renaming number-only contacts, syncing,
 * unsyncing and deleting on the advanced and favourite screens, and the profile screen. Phone
 * contacts are seeded first, and each activity is then built by Robolectric from the intent the
 * previous one started, so extras travel as they would on a device. Some tests hold a lock that
 * the app's background work needs, which forces a race into a set order, then release it and let
 * the main looper run. Room is read on a worker thread, and phoneBook sorts so that checks do not
 * depend on provider order.
 */
package com.zenvevia.cloud.contact.recovery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.mobile.client.AWSMobileClient
import com.amplifyframework.core.LocalCloud
import com.example.firebaseauthentication.Activities.MainActivity
import com.example.firebaseauthentication.Activities.StatsActivity
import com.example.firebaseauthentication.RoomDb.Contacts
import com.example.firebaseauthentication.RoomDb.DatabaseClient
import com.example.firebaseauthentication.Utils.PrefUtil
import com.hypersoft.billing.BillingManager
import com.zenvevia.cloud.contact.recovery.Activities.AdvanceActivity
import com.zenvevia.cloud.contact.recovery.Activities.DuplicateActivity
import com.zenvevia.cloud.contact.recovery.Activities.FavoriteActivity
import com.zenvevia.cloud.contact.recovery.Activities.NoNameActivity
import com.zenvevia.cloud.contact.recovery.Activities.ProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import java.util.Base64
import java.util.concurrent.Executors

class ContactToolsTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshStore() {
        // A spinner selects as on a phone (after layout, with its view), not at once with no view.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    @After
    fun unpaid() {
        // Cleared so that later tests get Robolectric's default spinner behaviour again.
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    @Test
    fun statsFromTheDrawerCountsAndOpensEachList() {
        Host.phoneWithContacts(
            "Ann" to "555 0101", "Ann" to "555 0102", "5551234" to "555 1234", "+4420" to "+44 20", "12 34" to "1234"
        )
        val home = Host.startAtHome()
        home.findViewById<View>(R.id.main_cons).performClick()
        val stats = next(home, StatsActivity::class.java)

        // Five contacts in all, one duplicate (the second Ann), and one number-only name: of
        // 5551234, +4420 and 12 34, only the name made of digits alone is counted.
        assertEquals(listOf("5", "1", "1"), counts(stats))
        // The banner is shown because the user is not premium.
        assertEquals(View.VISIBLE, stats.findViewById<View>(R.id.ad_view_container).visibility)
        // Each of the three views for a count opens the same list; nextStartedActivity also
        // consumes the intent, so each pass checks its own start.
        for (id in listOf(R.id.duplicates, R.id.duplicate_text, R.id.textView4)) {
            stats.findViewById<View>(id).performClick()
            assertEquals(DuplicateActivity::class.java.name, shadowOf(stats).nextStartedActivity.component?.className)
        }
        for (id in listOf(R.id.no_name_contact, R.id.no_name_contact_text, R.id.textView6)) {
            stats.findViewById<View>(id).performClick()
            assertEquals(NoNameActivity::class.java.name, shadowOf(stats).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun statsHidesTheBannerForPremiumUsers() {
        Host.phoneWithContacts("Ann" to "555 0101")
        // Premium is stored before the activity is built, so its creation already sees it.
        PrefUtil(app).setBool("is_premium", true)
        val stats = Robolectric.buildActivity(StatsActivity::class.java).setup().get()

        assertEquals(View.GONE, stats.findViewById<View>(R.id.ad_view_container).visibility)
    }

    @Test
    fun statsResumedAgainWhileLoadingCountsOnce() {
        Host.phoneWithContacts("Ann" to "555 0101", "Ann" to "555 0102", "Bob" to "555 0104")
        val provider = ShadowContentResolver.getProvider(ContactsContract.AUTHORITY_URI)
        // The provider's helper field is read by reflection; holding its monitor keeps contact
        // queries that lock on it waiting.
        val helper = provider.javaClass.getDeclaredField("helper").apply { isAccessible = true }.get(provider)
        val stats = Robolectric.buildActivity(StatsActivity::class.java)
        // Both loads wait for the contacts database until the screen has resumed twice.
        synchronized(helper) { stats.setup().pause().resume() }
        // Once the lock is released both loads run; half a second lets them finish before the
        // counts are read.
        Thread.sleep(500)
        // Three contacts, one duplicate and no number-only names: the values must match a single
        // load, with nothing added by the second.
        assertEquals(listOf("3", "1", "0"), counts(stats.get()))
    }

    @Test
    fun duplicatesAreCountedPerNameAndMerged() {
        Host.phoneWithContacts("Ann" to "555 0101", "Ann" to "555 0102", "Ann" to "555 0103", "Bob" to "555 0104")
        val duplicates = open(DuplicateActivity::class.java, R.id.duplicates)

        // totalnumber counts the copies beyond the first, so three Ann entries show 2.
        assertEquals(listOf("Ann 2"), rows(duplicates) { "${it.text(R.id.contactname)} ${it.text(R.id.totalnumber)}" })
        row(duplicates, 0).findViewById<View>(R.id.option).performClick()
        menuItem(R.id.merge)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()

        // After the merge one Ann remains, with the first number stored as digits; Bob is
        // untouched, and the list empties because no name repeats.
        assertEquals(listOf("Ann 5550101", "Bob 555 0104"), phoneBook())
        assertEquals(0, list(duplicates).adapter!!.itemCount)
    }

    @Test
    fun sameNameAndNumberUnderAnotherContactIsADuplicate() {
        // The same name and the same number on two contacts still count, as one copy beyond the
        // first.
        Host.phoneWithContacts("Ann" to "555 0101", "Ann" to "555 0101", "Bob" to "555 0104")

        val duplicates = open(DuplicateActivity::class.java, R.id.duplicates)
        assertEquals(listOf("Ann 1"), rows(duplicates) { "${it.text(R.id.contactname)} ${it.text(R.id.totalnumber)}" })
    }

    @Test
    fun numberOnlyNamesAreListedOpenedAndEdited() {
        Host.phoneWithContacts(
            "5551234" to "555 1234", "+4420" to "+44 20", "12 34" to "1234", "Ann" to "555 0101", "5551234" to "555 9999"
        )
        val noName = open(NoNameActivity::class.java, R.id.no_name_contact)

        // Only the two rows named 5551234 are listed; +4420 and 12 34 are not.
        assertEquals(listOf("5551234", "5551234"), rows(noName) { it.text(R.id.contactname) })
        row(noName, 0).findViewById<View>(R.id.constraint).performClick()
        // The click starts the quick contact view asynchronously, so the test waits for the
        // intent.
        Host.runUntil { shadowOf(noName).peekNextStartedActivity() != null }
        val view = shadowOf(noName).nextStartedActivity
        assertEquals(ContactsContract.QuickContact.ACTION_QUICK_CONTACT, view.action)
        // The data is the contacts lookup uri with the first row's lookup path appended.
        assertEquals(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, "0r1/1"), view.data)

        row(noName, 0).findViewById<View>(R.id.option).performClick()
        menuItem(R.id.edit)
        ShadowDialog.getLatestDialog().apply {
            findViewById<TextView>(R.id.name).text = "Zed"
            findViewById<View>(R.id.yes).performClick()
        }
        // The renamed contact takes the new name and keeps its number written as digits; one
        // number-only row remains.
        assertEquals(listOf("+4420 +44 20", "12 34 1234", "5551234 555 9999", "Ann 555 0101", "Zed 5551234"), phoneBook())
        assertEquals(1, list(noName).adapter!!.itemCount)
    }

    @Test
    fun advancedContactIsSyncedUnsyncedAndDeleted() {
        // By default the phone holds Ann 555 0101, Bob 555 0102 and Ann 555 0103.
        val advance = advanced()
        syncAndUnsync(advance)

        // The row is synced again, and its unsync then runs inside the lock together with the
        // delete; the first Ann, 555 0101, is the one removed from the phone.
        deleteFirstRowBeforeLookups(advance, syncAgain(advance))
        assertEquals(listOf("Ann 555 0103", "Bob 555 0102"), phoneBook())
    }

    @Test
    fun advancedWithoutContactsShowsOnlyTheEmptyState() {
        // An empty array passed as the vararg replaces the default contacts, so the phone has
        // none.
        val advance = advanced(*emptyArray())
        Host.runUntil { advance.findViewById<View>(R.id.nodata)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, list(advance).visibility)
    }

    @Test
    fun favouriteFromTheAdvancedScreenIsListedSyncedAndUnsynced() {
        val advance = advanced()
        row(advance, 0).findViewById<View>(R.id.option).performClick()
        // Marking a favourite moves on to the favourites screen.
        menuItem(R.id.favorite)
        val favourites = next(advance, FavoriteActivity::class.java)

        assertEquals(listOf("Ann 5550101"), rows(favourites) { "${it.text(R.id.contactname)} ${it.text(R.id.contactNo)}" })
        assertEquals(View.GONE, favourites.findViewById<View>(R.id.nodata).visibility)
        syncAndUnsync(favourites)

        row(favourites, 0).findViewById<View>(R.id.option).performClick()
        menuItem(R.id.edit)
        ShadowDialog.getLatestDialog().apply {
            // The edit changes the number, which is stored with its space, and leaves the other
            // entries as they were.
            findViewById<TextView>(R.id.number).text = "555 0111"
            findViewById<View>(R.id.yes).performClick()
        }
        assertEquals(listOf("Ann 555 0103", "Ann 555 0111", "Bob 555 0102"), phoneBook())
        deleteFirstRowBeforeLookups(favourites, syncAgain(favourites))
        assertEquals(listOf("Ann 555 0103", "Bob 555 0102"), phoneBook())
    }

    /**
     * Does [first], then deletes the first row, while the rows' Room work waits (Room's client built
     * anew under its lock); then lets that work answer.
     */
    private fun deleteFirstRowBeforeLookups(activity: Activity, first: () -> Unit) {
        // With the instance cleared, the rows' Room calls made inside this block wait for the lock
        // held here, so the unsync and the delete both run before any of their lookups answer.
        synchronized(DatabaseClient::class.java) {
            DatabaseClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            first()
            // Rebinding the rows starts their Room lookups now, while the lock is still held.
            list(activity).adapter!!.notifyDataSetChanged()
            row(activity, 0).findViewById<View>(R.id.option).performClick()
            menuItem(R.id.delete)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        }
        // After the lock is released, the background work gets time to finish, and then whatever
        // it posted to the main looper runs.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The first row synced again; returns its unsync, confirmed. */
    private fun syncAgain(activity: Activity): () -> Unit {
        row(activity, 0).findViewById<View>(R.id.checkbox).performClick()
        // The sync is done once Room holds the row.
        Host.runUntil { room().isNotEmpty() }
        return {
            row(activity, 0).findViewById<View>(R.id.checkbox).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        }
    }

    /** The first row synced (Room, the CSV and the cloud file hold it), then unsynced (all empty). */
    private fun syncAndUnsync(activity: Activity) {
        val csv = File(app.filesDir, "BackUp_Contacts.csv")
        // The cloud path is built from the signed-in identity and the mail stored by advanced().
        val cloud = File(LocalCloud.folder(), "contacts-backup/private/${AWSMobileClient.getInstance().identityId}/ann@example.com/BackUp_Contacts.csv")
        // The checkbox icon appears once the row's sync state has loaded; a click before that
        // would act on a state not yet known.
        Host.runUntil { row(activity, 0).findViewById<ImageView>(R.id.checkbox).drawable != null }
        row(activity, 0).findViewById<View>(R.id.checkbox).performClick()
        Host.runUntil { cloud.isFile && room() == listOf("Ann 5550101") }
        // The CSV holds one quoted field per contact, name#digits#contact id, and here the id is
        // 1.
        assertEquals("\"Ann#5550101#1\"\n", csv.readText())
        assertEquals(csv.readText(), cloud.readText())

        Host.runUntil { row(activity, 0).findViewById<View>(R.id.checkbox).isShown }
        row(activity, 0).findViewById<View>(R.id.checkbox).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        // The unsync leaves both files in place holding only a newline, and Room empty.
        Host.runUntil { room().isEmpty() && csv.isFile && cloud.readText() == "\n" }
        assertEquals("\n", csv.readText())
    }

    @Test
    fun guestProfileIsShownSavedAndShownAgain() {
        PrefUtil(app).apply {
            // A guest login with a stored name, number and gender index 1.
            isGuestUserLoginset("guestuser"); setName("name", "Ann"); setNumber("number", "5550101")
            setInt("selected_gender", 1)
        }
        var profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        assertEquals(listOf("Ann", "5550101", "1"), profileShown(profile))
        // Email and photo picking are hidden for guests.
        assertEquals(View.GONE, profile.findViewById<View>(R.id.contactEmailLayout).visibility)
        assertEquals(View.GONE, profile.findViewById<View>(R.id.pickImage).visibility)

        profile.findViewById<TextView>(R.id.name).text = "Ann Lee"
        profile.findViewById<TextView>(R.id.number).text = "5550199"
        profile.findViewById<Spinner>(R.id.coursesspinner).setSelection(0)
        // Selecting position 0 stores gender Male as soon as the spinner reports the selection.
        Host.runUntil(1) { PrefUtil(app).getString("gender") == "Male" }
        profile.findViewById<View>(R.id.save).performClick()
        // Saving moves on to MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(profile).nextStartedActivity.component?.className)

        profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // A new activity reads the saved values back, with gender index now 0.
        assertEquals(listOf("Ann Lee", "5550199", "0"), profileShown(profile))
    }

    @Test
    fun signedInProfileShowsMailAndThePickedPhoto() {
        PrefUtil(app).apply { isGuestUserLoginset("gmail"); setString("mail", "ann@example.com") }
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        assertEquals("ann@example.com", profile.findViewById<TextView>(R.id.contactEmail).text.toString())

        val photo = profile.findViewById<ImageView>(R.id.profile_img)
        // Until a photo is picked, the default comes from the guest icon resource.
        assertEquals(R.drawable.ic_guest, shadowOf(photo.drawable).createdFromResId)
        profile.findViewById<View>(R.id.pickImage).performClick()
        val picked = Uri.parse("content://com.example.gallery/photos/1")
        shadowOf(app.contentResolver).registerInputStreamSupplier(picked) { Base64.getDecoder().decode(PNG).inputStream() }
        // Delivers the picker result as if the gallery had returned the picked uri.
        shadowOf(profile).receiveResult(shadowOf(profile).nextStartedActivity, Activity.RESULT_OK, Intent().setData(picked))
        Host.runUntil(1) { photo.drawable != null }
        // -1 shows the drawable now comes from the picked stream, not from a resource.
        assertEquals(-1, shadowOf(photo.drawable).createdFromResId)

        profile.findViewById<View>(R.id.save).performClick()
        // Saving stores the uri string as the profile picture.
        assertEquals(picked.toString(), PrefUtil(app).getUsernameProfilePicUrl())
    }

    /** A 1x1 PNG, as a picked photo. */
    private val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="


    /** A premium user (paid through the premium screen) opens the advanced contacts from home. */
    private fun advanced(
        vararg phone: Pair<String, String> = arrayOf("Ann" to "555 0101", "Bob" to "555 0102", "Ann" to "555 0103")
    ): AdvanceActivity {
        Host.phoneWithContacts(*phone)
        PrefUtil(app).setString("mail", "ann@example.com")
        val home = Host.startAtHome()
        Host.cloudSignIn("accounts.google.com", "ann")
        // Purchases are answered as paid, so the subscribe button grants premium.
        BillingManager.answerPaidForTests = true
        home.findViewById<View>(R.id.profilee).performClick()
        Host.runUntil { Host.destination(home) == R.id.fragmentPremium }
        home.findViewById<View>(R.id.OneMonth).performClick()
        home.findViewById<View>(R.id.startSubscription).performClick()
        // The wait makes sure premium is stored before home moves on to the advanced screen.
        Host.runUntil { PrefUtil(app).getBool("is_premium") }
        home.findViewById<View>(R.id.skip).performClick()
        Host.runUntil { Host.destination(home) == R.id.fragmentHome }
        home.findViewById<View>(R.id.advanceContacts).performClick()
        return next(home, AdvanceActivity::class.java)
    }

    /** The activity [from] has just started, built from the intent it started it with. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // A start may be posted rather than immediate, so the test waits until one is recorded.
        Host.runUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Stats as the drawer starts it, then the list that the count [id] opens. */
    private fun <T : Activity> open(type: Class<T>, id: Int): T {
        val stats = Robolectric.buildActivity(StatsActivity::class.java).setup().get()
        // Waits for loading to finish, so the click reaches a screen with its counts in place.
        counts(stats)
        stats.findViewById<View>(id).performClick()
        return next(stats, type)
    }

    private fun counts(stats: StatsActivity): List<String> {
        Host.runUntil { stats.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        // In order: all contacts, duplicates, number-only names.
        return listOf(R.id.phone_contact, R.id.duplicates, R.id.no_name_contact)
            .map { stats.findViewById<TextView>(it).text.toString() }
    }

    private fun list(activity: Activity): RecyclerView =
        listOf(R.id.recyclerView, R.id.recyclerViewFav).firstNotNullOf { activity.findViewById<RecyclerView>(it) }

    private fun row(activity: Activity, position: Int): View {
        val list = list(activity)
        // A holder exists only once the row has been laid out.
        Host.runUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun rows(activity: Activity, shown: (View) -> String): List<String> {
        val list = list(activity)
        Host.runUntil { list.adapter != null }
        return (0 until list.adapter!!.itemCount).map { shown(row(activity, it)) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun menuItem(id: Int) {
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the menu's listener directly, as a tap on that item would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id))
    }

    private fun phoneBook(): List<String> =
        app.contentResolver.query(Phone.CONTENT_URI, arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER), null, null, null)!!
            .use { generateSequence { if (it.moveToNext()) "${it.getString(0)} ${it.getString(1)}" else null }.toList() }
            .sorted()

    /**
     * Room refuses main-thread queries by default, so it is read on a worker, giving one "name
     * number" string per row.
     */
    private fun room(): List<String> = Executors.newSingleThreadExecutor().submit<List<String>> {
        DatabaseClient.getInstance(app).appRoomDb.contactDao().allContacts.map { "${it.contactName} ${it.contactNumber}" }
    }.get()

    private fun profileShown(profile: ProfileActivity) = listOf(
        profile.findViewById<TextView>(R.id.name).text.toString(),
        profile.findViewById<TextView>(R.id.number).text.toString(),
        profile.findViewById<Spinner>(R.id.coursesspinner).selectedItemPosition.toString()
    )
}
