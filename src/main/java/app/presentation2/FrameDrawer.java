/*
 * Compiles a program that samples an external OES texture and draws it over the whole current
 * viewport with GlUtil's quad. createOesTexture makes a linear, edge-clamped texture that a
 * producer such as a SurfaceTexture can fill, and draw binds that id on unit 0 and renders it. The
 * constructor and both methods need a current GL context on the calling thread.
 */
package app.presentation2;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

/**
 * Draws an external (OES) texture, such as a decoder's SurfaceTexture, as a full-viewport quad.
 * Needs a current GL context on the calling thread.
 */
public class FrameDrawer {
    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTexCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() { gl_FragColor = texture2D(sTexture, vTexCoord); }";
    private final int program;
    private final int positionAttrib;
    private final int texCoordAttrib;
    private final int samplerUniform;

    public FrameDrawer() {
        // Reuses GlRenderer's vertex shader, so the attribute names looked up below must match the
        // ones declared there.
        program = GlUtil.createProgram(GlRenderer.VERTEX_SHADER, FRAGMENT_SHADER);
        positionAttrib = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordAttrib = GLES20.glGetAttribLocation(program, "aTexCoord");
        samplerUniform = GLES20.glGetUniformLocation(program, "sTexture");
    }

    /**
     * Returns the new texture name, which stays bound to the external target on the active unit.
     */
    public static int createOesTexture() {
        int[] tex = new int[1];
        GLES20.glGenTextures(1, tex, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, tex[0]);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return tex[0];
    }

    public void draw(int oesTexId) {
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTexId);
        // GlUtil's quad; the 2D texture 0 it binds on unit 0 leaves the OES binding the sampler reads
        GlUtil.drawTexture(0, positionAttrib, texCoordAttrib, samplerUniform);
    }
}
