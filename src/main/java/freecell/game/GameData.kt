/*
 * Holds a game's cards in mutable lists: four bats, eight columns, one closed list and four opened
 * lists. All of them are empty by default.
 */
package freecell.game

data class GameData(
    val bats: List<MutableList<CardItem>> = mutableListOf(ArrayList(), ArrayList(), ArrayList(), ArrayList()),
    val columns: List<MutableList<CardItem>> = mutableListOf(
        ArrayList(), ArrayList(), ArrayList(), ArrayList(),
        ArrayList(), ArrayList(), ArrayList(), ArrayList()
    ),
    val closed: MutableList<CardItem> = ArrayList(),
    val opened: List<MutableList<CardItem>> = mutableListOf(ArrayList(), ArrayList(), ArrayList(), ArrayList())
)
