/*
 * Handles any purchases error by taking the non-premium path: it installs an
 * InterstitialAdManager, then loads offerings through OfferingsLoadedHandler and ignores their
 * errors.
 */
package freecell.game

import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith

class PurchaseErrorHandler(private val screen: MenuScreen) : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {
        screen.consentController = InterstitialAdManager(screen.context)
        Purchases.sharedInstance.getOfferingsWith(NoopErrorHandler, OfferingsLoadedHandler(screen))
    }
}
