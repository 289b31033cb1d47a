/*
 * Runs a FreeCell-style board: 52 cards sit in a closed pile, in the columns, in opened piles
 * drawn at the free-cell slots and in bats drawn at the foundation slots. Touch handlers turn a
 * press into a StepItem queued in deferredMoves. runPendingMove animates the head step,
 * applyNextStep drops it and may record it in history, and layoutCards redraws and calls
 * evaluateBoardState. evaluateBoardState then continues the queue, queues automatic bat moves, or
 * settles on INPUT or WIN. Undo replays the last history step reversed in the HISTORY state. The
 * game is read from and written to AdStats on refresh, resize, update and suspend, and score
 * doubles as the elapsed seconds on the clock.
 */
package freecell.game

import android.content.Context
import engine.Border
import engine.Container
import engine.DensityHolder
import engine.Event
import engine.Label
import engine.Point
import engine.RoundedRectShape
import engine.TimerTask
import engine.Tween
import freecell.R
import java.util.Locale
import java.util.Random

class GameScreen(context: Context) : BaseScreen(context) {

    /**
     * DISTRIBUTION while the deal animates, INPUT while the player may act, AUTO while a queued
     * move animates, HISTORY while an undo animates, and WIN once every bat holds 13 cards; a null
     * state means no game is loaded, and evaluateBoardState then reads the save.
     */
    private enum class GameState {
        DISTRIBUTION, INPUT, AUTO, HISTORY, WIN
    }

    private val pauseButton = IconView(this, Resources.homeIcon, false)
    private val undoButton = IconView(this, Resources.undoIcon, false)
    private val reloadButton = IconView(this, Resources.reloadIcon, false)
    /**
     * Shows score as minutes and seconds through formatTime.
     */
    private val timerLabel = Label(this, 0f, 0f, "00:00", Fonts.regular, Dimens.spacing, Resources.dummy, Colors.whiteBright)
    /**
     * Its "yes" leads to reloadGame and its "no" to resumeGame.
     */
    private val confirmDialog = NewGameDialog(this, context)

    /**
     * Filled in init as s * 13 + r, so cards[item.index] finds the view for any CardItem; for
     * example s = 2, r = 5 gives index 31.
     */
    private val cards = mutableListOf<Card>()
    private val columnSlots = mutableListOf<RoundedRectShape>()
    /**
     * Each container holds a RoundedRectShape as its first child, and resize reads children[0]
     * relying on that order.
     */
    private val foundationSlots = mutableListOf<Container>()
    private val freeCellSlots = mutableListOf<RoundedRectShape>()
    /**
     * The running clock; reloadClick and onUpdate cancel it, and resumeGame and onHide schedule a
     * new one.
     */
    private var timerTask: TimerTask? = null
    private var gameData = GameData()
    /**
     * Steps finished in AUTO, newest last; undoClick reverses the last one, and applyNextStep
     * removes it once that undo ends.
     */
    private var history = mutableListOf<StepItem>()
    /**
     * Steps waiting to run; the head is the one animating, and it is removed only when its
     * animation ends.
     */
    private var deferredMoves = mutableListOf<StepItem>()

    private var state: GameState? = null
    /**
     * Counts one per clock tick during play and is shown and stored as elapsed seconds.
     */
    private var score: Int = 0
    /**
     * Card indices picked up by cardDown, the pressed card first; runPendingMove clears them.
     */
    private var selectedCards = mutableListOf<Int>()

    /**
     * Location of a card: which kind of pile and that pile's index.
     */
    private data class CardDeck(val deck: StepItem.Deck, val index: Int)

    init {
        // Both stay disabled until setState enables them in INPUT.
        undoButton.enabled = false
        reloadButton.enabled = false

        pauseButton.addListener("click") { pauseClick(it) }
        undoButton.addListener("click") { undoClick(it) }
        reloadButton.addListener("click") { reloadClick(it) }
        confirmDialog.addListener("yes") { reloadGame(it) }
        confirmDialog.addListener("no") { resumeGame(it) }
        confirmDialog.visible = false
        // Leaving the app saves a running game, as the system may end the process meanwhile.
        DensityHolder.addListener("suspend") {
            if (state != null && state != GameState.WIN) {
                AdStats.recordSave(gameData, score, history)
                AdStats.saveToPreferences(context)
            }
            true
        }

        // Cards start hidden at the closed-pile position; the first layoutCards shows them where
        // gameData puts them.
        val closedPosition = Dimens.computeWastePosition()
        for (s in 0..3) {
            for (r in 0..12) {
                val card = Card(this, s * 13 + r, s, r, false)
                card.x = closedPosition.a
                card.y = closedPosition.b
                card.addListener("cardDown") { cardDown(it) }
                card.addListener("cardMove") { cardMove(it) }
                card.addListener("cardUp") { cardUp(it) }
                card.addListener("cardClick") { cardClick(it) }
                card.visible = false
                cards.add(card)
            }
        }

        for (i in 0..7) {
            columnSlots.add(RoundedRectShape(this, 0f, 0f, Dimens.cardWidth, Dimens.cardHeight, Dimens.cardGap, Colors.shadowLight))
        }

        for (i in 0..3) {
            val foundation = Container()
            // The shape is added before the Border, so it is the first child that resize resizes.
            RoundedRectShape(foundation, 0f, 0f, Dimens.cardWidth, Dimens.cardHeight, Dimens.cardGap, Colors.shadowLight, Dimens.strokeWidth, Colors.whiteOverlay)
            Border(foundation, Resources.textureAtlas1)
            addChild(foundation)
            foundationSlots.add(foundation)
        }

        for (i in 0..3) {
            freeCellSlots.add(RoundedRectShape(this, 0f, 0f, Dimens.cardWidth, Dimens.cardHeight, Dimens.cardGap, Colors.shadowLight, Dimens.strokeWidth, Colors.whiteOverlay))
        }

        // Positions the slots and buttons for the current screen size.
        resize()
    }

