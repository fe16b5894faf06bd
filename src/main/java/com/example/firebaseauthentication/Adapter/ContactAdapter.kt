/*
 * Shows device contacts in a RecyclerView and lets each row be synced to or unsynced from a Room
 * table, edited, shared, marked as favorite or deleted from the device. Binding fills the name,
 * the number and either a Glide-loaded photo or a letter icon. It then asks Room on a background
 * thread whether the number is stored, and sets the row's icon and isselected flag from the
 * answer. Row actions live in the view holder: sync and unsync flip isselected and report to the
 * CallBack, while edit and delete go through confirm dialogs, change device contacts through
 * ContactsContract batches, then update contactList and notify the adapter. The alert field keeps
 * the last unsync dialog so dismissAlertDialog can close it from outside.
 */
package com.example.firebaseauthentication.Adapter

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvevia.cloud.contact.recovery.Activities.FavoriteActivity
import com.zenvevia.cloud.contact.recovery.R
import com.bumptech.glide.Glide
import com.example.firebaseauthentication.CallBack
import com.example.firebaseauthentication.RoomDb.Contacts
import com.example.firebaseauthentication.RoomDb.DatabaseClient
import com.example.firebaseauthentication.helper.ImageLoadHelper

import java.util.ArrayList
import java.util.concurrent.Executors

/**
 * contactList is used by reference and changed in place: delete removes items from it and edit
 * rewrites their name, number and id, so whoever holds the same list sees those changes. callback
 * hears every row action, with a different method for each kind of action.
 */
