/*
 * Shows the permission explanation screen whose text ends in a tappable privacy-policy link, and
 * opens the login screen once contact permissions are held. Tapping agree saves the agreement
 * through PrefUtil and then either goes straight to LoginActivity or asks for permissions. From
 * API 33 (Tiramisu) upward, POST_NOTIFICATIONS is also required. When Android reports that a
 * rationale should be shown, the app-settings page opens instead of the request dialog.
 * onRequestPermissionsResult opens login only if every result is granted. The back button is
 * disabled on this screen.
 */
package com.zenvevia.cloud.contact.recovery.Activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zenvevia.cloud.contact.recovery.R
import com.example.firebaseauthentication.Utils.PrefUtil

class PermissionPolicy : AppCompatActivity() {
    lateinit var agree: TextView
    var isAgreed = false
    lateinit var permissionText: TextView
    private val EXTERNAL_STORAGE_PERMISSION_CODE = 100
    var allPermissionsList: Array<String> = arrayOf(
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.WRITE_CONTACTS
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_policy)

        agree = findViewById(R.id.agree)
        permissionText = findViewById(R.id.permisiionContent)
        agree.setOnClickListener {
            isAgreed = true
            // The agreement is saved before permissions are checked, so it stays saved even if the
            // user later denies them.
            PrefUtil(this).isAgreedset("Agreed", isAgreed)
            if (checkPermission()) {
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
                requestPermission()
            }
        }
        // The string must be at least 14 characters long, or the span start is negative and
        // setSpan throws; for a 120-character text the link covers characters 106 to 119.
        val spannable = SpannableString(getString(R.string.permission_content))
        // The last 14 characters of the text act as a link to the privacy policy
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                privacy()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Colors only the link portion; the rest of the text keeps the view's color.
                ds.color = ContextCompat.getColor(this@PermissionPolicy, R.color.text_blue)
            }
        }, spannable.length - 14, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        permissionText.text = spannable
        // A ClickableSpan receives taps only when the TextView has a link movement method.
        permissionText.movementMethod = LinkMovementMethod.getInstance()
        // Justification is available from API 26 (O) onward, so older devices keep the default
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            permissionText.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
        }
    }

    /**
     * Any failure to open the page, such as no browser, is ignored silently.
     */
    private fun privacy() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-vendor.example/Privacy")))
        } catch (_: Exception) {
        }
    }


    private fun checkPermission(): Boolean {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so it is part of the check
        // only on those versions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationResult = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            val readResult = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
            val writeResult = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS)
            notificationResult == PackageManager.PERMISSION_GRANTED &&
                    readResult == PackageManager.PERMISSION_GRANTED &&
                    writeResult == PackageManager.PERMISSION_GRANTED
        } else {
            val readResult = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
            val writeResult = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS)
            readResult == PackageManager.PERMISSION_GRANTED &&
                    writeResult == PackageManager.PERMISSION_GRANTED
        }
    }


    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // A rationale flag for any of the permissions sends the user to settings; otherwise
            // all permissions are requested with code 1001. The flag is also false after a
            // permanent denial, so that case requests again and gets an immediate denial.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.WRITE_CONTACTS)
                || ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.READ_CONTACTS)
                || ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.POST_NOTIFICATIONS)
            ) {
                openSettings()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.READ_CONTACTS,Manifest.permission.POST_NOTIFICATIONS),
                    1001
                )
            }
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.WRITE_CONTACTS)
                || ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.READ_CONTACTS)
            ) {
                openSettings()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_CONTACTS,Manifest.permission.READ_CONTACTS),
                    1001
                )
            }
        }
    }


    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A "package:" URI with this app's name opens its own app-details settings page.
        val uri: Uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Login opens only when every requested permission was granted; requestCode is not checked.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            Toast.makeText(this, "Allow Permission First", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Left empty, so pressing back does nothing on this screen.
     */
    override fun onBackPressed() {
    }
}
