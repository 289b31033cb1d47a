/*
 * Records statistics through AdStats, opens them with the main menu's statistics button and checks
 * the pager that appears. The first test reads every label of the first page and checks that its
 * panels and indicator lie on the surface and that back returns to the main menu. The second draws
 * natively, so labels have real bounds, and checks that each date sits to the right of its rank.
 */
package freecell.game

import engine.Label
import engine.Node
import engine.Scene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.text.DateFormat
import java.util.Date
import java.util.Locale

class StatisticsTest : AppTest() {
    @Test
    fun statisticsShowTheStoreAndBackReturns() {
        val day = 1500000000000L
        AdStats.recordStatistics(3, 1, listOf(mapOf("date" to day, "score" to 125L), mapOf("date" to day, "score" to 3725L)))
        tap(field(menu.mainMenu, "statisticsButton"))
        val pager = topScreen()
        assertTrue(pager is StatsPager)
        val date = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale("en")).format(Date(day))
        // Only two scores exist, so rank 3 shows Empty. Scores count seconds: 125 gives 02:05, and
        // 3725 gives 62:05 with no hours. One win in 3 games shows as 34%.
        assertEquals(listOf("1.", "2.", "3.", date, date, "Empty", "02:05", "62:05", "", "Games played: ", "3", "Wins: ", "1 (34%)"),
            Scene.labels(pager))
        val card = field<List<StatsCard>>(pager, "pages")[0]
        // Both panels and the page's indicator lie on the surface.
        for (part in listOf<Node>(field(card, "scoreList"), field(card, "statsBar"), field<List<Node>>(pager, "indicators")[0])) {
            val (x, y) = Scene.centerPx(part)
            assertTrue(x in 0f..1080f && y in 0f..1920f)
        }
        back()
        assertEquals(menu.mainMenu, topScreen())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun everyDateStandsClearOfItsRank() {
        AdStats.recordStatistics(1, 1, listOf(mapOf("date" to 1500000000000L, "score" to 125L)))
        tap(field(menu.mainMenu, "statisticsButton"))
        val panel = field<StatsPanel>(field<List<StatsCard>>(topScreen(), "pages")[0], "scoreList")
        for (row in 1..3) assertTrue(field<Label>(panel, "date$row").left >= field<Label>(panel, "rank$row").right)
    }
}
