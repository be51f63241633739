/*
 * Renders an editable preview of a HUD layout as a custom Android View: a tinted turn icon, three
 * wrapped text blocks (next road, overall progress, lyrics) and a rounded "combine" pill holding a
 * small icon and two texts. A touch-down hit-tests the elements and selects one, and each move
 * shifts it by the finger delta before layoutElements clamps every position back inside the view.
 * Text setters and size changes go through updateTexts and updateTextLayout, which store the
 * wrapped display strings and measured boxes that drawing, hit testing and clamping all read. Once
 * a sub-screen resolution is known, the view is resized to that aspect ratio and scale factors are
 * derived. HudState snapshots are exported, scaled and re-applied through those factors. Every
 * invalidate reports a change to an optional listener, except while restoreState runs.
 */
package cn.pridedex.phonemirrorBox.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import cn.pridedex.phonemirrorBox.R;

import app.bluetooth.Logger;
import app.bluetooth.Resolution;

/**
 * Text X/Y fields hold the left edge and the baseline of the first line, while the icon and
 * combine X/Y fields hold the top-left corner of their box; all are in this view's pixels.
 */
public class CustomHudInfoView extends View {
    /**
     * Sample text shown until setNextRoad replaces it; the display copy actually drawn is
     * roadText.
     */
    private String nextRoad = "426m后进入雅安路";
    private float nextRoadX = 243, nextRoadY = 69;
    private int nextRoadColor = 0xFFFFFFFF;
    private float nextRoadSize = 33;
    private boolean drawNextRoad = true;

    private String entireProgress = "2分钟后到达 | 距离0.3km";
    private float entireProgressX = 155, entireProgressY = 289;
    private int entireProgressColor = 0xFFFFFFFF;
    private float entireProgressSize = 30;
    private boolean drawEntireProgress = true;

    /**
     * Unlike the other texts, lyricsX/lyricsY are only clamped into the view while the lyrics
     * block is the selected item.
     */
    private String lyrics = "江湖一夜十年灯---江湖山水谣";
    private float lyricsX = 124, lyricsY = 344;
    private int lyricsColor = 0xFFFFFFFF;
    private float lyricsSize = 32;
    private boolean drawLyrics = true;

    private boolean drawCombine = true;                  // 是否绘制
    private String combineText1 = "10086";
    private String combineText2 ="05:30";
    /**
     * Top-left corner of the pill; its size comes from combineWidth/combineHeight.
     */
    private float combineX = 222;     // X = 222;
    private float combineY = 344;     // Y = 344;
    private int combineBgColor = 0xFFFFFFFF;     // 背景色
    private int combineText1Color = 0xFF000000;  // 文本1颜色
    private int combineText2Color = 0xFFFF0000;  // 文本2颜色
    private float combineText1Size = 24; // 文本1字号
    private float combineText2Size = 23; // 文本2字号
    /**
     * Side length in pixels of the square bitmap that combineIcon is scaled to.
     */
    private int combineImageSize = 27;     // 图片宽高
    /**
     * Reloaded and rescaled from the resource by loadIcons and setCombineImageSize; when null,
     * updateCombineSize zeroes the pill size and hitCombineIcon never reports a hit.
     */
    private Bitmap combineIcon;                    // 图标 Bitmap
    /**
     * Derived by updateCombineSize from the icon, both texts and fixed padding, never set
     * directly.
     */
    private float combineWidth;          // 宽度
    private float combineHeight;         // 高度
    private boolean draggingCombine = false;             // 拖动标志

    private boolean drawNavTurnIcon = true;                  // 是否绘制
    private Bitmap navTurnIcon;                    // 图标 Bitmap
    private float navTurnIconWidth;          // 宽度
    private float navTurnIconHeight;         // 高度
    /**
     * Side length in pixels; loadIcons scales the icon to a square of this size, and the
     * width/height fields below are kept equal to it.
     */
    private int navTurnIconSize = 90;     // 图片宽高
    private int navTurnIconColor = 0xFFFFFFFF;     // 图标着色
    private float navTurnIconX = 147;
    private float navTurnIconY = 0;
    private boolean draggingIcon = false;             // 拖动标志

    /**
     * Wrapped display form of nextRoad produced by layoutText; lines are separated by "\n" and
     * drawn one per line.
     */
    private String roadText;                      // 分两行并处理省略号
    private float roadTextWidth;         // 文本宽度
    private float roadTextHeight;        // 文本高度

    private String progressText;                  // 分两行并处理省略号
    private float progressTextWidth;     // 文本宽度
    private float progressTextHeight;    // 文本高度

    private String lyricsText;                  // 分两行并处理省略号
    private float lyricsTextWidth;     // 文本宽度
    private float lyricsTextHeight;    // 文本高度
    /**
     * Yellow 2px outline used for selection frames and for the cross drawn over hidden but
     * selected elements.
     */
    private Paint strokePaint;                    // 画选中边框
    /**
     * Shared by measuring and drawing; the draw methods reset it, so every method that measures
     * sets the text size first rather than relying on earlier state.
     */
    private Paint textPaint;          // 文本绘制
    private Paint bgPaint;
    private Paint iconPaint;

    /**
     * Stays null until setSubScreenSize; createDefaultState, getCurrentState and restoreState(…,
     * false) read its fields directly, so it must be set before they are called.
     */
    private Resolution  subScreenSize;   // 副屏分辨率

    /**
     * First non-zero size reported by onSizeChanged, captured once; the scaled size below is
     * preferred wherever it is positive.
     */
    private int originalWidth = 0;
    private int originalHeight = 0;
    /**
     * Size after fitting the sub-screen aspect ratio inside the original size; zero until
     * applySubScreenSize has run.
     */
    private int  scaledWidth = 0;
    private int  scaledHeight = 0;
    // 缩放比例
    private float  scaleX = 1.0f;
    private float  scaleY = 1.0f;
    private boolean draggingNextRoad = false;
    private boolean draggingEntireProgress = false;
    private boolean draggingLyrics = false;
    /**
     * Upper clamp limits for icon sides and text sizes; restoreState overwrites them with scaled
     * values from the state.
     */
    private int maxIconSize = 198;
    private float maxTextSize = 59;
    private final int defaultIconResId = R.drawable.dj;
    /**
     * Corner radius of the combine background and of its selection frame.
     */
    private float cornerRadius  =31;                    // 背景圆角

    /**
     * Reference layout size in which createDefaultState gives its values; scaleState maps from it
     * to a target resolution.
     */
    private static final int BASE_WIDTH = 480;   // 基准屏宽
    private static final int BASE_HEIGHT = 240;  // 基准屏高

    /**
     * Snapshot of positions, sizes, colours and visibility flags, without text contents or
     * bitmaps. Its pixel space depends on the producer: scaleState yields target-resolution pixels
     * and getCurrentState multiplies view pixels by the current scale factors.
     */
    public static class HudState {
        public int maxIconSize;
        public float maxTextSize;
        public float cornerRadius;

        public float navTurnIconSize;
        public int navTurnIconColor;
        public float navTurnIconX;
        public float navTurnIconY;
        public boolean drawNavTurnIcon;

        public int nextRoadColor;
        public float nextRoadSize;
        public float nextRoadX;
        public float nextRoadY;
        public boolean drawNextRoad;

        public int entireProgressColor;
        public float entireProgressSize;
        public float entireProgressX;
        public float entireProgressY;
        public boolean drawEntireProgress;

        public int lyricsColor;
        public float lyricsSize;
        public float lyricsX;
        public float lyricsY;
        public boolean drawLyrics;

        public int combineBgColor;     // 背景色
        public int combineText1Color;  // 文本1颜色
        public int combineText2Color;  // 文本2颜色
        public float combineText1Size; // 文本1字号
        public float combineText2Size; // 文本2字号
        public float combineImageSize;     // 图片宽高
        public float combineX;
        public float combineY;         // Y轴位置
        public boolean drawCombine;
    }


