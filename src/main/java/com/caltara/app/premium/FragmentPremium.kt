/*
 * Shows three subscription plans with their store prices and starts a subscription purchase for
 * the plan the user picks. onViewCreated decides from the fragment arguments whether the back or
 * skip button is visible. It then wires the plan buttons, creates the BillingManager and observes
 * its product LiveData to fill in prices. initializeBilling must run before initObserver and
 * before any purchase, because both dereference billingManager with !!. Tapping a plan stores its
 * product id in check. The start button reads check to choose which purchase to launch and which
 * PrefUtil plan flags to write; a successful purchase sets is_premium through PrefUtils.
 */
package com.caltara.app.premium

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import com.caltara.utilities.base.fragments.BaseFragment
import com.caltara.utilities.extensions.navigateTo
import com.caltara.utilities.extensions.popFrom
import com.zenvevia.cloud.contact.recovery.R
import com.zenvevia.cloud.contact.recovery.databinding.FragmentPremiumBinding
import com.example.firebaseauthentication.Utils.PrefUtil
import com.example.firebaseauthentication.Utils.PrefUtils
import com.hypersoft.billing.BillingManager
import com.hypersoft.billing.dataClasses.ProductDetail
import com.hypersoft.billing.dataClasses.PurchaseDetail
import com.hypersoft.billing.interfaces.BillingListener
import com.hypersoft.billing.interfaces.OnPurchaseListener

/**
 * The binding is inflated by BaseFragment through the generated FragmentPremiumBinding::inflate,
 * and that base class calls the parameterless onViewCreated override.
 */
class FragmentPremium : BaseFragment<FragmentPremiumBinding>(FragmentPremiumBinding::inflate) {

    /**
     * Stays null until initializeBilling assigns it; initObserver and purchaseSubscription use !!
     * and would throw if called earlier.
     */
    private var billingManager: BillingManager? = null
    var productDetailsList: ArrayList<ProductDetail> = ArrayList()
    private var retryCount = 1
    /**
     * Holds the product id of the plan last tapped. Until a plan is tapped it matches none of the
     * three ids, so the start button falls to its no-plan toast.
     */
    var check = ""
    /**
     * These three ids are registered as subscription products and are compared against
     * ProductDetail.productId; the hyphenated strings passed next to them at purchase time are
     * plan ids.
     */
    var oneMonth = "cb_monthly"
    var sixMonth = "cb_six_months"
    var yearly = "cb_yearly"

    override fun onViewCreated() {
        binding.btnBack.setOnClickListener {
            this@FragmentPremium.popFrom(R.id.fragmentPremium)
        }
        requireActivity().intent.getBooleanExtra("fromlogin", false)
        val bundle = arguments
        val fromSplash = bundle?.getBoolean("fromSplash", false) ?: false
        val fromPremium = bundle?.getBoolean("fromPremium", false) ?: false
        // fromPremium is tested first, but both flagged cases give the same result. Opened from
        // neither place, the back button shows and skip is GONE, so it takes no layout space.
        when {
            fromPremium -> {
                binding.btnBack.visibility = View.INVISIBLE
                binding.skip.visibility = View.VISIBLE
            }

            fromSplash -> {
                binding.btnBack.visibility = View.INVISIBLE
                binding.skip.visibility = View.VISIBLE
            }

            else -> {
                binding.btnBack.visibility = View.VISIBLE
                binding.skip.visibility = View.GONE
            }
        }

        // Order matters: initObserver reads billingManager, which initializeBilling has just
        // created.
        setupUI()
        initializeBilling()
        initObserver()

        // OR-ing in UNDERLINE_TEXT_FLAG keeps whatever paint flags the view already had, rather
        // than replacing them.
        binding.cancelSubscription.paintFlags = binding.cancelSubscription.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.cancelSubscription.setOnClickListener {
            openPlayStoreSubscriptionManagement()
        }
        binding.privacyPolicy.paintFlags = binding.privacyPolicy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.privacyPolicy.setOnClickListener {
            privacy()
        }
        binding.termsOfServices.paintFlags = binding.termsOfServices.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.termsOfServices.setOnClickListener {
            termsofServices()
        }
    }

    private fun proceedApp() {
    }

