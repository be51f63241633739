/*
 * Tells whether a configuration lays out right to left, by comparing its layout direction with
 * View's RTL constant.
 */
package cn.pridedex.phonemirrorBox;

import android.content.res.Configuration;
import android.view.View;

/** Layout direction of a configuration. */
public final class LocaleUtil {
    private LocaleUtil() {
    }

    public static boolean isRtl(Configuration config) {
        return config.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
