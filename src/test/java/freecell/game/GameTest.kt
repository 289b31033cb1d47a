/*
 * Most tests first store a position with arrange, as a game the player left, so that Play resumes
 * it instead of dealing. Cards are found by index and moved with drag, which becomes AppTest's
 * swipe or a tap. Where they land is compared with Dimens' own layout functions. The game's state,
 * clock seconds and data are read from GameScreen's private fields by reflection, and the game
 * screen's three icons are reached through buttons.
 */
package freecell.game

import engine.ChoiceButton
import engine.DensityHolder
import engine.Node
import engine.Point
import engine.Scene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The game's jobs as a player runs them: deal, drag, tap, auto moves, undo, new game, home and
 * win.
 */
class GameTest : AppTest() {
    private val play get() = menu.mainMenu.children.first { it is IconView }
    /**
     * Read from MenuScreen's private field, so tests see the same GameScreen the menu shows.
     */
    private val game get() = MenuScreen::class.java.getDeclaredField("game").also { it.isAccessible = true }.get(menu) as GameScreen
    private val buttons get() = game.children.filterIsInstance<IconView>() // pause, undo, reload
    private val dialog get() = game.children.first { it is NewGameDialog } as NewGameDialog
    /**
     * The clock as mm:ss. With two zero-padded digits each, comparing the strings orders the
     * times: "00:03" > "00:01".
     */
    private val time get() = Scene.labels(game).first()

    @Suppress("UNCHECKED_CAST")
    private fun <T> field(name: String) = GameScreen::class.java.getDeclaredField(name).also { it.isAccessible = true }.get(game) as T

    /**
     * A card's index from its name, value then suit: suits S, H, C, D are 0-3, black and red
     * in turn.
     */
    private fun id(name: String) = "SHCD".indexOf(name[1]) * 13 + "A23456789TJQK".indexOf(name[0])
    private fun card(name: String) = game.children.filterIsInstance<Card>().first { it.index == id(name) }

    /**
     * Saves a game as a player leaves it: foundations filled to heights, columns bottom card
     * first, free cells.
     */
    private fun arrange(heights: List<Int>, columns: List<String>, cells: String = "", score: Int = 0) {
        val data = GameData()
        // Foundation s holds its h lowest cards, ace first, so a height of 10 gives ace to ten.
        heights.forEachIndexed { s, h -> (0 until h).forEach { data.bats[s].add(CardItem(s * 13 + it, true)) } }
        columns.forEachIndexed { i, c -> c.split(" ").forEach { data.columns[i].add(CardItem(id(it), true)) } }
        cells.split(" ").filter { it.isNotEmpty() }.forEachIndexed { i, n -> data.opened[i].add(CardItem(id(n), true)) }
        // The score saved here is the field score that the tests read back as the clock's seconds.
        AdStats.recordSave(data, score, mutableListOf())
    }

    /**
     * Tens buried, one run (QC JD) on a column top, QD in free cell 0, JS fitting its
     * foundation but not yet due.
     */
    private fun arrangeMiddleGame(score: Int = 0) =
        arrange(listOf(10, 9, 9, 9), listOf("TH QC JD", "KH", "TC KC", "QS JH", "TD KD", "QH JC", "KS", "JS"), "QD", score)

    /**
     * Presses the card near its top edge (left visible by a card over it) and drags its
     * centre to p (dp), or taps it; with secondFinger, another finger is pressed and lifted
     * halfway.
     */
    private fun drag(card: Card, p: Point = card.position, secondFinger: Boolean = false) {
        val d = DensityHolder.metrics.density
        val (x, y) = Scene.centerPx(card)
        // The press lands 2 dp below the card's top edge: for a card h dp high, that is (h/2 − 2)
        // dp above its centre, times density in px.
        val grabY = y - (card.height * 0.5f - 2f) * d
        // The finger moves by p minus the card's position, dp scaled to px; with the default p it
        // doesn't move, and the drag is a tap.
        swipe(x, grabY, x + (p.a - card.x) * d, grabY + (p.b - card.y) * d, secondFinger)
    }

    private fun assertAt(p: Point, card: Node) {
        assertEquals(p.a, card.x, 0.01f)
        assertEquals(p.b, card.y, 0.01f)
    }

    private fun column(i: Int, row: Int, size: Int) = Dimens.computeCardPosition(i, row, size, 0)

    @Test
    fun playDealsAShuffledDeckIntoEightColumnsAndRunsTheClock() {
        tap(play)
        assertEquals(game, topScreen())
        // games counts the game dealt at Play.
        assertEquals(1, AdStats.statistics["games"])
        // Each round runs 16 ms while the state is DISTRIBUTION; once it changes, the remaining
        // rounds do nothing.
        repeat(1000) { if (field<Any>("state").toString() == "DISTRIBUTION") frames(16) } // the deal, up to the first auto move
        val columns = field<GameData>("gameData").columns
        assertEquals(listOf(7, 7, 7, 7, 6, 6, 6, 6), columns.map { it.size })
        // All 52 cards are face up, and none appears twice.
        assertEquals(52, columns.flatten().filter { it.opened }.map { it.index }.toSet().size)
        // Not the unshuffled deck dealt in turn from its top: column c would be 51 - c, 43 - c, ...
        assertNotEquals((0..7).map { c -> (51 - c downTo 0 step 8).toList() }, columns.map { column -> column.map { it.index } })
        assertEquals("00:00", time)
        frames(3000)
        assertTrue(time > "00:01")
    }

