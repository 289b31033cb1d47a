/*
 * Draws a three-row table of results, each row a rank label, a date label and a time label with a
 * divider beneath, centred on the container's origin. layout positions every label and divider for
 * a given width and stores that width. setStatistics then fills the date and time texts from a
 * list of maps and uses the stored width to realign them, since their widths change with the text.
 * Rows start with a placeholder date string from resources and an empty time.
 */
package freecell.game

import android.content.Context
import com.andreyrebrik.freecell.R
import engine.Container
import engine.Label
import engine.Rect
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.floor

class StatsPanel(parent: Container?, context: Context, size: Float)
    : Container() {

    private val context: Context
    /**
     * Width from the last layout call; setStatistics reads it, so layout has to run first, which
     * init does.
     */
    private var size = 0f
    private val rank1: Label
    private val rank2: Label
    private val rank3: Label
    private val date1: Label
    private val date2: Label
    private val date3: Label
    private val score1: Label
    private val score2: Label
    private val score3: Label
    private val divider1: Rect
    private val divider2: Rect
    private val divider3: Rect

    init {
        this.context = context
        rank1 = Label(
            this, 0f, 0f, "1.", Fonts.regular, Dimens.cardInset,
            Resources.dummy, Colors.whiteTint
        )
        rank2 = Label(
            this, 0f, 0f, "2.", Fonts.regular, Dimens.cardInset,
            Resources.dummy, Colors.whiteTint
        )
        rank3 = Label(
            this, 0f, 0f, "3.", Fonts.regular, Dimens.cardInset,
            Resources.dummy, Colors.whiteTint
        )
        date1 = Label(
            this, 0f, 0f,
            context.getString(R.string.Empty), Fonts.regular, Dimens.cardInset,
            Resources.dummy, Colors.whiteTint
        )
        date2 = Label(
            this, 0f, 0f,
            context.getString(R.string.Empty), Fonts.regular, Dimens.cardInset,
            Resources.dummy, Colors.whiteTint
        )
        date3 = Label(
            this, 0f, 0f,
            context.getString(R.string.Empty), Fonts.regular, Dimens.cardInset,
            Resources.dummy, Colors.whiteTint
        )
        score1 = Label(
            this, 0f, 0f, "", Fonts.regular, Dimens.cardInset,
            Resources.dummy, Colors.whiteTint
        )
        score2 = Label(
            this, 0f, 0f, "", Fonts.regular, Dimens.cardInset,
            Resources.dummy, Colors.whiteTint
        )
        score3 = Label(
            this, 0f, 0f, "", Fonts.regular, Dimens.cardInset,
            Resources.dummy, Colors.whiteTint
        )
        divider1 = Rect(this, 0f, 0f, 1f, Dimens.lineThickness, Colors.whiteGlow)
        divider2 = Rect(this, 0f, 0f, 1f, Dimens.lineThickness, Colors.whiteGlow)
        divider3 = Rect(this, 0f, 0f, 1f, Dimens.lineThickness, Colors.whiteGlow)

        // Labels and dividers are created as children of this panel before it joins the given
        // parent; a null parent leaves the panel unattached.
        setParent(parent)
        parent?.addChild(this)
        layout(size)
    }

    /**
     * Formats seconds as minutes and seconds of at least two digits each, in the locale named by
     * the language resource. For example 125 gives minutes 2 and remaining 5, so "02:05"; 6000
     * gives "100:00" because minutes are not capped.
     */
    private fun formatTime(seconds: Long): String {
        val minutes = floor(seconds.toFloat() / 60f)
        val remainingSeconds = seconds % 60

        val locale = Locale(context.getString(R.string.language))
        val formattedMinutes = String.format(locale, "%02d", minutes.toInt())
        val formattedSeconds = String.format(locale, "%02d", remainingSeconds)

        return "$formattedMinutes:$formattedSeconds"
    }

    /**
     * Ranks are left-aligned at marginLeft from the left edge, dates start labelHeight from it and
     * times are right-aligned at marginLeft from the right edge; every x value is a label centre.
     */
    fun layout(size: Float) {
        this.size = size

        val left = -size * 0.5f

        rank1.x = left + Dimens.marginLeft + rank1.width * 0.5f
        rank2.x = left + Dimens.marginLeft + rank2.width * 0.5f
        rank3.x = left + Dimens.marginLeft + rank3.width * 0.5f

        // The block from the top of row 1 to the bottom of divider 3 spans three label heights,
        // three divider thicknesses and five small gaps; rank1.y puts its top at -totalHeight/2 so
        // the block is centred on y 0.
        val totalHeight: Float =
            rank1.height + rank2.height + rank3.height + Dimens.lineThickness * 3f + Dimens.smallGap * 5f

        rank1.y = -totalHeight * 0.5f + rank1.height * 0.5f
        // Each following row starts one divider and two small gaps below the previous row's
        // bottom, leaving one small gap above and one below each divider.
        rank2.y = rank1.y + rank1.height * 0.5f + Dimens.lineThickness + Dimens.smallGap * 2f + rank2.height * 0.5f
        rank3.y = rank2.y + rank2.height * 0.5f + Dimens.lineThickness + Dimens.smallGap * 2f + rank3.height * 0.5f

        date1.x = left + Dimens.labelHeight + date1.width * 0.5f
        date2.x = left + Dimens.labelHeight + date2.width * 0.5f
        date3.x = left + Dimens.labelHeight + date3.width * 0.5f

        score1.x = size * 0.5f - Dimens.marginLeft - score1.width * 0.5f
        score2.x = size * 0.5f - Dimens.marginLeft - score2.width * 0.5f
        score3.x = size * 0.5f - Dimens.marginLeft - score3.width * 0.5f

        date1.y = rank1.y
        date2.y = rank2.y
        date3.y = rank3.y

        score1.y = rank1.y
        score2.y = rank2.y
        score3.y = rank3.y

        // Each divider keeps x 0, so at width size minus both margins it spans the same margins as
        // the rank and time labels.
        divider1.y =
            rank1.y + rank1.height * 0.5f + Dimens.smallGap + Dimens.lineThickness * 0.5f
        divider1.setWidth(size - Dimens.marginLeft * 2f)
        divider2.y =
            rank2.y + rank2.height * 0.5f + Dimens.smallGap + Dimens.lineThickness * 0.5f
        divider2.setWidth(size - Dimens.marginLeft * 2f)
        divider3.y =
            rank3.y + rank3.height * 0.5f + Dimens.smallGap + Dimens.lineThickness * 0.5f
        divider3.setWidth(size - Dimens.marginLeft * 2f)
    }

    /**
     * Only entries 0 to 2 fill rows; later entries are ignored. An entry lacking either a date or
     * a score leaves its row at the placeholder date and empty time, and an empty list resets all
     * three rows.
     */
    fun setStatistics(statisticsArray: List<Map<String, Long>>) {
        var date1S: String = context.getString(R.string.Empty)
        var date2S: String = context.getString(R.string.Empty)
        var date2Sc = ""
        var date3S: String = context.getString(R.string.Empty)
        var date3Sc = ""
        var date1Sc = ""

        for (n in statisticsArray.indices) {
            val s = statisticsArray[n]["date"]
            val x = statisticsArray[n]["score"]

            if (s != null && x != null) {
                // The date value is read as milliseconds since the epoch; the score goes to
                // formatTime as seconds.
                val date = Date(s)
                val locale = Locale(context.getString(R.string.language))
                val formattedDate = DateFormat.getDateInstance(
                    DateFormat.MEDIUM,
                    locale
                ).format(date)
                val formattedTime = formatTime(x)

                when (n) {
                    0 -> {
                        date1S = formattedDate
                        date1Sc = formattedTime
                    }

                    1 -> {
                        date2S = formattedDate
                        date2Sc = formattedTime
                    }

                    2 -> {
                        date3S = formattedDate
                        date3Sc = formattedTime
                    }
                }
            }
        }

        // New texts change label widths, so each date and time is realigned after setText against
        // the same edges that layout uses.
        val left = -size * 0.5f + Dimens.labelHeight
        val right = size * 0.5f - Dimens.marginLeft
        date1.setText(date1S)
        score1.setText(date1Sc)
        date1.x = left + date1.width * 0.5f
        score1.x = right - score1.width * 0.5f
        date2.setText(date2S)
        score2.setText(date2Sc)
        date2.x = left + date2.width * 0.5f
        score2.x = right - score2.width * 0.5f
        date3.setText(date3S)
        score3.setText(date3Sc)
        date3.x = left + date3.width * 0.5f
        score3.x = right - score3.width * 0.5f
    }
}
