package com.zenvevia.cloud.contact.recovery.Activities

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amplifyframework.api.graphql.model.ModelMutation
import com.amplifyframework.api.graphql.model.ModelQuery
import com.amplifyframework.auth.AuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.datastore.generated.model.Todo
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.options.StorageDownloadFileOptions
import com.amplifyframework.storage.options.StorageListOptions
import com.zenvevia.cloud.contact.recovery.R
import com.example.firebaseauthentication.Activities.MainActivity
import com.example.firebaseauthentication.Premium_services.SubscriptionActivity
import com.example.firebaseauthentication.RoomDb.Contacts
import com.example.firebaseauthentication.RoomDb.DatabaseClient
import com.example.firebaseauthentication.Utils.PrefUtil
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.opencsv.CSVReaderBuilder
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Holds the profile fields and the shared progress dialog used at every step, and finishes itself
 * once it hands off to SubscriptionActivity.
 */
class LoginActivity : AppCompatActivity() {
    private val TAG: String = "MainActivity"
    private val CONTACTS_PERMISSION_CODE = 23

    private lateinit var auth: FirebaseAuth
    private lateinit var authStatelistener: FirebaseAuth.AuthStateListener
    private lateinit var googleSignInOptions: GoogleSignInOptions
    private lateinit var googleApiClient: GoogleApiClient
    private lateinit var googleSignInResult: GoogleSignInResult
    private lateinit var googleSignInAccount: GoogleSignInAccount
    private lateinit var signin: TextView
    private lateinit var guest: TextView
    var idToken: String = ""
    var name: String = ""
    var mail: String = ""
    var gender: String = ""
    var imageUri: String = ""
    var isLogin = false
    var isAgreed = false

    lateinit var gmailCons: ConstraintLayout
    lateinit var guestCons: ConstraintLayout
    /**
     * Non-cancelable progress dialog shared by the whole flow; each failure branch dismisses it so
     * the screen is not left blocked.
     */
    lateinit var dialogBase: Dialog
    /**
     * Filled by readfile's CSV parser and handed whole to the Room insert; it keeps everything
     * added to it for the life of this activity instance.
     */
    val listOfRetrieveContact: ArrayList<Contacts> by lazy {
        ArrayList<Contacts>()
    }


