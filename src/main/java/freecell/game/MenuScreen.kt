/*
 * Acts as the root screen. It listens on the DensityHolder event bus for redraw, resize,
 * background, pattern and suspend events, and refreshes its children in response. Click events
 * from the menu, game, win, theme and alert nodes go to handlers, and these switch screens through
 * openMenuInternal. That method records the previous and current type, then openMenu either fades
 * an alert in over the shown screen or swaps the shown screen for another. hide closes alerts and
 * restores currentType. Purchases and restores go through the shared RevenueCat instance, using
 * purchasePackage.
 */
package freecell.game

import android.app.Activity
import android.content.Context
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchasePackageWith
import com.revenuecat.purchases.restorePurchasesWith
import engine.DensityHolder
import engine.Event
import engine.Node
import engine.Tween

/**
 * Holds the screens and dialogs, shows one screen at a time and routes their events.
 */
class MenuScreen(
    context: Context,
    private val background: BackgroundLayer,
    private val menuLayout: Dimens
) : BaseScreen(context) {
    /**
     * Set by openMenuInternal, including to DISABLE_ADS or DADS while an alert is open; hide puts
     * back the type that was current before the alert opened.
     */
    var currentType = MenuType.MAIN
    /**
     * Holds the type current before the latest openMenuInternal call; it can itself be an alert
     * type.
     */
    private var previousMenuType = MenuType.MAIN
    /**
     * Recorded after hide, so if an alert was open this is the screen under it; Back from THEME
     * returns here.
     */
    private var lastMenuBeforeTheme = MenuType.MAIN
    private var lastMenuBeforeStats = MenuType.MAIN

    // The bus calls listeners in the order they subscribed: the layout is computed here, before
    // the screens below subscribe, so their resize reads the new layout.
    init {
        onResize(menuLayout::computeLayout)
    }

    val mainMenu = MainMenu(context)
    private val game = GameScreen(context)
    private val solved = SolvedScreen(context)
    private val theme = CardStyleScreen(context)
    private val statistics = StatsPager(context)
    /**
     * The two alerts differ only by the flag; openMenu shows the second one for DADS and the first
     * for DISABLE_ADS.
     */
    val disableAdsAlert = RemoveAdsDialog(this, context, false)
    val disableAdsPromoAlert = RemoveAdsDialog(this, context, true)
    val okView = MessageDialog(this, context)
    /**
     * While null, gameClick shows no interstitial and a GDPR click does nothing.
     */
    var consentController: InterstitialAdManager? = null
    /**
     * While null, the alerts' yes does nothing and resize binds null into both alerts.
     */
    var purchasePackage: Package? = null
    /**
     * Null only until the first openMenu call in init; after that it always holds one of the five
     * screens.
     */
    private var shown: BaseScreen? = null

    init {
        // The background redraws before this node's children refresh, because the bus runs
        // listeners in subscription order.
        onRedraw(background::redraw)
        onRedraw(::redraw)
        onResize(::resize)
        onResize(background::redraw)
        // The palette colour is selected before backgroundChange refreshes the screens, so they
        // read the new colour.
        onBackgroundChange(Colors::selectPaletteColor)
        onBackgroundChange(::backgroundChange)
        onPatternChange(background::redraw)
        onPatternChange(::patternChange)
        DensityHolder.addListener("suspend", ::onSuspend)

        mainMenu.addListener("Game", ::gameClick)
        mainMenu.addListener("ThemeMenu", ::themeMenuClick)
        mainMenu.addListener("StatisticsMenu", ::statisticsMenuClick)
        mainMenu.addListener("dadsClick", ::dadsClick)
        game.addListener("MainMenu", ::mainMenuClick)
        game.addListener("Game", ::gameClick)
        game.addListener("WinMenu", ::winClick)
        solved.addListener("MainMenu", ::winMenuClick)
        solved.addListener("Game", ::gameClick)
        theme.addListener("GDPR", ::gdprClick)
        // Both alerts start hidden and share the same three handlers.
        for (alert in listOf(disableAdsAlert, disableAdsPromoAlert)) {
            alert.visible = false
            alert.addListener("yes", ::purchase)
            alert.addListener("no", ::closeAlert)
            alert.addListener("restore", ::restorePurchases)
        }
        okView.visible = false
        okView.addListener("ok", ::okClick)
        // Here shown is still null, so nothing fades; mainMenu becomes the first child.
        openMenuInternal(MenuType.MAIN)
    }

    private fun onRedraw(handler: (Event) -> Boolean) = DensityHolder.addListener("setNeedRedraw", handler)
    private fun onResize(handler: (Event) -> Boolean) = DensityHolder.addListener("setNeedResize", handler)
    private fun onBackgroundChange(handler: (Event) -> Boolean) = DensityHolder.addListener("backgroundChange", handler)
    private fun onPatternChange(handler: (Event) -> Boolean) = DensityHolder.addListener("patternChange", handler)

    /**
     * Every bus handler here returns true.
     */
    private fun redraw(event: Event): Boolean {
        // The dialogs are children too; only the screens refresh.
        children.forEach { node: Node ->
            node.invalidate()
            (node as? BaseScreen)?.refresh()
        }
        return true
    }

    private fun resize(event: Event): Boolean {
        // The dialogs lay themselves out about their origin: it sits at the screen's centre.
        for (dialog in listOf(disableAdsAlert, disableAdsPromoAlert, okView)) {
            dialog.x = DensityHolder.screen.centerX
            dialog.y = DensityHolder.screen.centerY
        }
        // They are laid out when bound: bound again, they take the new size.
        disableAdsAlert.bindPackage(purchasePackage)
        disableAdsPromoAlert.bindPackage(purchasePackage)
        okView.setTitle("")
        children.forEach { node: Node ->
            node.invalidate()
            (node as? BaseScreen)?.refresh()
        }
        return true
    }

    private fun backgroundChange(event: Event): Boolean {
        children.forEach { node: Node ->
            node.invalidate()
            (node as? BaseScreen)?.refresh()
        }
        return true
    }

    private fun patternChange(event: Event): Boolean {
        children.forEach { node: Node ->
            node.invalidate()
            (node as? BaseScreen)?.refresh()
        }
        return true
    }

    private fun gdprClick(event: Event): Boolean {
        consentController?.consentForm?.show(context as Activity) {}
        return true
    }

    private fun mainMenuClick(event: Event): Boolean {
        // Hides every child at once, dialogs included, before main is shown.
        children.forEach { node: Node -> node.setVisible(false) }
        openMenuInternal(MenuType.MAIN)
        return true
    }

    private fun gameClick(event: Event): Boolean {
        children.forEach { node: Node -> node.setVisible(false) }
        // The interstitial is requested before the switch to the game screen.
        consentController?.showInterstitial()
        openMenuInternal(MenuType.GAME)
        return true
    }

    /**
     * Fades out any open alert, then fades in the promo alert.
     */
    private fun showPromo(event: Event): Boolean {
        hide()
        openMenuInternal(MenuType.DADS)
        return true
    }

    private fun purchase(event: Event): Boolean {
        // Needs context to be an Activity; with no package, nothing is bought.
        purchasePackage?.let { Purchases.sharedInstance.purchasePackageWith(context as Activity, it, PurchaseErrorCallback(this), PurchaseSuccessCallback(this)) }
        return true
    }

    private fun closeAlert(event: Event): Boolean {
        (previousMenuType == MenuType.DISABLE_ADS).let {
            hide(it)
            if (it) {
                openMenuInternal(MenuType.MAIN)
            }
        }
        return true
    }

    private fun restorePurchases(event: Event): Boolean {
        Purchases.sharedInstance.restorePurchasesWith(RestoreErrorCallback(this), RestoreSuccessCallback(this))
        return true
    }

    private fun onSuspend(event: Event): Boolean {
        // A suspend fades out any open alert and restores currentType.
        hide()
        return true
    }

    private fun okClick(event: Event): Boolean {
        okView.visible = false
        return true
    }

    fun backClick(event: Event): Boolean {
        // Only the branch for the menu shown when Back came runs, though openMenuInternal changes
        // currentType. In the game the screen decides; from any other menu, Back does nothing
        // but still returns true.
        if (currentType == MenuType.THEME) {
            openMenuInternal(lastMenuBeforeTheme)
        } else if (currentType == MenuType.STATS) {
            openMenuInternal(lastMenuBeforeStats)
        } else if (currentType == MenuType.GAME && game.handleBack()) {
            mainMenuClick(event)
        }
        return true
    }

    /**
     * Invalidates and refreshes all children, just like redraw.
     */
    private fun onResume(event: Event): Boolean {
        children.forEach { node: Node ->
            node.invalidate()
            (node as? BaseScreen)?.refresh()
        }
        return true
    }

    private fun themeMenuClick(event: Event): Boolean {
        // hide runs first so that currentType is no longer an alert type when it is recorded.
        hide()
        lastMenuBeforeTheme = currentType
        openMenuInternal(MenuType.THEME)
        return true
    }

    private fun statisticsMenuClick(event: Event): Boolean {
        hide()
        lastMenuBeforeStats = currentType
        openMenuInternal(MenuType.STATS)
        return true
    }

    private fun dadsClick(event: Event): Boolean {
        hide()
        openMenuInternal(MenuType.DISABLE_ADS)
        return true
    }

    private fun winMenuClick(event: Event): Boolean {
        // Children are refreshed while still visible, then all are hidden.
        children.forEach { node: Node ->
            node.invalidate()
            (node as? BaseScreen)?.refresh()
        }
        children.forEach { node: Node -> node.setVisible(false) }
        openMenuInternal(MenuType.MAIN)
        return true
    }

    fun openMenuInternal(t: MenuType) {
        // Example: when dadsClick runs in the game, previousMenuType becomes GAME and currentType
        // becomes DISABLE_ADS.
        previousMenuType = currentType
        currentType = t
        openMenu(t)
    }

    private fun winClick(event: Event): Boolean {
        children.forEach { node: Node -> node.setVisible(false) }
        // The event must carry an Int under "score", or the cast throws.
        solved.updateResult(event.data["score"] as Int)
        openMenuInternal(MenuType.WIN)
        return true
    }

    // An alert opens over the screen shown. Another screen replaces it: the screen left gets
    // onUpdate and fades out, then is detached; the screen shown gets refresh, then onHide.
    private fun openMenu(t: MenuType) {
        // An alert leaves shown unchanged, so the screen under it stays visible and comes back
        // when hide restores currentType.
        if (t == MenuType.DISABLE_ADS || t == MenuType.DADS) {
            val alert = if (t == MenuType.DADS) disableAdsPromoAlert else disableAdsAlert
            alert.bringToFront()
            alert.alpha = 0f
            alert.visible = true
            // The alert starts at alpha 0 and tweens toward 1.
            DensityHolder.tweens().add(Tween(alert, 150, 0, alpha = 1f))
            return
        }
        val next = when (t) {
            MenuType.GAME -> game
            MenuType.WIN -> solved
            MenuType.THEME -> theme
            MenuType.STATS -> statistics
            else -> mainMenu
        }
        val left = shown
        // The screen being left gets onUpdate even when it is reopened.
        left?.onUpdate()
        // Reopening the same screen, such as Game from the game screen, adds no fade-out.
        if (left != null && left != next) {
            DensityHolder.tweens().add(Tween(left, 150, 0, alpha = 0f, onEnd = ClearOkViewAction))
        }
        shown = next
        // Each screen is attached the first time it is shown.
        if (next.parent != this) {
            addChild(next)
        }
        // Keeps the message dialog above a screen that was just attached.
        okView.bringToFront()
        // A fade-out of next from an earlier switch would hide and detach it.
        DensityHolder.tweens().remove(next)
        next.alpha = 1f
        next.visible = true
        next.refresh()
        next.onHide()
    }

    // Closes an open alert, at once when instant, else with a fade; currentType goes back to the
    // screen under it.
    fun hide(instant: Boolean = false) {
        for (alert in listOf(disableAdsAlert, disableAdsPromoAlert)) {
            // Alerts that are not visible are left alone; a fade tweens a visible one toward alpha
            // 0.
            if (alert.visible && instant) {
                alert.visible = false
            } else if (alert.visible) {
                DensityHolder.tweens().add(Tween(alert, 150, 0, alpha = 0f, onEnd = HideOkViewAction))
            }
        }
        // currentType is restored only when it is an alert type, so calling hide while a screen is
        // current leaves it unchanged.
        if (currentType == MenuType.DISABLE_ADS || currentType == MenuType.DADS) {
            currentType = previousMenuType
        }
    }

    // A billing answer has come: the alert that asked closes at once.
    fun showLoadingViewStatic() {
        hide(true)
    }
}

/**
 * DISABLE_ADS and DADS open alerts over the shown screen; every other value selects a screen.
 */
enum class MenuType {
    MAIN, DISABLE_ADS, DADS, GAME, WIN, THEME, STATS
}
