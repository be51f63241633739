package app.presentation;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;

import app.bluetooth.Logger;
import app.presentation2.TextureSource;
import app.settings.SettingsStore;

import cn.pridedex.phonemirrorBox.AutoBoxMirrorTextureView;
import cn.pridedex.phonemirrorBox.AutoBoxMirrorView;

/**
 * Process-wide holder for two alternative mirror views, of which the IsTextureView setting picks
 * the visible one. View work is posted to the main looper.
 */
public class MirrorManager {
    private static volatile MirrorManager instance;
    private volatile AutoBoxMirrorView mirrorView;
    private volatile AutoBoxMirrorTextureView textureView;
    private final Handler handler;
    private boolean useTextureView;
    private boolean useOpenGl;
    private final boolean glSupported;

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
    public void setTextureView(boolean isRotate) {
        this.useTextureView = isRotate;
        SettingsStore.getInstance().putBoolean("IsTextureView", isRotate);
        handler.post(() -> {
            showTextureView(isRotate);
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
    private void showTextureView(boolean isRotate) {
        if (mirrorView == null || textureView == null) {
            return;
        }
        if (isRotate) {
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

}
