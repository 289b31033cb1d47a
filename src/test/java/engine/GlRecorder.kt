/*
 * Stands in for GLES20 under Robolectric and keeps all its state in the companion, shared by every
 * test in the process. glCreateProgram and glGetUniformLocation hand out ids and map each location
 * to its name. glUseProgram picks the current program, and the glUniform calls store copies of
 * values under that program and name. glDrawArrays then snapshots those values, together with the
 * bound texture, into draws.
 */
package engine

import android.opengl.GLES20
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Test shadow of GLES20 that records draws. As on a device, a GL context is current only inside
 * the renderer's callbacks: elsewhere programs, locations and textures come back 0, and nothing
 * is drawn with program 0.
 */
@Implements(GLES20::class)
class GlRecorder {
    /** One glDrawArrays: the program in use, its uniforms' values by name, the bound texture. */
    class Draw(val program: Int, val uniforms: Map<String, FloatArray>, val texture: Int)

    companion object {
        val draws = ArrayList<Draw>()
        var clearColor = FloatArray(4)
        /** The newest program, location or texture id; ids only grow, across contexts too. */
        var lastId = 0
            private set
        private var program = 0
        private var texture = 0
        private val names = HashMap<Int, String>()
        private val values = HashMap<Int, HashMap<String, FloatArray>>()

        private fun newId(): Int {
            // Any frame on the current thread whose method is named onSurfaceCreated,
            // onSurfaceChanged or onDrawFrame counts, whatever its class.
            val inRenderer = Thread.currentThread().stackTrace.any { it.methodName in rendererMethods }
            // For example, two programs created in onSurfaceCreated get ids 1 and 2. A call from
            // test code returns 0 without advancing lastId.
            return if (inRenderer) ++lastId else 0
        }

        private fun set(location: Int, vararg value: Float) {
            // Locations never handed out, including 0, have no name, so values sent to them are
            // dropped.
            val name = names[location] ?: return
            // Values are copied, so a caller that reuses its array cannot change what was
            // recorded.
            values.getOrPut(program) { HashMap() }[name] = value.copyOf()
        }

        private val rendererMethods = setOf("onSurfaceCreated", "onSurfaceChanged", "onDrawFrame")

        @JvmStatic @Implementation
        fun glCreateProgram(): Int = newId()

        @JvmStatic @Implementation
        fun glGenTextures(n: Int, textures: IntArray, offset: Int) {
            for (i in 0 until n) textures[offset + i] = newId()
        }

        @JvmStatic @Implementation
        fun glGetUniformLocation(program: Int, name: String): Int =
            if (program == 0) 0 else newId().also { if (it != 0) names[it] = name }

        @JvmStatic @Implementation
        fun glGetAttribLocation(program: Int, name: String): Int = glGetUniformLocation(program, name)

        @JvmStatic @Implementation
        fun glBindTexture(target: Int, texture: Int) {
            this.texture = texture
        }

        @JvmStatic @Implementation
        fun glUseProgram(program: Int) {
            // While program 0 is current, glDrawArrays records nothing.
            this.program = program
        }

        @JvmStatic @Implementation
        fun glUniform1f(location: Int, x: Float) = set(location, x)

        @JvmStatic @Implementation
        fun glUniform2f(location: Int, x: Float, y: Float) = set(location, x, y)

        @JvmStatic @Implementation
        fun glUniform4f(location: Int, x: Float, y: Float, z: Float, w: Float) = set(location, x, y, z, w)

        @JvmStatic @Implementation
        fun glUniformMatrix4fv(location: Int, count: Int, transpose: Boolean, value: FloatArray, offset: Int) =
            set(location, *value.copyOfRange(offset, offset + 16))

        @JvmStatic @Implementation
        fun glClearColor(red: Float, green: Float, blue: Float, alpha: Float) {
            clearColor = floatArrayOf(red, green, blue, alpha)
        }

        @JvmStatic @Implementation
        fun glDrawArrays(mode: Int, first: Int, count: Int) {
            // The uniform map is copied, so later glUniform calls leave recorded draws unchanged.
            // Values set for a program carry over to its later draws until they are overwritten.
            if (program != 0) draws.add(Draw(program, HashMap(values[program] ?: emptyMap()), texture))
        }
    }
}
