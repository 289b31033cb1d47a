/*
 * Cuts the game's sprite regions out of one or two WebP sprite sheets that match the screen
 * density, and keeps them in a singleton for the rest of the program to read. loadSprites builds
 * the sheet file names from DensityHolder's scale. It loads the primary sheet, and a second sheet
 * only when the scale is exactly 4.0. It then turns one of five tables of FrameSpec values into
 * the single icon and pattern regions, and ends by calling buildSpriteLayouts. buildSpriteLayouts
 * picks a second table by density and Dimens.Qualificator and rebuilds the card lists from it.
 * Every FrameSpec becomes a TextStyle on the atlas it names, or on the primary sheet when that
 * atlas is null, so loadSprites must run before any region here is read.
 */
package freecell.game

import android.content.Context
import engine.DensityHolder
import engine.TextStyle
import engine.TextureAtlas

// Loads the sprite sheets for the current screen density and holds the regions cut from them.
object Resources {
    /**
     * Filled by loadSprites from spec, the first entry of each density table. At every scale spec
     * names the primary sheet. Like the other lateinit fields here, reading it before loadSprites
     * has run throws UninitializedPropertyAccessException instead of returning a default.
     */
    lateinit var cRect: TextStyle
    /**
     * Built from spec4. At scale 4.0 that entry is cut from the second sheet, 80x68 at (981,1366).
     * In the last branch, which covers 1.0 and any scale not listed, it is 20x17 at (143,855) on
     * the primary sheet. 80x68 is exactly 20x17 times four.
     */
    lateinit var fRect: TextStyle
    /**
     * Built from spec6, which is 18x20 in the last branch and 72x80 at scale 4.0, where it comes
     * from the second sheet. The sizes follow the scale factor without trimming, so the source box
     * equals the cut in every branch.
     */
    lateinit var hRect: TextStyle
    /**
     * Built from spec8, which is 16x20 in the last branch and 64x80 at 4.0. At 4.0 the cut lies on
     * the second sheet, so the TextStyle holds secondTextureAtlas instead of the primary sheet.
     */
    lateinit var jRect: TextStyle
    /**
     * Built from spec13, the only loadSprites entry trimmed on both axes. In the last branch a
     * 20x30 cut sits at offset (8,3) inside a 36x36 box, so 8 + 20 + 8 = 36 and 3 + 30 + 3 = 36,
     * which leaves equal margins on each side.
     */
    lateinit var deckBatTitle: TextStyle
    /**
     * Built from spec15, the largest region, which starts at (1,1) in all five branches. It
     * measures 354x270 in the last branch, and 1.5, 2, 3 and 4 times that at the other scales, up
     * to 1416x1080 at 4.0.
     */
    lateinit var pattern3: TextStyle
    /**
     * Filled from spec17, not spec16, in every branch. It is an untrimmed square that is 86 pixels
     * wide in the last branch and 344 at 4.0, where 86 × 4 = 344.
     */
    lateinit var patternImage2: TextStyle
    lateinit var yRect: TextStyle
    /**
     * Replaced by buildSpriteLayouts with one TextStyle per cw entry, in table order, so an index
     * into this list is a position in the cw table. The 1.5f "-19" table, for example, gives 13
     * entries, each inside a 29x29 box.
     */
    lateinit var cardNumbers: MutableList<TextStyle>
    /**
     * Rebuilt from csr by buildSpriteLayouts, with four entries in each table. Their source box is
     * square and as wide as the card frame tl. At 1.5f "-19" both are 57 wide, and the cuts of 45,
     * 39, 41 and 37 pixels sit at x offsets 6, 9, 8 and 10, so each has equal margins.
     */
    lateinit var cardIcons0: MutableList<TextStyle>
    /**
     * Rebuilt from cslb, with four entries. At 1.5f "-19" each cut is 53 wide at x offset 2 in a
     * 57 box. The heights alternate between 55 at y offset 0 and 53 at y offset 2.
     */
    lateinit var cardIcons11: MutableList<TextStyle>
    /**
     * Rebuilt from cslb2, with four entries that share the square box of cardIcons11. At 4f "-23"
     * all four are on the second sheet, while the matching cslb entries come from the primary one.
     */
    lateinit var cardIcons13: MutableList<TextStyle>
    lateinit var regions: List<TextStyle>
    /**
     * The primary sheet, loaded first by loadSprites. Through textureAtlas1 it is also the
     * fallback for any FrameSpec whose atlas is null, so it must be set before either table is
     * converted.
     */
    lateinit var textureAtlas: TextureAtlas
    /**
     * Non-null only after a loadSprites call in which the scale was exactly 4.0. Each call assigns
     * it again, so a later call at another scale sets it back to null and alt then yields null as
     * well.
     */
    private var secondTextureAtlas: TextureAtlas? = null

    val textureAtlas1: TextureAtlas get() = textureAtlas

    /**
     * Built from spec7, which is trimmed on the left only. In the last branch a 36x44 cut sits 12
     * pixels into a 48x44 box, where 12 + 36 = 48. At 2.0 the cut is 71 wide at offset 25 in a 96
     * box, and 25 + 71 = 96 again.
     */
    lateinit var playIcon: TextStyle

    /**
     * Filled from spec16, the second of the two equal squares, in every branch. At 1.5 it starts
     * at x = 892 = 761 + 129 + 2, just to the right of the square that patternImage2 uses.
     */
    lateinit var patternImage3: TextStyle

    /**
     * Built from spec2, whose box is 35x17 in the last branch. At 3.0 the box is 105x51, three
     * times that, with a 104x50 cut at offset (1,0). At 4.0 it is 140x68 with a 138x66 cut at
     * offset (2,0).
     */
    lateinit var adsIcon: TextStyle

    /**
     * Built from spec14. In most branches it sits to the right of pattern3, at 1 + the width of
     * pattern3 + 2, for example 534 = 1 + 531 + 2 at 1.5. At 4.0 it sits below pattern3 instead,
     * at y = 1083 = 1 + 1080 + 2.
     */
    lateinit var pattern2: TextStyle
    /**
     * Built from spec3, an untrimmed square that is 20 pixels wide in the last branch and 80 at
     * 4.0, where it stays on the primary sheet.
     */
    lateinit var themeIcon: TextStyle
    /**
     * Set by loadSprites immediately after the primary sheet loads, before any table is read. It
     * is a 1x1 region at (0,0) made with the five-argument constructor, so it passes no source
     * box.
     */
    lateinit var dummy: TextStyle
    lateinit var blankRegion: TextStyle
    /**
     * Built from spec9. At 4.0 it is the one loadSprites entry whose cut is smaller than its box
     * while both offsets are zero: a 79x80 cut in an 80x80 box, which drops one column on the
     * right only.
     */
    lateinit var homeIcon: TextStyle
    /**
     * Built from spec5, which is 36x37 untrimmed in the last branch and 144x148 at 4.0 on the
     * second sheet.
     */
    lateinit var line45Icon: TextStyle
    lateinit var menuIcon: TextStyle
    /**
     * Built from spec10. At 4.0 it stays on the primary sheet, although spec9 and spec11 around it
     * come from the second sheet. Because each FrameSpec names its own atlas, the order of the
     * entries has no bearing on which sheet is used.
     */
    lateinit var reloadIcon: TextStyle
    lateinit var settingsIcon: TextStyle
    /**
     * Built from spec11, which is 80x80 on the second sheet at 4.0 and 20x20 on the primary sheet
     * in the last branch.
     */
    lateinit var statisticsIcon: TextStyle
    /**
     * Built from spec12, which is 20x18 in the last branch, 30x27 at 1.5 and 80x72 at 4.0. The 1.5
     * height is the only one that is not a whole multiple, 18 × 1.5 = 27.
     */
    lateinit var undoIcon: TextStyle

    /**
     * Rebuilt from suitList, with four entries that share the cw box size. At 1.5f "-19" the first
     * three are 22 wide at x offset 3 in a 29 box, and the fourth is 18 wide at offset 5.
     */
    lateinit var cardSuits: MutableList<TextStyle>

    // Card background
    lateinit var cardBackground: TextStyle

    lateinit var defaultSheet: TextureAtlas
    /**
     * In the tables below only the 4f group names it: the second sheet, null at every other
     * density. A spec carrying a null atlas ends up on textureAtlas1 when buildSpriteLayouts
     * converts it.
     */
    private val alt: TextureAtlas? get() = secondTextureAtlas

    lateinit var fallFrame: TextStyle
    /**
     * Rebuilt from clb, with three entries. The first can have a larger box than the others. At
     * 1.5f "-19" it is 57x89 at offset (3,4), against 57x86 at (3,3), while all three cuts are
     * 51x80.
     */
    lateinit var cardBacks: MutableList<TextStyle>
    /**
     * Rebuilt from cslb1, with four entries in the same square box as cardIcons11. At 4f in the
     * last qualifier group the first entry comes from the primary sheet and the other three from
     * the second.
     */
    lateinit var cardIcons12: MutableList<TextStyle>

