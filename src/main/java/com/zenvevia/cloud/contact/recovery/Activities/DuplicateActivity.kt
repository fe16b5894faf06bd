/*
 * Reads phone rows from the device contacts provider twice. One pass keeps a single entry per
 * display name; the other keeps every distinct row. The rows left after taking the first set out
 * of the second count as duplicates. onCreate fills contactList, then totallist, then
 * duplicateList. recyclerData then groups the duplicates by name into DuplicateModel counts for
 * the adapter and shows an empty-state panel when there are none. onResume rebuilds the adapter
 * from those lists without querying again, so the lists must already be filled.
 */
package com.zenvevia.cloud.contact.recovery.Activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvevia.cloud.contact.recovery.R
import com.example.firebaseauthentication.Adapter.DuplicateAdapter
import com.example.firebaseauthentication.Fragments.getIntValue
import com.example.firebaseauthentication.RoomDb.Contacts

class DuplicateActivity : AppCompatActivity() {
    lateinit var recyclerView: RecyclerView
    lateinit var noDataImage: ImageView
    lateinit var noDataText: TextView
    lateinit var noData: ConstraintLayout
    lateinit var back: ImageView
    var linearlayout: LinearLayoutManager? = null
    var duplicateAdapter: DuplicateAdapter? = null
    /**
     * One phone row per display name, the first one met in the name-sorted query order.
     */
    val contactList: ArrayList<Contacts> by lazy {
        ArrayList()
    }
    /**
     * Rows of totallist that equal no entry of contactList; filled once in onCreate.
     */
    val duplicateList: ArrayList<Contacts> by lazy {
        ArrayList()
    }
    /**
     * Every distinct phone row from the second query, with id, name and cleaned number only.
     */
    val totallist: ArrayList<Contacts> by lazy {
        ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_duplicate)
        init()

        contactList.addAll(getContactLists())
        Log.d("TESTTAG", "Distinct " + contactList.size)

        getTotalContactList()?.let { totallist.addAll(it) }

        // Whatever remains after removing the distinct entries counts as a duplicate
        duplicateList.addAll(totallist)
        // removeAll drops each element equal, by Contacts.equals, to any contactList entry. For
        // names Ann, Ann, Bob, one Ann row stays here.
        duplicateList.removeAll(contactList)

        for (contacts in duplicateList) Log.e("TESTTAG", "" + contacts.contactName)

