/*
 * Serves on the loopback address only: a POST is parsed as a multipart form, and the first
 * uploaded file whose client file name ends in .apk is copied into the cache directory and handed
 * to ApkInstaller. Other methods get 405, and forms with no such file get 400.
 * ReusableServerSocketFactory makes sockets with SO_REUSEADDR, so a restarted server can bind the
 * same port without waiting.
 */
package app.mivanex;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import app.bluetooth.Logger;
import fi.iki.elonen.NanoHTTPD;

/**
 * HTTP server on this machine only (127.0.0.1): a POSTed APK file (multipart form, any field
 * name) is saved to the cache and handed to the installer.
 */
public class LocalUploadServer extends NanoHTTPD {
    private final Context context;

    public LocalUploadServer(Context context, int port) {
        super("127.0.0.1", port);
        this.context = context;
    }


    @Override
    public Response serve(IHTTPSession session) {
        if (session.getMethod() != Method.POST) {
            return newFixedLengthResponse(Response.Status.METHOD_NOT_ALLOWED, MIME_PLAINTEXT, "POST an APK file");
        }
        // parseBody maps each file field name to a temporary file path here, while getParms maps
        // the same field name to the client's file name.
        Map<String, String> files = new HashMap<>();
        try {
            session.parseBody(files);
            for (Map.Entry<String, String> e : files.entrySet()) {
                String name = session.getParms().get(e.getKey());
                // The match ignores case, so "App.APK" counts; the loop returns after the first
                // match, so only one file is installed per request.
                if (name == null || !name.toLowerCase().endsWith(".apk")) continue;
                // getName drops any directory part, so a client name "x/y/app.apk" is saved as
                // upload_app.apk in the cache.
                File apk = new File(context.getCacheDir(), "upload_" + new File(name).getName());
                try (InputStream in = new FileInputStream(e.getValue()); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[64 * 1024];
                    int c;
                    while ((c = in.read(buf)) > 0) out.write(buf, 0, c);
                }
                ApkInstaller.install(context, apk);
                return newFixedLengthResponse(Response.Status.OK, MIME_PLAINTEXT, "OK");
            }
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "no .apk file");
        } catch (Exception e) {
            Logger.w("LocalUploadServer", "serve: " + Logger.getStackTraceString(e));
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, String.valueOf(e.getMessage()));
        }
    }

    /** Server sockets that can rebind the port at once after a restart. */
    public static class ReusableServerSocketFactory implements ServerSocketFactory {
        @Override
        public ServerSocket create() throws IOException {
            ServerSocket socket = new ServerSocket();
            socket.setReuseAddress(true);
            return socket;
        }
    }
}
