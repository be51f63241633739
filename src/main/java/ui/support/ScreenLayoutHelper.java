/*
 * Reads layout values from the given context's theme, resources and configuration, for action-bar
 * sizing and screen classification. Each method queries the context afresh, so results follow the
 * current configuration.
 */
package ui.support;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.ViewConfiguration;

import androidx.appcompat.R;

public class ScreenLayoutHelper {
    private Context context;

    private ScreenLayoutHelper(Context context) {
        this.context = context;
    }

    public static ScreenLayoutHelper create(Context context) {
        return new ScreenLayoutHelper(context);
    }

    /**
     * Returns the height from the theme's actionBarStyle ActionBar attributes (0 if absent),
     * capped on non-tablet layouts at the stacked action bar maximum height; the typed array is
     * recycled before returning.
     */
    public int getConstrainedWidth() {
        TypedArray a = context.obtainStyledAttributes(null, R.styleable.ActionBar, R.attr.actionBarStyle, 0);
        int maxWidth = a.getLayoutDimension(R.styleable.ActionBar_height, 0);
        Resources resources = context.getResources();
        boolean isTablet = isTabletLayout();

        if (!isTablet) {
            maxWidth = Math.min(maxWidth, resources.getDimensionPixelSize(R.dimen.abc_action_bar_stacked_max_height));
        }

        a.recycle();
        return maxWidth;
    }

    public int getFixedDimension() {
        return context.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_stacked_tab_max_width);
    }

    public int getScreenSizeClass() {
        Configuration config = context.getResources().getConfiguration();

        int smallestScreenWidthDp = config.smallestScreenWidthDp;
        int screenWidthDp = config.screenWidthDp;
        int screenHeightDp = config.screenHeightDp;

        // Maps the current screen size in dp to a class from 2 (smallest) to 5 (largest)
        if (smallestScreenWidthDp <= 600 && screenWidthDp <= 600) {
            // Reached only when both smallest width and width are at most 600 dp: a 360x640 dp
            // phone passes the next test and returns 3, a 320 dp width returns 2, and a 550 dp
            // width fails the under-500 test and returns 4; any wider screen returns 5.
            if (((screenWidthDp <= 960 || screenHeightDp <= 720) && (screenWidthDp <= 720 ||
                    screenHeightDp <= 960))) {
                if ((screenWidthDp < 500 && (screenWidthDp <= 640 || screenHeightDp <= 480) &&
                        (screenWidthDp <= 480 || screenHeightDp <= 640))) {
                    return screenWidthDp < 360 ? 2 : 3;
                }
                return 4;
            }
            return 5;
        }
        return 5;
    }

    public boolean hasOnScreenNavigationBar() {
        // True on KitKat and later regardless of hardware keys; on older releases only when the
        // device lacks a permanent menu key.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ||
                !ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    public int getHalfScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels / 2;
    }

    public boolean isTabletLayout() {
        return context.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs);
    }

    public boolean targetsLegacySdk() {
        return context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }
}
