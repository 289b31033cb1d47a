/*
 * Builds a scrollable settings screen where the player picks one of five backgrounds, three
 * patterns and three shirts, with an optional consent button at the end. Each choice row writes
 * its index into AdStats, re-marks which button in the row is selected and saves the preferences
 * straight away. refresh() reads the same AdStats values back into the buttons. resize() stacks
 * all rows inside one container and sizes it to their total height. scroll() then moves that
 * container by vertical drags and clamps it so the content stays on screen. Buttons pass a drag
 * that starts on them to the container through a "verticalScrollTakeFocus" handler.
 */
package freecell.game

import android.content.Context
import engine.ChoiceButton
import engine.Container
import engine.DensityHolder
import engine.Event
import engine.Label
import engine.Node
import engine.RoundRect
import engine.TouchEvent
import engine.TouchPhase
import kotlin.math.truncate

class CardStyleScreen(context: Context) : BaseScreen(context) {
    /**
     * Parent of every row, label and anchor. Scrolling moves only this node's y, and its height is
     * the content height computed in resize().
     */
    private val container = Container()
    /**
     * resize() reads this button's visible flag, so whether it is shown when resize runs changes
     * both the content height and where the bottom anchor goes.
     */
    val consentButton: ChoiceButton

    private val backgroundLabel: Label
    private val backgroundOption1: ChoiceButton
    private val backgroundOption2: ChoiceButton
    private val backgroundOption3: ChoiceButton
    private val backgroundOption4: ChoiceButton
    private val backgroundOption5: ChoiceButton
    private val patternLabel: Label
    private val patternOption1: ChoiceButton
    private val patternOption2: ChoiceButton
    private val patternOption3: ChoiceButton
    private val shirtLabel: Label
    private val shirtOption1: ChoiceButton
    private val shirtOption2: ChoiceButton
    private val shirtOption3: ChoiceButton
    /**
     * These empty nodes are sized and placed in resize(): the top one covers header plus top safe
     * area, the bottom one covers card padding plus bottom safe area.
     */
    private val scrollTopAnchor: Node
    private val scrollBottomAnchor: Node
    /**
     * Y of the last touch position already applied to container.y. scroll() and scrollTakeFocus()
     * both update it.
     */
    private var lastTouchY = 0f

    /**
     * Button N maps to background index N-1. A target that matches no option leaves the stored
     * index alone, but the selection flags are still rebuilt and saved.
     */
    private fun backgroundClick(event: Event): Boolean {
        val target = event.target
        if (target == backgroundOption1) {
            AdStats.currentBackground = 0
        } else if (target == backgroundOption2) {
            AdStats.currentBackground = 1
        } else if (target == backgroundOption3) {
            AdStats.currentBackground = 2
        } else if (target == backgroundOption4) {
            AdStats.currentBackground = 3
        } else if (target == backgroundOption5) {
            AdStats.currentBackground = 4
        }
        // The flags are rebuilt from the stored value rather than from the target, so exactly one
        // button is marked whenever the index is in 0..4.
        backgroundOption1.selected = AdStats.currentBackground == 0
        backgroundOption2.selected = AdStats.currentBackground == 1
        backgroundOption3.selected = AdStats.currentBackground == 2
        backgroundOption4.selected = AdStats.currentBackground == 3
        backgroundOption5.selected = AdStats.currentBackground == 4
        // Saved on every click, so the choice survives even if the screen is never closed
        // normally.
        AdStats.saveToPreferences(context)
        return true
    }

    /**
     * Same flow as backgroundClick with three options: button N stores pattern index N-1, then
     * flags are resynced and saved.
     */
    private fun patternClick(event: Event): Boolean {
        val target = event.target
        if (target == patternOption1) {
            AdStats.currentPattern = 0
        } else if (target == patternOption2) {
            AdStats.currentPattern = 1
        } else if (target == patternOption3) {
            AdStats.currentPattern = 2
        }
        patternOption1.selected = AdStats.currentPattern == 0
        patternOption2.selected = AdStats.currentPattern == 1
        patternOption3.selected = AdStats.currentPattern == 2
        AdStats.saveToPreferences(context)
        return true
    }

