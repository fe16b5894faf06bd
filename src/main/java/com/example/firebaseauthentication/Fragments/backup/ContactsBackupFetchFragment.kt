/*
 * Shows the device's phone contacts in a list and offers three backup targets: cloud backup after
 * an anonymous Firebase sign-in federated into AWS Cognito, a CSV file in the public Downloads
 * folder, or an external registration page opened in a browser. Contacts are read off the main
 * thread into the shared companion list `listContact`, which the adapter then displays. Tapping an
 * option card sets `lastClickedButton`, and `handlingClicks` later branches on it. Preference keys
 * such as "mail", "token" and "LoginCheck" pass state between the sign-in chain, `getUserDetail`
 * and `updateUserData`. The contacts permission is checked before the list loads, and the storage
 * permission before a CSV is written on Android versions below R.
 */
package com.example.firebaseauthentication.Fragments.backup

import android.Manifest
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.caltara.google_ads_implementation.AdsManager
import com.caltara.utilities.base.fragments.BaseFragment
import com.caltara.utilities.extensions.navigateTo
import com.caltara.utilities.extensions.popFrom
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.options.StorageDownloadFileOptions
import com.amplifyframework.storage.options.StorageListOptions
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.zenvevia.cloud.contact.recovery.R
import com.zenvevia.cloud.contact.recovery.databinding.FragmentContactsBackupFetchBinding
import com.bumptech.glide.Glide
import com.example.firebaseauthentication.Adapter.ContactBackupAdapter
import com.example.firebaseauthentication.Fragments.getIntValue
import com.example.firebaseauthentication.RoomDb.Contacts
import com.example.firebaseauthentication.Utils.PrefUtil
import com.example.firebaseauthentication.viewmodel.ItemViewModel
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.opencsv.CSVWriter

