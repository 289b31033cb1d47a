package freecell.game

import d.e0_2
import d.f0_2

// Texture atlas and the regions and region lists taken from it for cards and icons.
object AtlasState {

    /**
     * Every property here is lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException; each must be set before its first read.
     */
    lateinit var textureAtlas1: f0_2

    lateinit var playIcon: e0_2

    lateinit var patternImage3: e0_2

    lateinit var adsIcon: e0_2

    lateinit var pattern2: e0_2
    lateinit var themeIcon: e0_2
    lateinit var dummy: e0_2
    lateinit var blankRegion: e0_2
    lateinit var homeIcon: e0_2
    lateinit var line45Icon: e0_2
    lateinit var menuIcon: e0_2
    lateinit var reloadIcon: e0_2
    lateinit var settingsIcon: e0_2
    lateinit var statisticsIcon: e0_2
    lateinit var undoIcon: e0_2
    lateinit var deckBatTitle: e0_2

    /**
     * These lists are replaced whole, never resized here, so indexes into them stay valid only for
     * the list that was assigned.
     */
    lateinit var cardNumbers: List<e0_2>

    lateinit var cardIcons12: List<e0_2>
    lateinit var cardIcons13: List<e0_2>
    lateinit var cardIcons11: List<e0_2>
    lateinit var cardIcons0: List<e0_2>

    lateinit var cardBacks: List<e0_2>

    lateinit var patternImage2: e0_2

    lateinit var pattern3: e0_2
    lateinit var cardSuits: List<e0_2>

    // Card background
    lateinit var cardBackground: e0_2
}