class ContactAdapter(
    private val context: Context,
    private var contactList: ArrayList<Contacts>,
    var callback: CallBack
) :
    RecyclerView.Adapter<ContactAdapter.viewholder>() {

    /**
     * Assigned only by removeAlert; the delete and edit dialogs are held in local variables, so
     * dismissAlertDialog never closes them.
     */
    lateinit var alert: AlertDialog


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewholder {
        return viewholder(
            LayoutInflater.from(context).inflate(R.layout.contactlist, parent, false)
        )
    }


    /**
     * Text and image are set at once, but the upload icon waits for the background lookup, so a
     * recycled holder keeps its previous icon until the posted result arrives.
     */
    override fun onBindViewHolder(holder: viewholder, position: Int) {

        val list = contactList[position]
        holder.number.text = list.contactNumber
        holder.name.text = list.contactName

        // A null photoUri falls back to a letter icon built from the name just written to the
        // TextView; otherwise Glide crops the photo to a circle.
        if(list.photoUri==null)
        holder.contactImage.setImageBitmap(ImageLoadHelper(holder.itemView.context).getContactLetterIcon(holder.name.text.toString()))
        else
        Glide.with(context).load(list.photoUri).circleCrop().into(holder.contactImage)


        // Each bind gets its own single-thread executor for the Room query, and the main-looper
        // Handler brings the answer back to the UI thread, where views may be touched.
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        executor.execute {
            // The lookup is keyed by contactNumber alone, so two rows with the same number always
            // show the same stored state.
            val isStored = DatabaseClient.getInstance(holder.itemView.context).appRoomDb.contactDao()
                .contactExists(
                    list.contactNumber
                )
            handler.post {
                // The holder may show another row by now, or this row may be gone: then it is left
                // to that row's own bind.
                if (contactList.getOrNull(holder.adapterPosition) !== list) return@post
                // Stored rows get the download icon and isselected true, so the next upload click
                // flips the flag to false and offers unsync. Unstored rows get the upload icon and
                // false, so the next click syncs.
                if (isStored) {
                    holder.upload.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_download
                        )
                    )
                    // The item captured at bind gets the flag.
                    list.isselected = true
                }
                else {
                    holder.upload.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_upload
                        )
                    )
                    list.isselected = false
                }
            }
        }
        // shutdown lets the single queued lookup run to the end and then lets the thread finish;
        // it does not cancel the task.
        executor.shutdown()


    }


    override fun getItemCount(): Int {
        return contactList.size
    }

    /**
     * Can be called before any unsync dialog exists: the isInitialized check skips dismiss while
     * alert is unassigned.
     */
    fun dismissAlertDialog(){
        if(this::alert.isInitialized)
        alert.dismiss()
    }

    /**
     * Inner class, so it reads the adapter's contactList, context and callback. Listeners are set
     * once in init and read adapterPosition at click time, so they act on whichever row the holder
     * shows at that moment.
     */
    inner class viewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.contactname)
        var number: TextView = itemView.findViewById(R.id.contactNo)
        var upload: ImageView = itemView.findViewById(R.id.checkbox)
        var constraintLayout: ConstraintLayout = itemView.findViewById(R.id.constraintLayout)
        var contactImage: ImageView = itemView.findViewById(R.id.contactImage)
        var title : TextView = itemView.findViewById(R.id.textNameTrimmed)
        var option: ImageView = itemView.findViewById(R.id.option)
        /**
         * Shown in place of the upload icon for one second after a sync or unsync.
         */
        var progress : ProgressBar = itemView.findViewById(R.id.progress)

        init {
            // A tap anywhere on the row body reports the item to callback.Clicked.
            constraintLayout.setOnClickListener {
                callback.Clicked(contactList[adapterPosition])
            }

            // The flag is flipped first and the branch reads the new value: a stored row (true)
            // becomes false and opens the unsync dialog, while an unstored row (false) becomes
            // true and is synced at once.
            upload.setOnClickListener {
                contactList[adapterPosition].isselected = !contactList[adapterPosition].isselected
                if(contactList[adapterPosition].isselected == false)  {
                    removeAlert()
                }
                else{
                    // Posted before the spinner is shown but run 1000 ms later: a click at t=0
                    // shows progress immediately and restores the icon at t=1000.
                    Handler(Looper.getMainLooper()).postDelayed({
                        progress.visibility = View.GONE
                        upload.visibility = View.VISIBLE
                    },1000)
                    progress.visibility = View.VISIBLE
                    upload.visibility = View.INVISIBLE
                    Toast.makeText(context, "Contact is synced successfully",Toast.LENGTH_LONG).show()
                    upload.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_download
                        )
                    )

                    // Both callbacks get the same item; contacttoAdd also gets isselected, which
                    // is always true on this branch, and the current position.
                    callback.AddItemClicked(contactList[adapterPosition])
                    callback.contacttoAdd(
                        contactList[adapterPosition],
                        contactList[adapterPosition].isselected,
                        adapterPosition
                    )
                }
            }



            option.setOnClickListener {

                // The menu comes from R.menu.popup, plus a favorite entry added in code under the
                // id R.id.favorite so the listener can match it.
                var popupMenu = PopupMenu(context,option)
                popupMenu.menuInflater.inflate(R.menu.popup,popupMenu.menu)
                popupMenu.menu.add(0, R.id.favorite, 0, R.string.favorite_contact)
                popupMenu.setOnMenuItemClickListener {

                    // Any item other than edit, favorite or share falls through to deleteAlert.
                    if(it.itemId == R.id.edit){
                        edit()
                    }
                    else if(it.itemId == R.id.favorite){
                        favorite()
                    }
                    else if(it.itemId == R.id.share){
                        shareContact()
                    }
                    else{
                        deleteAlert()
                    }

                    // Returning true tells PopupMenu the click was handled.
                    true
                }
               popupMenu.show()
            }

        }

        /**
         * Builds the unsync confirm dialog and stores it in the adapter's alert field. It is not
         * cancelable, so it closes only through Yes or No (or dismissAlertDialog).
         */
        private fun removeAlert() {
            val inflater: LayoutInflater
            val builder = AlertDialog.Builder(context)
            builder.setCancelable(false)
            inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View = inflater.inflate(R.layout.alertdialog, null)
            builder.setView(view)
            alert = builder.create()
            // The transparent window background leaves only the inflated layout visible.
            alert.window!!
                .setBackgroundDrawableResource(android.R.color.transparent)
            alert.show()

            // Captured while the dialog opens, so Yes deletes this item even if rows move while
            // the dialog is up.
            val contactListitem = contactList[adapterPosition]

            val no = view.findViewById<TextView>(R.id.no)
            val textView = view.findViewById<TextView>(R.id.textView)
            val textView2 = view.findViewById<TextView>(R.id.textView2)
            val yes: TextView = view.findViewById(R.id.yes)
            val imageView = view.findViewById<ImageView>(R.id.imageView4)

            // The shared alertdialog layout is reworded for unsync here and for delete in
            // deleteAlert.
            textView.setText("Unsync Contact")
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.delete
                )
            )
            textView2.setText("Do you want to Unsync the contact?")
            yes.setText("Unsync")
            no.setText("No, Wait")

            yes.setOnClickListener {
                alert.dismiss()
                val executorService = Executors.newSingleThreadExecutor()
                val handler = Handler(Looper.getMainLooper())
                // The Room delete by number runs off the main thread. The UI update and both
                // callbacks are posted to the main looper only after it returns.
                executorService.execute {
                    DatabaseClient.getInstance(context).appRoomDb.contactDao()
                        .delete(contactListitem.contactNumber)
                    handler.post {
                       // Same one-second spinner swap as the sync branch, now ending on the upload
                       // icon.
                       Handler(Looper.getMainLooper()).postDelayed({ progress.visibility = View.GONE
                        upload.visibility = View.VISIBLE},1000)
                        progress.visibility = View.VISIBLE
                        upload.visibility = View.INVISIBLE

                        Toast.makeText(context, "Contact unsynced successfully",Toast.LENGTH_LONG).show()
                        upload.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_upload
                            )
                        )
                        // The item captured when the dialog opened is reported; the position is
                        // read again after the background delete, when the list may have shifted.
                        callback.RemoveItemClicked(contactListitem)
                        // isselected here is the false value set by the upload click that opened
                        // this dialog.
                        callback.contactAfterDeletion(
                            contactListitem,
                            contactListitem.isselected,
                            adapterPosition
                        )
                    }
                }
                executorService.shutdown()

            }


            // Cancelling reverts the selection toggle made by the upload click
            no.setOnClickListener {
                alert.dismiss()
                contactList[adapterPosition].isselected =
                    !contactList[adapterPosition].isselected
            }


        }

    /**
     * Deletes the raw contacts of the device contact id, so same-named contacts stay. Returns
     * false only when applyBatch throws.
     */
    fun deleteContactList(context: Context, id: Long): Boolean {

        var contentResolver = context.contentResolver
        var result = true
        try {

            // The id fills the placeholder as a selection argument, so the delete matches every
            // raw contact joined into that aggregate contact.
            val whereName = arrayOf(id.toString())

            val ops = ArrayList<ContentProviderOperation>()
            ops.add(
                ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI)
                    .withSelection(
                        ContactsContract.RawContacts.CONTACT_ID + " = ? ",
                        whereName
                    )
                    .build()
            )

            contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)

        } catch (e: Exception) {
            e.printStackTrace()
            result = false
        }

        return result
    }


    /**
     * Confirms, then deletes in order: the callback hears first, then the item leaves contactList
     * and the adapter, then the device contact goes.
     */
    private fun deleteAlert(){
        val inflater: LayoutInflater
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.alertdialog, null)
        builder.setView(view)

        val alert = builder.create()
        alert.window!!
            .setBackgroundDrawableResource(android.R.color.transparent)
        alert.show()

        // Captured while the dialog opens; remove later finds this object with equals, while
        // notifyItemRemoved uses the position read at click time.
        val contactListitem = contactList[adapterPosition]


        val no = view.findViewById<TextView>(R.id.no)
        val textView = view.findViewById<TextView>(R.id.textView)
        val textView2 = view.findViewById<TextView>(R.id.textView2)
        val yes: TextView = view.findViewById(R.id.yes)
        val imageView = view.findViewById<ImageView>(R.id.imageView4)

        textView.setText("Delete Contact")
        imageView.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.delete))
        textView2.setText("Do you want to delete the contact?")
        yes.setText("Delete")
        no.setText("No, Wait")
        yes.setOnClickListener {

            alert.dismiss()


            try {

                // When the holder has no valid position (such as -1), the whole deletion is
                // skipped. The empty catch hides any other exception, so a failure shows nothing
                // to the user.
                if(adapterPosition >= 0 && adapterPosition < contactList.size ){
                    callback.ItemClicked(contactList[adapterPosition])
                    if(!contactList.isEmpty()){

                       Log.d("TAG", "called")
                        contactList.remove(contactListitem)
                    }
                    // adapterPosition still names the removed row's index here, because the
                    // adapter has not yet been told of the removal.
                    notifyItemRemoved(adapterPosition)
                    // The device contact is deleted after the list update; a null id skips the
                    // device deletion and leaves only the list removal.
                    contactListitem.id?.let { it1 -> deleteContactList(context, it1) }
                }

            }
            catch (e : Exception){}

        }

        no.setOnClickListener {
            alert.dismiss()
        }

    }

        /**
         * Looks up the contact's LOOKUP_KEY by _ID and shares its vCard through ACTION_SEND; when
         * no contact has that id, moveToFirst fails and nothing is shared.
         */
        private fun shareContact() {

            val contact = contactList[adapterPosition]
            val contentResolver: ContentResolver = context.getContentResolver()
            val cursor: Cursor = contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                arrayOf(ContactsContract.Contacts.LOOKUP_KEY),
                ContactsContract.Contacts._ID + " = " + contact.id,
                null,
                null
            )!!
            if (cursor.moveToFirst()) {
                val uri: Uri =
                    Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, cursor.getString(0))
                var shareVCard = Intent(Intent.ACTION_SEND)
                shareVCard.type = "text/x-vcard"
                shareVCard.putExtra(Intent.EXTRA_STREAM, uri)
                shareVCard.putExtra(Intent.EXTRA_SUBJECT, contact.contactName)
                context.startActivity(shareVCard)
            }
            cursor.close()

        }

        /**
         * Opens the edit dialog filled with the row's name and number; Yes checks the fields,
         * replaces the device contact, then rewrites the row in place.
         */
        private fun edit() {

            var inflater: LayoutInflater
            var builder = AlertDialog.Builder(context)

            builder.setCancelable(false)
            inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            var view: View = inflater.inflate(R.layout.editlayout, null)
            builder.setView(view)
            var alert = builder.create()
            alert.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            alert.show()

            val contact = contactList[adapterPosition]
            val name = view.findViewById<EditText>(R.id.name)
            val number = view.findViewById<EditText>(R.id.number)
            val no = view.findViewById<TextView>(R.id.no)
            val yes = view.findViewById<TextView>(R.id.yes)

            // The string templates render the values as text, so a null value would show as the
            // word null.
            name.setText("${contact.contactName}")
            number.setText("${contact.contactNumber}")

            yes.setOnClickListener {

                val changedName = name.text.toString()
                val changedNumber = number.text.toString()



                // An empty field gets an error on its EditText and the click returns, leaving the
                // dialog open so the user can correct it.
                if(TextUtils.isEmpty(changedName)){
                    name.error = "Please Enter Name"
                    return@setOnClickListener
                }

                if(TextUtils.isEmpty(changedNumber)) {
                    number.error = "Please Enter Number"
                    return@setOnClickListener
                }

                alert.dismiss()
                // Editing replaces the device contact: insert the new one, then delete the old entry.
                // A failed insert keeps the old contact and the list as they are.
                val newId = addContact(changedName, changedNumber) ?: return@setOnClickListener
                contact.id?.let { deleteContactList(context, it) }
                // The row now points at the new device contact, so later share, edit or delete act
                // on it rather than the deleted one.
                contact.id = newId

                // ItemClicked is called while the item still holds its old name and number; the
                // new values are written just after, then the row is redrawn.
                if(adapterPosition != -1 && contactList.size > adapterPosition){
                    callback.ItemClicked(contactList[adapterPosition])
                contactList[adapterPosition].contactName = changedName
                contactList[adapterPosition].contactNumber = changedNumber
                    notifyItemChanged(adapterPosition)

                }

            }

            no.setOnClickListener { alert.dismiss() }

        }



        /** Returns the new device contact's id, or null when the insert fails. */
        private fun addContact(name: String, number: String): Long? {

            // Operations run in list order, and the indexes matter: 0 is the raw contact, and 1
            // and 2 are its name and phone rows.
            val operation = ArrayList<ContentProviderOperation>()


            // The raw contact gets null account type and name; the two data rows below fill their
            // raw contact id from this operation's result through withValueBackReference(..., 0).
            operation.add(
                ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                    .build()
            )

            operation.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(
                        ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
                        0
                    )
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                    )
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                    .build()
            )

            // StructuredName.RAW_CONTACT_ID and Phone.RAW_CONTACT_ID name the same Data column, so
            // this back reference still fills the phone row's raw contact id.
            operation.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(
                        ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
                        0
                    )
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                    )
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                    .withValue(
                        ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
                    )
                    .build()
            )

            try {

                // Result 0 carries the URI of the newly inserted raw contact.
                val raw = context.contentResolver.applyBatch(ContactsContract.AUTHORITY, operation)[0].uri!!
                // The toast shows only when applyBatch returns; a failure shows its own toast.
                Toast.makeText(context,"Contact Updated Successfully",Toast.LENGTH_LONG).show()
                // Reading CONTACT_ID from that raw contact gives the aggregate contact it joined,
                // the id that deleteContactList and shareContact key on; an empty or null cursor
                // yields null.
                return context.contentResolver.query(raw, arrayOf(ContactsContract.RawContacts.CONTACT_ID), null, null, null)
                    ?.use { if (it.moveToFirst()) it.getLong(0) else null }
            }

            catch (e : Exception){
                // Any exception from the batch or the query ends here, so the caller gets null and
                // keeps the old contact.
                e.printStackTrace()
                Toast.makeText(context,"Contact not updated",Toast.LENGTH_LONG).show()
                return null
            }
        }



        /**
         * Shows the toast, then opens FavoriteActivity with the row's contact; nothing is stored
         * here.
         */
        private fun favorite(){

            Toast.makeText(context,"Added to favorite contacts",Toast.LENGTH_LONG).show()
            val contact = contactList[adapterPosition]

            val intent = Intent(context,FavoriteActivity::class.java)
            // Passes the contact under "favoriteList".
            intent.putExtra("favoriteList",contact)
            context.startActivity(intent)
        }




    }

}
