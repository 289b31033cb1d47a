/*
 * Shows the player's statistics as a score list and a games/wins bar inside a stage-sized
 * container. updateFromState copies AdStats.statistics into the two panels. layoutChildren
 * positions them around the container's centre, stacked in layout mode 1 and side by side
 * otherwise.
 */
package freecell.game

import android.content.Context
import engine.DensityHolder
import engine.DisplayGroup
import kotlin.math.floor

class StatsCard(parent: DisplayGroup?, private val context: Context) : DisplayGroup() {

    private val container = DisplayGroup()
    private val scoreList = StatsPanel(this, context, DensityHolder.instance.stage().safeWidth())
    private val statsBar = StatisticsScreen(this, context)

    /**
     * Property initializers run before this block, so both panels already exist, with this card as
     * their parent, before the first layout.
     */
    init {
        setParent(parent)
        parent?.addChild(this)
        addChild(container)
        layoutChildren()
    }

    fun updateFromState() {
        // Games, wins and scores all come from this one map. scores falls back to an empty list
        // when it is absent or not a List.
        val statistics = AdStats.statistics
        // Missing or non-Int entries count as 0.
        val games = (statistics["games"] as? Int) ?: 0
        val wins = (statistics["wins"] as? Int) ?: 0
        statsBar.setStats(games, wins)
        // Element types are not checked at runtime, so wrongly typed entries only fail when read.
        @Suppress("UNCHECKED_CAST")
        val scores = (statistics["scores"] as? List<Map<String, Long>>) ?: ArrayList()
        scoreList.setStatistics(scores)
    }

    // Layout mode 1 stacks the stats bar below the score list; otherwise they sit side by side.
    fun layoutChildren() {
        val holder = DensityHolder.instance
        container.setWidth(holder.stage().width())
        container.setHeight(holder.stage().height())

        val scoreListHeight = Dimens.paddingY + scoreList.height() +
            (if (Dimens.layoutMode == 1) statsBar.height() else 0f)
        // Side by side, the width leaves room for the stats bar plus padding on both sides.
        val scoreListWidth = holder.stage().safeWidth() -
            (if (Dimens.layoutMode == 1) 0f else statsBar.width() + Dimens.paddingX * 2f)
        // Free height split in three, e.g. stage 900 with 600 of content gives a gap of 100.
        val gap = floor((holder.stage().height() - scoreListHeight) / 3f)

        scoreList.layout(scoreListWidth)
        // Positions are relative to the container's centre. -width/2 plus insetLeft puts the
        // list's left edge at the safe inset, and half the list's width then reaches its centre.
        scoreList.setX(-container.width() * 0.5f + holder.stage().insetLeft() + scoreListWidth * 0.5f)
        scoreList.setY(
            if (Dimens.layoutMode == 1) {
                -container.height() * 0.5f + Dimens.paddingY + gap + scoreList.height() * 0.5f
            } else 0f
        )

        statsBar.setX(
            if (Dimens.layoutMode == 1) {
                // When stacked, the bar is centred under the list.
                scoreList.x()
            } else {
                // Places the bar's right edge insetRight plus paddingX inside the container's
                // right side.
                container.width() * 0.5f - holder.stage().insetRight() - Dimens.paddingX - statsBar.width() * 0.5f
            }
        )
        statsBar.setY(
            if (Dimens.layoutMode == 1) {
                // Depends on the score list position being set above.
                scoreList.bottom() + gap + statsBar.height() * 0.5f
            } else 0f
        )
    }
}