    /**
     * Same flow again for the shirt row, storing index 0..2.
     */
    private fun shirtClick(event: Event): Boolean {
        val target = event.target
        if (target == shirtOption1) {
            AdStats.currentShirt = 0
        } else if (target == shirtOption2) {
            AdStats.currentShirt = 1
        } else if (target == shirtOption3) {
            AdStats.currentShirt = 2
        }
        shirtOption1.selected = AdStats.currentShirt == 0
        shirtOption2.selected = AdStats.currentShirt == 1
        shirtOption3.selected = AdStats.currentShirt == 2
        AdStats.saveToPreferences(context)
        return true
    }

    /**
     * Returns false for anything that is not a TouchEvent, so such events are not marked handled.
     * Touch events always return true after the clamp.
     */
    private fun scroll(event: Event): Boolean {
        if (event is TouchEvent) {
            when (event.phase) {
                TouchPhase.BEGUN -> lastTouchY = event.y

                TouchPhase.MOVED -> {
                    // Drag deltas are cut to whole units toward zero, e.g. 3.7 becomes 3 and -0.2
                    // becomes 0. lastTouchY moves by the same whole units, so the cut fraction is
                    // carried into the next move.
                    val step = truncate(event.y - lastTouchY)
                    container.y += step
                    lastTouchY += step
                }

                // On release, the whole remaining offset, including any fraction cut during moves,
                // is applied so the content ends exactly under the finger. CANCELED does the same.
                TouchPhase.ENDED -> {
                    container.y += event.y - lastTouchY
                    lastTouchY = event.y
                }

                TouchPhase.CANCELED -> {
                    container.y += event.y - lastTouchY
                    lastTouchY = event.y
                }

                else -> {}
            }
            // keep the content within the scrollable bounds
            val defaultMetrics = DensityHolder.metrics
            // Lower limit is screenHeight - safeArea - height/2, and the upper limit below is
            // height/2. With height 1000, screenHeight 800 and safeArea 0, y stays in 300..500. If
            // the content is shorter, the lower limit exceeds the upper one and the upper clamp
            // wins, because it runs second.
            var scrollLimit =
                defaultMetrics.screenHeight - defaultMetrics.safeArea - container.height * 0.5f
            if (container.y < scrollLimit) {
                container.y = scrollLimit
            }
            scrollLimit = container.height * 0.5f
            if (container.y > scrollLimit) {
                container.y = scrollLimit
            }
            return true
        }
        return false
    }

    /**
     * Buttons forward a drag that starts on them, so the container takes focus. Resetting
     * lastTouchY makes the first move measure from this touch, not from an old one.
     */
    private fun scrollTakeFocus(event: Event): Boolean {
        // The touch that started on a button arrives in the event data under "touch". If it is
        // missing or of another type, nothing changes, but the event still counts as handled.
        val touchEvent = event.data["touch"]
        if (touchEvent is TouchEvent) {
            DensityHolder.metrics.setFocus(container)
            lastTouchY = touchEvent.y
        }
        return true
    }

    /**
     * Only re-dispatches a "GDPR" event from this screen. Whatever listens to it decides what
     * happens next.
     */
    private fun gdprClick(event: Event): Boolean {
        dispatchEvent(Event(this, "GDPR"))
        return true
    }