    private fun timer() {
        val s = state
        // No counting while dealing, after a win, or with no game loaded.
        if (s == GameState.INPUT || s == GameState.AUTO || s == GameState.HISTORY) {
            score++
        }
        timerLabel.text = formatTime()
    }

    /**
     * Sends a tapped run to the first legal target in this order: a non-empty column whose top
     * accepts the run's head, an empty column, the fitting bat for a single card, then an empty
     * opened pile. With none, layoutCards puts the cards back. It only acts in INPUT with a
     * selection from cardDown.
     */
    private fun cardClick(event: Event): Boolean {
        if (state == GameState.INPUT && !selectedCards.isEmpty()) {
            val target = event.target as Card
            val src = findCardDeck(target.index)

            for (i in gameData.columns.indices) {
                val pile = gameData.columns[i]
                if (!pile.isEmpty()) {
                    val last = cards[pile[pile.size - 1].index]
                    // The head's suit must be one below the top card's and the parity of their
                    // ranks must differ; a head with suit 4 and rank 1 fits on a top with suit 5
                    // and rank 2.
                    if (last.suit - 1 == target.suit && last.rank % 2 != target.rank % 2 && computeMaxMoveCards() >= selectedCards.size) {
                        setState(GameState.AUTO)
                        deferredMoves.add(StepItem(StepItem.Action.MOVE, src.deck, src.index, StepItem.Deck.COLUMN, i, false, selectedCards.size))
                        runPendingMove()
                        return true
                    }
                }
            }
            for (i in gameData.columns.indices) {
                // For an empty column, the capacity no longer counts that column as a free one.
                if (gameData.columns[i].isEmpty() && computeMaxMoveCards(true) >= selectedCards.size) {
                    setState(GameState.AUTO)
                    deferredMoves.add(StepItem(StepItem.Action.MOVE, src.deck, src.index, StepItem.Deck.COLUMN, i, false, selectedCards.size))
                    runPendingMove()
                    return true
                }
            }
            if (selectedCards.size == 1) {
                for (s in gameData.bats.indices) {
                    // Bat s takes a card whose rank equals s and whose suit equals the bat's
                    // current size.
                    if (target.rank == s && target.suit == gameData.bats[s].size) {
                        setState(GameState.AUTO)
                        deferredMoves.add(StepItem(StepItem.Action.MOVE, src.deck, src.index, StepItem.Deck.BAT, s, false, 1))
                        runPendingMove()
                        return true
                    }
                }
            }
            if (selectedCards.size == 1) {
                for (i in gameData.opened.indices) {
                    if (gameData.opened[i].isEmpty()) {
                        setState(GameState.AUTO)
                        deferredMoves.add(StepItem(StepItem.Action.MOVE, src.deck, src.index, StepItem.Deck.OPENED, i, false, 1))
                        runPendingMove()
                        return true
                    }
                }
            }
            // No target fits, so redrawing returns the dragged cards to their slots.
            layoutCards()
        }
        return true
    }

    /**
     * Selects the pressed card and the run that moves with it; drag is enabled only when that run
     * is not empty and only in INPUT.
     */
    private fun cardDown(event: Event): Boolean {
        val card = event.target as Card
        // selectedCards is replaced even when the result is empty, which makes cardMove and cardUp
        // do nothing.
        if (state == GameState.INPUT && collectMovableCards(card.index).also { selectedCards = it }.isNotEmpty()) {
            card.dragEnabled = true
            // Raising the cards in run order leaves the pile's last card frontmost, as it is in
            // the column.
            for (idx in selectedCards) {
                cards[idx].bringToFront()
            }
            // Cards of the closed pile are never dragged.
            if (findCardDeck(card.index).deck == StepItem.Deck.CLOSED) {
                card.dragEnabled = false
            }
        } else {
            card.dragEnabled = false
        }
        return true
    }

    /**
     * Shifts every selected card by the same deltaPoint, so the run follows the finger as one
     * block; outside INPUT the drag is switched off.
     */
    private fun cardMove(event: Event): Boolean {
        val anchor = event.target as Card
        if (state == GameState.INPUT && !selectedCards.isEmpty()) {
            for (idx in selectedCards) {
                val card = cards[idx]
                val delta = event.data["deltaPoint"]
                if (delta is Point) {
                    card.x -= delta.a
                    card.y -= delta.b
                }
            }
        } else {
            anchor.dragEnabled = false
        }
        return true
    }

