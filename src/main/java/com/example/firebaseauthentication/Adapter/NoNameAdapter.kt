/*
 * Shows a list of unnamed contacts, one row per entry of contactList, with the contact's name and
 * either a round photo loaded by Glide or a letter icon. Tapping a row passes its contact to
 * callback. The row's option icon opens a popup menu for edit, share or delete. Edit and delete
 * write to the device's ContactsContract provider and then change contactList in place. Each
 * notifyItem call that follows keeps the RecyclerView matched to that shared list, which the
 * adapter and every view holder read by adapterPosition.
 */
package com.example.firebaseauthentication.Adapter

import android.content.ContentProviderOperation
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.RawContacts
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvevia.cloud.contact.recovery.R
import com.bumptech.glide.Glide
import com.example.firebaseauthentication.CallBack
import com.example.firebaseauthentication.RoomDb.Contacts
import com.example.firebaseauthentication.helper.ImageLoadHelper

import java.util.ArrayList

/**
 * contactList is the caller's own list, so the removals and edits made here also show in the
 * caller's copy.
 */
class NoNameAdapter(
    private val context: Context,
    private val contactList: ArrayList<Contacts>,
    var callback: CallBack
) : RecyclerView.Adapter<NoNameAdapter.viewholder?>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewholder {
        val view = LayoutInflater.from(context).inflate(R.layout.noname_list, parent, false)
        return viewholder(view)
    }

    override fun onBindViewHolder(holder: viewholder, position: Int) {
        val contacts: Contacts = contactList[position]
        holder.name.text = contacts.contactName

        // With no photo URI, the icon is drawn from the displayed name; for example, a name of
        // "12345" still gets a letter icon built from that text.
        if (contacts.photoUri == null) {
            holder.contactImage.setImageBitmap(
                ImageLoadHelper(holder.itemView.context).getContactLetterIcon(
                    holder.name.text.toString()
                )
            )
        } else {
            Glide.with(context)
                .load(contacts.photoUri)
                .circleCrop()
                .into(holder.contactImage)
        }
    }

    override fun getItemCount(): Int {
        return contactList.size
    }

    /**
     * Holds one row's views and wires its listeners once, at creation. The listeners read
     * adapterPosition when they run, so a recycled holder always acts on the row it shows at that
     * moment.
     */
    inner class viewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView
        var constraintLayout: ConstraintLayout
        var contactImage: ImageView
        var title: TextView
        var option: ImageView

        init {
            name = itemView.findViewById(R.id.contactname)
            constraintLayout = itemView.findViewById(R.id.constraint)
            contactImage = itemView.findViewById(R.id.contactImage)
            title = itemView.findViewById(R.id.textNameTrimmed)
            option = itemView.findViewById(R.id.option)

            // The whole row area is the click target, and the contact at the current position goes
            // to callback.
            constraintLayout.setOnClickListener { callback.Clicked(contactList[adapterPosition]) }

            option.setOnClickListener { view: View? ->
                val popupMenu = PopupMenu(context, option)
                popupMenu.getMenuInflater().inflate(R.menu.popup, popupMenu.getMenu())
                // Only edit and share are matched by id; any other menu item, including the delete
                // entry, opens the delete dialog. Returning true marks the click as handled.
                popupMenu.setOnMenuItemClickListener { item: MenuItem ->
                    if (item.itemId == R.id.edit) {
                        edit()
                    } else if (item.itemId == R.id.share) {
                        shareContact()
                    } else {
                        deleteAlert()
                    }
                    true
                }
                popupMenu.show()
            }
        }

        /**
         * Opens a dialog prefilled with the contact's name and number. On confirm it replaces the
         * device contact with a new one and then updates or drops the row.
         */
        private fun edit() {
            val builder = AlertDialog.Builder(context)
            // Not cancelable, so only the yes or no buttons close the dialog.
            builder.setCancelable(false)

            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                    as LayoutInflater
            val view = layoutInflater.inflate(R.layout.editlayout, null)
            builder.setView(view)

            val alertDialog = builder.create()
            val win = alertDialog.window
            // A transparent window background lets only the inflated layout's own background show.
            win!!.setBackgroundDrawableResource(android.R.color.transparent)
            alertDialog.show()

            // The contact is read once, when the dialog opens, and the confirm listener keeps that
            // object.
            val contacts = contactList[adapterPosition]

            val name = view.findViewById<EditText>(R.id.name)
            val number = view.findViewById<EditText>(R.id.number)
            val no = view.findViewById<TextView>(R.id.no)
            val yes = view.findViewById<TextView>(R.id.yes)

            name.setText("" + contacts.contactName)
            number.setText("" + contacts.contactNumber)
            yes.setOnClickListener { view: View? ->
                val contactName = name.getText().toString()
                val contactNumber = number.getText().toString()

                // Blank fields put an error on their field and leave the dialog open; nothing is
                // written to the provider.
                if (TextUtils.isEmpty(contactName)) {
                    name.setError("Please Enter Name")
                    return@setOnClickListener
                }

                if (TextUtils.isEmpty(contactNumber)) {
                    number.setError("Please Enter Number")
                    return@setOnClickListener
                }

                // Replace the old device contact with the edited one: the new raw contact is
                // inserted first, and the old contact is deleted only once the insert succeeded.
                val newId = addContact(contactName, contactNumber) ?: return@setOnClickListener
                // With no stored id, no old device contact is deleted.
                contacts.id?.let { deleteContactList(context, it) }
                // The row now points at the new device contact, so a later share or delete acts on
                // that one.
                contacts.id = newId

                // A name of digits only still counts as unnamed, so the entry stays in this list
                if (contactName.matches("[0-9]+".toRegex())) {
                    contactList[adapterPosition].contactName = contactName
                    contactList[adapterPosition].contactNumber = contactNumber

                    // Example: an edited name of "5550100" is digits only, so the row stays and is
                    // redrawn. A name of "Ann" drops the row from this list.
                    notifyItemChanged(adapterPosition)
                    alertDialog.dismiss()
                } else {
                    alertDialog.dismiss()
                    contactList.remove(contacts)
                    notifyItemRemoved(adapterPosition)
                }
            }

            no.setOnClickListener { view: View? -> alertDialog.dismiss() }
        }

        /**
         * Deletes the raw contacts of the device contact id, so same-named contacts stay. Returns
         * false only when the batch throws. The id is bound as a selection argument, not spliced
         * into the clause.
         */
        fun deleteContactList(context: Context, id: Long): Boolean {
            val contentResolver = context.contentResolver
            var res = true
            val selectionArgs = arrayOf(id.toString())

            // A single delete operation matches every raw contact whose CONTACT_ID equals the id.
            // Other contacts with the same name keep their own ids and are not matched.
            val ops = ArrayList<ContentProviderOperation?>()
            ops.add(
                ContentProviderOperation
                    .newDelete(RawContacts.CONTENT_URI)
                    .withSelection(
                        ContactsContract.RawContacts.CONTACT_ID + " = ? ",
                        selectionArgs
                    )
                    .build()
            )
            try {
                contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
            } catch (e: Exception) {
                e.printStackTrace()
                res = false
            }

            return res
        }

        /** Returns the new device contact's id, or null when the insert fails. */
        private fun addContact(name: String, number: String): Long? {
            val operationList = ArrayList<ContentProviderOperation?>()

            // A null account type and name create a raw contact that belongs to no sync account.
            val op = ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
                .withValue(RawContacts.ACCOUNT_TYPE, null)
                .withValue(RawContacts.ACCOUNT_NAME, null)

            operationList.add(op.build())

            // The back reference fills RAW_CONTACT_ID with the id from the result of operation 0,
            // the raw contact insert. This only works while that insert stays first in
            // operationList.
            val displayNameOp =
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(
                        ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
                        0
                    )
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                    )
                    .withValue(
                        ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                        name
                    )

            operationList.add(displayNameOp.build())

            // The number is stored as a mobile phone row of the same raw contact.
            val mobileNoOp = ContentProviderOperation
                .newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                    ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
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

            operationList.add(mobileNoOp.build())

            // The three inserts go in one batch, so the name and number rows refer to the new raw
            // contact. Each outcome shows its toast.
            try {
                // Result 0 belongs to the raw contact insert, and its URI addresses the new raw
                // contact row.
                val raw = context.contentResolver.applyBatch(
                    ContactsContract.AUTHORITY, operationList
                )[0].uri!!
                // The success toast is shown before the contact id is read. If the query returns
                // no cursor or no row, the method returns null, and edit stops before it deletes
                // the old contact.
                Toast.makeText(context, "Contact Updated Successfully", Toast.LENGTH_LONG).show()
                return context.contentResolver.query(raw, arrayOf(RawContacts.CONTACT_ID), null, null, null)
                    ?.use { if (it.moveToFirst()) it.getLong(0) else null }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, "Contact not updated", Toast.LENGTH_LONG).show()
                return null
            }
        }

        /**
         * Looks up the contact's lookup key by its stored id and builds the vCard URI from it. The
         * URI is sent as an EXTRA_STREAM in a text/x-vcard ACTION_SEND intent, with the name as
         * the subject. If the query finds no row, nothing is sent.
         */
        private fun shareContact() {
            val contacts = contactList[adapterPosition]

            val cursor: Cursor? = context.contentResolver
                .query(
                    ContactsContract.Contacts.CONTENT_URI, arrayOf(ContactsContract.Contacts.LOOKUP_KEY),
                    ContactsContract.Contacts._ID + " = " + contacts.id, null, null
                )
            if (cursor!!.moveToFirst()) {
                val lookupKey = cursor.getString(0)
                val uri = Uri.withAppendedPath(
                    ContactsContract.Contacts.CONTENT_VCARD_URI, lookupKey
                )
                val share = Intent(Intent.ACTION_SEND)
                share.setType("text/x-vcard")
                share.putExtra(Intent.EXTRA_STREAM, uri)
                share.putExtra(Intent.EXTRA_SUBJECT, contacts.contactName)
                context.startActivity(share)
            }
            cursor.close()
        }

        /**
         * Reuses the generic alert layout and fills in the title, icon, message and button labels
         * for a delete confirmation.
         */
        private fun deleteAlert() {
            val builder = AlertDialog.Builder(context)
            builder.setCancelable(false)

            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                    as LayoutInflater
            val view = layoutInflater.inflate(R.layout.alertdialog, null)
            builder.setView(view)

            val alertDialog = builder.create()
            val win = alertDialog.window
            win!!.setBackgroundDrawableResource(android.R.color.transparent)
            alertDialog.show()

            // The contact is captured when the dialog opens, so confirming removes that object
            // even if positions shift before the tap.
            val contacts = contactList[adapterPosition]

            val no = view.findViewById<TextView>(R.id.no)
            val title = view.findViewById<TextView>(R.id.textView)
            val content = view.findViewById<TextView>(R.id.textView2)
            val yes = view.findViewById<TextView>(R.id.yes)
            val imageView = view.findViewById<ImageView>(R.id.imageView4)

            title.setText("Delete Contact")
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.delete
                )
            )
            content.setText("Do you want to delete the contact?")
            yes.setText("Delete")
            no.setText("No, Wait")

            // The row leaves the list and the view first; after that, the device raw contacts
            // under its id are deleted. With a null id, only the row is removed.
            yes.setOnClickListener { view: View? ->
                alertDialog.dismiss()
                contactList.remove(contacts)
                notifyItemRemoved(adapterPosition)
                contacts.id?.let { deleteContactList(context, it) }
            }

            // Declining closes the dialog and leaves both the list and the device contacts
            // unchanged.
            no.setOnClickListener { view: View? -> alertDialog.dismiss() }
        }
    }
}
