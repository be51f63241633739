/*
 * Recognises three-finger swipes from Android touch events and reports them to a listener. The
 * host passes each MotionEvent to onTouchEvent. Pointer-down events store each finger's start
 * point. Each move with exactly three pointers recomputes the direction from those starts. The
 * first finger lifted delivers that direction to the listener.
 */
package app.bluetooth;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;

public class SwipeDetector {

    private SwipeListener listener;

    private final static int ONE_POINT_MODE = 0;
    private final static int TWO_POINTS_MODE = 2;
    private final static int THREE_POINTS_MODE = 3;
    private final static int LIFT_POINTS_MODE = 1;

    /**
     * Minimum travel in pixels along one axis that all three fingers must exceed for a swipe to
     * count.
     */
    int threshold = 80;
    private int pointerMode;
    private int swipeDirection = 0;
    /**
     * Start positions of pointer indexes 0, 1 and 2, updated in place as fingers go down.
     */
    private Point startPoint;
    private Point secondPoint;
    private Point thirdPoint;

    private final Context context;

    public SwipeDetector(Context context) {
        this.context = context;
        initPoints();
    }

    private void initPoints() {
        startPoint = new Point();
        secondPoint = new Point();
        thirdPoint = new Point();
    }

    // Stores the direction of a three-finger swipe: 1 up, 2 left, 3 down, 4 right, 0 none
    private void detectSwipe(Point startPoint, Point secondPoint, Point thirdPoint) {
        //UP
        int swipeDirection = 0;
        // Parameters hold current positions and fields hold the starts. Screen y grows downward,
        // so start minus current above the threshold means an upward move. Checks run in order, so
        // a diagonal that passes both the up and left tests reports up. Example: starts at y 500
        // and all three fingers now at y 400 give a difference of 100, which exceeds 80, so the
        // result is 1.
        if (this.startPoint.y - startPoint.y > threshold
           && this.secondPoint.y - secondPoint.y > threshold
           && this.thirdPoint.y - thirdPoint.y > threshold) {
            swipeDirection = 1;
        }
        //LEFT
        else if(this.startPoint.x - startPoint.x > threshold
                && this.secondPoint.x - secondPoint.x > threshold
                && this.thirdPoint.x - thirdPoint.x > threshold) {
            swipeDirection = 2;
        }
        //RIGHT
        else if(startPoint.x - this.startPoint.x > threshold
                && secondPoint.x - this.secondPoint.x > threshold
                && thirdPoint.x - this.thirdPoint.x > threshold) {
            swipeDirection = 4;
        }
        //DOWN
        else if(startPoint.y - this.startPoint.y > threshold
                && secondPoint.y - this.secondPoint.y > threshold
                && thirdPoint.y - this.thirdPoint.y > threshold) {
            swipeDirection = 3;
        }

        // Every evaluated move overwrites the result, so drifting back within the threshold resets
        // it to 0.
        this.swipeDirection = swipeDirection;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pointerMode = ONE_POINT_MODE;
                startPoint.set((int)event.getX(0), (int)event.getY(0));
                break;
            case MotionEvent.ACTION_UP:
                pointerMode = ONE_POINT_MODE;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a gesture that reached three fingers and has not yet lifted one is
                // evaluated.
                if(pointerMode != ONE_POINT_MODE && pointerMode!= LIFT_POINTS_MODE){
                    if(pointerMode == THREE_POINTS_MODE) {
                        if(event.getPointerCount() == 3) {
                            Point startPoint = new Point((int) event.getX(0), (int) event.getY(0));
                            Point secondPoint = new Point((int) event.getX(1), (int) event.getY(1));
                            Point thirdPoint = new Point((int) event.getX(2), (int) event.getY(2));

                            detectSwipe(startPoint, secondPoint, thirdPoint);
                            return true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // After a finger lifts, newly added fingers are ignored, so no new swipe can begin
                // within the same gesture.
                if(pointerMode == LIFT_POINTS_MODE) break;
                switch (event.getPointerCount()) {
                    case 1:
                        break;
                    case 2:
                        pointerMode = TWO_POINTS_MODE;
                        secondPoint.set((int) event.getX(1), (int) event.getY(1));
                        break;
                    case 3:
                        pointerMode = THREE_POINTS_MODE;
                        secondPoint.set((int) event.getX(1), (int) event.getY(1));
                        thirdPoint.set((int) event.getX(2), (int) event.getY(2));
                        break;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Fires on the first finger lifted, passing 0 if no swipe was seen. A listener
                // must be set by then, or this throws NullPointerException.
                listener.onSwipe(swipeDirection);
                swipeDirection = 0;
                // Lift mode stops moves and pointer-downs from retriggering until ACTION_DOWN or
                // ACTION_UP resets it.
                pointerMode = LIFT_POINTS_MODE;
                return true;
        }
        return false;
    }

    public void setListener(SwipeListener listener) {
        this.listener = listener;
    }

    public interface SwipeListener {
        void onSwipe(int direction);
    }
}
