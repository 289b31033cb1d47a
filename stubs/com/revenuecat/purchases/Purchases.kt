// Stand-in for the RevenueCat SDK (billing), which cannot be had here: only the members this app
// calls. It answers UNPAID: one lifetime package is offered, a purchase fails with
// StoreProblemError, and restore / customer info carry no active entitlement. Only a test may
// grant one (grantEntitlementForTest). Callbacks run synchronously on the caller's thread.
package com.revenuecat.purchases

import android.app.Activity
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction

class Purchases private constructor() {
    private val granted = mutableSetOf<String>()

    /**
     * Test hook: from now on customer info, restore and purchase answer with [id] active.
     * The app never calls it.
     */
    fun grantEntitlementForTest(id: String) {
        granted += id
    }

    /** Test hook: drops every entitlement granted by [grantEntitlementForTest]. */
    fun revokeEntitlementsForTest() {
        granted.clear()
    }

    internal fun customerInfo() = CustomerInfo(EntitlementInfos(granted.associateWith { EntitlementInfo(isActive = true) }))

    internal fun isPremium() = "premium" in granted

    internal val offerings = Offerings(Offering(lifetime = Package(StoreProduct(Price("\$2.99")))))

    companion object {
        @JvmStatic
        val sharedInstance: Purchases = Purchases()
    }
}

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
    onSuccess(offerings)
}

fun Purchases.getCustomerInfoWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
    onSuccess(customerInfo())
}

fun Purchases.restorePurchasesWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
    onSuccess(customerInfo())
}

fun Purchases.purchasePackageWith(
    activity: Activity,
    pkg: Package,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (StoreTransaction?, CustomerInfo) -> Unit
) {
    if (isPremium()) {
        onSuccess(StoreTransaction(), customerInfo())
    } else {
        onError(PurchasesError(PurchasesErrorCode.StoreProblemError), false)
    }
}
