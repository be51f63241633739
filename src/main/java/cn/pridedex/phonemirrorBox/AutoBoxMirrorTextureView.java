package cn.pridedex.phonemirrorBox;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import app.bluetooth.Logger;
import app.presentation.MirrorManager;
import app.presentation2.EglRenderer;
import app.presentation2.TextureSource;

/**
 * The phone's picture on a TextureView (the "IsTextureView" setting): the video is decoded to a
 * surface over its SurfaceTexture.
 */
public class AutoBoxMirrorTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    private static volatile Surface surface;
    private final EglRenderer glRenderer = new EglRenderer();
    private volatile boolean useGlRender;

    public AutoBoxMirrorTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public static Surface getSurface() {
        return surface;
    }

    /** In GL mode the decoded picture is drawn onto this view's surface by its EglRenderer. */
    public void setUseGlRender(boolean useGlRender) {
        Logger.d("AutoBoxMirrorTextureView", "setUseGlRender " + useGlRender);
        this.useGlRender = useGlRender;
    }

    /** The renderer of the decoded texture in GL mode; null when GL is off. */
    public TextureSource getGlRenderer() {
        return useGlRender ? glRenderer : null;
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
        MirrorManager.getInstance().startDecode();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        releaseSurface();
        MirrorManager.getInstance().startDecode();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
