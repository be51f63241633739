/*
 * Shrinks the text so that it fits on one line within the view's current width. On every draw it
 * starts from the text size captured at construction and lowers the size by one pixel until the
 * measured text fits. The width used is the view width minus the horizontal padding, one
 * compound-drawable padding and the widths of the left and right drawables.
 */
package cn.pridedex.phonemirrorBox.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class AutoFitTextView extends TextView {
    private Paint paint;
    /**
     * Captured once in pixels; each fit starts from this size, so the text can grow back when the
     * view widens.
     */
    private float originalTextSize;

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        originalTextSize = getTextSize();
    }

    private void fitTextToWidth(String text, int maxWidth) {
        if (maxWidth <= 0) {
            return;
        }

        float textSize = originalTextSize;
        // Measurement uses a copy of the view's paint, so the view's own paint is left unchanged
        // by the trial sizes.
        paint = new Paint();
        paint.set(getPaint());

        Drawable[] drawables = getCompoundDrawables();
        int drawablesWidth = 0;
        // Only the left (0) and right (2) drawables take horizontal space.
        for (int i = 0; i < drawables.length; i += 2) {
            Drawable drawable = drawables[i];
            if (drawable != null) {
                drawablesWidth += drawable.getBounds().width();
            }
        }

        // The compound-drawable padding is subtracted once, even when both side drawables are
        // present.
        int availableWidth = maxWidth - getPaddingLeft() - getPaddingRight() -
                getCompoundDrawablePadding() - drawablesWidth;

        float textWidth = measureTextWidth(textSize, text);
        // Stops at size 1 even if the text still does not fit. For example, starting at 20 px with
        // 100 px available, 19 px is tried next, and so on down.
        while (textWidth > availableWidth && textSize > 1) {
            textSize--;
            paint.setTextSize(textSize);
            textWidth = measureTextWidth(textSize, text);
        }

        // Applied in pixel units so the fitted size is not rescaled again by the display density.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * Relies on paint having already been created by fitTextToWidth.
     */
    private float measureTextWidth(float textSize, String text) {
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = getText().toString();
        int width = getWidth();
        // Before layout the width is 0, and fitTextToWidth then returns without changing the size.
        fitTextToWidth(text, width);
    }
}
