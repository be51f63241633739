/*
 * Draws the standard progress bar and overlays, centred horizontally, a white label of the
 * translating string followed by the current progress in brackets with a percent sign.
 */
package cn.pridedex.phonemirrorBox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import cn.pridedex.phonemirrorBox.R;

public class RoundedCornerProgressBar extends ProgressBar {

    private Paint paint;

    public RoundedCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制百分比文字
        Context context = getContext();
        // getProgress is printed as-is, so the number reads as a percentage only when max is 100.
        String text = context.getString(R.string.translating) + "(" + getProgress() + "%)";
        paint.setColor(0xffffffff);  // 白色
        paint.setTextSize(30);
        float textWidth = paint.measureText(text);
        float x = (getWidth() - textWidth) / 2.0f;
        // y is the text baseline: height 60 gives 37, about 7.5 px below the centre, which roughly
        // centres the 30 px text vertically.
        int y = (getHeight() + 15) / 2;
        canvas.drawText(text, x, y, paint);
    }
}
