/*
 * Shows the view on state 11 and hides it on state 10, leaving it unchanged for every other state.
 * The view registers with StatsReporter when attached to a window and unregisters when detached,
 * so states arrive only while it is on screen. Screen data, triggers, location and bind callbacks
 * are ignored.
 */
package cn.pridedex.phonemirrorBox;

import app.buffer.AppFeatures;

import lifecycle.StatsReporter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.bluetooth.Logger;

public class iPhoneOffscreenView extends AppCompatTextView implements AppFeatures.ScreenEventListener {

    public iPhoneOffscreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScreenData(byte[] buffer) { }

    @Override
    public void onTrigger(int triggerType, Object info) {

    }

    @Override
    public void onStateChanged(int state) {
        Logger.log("iPhoneOffscreenView parse: "+state);

        // With no default branch, any state other than 10 or 11 keeps the current visibility.
        switch (state){
            case 10: {
                setVisibility(View.GONE);
                break;
            }

            case 11:{
                setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public void onLocationChanged(int location) {

    }

    @Override
    public void onBind(AppFeatures features) {

    }

    @Override
    protected void onAttachedToWindow() {
        // Registration comes before the super call, and removal in onDetachedFromWindow comes
        // after it.
        StatsReporter.addListener(this);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        StatsReporter.removeListener(this);
    }
}
