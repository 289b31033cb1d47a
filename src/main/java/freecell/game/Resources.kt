package freecell.game

import android.content.Context
import engine.DensityHolder
import engine.TextStyle
import engine.TextureAtlas

// Loads the sprite sheets for the current screen density and holds the regions cut from them.
object Resources {
    /**
     * Every lateinit property here throws if read before loadSprites has assigned it.
     */
    lateinit var bRect: TextStyle
    lateinit var cRect: TextStyle
    lateinit var dRect: TextStyle
    lateinit var eRect: TextStyle
    lateinit var fRect: TextStyle
    lateinit var gRect: TextStyle
    lateinit var hRect: TextStyle
    lateinit var iRect: TextStyle
    lateinit var jRect: TextStyle
    lateinit var kRect: TextStyle
    lateinit var lRect: TextStyle
    lateinit var mRect: TextStyle
    lateinit var nRect: TextStyle
    lateinit var deckBatTitle: TextStyle
    lateinit var pRect: TextStyle
    lateinit var pattern3: TextStyle
    lateinit var patternImage2: TextStyle
    lateinit var hurtFrame: TextStyle
    lateinit var yRect: TextStyle
    lateinit var cardBacks: List<TextStyle>
    lateinit var cardNumbers: List<TextStyle>
    lateinit var cardIcons0: List<TextStyle>
    lateinit var cardIcons11: List<TextStyle>
    lateinit var cardIcons12: List<TextStyle>
    lateinit var cardIcons13: List<TextStyle>
    lateinit var regions: List<TextStyle>
    lateinit var textureAtlas: TextureAtlas
    /**
     * Created only for the 4x sheets and reset to null for every other density.
     */
    private var secondTextureAtlas: TextureAtlas? = null

