/*
 * Text rendered to a texture. Text changes, wrap width changes and updates all re-run measure,
 * which splits the text into lines, takes the widest line's width and the lines' total height in
 * dp, and marks the texture stale. draw does the real work only when needed. It renders the lines
 * with the Paint at the current density into a bitmap and uploads it when the texture is stale,
 * the density has changed, or a new GL context has started. It then fills its box with that
 * texture tinted by the white colour, so the bitmap supplies all the colour.
 */
package engine

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.opengl.GLES20
import kotlin.math.ceil

/**
 * Text in one typeface, size (dp) and colour, centred on its position. Its size is the measured
 * text; with maxWidth > 0 the text wraps at word breaks to that width. The text is drawn with
 * android.graphics into a bitmap that becomes a texture on the next frame.
 * dummy is the 1x1 sheet region the caller hands every label; the text has its own texture.
 */
class Label(
    parent: Container?,
    x: Float,
    y: Float,
    text: String,
    typeface: Typeface,
    size: Float,
    private val dummy: TextStyle,
    colors: Color
) : TextNode() {
    constructor(parent: Container?, x: Float, y: Float, text: String, typeface: Typeface, size: Int, dummy: TextStyle, colors: Color) :
        this(parent, x, y, text, typeface, size.toFloat(), dummy, colors)

    /**
     * paint is declared above init, so it exists before setText measures in the init block. Text
     * size is in dp because the canvas is scaled by the density when drawing.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.typeface = typeface
        textSize = size
        // Alpha is 0 to 1 in Color and is scaled to 0 to 255 here; r, g and b are already 0 to
        // 255.
        color = android.graphics.Color.argb((colors.a * 255).toInt(), colors.r, colors.g, colors.b)
    }
    private var lines: List<String> = emptyList()
    private var textWidth = 0f
    private var textHeight = 0f
    private var textureId = 0
    private var textureDensity = 0f
    private var textureContext = 0
    private var stale = true

    /** Wrap width in dp; 0 for no wrapping. */
    var maxWidth: Float = 0f
        set(value) {
            field = value
            measure()
        }

    init {
        setX(x)
        setY(y)
        setText(text)
        parent?.addChild(this)
    }

    fun setWrapWidth(width: Float) {
        maxWidth = width
    }

    override fun textChanged() = measure()

    override fun getWidth(): Float = textWidth

    override fun getHeight(): Float = textHeight

    override fun invalidate() {
        stale = true
    }

    /**
     * Each update re-measures, which also marks the texture stale.
     */
    override fun update() = measure()

    private fun measure() {
        lines = wrap(text)
        // Empty text gives one empty line of width 0, so draw skips it.
        textWidth = lines.maxOfOrNull { paint.measureText(it) } ?: 0f
        textHeight = lines.size * lineHeight()
        stale = true
    }

    /** The font's line spacing, or the text size where the font reports none. */
    private fun lineHeight(): Float = paint.fontSpacing.takeIf { it > 0f } ?: paint.textSize

    private fun wrap(value: String): List<String> {
        val result = ArrayList<String>()
        for (paragraph in value.split('\n')) {
            if (maxWidth <= 0f) {
                result.add(paragraph)
                continue
            }
            var line = ""
            for (word in paragraph.split(' ')) {
                val candidate = if (line.isEmpty()) word else "$line $word"
                // A word is moved to a new line only when the line already has text, so a single
                // word wider than maxWidth stays whole on its own line. Example: with width 50, if
                // "ab cd" measures over 50, "ab" is emitted and "cd" starts the next line.
                if (line.isNotEmpty() && paint.measureText(candidate) > maxWidth) {
                    result.add(line)
                    line = word
                } else {
                    line = candidate
                }
            }
            result.add(line)
        }
        return result
    }

    override fun draw(m: FloatArray, alpha: Float) {
        if (textWidth <= 0f || textHeight <= 0f) return
        val density = DensityHolder.density
        // A texture made under an earlier GL context no longer exists, so the context count is
        // checked too.
        if (stale || textureDensity != density || textureContext != DensityHolder.glContext) render(density)
        // The box starts at boxLeft and boxTop, which is where the text is centred on the
        // position.
        Gfx.fill(m, alpha, boxLeft(), boxTop(), textWidth, textHeight, white, textureId = textureId)
    }

    /** Draws the lines at the surface's density into a bitmap and uploads it. */
    private fun render(density: Float) {
        // Only a texture from the current context is deleted; an older one ended with its context.
        if (textureId != 0 && textureContext == DensityHolder.glContext) GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)
        // Pixel size: example 100.2 x 20 dp at density 2.75 gives ceil(275.55) = 276 by 55. The
        // minimum of 1 keeps createBitmap from getting a zero size.
        val bitmap = Bitmap.createBitmap(
            ceil(textWidth * density).toInt().coerceAtLeast(1),
            ceil(textHeight * density).toInt().coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.scale(density, density)
        // Ascent is negative, so the first baseline sits far enough down for the tops of its
        // glyphs to start at 0.
        var baseline = -paint.fontMetrics.ascent
        for (line in lines) {
            // Each line is centred within the widest line's width.
            canvas.drawText(line, (textWidth - paint.measureText(line)) * 0.5f, baseline, paint)
            baseline += lineHeight()
        }
        textureId = uploadTexture(bitmap)
        bitmap.recycle()
        textureDensity = density
        textureContext = DensityHolder.glContext
        stale = false
    }

    private companion object {
        val white = Color()
    }
}
