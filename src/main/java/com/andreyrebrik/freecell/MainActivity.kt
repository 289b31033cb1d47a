/*
 * Starts the game and bridges Android to the engine. On create, it loads the saved values into
 * AdStats, sets the surface metrics from the display, builds the background and menu layers on the
 * stage, and creates a GLES 2 surface with this activity as its renderer. After that the GL thread
 * calls onSurfaceCreated, onSurfaceChanged and onDrawFrame, while the UI thread delivers touches,
 * back presses and pauses. Every path that reads or changes the node tree does so under
 * DensityHolder.lock, so a touch or a pause never interleaves with a frame being updated or drawn.
 */
package com.andreyrebrik.freecell

import android.app.Activity
import android.content.Context
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import engine.DensityHolder
import engine.Event
import engine.TouchPhase
import freecell.game.AdStats
import freecell.game.BackgroundLayer
import freecell.game.Colors
import freecell.game.CustomerInfoCheck
import freecell.game.Dimens
import freecell.game.MenuScreen
import freecell.game.PurchaseErrorHandler
import freecell.game.Resources
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * The start: loads the saved state, builds the screens and runs the engine on a GL surface.
 */
class MainActivity : Activity(), GLSurfaceView.Renderer {
    lateinit var menu: MenuScreen
    lateinit var surface: GLSurfaceView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the screens are built, so the stored values are already in AdStats when
        // MenuScreen and the palette selection are created.
        loadStore()
        // The screens take their regions when built, so the sheets are loaded for the display
        // first; the surface's own size follows in onSurfaceChanged.
        applySurface(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        val background = BackgroundLayer()
        menu = MenuScreen(this, background, Dimens)
        DensityHolder.stage().addChild(background)
        DensityHolder.stage().addChild(menu)
        Colors.selectPaletteColor(Event(this, "backgroundChange"))
        surface = GLSurfaceView(this)
        // The engine draws only through GLES20 calls, so the context must be version 2.
        surface.setEGLContextClientVersion(2)
        surface.setRenderer(this)
        setContentView(surface)
        // The customer info arrives later through these two callbacks, which both get the menu to
        // act on.
        Purchases.sharedInstance.getCustomerInfoWith(PurchaseErrorHandler(menu), CustomerInfoCheck(menu))
    }

    // Reads back what AdStats.saveToPreferences writes.
    private fun loadStore() {
        // This name and mode match the file Android's default shared preferences use.
        val preferences = getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)
        // A missing key gives "", and the elvis covers a null return, so the parsers always get a
        // string.
        AdStats.statistics = AdStats.parseStatistics(preferences.getString("statistics", "") ?: "")
        AdStats.save = AdStats.parseSave(preferences.getString("save", "") ?: "")
        // Each read defaults to the value AdStats already holds, so on a first run, with no keys,
        // the initial values stay.
        AdStats.currentBackground = preferences.getInt("currentBackground", AdStats.currentBackground)
        AdStats.currentPattern = preferences.getInt("currentPattern", AdStats.currentPattern)
        AdStats.currentShirt = preferences.getInt("currentShirt", AdStats.currentShirt)
        AdStats.rate = preferences.getInt("rate", AdStats.rate)
        AdStats.promo = preferences.getInt("promo", AdStats.promo)
        AdStats.lastAdsTime = preferences.getLong("lastAdsTime", AdStats.lastAdsTime)
        AdStats.firstOpenTime = preferences.getLong("firstOpenTime", AdStats.firstOpenTime)
        AdStats.retention1 = preferences.getBoolean("retention1", AdStats.retention1)
        AdStats.retention3 = preferences.getBoolean("retention3", AdStats.retention3)
        AdStats.retention7 = preferences.getBoolean("retention7", AdStats.retention7)
        AdStats.retention30 = preferences.getBoolean("retention30", AdStats.retention30)
        AdStats.retention60 = preferences.getBoolean("retention60", AdStats.retention60)
        AdStats.retention90 = preferences.getBoolean("retention90", AdStats.retention90)
        AdStats.retention120 = preferences.getBoolean("retention120", AdStats.retention120)
        AdStats.retention150 = preferences.getBoolean("retention150", AdStats.retention150)
        AdStats.retention180 = preferences.getBoolean("retention180", AdStats.retention180)
    }

    // Sets the metrics, computes the layout for them and loads the sheets for the density and
    // size qualifier.
    private fun applySurface(width: Int, height: Int) {
        // Called once on the UI thread from onCreate with the display size, and again on the GL
        // thread under the lock for each surface size; each call also reloads the sprite sheets.
        DensityHolder.setSurface(width, height, resources.displayMetrics.density)
        Dimens.computeLayout(Event(this, "setNeedResize"))
        Resources.loadSprites(this)
    }

    // The surface stops and starts its GL thread with the activity, as Android requires. A pause
    // also tells the screens ("suspend").
    override fun onPause() {
        super.onPause()
        surface.onPause()
        synchronized(DensityHolder.lock) {
            // Posted under the lock because the GL thread may still be in a frame.
            DensityHolder.bus.post(Event(this, "suspend"))
        }
    }

    override fun onResume() {
        super.onResume()
        surface.onResume()
    }

    override fun onDestroy() {
        // Drops the tree, listeners, tweens and timers, so a later onCreate builds everything from
        // scratch.
        DensityHolder.clear()
        super.onDestroy()
    }

    // A new GL context (at start and after a return): the engine makes its GL objects again.
    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        // Bumping the context count makes every Label upload its texture again on its next draw.
        DensityHolder.newContext()
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        synchronized(DensityHolder.lock) {
            applySurface(width, height)
            // The layout and sheets are updated first, so listeners that resize read the new
            // values.
            DensityHolder.bus.post(Event(this, "setNeedResize"))
        }
    }

    override fun onDrawFrame(gl: GL10?) {
        synchronized(DensityHolder.lock) {
            // uptimeMillis never goes backwards, so tween and timer times only advance.
            DensityHolder.update(SystemClock.uptimeMillis())
            DensityHolder.draw()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // event.x and event.y are those of the first pointer, so only that finger is followed.
        val phase = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> TouchPhase.BEGUN
            MotionEvent.ACTION_MOVE -> TouchPhase.MOVED
            MotionEvent.ACTION_UP -> TouchPhase.ENDED
            MotionEvent.ACTION_CANCEL -> TouchPhase.CANCELED
            // Another finger's down and up: the first finger's touch goes on.
            else -> return true
        }
        synchronized(DensityHolder.lock) {
            // The coordinates are in pixels; DensityHolder.touch converts them to dp.
            DensityHolder.touch(phase, event.x, event.y)
        }
        return true
    }

    @Deprecated("The back key goes to the screens")
    override fun onBackPressed() {
        synchronized(DensityHolder.lock) {
            // super is not called, so the system's default back action does not run; the menu
            // decides what back does.
            menu.backClick(Event(menu, "back"))
        }
    }
}
