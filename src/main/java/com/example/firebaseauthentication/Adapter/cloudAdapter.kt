/*
 * Shows a list of contacts, each row with the contact's name, its number and a letter icon made
 * from the name. The download icon hands that row's contact to callback. submitList replaces the
 * whole list in place and redraws every row.
 */
package com.example.firebaseauthentication.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zenvevia.cloud.contact.recovery.R
import com.example.firebaseauthentication.CallBack
import com.example.firebaseauthentication.RoomDb.Contacts
import com.example.firebaseauthentication.helper.ImageLoadHelper

import java.util.ArrayList

class cloudAdapter(
    private val context: Context,
    private val contactList: ArrayList<Contacts>,
    var callback: CallBack
) : RecyclerView.Adapter<cloudAdapter.viewholder?>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewholder {
        val view = LayoutInflater.from(context).inflate(R.layout.s3_files_item_list, parent, false)
        return viewholder(view)
    }

    override fun onBindViewHolder(holder: viewholder, position: Int) {
        val contacts: Contacts = contactList[position]
        holder.number.text = contacts.contactNumber
        holder.name.text = contacts.contactName
        // No photo is loaded here; every row gets a letter icon drawn from the displayed name.
        holder.cardImage.setImageBitmap(
            ImageLoadHelper(holder.itemView.context).getContactLetterIcon(holder.name.text.toString())
        )
    }

    override fun getItemCount(): Int {
        return contactList.size
    }

    inner class viewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView
        var number: TextView
        var download: ImageView
        var cardImage: ImageView
        var constraintLayout: ConstraintLayout
        var title: TextView

        init {
            name = itemView.findViewById(R.id.contactname)
            number = itemView.findViewById(R.id.contactNo)
            download = itemView.findViewById(R.id.download)
            cardImage = itemView.findViewById(R.id.contactImage)
            constraintLayout = itemView.findViewById(R.id.constraintLayout)
            title = itemView.findViewById(R.id.textNameTrimmed)

            // Only the download icon has a listener, and it passes the contact at the holder's
            // current position.
            download.setOnClickListener { callback.Clicked(contactList[adapterPosition]) }
        }
    }

    /**
     * Clears and refills the same list object the holders read from, so existing holders stay
     * valid. notifyDataSetChanged then rebinds all rows, because no per-item change is computed.
     */
    fun submitList(newList: List<Contacts>) {
        contactList.clear()
        contactList.addAll(newList)
        notifyDataSetChanged()
    }
}
