/*
 * Shows a modal message made of a full-screen dimming rectangle, a rounded panel sized to the
 * text, an outline, a divider and a single OK button. setTitle() recomputes every size and
 * position from the current screen metrics. reset() raises the dialog above siblings added after
 * it. A click on the button is re-dispatched from the dialog as an "ok" event.
 */
package freecell.game

import android.content.Context
import engine.ChoiceButton
import engine.Color
import engine.Container
import engine.DensityHolder
import engine.Event
import engine.Label
import engine.Rect
import engine.RoundRect

class MessageDialog(parent: Container?, private val context: Context) : Container() {

    private val overlay: Rect = Rect(this, 0f, 0f, DensityHolder.metrics.screenWidth, DensityHolder.metrics.screenHeight,
            Colors.shadowDark)
    private val panel: RoundRect = RoundRect(this, 0f, 0f, Dimens.contentWidth, Dimens.contentHeight, Dimens.pileGap,
            Colors.lightOrange)
    private val messageLabel: Label = Label(this, 0f, 0f, "", Fonts.regular, Dimens.cardInset,
            Resources.dummy, Colors.brown)
    private val choiceButton: ChoiceButton = ChoiceButton(owner = this,
            leftButton = Rect(null, 0f, 0f, (Dimens.contentWidth - 3f * Dimens.faceDownOffset) / 2,
                    Dimens.textBottom,
                    Colors.lightOrange),
            rightButton = Rect(null, 0f, 0f, (Dimens.contentWidth - 3f * Dimens.faceDownOffset) / 2,
                    Dimens.textBottom,
                    Colors.orange),
            leftLabel = Label(null, 0f, 0f, "OK", Fonts.regular, Dimens.cardPadding,
                    Resources.dummy, Colors.brown)
    )
    /**
     * The fill colour has a zero fourth component and the stroke is faceDownOffset wide, so only
     * the orange outline shows. setTitle() matches it to the panel's size and position.
     */
    private val shadow: RoundRect = RoundRect(this, 0f, 0f, Dimens.contentWidth, Dimens.contentHeight, Dimens.pileGap,
            Color(0, 0, 0, 0f), Dimens.faceDownOffset, Colors.orange)
    private val divider: Rect = Rect(this, 0f, 0f, Dimens.contentWidth - Dimens.faceDownOffset * 2, Dimens.faceDownOffset,
            Colors.orange)

    init {
        setParent(parent)
        parent?.addChild(this)
        addListener("touch") { touch(it) }
        // Lays out the parts once at construction. The empty title leaves the label text
        // unchanged.
        setTitle("")
        choiceButton.addListener("click") { okClick(it) }
    }

    // Consumes touches on the dialog.
    private fun touch(e: Event): Boolean {
        return true
    }

    // Puts the dialog over the screens added after it.
    fun reset() {
        bringToFront()
    }

    fun okClick(e: Event): Boolean {
        dispatch(Event(this, "ok"))
        return true
    }

    fun setTitle(title: String) {
        overlay.width = DensityHolder.metrics.screenWidth
        overlay.height = DensityHolder.metrics.screenHeight
        panel.width = Dimens.contentWidth
        panel.height = Dimens.contentHeight
        val margin = Dimens.marginTop
        messageLabel.maxWidth = Dimens.contentWidth - margin * 2 - Dimens.faceDownOffset * 2
        // An empty string keeps the current text, so setTitle("") only re-lays out the dialog for
        // new screen metrics.
        if (title != "") {
            messageLabel.text = title
        }
        // Panel width follows the wrapped label. With margin 10, faceDownOffset 4 and a label 200
        // wide, the width is 20 + 200 + 8 = 228. The height adds three offsets and a strip
        // textBottom high for the button.
        panel.width = margin * 2 + messageLabel.width + Dimens.faceDownOffset * 2
        panel.height = margin * 2 + messageLabel.height + Dimens.faceDownOffset * 3 + Dimens.textBottom
        panel.x = -DensityHolder.metrics.screenWidth * 0.5f + DensityHolder.metrics.offsetX
        panel.y = -DensityHolder.metrics.screenHeight * 0.5f + DensityHolder.metrics.offsetY
        shadow.width = panel.width
        shadow.height = panel.height
        shadow.x = panel.x
        shadow.y = panel.y

        messageLabel.x = panel.x
        messageLabel.top = panel.top + Dimens.faceDownOffset + margin

        // Both button halves take the panel width minus three offsets, so the button spans the
        // panel inside its border.
        choiceButton.leftButton.width = panel.width - Dimens.faceDownOffset * 3
        choiceButton.rightButton.width = choiceButton.leftButton.width
        choiceButton.x = panel.x
        choiceButton.bottom = panel.bottom - Dimens.faceDownOffset

        divider.width = panel.width - Dimens.faceDownOffset * 2
        divider.x = panel.x
        // The divider's top sits two offsets plus textBottom above the panel bottom. That puts it
        // just above the button, whose bottom is one offset up.
        divider.top = panel.bottom - Dimens.faceDownOffset * 2 - Dimens.textBottom
    }
}
