/*
 * Process-wide singleton that owns the USB APK installer and a local upload server. start()
 * registers the installer's mount receiver and then, if no server exists yet, tries to open the
 * server on a fixed port with up to five attempts. stop() unregisters the receiver and stops the
 * server.
 */
package app.mivanex;

import android.content.Context;

import java.io.IOException;

import app.bluetooth.Logger;

public class HelperManager {
    private static volatile HelperManager instance;
    private LocalUploadServer server;
    private final UsbApkInstaller usbInstaller = new UsbApkInstaller();
    
    private HelperManager() {
    }

    public static HelperManager getInstance() {
        if (instance == null) {
            synchronized (HelperManager.class) {
                if (instance == null) {
                    instance = new HelperManager();
                }
            }
        }
        return instance;
    }

    /**
     * Runs on the caller's thread and can block it for up to 2.6 s of retry sleeps. Any exception
     * escaping startWithRetry is swallowed.
     */
    public void start(Context context) {
        usbInstaller.register(context);
        try {
            if (server != null) {
                return;
            }
            startWithRetry(context);
        } catch (Exception ignored) {
        }
    }

    private void startWithRetry(Context context) {
        // Waits before each attempt for 0, 200, 400, 800 and 1200 ms, giving five tries. After the
        // fifth IOException the loop ends without rethrowing.
        int[] delays = new int[]{0, 200, 400, 800, 1200};
        int attempt = 0;
        while (attempt < delays.length) {
            int d = delays[attempt];
            if (d > 0) {
                try {
                    Thread.sleep(d);
                } catch (InterruptedException e) {
                }
            }
            try {
                startServer(context);
                return;
            } catch (IOException e) {
                attempt++;
                Logger.w("HelperManager", "startWithRetry: start failed, attempt=" + attempt + "," + e.getMessage());
            }
        }
    }
    
    /**
     * Stops and drops any server left from an earlier attempt before building a new one on the
     * same port.
     */
    private void startServer(Context context) throws IOException {
        if (server != null) {
            server.stop();
            server = null;
        }
        server = new LocalUploadServer(context.getApplicationContext(), 61234);
        server.setServerSocketFactory(new LocalUploadServer.ReusableServerSocketFactory());
        server.start(5000, false);
        Logger.i("HelperManager", "Server started, port=" + server.getListeningPort());

    }

    public void stop() {
        usbInstaller.unregister();
        if (server != null) {
            server.stop();
            server = null;
        }
    }

}