    /**
     * Resolves a drop by position: first a single card near a bat it fits, then a column under the
     * card, then an empty opened pile; otherwise a move back to its own pile is queued.
     */
    private fun cardUp(event: Event): Boolean {
        if (state == GameState.INPUT && !selectedCards.isEmpty()) {
            val target = event.target as Card
            val src = findCardDeck(target.index)
            if (selectedCards.size == 1) {
                for (s in gameData.bats.indices) {
                    val slot = Dimens.computeStackPosition(s)
                    // Near means within half a card width across and one card height down or up
                    // from the bat's slot.
                    if (Math.abs(slot.a - target.x) <= Dimens.cardWidth * 0.5f && Math.abs(slot.b - target.y) <= Dimens.cardHeight) {
                        if (target.rank == s && target.suit == gameData.bats[s].size) {
                            setState(GameState.AUTO)
                            deferredMoves.add(StepItem(StepItem.Action.MOVE, src.deck, src.index, StepItem.Deck.BAT, s, false, 1))
                            runPendingMove()
                            return true
                        }
                    }
                }
            }
            for (i in gameData.columns.indices) {
                val pile = gameData.columns[i]
                // openStart counts the face-down cards before the first face-up one, which
                // computeCardPosition needs to space the pile.
                var openStart = 0
                for (j in pile.indices) {
                    if (pile[j].opened) break
                    openStart++
                }
                val top = Dimens.computeCardPosition(i, 0, pile.size, openStart)
                // The slot just past the last card, where a new card would land.
                val bottom = Dimens.computeCardPosition(i, gameData.columns[i].size, pile.size + 1, openStart)
                // The drop zone spans half a card width around the column and runs from one card
                // height above its first slot to one card height below that new slot.
                if (Math.abs(top.a - target.x) <= Dimens.cardWidth * 0.5f && target.y >= top.b - Dimens.cardHeight && target.y <= bottom.b + Dimens.cardHeight) {
                    val valid = (pile.isEmpty()
                        || cards[pile[pile.size - 1].index].suit - 1 == target.suit && cards[pile[pile.size - 1].index].rank % 2 != target.rank % 2)
                    // The head of the run must fit the pile, and the run must not be longer than
                    // the capacity for this target.
                    if (valid && computeMaxMoveCards(pile.isEmpty()) >= selectedCards.size) {
                        setState(GameState.AUTO)
                        deferredMoves.add(StepItem(StepItem.Action.MOVE, src.deck, src.index, StepItem.Deck.COLUMN, i, false, selectedCards.size))
                        runPendingMove()
                        return true
                    }
                }
            }
            if (selectedCards.size == 1) {
                for (i in gameData.opened.indices) {
                    val slot = Dimens.computeFoundationPosition(i)
                    if (Math.abs(slot.a - target.x) <= Dimens.cardWidth * 0.5f && Math.abs(slot.b - target.y) <= Dimens.cardHeight) {
                        if (gameData.opened[i].size == 0) {
                            setState(GameState.AUTO)
                            deferredMoves.add(StepItem(StepItem.Action.MOVE, src.deck, src.index, StepItem.Deck.OPENED, i, false, 1))
                            runPendingMove()
                            return true
                        }
                    }
                }
            }
            setState(GameState.AUTO)
            // Moving a run onto its own pile animates it back into place, and applyNextStep keeps
            // such a step out of history.
            deferredMoves.add(StepItem(StepItem.Action.MOVE, src.deck, src.index, src.deck, src.index, false, selectedCards.size))
            runPendingMove()
        }
        return true
    }

