package freecell.game

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import engine.ChoiceButton
import engine.Container
import engine.DensityHolder
import engine.Node
import engine.TextStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ThemeTest : AppTest() {
    private fun options(theme: CardStyleScreen, group: String, count: Int) =
        (1..count).map { field<ChoiceButton>(theme, "$group$it") }

    private fun region(node: Node): TextStyle = field(node, "region")

    @Test
    fun choicesSelectSaveAndShowThenBackReturns() {
        tap(field(menu.mainMenu, "themeButton"))
        val theme = topScreen() as CardStyleScreen
        val prefs = activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE)
        val backgrounds = options(theme, "backgroundOption", 5)
        val patterns = options(theme, "patternOption", 3)
        val shirts = options(theme, "shirtOption", 3)

        tap(backgrounds[3])
        assertEquals(listOf(false, false, false, true, false), backgrounds.map { it.selected })
        assertEquals(3, prefs.getInt("currentBackground", -1))
        assertSame(Colors.palette[3], field(DensityHolder.stage(), "background"))

        val layer = field<Container>(menu, "background")
        tap(patterns[0])
        assertEquals(listOf(true, false, false), patterns.map { it.selected })
        assertEquals(0, prefs.getInt("currentPattern", -1))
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
        assertTrue(cards.all { region(field(it, "cardBack")) == Resources.cardBacks[2] })
    }

    @Test
    fun consentButtonShowsTheConsentForm() {
        val information = UserMessagingPlatform.getConsentInformation(activity)
        try {
            tap(field(menu.mainMenu, "themeButton"))
            tap((topScreen() as CardStyleScreen).consentButton)
            assertEquals(ConsentInformation.ConsentStatus.OBTAINED, information.consentStatus)
        } finally {
            information.consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED
        }
    }
}
