/*
 * Tests how AdStats turns saves and statistics into text and back. A save written by toSaveString
 * parses to an equal map, and a save in the new JSON layout, parsed with fromNew, gives the same
 * game and steps. Statistics dates given in seconds come back in milliseconds, and empty, cut-off
 * or wrongly shaped text gives the defaults.
 */
package freecell.game

import freecell.game.StepItem.Action.FLIP
import freecell.game.StepItem.Action.MOVE
import freecell.game.StepItem.Deck.CLOSED
import freecell.game.StepItem.Deck.COLUMN
import freecell.game.StepItem.Deck.OPENED
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules by which the store reads back what it saved. */
@RunWith(RobolectricTestRunner::class)
class StoreTest {
    private val game = GameData().apply {
        bats[0] += CardItem(0, true)
        columns[2] += listOf(CardItem(5, false), CardItem(6, true))
        closed += CardItem(7, false)
        opened[1] += CardItem(8, true)
    }
    private val steps = listOf(StepItem(MOVE, COLUMN, 2, OPENED, 1, false, 1), StepItem(FLIP, CLOSED, 0, CLOSED, 0, true, 1))

    @Test
    fun saveReadsItsOwnAndTheNewFormat() {
        val save = mapOf("game" to game, "score" to 42, "history" to steps)
        assertEquals(save, AdStats.parseSave(AdStats.toSaveString(save)))
        // Indices one higher, "from"/"to"/"cards"; a step without "to"/"toIndex" stays
        // on its source; no score is 0.
        val card = { i: Int, open: Boolean -> """{"index":$i,"isOpened":$open}""" }
        val newFormat = """{"game":{"bats":[[${card(1, true)}]],"columns":[[],[],[${card(6, false)},${card(7, true)}]],
            "closed":[${card(8, false)}],"opened":[[],[${card(9, true)}]]},"history":[
            {"action":"move","from":"column","fromIndex":3,"to":"opened","toIndex":2,"isFlip":false,"cards":1},
            {"action":"Flip","from":"Closed","fromIndex":1,"isFlip":true,"cards":1}]}"""
        // For example, fromIndex 3 and toIndex 2 give the first step's 2 and 1. Card 9 in the
        // second opened list gives CardItem(8, true) in opened[1]. The second step has no "to", so
        // it keeps CLOSED 0 as its target.
        assertEquals(save + ("score" to 0), AdStats.parseSave(newFormat, fromNew = true))
    }

    @Test
    fun statisticsTakeDatesInSecondsAsMilliseconds() {
        // The first date, 1500000000, is in seconds and comes back multiplied by 1000. The second
        // is already in milliseconds and is kept. The missing wins becomes 0.
        val stats = AdStats.parseStatistics("""{"games":5,"scores":[{"date":1500000000,"score":90},{"date":1600000000000,"score":80}]}""")
        val scores = listOf(mapOf("date" to 1500000000000L, "score" to 90L), mapOf("date" to 1600000000000L, "score" to 80L))
        assertEquals(mapOf("games" to 5, "wins" to 0, "scores" to scores), stats)
        assertEquals(stats, AdStats.parseStatistics(AdStats.toStatisticsString(stats)))
    }

    @Test
    fun badOrEmptyTextGivesTheDefaults() {
        // Empty text, a cut-off object, an array and an object without a game all give
        // defaultSave(). Each text is the assertion message, so a failure names it.
        for (text in listOf("", """{"game":{"bats":[""", "[]", """{"score":3}""")) {
            assertEquals(text, AdStats.defaultSave(), AdStats.parseSave(text))
        }
        for (text in listOf("", """{"games":3,""", "[]")) {
            assertEquals(text, AdStats.defaultStatistics(), AdStats.parseStatistics(text))
        }
    }
}
