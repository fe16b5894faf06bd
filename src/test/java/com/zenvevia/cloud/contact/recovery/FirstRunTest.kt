/*
 * Drives a new user's first run of MainActivity under Robolectric: the language screen, the
 * onboarding pager, the premium screen and the separate language-change activity. The private
 * helpers build on each other. toLanguage starts the activity and waits for the language
 * destination, toOnBoarding continues from there, and toPremium pages through onboarding, so each
 * test starts at the screen it needs. Every wait goes through Host.runUntil, which advances the
 * main looper in 100 ms steps until the condition holds or fails the test. The ad flags reset
 * before each test live on AdsManager itself and would otherwise carry over between tests.
 */
package com.zenvevia.cloud.contact.recovery

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.caltara.app.language.ChangeLanguageActivity
import com.caltara.app.language.SharedPreferencesUtils
import com.caltara.google_ads_implementation.AdsManager
import com.example.firebaseauthentication.Activities.MainActivity
import com.example.firebaseauthentication.Utils.PrefUtil
import com.hypersoft.billing.BillingManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class FirstRunTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PrefUtil(app)

    @Before
    fun resetStatics() {
        AdsManager.adConfigData = null
        AdsManager.languageInterShowsOnce = false
        AdsManager.onBoardingInterShowsOnce = false
        AdsManager.onBoardingNativeShowsOnce = false
    }

    /** Online, as a user starts: the entrance waits out the failed app-open ad. */
    private fun toLanguage(): ActivityController<MainActivity> {
        Host.phoneWithContacts("Alice" to "555 0101")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // runUntil turns 15 seconds into 150 steps of 100 ms of main-looper time, checking the
        // destination after each step.
        Host.runUntil(seconds = 15) { Host.destination(controller.get()) == R.id.fragmentLanguage }
        return controller
    }

    private fun MainActivity.tap(id: Int) = findViewById<View>(id).performClick()

    private fun toOnBoarding(): MainActivity {
        val activity = toLanguage().get()
        activity.tap(R.id.language)
        Host.runUntil(seconds = 2) { Host.destination(activity) == R.id.fragmentOnBoarding }
        // Reaching the destination is not enough: the test waits until the button is actually
        // shown before anything taps it.
        Host.runUntil(seconds = 2) { activity.findViewById<View>(R.id.btn_got_it).isShown }
        return activity
    }

    private fun toPremium(): MainActivity {
        val activity = toOnBoarding()
        // Three taps move the four-page pager to its last page and the fourth leaves onboarding,
        // as onBoardingPagesThenPremium checks step by step.
        repeat(4) { activity.tap(R.id.btn_got_it) }
        Host.runUntil(seconds = 2) { Host.destination(activity) == R.id.fragmentPremium }
        return activity
    }

    @Test
    fun languageChoiceRecreatesInThatLocale() {
        val controller = toLanguage()
        val first = controller.get()
        first.tap(R.id.germanLangLayout)
        // Choosing a language recreates the activity, so the controller then holds a new instance;
        // this waits until it differs from the first one.
        Host.runUntil(seconds = 2) { controller.get() !== first }
        val activity = controller.get()
        // A further second of looper time with the same instance shows the recreation happens once
        // and does not repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertSame(activity, controller.get())

        assertEquals("de", SharedPreferencesUtils.getLanguageCode(app))
        // German is stored as code de at list position 1, and the recreated screen's title and
        // radio buttons follow that choice.
        assertEquals(1, SharedPreferencesUtils.getLanguagePosition(app))
        assertEquals(R.id.fragmentLanguage, Host.destination(activity))
        assertEquals("Sprache auswählen", activity.findViewById<TextView>(R.id.languagetxt).text)
        assertTrue(activity.findViewById<RadioButton>(R.id.germanRadioButton).isChecked)
        assertFalse(activity.findViewById<RadioButton>(R.id.englishRadioButton).isChecked)
    }

    @Test
    fun onBoardingPagesThenPremium() {
        val activity = toOnBoarding()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        val button = activity.findViewById<Button>(R.id.btn_got_it)
        // The adapter's four pages match the four dot views in layoutDots.
        assertEquals(4, pager.adapter!!.count)
        assertEquals(4, activity.findViewById<LinearLayout>(R.id.layoutDots).childCount)
        // is_first_time stays true on each of the three page turns; only leaving the last page
        // clears it.
        repeat(3) {
            assertTrue(prefs.getBool("is_first_time", true))
            button.performClick()
        }
        // After three taps the current item is index 3, the last page, where the button reads Get
        // Started.
        assertEquals(3, pager.currentItem)
        assertEquals("Get Started", button.text)

        button.performClick()
        Host.runUntil(seconds = 2) { Host.destination(activity) == R.id.fragmentPremium }
        assertFalse(prefs.getBool("is_first_time", true))
        // Reached from onboarding, the premium screen hides its back button as INVISIBLE and
        // offers skip instead.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.btnBack).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.skip).visibility)
    }

    @Test
    fun returningUserKeepsTheStoredChoiceAndContinuesToHome() {
        // Stores a returning user's state before start: not first time, Turkish code at position
        // 3.
        prefs.setBool("is_first_time", false)
        SharedPreferencesUtils.setLanguageCode(app, "tr")
        SharedPreferencesUtils.setLanguagePosition(app, 3)
        val activity = toLanguage().get()
        // The stored choice is checked rather than a default, and the continue label is already in
        // that language.
        assertTrue(activity.findViewById<RadioButton>(R.id.TurkishRadioButton).isChecked)
        assertEquals("Devam", activity.findViewById<TextView>(R.id.language).text)

        activity.tap(R.id.language)
        // With is_first_time false, continue skips onboarding and lands on home.
        Host.runUntil(seconds = 2) { Host.destination(activity) == R.id.fragmentHome }
        assertEquals("Toplam", activity.findViewById<TextView>(R.id.totalContactsText).text)
    }

    @Test
    fun unpaidPurchaseLeavesNotPremiumThenSkipGoesHome() {
        val activity = toPremium()
        val prices = listOf(R.id.monthlyPrice, R.id.quarterPrice, R.id.yearlyPrice)
        // Waits until billing has filled all three price fields; $0 is no Kotlin template, so the
        // compared text is literally $0.00.
        Host.runUntil(seconds = 2) { prices.all { activity.findViewById<TextView>(it).text == "$0.00" } }
        activity.tap(R.id.startSubscription)
        assertEquals("No subscription plan selected", ShadowToast.getTextOfLatestToast())

        activity.tap(R.id.OneMonth)
        activity.tap(R.id.startSubscription)
        // With answerPaidForTests left false, which AppTest restores after each test, the purchase
        // fails and is_premium stays false.
        Host.runUntil(seconds = 2) { ShadowToast.getTextOfLatestToast() == "Subscription Failed" }
        assertFalse(prefs.getBool("is_premium", false))

        activity.tap(R.id.skip)
        Host.runUntil(seconds = 2) { Host.destination(activity) == R.id.fragmentHome }
    }

    @Test
    fun paidAnswerSetsPremium() {
        // Set before the premium screen opens so the billing answer for this test is paid.
        BillingManager.answerPaidForTests = true
        val activity = toPremium()
        activity.tap(R.id.twelveMonth)
        activity.tap(R.id.startSubscription)
        Host.runUntil(seconds = 2) { prefs.getBool("is_premium", false) }
        // The twelve-month tile maps to the one_year flag alongside is_premium.
        assertTrue(prefs.getBool("one_year", false))
    }

    @Test
    fun changeLanguageActivityRecreatesAndBackOpensMain() {
        // Called without contacts only to register the provider and grant the permissions the app
        // checks.
        Host.phoneWithContacts()
        val controller = Robolectric.buildActivity(ChangeLanguageActivity::class.java).setup()
        val first = controller.get()
        first.findViewById<View>(R.id.radio_french).performClick()
        Host.runUntil(seconds = 2) { controller.get() !== first }
        val activity = controller.get()

        assertEquals("fr", SharedPreferencesUtils.getLanguageCode(app))
        assertTrue(activity.findViewById<RadioButton>(R.id.radio_french).isChecked)
        // The recreated activity's resources resolve in French, not only the stored code.
        assertEquals("Changer de langue", activity.getString(R.string.change_language))

        // Back from this activity starts MainActivity rather than only closing it.
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertEquals(
            MainActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className
        )
    }
}
