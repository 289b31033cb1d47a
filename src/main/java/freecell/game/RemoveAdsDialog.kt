/*
 * Builds a modal dialog about removing ads. It has a full-screen overlay, a panel sized to its
 * description text, and Yes, No and Restore buttons. Clicks come back to listeners as "yes", "no"
 * and "restore" events dispatched from the dialog itself. bindPackage fills in the price and then
 * positions everything relative to the panel. It can be called again when a package arrives.
 */
package freecell.game

import android.content.Context
import com.andreyrebrik.freecell.R
import com.revenuecat.purchases.Package
import engine.ChoiceButton
import engine.Color
import engine.Container
import engine.DensityHolder
import engine.Event
import engine.Label
import engine.Rect
import engine.RoundRect

class RemoveAdsDialog(
    parent: Container?,
    private val context: Context,
    private var promoEnabled: Boolean
) : Container() {
    /**
     * Sized to the whole screen at construction and again in every bindPackage call.
     */
    private val overlay = Rect(this, 0f, 0f, DensityHolder.instance.screen.width, DensityHolder.instance.screen.height, Colors.shadowDark)
    private val panel = RoundRect(this, 0f, 0f, Dimens.contentWidth, Dimens.contentHeight, Dimens.pileGap, Colors.lightOrange)
    private val descriptionLabel = Label(this, 0f, 0f, "", Fonts.regular, Dimens.cardInset, Resources.dummy, Colors.brown)
    /**
     * These widths assume the panel is contentWidth wide; bindPackage recomputes them from the
     * real panel width.
     */
    private val yesButton: ChoiceButton = ChoiceButton(this,
        Rect(null, 0f, 0f, (Dimens.contentWidth - Dimens.faceDownOffset * 3) / 2f, Dimens.textBottom, Colors.lightOrange),
        Rect(null, 0f, 0f, (Dimens.contentWidth - Dimens.faceDownOffset * 3) / 2f, Dimens.textBottom, Colors.orange),
        label = Label(null, 0f, 0f, context.getString(R.string.Yes), Fonts.regular, Dimens.cardPadding, Resources.dummy, Colors.brown))
    private val noButton: ChoiceButton = ChoiceButton(this,
        Rect(null, 0f, 0f, (Dimens.contentWidth - Dimens.faceDownOffset * 3) / 2f, Dimens.textBottom, Colors.lightOrange),
        Rect(null, 0f, 0f, (Dimens.contentWidth - Dimens.faceDownOffset * 3) / 2f, Dimens.textBottom, Colors.orange),
        label = Label(null, 0f, 0f, context.getString(R.string.No), Fonts.regular, Dimens.cardPadding, Resources.dummy, Colors.brown))
    private val restoreButton = ChoiceButton(this,
        Rect(null, 0f, 0f, Dimens.contentWidth - Dimens.faceDownOffset * 2, Dimens.textBottom, Colors.lightOrange),
        Rect(null, 0f, 0f, Dimens.contentWidth - Dimens.faceDownOffset * 2, Dimens.textBottom, Colors.orange),
        label = Label(null, 0f, 0f, context.getString(R.string.Restore), Fonts.regular, Dimens.cardPadding, Resources.dummy, Colors.brown))
    /**
     * Its fill colour has zero alpha, and it takes faceDownOffset and orange as extra arguments;
     * bindPackage keeps it matched to the panel's size and position.
     */
    private val shadow = RoundRect(this, 0f, 0f, Dimens.contentWidth, Dimens.contentHeight, Dimens.pileGap, Color(0, 0, 0, 0f), Dimens.faceDownOffset, Colors.orange)
    private val accent = Rect(this, 0f, 0f, Dimens.contentWidth - Dimens.faceDownOffset * 2f, Dimens.faceDownOffset, Colors.orange)
    private val divider = Rect(this, 0f, 0f, Dimens.contentWidth - Dimens.faceDownOffset * 2, Dimens.faceDownOffset, Colors.orange)
    private val dividerV = Rect(this, 0f, 0f, Dimens.faceDownOffset, Dimens.textBottom, Colors.orange)
    /**
     * Null until a package is bound; it only feeds the formatted price into the description.
     */
    private var purchasePackage: Package? = null

    init {
        this.parent = parent
        parent?.addChild(this)
        // Every touch is reported as handled (true) without any action, the same return value the
        // click handlers use.
        addListener("touch", i@{ event ->
            return@i true
        })
        // Lays the dialog out once at construction; the price argument is null at this point.
        bindPackage(purchasePackage)
        yesButton.addListener("click") { event ->
            dispatch(Event(this, "yes"))
            return@addListener true
        }
        noButton.addListener("click", ::noClick)
        restoreButton.addListener("click") { event ->
            dispatch(Event(this, "restore"))
            return@addListener true
        }
    }

    fun noClick(event: Event): Boolean {
        dispatch(Event(this, "no"))
        return true
    }

    // Fills in the price text and lays the dialog out around it
    fun bindPackage(pkg: Package?) {
        purchasePackage = pkg
        overlay.width = DensityHolder.instance.screen.width
        overlay.height = DensityHolder.instance.screen.height
        panel.width = Dimens.contentWidth
        panel.height = Dimens.contentHeight
        // The cap removes the same padding that is added back below, so the panel ends no wider
        // than contentWidth as long as the label stays within maxWidth.
        descriptionLabel.maxWidth = Dimens.contentWidth -
                Dimens.gap * 2 -
                Dimens.faceDownOffset * 2
        descriptionLabel.text = if (promoEnabled) {
            context.getString(R.string.DisableAdsPromoDescription, pkg?.product?.price?.formatted)
        } else {
            context.getString(R.string.DisableAdsDescription, pkg?.product?.price?.formatted)
        }
        // Adds padding around the label: with gap 10 and faceDownOffset 5, panel.width =
        // descriptionLabel.width + 30.
        panel.width = descriptionLabel.width +
                Dimens.gap * 2 +
                Dimens.faceDownOffset * 2
        // Adds room for two button rows. For a label 100 high, gap 10, offset 5 and textBottom 40:
        // 100 + 20 + 20 + 80 = 220.
        panel.height = descriptionLabel.height +
                Dimens.gap * 2 +
                Dimens.faceDownOffset * 4 +
                Dimens.textBottom * 2
        // The position depends only on the screen size and offsets, not on the panel's size.
        panel.x = -DensityHolder.instance.screen.width * .5f +
                DensityHolder.instance.screen.offsetX
        panel.y = -DensityHolder.instance.screen.height * .5f +
                DensityHolder.instance.screen.offsetY
        shadow.width = panel.width
        shadow.height = panel.height
        shadow.x = panel.x
        shadow.y = panel.y
        descriptionLabel.x = panel.x
        descriptionLabel.top = panel.top +
                Dimens.faceDownOffset +
                Dimens.gap
        // Two buttons share the row with three faceDownOffset gaps; for panel.width 300 and
        // offset 10 each gets (300 - 30) / 2 = 135, matching the constructor width.
        yesButton.leftRect.width = (panel.width - Dimens.faceDownOffset * 3) / 2f
        yesButton.rightRect.width = yesButton.leftRect.width
        // Yes starts half an offset after panel.x and No ends half an offset before it, leaving an
        // offset-wide gap between them.
        yesButton.left = panel.x + Dimens.faceDownOffset * .5f
        // The Yes/No row ends exactly at divider.top (panel.bottom - 2*offset - textBottom), one
        // offset above the Restore row.
        yesButton.bottom = panel.bottom -
                Dimens.faceDownOffset * 2 -
                Dimens.textBottom
        noButton.leftRect.width = yesButton.leftRect.width
        noButton.rightRect.width = noButton.leftRect.width
        noButton.right = panel.x - Dimens.faceDownOffset * .5f
        noButton.y = yesButton.y
        // Restore spans the full row, the panel width minus one offset on each side.
        restoreButton.leftRect.width = panel.width - Dimens.faceDownOffset * 2
        restoreButton.rightRect.width = restoreButton.leftRect.width
        restoreButton.x = panel.x
        restoreButton.bottom = panel.bottom - Dimens.faceDownOffset
        accent.width = panel.width - Dimens.faceDownOffset * 2f
        accent.x = panel.x
        // Places the accent in the offset-thick band directly above the Yes/No row, whose far edge
        // is at panel.bottom - 2*offset - 2*textBottom.
        accent.top = panel.bottom -
                Dimens.faceDownOffset * 3f -
                Dimens.textBottom * 2f
        divider.width = panel.width - Dimens.faceDownOffset * 2
        divider.x = panel.x
        divider.top = panel.bottom -
                Dimens.faceDownOffset * 2 -
                Dimens.textBottom
        // Matches the button height, and its offset width fills the gap left between No and Yes
        // around panel.x.
        dividerV.height = Dimens.textBottom
        dividerV.x = panel.x
        // Depends on divider.top set just above, so the divider must be placed first.
        dividerV.bottom = divider.top
    }
}
