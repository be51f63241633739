/*
 * Checks the settings row widget in a bare Robolectric activity, first its touch handling and then
 * its options dropdown. The row is built from an attribute set that supplies its label, value text
 * and value icon. It is then laid out at 600 by 80 px and fed touches at two x positions. Finally
 * it opens a three-option dropdown and clicks the third entry. The test confirms that the listener
 * gets that index, that the popup closes, and that the value's end icon is swapped while the popup
 * is open and restored after it closes.
 */
package app.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.pridedex.phonemirrorBox.R;
import cn.pridedex.phonemirrorBox.customview.SelectTextSettingsItem;

@RunWith(RobolectricTestRunner.class)
public class WidgetSettingsRowTest {

    @Test
    public void settingsRowOpensItsDropdownAndReportsThePickedIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.formNameText, "Zoom")
                .addAttribute(R.attr.valueText, "1.0")
                .addAttribute(R.attr.valueIcon, "@drawable/dj")
                .build();
        SelectTextSettingsItem row = new SelectTextSettingsItem(activity, attrs);
        // The fixed 600 px width places x = 100 and x = 450 on either side of the value view's
        // left edge, which the touch checks below depend on.
        activity.setContentView(row, new ViewGroup.LayoutParams(600, 80));
        // Running the queued main-looper work completes layout, so value.getX() holds a real
        // offset before it is compared with formNameWidth.
        shadowOf(Looper.getMainLooper()).idle();
        TextView value = row.findViewById(R.id.ec);
        assertEquals("Zoom", ((TextView) row.findViewById(R.id.rf)).getText().toString());

        // A touch on the label half is swallowed; one on the value half records where the value starts.
        long t = SystemClock.uptimeMillis();
        assertTrue(row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 40, 0)));
        // The label-side touch leaves formNameWidth at its initial 0.
        assertEquals(0f, row.formNameWidth, 0f);
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 450, 40, 0));
        assertEquals(value.getX(), row.formNameWidth, 0f);

        // Index 2 of the relative compound drawables is the end drawable, the icon beside the
        // value text.
        Drawable closedIcon = value.getCompoundDrawablesRelative()[2];
        // A one-element array lets the lambda write the picked position back to the test.
        final int[] picked = {-1};
        row.showOptionsPopup(new String[]{"1.0", "1.5", "2.0"}, 0, (parent, view, position, id) -> picked[0] = position);
        // The row's popup helper wraps the platform ListPopupWindow; DropdownPopup.getPopupWindow
        // reaches it so the test can query isShowing and the list view.
        ListPopupWindow popup = DropdownPopup.getPopupWindow(row.getListPopupWindowUtil());
        assertTrue(popup.isShowing());
        assertNotSame(closedIcon, value.getCompoundDrawablesRelative()[2]);

        // Position 2 is the third option, "2.0"; the listener should receive 2, and the popup
        // should close and put the original end icon back.
        popup.getListView().performItemClick(null, 2, 2);
        assertEquals(2, picked[0]);
        assertFalse(popup.isShowing());
        assertSame(closedIcon, value.getCompoundDrawablesRelative()[2]);
    }
}
