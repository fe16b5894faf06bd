// Stand-in for the com.hypersoft.billing library (Play Billing wrapper), which no reachable registry
// serves; there is no store here, so billing answers UNPAID (see BillingManager).
// A purchase as the library reports it (the stand-in reports none).
package com.hypersoft.billing.dataClasses

class PurchaseDetail
