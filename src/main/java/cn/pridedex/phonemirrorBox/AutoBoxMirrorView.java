package cn.pridedex.phonemirrorBox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.bluetooth.Logger;
import app.presentation2.TextureSource;

/**
 * The phone's picture on a SurfaceView: its surface is where the video is decoded to while it
 * exists. It draws through the system compositor, so it has no GL texture to share.
 */
public class AutoBoxMirrorView extends SurfaceView implements SurfaceHolder.Callback {
    private static volatile Surface surface;

    public AutoBoxMirrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /** The surface of the shown mirror view, null while there is none. */
    public static Surface getSurface() {
        return surface;
    }

    /** Drawn by the system compositor either way; the choice is only logged. */
    public void setUseGlRender(boolean useGlRender) {
        Logger.d("AutoBoxMirrorView", "setUseGlRender " + useGlRender);
    }

    /** No GL texture behind this view. */
    public TextureSource getGlRenderer() {
        return null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder.getSurface();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surface = holder.getSurface();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = null;
    }
}
