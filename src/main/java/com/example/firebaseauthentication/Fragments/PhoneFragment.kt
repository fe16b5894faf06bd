/*
 * Shows the device's phone contacts in a list and keeps a cloud backup of the ones the user
 * selects. layOut reads contacts from the contacts provider, and the adapter reports selection
 * changes through a CallBack. Each change runs on the single executor: it updates manualList,
 * stores new contacts in the Room database and writes a CSV row to BackUp_Contacts.csv in the
 * app's files directory. Back on the main thread, that file is then uploaded through Amplify
 * Storage. manualList is shared state that each CSV write consumes and then clears in its finally
 * block. Tapping a contact opens it either in this app's own package or in the system quick
 * contact screen.
 */
package com.example.firebaseauthentication.Fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.zenvevia.cloud.contact.recovery.R
import com.bumptech.glide.util.Util
import com.example.firebaseauthentication.Adapter.ContactAdapter
import com.example.firebaseauthentication.CallBack
import com.example.firebaseauthentication.RoomDb.Contacts
import com.example.firebaseauthentication.RoomDb.DatabaseClient
import com.example.firebaseauthentication.Utils.PrefUtil
import com.example.firebaseauthentication.viewmodel.ItemViewModel
import com.opencsv.CSVWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.concurrent.Executors

/**
 * layOut runs from checkPermissions, from onResume when READ_CONTACTS is held, and whenever the
 * view model's listChanged is true. Each run rebuilds the adapter from a fresh provider query.
 */
class PhoneFragment : Fragment() {

    lateinit var contactrecycle: RecyclerView
    lateinit var backup: Button

    var Linearlayout: LinearLayoutManager? = null
    var contactAdapter: ContactAdapter? = null
    var nodata: ConstraintLayout? = null
    /**
     * The same list instance is handed to every new ContactAdapter, and layOut clears and refills
     * it in place rather than replacing it.
     */
    val contactList: ArrayList<Contacts> by lazy { ArrayList() }
    /**
     * Holds the contacts waiting to be written as the next CSV row. It is filled on the executor
     * thread and cleared by generateCsvFile whether or not the write worked.
     */
    var manualList: ArrayList<Contacts> = arrayListOf()

    /**
     * Read from preferences in onViewCreated; in this class it only appears in the upload success
     * log.
     */
    var identityId: String = ""
    var guestLoginCheck: String = ""
    /**
     * Folder prefix for the cloud key, built from the stored mail value plus a slash: mail "x"
     * gives "x/" and the key "x/BackUp_Contacts.csv".
     */
    var path: String = ""
    var emailId: String = ""
    /**
     * Intent extra key, set to true when a contact is opened inside this app's own package.
     */
    val IS_PRIVATE = "is_private"

    /**
     * Request code sent with the contacts permission request.
     */
    private val CONTACTS_PERMISSION_CODE = 23

    // Every change to manualList and every backup runs on this one thread, in the order asked.
    private val executor = Executors.newSingleThreadExecutor()

    private val viewModel: ItemViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.fragment_phone, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contactrecycle = view.findViewById(R.id.recyclerView)
        nodata = view.findViewById(R.id.nodata)

        // Builds the list right away when both contact permissions are held; otherwise it only
        // asks for them, and the list appears on a later onResume once READ_CONTACTS is granted.
        checkPermissions()

        // path is read by uploadBackupFile at call time, so it must be set before any upload is
        // triggered.
        identityId = PrefUtil(requireContext()).getCognitoIdentityId()
        guestLoginCheck = PrefUtil(requireContext()).isGuestUserLoginget()
        emailId = PrefUtil(requireContext()).getString("mail")
        path = emailId + "/"

