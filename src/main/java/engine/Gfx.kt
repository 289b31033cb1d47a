/*
 * Drawing for every node goes through one shader program. Gfx makes it lazily on the GL thread,
 * and fill sets its uniforms and draws a 0..1 quad. The vertex shader scales the quad by
 * uMatrixSize, offsets it by uMatrixOrigin in node coordinates, and maps the result by the MVP
 * that mvp builds from the node's affine transform and the stage size. The fragment shader gets
 * the 0..1 position as v_pos and uses it for texture lookup and the rounded-box distance. reset
 * drops the program after a context change, and setViewport must run before fill in each frame so
 * mvp has the stage size.
 */
package engine

import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * The engine's shared shader program: a box (origin and size in node coordinates, mapped by the
 * MVP matrix) filled with a colour, optionally textured, with rounded corners and a stroke. Its
 * first six names match SectorProgram's, so Rect's handles serve both.
 */
internal class ShapeProgram {
    val programId: Int
    val position: Int
    val mvpMatrix: Int
    val matrixOrigin: Int
    val matrixSize: Int
    val color: Int
    val alpha: Int
    private val size: Int
    private val radius: Int
    private val stroke: Int
    private val strokeColor: Int
    private val useTexture: Int
    private val texture: Int
    private val uv: Int

    init {
        val vertex = compile(GLES20.GL_VERTEX_SHADER, vertexSource)
        val fragment = compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
        programId = GLES20.glCreateProgram()
        GLES20.glAttachShader(programId, vertex)
        GLES20.glAttachShader(programId, fragment)
        GLES20.glLinkProgram(programId)
        // Locations are looked up by name from the linked program; GL returns -1 for a name the
        // program does not use.
        position = GLES20.glGetAttribLocation(programId, "vPosition")
        mvpMatrix = GLES20.glGetUniformLocation(programId, "uMVPMatrix")
        matrixOrigin = GLES20.glGetUniformLocation(programId, "uMatrixOrigin")
        matrixSize = GLES20.glGetUniformLocation(programId, "uMatrixSize")
        color = GLES20.glGetUniformLocation(programId, "vColor")
        alpha = GLES20.glGetUniformLocation(programId, "u_alpha")
        size = GLES20.glGetUniformLocation(programId, "u_size")
        radius = GLES20.glGetUniformLocation(programId, "u_radius")
        stroke = GLES20.glGetUniformLocation(programId, "u_stroke")
        strokeColor = GLES20.glGetUniformLocation(programId, "u_strokeColor")
        useTexture = GLES20.glGetUniformLocation(programId, "u_useTexture")
        texture = GLES20.glGetUniformLocation(programId, "u_texture")
        uv = GLES20.glGetUniformLocation(programId, "u_uv")
    }

    /**
     * Sets the uniforms beyond the six common ones: box size, corner radius, stroke, and a texture
     * (0 for none) with its region {u, v, du, dv}.
     */
    fun style(width: Float, height: Float, radius: Float, stroke: Float, strokeColor: Color?, textureId: Int, region: FloatArray?) {
        GLES20.glUniform2f(size, width, height)
        GLES20.glUniform1f(this.radius, radius)
        GLES20.glUniform1f(this.stroke, stroke)
        // A null stroke colour falls back to Color(); it only shows where the stroke is positive.
        val c = strokeColor ?: Color()
        GLES20.glUniform4f(this.strokeColor, c.r / 255f, c.g / 255f, c.b / 255f, c.a)
        GLES20.glUniform1f(useTexture, if (textureId != 0) 1f else 0f)
        // Binds to texture unit 0 and points the sampler there. A null region samples the whole
        // texture.
        if (textureId != 0) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
            GLES20.glUniform1i(texture, 0)
            val r = region ?: fullRegion
            GLES20.glUniform4f(uv, r[0], r[1], r[2], r[3])
        }
    }

    private fun compile(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        return shader
    }

    private companion object {
        val fullRegion = floatArrayOf(0f, 0f, 1f, 1f)

        const val vertexSource = "uniform mat4 uMVPMatrix;" +
            "uniform vec2 uMatrixOrigin;" +
            "uniform vec2 uMatrixSize;" +
            "attribute vec4 vPosition;" +
            "varying vec2 v_pos;" +
            "void main() {" +
            "  v_pos = vPosition.xy;" +
            "  gl_Position = uMVPMatrix * vec4(uMatrixOrigin + vPosition.xy * uMatrixSize, 0.0, 1.0);" +
            "}"

        // Distance to the rounded box decides the corners (outside: discarded) and the stroke band.
        const val fragmentSource = "precision mediump float;" +
            "uniform vec4 vColor;" +
            "uniform float u_alpha;" +
            "uniform vec2 u_size;" +
            "uniform float u_radius;" +
            "uniform float u_stroke;" +
            "uniform vec4 u_strokeColor;" +
            "uniform float u_useTexture;" +
            "uniform sampler2D u_texture;" +
            "uniform vec4 u_uv;" +
            "varying vec2 v_pos;" +
            "void main() {" +
            "  vec4 color = vColor;" +
            "  if (u_useTexture > 0.5) color = color * texture2D(u_texture, u_uv.xy + v_pos * u_uv.zw);" +
            "  if (u_radius > 0.0 || u_stroke > 0.0) {" +
            "    vec2 hs = u_size * 0.5;" +
            "    vec2 q = abs(v_pos * u_size - hs) - (hs - vec2(u_radius));" +
            "    float d = length(max(q, 0.0)) + min(max(q.x, q.y), 0.0) - u_radius;" +
            "    if (d > 0.0) discard;" +
            "    if (u_stroke > 0.0 && d > -u_stroke) color = u_strokeColor;" +
            "  }" +
            "  gl_FragColor = vec4(color.rgb, color.a * u_alpha);" +
            "}"
    }
}

