/*
 * A touch-resizable crop frame drawn over the display, showing the part of the phone screen to
 * mirror, with a handle bitmap on each edge and the corner coordinates printed inside. A setup
 * call (setScaledRect, setFixedCrop, centerCrop or setCropRect) must come first: each runs
 * setupPaints, which reads the display size and makes the paints and cropRect, then sets
 * cropLeft/Top/Right/Bottom and passes them to updateCropRect. updateCropRect clamps and rounds
 * them into cropRect, redraws and notifies the listener. On touch, a press picks a handle and each
 * move past the slop calls a drag method that clamps one or two edges and calls updateCropRect
 * again. getSize multiplies the edges back by scalingW/scalingH when the view is scaled down.
 */
package cn.pridedex.phonemirrorBox.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import cn.pridedex.phonemirrorBox.R;

import app.bluetooth.DensityUtil;

/**
 * 这是手机投屏流程里调整投屏时手机画面和纵横比进行微调的视图类。
 * */
public class AdjustSizeView extends View {

    /**
     * 鼠标点中的手柄编号
     * 0    1   2
     * 7        3
     * 6    5   4
     * */
    private  int activeHandle = 8; // 初始为 noHandle
    /// 初始默认无被选中的手柄
    private  final int noHandle = 8;

    // 当前裁剪的大小
    private RectF cropRect; //裁剪框
    /**
     * The four crop fields are the unclamped edges in view coordinates; cropRect holds the copy
     * that updateCropRect insets by half the stroke and rounds up, and the labels and getSize read
     * these fields rather than cropRect.
     */
    private float cropTop;
    private float cropBottom;
    private float cropLeft;
    private float cropRight;


    // 屏幕大小
    private float screenWidth;
    /**
     * Set to the display size by setupPaints, then overwritten by setScaledRect with the view
     * size, so the drag limits use whichever call ran last.
     */
    private float screenHeight;
    // 裁剪框上和左的边界，基本上都是0
    private float boundTop;
    /**
     * No method here assigns boundTop or boundLeft, so the drag methods clamp the top and left
     * edges at 0.
     */
    private float boundLeft;

    // 裁剪框的最小尺寸
    private float minWidth = 400;
    /**
     * The 400 defaults hold only until setScaledRect derives both minimums from the handle bitmap
     * sizes.
     */
    private float minHeight = 400;


    // 如果屏幕不够大，就要计算视图压缩后的缩放比例，
    // 其中视图尺寸值已经储存在screenWidth 和 screenHeight里
    private boolean scaled = false;
    /**
     * Device pixels per view pixel, used only when scaled is true; e.g. scalingW 2 makes a device
     * edge at 1920 show at 960 in the view.
     */
    private float scalingW = 1;
    private float scalingH = 1;

    /**
     * topHeight and margin are read only by the fit test in setScaledRect, so they must be set
     * before that call.
     */
    private int topHeight = 0;
    private int margin = 0;

    /**
     * The handle rects are rebuilt by layoutHandles on every non-fixed draw; drawHandles uses only
     * their left and top corners.
     */
    private Bitmap topHandleBitmap; // 顶部手柄图片
    private RectF topHandleRect;    // 顶部手柄大小和位置
    private Bitmap bottomHandleBitmap;
    private RectF bottomHandleRect;
    private Bitmap leftHandleBitmap; // 左边手柄图片
    private RectF leftHandleRect;    // 左边手柄大小和位置
    private Bitmap rightHandleBitmap;
    private RectF rightHandleRect;

    private Paint borderPaint; // 裁剪框边框
    private Paint textPaint;   // 坐标文本框

    private float touchDownX;      // 按下坐标
    private float touchDownY;
    /**
     * Slop is measured from the press point, so the drag starts once the finger has moved more
     * than 5 px on either axis.
     */
    private int touchSlop = 5; // 移动超过此距离才算拖动
    private float touchX;          // 按住拖拽时手指当前位置
    private float touchY;
    /**
     * Both constructors fetch the WindowManager, which setupPaints needs to read the display size.
     */
    private WindowManager windowManager;

    private OnBorderChangeListener borderChangeListener;
    // 固定模式下只画裁剪框，不画手柄和坐标
    private boolean isFixed=false;


    public AdjustSizeView(Context context) {
        super(context);
        windowManager=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    }

