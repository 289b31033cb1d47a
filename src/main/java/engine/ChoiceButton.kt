/*
 * Presses and clicks for a layered button, with vertical-drag hand-off to a scrolling parent.
 * Touch events reach touch(), which tracks one press from BEGUN to ENDED or CANCELED. It records
 * the start y, keeps the pressed flag in step with whether the finger is inside, and decides
 * between a click and a scroll hand-off. Every change to pressed, selected or enabled goes through
 * showLayers. That method picks the single visible layer from those three flags, so visibility is
 * always derived and never set directly.
 */
package engine

import kotlin.math.abs

/**
 * A button made of layers drawn at its position: the up layer (normal), the down layer (pressed;
 * shown while pressed or selected), an optional disabled layer (shown while not enabled) and an
 * optional content node on top. A press released over the button dispatches "click". A vertical
 * drag past a few dp instead dispatches "verticalScrollTakeFocus" with data["touch"] = the
 * TouchEvent, so a scrolling parent can take the touch over (metrics.setFocus).
 * Adds itself to parent; the layers become its children.
 */
open class ChoiceButton(
    parent: Container?,
    normal: Node,
    pressed: Node,
    disabled: Node? = null,
    content: Node? = null,
    label: Node? = null
) : Container() {
    /**
     * The fourth argument goes in as the content, not as a disabled layer.
     */
    constructor(owner: Container?, leftButton: Node, rightButton: Node, leftLabel: Node?) :
        this(owner, leftButton, rightButton, null, leftLabel)

    /** The up (normal) and down (pressed) layers. */
    val leftRect: Node = normal
    val rightRect: Node = pressed
    val leftButton: Node get() = leftRect
    val rightButton: Node get() = rightRect
    fun getUpShape(): Node = leftRect
    fun getDownShape(): Node = rightRect

    private val disabledShape: Node? = disabled
    /**
     * When both content and label are given, content wins.
     */
    private val contentNode: Node? = content ?: label
    private var pressed = false
    private var tracking = false
    private var startY = 0f

    /**
     * The initial true is stored without running the setter; init calls showLayers for the
     * starting state.
     */
    var enabled: Boolean = true
        set(value) {
            field = value
            showLayers()
        }

    init {
        // The layers are added in draw order (up, down, disabled, then content on top), after the
        // button has joined its parent.
        parent?.addChild(this)
        addChild(normal)
        addChild(pressed)
        disabled?.let { addChild(it) }
        contentNode?.let { addChild(it) }
        addListener("touch", ::touch)
        showLayers()
    }

    fun upLayer(): Node = leftRect
    fun downLayer(): Node = rightRect
    fun disabledLayer(): Node? = disabledShape
    fun iconLayer(): Node? = contentNode

    override fun setSelected(value: Boolean) {
        super.setSelected(value)
        showLayers()
    }

    private fun showLayers() {
        // Example: disabled with no disabled layer gives off = false and down = false, so the up
        // layer shows. Disabled with one shows only that layer. Enabled and selected shows the
        // down layer even with no press.
        val off = !enabled && disabledShape != null
        val down = enabled && (pressed || selected)
        leftRect.visible = !off && !down
        rightRect.visible = !off && down
        disabledShape?.visible = off
    }

    private fun setPressed(value: Boolean) {
        pressed = value
        showLayers()
    }

    private fun touch(event: Event): Boolean {
        if (event !is TouchEvent) return false
        when (event.phase) {
            TouchPhase.BEGUN -> {
                // A press on a disabled button is not tracked, so it can neither click nor hand
                // off.
                tracking = enabled
                startY = event.y
                setPressed(tracking)
            }
            TouchPhase.MOVED -> if (tracking) {
                // Coordinates are in dp. Example: startY 100 and y 111 gives 11 > 10, so the press
                // ends and the parent is offered the touch.
                if (abs(event.y - startY) > dragThreshold) {
                    tracking = false
                    setPressed(false)
                    dispatch(Event(this, "verticalScrollTakeFocus", mapOf("touch" to event)))
                } else {
                    // Sliding out of the box un-presses the button and sliding back presses it
                    // again.
                    setPressed(contains(event.x, event.y))
                }
            }
            TouchPhase.ENDED -> {
                // The release must land inside the box, on a press that was not handed off, while
                // the button is enabled.
                val click = tracking && enabled && contains(event.x, event.y)
                tracking = false
                setPressed(false)
                if (click) dispatch(Event(this, "click"))
            }
            TouchPhase.CANCELED -> {
                tracking = false
                setPressed(false)
            }
        }
        // True for every touch event, whatever its phase.
        return true
    }

    /** Whether a stage point lies inside the button's box. */
    private fun contains(x: Float, y: Float): Boolean {
        // A point that globalToLocal cannot map counts as outside.
        val local = globalToLocal(x, y) ?: return false
        return boxContains(local[0], local[1])
    }

    private companion object {
        /** dp a press may move vertically before it counts as a scroll. */
        const val dragThreshold = 10f
    }
}
