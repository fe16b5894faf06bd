/*
 * Runs a four-page onboarding pager with progress dots and a button that moves forward one page at
 * a time. On the last page the button records that the first run is done, may show an
 * interstitial, and then opens the premium screen. Unless the user is premium, ads are switched
 * off in config, or an ad was already shown, a native ad is loaded into a container while a
 * shimmer placeholder plays; each outcome stops the shimmer and shows the button. The current
 * native ad is kept in a field and destroyed when it is replaced or when the view goes away.
 */
package com.caltara.app.onBoarding

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.caltara.google_ads_implementation.AddId
import com.caltara.google_ads_implementation.AdsManager
import com.caltara.utilities.base.fragments.BaseFragment
import com.caltara.utilities.extensions.navigateTo
import com.zenvevia.cloud.contact.recovery.R
import com.zenvevia.cloud.contact.recovery.databinding.FragmentOnBoardingBinding
import com.zenvevia.cloud.contact.recovery.databinding.MediumNativeAdBinding
import com.example.firebaseauthentication.Utils.PrefUtil
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The base class inflates FragmentOnBoardingBinding and provides `binding`, which every method
 * here reads.
 */
class FragmentOnBoarding :
    BaseFragment<FragmentOnBoardingBinding>(FragmentOnBoardingBinding::inflate) {

    private var firebaseAnalytics: FirebaseAnalytics? = null

    private var myViewPagerAdapter: MyViewPagerAdapter? = null

    /**
     * titleArray, descriptionArray and aboutImagesArray are parallel: index i of each describes
     * page i, so all three must keep the same length, because getCount uses titleArray.size and
     * instantiateItem indexes all three with that position.
     */
    private lateinit var titleArray: Array<String>
    private lateinit var descriptionArray: Array<String>
    private lateinit var aboutImagesArray: Array<Int>
    /**
     * Holds the native ad now on screen so it can be destroyed when a newer ad replaces it or when
     * the view is destroyed.
     */
    private var currentNativeAd: NativeAd? = null


    companion object {
        /**
         * Sets the number of dots drawn; bottomProgressDots indexes its dot array with the page
         * position, so a fifth page would go past it.
         */
        private const val MAX_STEP = 4
    }

    /**
     * initStrings runs before initComponent because setting the adapter calls getCount, which
     * reads titleArray.
     */
    override fun onViewCreated() {
        // The callback is tied to viewLifecycleOwner, so it is dropped with the view; back pops
        // the fragment back stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            })
        initStrings()
        initComponent()

        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val prefUtil=   PrefUtil(requireContext())
        // Premium users get no ad request at all: the shimmer stops, the button appears and the ad
        // container is hidden.
        if (prefUtil.getBool("is_premium",false)){
            binding.shimmerAdLoader.stopShimmer()
            binding.shimmerAdLoader.visibility = View.GONE
            binding.btnGotIt.visibility = View.VISIBLE
            binding.nativeAdOnBoarding.visibility = View.GONE
        }else{
            val adConfigData= AdsManager.getAdConfigData()

            // A null config counts as disabled through the `?: false` fallback.
            if (adConfigData?.onboarding_native ?: false) {
                // The flag is set only after a successful load in the native callback, so once an
                // ad has loaded, later visits skip the request; a failed load leaves it false and
                // the next visit tries again.
                if (!AdsManager.onBoardingNativeShowsOnce) {
                    refreshAd()
                } else {
                    binding.shimmerAdLoader.stopShimmer()
                    binding.shimmerAdLoader.visibility = View.GONE
                    binding.btnGotIt.visibility = View.VISIBLE
                }
            } else {
                binding.shimmerAdLoader.stopShimmer()
                binding.shimmerAdLoader.visibility = View.GONE
                binding.btnGotIt.visibility = View.VISIBLE
                binding.nativeAdOnBoarding.visibility = View.GONE
            }
        }



    }
    /**
     * Builds a loader for the onboarding native unit. On success it swaps the ad into the
     * container; on success or failure it stops the shimmer and shows the button. Returns silently
     * if the fragment has no context or activity.
     */
    private fun refreshAd() {
        val context = context ?: return
        val activity = activity ?: return

        val builder =
            AdLoader.Builder(context, AddId.NativeOnBoarding())

        // The load is asynchronous, so the result can arrive after the user has left; view is null
        // after onDestroyView.
        builder.forNativeAd { nativeAd ->
            // Ensure fragment is still attached and activity is valid
            if (!isAdded || view == null || activity.isFinishing || activity.isDestroyed) {
                // An ad that will not be shown is destroyed here, since nothing else holds it.
                nativeAd.destroy()
                return@forNativeAd
            }

            // Clean up previous native ad
            currentNativeAd?.destroy()
            currentNativeAd = nativeAd

            // Uses the fragment's own layoutInflater; the adapter keeps a separate field with the
            // same name.
            val adView = MediumNativeAdBinding.inflate(layoutInflater)
            populateNativeAdView(nativeAd, adView)
            binding.nativeAdOnBoarding.removeAllViews()
            binding.nativeAdOnBoarding.addView(adView.root)
            Log.d("AdLoader", "Native ad loaded successfully: ${nativeAd.headline}")
            // Set only on this success path, which makes the once-only rule count ads that were
            // actually shown.
            AdsManager.onBoardingNativeShowsOnce = true
            binding.shimmerAdLoader.stopShimmer()
            binding.shimmerAdLoader.visibility = View.GONE
            binding.btnGotIt.visibility = View.VISIBLE
        }

        val adLoader = builder.withAdListener(object : AdListener() {
            // On failure the shimmer stops and the button is shown so the user can continue
            // without an ad.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e("AdLoader", " Native ad failed to load: ${loadAdError.message}")
                binding.shimmerAdLoader.stopShimmer()
                binding.shimmerAdLoader.visibility = View.GONE
                binding.btnGotIt.visibility = View.VISIBLE

            }

            override fun onAdImpression() {
                Log.d("AdLoader", "👁 Native ad impression recorded")
            }

            override fun onAdClicked() {
                Log.d("AdLoader", "🖱 Native ad clicked")
            }
        }).build()

        Log.d("AdLoader", "🚀 Loading native ad...")
        // Returns at once; the forNativeAd block or onAdFailedToLoad runs later.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    override fun onDestroyView() {
        // Destroying the ad here releases it with the view.
        currentNativeAd?.destroy()
        currentNativeAd = null
        super.onDestroyView()
    }

    /**
     * Registers the media, headline, body and call-to-action views on the NativeAdView before
     * setNativeAd, then fills them from the ad.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, unifiedAdBinding: MediumNativeAdBinding) {
        val adView = unifiedAdBinding.root

        adView.mediaView = unifiedAdBinding.adMedia
        adView.headlineView = unifiedAdBinding.adHeadline
        adView.bodyView = unifiedAdBinding.adBody
        adView.callToActionView = unifiedAdBinding.adCallToAction

        unifiedAdBinding.adHeadline.text = nativeAd.headline

        nativeAd.mediaContent?.let { unifiedAdBinding.adMedia.mediaContent = it }

        // A missing body or call to action is made INVISIBLE rather than GONE, so it still keeps
        // its space in the layout.
        if (nativeAd.body == null) {
            unifiedAdBinding.adBody.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adBody.visibility = View.VISIBLE
            unifiedAdBinding.adBody.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            unifiedAdBinding.adCallToAction.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adCallToAction.visibility = View.VISIBLE
            unifiedAdBinding.adCallToAction.text = nativeAd.callToAction
        }

        // Called after the asset views are registered and filled.
        adView.setNativeAd(nativeAd)

        val mediaContent = nativeAd.mediaContent
        val vc = mediaContent?.videoController

        // Video callbacks are attached only when there is a controller and the media actually has
        // video.
        if (vc != null && mediaContent.hasVideoContent()) {
            vc.videoLifecycleCallbacks =
                object : VideoController.VideoLifecycleCallbacks() {
                    override fun onVideoEnd() {
                        super.onVideoEnd()
                    }
                }
        }
    }


    /**
     * Passes a bundle with fromPremium set to true to the navigateTo extension, along with the two
     * ids given here.
     */
    private fun navigateScreen() {
        val bundle = Bundle()
        bundle.putBoolean("fromPremium", true)
        navigateTo(clazz = this,
            actionId = R.id.fragmentOnBoarding,
            navId = R.id.action_fragmentOnBoarding_to_fragmentPremium,
            bundle = bundle
        )
    }

    /**
     * Four entries per array, matching MAX_STEP; the drawables line up with the titles by index.
     */
    private fun initStrings() {
        titleArray = arrayOf(
            getString(R.string.easy_to_use),
            getString(R.string.draw_over_other_apps_settings),
            getString(R.string.make_fake_calls),
            getString(R.string.never_lose_a_contact),
        )
        descriptionArray = arrayOf(
            getString(R.string.open_the_app_select),
            getString(R.string.grant_this_permission),
            getString(R.string.easy_to_use_prank),
            getString(R.string.save_and_accsss),
        )
        aboutImagesArray = arrayOf(
            R.drawable.backuppp,
            R.drawable.safe,
            R.drawable.restoreee,
            R.drawable.saveandaccess
        )
    }

    /**
     * Dots are drawn for page 0 here, because the page-change listener does not fire for the page
     * shown first.
     */
    private fun initComponent() {
        bottomProgressDots(0)
        myViewPagerAdapter = MyViewPagerAdapter()
        binding.viewPager.adapter = myViewPagerAdapter
        binding.viewPager.addOnPageChangeListener(viewPagerPageChangeListener)
        Log.d("tag", "initComponent: out hello")

        binding.btnGotIt.setOnClickListener {
            if (binding.viewPager.currentItem == 1) {
                Log.d("tag", "initComponent: hello")
            }
            // With four titles, index 3 is the last page: the button writes is_first_time as false
            // and goes to checkInterstitial. On other pages it moves forward one page, which fires
            // onPageSelected to update the dots and the label.
            if (binding.viewPager.currentItem == titleArray.size - 1) {
                Log.d("tag", "initComponent: in hello")
                val pref = PrefUtil(requireContext())
                pref.setBool("is_first_time", false)
                checkInterstitial()
            } else {
                binding.viewPager.currentItem = (binding.viewPager.currentItem + 1)
            }
        }
    }

    /**
     * There are three routes. If the config is null or disabled, it navigates at once. If enabled
     * and no interstitial has been shown yet, it shows one and navigates 100 ms after it closes.
     * If one was already shown, it navigates after 100 ms without an ad.
     */
    private fun checkInterstitial() {

        val adConfigData = AdsManager.getAdConfigData()
        if (adConfigData?.onboarding_inter ?: false) {
            if (!AdsManager.onBoardingInterShowsOnce) {
                AdsManager.InterAdDirectlyLanguage(requireContext(), requireActivity(),
                    object : AdsManager.InterstitialAdListener {
                        override fun onAdClosed() {
                            // isAdded is checked first, so requireActivity is never called on a
                            // detached fragment, where it would throw.
                            Handler(Looper.getMainLooper()).postDelayed({
                                if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                                    navigateScreen()
                                    // The flag is set only when navigation actually runs.
                                    AdsManager.onBoardingInterShowsOnce = true
                                }
                            }, 100)
                        }
                    })
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                        navigateScreen()
                        AdsManager.onBoardingInterShowsOnce = true
                    }
                }, 100)

            }
        } else {
            navigateScreen()
        }
    }


    /**
     * Rebuilds every dot on each call. It clears the layout, adds MAX_STEP circles of 15×15 pixels
     * (not dp) with 10-pixel margins tinted colorHint, then retints the current one; for example,
     * position 2 highlights the third dot.
     */
    private fun bottomProgressDots(current_index: Int) {
        val dots = arrayOfNulls<ImageView>(MAX_STEP)
        binding.layoutDots.removeAllViews()
        for (i in dots.indices) {
            dots[i] = ImageView(requireContext())
            val params =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams(
                        15,
                        15
                    )
                )
            params.setMargins(10, 10, 10, 10)
            dots[i]!!.layoutParams = params
            dots[i]!!.setImageResource(R.drawable.shape_circle)
            dots[i]!!.setColorFilter(
                resources.getColor(R.color.colorHint),
                PorterDuff.Mode.SRC_IN
            )
            binding.layoutDots.addView(dots[i])
        }
        // current_index must lie in 0 until MAX_STEP, or the array access throws.
        dots[current_index]!!.setImageResource(R.drawable.shape_circle)
        dots[current_index]!!.setColorFilter(
            resources.getColor(R.color.splashBackground),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Updates the dots and the button label on every page change.
     */
    private var viewPagerPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            bottomProgressDots(position)
            when (position) {
                // The last-page branch comes first, so with four pages, position 3 shows the
                // get-started label and positions 0 and 2 fall to else.
                titleArray.size - 1 -> {
                    binding.btnGotIt.text = getString (R.string.get_started_launcher)
                }

                1 -> {
                    // requireContext throws IllegalStateException when the fragment is detached;
                    // the catch logs it, and the button is still made visible.
                    try {
                        val context = requireContext()
                        if (Settings.canDrawOverlays(context.applicationContext)) {
                                binding.btnGotIt.text = getString (R.string.next)
                        } else {
                            binding.btnGotIt.text = getString (R.string.next)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    binding.btnGotIt.visibility = View.VISIBLE
                }

                else -> {
                    binding.btnGotIt.text = getString (R.string.next)
                    binding.btnGotIt.visibility = View.VISIBLE
                }
            }
        }

        // Scroll progress and state changes are only logged.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            Log.d("onPagescrolled", "")
        }

        override fun onPageScrollStateChanged(arg0: Int) {
            Log.d("onPageScrollChanged", "")
        }
    }


    /**
     * Builds each page on demand from the three arrays. The page view itself is the key object, so
     * isViewFromObject compares by identity and destroyItem removes that same view.
     */
    inner class MyViewPagerAdapter : PagerAdapter() {
        private var layoutInflater: LayoutInflater? = null

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // A fresh inflater is fetched from the context on every call.
            layoutInflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with attachToRoot false; PagerAdapter expects instantiateItem to add the
            // view to the container itself, which happens below.
            val view = layoutInflater!!.inflate(R.layout.item_stepper, container, false)

            view.findViewById<TextView>(R.id.title).text = titleArray[position]

            view.findViewById<TextView>(R.id.description).text = descriptionArray[position]

            view.findViewById<ImageView>(R.id.image).setImageResource(aboutImagesArray[position])

            container.addView(view)

            return view
        }

        override fun getCount(): Int {
            // The page count comes from titleArray, so the other two arrays must be at least this
            // long.
            return titleArray.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }
    }


}