    /**
     * With no state, loads the save and either resumes play or starts the deal. With a state, it
     * runs after every finished step: it continues the queue, queues automatic moves to the bats,
     * or ends in WIN or INPUT.
     */
    private fun evaluateBoardState() {
        if (state == null) {
            val save = AdStats.save
            // The save map is cast directly to the types recordSave stores.
            history = save["history"] as MutableList<StepItem>
            gameData = save["game"] as GameData
            score = save["score"] as Int
            deferredMoves = mutableListOf()
            var batCount = 0
            for (pile in gameData.bats) {
                batCount += pile.size
            }
            var columnCount = 0
            for (pile in gameData.columns) {
                columnCount += pile.size
            }
            var openedCount = 0
            for (pile in gameData.opened) {
                openedCount += pile.size
            }
            // Any card in a bat or opened pile, or all 52 in the columns, means the deal is over,
            // so play resumes in INPUT; otherwise the deal starts or continues.
            if (batCount != 0 || openedCount != 0 || columnCount >= 52) {
                setState(GameState.INPUT)
            } else {
                setState(GameState.DISTRIBUTION)
                if (gameData.closed.size == 0) {
                    val deck = mutableListOf<CardItem>()
                    for (i in 0..51) {
                        deck.add(CardItem(i, false))
                    }
                    // Takes a random remaining card until none is left, seeded by the clock; the
                    // closed pile's last card is the first one dealt.
                    val rnd = Random(System.currentTimeMillis())
                    val shuffled = mutableListOf<CardItem>()
                    while (deck.size > 0) {
                        val s = rnd.nextInt(deck.size)
                        shuffled.add(deck[s])
                        deck.removeAt(s)
                    }
                    gameData.closed.addAll(shuffled)
                    score = 0
                    // A new deal counts as a game played before it is saved, so the count stands
                    // even if the game is abandoned.
                    val stats = AdStats.statistics
                    val games = stats["games"] as? Int ?: 0
                    val wins = stats["wins"] as? Int ?: 0
                    val scores = stats["scores"] as? MutableList<Map<String, Any?>> ?: ArrayList()
                    AdStats.recordStatistics(games + 1, wins, scores)
                    AdStats.recordSave(gameData, score, history)
                    AdStats.saveToPreferences(context)
                }
                // Queues one face-up deal step per card, row by row across columns 0 to 7,
                // stopping at 52: 6 * 8 + 4 = 52 ends row 6, so columns 0 to 3 get 7 cards and 4
                // to 7 get 6. Columns that already hold more than i cards are skipped, so an
                // interrupted deal resumes where it stopped.
                for (i in 0..6) {
                    for (c in 0..7) {
                        if (i * 8 + c >= 52) break
                        if (gameData.columns[c].size <= i) {
                            deferredMoves.add(StepItem(StepItem.Action.MOVE, StepItem.Deck.CLOSED, 0, StepItem.Deck.COLUMN, c, true, 1))
                        }
                    }
                }
            }
            // Because state is no longer null, this second evaluateBoardState starts the queued
            // deal or goes on to automatic moves.
            layoutCards()
        } else {
            // Only when nothing is queued: each face-up card on an opened pile or on a column top
            // that findFoundationIndex accepts gets a move to its bat, all chosen from this same
            // board.
            if (deferredMoves.size == 0) {
                for (i in gameData.opened.indices) {
                    if (gameData.opened[i].size > 0) {
                        val dest = findFoundationIndex(gameData.opened[i][0])
                        if (dest >= 0) {
                            // During an undo, an automatic move would redo what was just undone,
                            // so the next history step is undone instead; undoing goes on until no
                            // automatic move applies or history is empty.
                            if (state == GameState.HISTORY) {
                                undoClick(Event(this, "click"))
                                return
                            }
                            setState(GameState.AUTO)
                            deferredMoves.add(StepItem(StepItem.Action.MOVE, StepItem.Deck.OPENED, i, StepItem.Deck.BAT, dest, false, 1))
                        }
                    }
                }
                for (i in gameData.columns.indices) {
                    val pile = gameData.columns[i]
                    if (pile.size > 0) {
                        val dest = findFoundationIndex(pile[pile.size - 1])
                        if (dest >= 0) {
                            if (state == GameState.HISTORY) {
                                undoClick(Event(this, "click"))
                                return
                            }
                            setState(GameState.AUTO)
                            deferredMoves.add(StepItem(StepItem.Action.MOVE, StepItem.Deck.COLUMN, i, StepItem.Deck.BAT, dest, false, 1))
                        }
                    }
                }
            }
            if (deferredMoves.size > 0) {
                runPendingMove()
                return
            }
            // The game is won only when every bat holds 13 cards.
            var allFull = true
            for (pile in gameData.bats) {
                if (pile.size < 13) {
                    allFull = false
                    break
                }
            }
            if (allFull) {
                setState(GameState.WIN)
            } else {
                setState(GameState.INPUT)
            }
        }
    }

    /**
     * Places every card view where gameData puts it, shows any card still hidden and updates the
     * clock, then hands over to evaluateBoardState. Each finished step comes back here through
     * applyNextStep, which keeps the chain of steps running.
     */
    private fun layoutCards() {
        for (s in gameData.bats.indices) {
            val pile = gameData.bats[s]
            for (i in pile.indices) {
                val item = pile[i]
                val pos = Dimens.computeStackPosition(s)
                cards[item.index].placeAt(pos, item.opened)
            }
        }
        for (i in gameData.columns.indices) {
            val pile = gameData.columns[i]
            var openStart = 0
            for (j in pile.indices) {
                val item = pile[j]
                // openStart here is the count of face-down cards before position j.
                val pos = Dimens.computeCardPosition(i, j, pile.size, openStart)
                cards[item.index].placeAt(pos, item.opened)
                if (!item.opened) {
                    openStart++
                }
            }
        }
        for (item in gameData.closed) {
            val pos = Dimens.computeWastePosition()
            cards[item.index].placeAt(pos, item.opened)
        }
        // Only the first card of an opened pile is placed.
        for (i in gameData.opened.indices) {
            if (gameData.opened[i].isNotEmpty()) {
                val item = gameData.opened[i][0]
                val pos = Dimens.computeFoundationPosition(i)
                cards[item.index].placeAt(pos, item.opened)
            }
        }
        for (card in cards) {
            if (!card.visible) {
                card.visible = true
            }
        }
        timerLabel.text = formatTime()
        evaluateBoardState()
    }

    /**
     * Runs when a step's animation ends: it drops the head of deferredMoves, updates history and
     * redraws, which starts whatever comes next.
     */
    private fun applyNextStep() {
        if (deferredMoves.isNotEmpty()) {
            // Only steps finished in AUTO enter history, so deal steps and undo steps stay out of
            // it.
            if (state == GameState.AUTO) {
                val step = deferredMoves[0]
                // A move back onto its own pile changes nothing and is not kept, but a FLIP step
                // always is.
                if (step.fromDeck != step.toDeck || step.fromIndex != step.toIndex || step.action == StepItem.Action.FLIP) {
                    history.add(step)
                }
            }
            deferredMoves.removeAt(0)
        }
        // A finished undo removes the history entry it reversed.
        if (history.isNotEmpty() && state == GameState.HISTORY) {
            history.removeAt(history.size - 1)
        }
        layoutCards()
    }

