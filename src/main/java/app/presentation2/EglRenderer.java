/*
 * Runs one dedicated thread that owns an EGL context, latches frames from the decoder's
 * SurfaceTexture and draws each one to a window surface supplied through setSurface. start
 * launches renderLoop, which creates the context on a 1x1 pbuffer, attaches or reuses the OES
 * texture and then waits for frame callbacks or a surface change. setSurface and onFrameAvailable
 * never touch EGL themselves; they only set volatile flags or counters and notify frameLock, so
 * every EGL call during rendering stays on the render thread. stop ends the loop, joins the thread
 * and only then destroys the EGL objects on the calling thread.
 */
package app.presentation2;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Process;
import android.view.Surface;

import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.egl.EGL10;

import app.bluetooth.Logger;

/**
 * Draws the decoder's OES texture (DecodeSurfaceManager) onto an output surface on its own thread,
 * and offers that texture and its EGL context to other views as a TextureSource.
 */
public class EglRenderer implements TextureSource {
    private static final String TAG = "STRenderer";

    private EGLDisplay eglDisplay;
    private EGLContext eglContext;
    private EGLConfig eglConfig;
    private EGLSurface pbufferSurface;
    private EGLSurface windowSurface;

    // 待处理的帧数，由帧回调累加、渲染线程清零
    private final AtomicInteger pendingFrames = new AtomicInteger(0);
    // 用于 wait/notify 唤醒渲染线程
    private final Object frameLock = new Object();
    // eglQuerySurface 查询结果复用
    private final int[] queryValue = new int[1];

    private volatile boolean running = false;
    private Thread renderThread;

    // setSurface 的输入，跨线程需要 volitile
    private volatile Surface outputSurface = null;
    private volatile boolean surfaceDirty = false;
    private boolean surfaceReady = false;

    /**
     * Exposed through getEglContext so other views can share the texture; null until the render
     * thread reaches the loop and again after stop.
     */
    private volatile javax.microedition.khronos.egl.EGLContext sharedContext;
    private volatile FrameListener frameListener;
    private volatile int width;
    private volatile int height;

    // ======================== EGL 初始化 ========================

    private boolean initEgl() {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (eglDisplay == EGL14.EGL_NO_DISPLAY) return false;
        int[] ver = new int[2];
        if (!EGL14.eglInitialize(eglDisplay, ver, 0, ver, 1)) return false;
        // The config must support both pbuffer and window surfaces, because the same context
        // switches between the 1x1 pbuffer and the output window.
        int[] cfgAttr = {
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE,    EGL14.EGL_PBUFFER_BIT | EGL14.EGL_WINDOW_BIT,
                EGL14.EGL_RED_SIZE,   8, EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE,  8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] nc = new int[1];
        if (!EGL14.eglChooseConfig(eglDisplay, cfgAttr, 0, configs, 0, 1, nc, 0) || nc[0] == 0)
            return false;
        eglConfig = configs[0];
        int[] ctxAttr = { EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE };
        eglContext = EGL14.eglCreateContext(eglDisplay, eglConfig, EGL14.EGL_NO_CONTEXT, ctxAttr, 0);
        if (eglContext == null || eglContext == EGL14.EGL_NO_CONTEXT) return false;
        int[] pbufAttr = { EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE };
        // A 1x1 pbuffer makes the context current before any window exists, so texture creation
        // and updateTexImage work with no output surface.
        pbufferSurface = EGL14.eglCreatePbufferSurface(eglDisplay, eglConfig, pbufAttr, 0);
        if (pbufferSurface == null || pbufferSurface == EGL14.EGL_NO_SURFACE) return false;
        if (!EGL14.eglMakeCurrent(eglDisplay, pbufferSurface, pbufferSurface, eglContext)) return false;

        surfaceReady = false;

        GLES20.glViewport(0, 0, 1, 1);
        return true;
    }

    // ======================== 渲染循环 ========================

