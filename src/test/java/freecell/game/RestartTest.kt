/*
 * Plays into a deal, changes settings and flags, saves, then resets the in-memory store as a new
 * process would and relaunches. Everything must come back from preferences, down to each card's
 * place and face.
 */
package freecell.game

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class RestartTest : AppTest() {
    /**
     * The store outlives the activity, so these flags go back to their declared values after the
     * test.
     */
    @After
    fun resetStore() {
        AdStats.promo = 0
        AdStats.retention7 = false
    }

    private fun playButton() = menu.mainMenu.children.filterIsInstance<IconView>().first()

    private fun cardsShown() = topScreen().children.filterIsInstance<Card>().sortedBy { it.index }.map { listOf(it.index, it.x, it.y, it.faceUp) }

    @Test
    fun settingsStatisticsAndTheGameSurviveARestart() {
        tap(playButton())
        frames(10000)
        val cards = cardsShown()
        back()
        AdStats.currentBackground = 3
        AdStats.currentShirt = 2
        AdStats.promo = 1
        AdStats.retention7 = true
        AdStats.saveToPreferences(activity)
        val saved = AdStats.toSaveString(AdStats.save)
        close()
        // A new process starts from the declared values; launch resets the theme choices.
        AdStats.statistics = AdStats.defaultStatistics()
        AdStats.save = AdStats.defaultSave()
        resetStore()
        launch()
        // launch sets background 1 and shirt 0 before the activity starts, so 3 and 2 can only
        // come from preferences; the pattern keeps launch's 2.
        assertEquals(listOf(3, 2, 2, 1, true), listOf(AdStats.currentBackground, AdStats.currentPattern, AdStats.currentShirt, AdStats.promo, AdStats.retention7))
        assertEquals(1, AdStats.statistics["games"])
        assertEquals(saved, AdStats.toSaveString(AdStats.save))
        tap(playButton())
        assertEquals(cards, cardsShown())
    }
}
