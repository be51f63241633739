package app.presentation;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;

import app.bluetooth.Logger;
import app.buffer.AppFeatures;
import app.buffer.BoxSession;
import app.buffer.PresentationCallback;
import app.presentation2.DecodeSurfaceManager;
import app.presentation2.EglRenderer;
import app.presentation2.NavPresentation;
import app.presentation2.TextureSource;
import app.settings.SettingsStore;
import state.AppState;

import cn.pridedex.phonemirrorBox.AutoBoxMirrorTextureView;
import cn.pridedex.phonemirrorBox.AutoBoxMirrorView;
import cn.pridedex.phonemirrorBox.MyApplication;

/**
 * Process-wide holder for two alternative mirror views, of which the IsTextureView setting picks
 * the visible one. View work is posted to the main looper. While a phone is connected the session's
 * video is decoded onto the visible view's surface.
 */
public class MirrorManager implements PresentationCallback {
    private static volatile MirrorManager instance;
    private volatile AutoBoxMirrorView mirrorView;
    private volatile AutoBoxMirrorTextureView textureView;
    private final Handler handler;
    private boolean useTextureView;
    private boolean useOpenGl;
    private final boolean glSupported;
    private volatile NavPresentation.AvcDecoder decoder;
    private EglRenderer renderer;

    /**
     * Both flags start from stored settings. glSupported is always false.
     */
    private MirrorManager() {
        this.handler = new Handler(Looper.getMainLooper());
        this.glSupported = false;
        this.useOpenGl = SettingsStore.getInstance().getBoolean("UseOpenGLRender", false);
        this.useTextureView = SettingsStore.getInstance().getBoolean("IsTextureView", false);
    }
    public void sendEvent(String key, int value) {
        // Runs later on the main thread. The event is dropped if no texture view has been bound.
        handler.post(() -> {
            dispatchToTextureView(key, value);
        });
    }
    private void dispatchToTextureView(String key, int value) {
        if (textureView != null) {
            textureView.dispatchEvent(key, value);
        }
    }

    /**
     * Double-checked locking. The volatile field keeps other threads from seeing a partly built
     * instance.
     */
    public static MirrorManager getInstance() {
        if (instance == null) {
            synchronized (MirrorManager.class) {
                if (instance == null) {
                    instance = new MirrorManager();
                }
            }
        }
        return instance;
    }
    public void setMirrorVisibility(int visibility) {
        handler.post(() -> {
            applyMirrorVisibility(visibility);
        });
    }

    public void bindViews(AutoBoxMirrorView mirror, AutoBoxMirrorTextureView texture) {
        handler.post(() -> {
            applyViews(mirror, texture);
        });
    }

    /**
     * Both views must be non-null here. Settings are read again so values stored before binding
     * take effect.
     */
    private void applyViews(AutoBoxMirrorView mirror, AutoBoxMirrorTextureView texture) {
        this.mirrorView = mirror;
        this.textureView = texture;
        this.useTextureView = SettingsStore.getInstance().getBoolean("IsTextureView", false);
        if (useTextureView) {
            textureView.setVisibility(View.VISIBLE);
            mirrorView.setVisibility(View.GONE);
        } else {
            mirrorView.setVisibility(View.VISIBLE);
            textureView.setVisibility(View.GONE);
        }

        this.useOpenGl = SettingsStore.getInstance().getBoolean("UseOpenGLRender", false);
        Logger.log("AutoBoxMirrorViewManager", "bind: bUseOpenGl=" + useOpenGl);
        this.mirrorView.setUseGlRender(useOpenGl);
        this.textureView.setUseGlRender(useOpenGl);
    }

    public boolean isUsingOpenGl() {
        return useOpenGl;
    }

    /**
     * The choice follows actual visibility, checking the mirror view first. Returns null when
     * neither view is bound and visible.
     */
    public synchronized Surface getSurface() {
        if (mirrorView != null && mirrorView.getVisibility() == View.VISIBLE) {
            return AutoBoxMirrorView.getSurface();
        } else if (textureView != null && textureView.getVisibility() == View.VISIBLE) {
            return AutoBoxMirrorTextureView.getSurface();
        }
        return null;
    }

    /**
     * Reports false until a texture view is bound, even if the setting is true.
     */
    public synchronized boolean isUsingTextureView() {
        if (this.textureView == null) {
            return false;
        }
        return useTextureView;
    }