    /**
     * Uses two half-length tweens: the first scales the card to 0, then faceUp is swapped and the
     * second scales it back to 1. With emits, the opened flag toggles and the queue advances only
     * after the second half. animateMove passes false because it toggles the flag itself.
     */
    private fun animateFlip(item: CardItem, emits: Boolean) {
        val card = cards[item.index]
        DensityHolder.tweens().add(Tween(card, Dimens.animationDuration / 2, 0, callback = {
            card.faceUp = !card.faceUp
            DensityHolder.tweens().add(Tween(card, Dimens.animationDuration / 2, 0, callback = {
                if (emits) {
                    item.opened = !item.opened
                    applyNextStep()
                }
            }, scale = 1f))
        }, scale = 0f))
    }

    /**
     * Searches the opened piles, then the bats, then the columns.
     */
    private fun findCardDeck(index: Int): CardDeck {
        for (i in gameData.opened.indices) {
            for (item in gameData.opened[i]) {
                if (item.index == index) return CardDeck(StepItem.Deck.OPENED, i)
            }
        }
        for (i in gameData.bats.indices) {
            for (item in gameData.bats[i]) {
                if (item.index == index) return CardDeck(StepItem.Deck.BAT, i)
            }
        }
        for (i in gameData.columns.indices) {
            for (item in gameData.columns[i]) {
                if (item.index == index) return CardDeck(StepItem.Deck.COLUMN, i)
            }
        }
        // Any card not found there is in the closed pile, which only has index 0.
        return CardDeck(StepItem.Deck.CLOSED, 0)
    }

    // Free cells plus one, doubled for every empty column other than an empty destination.
    private fun computeMaxMoveCards(toEmptyColumn: Boolean = false): Int {
        // With 2 empty opened piles and 1 empty column that is not the target, the result is 2 * 3
        // = 6; if that column is the target, it is 1 * 3 = 3.
        var emptyColumns = 0
        var emptySlots = 0
        for (pile in gameData.columns) {
            if (pile.isEmpty()) {
                emptyColumns++
            }
        }
        for (pile in gameData.opened) {
            if (pile.isEmpty()) {
                emptySlots++
            }
        }
        // If the target is the only empty column, the count drops to 0, so it is not doubled.
        if (toEmptyColumn) {
            emptyColumns--
        }
        return Math.pow(2.0, emptyColumns.toDouble()).toInt() * (emptySlots + 1)
    }

    /**
     * Returns the cards that move with the pressed one. That is just the card when it is the card
     * of an opened pile or a bat's top card. In a column it is the card plus each later face-up
     * card, provided each has a suit one below the one before and a rank of the other parity. Any
     * break in that run, a face-down card, or a card in the closed pile gives an empty list.
     */
    private fun collectMovableCards(index: Int): MutableList<Int> {
        val result = mutableListOf<Int>()

        for (i in gameData.opened.indices) {
            if (gameData.opened[i].isNotEmpty() && result.isEmpty() && gameData.opened[i][0].index == index) {
                result.add(index)
                break
            }
        }
        if (result.isEmpty()) {
            for (i in gameData.bats.indices) {
                val pile = gameData.bats[i]
                if (pile.isNotEmpty() && pile[pile.size - 1].index == index) {
                    result.add(index)
                    break
                }
            }
        }
        if (result.isEmpty()) {
            for (pile in gameData.columns) {
                var suit = 0
                var rank = 0
                for (item in pile) {
                    val card = cards[item.index]
                    if (item.opened) {
                        if (item.index == index) {
                            result.add(item.index)
                            suit = card.suit
                            rank = card.rank
                        } else if (result.isNotEmpty()) {
                            // A previous card with suit 7 and rank 0 lets a card with suit 6 and
                            // rank 3 follow.
                            if (rank % 2 != card.rank % 2 && suit == card.suit + 1) {
                                result.add(item.index)
                                suit = card.suit
                                rank = card.rank
                            } else {
                                return ArrayList()
                            }
                        }
                    }
                }
                // Only the pile holding the pressed card can fill result, so the scan stops there.
                if (result.isNotEmpty()) {
                    return result
                }
            }
        }
        return result
    }

    /**
     * Returns the list held in gameData itself, so changes that animateMove makes to it change the
     * game; the closed pile ignores index.
     */
    private fun getPileByType(deck: StepItem.Deck, index: Int): MutableList<CardItem> {
        return when (deck) {
            StepItem.Deck.OPENED -> gameData.opened[index]
            StepItem.Deck.BAT -> gameData.bats[index]
            StepItem.Deck.COLUMN -> gameData.columns[index]
            StepItem.Deck.CLOSED -> gameData.closed
        }
    }

    /**
     * Gives the screen point for a card in a pile; in a column, sortRank is added to the pile size
     * and sortIndex counts back from the new end.
     */
    private fun getPileTarget(deck: StepItem.Deck, index: Int, sortRank: Int, sortIndex: Int): Point {
        return when (deck) {
            StepItem.Deck.OPENED -> Dimens.computeFoundationPosition(index)
            StepItem.Deck.BAT -> Dimens.computeStackPosition(index)
            StepItem.Deck.COLUMN -> {
                val pile = gameData.columns[index]
                val total = pile.size + sortRank
                var openStart = 0
                for (item in pile) {
                    if (item.opened) break
                    openStart++
                }
                // A column of 4 taking 3 cards has total 7; sortIndex 2 lands on position 4 and
                // sortIndex 0 on position 6.
                return Dimens.computeCardPosition(index, total - sortIndex - 1, total, openStart)
            }
            StepItem.Deck.CLOSED -> Dimens.computeWastePosition()
        }
    }

