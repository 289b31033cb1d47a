/*
 * Keeps one surface state that every view class (Metrics, WindowArea, ScreenArea, Viewport and
 * Stage) reads through getters, so a setSurface is seen by all of them at once. Pixel input from
 * setSurface, setInsets and touch is divided by the density into dp, and the stage, layout and
 * drawing all work in dp. newContext marks a GL context change: it bumps glContext, which Label
 * compares against, clears the registry, and drops Gfx's program. clear does the same plus empties
 * the tree, bus and clocks. setSurface must come before setInsets, draw and touch; until then the
 * density is 1 and the size is 0.
 */
package engine

import android.opengl.GLES20
import kotlin.reflect.KClass

/**
 * The engine's hub: the drawing surface (size in dp, density, safe insets), the stage, the clock
 * that runs tweens and timers, touch routing, a global event bus, a registry of shared objects and
 * the lock under which the tree is changed.
 *
 * Start code: setSurface(widthPx, heightPx, density) [and setInsets(...)] on surface change, add
 * the top screen to stage(), then per frame update(nowMillis) and draw(), and touch(phase, xPx,
 * yPx) for each touch. These take the lock themselves (it is reentrant).
 *
 * metrics, window, screen, getViewport() and stage() are views of the same surface state under the
 * names different callers use.
 */
object DensityHolder {
    @JvmField
    val instance: DensityHolder = this

    @JvmField
    val lock: Any = Any()

    @JvmField
    val metrics: Metrics = Metrics()

    val window: WindowArea = WindowArea()
    val screen: ScreenArea = ScreenArea()
    val bus: EventBus = EventBus()

    private val viewport = Viewport()
    private val stage = Stage()
    private val runner = TweenRunner()
    private val timers = Timers()
    /**
     * Keyed by the object's runtime class, so registering a second object of the same class
     * replaces the first, and get finds an object only by its exact class.
     */
    private val registry = HashMap<KClass<*>, Any>()
    private var focus: Node? = null
    /** Counts GL contexts: a texture made under an earlier one is gone. */
    internal var glContext = 1
        private set
    private val sheetScales = floatArrayOf(1f, 1.5f, 2f, 3f, 4f)

    // Surface state: pixels, density and the size and insets in dp.
    private var widthPx = 0
    private var heightPx = 0
    internal var density = 1f
        private set
    /**
     * The sprite sheets' scale for the density: the smallest of 1, 1.5, 2, 3 and 4 at or
     * above it, 4 above that.
     */
    internal val sheetScale: Float get() = sheetScales.firstOrNull { it >= density } ?: sheetScales.last()
    internal var width = 0f
        private set
    internal var height = 0f
        private set
    internal var insetLeft = 0f
        private set
    internal var insetTop = 0f
        private set
    internal var insetRight = 0f
        private set
    internal var insetBottom = 0f
        private set

    // --- access under the callers' names ---

    fun getInstance(): DensityHolder = this
    fun getLock(): Any = lock
    fun getMetrics(): Metrics = metrics
    fun metrics(): Metrics = metrics
    fun getViewport(): Viewport = viewport
    fun stage(): Stage = stage
    fun tweens(): TweenRunner = runner
    val tweenRunner: TweenRunner get() = tweens()
    val tweenManager: TweenRunner get() = tweens()
    fun timers(): Timers = timers

    /** Subscribes to events of this type posted on the bus. */
    fun addListener(type: String, handler: (Event) -> Boolean) = bus.addListener(type, handler)

    /** The shared object of this class registered with register, or null. */
    fun <T : Any> get(type: KClass<T>): T? = registry[type]?.let { type.java.cast(it) }

    fun register(obj: Any) {
        // The registry is emptied on every newContext, so registered objects last only for one GL
        // context.
        registry[obj::class] = obj
    }

    // --- start code entry points ---

    /**
     * On surface created: a new GL context. The shared objects, the program and the textures of
     * the last one are made again when next drawn.
     */
    fun newContext() = synchronized(lock) {
        glContext++
        registry.clear()
        // The program is made again on the next fill.
        Gfx.reset()
    }

