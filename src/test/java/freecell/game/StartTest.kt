package freecell.game

import com.andreyrebrik.freecell.MainActivity
import com.andreyrebrik.freecell.R
import engine.Scene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartTest {
    @Test
    fun startShowsTheMainMenu() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.onSurfaceCreated(null, null)
        activity.onSurfaceChanged(null, 1080, 1920)
        activity.onDrawFrame(null)

        val screens = activity.menu.children.filter { it is BaseScreen && it.visible }
        assertEquals(listOf(activity.menu.mainMenu), screens)
        assertEquals(MenuType.MAIN, activity.menu.currentType)
        assertTrue(activity.getString(R.string.FreeCell) in Scene.labels(activity.menu.mainMenu))
    }
}