    /**
     * Must run after every child exists, because it reads their heights and widths. It also resets
     * the scroll position to the top.
     */
    override fun resize() {
        super.resize()
        // The height adds the header, both safe areas, three label heights and three option-row
        // heights, five margins and the card padding. The five margins are one under each label
        // and one after the first two option rows.
        val defaultMetrics = DensityHolder.metrics
        // total height of the scrollable content
        var floatHeight =
            Dimens.headerHeight + defaultMetrics.safeAreaTop + backgroundLabel.height + backgroundOption1.height + patternLabel.height + patternOption1.height + shirtLabel.height + shirtOption1.height + Dimens.margin * 5 + Dimens.cardPadding + defaultMetrics.safeArea
        // A visible consent button adds its own height and one more margin below the shirt row.
        if (consentButton.visible) {
            floatHeight += consentButton.height + Dimens.margin
        }

        // The content spans -h/2..h/2 around the container origin. Since container.y is set to h/2
        // below, this label's top lands at safeAreaTop + headerHeight.
        backgroundLabel.top = floatHeight * -0.5f + defaultMetrics.safeAreaTop + Dimens.headerHeight
        // Centred on the span of five widths and four margins, e.g. width 100 and margin 10 give
        // 540, so the left edge is -270.
        backgroundOption1.setLeft((Dimens.margin * 4 + backgroundOption1.width * 5) * -0.5f)
        backgroundOption1.top = backgroundLabel.bottom + Dimens.margin
        // Each later option starts one margin to the right of its neighbour and copies its y, so
        // the row shares one vertical position.
        backgroundOption2.setLeft(backgroundOption1.right + Dimens.margin)
        backgroundOption2.y = backgroundOption1.y
        backgroundOption3.setLeft(backgroundOption2.right + Dimens.margin)
        backgroundOption3.y = backgroundOption2.y
        backgroundOption4.setLeft(backgroundOption3.right + Dimens.margin)
        backgroundOption4.y = backgroundOption3.y
        backgroundOption5.setLeft(backgroundOption4.right + Dimens.margin)
        backgroundOption5.y = backgroundOption4.y
        patternLabel.top = backgroundOption1.bottom + Dimens.margin
        // Same centring for three buttons: width 100 and margin 10 give 320, so the left edge is
        // -160.
        patternOption1.setLeft((Dimens.margin * 2 + patternOption1.width * 3) * -0.5f)
        patternOption1.top = patternLabel.bottom + Dimens.margin
        patternOption2.setLeft(patternOption1.right + Dimens.margin)
        patternOption2.y = patternOption1.y
        patternOption3.setLeft(patternOption2.right + Dimens.margin)
        patternOption3.y = patternOption2.y
        shirtLabel.top = patternOption1.bottom + Dimens.margin
        // The shirt row uses the same three-button centring formula as the pattern row.
        shirtOption1.setLeft((Dimens.margin * 2 + shirtOption1.width * 3) * -0.5f)
        shirtOption1.top = shirtLabel.bottom + Dimens.margin
        shirtOption2.setLeft(shirtOption1.right + Dimens.margin)
        shirtOption2.y = shirtOption1.y
        shirtOption3.setLeft(shirtOption2.right + Dimens.margin)
        shirtOption3.y = shirtOption2.y
        // A hidden consent button is simply parked at top 0. It takes no part in the height or in
        // the bottom anchor.
        val consentTop: Float = when (consentButton.visible) {
            true -> shirtOption1.bottom + Dimens.margin
            false -> 0.0f
        }
        consentButton.top = consentTop
        // Both anchors take the full container width. The top one starts at the first label's top.
        scrollTopAnchor.width = defaultMetrics.scale
        scrollTopAnchor.height = Dimens.headerHeight + defaultMetrics.safeAreaTop
        scrollTopAnchor.top = backgroundLabel.top
        scrollBottomAnchor.width = defaultMetrics.scale
        scrollBottomAnchor.height = Dimens.cardPadding + defaultMetrics.safeArea
        // The bottom anchor starts under the last visible row, so the consent button counts only
        // when it is shown.
        scrollBottomAnchor.setTop(
            when (consentButton.visible) {
                true -> consentButton.bottom
                false -> shirtOption1.bottom
            }
        )
        container.qualificator = defaultMetrics.qualifier
        // Setting y to half the height puts the container at its upper scroll limit, which is the
        // first row under the header.
        container.y = floatHeight * 0.5f
        container.width = defaultMetrics.scale
        container.height = floatHeight
    }

