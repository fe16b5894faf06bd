// Stand-in for the com.hypersoft.billing library (Play Billing wrapper), which no reachable registry
// serves; there is no store here, so billing answers UNPAID (see BillingManager).
// A product the app asked for; the price is the currency's zero amount, as no store prices it.
package com.hypersoft.billing.dataClasses

class ProductDetail(
    val productId: String,
    val currencyCode: String,
    val price: String,
)
