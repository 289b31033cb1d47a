package freecell.game

import freecell.graphics.TextStyle
import freecell.graphics.TextureAtlas

/**
 * Every field must be assigned before its first read; reading one earlier throws
 * UninitializedPropertyAccessException.
 */
object AtlasState {
    lateinit var fRect: TextStyle
    lateinit var gRect: TextStyle
    lateinit var hRect: TextStyle
    lateinit var deckBatTitle: TextStyle
    lateinit var fallFrame: TextStyle
    lateinit var adsIcon: TextStyle
    lateinit var bRect: TextStyle
    lateinit var cRect: TextStyle
    lateinit var cardIcons13: List<TextStyle>
    lateinit var cardNumbers: List<TextStyle>

    private data class FrameSpec(
        val textureAtlas: TextureAtlas?,
        val x: Int,
        val y: Int,
        val width: Int,
        val height: Int,
        val sourceX: Int,
        val sourceY: Int,
        val sourceWidth: Int,
        val sourceHeight: Int
    ) {
        // Replaces the generated text so output starts with "Rect(" instead of the class name;
        // equals and hashCode stay generated.
        override fun toString(): String =
            "Rect(textureAtlas=$textureAtlas, x=$x, y=$y, width=$width, height=$height" +
                ", sourceX=$sourceX, sourceY=$sourceY, sourceWidth=$sourceWidth, sourceHeight=$sourceHeight)"
    }
}
