/*
 * Launch tests under Robolectric: each seeds the phone with Host.phoneWithContacts, starts the
 * main activity and checks which navigation destination shows, first the entrance and then the
 * language screen. How soon the entrance moves on depends on connectivity and ad consent. So tests
 * cut the network through the ConnectivityManager shadow, or put a fake ConsentInformation into
 * GoogleMobileAdsConsentManager by reflection.
 */
package com.zenvevia.cloud.contact.recovery

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import com.abbas.fakecall.activities.google_ads_implementation.GoogleMobileAdsConsentManager
import com.example.firebaseauthentication.mApp
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class StartTest : AppTest() {
    @Test
    fun startsOnTheEntranceWithoutPadding() {
        Host.phoneWithContacts("Alice" to "555 0101")
        val activity = Host.startMain()

        assertTrue(activity.application is mApp)
        assertTrue(GlobalContext.getOrNull() != null)
        assertEquals(R.id.fragmentEntrance, Host.destination(activity))
        // The parent of the fragment container is the view whose padding is read, and both its top
        // and bottom padding must stay 0.
        val root = activity.findViewById<View>(R.id.fcvContainerMain).parent as View
        assertEquals(0, root.paddingTop)
        assertEquals(0, root.paddingBottom)
    }

    @Test
    fun offlineEntranceMovesOnAtOnce() {
        Host.phoneWithContacts()
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info set, getActiveNetworkInfo returns null, so the launch sees
        // no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = Host.startMain()

        Host.runUntil(seconds = 1) { Host.destination(activity) == R.id.fragmentLanguage }
    }

    @Test
    fun onlineEntranceWaitsOutTheFailedAppOpenAd() {
        Host.phoneWithContacts()
        val activity = Host.startMain()

        // Ten seconds of main-looper time pass with the entrance still showing, and the language
        // screen must follow within five more, so the move falls between 10 and 15 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(R.id.fragmentEntrance, Host.destination(activity))
        Host.runUntil(seconds = 5) { Host.destination(activity) == R.id.fragmentLanguage }
    }

    @Test
    fun entranceMovesOnWhenAdsMayNotBeRequested() {
        Host.phoneWithContacts()
        consent(object : ConsentInformation { override fun canRequestAds() = false })
        val activity = Host.startMain()

        Host.runUntil(seconds = 1) { Host.destination(activity) == R.id.fragmentLanguage }
    }

    @Test
    fun entranceWithAConsentFormMovesOnAfterTheWait() {
        Host.phoneWithContacts()
        // Only form availability is faked here, and the move may take up to 13 seconds.
        consent(object : ConsentInformation { override fun isConsentFormAvailable() = true })
        val activity = Host.startMain()

        Host.runUntil(seconds = 13) { Host.destination(activity) == R.id.fragmentLanguage }
    }

    /**
     * Puts the SDK's own ConsentInformation back after every test, so a fake does not stay in the
     * manager.
     */
    @After
    fun defaultConsent() = consent(UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()))

    /**
     * Sets the manager's private consentInformation field by reflection, so the name must match
     * that field or getDeclaredField throws NoSuchFieldException.
     */
    private fun consent(information: ConsentInformation) =
        GoogleMobileAdsConsentManager::class.java.getDeclaredField("consentInformation")
            .apply { isAccessible = true }
            .set(GoogleMobileAdsConsentManager.getInstance(RuntimeEnvironment.getApplication()), information)
}
