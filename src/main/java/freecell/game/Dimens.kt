/*
 * Holds the table's shared layout metrics and computes the centre points of its card slots.
 * computeLayout must run first. It derives unit from the window's sides, sizes the cards from
 * unit, and fills overlap, the offsets and the row positions. computeStackPosition,
 * computeWastePosition, computeCardPosition and computeFoundationPosition then read those values.
 * Every returned point is a card centre in window coordinates, and each layout branch switches on
 * layoutMode, which computeLayout sets to 1 or 3.
 */
package freecell.game

import engine.AnchorPoint
import engine.DensityHolder
import engine.Event
import engine.Point
import kotlin.math.floor
import kotlin.math.min

object Dimens {
    var contentWidth = 0f
    var contentHeight = 0f
    var innerWidth = 0f
    var innerHeight = 0f
    var gap = 0f
    var leftOffset = 0f
    var trailingSpace = 0f
    var topRowY = 0f
    var bottomRowY = 0f
    var stepSize = 0f

    /**
     * Suffix matching unit, from "-18" to "-26". Being lateinit, it throws if read before the
     * first computeLayout.
     */
    lateinit var Qualificator: String
    var cardWidth = 0f
    var cardHeight = 0f
    var cardGap = 0f
    var overlap = 0f
    var stackOffset = 0f

    /**
     * Ranges from 1 to 7, one value per size bracket in computeLayout, smallest bracket first.
     */
    var layoutIndex = 1

    // 1 in portrait, 3 in landscape
    var layoutMode = 1

    const val strokeWidth = 2f
    /**
     * Ranges from 18 to 26. cardWidth, cardHeight, cardGap and stackOffset are 2, 3, 1/4 and 1/2
     * of it.
     */
    var unit = 0f

    const val pieRadius = 82f
    const val animationDuration = 150L
    const val buttonSize = 46f
    const val cellSpacing = 8f
    const val columnWidth = 84f
    val cornerSize = 8f
    const val cardPadding = 18
    const val cardInset = 18
    const val dragThreshold = 5f
    const val faceDownOffset = 3f
    val fanOffset = 3f
    const val lineThickness = 1f
    const val fieldHeight = 66f
    const val fieldWidth = 96f
    const val fontSize = 22f
    val footerHeight = 90f
    const val foundationWidth = 96f
    const val headerHeight = 48
    const val iconSize = 44f
    const val innerSpacing = 8f
    const val marginLeft = 16f
    const val marginTop = 16f
    const val maxWidth = 160f
    const val menuWidth = 62f
    const val paddingX = 10f
    const val paddingY = 10f
    const val pileGap = 8f
    const val pilePeek = 40f
    const val rowHeight = 60f
    const val shadowSize = 4f
    const val slotWidth = 96f
    const val spacing = 32
    const val tableauSpacing = 8f
    const val toolbarHeight = 50f
    const val trayHeight = 20f
    const val smallGap = 5f
    // Sizes the screens read under their own names.
    val headerOffset = iconSize
    const val margin = marginLeft
    const val textBottom = buttonSize
    const val buttonHeight = buttonSize
    // Where the best-time rows' dates start: past the rank column (marginLeft and "1." at
    // cardInset).
    const val labelHeight = 40f
    const val buttonTextSize = 22

    /**
     * Tile sizes that BackgroundLayer picks by AdStats.currentPattern. Entry 0 is zero-sized, and
     * BackgroundLayer returns before using it.
     */
    val anchorPoints = listOf(
        AnchorPoint(0f, 0f),
        AnchorPoint(150f, 106f),
        AnchorPoint(354f, 270f),
    )

