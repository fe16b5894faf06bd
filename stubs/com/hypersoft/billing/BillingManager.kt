// Stand-in for the com.hypersoft.billing library (Play Billing wrapper), which no reachable registry
// serves; there is no store here, so billing answers UNPAID (see BillingManager).
// initialize reports a connection and no purchases, and lists one ProductDetail per product id
// asked for; makeSubPurchase answers "not paid". Only a test may set answerPaidForTests, to make
// purchases answer paid. Results are delivered on the main thread.
package com.hypersoft.billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hypersoft.billing.dataClasses.ProductDetail
import com.hypersoft.billing.interfaces.BillingListener
import com.hypersoft.billing.interfaces.OnPurchaseListener
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class BillingManager(context: Context) {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val productDetails = MutableLiveData<List<ProductDetail>>()

    val productDetailsLiveData: LiveData<List<ProductDetail>>
        get() = productDetails

    fun initialize(
        inappList: List<String>,
        subList: List<String>,
        inappListForNewBillingLibrary: List<String>,
        billingListener: BillingListener,
    ) {
        val locale = Locale.getDefault()
        val currency = runCatching { Currency.getInstance(locale) }.getOrElse { Currency.getInstance("USD") }
        val format = NumberFormat.getCurrencyInstance(locale).apply { this.currency = currency }
        val products = (inappList + subList + inappListForNewBillingLibrary).distinct().map { id ->
            ProductDetail(productId = id, currencyCode = currency.currencyCode, price = format.format(0))
        }
        mainHandler.post {
            billingListener.onConnectionResult(true, "Billing stand-in connected (no store: nothing is paid)")
            billingListener.purchasesResult(emptyList())
            productDetails.value = products
        }
    }

    fun makeSubPurchase(activity: Activity, productId: String, planId: String, onPurchaseListener: OnPurchaseListener) {
        mainHandler.post {
            if (answerPaidForTests) {
                onPurchaseListener.onPurchaseResult(true, "Paid (test switch): $productId / $planId")
            } else {
                onPurchaseListener.onPurchaseResult(false, "Not paid: no store is available for $productId / $planId")
            }
        }
    }

    companion object {
        /** ONLY tests may set this: it makes makeSubPurchase answer paid. The app never sets it. */
        var answerPaidForTests: Boolean = false
    }
}
