/*
 * Holds one process-wide SurfaceTexture and Surface, built on a GL texture the caller supplies,
 * for a hardware decoder to render into. attachTexture creates both the first time and opens the
 * latch that waitForSurface blocks on. setSize records the buffer size and applies it to an
 * existing texture. release frees both and installs a fresh latch, so the next attach can be
 * awaited again.
 */
package app.presentation2;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.bluetooth.Logger;

/**
 * Manages the decode surface used by the hardware decoder.
 * Its buffer size defaults to 1280x720.
 */
public class DecodeSurfaceManager {

    private static DecodeSurfaceManager instance;

    private Surface surface;
    private int textureId;
    private android.graphics.SurfaceTexture surfaceTexture;

    /**
     * The size is kept even before a texture exists, so attachTexture applies the latest values
     * from setSize.
     */
    private int width = 1280;
    private int height = 720;

    private CountDownLatch surfaceReady = new CountDownLatch(1);

    private DecodeSurfaceManager() {
    }

    public static synchronized DecodeSurfaceManager getInstance() {
        if (instance == null) {
            instance = new DecodeSurfaceManager();
        }
        return instance;
    }

    public synchronized Surface getSurface() {
        return surface;
    }

    public synchronized android.graphics.SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public synchronized int getTextureId() {
        return textureId;
    }

    /**
     * Release all resources.
     */
    public synchronized void release() {
        Logger.d("DecodeSurfaceManager", "release decode surface");
        if (surface != null) {
            // Each release is guarded on its own, so a failure on the Surface still lets the
            // SurfaceTexture be released and both fields be cleared.
            try {
                surface.release();
            } catch (Throwable ignored) {
            }
            surface = null;
        }
        if (surfaceTexture != null) {
            try {
                surfaceTexture.release();
            } catch (Throwable ignored) {
            }
            surfaceTexture = null;
        }
        textureId = 0;
        // A new latch makes later waitForSurface calls block until the next attachTexture.
        surfaceReady = new CountDownLatch(1);
    }

    /**
     * Attach using a pre-created GL texture ID.
     * The SurfaceTexture is created once with the current size and reused afterwards.
     */
    public synchronized void attachTexture(int texId) {
        if (surfaceTexture == null) {
            textureId = texId;
            surfaceTexture = new SurfaceTexture(texId);
            surfaceTexture.setDefaultBufferSize(width, height);
            surface = new Surface(surfaceTexture);
            Logger.d("DecodeSurfaceManager", "attachWithTexId: created SurfaceTexture/Surface, tex=" + texId + ", size=" + width + "x" + height);
            surfaceReady.countDown();
        } else {
            // Only the stored id changes. The existing SurfaceTexture stays on the texture it was
            // created with, so the Surface handed out earlier is still the one in use.
            textureId = texId;
            Logger.d("DecodeSurfaceManager", "attachWithTexId: reuse existing SurfaceTexture, tex=" + texId);
        }
    }

    /**
     * Resize the decode SurfaceTexture; non-positive or unchanged sizes are ignored.
     */
    public synchronized void setSize(int newWidth, int newHeight) {
        if (newWidth <= 0 || newHeight <= 0) {
            return;
        }

        // With the default size, setSize(1280, 720) returns here without touching the texture.
        // setSize(1920, 1080) stores the new size and, if a texture is attached, resizes its
        // buffer.
        if (newWidth == width && newHeight == height) {
            return;
        }

        this.width = newWidth;
        this.height = newHeight;

        if (surfaceTexture != null) {
            surfaceTexture.setDefaultBufferSize(newWidth, newHeight);
            Logger.d("DecodeSurfaceManager", "resize decode SurfaceTexture to " + newWidth + "x" + newHeight);
        }
    }

    /**
     * Wait for the decode surface to be created.
     */
    public boolean waitForSurface(long timeoutMs) {
        try {
            // This method is not synchronized; holding the lock while blocking would keep
            // attachTexture from ever counting the latch down.
            return surfaceReady.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // An interrupted wait returns false, the same as a timeout.
            return false;
        }
    }
}
