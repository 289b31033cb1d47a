// Stand-in for the RevenueCat SDK (billing), which cannot be had here: only the members this app
// calls.
package com.revenuecat.purchases

class PurchasesError(val code: PurchasesErrorCode)

enum class PurchasesErrorCode {
    ProductAlreadyPurchasedError,
    PaymentPendingError,
    PurchaseCancelledError,
    StoreProblemError,
    PurchaseNotAllowedError,
    PurchaseInvalidError,
}
