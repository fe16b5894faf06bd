/*
 * Shows three counts taken from the phone's contact rows: all phone rows, the rows left once names
 * are made unique, and the rows whose name is only digits. Each onResume hides the numbers behind
 * spinners and starts a new background thread. That thread reads the contacts provider through
 * getContactLists and getTotalContactList, then posts both results to the main thread, which fills
 * contactList and totallist and writes the counts. Tapping a count or its label opens
 * NoNameActivity or DuplicateActivity. The ad container is hidden when the "is_premium" preference
 * is true.
 */
package com.example.firebaseauthentication.Activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenvevia.cloud.contact.recovery.Activities.DuplicateActivity
import com.zenvevia.cloud.contact.recovery.Activities.NoNameActivity
import com.zenvevia.cloud.contact.recovery.R
import com.example.firebaseauthentication.RoomDb.Contacts
import com.example.firebaseauthentication.Utils.PrefUtils
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import java.util.concurrent.Executors

class StatsActivity : AppCompatActivity() {
    lateinit var duplicates: TextView
    lateinit var phoneContacts: TextView
    lateinit var noName: TextView
    lateinit var no_name_contact_text: TextView
    lateinit var duplicate_text: TextView
    lateinit var duplicate_contact: TextView
    lateinit var no_name_contact: TextView
    lateinit var backArrow: ImageView
    private var adView: AdView? = null
    lateinit var adViewContainer: FrameLayout

    lateinit var progressBar: ProgressBar
    lateinit var progressBar1: ProgressBar
    lateinit var progressBar2: ProgressBar

    /**
     * Holds the name-unique list from getContactLists. After startup, only the main-thread post in
     * onResume writes it, and its size is subtracted from the total to give the duplicate count.
     */
    val contactList: ArrayList<Contacts> by lazy { arrayListOf() }
    /**
     * Stays null until the first load posts, so the reads in onResume use null-safe calls.
     */
    var totallist: ArrayList<Contacts>? = null

    /**
     * Takes the ad width in dp from the container, or from the full screen width while the
     * container has not been laid out yet. For example, 1080 px at density 2.75 gives 392 dp,
     * because toInt drops the fraction of 392.7.
     */
    private fun getAdSize(): AdSize {

        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = adViewContainer.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }


    /**
     * init must run before the visibility lines, because reading the lateinit views before they
     * are bound throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stats)
        init()


        progressBar.visibility = View.VISIBLE
        progressBar1.visibility = View.VISIBLE
        progressBar2.visibility = View.VISIBLE

        duplicates.visibility = View.INVISIBLE
        phoneContacts.visibility = View.INVISIBLE
        noName.visibility = View.INVISIBLE


        backArrow.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }


    }

    /**
     * Runs each time the screen comes back to the front, including right after onCreate, so the
     * counts are read again on every return.
     */
    override fun onResume() {
        super.onResume()
        totallist?.clear()
        contactList.clear()

        progressBar.visibility = View.VISIBLE
        progressBar1.visibility = View.VISIBLE
        progressBar2.visibility = View.VISIBLE

        duplicates.visibility = View.INVISIBLE
        phoneContacts.visibility = View.INVISIBLE
        noName.visibility = View.INVISIBLE

        // Each resume creates its own single-thread executor. The shutdown call below lets the
        // task already queued finish and then lets the thread end.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            // Loaded into locals and handed to the lists on the main thread, so a load still
            // running from an earlier resume neither races the clears above nor adds twice.
            val contacts = getContactLists()
            val total = getTotalContactList()

            // Views may only be changed on the main thread, so the results are posted to the main
            // looper.
            Handler(Looper.getMainLooper()).post {
                contactList.clear()
                contactList.addAll(contacts)
                totallist = total
                progressBar.visibility = View.GONE
                progressBar1.visibility = View.GONE
                progressBar2.visibility = View.GONE

                duplicates.visibility = View.VISIBLE
                phoneContacts.visibility = View.VISIBLE
                noName.visibility = View.VISIBLE
                // matches needs the whole name to be digits. "0123" counts, but "+44 123" and the
                // "Unknown" fallback do not, and a null name counts as false.
                var noNameList = totallist?.filter { contact ->
                    contact.contactName?.matches(Regex("[0-9]+")) ?: false
                }
                phoneContacts.text = totallist?.size.toString()
                noName.text = noNameList?.size.toString()
                // totallist was assigned at the top of this post, so it is non-null here.
                duplicates.text = (totallist!!.size-contactList.size).toString()
            }
        }
        executor.shutdown()



