/*
 * Shows the contacts saved in the local Room database so the user can restore them, with an
 * optional banner ad and buttons for going back, backing up and restoring all. onViewCreated shows
 * the banner, then calls initialization, which builds the progress dialog, sets the click
 * listeners and calls layOut. layOut reads every saved contact on a background thread into the
 * shared companion list. It then posts to the main thread to switch between the empty-state view
 * and the restore-all controls and to attach the adapter.
 */
package com.example.firebaseauthentication.Fragments.restore

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltara.google_ads_implementation.AdsManager
import com.caltara.utilities.base.fragments.BaseFragment
import com.caltara.utilities.extensions.navigateTo
import com.zenvevia.cloud.contact.recovery.R
import com.zenvevia.cloud.contact.recovery.databinding.FragmentContactsRestoreFetchBinding
import com.example.firebaseauthentication.Adapter.cloudAdapter
import com.example.firebaseauthentication.CallBack
import com.example.firebaseauthentication.RoomDb.Contacts
import com.example.firebaseauthentication.RoomDb.DatabaseClient
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.Executors

class ContactsRestoreFetchFragment : BaseFragment<FragmentContactsRestoreFetchBinding>(
    FragmentContactsRestoreFetchBinding::inflate
) {

    /**
     * This is assigned only at the end of onViewCreated, so the restore-all click handler reaches
     * it through a safe call.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    companion object {
        /**
         * A single list shared by every instance of this fragment. The adapter is given this same
         * list object, and layOut clears and refills it.
         */
        val contactList: java.util.ArrayList<Contacts> by lazy {
            java.util.ArrayList<Contacts>()
        }
    }

    /**
     * Holds a non-cancelable progress dialog that initialization builds from the progress_dialog
     * layout.
     */
    lateinit var dialogBase: Dialog
    var cloudAdapter: cloudAdapter? = null
    var Linearlayout: LinearLayoutManager? = null
    override fun onViewCreated() {
        // The banner is shown only when the ad config has loaded and restore_screen_banner is
        // true. If adConfigData is null, the whole block is skipped.
        AdsManager.adConfigData?.apply {
            if (restore_screen_banner) {
                AdsManager.showBannerAd(
                    binding.bannerAdViewHome,
                    requireContext(),
                    object :
                        AdsManager.AdmobBannerAdListener {
                        override fun onAdLoaded() {

                        }

                        override fun onAdFailed() {

                        }

                    },
                    this@ContactsRestoreFetchFragment::class.java.simpleName
                )

            }
        }
        initialization()

        // This runs after the click listeners are set. They fire only on later user taps, by which
        // time this field is assigned.
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
    }

    private fun initialization() {
        dialogBase = Dialog(requireContext())
        dialogBase.setContentView(R.layout.progress_dialog)
        dialogBase.setCancelable(false)
        // The transparent background leaves only the progress layout's own content visible.
        dialogBase.window!!.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent))
        init()
        layOut()
        binding.btnBackUpNow.setOnClickListener {
            navigateTo(
                id = R.id.contactsRestoreFetchFragment,
                destinationFragment = R.id.action_contactsRestoreFetchFragment_to_contactsBackupFetchFragment
            )
        }
        // Navigates to the download screen first, then logs an analytics event carrying the screen
        // name and the restoreAll key.
        binding.restoreall.setOnClickListener {
            navigateTo(
                id = R.id.contactsRestoreFetchFragment,
                destinationFragment = R.id.action_contactsRestoreFetchFragment_to_contactRestoreDownloadFragment
            )
            val bundle =
                Bundle().apply {
                    putString(
                        "screen",
                        "FragmentRestoreFetch"
                    )
                    putString(
                        "restoreAll",
                        "restoreAll"
                    )
                }
            firebaseAnalytics?.logEvent("RestoreFetchAllClickedM", bundle)
        }
    }

    private fun init() {
        binding.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    fun layOut() {
        // If the fragment has no context, the list setup is skipped. Inside the block, this refers
        // to the Context.
        context?.apply {
            Linearlayout = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.recyclerView.layoutManager = Linearlayout


            // Clearing on the main thread before the background add keeps repeated calls from
            // stacking duplicate entries in the shared list.
            ContactsRestoreFetchFragment.contactList.clear()
            // Each call creates its own single-thread executor.
            val executor = Executors.newSingleThreadExecutor()
            val handler = Handler(Looper.getMainLooper())
            // Load saved contacts off the main thread, then update the UI on the main looper
            executor.execute {
                // The query runs on the executor thread because Room rejects main-thread queries
                // by default.
                val contacts = DatabaseClient
                    .getInstance(this)
                    .appRoomDb
                    .contactDao()
                    .allContacts
                ContactsRestoreFetchFragment.contactList.addAll(contacts)
                // View changes must happen on the main thread, so the UI update is posted to the
                // main looper.
                handler.post {
                    // The fragment may have been detached while the query ran. isAdded stops view
                    // updates in that case.
                    if (isAdded && binding != null) {
                        // For example, zero saved rows shows nodata and hides both the restore-all
                        // button and its image. Three rows hides nodata and shows both.
                        if (ContactsRestoreFetchFragment.contactList.isEmpty()) {

                            binding.nodata.visibility = View.VISIBLE
                            binding.restoreall.visibility = View.GONE
                            binding.restoreallImage.visibility = View.GONE
                        } else {

                            binding.nodata.visibility = View.GONE
                            binding.restoreall.visibility = View.VISIBLE
                            binding.restoreallImage.visibility = View.VISIBLE
                        }
                        Log.e(
                            "TESTTAG",
                            "CONTACT RESTORE " + ContactsRestoreFetchFragment.contactList.size.toString()
                        )

                        // The adapter gets the context and the shared list. Every callback body is
                        // empty, so item events trigger nothing in this fragment.
                        cloudAdapter = cloudAdapter(
                            this,
                            ContactsRestoreFetchFragment.contactList,
                            object : CallBack {


                                override fun AddItemClicked(contactDetail: Contacts?) {

                                }

                                override fun RemoveItemClicked(contactDetail: Contacts?) {

                                }

                                override fun Clicked(contactDetail: Contacts) {

                                }

                                override fun ItemClicked(contactDetail: Contacts?) {

                                }

                                override fun contactAfterDeletion(
                                    contactDetail: Contacts?,
                                    isSelected: Boolean,
                                    pos: Int
                                ) {

                                }

                                override fun contacttoAdd(
                                    contactDetail: Contacts?,
                                    isSelected: Boolean,
                                    pos: Int
                                ) {

                                }

                            })
                        binding?.recyclerView?.setHasFixedSize(true)
                        binding?.recyclerView?.adapter = cloudAdapter
                    }
                }
            }
            // shutdown does not cancel the task already submitted. It stops new submissions and
            // lets the thread end once the task finishes.
            executor.shutdown()
        }
    }
}
