package freecell.game

import com.andreyrebrik.engine.Event
import com.andreyrebrik.engine.Node
import com.revenuecat.purchases.PurchasesError

class MenuScreen(
    private val background: BackgroundLayer,
    private val menuLayout: MenuLayout
) : BaseScreen() {
    /**
     * Tracks the last menu opened through openMenuInternal and starts on MAIN; the Back and
     * Theme/Stats handlers read it.
     */
    var currentType = MenuType.MAIN

    init {
        onRedraw(background::redraw)
        onRedraw(::redraw)
        onResize(menuLayout::resize)
        onResize(::resize)
        onBackgroundChange(::backgroundChange)
        onPatternChange(::patternChange)

        // Wires the buttons of every created menu to their click handlers.
        onMenuCreated { menu: MenuPanel ->
            when (menu.type) {
                MenuType.MAIN -> menu.bind(::gdprClick, ::mainMenuClick, ::gameClick, ::showPromo)
                MenuType.DISABLE_ADS -> menu.bind(::purchase, ::closeAlert, ::restorePurchases)
                MenuType.DADS -> menu.bind(::purchase, ::closeAlert, ::restorePurchases)
                MenuType.GAME -> menu.bind(::onSuspend, ::okClick, ::backClick, ::onResume, ::gameClick)
                MenuType.HIDDEN -> menu.bind(::themeMenuClick, ::statisticsMenuClick, ::dadsClick, ::mainMenuClick)
                MenuType.WIN -> menu.bind(::winMenuClick, ::gameClick)
                MenuType.ADS -> menu.onShow {
                    // Runs on every showing of ADS, and the empty callback discards any restore
                    // error.
                    PurchasesController.get().restorePurchases(false) { error: PurchasesError -> }
                }
                else -> {}
            }
        }
    }

    private fun redraw(event: Event): Boolean {
        // Every child must be a MenuPanel, or the cast throws ClassCastException.
        children.forEach { node: Node ->
            node.invalidate()
            (node as MenuPanel).rebuild()
        }
        return true
    }

    private fun resize(event: Event): Boolean {
        children.forEach { node: Node ->
            node.invalidate()
            (node as MenuPanel).rebuild()
        }
        return true
    }

    private fun backgroundChange(event: Event): Boolean {
        children.forEach { node: Node ->
            node.invalidate()
            (node as MenuPanel).rebuild()
        }
        return true
    }

    private fun patternChange(event: Event): Boolean {
        children.forEach { node: Node ->
            node.invalidate()
            (node as MenuPanel).rebuild()
        }
        return true
    }

    private fun gdprClick(event: Event): Boolean {
        adMobProvider.showConsentForm()
        return true
    }

    private fun mainMenuClick(event: Event): Boolean {
        children.forEach { node: Node -> node.setVisible(false) }
        openMenuInternal(MenuType.MAIN)
        return true
    }

    private fun gameClick(event: Event): Boolean {
        children.forEach { node: Node -> node.setVisible(false) }
        adMobProvider.showBanner()
        openMenuInternal(MenuType.GAME)
        return true
    }

    private fun showPromo(event: Event): Boolean {
        hide()
        openMenuInternal(MenuType.DADS)
        return true
    }

    private fun purchase(event: Event): Boolean {
        PurchasesController.get().purchase(disableAdsSku, { _, _, _ ->}, null)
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
        PurchasesController.get().restorePurchases(false, null)
        return true
    }

    private fun onSuspend(event: Event): Boolean {
        hide()
        return true
    }

    private fun okClick(event: Event): Boolean {
        children.forEach { node: Node -> node.setVisible(false) }
        BasePlatform.showOkView()
        return true
    }

    private fun backClick(event: Event): Boolean {
        // openMenuInternal changes currentType, so the STATS check below sees the menu just opened
        // by this branch. From any other menu, Back does nothing but still returns true.
        if (currentType == MenuType.THEME) {
            openMenuInternal(BasePlatform.getAppSettings().getLastMenuBeforeTheme())
        }
        if (currentType == MenuType.STATS) {
            openMenuInternal(BasePlatform.getAppSettings().getLastMenuBeforeStats())
        }
        return true
    }

    private fun onResume(event: Event): Boolean {
        children.forEach { node: Node ->
            node.invalidate()
            (node as MenuPanel).rebuild()
        }
        return true
    }

    private fun themeMenuClick(event: Event): Boolean {
        hide()
        // Saved before openMenuInternal, which overwrites currentType with THEME, so Back can
        // return to the menu shown before Theme.
        settings.setLastMenuBeforeTheme(currentType)
        openMenuInternal(MenuType.THEME)
        return true
    }

    private fun statisticsMenuClick(event: Event): Boolean {
        hide()
        // Same ordering as the Theme handler: record the current menu before it becomes STATS.
        settings.setLastMenuBeforeStats(currentType)
        openMenuInternal(MenuType.STATS)
        return true
    }

    private fun dadsClick(event: Event): Boolean {
        hide()
        openMenuInternal(MenuType.DISABLE_ADS)
        return true
    }

    private fun winMenuClick(event: Event): Boolean {
        children.forEach { node: Node ->
            node.invalidate()
            (node as MenuPanel).rebuild()
        }
        children.forEach { node: Node -> node.setVisible(false) }
        openMenuInternal(MenuType.MAIN)
        return true
    }

    /**
     * All menu changes on this screen go through here so currentType stays in step with the open
     * menu; calling super.openMenu directly would leave it stale.
     */
    fun openMenuInternal(t: MenuType, menuBackground: BackgroundRenderCallback? = null) {
        currentType = t
        super.openMenu(t, menuBackground)
    }
}