    @Test
    fun dragMovesARunToALegalColumnAndSnapsBackFromAnIllegalOne() {
        arrangeMiddleGame()
        tap(play)
        val jack = card("JH")
        val home = jack.position
        // A red jack on a black king is refused: it springs back, and undo stays off because there
        // is no move to take back.
        drag(jack, card("KC").position)
        assertAt(home, jack)
        assertFalse(buttons[1].enabled)
        // The black queen, with JD on it, goes onto the red king as column 1's second and third
        // card.
        drag(card("QC"), card("KH").position)
        assertAt(column(1, 1, 3), card("QC"))
        assertAt(column(1, 2, 3), card("JD"))
        assertTrue(buttons[1].enabled)
    }

    @Test
    fun aSecondFingerDuringADragLetsTheDragGoOn() {
        arrangeMiddleGame()
        tap(play)
        drag(card("QC"), card("KH").position, secondFinger = true)
        assertAt(column(1, 1, 3), card("QC"))
        assertAt(column(1, 2, 3), card("JD"))
    }

    @Test
    fun dropsOnlyOnEmptyFreeCellsAndRunsNoLongerThanFreeCellsAndEmptyColumnsAllow() {
        // Spades reach eight and the other suits ten. Free cells 0 to 2 hold JS, QS and KS, so
        // only free cell 3 is empty, and 9S is due as soon as QC leaves it.
        arrange(listOf(8, 10, 10, 10), listOf("9S QC JD TS", "KH", "KC", "QH", "JC", "QD", "KD", "JH"), "JS QS KS")
        tap(play)
        drag(card("TS"), Dimens.computeFoundationPosition(0)) // free cell 0 holds JS
        assertAt(column(0, 3, 4), card("TS"))
        drag(card("QC"), card("KH").position) // one free cell: two cards at a time
        assertAt(column(0, 1, 4), card("QC"))
        drag(card("TS"), Dimens.computeFoundationPosition(3))
        assertAt(Dimens.computeFoundationPosition(3), card("TS"))
        drag(card("JH"), Dimens.computeStackPosition(1))
        assertAt(Dimens.computeStackPosition(1), card("JH"))
        // Now all free cells are full, and column 7 is the only empty one.
        drag(card("QC"), column(7, 0, 1)) // into that empty column, which can't also hold a card
        assertAt(column(0, 1, 3), card("QC"))
        drag(card("QC"), card("KH").position) // no free cell, one empty column: two again
        assertAt(column(1, 2, 3), card("JD"))
        assertAt(Dimens.computeStackPosition(0), card("9S")) // and the nine it left goes up
    }

    @Test
    fun tapMovesToTheFirstOfColumnTopEmptyColumnFoundationAndFreeCell() {
        arrangeMiddleGame()
        tap(play)
        drag(card("JS")) // no red queen on a column, no empty column: its foundation
        assertAt(Dimens.computeStackPosition(0), card("JS"))
        drag(card("QD")) // from free cell 0 onto the first black king, not the empty column
        assertAt(column(2, 2, 3), card("QD"))
        drag(card("JH")) // to the column JS left empty
        assertAt(column(7, 0, 1), card("JH"))
        drag(card("KD")) // to the first free cell
        assertAt(Dimens.computeFoundationPosition(0), card("KD"))
    }

    @Test
    fun cardsDueOnTheFoundationsGoThereByThemselves() {
        arrangeMiddleGame()
        tap(play)
        drag(card("QC")) // the run goes onto KH and leaves TH on top
        assertAt(Dimens.computeStackPosition(1), card("TH"))
        assertAt(column(7, 0, 1), card("JS")) // fits its foundation but waits for the lowest one
    }

    @Test
    fun undoTakesBackOneStepPerTapWithTheAutoMovesItExposed() {
        arrangeMiddleGame()
        tap(play)
        drag(card("QD"))
        drag(card("QC")) // and TH goes up by itself
        // One tap takes back the run's move together with the TH it sent up.
        tap(buttons[1])
        assertAt(column(0, 1, 3), card("QC"))
        assertAt(column(0, 0, 3), card("TH"))
        assertTrue(buttons[1].enabled)
        // The second tap undoes the first move, and with nothing left, undo turns off.
        tap(buttons[1])
        assertAt(Dimens.computeFoundationPosition(0), card("QD"))
        assertFalse(buttons[1].enabled)
    }

