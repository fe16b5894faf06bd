/*
 * Shows a list of Contacts in a RecyclerView, each row with a name, a number and an avatar. The
 * avatar is the contact's photo loaded through Glide, or a generated letter icon when there is no
 * photo. The adapter reads and changes the listContact it was given. updateList swaps in new
 * contents on the main thread and uses DiffUtil, so only the rows that changed are animated and
 * rebound.
 */
package com.example.firebaseauthentication.Adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.zenvevia.cloud.contact.recovery.R
import com.bumptech.glide.Glide
import com.example.firebaseauthentication.RoomDb.Contacts
import com.example.firebaseauthentication.helper.ImageLoadHelper

class ContactBackupAdapter(private val context: Context, var listContact: ArrayList<Contacts>) :
    RecyclerView.Adapter<ContactBackupAdapter.viewholder>() {
    /**
     * Caches the row's views once per inflated row; onBindViewHolder fills only name, number and
     * contactImage.
     */
    inner class viewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.contactname)
        var number: TextView = itemView.findViewById(R.id.contactNo)
        var upload: ImageView = itemView.findViewById(R.id.checkbox)
        var constraintLayout: ConstraintLayout = itemView.findViewById(R.id.constraintLayout)
        var contactImage: ImageView = itemView.findViewById(R.id.contactImage)
        var title: TextView = itemView.findViewById(R.id.textNameTrimmed)
        var option: ImageView = itemView.findViewById(R.id.option)
        var progress: ProgressBar = itemView.findViewById(R.id.progress)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewholder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.contactbackup_item, parent, false)
        return viewholder(view)
    }

    override fun onBindViewHolder(holder: viewholder, position: Int) {
        // position indexes listContact directly, so the list must always agree with the notify
        // calls the adapter has sent.
        val contact = listContact[position]
        holder.number.text = contact.contactNumber
        holder.name.text = contact.contactName

        try {

            if (contact.photoUri == null) {
                // A recycled holder may still have a Glide request for an earlier contact's photo;
                // clearing it stops that load from later covering the letter icon.
                Glide.with(context).clear(holder.contactImage)
                holder.contactImage.setImageBitmap(
                    ImageLoadHelper(holder.itemView.context).getContactLetterIcon(
                        holder.name.text.toString()
                    )
                )
            } else {
                Glide.with(context).load(contact.photoUri).circleCrop()
                    .into(holder.contactImage)

            }
        } catch (e: Exception) {
            // On failure the text is already bound, but the image may still show whatever the
            // recycled view held before.
            e.printStackTrace()
        }



    }

    override fun getItemCount(): Int {
        return listContact.size
    }

    fun updateList(newList: ArrayList<Contacts>) {
        // Check if the new list is the same as the old list
        if (listContact == newList) return

        // The equality check above runs at once on the caller's thread, while the diff, the list
        // swap and the dispatch run together later on the main thread.
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return listContact.size
                }

                override fun getNewListSize(): Int {
                    return newList.size
                }

                override fun areItemsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    // Matching ids mark the same row, so a contact that changes position is moved
                    // rather than removed and re-inserted. For example, old [id1, id2] and new
                    // [id2, id3] give one removal, one insertion and a kept id2.
                    return listContact[oldItemPosition].id == newList[newItemPosition].id
                }

                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    return listContact[oldItemPosition] == newList[newItemPosition]
                }
            })

            // The list is replaced only after the diff, because the callbacks read the old
            // listContact; clearing it first would make the old size zero. The dispatch comes
            // after the swap so that rebinding sees the new data.
            listContact.clear()
            listContact.addAll(newList)
            result.dispatchUpdatesTo(this)
        }
    }
}
