/*
 * Lists DuplicateActivity.DuplicateModel entries, each a contact plus its duplicate count, with an
 * avatar and a per-row popup menu. Choosing merge opens a confirmation dialog that shows the
 * contact. Yes calls addContact, which in one ContentProvider batch deletes every raw contact with
 * that display name and inserts a single local contact with the name and number. Only if that
 * batch succeeds is the entry removed from contactList, the list the caller passed in, and the
 * adapter notified.
 */
package com.example.firebaseauthentication.Adapter

import android.content.ContentProviderOperation
import android.content.Context
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zenvevia.cloud.contact.recovery.Activities.DuplicateActivity
import com.zenvevia.cloud.contact.recovery.R
import com.bumptech.glide.Glide
import com.example.firebaseauthentication.helper.ImageLoadHelper

class DuplicateAdapter(
    private val context: Context,
    private val contactList: ArrayList<DuplicateActivity.DuplicateModel>,
) : RecyclerView.Adapter<DuplicateAdapter.viewholder>() {
    /**
     * Each holder wires its popup menu once, in init. It finds its row through adapterPosition
     * when clicked, not through a position captured at bind time.
     */
    inner class viewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.contactname)
        var number: TextView = itemView.findViewById(R.id.contactNo)
        var constraintLayout: ConstraintLayout = itemView.findViewById(R.id.constraintLayout)
        var contactImage: ImageView = itemView.findViewById(R.id.contactImage)
        var title: TextView = itemView.findViewById(R.id.textNameTrimmed)
        var option: ImageView = itemView.findViewById(R.id.option)
        var totalDuplicate: ImageView = itemView.findViewById(R.id.checkbox)
        var totalNumber: TextView = itemView.findViewById(R.id.totalnumber)

        /**
         * Builds a dialog from merge_dialog that cannot be cancelled by tapping outside or
         * pressing back, so it closes only through Yes or No. It fills the dialog from the tapped
         * row and performs the merge on confirmation.
         */
        private fun mergeContact() {
            val build = AlertDialog.Builder(context).setCancelable(false)
            val inflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout = inflater.inflate(R.layout.merge_dialog, null)
            build.setView(layout)
            var dialog = build.create()
            // The transparent window background leaves the look of the dialog to the inflated
            // layout.
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()

            // The contact is captured when the dialog opens, so Yes merges this contact even if
            // rows shift while the dialog is showing.
            val contact = contactList[adapterPosition].contacts
            val number = layout.findViewById<TextView>(R.id.contactNo)
            val name = layout.findViewById<TextView>(R.id.contactname)
            val yes = layout.findViewById<TextView>(R.id.yes)
            val no = layout.findViewById<TextView>(R.id.no)
            val totalNumber = layout.findViewById<TextView>(R.id.totalnumber)
            val contactImage = layout.findViewById<ImageView>(R.id.contactImage)

            //set data
            number.text = contact.contactNumber
            name.text = contact.contactName


            //load image
            if (contact.photoUri == null) {
                contactImage.setImageBitmap(
                    ImageLoadHelper(itemView.context).getContactLetterIcon(
                        name.text.toString()
                    )
                )
            } else {
                Glide.with(context).load(contact.photoUri).circleCrop()
                    .into(contactImage)
            }
            totalNumber.text = "" + contactList[position].duplicates
            yes.setOnClickListener { v ->
                dialog.dismiss()
                // addContact deletes the same-named contacts and inserts the merged one in one
                // batch, so either both happen or neither. A null name or number skips both, and the
                // row stays unless the batch succeeded.
                if (contact.contactName?.let { contact.contactNumber?.let { it1 -> addContact(it, it1) } } == true) {
                // adapterPosition is read again at tap time. If row 3 is merged, item 3 is removed
                // and notifyItemRemoved(3) shifts the later rows up by one.
                contactList.remove(contactList[adapterPosition])
                notifyItemRemoved(adapterPosition)
                }
            }
            no.setOnClickListener {
                dialog.dismiss()
            }

        }


        /**
         * Sends a one-operation batch that deletes every raw contact whose primary display name
         * exactly equals name. It returns true unless applyBatch throws.
         */
        fun deleteContactList(context: Context, name: String): Boolean {

            val resolver = context.contentResolver
            // Starts true; only the catch below clears it.
            var isSuccess = true
            val args = arrayOf<String>(name)
            val operation = ArrayList<ContentProviderOperation>()
            operation.add(
                ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI)
                    .withSelection(
                        ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY + " = ? ",
                        args
                    ).build()
            )

            try {
                resolver.applyBatch(ContactsContract.AUTHORITY, operation)
            } catch (ex: Exception) {
                ex.printStackTrace()
                isSuccess = false
            }
            return isSuccess

        }


        /**
         * Deletes every raw contact named name, then creates a raw contact with null account name
         * and type, which makes it a local device contact, with a name row and a mobile phone row,
         * all in one batch. Deletion comes first, or the new contact would match the name selection
         * and be deleted too. Returns whether the batch succeeded; a failure shows a toast.
         */
        private fun addContact(name: String, phonenumber: String): Boolean {
            // Uses the adapter's context, both for the resolver and for the toasts.
            val resolver = context.contentResolver
            val operations = ArrayList<ContentProviderOperation>()
            // Operation index 0 is the delete. It must come before the inserts, as the method's
            // doc explains.
            operations.add(
                ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI)
                    .withSelection(ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY + " = ? ", arrayOf(name))
                    .build()
            )
            operations.add(
                ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null).build()

            )
            // Back reference 1 fills RAW_CONTACT_ID from the result of operation index 1. The
            // raw-contact insert must therefore stay right after the delete.
            operations.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(
                        ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
                        1
                    )
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                    )
                    .withValue(
                        ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                        name
                    ).build()
            )
            // The phone row also points at operation 1's new raw contact and stores the number
            // unchanged, as a mobile number.
            operations.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(
                        ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
                        1
                    )
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                    )
                    .withValue(
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        phonenumber
                    ).withValue(
                        ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
                    ).build()
            )


            try {
                // Any exception from the batch, such as a provider error or a missing contacts
                // permission, leads to the failure toast and false, so the caller keeps the row.
                resolver.applyBatch(ContactsContract.AUTHORITY, operations)

                Toast.makeText(context, "Contact Updated Successfully", Toast.LENGTH_LONG).show()
            } catch (e: Exception) {

                e.printStackTrace()
                Toast.makeText(context, "Contact not updated", Toast.LENGTH_LONG).show()
                return false
            }
            return true

        }

        /**
         * The popup is anchored to the option icon. The listener returns true for every item, so
         * each click is consumed, but only the merge item does anything.
         */
        init {
            option.setOnClickListener { v ->
                PopupMenu(context, option).apply {
                    menuInflater.inflate(R.menu.merge, menu)
                    setOnMenuItemClickListener {
                        when (it.itemId) {
                            R.id.merge -> mergeContact()
                        }
                        true
                    }
                    show()
                }

            }

        }
    }

    /**
     * Each row is inflated from duplicatelist without attaching it to parent, as RecyclerView
     * requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewholder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.duplicatelist, parent, false)
        return viewholder(view)
    }

    /**
     * Binds the same fields as the merge dialog: name, number, photo or letter icon, and duplicate
     * count.
     */
    override fun onBindViewHolder(holder: viewholder, position: Int) {
        val contact = contactList[position].contacts
        holder.name.text = contact.contactName
        holder.number.text = contact.contactNumber
        if (contact.photoUri == null) {
            holder.contactImage.setImageBitmap(
                ImageLoadHelper(holder.itemView.context).getContactLetterIcon(
                    holder.name.text.toString()
                )
            )
        } else {
            Glide.with(context).load(contact.photoUri).circleCrop().into(holder.contactImage)

        }

        // The duplicate count is turned into text, so 3 shows as "3".
        holder.totalNumber.text = "" + contactList[position].duplicates

    }

    /**
     * contactList is the shared list that the merge removes from, so the count drops by one after
     * each successful merge.
     */
    override fun getItemCount(): Int {
        return contactList.size
    }

}
