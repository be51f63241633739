/*
 * A settings row showing a label and a value text, styled from XML attributes, that can open a
 * dropdown of options anchored to itself. onTouch consumes a press on the label half and leaves a
 * press on the value half (right half in left-to-right locales, left half in right-to-left ones)
 * unconsumed, recording the value text's x position in formNameWidth. showOptionsPopup uses that
 * position as the popup's horizontal offset. While the popup is shown, the value icon is swapped
 * for a copy rotated by 90 degrees, and the original returns when it hides.
 */
package cn.pridedex.phonemirrorBox.customview;

import app.ui.adapter.ChannelListAdapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.pridedex.phonemirrorBox.R;

import java.util.Locale;

import app.bluetooth.DensityUtil;
import app.bluetooth.DropdownPopup;

public class SelectTextSettingsItem extends LinearLayout implements View.OnTouchListener, DropdownPopup.VisibilityListener {

    /**
     * Shows the value text and carries the optional icon as its end-side compound drawable.
     */
    private TextView valueView;

    /**
     * The icon, its rotated copy and the icon size are stored only on API 21 and up; below that
     * rotatedIconDrawable stays null and the icon is never swapped.
     */
    private Drawable iconDrawable = null;
    private int iconWidth, iconHeight;
    /**
     * Set on each ACTION_DOWN that reaches the value half and cast to int for the popup offset; it
     * stays 0 until such a touch.
     */
    public float formNameWidth;
    private DropdownPopup listPopupWindow;
    /**
     * settings panel
     * if it is a list, this is the currently selected item
     */
    private int curIndex;

