/*
 * Covers the remove-ads offer end to end: the button and the two price dialogs at start, what a
 * premium entitlement at start hides, the alert's No, Yes and Restore paths, and which purchase
 * and restore errors show a message. The entitlement is granted through the test methods of
 * Purchases.sharedInstance and revoked after every test, so each test starts as a player without
 * premium. Throughout, the consent controller's presence is the sign that ads are on: premium
 * removes it, while a billing error or a purchase that grants nothing keeps it or brings it back.
 */
package freecell.game

import com.andreyrebrik.freecell.R
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import engine.ChoiceButton
import engine.Container
import engine.Label
import engine.Node
import engine.Scene
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class BillingTest : AppTest() {
    /**
     * Runs before the base class's close, so the next launch sees no entitlement.
     */
    @After
    fun revoke() = Purchases.sharedInstance.revokeEntitlementsForTest()

    private val alert get() = menu.disableAdsAlert

    // The dialog's button with the text, drawn on the surface.
    private fun button(dialog: Container, text: String): Node =
        dialog.children.single { it is ChoiceButton && Scene.labels(it) == listOf(text) }.also {
            // The single call fails unless exactly one ChoiceButton has the text as its only
            // label; this check keeps a tap from landing off the 1080x1920 surface.
            val (x, y) = Scene.centerPx(it)
            assertTrue(x in 0f..1080f && y in 0f..1920f)
        }

    @Test
    fun startOffersRemovingAdsAtThePackagePrice() {
        assertNotNull(menu.consentController)
        assertTrue(menu.mainMenu.dadsButton.visible)
        assertEquals(1f, menu.mainMenu.dadsButton.scaleX)
        // On the screen, directly above the theme button, their right edges aligned.
        val (left, top, right, bottom) = Scene.boxPx(menu.mainMenu.dadsButton)
        val theme = Scene.boxPx(field(menu.mainMenu, "themeButton"))
        assertTrue(left >= 0f && top >= 0f && right <= 1080f && bottom <= theme[1])
        assertEquals(theme[2], right, 0.5f)
        for (dialog in listOf(alert, menu.disableAdsPromoAlert)) {
            assertTrue(dialog.children.filterIsInstance<Label>().single().text.contains("$2.99"))
        }
    }

    @Test
    fun premiumAtStartShowsNoOfferButABillingErrorStillSetsItUp() {
        // Granted before the relaunch, so the new activity starts already premium.
        Purchases.sharedInstance.grantEntitlementForTest("premium")
        close()
        launch()
        assertNull(menu.consentController)
        assertFalse(menu.mainMenu.dadsButton.visible)
        // A store problem handed to the error handler brings the offer and the consent controller
        // back.
        PurchaseErrorHandler(menu)(PurchasesError(PurchasesErrorCode.StoreProblemError))
        frames()
        assertNotNull(menu.consentController)
        assertTrue(menu.mainMenu.dadsButton.visible)
    }

    @Test
    fun theAlertClosesOnNoAndAnUnpaidPurchaseEndsInAMessage() {
        tap(menu.mainMenu.dadsButton)
        assertTrue(alert.visible)
        tap(button(alert, activity.getString(R.string.No)))
        assertFalse(alert.visible)
        tap(menu.mainMenu.dadsButton)
        // No entitlement is granted, so Yes ends in the Unknown message with its OK button.
        tap(button(alert, activity.getString(R.string.Yes)))
        assertFalse(alert.visible)
        assertEquals(listOf(activity.getString(R.string.Unknown), "OK"), Scene.labels(menu.okView))
        tap(button(menu.okView, "OK"))
        assertFalse(menu.okView.visible)
        assertEquals(MenuType.MAIN, menu.currentType)
        // A purchase whose entitlement is not active changes nothing.
        PurchaseSuccessCallback(menu)(null, CustomerInfo(EntitlementInfos(mapOf("premium" to EntitlementInfo(isActive = false)))))
        frames()
        assertFalse(menu.okView.visible)
        assertTrue(menu.mainMenu.dadsButton.visible)
        assertNotNull(menu.consentController)
    }

    @Test
    fun restoreWithoutPremiumGrantsNothing() {
        tap(menu.mainMenu.dadsButton)
        tap(button(alert, activity.getString(R.string.Restore)))
        assertFalse(alert.visible)
        assertFalse(menu.okView.visible)
        assertTrue(menu.mainMenu.dadsButton.visible)
        assertNotNull(menu.consentController)
    }

    @Test
    fun restoredOrPurchasedPremiumRemovesTheOfferAndTheAds() {
        // Each round relaunches before granting, so the offer is up when tapped, and revokes at
        // its end for the next round.
        for ((button, message) in listOf(R.string.Restore to R.string.RestoredDescription, R.string.Yes to R.string.PurchasedDescription)) {
            close()
            launch()
            Purchases.sharedInstance.grantEntitlementForTest("premium")
            tap(menu.mainMenu.dadsButton)
            tap(button(alert, activity.getString(button)))
            assertEquals(listOf(activity.getString(message), "OK"), Scene.labels(menu.okView))
            assertFalse(menu.mainMenu.dadsButton.visible)
            assertNull(menu.consentController)
            Purchases.sharedInstance.revokeEntitlementsForTest()
        }
    }

    @Test
    fun purchaseErrorsPickTheirMessage() {
        // null marks the codes after which no message is shown.
        val expected = mapOf(
            PurchasesErrorCode.PurchaseCancelledError to null,
            PurchasesErrorCode.PaymentPendingError to null,
            PurchasesErrorCode.ProductAlreadyPurchasedError to null,
            PurchasesErrorCode.PurchaseNotAllowedError to R.string.PaymentNotAllowed,
            PurchasesErrorCode.PurchaseInvalidError to R.string.PaymentInvalid
        )
        for ((code, message) in expected) {
            for (callback in listOf<(PurchasesError) -> Unit>({ PurchaseErrorCallback(menu)(it, false) }, RestoreErrorCallback(menu))) {
                // Hidden first, so the labels compared come from this callback alone.
                menu.okView.visible = false
                callback(PurchasesError(code))
                frames()
                assertEquals(code.name, message?.let { listOf(activity.getString(it), "OK") } ?: emptyList<String>(), Scene.labels(menu.okView))
            }
        }
        menu.okView.visible = false
        // With true as the second argument, even a store problem shows no message.
        PurchaseErrorCallback(menu)(PurchasesError(PurchasesErrorCode.StoreProblemError), true)
        frames()
        assertTrue(Scene.labels(menu.okView).isEmpty())
    }
}