        recyclerData()
    }

    override fun onResume() {
        super.onResume()
        recyclerData()
        duplicateAdapter?.notifyDataSetChanged()
    }

    private fun init() {
        recyclerView = findViewById(R.id.recyclerView)
        noDataImage = findViewById(R.id.iv_no_data)
        noDataText = findViewById(R.id.tv_msg)
        noData = findViewById(R.id.nodata)
        back = findViewById(R.id.btnBack)
        back.setOnClickListener { onBackPressed() }
    }

    fun recyclerData() {
        linearlayout = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = linearlayout

        val handler = Handler(Looper.getMainLooper())
        // Posting queues the empty-state toggle on the main looper, so it runs after the current
        // callback returns rather than at once.
        handler.post {
            if (duplicateList.size == 0) {
                noData.visibility = View.VISIBLE
            } else {
                noData.visibility = View.GONE
            }
        }

        val list = ArrayList<DuplicateModel>()

        // For each kept contact, counts the duplicate rows with the same name. If Ann has three
        // rows, one is kept and two are duplicates, giving DuplicateModel(Ann, 2).
        for (contacts in contactList) {
            val contactNumbersList = ArrayList<Contacts>()
            for (duplicate in duplicateList) {
                // Exact, case-sensitive name match, so "ann" and "Ann" are grouped apart.
                if (duplicate.contactName.equals(contacts.contactName)) {
                    contactNumbersList.add(duplicate)
                }
            }
            val count = contactNumbersList.size
            Log.d("TESTTAG", "Distinct $count")

            // Names with no duplicate rows get no entry, so the list shows only names that repeat.
            if (count > 0) {
                list.add(DuplicateModel(contacts, count))
            }
        }

        // A new adapter is built on every call, so onResume's notifyDataSetChanged acts on this
        // fresh instance.
        duplicateAdapter = DuplicateAdapter(this, list)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = duplicateAdapter
    }

    /**
     * Queries phone rows sorted by display name ascending and keeps the photo thumbnail and raw
     * contact id. It then cuts the result to one contact per name.
     */
    private fun getContactLists(): List<Contacts> {
        val contactsList = ArrayList<Contacts>()
        val projection = arrayOf(
            CommonDataKinds.Phone.CONTACT_ID,
            CommonDataKinds.Phone.DISPLAY_NAME,
            CommonDataKinds.Phone.NUMBER,
            CommonDataKinds.Phone.RAW_CONTACT_ID,
            CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI
        )
        val cursor = contentResolver.query(
            CommonDataKinds.Phone.CONTENT_URI,
            projection,
            null,
            null,
            CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        )

        cursor?.use {
            val displayNameIndex = it.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME)
            val numberIndex = it.getColumnIndex(CommonDataKinds.Phone.NUMBER)
            val photoUriIndex = it.getColumnIndex(CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI)

            while (it.moveToNext()) {
                val name = it.getString(displayNameIndex)
                val number = it.getString(numberIndex)
                val photoUri = it.getString(photoUriIndex)
                // Removes only plain spaces, while getTotalContactList strips all whitespace, so
                // numbers with tabs or other spacing are cleaned differently in the two lists.
                val phone = number.replace(" ", "")
                val id = it.getLong(it.getColumnIndex(CommonDataKinds.Phone.CONTACT_ID))
                val contacts = Contacts()
                contacts.id = id
                contacts.contactName = name
                contacts.photoUri = photoUri
                contacts.rawId = it.getIntValue(CommonDataKinds.Phone.RAW_CONTACT_ID).toLong()
                contacts.contactNumber = phone
                // contains compares by Contacts.equals, so a row equal to one already collected is
                // skipped.
                if (!contactsList.contains(contacts))
                    contactsList.add(contacts)
            }
        }

        // Keep only the first contact for each display name
        val contactNames = HashSet<String?>()
        val distinctContacts = ArrayList<Contacts>()
        for (contact in contactsList) {
            // HashSet.add returns false for a name already seen, so only the first contact per
            // name is kept; all null names share one key.
            if (contactNames.add(contact.contactName)) {
                distinctContacts.add(contact)
            }
        }

        return distinctContacts
    }

    /**
     * Runs the same sorted query with fewer columns, keeping one Contacts per distinct row without
     * photo or raw id.
     */
    private fun getTotalContactList(): ArrayList<Contacts> {
        val contactsList = ArrayList<Contacts>()
        val projection = arrayOf(
            CommonDataKinds.Phone.CONTACT_ID,
            CommonDataKinds.Phone.DISPLAY_NAME,
            CommonDataKinds.Phone.NUMBER
        )
        val cursor = contentResolver.query(
            CommonDataKinds.Phone.CONTENT_URI,
            projection,
            null,
            null,
            CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        )

        cursor?.use {
            val displayNameIndex = it.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME)
            val numberIndex = it.getColumnIndex(CommonDataKinds.Phone.NUMBER)

            while (it.moveToNext()) {
                val name = it.getString(displayNameIndex)
                val number = it.getString(numberIndex)
                // The regex removes every whitespace character, so "+1 555\t01" becomes "+155501".
                val phone = number.trim().replace("\\s".toRegex(), "")

                val id = it.getLong(it.getColumnIndex(CommonDataKinds.Phone.CONTACT_ID))
                val contacts = Contacts()
                contacts.id = id
                contacts.contactName = name
                contacts.contactNumber = phone

                // contains scans the whole list, so building it costs quadratic time in the number
                // of rows.
                if (!contactsList.contains(contacts))
                    contactsList.add(contacts)
            }
        }

        return contactsList
    }

    /**
     * Pairs the kept contact with how many extra rows share its name, not counting the kept row
     * itself.
     */
    data class DuplicateModel(
        val contacts: Contacts,
        val duplicates: Int
    )
}
