/*
 * Checks fetched customer info for the premium entitlement. If it is missing or inactive (a null
 * lookup also counts), the menu screen gets an InterstitialAdManager and offerings are requested,
 * with errors ignored.
 */
package freecell.game

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith

class CustomerInfoCheck(private val screen: MenuScreen) : (CustomerInfo) -> Unit {
    override fun invoke(customerInfo: CustomerInfo) {
        if (customerInfo.entitlements.all["premium"]?.isActive != true) {
            screen.consentController = InterstitialAdManager(screen.context)
            Purchases.sharedInstance.getOfferingsWith(NoopErrorHandler, PremiumOfferingsHandler(screen))
        }
    }
}
