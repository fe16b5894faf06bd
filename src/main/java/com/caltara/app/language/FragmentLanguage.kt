/*
 * Shows a language picker with nine options. It saves the chosen language code and list position
 * through SharedPreferencesUtils, then recreates the activity so that onAttach can wrap the
 * context with LocaleHelper.setLocale. On start it restores the checked row from the saved
 * position and, for non-premium users, shows a native ad preloaded by FragmentEntrance. The
 * continue button goes through checkInterstitial. That method may show a one-time interstitial and
 * then calls navigateScreen, which opens onboarding or home based on the is_first_time flag.
 */
package com.caltara.app.language

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.RadioButton
import androidx.activity.OnBackPressedCallback
import com.caltara.app.entrance.FragmentEntrance
import com.caltara.google_ads_implementation.AdsManager
import com.caltara.utilities.base.fragments.BaseFragment
import com.caltara.utilities.extensions.navigateTo
import com.zenvevia.cloud.contact.recovery.R
import com.zenvevia.cloud.contact.recovery.databinding.FragmentLanguageBinding
import com.zenvevia.cloud.contact.recovery.databinding.MediumNativeAdBinding
import com.example.firebaseauthentication.Utils.PrefUtil
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics

class FragmentLanguage :
    BaseFragment<FragmentLanguageBinding>(FragmentLanguageBinding::inflate) {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Back press pops the activity's fragment back stack. The callback is tied to
     * viewLifecycleOwner, so it is removed when this view is destroyed.
     */
    override fun onViewCreated() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            })

        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        binding.language.setOnClickListener {
            checkInterstitial()
        }

        // Only show the native ad if not premium
        val isPremium =
            PrefUtil(requireContext()).getBool("is_premium", false)
        // The is_premium flag defaults to false, so a missing preference shows the ad. Premium
        // hides adFrame entirely, so it takes no layout space.
        if (isPremium) {
            // Hide the whole adFrame if user is premium
            binding.adFrame.visibility = View.GONE
        } else {
            // User is not premium: show native ad
            showPreloadedNativeAd()
        }


        // The saved position is restored before the RadioGroup listener is attached below.
        // Restoring with the listener in place would call onRadioButtonClicked, which saves the
        // value again and recreates the activity on every start.
        changeRadioButtonViews(SharedPreferencesUtils.getLanguagePosition(requireContext()))

        // checkedId comes from the RadioGroup, so the lookup resolves one of the nine buttons
        // declared in this layout.
        binding.languageRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            val radioButtonViews = binding.root.findViewById<RadioButton>(checkedId)
            onRadioButtonClicked(radioButtonViews)
        }

        // Each row routes a tap to the same handler as its radio button, then marks the row
        // selected. Dutchlayout is paired with FrenchRadioButton, matching the position 7 case in
        // changeRadioButtonViews.
        binding.apply {

            englishLangLayout.setOnClickListener {
                onRadioButtonClicked(englishRadioButton)
                setSelectedLayout(englishLangLayout)
            }
            germanLangLayout.setOnClickListener {
                onRadioButtonClicked(germanRadioButton)
                setSelectedLayout(germanLangLayout)
            }
            SpanishLayout.setOnClickListener {
                onRadioButtonClicked(SpanishRadioButton)
                setSelectedLayout(SpanishLayout)
            }
            TurkishLayout.setOnClickListener {
                onRadioButtonClicked(TurkishRadioButton)
                setSelectedLayout(TurkishLayout)
            }
            RussianLayout.setOnClickListener {
                onRadioButtonClicked(RussiannRadioButton)
                setSelectedLayout(RussianLayout)
            }
            PortugeseLayout.setOnClickListener {
                onRadioButtonClicked(PortugeseButton)
                setSelectedLayout(PortugeseLayout)
            }
            FinnishLayout.setOnClickListener {
                onRadioButtonClicked(FinnishRadioButton)
                setSelectedLayout(FinnishLayout)
            }
            Dutchlayout.setOnClickListener {
                onRadioButtonClicked(FrenchRadioButton)
                setSelectedLayout(Dutchlayout)
            }
            ThaiLayout.setOnClickListener {
                onRadioButtonClicked(ThaiRadioButton)
                setSelectedLayout(ThaiLayout)
            }
        }
    }

    /**
     * is_first_time defaults to true, so a user with no stored flag is sent to onboarding rather
     * than home.
     */
    private fun navigateScreen() {
        if (PrefUtil(requireContext()).getBool("is_first_time", true)) {
            navigateTo(
                this@FragmentLanguage,
                R.id.fragmentLanguage,
                R.id.action_fragmentLanguage_to_fragmentOnBoarding
            )
        } else navigateTo(
            this@FragmentLanguage,
            R.id.fragmentLanguage,
            R.id.action_fragmentLanguage_to_fragmentHome
        )
    }

    /**
     * super.onAttach receives the context returned by LocaleHelper.setLocale, so the fragment's
     * resources resolve in the saved language after each recreate.
     */
    override fun onAttach(context: Context) {
        LocaleHelper.setLocale(context)?.let { super.onAttach(it) }
    }

    /**
     * Each branch stores a code and a position, and the position must match the case numbering in
     * changeRadioButtonViews. For example, TurkishRadioButton stores "tr" and 3, and after
     * recreate, case 3 checks TurkishRadioButton and selects TurkishLayout. An id with no branch
     * saves nothing but still recreates the activity.
     */
    private fun onRadioButtonClicked(view: RadioButton) {
        // All buttons are cleared by hand because the rows are tapped outside the RadioGroup's own
        // checking, so more than one could otherwise stay checked.
        uncheckAllRadioButtons()
        view.isChecked = true
        when (view.id) {
            R.id.englishRadioButton -> {
                SharedPreferencesUtils.setLanguageCode(requireContext(), "en")
                SharedPreferencesUtils.setLanguagePosition(requireContext(), 0)
            }

            R.id.germanRadioButton -> {
                SharedPreferencesUtils.setLanguageCode(requireContext(), "de")
                SharedPreferencesUtils.setLanguagePosition(requireContext(), 1)
            }

            R.id.SpanishRadioButton -> {
                SharedPreferencesUtils.setLanguageCode(requireContext(), "es")
                SharedPreferencesUtils.setLanguagePosition(requireContext(), 2)

            }

            R.id.TurkishRadioButton -> {
                SharedPreferencesUtils.setLanguageCode(requireContext(), "tr")
                SharedPreferencesUtils.setLanguagePosition(requireContext(), 3)
            }

            R.id.RussiannRadioButton -> {
                SharedPreferencesUtils.setLanguageCode(requireContext(), "ru")
                SharedPreferencesUtils.setLanguagePosition(requireContext(), 4)
            }

            R.id.PortugeseButton -> {
                SharedPreferencesUtils.setLanguageCode(requireContext(), "pt")
                SharedPreferencesUtils.setLanguagePosition(requireContext(), 5)
            }

            R.id.FinnishRadioButton -> {
                SharedPreferencesUtils.setLanguageCode(requireContext(), "fi")
                SharedPreferencesUtils.setLanguagePosition(requireContext(), 6)
            }

            R.id.FrenchRadioButton -> {
                SharedPreferencesUtils.setLanguageCode(requireContext(), "nl")
                SharedPreferencesUtils.setLanguagePosition(requireContext(), 7)
            }

            R.id.ThaiRadioButton -> {
                SharedPreferencesUtils.setLanguageCode(requireContext(), "th")
                SharedPreferencesUtils.setLanguagePosition(requireContext(), 8)
            }
        }
        // Recreating rebuilds the activity and this fragment, so onAttach applies the newly saved
        // locale and onViewCreated restores the checked row.
        requireActivity().recreate()
    }

    // Uncheck all RadioButtons
    private fun uncheckAllRadioButtons() {
        binding.apply {
            englishRadioButton.isChecked = false
            germanRadioButton.isChecked = false
            SpanishRadioButton.isChecked = false
            TurkishRadioButton.isChecked = false
            RussiannRadioButton.isChecked = false
            PortugeseButton.isChecked = false
            FinnishRadioButton.isChecked = false
            FrenchRadioButton.isChecked = false
            ThaiRadioButton.isChecked = false
        }
    }

    /**
     * All nine rows are cleared first, so exactly one row carries the selected state after each
     * call.
     */
    private fun setSelectedLayout(selectedLayout: View) {
        binding.apply {
            englishLangLayout.isSelected = false
            germanLangLayout.isSelected = false
            SpanishLayout.isSelected = false
            TurkishLayout.isSelected = false
            RussianLayout.isSelected = false
            PortugeseLayout.isSelected = false
            FinnishLayout.isSelected = false
            Dutchlayout.isSelected = false
            ThaiLayout.isSelected = false

            selectedLayout.isSelected = true
        }
    }

    /**
     * Position must be in 0..8. Any other value leaves every button unchecked and no row selected,
     * since the earlier uncheck is not undone.
     */
    private fun changeRadioButtonViews(position: Int) {
        uncheckAllRadioButtons()
        when (position) {
            0 -> {
                binding.englishRadioButton.isChecked = true
                setSelectedLayout(binding.englishLangLayout)
            }

            1 -> {
                binding.germanRadioButton.isChecked = true
                setSelectedLayout(binding.germanLangLayout)
            }

            2 -> {
                binding.SpanishRadioButton.isChecked = true
                setSelectedLayout(binding.SpanishLayout)
            }

            3 -> {
                binding.TurkishRadioButton.isChecked = true
                setSelectedLayout(binding.TurkishLayout)
            }

            4 -> {
                binding.RussiannRadioButton.isChecked = true
                setSelectedLayout(binding.RussianLayout)
            }

            5 -> {
                binding.PortugeseButton.isChecked = true
                setSelectedLayout(binding.PortugeseLayout)
            }

            6 -> {
                binding.FinnishRadioButton.isChecked = true
                setSelectedLayout(binding.FinnishLayout)
            }

            7 -> {
                binding.FrenchRadioButton.isChecked = true
                setSelectedLayout(binding.Dutchlayout)
            }

            8 -> {
                binding.ThaiRadioButton.isChecked = true
                setSelectedLayout(binding.ThaiLayout)
            }
        }
    }

    /**
     * There are three paths. If the config flag is off or adConfigData is null, navigation is
     * immediate. If the ad was not yet shown, it is shown and navigation follows on close. If it
     * was already shown, navigation follows after a short delay.
     */
    private fun checkInterstitial() {
        Log.d("AdCheck", "checkInterstitial() called")

        // adConfigData is nullable, and comparing with true treats both null and false as
        // disabled.
        if (AdsManager.adConfigData?.language_inter == true) {
            Log.d("AdCheck", "Interstitial enabled in config")

            // languageInterShowsOnce lives on AdsManager rather than on this fragment, so it
            // persists across the recreates triggered by language changes.
            if (!AdsManager.languageInterShowsOnce) {
                Log.d("AdCheck", "Showing interstitial ad for first time")

                AdsManager.InterAdDirectlyLanguage(
                    requireContext(),
                    requireActivity(),
                    object : AdsManager.InterstitialAdListener {
                        override fun onAdClosed() {
                            Log.d("AdCheck", "Ad closed callback triggered")
                            // Navigation waits 100 ms after the close callback and runs on the
                            // main looper. isAdded is checked first because requireActivity throws
                            // when the fragment is detached.
                            Handler(Looper.getMainLooper()).postDelayed({
                                if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                                    Log.d("AdCheck", "Navigating after ad closed")
                                    navigateScreen()
                                    // The flag is set only after navigation succeeds. If the
                                    // fragment was no longer attached, the next tap will try the
                                    // interstitial again.
                                    AdsManager.languageInterShowsOnce = true
                                } else {
                                    Log.d(
                                        "AdCheck",
                                        "Fragment not in a valid state to navigate after ad"
                                    )
                                }
                            }, 100)
                        }
                    })
            } else {
                Log.d("AdCheck", "Interstitial already shown once, skipping ad")

                // This path uses the same 100 ms delay and validity check as the close callback,
                // so both ad-enabled paths navigate the same way.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                        Log.d("AdCheck", "Navigating without showing ad (already shown once)")
                        navigateScreen()
                        AdsManager.languageInterShowsOnce = true
                    } else {
                        Log.d("AdCheck", "Fragment not in valid state to navigate without ad")
                    }
                }, 100)
            }
        } else {
            Log.d("AdCheck", "Interstitial disabled in config, navigating directly")
            navigateScreen()
        }
    }


    /**
     * The ad is taken from a static field filled by FragmentEntrance, so nothing is loaded here.
     * If it is null, adFrame keeps its existing children.
     */
    private fun showPreloadedNativeAd() {
        val nativeAd = FragmentEntrance.preloadedNativeAdLanguage
        if (nativeAd != null) {
            val adBinding = MediumNativeAdBinding.inflate(layoutInflater)
            populatePreLoadNativeAdView(nativeAd, adBinding)

            // Existing children are removed before adding, so returning to this screen never
            // stacks two ad views.
            binding.adFrame.removeAllViews()
            binding.adFrame.addView(adBinding.root)
            Log.d("NativeAd", "Native ad displayed from preload")
        } else {
            Log.d("NativeAd", "No preloaded ad available")
        }
    }

    /**
     * The asset views are registered on the NativeAdView and filled in before setNativeAd is
     * called, so the SDK can link them to the ad's click and impression handling.
     */
    private fun populatePreLoadNativeAdView(
        nativeAd: NativeAd,
        adBinding: MediumNativeAdBinding,
    ) {
        val nativeAdView = adBinding.root
        nativeAdView.mediaView = adBinding.adMedia
        nativeAdView.headlineView = adBinding.adHeadline
        nativeAdView.bodyView = adBinding.adBody
        nativeAdView.callToActionView = adBinding.adCallToAction

        adBinding.adHeadline.text = nativeAd.headline

        val mediaContent: MediaContent? = nativeAd.mediaContent
        if (mediaContent != null) {
            adBinding.adMedia.mediaContent = mediaContent
        }

        // INVISIBLE rather than GONE keeps the body's space, so the template layout does not shift
        // when the body is absent.
        if (nativeAd.body == null) {
            adBinding.adBody.visibility = View.INVISIBLE
        } else {
            adBinding.adBody.visibility = View.VISIBLE
            adBinding.adBody.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adBinding.adCallToAction.visibility = View.INVISIBLE
        } else {
            adBinding.adCallToAction.visibility = View.VISIBLE
            adBinding.adCallToAction.text = nativeAd.callToAction
        }


        nativeAdView.setNativeAd(nativeAd)

        val videoMediaContent = nativeAd.mediaContent
        val vc = videoMediaContent?.videoController
        if (vc != null && videoMediaContent?.hasVideoContent() == true) {
            vc.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
