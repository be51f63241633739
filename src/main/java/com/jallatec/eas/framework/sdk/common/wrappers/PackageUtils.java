/*
 * Reports whether the running app is a system app by reading its own package's application flags.
 * The public isSystemApp looks up the package info for its own package name and tests two flag
 * bits through the private int helpers. A failed lookup is logged and yields false.
 */
package com.jallatec.eas.framework.sdk.common.wrappers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 功多能包工具类
 *
 */
public class PackageUtils {

    /**
     * True when the FLAG_SYSTEM bit is set in the given application flags.
     */
    private static boolean isSystemApp(int flags) {
        return (flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    private static boolean isUpdatedSystemApp(int flags) {
        return (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
    }

    /**
     * 判断app是否为系统
     *
     * @param context {@link Context}
     * @return true is system, false no.
     */
    public static boolean isSystemApp(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            // Either bit is enough, so a preinstalled app that has since been updated still counts
            // as a system app.
            if (isSystemApp(info.applicationInfo.flags)
                    || isUpdatedSystemApp(info.applicationInfo.flags)) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure is printed and falls through to false.
            e.printStackTrace();
        }
        return false;
    }
}
