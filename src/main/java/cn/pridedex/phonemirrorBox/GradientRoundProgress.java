/*
 * Draws a circular progress indicator: a full background ring, then a gradient-shaded arc whose
 * length is progress out of max mapped onto 360 degrees, starting at startAngle. The constructor
 * reads colors, widths, max and start angle from XML attributes. setProgress stores the value and
 * schedules a redraw through postInvalidate, while setMax only stores the new limit. The arc
 * rectangle and sweep gradient are built on the first draw and reused, so they keep the size and
 * colors from that draw.
 */
package cn.pridedex.phonemirrorBox;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;


/**
 * 带渐变色带的圆形进度条
 */
public class GradientRoundProgress extends View {

    public int backgroundColor;
    public float strokeWidth;
    public int progressColor;
    public float progressStrokeWidth;
    public int max;
    public int startAngle;

    public int gradientStartColor;
    public int gradientEndColor;
    public int gradientCenterColor;

    public int progress = 0;
    public Paint paint = new Paint();

    public RectF arcRect;
    public SweepGradient sweepGradient;

    public GradientRoundProgress(Context context,AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GradientRoundProgress);
        backgroundColor = ta.getColor(R.styleable.GradientRoundProgress_roundColor,Color.RED);
        strokeWidth = ta.getDimension(R.styleable.GradientRoundProgress_roundWidth,5);
        progressColor = ta.getColor(R.styleable.GradientRoundProgress_progressColor, Color.GREEN);
        progressStrokeWidth = ta.getDimension(R.styleable.GradientRoundProgress_progressStrokeWidth, strokeWidth);
        // With the default max of 36000, each progress unit is 0.01 degree: progress 9000 gives a
        // 90-degree arc and a getPercent of 25.
        max = ta.getInteger(R.styleable.GradientRoundProgress_max, 100 * 360);
        startAngle = ta.getInt(R.styleable.GradientRoundProgress_startAngle, 90);

        gradientStartColor = ta.getColor(R.styleable.GradientRoundProgress_gradientStartColor, Color.GREEN);
        gradientCenterColor = ta.getColor(R.styleable.GradientRoundProgress_gradientCenterColor, Color.GREEN);
        gradientEndColor = ta.getColor(R.styleable.GradientRoundProgress_gradientEndColor, Color.GREEN);

        ta.recycle();
    }

    public synchronized int getPercent() {
        // Float division, then truncation toward zero: progress 1 of max 300 gives 0.33, which
        // becomes 0.
        return (int) (((float) progress / (float) max) * 100);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centre = getWidth() / 2;
        // Only the width is read, and the radius is inset by half the stroke so the ring's outer
        // edge meets the view's left edge.
        int radius = (int) (centre - strokeWidth / 2);

        paint.setStrokeWidth(strokeWidth);
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centre, centre, radius, paint);

        canvas.save();
        // Rotating the canvas moves the arc's 0-degree start, and the gradient's start with it, to
        // startAngle. With the default of 90 and clockwise angles from 3 o'clock, that is the
        // bottom.
        canvas.rotate(startAngle, centre, centre);
        paint.setStrokeWidth(progressStrokeWidth);
        paint.setColor(progressColor);

        if (arcRect == null) {
            arcRect = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);
        }
        // progress mapped onto 360 degrees
        int sweepAngle = (int) (progress * 360F / max);
        if (sweepGradient == null) {
            sweepGradient = new SweepGradient(centre, centre, new int[]{gradientStartColor, gradientCenterColor, gradientEndColor}, null);
        }
        paint.setShader(sweepGradient);
        canvas.drawArc(
                arcRect,
                0,
                sweepAngle,
                false, paint
        );
        // The shader is cleared so that the next draw's background circle uses its plain color
        // rather than the gradient.
        paint.setShader(null);
        canvas.rotate(-startAngle, centre, centre);
        canvas.restore();

    }

    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        this.progress = progress;
        // postInvalidate requests the redraw through the view's message queue, so callers off the
        // UI thread can use it.
        postInvalidate();
    }

}
