package freecell.game

import android.opengl.GLES20
import engine.Bounds
import engine.Color
import engine.Container
import engine.DensityHolder
import engine.Rect

/**
 * The square is 2 * strokeWidth wide. progress goes to the shader as given; StatisticsScreen
 * passes degrees, 0 to 360.
 */
class PieProgress(parent: Container?, x: Float, y: Float, private val strokeWidth: Float, var progress: Float, fillColor: Color)
    : Rect(parent, x, y, strokeWidth * 2, strokeWidth * 2, fillColor) {
    constructor(parent: Container?, strokeWidth: Float, progress: Float, fillColor: Color)
            : this(parent, 0f, 0f, strokeWidth, progress, fillColor)

    // Rect's handles are rebound to SectorProgram's locations.
    override val programHandle: Int get() = loadProgram().programId
    override val positionHandle: Int get() = loadProgram().positionLocation
    override val colorHandle: Int get() = loadProgram().colorLocation
    override val alphaHandle: Int get() = loadProgram().alphaLocation
    override val mvpMatrixHandle: Int get() = loadProgram().mvpMatrixLocation
    override val matrixOriginHandle: Int get() = loadProgram().matrixOriginLocation
    override val matrixSizeHandle: Int get() = loadProgram().matrixSizeLocation
    private val originHandle: Int get() = loadProgram().originLocation
    private val radiusHandle: Int get() = loadProgram().radiusLocation
    private val progressHandle: Int get() = loadProgram().sectorLocation
    private val scaleHandle get() = loadProgram().scaleLocation

    // The shader program is shared and registered once.
    private fun loadProgram(): SectorProgram {
        // Every handle read runs loadProgram(). Only the first call, with nothing registered,
        // creates the program.
        val existingProgram: SectorProgram? = DensityHolder.get(SectorProgram::class)
        return if (existingProgram != null) {
            existingProgram
        } else {
            val newProgram = SectorProgram()
            DensityHolder.register(newProgram)
            newProgram
        }
    }

    override fun applyUniforms() {
        super.applyUniforms()

        val bounds: Bounds = if (useCustomBounds()) {
            Bounds(width * scaleX, height * scaleY, width, height)
        } else {
            computeBounds(global = true)
        }
        // The origin (the pie's centre, y up as gl_FragCoord) and sizes are passed in pixels. For
        // example, strokeWidth 20 at density 2 gives 40.
        val density = DensityHolder.metrics.density
        GLES20.glUniform2f(originHandle, (bounds.left + bounds.width * 0.5f) * density, (bounds.bottom + bounds.height * 0.5f) * density)
        GLES20.glUniform1f(radiusHandle, strokeWidth * density)
        GLES20.glUniform1f(progressHandle, progress)
        GLES20.glUniform1f(scaleHandle, density)
    }
}
