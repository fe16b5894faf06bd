/*
 * Backs up the contacts in ContactsBackupFetchFragment's shared listContact. When the view is
 * created, a background thread stores them in the Room database and adds them to syncedContacts.
 * The main thread then writes them as one row of a CSV file in app storage and uploads that file
 * through Amplify Storage under a key built from the saved email. The order matters: the CSV row
 * is read from listContact before the list is cleared, and the upload starts only after the write
 * succeeds. Upload callbacks update the message and animation, and the done button leads home.
 */
package com.example.firebaseauthentication.Fragments.backup

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.caltara.utilities.base.fragments.BaseFragment
import com.caltara.utilities.extensions.navigateTo
import com.caltara.utilities.extensions.popFrom
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.zenvevia.cloud.contact.recovery.R
import com.zenvevia.cloud.contact.recovery.databinding.FragmentContactsBackupUploadBinding
import com.example.firebaseauthentication.Fragments.backup.ContactsBackupFetchFragment.Companion.listContact
import com.example.firebaseauthentication.Fragments.backup.ContactsBackupFetchFragment.Companion.syncedContacts
import com.example.firebaseauthentication.RoomDb.DatabaseClient
import com.example.firebaseauthentication.Utils.PrefUtil
import com.example.firebaseauthentication.viewmodel.ItemViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.opencsv.CSVWriter

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.launch