    /**
     * Starts the head of the queue: a MOVE animates cards and a FLIP turns the top card of its
     * pile. A FLIP on an empty pile goes straight to applyNextStep so the queue does not stall.
     */
    private fun runPendingMove() {
        selectedCards.clear()
        if (deferredMoves.size > 0) {
            val step = deferredMoves[0]
            if (step.action == StepItem.Action.MOVE) {
                animateMove(step)
            } else if (step.action == StepItem.Action.FLIP) {
                val pile = getPileByType(step.fromDeck, step.fromIndex)
                if (pile.size > 0) {
                    animateFlip(pile[pile.size - 1], true)
                } else {
                    applyNextStep()
                }
            }
        }
    }

    /**
     * Tweens the last cardsCount cards of the source pile to their places in the target, then
     * moves the CardItems and advances the queue.
     */
    private fun animateMove(step: StepItem) {
        val source = getPileByType(step.fromDeck, step.fromIndex)
        val target = getPileByType(step.toDeck, step.toIndex)
        var done = step.cardsCount

        // i falls from cardsCount to 1, so source[size - i] walks the run from its deepest card to
        // the pile top, and each bringToFront keeps that order on screen.
        for (i in step.cardsCount downTo 1) {
            if (source.size - i >= 0) {
                val item = source[source.size - i]
                val card = cards[item.index]
                val pos: Point
                // Returning to its own pile: with a pile of 6 and a run of 2, total is 4, and
                // sortIndex -1 and -2 give positions 4 and 5, the cards' current slots.
                if (source == target) {
                    val adjustedSortRank = -step.cardsCount
                    val adjustedSortIndex = i - step.cardsCount - 1
                    pos = getPileTarget(step.toDeck, step.toIndex, adjustedSortRank, adjustedSortIndex)
                } else {
                    pos = getPileTarget(step.toDeck, step.toIndex, step.cardsCount, i - 1)
                }
                card.bringToFront()
                // All tweens start together; done counts down in each callback and only the last
                // one moves the CardItems and calls applyNextStep, so gameData never holds a
                // half-moved run.
                DensityHolder.tweens().add(Tween(card, Dimens.animationDuration, 0, pos.a, pos.b, callback = {
                    if (step.flip) {
                        item.opened = !item.opened
                    }
                    done--
                    if (done == 0) {
                        if (source != target) {
                            // Taking source[size - j] as j falls keeps the run's order: moving 2
                            // of 6 takes index 4, then index 4 again after the removal, which is
                            // the former top card.
                            for (j in step.cardsCount downTo 1) {
                                // A step needing more cards than the source holds ends the game:
                                // state goes null, the default save is written and a "Game" event
                                // is sent.
                                if (source.size - j < 0) {
                                    setState(null)
                                    val saved = AdStats.defaultSave()
                                    val game = saved["game"] as GameData
                                    val s = saved["score"] as Int
                                    val h = saved["history"] as MutableList<StepItem>
                                    AdStats.recordSave(game, s, h)
                                    AdStats.saveToPreferences(context)
                                    sendEvent(Event(this, "Game"))
                                    return@Tween
                                }
                                val moving = source[source.size - j]
                                target.add(moving)
                                source.remove(moving)
                            }
                        }
                        applyNextStep()
                    }
                }))
                // The flip runs alongside the move tween without emitting; the opened flag toggles
                // in the move callback above.
                if (step.flip) {
                    animateFlip(item, false)
                }
            } else {
                setState(null)
                val saved = AdStats.defaultSave()
                val game = saved["game"] as GameData
                val s = saved["score"] as Int
                val h = saved["history"] as MutableList<StepItem>
                AdStats.recordSave(game, s, h)
                AdStats.saveToPreferences(context)
                sendEvent(Event(this, "Game"))
                return
            }
        }
    }

    private fun pauseClick(event: Event): Boolean {
        // Sends a "MainMenu" event.
        sendEvent(Event(this, "MainMenu"))
        return true
    }

    /**
     * Stops the clock while the new-game dialog fades in over 150; resumeGame restarts the clock
     * if the player declines.
     */
    private fun reloadClick(event: Event): Boolean {
        if (timerTask != null) {
            DensityHolder.timers().cancel(timerTask!!)
        }
        confirmDialog.bringToFront()
        confirmDialog.alpha = 0f
        confirmDialog.visible = true
        DensityHolder.tweens().add(Tween(confirmDialog, 150, 0, alpha = 1f))
        return true
    }

    /**
     * Fades the dialog out and then replaces the save with the default game before sending "Game".
     * State goes null first, so the suspend and resize saves no longer write the abandoned game
     * back.
     */
    private fun reloadGame(event: Event): Boolean {
        confirmDialog.bringToFront()
        confirmDialog.alpha = 1f
        confirmDialog.visible = true
        DensityHolder.tweens().add(Tween(confirmDialog, 150, 0, alpha = 0f, callback = {
            confirmDialog.visible = false
            setState(null)
            val data = AdStats.defaultSave()
            val game = data["game"] as GameData
            val savedScore = data["score"] as Int
            val savedHistory = data["history"] as MutableList<StepItem>
            AdStats.recordSave(game, savedScore, savedHistory)
            AdStats.saveToPreferences(context)
            sendEvent(Event(this, "Game"))
        }))
        return true
    }