    /** Sets the surface size in pixels and the density (pixels per dp). */
    fun setSurface(widthPx: Int, heightPx: Int, density: Float) = synchronized(lock) {
        this.widthPx = widthPx
        this.heightPx = heightPx
        // A non-positive density is treated as 1, which keeps the divisions below finite.
        this.density = if (density > 0f) density else 1f
        // Example: 1080 x 2340 px at density 2.75 gives about 392.7 x 850.9 dp.
        width = widthPx / this.density
        height = heightPx / this.density
        stage.width = width
        stage.height = height
    }

    /** Sets the safe-area insets (cut-outs, system bars) in pixels; 0 until set. */
    fun setInsets(leftPx: Int, topPx: Int, rightPx: Int, bottomPx: Int) = synchronized(lock) {
        // Divides by the density in effect now. Example: a 132 px top inset at 2.75 is 48 dp.
        insetLeft = leftPx / density
        insetTop = topPx / density
        insetRight = rightPx / density
        insetBottom = bottomPx / density
    }

    /** Runs timers and tweens up to the clock time nowMillis. */
    fun update(nowMillis: Long) = synchronized(lock) {
        // Timers run before tweens on each tick.
        timers.update(nowMillis)
        runner.update(nowMillis)
    }

    /** Clears the surface with the stage's background colour and draws the tree. */
    fun draw() = synchronized(lock) {
        GLES20.glViewport(0, 0, widthPx, heightPx)
        val c = stage.background
        // Colour channels are 0 to 255 and alpha is 0 to 1, so only r, g and b are scaled.
        GLES20.glClearColor(c.r / 255f, c.g / 255f, c.b / 255f, c.a)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        Gfx.setViewport(width, height)
        // The root starts with the identity affine transform {a, b, c, d, tx, ty}.
        stage.render(floatArrayOf(1f, 0f, 0f, 1f, 0f, 0f), 1f)
    }

    /**
     * Routes a touch (pixels) as a "touch" TouchEvent: a press goes to the topmost visible node
     * under the finger, which keeps the following moves and the release (the focus) unless
     * metrics.setFocus hands them to another node.
     */
    fun touch(phase: TouchPhase, xPx: Float, yPx: Float) = synchronized(lock) {
        val x = xPx / density
        val y = yPx / density
        // The focus is chosen only on a press. A move or release without a prior press goes to
        // null and is dropped.
        if (phase == TouchPhase.BEGUN) focus = stage.hit(x, y)
        // The target is read before a release clears the focus, so the release itself still
        // reaches it.
        val target = focus
        if (phase == TouchPhase.ENDED || phase == TouchPhase.CANCELED) focus = null
        target?.dispatch(TouchEvent(target, phase, x, y))
        // Makes the function return Unit rather than whatever dispatch returns.
        Unit
    }

    /**
     * Ends the app's run: drops the tree, the bus listeners, tweens, timers, the touch
     * focus, and the shared objects and shader program made in its GL context (the next run
     * gets a new context).
     */
    fun clear() = synchronized(lock) {
        // Iterates a list copy because detach changes the stage's children.
        stage.children.toList().forEach { it.detach() }
        bus.clear()
        // Reentrant under the same lock.
        newContext()
        runner.clear()
        timers.clear()
        focus = null
    }

    internal fun setFocus(node: Node?) {
        focus = node
    }

    /** Centre of the safe area. */
    internal val safeCenterX: Float get() = insetLeft + (width - insetLeft - insetRight) * 0.5f
    internal val safeCenterY: Float get() = insetTop + (height - insetTop - insetBottom) * 0.5f
}

/**
 * Global events: every listener of the type gets each posted event, in the order they
 * subscribed.
 */
class EventBus internal constructor() {
    private val listeners = HashMap<String, MutableList<(Event) -> Boolean>>()

    fun addListener(type: String, handler: (Event) -> Boolean) {
        listeners.getOrPut(type) { ArrayList() }.add(handler)
    }

    internal fun clear() = listeners.clear()

    fun post(event: Event) {
        // Iterates a copy, so a handler may subscribe during a post. Handlers' return values are
        // ignored, and there is no per-listener removal; only clear empties the map.
        listeners[event.type]?.toList()?.forEach { it(event) }
    }
}

