/*
 * Keeps a copy of the latest I420 frame from the decoder thread and draws it on the GL thread.
 * updateFrame copies under the lock and requests a render. onDrawFrame uploads the Y, U and V
 * planes into three luminance textures, and the shader converts them to RGB before the result is
 * letterboxed. The lock guards the frame bytes and size that both threads share. onSurfaceCreated
 * builds the program and textures, so it has to run before any draw.
 */
package app.presentation2;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the latest YUV420 (I420) frame handed over by the soft decoder: the three planes go into
 * luminance textures and a shader turns them into RGB, fitted into the view with its aspect kept.
 */
public class GlRenderer implements GLSurfaceView.Renderer {
    /**
     * Passes each vertex through unchanged and hands its texture coordinate to the fragment
     * shader; FrameDrawer uses it too.
     */
    static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n" +
            "attribute vec2 aTexCoord;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() { gl_Position = aPosition; vTexCoord = aTexCoord; }";
    /**
     * This is the full-range BT.601 conversion with chroma centred by subtracting 0.5; for
     * example, y, u and v all at 0.5 give grey (0.5, 0.5, 0.5).
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "varying vec2 vTexCoord;\n" +
            "uniform sampler2D yTex;\n" +
            "uniform sampler2D uTex;\n" +
            "uniform sampler2D vTex;\n" +
            "void main() {\n" +
            "  float y = texture2D(yTex, vTexCoord).r;\n" +
            "  float u = texture2D(uTex, vTexCoord).r - 0.5;\n" +
            "  float v = texture2D(vTex, vTexCoord).r - 0.5;\n" +
            "  gl_FragColor = vec4(y + 1.402 * v, y - 0.344 * u - 0.714 * v, y + 1.772 * u, 1.0);\n" +
            "}";

    private final TextureSource.FrameListener frameListener;
    private final GLSurfaceView view;
    private final Object lock = new Object();
    /**
     * This is the renderer's own copy of the last frame, reallocated only when the frame's byte
     * length changes.
     */
    private byte[] frame;
    private int frameWidth;
    private int frameHeight;
    private int viewWidth;
    private int viewHeight;
    private int program;
    private final int[] textures = new int[3];

    /** Until the surface reports its size, the display's size stands for the view's. */
    public GlRenderer(TextureSource.FrameListener frameListener, GLSurfaceView view, DisplayMetrics metrics) {
        this.frameListener = frameListener;
        this.view = view;
        this.viewWidth = metrics.widthPixels;
        this.viewHeight = metrics.heightPixels;
    }

    /** Keeps a copy of the frame and asks the view for a redraw. */
    public void updateFrame(byte[] i420, int width, int height) {
        synchronized (lock) {
            if (frame == null || frame.length != i420.length) {
                frame = new byte[i420.length];
            }
            System.arraycopy(i420, 0, frame, 0, i420.length);
            frameWidth = width;
            frameHeight = height;
        }
        // Called outside the lock, so the GL thread is free to take it during the redraw.
        view.requestRender();
        if (frameListener != null) {
            frameListener.onFrameAvailable();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        program = GlUtil.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        GLES20.glGenTextures(3, textures, 0);
        for (int texture : textures) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // The whole view is cleared first, so the bars around the fitted frame are black, and a
        // view with no frame yet shows only black.
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        synchronized (lock) {
            if (frame == null || frameWidth <= 0 || frameHeight <= 0) return;
            // In I420 the Y plane takes width*height bytes, followed by U and then V at a quarter
            // of that each; for example, 640x480 puts U at 307200 and V at 384000.
            int ySize = frameWidth * frameHeight;
            int cw = frameWidth / 2, ch = frameHeight / 2;
            upload(textures[0], 0, frameWidth, frameHeight);
            upload(textures[1], ySize, cw, ch);
            upload(textures[2], ySize + cw * ch, cw, ch);
            // Fit the frame into the view, keeping its aspect ratio
            float scale = Math.min(viewWidth / (float) frameWidth, viewHeight / (float) frameHeight);
            // For example, a 1280x720 frame in a 1920x720 view gives scale min(1.5, 1) = 1, so the
            // 1280x720 viewport starts at x = 320.
            int w = Math.round(frameWidth * scale), h = Math.round(frameHeight * scale);
            GLES20.glViewport((viewWidth - w) / 2, (viewHeight - h) / 2, w, h);
        }
        GLES20.glUseProgram(program);
        // U and V go on units 1 and 2, while Y is passed to GlUtil.drawTexture, which binds it on
        // unit 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[1]);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTex"), 1);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[2]);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "vTex"), 2);
        GlUtil.drawTexture(textures[0], GLES20.glGetAttribLocation(program, "aPosition"),
                GLES20.glGetAttribLocation(program, "aTexCoord"), GLES20.glGetUniformLocation(program, "yTex"));
    }

    private void upload(int texture, int offset, int width, int height) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        // Alignment 1 is needed because plane rows, such as a chroma width of 25 bytes, need not
        // be a multiple of 4.
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        // The slice exposes only this plane's width*height bytes, starting at its offset in the
        // frame.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(frame, offset, width * height).slice());
    }
}
