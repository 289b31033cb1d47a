/*
 * Handles successful restores. When the restored customer info has an active premium entitlement,
 * it shows the restored message in a fading OK view, clears the ad consent controller, and shrinks
 * the disable-ads button out.
 */
package freecell.game

import com.andreyrebrik.freecell.R
import com.revenuecat.purchases.CustomerInfo
import engine.DensityHolder
import engine.Tween

class RestoreSuccessCallback(private val screen: MenuScreen) : (CustomerInfo) -> Unit {
    override fun invoke(purchaserInfo: CustomerInfo) {
        synchronized(DensityHolder.getInstance().lock) {

            // Called before the entitlement check, so it runs even when nothing premium was
            // restored.
            screen.showLoadingViewStatic()

            // If the restore succeeds without an active premium entitlement, the callback ends
            // silently with no message.
            if (purchaserInfo.entitlements["premium"]?.isActive == true) {
                screen.okView.setTitle(screen.context.getString(R.string.RestoredDescription))
                screen.okView.reset()
                screen.okView.alpha = 0f
                screen.okView.visible = true
                val tweenOkView = Tween(
                    screen.okView,
                    150,
                    0,
                    alpha = 1f
                )
                DensityHolder.getInstance().tweenRunner.start(tweenOkView)

                // Dropping the consent controller takes the screen off the InterstitialAdManager
                // path used for non-premium users.
                screen.consentController = null

                // The shrink starts from full scale, and HideRestoreOkAction hides the button once
                // the tween reaches zero scale.
                screen.mainMenu.dadsButton.scaleX = 1f
                screen.mainMenu.dadsButton.scaleY = 1f
                val tweenRestoreButton = Tween(
                    screen.mainMenu.dadsButton,
                    150,
                    0,
                    scaleX = 0f,
                    scaleY = 0f,
                    onEnd = HideRestoreOkAction
                )
                DensityHolder.getInstance().tweenRunner.start(tweenRestoreButton)
            }
        }
    }
}