    @Test
    fun newGameAsksFirstAndStopsTheClockMeanwhile() {
        arrangeMiddleGame(score = 30)
        tap(play)
        // Button 1 is No; Back closes the dialog the same way.
        for (close in listOf({ tap(dialog.children.filterIsInstance<ChoiceButton>()[1]) }, { back() })) {
            tap(buttons[2])
            assertTrue(dialog.visible)
            val shown = time
            frames(2000)
            assertEquals(shown, time)
            close()
            assertFalse(dialog.visible)
            // 1100 ms is over a second, so at least one tick is due.
            frames(1100)
            assertTrue(time > shown)
        }
        // "No" tapped twice while the dialog fades out: the clock still counts a second a second.
        tap(buttons[2])
        val before = field<Int>("score")
        // Each tap runs only three 16 ms frames, so the second tap lands while the dialog fades.
        repeat(2) { tap(dialog.children.filterIsInstance<ChoiceButton>()[1], 48) }
        frames(3000)
        // The taps and frames take 2 * 48 + 3008 = 3104 ms, so at most three seconds can be added.
        assertTrue(field<Int>("score") - before <= 3)
        tap(buttons[2])
        // Button 0 deals anew; games stays at 1, so only this deal was counted, not the resumed
        // game.
        tap(dialog.children.filterIsInstance<ChoiceButton>()[0])
        assertFalse(dialog.visible)
        assertEquals(1, AdStats.statistics["games"])
        assertEquals("00:00", time)
        assertEquals("DISTRIBUTION", field<Any>("state").toString())
    }

    @Test
    fun homeSavesTheGameAndPlayResumesItsPositionAndTime() {
        arrangeMiddleGame(score = 30)
        tap(play)
        drag(card("QD"))
        controller.pause().resume() // leaving the app stores the move
        // The default shared preferences hold the stored game under "save"; mode 0 is
        // MODE_PRIVATE.
        val stored = activity.getSharedPreferences(activity.packageName + "_preferences", 0).getString("save", "")!!
        assertEquals(id("QD"), (AdStats.parseSave(stored)["game"] as GameData).columns[2].last().index)
        frames(1000)
        val shown = time
        // The first game icon goes home, keeping the move in AdStats.save.
        tap(buttons[0])
        assertEquals(menu.mainMenu, topScreen())
        assertEquals(listOf(id("TC"), id("KC"), id("QD")), (AdStats.save["game"] as GameData).columns[2].map { it.index })
        tap(play)
        assertEquals(game, topScreen())
        assertEquals(shown, time)
        assertAt(column(2, 2, 3), card("QD"))
        frames(1100)
        assertTrue(time > shown)
    }

    /**
     * The best times from the statistics, as Longs, in stored order.
     */
    private fun bestTimes() = (AdStats.statistics["scores"] as List<*>).map { (it as Map<*, *>)["score"] as Long }

    @Test
    fun winRecordsTheTimeAndShowsItWithTheBestTimes() {
        AdStats.recordStatistics(0, 0, mutableListOf(mapOf("date" to 1L, "score" to 50L), mapOf("date" to 1L, "score" to 200L)))
        val solved = MenuScreen::class.java.getDeclaredField("solved").also { it.isAccessible = true }.get(menu) as SolvedScreen
        for (replay in listOf(false, true)) {
            // Only QH, KH and KC are left off the foundations.
            arrange(listOf(13, 11, 12, 13), listOf("QH KC", "KH"), score = 100)
            val before = bestTimes()
            tap(play)
            drag(card("KC")) // to an empty column: QH, then both kings go up by themselves
            frames(5000)
            assertEquals(solved, topScreen())
            val (home, reload) = solved.children.filterIsInstance<IconView>() // in the bottom corners
            // The home icon sits paddingX above the window's bottom margin, and reload is at the
            // same height.
            assertEquals(DensityHolder.window.bottom - DensityHolder.window.bottomMargin - Dimens.paddingX, home.bottom, 0.01f)
            assertEquals(home.y, reload.y, 0.01f)
            val t = field<Int>("score")
            // The new time joins the best times, and only the three lowest stay: [50, 200] with
            // 105 s gives [50, 105, 200], and 105 s shows as 01:45.
            assertEquals((before + t.toLong()).sorted().take(3), bestTimes())
            assertTrue("%02d:%02d".format(t / 60, t % 60) in Scene.labels(solved))
            val ace = card("AS") // the last to fly off
            assertFalse(ace.x in 0f..DensityHolder.screen.width && ace.y in 0f..DensityHolder.screen.height)
            // Icon 0 goes home, and icon 1 deals again.
            tap(solved.children.filterIsInstance<IconView>()[if (replay) 1 else 0])
            assertEquals(if (replay) game else menu.mainMenu, topScreen())
        }
        assertEquals(2, AdStats.statistics["wins"])
        assertEquals(1, AdStats.statistics["games"]) // the one Replay dealt
    }
}
