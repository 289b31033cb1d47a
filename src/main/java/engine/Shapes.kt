/*
 * Draws the engine's basic filled shapes. Rect stores the matrix and alpha that render passes to
 * draw, selects a GL program and lets applyUniforms read them. The shared shape program then gets
 * its corner, stroke and texture settings from applyShape, which RoundRect and Circle override to
 * round the corners. Border draws instead through Gfx.fill, as a stroked, unfilled box around its
 * parent's other children.
 */
package engine

import android.opengl.GLES20
import kotlin.math.max
import kotlin.math.min

/**
 * A filled box. Drawing goes through the handles below: the program id and the locations of the
 * position attribute and of the colour, alpha, MVP matrix, matrix origin and matrix size uniforms.
 * By default they are the engine's shared program's; a subclass may override them with another
 * program's locations (as PieProgress does) and add its own uniforms in applyUniforms.
 */
open class Rect(parent: Container?, x: Float, y: Float, width: Float, height: Float, color: Color) : Node() {
    private var color = color
    /**
     * Written at the start of each draw so that applyUniforms, which takes no arguments, can read
     * this frame's matrix and alpha; the identity only holds until the first draw.
     */
    private var drawMatrix = identity
    private var drawAlpha = 1f

    /**
     * These getters run on every access, so they follow whatever Gfx.shapes() returns at draw
     * time.
     */
    open val programHandle: Int get() = Gfx.shapes().programId
    open val positionHandle: Int get() = Gfx.shapes().position
    open val colorHandle: Int get() = Gfx.shapes().color
    open val alphaHandle: Int get() = Gfx.shapes().alpha
    open val mvpMatrixHandle: Int get() = Gfx.shapes().mvpMatrix
    open val matrixOriginHandle: Int get() = Gfx.shapes().matrixOrigin
    open val matrixSizeHandle: Int get() = Gfx.shapes().matrixSize

    init {
        setX(x)
        setY(y)
        setWidth(width)
        setHeight(height)
        // A null parent leaves the shape outside the tree until something adds it.
        parent?.addChild(this)
    }

    fun setColor(color: Color) {
        this.color = color
    }

    /** A shape with a clear fill (an outline, such as a dialog's frame) lets touches through. */
    override fun hasArea(): Boolean = color.a > 0f && super.hasArea()

    override fun draw(m: FloatArray, alpha: Float) {
        drawMatrix = m
        drawAlpha = alpha
        GLES20.glUseProgram(programHandle)
        applyUniforms()
        Gfx.drawQuad(positionHandle)
    }