    public SelectTextSettingsItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }



    /**
     * On API 17 and up this uses the platform's direction for the locale; older versions fall back
     * to a fixed list of language codes.
     */
    private boolean isRtl(Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
        } else {
            final String lang = locale.getLanguage();
            return (lang.equals("ar") ||
                    lang.equals("he") ||
                    lang.equals("fa") ||
                    lang.equals("ur") ||
                    lang.equals("sy") ||
                    lang.equals("yi") ||
                    lang.equals("iw")
            );
        }
    }

    /**
     * Inflates the row layout into this view and reads styled attributes with fallbacks: black
     * colours, 12 px text sizes, a vertically centred label and an end, vertically centred value.
     * It then attaches the optional icon, recycles the TypedArray and installs the touch filter.
     */
    private void initView(Context context, AttributeSet attributeSet) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_select_item, this);

        TextView formName = findViewById(R.id.rf);
        valueView = findViewById(R.id.ec);

        TypedArray attrs = context.obtainStyledAttributes(attributeSet, R.styleable.SelectTextSettingsItem);

        formName.setTextColor(attrs.getColor(R.styleable.SelectTextSettingsItem_formNameTextColor, Color.BLACK));
        formName.setTextSize(TypedValue.COMPLEX_UNIT_PX, attrs.getDimensionPixelSize(R.styleable.SelectTextSettingsItem_formNameTextSize, 12));
        formName.setText(attrs.getString(R.styleable.SelectTextSettingsItem_formNameText));
        formName.setGravity(attrs.getInt(R.styleable.SelectTextSettingsItem_formNameGravity, Gravity.CENTER_VERTICAL));

        int textColor = attrs.getColor(R.styleable.SelectTextSettingsItem_valueTextColor, Color.BLACK);
        valueView.setTextColor(textColor);
        float valueTextSize = attrs.getDimensionPixelSize(R.styleable.SelectTextSettingsItem_valueTextSize, 12);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
        String valueText = attrs.getString(R.styleable.SelectTextSettingsItem_valueText);
        valueView.setText(valueText);


        int valueGravity = attrs.getInt(R.styleable.SelectTextSettingsItem_valueGravity, Gravity.END | Gravity.CENTER_VERTICAL);
        valueView.setGravity(valueGravity);

        int id = attrs.getResourceId(R.styleable.SelectTextSettingsItem_valueIcon, 0);
        if (id != 0) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), id);
            if (drawable != null) {
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                // Icon size attributes fall back to the drawable's intrinsic size.
                int iconWidth = attrs.getDimensionPixelSize(R.styleable.SelectTextSettingsItem_iconWidth, intrinsicWidth);
                int iconHeight = attrs.getDimensionPixelSize(R.styleable.SelectTextSettingsItem_iconHeight, intrinsicHeight);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.iconDrawable = drawable;
                    this.rotatedIconDrawable = rotateDrawable(drawable, 90, getContext());
                    this.iconWidth = iconWidth;
                    this.iconHeight = iconHeight;
                }
                setIconDrawable(drawable, iconWidth, iconHeight);
                // The gap between text and icon scales with text size: 40 px text gives (int)(40 *
                // 0.85) = 34 px.
                valueView.setCompoundDrawablePadding((int) (valueTextSize * 0.85f));
            }
        }

        attrs.recycle();

        setOnTouchListener(this);
    }

    /**
     * Bounds are set first because setCompoundDrawables and its relative variant use the
     * drawable's existing bounds. The icon goes on the end side, which is the left side in RTL
     * layouts on API 17 and up, and always the right side below that.
     */
    private void setIconDrawable(Drawable drawable, int iconWidth, int iconHeight) {

        drawable.setBounds(0, 0, iconWidth, iconHeight);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            valueView.setCompoundDrawablesRelative(null, null, drawable, null);
        } else {
            valueView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * The comparison ignores case and treats null as empty, so changing only the case, such as
     * "auto" to "Auto", keeps the old text; a null item is ignored.
     */
    public static void setTextIfChanged(SelectTextSettingsItem selectTextSettingsItem, String text) {
        if (selectTextSettingsItem == null) return;
        String s1 = selectTextSettingsItem.valueView.getText() == null ? "" : selectTextSettingsItem.valueView.getText().toString();
        String s2 = text == null ? "" : text;
        if (s1.equalsIgnoreCase(s2)) return;
        selectTextSettingsItem.setText(s2);
    }

    /**
     * Stores the index, then builds a new 160x80 dp DropdownPopup on each call.
     * setListPopupWindowUtil registers this row for visibility changes, and the popup is shown
     * with the formNameWidth offset and the selected index.
     */
    public void showOptionsPopup(String[] optionList, int curIndex, AdapterView.OnItemClickListener onItemClickListener) {
        ChannelListAdapter adapter = new ChannelListAdapter(getContext(), optionList);
        setCurIndex(curIndex);
        setListPopupWindowUtil(new DropdownPopup.Builder(this, adapter)
                .setHorizontalOffset(((int) formNameWidth))
                .setWidth(DensityUtil.dpToPx(getContext(), 160))
                .setHeight(DensityUtil.dpToPx(getContext(), 80))
                .setVerticalMargin(0)
                .setFadingEdgeLength(50)
                .setBackground(ContextCompat.getDrawable(getContext(), R.drawable.e0))
                .setOnItemClickListener(onItemClickListener)
                .build());
        getListPopupWindowUtil().show(((int) formNameWidth), getCurIndex());
    }

    private Drawable rotatedIconDrawable = null;

    /**
     * Renders only VectorDrawable and BitmapDrawable; any other type yields a blank bitmap of the
     * intrinsic size. A 90-degree rotation swaps the dimensions, so 24x16 becomes 16x24.
     */
    public Drawable rotateDrawable(Drawable drawable, float angle, Context context) {
        if (drawable == null) {
            return null;
        }

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        if (drawable instanceof VectorDrawable) {
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());  // Use canvas size
            drawable.draw(canvas);
        } else if (drawable instanceof BitmapDrawable) {
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());  // Use canvas size
            drawable.draw(canvas);
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        // The final true turns on filtering, smoothing the pixels in the rotated copy.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        // Create a new drawable from the rotated bitmap
        return new BitmapDrawable(context.getResources(), rotatedBitmap);
    }

    /**
     * While visible, the rotated icon is used with width and height swapped to fit its turned
     * shape; when hidden, the original icon and size return.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            if (rotatedIconDrawable != null) {
                setIconDrawable(rotatedIconDrawable, iconHeight, iconWidth);
            }
        } else {
            if (rotatedIconDrawable != null) {
                setIconDrawable(iconDrawable, iconWidth, iconHeight);
            }
        }
    }

    public void setText(String text) {
        valueView.setText(text);
    }

    public void setText(int res) {
        valueView.setText(res);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only ACTION_DOWN is examined; every other event passes through unconsumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            boolean isRTL = this.isRtl(getResources().getConfiguration().locale);

            // A press exactly at the midpoint fails both tests, so it is passed on and still
            // updates formNameWidth.
            if (event.getX() < ((float) this.getWidth()) / 2.0F && !isRTL)
                return true;

            if (event.getX() > ((float) this.getWidth()) / 2.0F && isRTL)
                return true;

            // getX is the value view's left edge relative to this row, in pixels.
            formNameWidth = valueView.getX();
        }
        return false;
    }

    public int getCurIndex() {
        return curIndex;
    }

    public DropdownPopup getListPopupWindowUtil() {
        return listPopupWindow;
    }

    public void setCurIndex(int index) {
        this.curIndex = index;
    }

    /**
     * The popup must not be null, since the visibility listener is set on it right away.
     */
    public void setListPopupWindowUtil(DropdownPopup listPopupWindow) {
        this.listPopupWindow = listPopupWindow;
        this.listPopupWindow.setVisibilityListener(this);
    }
}
