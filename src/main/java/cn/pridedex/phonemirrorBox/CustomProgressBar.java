/*
 * Draws a pill-shaped progress bar directly on the canvas: a white rounded track, with a teal
 * rounded fill inset inside it. onMeasure stores the size, and onDraw uses it to build the two
 * rectangles and turn the public progress and max fields into a fill width. Callers set the
 * maximum through setBarMax, which also zeroes progress, and then update progress; reset empties
 * the fill again.
 */
package cn.pridedex.phonemirrorBox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CustomProgressBar extends ProgressBar {

    /**
     * Fallback size in pixels, used when the parent does not impose an exact size (AT_MOST or
     * UNSPECIFIED).
     */
    private int defaultWidth = 299;
    private int defaultHeight = 7;

    private int measuredWidth;
    private int measuredHeight;
    private float measuredWidthF;
    private float measuredHeightF;

    private Paint backgroundPaint;
    private Paint progressPaint;

    private RectF backgroundRect;
    private RectF progressRect;

    private float progressWidth;
    private float trackWidth;
    public int max;
    public int progress;
    /**
     * Unrounded percentage from the last draw; onDraw rounds a local copy to four decimals and
     * uses that for the width.
     */
    private float percent;
    private float paddingX;
    private float paddingY;

    public CustomProgressBar(Context context) {
        super(context);
        initPaints();
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        backgroundPaint = createPaint(Color.WHITE);
        progressPaint = createPaint(Color.parseColor("#00B897"));
    }

    private Paint createPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStrokeWidth(0);
        paint.setDither(true);
        paint.setTextSize(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = measureWidth(widthMeasureSpec);
        measuredHeight = measureHeight(heightMeasureSpec);
        measuredWidthF = (float) measuredWidth;
        measuredHeightF = (float) measuredHeight;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public int measureWidth(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // An exact spec, such as match_parent or a fixed dp size, is taken as given; any other
        // mode falls back to the default, even when the parent would allow more room.
        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
            result = defaultWidth;
        } else {
            result = specSize;
        }
        return result;
    }

    public int measureHeight(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
            result = defaultHeight;
        } else {
            result = specSize;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background rectangle is created and sized on the first draw from the values stored
        // by onMeasure; the padding is also fixed then, at one eighth of the height.
        if (backgroundRect == null) {
            backgroundRect = new RectF();
            backgroundRect.set(0, 0, measuredWidth, measuredHeight);
        }
        if (progressRect == null) {
            progressRect = new RectF();
            paddingY = measuredHeightF / 8.0F;
            paddingX = measuredHeightF / 8.0F;
        }
        // Worked example at the default 299x7 size: the padding is 0.875 and the track is 298.125
        // wide, so progress 50 of max 100 gives 50% and a fill 149.0625 wide.
        this.trackWidth = this.measuredWidthF - this.paddingX;
        float percent = (((float) progress) / ((float) this.max)) * 100.0F;
        this.percent = percent;
        percent = Math.round(this.percent * 10000.0F) / 10000.0F;

        progressWidth = (this.trackWidth / 100.0F) * percent;

        // The fill's right edge is progressWidth measured from the view's left edge, while its top
        // and bottom are inset by paddingY.
        this.progressRect.set(paddingX, paddingY, progressWidth, measuredHeight - paddingY);
        // A radius of half the height turns the track into a full pill; the fill's radius is
        // reduced by the padding so its ends follow the inset shape.
        canvas.drawRoundRect(backgroundRect, this.measuredHeightF / 2, this.measuredHeightF / 2, this.backgroundPaint);
        // At zero progress the fill is not drawn at all.
        if (this.progressWidth > 0) {
            canvas.drawRoundRect(this.progressRect, this.measuredHeightF / 2 - paddingX, this.measuredHeightF / 2 - paddingY, this.progressPaint);
        }
        // keep redrawing until the bar reaches the end of the track
        if (progressWidth < trackWidth) {
            this.invalidate();
        }
    }

    /**
     * 进度条最大值
     */
    public void setBarMax(int max) {
        // Progress starts again from zero whenever the maximum changes.
        this.max = max;
        progress = 0;
        this.invalidate();
    }

    public void reset() {
        progress = 0;
        this.invalidate();
    }
}
