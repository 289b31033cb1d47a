/*
 * Handles a completed purchase under the DensityHolder lock. If the premium entitlement is now
 * active, it fades in the OK view with the purchased message, clears the consent controller, and
 * shrinks the disable-ads button away.
 */
package freecell.game

import com.andreyrebrik.freecell.R
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import engine.DensityHolder
import engine.Tween

class PurchaseSuccessCallback(private val screen: MenuScreen) : (StoreTransaction?, CustomerInfo) -> Unit {
    override fun invoke(transaction: StoreTransaction?, customerInfo: CustomerInfo) {
        synchronized(DensityHolder.getInstance().lock) {

            // Called whatever the entitlement outcome, before the entitlement check.
            screen.showLoadingViewStatic()

            // If premium is not active, the callback ends silently here. The transaction argument
            // is never read.
            if (customerInfo.entitlements["premium"]?.isActive == true) {
                screen.okView.setTitle(screen.context.getString(R.string.PurchasedDescription))
                screen.okView.reset()
                screen.okView.alpha = 0f
                screen.okView.visible = true
                val okViewTween =
                    Tween(screen.okView, 150, 0, alpha = 1f)
                DensityHolder.getInstance().tweenRunner.start(okViewTween)

                // Setting this to null removes the InterstitialAdManager that the non-premium
                // paths install.
                screen.consentController = null

                // The button is forced to full scale so the shrink starts from a known size.
                // HideOkViewAction then hides it once it reaches zero.
                screen.mainMenu.dadsButton.scaleX = 1f
                screen.mainMenu.dadsButton.scaleY = 1f
                val hideTween = Tween(
                    screen.mainMenu.dadsButton,
                    150,
                    0,
                    scaleX = 0f,
                    scaleY = 0f,
                    onEnd = HideOkViewAction
                )
                DensityHolder.getInstance().tweenRunner.start(hideTween)
            }
        }
    }
}