    private HudStateListener stateListener;

    /**
     * A single listener; a new call replaces the previous one.
     */
    public void setOnHudStateChangeListener(HudStateListener l) { stateListener = l; }

    // 状态变化回调（恢复状态期间不通知）
    public interface HudStateListener { void onHudStateChanged(); }


    /**
     * hitTest maps IMAGE to the turn icon, CHAR1 to the next-road text, CHAR2 to the progress
     * text, CHAR3 to the lyrics and COMBINE_ITEM to the pill.
     */
    public enum ItemType {
        NONE,IMAGE,CHAR1,CHAR2,CHAR3, COMBINE_ITEM
    }

    /**
     * Survives ACTION_UP, so resizeSelectedItem, toggleSelectedVisibility and setSelectedColor act
     * on the last touched element until a touch misses everything.
     */
    private ItemType selectedItem = ItemType.NONE; // 被选中的项
    /**
     * Set only for the body of restoreState so the many internal updates do not each notify the
     * listener.
     */
    private boolean restoring = false;   // 恢复中标志

    /**
     * When true, hidden elements are skipped entirely; when false, hidden elements are still
     * drawn, and a selected hidden one gets a cross, so it can be found and toggled back.
     */
    private boolean  hudScreen = false;

    /**
     * Only paint and bitmap setup happen here; size-dependent layout waits for onSizeChanged.
     */
    public CustomHudInfoView(Context ctx, AttributeSet a) {
        super(ctx, a);
        initPaints();
    }