    /**
     * Holds the record query last built for the create or update mutation.
     */
    lateinit var todo: Todo
    /** Completes when the latest updateUserData has downloaded the backup or found none. */
    private var backupDownload = CompletableDeferred(Unit)
    /**
     * Registered as a field initializer, which meets the AndroidX rule that result launchers be
     * registered before the activity starts. A cancelled or failed picker returns a non-OK code
     * and only closes the progress dialog.
     */
    var launchGoogleSignInClientActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val resultIntent = result.data
                // Both !! throw if the result has no intent or no sign-in result, so this depends
                // on an OK result always carrying data.
                googleSignInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(resultIntent!!)!!
                handleSignInResult(googleSignInResult)
            } else {
                dialogBase.dismiss()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        dialogBase = Dialog(this)
        dialogBase.setContentView(R.layout.progress_dialog)
        dialogBase.setCancelable(false)

        val window = dialogBase.window!!
        window.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent))
        signin = findViewById(R.id.sigin)
        guest = findViewById(R.id.asaguest)
        gmailCons = findViewById(R.id.btnGoogleSignIn)
        guestCons = findViewById(R.id.btnGuestSignIn)

        auth = Firebase.auth

        // Requests the contacts permissions whenever Firebase reports a signed-in user, for both
        // Google and anonymous sign-in, separately from the cloud steps that follow.
        authStatelistener = FirebaseAuth.AuthStateListener {
            if (auth.currentUser != null) {
                checkPermissions()
            } else {
                Log.d(TAG, "onAuthStateChanged:signed_out")
            }
        }

        googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        googleApiClient = GoogleApiClient.Builder(this)
            .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions)
            .build()

        // The "Login" preference is set true before the picker opens, so it stays true even if the
        // user then cancels.
        gmailCons.setOnClickListener {
            if (isNetworkAvailable(this)) {
                runOnUiThread {
                    dialogBase.show()
                }
                isLogin = true
                PrefUtil(this).isAgreedset("Login", isLogin)
                signin()
            } else {
                Toast.makeText(this, "No Internet", Toast.LENGTH_LONG).show()
            }
        }

        // Guests must first accept the permission dialog; anonymous sign-in only starts from its
        // Yes button.
        guestCons.setOnClickListener {
            if (isNetworkAvailable(this)) {
                showPermissionDialog()
            } else {
                Toast.makeText(this, "No Internet", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The listener is attached only between onStart and onStop, so sign-in changes while the
     * activity is stopped do not trigger a permission request.
     */
    override fun onStart() {
        super.onStart()
        auth.addAuthStateListener(authStatelistener)
    }

    override fun onStop() {
        super.onStop()
        auth.removeAuthStateListener(authStatelistener)
    }

    /**
     * Uses the GoogleApiClient built in onCreate; the answer comes back through
     * launchGoogleSignInClientActivity.
     */
    private fun signin() {
        val signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient)
        launchGoogleSignInClientActivity.launch(signInIntent)
    }


    /**
     * Saves name, mail and picture to preferences before the Firebase sign-in, so they stay stored
     * even if later steps fail.
     */
    private fun handleSignInResult(result: GoogleSignInResult) {
        runOnUiThread {
            dialogBase.show()
        }
        if (result.isSuccess) {
            googleSignInAccount = result.signInAccount!!
            // A missing token becomes the text "null" through toString.
            idToken = googleSignInAccount.idToken.toString()
            name = googleSignInAccount.getDisplayName().orEmpty()
            // Throws if the Google account has no email address.
            mail = googleSignInAccount.getEmail()!!
            imageUri = googleSignInAccount.photoUrl.toString()
            PrefUtil(this).setName("name", name)
            PrefUtil(this).setString("mail", mail)
            PrefUtil(this).setUsernameProfilePicUrl(imageUri)
            // Only the ID token is passed; the access token argument is null.
            val credential = GoogleAuthProvider.getCredential(idToken, null)
            firebaseAuthWithGoogle(credential)
        } else {
            dialogBase.dismiss()
            Log.e("MainActivity", "Login Unsuccessful. $result")
        }
    }


    /**
     * The try covers only the starting of the call; failures that the task reports go to the else
     * branch instead.
     */
    private fun firebaseAuthWithGoogle(credential: AuthCredential) {
        try {
            auth.signInWithCredential(credential).addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    val user = auth.currentUser
                    // Passing false reuses a cached token while it is still valid instead of
                    // forcing a refresh. A failed fetch passes null, and
                    // authenticationWithAwsCloud then closes the dialog and stops.
                    user!!.getIdToken(false)
                        .addOnCompleteListener { task: Task<GetTokenResult> ->
                            val token = if (task.isSuccessful) task.result.token else null
                            val uid = user.uid
                            authenticationWithAwsCloud(token, uid, false)
                        }
                } else {
                    dialogBase.dismiss()
                    Toast.makeText(this, "Authentication failed.", Toast.LENGTH_SHORT).show()
                    Log.w("authFailed", "signInWithCredential:failure", task.exception)
                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        Log.w("authFailed", "invalid token id", task.exception)
                    }
                }
            }
        } catch (ex: Exception) {
            dialogBase.dismiss()
            Log.w("authFailed", "signInWithCredential:failure")
        }
    }

    private fun gotoMain() {
        startActivity(Intent(this, MainActivity::class.java))
    }


    private fun updateUI(account: FirebaseUser?) {
        if (account != null) {
            gotoMain()
        } else {
            Toast.makeText(this, "please sign in", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Anonymous counterpart of firebaseAuthWithGoogle: the same token exchange, but with
     * guestLogin true so later steps take the guest branch.
     */
    fun getAnonymouslyLogin() {
        runOnUiThread {
            if (!this.isDestroyed || !this.isFinishing) {
                dialogBase.show()
            }
        }
        auth.signInAnonymously().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                val user = auth.currentUser
                user!!.getIdToken(false)
                    .addOnCompleteListener { task: Task<GetTokenResult> ->
                        val token = if (task.isSuccessful) task.result.token else null
                        val uid = user.uid
                        authenticationWithAwsCloud(token, uid, true)
                        PrefUtil(this).saveAppUsername("Guest")
                        // For guests the mail preference holds the Firebase uid, not an address.
                        PrefUtil(this).setString("mail", user.uid)
                        PrefUtil(this).setName("name", "Guest")

                    }
            } else {
                if (dialogBase.isShowing) {
                    dialogBase.dismiss()
                }
                Log.d("AuthSessionFire", "failure")
            }
        }
    }


    /**
     * Only a non-null token goes on to the federated sign-in. Every failure branch and the catch
     * dismiss the progress dialog and log, which leaves the user on this screen.
     */
    private fun authenticationWithAwsCloud(token: String?, uid: String, guestLogin: Boolean) {
        try {
            if (token != null) {
                // The Cognito plugin's escape hatch exposes the underlying AWSMobileClient, whose
                // federatedSignIn takes the Firebase token under a provider name built from the
                // aws_provider string.
                val awsPlugin =
                    Amplify.Auth.getPlugin("awsCognitoAuthPlugin") as AuthPlugin<*>
                val awsMobileClient: AWSMobileClient? =
                    awsPlugin.escapeHatch as AWSMobileClient?
                if (awsMobileClient != null) {
                    awsMobileClient.federatedSignIn(
                        "securetoken.google.com/" + this@LoginActivity.getString(R.string.aws_provider),
                        token,
                        object : Callback<UserStateDetails> {
                            // Stores the identity id, the guest flag and the Firebase token before
                            // getUserDetail reads them; LoginCheck decides between the guest path
                            // and the Google path from here on.
                            override fun onResult(result: UserStateDetails?) {
                                runOnUiThread {
                                    Log.i(
                                        "amplifyIssue0",
                                        "sign in success" + result?.details + " " + awsMobileClient.identityId
                                    )
                                    val identityID = awsMobileClient.identityId
                                    Log.e("identityId", "" + identityID)
                                    PrefUtil(this@LoginActivity).saveCognitoIdentityId(identityID)
                                    PrefUtil(this@LoginActivity).setBool("LoginCheck", guestLogin)
                                    PrefUtil(this@LoginActivity).setString("token", token)
                                    getUserDetail()

                                }
                            }

                            override fun onError(e: java.lang.Exception?) {
                                runOnUiThread {
                                    if (dialogBase.isShowing) {
                                        dialogBase.dismiss()
                                    }
                                    Log.e("amplifyIssue1", "cognito auth error", e)
                                }
                            }
                        })
                } else {
                    runOnUiThread {
                        if (dialogBase.isShowing) {
                            dialogBase.dismiss()
                        }
                    }
                    Log.e("amplifyIssue2", "cognito auth error")
                }
            } else {
                runOnUiThread {
                    if (dialogBase.isShowing) {
                        dialogBase.dismiss()
                    }
                }
                Log.e("amplifyIssue3", "cognito auth error")
            }
        } catch (e: java.lang.Exception) {
            runOnUiThread {
                if (dialogBase.isShowing) {
                    dialogBase.dismiss()
                }
            }
            Log.e("amplifyIssue4", "cognito auth error" + e)

        }
    }

    fun getUserDetail() {
        // A backup downloaded for an earlier account must not be imported for this one.
        File(filesDir, "BackUp_Contacts.csv").delete()
        PrefUtil(this).getString("mail")
        val loginCheck = PrefUtil(this).getBool("LoginCheck")

        if (loginCheck) {
            PrefUtil(this).isGuestUserLoginset("guestuser")
            showLoginDialog()
        } else {
            // Runs before the query so that backupDownload already points at this download when
            // readfile later awaits it.
            updateUserData()
            PrefUtil(this).isGuestUserLoginset("gmail")
            // A failed query is passed on as null, which query treats as a missing record and
            // answers with a create.
            Amplify.API.query(ModelQuery.get(Todo::class.java, PrefUtil(this).getString("mail")),
                { response -> query(response.data) },
                { error -> Log.e("MyAmplifyAppAppSync", "Query failed", error); query(null) })
        }
    }

    /**
     * Copies an existing record into preferences and updates it with the current Google name and
     * picture, or creates a record on a first sign-in; either successful mutation opens the
     * restore dialog.
     */
    fun query(mUser: Todo?) {
        // hh is the 12-hour clock with no AM/PM marker, so hour 14 is written as 02; M is
        // unpadded, so month 3 appears as 3, not 03.
        val currentDateandTime = SimpleDateFormat("dd/M/yyyy hh:mm:ss").format(Date())
        val currentDate = SimpleDateFormat("dd/M/yyyy").format(Date())

        val isGuestLogin = PrefUtil(this).getBool("LoginCheck")
        val token = PrefUtil(this).getString("token")
        val firebaseMail = PrefUtil(this).getString("mail")
        Log.e("TESTTAG", "GUEST " + isGuestLogin)
        try {
            if (mUser != null) {
                PrefUtil(this).setString("UserId", mUser.id)
                PrefUtil(this).setString("Username", mUser.username)
                PrefUtil(this).setString("Package", mUser.packageId)
                PrefUtil(this).setString("Token", mUser.token)
                PrefUtil(this).setString("CreatedAt", mUser.createdAt)
                PrefUtil(this).setString("CreatedDate", mUser.createdDate)
                PrefUtil(this).setString("UpdateDate", mUser.updatedAt)
                PrefUtil(this).setString("ModifiedAt", mUser.modifiedDate)
                PrefUtil(this).setString("Profile", mUser.profilePicture)
                PrefUtil(this).setString("Typename", mUser.typename)
            }

            if (mUser != null) {
                if (!isGuestLogin) {
                    Log.e("TESTTAG", "USER")
                    // This local token shadows the one read above, so an update keeps the record's
                    // stored token rather than the fresh Firebase token.
                    val token = PrefUtil(this).getString("Token")
                    val updatedAt = PrefUtil(this).getString("UpdateDate")
                    val createdAt = PrefUtil(this).getString("CreatedAt")
                    val createdDate = PrefUtil(this).getString("CreatedDate")
                    // Username and picture come from this activity's fields, so they reflect the
                    // current Google account, not the stored record.
                    val username = name
                    val packageId = PrefUtil(this).getString("Package")
                    val id = PrefUtil(this).getString("UserId")
                    val typeName = "user"
                    val profile = imageUri
                    todo = Todo.builder()
                        .token(token)
                        .updatedAt(updatedAt)
                        .createdAt(createdAt)
                        .createdDate(createdDate)
                        .username(username)
                        .typename(typeName)
                        .profilePicture(profile)
                        .packageId(packageId)
                        .id(id)
                        .build()
                    // Only a successful mutation leads to showLoginDialog; on error the progress
                    // dialog closes and the flow stays on this screen.
                    Amplify.API.mutate(
                        ModelMutation.update(todo),
                        { response ->
                            runOnUiThread {
                                if (dialogBase.isShowing) {
                                    dialogBase.dismiss()
                                }
                                PrefUtil(this).isGuestUserLoginset("gmail")
                                showLoginDialog()
                            }
                            Log.i("MyAmplifyAppAppSync", "Added Todo with id.")
                        },
                        { error -> runOnUiThread { dialogBase.dismiss() }; Log.e("MyAmplifyAppAppSync", "Create failed", error) }
                    )
                    // Replaces backupDownload with a new deferred and starts a second listing, so
                    // readfile waits on this later one.
                    updateUserData()

                } else {
                    Log.e("TESTTAG", "GUEST")
                    PrefUtil(this).isGuestUserLoginset("guestuser")
                    // After 3000 ms the subscription screen opens and this activity finishes; no
                    // record is written for guests.
                    Handler(Looper.getMainLooper()).postDelayed({
                        val intent = Intent(this, SubscriptionActivity::class.java)
                        intent.putExtra("fromlogin", true)
                        startActivity(intent)
                        finish()
                    }, 3000)

                }
            } else {

                if (isGuestLogin) {
                    Log.e("TESTTAG", "GUEST1")
                    PrefUtil(this).isGuestUserLoginset("guestuser")
                    Handler(Looper.getMainLooper()).postDelayed({
                        val intent = Intent(this, SubscriptionActivity::class.java)
                        intent.putExtra("fromlogin", true)
                        startActivity(intent)
                        finish()
                    }, 3000)
                } else {
                    Log.e("TESTTAG", "USER1")
                    val updatedAt = currentDateandTime
                    // A new record takes the stored mail as its id, the same key the earlier query
                    // looked up, with package "1" and both timestamps set to now.
                    val id = firebaseMail
                    val createdAt = currentDateandTime
                    val createdDate = currentDate
                    val userName = name
                    val profileUri = imageUri
                    val typename = "user"
                    val packageid = "1"

                    todo = Todo.builder()
                        .token(token)
                        .updatedAt(updatedAt)
                        .createdAt(createdAt)
                        .createdDate(createdDate)
                        .username(userName)
                        .typename(typename)
                        .profilePicture(profileUri)
                        .packageId(packageid)
                        .id(id)
                        .build()

                    // Create rather than update, because the lookup returned no record.
                    Amplify.API.mutate(
                        ModelMutation.create(todo),
                        { response ->

                            runOnUiThread {
                                if (dialogBase.isShowing) {
                                    dialogBase.dismiss()
                                }
                                PrefUtil(this).isGuestUserLoginset("gmail")
                                showLoginDialog()
                            }
                            Log.i("MyAmplifyAppAppSync", "Added Todo with id.")
                        },
                        { error -> runOnUiThread { dialogBase.dismiss() }; Log.e("MyAmplifyAppAppSync", "Create failed", error) }
                    )
                }
            }
        } catch (e: java.lang.Exception) {
            // Catches errors from reading preferences or building the record; the progress dialog
            // is not dismissed here.
            Log.e("TESTAG", "outer Error" + e.message)
            e.printStackTrace()
        }

    }


    /**
     * Lists the user's private storage under the mail prefix and, if anything is there, downloads
     * mail/BackUp_Contacts.csv into filesDir. The new deferred is stored before any callback can
     * run, and the empty-list, download-success, download-error and list-error callbacks each
     * complete it, so readfile is released in all four outcomes.
     */
    fun updateUserData() {
        val download = CompletableDeferred<Unit>().also { backupDownload = it }
        val s3Directory = PrefUtil(this).getString("mail")
        val options = StorageListOptions.builder()
            .accessLevel(StorageAccessLevel.PRIVATE)
            .build()
        Log.e("CloudListItems", "path $s3Directory")
        Log.e("CloudListItems", "option $s3Directory")
        Amplify.Storage.list(
            s3Directory,
            options,
            { results ->
                if (results.items.size == 0) {
                    // Nothing to download, so readfile can go ahead and will find no file.
                    download.complete(Unit)
                    runOnUiThread {
                    }
                    Log.i("CloudListItems", "Item: ")
                } else {
                    Log.i("CloudListItems", "Item: Else ")
                    val downloadOptions = StorageDownloadFileOptions.builder().accessLevel(StorageAccessLevel.PRIVATE).build()
                    // This fixed name is downloaded whenever the listing is non-empty, whatever
                    // names the listed items have.
                    val path = PrefUtil(this).getString("mail") + "/BackUp_Contacts.csv"
                    val fileN = "BackUp_Contacts.csv"
                    val fileName = filesDir.toString() + File.separator + fileN
                    val file = File(fileName)
                    Amplify.Storage.downloadFile(path, file, downloadOptions, { progress ->
                    }, { result ->
                        download.complete(Unit)
                        Log.e("MyAmplifyApp", "Download Success")
                        Log.e("MyAmplifyApp", result.file.path.toString())
                        Log.e("MyAmplifyApp", result.file.absolutePath.toString())
                    }, { error ->
                        download.complete(Unit)
                        Log.e("MyAmplifyApp", "Download Failure", error)
                    })
                }
            },
            { error -> download.complete(Unit); Log.e("MyAmplifyApp", "Cloud List failure", error) }
        )

    }

    /**
     * The OK button starts readfile on an IO coroutine and closes the dialog without waiting;
     * readfile handles the navigation itself.
     */
    private fun showLoginDialog() {
        val alertDialog = Dialog(this)
        alertDialog.setContentView(R.layout.login_dialog)
        val alertDialogWindow = alertDialog.window!!
        alertDialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setCancelable(true)
        if (!isDestroyed) {
            alertDialog.show()
        }
        val ok = alertDialog.findViewById<TextView>(R.id.start)
        ok.setOnClickListener {
            CoroutineScope(Dispatchers.IO).async {
                readfile()
            }
            alertDialog.dismiss()

        }

    }

    /**
     * Requests both contact permissions together when either is missing; the answer does not gate
     * the login flow.
     */
    fun checkPermissions() {
        val contactWritePermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_CONTACTS
        )
        val contactReadPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_CONTACTS
        )
        if (contactWritePermission != PackageManager.PERMISSION_GRANTED || contactReadPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.WRITE_CONTACTS,
                    Manifest.permission.READ_CONTACTS
                ),
                CONTACTS_PERMISSION_CODE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.size > 0) {
            val writepermission = grantResults[0]
        }
    }

    /**
     * Treats a null active network as offline; the !! expects the connectivity service to exist.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return ((connectivityManager!!.activeNetworkInfo != null) && connectivityManager.activeNetworkInfo!!.isConnected)
    }

    /**
     * Waits for the latest download, then imports the CSV into Room; with no file it sets IS_SYNC
     * false instead. Both paths end on SubscriptionActivity after a 3000 ms progress display.
     */
    suspend fun readfile() {
        // The field starts out already completed, so guests and runs without updateUserData do not
        // block here.
        backupDownload.await()
        val fileN = "BackUp_Contacts.csv"
        val fileName = filesDir.toString() + File.separator + fileN
        // Create a File object with the full file path
        val file = File(fileName)
        val lines = ArrayList<String>()
        // getUserDetail deleted any earlier copy, so a file found here comes from this login's
        // download.
        if (!file.exists()) {
            runOnUiThread {
                dialogBase.show()
            }
            Handler(Looper.getMainLooper()).postDelayed({
                dialogBase.dismiss()
                PrefUtil(this).setBool("IS_SYNC", false)
                val intent = Intent(this, SubscriptionActivity::class.java)
                intent.putExtra("fromlogin", true)
                startActivity(intent)
                finish()
            }, 3000)
            return

        } else {

            // Open the file for reading
            val fileReader = FileReader(file)
            // Lines are read only to log their count; the parser below opens the file again.
            val bufferedReader = BufferedReader(fileReader)

            // Read the file line by line
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                lines.add(line!!)
            }

            Log.d("TESTTAG", "Words->1: " + lines.size)

            // Close the buffered reader
            bufferedReader.close()
        }


        val deferredResultCSV = CoroutineScope(Dispatchers.IO).async {
            // Each cell of each row is parsed on its own: quotes are trimmed, then the text is
            // split on #. For example, the cell Ann#555#12 gives name Ann, number 555 and rawId
            // 12. A cell with fewer than three parts, or with a non-numeric third part, throws and
            // the inner catch skips it.
            fun parseCsv(filePath: File) {
                val reader = BufferedReader(FileReader(filePath))
                val csvReader = CSVReaderBuilder(reader).build()

                try {
                    csvReader.readAll().forEach { row ->
                        row.forEach { cell ->
                            val cellValues = cell.trim('"').split("#")

                            val contact1 = Contacts()
                            try {

                                contact1.contactName = cellValues[0].trim().replace("\"", "")
                                contact1.contactNumber = cellValues[1].trim()
                                contact1.rawId = cellValues[2].trim().replace("\"", "").toLong()

                                // Add the parsed object to the list
                                listOfRetrieveContact.add(contact1)
                                Log.d("TESTTAG", "name: " + contact1.contactName)
                                Log.d("TESTTAG", "number: " + contact1.contactNumber)

                            } catch (e: Exception) {
                                Log.d("TESTTAG", "Exception " + e.message)
                            }

                        }
                        Log.d("TESTTAG", "Size->1: " + listOfRetrieveContact.size)

                    }

                } catch (e: Exception) {
                    // Handle any exceptions that may occur during CSV parsing
                    Log.d("TESTTAG", "Exception reading CSV: " + e.message)
                } finally {
                    reader.close()
                }
            }
            parseCsv(file)
        }
        // Awaited so that the Room insert below sees the complete list.
        deferredResultCSV.await()
        Log.d("TESTTAG", "Size:Com " + listOfRetrieveContact.size)
        val deferredResultCSV2 = CoroutineScope(Dispatchers.IO).async {
            // The whole list goes to the DAO in one call, and IS_SYNC is set true only after that
            // insert returns.
            DatabaseClient.getInstance(this@LoginActivity).appRoomDb.contactDao()
                .insertAllContacts(listOfRetrieveContact)
            PrefUtil(this@LoginActivity).setBool("IS_SYNC", true)
            Log.d("TESTTAG", "Size:Complete " + listOfRetrieveContact.size)
        }
        deferredResultCSV2.await()
        runOnUiThread {
            dialogBase.show()
        }
        // Posted to the main looper, so the dialog and the navigation run on the UI thread after
        // the delay.
        Handler(Looper.getMainLooper()).postDelayed({
            dialogBase.dismiss()
            val intent = Intent(this, SubscriptionActivity::class.java)
            intent.putExtra("fromlogin", true)
            startActivity(intent)
            finish()
        }, 3000)


    }

    /**
     * Consent gate for guests: the checkbox must be ticked before both agreement flags are stored
     * and anonymous sign-in starts.
     */
    private fun showPermissionDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.permission_alert)
        val dialogWindow = dialog.window!!
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        val btnYes = dialog.findViewById<TextView>(R.id.btnYes)
        val checked = dialog.findViewById<CheckBox>(R.id.checkBox)
        btnYes.setOnClickListener {
            if (checked.isChecked) {
                run {
                    isAgreed = true
                    PrefUtil(this).isAgreedset("GuestLogin", true)
                    PrefUtil(this).isAgreedset("Login", true)
                    getAnonymouslyLogin()
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
            } else {
                Toast.makeText(this, "Please read the instructions first.", Toast.LENGTH_LONG)
                    .show()
            }
        }
        dialog.show()
    }
}