    /** Sets the uniforms of the program in use for the current draw. */
    open fun applyUniforms() {
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, Gfx.mvp(drawMatrix), 0)
        // The box's origin and size in the node's own coordinates are sent alongside the matrix.
        GLES20.glUniform2f(matrixOriginHandle, boxLeft(), boxTop())
        GLES20.glUniform2f(matrixSizeHandle, width, height)
        // Channels go from 0..255 to 0..1 while alpha is already 0..1, so (255, 128, 0) becomes
        // about (1, 0.5, 0).
        GLES20.glUniform4f(colorHandle, color.r / 255f, color.g / 255f, color.b / 255f, color.a)
        GLES20.glUniform1f(alphaHandle, drawAlpha)
        val shapes = Gfx.shapes()
        // Only the shared program has the shape uniforms, so a subclass that draws with its own
        // program skips applyShape.
        if (programHandle == shapes.programId) applyShape(shapes)
    }

    /** The shared program's own uniforms (corners, stroke, texture): a plain box here. */
    internal open fun applyShape(program: ShapeProgram) {
        // Zero radius and zero stroke give square corners and no outline.
        program.style(width, height, 0f, 0f, null, 0, null)
    }

    /**
     * Whether the shape is drawn into a target of its own size rather than through the stage's
     * transform; the stage draws every shape directly, so never.
     */
    protected fun useCustomBounds(): Boolean = false

    /**
     * The box in GL orientation (y up): with global, on the stage (from its bottom-left corner,
     * the smallest box around the transformed corners); otherwise in the node's own coordinates
     * with y negated.
     */
    fun computeBounds(global: Boolean = false): Bounds {
        val left = boxLeft()
        val top = boxTop()
        // Local mode ignores scale and rotation. A 100 x 40 box with the default pivot gives left
        // -50 and bottom -20, because the y-down box spans -20 to 20.
        if (!global) return Bounds(left, -(top + height), width, height)
        val m = globalMatrix()
        var minX = Float.MAX_VALUE
        var minY = Float.MAX_VALUE
        var maxX = -Float.MAX_VALUE
        var maxY = -Float.MAX_VALUE
        // All four corners are transformed because rotation can make any of them the extreme.
        for ((cx, cy) in listOf(left to top, left + width to top, left to top + height, left + width to top + height)) {
            val gx = m[0] * cx + m[2] * cy + m[4]
            val gy = m[1] * cx + m[3] * cy + m[5]
            minX = min(minX, gx)
            maxX = max(maxX, gx)
            minY = min(minY, gy)
            maxY = max(maxY, gy)
        }
        val stageHeight = DensityHolder.stage().height
        // The stage's y runs downward, so its largest y becomes the GL bottom: on an 800-high
        // stage, corners from y = 100 to 140 give bottom 660 and height 40.
        return Bounds(minX, stageHeight - maxY, maxX - minX, maxY - minY)
    }

    private companion object {
        val identity = floatArrayOf(1f, 0f, 0f, 1f, 0f, 0f)
    }
}

/** A box with rounded corners and an optional stroke (strokeWidth wide, inside the box). */
class RoundRect @JvmOverloads constructor(
    parent: Container?,
    x: Float,
    y: Float,
    width: Float,
    height: Float,
    var radius: Float,
    fill: Color = Color(),
    stroke: Float = 0f,
    var strokeColor: Color = Color()
) : Rect(parent, x, y, width, height, fill) {
    var strokeWidth: Float = stroke

    override fun applyShape(program: ShapeProgram) {
        // The radius is capped at half the shorter side, so 30 on a 100 x 40 box becomes 20.
        program.style(width, height, min(radius, min(width, height) * 0.5f), strokeWidth, strokeColor, 0, null)
    }
}

/** A disc of the given radius, centred on its position. */
class Circle(parent: Container?, radius: Float, color: Color) : Rect(parent, 0f, 0f, radius * 2f, radius * 2f, color) {
    /**
     * A corner radius of half the side turns the 2r square into a disc, centred on x, y by the
     * default pivot.
     */
    override fun applyShape(program: ShapeProgram) {
        program.style(width, height, min(width, height) * 0.5f, 0f, null, 0, null)
    }
}

/**
 * An outline around the other children of its parent (it adds itself to the parent). It has no
 * size of its own, so it does not change the parent's. The atlas is kept for a textured frame.
 */
class Border(parent: Container, private val atlas: TextureAtlas) : Node() {
    /**
     * With zero width and height the border never passes hasArea, so touches go through it.
     */
    init {
        parent.addChild(this)
    }

    override fun draw(m: FloatArray, alpha: Float) {
        val owner = parent ?: return
        // Leaving itself out keeps its own position from pulling the outline's edges.
        val others = owner.children.filter { it !== this }
        if (others.isEmpty()) return
        // Uses the siblings' edges as placed in the parent (scale counted, rotation not); siblings
        // spanning x -50..50 and y -20..60 give a 100 x 80 outline.
        val left = others.minOf { it.left }
        val top = others.minOf { it.top }
        val width = others.maxOf { it.right } - left
        val height = others.maxOf { it.bottom } - top
        // Drawn in the parent's coordinates: the border sits at the parent's origin, unscaled.
        Gfx.fill(m, alpha, left - x, top - y, width, height, clear, stroke = line, strokeColor = edge)
    }

    private companion object {
        val clear = Color(0, 0, 0, 0f)
        val edge = Color(255, 255, 255, 0.3f)
        const val line = 1f
    }
}