    /**
     * Fades the dialog out and restarts the clock that reloadClick stopped.
     */
    private fun resumeGame(event: Event): Boolean {
        confirmDialog.bringToFront()
        confirmDialog.alpha = 1f
        confirmDialog.visible = true
        DensityHolder.tweens().add(Tween(confirmDialog, 150, 0, alpha = 0f, callback = {
            confirmDialog.visible = false
            // A second "No" during the fade ends here too; its clock replaces the first one.
            if (timerTask != null) {
                DensityHolder.timers().cancel(timerTask!!)
            }
            timerTask = DensityHolder.timers().schedule(1000f, { timer() }, 0)
        }))
        return true
    }

    /**
     * Changes the state only when it differs. The buttons follow the new state: reload is enabled
     * only in INPUT, and undo only in INPUT with history. Entering WIN records the result and
     * starts the closing animation.
     */
    private fun setState(target: GameState?) {
        if (state != target) {
            state = target
            reloadButton.enabled = state == GameState.INPUT
            undoButton.enabled = state == GameState.INPUT && history.size > 0
            if (state == GameState.WIN) {
                val stats = AdStats.statistics
                val wins = stats["wins"] as? Int ?: 0
                val scores = (stats["scores"] as? MutableList<Map<String, Any?>>) ?: ArrayList()
                var updated = false
                // Best scores are kept lowest first: the new score goes before the first larger
                // one and the list is cut back to 3. Stored 100, 200 and 300 with a new 150 give
                // 100, 150, 200.
                for (i in scores.indices) {
                    val s = scores[i]["score"] as Long?
                    if (score < (s ?: 0L)) {
                        scores.add(i, mapOf("date" to System.currentTimeMillis(), "score" to score.toLong()))
                        if (scores.size > 3) {
                            scores.removeAt(scores.size - 1)
                        }
                        updated = true
                        break
                    }
                }
                // A score that beats no stored one is added only while fewer than 3 are kept.
                if (scores.size < 3 && !updated) {
                    scores.add(mapOf("date" to System.currentTimeMillis(), "score" to score.toLong()))
                }
                // The game was counted when its deal began, so only wins rises here.
                val games = stats["games"] as? Int ?: 0
                AdStats.recordStatistics(games, wins + 1, scores)
                val saved = AdStats.defaultSave()
                val savedGame = saved["game"] as GameData
                val savedHistory = saved["history"] as MutableList<StepItem>
                // The save becomes the default game with score 0, so the finished game is not
                // loaded again.
                AdStats.recordSave(savedGame, 0, savedHistory)
                AdStats.saveToPreferences(context)
                val showWinMenu: (Any) -> Unit = { sendEvent(Event(this, "WinMenu", mapOf("score" to score))) }
                val rnd = Random(System.currentTimeMillis())

                // Cards fly off the screen one after another; the last one opens the win menu.
                for (s in gameData.bats.size - 1 downTo 0) {
                    val pile = gameData.bats[s]
                    var seqNum = 0
                    for (i in pile.size - 1 downTo 0) {
                        val item = pile[i]
                        val card = cards[item.index]
                        var angleX = rnd.nextInt(DensityHolder.screen.width.toInt()) - card.x
                        var angleY = rnd.nextInt(DensityHolder.screen.height.toInt()) - card.y
                        // A step near zero is pushed outward, so every step moves at least 10 on
                        // each axis and the loop below ends; a card at x 100 aimed at x 120 gets
                        // step 20, raised to 70.
                        if (angleX < 50.0f && angleX >= 0.0f) angleX += 50.0f
                        if (angleX > -10.0f && angleX < 0.0f) angleX -= 10.0f
                        if (angleY < 50.0f && angleY >= 0.0f) angleY += 50.0f
                        if (angleY > -10.0f && angleY < 0.0f) angleY -= 10.0f
                        var oX = card.x
                        var oY = card.y
                        var offscreenCount = 0
                        // Counts how many steps take the card more than half its size beyond the
                        // screen edge.
                        while (oX > -card.size * 0.5f && oY > -card.size * 0.5f && oX < DensityHolder.screen.width + card.size * 0.5f && oY < DensityHolder.screen.height + card.size * 0.5f) {
                            oX += angleX
                            oY += angleY
                            offscreenCount++
                        }
                        // Uses 150 per step as the duration and a quarter turn per step as the
                        // rotation. The callback goes on the first card of bat 0, which starts
                        // last in that pile's sequence.
                        DensityHolder.tweens().add(Tween(card, offscreenCount * 150L, seqNum.toLong(), oX, oY, rotation = offscreenCount * 90f, callback = if (s == 0 && i == 0) showWinMenu else null))
                        // Cards within one pile start 150 apart; seqNum restarts for each pile, so
                        // the piles fly in parallel.
                        seqNum += 150
                    }
                }
            }
        }
    }

    /**
     * Returns the bat a face-up card may go to automatically, or -1. Its rank picks the bat, and
     * its suit must equal that bat's size and not exceed the smallest bat size, which counts as 1
     * when some bat is empty. With bat sizes 3, 2, 4, 2, a suit 2 card goes onto a bat of size 2,
     * while a suit 3 card for a bat of size 3 waits.
     */
    private fun findFoundationIndex(item: CardItem): Int {
        if (item.opened) {
            val card = cards[item.index]
            var stackSize = 13
            for (pile in gameData.bats) {
                if (stackSize > pile.size) {
                    stackSize = pile.size
                }
            }
            if (stackSize == 0) {
                stackSize = 1
            }
            if (card.suit <= stackSize && card.suit == gameData.bats[card.rank].size) {
                return card.rank
            }
        }
        return -1
    }

