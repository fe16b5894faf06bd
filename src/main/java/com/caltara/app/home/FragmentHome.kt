/*
 * Runs the home screen. On start it reads the phone's contacts, looks up each number in the local
 * Room store, and shows the total, synced and unsynced counts. Backup, restore and stats taps go
 * through an interstitial gate that alternates on the shared AdsManager.adCounter. Backup, restore
 * and stats also need the notification permission on Android 13 and later. Contact loading depends
 * on the contact permissions, plus notifications on Android 13 and later: onViewCreated loads
 * right away when all are granted, and otherwise the permission-result callback does. The drawer's
 * unsync entry runs a two-dialog flow that wipes the cloud and local backups and then resets the
 * counters, and most taps also log a Firebase Analytics event.
 */
package com.caltara.app.home

import android.Manifest
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.WRITE_CONTACTS
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_INSERT
import android.content.Intent.ACTION_VIEW
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat

import com.abbas.fakecall.activities.google_ads_implementation.RemoteAdConfigUtil.AdConfigData
import com.caltara.google_ads_implementation.AdsManager
import com.caltara.utilities.base.fragments.BaseFragment
import com.caltara.utilities.extensions.navigateTo
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.options.StorageRemoveOptions
import com.zenvevia.cloud.contact.recovery.Activities.AdvanceActivity
import com.zenvevia.cloud.contact.recovery.R
import com.zenvevia.cloud.contact.recovery.databinding.FragmentHomeBinding
import com.bumptech.glide.Glide
import com.example.firebaseauthentication.Activities.StatsActivity
import com.example.firebaseauthentication.Fragments.getIntValue
import com.example.firebaseauthentication.Fragments.backup.ContactsBackupFetchFragment
import com.example.firebaseauthentication.RoomDb.Contacts
import com.example.firebaseauthentication.RoomDb.DatabaseClient
import com.example.firebaseauthentication.Utils.PrefUtil
import com.example.firebaseauthentication.Utils.PrefUtils
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.File
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view fields below are lateinit and are filled in onViewCreated or setupDrawer, so every
 * method that touches them must run after those have run.
 */