    private fun initializeBilling() {
        // The application context is passed, so the manager holds a context that outlives this
        // fragment.
        billingManager = BillingManager(requireContext().applicationContext)
        // Only subscriptions are registered; both the one-time and the consumable product lists
        // are empty.
        val inAppProducts = emptyList<String>()
        val inAppConsumable = emptyList<String>()
        val subscriptionProducts = listOf(oneMonth, sixMonth, yearly)
        billingManager?.initialize(inAppProducts, inAppConsumable, subscriptionProducts, object : BillingListener {
            override fun onConnectionResult(isSuccess: Boolean, message: String) {
                Log.d("tag", "Billing: onConnectionResult: isSuccess = $isSuccess - message = $message")
                if (!isSuccess) {
                    proceedApp()
                }
            }

            override fun purchasesResult(purchaseDetailList: List<PurchaseDetail>) {
                proceedApp()
            }

        })
    }

    private fun setupUI() {
        binding.OneMonth.setOnClickListener {
            selectSubscription(oneMonth, "Start With 1 Month Subscription", R.drawable.colored_boreder)
            Log.d("tag", "setupUI: onMonth")
        }
        binding.sixMonth.setOnClickListener {
            selectSubscription(sixMonth, "Start With 6 Months Subscription", R.drawable.colored_boreder)
            Log.d("tag", "setupUI: sixMonth")
        }
        binding.twelveMonth.setOnClickListener {
            selectSubscription(yearly, "Start With 12 Months Subscription", R.drawable.colored_boreder)
            Log.d("tag", "setupUI: yearly")
        }

        // Each branch launches the purchase and then writes the three plan flags so that exactly
        // one is true. The flags are written as soon as the flow starts, not when it succeeds.
        // Example: check = "cb_six_months" calls purchaseSubscription("cb_six_months",
        // "cb-six-months") and sets six_month true, one_month and one_year false.
        binding.startSubscription.setOnClickListener {
            when (check) {
                oneMonth -> {
                    purchaseSubscription(oneMonth, "cb-monthly")
                    PrefUtil(requireContext()).setBool("one_month",true)
                    PrefUtil(requireContext()).setBool("six_month",false)
                    PrefUtil(requireContext()).setBool("one_year",false)
                }
                sixMonth -> {
                    purchaseSubscription(sixMonth, "cb-six-months")
                    PrefUtil(requireContext()).setBool("one_month",false)
                    PrefUtil(requireContext()).setBool("six_month",true)
                    PrefUtil(requireContext()).setBool("one_year",false)
                }
                yearly -> {
                    purchaseSubscription(yearly, "cb-yearly")
                    PrefUtil(requireContext()).setBool("one_month",false)
                    PrefUtil(requireContext()).setBool("six_month",false)
                    PrefUtil(requireContext()).setBool("one_year",true)
                }
                else -> Toast.makeText(requireContext(), "No subscription plan selected", Toast.LENGTH_SHORT).show()
            }
        }
        // Skip is only visible when the fragment was opened with fromSplash or fromPremium, and it
        // moves on through the navigation action to the home fragment.
        binding.skip.setOnClickListener {
            navigateToMain()
        }
    }

    private val purchaseListener = object : OnPurchaseListener {
        override fun onPurchaseResult(isPurchaseSuccess: Boolean, message: String) {
            if (isPurchaseSuccess) {
                PrefUtils(requireContext()).setBool("is_premium", true)
                Toast.makeText(requireContext(), "Subscribed successfully", Toast.LENGTH_SHORT)
                    .show()
            } else {
                Toast.makeText(requireContext(), "Subscription Failed", Toast.LENGTH_LONG).show()
            }

        }
    }

    private fun navigateToMain() {
        navigateTo(R.id.fragmentPremium, R.id.action_fragmentPremium_to_fragmentHome)
    }

    /**
     * Records the plan for the start button and updates the button label. All three cards are
     * reset before the chosen one is highlighted; in the reverse order the reset would wipe out
     * the highlight.
     */
    private fun selectSubscription(planId: String, buttonText: String, selectedDrawable: Int) {
        check = planId
        binding.startSubscription.text = buttonText
        resetSubscriptionSelection()

        when (planId) {
            oneMonth -> binding.OneMonth.setBackgroundResource(selectedDrawable)
            sixMonth -> binding.sixMonth.setBackgroundResource(selectedDrawable)
            yearly -> binding.twelveMonth.setBackgroundResource(selectedDrawable)
        }
    }


