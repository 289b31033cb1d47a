/*
 * Checks the state right after launch: the main menu is on top, its type is MAIN and its labels
 * include the FreeCell string.
 */
package freecell.game

import com.andreyrebrik.freecell.R
import engine.Scene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun startShowsTheMainMenu() {
        assertEquals(menu.mainMenu, topScreen())
        assertEquals(MenuType.MAIN, menu.currentType)
        assertTrue(activity.getString(R.string.FreeCell) in Scene.labels(menu.mainMenu))
    }
}
