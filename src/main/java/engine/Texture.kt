/*
 * Loads sprite sheets from the app's assets, uploads them to GL lazily and draws trimmed regions
 * of them. TextureAtlas owns the decoded bitmap and its texture id, and TextStyle turns a region
 * into texture coordinates. ImageSprite sizes itself from the region and draws it through Gfx.fill
 * once the atlas has a texture.
 */
package engine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.GLES20
import android.opengl.GLUtils

/**
 * A sprite sheet from the app's assets, decoded when made and uploaded to GL on its first draw in
 * each GL context.
 */
class TextureAtlas(context: Context, fileName: String) {
    private var bitmap: Bitmap? = context.assets.open(fileName).use { BitmapFactory.decodeStream(it) }
    /**
     * A sheet that fails to decode reports 1 x 1, which keeps uv() from dividing by zero.
     */
    internal val width: Int = bitmap?.width ?: 1
    internal val height: Int = bitmap?.height ?: 1
    private var textureId = 0
    private var uploadedIn = 0

    /** The GL texture, uploading the sheet first if needed; 0 when it could not be decoded. */
    internal fun texture(): Int {
        // A new GL context loses earlier textures, so the sheet is uploaded again whenever
        // DensityHolder.glContext differs from the value recorded at the last upload.
        if (uploadedIn != DensityHolder.glContext) {
            // Without a bitmap, uploadedIn stays unchanged, so every call returns 0 again.
            val image = bitmap ?: return 0
            textureId = uploadTexture(image)
            uploadedIn = DensityHolder.glContext
        }
        return textureId
    }
}

/**
 * A region of an atlas, in the sheet's pixels: x, y, width, height on the sheet, and where it sits
 * (offsetX, offsetY) in the untrimmed frame of fullWidth x fullHeight.
 */
class TextStyle(
    val atlas: TextureAtlas,
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
    val offsetX: Int = 0,
    val offsetY: Int = 0,
    val fullWidth: Int = width,
    val fullHeight: Int = height
) {
    /** {u, v, du, dv} of the region on its sheet. */
    internal fun uv(): FloatArray = floatArrayOf(
        x.toFloat() / atlas.width,
        y.toFloat() / atlas.height,
        width.toFloat() / atlas.width,
        height.toFloat() / atlas.height
    )
}

/** Uploads a bitmap as a new linear-filtered, edge-clamped texture and returns its id. */
internal fun uploadTexture(bitmap: Bitmap): Int {
    val ids = IntArray(1)
    GLES20.glGenTextures(1, ids, 0)
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0])
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
    // Only level 0 is uploaded and no mipmaps are built, which the non-mipmap GL_LINEAR min filter
    // allows; the texture is left bound.
    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
    return ids[0]
}

/**
 * A texture region drawn at its untrimmed frame's size (sheet pixels / the sheets' scale),
 * tinted by a colour (white: as is). It adds itself to parent.
 */
open class ImageSprite(parent: Container?, x: Float, y: Float, region: TextStyle) : Node() {
    constructor(parent: Container?, region: TextStyle) : this(parent, 0f, 0f, region)

    private var region = region
    private var tint = Color()

    init {
        setX(x)
        setY(y)
        parent?.addChild(this)
    }

    fun setTexture(region: TextStyle) {
        this.region = region
    }

    fun setColor(color: Color) {
        tint = color
    }

    fun setTint(color: Color) = setColor(color)

    /**
     * The size follows the region's untrimmed frame: fullWidth 120 at sheetScale 2 is 60 dp wide,
     * whatever setWidth stored.
     */
    override fun getWidth(): Float = region.fullWidth / DensityHolder.sheetScale

    override fun getHeight(): Float = region.fullHeight / DensityHolder.sheetScale

    override fun draw(m: FloatArray, alpha: Float) {
        val scale = DensityHolder.sheetScale
        val textureId = region.atlas.texture()
        // Draws nothing until the atlas has a texture.
        if (textureId == 0) return
        // The trimmed quad sits offset inside the frame's box: with the 60-wide box above, pivot
        // 0.5 and offsetX 10, its left edge is -30 + 5 = -25.
        Gfx.fill(
            m, alpha,
            boxLeft() + region.offsetX / scale, boxTop() + region.offsetY / scale,
            region.width / scale, region.height / scale,
            tint, textureId = textureId, region = region.uv()
        )
    }
}
