/*
 * Offerings callback used by CustomerInfoCheck. It binds the lifetime package to both disable-ads
 * alerts, then reveals the disable-ads button by tweening its scale up.
 */
package freecell.game

import com.revenuecat.purchases.Offerings
import engine.DensityHolder
import engine.Tween

class PremiumOfferingsHandler(private val screen: MenuScreen) : (Offerings) -> Unit {
    override fun invoke(offerings: Offerings) {
        // If there is no current offering or it lacks a lifetime package, the button stays hidden
        // and the alerts stay unbound.
        offerings.current?.lifetime?.let { lifetime ->
            screen.purchasePackage = lifetime
            screen.disableAdsAlert.bindPackage(screen.purchasePackage)
            screen.disableAdsPromoAlert.bindPackage(screen.purchasePackage)

            val disableAdsButton = screen.mainMenu.dadsButton
            // Scale is zeroed before visibility is set, so the button never flashes at full size
            // before the tween.
            disableAdsButton.scaleX = 0f
            disableAdsButton.scaleY = 0f
            disableAdsButton.visible = true
            val tween =
                Tween(disableAdsButton, 150, 0, scaleX = 1f, scaleY = 1f)
            DensityHolder.getInstance().tweenRunner.start(tween)
        }
    }
}