    public AdjustSizeView(Context context, AttributeSet set) {
        super(context, set);
        windowManager=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    }


    /**
     * onDraw does nothing until a setup call has created cropRect.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 在onDraw时会绑定当前的画布 Canvas，所以在此画布上绘制就是绘制到视图上
        if(cropRect ==null)return;
        // 绘制编辑框的矩形轮廓
        // cropRect:将要绘制的矩形的坐标和大小
        // rx：x轴上的圆角半径
        // ry：y轴上的圆角半径
        canvas.drawRoundRect(cropRect, 3, 3, borderPaint);

        // In fixed mode the method returns before layoutHandles; setFixedCrop never loads the
        // handle bitmaps, so this check keeps the null bitmaps from being used.
        if(isFixed)return;

        // Handles are placed again on each draw so they follow the frame after every drag.
        layoutHandles();
        drawHandles(canvas);
        drawLabels(canvas);
    }


    /**
     * The new width only affects the inset at the next updateCropRect, and the next setup call
     * resets it to 4 because setupPaints makes a new Paint.
     */
    public void setBorderPaintStrokeWidth(float width) {
        if (borderPaint != null) {
            borderPaint.setStrokeWidth(width);
        }
    }

    /**
     * Reads the crop fields, not the clamped cropRect; the scaled branch rounds up after
     * multiplying, e.g. cropRight 960 with scalingW 2 gives 1920.
     */
    public Rect getSize(){
        int top_,left_,right_,bottom_;
        if(scaled){
            left_=ceilToInt(cropLeft*scalingW);
            top_=ceilToInt(cropTop*scalingH);
            right_=ceilToInt(cropRight*scalingW);
            bottom_=ceilToInt(cropBottom*scalingH);
            return new Rect(left_,top_,right_, bottom_);
        }else{
            // The plain (int) cast truncates toward zero, unlike ceilToInt in the scaled branch.
            left_=(int)cropLeft;
            top_=(int) cropTop;
            right_=(int) cropRight;
            bottom_=(int) cropBottom;
            return new Rect(left_,top_,right_, bottom_);
        }

    }


    /**
     * 创建和视图绑定的裁剪框对象cropRect
     * 如果屏幕尺寸小，视图会按 scalingW/scalingH 压缩，传入的裁剪坐标也按此比例修正
     * */
    public void setScaledRect(int borderColor, int textColor, int Width_, int Height_, Rect rect_){

        // setupPaints must run first: it fills screenWidth/screenHeight with the display size that
        // the fit test below compares with; e.g. on a 1080x2340 display with margin 40, a
        // 1920-wide target fails because 80+1920 is not below 1080, so the view is scaled.
        setupPaints(borderColor, textColor);

        // 获取当前视图和屏幕最大显示区的尺寸，如果设定值在范围内，就直接赋值，不压缩视图了
        // margin是指视图尺寸两边留出一定距离，让视图不要太靠边，给后边的箭头按钮留点地方。
        if (margin*2+Width_< screenWidth && topHeight+Height_< screenHeight) {
            scaled=false;
            screenWidth=Width_;
            screenHeight=Height_;
        }else{ // 尺寸超限，需要将视图按已设置的比例scalingW,scalingH压缩
            // With scalingW 2 and a width of 1920, the view width becomes 960.
            scaled=true;
            screenWidth=Width_/scalingW;
            screenHeight=Height_/scalingH;
        }

        // 重要过程：对裁剪框的的坐标赋值
        if (rect_!=null){
            // rect_ comes in device pixels; with scalingW 2 a left edge of 200 becomes 100 in the
            // view.
            if(scaled) {// 需要根据视图压缩比例对裁剪坐标进行修正
                cropLeft = rect_.left / scalingW;
                cropTop = rect_.top / scalingH;
                cropBottom = rect_.bottom / scalingH;
                cropRight = rect_.right / scalingW;
            }else{ // 未压缩时直接赋值
                cropLeft = rect_.left;
                cropTop = rect_.top;
                cropBottom = rect_.bottom;
                cropRight = rect_.right;
            }
        }else{
            // A null rect means the whole view; updateCropRect then pulls the edges in by half the
            // stroke.
            cropLeft=0;
            cropTop=0;
            cropBottom=screenHeight;
            cropRight=screenWidth;
        }

        // The bitmaps must be loaded before the next two lines, which read their sizes.
        loadHandleBitmaps(); // 从资源图片创建bitmap对象，在drawBitmap时直接使用不需要再操作

        // 限制最小裁剪框 尺寸要照顾到各个手柄的位置和大小，至少能放的下。
        minWidth = topHandleBitmap.getWidth() + 144;
        // The minimum leaves room for the handles; e.g. a 60 px wide top bitmap gives a minimum
        // width of 204.
        minHeight = leftHandleBitmap.getHeight() + 48;

        updateCropRect(cropLeft, cropTop, cropRight, cropBottom);
    }

