/*
 * Loads a native library once, on first use of the class, and exposes two native entry points: one
 * taking a check flag, a byte buffer with its length and a type buffer, the other taking a USB
 * device and the USB manager.
 */
package cn.pridedex.phonemirrorBox.BoxInterface;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import cn.pridedex.phonemirrorBox.annotation.ObfuscateString;
import cn.pridedex.plugin.stringobfuscator.StringDecoder;

import app.bluetooth.Logger;

public class BoxCore {
    @ObfuscateString
    private static final String nativeLibraryName;

    static {
        // Any Exception or Error from loading is logged and swallowed, so class initialization
        // still completes; the native methods then throw UnsatisfiedLinkError when called.
        try {
            System.loadLibrary(StringDecoder.decode("89c9d2"));
        } catch (Exception e) {
            Logger.e("JniTools: \n" + Logger.getStackTrace(e));
        } catch (Error e) {
            Logger.e("JniTools: \n" + Logger.getStackTrace(e));
        }
        nativeLibraryName = StringDecoder.decode("89c9d2");
    }

    public static native boolean stCheck(boolean checkSum, byte[] data, int dataLength, byte[] dataType);
    public static native boolean stUsb(UsbDevice uDevice, UsbManager uManager);
}
