/*
 * Shows a PIN as six fixed boxes in a horizontal row, one character per box. The two-argument
 * constructor reads box size, margins, colors, text size and an optional initial code from XML,
 * then builds the boxes. The attribute values must be in the fields before initViews runs. The
 * three-argument constructor only calls the superclass and creates no boxes, and setPinCode later
 * fills the boxes left to right.
 */
package cn.pridedex.phonemirrorBox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import cn.pridedex.phonemirrorBox.R;
import app.bluetooth.DensityUtil;

public class PinCodeView extends LinearLayout {

    /**
     * Fixed at six; initViews fills every slot and setPinCode writes to all of them.
     */
    private final TextView[] boxViews = new TextView[6];
    private int boxBackgroundRes; //方框的背景资源
    /**
     * Applied as pixels, whether read from XML or left at the default 18.
     */
    private int digitTextSize = 18; //方框内6位数字大小
    private int textColor = Color.WHITE; //方框内数字颜色
    private String pinCode = ""; //PIN码内容
    /**
     * These defaults are overwritten in the constructor: margins fall back to 8 dp converted by
     * DensityUtil, while box size and corner radius fall back to the bare numbers 32 and 4 taken
     * as pixels.
     */
    private float marginTop = 8; //方框上边距
    private float marginBottom = 8; //方框下边距
    private float marginLeft = 0; //方框左边距
    private float marginRight = 8; //方框右边距

    private float boxWidth = 32; //方框宽度
    private float boxHeight = 32; //方框高度
    private float boxCornerRadius = 4; //方框圆角半径

    public PinCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PinCodeView, 0, 0);
        try {
            boxBackgroundRes = a.getResourceId(R.styleable.PinCodeView_pinBoxBackground, 0);
            digitTextSize = a.getDimensionPixelSize(R.styleable.PinCodeView_pinTextSize, 18);
            textColor = a.getColor(R.styleable.PinCodeView_pinTextColor, Color.WHITE);
            // getString gives null when the attribute is absent; initViews tolerates that through
            // TextUtils.isEmpty.
            pinCode = a.getString(R.styleable.PinCodeView_pinCode);
            marginTop  = a.getDimension(R.styleable.PinCodeView_pinMarginTop, DensityUtil.dpToPx(context, 8));
            marginBottom = a.getDimension(R.styleable.PinCodeView_pinMarginBottom, DensityUtil.dpToPx(context, 8));
            marginLeft = a.getDimension(R.styleable.PinCodeView_pinMarginLeft, 0);
            marginRight = a.getDimension(R.styleable.PinCodeView_pinMarginRight, DensityUtil.dpToPx(context, 8));
            boxWidth = a.getDimension(R.styleable.PinCodeView_pinBoxWidth, 32);
            boxHeight = a.getDimension(R.styleable.PinCodeView_pinBoxHeight, 32);
            boxCornerRadius = a.getDimension(R.styleable.PinCodeView_pinBoxCornerRadius, 4);
        } finally {
            a.recycle();
        }
        //initViews会从上面的属性里面读取相关属性并进行初始化
        initViews(context);
    }

    public PinCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public static void applyPinCode(PinCodeView pinCodeView, String code) {
        pinCodeView.setPinCode(code);
    }
    //初始化PIN码输入框的6个子待输入框
    private void initViews(Context context) {
        setOrientation(HORIZONTAL);

        // When no pinBoxBackground resource is given, this single drawable is shared as the
        // background of all six boxes.
        GradientDrawable defaultBg = new GradientDrawable();
        defaultBg.setShape(GradientDrawable.RECTANGLE);
        defaultBg.setColor(Color.parseColor("#525B6C"));
        defaultBg.setCornerRadius(boxCornerRadius);

        // 创建PIN码盒子
        for (int i = 0; i < 6; i++) {
            TextView boxView = new TextView(getContext());
            boxView.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitTextSize);
            boxView.setTypeface(null, Typeface.BOLD);
            boxView.setTextColor(textColor);  //设置数字的颜色
            boxView.setGravity(Gravity.CENTER);
            boxView.setAllCaps(false);
            // 设置默认背景
            if (boxBackgroundRes != 0) {
                boxView.setBackground(ResourcesCompat.getDrawable(getResources(), boxBackgroundRes, null));
            } else {
                boxView.setBackground(defaultBg);
            }

            // 设置LayoutParams
            LayoutParams params = new LayoutParams((int)boxWidth, (int)boxHeight);

            // 设置上下左右间距
            // getDimension already gives pixels, as for the box width and height.
            params.setMargins((int) marginLeft, (int) marginTop, (int) marginRight, (int) marginBottom);
            boxView.setLayoutParams(params);
            boxView.setPadding(0, 0, 0, 0); //去掉内边距

            boxViews[i] = boxView; //保存子输入框view
            addView(boxView); //添加子待输入框视图
        }
        if (!TextUtils.isEmpty(pinCode)) setPinCode(pinCode);
    }

    public void setPinCode(String code) {
        // Null or empty codes are ignored and leave the current digits, so this cannot blank the
        // boxes. A shorter code clears the remaining boxes, so "123" fills three and blanks three,
        // and characters past the sixth are dropped.
        if (TextUtils.isEmpty(code)) return;
        for (int i = 0; i < boxViews.length; i++) {
            if (i < code.length()) {
                boxViews[i].setText(String.valueOf(code.charAt(i)));
            } else {
                boxViews[i].setText("");
            }
        }
    }
}