    // 固定裁剪框，只显示框线，不显示手柄
    public void setFixedCrop(int borderColor,int textColor,int width,int height,Rect rect_){
        // Uses the given size directly with no scaling, and skips loading the handle bitmaps
        // because onDraw stops before the handles in fixed mode.
        setupPaints(borderColor,textColor);
        // Nothing here clears isFixed again, so after this call the view stays fixed and ignores
        // drags.
        isFixed=true;

        this.screenWidth=width;
        this.screenHeight=height;
        if (rect_!=null){
            this.cropLeft=rect_.left;
            this.cropTop=rect_.top;
            this.cropBottom=rect_.bottom;
            this.cropRight=rect_.right;

        }else{
            cropLeft=0;
            cropTop=0;
            cropBottom=screenHeight;
            cropRight=screenWidth;
        }
        // The listener is notified here as for any other change.
        updateCropRect(cropLeft, cropTop, cropRight, cropBottom);
    }


    public void centerCrop(int borderColor,int textColor){
        setupPaints(borderColor,textColor);
        // Centers a frame of the minimum size in the display size that setupPaints just read; e.g.
        // width 1080 and minWidth 400 give left 340 and right 740.
        cropLeft = screenWidth / 2 - minWidth / 2;
        cropTop = screenHeight / 2 - minHeight / 2;

        cropBottom = screenHeight / 2 + minHeight / 2;
        cropRight = screenWidth / 2 + minWidth / 2;

        loadHandleBitmaps();
        updateCropRect(cropLeft, cropTop, cropRight, cropBottom);
    }

    public void setCropRect(int borderColor,int textColor,Rect rect_){
        setupPaints(borderColor,textColor);
        // rect_ is used as given in view pixels, with no division by the scaling factors.
        cropLeft = rect_.left;
        cropTop = rect_.top;

        cropBottom = rect_.bottom;
        cropRight = rect_.right;

        loadHandleBitmaps();
        updateCropRect(cropLeft, cropTop, cropRight, cropBottom);
    }

    public void resetCrop(){
        // Unlike centerCrop this keeps the current screenWidth/screenHeight and paints, so it
        // needs an earlier setup call.
        cropLeft=0;
        cropTop=0;
        cropBottom=screenHeight;
        cropRight=screenWidth;
        updateCropRect(cropLeft, cropTop, cropRight, cropBottom);
        postInvalidate();
    }

    public void centerDefault(){
        // Same centering as centerCrop but on the current view size and without rebuilding the
        // paints or bitmaps.
        cropLeft = screenWidth / 2 - minWidth / 2;
        cropTop = screenHeight / 2 - minHeight / 2;

        cropBottom = screenHeight / 2 + minHeight / 2;
        cropRight = screenWidth / 2 + minWidth / 2;

        updateCropRect(cropLeft, cropTop, cropRight, cropBottom);
        postInvalidate();
    }

    /**
     * Only one listener is kept; a new one replaces the old.
     */
    public void setOnBorderChangeListener(OnBorderChangeListener borderChangeListener) {
        this.borderChangeListener = borderChangeListener;
    }


    /**
     * Called after every updateCropRect, which means on each setup call and on every drag move.
     */
    public interface OnBorderChangeListener {
        // 裁剪框发生变化回调函数
        void onBorderChanged();
    }

    /////////////////////////////////////////////////////////////////////////////////////////////