    /**
     * Recomputes the layout metrics from the current window size. Always returns false.
     */
    fun computeLayout(event: Event): Boolean {
        val windowWidth = DensityHolder.window.width
        val windowHeight = DensityHolder.window.height

        // Portrait and landscape give the same size because only the longer and shorter sides are
        // used.
        val largest = if (windowWidth < windowHeight) windowHeight else windowWidth
        val smallest = if (windowWidth < windowHeight) windowWidth else windowHeight
        // A window with an aspect ratio under 1.5 is sized from its longer side divided by 1.5,
        // otherwise from its shorter side. For example, 360x640 (ratio 1.78) gives 360 and so unit
        // 20, while 400x500 (ratio 1.25) gives 333.3 and so unit 19.
        // Each range runs up to the next one's start, so 330.7 and any size below 331 give unit 18.
        val size = (largest / 1.5f).takeIf { (largest / smallest) < 1.5f } ?: smallest

        // The brackets are 16 wide up to 395, then 48 wide, then open-ended. Size 400 gives unit
        // 23, layoutIndex 6 and "-23", and any size of 443 or more gives unit 26.
        when (size) {
            in 0f..<331f -> {
                layoutIndex = 1
                unit = 18f

                Qualificator = "-18"
            }
            in 331f..<347f -> {
                layoutIndex = 2
                unit = 19f

                Qualificator = "-19"
            }
            in 347f..<363f -> {
                layoutIndex = 3
                unit = 20f

                Qualificator = "-20"
            }
            in 363f..<379f -> {
                layoutIndex = 4
                unit = 21f

                Qualificator = "-21"
            }
            in 379f..<395f -> {
                layoutIndex = 5
                unit = 22f

                Qualificator = "-22"
            }
            in 395f..<443f -> {
                layoutIndex = 6
                unit = 23f

                Qualificator = "-23"
            }
            else -> {
                layoutIndex = 7
                unit = 26f

                Qualificator = "-26"
            }
        }

        // Cards keep a 2:3 ratio; unit 20 gives 40x60 cards and a cardGap of 5.
        cardWidth = 2.0f * unit
        cardHeight = 3.0f * unit
        cardGap = unit / 4.0f

        // Eight cards with nine equal gaps across the width. At width 360 and card width 40 the
        // result is (360-320)/9 = 4.44, floored to an overlap of 4.
        val mainSpace = (windowWidth - cardWidth * 8.0f) / 9.0f
        // floor rounds down, so a window narrower than eight cards makes overlap negative. For
        // example, width 250 at unit 18 gives floor(-4.22) = -5.
        overlap = floor(mainSpace)
        // Unit 21 gives floor(10.5) = 10, the same as unit 20.
        stackOffset = floor(unit * 0.5f)
        layoutMode = 1

        // The width is not the shorter side only when the window is wider than tall, so a square
        // window stays in mode 1.
        if (smallest != windowWidth) {
            // For a 640x360 window the size is 360, so unit is 20 and cards are 40 wide. overlap
            // then becomes floor((640-480)/13) = 12.
            layoutMode = 3

            // Landscape fits twelve cards with thirteen gaps in one row.
            overlap = floor(
                (windowWidth - cardWidth * 12.0f) / 13.0f
            )
        }

        innerWidth = windowWidth - 16f
        innerHeight = windowHeight - 16f

        contentWidth = innerWidth
        contentHeight = innerHeight

        // Takes the height left after menuWidth and fieldWidth, plus rowHeight in mode 1, and
        // divides it by four. A 640-high portrait window gives floor((640-218)/4) = 105, and a
        // 360-high landscape window gives floor((360-158)/4) = 50.
        gap = floor(
            (windowHeight - (menuWidth + fieldWidth + if (layoutMode == 1) rowHeight else 0f)) / 4.0f
        )

        // Centres the row of eight cards. The left side is floored and trailingSpace takes the
        // rest, so both sides plus the row always equal the window width. For example,
        // 360-(320+28) = 12 splits into 6 and 6.
        leftOffset = floor(
            (windowWidth - (cardWidth * 8.0f + overlap * 7.0f)) * 0.5f
        )

        trailingSpace = (windowWidth - (cardWidth * 8.0f + overlap * 7.0f)) - leftOffset
        // Both rows get the same y: window top plus paddingX, toolbarHeight and paddingY, plus
        // half a card to reach the centre. With top 0 and unit 20 that is 10+50+10+30 = 100.
        topRowY = DensityHolder.window.top + paddingX + toolbarHeight + paddingY + cardHeight * 0.5f
        bottomRowY = DensityHolder.window.top + paddingX + toolbarHeight + paddingY + cardHeight * 0.5f

        val bottomOffset = windowHeight - paddingX * 2.0f
        // Fits four card heights with three equal gaps into the height left after padding.
        stepSize = floor((bottomOffset - cardHeight * 4.0f) / 3.0f)

        return false
    }