/** Shared drawing state: the program, the projection and the unit quad. */
internal object Gfx {
    private var shapes: ShapeProgram? = null
    private var stageWidth = 1f
    private var stageHeight = 1f
    /**
     * Eight floats of 4 bytes each, in a direct buffer in native order as glVertexAttribPointer
     * needs. The strip (0,0), (1,0), (0,1), (1,1) forms two triangles covering the unit square.
     */
    private val quad: FloatBuffer = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
        put(floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f))
        position(0)
    }

    /** The shared program, created on first use (on the GL thread, while drawing). */
    fun shapes(): ShapeProgram = shapes ?: ShapeProgram().also { shapes = it }

    /** Forgets the program, whose GL context has ended. */
    fun reset() {
        shapes = null
    }

    fun setViewport(width: Float, height: Float) {
        // A zero or negative size becomes 1, so mvp never divides by zero.
        stageWidth = if (width > 0f) width else 1f
        stageHeight = if (height > 0f) height else 1f
    }

    /** Column-major 4x4: projection (stage dp, y down, to clip space) times the affine m. */
    fun mvp(m: FloatArray): FloatArray {
        // With m = {a, b, c, d, tx, ty} mapping x' = a·x + c·y + tx. Example: stage width 400
        // gives sx = 0.005, so x 0 maps to -1 and x 400 to +1; y 0 maps to +1 (the top) and y =
        // height to -1.
        val sx = 2f / stageWidth
        val sy = -2f / stageHeight
        return floatArrayOf(
            m[0] * sx, m[1] * sy, 0f, 0f,
            m[2] * sx, m[3] * sy, 0f, 0f,
            0f, 0f, 1f, 0f,
            m[4] * sx - 1f, m[5] * sy + 1f, 0f, 1f
        )
    }

    /** Draws the unit quad through the attribute at positionHandle of the program in use. */
    fun drawQuad(positionHandle: Int) {
        // GL reads from the buffer's current position, so it is rewound on every draw.
        quad.position(0)
        GLES20.glEnableVertexAttribArray(positionHandle)
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, quad)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(positionHandle)
    }

    /** Draws a box of the node whose transform is m with the shared program. */
    fun fill(
        m: FloatArray, alpha: Float, left: Float, top: Float, width: Float, height: Float, color: Color,
        radius: Float = 0f, stroke: Float = 0f, strokeColor: Color? = null, textureId: Int = 0, region: FloatArray? = null
    ) {
        val p = shapes()
        // The program and all its uniforms are set on every call, so no state from another draw
        // carries over.
        GLES20.glUseProgram(p.programId)
        GLES20.glUniformMatrix4fv(p.mvpMatrix, 1, false, mvp(m), 0)
        GLES20.glUniform2f(p.matrixOrigin, left, top)
        GLES20.glUniform2f(p.matrixSize, width, height)
        GLES20.glUniform4f(p.color, color.r / 255f, color.g / 255f, color.b / 255f, color.a)
        GLES20.glUniform1f(p.alpha, alpha)
        p.style(width, height, radius, stroke, strokeColor, textureId, region)
        drawQuad(p.position)
    }
}