@Suppress("LABEL_NAME_CLASH")
class FragmentHome : BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    /**
     * Rebuilt on every removeAlert call, so the Yes, No and offline paths of that call dismiss the
     * dialog built most recently.
     */
    private lateinit var alertDialog: androidx.appcompat.app.AlertDialog
    private lateinit var toggle: ActionBarDrawerToggle
    /**
     * Time of the last back press in epoch milliseconds. Zero means no press yet, so the first
     * press always shows the toast, because the current time minus 0 is far above 2000.
     */
    private var backPressedTime: Long = 0
    private val doubleBackPressInterval = 2000 // in milliseconds
    private var interstitialClickCount = 0
    private val clickThreshold = 3
    private var contactInRoom = 0
    /**
     * These views come from the included main-screen layout. readRoomData and the unsync flow
     * update them to show the synced and unsynced state.
     */
    private lateinit var checked: ImageView
    private lateinit var alert1: ImageView
    private lateinit var advanceActivity: ConstraintLayout
    private lateinit var totalContacts: TextView
    private lateinit var syncContact: TextView
    private lateinit var unsyncContact: TextView
    /**
     * Nullable, so every logEvent call goes through ?. and sends nothing before onViewCreated
     * assigns it.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    var path = ""
    private var emailId = ""
    /**
     * Device contacts from the last load. loadContacts clears it and refills it on a background
     * coroutine, readRoomData iterates it, and backupContacts checks whether it is empty.
     */
    private val listContact: ArrayList<Contacts> by lazy { ArrayList() }
    /**
     * Checked by both checkIfPermissionsGranted and isAnyPermissionMissing. On API 33 and above
     * the list holds three permissions, and below that only the two contact permissions.
     */
    private val allPermissionsList = mutableListOf(
        READ_CONTACTS,
        Manifest.permission.WRITE_CONTACTS
    ).apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            add(Manifest.permission.POST_NOTIFICATIONS)
        }
    }


    /**
     * Wires up the whole screen: it looks up views, reads the saved mail, may show the banner,
     * starts contact loading, builds the drawer, attaches the tap handlers and registers the
     * back-press handler.
     */
    override fun onViewCreated() {

        // The counters and tiles live inside the included include_main_screen layout, so they are
        // found through findViewById on that view.
        val fromMainScreen = binding.root.findViewById<View>(R.id.include_main_screen)
        val backupContacts = fromMainScreen.findViewById<ConstraintLayout>(R.id.backupContacts)
        val restoreContacts = fromMainScreen.findViewById<ConstraintLayout>(R.id.restoreContact)
        val createContacts = fromMainScreen.findViewById<ConstraintLayout>(R.id.addContacts)
        totalContacts = fromMainScreen.findViewById<TextView>(R.id.totalContacts)
        syncContact = fromMainScreen.findViewById<TextView>(R.id.syncContact)
        checked = fromMainScreen.findViewById<ImageView>(R.id.checked)
        alert1 = fromMainScreen.findViewById<ImageView>(R.id.alert1)
        unsyncContact = fromMainScreen.findViewById<TextView>(R.id.unsyncContact)
        advanceActivity = fromMainScreen.findViewById<ConstraintLayout>(R.id.advanceContacts)


        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        // The saved "mail" value also prefixes the cloud key used by the unsync flow.
        emailId = PrefUtil(requireContext()).getString("mail")
        path = "$emailId/"
        // The banner is shown only when ad config is available and its home_screen_banner flag is
        // set. Both listener callbacks are empty, so a failed load changes nothing on this screen.
        val adConfigData: AdConfigData? = AdsManager.getAdConfigData()
        if (adConfigData != null) {
            if (adConfigData.home_screen_banner) {
                AdsManager.showBannerAd(binding.bannerAdViewHome,
                    requireContext(),
                    object : AdsManager.AdmobBannerAdListener {
                        override fun onAdLoaded() {

                        }

                        override fun onAdFailed() {
                        }
                    }, javaClass.getSimpleName()
                )
            }
        }

        // Loading starts only when every permission is already granted. Otherwise
        // checkIfPermissionsGranted requests the missing ones with code 101, and
        // onRequestPermissionsResult loads once they are all granted.
        if (checkIfPermissionsGranted()) loadContacts()
        setupDrawer()
        // The profile button opens the premium screen directly, with no ad gate.
        binding.profilee.setOnClickListener { onPremiumClick() }
        // Backup and restore go through handleClick and so pass the alternating interstitial gate.
        // Add-contact and advanced open without it.
        backupContacts.setOnClickListener { handleClick(1) }
        restoreContacts.setOnClickListener { handleClick(2) }
        createContacts.setOnClickListener { openContactInsertIntent() }
        advanceActivity.setOnClickListener { advanceScreen() }
        // The callback is created enabled, so it replaces the default back behaviour for as long
        // as it stays registered.
        val callback = object : OnBackPressedCallback(true) {
            @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
            override fun handleOnBackPressed() {
                // Example: a press at t=0 stores 0 and shows the toast. A press at t=1500 gives
                // 1500 < 2000 and closes every activity in the task. A press at t=2500 instead
                // shows the toast again and resets the time.
                if (System.currentTimeMillis() - backPressedTime < doubleBackPressInterval) {
                    requireActivity().finishAffinity()
                } else {
                    backPressedTime = System.currentTimeMillis()
                    Toast.makeText(requireContext(), "Press back again to exit", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        // Registering with viewLifecycleOwner removes the callback when this fragment's view is
        // destroyed, so the double-press exit only applies while the home view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * Follows the same alternating-ad rule as showInterstitial, but first requires the
     * notification permission on Android 13 and later. Without it, it only asks for the permission
     * and does not navigate.
     */
    private fun statsClick() {
        if (checkPermission()) {
            // Example: with counter 0 the interstitial is shown, and closing it moves the counter
            // to 1 and opens stats. The next tap sees 1, goes straight to stats and moves the
            // counter to 2.
            if (AdsManager.adCounter % 2 == 0) {
                AdsManager.InterstitialAdDirectlyMain(
                    requireContext(),
                    requireActivity(),
                    object : AdsManager.InterstitialAdListener {
                        override fun onAdClosed() {
                            AdsManager.adCounter++
                            navigateToStats()
                        }
                    })
            } else {
                AdsManager.adCounter++
                navigateToStats()
            }
        } else {
            requestPermission()

        }
        // The event is logged on every tap, including those that only triggered a permission
        // request.
        logStatsClickEvent()
    }

    private fun navigateToStats() {
        startActivity(Intent(requireContext(), StatsActivity::class.java))
    }

    private fun logStatsClickEvent() {
        val bundle = Bundle()
        bundle.putString("ad_screen", "FragmentHome")
        firebaseAnalytics?.logEvent("statsClickM", bundle)
    }

    /**
     * Only forwards to showInterstitial.
     */
    private fun checkInterstitial(caseType: Int) {
        showInterstitial(caseType)
    }

    /**
     * An even AdsManager.adCounter shows an interstitial, and navigation then happens only in
     * onAdClosed. An odd counter navigates at once. Both paths increment the counter, so ads
     * alternate with direct navigations across every screen that shares it.
     */
    private fun showInterstitial(caseType: Int) {
        if (AdsManager.adCounter % 2 == 0) {
            AdsManager.InterstitialAdDirectlyMain(
                requireContext(),
                requireActivity(),
                object : AdsManager.InterstitialAdListener {
                    override fun onAdClosed() {
                        AdsManager.adCounter++
                        navigateScreen(caseType)
                    }
                })
        } else {
            AdsManager.adCounter++
            navigateScreen(caseType)
        }
    }

    /**
     * Maps a case code to its destination; any code other than 0 to 3 or 99 does nothing. In this
     * class handleClick is called only with 1 and 2.
     */
    private fun navigateScreen(caseType: Int) {
        when (caseType) {
            0 -> onPremiumClick()
            1 -> backupContacts()
            2 -> restoreAll()
            3 -> advanceScreen()
            99 -> startActivity(Intent(requireContext(), StatsActivity::class.java))
        }
    }

    private fun handleClick(caseType: Int) {
        checkInterstitial(caseType)
    }

    /**
     * Navigates first and logs afterwards, so the event is sent even if the navigation call has no
     * effect.
     */
    private fun onPremiumClick() {
        navigateTo(this, R.id.fragmentHome, R.id.action_fragmentHome_to_fragmentPremium)
        val bundle = Bundle()
        bundle.putString("screen", "FragmentHome")
        bundle.putString("onPremiumClick", "onPremiumClicked")
        firebaseAnalytics?.logEvent("onPremiumClickedM", bundle)
    }

    /**
     * Counts how many loaded contacts have their number in Room and shows both totals. Example: 10
     * contacts with 4 numbers stored gives synced "4" with the check icon and unsynced "6" with
     * the alert icon.
     */
    private fun readRoomData() {
        var syncedCount = 0
        var unsyncedCount = 0
        // The counters are captured locals changed only inside this coroutine, and they are read
        // on Main only after the loop ends.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Each contact costs one DAO lookup by its space-stripped number, so two entries
                // sharing a number both count as synced when that number is stored.
                for (i in listContact) {
                    val contactExists = DatabaseClient
                        .getInstance(requireContext())
                        .appRoomDb
                        .contactDao()
                        .contactExists(i.contactNumber)
                    if (contactExists) {
                        syncedCount++
                    } else {
                        unsyncedCount++
                    }

                }
                withContext(Dispatchers.Main) {

                    // Zero hides the check icon and shows "0". Any positive count shows the number
                    // and the icon, and the unsynced block below follows the same rule with the
                    // alert icon.
                    if (syncedCount > 0) {
                        Log.d("tag", "readRoomData:,,,,, $syncedCount")
                        syncContact.text = syncedCount.toString()
                        Log.e("TESTTAG", "SYNC $syncContact")
                        checked.visibility = View.VISIBLE
                    } else {
                        Log.d("tag", "readRoomData: $syncedCount")
                        syncContact.text = "0"
                        checked.visibility = View.GONE
                    }

                    if (unsyncedCount > 0) {
                        Log.d("tag", "readRoomData:notInRoom $unsyncedCount")
                        unsyncContact.text = unsyncedCount.toString()
                        alert1.visibility = View.VISIBLE
                    } else {
                        Log.d("tag", "readRoomData:notInRoom,,,, $unsyncedCount")
                        unsyncContact.text = "0"
                        alert1.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Connects the hamburger toggle to the drawer and gives each header row its action. Every row
     * closes the drawer after starting its action.
     */
    private fun setupDrawer() {
        toggle = ActionBarDrawerToggle(
            requireActivity(),
            binding.drawerLayout,
            R.string.open,
            R.string.close
        )
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        // A null tint list keeps the menu icons in their own drawable colours.
        binding.navView.itemIconTintList = null
        binding.drawerr.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START, true)
        }
        val navigationView = binding.navView
        // All tappable rows sit in the first header view of the navigation view, not in menu
        // items.
        val headerView = navigationView.getHeaderView(0)
        val statsConsLayout: ConstraintLayout = headerView.findViewById(R.id.main_cons)
        val addContactConsts: ConstraintLayout = headerView.findViewById(R.id.addContact)
        val languageCons: ConstraintLayout = headerView.findViewById(R.id.language_cons)
        val privacyCons: ConstraintLayout = headerView.findViewById(R.id.privacy_cons)
        val rateCons: ConstraintLayout = headerView.findViewById(R.id.rate_cons)
        val unSyncAll: ConstraintLayout = headerView.findViewById(R.id.unsyncAll_cons)
        val onboarding: ConstraintLayout = headerView.findViewById(R.id.onboardings)

        // Stats goes through statsClick, so it is subject to the permission check and the ad gate.
        statsConsLayout.setOnClickListener {
            statsClick()
            binding.drawerLayout.closeDrawers()
        }
        addContactConsts.setOnClickListener {
            openContactInsertIntent()
            binding.drawerLayout.closeDrawers()
            val bundle = Bundle()
            bundle.putString("ad_screen", "FragmentHome")
            firebaseAnalytics?.logEvent("addContactClickM", bundle)
        }
        languageCons.setOnClickListener {
            navigateTo(this, R.id.fragmentHome, R.id.action_fragmentHome_to_fragmentLanguage)
            binding.drawerLayout.closeDrawers()
            val bundle = Bundle()
            bundle.putString("ad_screen", "FragmentHome")
            firebaseAnalytics?.logEvent("languageClickM", bundle)
        }
        onboarding.setOnClickListener {
            navigateTo(this, R.id.fragmentHome, R.id.action_fragmentHome_to_fragmentOnBoarding)
            binding.drawerLayout.closeDrawers()
            val bundle = Bundle()
            bundle.putString("ad_screen", "FragmentHome")
            firebaseAnalytics?.logEvent("onboardingsClickM", bundle)
        }

        privacyCons.setOnClickListener {
            privacy()
            binding.drawerLayout.closeDrawers()
        }
        rateCons.setOnClickListener {
            rateUs()
            binding.drawerLayout.closeDrawers()
        }
        // Unsync opens a confirmation dialog. No data is removed until the user confirms and then
        // taps Done.
        unSyncAll.setOnClickListener {
            unSyncAll()
            binding.drawerLayout.closeDrawers()
        }
    }

    /**
     * The drawer toggle gets the first chance to consume the item, and anything it ignores goes to
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (toggle.onOptionsItemSelected(item)) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The advanced screen opens only when the "is_premium" flag from PrefUtils is true, and
     * otherwise the premium upsell dialog appears. Both API branches start the same activity, and
     * the event is logged in every case.
     */
    private fun advanceScreen() {
        if (PrefUtils(requireContext()).getBool("is_premium")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                startActivity(Intent(requireContext(), AdvanceActivity::class.java))
            } else {
                if (requireActivity() != null) {
                    startActivity(Intent(requireContext(), AdvanceActivity::class.java))
                }

            }
        } else {
            premiumDialog()
        }
        val bundle = Bundle()
        bundle.putString("screen", "FragmentHome")
        bundle.putString("advanceScreen", "advanceScreen")
        firebaseAnalytics?.logEvent("advanceScreenClickedM", bundle)
    }

    /**
     * On Android 13 and later it needs the notification permission and otherwise asks for it.
     * Below that it navigates as long as the fragment has a context.
     */
    private fun backupContacts() {
        Log.d("tag", "backupContacts: hello main")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Log.d("tag", "backupContacts: hello ...")
            if (checkPermission()) {
                // Both branches navigate to the same backup-fetch destination and differ only in
                // their log line.
                if (listContact.isEmpty()) {
                    navigateTo(
                        this,
                        R.id.fragmentHome,
                        R.id.action_fragmentHome_to_contactsBackupFetchFragment
                    )
                    Log.d("tag", "backupContacts: yes empty that's why")
                } else {
                    navigateTo(
                        this,
                        R.id.fragmentHome,
                        R.id.action_fragmentHome_to_contactsBackupFetchFragment
                    )
                    Log.d("tag", "backupContacts: hello in")
                }
                Log.d("tag", "backupContacts: hello")
            } else {
                requestPermission()
                Log.d("tag", "backupContacts: hello out")
            }
        } else {
            Log.d("tag", "backupContacts: hello full")
            context?.let {
                if (listContact.isEmpty()) {
                    navigateTo(
                        this,
                        R.id.fragmentHome,
                        R.id.action_fragmentHome_to_contactsBackupFetchFragment
                    )
                    Log.d("tag", "backupContacts: yes empty that's why")
                } else {
                    navigateTo(
                        this,
                        R.id.fragmentHome,
                        R.id.action_fragmentHome_to_contactsBackupFetchFragment
                    )
                }
            }
        }
        // Logged whether or not navigation happened.
        val bundle = Bundle()
        bundle.putString("screen", "FragmentHome")
        bundle.putString("backupContacts", "backupContacts")
        firebaseAnalytics?.logEvent("onbackupContactsClickedM", bundle)
    }


    /**
     * On Android 13 and later, with the notification permission, it always opens restore. Below
     * that it opens restore only when the IS_SYNC flag is true, and otherwise sends the user to
     * backup first.
     */
    private fun restoreAll() {
        Log.d("tag", "backupContacts: hello main")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkPermission()) {
                Log.d("tag", "backupContacts: hello in")
                navigateTo(
                    this,
                    R.id.fragmentHome,
                    R.id.action_fragmentHome_to_contactsRestoreFetchFragment
                )
                Log.d("tag", "backupContacts: hello")


            } else {
                requestPermission()
                Log.d("tag", "backupContacts: hello out")
            }
        } else {
            Log.d("tag", "backupContacts: hello else")
            context?.let {
                // The unsync flow sets IS_SYNC to false, which routes this branch to the backup
                // screen.
                if (PrefUtil(it).getBool("IS_SYNC")) {
                    navigateTo(
                        this,
                        R.id.fragmentHome,
                        R.id.action_fragmentHome_to_contactsRestoreFetchFragment
                    )
                } else {
                    navigateTo(
                        this,
                        R.id.fragmentHome,
                        R.id.action_fragmentHome_to_contactsBackupFetchFragment
                    )
                }
            }
        }
        val bundle = Bundle()
        bundle.putString("screen", "FragmentHome")
        bundle.putString("restoreAll", "restoreAll")
        firebaseAnalytics?.logEvent("restoreAllClickedM", bundle)
    }


    private fun unSyncAll() {
        removeAlert()
    }

    /**
     * Builds two dialogs: a confirmation view from alertdialog1 and a status dialog from
     * download_dialog. The confirmation is shown at once. Its buttons are wired only when a
     * network is available, and offline it is dismissed straight away.
     */
    private fun removeAlert() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        val inflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.alertdialog1, null)
        builder.setView(layout)
        alertDialog = builder.create()
        // A transparent window background lets the rounded layout show without the default dialog
        // frame.
        alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.show()

        // The status dialog is built here but shown only after Yes. It cannot be cancelled, so
        // Done is the only way to close it.
        val dialog =
            Dialog(
                requireContext(),
                android.R.style.ThemeOverlay_Material_Dialog_Alert
            )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.download_dialog)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        // This is checked once, when the dialog opens, and is not checked again when Done is
        // tapped.
        if (isNetworkAvailable(requireContext())) {
            val cancelTv = dialog.findViewById<MaterialTextView>(R.id.cancel)
            val messageDialog = dialog.findViewById<TextView>(R.id.tvMessageDialog)
            val uploaded = dialog.findViewById<TextView>(R.id.uploaded)
            val pro = dialog.findViewById<ImageView>(R.id.processingProgress)
            // Glide plays the animated GIF in the progress image while the status dialog is in its
            // working state.
            Glide.with(this).asGif().load(R.drawable.animation_500_l64wwddw).into(pro)
            uploaded.text = "All Contacts Unsynced From Cloud"
            messageDialog.visibility = View.VISIBLE
            cancelTv.visibility = View.GONE
            pro.visibility = View.VISIBLE

            val noTv = layout.findViewById<MaterialTextView>(R.id.no)
            val titleTv = layout.findViewById<TextView>(R.id.textView)
            val messageTv = layout.findViewById<TextView>(R.id.textView2)
            val yes = layout.findViewById<TextView>(R.id.yes)
            val imageView = layout.findViewById<ImageView>(R.id.imageView4)

            titleTv.text = "Unsync All Contacts"
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.delete
                )
            )
            messageTv.text = "Do you want to Unsync All contacts?"
            yes.text = "Unsync"
            noTv.text = "No, Wait"
            // Yes does not remove anything. It swaps the status dialog straight into its finished
            // look, with the message and progress hidden and Done shown, and the removal runs when
            // Done is tapped.
            yes.setOnClickListener {
                alertDialog.dismiss()
                ThreadUtils.runOnUiThread {
                    dialog.show()
                    messageDialog.visibility = View.GONE
                    cancelTv.visibility = View.VISIBLE
                    uploaded.visibility = View.VISIBLE
                    cancelTv.text = "Done"
                    pro.visibility = View.GONE
                }
            }
            noTv.setOnClickListener {
                alertDialog.dismiss()
            }
            // The "Done" tap does the actual unsync. It clears IS_SYNC, removes the cloud file at
            // "<mail>/BackUp_Contacts.csv" through Amplify Storage, deletes the local copy in
            // filesDir, and clears every Room table on a background thread.
            cancelTv.setOnClickListener {
                dialog.dismiss()
                // Clearing IS_SYNC makes restoreAll below Android 13 send the user to the backup
                // screen.
                PrefUtil(requireContext()).setBool("IS_SYNC", false)
                val alertEmail = PrefUtil(requireContext()).getString("mail")
                val path = (alertEmail + "/" + "BackUp_Contacts.csv")
                // PRIVATE access level scopes the key to the signed-in user. The result callbacks
                // may arrive off the main thread, so the failure toast is posted to the UI thread
                // and shown only if the fragment still has a context.
                Amplify.Storage.remove(
                    path,
                    StorageRemoveOptions.builder().accessLevel(StorageAccessLevel.PRIVATE).build(),
                    { Log.i("MyAmplifyApp", "Successfully removed: ${it.key}") },
                    {
                        Log.e("MyAmplifyApp", "Remove failure", it)
                        ThreadUtils.runOnUiThread {
                            context?.let { c -> Toast.makeText(c, "Unsync from cloud failed", Toast.LENGTH_LONG).show() }
                        }
                    }
                )

                val storagePath =
                    requireContext().filesDir.toString() + File.separator + "BackUp_Contacts.csv"
                val fileToDelete = File(storagePath)
                // The boolean result is ignored, so a missing local file is not treated as an
                // error.
                fileToDelete.delete()

                // Clear data in a background thread
                val executor = Executors.newSingleThreadExecutor()
                // Room refuses clearAllTables on the main thread, so the clear runs on a one-off
                // executor.
                executor.execute {
                    DatabaseClient
                        .getInstance(requireContext())
                        .appRoomDb
                        .clearAllTables()
                }
                // shutdown lets the queued clear finish but accepts no further tasks, so the
                // executor's thread ends once the clear completes.
                executor.shutdown()
                // Handle UI updates on the main thread
                Handler(Looper.getMainLooper()).post {
                    ThreadUtils.runOnUiThread {
                        syncContact.text = "0"
                        // The unsynced figure is taken from
                        // ContactsBackupFetchFragment.listContact, not from this fragment's own
                        // list.
                        unsyncContact.text = ContactsBackupFetchFragment.listContact.size.toString()
                        checked.visibility = View.GONE
                        alert1.visibility = View.VISIBLE
                    }
                }
            }


        } else {
            // Without a network the just-shown confirmation is closed and only a toast remains.
            alertDialog.dismiss()
            Toast.makeText(requireContext(), "No Internet", Toast.LENGTH_LONG).show()
        }
    }


    /**
     * Opens the privacy page in whatever app handles web links. Any failure, such as having no
     * browser, is swallowed silently.
     */
    private fun privacy() {
        try {
            startActivity(
                Intent(
                    ACTION_VIEW,
                    Uri.parse("https://www.appmaker.example/Privacy")
                )
            )
        } catch (e: Exception) {

        }
    }

    /**
     * Tries the store app's market: scheme first, and falls back to the Play Store web page only
     * when no app can handle that scheme.
     */
    private fun rateUs() {

        val packageName = requireContext().getPackageName()
        try {
            startActivity(Intent(ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    ACTION_VIEW,
                    Uri.parse(
                        "https://play.google.com/store/apps/details?id="
                                + packageName
                    )
                )
            )
        }
    }

    /**
     * Tries three intents in order: insert a contact, view the contact list, then insert a raw
     * contact. It starts the first one that an installed app can resolve, and shows a toast when
     * none can.
     */
    private fun openContactInsertIntent() {
        val insert = Intent(ACTION_INSERT)
        insert.setType(ContactsContract.Contacts.CONTENT_TYPE)
        if (insert.resolveActivity(requireActivity().getPackageManager()) != null)
            startActivity(insert)
        else {
            val view = Intent(ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI)
            if (view.resolveActivity(requireActivity().getPackageManager()) != null)
                startActivity(view)
            else {
                val insertDial = Intent(ACTION_INSERT)
                insertDial.setType(ContactsContract.RawContacts.CONTENT_TYPE)
                if (insertDial.resolveActivity(requireActivity().getPackageManager()) != null)
                    startActivity(insertDial)
                else
                    Toast.makeText(
                        requireContext(),
                        "No Contacts app found!",
                        Toast.LENGTH_SHORT
                    ).show()
            }
        }
    }

    /**
     * The upsell dialog cannot be dismissed by back or by an outside tap, so only its two buttons
     * close it. The positive button opens the premium screen.
     */
    private fun premiumDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_premium)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Full width and wrap-content height override the dialog's default narrow window.
        dialog.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val yesBtn = dialog.findViewById<TextView>(R.id.yesBtn)
        val noBtn = dialog.findViewById<TextView>(R.id.noBtn)
        yesBtn.setOnClickListener {
            onPremiumClick()
            dialog.dismiss()
        }
        noBtn.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Below API 33 this always returns true, because notification permission is not requested at
     * runtime there.
     */
    private fun checkPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else true
    }

    /**
     * Does nothing below API 33. When the system wants a rationale shown, the user goes to app
     * settings, and otherwise the notification permission is requested with code 1001.
     */
    private fun requestPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                openSettings()
            } else {
                ActivityCompat.requestPermissions(
                    requireActivity(), arrayOf(
                        Manifest.permission.POST_NOTIFICATIONS
                    ), 1001
                )
            }
        }

    }

    /**
     * Reads every phone row from the contacts provider and returns one entry per contact id. An
     * empty list comes back when the query yields no cursor or the number column cannot be found.
     */
    private fun getContactLists(): List<Contacts> {
        contactInRoom = 0
        val localList = ArrayList<Contacts>()
        // The query has no filter, so every phone number of every contact is returned, sorted
        // ascending by the given display-name column.
        val phones: Cursor? = requireContext().contentResolver.query(
            CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                CommonDataKinds.Phone.CONTACT_ID,
                CommonDataKinds.Phone.DISPLAY_NAME,
                CommonDataKinds.Phone.NUMBER,
                CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
                CommonDataKinds.Phone.RAW_CONTACT_ID,
                CommonDataKinds.Phone.NORMALIZED_NUMBER,
            ),
            null,
            null,
            CommonDataKinds.Organization.DISPLAY_NAME + " ASC"
        )

        phones?.let {
            try {
                // getColumnIndex returns -1 for a missing column, while the number column uses the
                // throwing variant. That exception is caught below and ends the read with whatever
                // rows were collected so far.
                var columnIndex: Int =
                    it.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME)
                var columnIndexNumber: Int =
                    it.getColumnIndexOrThrow(CommonDataKinds.Phone.NUMBER)
                var columnIndexThumbnail: Int =
                    it.getColumnIndex(CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI)

                while (it.moveToNext()) {
                    val name: String? = it.getString(columnIndex)
                    val phoneNumber: String? = it.getString(columnIndexNumber)
                    val thumb: String? = it.getString(columnIndexThumbnail)

                    // Spaces are stripped so numbers match what Room stores, e.g. "0300 123"
                    // becomes "0300123". A row with a null number is skipped.
                    var cleanPhoneNumber = phoneNumber?.replace(" ", "") ?: continue
                    val contactId =
                        it.getLong(it.getColumnIndex(CommonDataKinds.Phone.CONTACT_ID))

                    val contacts = Contacts()
                    contacts.id = contactId
                    contacts.contactName = name
                    contacts.photoUri = thumb
                    // getIntValue is a Cursor extension that reads the raw-contact id column by
                    // name.
                    contacts.rawId = it.getIntValue(CommonDataKinds.Phone.RAW_CONTACT_ID).toLong()
                    contacts.contactNumber = cleanPhoneNumber
                    // This check relies on Contacts equality and compares against every collected
                    // entry, so its cost grows with the list.
                    if (!localList.contains(contacts)) {
                        localList.add(contacts)
                    }

                }
            } catch (e: Exception) {
            } finally {
                // The cursor is closed in finally, so it is released whether the loop ends
                // normally or through an exception.
                it.close()
            }
        }

        // keep only the first entry for each contact id
        val uniqueSet = HashSet<Long>()
        val uniqueList = ArrayList<Contacts>()

        // Example: contact 7 with numbers A then B gives two rows, but only the entry for A
        // survives, because adding id 7 to the set a second time returns false.
        for (contact in localList) {
            if (uniqueSet.add(contact.id)) {
                uniqueList.add(contact)
            }
        }

        return uniqueList
    }

    /**
     * Returns true only when there is an active network and it reports itself as connected.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return connectivityManager.activeNetworkInfo != null &&
                connectivityManager.activeNetworkInfo!!.isConnected
    }

    /**
     * This runs for every request code, both 101 and 1001. It sends the user to settings only
     * while some permission in allPermissionsList is still missing. Once a 101 request leaves them
     * all granted, it loads the contacts, as onViewCreated does.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (isAnyPermissionMissing()) checkIfDenied()
        else if (requestCode == 101) loadContacts()
    }

    /**
     * Clears the list on the calling thread, fills it on IO, and then hands it to readRoomData.
     * readRoomData runs in its own coroutine, so the total and the synced and unsynced counts may
     * update in either order.
     */
    private fun loadContacts() {
        listContact.clear()
        CoroutineScope(Dispatchers.IO).launch {
            listContact.addAll(getContactLists())
            // This call comes after addAll so that the Room comparison iterates the full contact
            // list.
            readRoomData()
            withContext(Dispatchers.Main) { totalContacts.text = listContact.size.toString() }
        }
    }

    /**
     * shouldShowRequestPermissionRationale returns false both when the user has blocked a
     * permission and when it was never asked. Settings therefore opens unless a rationale is due
     * for both contact permissions.
     */
    private fun checkIfDenied() {
        val canRead =
            context?.let { ActivityCompat.shouldShowRequestPermissionRationale(it as Activity, READ_CONTACTS) } == true
        val canWrite =
            context?.let { ActivityCompat.shouldShowRequestPermissionRationale(it as Activity, WRITE_CONTACTS) } == true
        if (context != null && (!canRead || !canWrite)) {
            //open app detail information
            openSettings()
        }
    }

    private fun openSettings() {
        try {
            val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
            // A package URI opens this app's own details page in system settings. Any failure to
            // start it is ignored.
            intent.data = Uri.fromParts("package", context?.packageName, null)
            startActivity(intent)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Checks every entry of allPermissionsList and reports whether at least one is not granted. It
     * casts the context to Activity, so it needs the fragment to be attached.
     */
    private fun isAnyPermissionMissing(): Boolean {
        val permissionNotGrantedList = ArrayList<String>()
        for (permission in allPermissionsList) {
            if (ContextCompat.checkSelfPermission(
                    context as Activity,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) permissionNotGrantedList.add(permission)
        }
        return permissionNotGrantedList.isNotEmpty()
    }

    /**
     * Returns true only when every listed permission is granted. Otherwise it requests just the
     * missing ones with code 101 and returns false.
     */
    private fun checkIfPermissionsGranted(): Boolean {
        val context = context
        if (context != null) {
            val permissionNotGrantedList = ArrayList<String>()
            for (permission in allPermissionsList) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) permissionNotGrantedList.add(
                    permission
                )
            }
            if (permissionNotGrantedList.isNotEmpty()) {
                // Fragment.requestPermissions sends the outcome back to this fragment's
                // onRequestPermissionsResult.
                requestPermissions(
                    permissionNotGrantedList.toTypedArray(),
                    101
                )
                return false
            }
        }
        // When the fragment has no context nothing is checked or requested and the result is still
        // true, so onViewCreated goes on to load.
        return true
    }
}
