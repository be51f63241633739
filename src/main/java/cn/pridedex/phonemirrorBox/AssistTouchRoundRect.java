/*
 * Draws a black, filled rounded rectangle over its whole area and acts as a floating touch target
 * that animates in response to dispatcher events. It registers itself with the EventDispatcher
 * singleton when constructed, and a click is reported as a layout event with false. Event 1 either
 * fades it in to 70% opacity while moving it to the centre of a FrameLayout parent at four times
 * its size, or fades it out while moving it back at normal size. Each of these moves is reported
 * through dispatchBounds. Event 4 shows or hides the view.
 */
package cn.pridedex.phonemirrorBox;

import app.settings.EventCallback;
import app.settings.EventDispatcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.bluetooth.Logger;

public class AssistTouchRoundRect extends View implements EventCallback {
    /**
     * Created on the first draw and reused for every later draw.
     */
    Paint paint;

    public AssistTouchRoundRect(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventDispatcher.dispatchLayout(false);
            }
        });
        EventDispatcher.getInstance().addListener(this);

    }

    @Override
    public void onEvent(int eventType, int arg0, Object arg1) {
        if (eventType == 1) {
            //如果显示
            boolean expand = arg0 == 1;
            // An arg0 of 1 means expand; any other value collapses the view and fades it to fully
            // transparent.
            animate().alpha(expand ? 0.7f : 0f);

            if (getParent() instanceof FrameLayout) {
                FrameLayout viewGroup = (FrameLayout) getParent();
                //父布局宽高
                int width = viewGroup.getRight() - viewGroup.getLeft();
                int height = viewGroup.getBottom() - viewGroup.getTop();
                //本View的宽高
                int myWidth = getRight() - getLeft();
                int myHeight = getBottom() - getTop();
                if (expand) {
                    //向中心移动并放大
                    int x = (width - myWidth) / 2;
                    int y = (height - myHeight) / 2;

                    animate().x(x);
                    animate().y(y);

                    animate().scaleX(4f);
                    animate().scaleY(4f);
                    // Reports the target position, the unscaled size and the scale, so the
                    // receiver can work out the drawn area itself.
                    EventDispatcher.dispatchBounds(x, y, myWidth, myHeight, 4f);
                } else {
                    //缩小并移动回原处
                    int x = 0;
                    int y = 0;
                    // The return position comes from a Point in arg1; without one, the view goes
                    // to the parent's top-left corner.
                    if (arg1 instanceof Point) {
                        x = ((Point) arg1).x;
                        y = ((Point) arg1).y;
                    }
                    animate().x(x);
                    animate().y(y);

                    animate().scaleX(1f);
                    animate().scaleY(1f);
                    EventDispatcher.dispatchBounds(x, y, myWidth, myHeight, 1f);
                }
            }
        } else if (eventType == 4) {
            // Only event 4 changes visibility; expanding and collapsing change only alpha, so a
            // collapsed view stays VISIBLE but transparent.
            setVisibility(arg0 == 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);
            canvas.drawColor(Color.TRANSPARENT);
            paint.setStrokeWidth(0F);
            paint.setStyle(Paint.Style.FILL);
        }

        RectF rect = new RectF();
        rect.left = 0;
        rect.top = 0;
        rect.right = getWidth();
        rect.bottom = getHeight();
        Logger.log("rect" + rect);
        // Corner radius is 4 pixels on both axes, whatever scale the view is animated to.
        canvas.drawRoundRect(rect, 4, 4, paint);
    }
}