        // Rebuilds the list each time the shared view model reports true; false or null values are
        // ignored.
        viewModel.listChanged.observe(viewLifecycleOwner) {
            if (it == true) {
                layOut()
            }
        }
    }

    /**
     * Rebuilds the whole screen: a new layout manager, a fresh provider query, the empty-state
     * toggle, and a new adapter with a new callback. Repeated calls therefore drop the previous
     * adapter. It needs READ_CONTACTS, because getContactLists queries the provider.
     */
    fun layOut() {
        Linearlayout = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        contactrecycle.setLayoutManager(Linearlayout)

        contactList.clear()
        contactList.addAll(getContactLists())

        // With no contacts, the nodata layout is shown in place of the list.
        if (contactList.size == 0) {
            nodata?.visibility = View.VISIBLE
            contactrecycle.visibility = View.GONE
        } else {
            nodata?.visibility = View.GONE
            contactrecycle.visibility = View.VISIBLE
        }

        val callback = object : CallBack {
            // contactDetail and isSelected are not read here: the backup is rebuilt from whatever
            // the Room database holds at this moment.
            override fun contactAfterDeletion(
                contactDetail: Contacts,
                isSelected: Boolean,
                position: Int
            ) {
                val handler = Handler(Looper.getMainLooper())

                executor.execute {

                    // The old CSV is removed first, so generateCsvFile below creates a new file
                    // with one row holding every stored contact, instead of appending to the old
                    // rows.
                    deleteBackupFile()

                    DatabaseClient.getInstance(requireContext()).getAppRoomDb().contactDao()
                        .getAllContacts().apply {

                            manualList.clear()
                            manualList.addAll(this)

                            // The adapter has to be touched on the UI thread, because this task
                            // body runs on the executor thread.
                            ThreadUtils.runOnUiThread {
                                contactAdapter?.notifyItemChanged(position)
                            }

                            try {
                                generateCsvFile("Unsyncing")
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }

                    // handler was created on the main looper, so the view model is notified on the
                    // main thread after the CSV step has finished.
                    handler.post {
                        viewModel.ValueChanged(true)
                    }
                }
            }

            override fun contacttoAdd(contactDetail: Contacts?, isSelected: Boolean, position: Int) {
                // Selecting a contact stores it only when no stored contact has the same number.
                // Deselecting only drops it from the pending manualList.
                if (isSelected) {
                    val handler = Handler(Looper.getMainLooper())
                    executor.execute {
                        val exist = DatabaseClient.getInstance(requireContext()).getAppRoomDb()
                            .contactDao()
                            .contactExists(contactDetail?.getContactNumber())

                        if (!exist) {
                            manualList.add(contactDetail!!)
                            // saveContact queues its own task on this same single-thread executor,
                            // so the Room insert and CSV write run only after the current task,
                            // including the handler.post below, has finished.
                            saveContact()

                            ThreadUtils.runOnUiThread {
                                contactAdapter?.notifyItemChanged(position)
                            }
                        }
                        handler.post {
                            ThreadUtils.runOnUiThread {
                                viewModel.ValueChanged(true)
                            }
                        }
                    }
                } else {
                    executor.execute { manualList.remove(contactDetail) }
                }
            }

            override fun Clicked(contactDetail: Contacts) {
                requireActivity().startContactDetailsIntent(contactDetail)
            }

            override fun ItemClicked(contactDetail: Contacts) {
                viewModel.selectItem(contactDetail)
            }

            override fun AddItemClicked(contactDetail: Contacts) {
                viewModel.addItem(contactDetail)
            }

            override fun RemoveItemClicked(contactDetail: Contacts) {
                viewModel.removeItem(contactDetail)
            }

        }

        // contactList is passed by reference, so later clear and addAll calls on it change what
        // this adapter shows.
        contactAdapter = ContactAdapter(requireContext(), contactList, callback)
        contactrecycle.setHasFixedSize(true)
        contactrecycle.setAdapter(contactAdapter)

    }

    override fun onResume() {
        super.onResume()
        // Only READ_CONTACTS is checked here, while checkPermissions requires both contact
        // permissions.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) layOut()
        contactAdapter?.notifyDataSetChanged()

    }

    override fun onPause() {
        super.onPause()
        // Closes any dialog the adapter has open, so it does not stay up while the screen is
        // paused.
        contactAdapter?.dismissAlertDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tasks already queued still run after shutdown, but any later execute call is rejected
        // with RejectedExecutionException.
        executor.shutdown()
    }

    @SuppressLint("Range")
    private fun getContactLists(): List<Contacts> {

        val contacts = ArrayList<Contacts>()
        val resolver: ContentResolver = requireContext().contentResolver

        // The query returns one row per phone number, ordered by display name, so a contact with
        // two numbers comes back as two rows.
        val cursor = resolver.query(
            Phone.CONTENT_URI,
            arrayOf(
                Phone.CONTACT_ID,
                Phone.DISPLAY_NAME,
                Phone.NUMBER,
                Phone.PHOTO_THUMBNAIL_URI,
                Phone.RAW_CONTACT_ID,
                Phone.NORMALIZED_NUMBER
            ),
            null, null,
            "${Phone.DISPLAY_NAME} ASC"
        )
        cursor?.use {
            val colName = it.getColumnIndex(Phone.DISPLAY_NAME)
            val colNumber = it.getColumnIndex(Phone.NUMBER)
            val colPhotoUri = it.getColumnIndex(Phone.PHOTO_THUMBNAIL_URI)

            while (it.moveToNext()) {

                val name = it.getString(colName)
                val number = it.getString(colNumber)
                val photoUri = it.getString(colPhotoUri)
                val id = it.getLong(it.getColumnIndex(Phone.CONTACT_ID))

                val contact = Contacts()
                contact.setId(id)
                contact.setContactName(name)
                contact.setPhotoUri(photoUri)
                contact.setRawId(it.getIntValue(Phone.RAW_CONTACT_ID).toLong())
                // Spaces are stripped from the number, e.g. "+1 555 0100" becomes "+15550100". A
                // null number throws here.
                contact.setContactNumber(number!!.replace(" ", ""))

                if (!contacts.contains(contact)) {
                    contacts.add(contact)
                }
            }
        }
        //Removing duplicates
        val seenIds: MutableSet<Long?> = HashSet()
        val newList = ArrayList<Contacts>()
        // Keeps only the first row seen for each contact id. A contact with several numbers is
        // listed once, with the number from whichever of its rows came first.
        for (item in contacts) {
            if (seenIds.add(item.getId())) {
                newList.add(item)
            }
        }
        return newList

    }

    /**
     * Writes manualList as one CSV row to BackUp_Contacts.csv, appending to an existing file or
     * creating a new one. It then clears manualList and posts the upload of the whole file to the
     * main thread, passing title through to it.
     */
    @Throws(IOException::class)
    private fun generateCsvFile(title: String) {

        val file =
            requireContext().filesDir.toString() + File.separator + "BackUp_Contacts.csv"
        val f = File(file)
        var writer: CSVWriter? = null
        if (f.exists() && !f.isDirectory()) {
            try {
                // Passing true opens the FileWriter in append mode, so each call adds a row after
                // the earlier ones.
                val mFileWriter = FileWriter(file, true)
                writer = CSVWriter(mFileWriter)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            try {
                writer = CSVWriter(FileWriter(file))
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        try {
            // If both opens above failed, writer is null and this line throws, which lands in the
            // Exception branch.
            writer!!.writeNext(getSelectedString())

            writer.close()
        } catch (e: AssertionError) {
            // An AssertionError is only printed; execution then falls through to the upload as if
            // the write had succeeded.
            println(e.message)
        } catch (e: Exception) {
            // The file could not be opened or written: nothing is uploaded
            e.printStackTrace()
            return
        } finally {
            // Runs on every path, so the pending contacts are cleared even when nothing was
            // written.
            manualList.clear()
        }
        // The upload starts from the main thread only after the writer has been closed.
        Handler(Looper.getMainLooper()).post {
            uploadToCloudMethod(file, title)
        }
    }

    /**
     * Logs each pending contact, then queues a task that inserts the whole manualList into Room
     * and writes it as a CSV row. The list is read when that task runs, not when this method is
     * called.
     */
    private fun saveContact() {
        for (contact in manualList){
            Log.d("TESTTAG","ADDED "+contact.getContactName())
        }

        executor.execute {
            DatabaseClient.getInstance(requireContext()).getAppRoomDb().contactDao()
                .insertAllContacts(manualList)
            try {
                generateCsvFile("Syncing")
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    // One CSV row with a "name#number#id" cell per selected contact
    private fun getSelectedString(): Array<String> {
        // For two contacts Ann/5550100/7 and Bo/5550199/9 this gives the row ["Ann#5550100#7",
        // "Bo#5550199#9"]. An empty manualList gives a row with no cells.
        val selectedString = Array(manualList.size) { "" }
        for (i in 0 until manualList.size) {
            selectedString[i] = manualList[i].getContactName() + "#" + manualList[i].getContactNumber()+"#"+manualList[i].getId()
        }
        return selectedString
    }

    /**
     * Called before the backup is rebuilt, so the next CSV write starts a new file instead of
     * appending.
     */
    private fun deleteBackupFile() {
        val file =
            requireContext().filesDir.toString() + File.separator + "BackUp_Contacts.csv"
        val f = File(file)
        if (f.exists()) {
            f.delete()
        }
    }

    fun checkPermissions() {
        // Each check returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so the sum equals
        // PERMISSION_GRANTED only when both are granted. A single denial gives -1 and triggers the
        // request.
        if (ContextCompat.checkSelfPermission(requireContext(),Manifest.permission.WRITE_CONTACTS)
            + ContextCompat.checkSelfPermission(requireContext(),Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            layOut()
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.WRITE_CONTACTS,Manifest.permission.READ_CONTACTS),
                CONTACTS_PERMISSION_CODE
            )
        }
    }

    fun uploadToCloudMethod(filepath: String, title: String) {
        uploadBackupFile(requireContext(), filepath, title)
    }

    /**
     * Uploads the local file under path plus the fixed file name at PRIVATE access level, so every
     * upload uses the same key. Progress events are ignored; only success or failure is logged.
     */
    fun uploadBackupFile(context: Context, filepath: String, title: String) {

        val options = StorageUploadFileOptions.builder()
            .accessLevel(StorageAccessLevel.PRIVATE)
            .build()
        val file = File(filepath)
        Amplify.Storage.uploadFile(path + "BackUp_Contacts.csv",
            file,
            options,
            { },
            { Log.i("MyAmplifyApp", "Successfully uploaded: $identityId") },
            { Log.e("MyAmplifyApp", "Upload failed", it) })
    }

    /**
     * Opens a contact's details. If the raw id and contact id are equal and both exceed 1000000,
     * and the package lookup succeeds, it sends ACTION_VIEW to this app's own package with
     * CONTACT_ID and IS_PRIVATE extras and returns. Otherwise it resolves a lookup key off the
     * main thread and opens the system quick contact screen on the UI thread.
     */
    fun Activity.startContactDetailsIntent(contact: Contacts) {
        Log.e("TESTTAG", "1->   Name " + contact.getContactName() + "    ID:   " + contact.getRawId())

        if (contact.getRawId()!! > 1000000L && contact.getId()!! > 1000000L && contact.getRawId() == contact.getId()) {
            if (isPackageInstalled(packageName)) {
                Log.e("TESTTAG", "2->   Name " + contact.getContactName() + "    ID:   " + contact.getRawId())

                Intent().apply {
                    action = Intent.ACTION_VIEW
                    putExtra("CONTACT_ID", contact.getRawId())
                    putExtra(IS_PRIVATE, true)
                    setPackage(packageName)
                    setDataAndType(ContactsContract.Contacts.CONTENT_LOOKUP_URI, "vnd.android.cursor.dir/person")
                    launchActivityIntent(this)
                }
                return
            }
        }
        Log.e("TESTTAG", "3->   Name " + contact.getContactName() + "    ID:   " + contact.getRawId())

        executeBackgroundThread {
            // The raw contact id is passed as a string selection argument, e.g. raw id 42 becomes
            // "42".
            val lookupKey = getContactLookupKey("${contact.getRawId()}")
            val uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookupKey)
            runOnUiThread {
                launchViewContactIntent(uri!!)
            }
        }
    }

    fun Activity.launchViewContactIntent(uri: Uri) {
        Intent().apply {
            action = ContactsContract.QuickContact.ACTION_QUICK_CONTACT
            data = uri
            launchActivityIntent(this)
        }
    }

    /**
     * Any failure to start the activity, such as no app handling the intent, is swallowed, so the
     * tap then does nothing visible.
     */
    fun Context.launchActivityIntent(intent: Intent) {
        try {
            startActivity(intent)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Returns true if the package manager finds pkgName and false on any exception.
     */
    fun Context.isPackageInstalled(pkgName: String) = try {
        packageManager.getPackageInfo(pkgName, 0)
        true
    } catch (ignored: Exception) {
        false
    }

    /**
     * Runs callback on a new thread when called from the main thread, otherwise inline on the
     * current thread, so the callback never runs on the main thread.
     */
    fun executeBackgroundThread(callback: () -> Unit) {
        if (Util.isOnMainThread()) {
            Thread { callback() }.start()
        } else {
            callback()
        }
    }

    /**
     * Finds the structured-name data row of the given raw contact and returns
     * "lookupKey/contactId" from the first match. For example, key "abc" and id 12 give "abc/12",
     * which the caller appends to CONTENT_LOOKUP_URI. It returns an empty string when nothing
     * matches or there is no context.
     */
    fun getContactLookupKey(contactId: String): String {
        val cr = getContext()?.getContentResolver()
        val uri: Uri = ContactsContract.Data.CONTENT_URI // @formatter:off
        val projection: Array<String> = arrayOf(ContactsContract.Data.CONTACT_ID, ContactsContract.Data.LOOKUP_KEY) // @formatter:on
        val selectionClause: String =
            ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.Data.RAW_CONTACT_ID + " = ?" // @formatter:off
        val selectionArgs: Array<String> =
            arrayOf(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, contactId) // @formatter:on
        var lookupKey = ""
        cr?.query(uri, projection, selectionClause, selectionArgs, null)?.use {
            if (it.moveToFirst()) {
                val id = it.getIntValue(ContactsContract.Data.CONTACT_ID)
                val key = it.getStringValue(ContactsContract.Data.LOOKUP_KEY)
                lookupKey = "$key/$id"
            }
        }
        return lookupKey
    }

}
