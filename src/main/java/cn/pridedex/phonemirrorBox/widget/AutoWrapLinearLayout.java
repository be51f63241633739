/*
 * Places children left to right and starts a new row whenever the next child, margins included,
 * would pass the container width. onMeasure and onLayout apply the same wrapping rule, so the
 * height summed from row heights matches where the rows are placed. A change to one loop must be
 * mirrored in the other.
 */
package cn.pridedex.phonemirrorBox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 自定义LinearLayout，当内容超出宽度时自动换行
 */
public class AutoWrapLinearLayout extends LinearLayout {

    public AutoWrapLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 容器宽度
        int layoutWidth = r - l;
        // 当前行宽度
        int currentLineWidth = 0;
        // 当前行高度
        int currentLineHeight = 0;
        // 当前行的top位置
        int currentTop = 0;
        // 子View的数量
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // The cast relies on LinearLayout giving its children LinearLayout.LayoutParams, a
            // MarginLayoutParams subclass.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();

            // 子View的实际宽度和高度
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // 添加边距
            int childTotalWidth = childWidth + lp.leftMargin + lp.rightMargin;
            // With width 300 and children 120 wide including margins, the first two fill 240 and
            // the third would reach 360, so it drops by the first row's height and starts at x 0.
            // A child wider than the layout on an empty row still takes the wrap branch, but the
            // row height is 0, so it stays at the same top and overflows.
            int childTotalHeight = childHeight + lp.topMargin + lp.bottomMargin;

            // 判断是否需要换行
            if (currentLineWidth + childTotalWidth > layoutWidth) {
                // 换行
                currentTop += currentLineHeight;
                currentLineWidth = 0;
                currentLineHeight = 0;
            }

            // 计算子View的布局位置
            int childLeft = currentLineWidth + lp.leftMargin;
            int childTop = currentTop + lp.topMargin;
            int childRight = childLeft + childWidth;
            int childBottom = childTop + childHeight;

            // 布局子View
            child.layout(childLeft, childTop, childRight, childBottom);

            // 更新当前行宽度和高度
            currentLineWidth += childTotalWidth;
            // Row height is the tallest child in the row including vertical margins, and becomes
            // the offset to the next row.
            currentLineHeight =
                    Math.max(currentLineHeight, childTotalHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first and its result is then replaced; the width reported is always
        // the size in widthMeasureSpec, whatever its mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 获取容器可用宽度
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // 计算容器的总高度
        int totalHeight = 0;
        // 当前行高度
        int currentLineHeight = 0;
        // 当前行宽度
        int currentLineWidth = 0;

        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();

            // 测量子View
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            // 获取子View实际尺寸
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // 判断是否需要换行
            if (currentLineWidth + childWidth > widthSize) {
                // 换行
                totalHeight += currentLineHeight;
                currentLineWidth = 0;
                currentLineHeight = 0;
            }

            // 更新当前行宽度和高度
            currentLineWidth += childWidth;
            // The last row never triggers a wrap, so its height is added after the loop; with no
            // children the measured height is 0.
            currentLineHeight = Math.max(currentLineHeight, childHeight);
        }

        // 加上最后一行的高度
        totalHeight += currentLineHeight;

        // 设置容器的测量尺寸
        setMeasuredDimension(widthSize, totalHeight);
    }
}
