// Stand-in for the com.hypersoft.billing library (Play Billing wrapper), which no reachable registry
// serves; there is no store here, so billing answers UNPAID (see BillingManager).
package com.hypersoft.billing.interfaces

import com.hypersoft.billing.dataClasses.PurchaseDetail

interface BillingListener {
    fun onConnectionResult(isSuccess: Boolean, message: String)
    fun purchasesResult(purchaseDetailList: List<PurchaseDetail>)
}
