/*
 * Shows navigation, phone-mirror and music modules inside one LinearLayout, ordered, sized and
 * hidden by applyInfo from a HudInfo's positions, weights and visibility. The mirror is a
 * GLSurfaceView whose EGL context shares objects with the TextureSource's context, so the source's
 * OES texture id is usable there. The source's frame listener requests a mirror redraw for each
 * new frame, and dismiss clears that listener before the presentation closes.
 */
package app.presentation2;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.opengles.GL10;

import app.bluetooth.TurnIconMapper;
import app.reorder.HudInfo;
import app.reorder.HudMode;

import cn.pridedex.phonemirrorBox.R;

/**
 * Main (cluster) screen: navigation info, the phone mirror and music side by side, each module
 * shown, ordered and sized by the weighted slots of a HudInfo. The mirror module draws the
 * TextureSource's OES texture in a GL context shared with the source's.
 */
public class MainPresentation extends BasePresentation {
    /**
     * Supplies the OES texture id and the EGL context the mirror draws from.
     */
    private final TextureSource source;
    private final LinearLayout modules;
    private final View naviModule;
    private final View mirrorModule;
    private final View musicModule;
    private final ImageView naviIcon;
    private final TextView naviNext;
    private final TextView naviProgress;
    private final ImageView albumArt;
    private final TextView musicTitle;
    private final TextView musicSinger;
    private final ProgressBar musicProgress;
    private final GLSurfaceView mirrorView;

    public MainPresentation(Context context, Display display, TextureSource source) {
        super(context, display);
        this.source = source;
        setContentView(R.layout.presentation_main);
        modules = findViewById(R.id.main_modules);
        naviModule = findViewById(R.id.main_navi);
        mirrorModule = findViewById(R.id.main_mirror);
        musicModule = findViewById(R.id.main_music);
        naviIcon = findViewById(R.id.main_navi_icon);
        naviNext = findViewById(R.id.main_navi_next);
        naviProgress = findViewById(R.id.main_navi_progress);
        albumArt = findViewById(R.id.main_music_art);
        musicTitle = findViewById(R.id.main_music_title);
        musicSinger = findViewById(R.id.main_music_singer);
        musicProgress = findViewById(R.id.main_music_progress);

        // The client version and context factory have to be set before setRenderer and the render
        // mode after it; WHEN_DIRTY draws only on requestRender.
        mirrorView = new GLSurfaceView(getContext());
        mirrorView.setEGLContextClientVersion(2);
        mirrorView.setEGLContextFactory(new SharedContextFactory());
        mirrorView.setRenderer(new MirrorRenderer());
        mirrorView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        ((FrameLayout) mirrorModule).addView(mirrorView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        source.setFrameListener(mirrorView::requestRender);
    }

    /** Orders the modules by position, sizes them by weight and hides those not shown. */
    public void applyInfo(HudInfo info) {
        // Only modes that are keys of positions are placed, in ascending position; for example,
        // NAVIGATION 2, MIRROR 0 and MUSIC 1 give mirror, music, navigation.
        List<HudMode> order = new ArrayList<>(info.positions.keySet());
        order.sort((a, b) -> Integer.compare(info.positions.get(a), info.positions.get(b)));
        // The views are detached before being re-added, since a view can have only one parent.
        modules.removeAllViews();
        for (HudMode mode : order) {
            // Any mode other than NAVIGATION or MIRROR maps to the music module.
            View module = mode == HudMode.NAVIGATION ? naviModule : mode == HudMode.MIRROR ? mirrorModule : musicModule;
            Float weight = info.weights.get(mode);
            // A mode missing from visible counts as hidden, and a missing weight counts as 1.
            module.setVisibility(Boolean.TRUE.equals(info.visible.get(mode)) ? View.VISIBLE : View.GONE);
            // A size of 0 with a weight shares the container's space by weight; for example,
            // weights 2, 1 and 1 give half, a quarter and a quarter, and GONE modules take no
            // share.
            modules.addView(module, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,
                    weight == null ? 1f : weight));
        }
    }

    public void updateNavi(int icon, String dist, int distSecond, int distMeter, int directionDistance) {
        setNaviIcon(icon);
        naviNext.setText(HudPresentation.nextRoadText(getContext(), dist, directionDistance));
        naviProgress.setText(HudPresentation.progressText(getContext(), distSecond, distMeter));
    }

    public void setNaviIcon(int turnId) {
        naviIcon.setImageResource(TurnIconMapper.getIconResId(turnId));
    }

    public void setAlbumArt(Bitmap bitmap) {
        albumArt.setImageBitmap(bitmap);
    }

    /**
     * duration sets the bar's maximum, so progress has to use the same unit.
     */
    public void updateMusic(String singer, String title, int progress, int duration) {
        musicSinger.setText(singer);
        musicTitle.setText(title);
        musicProgress.setMax(duration);
        musicProgress.setProgress(progress);
    }

    @Override
    public void dismiss() {
        // Clearing the listener first stops the source from requesting renders on a view that is
        // being torn down.
        source.setFrameListener(null);
        super.dismiss();
    }

    /** Makes the mirror view's context share objects (the OES texture) with the source's. */
    private class SharedContextFactory implements GLSurfaceView.EGLContextFactory {
        @Override
        public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
            // When the source has no context yet, the mirror gets an unshared context.
            EGLContext shared = source.getEglContext();
            // Requests an OpenGL ES 2 context, matching setEGLContextClientVersion(2).
            int[] attrs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE};
            return egl.eglCreateContext(display, config, shared == null ? EGL10.EGL_NO_CONTEXT : shared, attrs);
        }

        @Override
        public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
            egl.eglDestroyContext(display, context);
        }
    }

    private class MirrorRenderer implements GLSurfaceView.Renderer {
        private FrameDrawer drawer;

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            // Built here because compiling shaders needs the GL context, which is current on the
            // GL thread from this callback on; a recreated context gets a new drawer.
            drawer = new FrameDrawer();
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            GLES20.glViewport(0, 0, width, height);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            GLES20.glClearColor(0, 0, 0, 1);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            // A texture id of 0 means the source has no texture yet, so only the black clear is
            // shown.
            if (source.getTextureId() != 0) {
                drawer.draw(source.getTextureId());
            }
        }
    }
}
