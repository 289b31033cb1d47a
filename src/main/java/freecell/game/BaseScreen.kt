/*
 * Gives each game screen a root node sized to the screen, and reacts to the shared redraw and
 * resize events. A redraw event aimed at another screen is only flagged, and refresh() applies it
 * later. A resize event calls resize() at once.
 */
package freecell.game

import android.content.Context
import engine.Container
import engine.DensityHolder
import engine.Event
import engine.Node

abstract class BaseScreen(val context: Context) : Container() {
    private val rootNode = Node()
    private var needsResize: Boolean = false
    private var needsRedraw: Boolean = false

    init {
        pivotX = 0f
        pivotY = 0f
        rootNode.width = DensityHolder.metrics.screenWidth
        rootNode.height = DensityHolder.metrics.screenHeight
        addChild(rootNode)
        // Each screen registers with the shared holder when it is constructed, so every
        // constructed screen receives these events.
        DensityHolder.addListener("setNeedRedraw") { setNeedRedraw(it) }
        DensityHolder.addListener("setNeedResize") { setNeedResize(it) }
    }

    // Redraws at once when the event targets this screen, otherwise defers it until refresh().
    private fun setNeedRedraw(e: Event): Boolean {
        if (e.source == this) {
            clearRedraw()
        } else {
            needsRedraw = true
        }
        return false
    }

    private fun setNeedResize(e: Event): Boolean {
        resize()
        return false
    }

    open fun onShow() {}
    open fun onHide() {}

    open fun clearRedraw() {
        needsRedraw = false
    }

    /**
     * Overrides call super.resize() first, as MainMenu does, so the root node takes the new screen
     * size before children are placed.
     */
    open fun resize() {
        needsResize = false
        rootNode.width = DensityHolder.metrics.screenWidth
        rootNode.height = DensityHolder.metrics.screenHeight
    }

    open fun onUpdate() {}

    open fun refresh() {
        if (needsRedraw) {
            clearRedraw()
        }
        if (needsResize) {
            resize()
        }
    }

}
