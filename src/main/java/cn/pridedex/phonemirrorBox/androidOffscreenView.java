/*
 * Reads a 32-bit little-endian value at byte offset 24 of each screen-data buffer and wants the
 * view visible only when its low 16 bits equal 10. A change in that result is posted to a Handler,
 * so setVisibility runs on the Handler's thread and not on the thread that delivers the data.
 * State 14 hides the view immediately, and each touch-down is reported to StatsReporter before
 * normal touch handling.
 */
package cn.pridedex.phonemirrorBox;

import app.buffer.AppFeatures;

import lifecycle.StatsReporter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Shows or hides itself from screen data and connection state. It registers with StatsReporter
 * while it is attached.
 */
public class androidOffscreenView extends TextView implements AppFeatures.ScreenEventListener {


    /**
     * Caches the last requested visibility, so a message is sent only when it changes. It starts
     * true to match a view that begins visible.
     */
    boolean visible = true;

    public androidOffscreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScreenData(byte[] buffer) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        // The buffer must hold at least 28 bytes, or getInt throws IndexOutOfBoundsException.
        int hidMsgClass = byteBuffer.getInt(24);
        // Example: the bytes 0A 00 03 00 read as 0x0003000A, whose low 16 bits are 0x000A = 10, so
        // the view should show.
        boolean shouldShow = ((hidMsgClass & 0xFFFF) == 10);

        if(shouldShow != visible) {
            visible = shouldShow;
            visibilityHandler.sendEmptyMessage(shouldShow?1:0);
        }
    }

    @SuppressLint("HandlerLeak")
    Handler visibilityHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Any what value other than 1 hides the view.
            if (msg.what != 1){
                androidOffscreenView.this.setVisibility(GONE);
            } else {
                androidOffscreenView.this.setVisibility(VISIBLE);
            }
        }
    };

    @Override
    public void onTrigger(int triggerType, Object info) {

    }

    @Override
    public void onStateChanged(int state) {
        // Clearing visible here means that a later buffer with value 10 counts as a change and
        // shows the view again.
        if(state == 14) {
            visible = false;
            setVisibility(GONE);
        }
    }

    @Override
    public void onLocationChanged(int location) {

    }

    @Override
    public void onBind(AppFeatures features) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getActionMasked() == MotionEvent.ACTION_DOWN){
            StatsReporter.reportEvent(3, 0, 0, 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        // Registers before the super call and unregisters after it, so the view receives events
        // only while it is attached.
        StatsReporter.addListener(this);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        StatsReporter.removeListener(this);
    }
}
