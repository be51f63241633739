/*
 * Enables uniform auto-sizing of the text between 10 px and the text size present at construction,
 * falling back to no auto-sizing if the configuration is rejected.
 */
package cn.pridedex.phonemirrorBox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import app.bluetooth.Logger;

public class MyTextView extends AppCompatTextView {
    private static final String TAG = "MyTextView";
    private static final int MIN_TEXT_SIZE = 10;
    private static final int MAX_TEXT_SIZE = 14;
    private static final int ADD_SIZE = 2;

    public MyTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setupAutoSize();
    }

    private void setupAutoSize() {
        int textSize = (int) getTextSize();
        // getTextSize is in pixels; any size of 10 or less becomes 14, so the upper bound stays
        // above the 10 px minimum.
        if (textSize <= MIN_TEXT_SIZE) textSize = MAX_TEXT_SIZE;
        // 使用 try-catch 捕获可能的参数错误
        try {
            // A 1 px step is used when the range is under 2 px wide, otherwise 2 px: size 11 gives
            // step 1, size 24 gives sizes 10, 12 and so on up to 24.
            int granularity = (textSize - MIN_TEXT_SIZE < ADD_SIZE) ? 1 : 2;
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, MIN_TEXT_SIZE, textSize, granularity, TypedValue.COMPLEX_UNIT_PX);
        } catch (IllegalArgumentException e) {
            Logger.warn(TAG, "Auto-size configuration failed, disabling: " + e.getMessage());
            TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
        }
    }
}