        // This is checked on every resume, and it only sets the container to GONE. Nothing in this
        // class makes the container visible again.
        if (PrefUtils(this).getBool("is_premium",false)) {
            adViewContainer.visibility = View.GONE
        }

    }

    /**
     * Binds every view. Three views (the no-name count and both of its labels) open
     * NoNameActivity, and three (the duplicate count and its two labels) open DuplicateActivity.
     */
    private fun init() {
        duplicates = findViewById(R.id.duplicates)
        phoneContacts = findViewById(R.id.phone_contact)
        noName = findViewById(R.id.no_name_contact)
        no_name_contact_text = findViewById(R.id.no_name_contact_text)
        backArrow = findViewById(R.id.back_arrow)
        duplicate_text = findViewById(R.id.duplicate_text)
        duplicate_contact = findViewById(R.id.textView4)
        no_name_contact = findViewById(R.id.textView6)

        progressBar = findViewById(R.id.progressBar)
        progressBar1 = findViewById(R.id.progressBar1)
        progressBar2 = findViewById(R.id.progressBar2)
        adViewContainer = findViewById(R.id.ad_view_container)

        noName.setOnClickListener {
            startActivity(Intent(this,NoNameActivity::class.java))
        }
        no_name_contact.setOnClickListener {
            startActivity(Intent(this,NoNameActivity::class.java))
        }
        no_name_contact_text.setOnClickListener {
            startActivity(Intent(this,NoNameActivity::class.java))
        }

        duplicate_text.setOnClickListener {
            startActivity(Intent(this,DuplicateActivity::class.java))
        }
        duplicates.setOnClickListener {
            startActivity(Intent(this,DuplicateActivity::class.java))
        }
        duplicate_contact.setOnClickListener {
            startActivity(Intent(this,DuplicateActivity::class.java))
        }

    }
    /**
     * Reads one row per phone number, so a contact with two numbers gives two rows. Rows equal,
     * under the Contacts equality, to one already added are dropped. After that, only the first
     * row for each contactName is kept. Example: "Ann" with two numbers and "Bob" with one give
     * three rows and two entries.
     */
    private fun getContactLists(): List<Contacts> {
        val contacts = mutableListOf<Contacts>()
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI
        )
        val cursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            null,
            null,
            "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} ASC"
        )
        cursor?.use {
            try {
                val nameIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                val numberIndex =
                    it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val photoUriIndex =
                    it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI)
                while (it.moveToNext()) {
                    // A null name becomes "Unknown", so all rows without a name collapse into a
                    // single entry at the name filter below.
                    val contactName = it.getString(nameIndex) ?: "Unknown"
                    // Only space characters are removed, so "+1 555 0100" becomes "+15550100", but
                    // tabs stay.
                    val contactNumber =
                        it.getString(numberIndex)?.replace(" ", "") ?: "No Number"

                    val photoUri = it.getString(photoUriIndex)
                    val id = it.getLong(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
                    val rawIndex =
                        it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID)
                    // If the RAW_CONTACT_ID column is absent, rawId falls back to 0.
                    val rawId = if (rawIndex >= 0) it.getInt(rawIndex).toLong() else 0L

                    val contactModel = Contacts().apply {
                        this.id = id
                        this.contactName = contactName
                        this.photoUri = photoUri
                        this.rawId = rawId
                        this.contactNumber = contactNumber
                    }

                    // Check for duplicates before adding
                    if (!contacts.contains(contactModel)) {
                        contacts.add(contactModel)
                    }
                }
            } catch (e: Exception) {
                // An exception stops the reading. Rows read before it are still filtered and
                // returned.
                e.printStackTrace()
            } finally {
                it.close()
            }
        }

        // Filter out duplicate names
        val uniqueContactNames = mutableSetOf<String?>()
        val filteredContacts = mutableListOf<Contacts>()

        // The set's add returns false for a name already seen, so for each name only the first row
        // in the provider's order is kept.
        contacts.forEach { contact ->
            if (uniqueContactNames.add(contact.contactName)) {
                filteredContacts.add(contact)
            }
        }

        return filteredContacts
    }
    /**
     * Reads the same phone rows with fewer columns and keeps every row except one equal to a row
     * already added. In the Ann and Bob example this gives three rows, so the screen shows 3 − 2 =
     * 1 duplicate.
     */
    private fun getTotalContactList(): ArrayList<Contacts> {
        val contacts = arrayListOf<Contacts>()
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        val cursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            null,
            null,
            "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} ASC"
        )
        cursor?.use {
            try {
                val nameIndex =
                    it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                val numberIndex =
                    it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val contactIdIndex =
                    it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)

                while (it.moveToNext()) {
                    val displayName = it.getString(nameIndex) ?: "Unknown"
                    // Unlike getContactLists, this trims the number and then strips every
                    // whitespace character, tabs included.
                    val phoneNumber = it.getString(numberIndex)?.trim()?.replace("\\s".toRegex(), "") ?: "No Number"
                    val contactId = it.getLong(contactIdIndex)

                    val contactModel = Contacts().apply {
                        this.id = contactId
                        this.contactName = displayName
                        this.contactNumber = phoneNumber
                    }

                    if (!contacts.contains(contactModel)) {
                        contacts.add(contactModel)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                it.close()
            }
        }
        // Returns an empty list when the query yields no cursor, which shows all three counts as
        // 0.
        return contacts
    }

}
