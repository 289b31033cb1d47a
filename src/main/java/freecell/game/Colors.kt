/*
 * Holds the game's fixed colours and the current table colour. selectPaletteColor picks a palette
 * entry by AdStats.currentBackground and, through the selectedColor setter, sends it to the stage
 * at once.
 */
package freecell.game

import engine.Color
import engine.DensityHolder
import engine.Event

object Colors {
    /**
     * Every assignment repaints the stage background; the initial Color() goes through no setter.
     */
    var selectedColor = Color()
        set(value) {
            field = value
            // selectedColor here reads the field just assigned, so the stage gets the new value.
            DensityHolder.instance.stage().setBackgroundColor(selectedColor)
        }

    /**
     * Indexed by AdStats.currentBackground, which must be 0 to 4 or the lookup throws.
     */
    val palette = listOf(
        Color(51, 105, 30),
        Color(1, 87, 125),
        Color(135, 36, 36),
        Color(93, 64, 55),
        Color(61, 61, 61),
    )

    /**
     * Components are given in the 0 to 255 range. Many names share identical values, such as all
     * the white entries and mist and mistEdge, yet each is its own Color instance.
     */
    val whiteBright = Color(255, 255, 255)
    val whiteSoft = Color(255, 255, 255)
    val whiteTint = Color(255, 255, 255)
    val whiteGlow = Color(255, 255, 255)
    val whiteHighlight = Color(255, 255, 255)
    val whiteOverlay = Color(255, 255, 255)
    /**
     * shadowLight and shadowDark are black with a fractional fourth argument, 0.3 and 0.4.
     */
    val shadowLight = Color(0, 0, 0, 0.3f)
    val black = Color(0, 0, 0)
    val red = Color(212, 0, 0)
    val orange = Color(255, 152, 0)
    val lightOrange = Color(255, 243, 224)
    val brown = Color(62, 39, 35)
    val lightGreen = Color(139, 195, 74)
    val green = Color(104, 159, 56)
    val paleGreen = Color(174, 213, 129)
    val lightBlue = Color(3, 169, 244)
    val blue = Color(2, 136, 209)
    val skyBlue = Color(79, 195, 247)
    val grey = Color(158, 158, 158)
    val darkGrey = Color(117, 117, 117)
    val lightGrey = Color(189, 189, 189)
    val white = Color(255, 255, 255)
    val paleMint = Color(220, 237, 200)
    val whiteMist = Color(255, 255, 255)
    val paleBlue = Color(179, 229, 252)
    val whiteSnow = Color(255, 255, 255)
    val smoke = Color(245, 245, 245)
    val shadowDark = Color(0, 0, 0, 0.4f)
    val leafGreen = Color(139, 195, 74)
    val blueGrey = Color(96, 125, 139)
    val whitePure = Color(255, 255, 255)
    val mist = Color(238, 238, 238)
    val whiteEdge = Color(255, 255, 255)
    val mistEdge = Color(238, 238, 238)

    /**
     * The event is not read; the color comes from AdStats.currentBackground.
     */
    fun selectPaletteColor(event: Event): Boolean {
        // The assignment goes through the setter, so the stage repaints now. For example,
        // currentBackground 2 gives Color(135, 36, 36). The method always returns false.
        selectedColor = palette[AdStats.currentBackground]
        return false
    }
}