    /**
     * Icons load before updateTextLayout because updateCombineSize needs combineIcon. At
     * construction the width is still zero, so updateTextLayout clears roadText, progressText and
     * lyricsText to "" until onSizeChanged lays them out again.
     */
    private void initPaints(){
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(0xFFFFFF00);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2f);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);

        iconPaint = new Paint();
        iconPaint.setAntiAlias(true);
        // SRC_IN keeps the icon's alpha and replaces its colour with navTurnIconColor; onDraw
        // rebuilds this filter on every frame so colour changes show up.
        iconPaint.setColorFilter(new PorterDuffColorFilter(navTurnIconColor, PorterDuff.Mode.SRC_IN));

        loadIcons();
        updateTexts();
        updateTextLayout();
        // 不在这里布局，等尺寸有效后再调用
    }

    // 拖动处理
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning true on a hit keeps the rest of the gesture coming here; returning false on a
        // miss means this view gets no MOVE events for that gesture.
        float x = e.getX(), y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:        // 命中检测
                ItemType hit = hitTest(x, y);
                if (hit != ItemType.NONE) {
                    selectedItem = hit;
                    // Must follow the selectedItem assignment, because setDraggingState derives
                    // the flags from it.
                    setDraggingState(true);
                    touchDownX = x;
                    touchDownY = y;   // 再记录当前手指坐标，供 MOVE 阶段用
                    invalidate();
                    return true;
                }
                // A touch on empty space clears the selection, which also removes its outline on
                // the next draw.
                selectedItem = ItemType.NONE;
                setDraggingState(false);
                invalidate();
                return false;
            case MotionEvent.ACTION_MOVE:
                if (selectedItem == ItemType.NONE) break;   // 没选中任何项，直接忽略
                // Incremental drag: finger down at (100,50) then a move to (104,53) gives dx=4,
                // dy=3, and the anchor becomes (104,53) so the next move is measured from there.
                // layoutElements then pulls the element back if the step pushed it outside the
                // view.
                if (isDragging()) {
                    float dx = x - touchDownX;
                    float dy = y - touchDownY;
                    moveSelectedItem(dx, dy);
                    layoutElements();
                    invalidate();
                    touchDownX = x;
                    touchDownY = y;   // 累加偏移
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only the dragging flags are cleared; the selection stays for the follow-up
                // editing calls, and control falls through to the default break.
                setDraggingState(false);
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * After the first MOVE this holds the previous move position, not the original touch-down
     * point.
     */
    private float touchDownX, touchDownY;            // 记录上次触摸位置

    /** 命中检测 */
    private ItemType hitTest(float x, float y) {
        // The first match wins, so the pill takes priority over overlapping text and the turn icon
        // is tested last; text tests use the wrapped display strings, not the raw ones.
        if (hitCombineIcon(x, y)) return ItemType.COMBINE_ITEM;
        if (hitTextLines(x, y, nextRoadX, nextRoadY, roadText, nextRoadSize)) return ItemType.CHAR1;
        if (hitTextLines(x, y, entireProgressX, entireProgressY, progressText, entireProgressSize)) return ItemType.CHAR2;
        if (hitTextLines(x, y, lyricsX, lyricsY, lyricsText, lyricsSize)) return ItemType.CHAR3;
        if (hitNavTurnIcon(x, y)) return ItemType.IMAGE;
        return ItemType.NONE;
    }

    private void setDraggingState(boolean on) {
        // When on is true, at most the one flag matching selectedItem is set; with NONE or on
        // false, all are cleared.
        draggingIcon       = (selectedItem == ItemType.IMAGE)  && on;
        draggingNextRoad  = (selectedItem == ItemType.CHAR1)  && on;
        draggingEntireProgress  = (selectedItem == ItemType.CHAR2)  && on;
        draggingLyrics       = (selectedItem == ItemType.CHAR3)  && on;
        draggingCombine   = (selectedItem == ItemType.COMBINE_ITEM)   && on;
    }

    private boolean isDragging() {
        return draggingIcon || draggingNextRoad  || draggingEntireProgress   ||   draggingLyrics ||  draggingCombine;
    }

    /** 只让 selectedItem 移动 */
    private void moveSelectedItem(float dx, float dy) {
        // No bounds checks here; every caller runs layoutElements afterwards to clamp.
        switch (selectedItem) {
            case IMAGE:
                navTurnIconX += dx;
                navTurnIconY += dy;
                break;
            case CHAR1:
                nextRoadX += dx;
                nextRoadY += dy;
                break;
            case CHAR2:
                entireProgressX += dx;
                entireProgressY += dy;
                break;
            case CHAR3:
                lyricsX += dx;
                lyricsY += dy;
                break;
            case COMBINE_ITEM:
                combineX += dx;
                combineY += dy;
                break;
            default:
                break;
        }
    }

    private boolean hitNavTurnIcon(float x, float y) {
        if(navTurnIcon == null) return false;
        // Hit box is the icon's square grown by 5px on each side.
        return x >= navTurnIconX - 5 && x <= navTurnIconX + navTurnIconWidth + 5 &&
                y >= navTurnIconY - 5 && y <= navTurnIconY + navTurnIconHeight + 5 ;
    }

    private boolean hitCombineIcon(float x, float y) {
        if(combineIcon == null) return false;
        // Same 5px slop around the pill; the bounds stay zero until updateCombineSize has a width
        // to work with.
        return x >= combineX - 5 && x <= combineX + combineWidth + 5 &&
                y >= combineY - 5 && y <= combineY + combineHeight + 5 ;
    }

    /** 按行检测文字是否被命中 */
    private boolean hitTextLines(float tx, float ty, float left, float lineY, String text, float size) {
        // Null or empty text never counts as a hit.
        if (text == null) text = "";
        if(text.isEmpty()) return false;
        textPaint.setTextSize(size);
        String[] lines = text.split("\n");
        // Each line box runs from baseline − size − 3 to baseline + 3, widened by 5px per side,
        // and the next line's baseline sits 1.1 × size lower. With X=243, Y=69, size 33, the first
        // line spans y 33–72 and a second line's baseline is at 105.3.
        float lineH = size * 1.1f;
        for (int i = 0; i < lines.length; ++i) {
            String clean = lines[i];
            float w = textPaint.measureText(clean);
            float baseY = lineY + i * lineH;
            if (tx >= left - 5 && tx <= left + w + 5 &&
                    ty >= baseY - size - 3 && ty <= baseY + 3)
                return true;
        }
        return false;
    }

    /** 更新文本 + 测宽高 */
    public void setNextRoad(String t) { nextRoad = t; updateTexts(); updateTextLayout(); layoutElements(); invalidate(); }
    public void setEntireProgress(String t) { entireProgress = t; updateTexts(); updateTextLayout(); layoutElements(); invalidate(); }
    public void setLyrics(String t) { lyrics = t; updateTexts(); updateTextLayout(); layoutElements(); invalidate(); }
    /**
     * Colour setters only redraw; colour does not affect any measurement.
     */
    public void setNextRoadColor(int c) { nextRoadColor = c; invalidate(); }
    public void setNextRoadSize(float s) {
        // Clamped to [12, maxTextSize], so a request of 70 with the default limit 59 becomes 59.
        // An unchanged value returns early with no redraw and no listener call. Position is not
        // re-clamped here; that waits for the next drag or size change.
        s = clampFloat(s,12,  maxTextSize);
        if(s == nextRoadSize) return;
        nextRoadSize = s; updateTexts(); updateTextLayout(); invalidate(); }
    public void setEntireProgressColor(int c) { entireProgressColor = c; invalidate(); }
    public void setEntireProgressSize(float s) {
        s = clampFloat(s,12,  maxTextSize);
        if(s == entireProgressSize) return;
        entireProgressSize = s; updateTexts(); updateTextLayout(); invalidate(); }
    public void setLyricsColor(int c) { lyricsColor = c; invalidate(); }
    public void setLyricsSize(float s) {
        s = clampFloat(s,12,  maxTextSize);
        if(s == lyricsSize) return;
        lyricsSize = s; updateTexts(); updateTextLayout(); invalidate(); }

    private void updateTexts() {
        // 1080 is used only while neither size is known; the lyrics are not touched by this
        // method.
        int width  = (scaledWidth > 0) ? scaledWidth : originalWidth;
        if (width <= 0) width = 1080; // 兜底

        String road = nextRoad == null ? "" : nextRoad;
        String progress = entireProgress != null ? entireProgress : "";

        // 先按 16 字拆成最多两行，再按像素宽度换行
        roadText = wrapTwoLines(road, false);
        roadText = wrapTextToWidth(roadText, nextRoadSize, width);
        progressText = wrapTwoLines(progress, false);
        progressText = wrapTextToWidth(progressText, entireProgressSize, width);
    }

    /** 把字符串按 16 字一行拆成最多两行，多余部分丢弃 */
    private String wrapTwoLines(String raw, boolean forLyrics) {
        // Counts UTF-16 chars, not pixels. A 40-char string becomes chars 0–15, "\n", 16–31; chars
        // 32–39 are dropped. Strings of up to 16 chars return unchanged.
        if (raw == null) raw = "";
        final int N = 16; // 每行 16 字
        if (raw.length() <= N) return raw;

        StringBuilder sb = new StringBuilder();
        int len = raw.length();
        int i = 0;
        for (int line = 0; line < 2 && i < len; ++line) {
            int end = Math.min(i + N, len);
            sb.append(raw.substring(i, end));
            if (end < len && line < 1) sb.append("\n");
            i = end;
        }
        return sb.toString();
    }

    /**
     * 把多行文本按像素宽度重排，超过宽度自动换行
     */
    private String wrapTextToWidth(String raw, float textSize, int viewWidth) {
        if (raw == null) raw = "";
        // Empty text or an unknown width returns the input as is.
        if (raw.isEmpty() || viewWidth <= 0) return raw;

        textPaint.setTextSize(textSize);
        // maxWidth is viewWidth − 10, so a 480px view allows 470px lines.
        float padding = 10f;               // 左右各留 5
        float maxWidth = viewWidth - padding;
        if (maxWidth <= 0f) return raw;

        String[] lines = raw.split("\n");
        StringBuilder sb = new StringBuilder();

        for (String line : lines) {
            float lineWidth = textPaint.measureText(line);
            if (lineWidth <= maxWidth) {
                sb.append(line).append("\n");
            } else {
                StringBuilder cur = new StringBuilder();
                float w = 0f;
                // Greedy per-character break: each char is measured alone, and a new line starts
                // as soon as the next char would push the running width past maxWidth.
                for (char c : line.toCharArray()) {
                    float cw = textPaint.measureText(String.valueOf(c));
                    if (w + cw > maxWidth) {
                        sb.append(cur).append("\n");
                        cur.setLength(0);
                        w = 0f;
                    }
                    cur.append(c);
                    w += cw;
                }
                sb.append(cur).append("\n");
            }
        }
        // 去掉最后多加的 \n
        if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /** 最大宽度 */
    private float measureMaxWidth(String[] lines, float textSize) {
        textPaint.setTextSize(textSize);
        float max = 0;
        for (String l : lines) max = Math.max(max, textPaint.measureText(l));
        return max;
    }

    // 加载并缩放导航图标和组合图标
    private void loadIcons(){
        // 1. 导航图标
        navTurnIcon = navTurnIconSource != null ? navTurnIconSource : loadBitmap(navTurnIconResId);
        if(navTurnIcon != null) {
            // Scaled to a square, so a non-square source is stretched.
            navTurnIcon = Bitmap.createScaledBitmap(navTurnIcon, navTurnIconSize, navTurnIconSize, true);
            navTurnIconWidth  = navTurnIconSize;
            navTurnIconHeight = navTurnIconSize;
        }

        // 2. 组合图标
        combineIcon = loadBitmap(R.drawable.dj);
        if(combineIcon != null){
            combineIcon = Bitmap.createScaledBitmap(combineIcon, combineImageSize, combineImageSize, true);
        }
    }

    private void updateTextLayout() {
        // With zero width, the layoutText calls below clear all three display strings.
        int w = (scaledWidth > 0) ? scaledWidth : originalWidth;
        // 先刷新图标宽高
        navTurnIconWidth  = navTurnIconSize;
        navTurnIconHeight = navTurnIconSize;
        // 再刷新文字
        layoutRoadText(nextRoad,  nextRoadSize,  true,  w);
        // forRoad false and isLyrics false select the progress fields; forRoad false and isLyrics
        // true select the lyrics fields.
        layoutText(entireProgress, entireProgressSize, false, false, w);
        layoutText(lyrics,         lyricsSize,    false, true,  w);
        updateCombineSize(w);
    }

    /** 软计算组合体宽高（含内边距） */
    private void updateCombineSize(int w) {
        // Without an icon or a known width, the pill has zero size, which also disables its hit
        // test.
        if(combineIcon == null || w <= 0){
            combineWidth = combineHeight = 0;
            return;
        }
        final int PAD_H = 8;   // 水平紧凑间距
        final int PAD_V = 8;   // 垂直上下各 8
        String t1 = combineText1, t2 = combineText2;

        textPaint.setTextSize(combineText1Size);
        float w1 = textPaint.measureText(t1);
        float h1 = combineText1Size;

        textPaint.setTextSize(combineText2Size);
        float w2 = textPaint.measureText(t2);
        float h2 = combineText2Size;

        float iconW = combineImageSize;
        float iconH = combineImageSize;

        // With defaults (image 27, text sizes 24/23), width = 27 + 40 + w1 + w2 and height = 16 +
        // max(27, 24, 23) = 43. Drawing uses 8px before the icon, 8 after it and 8 between the
        // texts, which leaves 16px after the second text.
        combineWidth  = iconW + PAD_H * 5 + w1 + w2;
        combineHeight = PAD_V * 2 + Math.max(iconH, Math.max(h1, h2));
    }

    /**
     * 布局文字（按像素拆行 + 省略号）
     * @param viewWidth 父视图宽度，用于自动换行
     */
    private void layoutRoadText(String raw, float size, boolean forRoad, int viewWidth) {
        layoutText(raw, size, forRoad, false, viewWidth);
    }

    /**
     * 通用文字布局
     * @param isLyrics true=歌词，false=普通文本
     * @param viewWidth 父视图宽度，用于自动换行
     */
    private void layoutText(String raw, float size, boolean forRoad, boolean isLyrics, int viewWidth) {
        if (raw == null || raw.isEmpty() || viewWidth <= 0) {
            if (forRoad) {
                roadText = "";
                roadTextWidth = 0;
                roadTextHeight = 0;
            } else if (isLyrics) {
                lyricsText = "";
                lyricsTextWidth = 0;
                lyricsTextHeight = 0;
            } else {
                progressText = "";
                progressTextWidth = 0;
                progressTextHeight = 0;
            }
            return;
        }

        // Must precede the split, because splitTwoLinesEllipsis keeps the paint's current size for
        // non-lyrics text.
        textPaint.setTextSize(size);
        String display = splitTwoLinesEllipsis(raw, isLyrics, viewWidth);   // 加省略号
        // 非歌词再按像素宽度自动换行，歌词保持两行
        if (!isLyrics) {
            display = wrapTextToWidth(display, size, viewWidth);
        }


        String[] lines = display.split("\n");
        float maxW = 0;
        for (String l : lines) {
            float w = textPaint.measureText(l);
            if (w > maxW) maxW = w;
        }
        // Height counts size per line with no extra leading, matching the line step in
        // drawTextLines.
        float totalH = lines.length * size;

        if (forRoad) {
            roadText = display;
            roadTextWidth = maxW;
            roadTextHeight = totalH;
        } else if (isLyrics) {
            lyricsText = display;
            lyricsTextWidth = maxW;
            lyricsTextHeight = totalH;
        } else {
            progressText = display;
            progressTextWidth = maxW;
            progressTextHeight = totalH;
        }
    }

    /**
     * 夹取到区间 [min,max]
     */
    private float clampFloat(float value, float min, float max) {
        // If min exceeds max, min wins. For example, text wider than the view gives max = width −
        // textWidth < 0, so X becomes 0.
        return Math.max(min, Math.min(value, max));
    }

    /**
     * 取 int 到区间 [min,max]
     */
    private int clampInt(int value, int min, int max) {
        // Same ordering rule as clampFloat: when min > max, the result is min.
        return Math.max(min, Math.min(value, max));
    }
    /**
     * 超宽时从中间拆成两行，第二行仍超宽则截断并加行尾省略号
     * 宽度超过 viewWidth/1.6 即拆分
     */
    private String splitTwoLinesEllipsis(String raw, boolean isLyrics, int viewWidth) {
        if (raw == null || raw.isEmpty() || viewWidth <= 0) return "";
        // A 480px view gives a 300px limit; text that fits stays on one line.
        float limit = viewWidth / 1.6f;   // 0.625
        // Lyrics are measured at lyricsSize; other text keeps the size the caller already set on
        // the paint.
        textPaint.setTextSize(isLyrics ? lyricsSize : textPaint.getTextSize());

        // 1. 不超，直接返回
        float fullW = textPaint.measureText(raw);
        if (fullW <= limit) return raw;

        // The split is at the character midpoint, not the pixel midpoint. A 21-char string gives
        // chars 0–9 on line one and 10–20 on line two, and only the second line is ever shortened.
        int mid = raw.length() / 2;
        String line1 = raw.substring(0, mid);
        String second = raw.substring(mid);

        // 2. 如果第二行仍超，再截行尾
        if (textPaint.measureText(second) > limit) {
            StringBuilder sb = new StringBuilder();
            int len = second.length();
            float cur = 0;
            float ellipsisW = textPaint.measureText("...");
            for (int i = 0; i < len; i++) {
                char c = second.charAt(i);
                float w = textPaint.measureText(String.valueOf(c));
                // The width of "..." is reserved before each character is accepted.
                if (cur + w > limit - ellipsisW) break; // 预留省略号空间
                sb.append(c);
                cur += w;
            }
            // If not even one character fits beside the ellipsis, the second line is just "...".
            second = sb.length() == 0 ? "..." : sb.toString() + "...";
        }
        return line1 + "\n" + second;
    }

    private void layoutElements() {
        // Prefers the scaled size and falls back to the original; with neither known, positions
        // are left as they are.
        int currentWidth = scaledWidth;
        if (currentWidth <= 0) currentWidth = originalWidth;
        int currentHeight = scaledHeight;
        if (currentHeight <= 0) currentHeight = originalHeight;

        if (currentWidth <= 0 ||currentHeight <= 0) {
            Logger.d("CustomHudInfoView","currentWidth <= 0");
            return;
        }
        // ---------- 1. 导航图标夹到边内 ----------
        if (navTurnIcon != null) {
            // Keeps the whole icon square inside the view; if the icon is larger than the view,
            // the clamp yields 0.
            navTurnIconX = clampFloat(navTurnIconX, 0, currentWidth - navTurnIconWidth);
            navTurnIconY = clampFloat(navTurnIconY, 0, currentHeight - navTurnIconHeight);
        }
        // ---------- 2. 文字夹到底边 ----------
        nextRoadX = clampFloat(nextRoadX, 0, currentWidth - roadTextWidth);
        // The baseline stays between size (top of the first line at y=0) and height − 4. With size
        // 33 and height 240, Y is held within [33, 236].
        nextRoadY = clampFloat(nextRoadY, nextRoadSize, currentHeight - 4); // 至少露第 1 行 4个像素

        entireProgressX = clampFloat(entireProgressX, 0, currentWidth - progressTextWidth);
        entireProgressY = clampFloat(entireProgressY, entireProgressSize, currentHeight - 4);

         // 歌词
        if(selectedItem == ItemType.CHAR3) {
            lyricsX = clampFloat(lyricsX, 0, currentWidth - lyricsTextWidth);
            // Lyrics use height − lyricsSize as the lower limit, and only while selected, so
            // lyrics placed elsewhere are left wherever they are.
            lyricsY = clampFloat(lyricsY, lyricsSize, currentHeight - lyricsSize);
        }

        // 组合图标
        combineX = clampFloat(combineX, 0, currentWidth - combineWidth);
        combineY = clampFloat(combineY, 0, currentHeight - combineHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // True only on the first real size, so the original box is recorded once. Later calls,
        // including the one caused by applySubScreenSize's new layout params, skip this block.
        if(originalWidth <= 0 && originalHeight <= 0) {
            originalWidth  = w;
            originalHeight = h;
            // 如果已经收到分辨率，立刻伸缩并重排
            if (subScreenSize != null) {
                applySubScreenSize();
            }
        }

        // Runs on every size change so wrapping and clamping follow the current scaled or original
        // width.
        updateTextLayout();   // 重新布局两行文字
        layoutElements();     // 把各元素夹回可见区域
    }

    /** 最终统一入口：按副屏分辨率重新确定 View 宽高 */
    private void applySubScreenSize() {
        // Needs both a resolution and a measured original size; setSubScreenSize and onSizeChanged
        // each call this once the other half is present.
        if (subScreenSize == null || originalWidth <=0 || originalHeight <=0) {
            Logger.d("CustomHudInfoView","mSubScreenSize = null：=, mOriginalViewWidth=" + originalWidth + "x" + originalHeight);
            return;
        }

        int targetW = originalWidth;
        int targetH = originalHeight;

        // 按原始高度 → 等比例计算宽度（取偶数）
        int fitW = (subScreenSize.width * targetH / subScreenSize.height) & 0xfffe;

        // 如果算出的宽度 > 原始宽度 → 保持宽度，反向按宽度算高度
        if (fitW > targetW) {
            // Width-bound case: original 1000×400 with sub-screen 1920×720 gives fitW 1066 > 1000,
            // so height = (int)(1000/1920 × 720) = 375, made even as 374.
            targetH = (int) ((float) targetW / subScreenSize.width * subScreenSize.height) & 0xfffe;

            Logger.d("CustomHudInfoView","targetW=：" + targetW + "x" + targetH);
        } else {
            targetW = fitW;
        }

        scaledWidth = targetW;
        scaledHeight = targetH;

        ViewGroup.LayoutParams lp = getLayoutParams();
        // Applying new layout params triggers a relayout and, when the size changes, another
        // onSizeChanged that re-wraps and re-clamps at the scaled size. Without params, only the
        // fields are updated.
        if (lp != null) {
            lp.width = scaledWidth;
            lp.height = scaledHeight;
            setLayoutParams(lp);
            Logger.d("CustomHudInfoView","：mOriginalViewWidth=" + originalWidth + "x" + originalHeight + " → =" + scaledWidth+ "x" + scaledHeight);
        } else {
            Logger.d("CustomHudInfoView","View LayoutParams null");
            scaledWidth = targetW;
            scaledHeight = targetH;
        }

        //根据计算出来的本地参数，跟目标机的屏幕参数比较，计算伸缩比例
        calculateScaling();
    }

    /**
     * 计算缩放比例
     */
    private void calculateScaling() {
        if (subScreenSize == null || scaledWidth <= 0 || scaledHeight <= 0) {
            scaleX = 1.0f;
            scaleY = 1.0f;
            return;
        }

        // For an 800×400 view and a 480×240 sub-screen, both factors are 0.6; Math.round of the
        // value × 100, divided by 100, keeps two decimals.
        scaleX = (float) subScreenSize.width / (float) scaledWidth;
        scaleY = (float) subScreenSize.height / (float) scaledHeight;
        // 保留两位小数
        scaleX = Math.round(scaleX * 100) / 100f;
        scaleY = Math.round(scaleY * 100) / 100f;


        Logger.d("CustomHudInfoView","calculateScaling：scalingX=" + scaleX + ", scalingY=" + scaleY);
    }

    @Override
    public void invalidate() {
        super.invalidate();
        // 恢复状态期间不通知监听者
        if (stateListener != null && !restoring) {
            stateListener.onHudStateChanged();
        }
    }

    // ---------- 绘制 ----------
    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        // The icon appears only when a positive resource id is set, even if a bitmap came in
        // through setNavTurnIcon. Elements are painted in order icon, road, progress, lyrics,
        // pill, so later ones cover earlier ones.
        if(navTurnIconResId > 0 && (drawNavTurnIcon || !hudScreen)){
            iconPaint.setColorFilter(new PorterDuffColorFilter(navTurnIconColor,
                    PorterDuff.Mode.SRC_IN));
            c.drawBitmap(navTurnIcon, navTurnIconX, navTurnIconY, iconPaint);
            // 选中框
            if (selectedItem == ItemType.IMAGE) {
                c.drawRect(navTurnIconX, navTurnIconY,
                        navTurnIconX+navTurnIconWidth,
                        navTurnIconY + navTurnIconHeight, strokePaint);
                // The cross marks an element that is selected but flagged as hidden.
                if (!drawNavTurnIcon) {
                    c.drawLine(navTurnIconX, navTurnIconY,
                            navTurnIconX+navTurnIconWidth,
                            navTurnIconY + navTurnIconHeight, strokePaint);
                    c.drawLine(navTurnIconX, navTurnIconY + navTurnIconHeight,
                            navTurnIconX+navTurnIconWidth,
                            navTurnIconY, strokePaint);
                }
            }
        }
        if(drawNextRoad || !hudScreen)
            drawTextLines(c, roadText, nextRoadX, nextRoadY, nextRoadColor, nextRoadSize, ItemType.CHAR1, drawNextRoad);

        // 底部进度和歌词
        if(drawEntireProgress || !hudScreen)
            drawTextLines(c, progressText, entireProgressX, entireProgressY, entireProgressColor, entireProgressSize, ItemType.CHAR2,drawEntireProgress);
        if(drawLyrics || !hudScreen)
            drawTextLines(c, lyricsText, lyricsX, lyricsY, lyricsColor, lyricsSize,ItemType.CHAR3,drawLyrics);
        if(drawCombine || !hudScreen)
            drawCombineItem(c,drawCombine);                // 组合体
    }

    /** 绘制组合体（图标 + 两段文字） */
    private void drawCombineItem(Canvas c, boolean shown) {
        // An empty first text suppresses the whole pill, background and icon included.
        if (TextUtils.isEmpty(combineText1)) return;
        String t1 = combineText1, t2 = combineText2;

        // Background spans the measured pill, with the bottom trimmed by 2px.
        RectF combineBounds = new RectF(combineX, combineY,  combineX + combineWidth, combineY + combineHeight - 2);
        bgPaint.setColor(combineBgColor);
        c.drawRoundRect(combineBounds, cornerRadius, cornerRadius, bgPaint);

        if(!shown){                    // 不绘制时画叉
            c.drawLine(combineX, combineY,  combineX + combineWidth, combineY + combineHeight - 2, strokePaint);
            c.drawLine(combineX,  combineY + combineHeight - 2,  combineX + combineWidth, combineY , strokePaint);
        }

        float ux = combineX + 8;
        float uw = combineImageSize;
        float uh = combineImageSize;
        // Icon centred vertically: with Y=344 and height 43, the bounds are 41 tall and the icon
        // top is 344 + (41 − 27)/2 = 351.
        float uy = combineY + (combineBounds.height() - uh) / 2f;
        c.drawBitmap(combineIcon,  ux, uy, textPaint);

        // 文本1：垂直居中，右移 图标宽 + 间距
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setColor(combineText1Color);
        textPaint.setTextSize(combineText1Size);
        float w1 = textPaint.measureText(t1);
        float tx1 = ux + uw + 8 ;
        // The baseline sits at the vertical centre plus a third of the size, so with Y=344, bounds
        // height 41 and size 24 it lands at 364.5 + 8 = 372.5.
        c.drawText(t1, tx1, combineY + combineBounds.height() / 2f + combineText1Size / 3f, textPaint);

        // 文本2：垂直居中，右移 文本1宽度 + 间距
        float tx2 = tx1 + w1 + 8;
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setColor(combineText2Color);
        textPaint.setTextSize(combineText2Size);
        c.drawText(t2, tx2, combineY + combineBounds.height() / 2f + (float)combineText2Size/3f, textPaint);

        // 选中框
        if (selectedItem == ItemType.COMBINE_ITEM &&  Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            c.drawRoundRect(combineBounds.left - 2, combineBounds.top - 2, combineBounds.right + 2,
                    combineBounds.bottom + 2, cornerRadius, cornerRadius, strokePaint);
    }

    private void drawTextLines(Canvas c, String text, float x, float y, int color, float size, ItemType itemType ,boolean shown) {
        // Text must be non-null; the layout methods store "" rather than null for empty content.
        if(text.isEmpty()) return;

        textPaint.reset() ;
        textPaint.setAntiAlias(true);
        textPaint.setColor(color);
        // Bold is applied only when drawing, while the layout methods measure without it.
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(size);
        String[] lines = text.split("\n");
        // Baselines advance by exactly size per line from the first-line baseline y.
        for (int i = 0; i < lines.length; ++i)
            c.drawText(lines[i], x, y + i * size, textPaint);
        // 选中框
        if (selectedItem == itemType) {
            float w = measureMaxWidth(lines, size);
            // The frame spans from the top of the first line to 2px under the last baseline. With
            // y=69, size 33 and two lines, that is 34 to 104.
            float bottom = y + (lines.length - 1) * size + 2;
            c.drawRect(x - 2, y - size - 2, x + w + 2, bottom, strokePaint);
            if(!shown){                    //画线

                c.drawLine(x - 2, y - size - 2, x + w + 2, bottom, strokePaint);
                c.drawLine(x - 2, bottom, x + w + 2, y - size - 2, strokePaint);
            }
        }
    }

    /**
     * Also gates drawing: onDraw skips the turn icon unless this is positive.
     */
    private int navTurnIconResId = R.drawable.gi; // <=0 表示无图标
    /**
     * Unscaled bitmap kept so later size changes rescale from it.
     */
    private Bitmap navTurnIconSource;             // 原始图标（未缩放）

    /**
     * 更换导航图标（资源ID）
     */
    public void setNavTurnIconResource(int resId) {
        // A non-positive id hides the icon through the onDraw gate; the scaled bitmap stays in
        // memory until the next loadIcons.
        navTurnIconResId = resId;
        if (resId <= 0) {
            navTurnIconSource = null;
            invalidate();
            return;
        }

        // A successful load goes through setNavTurnIcon, which also records the bitmap as the new
        // source.
        Bitmap bitmap = loadBitmap(resId);
        if (bitmap != null) {
            setNavTurnIcon(bitmap);
        } else {
            Logger.d("CustomHudInfoView", "setNavTurnIcon fail：" + resId);
        }
    }

    /**
     * 设置导航图标尺寸（夹在 10 与 maxIconSize 之间），并按新尺寸重新加载图标
     */
    public void setNavTurnIconSize(int size) {
        // Clamped to [10, maxIconSize]; an unchanged result returns with no redraw and no listener
        // call.
        size = clampInt(size, 10, maxIconSize);
        if (size == navTurnIconSize) return;   // 没变化就不重设
        navTurnIconSize = size;

        // 把图标高度和宽度同步为 size
        navTurnIconHeight = navTurnIconSize;
        navTurnIconWidth = navTurnIconSize;

        // Rescales from the source bitmap; the position is not re-clamped here, so a grown icon
        // can extend past the edge until the next layoutElements.
        loadIcons();
        updateTextLayout();
        invalidate();
    }

    /**
     * 设置导航图标
     */
    public void setNavTurnIcon(Bitmap icon) {
        // The given bitmap becomes the source for later rescaling, and the displayed copy is a
        // square scaled to navTurnIconSize.
        navTurnIconSource = icon;
        navTurnIcon = icon;
        if (navTurnIcon != null) {
            navTurnIcon = Bitmap.createScaledBitmap(navTurnIcon, navTurnIconSize, navTurnIconSize, true);
            navTurnIconWidth = navTurnIconSize;
            navTurnIconHeight = navTurnIconSize;
        }
        updateTextLayout();
        layoutElements();
        invalidate();
    }

    /**
     * 设置图标颜色过滤
     */
    public void setNavTurnIconColor(int color) {
        navTurnIconColor = color;
        invalidate();
    }

    /**
     * 加载Bitmap
     */
    private Bitmap loadBitmap(int resId) {
        // Non-positive ids yield null. A missing drawable or an unsupported drawable type yields a
        // grey placeholder of navTurnIconSize (50 if that is not positive).
        if (resId <= 0) return null;

        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        if (drawable == null)
            return createPlaceholderBitmap(navTurnIconSize > 0 ? navTurnIconSize : 50);
        if(drawable instanceof VectorDrawableCompat
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && drawable instanceof VectorDrawable)){
            // Vector drawables have no backing bitmap, so they are rasterised at their intrinsic
            // size onto a new ARGB_8888 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

            // 创建画布并绘制
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }

        if (drawable instanceof BitmapDrawable)
            return ((BitmapDrawable) drawable).getBitmap();

        return createPlaceholderBitmap(navTurnIconSize > 0 ? navTurnIconSize : 50);
    }

    /**
     * 创建占位Bitmap（作为回退方案）
     */
    private Bitmap createPlaceholderBitmap(int size) {
        // Transparent square with a grey filled circle touching all four edges.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setAntiAlias(true);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return bitmap;
    }

    /** ---------- 创建默认 HudState---------- */
    public HudState createDefaultState() {
        // Values are given in the 480×240 reference layout and scaled to subScreenSize, which must
        // already be set. For a 960×480 screen every factor is 2, so the icon side 72 becomes 144
        // and nextRoadX 156 becomes 312.
        HudState s = new HudState();
        // 背景
        s.maxIconSize = 93;
        s.maxTextSize = 28f;
        s.cornerRadius = 19f;

        // 导航
        s.navTurnIconX = 80f;
        s.navTurnIconY = 0f;
        s.navTurnIconSize = 72f;
        s.navTurnIconColor = 0xFFFFFFFF;
        s.drawNavTurnIcon = true;
        // 简短道路
        s.nextRoadX = 156f;
        s.nextRoadY = 50f;
        s.nextRoadColor = 0xFFFFFFFF;
        s.nextRoadSize = 24f;
        s.drawNextRoad = true;
        // 整体进度
        s.entireProgressX = 100f;
        s.entireProgressY = 150f;
        s.entireProgressColor = 0xFFFFFFFF;
        s.entireProgressSize = 24f;
        s.drawEntireProgress = true;
        // 歌词
        s.lyricsX = 80f;
        s.lyricsY = 196f;
        s.lyricsColor = 0xFFFFFFFF;
        s.lyricsSize = 24f;
        s.drawLyrics= true;
        // icon + 文字 ListItem
        s.combineX = 150f;
        s.combineY = 200f;
        s.combineBgColor =  Color.parseColor("#FFFFFF");
        s.combineText1Color = 0xFF000000;  // 文本1颜色
        s.combineText2Color = 0xFFFF0000;  // 文本2颜色
        s.combineText1Size = 23; // 文本1字号
        s.combineText2Size = 22; // 文本2字号
        s.combineImageSize = 22;     // 图片宽高
        s.drawCombine = true;
        // 把基准尺寸 480×240 缩放到副屏分辨率
        return scaleState(subScreenSize.width, subScreenSize.height, s);
    }

    /** ---------- 固定 480*240 控件→本地屏像素 ---------- */
    public HudState scaleState( int localWidth,int localHeight,  HudState base) {

        // A null base yields a HudState with all fields at their Java defaults (zero, false).
        if (base == null) {  Logger.e("scaleHudState", " null"); return new HudState(); }

        // These locals shadow the instance scale fields, which stay unchanged. Horizontal
        // positions and every size use the width ratio; only Y positions use the height ratio.
        float scaleX = localWidth / (float) BASE_WIDTH;
        float scaleY = localHeight / (float) BASE_HEIGHT;
        Logger.d("scaleHudState", "BASE_WIDTH：" + BASE_WIDTH + "x" + BASE_HEIGHT + " → local：" + localWidth + "x" + localHeight);
        Logger.d("scaleHudState","scaleX=" + scaleX + ", scaleY=" + scaleY);

        HudState s = new HudState();
        // For a 1920×720 target, scaleX = 4 and scaleY = 3, so maxIconSize 93 rounds to 372,
        // nextRoadSize 24 becomes 96 and nextRoadY 50 becomes 150.
        s.maxIconSize = Math.round(base.maxIconSize * scaleX);
        s.maxTextSize = base.maxTextSize * scaleX;
        s.cornerRadius = base.cornerRadius * scaleX;
        s.navTurnIconX = base.navTurnIconX * scaleX;
        s.navTurnIconY = base.navTurnIconY * scaleY;
        s.navTurnIconSize = Math.round(base.navTurnIconSize * scaleX);
        s.navTurnIconColor = base.navTurnIconColor;
        s.drawNavTurnIcon = base.drawNavTurnIcon;

        s.nextRoadX = base.nextRoadX * scaleX;
        s.nextRoadY = base.nextRoadY * scaleY;
        s.nextRoadSize = base.nextRoadSize * scaleX;
        s.nextRoadColor = base.nextRoadColor;
        s.drawNextRoad = base.drawNextRoad;

        s.entireProgressX = base.entireProgressX * scaleX;
        s.entireProgressY = base.entireProgressY * scaleY;
        s.entireProgressSize = base.entireProgressSize * scaleX;
        s.entireProgressColor = base.entireProgressColor;
        s.drawEntireProgress = base.drawEntireProgress;

        s.lyricsX = base.lyricsX * scaleX;
        s.lyricsY = base.lyricsY * scaleY;
        s.lyricsSize = base.lyricsSize * scaleX;
        s.lyricsColor = base.lyricsColor;
        s.drawLyrics = base.drawLyrics;

        s.combineX = base.combineX * scaleX;
        s.combineY = base.combineY * scaleY;
        s.combineBgColor = base.combineBgColor;     // 背景色
        s.combineText1Color = base.combineText1Color ;  // 文本1颜色
        s.combineText2Color = base.combineText2Color ;  // 文本2颜色
        s.combineText1Size = base.combineText1Size * scaleX; // 文本1字号
        s.combineText2Size = base.combineText2Size * scaleX; // 文本2字号
        s.combineImageSize = Math.round(base.combineImageSize * scaleX);     // 图片宽高
        s.drawCombine = base.drawCombine;

        return s;
    }

    public HudState getCurrentState() {
        HudState s = new HudState();
        float scaleHor,scaleVer;
        // Converts view pixels to sub-screen pixels. Sub-screen 480×240 with view 800×400 uses
        // factor 0.6 (else branch); 1600×800 with view 800×400 uses factor 2. The reciprocal
        // branch is reached only when the sub-screen is at least the view size yet both rounded
        // factors are at most 1, which means factors of 1.
        if (subScreenSize.width >= scaledWidth && subScreenSize.height >= scaledHeight) {
            // 副屏>=View
            if (!(scaleX>1f || scaleY>1f)) {
                scaleHor = scaleX > 0 ? 1f / scaleX : 1f;
                scaleVer = scaleY > 0 ? 1f / scaleY : 1f;
            } else {
                scaleHor = scaleX;
                scaleVer = scaleY;
            }
        } else {
            scaleHor = scaleX > 0 ? scaleX : 1f;
            scaleVer = scaleY > 0 ? scaleY : 1f;
        }


        // The (int) cast truncates rather than rounds.
        s.maxIconSize = (int) (this.maxIconSize * scaleHor);
        s.maxTextSize = maxTextSize * scaleHor;
        s.cornerRadius = cornerRadius * scaleHor;
        s.navTurnIconSize = navTurnIconSize * scaleHor;
        s.navTurnIconColor = navTurnIconColor;
        s.navTurnIconX = navTurnIconX * scaleHor;
        s.navTurnIconY = navTurnIconY * scaleVer;
        s.drawNavTurnIcon = drawNavTurnIcon;

        s.nextRoadColor = nextRoadColor;
        s.nextRoadSize = nextRoadSize * scaleHor;
        s.nextRoadX = nextRoadX * scaleHor;
        s.nextRoadY = nextRoadY * scaleVer;
        s.drawNextRoad = drawNextRoad;


        s.entireProgressColor = entireProgressColor;
        s.entireProgressSize = entireProgressSize * scaleHor;
        s.entireProgressX = entireProgressX * scaleHor;
        s.entireProgressY = entireProgressY * scaleVer;
        s.drawEntireProgress = drawEntireProgress;


        s.lyricsColor = lyricsColor;
        s.lyricsSize = lyricsSize * scaleHor;
        s.lyricsX = lyricsX * scaleHor;
        s.lyricsY = lyricsY * scaleVer;
        s.drawLyrics = drawLyrics;

        s.combineImageSize = combineImageSize * scaleHor;     // 图片宽高
        s.combineBgColor = combineBgColor;  // 背景色
        s.combineText1Color = combineText1Color;  // 文本1颜色
        s.combineText2Color = combineText2Color;  // 文本2颜色
        s.combineText1Size = combineText1Size * scaleHor;                  // 文本1字号
        s.combineText2Size = combineText2Size * scaleHor;                  // 文本2字号
        s.combineX = combineX * scaleHor;
        s.combineY = combineY * scaleVer;
        s.drawCombine = drawCombine;
        return s;
    }

    public void restoreState(HudState s,  boolean isChangeResolution) {

        if(s == null){ Logger.d("CustomHudInfoView","restoreState：state=null"); return;}
        // Suppresses listener calls until the single invalidate at the end.
        restoring = true;
        float scaleHor ;
        float scaleVer;
        // With isChangeResolution set, values are multiplied by sub-screen/view. Otherwise the
        // branches below divide by the factors and mirror getCurrentState. With factor 0.6, a
        // saved nextRoadX of 150 comes back as 250 view pixels.
        if(isChangeResolution){
            scaleHor = scaleX>0 ?  scaleX : 1f;
            scaleVer = scaleY > 0 ?  scaleY  : 1f;
        }else {
            if (subScreenSize.width < scaledWidth || subScreenSize.height < scaledHeight) {
                // 副屏比 View 小：按倒数缩放
                scaleHor = scaleX > 0 ? 1f / scaleX : 1f;
                scaleVer = scaleY > 0 ? 1f / scaleY : 1f;
            } else if (scaleX > 1f) {
                scaleHor = 1f / scaleX;
                scaleVer = 1f / scaleY;
            } else {
                scaleHor = scaleX > 0 ? scaleX : 1f;
                scaleVer = scaleY > 0 ? scaleY : 1f;
            }
        }

        // Limits are restored first because every clamp below uses them.
        this.maxIconSize = (int) (s.maxIconSize * scaleHor);
        maxTextSize = s.maxTextSize * scaleHor;
        cornerRadius = s.cornerRadius * scaleHor;

        // Rounded, then held within [10, maxIconSize].
        navTurnIconSize = clampInt(Math.round(s.navTurnIconSize * scaleHor),
                10, maxIconSize);
        navTurnIconColor = s.navTurnIconColor;
        navTurnIconX = s.navTurnIconX * scaleHor;
        navTurnIconY = s.navTurnIconY * scaleVer;
        drawNavTurnIcon = s.drawNavTurnIcon;


        float ns = clampFloat(s.nextRoadSize * scaleHor, 12,maxTextSize);
        nextRoadColor = s.nextRoadColor;
        nextRoadSize = ns;
        // Positions are not clamped here; layoutElements at the end does that, and it skips the
        // lyrics unless they are selected.
        nextRoadX = s.nextRoadX * scaleHor;
        nextRoadY = s.nextRoadY * scaleVer;
        drawNextRoad = s.drawNextRoad;


        float es = clampFloat(s.entireProgressSize * scaleHor, 12,maxTextSize);
        entireProgressColor = s.entireProgressColor;
        entireProgressSize = es;
        entireProgressX= s.entireProgressX * scaleHor;
        entireProgressY = s.entireProgressY * scaleVer;
        drawEntireProgress = s.drawEntireProgress;


        float ly = clampFloat(s.lyricsSize * scaleHor, 12,maxTextSize);
        lyricsColor = s.lyricsColor;
        lyricsSize = ly;
        lyricsX = s.lyricsX * scaleHor;
        lyricsY = s.lyricsY * scaleVer;
        drawLyrics = s.drawLyrics;

        // The pill image and text sizes are clamped with the same limits as the public setters.
        int imageSize = clampInt(Math.round(s.combineImageSize * scaleHor), 10,maxIconSize);
        float textSize1 = clampFloat(s.combineText1Size * scaleHor, 12,maxTextSize);
        float textSize2 = clampFloat(s.combineText2Size * scaleHor, 12,maxTextSize);

        combineImageSize = imageSize;
        combineBgColor = s.combineBgColor;     // 背景色
        combineText1Color = s.combineText1Color;  // 文本1颜色
        combineText2Color = s.combineText2Color;  // 文本2颜色
        combineText1Size = textSize1; // 文本1字号
        combineText2Size = textSize2; // 文本2字号
        combineX = s.combineX * scaleHor;
        combineY = s.combineY * scaleVer;
        drawCombine = s.drawCombine;

        // 按新尺寸重新加载图标
        loadIcons();
        // 重新拆分文本
        updateTexts();
        // 重新计算文字与组合体宽高
        updateTextLayout();
        // 安全夹取位置
        layoutElements();
        // Cleared before the final invalidate, so the listener hears about the restore exactly
        // once.
        restoring = false;
        invalidate();
    }

    // ---------- 公开样式接口 ----------
    public void setCombineText1(String t) { combineText1 = t; updateTextLayout();layoutElements(); invalidate(); }
    public void setCombineText2(String t) { combineText2 = t; updateTextLayout();layoutElements(); invalidate(); }
    public void setCombineText1Color(int c) { combineText1Color = c; invalidate(); }
    public void setCombineText2Color(int c) { combineText2Color = c; invalidate(); }
    public void setCombineText1Size(float s) {
        // Clamped to [12, maxTextSize]; an unchanged value returns early. Only the measurements
        // are refreshed, not the position clamp.
        s = clampFloat(s,12,  maxTextSize);
        if(s == combineText1Size) return;
        combineText1Size = s; updateTextLayout();invalidate(); }
    public void setCombineText2Size(float s) {
        s = clampFloat(s,12,  maxTextSize);
        if(s == combineText2Size) return;
        combineText2Size = s; updateTextLayout();invalidate(); }
    public void setCombineBgColor(int c) { combineBgColor = c; invalidate(); }
    public void setCombineImageSize(int w) {
        // Clamped to [10, maxIconSize]; only the pill icon is reloaded and rescaled, and the turn
        // icon is left as is.
        w = clampInt(w,10,  maxIconSize);
        if(w ==  combineImageSize) return;
        combineImageSize = w;
        // 1. 使用新尺寸加载图标
        combineIcon = loadBitmap(R.drawable.dj);
        if(combineIcon != null) {
            combineIcon = Bitmap.createScaledBitmap(combineIcon, combineImageSize, combineImageSize, true);
        }

        // 2. 最后再重新布局文本（用最新的 combineImageSize 算宽高）
        updateTextLayout();

        invalidate();
    }

    /**
     * Visibility setters only flip the flag and redraw; hidden elements keep their positions and
     * sizes.
     */
    public void setDrawCombine(boolean draw) { drawCombine = draw; invalidate(); }
    public void setDrawNavTurnIcon(boolean draw) {
        drawNavTurnIcon = draw; invalidate();}
    public void setDrawEntireProgress(boolean b) { drawEntireProgress = b; invalidate(); }
    public void setDrawNextRoad(boolean b) {
        drawNextRoad = b; invalidate(); }
    public void setDrawLyrics(boolean b) {
        drawLyrics = b;
        invalidate(); }

    /*
     * 放大/缩小当前选中元素
     */
    public void resizeSelectedItem(boolean grow) {
        // Icons and texts step by 3px; the pill steps by 2px across all three of its parts.
        int edge;            // 需要改的边长
        switch (selectedItem) {

            case IMAGE:   { /* 导航图标 */
                edge = grow ? navTurnIconSize + 3 : navTurnIconSize - 3;
                edge =  clampInt(edge, 10, maxIconSize);
                if (edge == navTurnIconSize) return;       // 触顶/触底就不处理
                setNavTurnIconSize(edge);
                break;
            }

            case CHAR1: {  /* 简短道路信息 */
                float size = grow ? nextRoadSize + 3 : nextRoadSize - 3;
                // The clamp-and-compare exits at a limit without notifying. With maxTextSize 59, a
                // size of 57 grows to 59, and a further grow at 59 gives 62, clamps to 59 and
                // returns.
                size =  clampFloat(size,12, maxTextSize);
                if (size == nextRoadSize) return;
                setNextRoadSize(size);
                break;
            }

            case CHAR2: {  /* 整体进度 */
                float size = grow ? entireProgressSize + 3 : entireProgressSize - 3;
                size =  clampFloat(size,12, maxTextSize);
                if (size == entireProgressSize) return;
                setEntireProgressSize(size);
                break;
            }

            case CHAR3: {  /* 歌词 */
                float size = grow ? lyricsSize + 3 : lyricsSize - 3;
                size =  clampFloat(size,12, maxTextSize);
                if (size == lyricsSize) return;
                setLyricsSize(size);
                break;
            }

            case COMBINE_ITEM: { /* 组合图标 */
                // The pill changes only if all three parts still have room, so they keep their
                // proportions; each setter still clamps on its own, so 197 with a limit of 198
                // grows to 198, not 199.
                boolean ok = grow
                        ? (combineImageSize < maxIconSize && combineText1Size < maxTextSize && combineText2Size < maxTextSize)
                        : (combineImageSize > 10   && combineText1Size > 12   && combineText2Size > 12);
                if (!ok) return;                    // 其中一个到极限就全不动
                int s = combineImageSize + (grow ? 2 : -2);
                float t1 = combineText1Size + (grow ? 2f : -2f);
                float t2 = combineText2Size + (grow ? 2f : -2f);

                // Each of the three setters redraws, so one pill resize can notify the listener up
                // to three times.
                setCombineImageSize(s);   // 图标
                setCombineText1Size(t1);  // 第一段字
                setCombineText2Size(t2);  // 第二段字
                break;
            }

            default:          // NONE
                return;
        }
    }

    /** 切换当前选中元素的显示/绘制 */
    public void toggleSelectedVisibility() {
        // Works through the visibility setters, so each toggle also redraws and notifies.
        switch (selectedItem) {
            case IMAGE:
                setDrawNavTurnIcon(!drawNavTurnIcon);
                break;
            case CHAR1:
                setDrawNextRoad(!drawNextRoad);
                break;
            case CHAR2:
                setDrawEntireProgress(!drawEntireProgress);
                break;
            case CHAR3:
                setDrawLyrics(!drawLyrics);
                break;
            case COMBINE_ITEM:
                setDrawCombine(!drawCombine);
                break;
            default:
                // ItemType.NONE，直接忽略
                break;
        }
    }

    public void setSelectedColor(int color) {
        switch (selectedItem) {
            case IMAGE:
                setNavTurnIconColor(color);
                break;
            case CHAR1:
                setNextRoadColor(color);
                break;
            case CHAR2:
                setEntireProgressColor(color);
                break;
            case CHAR3:
                setLyricsColor(color);
                break;
            case COMBINE_ITEM:
                // For the pill, the colour goes to the background; both text colours stay as they
                // are. With nothing selected, nothing changes.
                setCombineBgColor(color);
                break;
        }
    }

    public void setSubScreenSize( Resolution subScreenSize) {
        // The argument must be non-null because its fields are read for logging. If the view has
        // not been measured yet, onSizeChanged applies the resolution later.
        this.subScreenSize = subScreenSize;
        Logger.d("CustomHudInfoView","mSubScreenSize：width=" + subScreenSize.width + ", height=" + subScreenSize.height);
        if (originalWidth > 0 && originalHeight > 0) applySubScreenSize();
        else Logger.d("CustomHudInfoView"," mOriginalViewWidth < 0");
    }
    public void setHudScreen(boolean isHudScreen) {
        // No redraw is requested; the new mode shows on the next draw.
        this.hudScreen = isHudScreen;
    }
}
