/*
 * Builds the main menu: a title, an optional second title line, a play button and three icon
 * buttons, all laid out against the screen insets. Each button click becomes a named event
 * dispatched from the menu, and the menu's owner handles it. refresh() uses the language resource
 * to decide whether the subtitle shows, then lays everything out again.
 */
package freecell.game

import android.content.Context
import com.andreyrebrik.freecell.R
import engine.DensityHolder
import engine.Event
import engine.Label

class MainMenu(context: Context) : BaseScreen(context) {

    private val playButton: IconView
    private val themeButton: IconView
    val dadsButton: IconView
    private val statisticsButton: IconView
    private val titleLabel: Label
    private val subtitleLabel: Label

    init {
        // For the ru language, the title is fixed text and its second part goes in subtitleLabel.
        // Other languages take the whole title from the string resource.
        val title = if (context.getString(R.string.language) == "ru") {
            "СВОБОДНАЯ"
        } else {
            context.getString(R.string.FreeCell)
        }
        titleLabel = Label(this, DensityHolder.metrics.labelX, 0f, title, Fonts.regular,
                Dimens.headerHeight, Resources.dummy, Colors.whiteBright)
        subtitleLabel = Label(this, DensityHolder.metrics.labelX, 0f, "ЯЧЕЙКА", Fonts.regular,
                Dimens.headerHeight, Resources.dummy, Colors.whiteBright)
        playButton = IconView(this, Resources.playIcon, true)
        themeButton = IconView(this, Resources.themeIcon, false)
        dadsButton = IconView(this, Resources.adsIcon, false)
        statisticsButton = IconView(this, Resources.statisticsIcon, false)

        // dadsButton starts hidden. It is public, so code holding the menu can show it, and
        // resize() places it above themeButton either way.
        dadsButton.visible = false
        resize()

        subtitleLabel.visible = false

        playButton.addListener("click") { playClick(it) }
        themeButton.addListener("click") { themeClick(it) }
        dadsButton.addListener("click") { dadsClick(it) }
        statisticsButton.addListener("click") { statisticsClick(it) }
    }

    private fun dadsClick(e: Event): Boolean {
        dispatch(Event(this, "dadsClick"))
        return true
    }

    private fun playClick(e: Event): Boolean {
        dispatch(Event(this, "Game"))
        return true
    }

    private fun statisticsClick(e: Event): Boolean {
        dispatch(Event(this, "StatisticsMenu"))
        return true
    }

    private fun themeClick(e: Event): Boolean {
        dispatch(Event(this, "ThemeMenu"))
        return true
    }

    override fun resize() {
        super.resize()
        titleLabel.x = DensityHolder.metrics.offsetX
        subtitleLabel.x = titleLabel.x
        // When the subtitle shows, the title sits one gap below the top inset and the subtitle
        // hangs from the title's bottom. Otherwise the title's top edge takes that spot alone.
        if (subtitleLabel.visible) {
            titleLabel.y = DensityHolder.metrics.insetTop + Dimens.gap
            subtitleLabel.top = titleLabel.bottom
        } else {
            titleLabel.top = DensityHolder.metrics.insetTop + Dimens.gap
        }

        playButton.x = DensityHolder.metrics.offsetX
        playButton.top = DensityHolder.metrics.insetTop + Dimens.menuWidth + 2f * Dimens.gap
        themeButton.right = DensityHolder.metrics.screenWidth - DensityHolder.metrics.insetRight - Dimens.paddingX
        themeButton.bottom = DensityHolder.metrics.screenHeight - DensityHolder.metrics.insetBottom - Dimens.paddingX
        dadsButton.right = DensityHolder.metrics.screenWidth - DensityHolder.metrics.insetRight - Dimens.paddingX
        // Stacks dadsButton one themeButton height plus one padding above themeButton, with both
        // flush against the right inset.
        dadsButton.bottom = DensityHolder.metrics.screenHeight - DensityHolder.metrics.insetBottom - Dimens.paddingX * 2 - themeButton.height
        statisticsButton.left = DensityHolder.metrics.insetLeft + Dimens.paddingX
        statisticsButton.y = themeButton.y
    }

    override fun refresh() {
        super.refresh()
        // resize() then places the title and subtitle for this visibility.
        subtitleLabel.visible = context.getString(R.string.language) == "ru"
        resize()
    }
}
