/*
 * Describes one game step, a move or a flip, by source and target pile kinds, indexes, flip flag
 * and card count.
 */
package freecell.game

data class StepItem(val action: Action, val fromDeck: Deck, val fromIndex: Int,
    val toDeck: Deck, val toIndex: Int, val flip: Boolean, val cardsCount: Int) {

    enum class Action {
        MOVE,
        FLIP
    }

    enum class Deck {
        CLOSED,
        OPENED,
        COLUMN,
        BAT
    }
}
