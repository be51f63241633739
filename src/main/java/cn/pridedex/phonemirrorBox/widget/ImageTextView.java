/*
 * Compound widget made from a LinearLayout that holds an icon view and a text view. The widget is
 * configured once from the ImageTextView styled attributes during construction. The two-argument
 * constructor first runs the three-argument one, which sets default margins. It then reads the
 * attributes over those defaults, creates both child views and arranges them according to the
 * arrangement attribute. After construction, only the text can be changed, through setContentText
 * or the static bindText.
 */
package cn.pridedex.phonemirrorBox.widget;

import app.colorcache.ColorStateListCache;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.pridedex.phonemirrorBox.R;

import app.bluetooth.DensityUtil;

public class ImageTextView extends LinearLayout {
    private Drawable icon;
    private String text;
    /**
     * Pixel values from getDimension; if the attribute is missing the raw default is 20 px, not 20
     * dp.
     */
    private float iconWidth, iconHeight;
    private int textSize,textColor;
    private float marginLeft,marginTop,marginBottom,marginRight;
    private int arrangement;
    private AppCompatImageView iconView;
    private TextView textView;
    private int iconResId;
    /**
     * Set in initViews and read by layoutViews for the drawable lookup on older platform versions.
     */
    private Context context;
    public ImageTextView(Context context, AttributeSet attrs) {
        // The margins set by the three-argument constructor are overwritten by the attribute
        // defaults read below.
        this(context, attrs, 0);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.ImageTextView);
        try {
            text = typedArray.getString(R.styleable.ImageTextView_android_text);
            iconWidth = typedArray.getDimension(R.styleable.ImageTextView_iconWidth,20);
            iconHeight = typedArray.getDimension(R.styleable.ImageTextView_iconHeight,20);
            icon = typedArray.getDrawable(R.styleable.ImageTextView_icon);
            // Size in pixels, defaulting to 10 px; layoutViews applies it in pixel units.
            textSize = typedArray.getDimensionPixelSize(R.styleable.ImageTextView_android_textSize,10);
            textColor = typedArray.getColor(R.styleable.ImageTextView_android_textColor,0xff000000);
            // The left and right margins default to 10 dp converted to pixels, using the
            // constructor's context parameter because the field has not been set yet.
            marginLeft = typedArray.getDimension(R.styleable.ImageTextView_contentMarginLeft,DensityUtil.dpToPx(context,10));
            marginRight = typedArray.getDimension(R.styleable.ImageTextView_contentMarginRight,DensityUtil.dpToPx(context,10));
            marginBottom = typedArray.getDimension(R.styleable.ImageTextView_contentMarginBottom,0);
            marginTop = typedArray.getDimension(R.styleable.ImageTextView_contentMarginTop,0);
            arrangement = typedArray.getInt(R.styleable.ImageTextView_arrangement,0);
            iconResId = typedArray.getResourceId(R.styleable.ImageTextView_iconSrc,0);
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            typedArray.recycle();
        }

        // Must run after the attributes are read, because layoutViews uses the sizes, margins and
        // arrangement.
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        this.context = context;
        iconView = new AppCompatImageView(context);
        textView = new TextView(context);
        layoutViews();
    }

    private void layoutViews() {
        // The float sizes are truncated to whole pixels.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) iconWidth, (int) iconHeight);
        iconView.setLayoutParams(iconParams);
        // The image shown comes from the iconSrc resource; a resource id of 0 leaves the icon view
        // empty.
        if(iconResId!=0){
            // API 21 and later load the resource directly; older versions go through
            // ColorStateListCache, and a null drawable is skipped.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                iconView.setImageResource(iconResId);
            }else{
                Drawable drawable = ColorStateListCache.getDrawable(context,iconResId);
                if(drawable!=null){
                    iconView.setImageDrawable(drawable);
                }
            }
        }

        // Null or empty text leaves the text view's text unchanged.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(textColor);
        textView.setAllCaps(false);
        // Clears any children first, so the layout holds only the two views added below.
        removeAllViews();

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 0 = icon then text in a row, 1 = text then icon, 2 = icon above text, 3 = text above
        // icon. Any other value leaves the layout empty. Margins go on whichever view comes first.
        switch (arrangement) {
            case 0:
                setOrientation(HORIZONTAL);
                // iconParams is the object already set on iconView, so these margins take effect
                // when addView uses the icon's existing layout params.
                iconParams.setMargins((int) marginLeft, (int) marginTop, (int) marginRight, (int) marginBottom);
                addView(iconView);

                addView(textView,textParams);
                break;
            case 1:
                setOrientation(HORIZONTAL);
                textParams.setMargins((int) marginLeft, (int) marginTop, (int) marginRight, (int) marginBottom);
                addView(textView,textParams);

                addView(iconView);
                break;
            case 2:
                setOrientation(VERTICAL);
                iconParams.setMargins((int) marginLeft, (int) marginTop, (int) marginRight, (int) marginBottom);
                addView(iconView);

                addView(textView,textParams);
                break;
            case 3:
                setOrientation(VERTICAL);
                textParams.setMargins((int) marginLeft, (int) marginTop, (int) marginRight, (int) marginBottom);
                addView(textView,textParams);

                addView(iconView);
                break;
        }
    }


    /**
     * Used on its own, this constructor reads no attributes and creates no child views, so
     * setContentText needs the two-argument path to have run.
     */
    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        marginBottom = 0;
        marginLeft = 10;
        marginRight = 10;
    }

    /**
     * Static entry point that sets the text of the given view through its instance method.
     */
    public static void bindText(ImageTextView imageTextView, String content){
        imageTextView.setContentText(content);
    }

    /**
     * Replaces the text shown after construction, without changing the layout or the icon.
     */
    public void setContentText(String text){
        textView.setText(text);
    }
}
