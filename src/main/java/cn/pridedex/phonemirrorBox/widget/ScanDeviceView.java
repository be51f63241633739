/*
 * Draws three filled circles that grow from the view's centre and fade out, with a bitmap drawn in
 * the middle, driven by a 6-second linear ValueAnimator. Each animator frame passes its 0 to 1
 * value to updateRipples, which sets each ripple's own progress, and onDraw turns that progress
 * into a radius and an alpha. onSizeChanged sizes the ripples, places the icon and starts a run.
 * When a run ends, a Handler restarts it after 400 ms; after two ended runs a set status listener
 * is told the scan stopped and the restart is withdrawn. Detaching calls release, which drops the
 * animator and icon, and onAttachedToWindow rebuilds them.
 */
package cn.pridedex.phonemirrorBox.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import cn.pridedex.phonemirrorBox.R;
import app.bluetooth.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描动画视图
 */
public class ScanDeviceView extends View {

    /**
     * Created anew on every size change and on attaching again after a release; startAnimation
     * stops the previous one first so two animators never drive the same ripples.
     */
    private ValueAnimator animator;
    /**
     * Fill colour comes from resources; onDraw rewrites its alpha on every draw from rippleAlpha
     * scaled by each ripple's progress.
     */
    private Paint ripplePaint;
    private Paint bitmapPaint;
    private List<ScanRipple> ripples;
    private Bitmap centerIcon;
    /**
     * Half of the smaller view side, so the largest ripple just reaches the nearer pair of edges.
     */
    private float maxRadius;
    private int iconX, iconY;
    /**
     * Counts runs that have ended since the last reset; it goes back to 0 when it reaches 2 with a
     * listener set.
     */
    private int cycleCount = 0;
    private int iconSize = 14;// 图标大小（单位：dp）
    private int rippleAlpha = 80;// 透明度（夜间模式为200）
    private boolean autoStart = true; // 是否在onSizeChanged中自动开始动画
    private Handler handler;
    private Runnable restartTask;
    private ScanStatusListener statusListener;
    /**
     * Progress that last caused a redraw; -1 makes the very first frame always pass the 0.01
     * change check.
     */
    private float lastProgress = -1f;

