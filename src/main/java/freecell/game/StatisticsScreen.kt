/*
 * Shows game statistics as a pie drawn over a circle, with total and win counts below. The init
 * block centres the group vertically on y 0 and places captions and values on either side of x 0.
 * setStats() fills in the numbers and the pie angle.
 */
package freecell.game

import android.content.Context
import com.andreyrebrik.freecell.R
import engine.Circle
import engine.Container
import engine.Label
import kotlin.math.ceil

class StatisticsScreen(parent: Container?, private val context: Context) : Container() {
    private val backgroundCircle: Circle = Circle(this, Dimens.pieRadius, Colors.lightOrange)
    private val progressPie: PieProgress = PieProgress(this, Dimens.pieRadius, 0f, Colors.orange)
    private val totalLabel: Label = Label(this, 0f, 0f, context.getString(R.string.AllGames) + ": ", Fonts.regular,
            Dimens.cardInset, Resources.dummy, Colors.whiteTint)
    private val totalValue: Label = Label(this, 0f, 0f, "0", Fonts.regular,
            Dimens.cardInset, Resources.dummy, Colors.whiteTint)
    private val winsLabel: Label = Label(this, 0f, 0f, context.getString(R.string.Wins) + ": ", Fonts.regular,
            Dimens.cardInset, Resources.dummy, Colors.whiteTint)
    private val winsValue: Label = Label(this, 0f, 0f, "0", Fonts.regular,
            Dimens.cardInset, Resources.dummy, Colors.whiteTint)

    init {
        setParent(parent)
        parent?.addChild(this)
        // Placing the top half the stack height above 0 keeps the circle, the padding and both
        // label lines centred on the origin.
        backgroundCircle.top = -(backgroundCircle.height + Dimens.paddingY + totalLabel.height + winsLabel.height) * 0.5f
        progressPie.y = backgroundCircle.y
        totalLabel.top = backgroundCircle.bottom + Dimens.paddingY
        totalLabel.right = 0f
        totalValue.y = totalLabel.y
        winsLabel.top = totalLabel.bottom
        winsLabel.right = 0f
        winsValue.y = winsLabel.y
    }

    fun setStats(total: Int, wins: Int) {
        totalValue.text = total.toString()
        // Both results round up. One win in 3 games gives 34%, and one in 4 gives 25% with a 90
        // degree pie. With zero games both values are 0, so nothing is divided by zero.
        val percent = if (total == 0) 0 else ceil(wins.toFloat() / total.toFloat() * 100f).toInt()
        winsValue.text = "" + wins + " (" + percent + "%)"
        progressPie.progress = if (total == 0) 0f else ceil(wins.toFloat() / total.toFloat() * 360f)
        // Set again after the text changes, so each value stays left-aligned at x 0 whatever its
        // new width.
        totalValue.left = 0f
        winsValue.left = 0f
    }
}
