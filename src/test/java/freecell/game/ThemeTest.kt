/*
 * Tests the card style screen reached from the main menu's theme button. Picking a background,
 * pattern or card back selects only that option, stores its index in the default shared
 * preferences and changes what is drawn, and back returns to the main menu. Other tests cover
 * pressing back while the menu still fades out, the consent button opening the stubbed consent
 * form, and dragging the option list within its bounds.
 */
package freecell.game

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import engine.ChoiceButton
import engine.Container
import engine.DensityHolder
import engine.Node
import engine.Scene
import engine.TextStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ThemeTest : AppTest() {
    /**
     * Looks up the buttons named group1 to groupcount, so list index 0 is the button ending in 1.
     */
    private fun options(theme: CardStyleScreen, group: String, count: Int) =
        (1..count).map { field<ChoiceButton>(theme, "$group$it") }

    private fun region(node: Node): TextStyle = field(node, "region")

    @Test
    fun choicesSelectSaveAndShowThenBackReturns() {
        tap(field(menu.mainMenu, "themeButton"))
        val theme = topScreen() as CardStyleScreen
        // Android's default preferences file, the package name plus _preferences, is where these
        // checks find each choice.
        val prefs = activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE)
        val backgrounds = options(theme, "backgroundOption", 5)
        val patterns = options(theme, "patternOption", 3)
        val shirts = options(theme, "shirtOption", 3)

        tap(backgrounds[3])
        assertEquals(listOf(false, false, false, true, false), backgrounds.map { it.selected })
        assertEquals(3, prefs.getInt("currentBackground", -1))
        // The stage background must be the very palette entry for index 3, not an equal copy,
        // hence assertSame.
        assertSame(Colors.palette[3], field(DensityHolder.stage(), "background"))

        val layer = field<Container>(menu, "background")
        tap(patterns[0])
        assertEquals(listOf(true, false, false), patterns.map { it.selected })
        assertEquals(0, prefs.getInt("currentPattern", -1))
        // Pattern 0 leaves the menu's background layer empty, and pattern 1 fills it with pattern2
        // regions only.
        assertTrue(layer.children.isEmpty())
        tap(patterns[1])
        assertTrue(layer.children.isNotEmpty() && layer.children.all { region(it) == Resources.pattern2 })

        tap(shirts[2])
        assertEquals(listOf(false, false, true), shirts.map { it.selected })
        assertEquals(2, prefs.getInt("currentShirt", -1))

        back()
        assertEquals(menu.mainMenu, topScreen())
        tap(field(menu.mainMenu, "playButton"))
        val cards = field<List<Card>>(field(menu, "game"), "cards")
        // The card back picked above, index 2, carries over into a newly started game, where every
        // card's back uses cardBacks[2].
        assertTrue(cards.all { region(field(it, "cardBack")) == Resources.cardBacks[2] })
    }

    @Test
    fun backWhileTheMenuStillFadesOutShowsItAgain() {
        // Back comes right after the tap, while the main menu is still fading out. After 200
        // frames the menu must be attached again, visible and fully opaque.
        tap(field(menu.mainMenu, "themeButton"), 48)
        back()
        frames(200)
        assertTrue(menu.mainMenu.parent == menu && menu.mainMenu.visible && menu.mainMenu.alpha == 1f)
    }

    @Test
    fun consentButtonShowsTheConsentForm() {
        val information = UserMessagingPlatform.getConsentInformation(activity)
        // The stub form records formAnswer, so seeing OBTAINED proves the button showed the form.
        // The finally block restores the stub's defaults, because its one ConsentInformation lives
        // for the whole process.
        information.formAnswer = ConsentInformation.ConsentStatus.OBTAINED
        try {
            tap(field(menu.mainMenu, "themeButton"))
            tap((topScreen() as CardStyleScreen).consentButton)
            assertEquals(ConsentInformation.ConsentStatus.OBTAINED, information.consentStatus)
        } finally {
            information.consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED
            information.formAnswer = null
        }
    }

    @Test
    fun aDragScrollsTheOptionsWithinTheirBounds() {
        // A 1920 by 1080 surface leaves the options taller than the view, so the container has
        // room to scroll.
        activity.onSurfaceChanged(null, 1920, 1080)
        frames()
        tap(field(menu.mainMenu, "themeButton"))
        val theme = topScreen() as CardStyleScreen
        val container = field<Container>(theme, "container")
        // The container's y is bounded by top, half its height, and lowest, 360 minus half its
        // height, and it starts at top.
        val top = container.height * 0.5f
        val lowest = 360f - container.height * 0.5f
        assertTrue(lowest < top)
        assertEquals(top, container.y, 0.01f)

        val (x, y) = Scene.centerPx(options(theme, "backgroundOption", 5)[2])
        // A 90 px swipe must move the container up, but by no more than 30, a third of the pixels.
        swipe(x, y, x, y - 90f)
        assertTrue(container.y < top && container.y >= top - 30f)
        // A slow drag, a sixth of a dp a move, follows the finger up and back down.
        val (labelX, labelY) = Scene.centerPx(field(theme, "patternLabel"))
        val dragged = container.y
        swipe(labelX, labelY, labelX, labelY - 2f)
        assertEquals(dragged - 2f / 3f, container.y, 0.01f)
        swipe(labelX, labelY - 2f, labelX, labelY)
        assertEquals(dragged, container.y, 0.01f)
        // Swipes far past the range stop y exactly at lowest, then exactly at top.
        swipe(x, 1000f, x, 0f)
        assertEquals(lowest, container.y, 0.01f)
        swipe(x, 0f, x, 1080f)
        assertEquals(top, container.y, 0.01f)
        // Dragging from backgroundOption3 did not select it, and backgroundOption2 stays the only
        // one selected.
        assertEquals(listOf(false, true, false, false, false), options(theme, "backgroundOption", 5).map { it.selected })
    }
}
