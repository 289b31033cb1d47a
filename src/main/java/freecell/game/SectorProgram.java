/*
 * Compiles and links a GLES 2.0 shader program that fills a circular sector with a soft outer
 * edge, then caches the handles of its attribute and uniform locations. The constructor runs both
 * shader sources through compileShader, attaches them and links the program. Drawing code reads
 * the program id and the locations through the getters. All GLES20 calls here need a current GL
 * context on the calling thread.
 */
package freecell.game;

import static android.opengl.GLES20.*;

/** Shader program that draws a soft-edged circular sector. */
public final class SectorProgram {
    private final String vertexShaderSource;
    private final String fragmentShaderSource;
    private int programId;
    private int positionLocation;
    private int mvpMatrixLocation;
    private int matrixOriginLocation;
    private int matrixSizeLocation;
    private int colorLocation;
    private int alphaLocation;
    private int originLocation;
    private int radiusLocation;
    private int sectorLocation;
    private int scaleLocation;

    public SectorProgram() {
        // Rebuilds the MVP matrix with column 3 moved by uMatrixOrigin along columns 0 and 1, then
        // scales columns 0 and 1 by uMatrixSize. The result equals MVP times a
        // translate-then-scale of x and y. Example: with origin (10, 20) and size (50, 30), a
        // vertex at (1, 1, 0, 1) lands where MVP would put (60, 50), so vertex positions act as
        // unit coordinates inside that rectangle.
        vertexShaderSource =
                "uniform mat4 uMVPMatrix;" +
                        "uniform vec2 uMatrixOrigin;" +
                        "uniform vec2 uMatrixSize;" +
                        "attribute vec4 vPosition;" +
                        "void main() {" +
                        "  mat4 matrix = mat4(0);" +
                        "  matrix[0][0] = uMVPMatrix[0][0];" +
                        "  matrix[0][1] = uMVPMatrix[0][1];" +
                        "  matrix[0][2] = uMVPMatrix[0][2];" +
                        "  matrix[0][3] = uMVPMatrix[0][3];" +
                        "  matrix[1][0] = uMVPMatrix[1][0];" +
                        "  matrix[1][1] = uMVPMatrix[1][1];" +
                        "  matrix[1][2] = uMVPMatrix[1][2];" +
                        "  matrix[1][3] = uMVPMatrix[1][3];" +
                        "  matrix[2][0] = uMVPMatrix[2][0];" +
                        "  matrix[2][1] = uMVPMatrix[2][1];" +
                        "  matrix[2][2] = uMVPMatrix[2][2];" +
                        "  matrix[2][3] = uMVPMatrix[2][3];" +
                        "  matrix[3][0] = uMVPMatrix[3][0] + uMVPMatrix[0][0] * uMatrixOrigin[0] + uMVPMatrix[1][0] * uMatrixOrigin[1];" +
                        "  matrix[3][1] = uMVPMatrix[3][1] + uMVPMatrix[0][1] * uMatrixOrigin[0] + uMVPMatrix[1][1] * uMatrixOrigin[1];" +
                        "  matrix[3][2] = uMVPMatrix[3][2] + uMVPMatrix[0][2] * uMatrixOrigin[0] + uMVPMatrix[1][2] * uMatrixOrigin[1];" +
                        "  matrix[3][3] = uMVPMatrix[3][3] + uMVPMatrix[0][3] * uMatrixOrigin[0] + uMVPMatrix[1][3] * uMatrixOrigin[1];" +
                        "  matrix[0][0] = matrix[0][0] * uMatrixSize[0];" +
                        "  matrix[0][1] = matrix[0][1] * uMatrixSize[0];" +
                        "  matrix[0][2] = matrix[0][2] * uMatrixSize[0];" +
                        "  matrix[0][3] = matrix[0][3] * uMatrixSize[0];" +
                        "  matrix[1][0] = matrix[1][0] * uMatrixSize[1];" +
                        "  matrix[1][1] = matrix[1][1] * uMatrixSize[1];" +
                        "  matrix[1][2] = matrix[1][2] * uMatrixSize[1];" +
                        "  matrix[1][3] = matrix[1][3] * uMatrixSize[1];" +
                        "  gl_Position = matrix * vPosition;" +
                        "}";
        // Each fragment is judged by its window position from gl_FragCoord, so u_origin and
        // u_radius are in window pixels. The sector runs from 90 degrees, straight up since window
        // y grows upward, to 90 minus u_sector, so a positive u_sector sweeps clockwise. For
        // example, 90 covers angles 0 to 90, the upper-right quadrant. A span under 0.1 degree
        // draws nothing. With 360, both ends normalise to 90 and every angle passes.
        fragmentShaderSource =
                "precision mediump float;" +
                        "uniform vec4 vColor;" +
                        "uniform float u_alpha;" +
                        "uniform vec2 u_origin;" +
                        "uniform float u_radius;" +
                        "uniform float u_sector;" +
                        "uniform float u_scale;" +
                        "bool isAngleBetween(float target, float angle1, float angle2) {" +
                        "  float startAngle = min(angle1, angle2);" +
                        "  float endAngle = max(angle1, angle2);" +
                        "  if (endAngle - startAngle < 0.1) {" +
                        "    return false;" +
                        "  }" +
                        "  target = mod((360. + (mod(target, 360.))), 360.);" +
                        "  startAngle = mod((360. + startAngle), 360.);" +
                        "  endAngle = mod((360. + endAngle), 360.);" +
                        "  if (startAngle < endAngle) return startAngle <= target && target <= endAngle;" +
                        "  return startAngle <= target || target <= endAngle;" +
                        "}" +
                        "float sector(in vec2 _st, float startAngle, float endAngle) {" +
                        "  vec2 dist = _st - u_origin;" +
                        "  float angle = degrees(atan(dist.y, dist.x));" +
                        "  if (isAngleBetween(angle, startAngle, endAngle)) {" +
                        "    return 1. - smoothstep(u_radius - u_scale, u_radius, dot(dist, dist) / u_radius);" +
                        "  } else {" +
                        "    return 0.;" +
                        "  }" +
                        "}" +
                        "void main() {" +
                        "  gl_FragColor = vec4(vColor.rgb, vColor.a * sector(gl_FragCoord.xy, 90.0, 90.0 - u_sector) * u_alpha);" +
                        "}";
        int vertexShader = compileShader(GL_VERTEX_SHADER, vertexShaderSource);
        int fragmentShader = compileShader(GL_FRAGMENT_SHADER, fragmentShaderSource);
        programId = glCreateProgram();
        glAttachShader(programId, vertexShader);
        glAttachShader(programId, fragmentShader);
        glLinkProgram(programId);
        // Locations are looked up only after glLinkProgram, because attribute and uniform
        // locations are assigned when the program links.
        positionLocation = glGetAttribLocation(programId, "vPosition");
        mvpMatrixLocation = glGetUniformLocation(programId, "uMVPMatrix");
        matrixOriginLocation = glGetUniformLocation(programId, "uMatrixOrigin");
        matrixSizeLocation = glGetUniformLocation(programId, "uMatrixSize");
        colorLocation = glGetUniformLocation(programId, "vColor");
        // The fragment's final alpha is vColor.a times the sector coverage times u_alpha, while
        // vColor's rgb passes through unchanged.
        alphaLocation = glGetUniformLocation(programId, "u_alpha");
        originLocation = glGetUniformLocation(programId, "u_origin");
        // u_radius and u_scale shape the edge. The shader feeds the squared distance divided by
        // u_radius into a smoothstep that runs from u_radius minus u_scale up to u_radius. With
        // radius 100 and scale 10, fragments within about 94.9 pixels of the origin are fully
        // opaque, and coverage falls to zero at 100 pixels.
        radiusLocation = glGetUniformLocation(programId, "u_radius");
        sectorLocation = glGetUniformLocation(programId, "u_sector");
        scaleLocation = glGetUniformLocation(programId, "u_scale");
    }