    // 更新cropRect的坐标，将视图重绘
    // 同时触发外部回调函数
    public void updateCropRect(float left, float top, float right, float bottom) {
        // Before any setup call there is no paint and no cropRect, so updates are dropped;
        // setupPaints makes both, so a non-null paint means cropRect exists.
        if(borderPaint==null)return;
        // 把坐标限制在视图内，保证边框线不超出视图
        left = Math.max(borderPaint.getStrokeWidth() / 2, left);
        top = Math.max(borderPaint.getStrokeWidth() / 2, top);
        right = Math.min(screenWidth - borderPaint.getStrokeWidth() / 2, right);
        bottom = Math.min(screenHeight - borderPaint.getStrokeWidth() / 2, bottom);
        // Each edge is rounded up, so 2.3 becomes 3; the crop fields keep their unrounded values.
        cropRect.set(ceilToInt(left), ceilToInt(top), ceilToInt(right), ceilToInt(bottom));
        // postInvalidate 可以在非ui线程中调用
        postInvalidate();

        if (borderChangeListener != null) {
            borderChangeListener.onBorderChanged();
        }
    }


    // 加载手柄图片到bitmap
    // 这是第一步动作，主要是创建手柄的bitmap对象
    private void loadHandleBitmaps(){
        // Top and bottom handles are loaded from one pair of drawables and left and right from
        // another; layoutHandles sizes each pair from its top or left bitmap.
        topHandleBitmap =loadHandleBitmap(R.drawable.d3,true);
        bottomHandleBitmap =loadHandleBitmap(R.drawable.d0,true);
        leftHandleBitmap =loadHandleBitmap(R.drawable.d1,false);
        rightHandleBitmap =loadHandleBitmap(R.drawable.d2,false);
    }

    // 加载手柄图片，矢量图会被绘制成bitmap，无法加载时用圆形代替
    private Bitmap loadHandleBitmap(int Id,boolean v){

        // Vector drawables are rasterized at their intrinsic size, bitmap drawables give their own
        // bitmap, and anything else, including a missing drawable, falls through to a grey circle.
        Drawable result = ContextCompat.getDrawable(getContext(), Id);
        // The compat vector class is checked first, then the platform class, which exists only
        // from Lollipop on.
        if (result instanceof VectorDrawableCompat) {
            Bitmap bitmap = Bitmap.createBitmap(result.getIntrinsicWidth(), result.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            result.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            result.draw(canvas);
            return bitmap;

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && result instanceof VectorDrawable) {
            VectorDrawable vectorDrawable = (VectorDrawable) result;
            Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
            return bitmap;

        } else if (result instanceof BitmapDrawable) {
            // The drawable's own bitmap is returned, not a copy.
            return ((BitmapDrawable) result).getBitmap();
        }

        // The fallback circle is 50 dp across, converted to pixels for this screen.
        return createCircleBitmap(DensityUtil.dpToPx(getContext(),50) );
    }

    private Bitmap createCircleBitmap(int diameter) {
        Bitmap bitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // Opaque mid grey; the corners outside the circle stay transparent.
        paint.setColor(0xFF888888);
        float radius = diameter / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        return bitmap;
    }

    // 将四个手柄的位置定位在裁剪框的边框上。
    // 手柄本身的大小是根据drawable图片的大小来的。
    private void layoutHandles(){
        float trW,trH;

            RectF rect;

            {//上顶点 top
                // The top handle is centered on the frame's center, and its rect covers only the
                // upper half of the bitmap height from cropTop; e.g. a 60x30 bitmap at center 540
                // gives left 510.
                trW=topHandleBitmap.getWidth()/2f;
                trH=topHandleBitmap.getHeight()/2f;
                rect=new RectF(cropRect.centerX()-trW,cropTop,cropRect.centerX()+trW,cropTop+trH);
                topHandleRect=rect;
            }

            {//下顶点buttom
                // The bottom rect is sized from the top bitmap and ends at cropBottom, so that
                // bitmap is drawn inside the frame.
                trW=topHandleBitmap.getWidth()/2f;
                trH=topHandleBitmap.getHeight()/2f;
                rect=new RectF(cropRect.centerX()-trW,cropBottom-(trH*2),cropRect.centerX()+trW,cropBottom);
                bottomHandleRect=rect;
            }

            {//左边点left
                // The left rect starts at cropLeft and is vertically centered on the frame.
                trW=leftHandleBitmap.getWidth()/2f;
                trH=leftHandleBitmap.getHeight()/2f;
                rect=new RectF(cropLeft,cropRect.centerY()-trH,cropLeft+trW,cropRect.centerY()+trH);
                leftHandleRect=rect;
            }

            {//右边点right
                trW =leftHandleBitmap.getWidth()/2f;
                trH =leftHandleBitmap.getHeight()/2f;
                // Sized from the left bitmap; the full width ends at cropRight so the right bitmap
                // is drawn inside the frame.
                rect =new RectF(cropRight-(trW*2),cropRect.centerY()-trH,cropRight,cropRect.centerY()+trH);
                rightHandleRect=rect;
            }

    }

    // 为投屏手机长宽文本框的数据和坐标赋值，把这些值画在视图上
    private void drawLabels(Canvas canvas){
        // Labels show device coordinates: when scaled, view positions are multiplied back and
        // rounded up.
        float wScale=1;
        float hScale=1;
        if (scaled){
            wScale=scalingW;
            hScale=scalingH;
        }

        // Corners are printed as x,y; e.g. cropLeft 100 and cropTop 50 with scaling 2 print
        // 200,100.
        String topLeft = ceilToInt(cropLeft *wScale) + "," + ceilToInt(cropTop *hScale);
        String topRight = ceilToInt(cropRight *wScale) + "," + ceilToInt(cropTop *hScale);
        String bottomLeft = ceilToInt(cropLeft *wScale) + "," + ceilToInt(cropBottom *hScale);
        String bottomRight = ceilToInt(cropRight *wScale) + "," + ceilToInt(cropBottom *hScale);

        // 画四个角的文本，x y  Paint：绘制的画笔
        canvas.drawText(topLeft, cropLeft + 8, cropTop + 16 + 8, textPaint);
        // Right-hand labels are moved left by their measured width plus 8 so they end 8 px inside
        // the right edge; top labels sit on a baseline 24 px below the top for 16 px text.
        canvas.drawText(topRight, cropRight - textPaint.measureText(topRight) - 8, cropTop + 16 + 8, textPaint);
        canvas.drawText(bottomLeft, cropLeft + 8, cropBottom - 8, textPaint);
        canvas.drawText(bottomRight, cropRight - textPaint.measureText(bottomRight) - 8, cropBottom - 8, textPaint);
    }

    private void setupPaints(int borderColor,int textColor){

        // 先取屏幕真实尺寸作为视图尺寸

        Point point=new Point();
        // getRealSize gives the full display including system bars; older versions fall back to
        // getSize.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealSize(point);
        } else {
            windowManager.getDefaultDisplay().getSize(point);
        }

        // Each setup call overwrites the view size here, so setScaledRect and setFixedCrop replace
        // it afterwards.
        this.screenWidth = point.x;
        this.screenHeight = point.y;

        // A stroke of 4 is what updateCropRect uses for its 2 px inset.
        this.borderPaint = new Paint();
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setColor(borderColor);
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setStrokeWidth(4);
        this.textPaint = new Paint();
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(textColor);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setStrokeWidth(4);
        this.textPaint.setTextSize(16);

        // A fresh empty rect is made on every setup call; it is filled only by updateCropRect.
        this.cropRect = new RectF();
    }


