/*
 * Shows a subscription screen where the user picks one of three plans, sees prices reported by the
 * billing library, and starts a subscription purchase. onCreate configures the back and skip
 * buttons from the "fromlogin" extra, then calls setupUI, initializeBilling and initObserver in
 * that order. initObserver dereferences billingManager with !!, so it must run after
 * initializeBilling has created it. Tapping a plan card stores its product ID in check, and the
 * start button reads check to launch the matching purchase. A successful purchase sets
 * "is_premium" and closes the screen, while three text links open external subscription, privacy
 * and terms pages.
 */
package com.example.firebaseauthentication.Premium_services

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.zenvevia.cloud.contact.recovery.R
import com.zenvevia.cloud.contact.recovery.databinding.ActivitySubscriptionBinding
import com.example.firebaseauthentication.Activities.MainActivity
import com.example.firebaseauthentication.Utils.PrefUtil
import com.example.firebaseauthentication.Utils.PrefUtils
import com.hypersoft.billing.BillingManager
import com.hypersoft.billing.dataClasses.ProductDetail
import com.hypersoft.billing.dataClasses.PurchaseDetail
import com.hypersoft.billing.interfaces.BillingListener
import com.hypersoft.billing.interfaces.OnPurchaseListener

class SubscriptionActivity : AppCompatActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every view
     * reference after that point uses this same binding.
     */
    private val binding by lazy { ActivitySubscriptionBinding.inflate(layoutInflater) }
    /**
     * Stays null until initializeBilling runs, and initObserver and purchaseSubscription both
     * force-unwrap it.
     */
    private var billingManager: BillingManager? = null
    private var retryCount = 1
    /**
     * Holds the product ID of the selected plan. While it is empty, no branch of the start
     * button's when matches, so it shows the "No subscription plan selected" toast.
     */
    var check=""
    var productDetailsList = ArrayList<ProductDetail>()

    /**
     * These product IDs are passed to the billing manager, matched against the selection in check,
     * and compared with ProductDetail.productId, so a price appears only when the reported ID
     * equals one of them.
     */
    var oneMonth: String = "cb_monthly"
    var sixMonth: String = "cb_six_months"
    var yearly: String = "cb_yearly"


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // With "fromlogin" true, the back button turns INVISIBLE, which keeps its layout space,
        // and skip is shown. Otherwise skip is GONE and takes no space.
        val fromEntry = intent.getBooleanExtra("fromlogin", false)

        if (fromEntry) {
            binding.btnBack.visibility =View.INVISIBLE
            binding.skip.visibility = View.VISIBLE


        } else {
            binding.btnBack.visibility =View.VISIBLE
            binding.skip.visibility = View.GONE
        }

        setupUI()
        initializeBilling()
        initObserver()

        // OR-ing in the underline flag keeps the view's existing paint flags rather than replacing
        // them.
        binding.cancelSubscription.paintFlags = binding.cancelSubscription.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.cancelSubscription.setOnClickListener {
            openPlayStoreSubscriptionManagement()
        }
        binding.btnBack.setOnClickListener(){
            onBackPressedDispatcher.onBackPressed()
        }
        binding.privacyPolicy.paintFlags =
            binding.privacyPolicy.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.privacyPolicy.setOnClickListener {
            privacy()
        }
        binding.termsOfServices.paintFlags =
            binding.termsOfServices.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.termsOfServices.setOnClickListener {
            termsofServices()
        }
    }


    private fun initializeBilling() {
        billingManager = BillingManager(applicationContext)

        val subList = listOf(
            "${oneMonth}", "${sixMonth}", "${yearly}"
        )

        // The subscription IDs go through inappListForNewBillingLibrary while both other lists are
        // empty. The listener calls proceedApp when the connection fails and whenever purchase
        // results arrive.
        billingManager?.initialize(
            inappList = emptyList(),
            subList = emptyList(),
            inappListForNewBillingLibrary = subList,
            object : BillingListener {
                override fun onConnectionResult(isSuccess: Boolean, message: String) {
                    Log.d("tag", "Billing: onConnectionResult: isSuccess = $isSuccess - message = $message")
                    if (!isSuccess) {
                        proceedApp()
                    }
                }

                override fun purchasesResult(purchaseDetailList: List<PurchaseDetail>) {
                    proceedApp()
                }
            }
        )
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

        binding.startSubscription.setOnClickListener {

            // Each branch pairs a product ID with a hyphenated base plan ID. It writes the three
            // plan flags so that exactly one is true, and this happens when the purchase is
            // launched, before its result is known.
            when (check){
                oneMonth->{
                    purchaseSubscription(oneMonth, "cb-monthly")
                    PrefUtil(this).setBool("one_month",true)
                    PrefUtil(this).setBool("six_month",false)
                    PrefUtil(this).setBool("one_year",false)
                }
                sixMonth->{
                    purchaseSubscription(sixMonth, "cb-six-months")
                    PrefUtil(this).setBool("one_month",false)
                    PrefUtil(this).setBool("six_month",true)
                    PrefUtil(this).setBool("one_year",false)
                }
                yearly->{
                    purchaseSubscription(yearly, "cb-yearly")
                    PrefUtil(this).setBool("one_month",false)
                    PrefUtil(this).setBool("six_month",false)
                    PrefUtil(this).setBool("one_year",true)
                }
                else->{
                    Toast.makeText(this, "No subscription plan selected", Toast.LENGTH_SHORT).show()
                }
            }
        }


        // Skip opens MainActivity and finishes this screen, so back navigation does not return to
        // it.
        binding.skip.setOnClickListener {
            startActivity(Intent(this,MainActivity::class.java))
            finish()
        }
    }

    /**
     * Resetting all cards before applying selectedDrawable leaves at most one card highlighted. A
     * planId matching no branch still updates check and the button text but highlights nothing.
     */
    private fun selectSubscription(planId: String, buttonText: String, selectedDrawable: Int) {
        check = planId
        binding.startSubscription.text = buttonText
        resetSubscriptionSelection()
        when(planId){
            oneMonth->{
                binding.OneMonth.setBackgroundResource(selectedDrawable)
            }
            sixMonth->{
                binding.sixMonth.setBackgroundResource(selectedDrawable)
            }
            yearly->{
                binding.twelveMonth.setBackgroundResource(selectedDrawable)
            }
        }
    }

    private fun resetSubscriptionSelection() {
        // Reset all to unselected state
        binding.OneMonth.setBackgroundResource(R.drawable.shape)
        binding.sixMonth.setBackgroundResource(R.drawable.shape)
        binding.twelveMonth.setBackgroundResource(R.drawable.shape)
    }

    private fun initObserver() {
        // Observing with this activity as owner ties updates to its lifecycle. The !! throws if
        // initializeBilling has not run yet.
        val productDetailsLiveData: LiveData<List<ProductDetail>> = billingManager!!.productDetailsLiveData

        productDetailsLiveData.observe(this) { productDetailsList ->
            Log.d("tag", "initNewObserver: --------------------------------------")
            // Each emitted list overwrites the price texts, and IDs other than the three plans are
            // skipped. For example, a detail with productId "cb_six_months" writes its raw price
            // string into quarterPrice with no currency prefix.
            for (productDetail in productDetailsList!!) {
                Log.d("tag", "---: $productDetail")
                Log.d("tag", "initObserver: " + productDetail.currencyCode)
                Log.d("tag", "initObserver: " + productDetail.price)
                val formattedPrice = productDetail.currencyCode + " " + productDetail.price
                when (productDetail.productId) {
                    oneMonth -> binding.monthlyPrice.text = productDetail.price
                    sixMonth -> binding.quarterPrice.text = productDetail.price
                    yearly -> binding.yearlyPrice.text = productDetail.price
                }
            }
        }
    }

    private fun purchaseSubscription(productId: String, planId: String) {
        // The result arrives through the callback, and the purchase flow is launched with this
        // activity.
        billingManager!!.makeSubPurchase(this, productId, planId, object : OnPurchaseListener {
            override fun onPurchaseResult(isPurchaseSuccess: Boolean, message: String) {
                Log.d("tag", "makeSubPurchase: $isPurchaseSuccess - $message")
                Log.d("tag", "onPurchaseResult: product$productId")
                Log.d("tag", "onPurchaseResult: plan$planId")
                if (isPurchaseSuccess) {
                    // Premium status is stored through PrefUtils, a different helper from the
                    // PrefUtil that holds the plan flags. Calling finish then closes the screen.
                    val prefsUtil = PrefUtils(this@SubscriptionActivity)
                    prefsUtil.setBool("is_premium", true)
                    Toast.makeText(this@SubscriptionActivity, "Subscribed successfully", Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    Toast.makeText(this@SubscriptionActivity, "Subscription Failed",
                        Toast.LENGTH_LONG).show()
                }
            }
        })
    }



    private fun openPlayStoreSubscriptionManagement() {
        try {
            // Restricting the intent to the Play Store package means resolveActivity returns null
            // when that app is missing, which leads to the retry toast instead of a crash. Any
            // other exception is only printed.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")).setPackage("com.android.vending") // Targeting Google Play Store
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(this, "Please try again later.", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Fills prices by list position rather than by product ID: index 0 goes to monthly, 1 to
     * quarter and 2 to yearly, each prefixed with its currency code. The size checks guard each
     * index, so a two-item list sets only monthly and quarter.
     */
    private fun updateUIWithProductDetails() {
        if (productDetailsList.isNotEmpty()) {
            binding.monthlyPrice.text = "${productDetailsList[0].currencyCode} ${productDetailsList[0].price}"

            if (productDetailsList.size > 1) binding.quarterPrice.text = "${productDetailsList[1].currencyCode} ${productDetailsList[1].price}"
            if (productDetailsList.size > 2) binding.yearlyPrice.text = "${productDetailsList[2].currencyCode} ${productDetailsList[2].price}"
        }
    }
    /**
     * Every exception is swallowed, so if no app can handle the URL, the tap simply does nothing.
     */
    private fun privacy() {
        try {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example-company.example/Privacy"))
            startActivity(i)
        } catch (_: Exception) {
        }
    }
    private fun termsofServices() {
        try {
            // Resolves the intent that launched this activity, and the terms page opens only when
            // that lookup is non-null. If no app handles the URL, the resulting
            // ActivityNotFoundException is caught and a toast is shown.
            val intent = packageManager.resolveActivity(getIntent(), PackageManager.MATCH_DEFAULT_ONLY)
            Log.e("TAG", "termsServices: $intent")
            val intentTos = Intent(Intent.ACTION_VIEW)
            intentTos.setData(Uri.parse("https://payments.google.com/payments/apis-secure/get_legal_document?ldl=en_GB&ldo=0&ldt=buyertos"))
            if (intent != null) {
                startActivity(intentTos)
            }
        } catch (ane: ActivityNotFoundException) {
            ane.printStackTrace()
            Toast.makeText(
               this,
                "No web browser found",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun proceedApp() {

    }

    /**
     * Does the same success and failure handling as the callback in purchaseSubscription, without
     * the logging.
     */
    private val purchaseListener = object : OnPurchaseListener {
        override fun onPurchaseResult(isPurchaseSuccess: Boolean, message: String) {
            if (isPurchaseSuccess) {
                val prefsUtil = PrefUtils(this@SubscriptionActivity)
                prefsUtil.setBool("is_premium", true)
                Toast.makeText(this@SubscriptionActivity, "Subscribed successfully",
                    Toast.LENGTH_SHORT).show()
                finish()
            } else {
                Toast.makeText(this@SubscriptionActivity, "Subscription Failed",
                    Toast.LENGTH_LONG).show()
            }
        }
    }
}