    /**
     * Holds one table row before it becomes a TextStyle. x, y, width and height give the cut on
     * the sheet; sourceX and sourceY place that cut inside a sourceWidth × sourceHeight box. For
     * playIcon at 1.5 the values (54, 66, 18, 0, 72, 66) mean a 54-wide cut, 18 in from the left
     * of a 72-wide box. The atlas is nullable so that the 4f tables can name alt, and each
     * conversion replaces a null with a primary-sheet atlas.
     */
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
        // Labels the output "Rect(" instead of the data-class default "FrameSpec(", and lists all
        // nine fields in declaration order. The atlas prints through its own toString, or as
        // "null" for an alt entry when no second sheet is loaded.
        override fun toString(): String =
            "Rect(textureAtlas=$textureAtlas, x=$x, y=$y, width=$width, height=$height" +
                ", sourceX=$sourceX, sourceY=$sourceY, sourceWidth=$sourceWidth, sourceHeight=$sourceHeight)"
    }

    /**
     * Runs in a fixed order: it names and loads the sheets, makes dummy, picks the spec table,
     * converts it, then calls buildSpriteLayouts. The later steps read textureAtlas and
     * secondTextureAtlas, so the order cannot change. Calling it again reloads the sheets and
     * replaces every region it sets. The Context is used only to open the sheet files.
     */
    fun loadSprites(context: Context) {
        // A val declared without a value and assigned exactly once below, which Kotlin allows
        // because the if expression produces a value on every path.
        val densityValue: String
        val sheetSuffix = ""
        // Gets "-0" only when the scale is exactly 4.0. That suffix goes between "sheet" and the
        // density suffix to name the first of the two 4x sheets.
        val secondSheet: String
        // The scale is read here, then read again for the second-sheet test, the file-name test
        // and the table choice. The mapping below gives no suffix for 0.5 and 1.0, "@1,5x" for
        // 1.5, and the whole-number part otherwise. So 2.0, 3.0 and 4.0 give "@2x", "@3x" and
        // "@4x", and 2.5 also gives "@2x" because toInt() truncates.
        val densityFactor = DensityHolder.metrics().scale()
        // File name suffix of the sheet that matches the density, e.g. "@2x" or "@1,5x".
        densityValue = if ((densityFactor == 0.5f) || (densityFactor == 1.0f)) "" else if (densityFactor == 1.5f) "@1,5x" else "@" + DensityHolder.metrics().scale().toInt() + "x"
        // At 4x the sprites are split over two sheets, "sheet-0" and "sheet-1".
        secondSheet = if (DensityHolder.metrics().scale() == 4.0f) "-0" else sheetSuffix
        textureAtlas = TextureAtlas(context, "sheet" + secondSheet + densityValue + ".webp")
        secondTextureAtlas = if (DensityHolder.metrics().scale() == 4.0f) TextureAtlas(context, "sheet-1" + densityValue + ".webp") else null
        // Made before any table is chosen, so it exists even if a later step throws. A 1x1 cut at
        // the top-left corner of whichever primary sheet was just loaded.
        dummy = TextStyle(textureAtlas, 0, 0, 1, 1)
        // Compared with exact Float equality in the if chain. Only 1.5, 2.0, 3.0 and 4.0 get their
        // own table; 0.5, 1.0 and any other value, such as 2.5, fall to the last branch with the
        // smallest frames.
        val scale = DensityHolder.metrics().scale()
        // Source rectangle, trim offset and untrimmed size of each sprite on the sheet.
        val spec: FrameSpec
        // Each spec is a val with no initialiser, so Kotlin's definite-assignment check makes
        // every one of the five branches assign all seventeen. A new spec added to one branch but
        // not the others stops the file from compiling.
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
        // All seventeen entries in this branch use the primary sheet. Sizes are the last branch's
        // sizes times 1.5, rounded up where that gives a half, so the 20x20 square becomes 30x30
        // and the 35x17 box becomes 53x26.
        if (scale == 1.5f) {
            // The cRect square, 30x30 at (62,498) with no trim. That is the 20x20 of the last
            // branch times 1.5.
            spec = FrameSpec(textureAtlas, 62, 498, 30, 30, 0, 0, 30, 30)
            spec2 = FrameSpec(textureAtlas, 551, 498, 53, 26, 0, 0, 53, 26)
            spec3 = FrameSpec(textureAtlas, 94, 498, 30, 30, 0, 0, 30, 30)
            spec4 = FrameSpec(textureAtlas, 651, 559, 30, 26, 0, 0, 30, 26)
            spec5 = FrameSpec(textureAtlas, 741, 559, 54, 56, 0, 0, 54, 56)
            spec6 = FrameSpec(textureAtlas, 222, 498, 27, 30, 0, 0, 27, 30)
            // The playIcon cut is 54 wide at x offset 18 in a 72x66 box, so 18 + 54 = 72. The box
            // is the last branch's 48x44 times 1.5.
            spec7 = FrameSpec(textureAtlas, 175, 915, 54, 66, 18, 0, 72, 66)
            spec8 = FrameSpec(textureAtlas, 525, 498, 24, 30, 0, 0, 24, 30)
            spec9 = FrameSpec(textureAtlas, 126, 498, 30, 30, 0, 0, 30, 30)
            spec10 = FrameSpec(textureAtlas, 158, 498, 30, 30, 0, 0, 30, 30)
            spec11 = FrameSpec(textureAtlas, 190, 498, 30, 30, 0, 0, 30, 30)
            spec12 = FrameSpec(textureAtlas, 64, 809, 30, 27, 0, 0, 30, 27)
            // The deckBatTitle cut is 28x44 at offset (13,5) in a 54x54 box. 13 + 28 + 13 = 54 and
            // 5 + 44 + 5 = 54, so it is centred like the 20x30 cut in the last branch.
            spec13 = FrameSpec(textureAtlas, 637, 765, 28, 44, 13, 5, 54, 54)
            // pattern2 starts at x = 534 = 1 + 531 + 2. It sits two free columns to the right of
            // the 531-wide pattern3, which starts at x = 1.
            spec14 = FrameSpec(textureAtlas, 534, 1, 225, 159, 0, 0, 225, 159)
            spec15 = FrameSpec(textureAtlas, 1, 1, 531, 405, 0, 0, 531, 405)
            // In every branch spec17 is listed before spec16. spec17 becomes patternImage2 and
            // spec16 becomes patternImage3, so keep that pairing when editing coordinates.
            spec17 = FrameSpec(textureAtlas, 761, 1, 129, 129, 0, 0, 129, 129)
            // The second 129 square starts at x = 892 = 761 + 129 + 2, two columns past the first
            // square at x = 761.
            spec16 = FrameSpec(textureAtlas, 892, 1, 129, 129, 0, 0, 129, 129)
        } else if (scale == 2.0f) {
            // All entries use the primary sheet, at twice the last branch's sizes. For example,
            // the 20x20 square is 40x40 here and pattern3 is 708x540.
            spec = FrameSpec(textureAtlas, 981, 509, 40, 40, 0, 0, 40, 40)
            spec2 = FrameSpec(textureAtlas, 531, 1279, 70, 34, 0, 0, 70, 34)
            spec3 = FrameSpec(textureAtlas, 981, 551, 40, 40, 0, 0, 40, 40)
            spec4 = FrameSpec(textureAtlas, 979, 827, 40, 34, 0, 0, 40, 34)
            spec5 = FrameSpec(textureAtlas, 279, 1264, 72, 74, 0, 0, 72, 74)
            spec6 = FrameSpec(textureAtlas, 673, 601, 36, 40, 0, 0, 36, 40)
            // The playIcon cut is 71 wide at offset 25, and 25 + 71 = 96 fills the 96x88 box,
            // twice 48x44. The cut is one pixel narrower than twice the last branch's 36.
            spec7 = FrameSpec(textureAtlas, 149, 1324, 71, 88, 25, 0, 96, 88)
            spec8 = FrameSpec(textureAtlas, 991, 259, 32, 40, 0, 0, 32, 40)
            spec9 = FrameSpec(textureAtlas, 981, 593, 40, 40, 0, 0, 40, 40)
            spec10 = FrameSpec(textureAtlas, 981, 635, 40, 40, 0, 0, 40, 40)
            spec11 = FrameSpec(textureAtlas, 979, 747, 40, 40, 0, 0, 40, 40)
            spec12 = FrameSpec(textureAtlas, 979, 789, 40, 36, 0, 0, 40, 36)
            spec13 = FrameSpec(textureAtlas, 673, 543, 36, 56, 18, 8, 72, 72)
            // pattern2 starts at x = 711 = 1 + 708 + 2, right of pattern3. The two squares below
            // it follow the same spacing: 215 = 1 + 212 + 2, and 389 = 215 + 172 + 2.
            spec14 = FrameSpec(textureAtlas, 711, 1, 300, 212, 0, 0, 300, 212)
            spec15 = FrameSpec(textureAtlas, 1, 1, 708, 540, 0, 0, 708, 540)
            spec17 = FrameSpec(textureAtlas, 711, 215, 172, 172, 0, 0, 172, 172)
            spec16 = FrameSpec(textureAtlas, 711, 389, 172, 172, 0, 0, 172, 172)
        } else if (scale == 3.0f) {
            // All entries use the primary sheet, at three times the last branch's sizes. The 20x20
            // square becomes 60x60 and pattern3 becomes 1062x810.
            spec = FrameSpec(textureAtlas, 771, 1204, 60, 60, 0, 0, 60, 60)
            // The adsIcon box is 105x51, which is 35x17 times three. The 104x50 cut at offset
            // (1,0) leaves one free column on the left and one free row at the bottom.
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
            // pattern3 is 1062x810 at (1,1). pattern2 starts at 1065 = 1 + 1062 + 2, and the two
            // squares after it at 1517 = 1065 + 450 + 2 and 1777 = 1517 + 258 + 2.
            spec15 = FrameSpec(textureAtlas, 1, 1, 1062, 810, 0, 0, 1062, 810)
            spec17 = FrameSpec(textureAtlas, 1517, 1, 258, 258, 0, 0, 258, 258)
            spec16 = FrameSpec(textureAtlas, 1777, 1, 258, 258, 0, 0, 258, 258)
        } else if (scale == 4.0f) {
            // This is the only branch that uses two sheets. spec4 to spec9 and spec11 name
            // secondTextureAtlas and the rest name textureAtlas, with coordinates measured on the
            // named sheet. secondTextureAtlas was assigned just above, when scale() returned 4.0.
            spec = FrameSpec(textureAtlas, 1765, 1926, 80, 80, 0, 0, 80, 80)
            spec2 = FrameSpec(textureAtlas, 987, 1581, 138, 66, 2, 0, 140, 68)
            spec3 = FrameSpec(textureAtlas, 1953, 1145, 80, 80, 0, 0, 80, 80)
            spec4 = FrameSpec(secondTextureAtlas, 981, 1366, 80, 68, 0, 0, 80, 68)
            spec5 = FrameSpec(secondTextureAtlas, 159, 1684, 144, 148, 0, 0, 144, 148)
            spec6 = FrameSpec(secondTextureAtlas, 795, 1692, 72, 80, 0, 0, 72, 80)
            spec7 = FrameSpec(secondTextureAtlas, 1, 1, 141, 176, 51, 0, 192, 176)
            spec8 = FrameSpec(secondTextureAtlas, 857, 1609, 64, 80, 0, 0, 64, 80)
            // homeIcon is 79x80 in an 80x80 box with zero offsets, so one column is trimmed on the
            // right. The entries before and after it are untrimmed 80x80 squares.
            spec9 = FrameSpec(secondTextureAtlas, 825, 1527, 79, 80, 0, 0, 80, 80)
            // reloadIcon returns to the primary sheet between two second-sheet entries. The order
            // of these lines does not decide the sheet; the atlas argument does.
            spec10 = FrameSpec(textureAtlas, 1641, 1645, 80, 80, 0, 0, 80, 80)
            spec11 = FrameSpec(secondTextureAtlas, 775, 1610, 80, 80, 0, 0, 80, 80)
            spec12 = FrameSpec(textureAtlas, 1933, 1815, 80, 72, 0, 0, 80, 72)
            spec13 = FrameSpec(textureAtlas, 603, 1397, 68, 110, 38, 17, 144, 144)
            // pattern2 is placed below pattern3 here, at y = 1083 = 1 + 1080 + 2, rather than to
            // the right as in the other branches.
            spec14 = FrameSpec(textureAtlas, 1, 1083, 600, 424, 0, 0, 600, 424)
            spec15 = FrameSpec(textureAtlas, 1, 1, 1416, 1080, 0, 0, 1416, 1080)
            spec17 = FrameSpec(textureAtlas, 1419, 1, 344, 344, 0, 0, 344, 344)
            // patternImage3 sits below pattern2, at y = 1509 = 1083 + 424 + 2. patternImage2 sits
            // right of pattern3, at x = 1419 = 1 + 1416 + 2.
            spec16 = FrameSpec(textureAtlas, 1, 1509, 344, 344, 0, 0, 344, 344)
        } else {
            // This branch is taken for 0.5, 1.0 and any scale other than the four listed. Its
            // sizes are the ones the other branches multiply, for example the 20x20 square and
            // pattern3 at 354x270.
            spec = FrameSpec(textureAtlas, 261, 803, 20, 20, 0, 0, 20, 20)
            spec2 = FrameSpec(textureAtlas, 425, 700, 35, 17, 0, 0, 35, 17)
            spec3 = FrameSpec(textureAtlas, 223, 808, 20, 20, 0, 0, 20, 20)
            spec4 = FrameSpec(textureAtlas, 143, 855, 20, 17, 0, 0, 20, 17)
            spec5 = FrameSpec(textureAtlas, 387, 662, 36, 37, 0, 0, 36, 37)
            spec6 = FrameSpec(textureAtlas, 173, 536, 18, 20, 0, 0, 18, 20)
            // The playIcon cut is 36x44 at x offset 12 in a 48x44 box, trimmed on the left only.
            // That gives 18 at 1.5, 25 at 2.0, 38 at 3.0 and 51 at 4.0 for the same offset.
            spec7 = FrameSpec(textureAtlas, 231, 686, 36, 44, 12, 0, 48, 44)
            spec8 = FrameSpec(textureAtlas, 495, 318, 16, 20, 0, 0, 16, 20)
            spec9 = FrameSpec(textureAtlas, 223, 830, 20, 20, 0, 0, 20, 20)
            spec10 = FrameSpec(textureAtlas, 261, 825, 20, 20, 0, 0, 20, 20)
            spec11 = FrameSpec(textureAtlas, 183, 841, 20, 20, 0, 0, 20, 20)
            spec12 = FrameSpec(textureAtlas, 222, 852, 20, 18, 0, 0, 20, 18)
            // The deckBatTitle cut is 20x30 at (8,3) in a 36x36 box. pattern2 and the two squares
            // are stacked down the column at x = 357, at y values 1, 109 = 1 + 106 + 2, and 197 =
            // 109 + 86 + 2.
            spec13 = FrameSpec(textureAtlas, 261, 771, 20, 30, 8, 3, 36, 36)
            spec14 = FrameSpec(textureAtlas, 357, 1, 150, 106, 0, 0, 150, 106)
            spec15 = FrameSpec(textureAtlas, 1, 1, 354, 270, 0, 0, 354, 270)
            spec17 = FrameSpec(textureAtlas, 357, 109, 86, 86, 0, 0, 86, 86)
            spec16 = FrameSpec(textureAtlas, 357, 197, 86, 86, 0, 0, 86, 86)
        }
        // Each conversion passes the nine FrameSpec values to TextStyle in declaration order. The
        // elvis operator keeps the atlas argument non-null; the 4.0 entries that name
        // secondTextureAtlas would move to the primary sheet only if that field were null.
        cRect = TextStyle(spec.textureAtlas ?: textureAtlas, spec.x, spec.y, spec.width, spec.height, spec.sourceX, spec.sourceY, spec.sourceWidth, spec.sourceHeight)
        adsIcon = TextStyle(spec2.textureAtlas ?: textureAtlas, spec2.x, spec2.y, spec2.width, spec2.height, spec2.sourceX, spec2.sourceY, spec2.sourceWidth, spec2.sourceHeight)
        themeIcon = TextStyle(spec3.textureAtlas ?: textureAtlas, spec3.x, spec3.y, spec3.width, spec3.height, spec3.sourceX, spec3.sourceY, spec3.sourceWidth, spec3.sourceHeight)
        // fRect takes spec4, which at 4.0 is the first entry here whose atlas is the second sheet.
        fRect = TextStyle(spec4.textureAtlas ?: textureAtlas, spec4.x, spec4.y, spec4.width, spec4.height, spec4.sourceX, spec4.sourceY, spec4.sourceWidth, spec4.sourceHeight)
        line45Icon = TextStyle(spec5.textureAtlas ?: textureAtlas, spec5.x, spec5.y, spec5.width, spec5.height, spec5.sourceX, spec5.sourceY, spec5.sourceWidth, spec5.sourceHeight)
        hRect = TextStyle(spec6.textureAtlas ?: textureAtlas, spec6.x, spec6.y, spec6.width, spec6.height, spec6.sourceX, spec6.sourceY, spec6.sourceWidth, spec6.sourceHeight)
        // playIcon takes spec7, the one entry in this method with a horizontal trim offset and no
        // vertical one.
        playIcon = TextStyle(spec7.textureAtlas ?: textureAtlas, spec7.x, spec7.y, spec7.width, spec7.height, spec7.sourceX, spec7.sourceY, spec7.sourceWidth, spec7.sourceHeight)
        jRect = TextStyle(spec8.textureAtlas ?: textureAtlas, spec8.x, spec8.y, spec8.width, spec8.height, spec8.sourceX, spec8.sourceY, spec8.sourceWidth, spec8.sourceHeight)
        homeIcon = TextStyle(spec9.textureAtlas ?: textureAtlas, spec9.x, spec9.y, spec9.width, spec9.height, spec9.sourceX, spec9.sourceY, spec9.sourceWidth, spec9.sourceHeight)
        reloadIcon = TextStyle(spec10.textureAtlas ?: textureAtlas, spec10.x, spec10.y, spec10.width, spec10.height, spec10.sourceX, spec10.sourceY, spec10.sourceWidth, spec10.sourceHeight)
        statisticsIcon = TextStyle(spec11.textureAtlas ?: textureAtlas, spec11.x, spec11.y, spec11.width, spec11.height, spec11.sourceX, spec11.sourceY, spec11.sourceWidth, spec11.sourceHeight)
        undoIcon = TextStyle(spec12.textureAtlas ?: textureAtlas, spec12.x, spec12.y, spec12.width, spec12.height, spec12.sourceX, spec12.sourceY, spec12.sourceWidth, spec12.sourceHeight)
        // deckBatTitle takes spec13, whose box is square in every branch: 36, 54, 72, 108 or 144
        // pixels.
        deckBatTitle = TextStyle(spec13.textureAtlas ?: textureAtlas, spec13.x, spec13.y, spec13.width, spec13.height, spec13.sourceX, spec13.sourceY, spec13.sourceWidth, spec13.sourceHeight)
        pattern2 = TextStyle(spec14.textureAtlas ?: textureAtlas, spec14.x, spec14.y, spec14.width, spec14.height, spec14.sourceX, spec14.sourceY, spec14.sourceWidth, spec14.sourceHeight)
        pattern3 = TextStyle(spec15.textureAtlas ?: textureAtlas, spec15.x, spec15.y, spec15.width, spec15.height, spec15.sourceX, spec15.sourceY, spec15.sourceWidth, spec15.sourceHeight)
        patternImage2 = TextStyle(spec17.textureAtlas ?: textureAtlas, spec17.x, spec17.y, spec17.width, spec17.height, spec17.sourceX, spec17.sourceY, spec17.sourceWidth, spec17.sourceHeight)
        patternImage3 = TextStyle(spec16.textureAtlas ?: textureAtlas, spec16.x, spec16.y, spec16.width, spec16.height, spec16.sourceX, spec16.sourceY, spec16.sourceWidth, spec16.sourceHeight)
        // Called last, so buildSpriteLayouts sees both atlases already set. At 4.0, alt then
        // returns the sheet just loaded instead of a value from an earlier call.
        buildSpriteLayouts()
    }

    // Picks the sprite frames for the current screen density and size qualifier and fills the card lists.
    fun buildSpriteLayouts() {
        // Assigned once in each of the 35 qualifier branches (five densities × seven groups);
        // Kotlin's definite-assignment check rejects a branch that misses it.
        val tl: FrameSpec
        // Starts empty and is filled by one addAll in the chosen branch. The compiler does not
        // check these lists as it checks tl, so a branch without an addAll leaves the matching
        // card list empty.
        val clb = ArrayList<FrameSpec>()
        // Becomes cardIcons0. It holds four entries per table, each in a square box as wide as tl.
        val csr = ArrayList<FrameSpec>()
        // Becomes cardIcons11. Its four entries share their box size with csr.
        val cslb = ArrayList<FrameSpec>()
        // Becomes cardIcons12. It has the same layout as cslb, with its own cuts.
        val cslb1 = ArrayList<FrameSpec>()
        // Becomes cardIcons13. At 4f its entries can come from a different sheet than the cslb
        // entries of the same table.
        val cslb2 = ArrayList<FrameSpec>()
        // Becomes cardNumbers, in table order. At 1.5f "-19" it holds 13 frames, each in a 29x29
        // box.
        val cw = ArrayList<FrameSpec>()
        // Becomes cardSuits, four entries per table, with the same box size as cw. At 1.5f "-20",
        // for example, both use a 30 box.
        val suitList = ArrayList<FrameSpec>()
        // The density is matched with exact Float equality, so only 1.5f, 2f, 3f and 4f get tables
        // of their own. The one other value getDensity() gives, 1f, falls to the last branch,
        // whose frames are the smallest in the file. For example, tl under "-19" is 38 wide there,
        // against 57 at 1.5f.
        when (DensityHolder.instance.getMetrics().getDensity()) {
            // Every entry in these seven tables names textureAtlas1. Across the qualifier groups
            // tl is 3 pixels wide per unit of the qualifier's number: 57, 60, 63, 66 and 69 for
            // "-19" to "-23", 78 for "-26", and 54 in the last group.
            1.5f -> {
                // Matches the qualifier string exactly. Any value other than the six listed, for
                // example "-24", uses the last group, whose tl is 54x81 here.
                when (Dimens.Qualificator) {
                    "-19" -> {
                        // tl is untrimmed, with zero offsets and a box equal to the cut. Its
                        // height is 86 because 57 × 1.5 = 85.5, rounded up.
                        tl = FrameSpec(textureAtlas1, 63, 838, 57, 86, 0, 0, 57, 86)
                        // The first card back has a taller box than the other two: 57x89 at offset
                        // (3,4), against 57x86 at (3,3). All three cuts are 51x80, and 3 + 51 + 3
                        // = 57.
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 178, 408, 51, 80, 3, 4, 57, 89), FrameSpec(textureAtlas1, 64, 727, 51, 80, 3, 3, 57, 86), FrameSpec(textureAtlas1, 117, 727, 51, 80, 3, 3, 57, 86))))
                        // Each cut is centred horizontally in the 57 box: 6 + 45 + 6, 9 + 39 + 9,
                        // 8 + 41 + 8 and 10 + 37 + 10 all make 57.
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 593, 701, 45, 49, 6, 4, 57, 57), FrameSpec(textureAtlas1, 581, 806, 39, 49, 9, 4, 57, 57), FrameSpec(textureAtlas1, 667, 784, 41, 49, 8, 4, 57, 57), FrameSpec(textureAtlas1, 622, 811, 37, 49, 10, 4, 57, 57))))
                        // All four cuts are 53 wide at x offset 2. The 55-tall ones start at y 0
                        // and the 53-tall ones at y 2, so 2 + 53 + 2 = 57 in both directions.
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 62, 530, 53, 55, 2, 0, 57, 57), FrameSpec(textureAtlas1, 57, 587, 53, 53, 2, 2, 57, 57), FrameSpec(textureAtlas1, 117, 530, 53, 55, 2, 0, 57, 57), FrameSpec(textureAtlas1, 112, 587, 53, 53, 2, 2, 57, 57))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 167, 587, 53, 53, 2, 2, 57, 57), FrameSpec(textureAtlas1, 172, 530, 53, 55, 2, 0, 57, 57), FrameSpec(textureAtlas1, 227, 530, 53, 55, 2, 0, 57, 57), FrameSpec(textureAtlas1, 282, 530, 53, 55, 2, 0, 57, 57))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 337, 530, 53, 55, 2, 0, 57, 57), FrameSpec(textureAtlas1, 355, 473, 53, 55, 2, 0, 57, 57), FrameSpec(textureAtlas1, 797, 587, 53, 54, 2, 1, 57, 57), FrameSpec(textureAtlas1, 525, 530, 53, 55, 2, 0, 57, 57))))
                        // Thirteen frames, each in a 29x29 box, which is half of tl's 57 rounded
                        // up. The cuts are 15 to 17 wide with x offsets of 6 or 7.
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 562, 994, 16, 24, 6, 4, 29, 29), FrameSpec(textureAtlas1, 798, 751, 15, 24, 7, 4, 29, 29), FrameSpec(textureAtlas1, 579, 943, 17, 24, 6, 4, 29, 29), FrameSpec(textureAtlas1, 922, 773, 16, 24, 6, 4, 29, 29), FrameSpec(textureAtlas1, 904, 792, 16, 24, 6, 4, 29, 29), FrameSpec(textureAtlas1, 879, 794, 16, 24, 6, 4, 29, 29), FrameSpec(textureAtlas1, 857, 796, 16, 24, 6, 4, 29, 29), FrameSpec(textureAtlas1, 635, 919, 17, 24, 6, 4, 29, 29), FrameSpec(textureAtlas1, 798, 777, 15, 24, 7, 4, 29, 29), FrameSpec(textureAtlas1, 580, 994, 16, 24, 6, 4, 29, 29), FrameSpec(textureAtlas1, 598, 970, 16, 24, 6, 4, 29, 29), FrameSpec(textureAtlas1, 598, 996, 16, 24, 6, 4, 29, 29), FrameSpec(textureAtlas1, 616, 919, 17, 24, 6, 4, 29, 29))))
                        // Three suit frames are 22 wide at offset 3 and the fourth is 18 wide at
                        // offset 5. All four are 24 tall at y offset 4 in the 29 box.
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 922, 692, 22, 24, 3, 4, 29, 29), FrameSpec(textureAtlas1, 922, 718, 22, 24, 3, 4, 29, 29), FrameSpec(textureAtlas1, 515, 823, 22, 24, 3, 4, 29, 29), FrameSpec(textureAtlas1, 681, 863, 18, 24, 5, 4, 29, 29))))
                    }
                    "-20" -> {
                        // tl grows to 60x90 here, three more pixels in width than "-19". The card
                        // backs' first box is again taller, 60x92 against 60x90.
                        tl = FrameSpec(textureAtlas1, 1, 933, 60, 90, 0, 0, 60, 90)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 64, 642, 54, 83, 3, 5, 60, 92), FrameSpec(textureAtlas1, 63, 926, 54, 84, 3, 3, 60, 90), FrameSpec(textureAtlas1, 119, 926, 54, 84, 3, 3, 60, 90))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 872, 682, 48, 52, 6, 4, 60, 60), FrameSpec(textureAtlas1, 539, 761, 40, 52, 10, 4, 60, 60), FrameSpec(textureAtlas1, 593, 752, 42, 52, 9, 4, 60, 60), FrameSpec(textureAtlas1, 539, 815, 38, 52, 11, 4, 60, 60))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 237, 965, 56, 58, 2, 0, 60, 60), FrameSpec(textureAtlas1, 454, 536, 56, 56, 2, 2, 60, 60), FrameSpec(textureAtlas1, 423, 766, 56, 58, 2, 0, 60, 60), FrameSpec(textureAtlas1, 403, 951, 56, 56, 2, 2, 60, 60))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 683, 559, 56, 56, 2, 2, 60, 60), FrameSpec(textureAtlas1, 477, 703, 56, 58, 2, 0, 60, 60), FrameSpec(textureAtlas1, 531, 642, 56, 58, 2, 0, 60, 60), FrameSpec(textureAtlas1, 403, 891, 56, 58, 2, 0, 60, 60))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 429, 826, 56, 58, 2, 0, 60, 60), FrameSpec(textureAtlas1, 481, 763, 56, 58, 2, 0, 60, 60), FrameSpec(textureAtlas1, 535, 702, 56, 57, 2, 1, 60, 60), FrameSpec(textureAtlas1, 589, 642, 56, 57, 2, 1, 60, 60))))
                        // The number box is 30, exactly half of tl's 60, and all thirteen cuts are
                        // 26 tall at y offset 4.
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 561, 898, 16, 26, 7, 4, 30, 30), FrameSpec(textureAtlas1, 797, 803, 16, 26, 7, 4, 30, 30), FrameSpec(textureAtlas1, 616, 862, 18, 26, 6, 4, 30, 30), FrameSpec(textureAtlas1, 636, 862, 18, 26, 6, 4, 30, 30), FrameSpec(textureAtlas1, 533, 937, 17, 26, 6, 4, 30, 30), FrameSpec(textureAtlas1, 598, 942, 16, 26, 7, 4, 30, 30), FrameSpec(textureAtlas1, 526, 990, 16, 26, 7, 4, 30, 30), FrameSpec(textureAtlas1, 701, 843, 18, 26, 6, 4, 30, 30), FrameSpec(textureAtlas1, 544, 990, 16, 26, 7, 4, 30, 30), FrameSpec(textureAtlas1, 560, 926, 17, 26, 6, 4, 30, 30), FrameSpec(textureAtlas1, 904, 736, 16, 26, 7, 4, 30, 30), FrameSpec(textureAtlas1, 904, 764, 16, 26, 7, 4, 30, 30), FrameSpec(textureAtlas1, 681, 835, 18, 26, 6, 4, 30, 30))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 999, 642, 24, 26, 3, 4, 30, 30), FrameSpec(textureAtlas1, 999, 670, 24, 26, 3, 4, 30, 30), FrameSpec(textureAtlas1, 461, 886, 24, 26, 3, 4, 30, 30), FrameSpec(textureAtlas1, 755, 732, 20, 26, 5, 4, 30, 30))))
                    }
                    "-21" -> {
                        // Unlike "-19" and "-20", all three card backs here share tl's 63x95 box
                        // and the same (3,3) offset.
                        tl = FrameSpec(textureAtlas1, 752, 327, 63, 95, 0, 0, 63, 95)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1, 408, 57, 88, 3, 3, 63, 95), FrameSpec(textureAtlas1, 60, 408, 57, 88, 3, 3, 63, 95), FrameSpec(textureAtlas1, 119, 408, 57, 88, 3, 3, 63, 95))))
                        // The third entry is 45x54 at y offset 3, while the other three are 55
                        // tall at y offset 4. The trim is measured per sprite, not per row.
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 410, 473, 51, 55, 6, 4, 63, 63), FrameSpec(textureAtlas1, 606, 530, 43, 55, 10, 4, 63, 63), FrameSpec(textureAtlas1, 668, 670, 45, 54, 9, 3, 63, 63), FrameSpec(textureAtlas1, 712, 728, 41, 55, 11, 4, 63, 63))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 294, 707, 59, 61, 2, 0, 63, 63), FrameSpec(textureAtlas1, 1, 498, 59, 59, 2, 2, 63, 63), FrameSpec(textureAtlas1, 348, 642, 59, 61, 2, 0, 63, 63), FrameSpec(textureAtlas1, 416, 705, 59, 59, 2, 2, 63, 63))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 470, 642, 59, 59, 2, 2, 63, 63), FrameSpec(textureAtlas1, 231, 902, 59, 61, 2, 0, 63, 63), FrameSpec(textureAtlas1, 262, 835, 59, 61, 2, 0, 63, 63), FrameSpec(textureAtlas1, 301, 770, 59, 61, 2, 0, 63, 63))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 355, 705, 59, 61, 2, 0, 63, 63), FrameSpec(textureAtlas1, 409, 642, 59, 61, 2, 0, 63, 63), FrameSpec(textureAtlas1, 323, 833, 59, 60, 2, 1, 63, 63), FrameSpec(textureAtlas1, 362, 768, 59, 60, 2, 1, 63, 63))))
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 656, 864, 17, 27, 7, 4, 32, 32), FrameSpec(textureAtlas1, 598, 914, 16, 26, 8, 5, 32, 32), FrameSpec(textureAtlas1, 710, 814, 18, 27, 7, 4, 32, 32), FrameSpec(textureAtlas1, 730, 814, 18, 27, 7, 4, 32, 32), FrameSpec(textureAtlas1, 750, 818, 18, 27, 7, 4, 32, 32), FrameSpec(textureAtlas1, 616, 890, 17, 27, 7, 4, 32, 32), FrameSpec(textureAtlas1, 654, 893, 17, 27, 7, 4, 32, 32), FrameSpec(textureAtlas1, 661, 835, 18, 27, 7, 4, 32, 32), FrameSpec(textureAtlas1, 561, 869, 16, 27, 8, 4, 32, 32), FrameSpec(textureAtlas1, 752, 789, 18, 27, 6, 4, 32, 32), FrameSpec(textureAtlas1, 721, 843, 17, 27, 7, 4, 32, 32), FrameSpec(textureAtlas1, 701, 871, 17, 27, 7, 4, 32, 32), FrameSpec(textureAtlas1, 922, 744, 19, 27, 6, 4, 32, 32))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 580, 526, 24, 27, 4, 4, 32, 32), FrameSpec(textureAtlas1, 580, 555, 24, 27, 4, 4, 32, 32), FrameSpec(textureAtlas1, 651, 530, 24, 27, 4, 4, 32, 32), FrameSpec(textureAtlas1, 815, 720, 20, 27, 6, 4, 32, 32))))
                    }
                    "-22" -> {
                        // tl is 66x99, and 66 × 1.5 = 99 exactly. The first card back again uses
                        // the same box as the other two.
                        tl = FrameSpec(textureAtlas1, 830, 286, 66, 99, 0, 0, 66, 99)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 963, 287, 60, 93, 3, 3, 66, 99), FrameSpec(textureAtlas1, 963, 382, 60, 93, 3, 3, 66, 99), FrameSpec(textureAtlas1, 1, 838, 60, 93, 3, 3, 66, 99))))
                        // Boxes are 66 square. The cut widths 52, 44, 46 and 42 sit at x offsets
                        // 7, 11, 10 and 12, which keeps each near the centre.
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 872, 624, 52, 56, 7, 5, 66, 66), FrameSpec(textureAtlas1, 715, 670, 44, 56, 11, 5, 66, 66), FrameSpec(textureAtlas1, 946, 696, 46, 56, 10, 3, 66, 66), FrameSpec(textureAtlas1, 668, 726, 42, 56, 12, 5, 66, 66))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 170, 710, 60, 63, 3, 0, 66, 66), FrameSpec(textureAtlas1, 292, 898, 60, 60, 3, 3, 66, 66), FrameSpec(textureAtlas1, 224, 642, 60, 63, 3, 0, 66, 66), FrameSpec(textureAtlas1, 177, 775, 60, 61, 3, 2, 66, 66))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 239, 772, 60, 61, 3, 2, 66, 66), FrameSpec(textureAtlas1, 339, 408, 60, 63, 3, 0, 66, 66), FrameSpec(textureAtlas1, 232, 707, 60, 63, 3, 0, 66, 66), FrameSpec(textureAtlas1, 286, 642, 60, 63, 3, 0, 66, 66))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 401, 408, 60, 63, 3, 0, 66, 66), FrameSpec(textureAtlas1, 463, 408, 60, 62, 3, 1, 66, 66), FrameSpec(textureAtlas1, 463, 472, 60, 62, 3, 1, 66, 66), FrameSpec(textureAtlas1, 392, 530, 60, 62, 3, 1, 66, 66))))
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 755, 760, 19, 27, 7, 5, 33, 33), FrameSpec(textureAtlas1, 675, 889, 17, 27, 8, 5, 33, 33), FrameSpec(textureAtlas1, 858, 767, 19, 27, 7, 5, 33, 33), FrameSpec(textureAtlas1, 836, 773, 19, 27, 7, 5, 33, 33), FrameSpec(textureAtlas1, 815, 780, 19, 27, 7, 5, 33, 33), FrameSpec(textureAtlas1, 635, 890, 17, 27, 8, 5, 33, 33), FrameSpec(textureAtlas1, 710, 785, 19, 27, 7, 5, 33, 33), FrameSpec(textureAtlas1, 731, 785, 19, 27, 7, 5, 33, 33), FrameSpec(textureAtlas1, 579, 914, 17, 27, 8, 5, 33, 33), FrameSpec(textureAtlas1, 772, 811, 18, 27, 7, 5, 33, 33), FrameSpec(textureAtlas1, 776, 782, 19, 27, 7, 5, 33, 33), FrameSpec(textureAtlas1, 883, 736, 19, 27, 7, 5, 33, 33), FrameSpec(textureAtlas1, 883, 765, 19, 27, 7, 5, 33, 33))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 96, 809, 25, 27, 4, 5, 33, 33), FrameSpec(textureAtlas1, 123, 809, 25, 27, 4, 5, 33, 33), FrameSpec(textureAtlas1, 150, 809, 25, 27, 4, 5, 33, 33), FrameSpec(textureAtlas1, 461, 948, 21, 27, 6, 5, 33, 33))))
                    }
                    "-23" -> {
                        // tl is 69x104. The first card back's box, 72x107 at offset (5,5), is
                        // wider than tl itself, while the other two use tl's 69x104.
                        tl = FrameSpec(textureAtlas1, 606, 424, 69, 104, 0, 0, 69, 104)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 947, 543, 62, 97, 5, 5, 72, 107), FrameSpec(textureAtlas1, 1, 642, 61, 96, 4, 4, 69, 104), FrameSpec(textureAtlas1, 1, 740, 61, 96, 4, 4, 69, 104))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 295, 960, 55, 59, 7, 5, 69, 69), FrameSpec(textureAtlas1, 354, 895, 47, 59, 11, 5, 69, 69), FrameSpec(textureAtlas1, 352, 960, 49, 59, 10, 3, 69, 69), FrameSpec(textureAtlas1, 384, 830, 43, 59, 13, 5, 69, 69))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 898, 286, 63, 66, 3, 0, 69, 69), FrameSpec(textureAtlas1, 807, 522, 63, 63, 3, 3, 69, 69), FrameSpec(textureAtlas1, 898, 354, 63, 66, 3, 0, 69, 69), FrameSpec(textureAtlas1, 677, 493, 63, 64, 3, 2, 69, 69))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 947, 477, 63, 64, 3, 2, 69, 69), FrameSpec(textureAtlas1, 817, 387, 63, 66, 3, 0, 69, 69), FrameSpec(textureAtlas1, 752, 424, 63, 66, 3, 0, 69, 69), FrameSpec(textureAtlas1, 677, 425, 63, 66, 3, 0, 69, 69))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 882, 422, 63, 66, 3, 0, 69, 69), FrameSpec(textureAtlas1, 817, 455, 63, 65, 3, 1, 69, 69), FrameSpec(textureAtlas1, 882, 490, 63, 64, 3, 2, 69, 69), FrameSpec(textureAtlas1, 742, 492, 63, 65, 3, 1, 69, 69))))
                        // Each number box is 35x35, half of 69 rounded up. The cut widths vary
                        // from 18 to 20 and the x offsets from 7 to 8.
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 647, 641, 19, 29, 8, 5, 35, 35), FrameSpec(textureAtlas1, 852, 587, 18, 29, 8, 5, 35, 35), FrameSpec(textureAtlas1, 483, 977, 20, 29, 7, 5, 35, 35), FrameSpec(textureAtlas1, 862, 736, 19, 29, 8, 5, 35, 35), FrameSpec(textureAtlas1, 837, 742, 19, 29, 8, 5, 35, 35), FrameSpec(textureAtlas1, 815, 749, 19, 29, 8, 5, 35, 35), FrameSpec(textureAtlas1, 777, 751, 19, 29, 8, 5, 35, 35), FrameSpec(textureAtlas1, 793, 720, 20, 29, 7, 5, 35, 35), FrameSpec(textureAtlas1, 852, 618, 18, 29, 8, 5, 35, 35), FrameSpec(textureAtlas1, 647, 672, 19, 29, 7, 5, 35, 35), FrameSpec(textureAtlas1, 505, 956, 19, 29, 8, 5, 35, 35), FrameSpec(textureAtlas1, 505, 987, 19, 29, 8, 5, 35, 35), FrameSpec(textureAtlas1, 461, 977, 20, 29, 7, 5, 35, 35))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 640, 703, 26, 29, 4, 5, 35, 35), FrameSpec(textureAtlas1, 640, 734, 26, 29, 4, 5, 35, 35), FrameSpec(textureAtlas1, 487, 823, 26, 29, 4, 5, 35, 35), FrameSpec(textureAtlas1, 772, 651, 22, 29, 6, 5, 35, 35))))
                    }
                    "-26" -> {
                        // tl is 78x117, the largest at this density. The number box is 39, half of
                        // 78.
                        tl = FrameSpec(textureAtlas1, 761, 132, 78, 117, 0, 0, 78, 117)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 608, 313, 70, 109, 5, 5, 80, 119), FrameSpec(textureAtlas1, 534, 387, 70, 109, 4, 4, 78, 117), FrameSpec(textureAtlas1, 680, 314, 70, 109, 4, 4, 78, 117))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 872, 556, 62, 66, 8, 6, 78, 78), FrameSpec(textureAtlas1, 170, 642, 52, 66, 13, 6, 78, 78), FrameSpec(textureAtlas1, 231, 408, 54, 67, 12, 3, 78, 78), FrameSpec(textureAtlas1, 287, 408, 50, 66, 14, 6, 78, 78))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 841, 132, 72, 75, 3, 0, 78, 78), FrameSpec(textureAtlas1, 534, 239, 72, 72, 3, 3, 78, 78), FrameSpec(textureAtlas1, 915, 132, 72, 75, 3, 0, 78, 78), FrameSpec(textureAtlas1, 608, 239, 72, 72, 3, 3, 78, 78))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 534, 313, 72, 72, 3, 3, 78, 78), FrameSpec(textureAtlas1, 841, 209, 72, 75, 3, 0, 78, 78), FrameSpec(textureAtlas1, 915, 209, 72, 75, 3, 0, 78, 78), FrameSpec(textureAtlas1, 534, 162, 72, 75, 3, 0, 78, 78))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 608, 162, 72, 75, 3, 0, 78, 78), FrameSpec(textureAtlas1, 682, 162, 72, 74, 3, 1, 78, 78), FrameSpec(textureAtlas1, 682, 238, 72, 74, 3, 1, 78, 78), FrameSpec(textureAtlas1, 756, 251, 72, 74, 3, 1, 78, 78))))
                        // Thirteen frames in a 39 box; the last is the widest at 23, with offset
                        // 8.
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 849, 649, 21, 32, 9, 6, 39, 39), FrameSpec(textureAtlas1, 926, 624, 19, 32, 10, 6, 39, 39), FrameSpec(textureAtlas1, 514, 883, 21, 32, 9, 6, 39, 39), FrameSpec(textureAtlas1, 537, 903, 21, 32, 9, 6, 39, 39), FrameSpec(textureAtlas1, 487, 888, 21, 32, 9, 6, 39, 39), FrameSpec(textureAtlas1, 461, 914, 21, 32, 9, 6, 39, 39), FrameSpec(textureAtlas1, 510, 917, 21, 32, 9, 6, 39, 39), FrameSpec(textureAtlas1, 484, 922, 21, 32, 9, 6, 39, 39), FrameSpec(textureAtlas1, 926, 658, 19, 32, 10, 6, 39, 39), FrameSpec(textureAtlas1, 849, 683, 21, 32, 8, 6, 39, 39), FrameSpec(textureAtlas1, 515, 849, 21, 32, 9, 6, 39, 39), FrameSpec(textureAtlas1, 538, 869, 21, 32, 9, 6, 39, 39), FrameSpec(textureAtlas1, 772, 617, 23, 32, 8, 6, 39, 39))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 175, 983, 29, 32, 5, 6, 39, 39), FrameSpec(textureAtlas1, 206, 983, 29, 32, 5, 6, 39, 39), FrameSpec(textureAtlas1, 994, 745, 29, 32, 5, 6, 39, 39), FrameSpec(textureAtlas1, 487, 854, 25, 32, 7, 6, 39, 39))))
                    }
                    else -> {
                        // The last qualifier group has the smallest frame at this density, 54x81,
                        // with a number box of 27.
                        tl = FrameSpec(textureAtlas1, 1, 559, 54, 81, 0, 0, 54, 81)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 120, 642, 48, 75, 3, 3, 54, 83), FrameSpec(textureAtlas1, 122, 838, 48, 75, 3, 3, 54, 81), FrameSpec(textureAtlas1, 172, 838, 48, 75, 3, 3, 54, 81))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 378, 594, 44, 46, 5, 4, 54, 54), FrameSpec(textureAtlas1, 464, 594, 36, 46, 9, 4, 54, 54), FrameSpec(textureAtlas1, 424, 594, 38, 46, 8, 4, 54, 54), FrameSpec(textureAtlas1, 989, 186, 34, 46, 10, 4, 54, 54))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 222, 587, 50, 52, 2, 0, 54, 54), FrameSpec(textureAtlas1, 797, 643, 50, 50, 2, 2, 54, 54), FrameSpec(textureAtlas1, 274, 587, 50, 52, 2, 0, 54, 54), FrameSpec(textureAtlas1, 251, 477, 50, 51, 2, 1, 54, 54))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 668, 617, 50, 51, 2, 1, 54, 54), FrameSpec(textureAtlas1, 303, 476, 50, 52, 2, 0, 54, 54), FrameSpec(textureAtlas1, 326, 587, 50, 52, 2, 0, 54, 54), FrameSpec(textureAtlas1, 512, 587, 50, 52, 2, 0, 54, 54))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 564, 587, 50, 52, 2, 0, 54, 54), FrameSpec(textureAtlas1, 616, 587, 50, 52, 2, 0, 54, 54), FrameSpec(textureAtlas1, 720, 617, 50, 51, 2, 1, 54, 54), FrameSpec(textureAtlas1, 947, 642, 50, 52, 2, 0, 54, 54))))
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 836, 802, 15, 23, 6, 4, 27, 27), FrameSpec(textureAtlas1, 740, 847, 15, 23, 6, 4, 27, 27), FrameSpec(textureAtlas1, 526, 965, 17, 23, 5, 4, 27, 27), FrameSpec(textureAtlas1, 962, 754, 15, 23, 6, 4, 27, 27), FrameSpec(textureAtlas1, 616, 945, 15, 23, 6, 4, 27, 27), FrameSpec(textureAtlas1, 616, 970, 15, 23, 6, 4, 27, 27), FrameSpec(textureAtlas1, 616, 995, 15, 23, 6, 4, 27, 27), FrameSpec(textureAtlas1, 571, 969, 17, 23, 5, 4, 27, 27), FrameSpec(textureAtlas1, 633, 945, 15, 23, 6, 4, 27, 27), FrameSpec(textureAtlas1, 815, 809, 15, 23, 5, 4, 27, 27), FrameSpec(textureAtlas1, 792, 831, 15, 23, 6, 4, 27, 27), FrameSpec(textureAtlas1, 770, 840, 15, 23, 6, 4, 27, 27), FrameSpec(textureAtlas1, 552, 954, 17, 23, 5, 4, 27, 27))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 793, 695, 21, 23, 3, 4, 27, 27), FrameSpec(textureAtlas1, 816, 695, 21, 23, 3, 4, 27, 27), FrameSpec(textureAtlas1, 839, 717, 21, 23, 3, 4, 27, 27), FrameSpec(textureAtlas1, 943, 754, 17, 23, 5, 4, 27, 27))))
                    }
                }
            }
            // Every entry here names textureAtlas1. tl grows by 4 pixels per qualifier unit: 76,
            // 80, 84, 88, 92, 104, and 72 in the last group.
            2f -> {
                // The same seven qualifier groups as the other densities, matched by exact string
                // equality.
                when (Dimens.Qualificator) {
                    "-19" -> {
                        // tl is 76x114, twice the last density's 38x57 for "-19".
                        tl = FrameSpec(textureAtlas1, 807, 563, 76, 114, 0, 0, 76, 114)
                        // The first card back box is 76x118 at offset (4,6), taller than the
                        // 76x114 boxes of the other two.
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 955, 1177, 68, 106, 4, 6, 76, 118), FrameSpec(textureAtlas1, 531, 1315, 68, 106, 4, 4, 76, 114), FrameSpec(textureAtlas1, 455, 1338, 68, 106, 4, 4, 76, 114))))
                        // Each cut is centred in the 76 box: 8 + 60 + 8, 13 + 50 + 13, 12 + 52 +
                        // 12 and 14 + 48 + 14.
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 621, 1500, 60, 64, 8, 6, 76, 76), FrameSpec(textureAtlas1, 233, 1099, 50, 64, 13, 6, 76, 76), FrameSpec(textureAtlas1, 233, 1033, 52, 64, 12, 6, 76, 76), FrameSpec(textureAtlas1, 229, 1229, 48, 64, 14, 6, 76, 76))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 473, 1189, 70, 73, 3, 0, 76, 76), FrameSpec(textureAtlas1, 145, 1489, 70, 70, 3, 3, 76, 76), FrameSpec(textureAtlas1, 353, 1267, 70, 73, 3, 0, 76, 76), FrameSpec(textureAtlas1, 73, 1558, 70, 70, 3, 3, 76, 76))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1, 1609, 70, 70, 3, 3, 76, 76), FrameSpec(textureAtlas1, 273, 1340, 70, 73, 3, 0, 76, 76), FrameSpec(textureAtlas1, 147, 1414, 70, 73, 3, 0, 76, 76), FrameSpec(textureAtlas1, 73, 1483, 70, 73, 3, 0, 76, 76))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1, 1534, 70, 73, 3, 0, 76, 76), FrameSpec(textureAtlas1, 459, 1264, 70, 72, 3, 1, 76, 76), FrameSpec(textureAtlas1, 345, 1342, 70, 72, 3, 1, 76, 76), FrameSpec(textureAtlas1, 270, 1415, 70, 72, 3, 1, 76, 76))))
                        // The number box is 38, half of tl's 76. Most cuts are 20 wide at offset
                        // 9; three are 22 wide at offset 8.
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 389, 1541, 20, 31, 9, 6, 38, 38), FrameSpec(textureAtlas1, 91, 1701, 20, 31, 9, 6, 38, 38), FrameSpec(textureAtlas1, 165, 1670, 22, 31, 8, 6, 38, 38), FrameSpec(textureAtlas1, 113, 1701, 20, 31, 9, 6, 38, 38), FrameSpec(textureAtlas1, 135, 1703, 20, 31, 9, 6, 38, 38), FrameSpec(textureAtlas1, 157, 1703, 20, 31, 9, 6, 38, 38), FrameSpec(textureAtlas1, 179, 1703, 20, 31, 9, 6, 38, 38), FrameSpec(textureAtlas1, 189, 1670, 22, 31, 8, 6, 38, 38), FrameSpec(textureAtlas1, 201, 1712, 20, 31, 9, 6, 38, 38), FrameSpec(textureAtlas1, 389, 1574, 20, 31, 8, 6, 38, 38), FrameSpec(textureAtlas1, 245, 1566, 20, 31, 9, 6, 38, 38), FrameSpec(textureAtlas1, 69, 1701, 20, 31, 9, 6, 38, 38), FrameSpec(textureAtlas1, 141, 1670, 22, 31, 8, 6, 38, 38))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 425, 1323, 28, 31, 5, 6, 38, 38), FrameSpec(textureAtlas1, 603, 1285, 28, 31, 5, 6, 38, 38), FrameSpec(textureAtlas1, 417, 1356, 28, 31, 5, 6, 38, 38), FrameSpec(textureAtlas1, 319, 1582, 24, 31, 7, 6, 38, 38))))
                    }
                    "-20" -> {
                        // tl is 80x120. The first card back box is 80x122 with a y offset of 7,
                        // against 5 for the other two.
                        tl = FrameSpec(textureAtlas1, 803, 679, 80, 120, 0, 0, 80, 120)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 75, 1371, 70, 110, 5, 7, 80, 122), FrameSpec(textureAtlas1, 1, 1422, 70, 110, 5, 5, 80, 120), FrameSpec(textureAtlas1, 547, 1167, 70, 110, 5, 5, 80, 120))))
                        // The offsets 9, 14, 12 and 15 centre cuts of 62, 52, 56 and 50 in the 80
                        // box.
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 629, 1430, 62, 68, 9, 6, 80, 80), FrameSpec(textureAtlas1, 967, 1107, 52, 68, 14, 6, 80, 80), FrameSpec(textureAtlas1, 651, 913, 56, 68, 12, 6, 80, 80), FrameSpec(textureAtlas1, 235, 963, 50, 68, 15, 6, 80, 80))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 75, 1140, 72, 76, 4, 0, 80, 80), FrameSpec(textureAtlas1, 1, 1348, 72, 72, 4, 4, 80, 80), FrameSpec(textureAtlas1, 1, 1192, 72, 76, 4, 0, 80, 80), FrameSpec(textureAtlas1, 149, 1249, 72, 73, 4, 3, 80, 80))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 75, 1296, 72, 73, 4, 3, 80, 80), FrameSpec(textureAtlas1, 285, 1110, 72, 75, 4, 1, 80, 80), FrameSpec(textureAtlas1, 75, 1218, 72, 76, 4, 0, 80, 80), FrameSpec(textureAtlas1, 1, 1270, 72, 76, 4, 0, 80, 80))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 473, 1111, 72, 76, 4, 0, 80, 80), FrameSpec(textureAtlas1, 359, 1114, 72, 75, 4, 1, 80, 80), FrameSpec(textureAtlas1, 355, 1191, 72, 74, 4, 2, 80, 80), FrameSpec(textureAtlas1, 281, 1187, 72, 75, 4, 1, 80, 80))))
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 313, 1652, 22, 33, 9, 6, 40, 40), FrameSpec(textureAtlas1, 502, 1518, 20, 33, 10, 6, 40, 40), FrameSpec(textureAtlas1, 141, 1635, 22, 33, 9, 6, 40, 40), FrameSpec(textureAtlas1, 165, 1635, 22, 33, 9, 6, 40, 40), FrameSpec(textureAtlas1, 189, 1635, 22, 33, 9, 6, 40, 40), FrameSpec(textureAtlas1, 213, 1645, 22, 33, 9, 6, 40, 40), FrameSpec(textureAtlas1, 237, 1673, 22, 33, 9, 6, 40, 40), FrameSpec(textureAtlas1, 261, 1676, 22, 33, 9, 6, 40, 40), FrameSpec(textureAtlas1, 389, 1506, 20, 33, 10, 6, 40, 40), FrameSpec(textureAtlas1, 502, 1446, 21, 33, 9, 6, 40, 40), FrameSpec(textureAtlas1, 287, 1675, 22, 33, 9, 6, 40, 40), FrameSpec(textureAtlas1, 393, 1609, 22, 33, 9, 6, 40, 40), FrameSpec(textureAtlas1, 213, 1610, 24, 33, 8, 6, 40, 40))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 443, 1002, 30, 33, 5, 6, 40, 40), FrameSpec(textureAtlas1, 443, 1037, 30, 33, 5, 6, 40, 40), FrameSpec(textureAtlas1, 443, 1072, 30, 33, 5, 6, 40, 40), FrameSpec(textureAtlas1, 293, 1565, 24, 33, 8, 6, 40, 40))))
                    }
                    "-21" -> {
                        // tl is 84x126, and all three card backs share that box with a (5,5)
                        // offset.
                        tl = FrameSpec(textureAtlas1, 479, 642, 84, 126, 0, 0, 84, 126)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 949, 1285, 74, 116, 5, 5, 84, 126), FrameSpec(textureAtlas1, 157, 1021, 74, 116, 5, 5, 84, 126), FrameSpec(textureAtlas1, 79, 1022, 74, 116, 5, 5, 84, 126))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 145, 1561, 66, 72, 9, 6, 84, 84), FrameSpec(textureAtlas1, 651, 839, 56, 72, 14, 6, 84, 84), FrameSpec(textureAtlas1, 438, 1526, 58, 71, 13, 4, 84, 84), FrameSpec(textureAtlas1, 967, 1033, 52, 72, 16, 6, 84, 84))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1, 860, 76, 80, 4, 0, 84, 84), FrameSpec(textureAtlas1, 365, 1036, 76, 76, 4, 4, 84, 84), FrameSpec(textureAtlas1, 79, 860, 76, 80, 4, 0, 84, 84), FrameSpec(textureAtlas1, 157, 942, 76, 77, 4, 3, 84, 84))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 287, 1031, 76, 77, 4, 3, 84, 84), FrameSpec(textureAtlas1, 475, 1030, 76, 79, 4, 1, 84, 84), FrameSpec(textureAtlas1, 157, 860, 76, 80, 4, 0, 84, 84), FrameSpec(textureAtlas1, 287, 949, 76, 80, 4, 0, 84, 84))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 365, 954, 76, 80, 4, 0, 84, 84), FrameSpec(textureAtlas1, 553, 1086, 76, 79, 4, 1, 84, 84), FrameSpec(textureAtlas1, 79, 942, 76, 78, 4, 2, 84, 84), FrameSpec(textureAtlas1, 1, 942, 76, 79, 4, 1, 84, 84))))
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 265, 1602, 22, 35, 10, 6, 42, 42), FrameSpec(textureAtlas1, 245, 1529, 20, 35, 11, 6, 42, 42), FrameSpec(textureAtlas1, 213, 1573, 24, 35, 9, 6, 42, 42), FrameSpec(textureAtlas1, 289, 1638, 22, 35, 10, 6, 42, 42), FrameSpec(textureAtlas1, 263, 1639, 22, 35, 10, 6, 42, 42), FrameSpec(textureAtlas1, 369, 1607, 22, 35, 10, 6, 42, 42), FrameSpec(textureAtlas1, 341, 1619, 22, 35, 10, 6, 42, 42), FrameSpec(textureAtlas1, 239, 1599, 24, 35, 9, 6, 42, 42), FrameSpec(textureAtlas1, 502, 1481, 20, 35, 11, 6, 42, 42), FrameSpec(textureAtlas1, 239, 1636, 22, 35, 9, 6, 42, 42), FrameSpec(textureAtlas1, 345, 1582, 22, 35, 10, 6, 42, 42), FrameSpec(textureAtlas1, 317, 1615, 22, 35, 10, 6, 42, 42), FrameSpec(textureAtlas1, 267, 1565, 24, 35, 9, 6, 42, 42))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 253, 770, 32, 35, 5, 6, 42, 42), FrameSpec(textureAtlas1, 253, 807, 32, 35, 5, 6, 42, 42), FrameSpec(textureAtlas1, 253, 844, 32, 35, 5, 6, 42, 42), FrameSpec(textureAtlas1, 593, 1488, 26, 35, 8, 6, 42, 42))))
                    }
                    "-22" -> {
                        // tl is 88x132. The number box is 44, and the cuts are 22 to 26 wide.
                        tl = FrameSpec(textureAtlas1, 289, 643, 88, 132, 0, 0, 88, 132)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 709, 1152, 78, 122, 5, 5, 88, 132), FrameSpec(textureAtlas1, 789, 1152, 78, 122, 5, 5, 88, 132), FrameSpec(textureAtlas1, 869, 1222, 78, 122, 5, 5, 88, 132))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 267, 1489, 68, 74, 10, 7, 88, 88), FrameSpec(textureAtlas1, 524, 1492, 58, 74, 15, 7, 88, 88), FrameSpec(textureAtlas1, 693, 1497, 60, 74, 14, 4, 88, 88), FrameSpec(textureAtlas1, 651, 763, 56, 74, 16, 7, 88, 88))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 287, 777, 80, 84, 4, 0, 88, 88), FrameSpec(textureAtlas1, 873, 1140, 80, 80, 4, 4, 88, 88), FrameSpec(textureAtlas1, 369, 782, 80, 84, 4, 0, 88, 88), FrameSpec(textureAtlas1, 709, 1069, 80, 81, 4, 3, 88, 88))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 791, 1069, 80, 81, 4, 3, 88, 88), FrameSpec(textureAtlas1, 561, 917, 80, 83, 4, 1, 88, 88), FrameSpec(textureAtlas1, 287, 863, 80, 84, 4, 0, 88, 88), FrameSpec(textureAtlas1, 369, 868, 80, 84, 4, 0, 88, 88))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 479, 860, 80, 84, 4, 0, 88, 88), FrameSpec(textureAtlas1, 479, 946, 80, 82, 4, 2, 88, 88), FrameSpec(textureAtlas1, 561, 1002, 80, 82, 4, 2, 88, 88), FrameSpec(textureAtlas1, 709, 985, 80, 82, 4, 2, 88, 88))))
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 337, 1506, 24, 36, 10, 7, 44, 44), FrameSpec(textureAtlas1, 845, 1276, 22, 36, 11, 7, 44, 44), FrameSpec(textureAtlas1, 411, 1571, 24, 36, 10, 7, 44, 44), FrameSpec(textureAtlas1, 337, 1544, 24, 36, 10, 7, 44, 44), FrameSpec(textureAtlas1, 363, 1544, 24, 36, 10, 7, 44, 44), FrameSpec(textureAtlas1, 845, 1314, 22, 36, 11, 7, 44, 44), FrameSpec(textureAtlas1, 437, 1599, 24, 36, 10, 7, 44, 44), FrameSpec(textureAtlas1, 463, 1599, 24, 36, 10, 7, 44, 44), FrameSpec(textureAtlas1, 293, 1600, 22, 36, 11, 7, 44, 44), FrameSpec(textureAtlas1, 619, 1247, 22, 36, 10, 7, 44, 44), FrameSpec(textureAtlas1, 363, 1506, 24, 36, 10, 7, 44, 44), FrameSpec(textureAtlas1, 411, 1533, 24, 36, 10, 7, 44, 44), FrameSpec(textureAtlas1, 837, 1472, 26, 36, 9, 7, 44, 44))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 991, 301, 32, 36, 6, 7, 44, 44), FrameSpec(textureAtlas1, 991, 339, 32, 36, 6, 7, 44, 44), FrameSpec(textureAtlas1, 253, 732, 32, 36, 6, 7, 44, 44), FrameSpec(textureAtlas1, 593, 1450, 26, 36, 9, 7, 44, 44))))
                    }
                    "-23" -> {
                        // tl is 92x138. The first card back box is 96x142 at offset (7,7), four
                        // pixels wider than tl.
                        tl = FrameSpec(textureAtlas1, 385, 642, 92, 138, 0, 0, 92, 138)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1, 730, 82, 128, 7, 7, 96, 142), FrameSpec(textureAtlas1, 85, 730, 82, 128, 5, 5, 92, 138), FrameSpec(textureAtlas1, 169, 730, 82, 128, 5, 5, 92, 138))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1, 1112, 72, 78, 10, 7, 92, 92), FrameSpec(textureAtlas1, 763, 1484, 60, 78, 16, 7, 92, 92), FrameSpec(textureAtlas1, 697, 1417, 64, 78, 14, 4, 92, 92), FrameSpec(textureAtlas1, 442, 1446, 58, 78, 17, 7, 92, 92))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 565, 737, 84, 88, 4, 0, 92, 92), FrameSpec(textureAtlas1, 1, 644, 84, 84, 4, 4, 92, 92), FrameSpec(textureAtlas1, 479, 770, 84, 88, 4, 0, 92, 92), FrameSpec(textureAtlas1, 87, 644, 84, 84, 4, 4, 92, 92))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 173, 644, 84, 84, 4, 4, 92, 92), FrameSpec(textureAtlas1, 709, 896, 84, 87, 4, 1, 92, 92), FrameSpec(textureAtlas1, 565, 827, 84, 88, 4, 0, 92, 92), FrameSpec(textureAtlas1, 709, 806, 84, 88, 4, 0, 92, 92))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 795, 891, 84, 88, 4, 0, 92, 92), FrameSpec(textureAtlas1, 881, 964, 84, 86, 4, 2, 92, 92), FrameSpec(textureAtlas1, 795, 981, 84, 86, 4, 2, 92, 92), FrameSpec(textureAtlas1, 881, 1052, 84, 86, 4, 2, 92, 92))))
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 412, 1453, 24, 38, 11, 7, 46, 46), FrameSpec(textureAtlas1, 619, 1167, 22, 38, 12, 7, 46, 46), FrameSpec(textureAtlas1, 837, 1392, 26, 38, 10, 7, 46, 46), FrameSpec(textureAtlas1, 584, 1565, 24, 38, 11, 7, 46, 46), FrameSpec(textureAtlas1, 524, 1568, 24, 38, 11, 7, 46, 46), FrameSpec(textureAtlas1, 498, 1593, 24, 38, 11, 7, 46, 46), FrameSpec(textureAtlas1, 550, 1568, 24, 38, 11, 7, 46, 46), FrameSpec(textureAtlas1, 837, 1432, 26, 38, 10, 7, 46, 46), FrameSpec(textureAtlas1, 619, 1207, 22, 38, 12, 7, 46, 46), FrameSpec(textureAtlas1, 412, 1493, 24, 38, 10, 7, 46, 46), FrameSpec(textureAtlas1, 498, 1553, 24, 38, 11, 7, 46, 46), FrameSpec(textureAtlas1, 584, 1525, 24, 38, 11, 7, 46, 46), FrameSpec(textureAtlas1, 837, 1352, 26, 38, 10, 7, 46, 46))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 673, 643, 34, 38, 6, 7, 46, 46), FrameSpec(textureAtlas1, 673, 683, 34, 38, 6, 7, 46, 46), FrameSpec(textureAtlas1, 673, 723, 34, 38, 6, 7, 46, 46), FrameSpec(textureAtlas1, 425, 1283, 28, 38, 9, 7, 46, 46))))
                    }
                    "-26" -> {
                        // tl is 104x156, the largest frame at this density, with a number box of
                        // 52.
                        tl = FrameSpec(textureAtlas1, 885, 215, 104, 156, 0, 0, 104, 156)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 885, 672, 92, 144, 7, 7, 106, 158), FrameSpec(textureAtlas1, 709, 660, 92, 144, 6, 6, 104, 156), FrameSpec(textureAtlas1, 885, 818, 92, 144, 6, 6, 104, 156))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 803, 801, 80, 88, 12, 8, 104, 104), FrameSpec(textureAtlas1, 342, 1416, 68, 88, 18, 8, 104, 104), FrameSpec(textureAtlas1, 1, 1023, 72, 87, 16, 5, 104, 104), FrameSpec(textureAtlas1, 865, 1417, 64, 88, 20, 8, 104, 104))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 885, 373, 94, 99, 5, 0, 104, 104), FrameSpec(textureAtlas1, 577, 641, 94, 94, 5, 5, 104, 104), FrameSpec(textureAtlas1, 885, 474, 94, 99, 5, 0, 104, 104), FrameSpec(textureAtlas1, 711, 563, 94, 95, 5, 4, 104, 104))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 885, 575, 94, 95, 5, 4, 104, 104), FrameSpec(textureAtlas1, 289, 543, 94, 98, 5, 1, 104, 104), FrameSpec(textureAtlas1, 1, 543, 94, 99, 5, 0, 104, 104), FrameSpec(textureAtlas1, 97, 543, 94, 99, 5, 0, 104, 104))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 193, 543, 94, 99, 5, 0, 104, 104), FrameSpec(textureAtlas1, 385, 543, 94, 97, 5, 2, 104, 104), FrameSpec(textureAtlas1, 577, 543, 94, 96, 5, 3, 104, 104), FrameSpec(textureAtlas1, 481, 543, 94, 97, 5, 2, 104, 104))))
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 451, 782, 26, 42, 13, 8, 52, 52), FrameSpec(textureAtlas1, 217, 1529, 26, 42, 13, 8, 52, 52), FrameSpec(textureAtlas1, 259, 644, 28, 42, 12, 8, 52, 52), FrameSpec(textureAtlas1, 259, 688, 28, 42, 12, 8, 52, 52), FrameSpec(textureAtlas1, 443, 1107, 28, 42, 12, 8, 52, 52), FrameSpec(textureAtlas1, 601, 1318, 26, 42, 13, 8, 52, 52), FrameSpec(textureAtlas1, 601, 1362, 26, 42, 13, 8, 52, 52), FrameSpec(textureAtlas1, 429, 1239, 28, 42, 12, 8, 52, 52), FrameSpec(textureAtlas1, 601, 1406, 26, 42, 13, 8, 52, 52), FrameSpec(textureAtlas1, 451, 826, 26, 42, 12, 8, 52, 52), FrameSpec(textureAtlas1, 451, 870, 26, 42, 13, 8, 52, 52), FrameSpec(textureAtlas1, 451, 914, 26, 42, 13, 8, 52, 52), FrameSpec(textureAtlas1, 443, 958, 30, 42, 11, 8, 52, 52))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 979, 925, 38, 42, 7, 8, 52, 52), FrameSpec(textureAtlas1, 433, 1151, 38, 42, 7, 8, 52, 52), FrameSpec(textureAtlas1, 429, 1195, 38, 42, 7, 8, 52, 52), FrameSpec(textureAtlas1, 991, 215, 32, 42, 10, 8, 52, 52))))
                    }
                    else -> {
                        // The last qualifier group is 72x108, and its thirteen number frames sit
                        // in 36 boxes.
                        tl = FrameSpec(textureAtlas1, 155, 1139, 72, 108, 0, 0, 72, 108)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 643, 983, 64, 100, 4, 4, 72, 110), FrameSpec(textureAtlas1, 643, 1085, 64, 100, 4, 4, 72, 108), FrameSpec(textureAtlas1, 643, 1187, 64, 100, 4, 4, 72, 108))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 967, 969, 56, 62, 8, 5, 72, 72), FrameSpec(textureAtlas1, 223, 1295, 48, 62, 12, 5, 72, 72), FrameSpec(textureAtlas1, 229, 1165, 50, 62, 11, 5, 72, 72), FrameSpec(textureAtlas1, 219, 1433, 46, 62, 13, 5, 72, 72))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 73, 1630, 66, 69, 3, 0, 72, 72), FrameSpec(textureAtlas1, 769, 1416, 66, 66, 3, 3, 72, 72), FrameSpec(textureAtlas1, 1, 1681, 66, 69, 3, 0, 72, 72), FrameSpec(textureAtlas1, 525, 1423, 66, 67, 3, 2, 72, 72))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 769, 1347, 66, 67, 3, 2, 72, 72), FrameSpec(textureAtlas1, 709, 1276, 66, 69, 3, 0, 72, 72), FrameSpec(textureAtlas1, 633, 1289, 66, 69, 3, 0, 72, 72), FrameSpec(textureAtlas1, 777, 1276, 66, 69, 3, 0, 72, 72))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 869, 1346, 66, 69, 3, 0, 72, 72), FrameSpec(textureAtlas1, 937, 1403, 66, 68, 3, 1, 72, 72), FrameSpec(textureAtlas1, 701, 1347, 66, 68, 3, 1, 72, 72), FrameSpec(textureAtlas1, 629, 1360, 66, 68, 3, 1, 72, 72))))
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 69, 1734, 20, 30, 8, 5, 36, 36), FrameSpec(textureAtlas1, 247, 1497, 18, 30, 9, 5, 36, 36), FrameSpec(textureAtlas1, 135, 1736, 20, 30, 8, 5, 36, 36), FrameSpec(textureAtlas1, 157, 1736, 20, 30, 8, 5, 36, 36), FrameSpec(textureAtlas1, 179, 1736, 20, 30, 8, 5, 36, 36), FrameSpec(textureAtlas1, 1, 1752, 20, 30, 8, 5, 36, 36), FrameSpec(textureAtlas1, 23, 1752, 20, 30, 8, 5, 36, 36), FrameSpec(textureAtlas1, 45, 1752, 20, 30, 8, 5, 36, 36), FrameSpec(textureAtlas1, 1005, 1403, 18, 30, 9, 5, 36, 36), FrameSpec(textureAtlas1, 67, 1766, 19, 30, 8, 5, 36, 36), FrameSpec(textureAtlas1, 91, 1734, 20, 30, 8, 5, 36, 36), FrameSpec(textureAtlas1, 113, 1734, 20, 30, 8, 5, 36, 36), FrameSpec(textureAtlas1, 213, 1680, 22, 30, 7, 5, 36, 36))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 417, 1389, 28, 30, 4, 5, 36, 36), FrameSpec(textureAtlas1, 412, 1421, 28, 30, 4, 5, 36, 36), FrameSpec(textureAtlas1, 217, 1497, 28, 30, 4, 5, 36, 36), FrameSpec(textureAtlas1, 237, 1708, 22, 30, 7, 5, 36, 36))))
                    }
                }
            }
            // Every entry here names textureAtlas1. tl grows by 6 pixels per qualifier unit: 114,
            // 120, 126, 132, 138, 156, and 108 in the last group.
            3f -> {
                // Values outside the six strings fall through to the 108-wide frames.
                when (Dimens.Qualificator) {
                    "-19" -> {
                        // tl is 114x171, three times 38x57. The first card back box is 114x177 at
                        // offset (7,10), against 114x171 at (7,7).
                        tl = FrameSpec(textureAtlas1, 231, 1370, 114, 171, 0, 0, 114, 171)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1, 813, 100, 157, 7, 10, 114, 177), FrameSpec(textureAtlas1, 103, 813, 100, 157, 7, 7, 114, 171), FrameSpec(textureAtlas1, 205, 813, 100, 157, 7, 7, 114, 171))))
                        // The cuts are centred in the 114 box: 13 + 88 + 13, 20 + 74 + 20, 18 + 78
                        // + 18 and 22 + 70 + 22.
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1959, 261, 88, 96, 13, 9, 114, 114), FrameSpec(textureAtlas1, 687, 1704, 74, 96, 20, 9, 114, 114), FrameSpec(textureAtlas1, 851, 1300, 78, 96, 18, 9, 114, 114), FrameSpec(textureAtlas1, 1600, 859, 70, 96, 22, 9, 114, 114))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 477, 1784, 102, 107, 6, 1, 114, 114), FrameSpec(textureAtlas1, 1298, 1427, 102, 102, 6, 6, 114, 114), FrameSpec(textureAtlas1, 1557, 1289, 102, 108, 6, 0, 114, 114), FrameSpec(textureAtlas1, 105, 1097, 102, 103, 6, 5, 114, 114))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 931, 1509, 102, 103, 6, 5, 114, 114), FrameSpec(textureAtlas1, 209, 1096, 102, 106, 6, 2, 114, 114), FrameSpec(textureAtlas1, 1451, 1332, 102, 108, 6, 0, 114, 114), FrameSpec(textureAtlas1, 1194, 1323, 102, 108, 6, 0, 114, 114))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 417, 1095, 102, 107, 6, 1, 114, 114), FrameSpec(textureAtlas1, 313, 1096, 102, 106, 6, 2, 114, 114), FrameSpec(textureAtlas1, 1, 1097, 102, 104, 6, 4, 114, 114), FrameSpec(textureAtlas1, 1039, 1428, 102, 106, 6, 2, 114, 114))))
                        // The number box is 57, half of 114. Cuts are 27 to 31 wide, and a wider
                        // cut has a smaller offset.
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1071, 1843, 29, 46, 14, 9, 57, 57), FrameSpec(textureAtlas1, 1422, 1204, 27, 46, 15, 9, 57, 57), FrameSpec(textureAtlas1, 1084, 1742, 31, 46, 13, 9, 57, 57), FrameSpec(textureAtlas1, 1156, 1648, 29, 46, 14, 9, 57, 57), FrameSpec(textureAtlas1, 1095, 1945, 29, 46, 14, 9, 57, 57), FrameSpec(textureAtlas1, 1097, 1891, 29, 46, 14, 9, 57, 57), FrameSpec(textureAtlas1, 1102, 1838, 29, 46, 14, 9, 57, 57), FrameSpec(textureAtlas1, 1064, 1897, 31, 46, 13, 9, 57, 57), FrameSpec(textureAtlas1, 1422, 1252, 27, 46, 15, 9, 57, 57), FrameSpec(textureAtlas1, 1088, 1790, 29, 46, 13, 9, 57, 57), FrameSpec(textureAtlas1, 1117, 1742, 29, 46, 14, 9, 57, 57), FrameSpec(textureAtlas1, 1125, 1648, 29, 46, 14, 9, 57, 57), FrameSpec(textureAtlas1, 1055, 1795, 31, 46, 13, 9, 57, 57))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1151, 1351, 41, 46, 8, 9, 57, 57), FrameSpec(textureAtlas1, 1151, 1399, 41, 46, 8, 9, 57, 57), FrameSpec(textureAtlas1, 1143, 1501, 41, 46, 8, 9, 57, 57), FrameSpec(textureAtlas1, 1036, 1849, 33, 46, 12, 9, 57, 57))))
                    }
                    "-20" -> {
                        // tl is 120x180. The first card back box is 120x183 with y offset 11,
                        // against 120x180 at 8.
                        tl = FrameSpec(textureAtlas1, 1451, 1098, 120, 180, 0, 0, 120, 180)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1, 1204, 104, 164, 8, 11, 120, 183), FrameSpec(textureAtlas1, 107, 1204, 104, 164, 8, 8, 120, 180), FrameSpec(textureAtlas1, 213, 1204, 104, 164, 8, 8, 120, 180))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 557, 1893, 92, 100, 14, 10, 120, 120), FrameSpec(textureAtlas1, 851, 1198, 78, 100, 21, 10, 120, 120), FrameSpec(textureAtlas1, 689, 1602, 82, 100, 19, 10, 120, 120), FrameSpec(textureAtlas1, 841, 1622, 74, 100, 23, 10, 120, 120))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 931, 1163, 108, 113, 6, 1, 120, 120), FrameSpec(textureAtlas1, 1041, 1318, 108, 108, 6, 6, 120, 120), FrameSpec(textureAtlas1, 1939, 743, 108, 114, 6, 0, 120, 120), FrameSpec(textureAtlas1, 1312, 1204, 108, 109, 6, 5, 120, 120))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1200, 1212, 108, 109, 6, 5, 120, 120), FrameSpec(textureAtlas1, 1041, 1204, 108, 112, 6, 2, 120, 120), FrameSpec(textureAtlas1, 933, 1047, 108, 114, 6, 0, 120, 120), FrameSpec(textureAtlas1, 1043, 1088, 108, 114, 6, 0, 120, 120))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1202, 1097, 108, 113, 6, 1, 120, 120), FrameSpec(textureAtlas1, 631, 1091, 108, 111, 6, 3, 120, 120), FrameSpec(textureAtlas1, 521, 1092, 108, 110, 6, 4, 120, 120), FrameSpec(textureAtlas1, 741, 1091, 108, 111, 6, 3, 120, 120))))
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1761, 1297, 30, 48, 15, 10, 60, 60), FrameSpec(textureAtlas1, 790, 1999, 28, 48, 16, 10, 60, 60), FrameSpec(textureAtlas1, 559, 1491, 32, 48, 14, 10, 60, 60), FrameSpec(textureAtlas1, 593, 1491, 32, 48, 14, 10, 60, 60), FrameSpec(textureAtlas1, 627, 1491, 32, 48, 14, 10, 60, 60), FrameSpec(textureAtlas1, 726, 1999, 30, 48, 15, 10, 60, 60), FrameSpec(textureAtlas1, 758, 1999, 30, 48, 15, 10, 60, 60), FrameSpec(textureAtlas1, 661, 1490, 32, 48, 14, 10, 60, 60), FrameSpec(textureAtlas1, 820, 1999, 28, 48, 16, 10, 60, 60), FrameSpec(textureAtlas1, 557, 1999, 30, 48, 14, 10, 60, 60), FrameSpec(textureAtlas1, 589, 1999, 30, 48, 15, 10, 60, 60), FrameSpec(textureAtlas1, 621, 1999, 30, 48, 15, 10, 60, 60), FrameSpec(textureAtlas1, 523, 1492, 34, 48, 13, 10, 60, 60))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 347, 1492, 44, 48, 8, 10, 60, 60), FrameSpec(textureAtlas1, 393, 1492, 44, 48, 8, 10, 60, 60), FrameSpec(textureAtlas1, 439, 1492, 44, 48, 8, 10, 60, 60), FrameSpec(textureAtlas1, 485, 1492, 36, 48, 12, 10, 60, 60))))
                    }
                    "-21" -> {
                        // tl is 126x189, and all three card backs use that box at offset (8,8).
                        tl = FrameSpec(textureAtlas1, 1346, 822, 126, 189, 0, 0, 126, 189)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 119, 1370, 110, 173, 8, 8, 126, 189), FrameSpec(textureAtlas1, 119, 1545, 110, 173, 8, 8, 126, 189), FrameSpec(textureAtlas1, 119, 1720, 110, 173, 8, 8, 126, 189))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 587, 1662, 98, 106, 14, 10, 126, 126), FrameSpec(textureAtlas1, 841, 1514, 82, 106, 22, 10, 126, 126), FrameSpec(textureAtlas1, 1959, 471, 86, 106, 20, 6, 126, 126), FrameSpec(textureAtlas1, 851, 1090, 78, 106, 24, 10, 126, 126))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 471, 1663, 114, 119, 6, 1, 126, 126), FrameSpec(textureAtlas1, 1049, 972, 114, 114, 6, 6, 126, 126), FrameSpec(textureAtlas1, 325, 1893, 114, 120, 6, 0, 126, 126), FrameSpec(textureAtlas1, 933, 813, 114, 115, 6, 5, 126, 126))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 933, 930, 114, 115, 6, 5, 126, 126), FrameSpec(textureAtlas1, 469, 972, 114, 118, 6, 2, 126, 126), FrameSpec(textureAtlas1, 441, 1893, 114, 120, 6, 0, 126, 126), FrameSpec(textureAtlas1, 347, 1370, 114, 120, 6, 0, 126, 126))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 573, 1541, 114, 119, 6, 1, 126, 126), FrameSpec(textureAtlas1, 585, 972, 114, 117, 6, 3, 126, 126), FrameSpec(textureAtlas1, 817, 972, 114, 116, 6, 4, 126, 126), FrameSpec(textureAtlas1, 701, 972, 114, 117, 6, 3, 126, 126))))
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1003, 1873, 31, 51, 16, 10, 63, 63), FrameSpec(textureAtlas1, 1024, 1796, 29, 51, 17, 10, 63, 63), FrameSpec(textureAtlas1, 1690, 1454, 33, 51, 15, 10, 63, 63), FrameSpec(textureAtlas1, 1551, 1503, 33, 51, 15, 10, 63, 63), FrameSpec(textureAtlas1, 1586, 1503, 33, 51, 15, 10, 63, 63), FrameSpec(textureAtlas1, 1031, 1926, 31, 51, 16, 10, 63, 63), FrameSpec(textureAtlas1, 1062, 1979, 31, 51, 16, 10, 63, 63), FrameSpec(textureAtlas1, 996, 1927, 33, 51, 15, 10, 63, 63), FrameSpec(textureAtlas1, 1053, 1742, 29, 51, 17, 10, 63, 63), FrameSpec(textureAtlas1, 1621, 1503, 32, 50, 14, 10, 63, 63), FrameSpec(textureAtlas1, 996, 1980, 31, 51, 16, 10, 63, 63), FrameSpec(textureAtlas1, 1029, 1980, 31, 51, 16, 10, 63, 63), FrameSpec(textureAtlas1, 1694, 1401, 35, 51, 14, 10, 63, 63))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1153, 1137, 45, 51, 9, 10, 63, 63), FrameSpec(textureAtlas1, 1151, 1243, 45, 50, 9, 10, 63, 63), FrameSpec(textureAtlas1, 1153, 1190, 45, 51, 9, 10, 63, 63), FrameSpec(textureAtlas1, 1655, 1401, 37, 50, 13, 10, 63, 63))))
                    }
                    "-22" -> {
                        // tl is 132x198, and the card backs share its box, as they do for "-21".
                        tl = FrameSpec(textureAtlas1, 1489, 639, 132, 198, 0, 0, 132, 198)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1, 1370, 116, 182, 8, 8, 132, 198), FrameSpec(textureAtlas1, 1, 1554, 116, 182, 8, 8, 132, 198), FrameSpec(textureAtlas1, 1, 1738, 116, 182, 8, 8, 132, 198))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1310, 1315, 102, 110, 15, 11, 132, 132), FrameSpec(textureAtlas1, 1959, 359, 86, 110, 23, 11, 132, 132), FrameSpec(textureAtlas1, 1793, 1335, 90, 110, 21, 7, 132, 132), FrameSpec(textureAtlas1, 695, 1490, 82, 110, 25, 11, 132, 132))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1, 1922, 118, 124, 7, 1, 132, 132), FrameSpec(textureAtlas1, 659, 1370, 118, 118, 7, 7, 132, 132), FrameSpec(textureAtlas1, 1793, 1208, 118, 125, 7, 0, 132, 132), FrameSpec(textureAtlas1, 453, 1542, 118, 119, 7, 6, 132, 132))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 539, 1370, 118, 119, 7, 6, 132, 132), FrameSpec(textureAtlas1, 1, 972, 118, 123, 7, 2, 132, 132), FrameSpec(textureAtlas1, 1913, 1243, 118, 125, 7, 0, 132, 132), FrameSpec(textureAtlas1, 231, 1675, 118, 124, 7, 1, 132, 132))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 333, 1543, 118, 124, 7, 1, 132, 132), FrameSpec(textureAtlas1, 121, 972, 118, 122, 7, 3, 132, 132), FrameSpec(textureAtlas1, 351, 1669, 118, 121, 7, 4, 132, 132), FrameSpec(textureAtlas1, 241, 972, 118, 122, 7, 3, 132, 132))))
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 931, 1876, 34, 52, 16, 11, 66, 66), FrameSpec(textureAtlas1, 653, 1874, 32, 52, 17, 11, 66, 66), FrameSpec(textureAtlas1, 967, 1873, 34, 52, 16, 11, 66, 66), FrameSpec(textureAtlas1, 988, 1819, 34, 52, 16, 11, 66, 66), FrameSpec(textureAtlas1, 960, 1984, 34, 52, 16, 11, 66, 66), FrameSpec(textureAtlas1, 653, 1928, 32, 52, 17, 11, 66, 66), FrameSpec(textureAtlas1, 1017, 1742, 34, 52, 16, 11, 66, 66), FrameSpec(textureAtlas1, 1165, 1026, 36, 52, 15, 11, 66, 66), FrameSpec(textureAtlas1, 653, 1982, 32, 52, 17, 11, 66, 66), FrameSpec(textureAtlas1, 1655, 1453, 33, 52, 15, 11, 66, 66), FrameSpec(textureAtlas1, 952, 1819, 34, 52, 16, 11, 66, 66), FrameSpec(textureAtlas1, 960, 1930, 34, 52, 16, 11, 66, 66), FrameSpec(textureAtlas1, 1165, 972, 36, 52, 15, 11, 66, 66))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 801, 1266, 48, 52, 9, 11, 66, 66), FrameSpec(textureAtlas1, 801, 1320, 48, 52, 9, 11, 66, 66), FrameSpec(textureAtlas1, 1143, 1447, 48, 52, 9, 11, 66, 66), FrameSpec(textureAtlas1, 1135, 1594, 38, 52, 14, 11, 66, 66))))
                    }
                    "-23" -> {
                        // tl is 138x207. The first card back box is 144x213 at offset (11,11),
                        // against 138x207 at (9,9) for the others.
                        tl = FrameSpec(textureAtlas1, 1349, 613, 138, 207, 0, 0, 138, 207)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1924, 1050, 122, 191, 11, 11, 144, 213), FrameSpec(textureAtlas1, 1926, 859, 120, 189, 9, 9, 138, 207), FrameSpec(textureAtlas1, 1329, 1013, 120, 189, 9, 9, 138, 207))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 931, 1391, 106, 116, 16, 11, 138, 138), FrameSpec(textureAtlas1, 825, 1786, 90, 115, 24, 11, 138, 138), FrameSpec(textureAtlas1, 726, 1882, 94, 115, 22, 7, 138, 138), FrameSpec(textureAtlas1, 845, 1398, 84, 114, 27, 12, 138, 138))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1813, 560, 124, 130, 7, 1, 138, 138), FrameSpec(textureAtlas1, 1798, 1082, 124, 124, 7, 7, 138, 138), FrameSpec(textureAtlas1, 1203, 831, 124, 131, 7, 0, 138, 138), FrameSpec(textureAtlas1, 1798, 955, 124, 125, 7, 6, 138, 138))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1672, 1038, 124, 125, 7, 6, 138, 138), FrameSpec(textureAtlas1, 1800, 824, 124, 129, 7, 2, 138, 138), FrameSpec(textureAtlas1, 1203, 964, 124, 131, 7, 0, 138, 138), FrameSpec(textureAtlas1, 1813, 692, 124, 130, 7, 1, 138, 138))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1674, 776, 124, 130, 7, 1, 138, 138), FrameSpec(textureAtlas1, 1474, 839, 124, 128, 7, 3, 138, 138), FrameSpec(textureAtlas1, 1474, 969, 124, 127, 7, 4, 138, 138), FrameSpec(textureAtlas1, 1672, 908, 124, 128, 7, 3, 138, 138))))
                        // The number box is 69. The twelfth cut is 54 tall at y offset 12, while
                        // the others are 55 tall at 11.
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1165, 1080, 35, 55, 17, 11, 69, 69), FrameSpec(textureAtlas1, 896, 1903, 33, 55, 18, 11, 69, 69), FrameSpec(textureAtlas1, 687, 1912, 37, 55, 16, 11, 69, 69), FrameSpec(textureAtlas1, 1414, 1402, 35, 55, 17, 11, 69, 69), FrameSpec(textureAtlas1, 822, 1903, 35, 55, 17, 11, 69, 69), FrameSpec(textureAtlas1, 850, 1960, 35, 55, 17, 11, 69, 69), FrameSpec(textureAtlas1, 859, 1903, 35, 55, 17, 11, 69, 69), FrameSpec(textureAtlas1, 687, 1969, 37, 55, 16, 11, 69, 69), FrameSpec(textureAtlas1, 917, 1819, 33, 55, 18, 11, 69, 69), FrameSpec(textureAtlas1, 887, 1960, 34, 55, 16, 11, 69, 69), FrameSpec(textureAtlas1, 1414, 1345, 35, 55, 17, 11, 69, 69), FrameSpec(textureAtlas1, 923, 1960, 35, 54, 17, 12, 69, 69), FrameSpec(textureAtlas1, 687, 1855, 37, 55, 16, 11, 69, 69))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1623, 689, 49, 55, 10, 11, 69, 69), FrameSpec(textureAtlas1, 1623, 746, 49, 55, 10, 11, 69, 69), FrameSpec(textureAtlas1, 1623, 803, 49, 54, 10, 12, 69, 69), FrameSpec(textureAtlas1, 1151, 1295, 41, 54, 14, 12, 69, 69))))
                    }
                    "-26" -> {
                        // tl is 156x234. The first card back box is 159x237 at (11,11), a little
                        // larger than the tl-sized boxes of the other two.
                        tl = FrameSpec(textureAtlas1, 1517, 261, 156, 234, 0, 0, 156, 234)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1207, 614, 137, 215, 11, 11, 159, 237), FrameSpec(textureAtlas1, 1065, 756, 136, 214, 10, 10, 156, 234), FrameSpec(textureAtlas1, 1675, 560, 136, 214, 10, 10, 156, 234))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1671, 1165, 120, 130, 18, 13, 156, 156), FrameSpec(textureAtlas1, 231, 1543, 100, 130, 28, 13, 156, 156), FrameSpec(textureAtlas1, 361, 963, 106, 130, 25, 8, 156, 156), FrameSpec(textureAtlas1, 1573, 1157, 96, 130, 30, 13, 156, 156))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1675, 411, 140, 147, 8, 1, 156, 156), FrameSpec(textureAtlas1, 1491, 497, 140, 140, 8, 8, 156, 156), FrameSpec(textureAtlas1, 1675, 261, 140, 148, 8, 0, 156, 156), FrameSpec(textureAtlas1, 1065, 470, 140, 141, 8, 7, 156, 156))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1065, 613, 140, 141, 8, 7, 156, 156), FrameSpec(textureAtlas1, 1207, 321, 140, 146, 8, 2, 156, 156), FrameSpec(textureAtlas1, 1817, 261, 140, 148, 8, 0, 156, 156), FrameSpec(textureAtlas1, 1817, 411, 140, 147, 8, 1, 156, 156))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1065, 321, 140, 147, 8, 1, 156, 156), FrameSpec(textureAtlas1, 1349, 321, 140, 144, 8, 4, 156, 156), FrameSpec(textureAtlas1, 1207, 469, 140, 143, 8, 5, 156, 156), FrameSpec(textureAtlas1, 1349, 467, 140, 144, 8, 4, 156, 156))))
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 681, 1297, 38, 62, 20, 13, 78, 78), FrameSpec(textureAtlas1, 655, 1204, 36, 62, 21, 13, 78, 78), FrameSpec(textureAtlas1, 1633, 497, 40, 62, 19, 13, 78, 78), FrameSpec(textureAtlas1, 1633, 561, 40, 62, 19, 13, 78, 78), FrameSpec(textureAtlas1, 1633, 625, 40, 62, 19, 13, 78, 78), FrameSpec(textureAtlas1, 575, 1204, 38, 62, 20, 13, 78, 78), FrameSpec(textureAtlas1, 615, 1204, 38, 62, 20, 13, 78, 78), FrameSpec(textureAtlas1, 639, 1297, 40, 62, 19, 13, 78, 78), FrameSpec(textureAtlas1, 693, 1204, 36, 62, 21, 13, 78, 78), FrameSpec(textureAtlas1, 731, 1204, 38, 61, 18, 13, 78, 78), FrameSpec(textureAtlas1, 721, 1297, 38, 62, 20, 13, 78, 78), FrameSpec(textureAtlas1, 761, 1297, 38, 62, 20, 13, 78, 78), FrameSpec(textureAtlas1, 595, 1297, 42, 62, 18, 13, 78, 78))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 319, 1204, 56, 62, 11, 13, 78, 78), FrameSpec(textureAtlas1, 431, 1297, 56, 62, 11, 13, 78, 78), FrameSpec(textureAtlas1, 489, 1297, 56, 62, 11, 13, 78, 78), FrameSpec(textureAtlas1, 547, 1297, 46, 62, 16, 13, 78, 78))))
                    }
                    else -> {
                        // The last qualifier group is 108x162, with a number box of 54.
                        tl = FrameSpec(textureAtlas1, 1939, 579, 108, 162, 0, 0, 108, 162)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 307, 813, 94, 148, 7, 7, 108, 165), FrameSpec(textureAtlas1, 403, 813, 94, 148, 7, 7, 108, 162), FrameSpec(textureAtlas1, 121, 1895, 94, 148, 7, 7, 108, 162))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 291, 1801, 84, 90, 12, 9, 108, 108), FrameSpec(textureAtlas1, 1600, 957, 70, 90, 19, 9, 108, 108), FrameSpec(textureAtlas1, 431, 1204, 74, 90, 17, 9, 108, 108), FrameSpec(textureAtlas1, 507, 1204, 66, 90, 21, 9, 108, 108))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 587, 1770, 98, 102, 5, 1, 108, 108), FrameSpec(textureAtlas1, 917, 1719, 98, 98, 5, 5, 108, 108), FrameSpec(textureAtlas1, 1194, 1433, 98, 103, 5, 0, 108, 108), FrameSpec(textureAtlas1, 377, 1792, 98, 99, 5, 4, 108, 108))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1025, 1641, 98, 99, 5, 4, 108, 108), FrameSpec(textureAtlas1, 1661, 1297, 98, 102, 5, 1, 108, 108), FrameSpec(textureAtlas1, 1035, 1536, 98, 103, 5, 0, 108, 108), FrameSpec(textureAtlas1, 925, 1614, 98, 103, 5, 0, 108, 108))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1555, 1399, 98, 102, 5, 1, 108, 108), FrameSpec(textureAtlas1, 1451, 1442, 98, 101, 5, 2, 108, 108), FrameSpec(textureAtlas1, 1186, 1538, 98, 100, 5, 3, 108, 108), FrameSpec(textureAtlas1, 1294, 1531, 98, 101, 5, 2, 108, 108))))
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1731, 1401, 28, 43, 13, 9, 54, 54), FrameSpec(textureAtlas1, 1885, 1335, 26, 43, 14, 9, 54, 54), FrameSpec(textureAtlas1, 1761, 1392, 30, 43, 12, 9, 54, 54), FrameSpec(textureAtlas1, 1148, 1741, 28, 43, 13, 9, 54, 54), FrameSpec(textureAtlas1, 1159, 1696, 28, 43, 13, 9, 54, 54), FrameSpec(textureAtlas1, 1187, 1640, 28, 43, 13, 9, 54, 54), FrameSpec(textureAtlas1, 1095, 1993, 28, 43, 13, 9, 54, 54), FrameSpec(textureAtlas1, 1761, 1437, 30, 43, 12, 9, 54, 54), FrameSpec(textureAtlas1, 1125, 1993, 26, 43, 14, 9, 54, 54), FrameSpec(textureAtlas1, 1422, 1300, 27, 43, 12, 9, 54, 54), FrameSpec(textureAtlas1, 1731, 1446, 28, 43, 13, 9, 54, 54), FrameSpec(textureAtlas1, 1119, 1790, 28, 43, 13, 9, 54, 54), FrameSpec(textureAtlas1, 1761, 1347, 30, 43, 12, 9, 54, 54))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1402, 1459, 40, 43, 7, 9, 54, 54), FrameSpec(textureAtlas1, 1402, 1504, 40, 43, 7, 9, 54, 54), FrameSpec(textureAtlas1, 1135, 1549, 40, 43, 7, 9, 54, 54), FrameSpec(textureAtlas1, 1125, 1696, 32, 43, 11, 9, 54, 54))))
                    }
                }
            }
            // Entries name either textureAtlas1 or alt. When alt yields null, because loadSprites
            // did not see a scale of exactly 4.0, the conversion below builds those entries on
            // textureAtlas1 with the same coordinates. tl grows by 8 per qualifier unit: 152 to
            // 208, and 144 in the last group.
            4f -> {
                // The same qualifier groups as at other densities, each naming its own mix of the
                // two sheets.
                when (Dimens.Qualificator) {
                    "-19" -> {
                        // tl and all three card backs are on the primary sheet; tl is 152x228,
                        // four times 38x57.
                        tl = FrameSpec(textureAtlas1, 833, 1361, 152, 228, 0, 0, 152, 228)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 983, 1802, 132, 208, 10, 14, 152, 236), FrameSpec(textureAtlas1, 1605, 803, 132, 208, 10, 10, 152, 228), FrameSpec(textureAtlas1, 1639, 1235, 132, 208, 10, 10, 152, 228))))
                        // Only the second entry comes from alt, so one list can draw from both
                        // sheets. Index order in the list does not follow the sheet.
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1247, 1921, 116, 126, 18, 13, 152, 152), FrameSpec(alt, 897, 276, 98, 126, 27, 13, 152, 152), FrameSpec(textureAtlas1, 1365, 1921, 102, 126, 25, 13, 152, 152), FrameSpec(textureAtlas1, 1953, 1017, 94, 126, 29, 13, 152, 152))))
                        // All four icons in this list come from alt, with cuts 136 wide at x
                        // offset 8 in a 152 box.
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 469, 1021, 136, 143, 8, 1, 152, 152), FrameSpec(alt, 759, 312, 136, 136, 8, 8, 152, 152), FrameSpec(alt, 447, 1347, 136, 144, 8, 0, 152, 152), FrameSpec(alt, 737, 625, 136, 137, 8, 7, 152, 152))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 743, 454, 136, 137, 8, 7, 152, 152), FrameSpec(alt, 477, 830, 136, 142, 8, 2, 152, 152), FrameSpec(alt, 461, 1172, 136, 144, 8, 0, 152, 152), FrameSpec(alt, 455, 1493, 136, 143, 8, 1, 152, 152))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 585, 1318, 136, 143, 8, 1, 152, 152), FrameSpec(alt, 599, 661, 136, 140, 8, 4, 152, 152), FrameSpec(alt, 705, 803, 136, 139, 8, 5, 152, 152), FrameSpec(alt, 605, 483, 136, 140, 8, 4, 152, 152))))
                        // All thirteen number frames come from alt, each in a 76 box, half of tl's
                        // 152.
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 1107, 1905, 38, 60, 19, 13, 76, 76), FrameSpec(alt, 1223, 1954, 36, 60, 20, 13, 76, 76), FrameSpec(alt, 1059, 1974, 40, 60, 18, 13, 76, 76), FrameSpec(alt, 1159, 1830, 38, 60, 19, 13, 76, 76), FrameSpec(alt, 1179, 1762, 38, 60, 19, 13, 76, 76), FrameSpec(alt, 1183, 1967, 38, 60, 19, 13, 76, 76), FrameSpec(alt, 1187, 1892, 38, 60, 19, 13, 76, 76), FrameSpec(alt, 1101, 1974, 40, 60, 18, 13, 76, 76), FrameSpec(alt, 1227, 1886, 36, 60, 20, 13, 76, 76), FrameSpec(alt, 1199, 1824, 37, 60, 18, 13, 76, 76), FrameSpec(alt, 1143, 1967, 38, 60, 19, 13, 76, 76), FrameSpec(alt, 1147, 1905, 38, 60, 19, 13, 76, 76), FrameSpec(alt, 1141, 1700, 42, 60, 17, 13, 76, 76))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 1003, 1987, 54, 60, 11, 13, 76, 76), FrameSpec(alt, 1051, 1912, 54, 60, 11, 13, 76, 76), FrameSpec(alt, 1103, 1843, 54, 60, 11, 13, 76, 76), FrameSpec(alt, 1133, 1768, 44, 60, 16, 13, 76, 76))))
                    }
                    "-20" -> {
                        // tl is 160x240 on the primary sheet. The first card back box is 160x244
                        // at y offset 15.
                        tl = FrameSpec(textureAtlas1, 1767, 287, 160, 240, 0, 0, 160, 240)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 843, 1809, 138, 218, 11, 15, 160, 244), FrameSpec(textureAtlas1, 987, 1361, 138, 218, 11, 11, 160, 240), FrameSpec(textureAtlas1, 1499, 1339, 138, 218, 11, 11, 160, 240))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1925, 588, 122, 132, 19, 14, 160, 160), FrameSpec(alt, 723, 1310, 102, 132, 29, 14, 160, 160), FrameSpec(textureAtlas1, 1939, 1533, 108, 132, 26, 14, 160, 160), FrameSpec(alt, 743, 1164, 98, 132, 31, 14, 160, 160))))
                        // The third entry is on the primary sheet at (979,1649) and the other
                        // three come from alt.
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 325, 1021, 142, 149, 9, 2, 160, 160), FrameSpec(alt, 599, 1166, 142, 142, 9, 9, 160, 160), FrameSpec(textureAtlas1, 979, 1649, 142, 151, 9, 0, 160, 160), FrameSpec(alt, 449, 1678, 142, 144, 9, 7, 160, 160))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 583, 1824, 142, 144, 9, 7, 160, 160), FrameSpec(alt, 159, 1834, 142, 148, 9, 3, 160, 160), FrameSpec(alt, 159, 1379, 142, 151, 9, 0, 160, 160), FrameSpec(alt, 303, 1379, 142, 150, 9, 1, 160, 160))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 317, 1195, 142, 150, 9, 1, 160, 160), FrameSpec(alt, 303, 1834, 142, 147, 9, 4, 160, 160), FrameSpec(alt, 311, 1531, 142, 145, 9, 6, 160, 160), FrameSpec(alt, 305, 1684, 142, 147, 9, 4, 160, 160))))
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 843, 1234, 40, 62, 20, 14, 80, 80), FrameSpec(alt, 1101, 1704, 38, 62, 21, 14, 80, 80), FrameSpec(alt, 427, 1983, 42, 62, 19, 14, 80, 80), FrameSpec(alt, 1049, 1789, 40, 62, 20, 14, 80, 80), FrameSpec(alt, 1059, 1715, 40, 62, 20, 14, 80, 80), FrameSpec(alt, 1091, 1779, 40, 62, 20, 14, 80, 80), FrameSpec(alt, 1062, 1640, 40, 62, 20, 14, 80, 80), FrameSpec(alt, 963, 528, 42, 62, 19, 14, 80, 80), FrameSpec(alt, 1104, 1636, 38, 62, 21, 14, 80, 80), FrameSpec(alt, 1101, 1572, 39, 62, 19, 14, 80, 80), FrameSpec(alt, 885, 1234, 40, 62, 20, 14, 80, 80), FrameSpec(alt, 927, 1231, 40, 62, 20, 14, 80, 80), FrameSpec(alt, 381, 1983, 44, 62, 18, 14, 80, 80))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 159, 1984, 56, 62, 12, 14, 80, 80), FrameSpec(alt, 217, 1984, 56, 62, 12, 14, 80, 80), FrameSpec(alt, 275, 1984, 56, 62, 12, 14, 80, 80), FrameSpec(alt, 333, 1983, 46, 62, 17, 14, 80, 80))))
                    }
                    "-21" -> {
                        // tl is 168x252 on the primary sheet. All three card backs share that box
                        // at offset (11,11).
                        tl = FrameSpec(textureAtlas1, 999, 1083, 168, 252, 0, 0, 168, 252)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 509, 1795, 146, 230, 11, 11, 168, 252), FrameSpec(textureAtlas1, 685, 1397, 146, 230, 11, 11, 168, 252), FrameSpec(textureAtlas1, 685, 1629, 146, 230, 11, 11, 168, 252))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 629, 312, 128, 140, 20, 14, 168, 168), FrameSpec(textureAtlas1, 1939, 1391, 108, 140, 30, 14, 168, 168), FrameSpec(textureAtlas1, 1925, 722, 114, 139, 27, 9, 168, 168), FrameSpec(alt, 607, 974, 102, 140, 33, 14, 168, 168))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 325, 345, 150, 157, 9, 2, 168, 168), FrameSpec(alt, 159, 1532, 150, 150, 9, 9, 168, 168), FrameSpec(alt, 167, 874, 150, 159, 9, 0, 168, 168), FrameSpec(alt, 611, 159, 150, 151, 9, 8, 168, 168))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 620, 1, 150, 151, 9, 8, 168, 168), FrameSpec(alt, 468, 1, 150, 156, 9, 3, 168, 168), FrameSpec(alt, 295, 700, 150, 159, 9, 0, 168, 168), FrameSpec(alt, 301, 513, 150, 158, 9, 1, 168, 168))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 333, 169, 150, 157, 9, 2, 168, 168), FrameSpec(alt, 447, 673, 150, 155, 9, 4, 168, 168), FrameSpec(alt, 477, 328, 150, 153, 9, 6, 168, 168), FrameSpec(alt, 453, 504, 150, 155, 9, 4, 168, 168))))
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 971, 1724, 42, 66, 21, 14, 84, 84), FrameSpec(alt, 1061, 1572, 38, 66, 23, 14, 84, 84), FrameSpec(alt, 996, 1511, 44, 66, 20, 14, 84, 84), FrameSpec(alt, 1042, 1504, 42, 66, 21, 14, 84, 84), FrameSpec(alt, 1055, 1436, 42, 66, 21, 14, 84, 84), FrameSpec(alt, 1005, 1792, 42, 66, 21, 14, 84, 84), FrameSpec(alt, 1015, 1721, 42, 66, 21, 14, 84, 84), FrameSpec(alt, 1009, 1436, 44, 66, 20, 14, 84, 84), FrameSpec(alt, 1086, 1504, 38, 66, 23, 14, 84, 84), FrameSpec(alt, 1019, 1647, 41, 66, 20, 14, 84, 84), FrameSpec(alt, 975, 1653, 42, 66, 21, 14, 84, 84), FrameSpec(alt, 1017, 1579, 42, 66, 21, 14, 84, 84), FrameSpec(alt, 969, 1585, 46, 66, 19, 14, 84, 84))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 471, 1981, 60, 66, 12, 14, 84, 84), FrameSpec(alt, 533, 1981, 60, 66, 12, 14, 84, 84), FrameSpec(alt, 983, 1290, 60, 66, 12, 14, 84, 84), FrameSpec(alt, 925, 1656, 48, 66, 18, 14, 84, 84))))
                    }
                    "-22" -> {
                        // tl is 176x264 at (1419,635). Two number frames below sit just to its
                        // right at x = 1597 = 1419 + 176 + 2.
                        tl = FrameSpec(textureAtlas1, 1419, 635, 176, 264, 0, 0, 176, 264)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 529, 1509, 154, 242, 11, 11, 176, 264), FrameSpec(textureAtlas1, 1331, 1097, 152, 240, 12, 12, 176, 264), FrameSpec(textureAtlas1, 1485, 1097, 152, 240, 12, 12, 176, 264))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 447, 1833, 134, 146, 21, 15, 176, 176), FrameSpec(textureAtlas1, 1935, 1667, 112, 146, 32, 15, 176, 176), FrameSpec(textureAtlas1, 1929, 441, 118, 145, 29, 10, 176, 176), FrameSpec(textureAtlas1, 1939, 1243, 108, 146, 34, 15, 176, 176))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1767, 529, 156, 164, 10, 2, 176, 176), FrameSpec(textureAtlas1, 1767, 695, 156, 156, 10, 10, 176, 176), FrameSpec(alt, 310, 1, 156, 166, 10, 0, 176, 176), FrameSpec(alt, 167, 1035, 156, 158, 10, 8, 176, 176))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 319, 861, 156, 158, 10, 8, 176, 176), FrameSpec(alt, 1, 1550, 156, 163, 10, 3, 176, 176), FrameSpec(alt, 167, 345, 156, 166, 10, 0, 176, 176), FrameSpec(alt, 1, 1217, 156, 165, 10, 1, 176, 176))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 1, 1384, 156, 164, 10, 2, 176, 176), FrameSpec(alt, 1, 1715, 156, 161, 10, 5, 176, 176), FrameSpec(alt, 159, 1217, 156, 160, 10, 6, 176, 176), FrameSpec(alt, 1, 1878, 156, 161, 10, 5, 176, 176))))
                        // The second and ninth number frames come from the primary sheet, at y 635
                        // and 706 = 635 + 69 + 2. The other eleven come from alt.
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 906, 1514, 44, 69, 22, 15, 88, 88), FrameSpec(textureAtlas1, 1597, 635, 40, 69, 24, 15, 88, 88), FrameSpec(alt, 953, 1148, 46, 69, 21, 15, 88, 88), FrameSpec(alt, 937, 1295, 44, 69, 22, 15, 88, 88), FrameSpec(alt, 969, 1219, 44, 69, 22, 15, 88, 88), FrameSpec(alt, 965, 1440, 42, 69, 23, 15, 88, 88), FrameSpec(alt, 923, 1585, 44, 69, 22, 15, 88, 88), FrameSpec(alt, 871, 1443, 46, 69, 21, 15, 88, 88), FrameSpec(textureAtlas1, 1597, 706, 40, 69, 24, 15, 88, 88), FrameSpec(alt, 952, 1514, 42, 69, 21, 15, 88, 88), FrameSpec(alt, 919, 1443, 44, 69, 22, 15, 88, 88), FrameSpec(alt, 935, 1369, 44, 69, 22, 15, 88, 88), FrameSpec(alt, 948, 1077, 48, 69, 20, 15, 88, 88))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 871, 1372, 62, 69, 13, 15, 88, 88), FrameSpec(alt, 873, 1298, 62, 69, 13, 15, 88, 88), FrameSpec(alt, 889, 1160, 62, 69, 13, 15, 88, 88), FrameSpec(alt, 896, 1077, 50, 69, 19, 15, 88, 88))))
                    }
                    "-23" -> {
                        // tl is 184x276. The first card back box is 192x284 at offset (15,15),
                        // larger than tl.
                        tl = FrameSpec(textureAtlas1, 813, 1083, 184, 276, 0, 0, 184, 276)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1603, 347, 162, 254, 15, 15, 192, 284), FrameSpec(textureAtlas1, 1169, 1083, 160, 252, 12, 12, 184, 276), FrameSpec(textureAtlas1, 347, 1795, 160, 252, 12, 12, 184, 276))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1847, 1895, 140, 152, 22, 16, 184, 184), FrameSpec(textureAtlas1, 1929, 287, 118, 152, 33, 16, 184, 184), FrameSpec(alt, 485, 159, 124, 152, 30, 10, 184, 184), FrameSpec(textureAtlas1, 1925, 863, 112, 152, 36, 16, 184, 184))))
                        // All four entries here are on the primary sheet, while every entry of
                        // cslb1 and cslb2 in this table comes from alt.
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1773, 1419, 164, 172, 10, 2, 184, 184), FrameSpec(textureAtlas1, 1769, 1593, 164, 164, 10, 10, 184, 184), FrameSpec(textureAtlas1, 1773, 1243, 164, 174, 10, 0, 184, 184), FrameSpec(textureAtlas1, 1681, 1759, 164, 165, 10, 9, 184, 184))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 1, 1050, 164, 165, 10, 9, 184, 184), FrameSpec(alt, 1, 877, 164, 171, 10, 3, 184, 184), FrameSpec(alt, 1, 179, 164, 174, 10, 0, 184, 184), FrameSpec(alt, 144, 1, 164, 173, 10, 1, 184, 184))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 1, 355, 164, 172, 10, 2, 184, 184), FrameSpec(alt, 129, 703, 164, 169, 10, 5, 184, 184), FrameSpec(alt, 167, 176, 164, 167, 10, 7, 184, 184), FrameSpec(alt, 135, 529, 164, 169, 10, 5, 184, 184))))
                        // The third and tenth number frames are on the primary sheet; the rest
                        // come from alt.
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 909, 1848, 46, 72, 23, 16, 92, 92), FrameSpec(alt, 827, 1372, 42, 72, 25, 16, 92, 92), FrameSpec(textureAtlas1, 1989, 1972, 48, 72, 22, 16, 92, 92), FrameSpec(alt, 955, 1922, 46, 72, 23, 16, 92, 92), FrameSpec(alt, 957, 1839, 46, 72, 23, 16, 92, 92), FrameSpec(alt, 843, 1160, 44, 72, 24, 16, 92, 92), FrameSpec(alt, 1003, 1913, 46, 72, 23, 16, 92, 92), FrameSpec(alt, 905, 1922, 48, 72, 22, 16, 92, 92), FrameSpec(alt, 827, 1446, 42, 72, 25, 16, 92, 92), FrameSpec(textureAtlas1, 1723, 1645, 44, 72, 22, 16, 92, 92), FrameSpec(alt, 923, 1765, 46, 72, 23, 16, 92, 92), FrameSpec(alt, 827, 1298, 44, 72, 24, 16, 92, 92), FrameSpec(alt, 857, 1848, 50, 72, 21, 16, 92, 92))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 595, 1970, 65, 72, 13, 16, 92, 92), FrameSpec(alt, 857, 1774, 64, 72, 14, 16, 92, 92), FrameSpec(alt, 662, 1970, 65, 72, 13, 16, 92, 92), FrameSpec(alt, 869, 1691, 54, 72, 19, 16, 92, 92))))
                    }
                    "-26" -> {
                        // tl is 208x312, the largest frame in the method. The first card back box
                        // is 212x316.
                        tl = FrameSpec(textureAtlas1, 603, 1083, 208, 312, 0, 0, 208, 312)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1419, 347, 182, 286, 15, 15, 212, 316), FrameSpec(textureAtlas1, 1765, 1, 180, 284, 14, 14, 208, 312), FrameSpec(textureAtlas1, 347, 1509, 180, 284, 14, 14, 208, 312))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 187, 1855, 158, 172, 25, 18, 208, 208), FrameSpec(alt, 1, 529, 132, 172, 38, 18, 208, 208), FrameSpec(textureAtlas1, 1499, 1559, 140, 171, 34, 12, 208, 208), FrameSpec(alt, 1, 703, 126, 172, 41, 18, 208, 208))))
                        // All three icon lists in this table use only the primary sheet, each 184
                        // wide in a 208 box.
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1419, 901, 184, 194, 12, 2, 208, 208), FrameSpec(textureAtlas1, 1127, 1535, 184, 184, 12, 12, 208, 208), FrameSpec(textureAtlas1, 1127, 1337, 184, 196, 12, 0, 208, 208), FrameSpec(textureAtlas1, 657, 1861, 184, 186, 12, 10, 208, 208))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1313, 1537, 184, 186, 12, 10, 208, 208), FrameSpec(textureAtlas1, 1, 1855, 184, 192, 12, 4, 208, 208), FrameSpec(textureAtlas1, 1313, 1339, 184, 196, 12, 0, 208, 208), FrameSpec(textureAtlas1, 1123, 1721, 184, 194, 12, 2, 208, 208))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1309, 1725, 184, 194, 12, 2, 208, 208), FrameSpec(textureAtlas1, 1495, 1732, 184, 190, 12, 6, 208, 208), FrameSpec(textureAtlas1, 1739, 853, 184, 188, 12, 8, 208, 208), FrameSpec(textureAtlas1, 1639, 1043, 184, 190, 12, 6, 208, 208))))
                        // Only the second number frame is on the primary sheet, at (1989,1889).
                        // The other twelve come from alt, in a 104 box.
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 1032, 1, 50, 81, 27, 18, 104, 104), FrameSpec(textureAtlas1, 1989, 1889, 48, 81, 28, 18, 104, 104), FrameSpec(alt, 849, 1951, 54, 81, 25, 18, 104, 104), FrameSpec(alt, 842, 1077, 52, 81, 26, 18, 104, 104), FrameSpec(alt, 1023, 138, 52, 81, 26, 18, 104, 104), FrameSpec(alt, 743, 1693, 50, 81, 27, 18, 104, 104), FrameSpec(alt, 775, 1444, 50, 81, 27, 18, 104, 104), FrameSpec(alt, 786, 1081, 54, 81, 25, 18, 104, 104), FrameSpec(alt, 775, 1527, 48, 81, 28, 18, 104, 104), FrameSpec(alt, 723, 1444, 50, 81, 25, 18, 104, 104), FrameSpec(alt, 723, 1527, 50, 81, 27, 18, 104, 104), FrameSpec(alt, 723, 1610, 50, 81, 27, 18, 104, 104), FrameSpec(alt, 791, 1951, 56, 81, 24, 18, 104, 104))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 711, 1081, 73, 81, 15, 18, 104, 104), FrameSpec(alt, 593, 1734, 73, 81, 15, 18, 104, 104), FrameSpec(alt, 668, 1734, 73, 81, 15, 18, 104, 104), FrameSpec(alt, 729, 1951, 60, 81, 22, 18, 104, 104))))
                    }
                    else -> {
                        // The last qualifier group is 144x216. Its number and suit frames all come
                        // from alt.
                        tl = FrameSpec(textureAtlas1, 833, 1591, 144, 216, 0, 0, 144, 216)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1639, 603, 126, 198, 9, 9, 144, 220), FrameSpec(textureAtlas1, 1825, 1043, 126, 198, 9, 9, 144, 216), FrameSpec(textureAtlas1, 1641, 1445, 126, 198, 9, 9, 144, 216))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1469, 1924, 110, 120, 17, 12, 144, 144), FrameSpec(textureAtlas1, 1581, 1924, 92, 120, 26, 12, 144, 144), FrameSpec(textureAtlas1, 1947, 161, 98, 120, 23, 12, 144, 144), FrameSpec(textureAtlas1, 1675, 1926, 88, 120, 28, 12, 144, 144))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 893, 139, 128, 135, 8, 1, 144, 144), FrameSpec(alt, 875, 593, 128, 128, 8, 8, 144, 144), FrameSpec(alt, 763, 154, 128, 136, 8, 0, 144, 144), FrameSpec(alt, 843, 764, 128, 129, 8, 7, 144, 144))))
                        // The first entry is on the primary sheet at (1117,1917) and the other
                        // three come from alt.
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1117, 1917, 128, 130, 8, 6, 144, 144), FrameSpec(alt, 593, 1463, 128, 134, 8, 2, 144, 144), FrameSpec(alt, 772, 1, 128, 136, 8, 0, 144, 144), FrameSpec(alt, 902, 1, 128, 135, 8, 1, 144, 144))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 711, 944, 128, 135, 8, 1, 144, 144), FrameSpec(alt, 593, 1599, 128, 133, 8, 3, 144, 144), FrameSpec(alt, 841, 944, 128, 131, 8, 5, 144, 144), FrameSpec(alt, 727, 1817, 128, 132, 8, 4, 144, 144))))
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 1015, 954, 36, 57, 18, 12, 72, 72), FrameSpec(alt, 1083, 1249, 34, 57, 19, 12, 72, 72), FrameSpec(alt, 998, 1072, 38, 57, 17, 12, 72, 72), FrameSpec(alt, 1015, 1190, 36, 57, 18, 12, 72, 72), FrameSpec(alt, 1039, 1131, 36, 57, 18, 12, 72, 72), FrameSpec(alt, 1045, 1249, 36, 57, 18, 12, 72, 72), FrameSpec(alt, 1053, 1190, 36, 57, 18, 12, 72, 72), FrameSpec(alt, 1013, 1013, 38, 57, 17, 12, 72, 72), FrameSpec(alt, 1063, 1367, 34, 57, 19, 12, 72, 72), FrameSpec(alt, 1063, 1308, 35, 57, 17, 12, 72, 72), FrameSpec(alt, 1001, 1131, 36, 57, 18, 12, 72, 72), FrameSpec(alt, 1038, 1072, 36, 57, 18, 12, 72, 72), FrameSpec(alt, 971, 1013, 40, 57, 16, 12, 72, 72))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(alt, 1049, 1853, 52, 57, 10, 12, 72, 72), FrameSpec(alt, 1261, 1948, 52, 57, 10, 12, 72, 72), FrameSpec(alt, 971, 895, 52, 57, 10, 12, 72, 72), FrameSpec(alt, 971, 954, 42, 57, 15, 12, 72, 72))))
                    }
                }
            }
            else -> {
                // This group serves every density other than the four listed, with the smallest
                // frames. tl grows by 2 per qualifier unit: 38, 40, 42, 44, 46, 52, and 36 in the
                // last group.
                when (Dimens.Qualificator) {
                    "-19" -> {
                        // tl is 38x57, twice and three times the qualifier's 19.
                        tl = FrameSpec(textureAtlas1, 233, 570, 38, 57, 0, 0, 38, 57)
                        // The first card back box is 38x59 at offset (1,2), against 38x57 at (1,1)
                        // for the other two.
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 233, 629, 36, 55, 1, 2, 38, 59), FrameSpec(textureAtlas1, 193, 630, 36, 55, 1, 1, 38, 57), FrameSpec(textureAtlas1, 121, 695, 36, 55, 1, 1, 38, 57))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1, 855, 32, 34, 3, 2, 38, 38), FrameSpec(textureAtlas1, 73, 836, 26, 34, 6, 2, 38, 38), FrameSpec(textureAtlas1, 113, 827, 28, 34, 5, 2, 38, 38), FrameSpec(textureAtlas1, 35, 857, 26, 34, 6, 2, 38, 38))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 193, 727, 36, 37, 1, 0, 38, 38), FrameSpec(textureAtlas1, 349, 665, 36, 36, 1, 1, 38, 38), FrameSpec(textureAtlas1, 79, 722, 36, 37, 1, 0, 38, 38), FrameSpec(textureAtlas1, 309, 679, 36, 36, 1, 1, 38, 38))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 269, 694, 36, 36, 1, 1, 38, 38), FrameSpec(textureAtlas1, 39, 741, 36, 37, 1, 0, 38, 38), FrameSpec(textureAtlas1, 1, 777, 36, 37, 1, 0, 38, 38), FrameSpec(textureAtlas1, 117, 752, 36, 37, 1, 0, 38, 38))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 77, 761, 36, 37, 1, 0, 38, 38), FrameSpec(textureAtlas1, 39, 780, 36, 37, 1, 0, 38, 38), FrameSpec(textureAtlas1, 1, 816, 36, 37, 1, 0, 38, 38), FrameSpec(textureAtlas1, 349, 626, 36, 37, 1, 0, 38, 38))))
                        // The number box is 19, the same as the qualifier's number. Most cuts are
                        // 11 wide at x offset 4, and three are 13 wide at 3.
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 338, 366, 11, 17, 4, 2, 19, 19), FrameSpec(textureAtlas1, 365, 859, 11, 17, 4, 2, 19, 19), FrameSpec(textureAtlas1, 490, 889, 13, 17, 3, 2, 19, 19), FrameSpec(textureAtlas1, 343, 861, 11, 17, 4, 2, 19, 19), FrameSpec(textureAtlas1, 313, 870, 11, 17, 4, 2, 19, 19), FrameSpec(textureAtlas1, 326, 870, 11, 17, 4, 2, 19, 19), FrameSpec(textureAtlas1, 290, 878, 11, 17, 4, 2, 19, 19), FrameSpec(textureAtlas1, 180, 885, 13, 17, 3, 2, 19, 19), FrameSpec(textureAtlas1, 273, 885, 11, 17, 4, 2, 19, 19), FrameSpec(textureAtlas1, 276, 866, 12, 17, 3, 2, 19, 19), FrameSpec(textureAtlas1, 150, 895, 11, 17, 4, 2, 19, 19), FrameSpec(textureAtlas1, 150, 914, 11, 17, 4, 2, 19, 19), FrameSpec(textureAtlas1, 490, 870, 13, 17, 3, 2, 19, 19))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 100, 885, 15, 17, 2, 2, 19, 19), FrameSpec(textureAtlas1, 83, 892, 15, 17, 2, 2, 19, 19), FrameSpec(textureAtlas1, 117, 885, 15, 17, 2, 2, 19, 19), FrameSpec(textureAtlas1, 163, 899, 13, 17, 3, 2, 19, 19))))
                    }
                    "-20" -> {
                        // tl is 40x60. All three card back cuts are 36x56, and only the first box
                        // is taller, at 61.
                        tl = FrameSpec(textureAtlas1, 279, 526, 40, 60, 0, 0, 40, 60)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 41, 683, 36, 56, 2, 3, 40, 61), FrameSpec(textureAtlas1, 1, 719, 36, 56, 2, 2, 40, 60), FrameSpec(textureAtlas1, 273, 588, 36, 56, 2, 2, 40, 60))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 39, 819, 32, 36, 4, 2, 40, 40), FrameSpec(textureAtlas1, 321, 547, 28, 36, 6, 2, 40, 40), FrameSpec(textureAtlas1, 191, 803, 30, 36, 5, 2, 40, 40), FrameSpec(textureAtlas1, 323, 509, 26, 36, 7, 2, 40, 40))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 193, 589, 38, 39, 1, 0, 40, 40), FrameSpec(textureAtlas1, 1, 679, 38, 38, 1, 1, 40, 40), FrameSpec(textureAtlas1, 41, 560, 38, 39, 1, 0, 40, 40), FrameSpec(textureAtlas1, 121, 655, 38, 38, 1, 1, 40, 40))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 81, 682, 38, 38, 1, 1, 40, 40), FrameSpec(textureAtlas1, 1, 597, 38, 39, 1, 0, 40, 40), FrameSpec(textureAtlas1, 81, 600, 38, 39, 1, 0, 40, 40), FrameSpec(textureAtlas1, 41, 601, 38, 39, 1, 0, 40, 40))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1, 638, 38, 39, 1, 0, 40, 40), FrameSpec(textureAtlas1, 121, 614, 38, 39, 1, 0, 40, 40), FrameSpec(textureAtlas1, 81, 641, 38, 39, 1, 0, 40, 40), FrameSpec(textureAtlas1, 41, 642, 38, 39, 1, 0, 40, 40))))
                        // Twelve number cuts are 12 wide at offset 4, since 4 + 12 + 4 = 20. The
                        // last is 14 wide at offset 3.
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 401, 781, 12, 18, 4, 2, 20, 20), FrameSpec(textureAtlas1, 195, 885, 12, 18, 4, 2, 20, 20), FrameSpec(textureAtlas1, 178, 904, 12, 18, 4, 2, 20, 20), FrameSpec(textureAtlas1, 163, 918, 12, 18, 4, 2, 20, 20), FrameSpec(textureAtlas1, 146, 933, 12, 18, 4, 2, 20, 20), FrameSpec(textureAtlas1, 359, 823, 12, 18, 4, 2, 20, 20), FrameSpec(textureAtlas1, 337, 832, 12, 18, 4, 2, 20, 20), FrameSpec(textureAtlas1, 315, 850, 12, 18, 4, 2, 20, 20), FrameSpec(textureAtlas1, 299, 858, 12, 18, 4, 2, 20, 20), FrameSpec(textureAtlas1, 401, 801, 12, 18, 4, 2, 20, 20), FrameSpec(textureAtlas1, 401, 821, 12, 18, 4, 2, 20, 20), FrameSpec(textureAtlas1, 132, 917, 12, 18, 4, 2, 20, 20), FrameSpec(textureAtlas1, 299, 838, 14, 18, 3, 2, 20, 20))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 495, 340, 16, 18, 2, 2, 20, 20), FrameSpec(textureAtlas1, 495, 360, 16, 18, 2, 2, 20, 20), FrameSpec(textureAtlas1, 495, 380, 16, 18, 2, 2, 20, 20), FrameSpec(textureAtlas1, 283, 846, 14, 18, 3, 2, 20, 20))))
                    }
                    "-21" -> {
                        // tl is 42x63. All three card backs share that box at offset (2,2).
                        tl = FrameSpec(textureAtlas1, 93, 446, 42, 63, 0, 0, 42, 63)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1, 536, 38, 59, 2, 2, 42, 63), FrameSpec(textureAtlas1, 133, 511, 38, 59, 2, 2, 42, 63), FrameSpec(textureAtlas1, 193, 528, 38, 59, 2, 2, 42, 63))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 423, 719, 34, 38, 4, 2, 42, 42), FrameSpec(textureAtlas1, 267, 732, 30, 37, 6, 2, 42, 42), FrameSpec(textureAtlas1, 229, 769, 30, 37, 6, 1, 42, 42), FrameSpec(textureAtlas1, 321, 585, 28, 36, 7, 3, 42, 42))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 393, 490, 40, 41, 1, 0, 42, 42), FrameSpec(textureAtlas1, 435, 658, 40, 40, 1, 1, 42, 42), FrameSpec(textureAtlas1, 435, 529, 40, 41, 1, 0, 42, 42), FrameSpec(textureAtlas1, 91, 511, 40, 40, 1, 1, 42, 42))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 45, 518, 40, 40, 1, 1, 42, 42), FrameSpec(textureAtlas1, 393, 533, 40, 41, 1, 0, 42, 42), FrameSpec(textureAtlas1, 435, 572, 40, 41, 1, 0, 42, 42), FrameSpec(textureAtlas1, 351, 540, 40, 41, 1, 0, 42, 42))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 393, 576, 40, 41, 1, 0, 42, 42), FrameSpec(textureAtlas1, 435, 615, 40, 41, 1, 0, 42, 42), FrameSpec(textureAtlas1, 351, 583, 40, 41, 1, 0, 42, 42), FrameSpec(textureAtlas1, 393, 619, 40, 41, 1, 0, 42, 42))))
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 430, 839, 13, 19, 4, 2, 21, 21), FrameSpec(textureAtlas1, 338, 346, 11, 18, 5, 3, 21, 21), FrameSpec(textureAtlas1, 460, 843, 13, 19, 4, 2, 21, 21), FrameSpec(textureAtlas1, 475, 849, 13, 19, 4, 2, 21, 21), FrameSpec(textureAtlas1, 490, 849, 13, 19, 4, 2, 21, 21), FrameSpec(textureAtlas1, 445, 864, 13, 19, 4, 2, 21, 21), FrameSpec(textureAtlas1, 460, 864, 13, 19, 4, 2, 21, 21), FrameSpec(textureAtlas1, 475, 870, 13, 19, 4, 2, 21, 21), FrameSpec(textureAtlas1, 338, 325, 11, 19, 5, 2, 21, 21), FrameSpec(textureAtlas1, 499, 109, 12, 19, 4, 2, 21, 21), FrameSpec(textureAtlas1, 490, 828, 13, 19, 4, 2, 21, 21), FrameSpec(textureAtlas1, 445, 843, 13, 19, 4, 2, 21, 21), FrameSpec(textureAtlas1, 430, 860, 13, 19, 4, 2, 21, 21))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 332, 385, 17, 19, 2, 2, 21, 21), FrameSpec(textureAtlas1, 332, 406, 17, 19, 2, 2, 21, 21), FrameSpec(textureAtlas1, 332, 427, 17, 18, 2, 3, 21, 21), FrameSpec(textureAtlas1, 83, 872, 15, 18, 3, 3, 21, 21))))
                    }
                    "-22" -> {
                        // tl is 44x66. The number box is 22, with cuts 12 to 14 wide.
                        tl = FrameSpec(textureAtlas1, 1, 376, 44, 66, 0, 0, 44, 66)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 281, 462, 40, 62, 2, 2, 44, 66), FrameSpec(textureAtlas1, 237, 506, 40, 62, 2, 2, 44, 66), FrameSpec(textureAtlas1, 351, 476, 40, 62, 2, 2, 44, 66))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 193, 687, 36, 38, 4, 3, 44, 44), FrameSpec(textureAtlas1, 161, 661, 30, 38, 7, 3, 44, 44), FrameSpec(textureAtlas1, 159, 743, 32, 39, 6, 1, 44, 44), FrameSpec(textureAtlas1, 483, 504, 28, 38, 8, 3, 44, 44))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1, 491, 42, 43, 1, 0, 44, 44), FrameSpec(textureAtlas1, 149, 467, 42, 42, 1, 1, 44, 44), FrameSpec(textureAtlas1, 244, 372, 42, 43, 1, 0, 44, 44), FrameSpec(textureAtlas1, 237, 462, 42, 42, 1, 1, 44, 44))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 193, 484, 42, 42, 1, 1, 44, 44), FrameSpec(textureAtlas1, 288, 372, 42, 43, 1, 0, 44, 44), FrameSpec(textureAtlas1, 244, 417, 42, 43, 1, 0, 44, 44), FrameSpec(textureAtlas1, 288, 417, 42, 43, 1, 0, 44, 44))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 351, 431, 42, 43, 1, 0, 44, 44), FrameSpec(textureAtlas1, 395, 445, 42, 43, 1, 0, 44, 44), FrameSpec(textureAtlas1, 439, 484, 42, 43, 1, 0, 44, 44), FrameSpec(textureAtlas1, 193, 439, 42, 43, 1, 0, 44, 44))))
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 100, 904, 14, 19, 4, 3, 22, 22), FrameSpec(textureAtlas1, 499, 130, 12, 19, 5, 3, 22, 22), FrameSpec(textureAtlas1, 415, 796, 14, 19, 4, 3, 22, 22), FrameSpec(textureAtlas1, 431, 796, 14, 19, 4, 3, 22, 22), FrameSpec(textureAtlas1, 369, 802, 14, 19, 4, 3, 22, 22), FrameSpec(textureAtlas1, 499, 151, 12, 19, 5, 3, 22, 22), FrameSpec(textureAtlas1, 385, 802, 14, 19, 4, 3, 22, 22), FrameSpec(textureAtlas1, 343, 811, 14, 19, 4, 3, 22, 22), FrameSpec(textureAtlas1, 499, 172, 12, 19, 5, 3, 22, 22), FrameSpec(textureAtlas1, 475, 828, 13, 19, 4, 3, 22, 22), FrameSpec(textureAtlas1, 116, 904, 14, 19, 4, 3, 22, 22), FrameSpec(textureAtlas1, 369, 781, 14, 19, 4, 3, 22, 22), FrameSpec(textureAtlas1, 385, 781, 14, 19, 4, 3, 22, 22))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 173, 558, 18, 19, 2, 3, 22, 22), FrameSpec(textureAtlas1, 143, 874, 18, 19, 2, 3, 22, 22), FrameSpec(textureAtlas1, 63, 872, 18, 19, 2, 3, 22, 22), FrameSpec(textureAtlas1, 321, 829, 14, 19, 4, 3, 22, 22))))
                    }
                    "-23" -> {
                        // tl is 46x69. The first card back box is 48x71 at (3,3), against 46x69 at
                        // (2,2).
                        tl = FrameSpec(textureAtlas1, 101, 375, 46, 69, 0, 0, 46, 69)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 401, 285, 42, 65, 3, 3, 48, 71), FrameSpec(textureAtlas1, 200, 372, 42, 65, 2, 2, 46, 69), FrameSpec(textureAtlas1, 149, 400, 42, 65, 2, 2, 46, 69))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 127, 572, 38, 40, 4, 3, 46, 46), FrameSpec(textureAtlas1, 159, 701, 32, 40, 7, 3, 46, 46), FrameSpec(textureAtlas1, 387, 701, 34, 41, 6, 1, 46, 46), FrameSpec(textureAtlas1, 161, 619, 30, 40, 8, 3, 46, 46))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 47, 376, 44, 45, 1, 0, 46, 46), FrameSpec(textureAtlas1, 443, 392, 44, 44, 1, 1, 46, 46), FrameSpec(textureAtlas1, 47, 423, 44, 45, 1, 0, 46, 46), FrameSpec(textureAtlas1, 397, 399, 44, 44, 1, 1, 46, 46))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 443, 438, 44, 44, 1, 1, 46, 46), FrameSpec(textureAtlas1, 1, 444, 44, 45, 1, 0, 46, 46), FrameSpec(textureAtlas1, 200, 325, 44, 45, 1, 0, 46, 46), FrameSpec(textureAtlas1, 246, 325, 44, 45, 1, 0, 46, 46))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 292, 325, 44, 45, 1, 0, 46, 46), FrameSpec(textureAtlas1, 351, 337, 44, 45, 1, 0, 46, 46), FrameSpec(textureAtlas1, 397, 352, 44, 45, 1, 0, 46, 46), FrameSpec(textureAtlas1, 351, 384, 44, 45, 1, 0, 46, 46))))
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 462, 700, 13, 20, 5, 3, 23, 23), FrameSpec(textureAtlas1, 220, 872, 13, 20, 5, 3, 23, 23), FrameSpec(textureAtlas1, 165, 855, 15, 20, 4, 3, 23, 23), FrameSpec(textureAtlas1, 415, 817, 13, 20, 5, 3, 23, 23), FrameSpec(textureAtlas1, 430, 817, 13, 20, 5, 3, 23, 23), FrameSpec(textureAtlas1, 445, 821, 13, 20, 5, 3, 23, 23), FrameSpec(textureAtlas1, 460, 821, 13, 20, 5, 3, 23, 23), FrameSpec(textureAtlas1, 203, 863, 15, 20, 4, 3, 23, 23), FrameSpec(textureAtlas1, 415, 839, 13, 20, 5, 3, 23, 23), FrameSpec(textureAtlas1, 134, 895, 14, 20, 4, 3, 23, 23), FrameSpec(textureAtlas1, 261, 847, 13, 20, 5, 3, 23, 23), FrameSpec(textureAtlas1, 244, 858, 13, 20, 5, 3, 23, 23), FrameSpec(textureAtlas1, 205, 841, 15, 20, 4, 3, 23, 23))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 182, 863, 19, 20, 2, 3, 23, 23), FrameSpec(textureAtlas1, 101, 863, 19, 20, 2, 3, 23, 23), FrameSpec(textureAtlas1, 122, 863, 19, 20, 2, 3, 23, 23), FrameSpec(textureAtlas1, 163, 877, 15, 20, 4, 3, 23, 23))))
                    }
                    "-26" -> {
                        // tl is 52x78. The first card back box is 53x79 with a 47x73 cut, while
                        // the other two cuts are 48x74.
                        tl = FrameSpec(textureAtlas1, 445, 109, 52, 78, 0, 0, 52, 78)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 151, 325, 47, 73, 3, 3, 53, 79), FrameSpec(textureAtlas1, 445, 189, 48, 74, 2, 2, 52, 78), FrameSpec(textureAtlas1, 445, 265, 48, 74, 2, 2, 52, 78))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 47, 470, 42, 46, 5, 3, 52, 52), FrameSpec(textureAtlas1, 271, 646, 36, 46, 8, 3, 52, 52), FrameSpec(textureAtlas1, 87, 553, 38, 45, 7, 2, 52, 52), FrameSpec(textureAtlas1, 477, 706, 34, 46, 9, 3, 52, 52))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1, 273, 48, 50, 2, 0, 52, 52), FrameSpec(textureAtlas1, 101, 325, 48, 48, 2, 2, 52, 52), FrameSpec(textureAtlas1, 51, 273, 48, 50, 2, 0, 52, 52), FrameSpec(textureAtlas1, 445, 341, 48, 49, 2, 1, 52, 52))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 1, 325, 48, 49, 2, 1, 52, 52), FrameSpec(textureAtlas1, 101, 273, 48, 50, 2, 0, 52, 52), FrameSpec(textureAtlas1, 151, 273, 48, 50, 2, 0, 52, 52), FrameSpec(textureAtlas1, 201, 273, 48, 50, 2, 0, 52, 52))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 251, 273, 48, 50, 2, 0, 52, 52), FrameSpec(textureAtlas1, 301, 273, 48, 50, 2, 0, 52, 52), FrameSpec(textureAtlas1, 51, 325, 48, 49, 2, 1, 52, 52), FrameSpec(textureAtlas1, 351, 285, 48, 50, 2, 0, 52, 52))))
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 327, 754, 14, 23, 6, 3, 26, 26), FrameSpec(textureAtlas1, 283, 796, 14, 23, 6, 3, 26, 26), FrameSpec(textureAtlas1, 495, 218, 16, 23, 5, 3, 26, 26), FrameSpec(textureAtlas1, 495, 243, 16, 23, 5, 3, 26, 26), FrameSpec(textureAtlas1, 495, 268, 16, 23, 5, 3, 26, 26), FrameSpec(textureAtlas1, 283, 821, 14, 23, 6, 3, 26, 26), FrameSpec(textureAtlas1, 245, 808, 14, 23, 6, 3, 26, 26), FrameSpec(textureAtlas1, 495, 293, 16, 23, 5, 3, 26, 26), FrameSpec(textureAtlas1, 245, 833, 14, 23, 6, 3, 26, 26), FrameSpec(textureAtlas1, 459, 758, 15, 23, 5, 3, 26, 26), FrameSpec(textureAtlas1, 327, 779, 14, 23, 6, 3, 26, 26), FrameSpec(textureAtlas1, 283, 771, 14, 23, 6, 3, 26, 26), FrameSpec(textureAtlas1, 495, 193, 16, 23, 5, 3, 26, 26))))
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 299, 788, 20, 23, 3, 3, 26, 26), FrameSpec(textureAtlas1, 321, 804, 20, 23, 3, 3, 26, 26), FrameSpec(textureAtlas1, 299, 813, 20, 23, 3, 3, 26, 26), FrameSpec(textureAtlas1, 173, 511, 18, 23, 4, 3, 26, 26))))
                    }
                    else -> {
                        // The last qualifier group gives the smallest frames in the method: tl is
                        // 36x54 and the number box is 18.
                        tl = FrameSpec(textureAtlas1, 311, 623, 36, 54, 0, 0, 36, 54)
                        clb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 477, 544, 34, 52, 1, 1, 36, 55), FrameSpec(textureAtlas1, 477, 598, 34, 52, 1, 1, 36, 54), FrameSpec(textureAtlas1, 477, 652, 34, 52, 1, 1, 36, 54))))
                        csr.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 151, 821, 30, 32, 3, 2, 36, 36), FrameSpec(textureAtlas1, 1, 891, 26, 32, 5, 2, 36, 36), FrameSpec(textureAtlas1, 299, 754, 26, 32, 5, 2, 36, 36), FrameSpec(textureAtlas1, 343, 777, 24, 32, 6, 2, 36, 36))))
                        cslb.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 477, 754, 34, 35, 1, 0, 36, 36), FrameSpec(textureAtlas1, 115, 791, 34, 34, 1, 1, 36, 36), FrameSpec(textureAtlas1, 347, 703, 34, 35, 1, 0, 36, 36), FrameSpec(textureAtlas1, 77, 800, 34, 34, 1, 1, 36, 36))))
                        cslb1.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 307, 717, 34, 35, 1, 0, 36, 36), FrameSpec(textureAtlas1, 343, 740, 34, 35, 1, 0, 36, 36), FrameSpec(textureAtlas1, 379, 744, 34, 35, 1, 0, 36, 36), FrameSpec(textureAtlas1, 415, 759, 34, 35, 1, 0, 36, 36))))
                        cslb2.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 477, 791, 34, 35, 1, 0, 36, 36), FrameSpec(textureAtlas1, 231, 732, 34, 35, 1, 0, 36, 36), FrameSpec(textureAtlas1, 193, 766, 34, 35, 1, 0, 36, 36), FrameSpec(textureAtlas1, 155, 784, 34, 35, 1, 0, 36, 36))))
                        cw.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 259, 869, 12, 16, 3, 2, 18, 18), FrameSpec(textureAtlas1, 137, 446, 10, 16, 4, 2, 18, 18), FrameSpec(textureAtlas1, 373, 823, 12, 16, 3, 2, 18, 18), FrameSpec(textureAtlas1, 387, 823, 12, 16, 3, 2, 18, 18), FrameSpec(textureAtlas1, 373, 841, 12, 16, 3, 2, 18, 18), FrameSpec(textureAtlas1, 351, 843, 12, 16, 3, 2, 18, 18), FrameSpec(textureAtlas1, 329, 852, 12, 16, 3, 2, 18, 18), FrameSpec(textureAtlas1, 387, 841, 12, 16, 3, 2, 18, 18), FrameSpec(textureAtlas1, 137, 464, 10, 16, 4, 2, 18, 18), FrameSpec(textureAtlas1, 249, 887, 11, 16, 3, 2, 18, 18), FrameSpec(textureAtlas1, 235, 880, 12, 16, 3, 2, 18, 18), FrameSpec(textureAtlas1, 209, 894, 12, 16, 3, 2, 18, 18), FrameSpec(textureAtlas1, 192, 905, 12, 16, 3, 2, 18, 18))))
                        // The first three suit cuts are 16 wide at x offset 1 in the 18 box, and
                        // the fourth is 12 wide at offset 3.
                        suitList.addAll(ArrayList<FrameSpec>(mutableListOf(FrameSpec(textureAtlas1, 332, 447, 16, 16, 1, 2, 18, 18), FrameSpec(textureAtlas1, 459, 722, 16, 16, 1, 2, 18, 18), FrameSpec(textureAtlas1, 459, 740, 16, 16, 1, 2, 18, 18), FrameSpec(textureAtlas1, 401, 841, 12, 16, 3, 2, 18, 18))))
                    }
                }
            }
        }
        // Frames without an atlas of their own use the default atlas.
        val head = TextStyle(tl.textureAtlas ?: textureAtlas1, tl.x, tl.y, tl.width, tl.height, tl.sourceX, tl.sourceY,
            tl.sourceWidth, tl.sourceHeight)
        // Replaced on each call, so whatever was read earlier still holds the frame from the
        // previous call.
        cardBackground = head
        // A new list is assigned on each call instead of clearing the old one. Code that kept a
        // reference to the earlier list keeps the earlier frames.
        cardBacks = ArrayList()
        // Keeps clb's order, so index 0 is always the entry with its own box size, for example
        // 57x89 at 1.5f "-19".
        for (spec in clb) {
            // The fallback to textureAtlas1 only matters for alt entries in the 4f tables, when
            // the second sheet is not loaded.
            cardBacks.add(TextStyle(spec.textureAtlas ?: textureAtlas1, spec.x, spec.y, spec.width, spec.height,
                spec.sourceX, spec.sourceY, spec.sourceWidth, spec.sourceHeight))
        }
        // Rebuilt from csr, in the same four-entry order as that table.
        cardIcons0 = ArrayList()
        for (spec in csr) {
            cardIcons0.add(TextStyle(spec.textureAtlas ?: textureAtlas1, spec.x, spec.y, spec.width, spec.height,
                spec.sourceX, spec.sourceY, spec.sourceWidth, spec.sourceHeight))
        }
        // Rebuilt from cslb. Its atlas choice follows each entry, so at 4f the list can mix
        // sheets.
        cardIcons11 = ArrayList()
        for (spec in cslb) {
            cardIcons11.add(TextStyle(spec.textureAtlas ?: textureAtlas1, spec.x, spec.y, spec.width, spec.height,
                spec.sourceX, spec.sourceY, spec.sourceWidth, spec.sourceHeight))
        }
        // Rebuilt from cslb1, one TextStyle per entry.
        cardIcons12 = ArrayList()
        for (spec in cslb1) {
            cardIcons12.add(TextStyle(spec.textureAtlas ?: textureAtlas1, spec.x, spec.y, spec.width, spec.height,
                spec.sourceX, spec.sourceY, spec.sourceWidth, spec.sourceHeight))
        }
        // Rebuilt from cslb2, one TextStyle per entry.
        cardIcons13 = ArrayList()
        for (spec in cslb2) {
            cardIcons13.add(TextStyle(spec.textureAtlas ?: textureAtlas1, spec.x, spec.y, spec.width, spec.height,
                spec.sourceX, spec.sourceY, spec.sourceWidth, spec.sourceHeight))
        }
        // Rebuilt from cw; an empty cw would leave an empty list rather than throw.
        cardNumbers = ArrayList()
        for (spec in cw) {
            cardNumbers.add(TextStyle(spec.textureAtlas ?: textureAtlas1, spec.x, spec.y, spec.width, spec.height,
                spec.sourceX, spec.sourceY, spec.sourceWidth, spec.sourceHeight))
        }
        // Rebuilt from suitList last, after which every card field this method sets refers to the
        // newly chosen table.
        cardSuits = ArrayList()
        for (spec in suitList) {
            cardSuits.add(TextStyle(spec.textureAtlas ?: textureAtlas1, spec.x, spec.y, spec.width, spec.height,
                spec.sourceX, spec.sourceY, spec.sourceWidth, spec.sourceHeight))
        }
    }
}
