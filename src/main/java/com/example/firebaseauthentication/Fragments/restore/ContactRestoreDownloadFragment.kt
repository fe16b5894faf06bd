/*
 * Restores a list of contacts into the device's contacts provider while showing progress, then
 * offers a way back to the home screen. The contacts come from the companion list on
 * ContactsRestoreFetchFragment. When the view is created, a coroutine inserts them one at a time
 * on the IO dispatcher and updates the progress bar on the main thread after each one. The
 * keepRestoring flag links the terminate dialog to that loop. Once it is cleared, later contacts
 * are skipped and progress stops updating.
 */
package com.example.firebaseauthentication.Fragments.restore

import android.app.Dialog
import android.content.ContentProviderOperation
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.caltara.utilities.base.fragments.BaseFragment
import com.caltara.utilities.extensions.navigateTo
import com.zenvevia.cloud.contact.recovery.R
import com.zenvevia.cloud.contact.recovery.databinding.FragmentContactRestoreDownloadBinding
import com.example.firebaseauthentication.Fragments.restore.ContactsRestoreFetchFragment.Companion.contactList
import com.example.firebaseauthentication.RoomDb.Contacts
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class  ContactRestoreDownloadFragment : BaseFragment<FragmentContactRestoreDownloadBinding>(FragmentContactRestoreDownloadBinding::inflate) {


    private var toolBar: ConstraintLayout? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * initialization() starts the restore before firebaseAnalytics is assigned. The analytics
     * object is read only in the cancel click handler, and that button stays invisible until the
     * restore finishes.
     */
    override fun onViewCreated() {
        initialization()
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
    }

    /**
     * The progress container is shown and the animation, message and cancel button are hidden. The
     * cancel button becomes the "Done" action only when the completion block in addContacts
     * reveals it.
     */
    private fun initialization() {
        binding.processingProgress.playAnimation()
        binding.progressCons.visibility = View.VISIBLE
        binding.processingProgress.visibility = View.GONE
        binding.tvMessageDialog.visibility = View.GONE
        binding.cancel.visibility = View.INVISIBLE
        addContacts()

        binding.cancel.setOnClickListener {
            navigateScreen(0)
            val params = Bundle()
            params.putString("screen", "FragmentRestoreDownload")
            params.putString("restoreAllCancel", "restoreAllCancel")
            firebaseAnalytics?.logEvent("CancelDownloadClickedM", params)


        }


        binding.terminate.setOnClickListener {
            terminateProcess()
        }
    }

    /**
     * Only case 0 navigates, going back to the home screen. Any other value does nothing.
     */
    private fun navigateScreen(caseType: Int) {
        when (caseType) {

            0 -> {
                navigateTo(this, R.id.contactRestoreDownloadFragment,R.id.action_contactRestoreDownloadFragment_to_fragmentHome )
            }
        }
    }

    /**
     * Inserts one contact as a single batch of three operations: the raw contact first, then its
     * name and mobile number rows. It does nothing once keepRestoring is false.
     */
    internal fun addContact(mcontact: Contacts) {
        if (keepRestoring) {
            val list = ArrayList<ContentProviderOperation>()

            // The back reference index 0 in the next two operations points at this insert's
            // result. That way the name and phone rows get the new raw contact's ID, so this
            // operation must stay first in the list. Null account type and name leave the contact
            // unattached to any sync account.
            list.add(
                ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                    .build()
            )

            //Data section
            list.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(
                        ContactsContract.Data.RAW_CONTACT_ID, 0
                    )
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                    )
                    .withValue(
                        ContactsContract.Data.DATA1,
                        mcontact.contactName
                    )// Name
                    .build()
            )
            list.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(
                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                        0
                    )
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                    )
                    .withValue(
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        mcontact.contactNumber
                    )
                    .withValue(
                        ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
                    )
                    .build()
            )

            // applyBatch inserts all three rows in one provider call. A failure is printed and
            // then rethrown, so it ends the loop in addContacts and reaches that method's catch
            // block.
            try {
                requireContext().contentResolver.applyBatch(
                    ContactsContract.AUTHORITY,
                    list
                )
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }

        }
    }


    private fun addContacts() {

        val context = requireContext()
        if (context != null) {

            // Contacts inserted before a failure stay in the provider, because each contact is its
            // own batch. The toast in the catch block reports the error but undoes nothing.
            lifecycleScope.launch {
                try {
                    // Use Dispatchers.IO for background tasks
                    withContext(Dispatchers.IO) {
                        Log.e("TESTTAG", "TERMINATE ${keepRestoring}")
                        // The loop walks the whole list even after termination. addContact simply
                        // returns for each remaining contact once keepRestoring is false.
                        for ((index, contact) in contactList.withIndex()) {
                            addContact(contact)
                            // Each step switches back to Main because view properties must be set
                            // on the UI thread. For example, with 5 contacts, after index 2 the
                            // bar gets max 5 and progress 3, and the text reads "3/5".
                            withContext(Dispatchers.Main)
                            {
                                // This guard keeps the counter from moving after the user confirms
                                // termination.
                                if (keepRestoring == true) {
                                    binding.pbAllTransfers.progressMax = contactList.size.toFloat()
                                    binding.pbAllTransfers.progress = (index + 1).toFloat()
                                    binding.progress.text = "${index + 1}" + "/" + contactList.size
                                    Log.e("TESTTAG", "progress1 ${index + 1}")
                                }
                            }
                        }
                    }

                    // Switch to the main thread for UI operations
                    ThreadUtils.runOnUiThread {
                        binding.progressCons.visibility = View.GONE
                        binding.processingProgress.visibility = View.VISIBLE
                        binding.tvMessageDialog.visibility = View.VISIBLE
                        binding.cancel.visibility = View.VISIBLE
                        binding.tvMessageDialog.setText(R.string.succesfully_downloaded_contacts)
                        binding.cancel.setText("Done")
                        binding.cancel.visibility = View.VISIBLE
                        binding.processingProgress.setAnimation(R.raw.done)
                        binding.processingProgress.playAnimation()
                    }
                } catch (e: Exception) {
                    Log.e("AddContactsCoroutine", "Error adding contacts", e)
                    Toast.makeText(
                        context,
                        "Error adding contacts",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }


    }
    lateinit var terminateDialog: Dialog
    /**
     * A new dialog is built on each call, replacing terminateDialog. Touching outside it does not
     * dismiss it, but back navigation can.
     */
    fun terminateProcess()
    {
   val context = requireContext()
   if(context!=null){
       terminateDialog = Dialog(context, R.style.RelativeDialog)
       terminateDialog.setContentView(R.layout.layout_terminate_dialog)
       terminateDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
       terminateDialog.setCanceledOnTouchOutside(false)
       terminateDialog.setCancelable(true)
       val yes = terminateDialog.findViewById<TextView>(R.id.yes)
       val no = terminateDialog.findViewById<TextView>(R.id.no)

       // Clearing keepRestoring before navigating makes the background loop skip every remaining
       // insert.
       yes.setOnClickListener {
           terminateDialog.dismiss()
           keepRestoring=false
           navigateTo(this,R.id.contactRestoreDownloadFragment,R.id.action_contactRestoreDownloadFragment_to_fragmentHome)

       }
       no.setOnClickListener {
           terminateDialog.dismiss()
       }




       terminateDialog.show()
   }
    }
    /**
     * Written by the dialog on the main thread and read by the restore loop on the IO dispatcher.
     */
    var keepRestoring=true
    lateinit var cancel:TextView

}