    /**
     * Rebuilds every selection flag from AdStats, so values changed since the last click show up
     * when the screen is refreshed.
     */
    override fun refresh() {
        super.refresh()
        backgroundOption1.selected = AdStats.currentBackground == 0
        backgroundOption2.selected = AdStats.currentBackground == 1
        backgroundOption3.selected = AdStats.currentBackground == 2
        backgroundOption4.selected = AdStats.currentBackground == 3
        backgroundOption5.selected = AdStats.currentBackground == 4
        patternOption1.selected = AdStats.currentPattern == 0
        patternOption2.selected = AdStats.currentPattern == 1
        patternOption3.selected = AdStats.currentPattern == 2
        shirtOption1.selected = AdStats.currentShirt == 0
        shirtOption2.selected = AdStats.currentShirt == 1
        shirtOption3.selected = AdStats.currentShirt == 2
        // Resets the container's horizontal position to a left edge of 0 on every refresh.
        container.setLeft(0.0f)
    }

    /**
     * Children are created in top-to-bottom display order inside the container, and the consent
     * button is created last.
     */
    init {
        backgroundLabel = Label(
            container,
            0.0f,
            0.0f,
            context.getString(com.andreyrebrik.freecell.R.string.BackgroundColor),
            Fonts.regular,
            Dimens.spacing,
            dummy = Resources.dummy,
            colors = Colors.whiteTint
        )
        // Each option gets a normal and a pressed visual built from the same index with false and
        // true, and that index matches the value its click handler stores.
        backgroundOption1 =
            ChoiceButton(
                container,
                normal = CardDecor(false, 0),
                pressed = CardDecor(true, 0)
            )
        backgroundOption2 = ChoiceButton(
            container,
            normal = CardDecor(false, 1),
            pressed = CardDecor(true, 1)
        )
        backgroundOption3 = ChoiceButton(
            container,
            normal = CardDecor(false, 2),
            pressed = CardDecor(true, 2)
        )
        backgroundOption4 = ChoiceButton(
            container,
            normal = CardDecor(false, 3),
            pressed = CardDecor(true, 3)
        )
        backgroundOption5 = ChoiceButton(
            container,
            normal = CardDecor(false, 4),
            pressed = CardDecor(true, 4)
        )
        patternLabel = Label(
            container,
            0.0f,
            0.0f,
            context.getString(com.andreyrebrik.freecell.R.string.Pattern),
            Fonts.regular,
            Dimens.spacing,
            dummy = Resources.dummy,
            colors = Colors.whiteTint
        )
        patternOption1 =
            ChoiceButton(
                container,
                normal = CardSprite(false, 0),
                pressed = CardSprite(true, 0)
            )
        patternOption2 = ChoiceButton(
            container,
            normal = CardSprite(false, 1),
            pressed = CardSprite(true, 1)
        )
        patternOption3 = ChoiceButton(
            container,
            normal = CardSprite(false, 2),
            pressed = CardSprite(true, 2)
        )
        shirtLabel = Label(
            container,
            0.0f,
            0.0f,
            context.getString(com.andreyrebrik.freecell.R.string.Shirt),
            Fonts.regular,
            Dimens.spacing,
            dummy = Resources.dummy,
            colors = Colors.whiteTint
        )
        shirtOption1 =
            ChoiceButton(container, normal = CardGroup(false, 0), pressed = CardGroup(true, 0))
        shirtOption2 =
            ChoiceButton(container, normal = CardGroup(false, 1), pressed = CardGroup(true, 1))
        shirtOption3 =
            ChoiceButton(container, normal = CardGroup(false, 2), pressed = CardGroup(true, 2))
        // The anchors are created empty here. They are added to the container and given a size
        // only later, in this block and in resize().
        scrollTopAnchor = Node()
        scrollBottomAnchor = Node()
        // The caption is created with a null parent and handed to the button as its content. Its
        // measured width sets the button width.
        val consentButtonContent = Label(
            null,
            0.0f,
            0.0f,
            context.getString(com.andreyrebrik.freecell.R.string.ConsentSettings),
            Fonts.regular,
            Dimens.buttonTextSize,
            dummy = Resources.dummy,
            colors = Colors.brown
        )
        // Width is caption width plus one button height, and the corner radius is half the height.
        // For example, caption 200 and height 60 give 260 wide with radius 30, leaving 30 on each
        // side.
        val roundRect1 = RoundRect(
            null, 0.0f, 0.0f,
            consentButtonContent.width + Dimens.buttonHeight, Dimens.buttonHeight, Dimens.buttonHeight * 0.5f, Colors.lightOrange,
            stroke = Dimens.strokeWidth,
            strokeColor = Colors.orange
        )
        // The pressed shape is identical except for its orange fill in place of light orange.
        val roundRect2 = RoundRect(
            null, 0.0f, 0.0f,
            consentButtonContent.width + Dimens.buttonHeight, Dimens.buttonHeight, Dimens.buttonHeight * 0.5f, Colors.orange,
            stroke = Dimens.strokeWidth,
            strokeColor = Colors.orange
        )
        consentButton = ChoiceButton(
            container,
            normal = roundRect1,
            pressed = roundRect2,
            content = consentButtonContent
        )
        // Every button that can sit under a finger forwards drags, so scrolling works whether the
        // drag starts on a button or between them.
        backgroundOption1.addHandler("verticalScrollTakeFocus", this::scrollTakeFocus)
        backgroundOption2.addHandler("verticalScrollTakeFocus", this::scrollTakeFocus)
        backgroundOption3.addHandler("verticalScrollTakeFocus", this::scrollTakeFocus)
        backgroundOption4.addHandler("verticalScrollTakeFocus", this::scrollTakeFocus)
        backgroundOption5.addHandler("verticalScrollTakeFocus", this::scrollTakeFocus)
        patternOption1.addHandler("verticalScrollTakeFocus", this::scrollTakeFocus)
        patternOption2.addHandler("verticalScrollTakeFocus", this::scrollTakeFocus)
        patternOption3.addHandler("verticalScrollTakeFocus", this::scrollTakeFocus)
        shirtOption1.addHandler("verticalScrollTakeFocus", this::scrollTakeFocus)
        shirtOption2.addHandler("verticalScrollTakeFocus", this::scrollTakeFocus)
        shirtOption3.addHandler("verticalScrollTakeFocus", this::scrollTakeFocus)
        consentButton.addHandler("verticalScrollTakeFocus", this::scrollTakeFocus)
        // One handler serves each row and tells the buttons apart by the event target.
        backgroundOption1.addHandler("click", this::backgroundClick)
        backgroundOption2.addHandler("click", this::backgroundClick)
        backgroundOption3.addHandler("click", this::backgroundClick)
        backgroundOption4.addHandler("click", this::backgroundClick)
        backgroundOption5.addHandler("click", this::backgroundClick)
        patternOption1.addHandler("click", this::patternClick)
        patternOption2.addHandler("click", this::patternClick)
        patternOption3.addHandler("click", this::patternClick)
        shirtOption1.addHandler("click", this::shirtClick)
        shirtOption2.addHandler("click", this::shirtClick)
        shirtOption3.addHandler("click", this::shirtClick)
        consentButton.addHandler("click", this::gdprClick)
        // The container joins this screen before resize(), which lays out all children that
        // already exist.
        addChild(container)
        container.addChild(scrollTopAnchor)
        container.addChild(scrollBottomAnchor)
        // Layout runs once here, so the screen has sizes and positions before any touch arrives.
        resize()
        // The touch handler is attached last, after the container already has its size and
        // position.
        container.addHandler("touch", this::scroll)
    }
}
