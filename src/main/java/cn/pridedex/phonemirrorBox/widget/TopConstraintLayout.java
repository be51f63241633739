/*
 * Widens the tap target of the layout's first child: a touch-down that reaches the layout within
 * 160 px past the child's trailing side calls that child's click listener. The boundary is
 * computed once, in a task posted from the constructor so the child has been laid out.
 * onTouchEvent then compares each ACTION_DOWN x against it, with the comparison flipped for
 * right-to-left layouts.
 */
package cn.pridedex.phonemirrorBox.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Locale;

/**
 * 点击第一个子组件附近的区域时，触发该子组件的点击事件
 */
public class TopConstraintLayout extends ConstraintLayout {

    private View childView = null;
    private int edgeThreshold = 0; // 响应区域边界的横坐标(px)

    private boolean isRtl = false;

    public TopConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupChild();
    }

    private void setupChild() {
        // 等待布局完成后获取子组件
        post(new Runnable() {
            @Override
            public void run() {
                if (getChildCount() > 0) {
                    childView = getChildAt(0);

                    Configuration config = getResources().getConfiguration();
                    isRtl = isRtlLocale(config.locale);

                    // 计算边缘阈值（子组件外再扩展160px）
                    if(!isRtl) {
                        // E.g. a child at x 20 that is 100 px wide gives a threshold of 280, so
                        // touches left of x 280 hit it.
                        edgeThreshold = (int)(childView.getWidth() + childView.getX() + 80f * 2);
                    } else {
                        // In RTL, touches to the right of x minus 160 px count as
                        // hitting the child.
                        edgeThreshold = (int)(childView.getX() - 80f * 2);
                    }
                }
            }
        });
    }

    private boolean isRtlLocale(Locale locale) {
        // From API 17 the view's resolved layout direction decides and the locale goes unused;
        // older versions compare the language code with a fixed list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        } else {
            String language = locale.getLanguage();
            return language.equals("ar") || language.equals("he") ||
                    language.equals("fa") || language.equals("ur") ||
                    language.equals("sy") || language.equals("yi") ||
                    language.equals("iw");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 在触摸事件中拦截响应区域
        if (childView != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            // 检查触摸点是否在阈值区域内
            if (!isRtl && event.getX() < edgeThreshold) {
                // Only touches that no child consumed arrive here; the child is fetched again
                // instead of using childView.
                View child = getChildAt(0);
                child.callOnClick();
                // Returning true claims the gesture, so its later events are delivered to this
                // view as well.
                return true;
            } else if(isRtl && event.getX() > edgeThreshold){
                View child = getChildAt(0);
                child.callOnClick();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
