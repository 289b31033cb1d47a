// Stand-in for the RevenueCat SDK (billing), which cannot be had here: only the members this app
// calls. It answers UNPAID: one lifetime package is offered, a purchase fails with
// StoreProblemError, and restore / customer info carry no active entitlement. Only a test may
// grant one (grantEntitlementForTest). Each answer is made when the call comes and delivered
// after it returns, posted to the main thread, as the billing service answers.
package com.revenuecat.purchases

import android.app.Activity
import android.os.Handler
import android.os.Looper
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

    internal fun later(callback: () -> Unit) {
        Handler(Looper.getMainLooper()).post(callback)
    }

    companion object {
        /**
         * Always present here, with no configure call, whereas the real SDK throws when
         * sharedInstance is read before Purchases.configure.
         */
        @JvmStatic
        val sharedInstance: Purchases = Purchases()
    }
}

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
    later { onSuccess(offerings) }
}

fun Purchases.getCustomerInfoWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
    val info = customerInfo()
    later { onSuccess(info) }
}

fun Purchases.restorePurchasesWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
    val info = customerInfo()
    later { onSuccess(info) }
}

fun Purchases.purchasePackageWith(
    activity: Activity,
    pkg: Package,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (StoreTransaction?, CustomerInfo) -> Unit
) {
    val info = customerInfo()
    // Success depends only on the "premium" grant, and pkg is ignored, unlike the SDK, which buys
    // the package given.
    if (isPremium()) {
        later { onSuccess(StoreTransaction(), info) }
    } else {
        later { onError(PurchasesError(PurchasesErrorCode.StoreProblemError), false) }
    }
}
