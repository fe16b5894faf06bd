/*
 * Shows one contact passed in the launching intent as a single-row list, and lets the list
 * adapter's callbacks start a cloud backup. onCreate binds the views in init, unpacks the
 * serialized Contacts extra into contactList, and only then calls recyclerData, which gives that
 * same list to a FavoriteAdapter. Of the adapter callbacks, only contacttoAdd and
 * contactAfterDeletion do any work, and both go through backUp. backUp applies a Room change on a
 * worker thread, rewrites the CSV from the whole contacts table, and uploads it.
 */
package com.zenvevia.cloud.contact.recovery.Activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.zenvevia.cloud.contact.recovery.R
import com.example.firebaseauthentication.Adapter.FavoriteAdapter
import com.example.firebaseauthentication.CallBack
import com.example.firebaseauthentication.RoomDb.ContactDao
import com.example.firebaseauthentication.RoomDb.Contacts
import com.example.firebaseauthentication.RoomDb.DatabaseClient
import com.example.firebaseauthentication.Utils.PrefUtil
import com.opencsv.CSVWriter
import java.io.File
import java.io.FileWriter
import java.util.concurrent.Executors

class FavoriteActivity : AppCompatActivity() {
    /**
     * One instance is created lazily on first access, and that instance is handed to
     * FavoriteAdapter, so items added before recyclerData are what the adapter is built with.
     */
    val contactList: ArrayList<Contacts> by lazy { ArrayList<Contacts>() }
    lateinit var recyclerView: RecyclerView
    lateinit var noDataImage: ImageView
    lateinit var noDataText: TextView
    lateinit var noData: ConstraintLayout
    lateinit var back: ImageView
    var favoriteAdapter: FavoriteAdapter? = null
    var Linearlayout: LinearLayoutManager? = null
    var favContact: Contacts? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorite)
        // Must run before recyclerData, which reads the lateinit recyclerView and noData fields;
        // reading them earlier throws UninitializedPropertyAccessException.
        init()
        // Despite its key name, the "favoriteList" extra is cast to a single Contacts, so after
        // the add below contactList holds exactly one entry.
        favContact = intent.getSerializableExtra("favoriteList") as Contacts
        contactList.add(favContact!!)
        // Debug output only; it logs the one name added above.
        for(contact in contactList) {
            Log.d("TESTTAG", "LIST name " + contact.contactName)
        }

        recyclerData()

    }
     private fun init() {
        recyclerView = findViewById(R.id.recyclerViewFav)
        noDataImage = findViewById(R.id.iv_no_data)
        noDataText = findViewById(R.id.tv_msg)
        noData = findViewById(R.id.nodata)
        back = findViewById(R.id.btnBack)
        back.setOnClickListener{onBackPressed()}
     }
    fun recyclerData() {
        Linearlayout = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.setLayoutManager(Linearlayout)
        // The visibility check is posted to the main looper, so it runs after onCreate returns;
        // with the single contact added in onCreate, noData ends up GONE.
        Handler(Looper.getMainLooper()).post{
            if (contactList.size == 0) {
                noData.setVisibility(View.VISIBLE)
            } else {
                noData.setVisibility(View.GONE)
            }}
        recyclerView.setHasFixedSize(true)
        // The first four callbacks have empty bodies, so clicks reported through them change
        // nothing here.
        favoriteAdapter = FavoriteAdapter(this, contactList, object : CallBack {
            override fun Clicked(contactDetail: Contacts) {}
            override fun AddItemClicked(contactDetail: Contacts) {}
            override fun RemoveItemClicked(contactDetail: Contacts) {}
            override fun ItemClicked(contactDetail: Contacts) {}
            override fun contacttoAdd(contactDetail: Contacts, isSelected: Boolean, pos: Int) {
                // Work happens only when isSelected is true, and the insert is skipped if a row
                // with the same contactNumber exists, so duplicates by number are not added; the
                // backup still runs in that case.
                if (isSelected) backUp { dao ->
                    if (!dao.contactExists(contactDetail.contactNumber)) dao.insertAllContacts(listOf(contactDetail))
                }
            }
            override fun contactAfterDeletion(contactDetail: Contacts, isSelected: Boolean, pos: Int) {
                // An empty change means no Room edit; the current table is just exported and
                // uploaded again, and isSelected and pos are ignored.
                backUp { }
            }
        })
        recyclerView.adapter = favoriteAdapter
    }

    /**
     * As PhoneFragment backs up: Room changed off the main thread, then BackUp_Contacts.csv written
     * from Room (a "name#number#id" cell each) and uploaded to "<mail>/BackUp_Contacts.csv".
     */
    private fun backUp(change: (ContactDao) -> Unit) {
        // Each call creates its own single-thread executor, so the Room work and network upload
        // stay off the main thread.
        Executors.newSingleThreadExecutor().execute {
            val dao = DatabaseClient.getInstance(this).appRoomDb.contactDao()
            change(dao)
            // The file lives in app-private storage, and FileWriter opens it without append, so
            // every backup replaces the previous contents.
            val file = File(filesDir, "BackUp_Contacts.csv")
            // use closes the writer, which flushes the file before the upload reads it; the whole
            // table becomes one CSV row, e.g. two contacts give the cells "Ann#555#1" and
            // "Bob#777#2".
            CSVWriter(FileWriter(file)).use { writer ->
                writer.writeNext(dao.allContacts.map { "${it.contactName}#${it.contactNumber}#${it.id}" }.toTypedArray())
            }
            // The storage key is the preference value stored under "mail" plus the file name, at
            // PRIVATE access level; progress is ignored and the result is only logged, so the
            // screen shows no outcome.
            Amplify.Storage.uploadFile(PrefUtil(this).getString("mail") + "/BackUp_Contacts.csv", file,
                StorageUploadFileOptions.builder().accessLevel(StorageAccessLevel.PRIVATE).build(),
                { },
                { Log.i("MyAmplifyApp", "Successfully uploaded") },
                { Log.e("MyAmplifyApp", "Upload failed", it) })
        }
    }

}