import java.io.File
import java.io.IOException
import java.io.StringWriter
import java.util.concurrent.Executors

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ContactsBackupFetchFragment :
    BaseFragment<FragmentContactsBackupFetchBinding>(
        FragmentContactsBackupFetchBinding::inflate
    ){
    private var googleApiClient: GoogleApiClient? = null
    private lateinit var auth: FirebaseAuth
    private lateinit var googleSignInOptions: GoogleSignInOptions
    private var authStatelistener: FirebaseAuth.AuthStateListener? = null
    /**
     * Cognito identity read from preferences in initialization; in the code here it is only
     * written into the upload success log.
     */
    private var identityId: String = ""
    lateinit var dialogBase: Dialog
    /**
     * Currently selected backup card, compared by reference against the three option views in
     * handlingClicks; it stays null until the user taps a card, which leads to the "select an
     * option" toast.
     */
    private var lastClickedButton: View? = null
    /**
     * Shared with the host activity, so another screen can set listChanged to true to make this
     * fragment reload its contact list.
     */
    private val viewModel: ItemViewModel? by activityViewModels()
    private var Linearlayout: LinearLayoutManager? = null
    private var contactAdapter: ContactBackupAdapter? = null

    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var guestLoginCheck = ""
    private var emailId: String = ""
    /**
     * Set to true once a load has finished and the adapter has been attached.
     */
    var load: Boolean = false
    /**
     * Prefix for the cloud object key, built from the "mail" preference; for example a mail of
     * "abc" gives "abc/" and an upload key of "abc/BackUp_Contacts.csv".
     */
    var path: String = ""
    var idToken: String = ""
    /**
     * Handled in onRequestPermissionsResult, because the storage request is made through the
     * fragment's own requestPermissions.
     */
    private val STORAGE_PERMISSION_CODE = 102
    /**
     * Requested through ActivityCompat with the activity, so its result goes to the activity and
     * not to this fragment's onRequestPermissionsResult.
     */
    private val CONTACTS_PERMISSION_CODE = 23
    var name = ""
    var mail = ""
    var gender = ""
    var imageUri = ""

    override fun onViewCreated() {
        // A null config or a false flag skips the banner entirely; both listener callbacks are
        // empty, so the outcome of the ad load does not change the screen.
        val bannerCheck=AdsManager.getAdConfigData()
        if (bannerCheck?.backup_screen_banner==true){
            AdsManager.showBannerAd(
                binding.bannerAdViewHome,
                requireContext(),
                object : AdsManager.AdmobBannerAdListener {
                    override fun onAdLoaded() {
                    }

                    override fun onAdFailed() {
                    }

                },
                javaClass.simpleName)
        }
        initialization()
        // Obtained after initialization, so handlingClicks reaches it through a safe call.
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
    }


    /**
     * Checks permissions first, so the list loads at once when access is already granted. It then
     * builds the non-cancelable progress dialog used by the sign-in error paths, reads cached
     * preferences and wires every click listener.
     */
    private fun initialization() {
        checkPermissions()
        dialogBase = Dialog(requireContext())
        dialogBase.setContentView(R.layout.progress_dialog)
        dialogBase.setCancelable(false) // Not cancelable
        dialogBase.window!!
            .setBackgroundDrawable(resources.getDrawable(R.drawable.transparent))
        googleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(
                    getString(R.string.default_web_client_id)
                )
                .requestEmail().build()
        googleApiClient = GoogleApiClient.Builder(requireContext())
            .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions).build()
        auth = Firebase.auth

        // When invoked with a signed-in user it re-runs the permission check, which in turn
        // reloads the list if access is granted.
        authStatelistener = FirebaseAuth.AuthStateListener {
            if (auth.currentUser != null) {
                checkPermissions()

            } else {
                // User is signed out
                Log.d("tag", "onAuthStateChanged:signed_out")
            }
        }

        identityId = PrefUtil(requireContext()).cognitoIdentityId.toString()
        guestLoginCheck = PrefUtil(requireContext()).isGuestUserLoginget().toString()
        emailId = PrefUtil(requireContext()).getString("mail").toString()
        // Built once here, so a later change to the "mail" preference does not affect uploads from
        // this instance.
        path = "$emailId/"
        // Only a true value triggers a reload; false or null values are ignored.
        viewModel?.listChanged?.observe(viewLifecycleOwner) { it ->
            if (it == true) {
                layOut()         }
        }
        binding.btnAddContact.setOnClickListener {
            // Opens the system editor for a new contact; when the user comes back, onResume
            // reloads the list so the new entry shows up.
            val intent = Intent(Intent.ACTION_INSERT)
            intent.type = ContactsContract.RawContacts.CONTENT_TYPE
            startActivity(intent)
        }
        binding.uploadAll.setOnClickListener {
            handlingClicks()
        }
        binding.btnBack.setOnClickListener {
            navigateScreen(0)
        }
        binding.constGmail.setOnClickListener {

            // Every card is first reset to grey and then the tapped one is made green, so at most
            // one card looks selected at a time.
            resetButtonBackgrounds()
            binding.constGmail.setBackgroundResource(R.drawable.rounded_corner_green)
            lastClickedButton = binding.constGmail
        }

        binding.constMemory.setOnClickListener {
            resetButtonBackgrounds()
            binding.constMemory.setBackgroundResource(R.drawable.rounded_corner_green)
            lastClickedButton = binding.constMemory
        }
        binding.constDropBox.setOnClickListener {
            resetButtonBackgrounds()
            binding.constDropBox.setBackgroundResource(R.drawable.rounded_corner_green)
            lastClickedButton = binding.constDropBox

        }


    }

    private fun navigateScreen(caseType: Int) {
            // Only case 0 does anything; any other value is ignored.
            if (caseType == 0) {
               navigateBack()
            }    }
    private fun navigateBack() {
        popFrom(this,R.id.contactsBackupFetchFragment)
    }

    /**
     * Dispatches on the selected card: the Gmail card starts the anonymous cloud sign-in, the
     * memory card runs the progress animation and then saves a CSV, and the third card opens a
     * registration page. With no selection it shows a toast. The analytics event is logged after
     * every branch, including the no-selection toast.
     */
    private fun handlingClicks() {
        if(lastClickedButton==binding.constGmail){
            getAnonymouslyLogin()

        }
        else if (lastClickedButton == binding.constMemory) {
            startProgressAndCallMethod()
        }
        else if(lastClickedButton==binding.constDropBox){
            try {
                val dropboxUrl = "https://www.dropbox.com/register"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(dropboxUrl))

                // resolveActivity returns null when no installed app can handle the VIEW intent,
                // so the code logs an error instead of letting startActivity throw.
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(intent)
                } else {
                    Log.e("DropboxIntent", "Error opening Dropbox URLL")
                }
            } catch (e: Exception) {
                Log.e("DropboxIntent", "Error opening Dropbox URL", e)
            }

        }else {
            Toast.makeText(requireContext(), "Please select an option first", Toast.LENGTH_SHORT).show()

        }
        val bundle = Bundle()
        bundle.putString("screen", "FragmentContactBackupFetch")
        bundle.putString("ContactBackupFetch", "ContactBackupFetch")
        firebaseAnalytics?.logEvent("ContactBackupFetchClickedM", bundle)
    }

    private fun resetButtonBackgrounds() {
        binding.constGmail.setBackgroundResource(R.drawable.rounded_corner_grry)
        binding.constMemory.setBackgroundResource(R.drawable.rounded_corner_grry)
        binding.constDropBox.setBackgroundResource(R.drawable.rounded_corner_grry)
    }

    /**
     * Fills the bar from 1 to 100 at 30 ms per step, which takes about 3 seconds, and then waits
     * another 300 ms before the storage check. The coroutine is tied to the view lifecycle, so it
     * is cancelled with the view, and the isAdded checks stop it early after the fragment is
     * detached.
     */
    private fun startProgressAndCallMethod() {
        if (binding == null) return // Ensure binding is not null
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.max = 100 // Set max progress value

        viewLifecycleOwner.lifecycleScope.launch {
            for (i in 1..100) {
                if (!isAdded || binding == null) return@launch // Stop if detached
                binding.progressBar.progress = i
                delay(30) // Delay for smooth animation
            }

            delay(300)
            if (isAdded && binding != null) { // Check before calling method
                checkAndRequestStoragePermission()
            }
        }
    }

    /**
     * Runs the action only when the activity exists and is not finishing. isAdded is checked again
     * inside because the posted action may run after the fragment has been detached.
     */
    internal fun runOnUiThread(action: () -> Unit) {
        val activity = activity
        if (activity != null && !activity.isFinishing) {
            activity.runOnUiThread {
                if (isAdded) action()
            }
        } else {
            Log.e("UIThread", "Cannot run on UI thread, activity is null or finishing")
        }
    }


    /**
     * Chain: anonymous Firebase sign-in, then the user's ID token, then authenticationWithAwsCloud
     * with the guest flag set to true. Passing false to getIdToken means no forced refresh. The
     * guest name and uid are written to preferences right after the Cognito call is started,
     * whatever its outcome.
     */
    fun getAnonymouslyLogin() {
        safeWithContext { safeContext ->
            auth.signInAnonymously().addOnCompleteListener(requireActivity()) { task ->
                if (context == null) {
                    // Fragment was detached during async operation
                    Log.e("AuthSessionFire", "Fragment detached during auth callback")
                    return@addOnCompleteListener
                }

                if (task.isSuccessful) {
                    val user: FirebaseUser? = auth.currentUser
                    if (user != null) {
                        user.getIdToken(false)?.addOnCompleteListener { tokenTask ->
                            safeWithContext { context ->  // Ensure context is still valid
                                if (tokenTask.isSuccessful) {
                                    // A null result gives an empty token;
                                    // authenticationWithAwsCloud then logs and dismisses the
                                    // dialog without contacting Cognito.
                                    val token: String = tokenTask.result?.token ?: ""
                                    val uid: String = user.uid
                                    authenticationWithAwsCloud(token, uid, true)

                                    val pref = PrefUtil(context)
                                    pref.saveAppUsername("Guest")
                                    // For guests the Firebase uid is stored under "mail", so
                                    // updateUserData and later cloud paths use the uid as their
                                    // folder prefix.
                                    pref.setString("mail", user.uid)
                                    pref.setName("name", "Guest")
                                } else {
                                    Log.e("AuthSessionFire", "Token retrieval failed: ${tokenTask.exception}")
                                }
                            }
                        }
                    }
                } else {
                    // Handle authentication failure
                    if (::dialogBase.isInitialized && dialogBase.isShowing) {
                        dialogBase.dismiss()
                    }
                    Log.e("AuthSessionFire", "Authentication failed: ${task.exception}")
                    // Only network failures get a user-visible toast; every other sign-in error is
                    // only logged.
                    if (task.exception is FirebaseNetworkException) {
                        Toast.makeText(safeContext, "Network error, check your connection!", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }




    /**
     * Gets the AWSMobileClient through the Cognito plugin's escape hatch and federates the
     * Firebase token into Cognito. On success it stores the identity id, guest flag and token,
     * then calls getUserDetail and moves to the upload screen. Each failure path (empty token,
     * missing client, callback error, thrown exception) dismisses dialogBase if it is showing and
     * logs under its own tag.
     */
    private fun authenticationWithAwsCloud(token: String, uid: String, isGuestSignIn: Boolean) {
        try {
            if (token.isNotEmpty()) {
                // If the escape hatch is of another type the cast throws, and the catch block
                // below handles it like any other failure.
                val auth = Amplify.Auth.getPlugin("awsCognitoAuthPlugin").escapeHatch as AWSMobileClient?

                auth?.let {
                    safeWithContext { context ->
                        it.federatedSignIn(
                            "securetoken.google.com/${context.getString(R.string.aws_provider)}",
                            token,
                            object : Callback<UserStateDetails> {
                                override fun onResult(result: UserStateDetails?) {
                                    // The result arrives through a callback, so preference writes
                                    // and navigation are moved to the main thread and skipped if
                                    // the fragment has been detached by then.
                                    activity?.runOnUiThread {
                                        safeWithContext { innerContext ->
                                            Log.i("amplifyIssue0", "sign in success${result?.details} ${it.identityId}")
                                            val identityId = it.identityId
                                            Log.e("identityId", "$identityId")

                                            PrefUtil(innerContext).saveCognitoIdentityId(identityId)
                                            PrefUtil(innerContext).setBool("LoginCheck", isGuestSignIn)
                                            PrefUtil(innerContext).setString("token", token)

                                            // Must run after the writes above, because
                                            // getUserDetail reads the "LoginCheck" value that was
                                            // just saved.
                                            getUserDetail()
                                            navigateTo(this@ContactsBackupFetchFragment, R.id.contactsBackupFetchFragment, R.id.action_contactsBackupFetchFragment_to_contactsBackupUploadFragment)
                                        }
                                    }
                                }

                                override fun onError(e: Exception?) {
                                    // Uses this fragment's wrapper, which drops the dismissal when
                                    // the activity is gone or finishing.
                                    runOnUiThread {
                                        if (this@ContactsBackupFetchFragment::dialogBase.isInitialized && dialogBase.isShowing) {
                                            dialogBase.dismiss()
                                        }
                                        Log.e("amplifyIssue1", "cognito auth error", e)
                                    }
                                }
                            }
                        )
                    }
                } ?: run {
                    runOnUiThread {
                        // Reached when the escape hatch gives null, meaning no AWSMobileClient is
                        // available.
                        if (::dialogBase.isInitialized && dialogBase.isShowing) {
                            dialogBase.dismiss()
                        }
                    }
                    Log.e("amplifyIssue2", "cognito auth error")
                }
            } else {
                // Reached when the Firebase token is empty.
                runOnUiThread {
                    if (::dialogBase.isInitialized && dialogBase.isShowing) {
                        dialogBase.dismiss()
                    }
                }
                Log.e("amplifyIssue3", "cognito auth error")
            }
        } catch (e: Exception) {
            runOnUiThread {
                if (::dialogBase.isInitialized && dialogBase.isShowing) {
                    dialogBase.dismiss()
                }
            }
            Log.e("amplifyIssue4", "cognito auth error$e")
        }
    }


    /**
     * When the stored "LoginCheck" is true the user is marked "guestuser"; otherwise any earlier
     * cloud backup is fetched and the user is marked "gmail".
     */
    fun getUserDetail() {
        safeWithContext { context ->
            val pref = PrefUtil(context)
            pref.getString("mail").orEmpty()

            if (pref.getBool("LoginCheck")) {
                pref.isGuestUserLoginset("guestuser")
            } else {
                updateUserData()
                pref.isGuestUserLoginset("gmail")
            }
        }
    }

    /**
     * Hands the block the current context, or skips it with a debug log when the fragment is
     * detached; async callbacks in this class use it before touching preferences or resources.
     */
    internal fun safeWithContext(block: (Context) -> Unit) {
        val ctx = context
        if (ctx != null) {
            block(ctx)
        } else {
            Log.d("FragmentSafety", "Attempted to use context when fragment was detached")
        }
    }

    /**
     * Lists private cloud storage under the "mail" prefix, and if anything exists there it
     * downloads "<mail>/BackUp_Contacts.csv" into the app's files directory. For example, a mail
     * of "u1" gives the key "u1/BackUp_Contacts.csv". The key is fixed, so if the listed items do
     * not include that file the download fails and is only logged.
     */
    fun updateUserData() {
        safeWithContext { context ->
            val pref = PrefUtil(context)
            val path = pref.getString("mail").orEmpty()
            val options = StorageListOptions.builder()
                .accessLevel(StorageAccessLevel.PRIVATE)
                .build()

            Log.e("CloudListItems", "path $path")

            // Only the count of listed items is checked; their names are not compared with the key
            // used below.
            Amplify.Storage.list(path, options,
                { result ->
                    if (result.items.isEmpty()) {
                        Log.i("CloudListItems", "No items found")
                    } else {
                        Log.i("CloudListItems", "Items found")

                        // Ensure safe context when processing result
                        safeWithContext { innerContext ->
                            val pref = PrefUtil(innerContext)
                            val key = pref.getString("mail").orEmpty() + "/BackUp_Contacts.csv"
                            val targetFile = innerContext.filesDir.toString() + File.separator + "BackUp_Contacts.csv"
                            val localFile = File(targetFile)

                            // The progress callback is empty; success and failure are only logged.
                            Amplify.Storage.downloadFile(key, localFile, StorageDownloadFileOptions.builder().accessLevel(StorageAccessLevel.PRIVATE).build(),
                                { },
                                { result1 -> Log.e("MyAmplifyApp", "Download Success: ${result1.file.path}") },
                                { throwable -> Log.e("MyAmplifyApp", "Download Failure", throwable) }
                            )
                        }
                    }
                },
                { cloudStorageFailure -> Log.e("MyAmplifyApp", "Cloud List failure", cloudStorageFailure) }
            )
        }
    }


    /**
     * Loads contacts on a single-thread executor and posts the result back to the main thread.
     * There it refills listContact, toggles the empty or populated views and attaches a new
     * adapter. It returns at once when the fragment is detached.
     */
    fun layOut() {
        if (!isAdded || binding == null) return

        val contextValue = requireContext()

        // A new layout manager is set on every load, so repeated calls from onResume, the observer
        // and checkPermissions each replace the previous one.
        Linearlayout = LinearLayoutManager(contextValue, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = Linearlayout
        listContact.clear()

        binding.progressBar.visibility = View.VISIBLE

        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute {  // Background thread
            val fetchedContacts = ArrayList<Contacts>()
            try {
                // A missing READ_CONTACTS permission throws SecurityException, which is caught
                // here; the list stays empty and the no-data view is shown.
                fetchedContacts.addAll(getContactLists())
            } catch (e: SecurityException) {
                Log.e("ContactsError", "Permission Denied: ${e.message}")
            } catch (e: Exception) {
                Log.e("ContactsError", "Unexpected error: ${e.message}")
            }

            Handler(Looper.getMainLooper()).post {  // Switch to UI thread
                // The fragment may have been detached while contacts were being read, so the UI
                // update is dropped then.
                if (!isAdded || binding == null) return@post  // Prevent accessing null binding

                // Filled here, on the main thread, so that two loads never fill it at once
                listContact.clear()
                listContact.addAll(fetchedContacts)
                binding.progressBar.visibility = View.GONE

                // With no contacts, the options, list and both upload controls are hidden and only
                // the no-data view is left visible.
                if (listContact.isEmpty()) {
                    binding.nodata.visibility = View.VISIBLE
                    binding.optionsLayout.visibility = View.GONE
                    binding.recyclerView.visibility = View.GONE
                    binding.uploadAll.visibility=View.GONE
                    binding.restoreallImage.visibility=View.GONE
                } else {
                    binding.nodata.visibility = View.GONE
                    binding.optionsLayout.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.uploadAll.visibility=View.VISIBLE
                    binding.restoreallImage.visibility=View.VISIBLE
                }

                // The adapter is built on the shared companion list, so any later change to
                // listContact is seen by this adapter.
                contactAdapter = ContactBackupAdapter(contextValue, listContact)

                binding.recyclerView.setHasFixedSize(true)
                binding.recyclerView.adapter = contactAdapter
                load = true
            }
        }
        // shutdown lets the task already submitted finish and then ends the thread, so each call
        // uses one short-lived thread.
        executorService.shutdown()
    }

    override fun onResume() {
        super.onResume()
        if (!isAdded || binding == null) return  // Ensure the view still exists

        // Runs on every resume, including the first one after onViewCreated; on first display this
        // repeats the load already started by checkPermissions.
        layOut()

        // layOut attaches its new adapter later, from the posted callback, so this refreshes
        // whichever adapter was set before.
        contactAdapter?.notifyDataSetChanged()
    }

    /**
     * Reads phone data rows, which give one row per number, sorted by display name, and removes
     * spaces from each number. It then keeps only the first row for each contact id. For example,
     * a contact with id 7 and the numbers "555 1" and "555 2" becomes a single entry with the
     * number "5551". It throws SecurityException when READ_CONTACTS is not granted.
     */
    private fun getContactLists(): List<Contacts> {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            throw SecurityException("Permission READ_CONTACTS is missing")
        }

        val list = ArrayList<Contacts>()
        val contentResolver = requireContext().contentResolver
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
            ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER
        )

        // A null cursor skips the loop, and the method returns an empty list.
        contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} ASC")?.use { cursor ->
            val colName = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val colNumber = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            val colPhotoUri = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI)

            while (cursor.moveToNext()) {
                val name = cursor.getString(colName)
                // A null number becomes an empty string, so contactNumber is never null.
                val phone = cursor.getString(colNumber)?.replace(" ", "") ?: ""
                val photoUri = cursor.getString(colPhotoUri)
                val contactId = cursor.getLong(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))

                val contact = Contacts().apply {
                    this.id = contactId  // Store `contact_id` as the id
                    this.contactName = name
                    this.photoUri = photoUri
                    // The raw contact id is read through the getIntValue cursor extension and
                    // widened to Long.
                    this.rawId = cursor.getIntValue(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID).toLong()
                    this.contactNumber = phone

                }
                if (!list.contains(contact)) list.add(contact) // Avoid duplicates
            }
        }

        // Remove duplicates based on `contact_id`
        return list.distinctBy { it.id }
    }



    fun checkPermissions() {
        // Both WRITE_CONTACTS and READ_CONTACTS must be granted before the list loads; if either
        // is missing, both are requested together.
        requireContext().let {
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.WRITE_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED && (
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.READ_CONTACTS
                        ) == PackageManager.PERMISSION_GRANTED)
            ) {
                layOut()
            } else {
                // Nothing here reloads the list when the grant arrives; the list is reloaded the
                // next time onResume calls layOut.
                ActivityCompat.requestPermissions(
                    requireActivity(), arrayOf(
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.READ_CONTACTS
                    ),
                    CONTACTS_PERMISSION_CODE
                )
            }
        }
    }

    fun uploadToCloudMethod(filepath: String) {
        val context: Context = requireContext()
        progressUploadDialog(context, filepath)
    }

    /**
     * Shows a non-cancelable dialog with a GIF only when a network is available, then uploads the
     * file at private access level. On success the GIF is swapped for the uploaded text and the
     * hidden button becomes "Done". On failure the dialog is closed and only a log is written.
     */
    fun progressUploadDialog(context: Context, filepath: String) {
        val dialog = Dialog(context, android.R.style.ThemeOverlay_Material_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.download_dialog)

        dialog.window?.setBackgroundDrawableResource(R.color.transparent)

        // Without a network the dialog is never shown; it is dismissed straight away and a toast
        // is displayed instead.
        if (isNetworkAvailable(requireContext())) {
            dialog.show()

            val cancel = dialog.findViewById<TextView>(R.id.cancel)
            val tvMessageDialog = dialog.findViewById<TextView>(R.id.tvMessageDialog)
            val uploadText = dialog.findViewById<TextView>(R.id.uploaded)
            val progressImage = dialog.findViewById<ImageView>(R.id.processingProgress)


            Glide.with(this@ContactsBackupFetchFragment).asGif()
                .load(R.drawable.animation_500_l64wwddw).into(progressImage)

            tvMessageDialog.visibility = View.VISIBLE
            // The button stays hidden until the upload succeeds, so the non-cancelable dialog
            // cannot be closed by the user while the upload is running.
            cancel.visibility = View.GONE
            progressImage.visibility = View.VISIBLE
            cancel.setOnClickListener { dialog.dismiss() }

            val options = StorageUploadFileOptions.builder()
                .accessLevel(StorageAccessLevel.PRIVATE)
                .build()

            val file = File(filepath)
            // The key is the cached path plus the file name; for example a path of "abc/" gives
            // "abc/BackUp_Contacts.csv".
            Amplify.Storage.uploadFile("$path"+"BackUp_Contacts.csv", file, options,
                { },
                { result ->
                    Log.i("MyAmplifyApp", "Successfully uploaded: $identityId")

                    // The success callback is moved to the main thread through the fragment
                    // wrapper before views are changed.
                    runOnUiThread {
                        tvMessageDialog.visibility = View.GONE
                        cancel.visibility = View.VISIBLE
                        progressImage.visibility = View.GONE
                        uploadText.visibility = View.VISIBLE
                        cancel.text = "Done"
                    }
                },
                { storageFailure ->
                    Log.e("MyAmplifyApp", "Upload failed", storageFailure)
                    dialog.dismiss()
                }
            )
        } else {
            dialog.dismiss()
            Toast.makeText(requireContext(), "No Internet", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Returns true only when there is an active network and it reports being connected; a null
     * network means no default network.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }
    /**
     * Shared by every instance of this fragment for the life of the process; each list is created
     * lazily on first access.
     */
    companion object{
        val syncedContacts: ArrayList<Contacts> by lazy {
            ArrayList<Contacts>()
        }
        val listContact: ArrayList<Contacts> by lazy {
            ArrayList<Contacts>()
        }
    }
    /**
     * Below Android R, WRITE_EXTERNAL_STORAGE must be granted first; on R and above the CSV is
     * saved straight away. Android Q is below R, so it also asks for the permission even though
     * its save goes through MediaStore.
     */
    private fun checkAndRequestStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Uses the fragment's requestPermissions, so the result comes to
                // onRequestPermissionsResult below.
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), STORAGE_PERMISSION_CODE)
            } else {
                saveContactsToStorage(requireContext())
            }
        } else {
            saveContactsToStorage(requireContext())
        }
    }

    /**
     * A CSV is saved only for the storage request code with a granted first result. Any other
     * outcome, including results for a different request code, shows the denial toast.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == STORAGE_PERMISSION_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveContactsToStorage(requireContext())
        } else {
            Toast.makeText(requireContext(), "Storage Permission Denied!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Runs on the main thread, reading contacts and building the CSV synchronously. Each row is
     * the name, the number and either the photo URI or "No Image", with no header and quoting
     * turned off, for example Ann,5551234,No Image. trimEnd removes the trailing line break.
     */
    private fun saveContactsToStorage(context: Context) {
        val contactList = getContactLists() // Retrieve contacts

        if (contactList.isEmpty()) {
            Toast.makeText(context, "No contacts found to save.", Toast.LENGTH_SHORT).show()
            // Returns before the final line, so the progress bar keeps its current visibility on
            // this path.
            return
        }

        // Build CSV data from contacts list
        val csvData = StringWriter().also { out ->
            CSVWriter(out).use { csv ->
                contactList.forEach { contact ->
                    csv.writeNext(arrayOf(contact.contactName, contact.contactNumber, contact.photoUri ?: "No Image"), false)
                }
            }
        }.toString().trimEnd('\n')

        try {
            // Below Android Q the file is written directly into the public Downloads folder;
            // writeText replaces any existing file with the same name.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Android 9 and below: Save to Downloads folder
                val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val file = File(downloadDir, "contacts_backup.csv")
                file.writeText(csvData)
                Log.d("ContactsBackup", "File saved at: ${file.absolutePath}")
                Toast.makeText(context, "Contacts saved to: ${file.absolutePath}", Toast.LENGTH_LONG).show()
            } else {
                // Android 10+: Save using MediaStore
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, "contacts_backup.csv")
                    put(MediaStore.MediaColumns.MIME_TYPE, "text/csv")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }

                val resolver = context.contentResolver
                // A null uri from insert throws IOException, which is caught below and shows the
                // failure toast.
                val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)

                uri?.let {
                    resolver.openOutputStream(it)?.use { outputStream ->
                        outputStream.write(csvData.toByteArray()) // Write data to the file
                    }
                    Log.d("ContactsBackup", "File saved at: $it")

                    binding.progressBar.visibility = View.GONE

                    Toast.makeText(context, "Contacts saved successfully!", Toast.LENGTH_LONG).show()

                } ?: throw IOException("Failed to create file in Downloads folder")
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(context, "Failed to save contacts", Toast.LENGTH_SHORT).show()
        }
        // Reached after both a successful save and a caught IOException, hiding the bar started by
        // startProgressAndCallMethod.
        binding.progressBar.visibility = View.GONE
    }
}