    /**
     * Creates a shader object of the given GLES type, loads the source and compiles it. It returns
     * the handle that the constructor attaches to the program.
     */
    private final int compileShader(int type, String source ) {
        int shader = glCreateShader(type);
        glShaderSource(shader, source);
        glCompileShader(shader);
        return shader;
    }

    /**
     * These location getters let drawing code set values with glUniform* calls. GL applies such
     * calls to the program made current with glUseProgram on getProgramId().
     */
    public final int getAlphaLocation() {
        return alphaLocation;
    }

    public final int getColorLocation() {
        return colorLocation;
    }

    public final int getMvpMatrixLocation() {
        return mvpMatrixLocation;
    }

    public final int getMatrixOriginLocation() {
        return matrixOriginLocation;
    }

    public final int getMatrixSizeLocation() {
        return matrixSizeLocation;
    }

    public final int getOriginLocation() {
        return originLocation;
    }

    /**
     * The vPosition attribute location is the one to pass to glEnableVertexAttribArray and
     * glVertexAttribPointer when feeding vertex data.
     */
    public final int getPositionLocation() {
        return positionLocation;
    }

    public final int getProgramId() {
        return programId;
    }

    public final int getRadiusLocation() {
        return radiusLocation;
    }

    public final int getScaleLocation() {
        return scaleLocation;
    }

    public final int getSectorLocation() {
        return sectorLocation;
    }
}
