/*
 * Under the Russian locale, the main menu's title spreads over two labels, with the subtitle label
 * starting at or below the title label's bottom edge.
 */
package freecell.game

import engine.Label
import engine.Scene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "ru-w360dp-h640dp-xxhdpi")
class MainMenuTest : AppTest() {
    @Test
    fun russianTitleIsSplitOverTwoLabels() {
        assertEquals(listOf("СВОБОДНАЯ", "ЯЧЕЙКА"), Scene.labels(menu.mainMenu))
        val title = field<Label>(menu.mainMenu, "titleLabel")
        assertTrue(field<Label>(menu.mainMenu, "subtitleLabel").top >= title.bottom)
    }
}
