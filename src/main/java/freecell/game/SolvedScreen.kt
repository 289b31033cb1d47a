/*
 * Shows the end-of-game screen: a title, an elapsed-time label, a statistics panel, and two icon
 * buttons that navigate to "MainMenu" or "Game". The init block builds the views, wires the click
 * listeners and lays everything out once. updateResult fills in the time and statistics, then
 * calls refresh, which runs resize again so positions follow the new content sizes.
 */
package freecell.game

import android.content.Context
import com.andreyrebrik.freecell.R
import engine.DensityHolder
import engine.Event
import engine.Label
import java.util.Locale
import kotlin.math.floor

class SolvedScreen(context: Context) : BaseScreen(context) {
    private val homeButton: IconView
    private val reloadButton: IconView
    private val scoreView: StatsPanel
    private val timerLabel: Label
    private val titleLabel: Label

    private fun homeClick(event: Event): Boolean {
        navigate(Event(this, "MainMenu"))
        return true
    }

    private fun reloadClick(event: Event): Boolean {
        navigate(Event(this, "Game"))
        return true
    }

    /**
     * Splits the seconds into whole minutes and remaining seconds, each zero-padded to two digits
     * in the locale named by the language string resource; for example, 125 gives 2 and 5, shown
     * as "02:05".
     */
    private fun formatTime(seconds: Int): String {
        val minutes = floor(seconds / 60f)
        val restSeconds = seconds % 60

        val locale = Locale(context.getString(R.string.language))
        val formattedMinutes = String.format(locale, "%02d", minutes.toInt())
        val formattedSeconds = String.format(locale, "%02d", restSeconds)

        return "$formattedMinutes:$formattedSeconds"
    }

    override fun onHide() {
        super.onHide()
    }

    override fun resize() {
        super.resize()
        val window = DensityHolder.window

        titleLabel.setX(window.centerX)
        var offsetY = window.top
        titleLabel.setY(offsetY + Dimens.gap + Dimens.menuWidth * 0.5f)

        // Takes the height between the title's bottom and the reserved row above the bottom
        // margin, removes the timer and score heights, and floors a third of what is left; for
        // example, 300 spare pixels give gaps of 100.
        offsetY = window.bottom - window.bottomMargin - (Dimens.rowHeight + titleLabel.bottom)
        offsetY = offsetY - timerLabel.height - scoreView.height
        offsetY = floor(offsetY / 3f)

        timerLabel.setX(window.centerX)
        timerLabel.setTop(titleLabel.bottom + offsetY)

        scoreView.layout(window.width)
        scoreView.setX(window.centerX)
        scoreView.setTop(timerLabel.bottom + offsetY)

        // The home button must be placed before the reload button, because the reload button
        // copies the home button's vertical centre.
        homeButton.setLeft(window.left + Dimens.paddingX)
        homeButton.setBottom(window.bottom - window.bottomMargin - Dimens.paddingX)
        reloadButton.setRight(window.right - window.rightMargin - Dimens.paddingX)
        reloadButton.setY(homeButton.y)
    }

    override fun refresh() {
        super.refresh()
        resize()
    }

    init {
        titleLabel = Label(
            this,
            0f,
            0f,
            context.getString(R.string.Solved),
            Fonts.regular,
            Dimens.headerHeight,
            Resources.dummy,
            Colors.whiteBright
        )

        timerLabel = Label(
            this,
            0f,
            0f,
            "00:00",
            Fonts.regular,
            Dimens.headerHeight,
            Resources.dummy,
            Colors.whiteBright
        )

        scoreView = StatsPanel(
            this,
            context,
            DensityHolder.window.right
        )

        homeButton = IconView(
            this,
            Resources.homeIcon,
            false
        )

        reloadButton = IconView(
            this,
            Resources.reloadIcon,
            false
        )

        homeButton.addListener("click", ::homeClick)
        reloadButton.addListener("click", ::reloadClick)

        // Runs only after every view field is assigned, because resize reads all of them.
        resize()
    }

    fun updateResult(seconds: Int) {
        timerLabel.setText(formatTime(seconds))

        // The "scores" entry is cast to a list of string-to-long maps before it is passed to the
        // panel.
        val scores = AdStats.statistics["scores"] as List<Map<String, Long>>
        scoreView.setStatistics(scores)

        refresh()
    }
}
