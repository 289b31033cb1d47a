/*
 * Each test starts with launch and ends with close, and a test that relaunches calls both itself.
 * Time moves only through frames: tap, swipe and back send their events straight to the activity,
 * then run frames so that animations and posted work finish.
 */
package freecell.game

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.andreyrebrik.freecell.MainActivity
import engine.Node
import engine.Scene
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Base of the tests that run the app as a player does: MainActivity under Robolectric with a
 * phone-sized surface, frames on the looper's clock, touches at the places the nodes are drawn,
 * and the back key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
abstract class AppTest {
    /**
     * Replaced on every launch; activity and menu are getters, so they follow the newest
     * controller.
     */
    protected lateinit var controller: ActivityController<MainActivity>
    protected val activity: MainActivity get() = controller.get()
    protected val menu: MenuScreen get() = activity.menu

    @Before
    fun launch() {
        // The store is a process-wide object: each test starts from a fresh install's values.
        AdStats.currentBackground = 1
        AdStats.currentPattern = 2
        AdStats.currentShirt = 0
        // As on a device: the GL thread has the surface when the window first shows, before the
        // main thread handles what was posted meanwhile, such as billing's answers.
        controller = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume()
        // The activity is its own renderer here. The 1080x1920 px surface is the configured
        // 360x640 dp at xxhdpi's density of 3.
        activity.onSurfaceCreated(null, null)
        activity.onSurfaceChanged(null, 1080, 1920)
        controller.visible().topActivityResumed(true)
        // One round of frames lets the posted work run and draws the first screens before a test
        // begins.
        frames()
    }

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    /** Advances the clock by ms in 16 ms frames, drawing each. */
    protected fun frames(ms: Long = 400) {
        var elapsed = 0L
        // elapsed grows by 16 per frame, so a request runs to the next multiple of 16: 400 ms is
        // 25 frames, and 1000 ms is 63 frames, 1008 ms.
        while (elapsed < ms) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            activity.onDrawFrame(null)
            elapsed += 16
        }
    }

    /** Presses and releases a finger on the centre of node, then lets the frames run for ms. */
    protected fun tap(node: Node, ms: Long = 400) {
        val (x, y) = Scene.centerPx(node)
        val time = SystemClock.uptimeMillis()
        // Both events share the down time; the up is stamped 50 ms later, but the looper clock
        // doesn't move between them.
        activity.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.onTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        frames(ms)
    }

    /**
     * Presses at (x, y) px, moves the finger in four steps to (toX, toY), releases, then lets the
     * frames run. With secondFinger, another finger is pressed and lifted halfway.
     */
    protected fun swipe(x: Float, y: Float, toX: Float, toY: Float, secondFinger: Boolean = false) {
        val time = SystemClock.uptimeMillis()
        for (i in 0..5) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 5 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // i = 0 is the press at the start, 1 to 4 each move a quarter of the way, and 5
            // releases at the end, where minOf keeps f at 1.
            val f = minOf(i, 4) / 4f
            activity.onTouchEvent(MotionEvent.obtain(time, time + i * 20L, action, x + (toX - x) * f, y + (toY - y) * f, 0))
            if (secondFinger && i == 2) {
                for (pointer in listOf(MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP)) {
                    // Index 1 goes into the action's pointer-index bits, so the second finger is a
                    // different pointer from the first.
                    val indexed = pointer or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    activity.onTouchEvent(MotionEvent.obtain(time, time + i * 20L, indexed, 100f, 100f, 0))
                }
            }
        }
        frames()
    }

    protected fun back() {
        activity.onBackPressed()
        frames()
    }

    /** A field of obj (declared in its class or a superclass), read by reflection. */
    @Suppress("UNCHECKED_CAST")
    protected fun <T> field(obj: Any, name: String): T {
        var type: Class<*>? = obj.javaClass
        while (type != null) {
            // The most derived class is searched first, so a field there hides one of the same
            // name higher up; if no class has it, NoSuchFieldException is thrown.
            type.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(obj) as T }
            type = type.superclass
        }
        throw NoSuchFieldException(name)
    }

    /** The screen on top: the last visible screen the menu holds. */
    protected fun topScreen(): BaseScreen = menu.children.last { it is BaseScreen && it.visible } as BaseScreen
}
