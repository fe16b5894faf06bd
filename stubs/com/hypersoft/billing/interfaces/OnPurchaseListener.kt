// Stand-in for the com.hypersoft.billing library (Play Billing wrapper), which no reachable registry
// serves; there is no store here, so billing answers UNPAID (see BillingManager).
package com.hypersoft.billing.interfaces

interface OnPurchaseListener {
    fun onPurchaseResult(isPurchaseSuccess: Boolean, message: String)
}