    /**
     * The flag and setting change at once on the caller's thread, but visibility switches only
     * when the posted task runs.
     */
    public void setTextureView(boolean useTexture) {
        this.useTextureView = useTexture;
        SettingsStore.getInstance().putBoolean("IsTextureView", useTexture);
        handler.post(() -> {
            showTextureView(useTexture);
        });
    }


    /**
     * Null until both views are bound. Otherwise it uses the renderer of the view the flag
     * selects.
     */
    public synchronized TextureSource getGlRenderer() {
        if (mirrorView == null || textureView == null) {
            return null;
        }
        if (useTextureView) {
            return textureView.getGlRenderer();
        }
        return mirrorView.getGlRenderer();
    }

    /**
     * The flag and setting apply at once; either view may still be unbound when the posted task
     * runs.
     */
    public void setUseOpenGl(boolean isOpenGL) {
        this.useOpenGl = isOpenGL;
        SettingsStore.getInstance().putBoolean("UseOpenGLRender", isOpenGL);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (textureView != null) {
                    textureView.setUseGlRender(isOpenGL);
                }
                if (mirrorView != null) {
                    mirrorView.setUseGlRender(isOpenGL);
                }
            }
        });
    }

    /**
     * Does nothing without both views. The stored setting still applies at the next bind.
     */
    private void showTextureView(boolean useTexture) {
        if (mirrorView == null || textureView == null) {
            return;
        }
        if (useTexture) {
            textureView.setVisibility(View.VISIBLE);
            mirrorView.setVisibility(View.GONE);
        } else {
            mirrorView.setVisibility(View.VISIBLE);
            textureView.setVisibility(View.GONE);
        }
    }

    private void applyMirrorVisibility(int visibility) {
        if (mirrorView == null) {
            return;
        }
        mirrorView.setVisibility(visibility);
    }

    /**
     * Decodes the session's video onto the visible view's surface (again) when a phone is connected
     * and that surface exists, with the nav screen's hardware decoder. In GL mode the decoder fills
     * DecodeSurfaceManager's surface and the view's EglRenderer draws it onto the view's surface;
     * that renderer is then the main screen's frame source, and the picked screens show again.
     * Called when the phone connects and when a view's surface comes or goes.
     */
    public synchronized void startDecode() {
        stopDecode();
        Surface surface = getSurface();
        BoxSession session = AppFeatures.session;
        if (surface == null || session == null || !AppState.getInstance().isConnected()) {
            return;
        }
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        decoder = new NavPresentation.AvcDecoder(SettingsStore.getInstance().getBoolean("UseAsynchronousDecode", false),
                metrics.widthPixels, metrics.heightPixels);
        renderer = (EglRenderer) getGlRenderer();
        if (renderer != null) {
            renderer.setSurface(surface);
            renderer.start();
            // The render thread makes the decode surface once its EGL context is current.
            DecodeSurfaceManager.getInstance().waitForSurface(1000);
            surface = DecodeSurfaceManager.getInstance().getSurface();
            AppFeatures.frameSource = renderer;
            // The picked screens show again, so that showNav opens the main screen over this renderer.
            PresentationManager.getInstance().showNav(MyApplication.getInstance());
            PresentationManager.getInstance().showHud(MyApplication.getInstance());
        }
        decoder.startDecode(surface);
        session.attach(this);
    }

    /** Ends decoding and, in GL mode, the renderer and its decode surface, and closes the main screen. */
    public synchronized void stopDecode() {
        if (AppFeatures.session != null) {
            AppFeatures.session.detach(this);
        }
        if (decoder != null) {
            decoder.reset();
            decoder = null;
        }
        if (renderer != null) {
            renderer.stop();
            DecodeSurfaceManager.getInstance().release();
            renderer = null;
            AppFeatures.frameSource = null;
            // The main screen drew the stopped renderer's texture.
            PresentationManager.getInstance().dismissMain();
        }
    }

    @Override
    public void onAttached() {
    }

    @Override
    public void onStreamStopped() {
        stopDecode();
    }

    @Override
    public void pushData(byte[] data, int offset, int size, long time) {
        NavPresentation.AvcDecoder current = decoder;
        if (current != null) {
            current.pushData(data, offset, size, time);
        }
    }
}
