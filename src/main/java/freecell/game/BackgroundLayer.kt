/*
 * Fills the screen with copies of one chosen image and rebuilds them from scratch on every redraw.
 * The constructor runs the first redraw, and redraw always returns false.
 */
package freecell.game

import engine.Container
import engine.DensityHolder
import engine.Event
import engine.Sprite

/**
 * The node behind the screens: repeats the pattern AdStats.currentPattern picks (0 none, 1
 * pattern2, 2 pattern3) over the screen, one tile of Dimens.anchorPoints' size each.
 */
class BackgroundLayer : Container() {

    init {
        redraw(Event(this, "patternChange"))
    }

    // Re-reads the chosen pattern and the screen size and lays the tiles out again.
    fun redraw(event: Event): Boolean {
        // Old tiles are detached first, so repeated redraws never stack layers. The loop walks a
        // snapshot list, so detaching cannot disturb it.
        children.toList().forEach { it.detach() }
        val pattern = AdStats.currentPattern
        // Returning here also keeps the loops away from anchorPoints[0], whose zero size would
        // never advance x or y.
        if (pattern == 0) {
            return false
        }
        val region = if (pattern == 1) Resources.pattern2 else Resources.pattern3
        val tile = Dimens.anchorPoints[pattern]
        var y = 0f
        while (y < DensityHolder.metrics.screenHeight) {
            var x = 0f
            while (x < DensityHolder.metrics.screenWidth) {
                // Sprites are placed by their centre, so half the tile size is added. With a
                // 150x106 tile on a 400-wide screen, x runs 0, 150 and 300, and the last tile
                // reaches 450.
                Sprite(this, x + tile.x * 0.5f, y + tile.y * 0.5f, region)
                x += tile.x
            }
            y += tile.y
        }
        return false
    }
}
