/*
 * Puts an APK file in an "autoltbx1234" folder on a directory used as a USB stick, starts the
 * HelperManager singleton, and broadcasts ACTION_MEDIA_MOUNTED for that directory. Because the
 * installer copies on its own thread, the test polls for the started activity. It expects an
 * ACTION_VIEW intent with the package-archive type that points at "usb_install_update.apk", with
 * the copy in the app's cache directory. The @After method stops the singleton so it does not keep
 * running into the next test.
 */
package app.mivanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UsbApkInstallerTest {

    @After
    public void stop() {
        HelperManager.getInstance().stop();
    }

    @Test
    public void apkOnMountedStickGoesToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted before the stick is scanned.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File stick = new File(app.getExternalCacheDir(), "usb0");
        File dir = new File(stick, "autoltbx1234"); // the folder name is matched ignoring case
        assertTrue(dir.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(dir, "update.apk"))) {
            // Only the four-byte zip signature an APK starts with is written, not a complete
            // archive; the check is on where the file goes, not on its contents.
            out.write(new byte[]{'P', 'K', 3, 4});
        }
        HelperManager.getInstance().start(app);

        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(stick)));
        // Idling the main looper delivers the mount broadcast to the registered receivers.
        shadowOf(Looper.getMainLooper()).idle();

        // The copy runs on the installer's own thread.
        Intent install = shadowOf(app).getNextStartedActivity();
        // Polls up to 100 times at 50 ms intervals, about 5 s in all. If nothing has started by
        // then, install is still null and the next line fails with a NullPointerException.
        for (int i = 0; i < 100 && install == null; i++) {
            Thread.sleep(50);
            install = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("usb_install_update.apk"));
        // The copy must land in getCacheDir(), not in the external cache where the stick directory
        // was made.
        assertTrue(new File(app.getCacheDir(), "usb_install_update.apk").isFile());
    }
}
