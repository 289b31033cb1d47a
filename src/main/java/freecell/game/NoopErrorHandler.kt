/*
 * Error callback for offerings requests that deliberately ignores every purchases error.
 */
package freecell.game

import com.revenuecat.purchases.PurchasesError

object NoopErrorHandler : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {
        //do nothing
    }
}
