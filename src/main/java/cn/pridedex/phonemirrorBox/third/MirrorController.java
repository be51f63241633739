package cn.pridedex.phonemirrorBox.third;

import app.buffer.BoxInfoProvider;
import state.AppState;

/**
 * Whether the phone's picture may go to the car's other screens, and what is on them now.
 */
public class MirrorController {
    private static final MirrorController instance = new MirrorController();

    private volatile int mirrorState = 0;

    public static MirrorController getInstance() {
        return instance;
    }

    /** Presentations are shown only while a phone is connected. */
    public boolean isEnabled() {
        return AppState.getInstance().isConnected();
    }

    /** The attached box can draw a screen for the dashboard. */
    public boolean isProjectionSupported() {
        return BoxInfoProvider.getInstance().hasFeature("naviScreen");
    }

    /** 1 while navigating, 0 otherwise. */
    public void setMirrorState(int state) {
        mirrorState = state;
    }

    public boolean isNavRunning() {
        return mirrorState == 1;
    }

    /** BasePresentation tells when its screen shows; nothing reads it. */
    public void setPresentationVisible(boolean visible) {
    }
}
