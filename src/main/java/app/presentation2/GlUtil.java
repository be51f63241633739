/*
 * Draws a full-viewport textured quad with OpenGL ES 2.0 and builds shader programs from source
 * strings. The vertex and texture coordinates live in static direct buffers, which are filled and
 * rewound once when the class loads. drawTexture points the caller's attribute locations at those
 * buffers, binds the texture to unit 0 and draws a four-vertex triangle strip. It then disables
 * the attributes again. All calls need a current GL context on the calling thread.
 */
package app.presentation2;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 封装OpenGL纹理绘制逻辑
 */
public class GlUtil {

    /**
     * Clip-space corners in triangle-strip order (bottom-left, bottom-right, top-left, top-right),
     * so four points make two triangles that cover the whole viewport.
     */
    private static final float[] vertexCoords = {
            -1.0f, -1.0f,  // 左下
            1.0f, -1.0f,   // 右下
            -1.0f, 1.0f,   // 左上
            1.0f, 1.0f     // 右上
    };
    /**
     * Paired one-to-one with vertexCoords, but with t inverted: the bottom-left vertex samples
     * (0,1) and the top-left samples (0,0), which flips the image vertically against GL's
     * bottom-left texture origin.
     */
    private static final float[] textureCoords = {
            0.0f, 1.0f,    // 左下 -> 左上
            1.0f, 1.0f,    // 右下 -> 右上
            0.0f, 0.0f,    // 左上 -> 左下
            1.0f, 0.0f     // 右上 -> 右下
    };
    /**
     * A native-order direct buffer is required because GL reads this client memory directly; 8
     * floats × 4 bytes gives 32 bytes. The cast to Buffer before position(0) in the static block
     * avoids the covariant FloatBuffer.position overload, and rewinding lets GL read from the
     * first float.
     */
    private static final FloatBuffer vertexBuffer =
            ByteBuffer.allocateDirect(vertexCoords.length * Float.BYTES)
                    .order(ByteOrder.nativeOrder())
                    .asFloatBuffer();

    static {
        ((Buffer) vertexBuffer.put(vertexCoords)).position(0);
    }

    private static final FloatBuffer textureBuffer =
            ByteBuffer.allocateDirect(textureCoords.length * Float.BYTES)
                    .order(ByteOrder.nativeOrder())
                    .asFloatBuffer();

    static {
        ((Buffer) textureBuffer.put(textureCoords)).position(0);
    } 

    /**
     * 绘制纹理到OpenGL ES
     */
    public static void drawTexture(int textureId, int positionAttrib, int texCoordAttrib, int samplerUniform) {
        // 启用顶点和纹理属性
        GLES20.glEnableVertexAttribArray(positionAttrib);
        // Each vertex has two floats, and stride 0 means the values are tightly packed.
        GLES20.glVertexAttribPointer(positionAttrib, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);

        GLES20.glEnableVertexAttribArray(texCoordAttrib); 
        // This uses the same layout as the position attribute, so vertex i takes texture pair i.
        GLES20.glVertexAttribPointer(texCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);

        // 绑定纹理
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // The texture is bound on unit 0 because GL_TEXTURE0 was selected just above.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // The sampler is set to unit 0 to match the bind above. glUniform acts on the program in
        // use, so the caller must have called glUseProgram first.
        GLES20.glUniform1i(samplerUniform, 0);

        // 绘制四边形
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // 禁用属性
        GLES20.glDisableVertexAttribArray(positionAttrib);
        // Disabling both arrays stops later draws from reading these client-side buffers by
        // accident.
        GLES20.glDisableVertexAttribArray(texCoordAttrib);
    }

    /**
     * 编译OpenGL着色器
     */
    private static int compileShader(int type, String source) {
        // type is GL_VERTEX_SHADER or GL_FRAGMENT_SHADER; the returned handle is passed on without
        // a status query.
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /**
     * 创建OpenGL着色器程序
     */
    public static int createProgram(String vertexShaderSource, String fragmentShaderSource) {
        int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderSource);
        int fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderSource);

        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        // Linking combines the two attached shaders; the program handle is returned for
        // glUseProgram and attribute/uniform lookups.
        GLES20.glLinkProgram(program);
        return program;
    }
}