    /**
     * Treats score as seconds: 125 gives "02:05".
     */
    private fun formatTime(): String {
        val total = score.toFloat()
        val minutes = Math.floor((total / 60f).toDouble()).toFloat()
        val seconds = (total % 60f).toInt()
        // Formats the digits with the locale named in the language string resource.
        val locale = Locale(context.getString(R.string.language))
        val mm = String.format(locale, "%02d", minutes.toInt())
        val ss = String.format(locale, "%02d", seconds)
        return "$mm:$ss"
    }

    /**
     * Queues the last history step with source and target swapped, keeping its flip and card
     * count, and runs it in HISTORY. With no history it returns to INPUT and redraws.
     */
    private fun undoClick(event: Event): Boolean {
        if (!history.isEmpty()) {
            setState(GameState.HISTORY)
            val step = history[history.size - 1]
            deferredMoves.add(StepItem(step.action, step.toDeck, step.toIndex, step.fromDeck, step.fromIndex, step.flip, step.cardsCount))
            runPendingMove()
        } else {
            setState(GameState.INPUT)
            layoutCards()
        }
        return true
    }

    // Passes a click to the dialog while it is fully shown and returns false in that case.
    fun handleBack(): Boolean {
        if (confirmDialog.visible && confirmDialog.alpha == 1f) {
            confirmDialog.noClick(Event(this, "click"))
            return false
        }
        return true
    }

    /**
     * Schedules timer() with a 1000 interval; formatTime reads each tick as one second.
     */
    override fun onHide() {
        super.onHide()
        timerTask = DensityHolder.timers().schedule(1000f, { timer() }, 0)
    }

    /**
     * Redraws every card back after the screen is cleared.
     */
    override fun clearRedraw() {
        super.clearRedraw()
        for (card in cards) {
            card.refreshBackStyle()
        }
    }

    override fun resize() {
        super.resize()
        if (state != null) {
            // Clearing tweens drops their callbacks, so a step in flight never reaches
            // applyNextStep and stays at the head of deferredMoves. The refresh that MenuScreen
            // runs next reloads the save written below and restarts it from the new positions.
            DensityHolder.tweens().clear()
        }
        val screen = DensityHolder.screen
        pauseButton.left = screen.left + Dimens.marginTop
        pauseButton.top = screen.top + Dimens.marginTop
        undoButton.left = pauseButton.right + Dimens.paddingX
        undoButton.y = pauseButton.y
        reloadButton.right = screen.width - screen.margin - Dimens.marginTop
        reloadButton.y = pauseButton.y
        // Centres the clock in the gap between the undo and reload buttons, rounded down.
        timerLabel.x = undoButton.right + Math.floor(((reloadButton.left - undoButton.right) * 0.5f).toDouble()).toFloat()
        timerLabel.y = pauseButton.y

        for (i in columnSlots.indices) {
            val slot = columnSlots[i]
            slot.width = Dimens.cardWidth
            slot.height = Dimens.cardHeight
            slot.radius = Dimens.cardGap
            slot.position = Dimens.computeCardPosition(i, 0, 0, 0)
        }
        for (i in foundationSlots.indices) {
            val foundation = foundationSlots[i]
            foundation.position = Dimens.computeStackPosition(i)
            // Resizes the shape that init added as the container's first child.
            if (foundation.children.isNotEmpty()) {
                val front = foundation.children[0] as RoundedRectShape
                front.width = Dimens.cardWidth
                front.height = Dimens.cardHeight
                front.radius = Dimens.cardGap
                front.strokeWidth = Dimens.strokeWidth
            }
        }
        for (i in freeCellSlots.indices) {
            val slot = freeCellSlots[i]
            slot.width = Dimens.cardWidth
            slot.height = Dimens.cardHeight
            slot.radius = Dimens.cardGap
            slot.strokeWidth = Dimens.strokeWidth
            slot.position = Dimens.computeFoundationPosition(i)
        }
        for (card in cards) {
            card.refreshLayout()
        }
        // A won game sends WinMenu again; a running game is saved so the next refresh can restart
        // from it.
        if (state == GameState.WIN) {
            sendEvent(Event(this, "WinMenu", mapOf("score" to score)))
        } else if (state != null) {
            AdStats.recordSave(gameData, score, history)
            AdStats.saveToPreferences(context)
        }
        confirmDialog.layout()
        confirmDialog.bringToFront()
        confirmDialog.x = DensityHolder.screen.centerX
        confirmDialog.y = DensityHolder.screen.centerY
    }

    /**
     * Leaves the game. A running game is saved before state goes null, because the save check
     * needs the old state. Then animations and the clock stop.
     */
    override fun onUpdate() {
        super.onUpdate()
        confirmDialog.visible = false
        confirmDialog.alpha = 0f
        if (state != null && state != GameState.WIN) {
            AdStats.recordSave(gameData, score, history)
            AdStats.saveToPreferences(context)
        }
        setState(null)
        DensityHolder.tweens().clear()
        if (timerTask != null) {
            DensityHolder.timers().cancel(timerTask!!)
        }
    }

    /**
     * A null state makes the evaluateBoardState that layoutCards calls load the save and resume
     * play or deal.
     */
    override fun refresh() {
        super.refresh()
        confirmDialog.visible = false
        confirmDialog.alpha = 0f
        setState(null)
        layoutCards()
    }
}