    /**
     * Puts every plan card back on the shape drawable so that at most one card looks selected.
     */
    private fun resetSubscriptionSelection() {
        val defaultDrawable = R.drawable.shape
        binding.OneMonth.setBackgroundResource(defaultDrawable)
        binding.sixMonth.setBackgroundResource(defaultDrawable)
        binding.twelveMonth.setBackgroundResource(defaultDrawable)
    }

    private fun initObserver() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Each product
        // is routed to its price label by productId, ids outside the three plans are ignored, and
        // the price string is shown as delivered, without the currency code.
        billingManager!!.productDetailsLiveData.observe(viewLifecycleOwner) { products ->
            binding?.let { binding ->
                Log.d("tag", "initNewObserver: ${"--------------------------------------"}")
                for (product in products) {
                    Log.d("tag", "---: $product")
                    Log.d("tag", "initObserver: ${product.currencyCode}")
                    Log.d("tag", "initObserver: ${product.price}")
                    when (product.productId) {
                        oneMonth -> { binding.monthlyPrice.text = product.price }
                        sixMonth -> { binding.quarterPrice.text = product.price }
                        yearly -> { binding.yearlyPrice.text = product.price }
                    }
                }
            }
        }
    }

    /**
     * The product id picks the subscription and the plan id picks its plan; makeSubPurchase is
     * given the host activity.
     */
    private fun purchaseSubscription(productId: String, planId: String) {
        billingManager!!.makeSubPurchase(requireActivity(), productId, planId, object : OnPurchaseListener {
            override fun onPurchaseResult(isPurchaseSuccess: Boolean, message: String) {
                Log.d("tag", "makeSubPurchase: $isPurchaseSuccess - $message")
                Log.d("tag", "onPurchaseResult: product$productId")
                Log.d("tag", "onPurchaseResult: plan$planId")
                // The result can arrive after the fragment has been detached, and requireContext
                // would then throw, so the toast and the premium flag are skipped in that case.
                if (isAdded) { // Check if the fragment is attached to a context
                    if (isPurchaseSuccess) {
                        PrefUtils(requireContext()).setBool("is_premium",true)
                        Toast.makeText(requireContext(), "Subscribed successfully", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(requireContext(), "Subscription Failed", Toast.LENGTH_LONG).show()
                    }
                }
            }
        })
    }

    /**
     * The view intent is restricted to the com.android.vending package. resolveActivity returns
     * null when that app cannot handle it, which leads to the retry toast instead of a crash. Any
     * other exception is printed and swallowed.
     */
    private fun openPlayStoreSubscriptionManagement() {
        try {
            val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
                    .setPackage("com.android.vending")

            if (browserIntent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(browserIntent)
            } else {
                Toast.makeText(requireContext(), "Please try again later.", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateUIWithProductDetails() {
        if (productDetailsList.isNotEmpty()) {
            val currency1 = productDetailsList[0].currencyCode
            val price1 = productDetailsList[0].price
            binding.monthlyPrice.text = "$currency1 $price1"

            if (productDetailsList.size > 1) {
                val currency2 = productDetailsList[1].currencyCode
                val price2 = productDetailsList[1].price
                binding.quarterPrice.text = "$currency2 $price2"
            }

            if (productDetailsList.size > 2) {
                val currency3 = productDetailsList[2].currencyCode
                val price3 = productDetailsList[2].price
                binding.yearlyPrice.text = "$currency3 $price3"
            }
        }
    }

    /**
     * No handler check is made here; if startActivity throws, for example
     * ActivityNotFoundException, the catch absorbs it and the user sees nothing.
     */
    private fun privacy() {
        try {
            val policyUrl = "https://www.apppolicy.example/Privacy"
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(policyUrl))
            startActivity(browserIntent)
        } catch (e: Exception){

        }
    }

    /**
     * A handler is resolved first and a toast is shown if none exists. The
     * ActivityNotFoundException catch still covers startActivity failing after resolution, and
     * shows the same message.
     */
    private fun termsofServices() {
        try {
            val termsServiceUrl =
                "https://payments.google.com/payments/apis-secure/get_legal_document?ldl=en_GB&ldo=0&ldt=buyertos"
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse(termsServiceUrl)

            val resolveInfo = browserIntent.resolveActivity(requireContext().packageManager)
            Log.e("TAG", "termsServices: $resolveInfo")
            if (resolveInfo != null) {
                startActivity(browserIntent)
            } else {
                Toast.makeText(requireContext(), "No web browser found", Toast.LENGTH_SHORT).show()
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(requireContext(), "No web browser found", Toast.LENGTH_SHORT).show()
        }
    }

}
