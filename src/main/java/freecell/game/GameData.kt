package freecell.game

/**
 * Defaults give four bats, eight columns and four opened lists; closed starts empty.
 */
data class GameData(
    val bats: List<MutableList<Int>> = mutableListOf(ArrayList(), ArrayList(), ArrayList(), ArrayList()),
    val columns: List<List<Int>> = mutableListOf(
        ArrayList(), ArrayList(), ArrayList(), ArrayList(),
        ArrayList(), ArrayList(), ArrayList(), ArrayList()
    ),
    val closed: MutableList<Int> = ArrayList(),
    val opened: List<MutableList<Int>> = mutableListOf(ArrayList(), ArrayList(), ArrayList(), ArrayList())
)
