/*
 * Builds a new-game prompt: a viewport-sized shaded background, an orange rounded panel holding a
 * wrapped description label, and yes/no buttons separated by thin dividers. The init block creates
 * every shape, attaches the dialog to the given container, then calls layout(). layout() sizes the
 * panel around the label and places the buttons and dividers relative to it. Button clicks become
 * "yes" or "no" events dispatched from the dialog itself, so the owner only needs to listen on the
 * dialog.
 */
package freecell.game

import android.content.Context
import com.andreyrebrik.freecell.R
import engine.ChoiceButton
import engine.Color
import engine.Container
import engine.DensityHolder
import engine.Event
import engine.Label
import engine.Rect
import engine.RoundRect
import kotlin.math.ceil

class NewGameDialog(container: Container?, private val context: Context) :
    Container() {
    private val dividerH: Rect
    private val dividerV: Rect
    private val panel: RoundRect
    private val frame: RoundRect
    private val header: Rect
    private val newGameLabel: Label
    private val noButton: ChoiceButton
    private val yesButton: ChoiceButton

    /**
     * Registered for "touch" on the dialog. It does nothing and returns true, so touches on the
     * dialog are reported as handled.
     */
    private fun touch(@Suppress("unused") event: Event): Boolean {
        return true
    }

    /**
     * Passes a yes-button click on as a "yes" event whose source is the dialog.
     */
    private fun yesClick(@Suppress("unused") event: Event): Boolean {
        dispatchEvent(Event(this, "yes"))
        return true
    }

    /**
     * Works like yesClick but emits "no". It is public, so callers can trigger it directly.
     */
    fun noClick(@Suppress("unused") event: Event): Boolean {
        dispatchEvent(Event(this, "no"))
        return true
    }

    /**
     * Recomputes every size and position from the viewport, Dimens and the label's wrapped size,
     * so it can be rerun whenever any of these change.
     */
    fun layout() {
        val d = DensityHolder
        header.setWidth(d.getViewport().getWidth())
        header.setHeight(d.getViewport().getHeight())

        panel.setWidth(Dimens.contentWidth)
        panel.setHeight(Dimens.contentHeight)

        // The wrap width leaves room for two margins and two offsets. For example, contentWidth
        // 600, marginTop 20 and faceDownOffset 10 give 540, and a 500-wide label then yields a
        // 560-wide panel.
        newGameLabel.setWrapWidth(Dimens.contentWidth - Dimens.marginTop * 2.0f - Dimens.faceDownOffset * 2.0f)
        panel.setWidth(newGameLabel.getWidth() + Dimens.marginTop * 2.0f + Dimens.faceDownOffset * 2.0f)
        // The three offsets plus textBottom beyond the two margins leave space for the divider and
        // the button row below the text.
        panel.setHeight(newGameLabel.getHeight() + Dimens.marginTop * 2.0f + Dimens.faceDownOffset * 3.0f + Dimens.textBottom)

        panel.setX(-d.getViewport().getWidth() * 0.5f + d.getViewport().getOriginX())
        panel.setY(-d.getViewport().getHeight() * 0.5f + d.getViewport().getOriginY())

        frame.setWidth(panel.getWidth())
        frame.setHeight(panel.getHeight())
        frame.setX(panel.getX())
        frame.setY(panel.getY())

        newGameLabel.setX(panel.getX())
        newGameLabel.setTop(panel.getTop() + Dimens.faceDownOffset + Dimens.marginTop)

        // Two buttons plus three offsets fill the panel width exactly. With a 560-wide panel and
        // an offset of 10, each button is 265 wide.
        yesButton.getUpShape().setWidth((panel.getWidth() - Dimens.faceDownOffset * 3.0f) / 2.0f)
        yesButton.getDownShape().setWidth(yesButton.getUpShape().getWidth())
        // Yes starts half an offset right of panel X and No ends half an offset left of it. This
        // leaves a one-offset gap, which is where dividerV is placed.
        yesButton.setLeft(panel.getX() + Dimens.faceDownOffset * 0.5f)
        yesButton.setBottom(panel.getBottom() - Dimens.faceDownOffset)

        noButton.getUpShape().setWidth((panel.getWidth() - Dimens.faceDownOffset * 3.0f) / 2.0f)
        noButton.getDownShape().setWidth(noButton.getUpShape().getWidth())
        noButton.setRight(panel.getX() - Dimens.faceDownOffset * 0.5f)
        noButton.setBottom(panel.getBottom() - Dimens.faceDownOffset)

        dividerH.setWidth(panel.getWidth() - Dimens.faceDownOffset * 2.0f)
        dividerH.setX(panel.getX())
        // Its top sits one offset above the buttons' top edge (bottom minus offset minus
        // textBottom). The divider is one offset tall, so it ends exactly where the buttons begin.
        dividerH.setTop(panel.getBottom() - 2.0f * Dimens.faceDownOffset - Dimens.textBottom)

        dividerV.setHeight(Dimens.textBottom)
        dividerV.setX(panel.getX())
        dividerV.setBottom(panel.getBottom() - Dimens.faceDownOffset)
    }

    init {
        // background
        header = Rect(this, 0f, 0f, DensityHolder.getViewport().getWidth(), DensityHolder.getViewport().getHeight(), Colors.shadowDark)

        // message panel
        panel = RoundRect(this, 0f, 0f, Dimens.contentWidth, Dimens.contentHeight, Dimens.pileGap, Colors.lightOrange)
        newGameLabel =
            Label(
                this,
                0f,
                0f,
                context.getString(R.string.NewGameDescription),
                Fonts.regular,
                Dimens.maxWidth, Resources.dummy,
                Colors.brown
            )

        // 'YES'
        var buttonWidth =
            if (Dimens.layoutMode == 1) {
                // These starting widths last only until layout() runs at the end of init, which
                // resets the width of both shapes of each button.
                Dimens.contentWidth - Dimens.faceDownOffset * 2.0f
            } else {
                ceil(((Dimens.contentWidth - Dimens.faceDownOffset * 3.0f) / 3.0f))
            }
        var buttonHeight = Dimens.textBottom
        yesButton =
            ChoiceButton(
                this,
                Rect(null, 0f, 0f, buttonWidth, buttonHeight, Colors.lightOrange),
                Rect(null, 0f, 0f, buttonWidth, buttonHeight, Colors.orange),
                label = Label(null, 0f, 0f, context.getString(R.string.Yes), Fonts.regular, Dimens.cardPadding, Resources.dummy, Colors.brown)
            )

        // 'NO'
        buttonWidth =
            if (Dimens.layoutMode == 1) {
                ceil((Dimens.contentWidth - Dimens.faceDownOffset * 3.0f) / 2.0f)
            } else {
                ceil((Dimens.contentWidth - Dimens.faceDownOffset * 3.0f) / 3.0f)
            }
        buttonHeight = Dimens.textBottom
        noButton =
            ChoiceButton(
                this,
                Rect(null, 0f, 0f, buttonWidth, buttonHeight, Colors.lightOrange),
                Rect(null, 0f, 0f, buttonWidth, buttonHeight, Colors.orange),
                label = Label(null, 0f, 0f, context.getString(R.string.No), Fonts.regular, Dimens.cardPadding, Resources.dummy, Colors.brown)
            )

        // frame and dividers
        frame =
            RoundRect(
                this,
                0f,
                0f,
                Dimens.contentWidth,
                Dimens.contentHeight,
                Dimens.pileGap,
                Color(0, 0, 0, 0f),
                Dimens.faceDownOffset,
                Colors.orange
            )
        dividerH = Rect(this, 0f, 0f, Dimens.contentWidth - Dimens.faceDownOffset * 2.0f, Dimens.faceDownOffset, Colors.orange)
        dividerV = Rect(this, 0f, 0f, Dimens.faceDownOffset, Dimens.textBottom, Colors.orange)
        // layout() is called only after every field has been assigned, because it reads all of
        // them.
        setParent(container)
        container?.addChild(this)
        addEventListener("touch", ::touch)
        layout()
        yesButton.addEventListener("click", ::yesClick)
        noButton.addEventListener("click", ::noClick)
    }
}
