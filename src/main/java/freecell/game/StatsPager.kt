/*
 * Shows statistics cards as horizontally swipeable pages inside one scroller container, with dot
 * indicators below. Touch events on the scroller move it by the drag distance and clamp it to
 * bounds taken from its width and the screen width. On release or cancel they call snapToPage,
 * which may change currentIndex and tweens the scroller so that page is centred. Indicators share
 * indices with pages: entry i of indicators belongs to page i.
 */
package freecell.game

import android.content.Context
import engine.Circle
import engine.Container
import engine.DensityHolder
import engine.Easing
import engine.Event
import engine.Rect
import engine.Tween
import engine.TouchEvent
import engine.TouchPhase
import kotlin.math.truncate

class StatsPager(context: Context) : BaseScreen(context) {

    /**
     * Index into pages of the centred page; snapToPage keeps it between 0 and pages.size - 1.
     */
    private var currentIndex = 0
    private val scroller = Container()
    private val pages = ArrayList<StatsCard>()
    private val indicators = ArrayList<Rect>()
    /**
     * Scroller x when the touch began; snapToPage compares the final x with it to judge the swipe.
     */
    private var dragStartX = 0f
    /**
     * Touch x already applied to the scroller, so the sub-pixel remainder of each move carries
     * through it.
     */
    private var lastDragX = 0f

    init {
        scroller.addListener("touch", ::scroll)
        addChild(scroller)

        pages.add(StatsCard(scroller, context))
        indicators.add(Circle(this, Dimens.cellSpacing * 0.5f, Colors.orange))

        resize()
    }

    private fun scroll(event: Event): Boolean {
        if (event is TouchEvent) {
            when (event.phase) {
                TouchPhase.BEGUN -> {
                    dragStartX = scroller.x
                    lastDragX = event.x
                }
                TouchPhase.MOVED -> {
                    // While dragging, steps are cut to whole pixels toward zero and the remainder
                    // carries into the next step. ENDED and CANCELED add what remains.
                    val step = truncate(event.x - lastDragX)
                    // For example, lastDragX 10 and event.x 13.7 give a step of 3: the scroller
                    // moves 3, lastDragX becomes 13 and the 0.7 waits for the next event.
                    scroller.x += step
                    lastDragX += step
                }
                TouchPhase.ENDED -> {
                    scroller.x += event.x - lastDragX
                    lastDragX = event.x
                }
                TouchPhase.CANCELED -> {
                    scroller.x += event.x - lastDragX
                    lastDragX = event.x
                }
                else -> {}
            }

            // Keeps the scroller within half its width of the screen edges; with scroller width
            // 3000 and screen width 1000, x stays between -500 and 1500. Clamping runs before
            // snapping, so the snap sees the clamped x.
            val minX = ((DensityHolder.screen).width - scroller.width * 0.5f)
            if (scroller.x < minX) {
                scroller.x = minX
            }

            val maxX = scroller.width * 0.5f
            if (scroller.x > maxX) {
                scroller.x = maxX
            }

            if (event.phase == TouchPhase.ENDED || event.phase == TouchPhase.CANCELED) {
                snapToPage()
            }

            return true
        }

        // Non-touch events are reported as not handled.
        return false
    }

    /**
     * Moves at most one page per release: a drag more than 80 units left advances, more than 80
     * right goes back, never past the first or last page. Otherwise the scroller tweens over 100
     * ms back to the current page.
     */
    private fun snapToPage() {
        // A drag longer than the threshold switches to the neighbouring page
        val delta = scroller.x - dragStartX
        if (delta < -80f && currentIndex < pages.size - 1) {
            currentIndex++
        } else if (delta > 80f && currentIndex > 0) {
            currentIndex--
        }

        val targetPage = pages[currentIndex]
        DensityHolder.tweenManager.add(
            Tween(
                scroller, 100L,
                x = -targetPage.x + (DensityHolder.screen).width * 0.5f,
                easing = Easing.OUT_QUAD,
                onComplete = {
                    for (i in indicators.indices) {
                        // Indicator colours change only when the tween finishes, not when the
                        // index changes.
                        val indicator = indicators[i]
                        indicator.setColor(
                            if (i == currentIndex) Colors.orange
                            else Colors.lightOrange
                        )
                    }
                }
            )
        )
    }

    override fun onHide() {
        super.onHide()
        for (page in pages) {
            page.setSelected(true)
        }
    }

    /**
     * Places page i in its own width slot along a strip centred on 0, then centres the scroller on
     * the current page. With screen width 1000 and two pages of width 1000, totalWidth is 2000,
     * page 0 sits at -500 and page 1 at 500; for currentIndex 1 the scroller x becomes -500 + 500
     * = 0.
     */
    override fun resize() {
        super.resize()
        val screen = DensityHolder.screen
        val totalWidth = screen.width * pages.size
        val indicatorsLeft = (
            screen.width -
                Dimens.cellSpacing * 2f -
                Dimens.tableauSpacing * 1.5f
            )

        for (i in pages.indices) {
            val page = pages[i]
            page.layoutChildren()
            page.x = -totalWidth * 0.5f + page.width * i + page.width * 0.5f
            // indicators is read by page index here, so it needs at least as many entries as
            // pages.
            val indicator = indicators[i]
            indicator.x = (
                indicatorsLeft +
                    (Dimens.cellSpacing + Dimens.tableauSpacing) * i +
                    indicator.width * 0.5f
                )
            indicator.y = screen.bottom - screen.inset - Dimens.paddingX - indicator.height * 0.5f
        }

        val currentPage = pages[currentIndex]
        scroller.x = -currentPage.x + (screen.width) * 0.5f
        scroller.top = screen.top
    }

    /**
     * Marks only the current page as selected whenever onUpdate runs.
     */
    override fun onUpdate() {
        super.onUpdate()
        for (i in pages.indices) {
            pages[i].setSelected(i == currentIndex)
        }
    }

    /**
     * Centres on the current page at once, reloads each page through updateFromState and resets
     * indicator colours without waiting for a tween.
     */
    override fun refresh() {
        super.refresh()
        for (i in pages.indices) {
            val page = pages[i]
            if (i == currentIndex) {
                scroller.x = -page.x + (DensityHolder.screen).width * 0.5f
            }
            page.setSelected(i == currentIndex)
            page.updateFromState()
        }

        for (index in indicators.indices) {
            val indicator = indicators[index]
            indicator.setColor(if (index == currentIndex) Colors.orange else Colors.lightOrange)
            indicator.setSelected(false)
        }
    }
}