    public ScanDeviceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ScanDeviceView, 0, 0);
        try {
            // autoStart stays true when the attribute is absent.
            autoStart = a.getBoolean(R.styleable.ScanDeviceView_autoStart, true);
        } finally {
            a.recycle();
        }

        initialize(context);
    }

    // 创建并启动扫描动画
    private void startAnimation() {
        // With autoStart false no animator is ever created, so start() and onDraw do nothing
        // either.
        if (!autoStart) {
            return;
        }

        // Cancelling also fires the old animator's onAnimationEnd, which counts a cycle and posts
        // restartTask.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(6000); // 每圈6秒
        // The repeat count keeps its default, so each run ends once and repetition comes from
        // restartTask.
        animator.setRepeatMode(ValueAnimator.RESTART);

        animator.setInterpolator(new LinearInterpolator()); // 不加减速
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                // Frames that move less than 0.01 are skipped, so one run redraws at most about
                // 100 times. After an end lastProgress is 0, so the next run's first frames are
                // skipped until progress passes 0.01.
                if (Math.abs(progress - lastProgress) > 0.01) {
                    updateRipples(progress);
                    lastProgress = progress;
                    postInvalidateOnAnimation();
                }
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The restart is posted first and is withdrawn below only on the second end with a
                // listener present; with no listener the scan keeps repeating.
                handler.postDelayed(restartTask, 400);
                cycleCount++;
                lastProgress = 0f;
                // Example: the first end makes cycleCount 1 and the restart stands; the second
                // makes it 2, reports false, removes the restart and resets the count.
                if (statusListener != null && cycleCount == 2) {
                    statusListener.onAnimationStatus(false);
                    handler.removeCallbacks(restartTask);
                    cycleCount = 0;
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (statusListener != null) {
                    statusListener.onAnimationStatus(true);
                }
            }
        });
        start();
    }


    /**
     * 调整图标大小
     */
    private Bitmap scaleBitmap(Bitmap btm, int viewWidth, Context context) {
        // 目标图标尺寸（dp转px）
        int targetSizePx = DensityUtil.dpToPx(context, viewWidth);
        // The size in dp goes through DensityUtil.dpToPx and is used for both sides, so the icon
        // is square whatever the source shape.
        return Bitmap.createScaledBitmap(btm, targetSizePx, targetSizePx, true);
    }

    private void initialize(Context context) {
        // 初始化画笔
        ripplePaint = new Paint();
        ripplePaint.setStyle(Paint.Style.FILL);
        ripplePaint.setAntiAlias(true);
        ripplePaint.setColor(getResources().getColor(R.color.pridedex_link_color));
        ripplePaint.setAlpha(rippleAlpha);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        // 检测设备方向
        Configuration configuration = context.getResources().getConfiguration();
        // Portrait uses 24 dp; any other orientation keeps the 14 dp default.
        if (configuration.orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
            iconSize = 24;
        }
        // 加载并缩放中心图标
        if (centerIcon == null) {
            centerIcon = BitmapFactory.decodeResource(getResources(), R.drawable.outlet_scan);
            centerIcon = scaleBitmap(centerIcon, iconSize, context);
        }

        // 初始化波纹
        ripples = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ripples.add(new ScanRipple());
        }
        // Night mode raises the peak alpha to 200; onDraw sets the paint alpha each frame, so this
        // takes effect on the next draw.
        boolean isNightMode = isNightMode(context);
        if (isNightMode) {
            rippleAlpha = 200;
        }
        // Bound to the looper of the thread that runs the constructor; restartTask runs on that
        // thread.
        handler = new Handler();
        restartTask = new Runnable() {
            @Override
            public void run() {
                start();
            }
        };
    }

    private void updateRipples(float progress) {
        for (int i = 0; i < ripples.size(); i++) {
            ScanRipple wave = ripples.get(i);
            // Offsets of a third spread the ripples evenly; e.g. progress 0.5 gives 0.5, 0.8333
            // and 0.1667, the last wrapped from 1.1667 by the modulo.
            float offset = i * 0.33333334f;
            float adjustedProgress = (progress + offset) % 1.0f;
            wave.setProgress(adjustedProgress);
        }
    }

    /**
     * 检测当前是否为夜间模式
     */
    public boolean isNightMode(Context context) {
        Configuration config = context.getResources().getConfiguration();
        int nightMode = config.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public void start() {
        // Does nothing before the first size change or after release, since animator is null then.
        if(animator != null && autoStart) {
            animator.start();
        }
    }

    public void release() {
        // 停止动画
        if (animator != null) {
            // cancel runs onAnimationEnd, which posts restartTask again, so removing callbacks
            // afterwards also clears that new post.
            animator.cancel();
            animator = null;
        }
        // 移除延迟任务
        handler.removeCallbacks(restartTask);
        // 回收位图资源
        if (centerIcon != null && !centerIcon.isRecycled()) {
            centerIcon.recycle();
            centerIcon = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // release() on an earlier detach dropped the icon and the animator; a view attached again
        // at the same size gets both back, since onSizeChanged does not run for it.
        if (centerIcon == null) {
            setCenterIconSize(iconSize);
        }
        // A width of 0 means no layout has happened yet, and the first onSizeChanged starts the
        // run instead.
        if (animator == null && getWidth() > 0) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // View从窗口分离时释放资源
        release();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        if(!autoStart) {
            return;
        }

        // 绘制波纹
        for (ScanRipple wave : ripples) {
            // 计算当前透明度（随进度增加而减小）
            float alphaFactor = 1.0f - wave.getProgress();
            // Alpha falls linearly with progress; e.g. with rippleAlpha 80, a ripple at 0.25 draws
            // with alpha 60.
            int alpha = (int) (rippleAlpha * alphaFactor);
            ripplePaint.setAlpha(alpha);
            canvas.drawCircle(
                    wave.getCenterX(),
                    wave.getCenterY(),
                    wave.getRadius(),
                    ripplePaint
            );
        }
        // 绘制中心图标
        canvas.drawBitmap(centerIcon, iconX, iconY, bitmapPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // E.g. a 300 by 200 view gives maxRadius 100 and a centre at (150, 100).
        maxRadius = Math.min(w, h) / 2f;
        // 重置所有波纹
        for (ScanRipple wave : ripples) {
            wave.reset(w, h, maxRadius);
        }
        // 计算中心图标位置
        iconX = (getWidth() - centerIcon.getWidth()) / 2;
        iconY = (getHeight() - centerIcon.getHeight()) / 2;
        startAnimation();
    }

    /**
     * 透明度
     */
    public void setAlpha(int alpha) {
        // This int overload is separate from View.setAlpha(float) and only changes the ripples'
        // peak alpha, seen on the next redraw.
        rippleAlpha = alpha;
    }

    /**
     * 中心位置图标大小
     * @param iconSize 单位：dp
     */
    public void setCenterIconSize(int iconSize) {
        // Stored so onAttachedToWindow can rebuild the icon at this size after release.
        this.iconSize = iconSize;
        if(centerIcon != null && !centerIcon.isRecycled()) {
            centerIcon.recycle();
        }
        centerIcon = BitmapFactory.decodeResource(getResources(), R.drawable.outlet_scan);
        centerIcon = scaleBitmap(centerIcon, this.iconSize, getContext());
    }

    public void setOnAnimationStatusListener(ScanStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * Receives true when a run starts and false once two runs have ended.
     */
    public interface ScanStatusListener {
        void onAnimationStatus(boolean isStart);
    }

    private class ScanRipple {
        private float centerX;
        private float centerY;
        private float maxRadius;
        private float radius;
        private float progress; // 0-1

        public float getProgress() {
            return progress;
        }

        public float getRadius() {
            return radius;
        }

        public float getCenterX() {
            return centerX;
        }

        public float getCenterY() {
            return centerY;
        }

        public void reset(int width, int height, float maxRadius) {
            this.centerX = width / 2f;
            this.centerY = height / 2f;
            this.maxRadius = maxRadius;
            this.radius = 0;
            this.progress = 0;
        }

        public void setProgress(float progress) {
            this.progress = progress;
            // E.g. maxRadius 100 and progress 0.4 give radius 40.
            this.radius = maxRadius * progress; // 半径随进度增加

            // 当波纹到达边缘时，半径归零
            if (progress >= 1.0f) {
                this.radius = 0;
            }
        }
    }
}