    private void renderLoop() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_DISPLAY);
        // On failure the thread ends, and start can then start a new one because isAlive is
        // false.
        if (!initEgl()) throw new RuntimeException("initEgl failed");
        // The same context through EGL10, for the views that share the texture (TextureSource).
        try {
            // Read while the pbuffer is current, so this is the context made in initEgl.
            sharedContext = ((EGL10) javax.microedition.khronos.egl.EGLContext.getEGL()).eglGetCurrentContext();
        } catch (Throwable t) {
            Logger.w(TAG, "eglGetCurrentContext fail: " + t);
        }
        DecodeSurfaceManager mgr = DecodeSurfaceManager.getInstance();
        SurfaceTexture surfaceTexture = mgr.getSurfaceTexture();
        FrameDrawer frameDrawer;
        int textureId;
        // If no SurfaceTexture exists yet, the OES texture is created on this thread's context and
        // handed to the manager.
        if (surfaceTexture == null) {
            mgr.attachTexture(FrameDrawer.createOesTexture());
            surfaceTexture = mgr.getSurfaceTexture();
        }
        textureId = mgr.getTextureId();
        frameDrawer = new FrameDrawer();

        // 注册帧到达回调：唤醒渲染线程
        try {
            // The listener only counts and wakes; the actual latching happens below on this
            // thread.
            surfaceTexture.setOnFrameAvailableListener(st -> onFrameAvailable(st));
        } catch (Throwable t) {
            // 捕获异常避免 crash
            Logger.w(TAG, "setOnFrameAvailableListener fail: " + t);
        }
        while (running) {
            try {
                // The dirty check comes first so a setSurface notify is acted on before waiting
                // again.
                if (surfaceDirty) {
                    surfaceDirty = false;
                    updateWindowSurface();
                }

                if (pendingFrames.get() == 0) {
                    synchronized (frameLock) {
                        // The 33 ms bound means surface changes and stop are noticed even when no
                        // frames arrive, and covers a notify that lands between the count check
                        // and the wait.
                        frameLock.wait(33);
                    }
                }
                // Latches at most four frames per pass and keeps only the last timestamp; e.g. 7
                // pending means four updateTexImage calls and the extra count is dropped, while 0
                // after a timeout still makes one call.
                int drain = Math.min(pendingFrames.getAndSet(0), 4);
                if (drain <= 0) drain = 1;

                long pts = 0;
                for (int i = 0; i < drain; i++) {
                    surfaceTexture.updateTexImage();
                    pts = surfaceTexture.getTimestamp();
                }

                // With no window surface the frame is consumed but not drawn.
                if (!surfaceReady) {
                    continue;
                }
                // ===== 清屏并绘制一帧
                GLES20.glClearColor(0, 0, 0, 1);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                frameDrawer.draw(textureId);
                // 在调用 eglSwapBuffers 之前设置 presentation time（用 updateTexImage 之后的时间戳）
                if (pts != 0) {
                    // The timestamp is the latched frame's nanosecond time and must be set before
                    // the swap it applies to.
                    try { EGLExt.eglPresentationTimeANDROID(eglDisplay, windowSurface, pts); } catch (Throwable ignored) {}
                }

                // A failed swap flags the surface so the next pass destroys it and rebuilds it
                // from outputSurface.
                if (!EGL14.eglSwapBuffers(eglDisplay, windowSurface)) {
                    // 如果交换失败，尝试标记 surface to recreate
                    surfaceDirty = true;
                }
            } catch (InterruptedException ignore) {
            } catch (Throwable ex) {
                Logger.e(TAG, "renderLoop err: " + ex);
                // 短暂 sleep 减压
                try { Thread.sleep(10); } catch (InterruptedException e) {}
            }
        }
        // Cleared so frame callbacks stop counting once the loop has exited; EGL teardown is left
        // to stop.
        surfaceTexture.setOnFrameAvailableListener(null);
    }

    // ======================== eglCreateWindowSurface / release ========================

    private void updateWindowSurface() {
        // 先释放旧的 windowSurface（如果有）
        if (windowSurface != null) {
            // The pbuffer is made current first so the window surface is no longer bound when it
            // is destroyed.
            EGL14.eglMakeCurrent(eglDisplay, pbufferSurface, pbufferSurface, eglContext);
            EGL14.eglDestroySurface(eglDisplay, windowSurface);
            windowSurface = null;
            surfaceReady = false;
            GLES20.glViewport(0, 0, 1, 1);
        }

        if (outputSurface != null) {
            // 创建新的 window surface
            int[] attr = { EGL14.EGL_NONE };
            windowSurface = EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, outputSurface, attr, 0);
            EGL14.eglMakeCurrent(eglDisplay, windowSurface, windowSurface, eglContext);
            surfaceReady = true;
            EGL14.eglQuerySurface(eglDisplay, windowSurface, EGL14.EGL_WIDTH, queryValue, 0);
            // Sizes are clamped to at least 1, so a reported width of 0 gives a 1-pixel viewport.
            int w = Math.max(1, queryValue[0]);
            EGL14.eglQuerySurface(eglDisplay, windowSurface, EGL14.EGL_HEIGHT, queryValue, 0);
            int h = Math.max(1, queryValue[0]);
            GLES20.glViewport(0, 0, w, h);
            // Published through the volatile fields for getWidth and getHeight; they keep the last
            // window size after the surface is removed and read 0 before the first one.
            width = w;
            height = h;
            // 设置 swap interval 为 1 表示等待 vsync
            EGL14.eglSwapInterval(eglDisplay, 1);
        } else {
            // 切回到 pbuffer，保持 context 可用
            EGL14.eglMakeCurrent(eglDisplay, pbufferSurface, pbufferSurface, eglContext);
            // A null surface leaves the context current on the pbuffer, so latching keeps working
            // without drawing.
            surfaceReady = false;
            GLES20.glViewport(0, 0, 1, 1);
        }
    }

    // ======================== 帧唤醒（调用来源可能是渲染线程或 UI 线程） ========================

    /**
     * Frame-ready callback. 一般由 SurfaceTexture.setOnFrameAvailableListener 触发。
     * 保持轻量：只做计数 + 唤醒 renderThread。
     */
    private void onFrameAvailable(SurfaceTexture st) {
        // The count is raised before notify, so the woken render thread sees at least this frame.
        pendingFrames.incrementAndGet();
        synchronized (frameLock) {
            frameLock.notifyAll();
        }
        FrameListener l = frameListener;
        if (l != null) {
            // Forwarded on whatever thread the SurfaceTexture delivers the callback on, not the
            // render thread.
            l.onFrameAvailable();
        }
    }

    @Override
    public int getTextureId() {
        // Reads the manager rather than the loop's local id, so it can return a value before the
        // render thread attaches a texture.
        return DecodeSurfaceManager.getInstance().getTextureId();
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
    public javax.microedition.khronos.egl.EGLContext getEglContext() {
        return sharedContext;
    }

    @Override
    public void setFrameListener(FrameListener listener) {
        this.frameListener = listener;
    }

    // ======================== 对外接口 ========================

    /**
     * 设置输出 Surface，由渲染线程完成 eglCreateWindowSurface/eglDestroySurface。
     */
    public void setSurface(Surface surface) {
        // Several calls before the loop runs collapse into one rebuild using the latest surface;
        // null switches output back to the pbuffer.
        this.outputSurface = surface;
        surfaceDirty = true;
        synchronized (frameLock) { frameLock.notifyAll(); }
    }

    /**
     * 启动渲染线程（幂等）
     */
    public synchronized void start() {
        // Restarts only when no live thread exists, including after initEgl failed and the thread
        // ended.
        if (renderThread != null && renderThread.isAlive()) return;
        running = true;
        renderThread = new Thread(() -> renderLoop(), "EGLRenderThread");
        renderThread.start();
    }

    /**
     * 停止渲染线程并释放所有 EGL 资源（幂等）
     */
    public synchronized void stop() {
        running = false;
        // Wakes the timed wait so the loop sees running as false without waiting out the full 33
        // ms.
        synchronized (frameLock) { frameLock.notifyAll(); }
        if (renderThread != null) {
            // Waits for the render thread to end before EGL teardown continues.
            try { renderThread.join(); } catch (InterruptedException ignored) {}
            renderThread = null;
        }

        // Objects are released in reverse order of creation; fields are nulled so a second call,
        // or a call without start, skips this block.
        if (eglDisplay != null) {
            // 把当前 context 释放并销毁资源
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (windowSurface != null) { EGL14.eglDestroySurface(eglDisplay, windowSurface); windowSurface = null; }
            if (pbufferSurface != null) { EGL14.eglDestroySurface(eglDisplay, pbufferSurface); pbufferSurface = null; }
            if (eglContext != null) { EGL14.eglDestroyContext(eglDisplay, eglContext); eglContext = null; }
            sharedContext = null;
            EGL14.eglTerminate(eglDisplay);
            eglDisplay = null;
            eglConfig = null;
        }
    }
}