    /**
     * Returns the centre of one of four slots on the row at bottomRowY, for rowIndex 0 to 3. In
     * mode 1 the slots run rightward from leftOffset: leftOffset 6, overlap 4, cards 40 wide and
     * rowIndex 2 give left+6+88+20 = left+114. In mode 3 they run leftward from the right edge
     * less overlap.
     */
    fun computeStackPosition(rowIndex: Int): Point {
        val edge: Float
        val direction: Float

        when (layoutMode) {
            1 -> {
                edge = DensityHolder.window.left + leftOffset
                direction = 1f
            }

            else -> {
                edge = DensityHolder.window.right - DensityHolder.window.rightMargin - overlap
                direction = -1f
            }
        }

        val depth = 3
        val stepX = (overlap + cardWidth) * direction
        // In mode 3 positions are counted from the right edge, so reversing the index keeps
        // rowIndex 0 leftmost and rowIndex 3 nearest the right edge.
        val reverseOrder = depth - rowIndex
        val forwardOrder = rowIndex
        val step = stepX * when (layoutMode) {
            3 -> reverseOrder
            else -> forwardOrder
        }

        val half = cardWidth * 0.5f
        // Returned points are card centres, so half a card is added in the direction of travel.
        val x = edge + step + direction * half
        val y = bottomRowY

        return Point(x, y)
    }

    /**
     * Returns the centre of one slot at the bottom right. Its x sits reserve plus half a card
     * inside the right edge, and its y sits paddingX plus half a card above the bottom margin.
     */
    fun computeWastePosition(): Point {
        val rightEdge = DensityHolder.window.right - DensityHolder.window.rightMargin
        // In mode 1 the card lines up with the right end of the centred eight-card row.
        val reserve = trailingSpace.takeIf { layoutMode == 1 } ?: overlap
        val half = cardWidth * 0.5f
        val x = rightEdge - reserve - half
        val y = DensityHolder.window.bottom - DensityHolder.window.bottomMargin - paddingX - cardHeight * 0.5f

        return Point(x, y)
    }

    /**
     * Returns the centre of card cardIndex in tableau column stackIndex. The whole column is
     * pulled up evenly when its estimated height overflows the window.
     */
    fun computeCardPosition(
        stackIndex: Int,
        cardIndex: Int,
        stackSize: Int,
        faceUpCount: Int,
    ): Point {
        val half = cardHeight * 0.5f
        val step = unit * (stackSize - faceUpCount - 1)
        val lane = stackOffset * faceUpCount
        // Estimated height of the whole stack, used to detect overflow below.
        val top = lane + step + half

        val local = DensityHolder.window.height - topRowY
        // A negative chrome is the overflow, shared over stackSize-1 steps. For example, chrome
        // -45 in a 10-card column gives floor(-5) per card, so the last card rises 45.
        val chrome = local - (if (layoutMode == 1) cardHeight + paddingY else 0f) - top
        // Squeezes the stack when it would run past the bottom of the window
        val gap = if (chrome < 0f) floor(chrome / (stackSize - 1)) else 0f

        // The first faceUpCount cards step down by stackOffset (half a unit) and every later card
        // steps by a full unit.
        val faceUp = min(cardIndex, faceUpCount)
        val offsetRows = when {
            cardIndex >= faceUpCount -> cardIndex - faceUpCount
            else -> 0
        }

        val offset = if (layoutMode == 1) leftOffset else overlap
        // In mode 1, column i shares its x with computeStackPosition(i) for i from 0 to 3. Both
        // add leftOffset, i steps of overlap plus cardWidth, and half a card.
        val x = DensityHolder.window.left + offset + (overlap + cardWidth) * stackIndex + cardWidth * 0.5f
        // In mode 1 the tableau sits one card height plus paddingY below the top row; in mode 3 it
        // shares that row.
        val offsetRows2 = topRowY + if (layoutMode == 1) cardHeight + paddingY else 0f
        val offset2 = gap * cardIndex
        // Worked case: unit 20, 60-high cards, paddingY 10, topRowY 100, a 640-high window,
        // stackSize 10 and faceUpCount 3. top is 30+120+30 = 180, and chrome is 540-70-180 = 290,
        // so gap is 0. Card 5 then sits at 170+10*3+20*2 = 240.
        val y = offsetRows2 + stackOffset * faceUp + unit * offsetRows + offset2

        return Point(x, y)
    }

    fun computeFoundationPosition(rowIndex: Int): Point {
        val rightEdge = DensityHolder.window.right - DensityHolder.window.rightMargin
        // Foundations are right-aligned, with rowIndex 3 nearest the right edge.
        val span = (overlap + cardWidth) * (4 - 1 - rowIndex)
        // With right edge 360, overlap 4 and cards 40 wide, rowIndex 3 gives 360-4-20 = 336 and
        // rowIndex 0 gives 360-4-132-20 = 204.
        val x = rightEdge - overlap - span - cardWidth * 0.5f
        // In mode 3 the foundations drop below the row by one card height plus paddingY. In mode 1
        // they share the row.
        val y = bottomRowY + if (layoutMode == 1) 0f else cardHeight + paddingY

        return Point(x, y + if (layoutMode == 2) cardHeight + overlap else 0f)
    }
}
