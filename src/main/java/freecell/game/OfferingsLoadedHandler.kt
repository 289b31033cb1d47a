/*
 * Binds the current offering's lifetime package to both disable-ads alerts and shows the
 * disable-ads button with a grow-in tween.
 */
package freecell.game

import com.revenuecat.purchases.Offerings
import engine.DensityHolder
import engine.Tween

class OfferingsLoadedHandler(private val screen: MenuScreen) : (Offerings) -> Unit {
    override fun invoke(offerings: Offerings) {
        // With no current offering or no lifetime package, nothing changes and the button keeps
        // its state.
        offerings.current?.lifetime?.let { lifetime ->
            screen.purchasePackage = lifetime
            screen.disableAdsAlert.bindPackage(screen.purchasePackage)
            screen.disableAdsPromoAlert.bindPackage(screen.purchasePackage)

            val disableAdsButton = screen.mainMenu.dadsButton
            // Setting scale to 0 before making the button visible lets the tween grow it from
            // nothing to full size.
            disableAdsButton.scaleX = 0f
            disableAdsButton.scaleY = 0f
            disableAdsButton.visible = true
            val tween =
                Tween(disableAdsButton, 150, 0, scaleX = 1f, scaleY = 1f)
            DensityHolder.getInstance().tweenRunner.start(tween)
        }
    }
}