    /**
     * Read by the fit test in setScaledRect as the space reserved above the view.
     */
    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
    }

    /**
     * The scaling factors must be set before setScaledRect; a factor of 0 would divide by zero
     * there.
     */
    public void setScalingW(float scalingW) {
        this.scalingW = scalingW;
    }

    public float getScalingW() {
        return scalingW;
    }

    public void setScalingH(float scalingH) {
        this.scalingH = scalingH;
    }

    public float getScalingH() {
        return scalingH;
    }

    /**
     * Counted twice in the fit test, once for each side.
     */
    public void setMargin(int Margin) {
        this.margin = Margin;
    }


    // 将手柄的图片绘制在上一步定位的区域里
    private void drawHandles(Canvas canvas) {
        // Each bitmap is drawn unscaled at its rect's top-left corner.
        canvas.drawBitmap(topHandleBitmap, topHandleRect.left,topHandleRect.top, null);
        canvas.drawBitmap(bottomHandleBitmap, bottomHandleRect.left,bottomHandleRect.top, null);
        canvas.drawBitmap(leftHandleBitmap, leftHandleRect.left,leftHandleRect.top, null);
        canvas.drawBitmap(rightHandleBitmap, rightHandleRect.left,rightHandleRect.top, null);
    }


    // 处理鼠标事件，用来拖拽框框
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All events are consumed, and the drag follows the absolute finger position, so each move
        // sets the edge from where the finger is now.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                this.findTouchHandle(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();


                // Distance from the press point, not from the previous move; once past the slop,
                // every later move drags, even back near the start.
                float dx = Math.abs(touchX - touchDownX);
                float dy = Math.abs(touchY - touchDownY);
                // Fixed mode and presses away from the frame edges (handle 8) produce no drag.
                if (!isFixed && (dx > touchSlop || dy > touchSlop)) {
                    // 不断的进入不同的手柄处理程序
                    // 手柄被拖住后是不间断更新位置，而不是拖动一次执行一次。
                    switch (activeHandle){
                        // Handle numbers run clockwise from the top-left corner: 0 top-left, 1
                        // top, 2 top-right, 3 right, 4 bottom-right, 5 bottom, 6 bottom-left, 7
                        // left.
                        case 0:
                            dragTopLeft(touchX,touchY);
                            break;
                        case 1:
                            dragTop(touchY);
                            break;
                        case 2:
                            dragTopRight(touchX,touchY);
                            break;
                        case 3:
                            dragRight(touchX);
                            break;
                        case 4:
                            dragBottomRight(touchX,touchY);
                            break;
                        case 5:
                            dragBottom(touchY);
                            break;
                        case 6:
                            dragBottomLeft(touchX,touchY);
                            break;
                        case 7:
                            dragLeft(touchX);
                            break;
                        default:
                            break;
                    }
                }
                break;
            // Case ACTION_UP is touch released
            case MotionEvent.ACTION_UP:
            default:
                break;
        }
        // The release is not handled, so activeHandle keeps its value until the next press
        // recomputes it.
        return true;
    }

    // 鼠标按下时判断是否点中了手柄区域，如果是则记录当前激活手柄的编号
    private int findTouchHandle(float x, float y) {
        // Distances from the touch to each edge; they are negative outside the frame, so a touch
        // beyond an edge also counts as near it.
        float left = x - cropRect.left;
        float top = y - cropRect.top;
        float right = cropRect.right - x;
        float bottom = cropRect.bottom - y;
        // A touch within 50 px of an edge, on either side, picks that edge.
        int boundaries = 50;

        // Reset first so a press away from every edge leaves no handle active.
        activeHandle = noHandle;

        // left
        if (left < boundaries) {
            activeHandle = 7;
            if (top < boundaries) {
                activeHandle = 0;
            } else if (bottom < boundaries) {
                activeHandle = 6;
            }
        }
        // top
        if (top < boundaries) {
            activeHandle = 1;
            if (left < boundaries) {
                activeHandle = 0;
            } else if (right < boundaries) {
                activeHandle = 2;
            }
        }
        // right
        if (right < boundaries) {
            activeHandle = 3;
            if (bottom < boundaries) {
                activeHandle = 4;
            } else if (top < boundaries) {
                activeHandle = 2;
            }
        }
        // bottom
        if (bottom < boundaries) {
            // Later blocks overwrite earlier ones, but each block chooses the same corner for the
            // same pair of near edges, so the order does not change the result; e.g. near left and
            // top gives 0 whichever block runs last.
            activeHandle = 5;
            if (right < boundaries) {
                activeHandle = 4;
            } else if (left < boundaries) {
                activeHandle = 6;
            }
        }

        // The return value is not used by onTouchEvent, which reads activeHandle instead.
        return activeHandle;
    }

    /**
     * 根据按压手柄 塑造裁剪框需的坐标。
     * updateCropRect函数会根据此坐标，修正尺寸大小。
     * */
    private void dragTopLeft(float x,float y){
        // 设置上左手柄越界的边界 ，这部分设置合法范围也是按坐标从左上向右下的顺序来的
        this.cropLeft=x-20;
        this.cropTop=y-20;
        // Edges sit 20 px beyond the finger; a left edge is held between boundLeft and cropRight
        // minus minWidth; e.g. x 100 with cropRight 800 and minWidth 400 gives 80.
        if (this.cropLeft<boundLeft)this.cropLeft=boundLeft;
        else if (this.cropLeft>this.cropRight-minWidth)this.cropLeft=this.cropRight-minWidth;
        if (this.cropTop<boundTop)this.cropTop=boundTop;
        else if (this.cropTop>this.cropBottom-minHeight)this.cropTop=this.cropBottom-minHeight;

        updateCropRect(this.cropLeft,this.cropTop,this.cropRight,this.cropBottom);
    }

    private void dragTop(float y){
        // The top edge stays between boundTop and cropBottom minus minHeight.
        this.cropTop=y-20;
        if (this.cropTop<boundTop)this.cropTop=boundTop;
        else if (this.cropTop>this.cropBottom-minHeight)this.cropTop=this.cropBottom-minHeight;
        updateCropRect(this.cropLeft,this.cropTop,this.cropRight,this.cropBottom);
    }

    private void dragTopRight(float x,float y){
        // Right edges use +20 and top edges use -20, so the frame sits slightly outside the
        // finger.
        this.cropRight=x+20;
        this.cropTop=y-20;
        // The minimum size is checked first, so if cropLeft plus minWidth is past screenWidth the
        // frame may extend beyond the view until updateCropRect clips cropRect.
        if (this.cropRight<this.cropLeft+minWidth)this.cropRight=this.cropLeft+minWidth;
        else if (this.cropRight>screenWidth)this.cropRight=screenWidth;
        if (this.cropTop<boundTop)this.cropTop=boundTop;
        else if (this.cropTop>this.cropBottom-minHeight)this.cropTop=this.cropBottom-minHeight;
        updateCropRect(this.cropLeft,this.cropTop,this.cropRight,this.cropBottom);
    }

    private void dragRight(float x){
        // The right edge stays between cropLeft plus minWidth and screenWidth.
        this.cropRight=x+20;
        if (this.cropRight<this.cropLeft+minWidth)this.cropRight=this.cropLeft+minWidth;
        else if (this.cropRight>screenWidth)this.cropRight=screenWidth;
        updateCropRect(this.cropLeft,this.cropTop,this.cropRight,this.cropBottom);
    }

    private void dragBottomRight(float x,float y){
        // Both edges move together; each is clamped on its own against the fixed opposite edges.
        this.cropRight=x+20;
        this.cropBottom=y+20;
        if (this.cropRight<this.cropLeft+minWidth)this.cropRight=this.cropLeft+minWidth;
        else if (this.cropRight>screenWidth)this.cropRight=screenWidth;
        // The bottom edge stays between cropTop plus minHeight and screenHeight.
        if (this.cropBottom<this.cropTop+minHeight)this.cropBottom=this.cropTop+minHeight;
        else if (this.cropBottom>screenHeight)this.cropBottom=screenHeight;
        updateCropRect(this.cropLeft,this.cropTop,this.cropRight,this.cropBottom);
    }

    private void dragBottom(float y){
        // Same bottom clamp as dragBottomRight, with the horizontal edges left untouched.
        this.cropBottom=y+20;
        if (this.cropBottom<this.cropTop+minHeight)this.cropBottom=this.cropTop+minHeight;
        else if (this.cropBottom>screenHeight)this.cropBottom=screenHeight;
        updateCropRect(this.cropLeft,this.cropTop,this.cropRight,this.cropBottom);
    }

    private void dragBottomLeft(float x,float y){
        // Combines the left clamp of dragLeft with the bottom clamp of dragBottom.
        this.cropLeft=x-20;
        this.cropBottom=y+20;
        if (this.cropLeft<boundLeft)this.cropLeft=boundLeft;
        else if (this.cropLeft>this.cropRight-minWidth)this.cropLeft=this.cropRight-minWidth;
        if (this.cropBottom<this.cropTop+minHeight)this.cropBottom=this.cropTop+minHeight;
        else if (this.cropBottom>screenHeight)this.cropBottom=screenHeight;
        updateCropRect(this.cropLeft,this.cropTop,this.cropRight,this.cropBottom);
    }

    private void dragLeft(float x){
        // Only the left edge moves; the right, top and bottom edges keep their values.
        this.cropLeft=x-20;
        if (this.cropLeft<boundLeft)this.cropLeft=boundLeft;
        else if (this.cropLeft>this.cropRight-minWidth)this.cropLeft=this.cropRight-minWidth;
        updateCropRect(this.cropLeft,this.cropTop,this.cropRight,this.cropBottom);
    }

    /**
     * Rounds up before truncating, so 2.1 gives 3 and -2.5 gives -2.
     */
    public int ceilToInt(double value) {
        return (int) Math.ceil(value);
    }
}
