/*
 * Shows a list of favourite contacts in a RecyclerView and lets each row be synced to, or unsynced
 * from, the Room contact table, and edited, shared or deleted as a device contact. Each bind
 * checks Room on a worker thread and sets the row's upload or download icon and the item's
 * isselected flag from the result. Later taps toggle that flag: turning it on reports the item
 * through the callback, and turning it off opens a confirmation dialog that deletes the number
 * from Room. The overflow menu reaches edit, share and delete, which work on the device contacts
 * provider by the item's id. The alert field holds the unsync dialog, so the host can close it
 * through dismissAlertDialog.
 */
package com.example.firebaseauthentication.Adapter

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.RawContacts
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvevia.cloud.contact.recovery.R
import com.bumptech.glide.Glide
import com.example.firebaseauthentication.CallBack
import com.example.firebaseauthentication.RoomDb.Contacts
import com.example.firebaseauthentication.RoomDb.DatabaseClient
import com.example.firebaseauthentication.helper.ImageLoadHelper

import java.util.concurrent.Executors

/**
 * contactList is held by reference and changed in place: flags are toggled, ids are reassigned and
 * rows are removed. The caller's list therefore sees every change made here.
 */
class FavoriteAdapter(
    private val context: Context,
    private val contactList: ArrayList<Contacts>,
    var callback: CallBack,
) : RecyclerView.Adapter<FavoriteAdapter.viewholder>() {
    /**
     * Only removeAlert assigns this field. The delete and edit dialogs are locals, so
     * dismissAlertDialog can close only the most recent unsync dialog.
     */
    lateinit var alert: AlertDialog

    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewholder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.favoritelist, parent, false)
        return viewholder(itemView)
    }

    override fun onBindViewHolder(holder: viewholder, position: Int) {
        val item = contactList[position]
        holder.number.text = item.contactNumber
        holder.name.text = item.contactName

        // With no photo URI, a letter icon is drawn from the name just shown. Otherwise Glide
        // loads the photo cropped to a circle.
        if (item.photoUri == null) {
            holder.contactImage.setImageBitmap(
                ImageLoadHelper(holder.itemView.context).getContactLetterIcon(
                    holder.name.text.toString()
                )
            )
        } else {
            Glide.with(context)
                .load(item.photoUri)
                .circleCrop()
                .into(holder.contactImage)
        }


        // Each bind gets its own single-thread executor, so the Room query runs off the main
        // thread. shutdown at the end still runs the queued task and then lets the thread end.
        val myExecutor = Executors.newSingleThreadExecutor()
        val myHandler = Handler(Looper.getMainLooper())

        myExecutor.execute {
            val isStored =
                DatabaseClient.getInstance(holder.itemView.context).appRoomDb.contactDao()
                    .contactExists(item.contactNumber)
            // The result is posted to the main looper because views may only be changed on the UI
            // thread.
            myHandler.post {
                // The holder may show another row by now, or this row may be gone: then it is left
                // to that row's own bind.
                if (contactList.getOrNull(holder.adapterPosition) !== item) return@post
                // The flag is set to match the database, and the upload click later toggles it.
                // For example, a stored number gives true and the download icon, so a tap turns
                // the flag to false and opens the unsync dialog.
                if (isStored) {
                    holder.upload.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.ic_download
                        )
                    )
                    item.isselected = true
                } else {
                    holder.upload.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.ic_upload
                        )
                    )
                    item.isselected = false
                }
            }
        }
        myExecutor.shutdown()

    }

    override fun getItemCount(): Int {
        return contactList.size
    }

    /**
     * Inner, so the holder can use the adapter's context, contactList, callback, alert and
     * notifyItemRemoved.
     */
    inner class viewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var name: TextView = itemView.findViewById(R.id.contactname)
        var number: TextView = itemView.findViewById(R.id.contactNo)
        var upload: ImageView = itemView.findViewById(R.id.checkbox)
        var favorite: ImageView = itemView.findViewById(R.id.favoriteImage)
        var contactImage: ImageView = itemView.findViewById(R.id.contactImage)
        var title: TextView = itemView.findViewById(R.id.textNameTrimmed)
        var option: ImageView = itemView.findViewById(R.id.option)
        /**
         * The progress bar briefly takes the place of the upload icon after a sync or an unsync.
         */
        var progress: ProgressBar = itemView.findViewById(R.id.progress)

        /**
         * The listeners are set once per holder and read adapterPosition at click time, so they
         * act on whichever row the holder shows when tapped.
         */
        init {

            upload.setOnClickListener {

                // The flag is toggled first and the branch reads the new value. A change from true
                // to false asks for confirmation, while a change from false to true syncs at once.
                contactList[adapterPosition].isselected =
                    !contactList[adapterPosition].isselected

                if (!contactList[adapterPosition].isselected) {
                    removeAlert()
                } else {
                    // This restore is queued first, but it runs about 1000 ms later. The two
                    // visibility lines below run now, so the spinner replaces the icon for roughly
                    // a second.
                    Handler(Looper.getMainLooper()).postDelayed({
                        progress.visibility = View.GONE
                        upload.visibility = View.VISIBLE
                    }, 1000)
                    progress.visibility = View.VISIBLE
                    upload.visibility = View.INVISIBLE
                    Toast.makeText(context, "Contact is synced successfully", Toast.LENGTH_LONG)
                        .show()
                    upload.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.ic_download
                        )
                    )
                    // Both callbacks receive the same item. contacttoAdd also gets the new flag,
                    // which is true here, and the row's position.
                    callback.AddItemClicked(contactList[adapterPosition])
                    callback.contacttoAdd(
                        contactList[adapterPosition],
                        contactList[adapterPosition].isselected,
                        adapterPosition
                    )
                }
            }

            // Any menu id other than edit or share falls through to the delete dialog.
            option.setOnClickListener {
                val popupMenu = PopupMenu(context, option)
                popupMenu.menuInflater.inflate(R.menu.popup, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
                    when (menuItem.itemId) {
                        R.id.edit -> {
                            edit()
                        }

                        R.id.share -> {
                            shareContact()
                        }

                        else -> {
                           deleteAlert()
                        }
                    }
                    // Returning true marks the menu click as handled.
                    true
                }
                popupMenu.show()
            }
        }

        /**
         * The item is captured when the dialog opens, so the worker's delete and the callbacks use
         * that row even if the holder is rebound meanwhile.
         */
        private fun removeAlert() {
            val builder = AlertDialog.Builder(context)
            // The dialog cannot be cancelled, so the user must press yes or no. This matters
            // because only "no" restores the flag that the click toggled.
            builder.setCancelable(false)
            var layoutinflater =
                context.getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = layoutinflater.inflate(R.layout.alertdialog, null)
            builder.setView(view)
            alert = builder.create()
            val window = alert.window
            // A transparent window background lets the custom layout's own shape show instead of
            // the default dialog frame.
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            alert.show()
            val item = contactList[adapterPosition]
            val no = view.findViewById<TextView>(R.id.no)
            val heading = view.findViewById<TextView>(R.id.textView)
            val message = view.findViewById<TextView>(R.id.textView2)
            val yes = view.findViewById<TextView>(R.id.yes)
            val imageView = view.findViewById<ImageView>(R.id.imageView4)
            heading.text = "Unsync Contact"
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.delete))
            message.text = "Do you want to Unsync the contact?"
            yes.text = "Unsync"
            no.text = "No, Wait"
            yes.setOnClickListener {
                alert.dismiss()
                // The Room delete runs on a worker thread, and all view changes and callbacks are
                // posted back to the main thread once the delete has returned.
                val myExecutor = Executors.newSingleThreadExecutor()
                val myHandler = Handler(Looper.getMainLooper())

                myExecutor.execute {
                    // The row is removed from Room by contact number, not by the device contact
                    // id.
                    DatabaseClient.getInstance(context).appRoomDb.contactDao()
                        .delete(item.contactNumber)
                    myHandler.post {
                        // This is the same one-second spinner swap used after a sync.
                        Handler(Looper.getMainLooper()).postDelayed({
                            progress.visibility = View.GONE
                            upload.visibility = View.VISIBLE
                        }, 1000)
                        progress.visibility = View.VISIBLE
                        upload.visibility = View.INVISIBLE
                        Toast.makeText(context, "Contact unsynced successfully", Toast.LENGTH_LONG)
                            .show()
                        upload.setImageDrawable(
                            ContextCompat.getDrawable(
                                context, R.drawable.ic_upload
                            )
                        )
                        // The item captured when the dialog opened is reported, as the holder may
                        // have lost its row meanwhile.
                        callback.RemoveItemClicked(item)
                        // item.isselected is normally false here, because the click that opened
                        // this dialog already toggled it.
                        callback.contactAfterDeletion(
                            item,
                            item.isselected,
                            adapterPosition
                        )
                    }
                }
                myExecutor.shutdown()
            }
            // Toggling again undoes the click's toggle, so true goes to false on the tap and back
            // to true here. The flag then matches the unchanged download icon.
            no.setOnClickListener {
                alert.dismiss()
                contactList[adapterPosition].isselected =
                    !contactList[adapterPosition].isselected
            }
        }

        /**
         * This deletes the raw contacts of the device contact id, so contacts sharing its name
         * stay. It returns false only when applyBatch throws.
         */
        fun deleteContactList(context: Context, id: Long): Boolean {
            val contentResolver: ContentResolver = context.contentResolver
            var success = true
            val ops = ArrayList<ContentProviderOperation>()

            // The delete takes every raw contact whose CONTACT_ID equals the bound argument. For
            // example, id 42 binds "42" and removes all raw contacts aggregated into contact 42.
            ops.add(
                ContentProviderOperation.newDelete(RawContacts.CONTENT_URI)
                    .withSelection("${RawContacts.CONTACT_ID} = ? ",
                        arrayOf(id.toString()))
                    .build())
            try {
                // The batch runs against the contacts provider authority. Any exception, such as
                // one caused by a missing contacts write permission, is caught and turned into a
                // false return.
                contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
            } catch (e: Exception) {
                e.printStackTrace()
                success = false
            }
            return success
        }

        private fun deleteAlert() {
            val builder = AlertDialog.Builder(context)
            builder.setCancelable(false)
            var layoutinflater =
                context.getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = layoutinflater.inflate(R.layout.alertdialog, null)
            builder.setView(view)
            // This dialog is a local, so dismissAlertDialog does not reach it.
            val alert = builder.create()
            val window = alert.window
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            alert.show()
            // The item is read before it is removed from the list, so the id-based delete below
            // still has it.
            val item = contactList[adapterPosition]
            val no = view.findViewById<TextView>(R.id.no)
            val heading = view.findViewById<TextView>(R.id.textView)
            val message = view.findViewById<TextView>(R.id.textView2)
            val yes = view.findViewById<TextView>(R.id.yes)
            val imageView = view.findViewById<ImageView>(R.id.imageView4)
            heading.text = "Delete Contact"
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.delete))
            message.text = "Do you want to delete the contact?"
            yes.text = "Delete"
            no.text = "No, Wait"
            yes.setOnClickListener {
                alert.dismiss()
                // The callback receives the row before it leaves the list.
                callback.ItemClicked(contactList[adapterPosition])
                // remove deletes the first element equal to the captured item.
                contactList.remove(item)
                // The holder's position still holds the old index here, because the adapter has
                // not yet been told of the removal.
                notifyItemRemoved(adapterPosition)
                // A null id skips the device-contacts delete. Only the list entry and the
                // callback happen then.
                item.id?.let { deleteContactList(context, it) }
            }
            no.setOnClickListener {
                alert.dismiss()
            }
        }

        private fun shareContact() {
            // The device contact is looked up by item.id to get its lookup key, which is needed to
            // build the vCard URI.
            val item = contactList[adapterPosition]

            val contentResolver =
                context.contentResolver
            val cursor = contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                arrayOf(ContactsContract.Contacts.LOOKUP_KEY),
                ContactsContract.Contacts._ID + " = " + item.id,
                null,
                null
            )

            // When no contact has that id, moveToFirst is false and nothing is shared. The cursor
            // is closed either way.
            if (cursor!!.moveToFirst()) {
                val lookupKey =
                    cursor.getString(0)
                val uri =
                    Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI,
                        lookupKey)

                val shareIntent =
                    Intent(Intent.ACTION_SEND)
                // The vCard MIME type, together with the stream extra, lets receiving apps read
                // the contact through the vCard content URI.
                shareIntent.type = "text/x-vcard"
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, item.contactName)
                context.startActivity(shareIntent)
            }
            cursor.close()

        }

        private fun edit() {
            val builder = AlertDialog.Builder(context)
            builder.setCancelable(false)
            var layoutinflater =
                context.getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = layoutinflater.inflate(R.layout.editlayout, null)
            builder.setView(view)
            val alert = builder.create()
            val window = alert.window
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            alert.show()
            // The fields are filled from the item read when the dialog opens.
            val item = contactList[adapterPosition]

            val name = view.findViewById<EditText>(R.id.name)
            val number = view.findViewById<EditText>(R.id.number)
            val no = view.findViewById<TextView>(R.id.no)
            val yes = view.findViewById<TextView>(R.id.yes)
            name.setText("${item.contactName}")
            number.setText("${item.contactNumber}")
            yes.setOnClickListener {
                alert.dismiss()
                // The edited contact replaces the old entry: insert anew, then delete the old one
                // by id, only once the insert succeeded
                val newId = addContact(name.text.toString(), number.text.toString()) ?: return@setOnClickListener
                item.id?.let { deleteContactList(context, it) }
                // Only the id changes on the item, so later share, delete and edit calls target
                // the new device contact. The row's name and number fields are not rewritten here.
                item.id = newId
                callback.ItemClicked(contactList[adapterPosition])
            }
            no.setOnClickListener {
                alert.dismiss()
            }
        }

        /** Returns the new device contact's id, or null when the insert fails. */
        private fun addContact(name: String, number: String): Long? {
            val ops = ArrayList<ContentProviderOperation>()

            ops.add(
                ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(RawContacts.ACCOUNT_TYPE, null)
                    .withValue(RawContacts.ACCOUNT_NAME, null)
                    .build())

            ops.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                    .build())

            ops.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                    .build())
            try {
                // Result 0 is the URI of the new raw contact. Querying its CONTACT_ID gives the
                // aggregate contact id, the same kind of id used by deleteContactList and
                // shareContact.
                val raw = context.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)[0].uri!!
                // The toast only appears when applyBatch returns. On an exception the stack trace
                // is printed and a failure toast is shown.
                Toast.makeText(context, "Contact Updated Successfully", Toast.LENGTH_LONG).show()
                // A null cursor or an empty result gives null, so edit stops before deleting the
                // old contact. The success toast has already been shown by then.
                return context.contentResolver.query(raw, arrayOf(RawContacts.CONTACT_ID), null, null, null)
                    ?.use { if (it.moveToFirst()) it.getLong(0) else null }

            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, "Contact not updated", Toast.LENGTH_LONG).show()
                return null
            }
        }
    }

    /**
     * The isInitialized check guards the lateinit field, which is set only after removeAlert has
     * run at least once.
     */
    fun dismissAlertDialog() {
        if (this::alert.isInitialized) {
            alert.dismiss()
        }
    }
}
