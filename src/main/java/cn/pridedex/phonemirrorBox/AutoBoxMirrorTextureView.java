package cn.pridedex.phonemirrorBox;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import app.bluetooth.Logger;
import app.presentation2.TextureSource;

/**
 * The phone's picture on a TextureView (the "IsTextureView" setting): the video is decoded to a
 * surface over its SurfaceTexture.
 */
public class AutoBoxMirrorTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    private static volatile Surface surface;

    public AutoBoxMirrorTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public static Surface getSurface() {
        return surface;
    }

    /** Drawn by the system compositor either way; the choice is only logged. */
    public void setUseGlRender(boolean useGlRender) {
        Logger.d("AutoBoxMirrorTextureView", "setUseGlRender " + useGlRender);
    }

    /** No GL texture behind this view. */
    public TextureSource getGlRenderer() {
        return null;
    }

    public void dispatchEvent(String key, int value) {
        Logger.d("AutoBoxMirrorTextureView", "dispatchEvent " + key + "=" + value);
    }

    /** A fresh surface over the same texture, so the decoder starts on a clean one. */
    public void reset() {
        SurfaceTexture texture = getSurfaceTexture();
        releaseSurface();
        if (texture != null) {
            surface = new Surface(texture);
        }
    }

    private static void releaseSurface() {
        Surface old = surface;
        surface = null;
        if (old != null) {
            old.release();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        releaseSurface();
        surface = new Surface(texture);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        releaseSurface();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
