package cn.pridedex.phonemirrorBox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.bluetooth.Logger;
import app.presentation.MirrorManager;
import app.presentation2.EglRenderer;
import app.presentation2.TextureSource;

/**
 * The phone's picture on a SurfaceView: its surface is where the video is decoded to while it
 * exists (MirrorManager follows it).
 */
public class AutoBoxMirrorView extends SurfaceView implements SurfaceHolder.Callback {
    private static volatile Surface surface;
    private final EglRenderer glRenderer = new EglRenderer();
    private volatile boolean useGlRender;

    public AutoBoxMirrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /** The surface of the shown mirror view, null while there is none. */
    public static Surface getSurface() {
        return surface;
    }

    /** In GL mode the decoded picture is drawn onto this view's surface by its EglRenderer. */
    public void setUseGlRender(boolean useGlRender) {
        Logger.d("AutoBoxMirrorView", "setUseGlRender " + useGlRender);
        this.useGlRender = useGlRender;
    }

    /** The renderer of the decoded texture in GL mode; null when GL is off. */
    public TextureSource getGlRenderer() {
        return useGlRender ? glRenderer : null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder.getSurface();
        MirrorManager.getInstance().startDecode();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surface = holder.getSurface();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = null;
        MirrorManager.getInstance().startDecode();
    }
}
