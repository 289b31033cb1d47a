/*
 * Changes the surface under a running app and checks that the layout follows: a turn to landscape
 * during the deal, a wider portrait surface with larger cards, and dialogs on a landscape surface.
 * It also checks which sheet frames two in-between densities pick. The last test calls
 * Dimens.computeLayout directly on a range of sizes.
 */
package freecell.game

import engine.DensityHolder
import engine.Event
import engine.Scene
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

class ScreenSizeTest : AppTest() {
    private fun playButton() = menu.mainMenu.children.filterIsInstance<IconView>().first()

    private fun cards() = topScreen().children.filterIsInstance<Card>()

    @Test
    fun newSurfacesLayTheScreensOutAgainAndKeepTheGame() {
        tap(playButton())
        frames(1000)
        activity.onSurfaceChanged(null, 1920, 1080)
        frames(12000)
        // The deal went on from where the turn caught it: every card once, each where
        // landscape puts it.
        val game = GameScreen::class.java.getDeclaredField("gameData").apply { isAccessible = true }.get(topScreen()) as GameData
        // 3 is the layout mode that the 640x360 dp case below also gives.
        assertEquals(3, Dimens.layoutMode)
        // The foundations, columns, free cells and closed pile together hold each index from 0 to
        // 51 exactly once.
        assertEquals((0..51).toList(), (game.bats + game.columns + game.opened + listOf(game.closed)).flatten().map { it.index }.sorted())
        assertEquals(1, AdStats.statistics["games"])
        // The positions are compared exactly, so the cards must sit where the new layout puts
        // them, not still be moving.
        game.columns.forEachIndexed { i, pile ->
            pile.forEachIndexed { j, item ->
                val at = Dimens.computeCardPosition(i, j, pile.size, 0)
                assertEquals(listOf(at.x(), at.y()), cards().first { it.index == item.index }.let { listOf(it.x, it.y) })
            }
        }
        // A wider portrait surface: bigger cards from the "-23" table, the menu centred on it.
        activity.onSurfaceChanged(null, 1200, 1920)
        frames()
        assertEquals("-23" to 46f, Dimens.Qualificator to Dimens.cardWidth)
        cards().forEach { assertEquals(46f, it.children[0].width) }
        back()
        assertEquals(200f, playButton().x)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-420dpi")
    fun aDensityBetweenTheSheetsTakesTheNextSheetUpAndDrawsAtItsOwn() {
        // 1080x1920 px at 2.625 is 411 dp wide: the "-23" frames of the 3x sheet, drawn
        // 2.625 px a dp.
        assertEquals(listOf(1349, 613, 138, 207), Resources.cardBackground.let { listOf(it.x, it.y, it.width, it.height) })
        tap(playButton())
        val (left, top, right, bottom) = Scene.boxPx(cards()[0].children[0])
        // 420 dpi is 420 / 160 = 2.625 px per dp.
        assertEquals(Dimens.cardWidth * 2.625f, right - left, 0.01f)
        assertEquals(Dimens.cardHeight * 2.625f, bottom - top, 0.01f)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-tvdpi")
    fun aDensityBelowASheetStartsOnTheNextSheetUp() {
        assertTrue(topScreen() is MainMenu)
        assertEquals(listOf(761, 132, 78, 117), Resources.cardBackground.let { listOf(it.x, it.y, it.width, it.height) })
    }

    @Test
    fun theDialogsTakeTheNewSize() {
        activity.onSurfaceChanged(null, 1920, 1080)
        frames()
        tap(menu.mainMenu.dadsButton)
        assertTrue(menu.disableAdsAlert.visible)
        for (dialog in listOf(menu.disableAdsAlert, menu.disableAdsPromoAlert, menu.okView)) {
            val parts = dialog.children.map { Scene.boxPx(it) }
            // The first child covers the whole 1920x1080 surface within half a pixel, and no child
            // reaches past it.
            assertArrayEquals(floatArrayOf(0f, 0f, 1920f, 1080f), parts[0], 0.5f)
            assertTrue(parts.all { it[0] >= 0f && it[1] >= 0f && it[2] <= 1920f && it[3] <= 1080f })
        }
    }

    @Test
    fun layoutTakesItsUnitFromTheShorterSideOrTheLongerOverOneAndAHalf() {
        // For 320x480, 480 / 1.5 = 320 equals the shorter side and gives unit 18; 360x640 takes
        // 360, since 640 / 1.5 = 426.7.
        val cases = listOf(
            listOf(360, 640, 20f, "-20", 1), listOf(640, 360, 20f, "-20", 3), listOf(400, 500, 19f, "-19", 1),
            listOf(500, 500, 19f, "-19", 1), listOf(320, 480, 18f, "-18", 1), listOf(800, 1280, 26f, "-26", 1),
            // 330.7, between two ranges, and 300, below the first: the smallest cards.
            listOf(400, 496, 18f, "-18", 1), listOf(300, 533, 18f, "-18", 1),
        )
        for (case in cases) {
            // Density 1 makes these sizes the same in dp and px.
            DensityHolder.setSurface(case[0] as Int, case[1] as Int, 1f)
            Dimens.computeLayout(Event(this, "setNeedResize"))
            // The case itself is the failure message; its last three entries are the expected
            // unit, qualifier and layout mode.
            assertEquals(case.toString(), case.drop(2), listOf(Dimens.unit, Dimens.Qualificator, Dimens.layoutMode))
        }
    }
}
