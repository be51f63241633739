/*
 * Watches for storage being mounted. When a mounted volume contains a directory named
 * TARGET_DIR_NAME, in any letter case, that holds an .apk file, it copies that APK into the app
 * cache and opens the system installer for the copy. register() installs a broadcast receiver for
 * ACTION_MEDIA_MOUNTED. Each event is handed to a single-thread worker, which runs
 * onStorageMounted for the mount path, or scans every volume under /storage when the event carries
 * no usable file path. unregister() removes the receiver and lets register() run again.
 */
package app.mivanex;

import app.settings.AppContext;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.bluetooth.Logger;

public class UsbApkInstaller {
    /**
     * Application context taken in register(). It is used for permission checks, the cache dir and
     * starting activities.
     */
    private Context context;
    private BroadcastReceiver mountReceiver;
    /**
     * Guards register() and unregister() so the receiver is registered at most once at a time.
     */
    private boolean registered;
    private String fileProviderAuthority;
    /**
     * lastApkPath and lastScanTime are read and written only on the worker thread, through
     * isRecentDuplicate.
     */
    private String lastApkPath;
    private long lastScanTime;
    private static final String TARGET_DIR_NAME = "AutoLTbx1234";
    /**
     * Single thread, so mount events are processed strictly one after another in arrival order.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /**
     * Treats each directory directly under /storage as a volume root, skipping emulated and self,
     * and processes each in turn. Used when a mount broadcast has no usable file path.
     */
    private void scanExternalStorageRoots() {
        File storageRoot = new File("/storage");
        Logger.d("UsbApkInstallHelper", "scanAllExternalStorageRoots: " + storageRoot.getAbsolutePath());
        if (!storageRoot.exists() || !storageRoot.isDirectory()) {
            return;
        }
        final File[] mounts = storageRoot.listFiles();
        if (mounts == null) {
            return;
        }
        for (File m : mounts) {
            if (m == null) continue;
            if (!m.isDirectory()) continue;
            final String name = m.getName();
            if ("emulated".equalsIgnoreCase(name)) continue;
            if ("self".equalsIgnoreCase(name)) continue;
            onStorageMounted(m);
        }
    }

    /**
     * Returns the first regular file whose name ends in .apk, ignoring case, in listFiles order,
     * which is not sorted. Returns null when the directory is missing, unreadable or has no APK.
     */
    private File findApk(File targetDir) {
        if (!targetDir.exists() || !targetDir.isDirectory()) {
            return null;
        }
        final File[] files = targetDir.listFiles();
        if (files == null) {
            return null;
        }
        for (File f : files) {
            if (f == null) continue;
            if (!f.isFile()) continue;
            final String name = f.getName();
            if (!name.toLowerCase(Locale.US).endsWith(".apk")) {
                continue;
            }
            return f;
        }
        return null;
    }