/** The surface as MainMenu, MessageDialog, CardStyleScreen and the sheet loader see it. */
class Metrics internal constructor() {
    private val h get() = DensityHolder
    val screenWidth: Float get() = h.width
    val screenHeight: Float get() = h.height
    val insetTop: Float get() = h.insetTop
    val insetRight: Float get() = h.insetRight
    val insetBottom: Float get() = h.insetBottom
    val insetLeft: Float get() = h.insetLeft
    /** Centre of the safe area. */
    val offsetX: Float get() = h.safeCenterX
    val offsetY: Float get() = h.safeCenterY
    val labelX: Float get() = offsetX
    val safeArea: Float get() = insetBottom
    val safeAreaTop: Float get() = insetTop
    /** Width of the safe area. */
    val scale: Float get() = screenWidth - insetLeft - insetRight
    /** The layout's size qualifier (such as "-20"); the layout sets it. */
    var qualifier: String = ""

    /**
     * Renamed for the JVM because the property's getter would clash with getDensity() below, which
     * returns the sheet scale instead.
     */
    @get:JvmName("densityValue")
    val density: Float get() = h.density
    /**
     * The sprite sheets' scale (see DensityHolder.sheetScale), which picks the sheet and its
     * regions.
     */
    fun getDensity(): Float = h.sheetScale
    fun scale(): Float = h.sheetScale

    /** Sends the following moves and the release of the current touch to node. */
    fun setFocus(node: Node?) = h.setFocus(node)
}

/**
 * The surface as the board layout and SolvedScreen see it: right/bottom are the far edges, the
 * margins the insets.
 */
class WindowArea internal constructor() {
    private val h get() = DensityHolder
    val width: Float get() = h.width
    val height: Float get() = h.height
    val left: Float get() = h.insetLeft
    val top: Float get() = h.insetTop
    /**
     * These are the far edges of the whole surface; the insets are not taken off.
     */
    val right: Float get() = h.width
    val bottom: Float get() = h.height
    val rightMargin: Float get() = h.insetRight
    val bottomMargin: Float get() = h.insetBottom
    /** Centre of the safe area. */
    val centerX: Float get() = h.safeCenterX
}

/** The surface as GameScreen, StatsPager and RemoveAdsDialog see it. */
class ScreenArea internal constructor() {
    private val h get() = DensityHolder
    val width: Float get() = h.width
    val height: Float get() = h.height
    val left: Float get() = h.insetLeft
    val top: Float get() = h.insetTop
    val bottom: Float get() = h.height
    /** Right inset. */
    val margin: Float get() = h.insetRight
    /** Bottom inset. */
    val inset: Float get() = h.insetBottom
    /** Centre of the whole surface. */
    val centerX: Float get() = h.width * 0.5f
    val centerY: Float get() = h.height * 0.5f
    /** Centre of the safe area. */
    val offsetX: Float get() = h.safeCenterX
    val offsetY: Float get() = h.safeCenterY
}

/** The surface as NewGameDialog sees it; the origin is the centre of the safe area. */
class Viewport internal constructor() {
    fun getWidth(): Float = DensityHolder.width
    fun getHeight(): Float = DensityHolder.height
    fun getOriginX(): Float = DensityHolder.safeCenterX
    fun getOriginY(): Float = DensityHolder.safeCenterY
}

/** The root of the tree: top-left at (0, 0), the size of the surface. */
class Stage internal constructor() : Container() {
    internal var background = Color(0, 0, 0)
        private set

    init {
        // A zero pivot keeps the stage's origin at the surface's top-left corner.
        pivotX = 0f
        pivotY = 0f
    }

    fun setBackgroundColor(color: Color) {
        background = color
    }

    /**
     * Stage width is set by DensityHolder.setSurface, so this is the surface width less both
     * insets.
     */
    fun safeWidth(): Float = width - insetLeft() - insetRight()
    fun insetLeft(): Float = DensityHolder.insetLeft
    fun insetRight(): Float = DensityHolder.insetRight
}
