/*
 * Runs the splash screen: it fetches remote ad settings, gathers ad consent, loads an app-open ad
 * and then opens the language screen. onViewCreated starts the remote config fetch and the consent
 * flow, and the consent state picks one of two init paths. An AtomicBoolean lets only the first of
 * those paths run. That path loads the app-open ad and starts a timeout, and the flags isAdLoaded,
 * isAdFailed, isTimeUP and isAlreadyShown decide whether the timer or the ad's show callbacks call
 * navigateWhenStarted. Navigation waits until the view lifecycle is STARTED and is skipped once
 * the view is gone.
 */
package com.caltara.app.entrance

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.abbas.fakecall.activities.google_ads_implementation.GoogleMobileAdsConsentManager
import com.abbas.fakecall.activities.google_ads_implementation.RemoteAdConfigUtil
import com.caltara.google_ads_implementation.AddId
import com.caltara.google_ads_implementation.AdsManager
import com.caltara.utilities.base.fragments.BaseFragment
import com.caltara.utilities.extensions.navigateTo
import com.zenvevia.cloud.contact.recovery.R
import com.zenvevia.cloud.contact.recovery.databinding.FragmentEntranceBinding
import com.example.firebaseauthentication.Utils.PrefUtil
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicBoolean

class FragmentEntrance :
    BaseFragment<FragmentEntranceBinding>(FragmentEntranceBinding::inflate) {

    /**
     * Supplies cmpTimerLiveData and the timer that the observers start.
     */
    private val viewModel: ViewModelEntrance by viewModels()
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var appUpdateManager: AppUpdateManager? = null

    /**
     * Set by the timer when it navigates before any ad has loaded, so that a late-loading ad is
     * not shown after navigation.
     */
    private var isTimeUP: Boolean = false
    /**
     * Assigned in the load callback; showSplashOpenAd reads it and shows nothing while it is null.
     */
    var openAd: AppOpenAd? = null
    /**
     * Set on load failure; the timer then navigates at once when it fires, without setting
     * isTimeUP.
     */
    private var isAdFailed: Boolean = false
    private var isAdLoaded: Boolean = false
    /**
     * Makes showSplashOpenAd run its body at most once per fragment instance.
     */
    private var isAlreadyShown: Boolean = false
    private var isWaitingForAd: Boolean = false
    private var fullScreenContentCallback: FullScreenContentCallback? = null
    /**
     * Shared by initAdsWithConsentForm and initAdsWithoutConsentForm, so whichever runs first does
     * the ad setup and the other returns at once.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    /**
     * Assigned only when context is non-null in onViewCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

    // Simple preloaded native ad for Language Screen
    companion object {
        /**
         * Kept in the companion so it outlives this fragment instance; preloadNativeLanguage
         * replaces it with each newly loaded ad.
         */
        var preloadedNativeAdLanguage: NativeAd? = null
    }

    override fun onViewCreated() {
        // Initialize observers
        initObservers()

        // Fire remote config fetch (async)
        fetchRemoteConfig()
        AdsManager.setLanguageInterShowsOnce(false)

        // keep using current context in the callback, but we always re-check before using
        context?.let { ctx ->
            googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(ctx)

            // When offline, consent and ads are skipped and the screen navigates straight away,
            // but the canRequestAds check below still runs.
            if (isNetworkAvailable(ctx)) {
                // guard: need activity & be attached
                val act = activity
                // This early return also skips the canRequestAds block and the Firebase and
                // AppUpdateManager setup at the end of the method, so those two are created here
                // instead.
                if (act == null || !isAdded) {
                    Log.w("TESTTAG", "Fragment not attached — skipping consent gathering")
                    firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                    appUpdateManager = AppUpdateManagerFactory.create(requireContext())
                    return
                }

                // Now safely start consent flow with act
                googleMobileAdsConsentManager.gatherConsent(act) { consentError ->
                    // ALWAYS re-check state before touching UI or context-dependent code
                    if (!isAdded || activity == null || view == null) {
                        Log.w("TESTTAG", "Fragment not in valid state during consent callback — skipping")
                        return@gatherConsent
                    }

                    // Safe to access context/view now
                    consentError?.let {
                        Log.w("TESTTAG", "222 222 ${it.errorCode}: ${it.message}")
                    }

                    Log.e("TESTTAG", "isAvailable ${googleMobileAdsConsentManager.isConsentAvailable}")

                    // When ads cannot be requested, no ad is loaded and navigation comes at once.
                    if (googleMobileAdsConsentManager.canRequestAds) {
                        // With a consent form, the app-open ad is loaded only if the "allowed"
                        // preference is set; without one, it is always requested unless the user
                        // is premium.
                        if (googleMobileAdsConsentManager.isConsentAvailable) {
                            Log.e("TESTTAG", "ifffff")
                            initAdsWithConsentForm()
                        } else {
                            Log.e("TESTTAG", "elseeee")
                            initAdsWithoutConsentForm()
                        }
                    } else {
                        navigateWhenStarted()
                    }

                    // Privacy options menu invalidation (only if attached)
                    if (googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
                        activity?.let { a ->
                            ActivityCompat.invalidateOptionsMenu(a)
                        }
                    }
                }

            } else {
                Log.e("TESTTAG", "HERE2")
                if (isAdded && view != null) {
                    navigateWhenStarted()
                }
            }

            // Runs straight after gatherConsent is called, without waiting for its callback, using
            // the consent state already known. If ads can be requested, setup starts here, and the
            // init call made later in the callback returns at once because the AtomicBoolean is
            // already set.
            if (googleMobileAdsConsentManager.canRequestAds) {
                if (googleMobileAdsConsentManager.isConsentAvailable) {
                    Log.e("TESTTAG", "ifffff1")
                    initAdsWithConsentForm()
                } else {
                    Log.e("TESTTAG", "elseeee1")
                    initAdsWithoutConsentForm()
                }
            }
        }

        // Initialize Firebase and AppUpdateManager
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        appUpdateManager = AppUpdateManagerFactory.create(requireContext())
    }

    /**
     * Each value emitted by cmpTimerLiveData restarts the view model's ad timer; this fragment's
     * own navigation timeout is separate and lives in waitForAd.
     */
    private fun initObservers() {
        viewModel.cmpTimerLiveData.observe(viewLifecycleOwner) {
            viewModel.startAdTimer()
        }
        viewModel.remoteConfigResponseLiveData.observe(viewLifecycleOwner) {

        }
        viewModel.navigateLiveData.observe(viewLifecycleOwner) {

        }


    }


    /**
     * Both branches use the same navigation action. The only difference is the "fromSplash"
     * argument, which is added once is_first_time is false. For example, on a first launch the
     * preference is missing, so it defaults to true and no bundle is passed.
     */
    private fun navigateScreen() {
        isWaitingForAd = false
        if (!isAdded) return  // Fragment not attached (safety)
        try {
            binding?.progressBar?.visibility = View.GONE
        } catch (_: Exception) {
            // Binding might already be null, ignore
        }

        try {
            // Returning here leaves the progress bar hidden but navigates nowhere.
            val ctx = context ?: return // No context, can't determine first time
            val prefUtil = PrefUtil(ctx)
            val isFirstTime = prefUtil.getBool("is_first_time", true)

            if (isFirstTime) {
                navigateTo(
                    R.id.fragmentEntrance,
                    R.id.action_fragmentEntrance_to_fragmentLanguage
                )
            } else {
                val bundle = Bundle().apply { putBoolean("fromSplash", true) }
                navigateTo(
                    R.id.fragmentEntrance,
                    R.id.action_fragmentEntrance_to_fragmentLanguage,
                    bundle
                )
            }
        } catch (e: IllegalStateException) {
            // navigateTo can throw IllegalStateException if the fragment detaches between the
            // isAdded check and the call; the error is logged instead of crashing.
            Log.e("TESTTAG", "Fragment not attached to context during navigation", e)
        }
    }

    private fun proceedToNextActivity() {
        if (!isAdded) return // Fragment not attached
        try {
            binding.mbNavigateEntrance.setOnClickListener {

            }
        } catch (_: Exception) {
            // binding may be null
        }
    }


    /**
     * On success, the "Release" JSON is parsed into AdConfigData and stored in
     * AdsManager.adConfigData. If parsing fails, the error is only logged and adConfigData keeps
     * whatever value it had before. A failed fetch changes nothing.
     */
    private fun fetchRemoteConfig() {
        val remoteConfig = RemoteAdConfigUtil.getInstance()
        // The answer may come after this fragment has detached, so the application context is used.
        val appContext = requireContext().applicationContext
        // If getInstance returns null, no fetch happens and no native ad is preloaded.
        remoteConfig?.let {
            it.fetchAndActivate()?.addOnCompleteListener { task: Task<Boolean> ->
                if (task.isSuccessful) {
                    val jsonString = remoteConfig.getString("Release")
                    Log.d("TESTTAG", "Fetched JSON: $jsonString")

                    if (jsonString.isNotEmpty()) {
                        try {
                            val adData = Gson().fromJson(
                                jsonString,
                                RemoteAdConfigUtil.AdConfigData::class.java
                            )
                            AdsManager.adConfigData = adData
                            Log.d("TESTTAG", "Parsed Data: ${Gson().toJson(adData)}")

                            // Only preload for non-premium users
                            val isPremium = PrefUtil(appContext).getBool("is_premium", false)
                            if (!isPremium && AdsManager.adConfigData?.language_native == true) {
                                preloadNativeLanguage(appContext)
                            }

                        } catch (e: Exception) {
                            Log.e("TESTTAG", "Error parsing remote config JSON: ${e.message}")
                        }
                    } else {
                        Log.e("TESTTAG", "Fetched JSON is empty")
                        proceedToNextActivity()
                    }

                } else {
                    Log.e("TESTTAG", "Failed to fetch Remote Config values.")
                }
            }

        }
    }

    // Simple preloading for Language Screen Native Ad
    private fun preloadNativeLanguage(context: Context) {
        // Each loaded native ad destroys the one held before it, so the companion field holds only
        // one ad at a time.
        val adLoader = AdLoader.Builder(context, AddId.NativeLanguage())
            .forNativeAd { nativeAd ->
                preloadedNativeAdLanguage?.destroy()
                preloadedNativeAdLanguage = nativeAd
            }
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e("TESTTAG", "Failed to preload NativeLanguage ad: ${loadAdError.message}")
                }
                override fun onAdLoaded() {
                    Log.d("TESTTAG", "NativeLanguage ad preloaded successfully")
                }
            })
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }


    private fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns true only when there is an active network and it reports being connected; no
        // active network gives false.
        return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
    }

    /**
     * getAndSet returns the old value, so only the first caller of either init method sees false
     * and continues. Every later call returns here.
     */
    fun initAdsWithConsentForm() {
        val wasCalled = isMobileAdsInitializeCalled.getAndSet(true)
        if (wasCalled) {
            return
        }

        Log.e("TESTTAG", "called for only one when consent")

        binding?.progressBar?.visibility = View.GONE
        context?.let { ctx ->
            AdsManager(ctx)

            val prefUtil = PrefUtil(ctx)
            // The app-open ad loads only when "allowed" is set. The waitForAd timer navigates
            // either way.
            if (prefUtil.getBool("allowed")) {
                loadSplashOpenAd()
            }
        }
        // The timer starts whether or not an ad load was requested, so navigation still happens
        // after AD_TIMEOUT_MS when "allowed" is unset.
        waitForAd()
    }

    /**
     * Unlike the consent-form path, this one requests the app-open ad without checking "allowed";
     * loadSplashOpenAd still skips it for premium users.
     */
    fun initAdsWithoutConsentForm() {
        val wasCalled = isMobileAdsInitializeCalled.getAndSet(true)
        if (wasCalled) {
            Log.e("TESTTAG", "1called other than consent")
            return
        }

        Log.e("TESTTAG", "called other than consent")
        context?.let {
            AdsManager(it)
        }

        loadSplashOpenAd()
        waitForAd()
    }

    /**
     * For premium users nothing is loaded, and isAdLoaded and isAdFailed both stay false. The
     * timer therefore sets isTimeUP and navigates once AD_TIMEOUT_MS has passed.
     */
    fun loadSplashOpenAd() {
        context?.let { ctx ->
            val pm = PrefUtil(ctx)
            val isPremium = pm.getBool("is_premium", false)

            if (isPremium) {
                Log.e("AdsManager", "premium user no App open ad loading")
            } else {
                Log.e("TESTTAG", "load app open")

                val loadCallback: AppOpenAd.AppOpenAdLoadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                    // The ad is shown as soon as it loads. If the timer has already fired,
                    // showSplashOpenAd returns early because of isTimeUP, and the ad is kept but
                    // never shown.
                    override fun onAdLoaded(ad: AppOpenAd) {
                        Log.d("TESTTAG", "onAdDismissedFullScreenContent: Ad Loaded")
                        openAd = ad
                        isAdLoaded = true
                        showSplashOpenAd()
                    }


                    // A load failure does not navigate by itself; navigation happens when the
                    // waitForAd timer fires and sees isAdFailed.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        Log.d(
                            "TESTTAG",
                            "onAdDismissedFullScreenContent: Ad Failed ${loadAdError.message}"
                        )
                        binding?.progressBar?.visibility = View.GONE
                        isAdFailed = true
                    }
                }

                val request = AdManagerAdRequest.Builder().build()
                AppOpenAd.load(
                    ctx, AddId.appOpenId, request, loadCallback
                )
            }

        }
    }

    /**
     * The callback is attached before show so that dismissing the ad, or failing to show it, leads
     * to navigation. onAdShowedFullScreenContent only hides the progress bar.
     */
    fun showSplashOpenAd() {
        if (isAlreadyShown) return
        if (isTimeUP) return
        binding?.progressBar?.visibility = View.GONE
        Log.e("TESTTAG", "app open called")
        fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                if (isAdded && view != null) {
                    navigateWhenStarted()
                } else {
                    Log.w("TESTTAG", "Fragment not ready in onAdDismissedFullScreenContent")
                }
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                binding?.progressBar?.visibility = View.GONE
                if (isAdded && view != null) {
                    navigateWhenStarted()
                } else {
                    Log.w("TESTTAG", "Fragment not ready in onAdFailedToShowFullScreenContent")
                }
            }
            override fun onAdClicked() {
                super.onAdClicked()
            }

            override fun onAdShowedFullScreenContent() {
                Log.d("TESTTAG", "onAdDismissedFullScreenContent: Ad Showed")
                binding?.progressBar?.visibility = View.GONE
            }
        }
        openAd?.fullScreenContentCallback = fullScreenContentCallback
        activity?.let {
            openAd?.show(it)
        }
        // Set even when activity is null and nothing was shown, so later calls return early. In
        // that case only the timer is left to navigate, and it does so only if isAdFailed is set.
        isAlreadyShown = true
    }

    /**
     * Handler() binds to the calling thread's looper. When AD_TIMEOUT_MS ends: if the load failed,
     * it navigates; if the ad neither failed nor loaded, it sets isTimeUP and navigates; if the ad
     * loaded, it does nothing and leaves navigation to the ad's full-screen callbacks.
     */
    fun waitForAd() {
        val handler = Handler()
        handler.postDelayed({
            if (!isAdFailed) {
                if (!isAdLoaded) {
                    if (isAdded && view != null && binding != null) {
                        binding?.progressBar?.visibility = View.GONE
                    }
                    isTimeUP = true
                    navigateWhenStarted()
                }
            } else {
                navigateWhenStarted()
                Log.e("TESTTAG", "time up1")
            }
        }, ViewModelEntrance.AD_TIMEOUT_MS)
    }

    /**
     * launchWhenStarted suspends until the view lifecycle reaches STARTED. A navigation requested
     * while the app is in the background, such as during a full-screen ad, therefore runs when the
     * user returns, and it is cancelled if the view is destroyed first.
     */
    private fun navigateWhenStarted() {
        if (isAdded && view != null) {
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                navigateScreen()
            }
        } else {
            Log.w("TESTTAG", "navigateWhenStarted called after view destroyed — skipping")
        }
    }
}