    /**
     * Overwrites dst, creating its parent directories, and treats the fsync as best effort.
     * Success means dst exists with the same length as src. For example, a 5 MB source that ends
     * up as a 3 MB copy returns false.
     */
    private boolean copyFile(File src, File dst) throws IOException {
        final File parent = dst.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileInputStream in = new FileInputStream(src);
             FileOutputStream out = new FileOutputStream(dst, false)) {
            final byte[] buf = new byte[256 * 1024];
            int c;
            while ((c = in.read(buf)) > 0) {
                out.write(buf, 0, c);
            }
            out.flush();
            try {
                out.getFD().sync();
            } catch (Exception ignored) {
            }
        }
        return dst.exists() && dst.length() == src.length();
    }

    /**
     * Only file: URIs with a non-empty path map to a File. Any other scheme, or missing data,
     * yields null, which sends the receiver to a full /storage scan.
     */
    private File uriToFile(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (!"file".equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        final String p = uri.getPath();
        if (TextUtils.isEmpty(p)) {
            return null;
        }
        return new File(p);
    }

    /**
     * 查找目录
     * 先精确匹配，再做一次忽略大小写匹配
     */
    private File findChildDirIgnoreCase(File parent, String childName) {
        File dir = new File(parent, childName);
        if (dir.exists() && dir.isDirectory()) {
            return dir;
        }
        File[] list = parent.listFiles();
        if (list == null) {
            return dir;
        }
        for (File f : list) {
            if (f == null) continue;
            if (!f.isDirectory()) continue;
            String name = f.getName();
            if (childName.equalsIgnoreCase(name)) {
                return f;
            }
        }
        // Even when nothing matches, the non-existent exact path is returned rather than null, so
        // callers must check exists().
        return dir;
    }
    

    private void launchInstall(File apk) {
        // On Android O and later the cached APK is handed to ApkInstaller.install and the method
        // returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ApkInstaller.install(context, apk);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PackageManager pm = context.getPackageManager();
            boolean canInstall = pm.canRequestPackageInstalls();
            if (!canInstall) {
                Logger.w("UsbApkInstallHelper", "launchInstall: canInstall=false");
                final Intent settings = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                settings.setData(Uri.parse("package:" + context.getPackageName()));
                settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(settings);
                return;
            }
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Uri uri;
            // From Android N, apps targeting it cannot hand a file: URI to another app, so a
            // FileProvider content URI under fileProviderAuthority is used with a read grant.
            // Older versions pass the file URI directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, fileProviderAuthority, apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            Logger.d("UsbApkInstallHelper", "launchInstall: " + apk.getAbsolutePath());
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.w("UsbApkInstallHelper", "launchInstall: " + Logger.getStackTraceString(e));
        }
    }

    /**
     * Suppresses a second install of the same path within 10 s of the last accepted one. For
     * example, with hits at 0 s and 4 s on one path, the second is dropped. A hit at 12 s is
     * accepted and restarts the window. Uses wall-clock time.
     */
    private boolean isRecentDuplicate(File apk) {
        final String path = apk.getAbsolutePath();
        final long now = System.currentTimeMillis();
        boolean dup = (!TextUtils.isEmpty(lastApkPath)) && lastApkPath.equals(path) && (now - lastScanTime < 10000L);
        if (dup) {
            return true;
        }
        lastApkPath = path;
        lastScanTime = now;
        return false;
    }

    private void onStorageMounted(File root) {
        final File targetDir = findChildDirIgnoreCase(root, TARGET_DIR_NAME);
        if (!targetDir.exists() || !targetDir.isDirectory()) {
            Logger.w("UsbApkInstallHelper", "onStorageMounted: no");
            return;
        }
        // When the permissions are requested, this mount is not processed further. The request
        // needs an activity from AppContext and uses request code 1000.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final List<String> need = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                need.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                need.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (need.size() > 1) {
                String[] arr = need.toArray(new String[0]);
                ActivityCompat.requestPermissions(AppContext.getInstance().getActivity(), arr, 1000);
                return;
            }
        }
        final File apk = findApk(targetDir);
        if (apk == null || !apk.exists() || !apk.isFile()) {
            Logger.w("UsbApkInstallHelper", "onStorageMounted: !apk.exists()");
            return;
        }
        Logger.d("UsbApkInstallHelper", "onStorageMounted: " + apk.getAbsolutePath());
        if (isRecentDuplicate(apk)) {
            return;
        }
        String name = apk.getName();
        if (TextUtils.isEmpty(name)) {
            name = "usb_install.apk";
        }
        // The copy is made in the app cache dir with a usb_install_ prefix, so an APK of the same
        // name from a later mount overwrites it.
        final File cached = new File(context.getCacheDir(), "usb_install_" + name);
        boolean ok = false;
        try {
            ok = copyFile(apk, cached);
        } catch (Exception e) {
            Logger.w("UsbApkInstallHelper", "onStorageMounted: " + Logger.getStackTraceString(e));
        }
        // A copy exception, a size mismatch or an empty result stops here before the installer is
        // opened.
        if (!ok || !cached.exists() || cached.length() <= 0) {
            Logger.w("UsbApkInstallHelper", "onStorageMounted: " + ok);
            return;
        }
        Logger.d("UsbApkInstallHelper", "onStorageMounted: " + cached.getAbsolutePath());
        launchInstall(cached);
    }


    /**
     * Repeat calls while registered do nothing, and an already built receiver is reused. A failed
     * registerReceiver leaves registered false, so a later call retries.
     */
    public void register(Context appCtx) {
        if (registered) {
            return;
        }
        context = appCtx.getApplicationContext();
        fileProviderAuthority = "cn.pridedex.phonemirrorBox.fileprovider";
        if (mountReceiver == null) {
            mountReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    if (intent == null) {
                        return;
                    }
                    final String action = intent.getAction();
                    if (TextUtils.isEmpty(action)) {
                        return;
                    }
                    if (Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
                        final Uri data = intent.getData();
                        Logger.d("UsbApkInstallHelper", "register->onReceive: " + data);
                        File root = uriToFile(data);
                        Logger.v("UsbApkInstallHelper", "register->onReceive: " + root);
                        // The APK is found and copied off the main thread, one mount at a time.
                        if (root != null) {
                            worker.execute(() -> onStorageMounted(root));
                        } else {
                            worker.execute(() -> scanExternalStorageRoots());
                        }
                    }
                }
            };
        }
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        // Only mount broadcasts that carry a file: data URI match this filter.
        filter.addDataScheme("file");
        try {
            context.registerReceiver(mountReceiver, filter);
            registered = true;
        } catch (Exception e) {
            registered = false;
        }
    }

    /**
     * The finally block clears registered and the receiver even if unregisterReceiver throws, so
     * the next register() builds a fresh receiver.
     */
    public void unregister() {
        if (!registered) {
            return;
        }
        try {
            if (context != null && mountReceiver != null) {
                context.unregisterReceiver(mountReceiver);
            }
        } catch (Exception ignored) {
        } finally {
            registered = false;
            mountReceiver = null;
        }
    }
}
