/*
 * Shows the view in two steps. State 18 or 19 arms pendingVisible and calls
 * notifyMirrorUnsupported, and the view appears only when state 10 arrives while the flag is
 * armed. States 0 and 3 disarm the flag without changing visibility, and any other state hides the
 * view.
 */
package cn.pridedex.phonemirrorBox;

import app.buffer.AppFeatures;

import lifecycle.StatsReporter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.bluetooth.Logger;

/**
 * Registers on attach and is removed on detach.
 */
public class iPhoneMirrorNotSupportView extends AppCompatTextView implements AppFeatures.ScreenEventListener {

    public iPhoneMirrorNotSupportView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * It is set by states 18 and 19 and cleared only by states 0 and 3.
     */
    private boolean pendingVisible = false;

    @Override
    public void onScreenData(byte[] buffer) { }

    @Override
    public void onTrigger(int triggerType, Object info) {

    }

    @Override
    public void onStateChanged(int state) {
        Logger.log("iPhoneMirrorNotSupportView parse: "+state);

        switch (state){
            case 0:
            case 3:{
                pendingVisible = false;
                break;
            }

            // If state 10 arrives while the flag is clear, the current visibility stays as it is.
            case 10: {
                if (pendingVisible) {
                    setVisibility(View.VISIBLE);
                }
                break;
            }

            case 18:
            case 19:{
                pendingVisible = true;
                AppFeatures.notifyMirrorUnsupported();
                break;
            }

            // This hides the view but leaves pendingVisible set, so the sequence 18, 5, 10 still
            // ends with the view shown.
            default:
                setVisibility(View.GONE);
                break;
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
        StatsReporter.addListener(this);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        StatsReporter.removeListener(this);
    }
}
