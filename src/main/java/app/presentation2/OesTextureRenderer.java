/*
 * Connects the decoder's frame stream to GL drawing and to other consumers. On the GL thread,
 * onSurfaceCreated records the current EGL context, creates an OES texture with FrameDrawer,
 * attaches it to DecodeSurfaceManager, then reads back the id and SurfaceTexture and registers
 * itself for frame callbacks. onDrawFrame then latches the newest frame and draws it, while each
 * new-frame callback is passed on to the FrameListener. The volatile fields let readers on other
 * threads see what the GL thread stored.
 */
package app.presentation2;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

/**
 * GL renderer of the decode surface: once its GL surface exists it makes the OES texture behind
 * DecodeSurfaceManager's SurfaceTexture (the hardware decoder's output), draws each latched frame,
 * and offers that texture and its EGL context to other views as a TextureSource.
 */
public class OesTextureRenderer implements GLSurfaceView.Renderer, TextureSource, SurfaceTexture.OnFrameAvailableListener {
    /**
     * Zero until onSurfaceCreated runs; readers should not use it before then.
     */
    private volatile int textureId;
    private volatile EGLContext eglContext;
    private volatile FrameListener frameListener;
    private SurfaceTexture surfaceTexture;
    private FrameDrawer frameDrawer;
    /**
     * Zero until the first onSurfaceChanged, so getWidth and getHeight report 0 before layout.
     */
    private int width;
    private int height;

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Must run on the GL thread while its context is current, or no context is captured for
        // others to share.
        eglContext = ((EGL10) EGLContext.getEGL()).eglGetCurrentContext();
        DecodeSurfaceManager mgr = DecodeSurfaceManager.getInstance();
        // The texture is created here, while this renderer's context is current, because the
        // manager's SurfaceTexture is bound to it.
        mgr.attachTexture(FrameDrawer.createOesTexture());
        textureId = mgr.getTextureId();
        surfaceTexture = mgr.getSurfaceTexture();
        surfaceTexture.setOnFrameAvailableListener(this);
        frameDrawer = new FrameDrawer();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Skips drawing if a frame is requested before onSurfaceCreated has set up the texture.
        if (surfaceTexture == null) return;
        // Latches the latest decoded frame into the OES texture; it must come before the draw, or
        // the previous image is shown again.
        surfaceTexture.updateTexImage();
        frameDrawer.draw(textureId);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture st) {
        // Read once into a local so a listener cleared on another thread cannot become null
        // between the check and the call.
        FrameListener l = frameListener;
        if (l != null) {
            l.onFrameAvailable();
        }
    }

    @Override
    public int getTextureId() {
        return textureId;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public EGLContext getEglContext() {
        return eglContext;
    }

    @Override
    public void setFrameListener(FrameListener listener) {
        this.frameListener = listener;
    }
}
