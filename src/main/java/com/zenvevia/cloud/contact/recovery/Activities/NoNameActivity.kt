/*
 * Lists the device's phone contacts whose display name is made only of digits and opens a tapped
 * one in a contact screen. Each onResume reloads every phone row from the contacts provider into
 * totallist, filters it into contactList, and rebuilds the list view and adapter around
 * contactList. A tap goes through startContactDetailsIntent, which either sends an edit intent to
 * this app's own package or looks up the contact's lookup key on a worker thread and then opens
 * the system quick-contact view on the UI thread. Any failure to start an activity is logged and
 * shown as a toast.
 */
package com.zenvevia.cloud.contact.recovery.Activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvevia.cloud.contact.recovery.R
import com.bumptech.glide.util.Util
import com.example.firebaseauthentication.Adapter.NoNameAdapter
import com.example.firebaseauthentication.CallBack
import com.example.firebaseauthentication.Fragments.getIntValue
import com.example.firebaseauthentication.Fragments.getStringValue
import com.example.firebaseauthentication.RoomDb.Contacts

class NoNameActivity : AppCompatActivity() {
    /**
     * Digit-only subset of totallist; the adapter holds this same list object, so it is cleared
     * and refilled in place on every resume.
     */
    val contactList: ArrayList<Contacts> by lazy { ArrayList() }
    /**
     * Every phone row read from the provider, before the digit-only filter.
     */
    val totallist: ArrayList<Contacts> by lazy { ArrayList() }
    lateinit var recyclerView: RecyclerView
    lateinit var noDataImage: ImageView
    lateinit var noDataText: TextView
    lateinit var noData: ConstraintLayout
    lateinit var back: ImageView
    var noNameAdapter: NoNameAdapter? = null
    var Linearlayout: LinearLayoutManager? = null
    val IS_PRIVATE: String = "is_private"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_name)
        init()
    }

    override fun onResume() {
        super.onResume()
        // Both lists are emptied first so that returning to the screen does not append a second
        // copy of the contacts.
        contactList.clear()
        totallist.clear()
        getTotalContactList()?.let { totallist.addAll(it) }

        Log.d("TESTTAG", "Total size ${totallist.size}")

        // Keeps a row only when the whole name is digits, e.g. "5550100" stays while "Bob 2" and
        // "+1555" are dropped; a null name compares unequal to true and is dropped.
        contactList.addAll(totallist.filter { it.contactName?.matches("[0-9]+".toRegex())==true })
        Log.d("TESTTAG", "list size ${contactList.size}")
        recyclerData()
        // The adapter was just built over the filled list, so this refresh only matters if the
        // adapter reads the list lazily.
        noNameAdapter?.notifyDataSetChanged()
    }

    private fun init() {
        recyclerView = findViewById(R.id.recyclerView)
        noDataImage = findViewById(R.id.iv_no_data)
        noDataText = findViewById(R.id.tv_msg)
        noData = findViewById(R.id.nodata)
        back = findViewById(R.id.btnBack)
        back.setOnClickListener { onBackPressed() }
    }

    /**
     * Runs on each resume and replaces both the layout manager and the adapter.
     */
    fun recyclerData() {
        Linearlayout = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = Linearlayout

        // Posted to the main looper, so the empty-state view is toggled after the current onResume
        // work finishes; it is visible only when contactList has no entries.
        Handler(Looper.getMainLooper()).post {
            if (contactList.size == 0) {
                noData.visibility = View.VISIBLE
            } else {
                noData.visibility = View.GONE
            }
        }

        // Only the plain click callback does anything here; the other callbacks are left empty.
        noNameAdapter = NoNameAdapter(this, contactList, object : CallBack {
            override fun Clicked(contactDetail: Contacts) {
                startContactDetailsIntent(this@NoNameActivity, contactDetail)
            }

            override fun AddItemClicked(contactDetail: Contacts) {
            }

            override fun ItemClicked(contactDetail: Contacts) {
            }

            override fun RemoveItemClicked(contactDetail: Contacts) {
            }

            override fun contactAfterDeletion(contactDetail: Contacts, isSelected: Boolean, pos: Int) {
            }

            override fun contacttoAdd(contactDetail: Contacts, isSelected: Boolean, pos: Int) {
            }
        })
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = noNameAdapter

    }

    /**
     * Reads one entry per phone-number row, sorted by display name, so a contact with two numbers
     * yields two entries unless they compare equal.
     */
    private fun getTotalContactList(): ArrayList<Contacts>? {
        val list: ArrayList<Contacts> = ArrayList()
        val PROJECTION: Array<String> = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
            ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER
        )
        contentResolver.query(
            CommonDataKinds.Phone.CONTENT_URI,
            PROJECTION, null, null,
            CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        )?.use { cursor ->
            val indexName = cursor.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME)
            val indexNumber = cursor.getColumnIndex(CommonDataKinds.Phone.NUMBER)

            while (cursor.moveToNext()) {
                val name = cursor.getString(indexName)
                // All whitespace is removed from the number, e.g. " 555 01 00 " becomes "5550100".
                val phoneNumber = cursor.getString(indexNumber).trim().replace("\\s".toRegex(), "")
                val contactId = cursor.getLong(cursor.getColumnIndex(CommonDataKinds.Phone.CONTACT_ID))

                val contact = Contacts()
                contact.id = contactId
                contact.contactName = name
                contact.contactNumber = phoneNumber
                contact.rawId = cursor.getIntValue(CommonDataKinds.Phone.RAW_CONTACT_ID).toLong()
                // A row is skipped only when the list already holds an entry equal to it under the
                // equality that Contacts defines.
                if (!list.contains(contact)) {
                    list.add(contact)
                }
            }
        }

        return list
    }

    /**
     * getPackageInfo throws when the package is unknown; any exception here is reported as false.
     */
    fun Context.isPackageInstalled(pkgName: String): Boolean {
        return try {
            packageManager.getPackageInfo(pkgName, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun startContactDetailsIntent(hostActivity: Activity, contact: Contacts) {
        // Contacts whose raw id and id match above this threshold are opened in this app's own editor
        if (contact.rawId!! > 1000000 && contact.id!! > 1000000 && contact.rawId == contact.id && hostActivity.isPackageInstalled(hostActivity.packageName)) {
            Log.e("TESTTAG", "2->   Name ${contact.contactName}    ID:   ${contact.rawId}")
            // Edit intent limited to this app's package, carrying the raw id and the private flag
            // for the receiving screen.
            Intent().apply {
                action = Intent.ACTION_EDIT
                putExtra("CONTACT_ID", contact.rawId)
                putExtra(IS_PRIVATE, true)
                setPackage(hostActivity.packageName)
                setDataAndType(ContactsContract.Contacts.CONTENT_LOOKUP_URI, "vnd.android.cursor.dir/person")
                hostActivity.launchActivityIntent(this)
            }
        } else {
            // The provider lookup runs off the main thread, and the launch is posted back to the
            // UI thread because starting an activity belongs there.
            executeBackgroundThread {
                val lookupKey = getContactLookupKey(contact.rawId.toString())

                // The "lookupKey/id" string from getContactLookupKey is appended as the path after
                // the lookup URI.
                val publicUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookupKey)
                hostActivity.runOnUiThread {
                    launchViewContactIntent(hostActivity, publicUri)
                }
            }
        }
    }


    /**
     * Opens the quick-contact screen for the given lookup URI.
     */
    fun launchViewContactIntent(hostActivity: Activity, uri: Uri) {
        Intent().apply {
            action = ContactsContract.QuickContact.ACTION_QUICK_CONTACT
            data = uri
            hostActivity.launchActivityIntent(this)
        }
    }



    /**
     * Catches any exception from startActivity, such as no activity handling the intent, so a
     * failed launch does not crash the screen.
     */
    fun Context.launchActivityIntent(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Log.e("TESTTAG", "No app opened the contact", e)
            Toast.makeText(this, "Unable to open the contact", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * When called from the main thread the work runs on a new thread; otherwise it runs inline on
     * the caller's thread.
     */
    fun executeBackgroundThread(callback: () -> Unit) {
        if (Util.isOnMainThread()) {
            Thread(callback).start()
        } else {
            callback()
        }
    }

    /**
     * Finds the phone data row for the given raw contact id and uses only the first match.
     */
    fun getContactLookupKey(rawContactId: String): String {
        val uri = ContactsContract.Data.CONTENT_URI
        val projection = arrayOf(ContactsContract.Data.CONTACT_ID, ContactsContract.Data.LOOKUP_KEY)
        val selection = "${ContactsContract.Data.MIMETYPE} = ? AND ${ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID} = ?"
        val selectionArgs = arrayOf(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, rawContactId)

        val cursor = contentResolver.query(uri, projection, selection, selectionArgs, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val id = cursor.getIntValue(ContactsContract.Data.CONTACT_ID)
                val lookupKey = cursor.getStringValue(ContactsContract.Data.LOOKUP_KEY)
                // Builds "lookupKey/contactId", e.g. key "abc" and id 42 give "abc/42".
                return "$lookupKey/$id"
            }
        }
        return ""
    }


}
