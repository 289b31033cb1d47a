/*
 * Walks the app through start, Play, twelve seconds and Back, printing after each step which
 * screen is on top; it asserts nothing.
 */
package freecell.game

import engine.Scene
import org.junit.Test

/**
 * The start command (README): runs MainActivity under Robolectric and plays the device's part: a
 * phone-sized surface, frames and touches. Prints the screen on top and its labels' texts.
 */
class AppStart : AppTest() {
    @Test
    fun run() {
        show("started")
        tap(menu.mainMenu.children.first { it is IconView })
        show("tapped Play")
        // 750 frames of 16 ms.
        frames(12000)
        show("12 s later, the deal done and the clock running")
        back()
        show("pressed Back")
    }

    private fun show(step: String) {
        val top = topScreen()
        println("[$step] screen: ${top.javaClass.simpleName}; labels: ${Scene.labels(top)}")
    }
}