class ContactsBackupUploadFragment :
    BaseFragment<FragmentContactsBackupUploadBinding>(FragmentContactsBackupUploadBinding::inflate) {
    var path: String = ""
    lateinit var cancel: TextView
    private val viewModel: ItemViewModel? by activityViewModels()
    var identityId: String = ""
    var emailId: String = ""

    override fun onViewCreated() {
        emailId = PrefUtil(this.requireContext()).getString("mail")
        path = "$emailId/"

        identityId = PrefUtil(this.requireContext()).cognitoIdentityId

        Log.d("tag", "onViewCreated: hello" + identityId)

        // firebaseAnalytics is assigned after the backup work is started; its later use is a safe
        // call, so logging is simply skipped while it is null.
        initialization()
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

    }

    private fun initialization() {
        try {
            // The size check and save run off the main thread, and toasts and view model updates
            // are posted back through the main-looper handler.
            val service: ExecutorService = Executors.newSingleThreadExecutor()
            val handler: Handler = Handler(Looper.getMainLooper())
            service.execute {
                if (listContact.size == 0) {
                    handler.post {
                        Toast.makeText(
                            requireContext(),
                            "No data found",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    // saveContact only queues its own background job, so the view model updates
                    // below do not wait for the insert, the CSV write or the upload.
                    saveContact()
                    handler.post {
                        viewModel?.ValueChanged(true)
                        viewModel?.apply { updateList(true) }
                    }

                }
            }
            service.shutdown()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.btnBack.setOnClickListener {
            popFrom(R.id.contactsBackupUploadFragment)
        }
    }

    /**
     * Only caseType 0 (home) is handled; any other value does nothing.
     */
    private fun navigateScreen(caseType: Int) {
        when (caseType) {
            0 -> {
                navigateTo(
                    R.id.contactsBackupUploadFragment,
                    R.id.action_contactsBackupUploadFragment_to_fragmentHome
                )
            }
        }
    }


    //this method is for inserting contact into local database

    private fun saveContact() {
        for (newContact in listContact) {
            Log.d("tag11", "ADDED ${newContact.contactName}")
        }


        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        executor.execute {
            // The copy gives the insert and syncedContacts a snapshot, since generateCsvFile
            // clears listContact later.
            var list = listContact.toMutableList()

            // Background work here
            try {

                // If the fragment is detached, context is null and nothing is stored, written or
                // uploaded.
                context?.let {
                    DatabaseClient.getInstance(it).appRoomDb.contactDao().insertAllContacts(list)
                    syncedContacts.addAll(list)
                    PrefUtil(it).apply { setBool("IS_SYNC", true) }
                    val handler = Handler(Looper.getMainLooper())
                    // The CSV step runs on the main thread because it leads to view updates; the
                    // context check skips it if the fragment detached meanwhile.
                    handler.post { if (context != null) generateCsvFile("Syncing") }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        executor.shutdown()
    }


    private fun generateCsvFile(title: String) {
        val path: String = requireContext().filesDir.toString() + File.separator + "BackUp_Contacts.csv"
        val f = File(path)
        var writer: CSVWriter? = null

        // An existing file is opened in append mode, so each backup adds a new row after earlier
        // ones.
        if (f.exists() && !f.isDirectory) {
            try {
                writer = CSVWriter(FileWriter(path,true))
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            try {
                writer = CSVWriter(FileWriter(path))
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        try {
            // If no FileWriter could be opened, writer is null and the non-null assertion throws
            // into the Exception branch, which returns before uploading; finally still clears
            // listContact.
            writer!!.writeNext(getSelectedString())
            writer.close()
        } catch (e: AssertionError) {
            println(e.message)
        } catch (e: Exception) {
            // The file could not be opened or written: nothing is uploaded
            Toast.makeText(requireContext(), "Failed to save contacts", Toast.LENGTH_SHORT).show()
            return
        } finally {
            // This runs after getSelectedString has read the list, so the row holds every contact
            // and the next backup starts empty.
            listContact.clear()
        }
        val handler = Handler(Looper.getMainLooper())
        handler.post { uploadToCloudMethod(path) }

    }

    /**
     * Each contact becomes one column of a single CSV row, joined with '#'. A contact named Ann
     * with number 555 and id 7 gives "Ann#555#7", and three contacts give a three-column row.
     */
    private fun getSelectedString(): Array<String?> {
        val arr = arrayOfNulls<String>(listContact.size)
        for (index in 0 until listContact.size) {
            arr[index] =
                listContact[index].contactName.plus("#")
                    .plus(listContact[index].contactNumber).plus("#")
                    .plus(listContact[index].id)
        }
        return arr
    }



    /**
     * Uploads the file with private access level under path plus BackUp_Contacts.csv. Without a
     * connection only a toast is shown, but the analytics event is logged in both cases.
     */
    fun uploadToCloudMethod(filepath: String) {
        // Checking if there is Internet,
        // before trying to upload
        val context = requireContext()
        if (isNetworkAvailable(context)) {
            binding.tvMessageDialog.setText(R.string.backuped_contacts)
            binding.cancel.visibility = View.GONE
            binding.processingProgress.playAnimation()


            val options = StorageUploadFileOptions
                .builder()
                .accessLevel(StorageAccessLevel.PRIVATE)
                .build()
            val file = File(filepath)
            Amplify.Storage.uploadFile(path+ "BackUp_Contacts.csv", file,options,
                { progress -> },
                { result ->
                    Log.i("MyAmplifyApp", "Successfully uploaded: "+identityId)
                    // Callbacks can arrive after the user leaves, so the views are touched only
                    // while the fragment is attached and resumed, and only on the UI thread.
                    if (isAdded && isResumed){
                        activity?.runOnUiThread {
                            binding.tvMessageDialog.setText(R.string.sucessfully_backuped)
                            binding.cancel.visibility =View.VISIBLE
                            binding.processingProgress.setAnimation(R.raw.done)
                            binding.processingProgress.playAnimation()
                            binding.cancel.setText(R.string.done)
                        }
                    }
                },
                { error -> Log.e("MyAmplifyApp", "Upload failed", error)

                    // Without a view, viewLifecycleOwner would throw, so the error is only logged.
                    if (!isAdded || view == null){
                        return@uploadFile
                    }

                    // lifecycleScope runs on the main thread and is cancelled when the view is
                    // destroyed.
                    viewLifecycleOwner.lifecycleScope.launch {
                        binding.tvMessageDialog.setText(R.string.server_error)
                        binding.cancel.visibility =View.VISIBLE
                        binding.processingProgress.pauseAnimation()
                        binding.cancel.setText(R.string.done)
                    }
                }
            )


            binding.cancel.setOnClickListener {
                navigateScreen(0)
            }


        } else {
            Toast.makeText(
                requireContext(),
                "No Internet",
                Toast.LENGTH_LONG
            ).show()
        }

        val bundle = Bundle()
        bundle.putString("screen", "FragmentContactBackupUpload")
        bundle.putString("ContactBackupUpload", "ContactBackupUpload")
        firebaseAnalytics?.logEvent("ContactBackupUploadDoneClickedM", bundle)
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        return netInfo != null && netInfo.isConnected
    }


    private var firebaseAnalytics: FirebaseAnalytics? = null


}