    /**
     * Opens the sheet or sheets for the current density and cuts each named region from them. Each
     * call replaces every atlas and region.
     */
    fun loadSprites(context: Context) {
        val densityValue: String
        val sheetSuffix = ""
        val secondSheet: String
        val densityFactor = DensityHolder.metrics().scale()
        // File name suffix of the sheet that matches the density, e.g. "@2x" or "@1,5x".
        densityValue = if ((densityFactor == 0.5f) || (densityFactor == 1.0f)) "" else if (densityFactor == 1.5f) "@1,5x" else "@" + DensityHolder.metrics().scale().toInt() + "x"
        // At 4x the sprites are split over two sheets, "sheet-0" and "sheet-1".
        secondSheet = if (DensityHolder.metrics().scale() == 4.0f) "-0" else sheetSuffix
        textureAtlas = TextureAtlas(context, "sheet" + secondSheet + densityValue + ".webp")
        // This is assigned on every call, so a previous 4x load cannot leave a second sheet
        // behind.
        secondTextureAtlas = if (DensityHolder.metrics().scale() == 4.0f) TextureAtlas(context, "sheet-1" + densityValue + ".webp") else null
        // A 1x1 region at the sheet's origin, taken the same way at every density.
        bRect = TextStyle(textureAtlas, 0, 0, 1, 1)
        val scale = DensityHolder.metrics().scale()
        // Source rectangle, trim offset and untrimmed size of each sprite on the sheet.
        val spec: FrameSpec
        val spec2: FrameSpec
        val spec3: FrameSpec
        val spec4: FrameSpec
        val spec5: FrameSpec
        val spec6: FrameSpec
        val spec7: FrameSpec
        val spec8: FrameSpec
        val spec9: FrameSpec
        val spec10: FrameSpec
        val spec11: FrameSpec
        val spec12: FrameSpec
        val spec13: FrameSpec
        val spec14: FrameSpec
        val spec15: FrameSpec
        val spec16: FrameSpec
        val spec17: FrameSpec
        // Scales are matched by exact float equality. Any value other than 1.5, 2, 3 or 4,
        // including 0.5 and 1.0, takes the last branch's coordinates.
        if (scale == 1.5f) {
            spec = FrameSpec(textureAtlas, 62, 498, 30, 30, 0, 0, 30, 30)
            spec2 = FrameSpec(textureAtlas, 551, 498, 53, 26, 0, 0, 53, 26)
            spec3 = FrameSpec(textureAtlas, 94, 498, 30, 30, 0, 0, 30, 30)
            spec4 = FrameSpec(textureAtlas, 651, 559, 30, 26, 0, 0, 30, 26)
            spec5 = FrameSpec(textureAtlas, 741, 559, 54, 56, 0, 0, 54, 56)
            spec6 = FrameSpec(textureAtlas, 222, 498, 27, 30, 0, 0, 27, 30)
            spec7 = FrameSpec(textureAtlas, 175, 915, 54, 66, 18, 0, 72, 66)
            spec8 = FrameSpec(textureAtlas, 525, 498, 24, 30, 0, 0, 24, 30)
            spec9 = FrameSpec(textureAtlas, 126, 498, 30, 30, 0, 0, 30, 30)
            spec10 = FrameSpec(textureAtlas, 158, 498, 30, 30, 0, 0, 30, 30)
            spec11 = FrameSpec(textureAtlas, 190, 498, 30, 30, 0, 0, 30, 30)
            spec12 = FrameSpec(textureAtlas, 64, 809, 30, 27, 0, 0, 30, 27)
            spec13 = FrameSpec(textureAtlas, 637, 765, 28, 44, 13, 5, 54, 54)
            spec14 = FrameSpec(textureAtlas, 534, 1, 225, 159, 0, 0, 225, 159)
            spec15 = FrameSpec(textureAtlas, 1, 1, 531, 405, 0, 0, 531, 405)
            // In every branch spec17 is listed before spec16. spec17 becomes patternImage2 and
            // spec16 becomes hurtFrame, so keep that pairing when editing coordinates.
            spec17 = FrameSpec(textureAtlas, 761, 1, 129, 129, 0, 0, 129, 129)
            spec16 = FrameSpec(textureAtlas, 892, 1, 129, 129, 0, 0, 129, 129)
        } else if (scale == 2.0f) {
            spec = FrameSpec(textureAtlas, 981, 509, 40, 40, 0, 0, 40, 40)
            spec2 = FrameSpec(textureAtlas, 531, 1279, 70, 34, 0, 0, 70, 34)
            spec3 = FrameSpec(textureAtlas, 981, 551, 40, 40, 0, 0, 40, 40)
            spec4 = FrameSpec(textureAtlas, 979, 827, 40, 34, 0, 0, 40, 34)
            spec5 = FrameSpec(textureAtlas, 279, 1264, 72, 74, 0, 0, 72, 74)
            spec6 = FrameSpec(textureAtlas, 673, 601, 36, 40, 0, 0, 36, 40)
            spec7 = FrameSpec(textureAtlas, 149, 1324, 71, 88, 25, 0, 96, 88)
            spec8 = FrameSpec(textureAtlas, 991, 259, 32, 40, 0, 0, 32, 40)
            spec9 = FrameSpec(textureAtlas, 981, 593, 40, 40, 0, 0, 40, 40)
            spec10 = FrameSpec(textureAtlas, 981, 635, 40, 40, 0, 0, 40, 40)
            spec11 = FrameSpec(textureAtlas, 979, 747, 40, 40, 0, 0, 40, 40)
            spec12 = FrameSpec(textureAtlas, 979, 789, 40, 36, 0, 0, 40, 36)
            spec13 = FrameSpec(textureAtlas, 673, 543, 36, 56, 18, 8, 72, 72)
            spec14 = FrameSpec(textureAtlas, 711, 1, 300, 212, 0, 0, 300, 212)
            spec15 = FrameSpec(textureAtlas, 1, 1, 708, 540, 0, 0, 708, 540)
            spec17 = FrameSpec(textureAtlas, 711, 215, 172, 172, 0, 0, 172, 172)
            spec16 = FrameSpec(textureAtlas, 711, 389, 172, 172, 0, 0, 172, 172)
        } else if (scale == 3.0f) {
            spec = FrameSpec(textureAtlas, 771, 1204, 60, 60, 0, 0, 60, 60)
            spec2 = FrameSpec(textureAtlas, 1451, 1280, 104, 50, 1, 0, 105, 51)
            spec3 = FrameSpec(textureAtlas, 779, 1578, 60, 60, 0, 0, 60, 60)
            spec4 = FrameSpec(textureAtlas, 687, 1802, 60, 51, 0, 0, 60, 51)
            spec5 = FrameSpec(textureAtlas, 931, 1278, 108, 111, 0, 0, 108, 111)
            spec6 = FrameSpec(textureAtlas, 749, 1820, 54, 60, 0, 0, 54, 60)
            spec7 = FrameSpec(textureAtlas, 217, 1895, 106, 132, 38, 0, 144, 132)
            spec8 = FrameSpec(textureAtlas, 377, 1204, 48, 60, 0, 0, 48, 60)
            spec9 = FrameSpec(textureAtlas, 773, 1640, 60, 60, 0, 0, 60, 60)
            spec10 = FrameSpec(textureAtlas, 773, 1702, 60, 60, 0, 0, 60, 60)
            spec11 = FrameSpec(textureAtlas, 835, 1724, 60, 60, 0, 0, 60, 60)
            spec12 = FrameSpec(textureAtlas, 763, 1764, 60, 54, 0, 0, 60, 54)
            spec13 = FrameSpec(textureAtlas, 377, 1280, 52, 84, 28, 12, 108, 108)
            spec14 = FrameSpec(textureAtlas, 1065, 1, 450, 318, 0, 0, 450, 318)
            spec15 = FrameSpec(textureAtlas, 1, 1, 1062, 810, 0, 0, 1062, 810)
            spec17 = FrameSpec(textureAtlas, 1517, 1, 258, 258, 0, 0, 258, 258)
            spec16 = FrameSpec(textureAtlas, 1777, 1, 258, 258, 0, 0, 258, 258)
        } else if (scale == 4.0f) {
            // The region sizes grow with the density, e.g. spec is 20x20 at 1x, 30 at 1.5x, 40 at
            // 2x, 60 at 3x and 80 at 4x. Only the x and y positions are specific to each sheet.
            spec = FrameSpec(textureAtlas, 1765, 1926, 80, 80, 0, 0, 80, 80)
            spec2 = FrameSpec(textureAtlas, 987, 1581, 138, 66, 2, 0, 140, 68)
            spec3 = FrameSpec(textureAtlas, 1953, 1145, 80, 80, 0, 0, 80, 80)
            spec4 = FrameSpec(secondTextureAtlas, 981, 1366, 80, 68, 0, 0, 80, 68)
            spec5 = FrameSpec(secondTextureAtlas, 159, 1684, 144, 148, 0, 0, 144, 148)
            spec6 = FrameSpec(secondTextureAtlas, 795, 1692, 72, 80, 0, 0, 72, 80)
            // This region is trimmed on the left: 141 px wide, placed 51 px in, inside a 192 px
            // frame (51 + 141 = 192).
            spec7 = FrameSpec(secondTextureAtlas, 1, 1, 141, 176, 51, 0, 192, 176)
            spec8 = FrameSpec(secondTextureAtlas, 857, 1609, 64, 80, 0, 0, 64, 80)
            // This region is one column narrower than its frame: 79x80 in an 80x80 frame at offset
            // 0.
            spec9 = FrameSpec(secondTextureAtlas, 825, 1527, 79, 80, 0, 0, 80, 80)
            spec10 = FrameSpec(textureAtlas, 1641, 1645, 80, 80, 0, 0, 80, 80)
            spec11 = FrameSpec(secondTextureAtlas, 775, 1610, 80, 80, 0, 0, 80, 80)
            spec12 = FrameSpec(textureAtlas, 1933, 1815, 80, 72, 0, 0, 80, 72)
            spec13 = FrameSpec(textureAtlas, 603, 1397, 68, 110, 38, 17, 144, 144)
            spec14 = FrameSpec(textureAtlas, 1, 1083, 600, 424, 0, 0, 600, 424)
            spec15 = FrameSpec(textureAtlas, 1, 1, 1416, 1080, 0, 0, 1416, 1080)
            spec17 = FrameSpec(textureAtlas, 1419, 1, 344, 344, 0, 0, 344, 344)
            spec16 = FrameSpec(textureAtlas, 1, 1509, 344, 344, 0, 0, 344, 344)
        } else {
            spec = FrameSpec(textureAtlas, 261, 803, 20, 20, 0, 0, 20, 20)
            spec2 = FrameSpec(textureAtlas, 425, 700, 35, 17, 0, 0, 35, 17)
            spec3 = FrameSpec(textureAtlas, 223, 808, 20, 20, 0, 0, 20, 20)
            spec4 = FrameSpec(textureAtlas, 143, 855, 20, 17, 0, 0, 20, 17)
            spec5 = FrameSpec(textureAtlas, 387, 662, 36, 37, 0, 0, 36, 37)
            spec6 = FrameSpec(textureAtlas, 173, 536, 18, 20, 0, 0, 18, 20)
            // This region sits 12 px into a 48 px wide frame, so 12 + 36 fills the frame's width.
            spec7 = FrameSpec(textureAtlas, 231, 686, 36, 44, 12, 0, 48, 44)
            spec8 = FrameSpec(textureAtlas, 495, 318, 16, 20, 0, 0, 16, 20)
            spec9 = FrameSpec(textureAtlas, 223, 830, 20, 20, 0, 0, 20, 20)
            spec10 = FrameSpec(textureAtlas, 261, 825, 20, 20, 0, 0, 20, 20)
            spec11 = FrameSpec(textureAtlas, 183, 841, 20, 20, 0, 0, 20, 20)
            spec12 = FrameSpec(textureAtlas, 222, 852, 20, 18, 0, 0, 20, 18)
            // A 20x30 region placed at (8, 3) inside a 36x36 frame leaves 8 px on the right and 3
            // px below.
            spec13 = FrameSpec(textureAtlas, 261, 771, 20, 30, 8, 3, 36, 36)
            spec14 = FrameSpec(textureAtlas, 357, 1, 150, 106, 0, 0, 150, 106)
            spec15 = FrameSpec(textureAtlas, 1, 1, 354, 270, 0, 0, 354, 270)
            spec17 = FrameSpec(textureAtlas, 357, 109, 86, 86, 0, 0, 86, 86)
            spec16 = FrameSpec(textureAtlas, 357, 197, 86, 86, 0, 0, 86, 86)
        }
        // A spec with no atlas of its own falls back to the primary sheet.
        val textureAtlas1 = spec.atlas ?: textureAtlas
        cRect = TextStyle(textureAtlas1, spec.x, spec.y, spec.width, spec.height, spec.offsetX, spec.offsetY, spec.fullWidth, spec.fullHeight)
        val textureAtlas2 = spec2.atlas ?: textureAtlas
        dRect = TextStyle(textureAtlas2, spec2.x, spec2.y, spec2.width, spec2.height, spec2.offsetX, spec2.offsetY, spec2.fullWidth, spec2.fullHeight)
        eRect = TextStyle(spec3.atlas ?: textureAtlas, spec3.x, spec3.y, spec3.width, spec3.height, spec3.offsetX, spec3.offsetY, spec3.fullWidth, spec3.fullHeight)
        fRect = TextStyle(spec4.atlas ?: textureAtlas, spec4.x, spec4.y, spec4.width, spec4.height, spec4.offsetX, spec4.offsetY, spec4.fullWidth, spec4.fullHeight)
        gRect = TextStyle(spec5.atlas ?: textureAtlas, spec5.x, spec5.y, spec5.width, spec5.height, spec5.offsetX, spec5.offsetY, spec5.fullWidth, spec5.fullHeight)
        hRect = TextStyle(spec6.atlas ?: textureAtlas, spec6.x, spec6.y, spec6.width, spec6.height, spec6.offsetX, spec6.offsetY, spec6.fullWidth, spec6.fullHeight)
        iRect = TextStyle(spec7.atlas ?: textureAtlas, spec7.x, spec7.y, spec7.width, spec7.height, spec7.offsetX, spec7.offsetY, spec7.fullWidth, spec7.fullHeight)
        jRect = TextStyle(spec8.atlas ?: textureAtlas, spec8.x, spec8.y, spec8.width, spec8.height, spec8.offsetX, spec8.offsetY, spec8.fullWidth, spec8.fullHeight)
        kRect = TextStyle(spec9.atlas ?: textureAtlas, spec9.x, spec9.y, spec9.width, spec9.height, spec9.offsetX, spec9.offsetY, spec9.fullWidth, spec9.fullHeight)
        lRect = TextStyle(spec10.atlas ?: textureAtlas, spec10.x, spec10.y, spec10.width, spec10.height, spec10.offsetX, spec10.offsetY, spec10.fullWidth, spec10.fullHeight)
        mRect = TextStyle(spec11.atlas ?: textureAtlas, spec11.x, spec11.y, spec11.width, spec11.height, spec11.offsetX, spec11.offsetY, spec11.fullWidth, spec11.fullHeight)
        nRect = TextStyle(spec12.atlas ?: textureAtlas, spec12.x, spec12.y, spec12.width, spec12.height, spec12.offsetX, spec12.offsetY, spec12.fullWidth, spec12.fullHeight)
        deckBatTitle = TextStyle(spec13.atlas ?: textureAtlas, spec13.x, spec13.y, spec13.width, spec13.height, spec13.offsetX, spec13.offsetY, spec13.fullWidth, spec13.fullHeight)
        pRect = TextStyle(spec14.atlas ?: textureAtlas, spec14.x, spec14.y, spec14.width, spec14.height, spec14.offsetX, spec14.offsetY, spec14.fullWidth, spec14.fullHeight)
        pattern3 = TextStyle(spec15.atlas ?: textureAtlas, spec15.x, spec15.y, spec15.width, spec15.height, spec15.offsetX, spec15.offsetY, spec15.fullWidth, spec15.fullHeight)
        patternImage2 = TextStyle(spec17.atlas ?: textureAtlas, spec17.x, spec17.y, spec17.width, spec17.height, spec17.offsetX, spec17.offsetY, spec17.fullWidth, spec17.fullHeight)
        hurtFrame = TextStyle(spec16.atlas ?: textureAtlas, spec16.x, spec16.y, spec16.width, spec16.height, spec16.offsetX, spec16.offsetY, spec16.fullWidth, spec16.fullHeight)
        // This runs only after every region above has been assigned, because reading an unassigned
        // lateinit property would throw.
        buildSpriteLayouts()
    }
}
