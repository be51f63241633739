/*
 * Sends touches that fall outside a dialog's content area to the dialog itself, and leaves touches
 * inside it to the normal view handling by returning false. The content bounds are rebuilt on
 * every event from the android.R.id.content child, shifted by the left and top insets captured at
 * construction.
 */
package app.dialog2;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class DialogTouchListener implements View.OnTouchListener {

    private final Dialog dialog;
    private final int touchSlop;
    private final int insetLeft;
    private final int insetTop;

    public DialogTouchListener(Dialog dialog, Rect insets) {
        this.dialog = dialog;
        this.insetLeft = insets.left;
        this.insetTop = insets.top;
        // The scaled window slop sets how far outside the window the synthetic point is placed on
        // older API levels.
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View contentView = v.findViewById(android.R.id.content);
        // The content's position is relative to the view, so the insets shift it into the event's
        // coordinate space.
        int left = insetLeft + contentView.getLeft();
        int right = left + contentView.getWidth();
        int top = insetTop + contentView.getTop();
        int bottom = top + contentView.getHeight();
        if (new RectF(left, top, right, bottom).contains(event.getX(), event.getY())) {
            return false;
        } else {
            // The dialog receives a copy, so the action and location changes never alter the
            // caller's event.
            MotionEvent copy = MotionEvent.obtain(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                copy.setAction(MotionEvent.ACTION_OUTSIDE);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                // Before API 28 the event is turned into a down event placed just
                // outside the window, beyond the touch slop.
                copy.setAction(MotionEvent.ACTION_DOWN);
                // With a slop of 16, for example, the point becomes (-17, -17), up and to the left
                // of the window origin.
                int x = -touchSlop - 1;
                int y = -touchSlop - 1;
                copy.setLocation(x, y);
            }
            v.performClick();
            // The dialog's return value decides whether this listener consumes the touch.
            return dialog.onTouchEvent(copy);
        }
    }

}
