/*
 * Handles a failed purchase on the menu screen. It always calls showLoadingViewStatic first.
 * Unless the failure is a cancellation or one of three quiet error codes, it fades in the OK view
 * with a message chosen from the error code.
 */
package freecell.game

import com.andreyrebrik.freecell.R
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import engine.DensityHolder
import engine.Tween

class PurchaseErrorCallback(private val screen: MenuScreen) : (PurchasesError, Boolean) -> Unit {
    override fun invoke(error: PurchasesError, cancelled: Boolean) {
        // Runs under the DensityHolder lock, which the other purchase and restore callbacks also
        // take before touching the screen.
        synchronized(DensityHolder.getInstance().lock) {

            screen.showLoadingViewStatic()

            // The cancelled flag, already-purchased, pending-payment and cancelled-purchase codes
            // all return here with no message.
            if (cancelled || error.code == PurchasesErrorCode.ProductAlreadyPurchasedError || error.code == PurchasesErrorCode.PaymentPendingError || error.code == PurchasesErrorCode.PurchaseCancelledError) {
                return
            }

            // StoreProblemError maps to the Unknown string, which differs from UnknownError. Any
            // code not listed falls through to UnknownError.
            val message = when {
                error.code == PurchasesErrorCode.StoreProblemError -> screen.context.getString(R.string.Unknown)
                error.code == PurchasesErrorCode.PurchaseNotAllowedError -> screen.context.getString(R.string.PaymentNotAllowed)
                error.code == PurchasesErrorCode.PurchaseInvalidError -> screen.context.getString(R.string.PaymentInvalid)
                else -> screen.context.getString(R.string.UnknownError)
            }

            screen.okView.setTitle(message)
            screen.okView.reset()
            // The view is reset and its alpha set to 0 before it is shown, so the tween fades it
            // from transparent to opaque.
            screen.okView.alpha = 0f
            screen.okView.visible = true
            val tween = Tween(
                screen.okView,
                150,
                0,
                alpha = 1f
            )
            DensityHolder.getInstance().tweenRunner.start(tween)
        }
    }
}
