/*
 * Restarts the app after wiping its local state: optionally resets feature flags, deletes the
 * internal cache, files and external cache directories through CacheCleaner, and clears
 * SettingsStore. It then sends the home screen to the front, waits 500 ms and launches
 * MainActivity in a fresh task before killing its own process. The two public methods run the same
 * sequence, except that restartWithDataReset also asks the system to clear all user data. Both
 * must be called on a thread with a Looper, because they post the delayed relaunch to a Handler
 * created on the calling thread.
 */
package app.bluetooth;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;

import app.buffer.AppFeatures;
import app.settings.AppConfig;
import app.settings.SettingsStore;
import cn.pridedex.phonemirrorBox.MainActivity;

public class AppRestarter {

    /**
     * 重启应用可执行清理项：
     * 1. 恢复默认设置（如果有）
     * 2. 清理缓存目录
     * 3. 清除应用数据（如果支持）
     * 4. 延迟启动主界面并结束当前进程
     */
    public static void restartWithDataReset(final Context context, boolean bResetSettings) {
        // Only the AppFeatures flags depend on the flag; SettingsStore is cleared below in every
        // case.
        if (bResetSettings) {
            AppFeatures.reset();
            AppFeatures.clearOverrides();
        }
        // CacheCleaner gets both the application context and the caller's context before any
        // deleteDir call.
        CacheCleaner.setContext(AppConfig.appContext);
        CacheCleaner.setup(context);
        CacheCleaner.deleteDir(context.getCacheDir()); // 内部缓存
        CacheCleaner.deleteDir(context.getFilesDir());  // 内部文件目录

        // 清除外部缓存目录
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The external cache is touched only when shared storage is mounted, because
            // getExternalCacheDir can return null otherwise.
            CacheCleaner.deleteDir(context.getExternalCacheDir());
        }

        // 清空设置存储
        SettingsStore.getInstance().clear();

        // 彻底清除应用数据（仅兼容 API 19+ 有效）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // clearApplicationUserData exists only from API 19 (KITKAT), so older devices skip
            // this step and rely on the directory deletes above.
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            am.clearApplicationUserData(); // 彻底清除 data/data 下所有内容
        }

        // 先回到桌面
        android.content.Intent intent = new android.content.Intent(Intent.ACTION_MAIN);
        // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, for example an
        // application or service context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(intent);

        // 延迟 500ms 启动主界面
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // CLEAR_TASK together with NEW_TASK drops any activities left in the old task, so
                // MainActivity starts as the only screen.
                Intent restartIntent = new Intent(context, MainActivity.class);
                restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(restartIntent);

                // 结束旧进程
                android.os.Process.killProcess(android.os.Process.myPid());
                // The relaunch is started before the process is killed, so the new MainActivity
                // comes up in a new process.
                System.exit(0);
            }
        }, 500);
    }

    /**
     * Same sequence as restartWithDataReset, except that clearApplicationUserData is not called,
     * so data outside the deleted directories and SettingsStore survives.
     */
    public static void restartApp(final Context context, boolean bResetSettings) {
        if (bResetSettings) {
            AppFeatures.reset();
            AppFeatures.clearOverrides();
        }
        CacheCleaner.setContext(AppConfig.appContext);
        CacheCleaner.setup(context);
        CacheCleaner.deleteDir(context.getCacheDir()); // 内部缓存
        CacheCleaner.deleteDir(context.getFilesDir());  // 内部文件目录

        // 清除外部缓存目录
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            CacheCleaner.deleteDir(context.getExternalCacheDir());
        }

        // 清空设置存储
        SettingsStore.getInstance().clear();

        // 先回到桌面
        android.content.Intent intent = new android.content.Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(intent);

        // 延迟 500ms 启动主界面
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent restartIntent = new Intent(context, MainActivity.class);
                restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(restartIntent);

                // 结束旧进程
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        }, 500);
    }
}
