package freecell.game

import com.andreyrebrik.freecell.MainActivity
import engine.Node
import engine.Scene
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import android.view.MotionEvent
import android.os.SystemClock

/**
 * The start command (README): runs MainActivity under Robolectric and plays the device's part: a
 * phone-sized surface, frames and touches. Prints the screen on top and its labels' texts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class AppStart {
    private lateinit var activity: MainActivity

    @Test
    fun run() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.onSurfaceCreated(null, null)
        activity.onSurfaceChanged(null, 1080, 1920)
        frames()
        show("started")
        tap(activity.menu.mainMenu.children.first { it is IconView })
        show("tapped Play")
        activity.onBackPressed()
        frames()
        show("pressed Back")
    }

    private fun frames() {
        repeat(25) {
            activity.onDrawFrame(null)
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private fun tap(node: Node) {
        val (x, y) = Scene.centerPx(node)
        val time = SystemClock.uptimeMillis()
        activity.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.onTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        frames()
    }

    private fun show(step: String) {
        val top = activity.menu.children.last { it is BaseScreen && it.visible }
        println("[$step] screen: ${top.javaClass.simpleName}; labels: ${Scene.labels(top)}")
    }
}
