/*
 * Draws one playing card as a display group of stacked sprites (background, back, two corner icons
 * and a centre icon) and turns raw touch phases into card-level events. The constructor attaches
 * the card to its parent and takes its textures from Resources. refreshLayout and refreshBackStyle
 * later swap those textures when the card width or AdStats.currentShirt no longer match. The touch
 * handler sends each phase to one of four methods that share the start point, last point and
 * dragMoved flag, so BEGUN must come before MOVED and ENDED for distances to be measured from the
 * right place.
 */
package freecell.game

import engine.DisplayGroup
import engine.Event
import engine.Point
import engine.Sprite
import engine.TouchEvent
import engine.TouchPhase
import kotlin.math.sqrt

class Card(
    parent: DisplayGroup,
    val index: Int,
    val rank: Int,
    val suit: Int,
    faceUp: Boolean
) : DisplayGroup() {

    private val background: Sprite
    private val cardBack: Sprite
    private val topLeftIcon: Sprite
    private val bottomRightIcon: Sprite
    private val centerIcon: Sprite
    /**
     * Set once the finger has travelled at least 15% of the card width from touchStartPoint; it
     * decides between cardUp and cardClick on release.
     */
    private var dragMoved = false
    /**
     * When false, moves are ignored: no cardMove events are sent and dragMoved stays false.
     */
    var dragEnabled = false
    private var touchStartPoint = Point(0f, 0f)
    private var lastTouchPoint = Point(0f, 0f)
    /**
     * Back style the back texture was built from, so refreshBackStyle swaps the texture only when
     * AdStats.currentShirt has changed.
     */
    private var cachedBackStyle = AdStats.currentShirt

    var faceUp: Boolean = faceUp
        set(value) {
            // Also reapplies when the back's visibility disagrees with the request, e.g. faceUp
            // already true but cardBack still visible, so the sprites are resynced.
            if (field != value || cardBack.isVisible() == value) {
                field = value
                cardBack.setVisible(!value)
                topLeftIcon.setVisible(field)
                bottomRightIcon.setVisible(field)
                centerIcon.setVisible(field)
            }
        }

    init {
        setParent(parent)
        parent.addChild(this)

        val atlas = Resources
        background = Sprite(this, 0f, 0f, atlas.cardBackground)
        cardBack = Sprite(this, 0f, 0f, atlas.cardBacks[cachedBackStyle])
        topLeftIcon = Sprite(this, 0f, 0f, atlas.cardNumbers[suit])
        // Positions are relative to the card centre: a 100x140 background and a 20x20 icon give
        // (-40, -60), the top-left corner.
        topLeftIcon.setX(-background.width() * 0.5f + topLeftIcon.width() * 0.5f)
        topLeftIcon.setY(-background.height() * 0.5f + topLeftIcon.height() * 0.5f)

        bottomRightIcon = Sprite(this, 0f, 0f, atlas.cardSuits[rank])
        bottomRightIcon.setX(background.width() * 0.5f - bottomRightIcon.width() * 0.5f)
        // Uses the same y as topLeftIcon, so both corner icons sit along the same edge.
        bottomRightIcon.setY(-background.height() * 0.5f + bottomRightIcon.height() * 0.5f)

        // Suit values 10, 11 and 12 get their own icon lists; every other value uses cardIcons0,
        // indexed by rank.
        val iconList = when (suit) {
            10 -> atlas.cardIcons11
            11 -> atlas.cardIcons12
            12 -> atlas.cardIcons13
            else -> atlas.cardIcons0
        }
        centerIcon = Sprite(this, 0f, 0f, iconList[rank])
        // x stays 0, so the icon is centred horizontally and flush with the edge opposite the
        // corner icons.
        centerIcon.setY(background.height() * 0.5f - centerIcon.height() * 0.5f)

        // Colour follows rank parity: even ranks are black and odd ranks are red.
        if (rank % 2 == 0) {
            topLeftIcon.setColor(Colors.black)
            bottomRightIcon.setColor(Colors.black)
        } else {
            topLeftIcon.setColor(Colors.red)
            bottomRightIcon.setColor(Colors.red)
        }

        cardBack.setVisible(!faceUp)
        topLeftIcon.setVisible(faceUp)
        bottomRightIcon.setVisible(faceUp)
        centerIcon.setVisible(faceUp)

        addEventListener("touch", ::touch)
    }

    /**
     * Resets scale and rotation so any earlier transform is cleared before the card is shown at
     * its position.
     */
    fun placeAt(position: Point, faceUp: Boolean) {
        setX(position.x())
        setY(position.y())
        setScaleX(1f)
        setScaleY(1f)
        setRotation(0f)
        this.faceUp = faceUp
        // Placed in pile order, each card is drawn over the slots and the cards placed before it.
        bringToFront()
        update()
    }

    fun refreshBackStyle() {
        if (cachedBackStyle != AdStats.currentShirt) {
            cachedBackStyle = AdStats.currentShirt
            cardBack.setTexture(Resources.cardBacks[cachedBackStyle])
        }
    }

    fun refreshLayout() {
        // Rebuilds only when the current width differs from Dimens.cardWidth; the back keeps
        // cachedBackStyle rather than rereading AdStats.
        if (width() != Dimens.cardWidth) {
            val atlas = Resources
            background.setTexture(atlas.cardBackground)
            cardBack.setTexture(atlas.cardBacks[cachedBackStyle])
            topLeftIcon.setTexture(atlas.cardNumbers[suit])
            topLeftIcon.setX(-background.width() * 0.5f + topLeftIcon.width() * 0.5f)
            topLeftIcon.setY(-background.height() * 0.5f + topLeftIcon.height() * 0.5f)
            bottomRightIcon.setTexture(atlas.cardSuits[rank])
            bottomRightIcon.setX(background.width() * 0.5f - bottomRightIcon.width() * 0.5f)
            bottomRightIcon.setY(-background.height() * 0.5f + bottomRightIcon.height() * 0.5f)
            val iconList = when (suit) {
                10 -> atlas.cardIcons11
                11 -> atlas.cardIcons12
                12 -> atlas.cardIcons13
                else -> atlas.cardIcons0
            }
            centerIcon.setTexture(iconList[rank])
            centerIcon.setY(background.height() * 0.5f - centerIcon.height() * 0.5f)
        }
    }

    private fun onTouchCanceled(te: TouchEvent): Boolean {
        dragMoved = false
        return true
    }

    private fun onTouchBegan(te: TouchEvent): Boolean {
        touchStartPoint = Point(te.x(), te.y())
        lastTouchPoint = Point(te.x(), te.y())
        dragMoved = false
        dispatchEvent(Event(this, "cardDown"))
        return true
    }

    private fun onTouchMoved(te: TouchEvent): Boolean {
        if (dragEnabled) {
            // Delta is the previous point minus the current one: a move from (10,10) to (14,10)
            // yields (-4, 0).
            val deltaPoint = Point(
                lastTouchPoint.x() - te.x(),
                lastTouchPoint.y() - te.y()
            )
            lastTouchPoint = Point(te.x(), te.y())
            val distancePoint = Point(
                touchStartPoint.x() - te.x(),
                touchStartPoint.y() - te.y()
            )
            // Once set, dragMoved is not cleared until the touch ends or is cancelled; with a
            // width of 100 the threshold is 15 units.
            if (!dragMoved && sqrt(
                    distancePoint.x() * distancePoint.x() +
                        distancePoint.y() * distancePoint.y()
                ) >= width() * 0.15f
            ) {
                dragMoved = true
            }
            dispatchEvent(Event(this, "cardMove", mapOf("deltaPoint" to deltaPoint)))
        }
        return true
    }

    private fun onTouchEnded(te: TouchEvent): Boolean {
        val dist = Point(
            touchStartPoint.x() - te.x(),
            touchStartPoint.y() - te.y()
        )
        if (dragMoved) {
            dispatchEvent(Event(this, "cardUp"))
        } else if (sqrt(dist.x() * dist.x() + dist.y() * dist.y()) < width() * 0.15f) {
            dispatchEvent(Event(this, "cardClick"))
        }
        dragMoved = false
        return true
    }

    /**
     * Non-touch events return false; every touch phase returns true.
     */
    private fun touch(e: Event): Boolean {
        return if (e is TouchEvent) {
            when (e.phase()) {
                TouchPhase.BEGUN -> onTouchBegan(e)
                TouchPhase.MOVED -> onTouchMoved(e)
                TouchPhase.ENDED -> onTouchEnded(e)
                TouchPhase.CANCELED -> onTouchCanceled(e)
            }
        } else false
    }
}
