/*
 * Shows and edits a locally stored profile (name, phone number, email, gender and picture) kept in
 * PrefUtil. onCreate binds the views through init, fills the fields according to the stored login
 * type, and wires the gender spinner and the save and back buttons. It then loads the saved
 * picture with Glide when a network is connected. Picking an image takes one of two paths: the
 * photo picker launcher on Android 13 and later, or an ACTION_PICK intent whose result reaches
 * onActivityResult and sets uri, which the save handler persists.
 */
package com.zenvevia.cloud.contact.recovery.Activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.zenvevia.cloud.contact.recovery.R
import com.bumptech.glide.Glide
import com.example.firebaseauthentication.Activities.MainActivity
import com.example.firebaseauthentication.Utils.PrefUtil
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ProfileActivity : AppCompatActivity() {

    lateinit var mail: TextInputEditText
    lateinit var name: TextInputEditText
    lateinit var number: TextInputEditText
    lateinit var addImage: CardView
    lateinit var profile: ImageView
    lateinit var save: TextView
    lateinit var back: ImageView
    /**
     * Holds the picture URL read from PrefUtil in onCreate, which is passed to setGmailProfilePic.
     */
    var imageToUploadUri: String = ""

    private lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>
    /**
     * Stays empty until onActivityResult sets it, and save writes a picture URL only when it is
     * non-empty.
     */
    var uri: String = ""
    /**
     * The spinner position indexes this array, so position 1 stores "Female" under "gender" and 1
     * under "selected_gender".
     */
    var gender: Array<String> = arrayOf("Male", "Female")
    var loginType: String = ""
    var savedGender: String = ""
    private lateinit var mailTitle: TextInputLayout
    private lateinit var pickImage: ConstraintLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)

        init()
        val spinner: Spinner = findViewById(R.id.coursesspinner)
        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, gender)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Each selection writes both the label and its index, and onCreate later reads the
                // index back to restore the spinner.
                PrefUtil(this@ProfileActivity).setName("gender", gender[position])
                PrefUtil(this@ProfileActivity).setInt("selected_gender", position)

            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }


        loginType = PrefUtil(this).isGuestUserLoginget()
        // A "guestuser" login hides the email field, its layout and the image picker, so guests
        // can only edit their name and number.
        if (loginType == "guestuser") {
            mail.visibility = View.GONE
            mailTitle.visibility = View.GONE
            pickImage.visibility = View.GONE
            name.setText(PrefUtil(this).getName("name"))

            number.setText(
                PrefUtil(this)
                    .getNumber("number")
            )

        } else {
            name.setText(PrefUtil(this).getName("name"))
            mail.setText(PrefUtil(this).getString("mail"))
            number.setText(
                PrefUtil(this).getNumber("number")
            )
        }

        // The toast appears before the writes. The spinner position is stored again under
        // "spinnerValue", a separate key from "selected_gender", and the handler then opens
        // MainActivity.
        save.setOnClickListener {
            Toast.makeText(this, "Profile Updated", Toast.LENGTH_LONG).show()
            PrefUtil(this).setName("name", name.text.toString())
            PrefUtil(this).setNumber("number", number.text.toString())

            // Only the ACTION_PICK path sets uri; the photo picker callback below only displays
            // the image.
            if (uri != "") {
                PrefUtil(this).setUsernameProfilePicUrl(uri)
            }
            PrefUtil(this).setInt("spinnerValue", spinner.selectedItemPosition)
            startActivity(Intent(this, MainActivity::class.java))
        }
        back.setOnClickListener {
            onBackPressed()
        }

        imageToUploadUri = PrefUtil(this).getUsernameProfilePicUrl()
        setGmailProfilePic(imageToUploadUri)
        val savedGenderIndex = PrefUtil(this).getInt("selected_gender", 0)
        // Falls back to index 0, "Male", when no gender has been saved.
        spinner.setSelection(savedGenderIndex)


        pickImage.setOnClickListener {
            // On Android 13 and later, checkPermission always returns true, so the picker opens
            // without a storage prompt.
            if (checkPermission()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Launch the photo picker for images and videos.
                    pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
                } else {
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    // Uses request code 3, although onActivityResult checks only the result code.
                    startActivityForResult(intent, 3)
                }

            } else {
                requestPermission()
            }
        }
        // Registered after the click listener is set, which works because the listener reads
        // pickMedia only when tapped, after onCreate has finished.
        pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                Log.d("PhotoPicker", "Selected URI: $uri")
                // Keeps read access to the picked URI beyond this activity's lifetime.
                this.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

                Glide.with(this)
                    .load(uri)
                    .placeholder(R.drawable.ic_profile)
                    .into(profile)

            } else {
                Log.d("PhotoPicker", "No media selected")
            }
        }
    }

    fun init() {
        mail = findViewById(R.id.contactEmail)
        name = findViewById(R.id.name)
        number = findViewById(R.id.number)
        profile = findViewById(R.id.profile_img)
        save = findViewById(R.id.save)
        back = findViewById(R.id.back_arrow)
        mailTitle = findViewById(R.id.contactEmailLayout)
        pickImage = findViewById(R.id.pickImage)
    }

    /**
     * Glide shows ic_guest while loading and center-crops the result. When offline, only a toast
     * appears and the current image is left unchanged.
     */
    fun setGmailProfilePic(url: String) {
        if  (isNetworkAvailable(this)) {
            Glide.with(this)
                .load(url)
                .placeholder(R.drawable.ic_guest)
                .centerCrop()
                .into(profile)
        } else {
            Toast.makeText(
                this,
                "Failed to load profile image, please check your internet.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected. The !! throws
     * if the connectivity service is null.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (cm!!.activeNetworkInfo != null) {
            if (cm.activeNetworkInfo!!.isConnected) {
                return true
            }
        }
        return false
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any RESULT_OK result sets uri from its data and displays it immediately.
        if (resultCode == Activity.RESULT_OK) {
            uri = data?.data.toString()
            profile.setImageURI(Uri.parse(uri))
        }
    }

    /**
     * Below Android 13, reading the gallery needs READ_EXTERNAL_STORAGE to have been granted.
     */
    private fun checkPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }


    /**
     * Does nothing on Android 13 and later. Below that, if the system says a rationale should be
     * shown, it opens the app's settings; otherwise it asks for the permission with request code
     * 1001.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                openSettings()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    1001
                )
            }
        }
    }

    /**
     * Opens the system details screen for this app's package, where the user can grant the
     * permission manually.
     */
    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }
}
