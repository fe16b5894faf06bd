/*
 * Hosts a navigation graph in a fragment container, applies the saved language to the activity
 * context, and adjusts screen padding for each destination: the entrance destination gets neither
 * top nor bottom padding, and every other destination gets both.
 */
package com.example.firebaseauthentication.Activities

import android.content.Context

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.caltara.app.language.LocaleHelper
import com.caltara.utilities.base.activities.BaseActivity
import com.zenvevia.cloud.contact.recovery.R
import com.zenvevia.cloud.contact.recovery.databinding.ActivityMain2Binding

class MainActivity : BaseActivity<ActivityMain2Binding>(ActivityMain2Binding::inflate) {
    /**
     * Lazy, so the NavHostFragment lookup runs on first use, when onCreated registers the
     * listener; the cast throws if the container holds any other fragment type.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(
            binding.fcvContainerMain.id
        ) as NavHostFragment)
            .navController
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase))
    }
    override fun onCreated() {
        navController.addOnDestinationChangedListener(destinationChangedListener())
    }

    private fun destinationChangedListener() =
        NavController.OnDestinationChangedListener { controller, destination, arguments ->

            if (destination.id == R.id.fragmentEntrance) {
                setIncludeTopPadding(false)
                setIncludeBottomPadding(false)
            } else {
                setIncludeTopPadding(true)
                setIncludeBottomPadding(true)
            }
        }


}
