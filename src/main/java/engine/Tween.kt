/*
 * Drives time-based changes from the engine's update loop. TweenRunner and Timers keep lists that
 * their update methods walk with the current time in ms. A Tween interpolates node properties
 * between values captured when it starts and its goals, while a TimerTask calls an action on a
 * fixed period. Both walks go over copies of the lists, so callbacks may add, remove or clear
 * entries mid-walk.
 */
package engine

import kotlin.math.max

/**
 * Animates the given properties of target from their values when it starts to the given ones over
 * duration ms, after delay ms; scale sets scaleX and scaleY together. The end callback (callback,
 * onComplete or onEnd) gets the target once the end values are set. It runs once added to
 * DensityHolder.tweens().
 */
class Tween(
    val target: Node,
    private val duration: Long,
    private val delay: Long = 0,
    x: Float? = null,
    y: Float? = null,
    scale: Float? = null,
    rotation: Float? = null,
    alpha: Float? = null,
    scaleX: Float? = null,
    scaleY: Float? = null,
    private val easing: Easing = Easing.LINEAR,
    callback: ((Node) -> Unit)? = null,
    onComplete: ((Node) -> Unit)? = null,
    onEnd: ((Node) -> Unit)? = null
) {
    private enum class Property { X, Y, SCALE_X, SCALE_Y, ROTATION, ALPHA }

    /**
     * Only the first non-null of the three callbacks is used.
     */
    private val end: ((Node) -> Unit)? = callback ?: onComplete ?: onEnd
    /**
     * scaleX and scaleY win over scale: scale = 2 with scaleY = 3 animates scaleX to 2 and scaleY
     * to 3.
     */
    private val goals: List<Pair<Property, Float>> = listOfNotNull(
        x?.let { Property.X to it },
        y?.let { Property.Y to it },
        (scaleX ?: scale)?.let { Property.SCALE_X to it },
        (scaleY ?: scale)?.let { Property.SCALE_Y to it },
        rotation?.let { Property.ROTATION to it },
        alpha?.let { Property.ALPHA to it }
    )
    private var startAt = -1L
    private var from: List<Float>? = null

    /** Advances to time now (ms); true once the end values are set. */
    internal fun step(now: Long): Boolean {
        // The delay counts from the first step, not from construction.
        if (startAt < 0) startAt = now + delay
        if (now < startAt) return false
        // Start values are read once, when the delay has passed, so a change made during the delay
        // becomes the starting point.
        val start = from ?: goals.map { get(it.first) }.also { from = it }
        // With duration 400, startAt 1000 and now 1100, t is 0.25, which OUT_QUAD eases to 0.4375,
        // so an x moving from 0 to 100 is set to 43.75. A zero or negative duration jumps straight
        // to the end.
        val t = if (duration <= 0) 1f else ((now - startAt).toFloat() / duration).coerceIn(0f, 1f)
        val eased = easing.apply(t)
        goals.forEachIndexed { i, (property, to) -> set(property, start[i] + (to - start[i]) * eased) }
        return t >= 1f
    }

    internal fun finish() {
        end?.invoke(target)
    }

    private fun get(property: Property): Float = when (property) {
        Property.X -> target.x
        Property.Y -> target.y
        Property.SCALE_X -> target.scaleX
        Property.SCALE_Y -> target.scaleY
        Property.ROTATION -> target.rotation
        Property.ALPHA -> target.alpha
    }

    private fun set(property: Property, value: Float) {
        when (property) {
            Property.X -> target.x = value
            Property.Y -> target.y = value
            Property.SCALE_X -> target.scaleX = value
            Property.SCALE_Y -> target.scaleY = value
            Property.ROTATION -> target.rotation = value
            Property.ALPHA -> target.alpha = value
        }
    }
}

/** The running tweens; DensityHolder.update advances them. */
class TweenRunner internal constructor() {
    private val tweens = ArrayList<Tween>()

    fun add(tween: Tween) {
        tweens.add(tween)
    }

    fun start(tween: Tween) = add(tween)

    /** Drops the tweens of target without calling their end callbacks. */
    fun remove(target: Node) {
        tweens.removeAll { it.target === target }
    }

    /** Drops every tween without calling its end callback. */
    fun clear() {
        tweens.clear()
    }

    internal fun update(now: Long) {
        // Tweens that callbacks add during this pass wait for the next update.
        for (tween in ArrayList(tweens)) {
            // An end callback may have cleared the list.
            if (!tweens.contains(tween)) continue
            if (tween.step(now)) {
                // The tween is removed before its callback runs, so a callback that adds a tween
                // or clears the runner sees the list without it.
                tweens.remove(tween)
                tween.finish()
            }
        }
    }
}

/** A scheduled call; see Timers.schedule. */
class TimerTask internal constructor(
    internal val delayMs: Float,
    internal val action: () -> Unit,
    internal val repeat: Int
) {
    /**
     * -1 until the first update, which sets the first due time one period later.
     */
    internal var due = -1L
    internal var runs = 0
}

class Timers internal constructor() {
    private val tasks = ArrayList<TimerTask>()

    /**
     * Calls fn every delayMs ms: repeat times, or until cancelled when repeat is 0. Missed periods
     * (the app was paused) are skipped, not made up.
     */
    fun schedule(delayMs: Float, fn: () -> Unit, repeat: Int): TimerTask =
        TimerTask(delayMs, fn, repeat).also { tasks.add(it) }

    fun cancel(task: TimerTask) {
        tasks.remove(task)
    }

    internal fun clear() = tasks.clear()

    internal fun update(now: Long) {
        for (task in ArrayList(tasks)) {
            if (!tasks.contains(task)) continue
            // Fractions are truncated and anything under 1 ms becomes 1: 16.7 gives 16, and 0.5
            // gives 1.
            val period = max(1L, task.delayMs.toLong())
            if (task.due < 0) task.due = now + period
            if (now < task.due) continue
            task.due += period
            // After a gap the schedule restarts from now. With period 100, due 1000 and now 1350,
            // due first becomes 1100, which is already past, so it becomes 1450 and the task runs
            // only once.
            if (task.due <= now) task.due = now + period
            // The task leaves the list before its final action runs: with repeat 3, the third run
            // still happens and the task is gone afterwards. A repeat of 0 or less never removes
            // it.
            task.runs++
            if (task.repeat > 0 && task.runs >= task.repeat) tasks.remove(task)
            task.action()
        }
    }
}
