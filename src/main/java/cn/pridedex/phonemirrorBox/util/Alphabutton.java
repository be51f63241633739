/*
 * An image view that grows to 1.5 times its size while pressed and returns to normal size on
 * release or cancel, reporting a click only on release.
 */
package cn.pridedex.phonemirrorBox.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class Alphabutton extends ImageView implements View.OnTouchListener {
    public Alphabutton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // It listens to its own touches, so the press effect needs no outside wiring.
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = true;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                v.animate().scaleX(1.5f);
                v.animate().scaleY(1.5f);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                v.animate().scaleX(1.0f);
                v.animate().scaleY(1.0f);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Cancel restores the size but skips the click, so an aborted gesture does not
                    // trigger it.
                    callOnClick();
                }
                break;
            }
            // For other actions, such as moves, the listener returns false, which passes them on
            // to the view's own touch handling.
            default: result = false;
        }
        return result;
    }
}
