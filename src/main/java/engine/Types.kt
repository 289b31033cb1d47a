/*
 * Shared value types for the engine: colours, points, GL-oriented bounds, events with touch data
 * and easing curves, plus aliases that give engine classes their other names.
 */
package engine

/** One class under the names both caller groups use. */
typealias DisplayGroup = Container
typealias Sprite = ImageSprite
typealias RoundedRectShape = RoundRect

/** An RGB colour (0..255) with alpha (0..1); Color() is opaque white. */
class Color @JvmOverloads constructor(
    val r: Int = 255,
    val g: Int = 255,
    val b: Int = 255,
    val a: Float = 1f
)

class Point(private val x: Float, private val y: Float) {
    fun x(): Float = x
    fun y(): Float = y
    /**
     * a and b are second names for x and y.
     */
    val a: Float get() = x()
    val b: Float get() = y()
}

/** A tile size (x wide, y high). */
class AnchorPoint(val x: Float, val y: Float)

/**
 * Bounds in GL orientation (y up, like gl_FragCoord), in dp: top = bottom + height.
 */
class Bounds(val left: Float, val bottom: Float, val width: Float, val height: Float) {
    val right: Float get() = left + width
    val top: Float get() = bottom + height
}

/** A named event; target is the node or object that sent it. */
open class Event @JvmOverloads constructor(
    val target: Any?,
    val type: String,
    val data: Map<String, Any?> = emptyMap()
) {
    /**
     * source is another name for target.
     */
    val source: Any? get() = target
}

enum class TouchPhase { BEGUN, MOVED, ENDED, CANCELED }

/** A "touch" event; x and y are in stage coordinates (dp). */
class TouchEvent(target: Node, val phase: TouchPhase, val x: Float, val y: Float) : Event(target, "touch") {
    /**
     * Method forms of the properties, for callers that use call syntax.
     */
    fun x(): Float = x
    fun y(): Float = y
    fun phase(): TouchPhase = phase
}

enum class Easing {
    LINEAR,
    OUT_QUAD;

    internal fun apply(t: Float): Float = when (this) {
        LINEAR -> t
        // Starts fast and slows to a stop: t = 0.5 gives 0.75, and t = 1 gives 1.
        OUT_QUAD -> t * (2f - t)
    }
}
