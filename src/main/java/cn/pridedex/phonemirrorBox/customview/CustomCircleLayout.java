/*
 * Places its visible children around a circle, centered in the view and shifted down slightly.
 * Each child gets an arc share in proportion to its weight, starting at startAngle and together
 * covering sweepAngle. onMeasure sizes the view to its largest child and records the tallest
 * child's height in maxChildHeight; onLayout uses that value for both the radius and the circle's
 * center. Layout params carry the weight, and any weight from LinearLayout params is kept when
 * they are converted.
 */
package cn.pridedex.phonemirrorBox.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 环形布局
 */
public class CustomCircleLayout extends ViewGroup {

    /**
     * This amount is taken off the smaller side before halving, so a larger value shrinks the
     * ring.
     */
    private int circleSize = 120;//空心圆大小

    private Bitmap bitmap, bitmapLayer1, bitmapLayer2;

    /**
     * Written in onMeasure and read in onLayout, so each layout relies on the measure pass that
     * came before it.
     */
    private int maxChildHeight = 0;
    /**
     * Angles are in degrees. Since screen y grows downward, 0 points right of the center, angles
     * increase clockwise, and 90 points straight down.
     */
    private float startAngle = 90;
    private float sweepAngle = 360;

    public CustomCircleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(0, 0, 0, 0);
    }

    /**
     * The cast holds because checkLayoutParams rejects any other params type, which makes
     * ViewGroup convert them first.
     */
    private CustomCircleLayout.CircleLayoutParams getChildParams(View child) {
        return (CustomCircleLayout.CircleLayoutParams)child.getLayoutParams();
    }

    @Override
    protected CustomCircleLayout.CircleLayoutParams generateDefaultLayoutParams() {
        return new CustomCircleLayout.CircleLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public CustomCircleLayout.CircleLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new CustomCircleLayout.CircleLayoutParams(this.getContext(), attrs);
    }

    @Override
    protected CustomCircleLayout.CircleLayoutParams generateLayoutParams(LayoutParams p) {
        CustomCircleLayout.CircleLayoutParams lp = new CustomCircleLayout.CircleLayoutParams(p.width, p.height);
        // Weight is carried over from LinearLayout params; params of any other type get the
        // default weight of 1.
        if(p instanceof LinearLayout.LayoutParams) {
            lp.weight = ((LinearLayout.LayoutParams)p).weight;
        }

        return lp;
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof CustomCircleLayout.CircleLayoutParams;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = this.getChildCount();
        // The first pass adds up the weights of non-GONE children, so the sweep can be split among
        // them.
        float totalWeight = 0.0F;
        int visibleCount = 0;

        for(int i = 0; i < count; ++i) {
            View child = this.getChildAt(i);
            if(child.getVisibility() == View.GONE) {
                continue;
            }
            CustomCircleLayout.CircleLayoutParams lp = this.getChildParams(child);
            totalWeight += lp.weight;
            ++visibleCount;
        }

        int width = this.getWidth();
        // Adding a quarter of the tallest child's height moves the center down by an eighth of it.
        int height = this.getHeight() + this.maxChildHeight / 4;
        // Worked example: a width of 600, a view height of 400 and maxChildHeight 80 give height
        // 420, so the radius is (420 - 120) / 2 + 20 = 170.
        float radius = ((float)Math.min(width, height) - (float)this.circleSize) / 2.0F + (float)this.maxChildHeight / 4.0F;
        float angleTotal = this.startAngle;

        for(int i = 0; i < count; ++i) {
            View child = this.getChildAt(i);
            if(child.getVisibility() == View.GONE) {
                continue;
            }
            CustomCircleLayout.CircleLayoutParams lp = this.getChildParams(child);
            // With four children of weight 1 and a 360-degree sweep, each gets 90 degrees, so
            // their centers sit at 135, 225, 315 and 45 degrees.
            float angleChild = this.sweepAngle / totalWeight * lp.weight;
            float angleChildTotal = angleTotal + angleChild / 2.0F;
            int cx;
            int cy;
            // A single visible child is centered rather than placed on the ring.
            if(visibleCount > 1) {
                cx = (int)((double)radius * Math.cos(Math.toRadians((double)angleChildTotal))) + width / 2;
                cy = (int)((double)radius * Math.sin(Math.toRadians((double)angleChildTotal))) + height / 2;
            } else {
                cx = width / 2;
                cy = height / 2;
            }

            int w2 = child.getMeasuredWidth() / 2;
            int h2 = child.getMeasuredHeight() / 2;
            // A MATCH_PARENT child spans the whole width or height.
            int left = lp.width == LayoutParams.MATCH_PARENT?0:cx - w2;
            int top = lp.height == LayoutParams.MATCH_PARENT?0:cy - h2;
            int right = lp.width == LayoutParams.MATCH_PARENT?width:cx + w2;
            int bottom = lp.height == LayoutParams.MATCH_PARENT?height:cy + h2;
            // The bounds keep a 5 px margin on the left, top and right. A bottom edge within 15 px
            // of the view's real height is pulled up to that height minus 5.
            left = Math.max(left, 5);
            top = Math.max(top, 5);
            right = Math.min(getWidth() - 5, right);
            bottom = bottom + 15 >= getHeight() ? getHeight() - 5 : bottom;

            child.layout(left, top, right, bottom);
            angleTotal += angleChild;
        }

        this.invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = this.getChildCount();
        int maxHeight = 0;
        int maxWidth = 0;

        for(int i = 0; i < count; ++i) {
            View child = this.getChildAt(i);
            // Gone children are neither measured nor counted toward the maximum size.
            if(child.getVisibility() != View.GONE) {
                this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
                // Ends as the height of the tallest non-GONE child; if every child is GONE, it
                // keeps its earlier value.
                this.maxChildHeight = maxHeight;
            }
        }

        // resolveSize uses the spec's size under EXACTLY and caps the content size at it under
        // AT_MOST.
        maxHeight = Math.max(maxHeight, this.getSuggestedMinimumHeight());
        maxWidth = Math.max(maxWidth, this.getSuggestedMinimumWidth());
        int widthSize = resolveSize(maxWidth, widthMeasureSpec);
        int heightSize = resolveSize(maxHeight, heightMeasureSpec);
        this.setMeasuredDimension(widthSize, heightSize);
        // The three bitmaps share the measured size whenever it is non-zero. They are recycled and
        // rebuilt only when that size changes.
        if(bitmapLayer1 != null && (bitmapLayer1.getWidth() != widthSize || bitmapLayer1.getHeight() != heightSize)) {
            this.bitmap.recycle();
            this.bitmapLayer1.recycle();
            this.bitmapLayer2.recycle();
            this.bitmap = null;
            this.bitmapLayer1 = null;
            this.bitmapLayer2 = null;
        }

        if(bitmapLayer1 == null && widthSize > 0 && heightSize > 0) {
            this.bitmapLayer1 = Bitmap.createBitmap(widthSize, heightSize, Bitmap.Config.ARGB_8888);
            this.bitmap = Bitmap.createBitmap(widthSize, heightSize, Bitmap.Config.ARGB_8888);
            this.bitmapLayer2 = Bitmap.createBitmap(widthSize, heightSize, Bitmap.Config.ARGB_8888);
        }

    }

    public static class CircleLayoutParams extends LayoutParams {
        /**
         * The shown constructors never read weight from XML attributes, so it stays 1 unless it is
         * converted from LinearLayout params or set in code.
         */
        public float weight = 1.0F;

        public CircleLayoutParams(int width, int height) {
            super(width, height);
        }

        public CircleLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
