/*
 * Seek bar with a rounded thumb built from the configured size and color, which paints the current
 * value, scaled to totalProgress, as centred text at the thumb position. init reads the XML
 * attributes and tints the track. The custom thumb is created lazily on the first onDraw, so a
 * measure pass before the first draw takes its height from the theme's thumb. onSizeChanged picks
 * the text size from the view height.
 */
package cn.pridedex.phonemirrorBox.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import cn.pridedex.phonemirrorBox.LocaleUtil;
import cn.pridedex.phonemirrorBox.R;

public class CustomSeekBar extends AppCompatSeekBar {

    private Paint textPaint;
    private Paint progressPaint;
    private Paint backgroundPaint;
    //方块宽度
    private int thumbWidth;
    //方块高度
    private int thumbHeight;
    //进度条上面需要绘制文字最大值
    private int totalProgress = 100;
    //进度条颜色
    private int progressColor = 0xFF006CFF;
    //背景色
    private int backgroundColor = 0x00000000;
    //进度条上面文字的最大大小
    private float maxTextSize = 60;
    //进度条上面文字的最小大小
    private float minTextSize = 12;

    /**
     * Set once onDraw has installed the GradientDrawable thumb, so the thumb is built only on the
     * first draw.
     */
    private boolean thumbInitialized = false;  //进度条拖动的方块是否已经初始化

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        thumbInitialized = false;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        // 设置文字居中
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 初始化背景和进度条的绘制
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);

        // 处理自定义属性
        if (attrs != null) {
            TypedArray a =
                    context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomSeekBar, 0, 0);
            try {
                // Absent attributes keep the field defaults, and the thumb width and height fall
                // back to 0 pixels.
                totalProgress = a.getInt(R.styleable.CustomSeekBar_totalProgress, 100);
                progressColor = a.getColor(R.styleable.CustomSeekBar_progressColor, progressColor);
                backgroundColor = a.getColor(R.styleable.CustomSeekBar_trackColor, backgroundColor);
                thumbWidth = a.getDimensionPixelSize(R.styleable.CustomSeekBar_thumbWidth, 0);
                thumbHeight = a.getDimensionPixelSize(R.styleable.CustomSeekBar_thumbHeight, 0);
            } finally {
                a.recycle();
            }
        }

        // Tinting runs only when both colors are non-zero; the track color defaults to 0, so
        // without a trackColor attribute the track and progress keep the theme's colors.
        if (progressColor != 0 && backgroundColor != 0) {
            setTints(progressColor, backgroundColor);
            setThumbColor(progressColor);
        }
    }

    //设置SeekBar的进度条和背景颜色
    public void setTints(int progressColor, int backgroundColor) {
        // Requires the progress drawable to be a LayerDrawable; the background and progress layers
        // are found by the platform ids and tinted only on Lollipop or later, where
        // Drawable.setTint exists.
        LayerDrawable layerDrawable = (LayerDrawable) getProgressDrawable();

        // Tint 背景
        Drawable backgroundDrawable = layerDrawable.findDrawableByLayerId(android.R.id.background);
        if (backgroundDrawable != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            backgroundDrawable.setTint(backgroundColor);
        }

        // Tint 进度
        Drawable progressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.progress);
        if (progressDrawable != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressDrawable.setTint(progressColor);
        }

        //改变外观后需要重新绘制
        invalidate();
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public int getProgressColor() {
        return this.progressColor;
    }

    public int getTotalProgress() {
        return totalProgress;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int centerY = height / 2;       // 垂直中心位置

        // Fraction of the way along, from 0 to 1 for progress between 0 and getMax.
        float progressPercent = (float) getProgress() / getMax();
        int halfThumbWidth;
        int thumbIntrinsicWidth = 0;
        // The thumb gets a corner radius of half its shorter side, so a 40 by 20 thumb gets radius
        // 10 and fully rounded ends; an offset of 0 keeps it within the track's padded bounds.
        if (!thumbInitialized) {
            // Create a GradientDrawable for customization
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(progressColor);
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setSize(thumbWidth, thumbHeight);

            float cornerRadius = (thumbWidth < thumbHeight ? thumbWidth : thumbHeight) / 2.0f;
            gradientDrawable.setCornerRadius(cornerRadius);

            setThumb(gradientDrawable); //添加拖动用图像

            setThumbOffset(0);
            thumbInitialized = true;
        }
        // The track and thumb are drawn first so the number lands on top of them.
        super.onDraw(canvas);

        // The text x is the thumb centre: with width 300, no padding, a 40-pixel thumb and
        // progress 50 of 100, (300 - 40) * 0.5 + 20 = 150.
        Drawable thumb = getThumb();
        if (thumb != null) {
            thumbIntrinsicWidth = thumb.getIntrinsicWidth();
            halfThumbWidth = thumbIntrinsicWidth / 2;
        } else {
            halfThumbWidth = 0;
        }

        //计算当前进度条的长度位置
        int xPos = (int) ((width - getPaddingLeft() - getPaddingRight() - thumbIntrinsicWidth) * progressPercent)
                + getPaddingLeft() + halfThumbWidth;

        //如果是rtl模式，x坐标转换成反方向
        if (LocaleUtil.isRtl(this.getResources().getConfiguration())) {
            // RTL mirrors x about the view width: at progress 0.3 the x of 98 becomes 202.
            xPos = width - xPos;
        }

        // 绘制文字
        String text = String.valueOf((int)(totalProgress * progressPercent));
        // The baseline is moved from the view centre by half of ascent plus descent so the glyphs
        // sit centred; the value is truncated, so 0.999 of 100 shows 99.
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textBaseLine = centerY - (fontMetrics.ascent + fontMetrics.descent) / 2f;

        canvas.drawText(text, xPos, textBaseLine, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Desired width is seven thumb widths in pixels, capped at the
        // screen width, then resolved against the parent's spec.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;

        // 计算宽度
        int pixelWidth = thumbWidth * 7;
        // With thumbWidth 0 the desired width is 0, so only an exact width spec yields a non-zero
        // measured width.
        int width = Math.min(pixelWidth, screenWidth);
        int measuredWidth = SeekBar.resolveSize(width, widthMeasureSpec);

        Drawable thumb = getThumb();
        int thumbHeight = 0;
        if (thumb != null) {
            thumbHeight = thumb.getIntrinsicHeight();
        }
        // 默认高度为24dp
        int defaultHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24,
                getResources().getDisplayMetrics()
        );
        // Height follows the current thumb's intrinsic height, falling back to 24 dp when there is
        // no thumb or it reports 0 or less.
        int finalHeight = thumbHeight > 0 ? thumbHeight : defaultHeight;
        int measuredHeight = SeekBar.resolveSize(finalHeight, heightMeasureSpec);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected synchronized void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 动态调整文字大小，最大值60或者高度的60%
        float newTextSize = Math.max(minTextSize, Math.min(h * 0.6f, maxTextSize));
        textPaint.setTextSize(newTextSize);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overrides View.setBackgroundColor without calling super, so the view's own background is
        // untouched; the color is only stored for the setTints call in setProgressColor.
        backgroundColor = color;
        backgroundPaint.setColor(color);
        invalidate(); //重新绘制整个视图
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        // 调用父类方法设置监听器
        super.setOnSeekBarChangeListener(listener);
    }

    public void setProgressColor(int color) {
        progressColor = color;
        progressPaint.setColor(color);
        // The track is re-tinted only when both colors are non-zero, but the thumb takes the new
        // color in every case.
        if (progressColor != 0 && backgroundColor != 0) {
            setTints(progressColor, backgroundColor);
        }
        setThumbColor(color);
        invalidate(); //重新绘制整个视图
    }

    public void setThumbColor(int color) {
        // 获取滑动条上的拖动方块
        Drawable thumb = getThumb();

        if (thumb != null){
            // Tinting needs Lollipop or later; on older versions only the redraw happens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                thumb.setTint(color);
            }

            invalidate();
        }
    }

    public void setTotalProgress(int totalProgress) {
        // Changes only the displayed scale; the bar's progress and max are untouched.
        this.totalProgress = totalProgress;
        invalidate();
    }
}
