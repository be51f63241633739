/*
 * Turns the raw bytes of one box link into app events and builds the frames sent back. receive()
 * collects chunks of any size, skips ahead one byte at a time past bad headers, and passes each
 * complete payload to onFrame. onFrame hands everything except video to the main thread through
 * runOnMain. Outgoing frames use a second PacketBuffers and are written header first, then
 * payload, under the object's lock. The first box-info frame attaches the session to AppFeatures,
 * and close() stops all later sends before detaching on the main thread.
 */
package app.buffer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.bluetooth.Logger;
import lifecycle.LifecycleDispatcher;
import lifecycle.StatsReporter;
import state.AppState;

/**
 * The link to one attached box. Frames both ways are a 16-byte little-endian header (magic,
 * length, type, ~type; see ConnectState/PacketBuffers) and a payload. The transport hands the
 * bytes it reads to receive(); what the app sends goes out through the Link. Events reach
 * AppFeatures' listeners on the main thread.
 */
public class BoxSession {
    // Box to app.
    public static final int TYPE_BOX_INFO = 2;       // "key=value" lines
    public static final int TYPE_PHONE_STATE = 3;    // int, PHONE_*
    public static final int TYPE_SCREEN_STATE = 5;   // int
    public static final int TYPE_VIDEO = 6;          // long pts + H.264
    public static final int TYPE_SCREEN_DATA = 7;    // bytes
    public static final int TYPE_BOX_UPDATE = 12;    // int percent
    public static final int TYPE_NAVIGATION = 14;    // "key=value" lines: navigating, icon, dist, ...
    public static final int TYPE_MUSIC = 15;         // "key=value" lines: singer, title, progress, duration
    public static final int TYPE_PHONE_EVENT = 16;   // int event (LifecycleDispatcher's codes), int flag, name
    // App to box.
    public static final int TYPE_COMMAND = 1;        // int
    public static final int TYPE_TOUCH = 8;          // 4 ints
    public static final int TYPE_SETTING = 10;       // "key=value"
    public static final int TYPE_ERROR = 11;         // text
    public static final int TYPE_WINDOW = 13;        // 4 ints: w, h, x, y

    /**
     * The values of a TYPE_PHONE_STATE frame; searching, connecting and connected stamp the time
     * tracker, and AppFeatures.onPhoneState acts on connecting, connected and disconnected.
     */
    public static final int PHONE_DISCONNECTED = 0;
    public static final int PHONE_SEARCHING = 1;
    public static final int PHONE_CONNECTING = 2;
    public static final int PHONE_CONNECTED = 3;

    /**
     * Values for a TYPE_COMMAND frame; AppFeatures.refreshViews sends 125 and
     * notifyMirrorUnsupported sends 126.
     */
    public static final int CMD_REFUSE_BOX = 123;
    public static final int CMD_MAP_REFRESH = 124;
    public static final int CMD_REFRESH_VIEWS = 125;
    public static final int CMD_MIRROR_UNSUPPORTED = 126;

    /** Where the app's frames go (the USB link, or a stand-in). */
    public interface Link {
        /**
         * Called twice per frame, header then payload, from inside the synchronized send.
         */
        void write(byte[] data, int offset, int length) throws IOException;
    }

    private final Link link;
    /**
     * Each direction has its own buffers, so the header fields set for an outgoing frame never mix
     * with the incoming one being decoded.
     */
    private final PacketBuffers in = new PacketBuffers();
    private final PacketBuffers out = new PacketBuffers();
    /**
     * Bytes received but not yet handled; between receive calls it sits in write mode with the
     * unhandled tail at the front, starting at 64 KiB and only ever growing.
     */
    private ByteBuffer pending = ByteBuffer.allocate(64 * 1024);
    /**
     * Timing starts when the session object is made; onBoxInfo and onPhoneState mark the later
     * steps, and the report is logged at PHONE_CONNECTED.
     */
    private final ConnectTimeTracker timeTracker = new ConnectTimeTracker(SystemClock.elapsedRealtime());
    private final StateTracker windowTracker = new StateTracker();
    /**
     * Copy-on-write, so pushData can iterate on the receive thread while views attach or detach on
     * the main thread.
     */
    private final List<PresentationCallback> callbacks = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    final BoxSettings settings = new BoxSettings(this);

    /**
     * Volatile because each is written on one thread and read on others: attached on the main
     * thread, streaming on the receive thread, closed by whoever calls close.
     */
    private volatile boolean attached;
    private volatile boolean streaming;
    private volatile boolean closed;
    /**
     * Last QR text and box code seen, changed only inside main-thread runnables; both start empty,
     * so an empty value never counts as a change.
     */
    private String qrCodeText = "";
    private String boxCode = "";

    BoxSession(Link link) {
        this.link = link;
    }

    public String getQrCodeText() {
        return qrCodeText;
    }

    /** Logs the error and reports it to the box. */
    public void reportError(boolean fatal, String message) {
        // fatal only adds a prefix to the log line; the message goes to the box as UTF-8 either
        // way.
        Logger.e("BoxSession", (fatal ? "fatal: " : "") + message);
        send(TYPE_ERROR, message.getBytes(StandardCharsets.UTF_8));
    }

    /** The callback gets the phone's video until the stream stops. */
    public void attach(PresentationCallback callback) {
        // A callback that is already in the list is not added twice, but it still gets onAttached
        // again.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        callback.onAttached();
    }

    /** The callback gets no more video. */
    public void detach(PresentationCallback callback) {
        callbacks.remove(callback);
    }

    /** True when the size differs from the last one seen. */
    public boolean shouldUpdateSize(int width, int height) {
        // Both setters run before the OR, so the height is stored even when the width alone has
        // changed; putting the calls inside one || would skip setHeight.
        boolean widthChanged = windowTracker.setWidth(width);
        boolean heightChanged = windowTracker.setHeight(height);
        return widthChanged || heightChanged;
    }

    /** Tells the box the size and place of the app's window in multi-window mode. */
    public void setMultiWindowSize(int width, int height, int x, int y) {
        // Recording the size here makes a later shouldUpdateSize with the same width and height
        // return false.
        windowTracker.setWidth(width);
        windowTracker.setHeight(height);
        // Sixteen little-endian bytes in this order: width, height, x, y.
        send(TYPE_WINDOW, ints(width, height, x, y));
    }

    public boolean isAttached() {
        return attached;
    }

    public boolean isStreaming() {
        return streaming;
    }

    public void send(int type, int value) {
        send(type, ints(value));
    }

    public void send(int type, int[] values) {
        send(type, ints(values));
    }

    void sendSetting(String key, String value) {
        send(TYPE_SETTING, (key + "=" + value).getBytes(StandardCharsets.UTF_8));
    }

    /** The Bluetooth address the box pairs with (HideSettingsActivity). */
    public void sendBluetoothAddress(byte[] address) {
        // The bytes are read as UTF-8 and sent as the setting line BluetoothAddress=text.
        sendSetting("BluetoothAddress", new String(address, StandardCharsets.UTF_8));
    }

    /** The PIN for that pairing. */
    public void sendPinCode(byte[] pinCode) {
        sendSetting("BluetoothPinCode", new String(pinCode, StandardCharsets.UTF_8));
    }

    public synchronized void send(int type, byte[] payload) {
        // Once close() has run, frames are dropped without writing anything to the link.
        if (closed) {
            return;
        }
        out.header.valueA = payload.length;
        out.header.valueB = type;
        out.ensureDataCapacity();
        System.arraycopy(payload, 0, out.getDataBytes(), 0, payload.length);
        out.writeHeader(false, payload.length);
        // A write failure is only logged; the session stays open and the caller is not told.
        try {
            link.write(out.getHeaderBytes(), 0, out.getHeaderSize());
            link.write(out.getDataBytes(), 0, payload.length);
        } catch (IOException e) {
            Logger.e("BoxSession", "send " + type + ": " + e);
        }
    }

    /** Bytes read from the box, in any pieces; whole frames are handled as they complete. */
    public synchronized void receive(byte[] data, int offset, int length) {
        // The buffer grows to position + length + old capacity. For example, 60000 bytes held in a
        // 65536-byte buffer plus a 10000-byte chunk gives 135536; flip and put then copy the held
        // bytes across.
        if (pending.remaining() < length) {
            ByteBuffer grown = ByteBuffer.allocate(pending.position() + length + pending.capacity());
            pending.flip();
            grown.put(pending);
            pending = grown;
        }
        pending.put(data, offset, length);
        // From here until compact, pending is in read mode over all held bytes.
        pending.flip();
        while (pending.remaining() >= in.getHeaderSize()) {
            // The mark lets a bad header skip exactly one byte, and lets an incomplete frame
            // rewind so its header is read again once the rest arrives.
            pending.mark();
            pending.get(in.getHeaderBytes(), 0, in.getHeaderSize());
            in.readHeader();
            if (!in.header.isValid()) {
                // Not a frame start: drop one byte and look again.
                Logger.w("BoxSession", "bad frame header " + Integer.toHexString(in.header.state));
                pending.reset();
                pending.get();
                continue;
            }
            // If the whole payload has not arrived yet, the header is unread and the loop waits
            // for the next receive call.
            int size = in.getBufferSize();
            if (pending.remaining() < size) {
                pending.reset();
                break;
            }
            in.ensureDataCapacity();
            pending.get(in.getDataBytes(), 0, size);
            // Only a scrambled frame (magic 0x55BB55BB) needs the native check.
            in.checkBox(in.header.isActive(), size);
            // The payload is copied out because in's data array is reused for the next frame,
            // while this payload may still be used by a main-thread runnable.
            byte[] payload = new byte[size];
            System.arraycopy(in.getDataBytes(), 0, payload, 0, size);
            onFrame(in.header.valueB, payload);
        }
        // Moves the unread tail, such as half a frame, to the front and switches back to write
        // mode for the next call.
        pending.compact();
    }

    /** The box is gone. */
    public void close() {
        if (closed) {
            return;
        }
        // closed is set before the main-thread work so sends from any thread stop at once; a
        // second close returns early.
        closed = true;
        // onDetached ignores a session that is no longer AppFeatures' current one.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                stopStream();
                AppFeatures.onDetached(BoxSession.this);
            }
        });
    }

    /**
     * Runs on the receive thread while holding the lock.
     */
    private void onFrame(int type, final byte[] payload) {
        switch (type) {
            case TYPE_BOX_INFO:
                onBoxInfo(new String(payload, StandardCharsets.UTF_8));
                break;
            case TYPE_PHONE_STATE:
                onPhoneState(intAt(payload, 0));
                break;
            case TYPE_SCREEN_STATE: {
                final int state = intAt(payload, 0);
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        StatsReporter.dispatchState(state);
                    }
                });
                break;
            }
            case TYPE_SCREEN_DATA:
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        StatsReporter.dispatchScreenData(payload);
                    }
                });
                break;
            case TYPE_VIDEO: {
                // Video bypasses the main thread: the callbacks get it on the receive thread. The
                // first eight bytes are the little-endian timestamp, and the H.264 data starts at
                // offset 8.
                streaming = true;
                long pts = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN).getLong(0);
                for (PresentationCallback callback : callbacks) {
                    callback.pushData(payload, 8, payload.length - 8, pts);
                }
                break;
            }
            case TYPE_BOX_UPDATE: {
                final int percent = intAt(payload, 0);
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        for (AppFeatures.SessionListener listener : AppFeatures.listeners) {
                            listener.onBoxUpdate(percent);
                        }
                    }
                });
                break;
            }
            case TYPE_PHONE_EVENT: {
                final int event = intAt(payload, 0);
                // flag needs at least 8 bytes and is true for any non-zero int at offset 4. name
                // is the UTF-8 text after byte 8, so a 12-byte payload gives a 4-byte name and an
                // 8-byte payload gives "".
                final boolean flag = payload.length >= 8 && intAt(payload, 4) != 0;
                final String name = payload.length > 8 ? new String(payload, 8, payload.length - 8, StandardCharsets.UTF_8) : "";
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        onPhoneEvent(event, flag, name);
                    }
                });
                break;
            }
            case TYPE_NAVIGATION: {
                final Map<String, String> navi = keyValues(new String(payload, StandardCharsets.UTF_8));
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        for (AppFeatures.DataListener listener : AppFeatures.dataListeners) {
                            // A missing or empty number reads as 0 and a missing dist as null;
                            // navigating is true only for exactly "1".
                            listener.onNavigation("1".equals(navi.get("navigating")), number(navi, "icon"),
                                    navi.get("dist"), number(navi, "distSecond"), number(navi, "distMeter"),
                                    number(navi, "directionDistance"));
                        }
                    }
                });
                break;
            }
            case TYPE_MUSIC: {
                final Map<String, String> music = keyValues(new String(payload, StandardCharsets.UTF_8));
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        for (AppFeatures.DataListener listener : AppFeatures.dataListeners) {
                            listener.onMusic(music.get("singer"), music.get("title"), number(music, "progress"),
                                    number(music, "duration"));
                        }
                    }
                });
                break;
            }
            default:
                // Any other type, including the app-to-box types, is logged and dropped.
                Logger.w("BoxSession", "frame type " + type + " not handled, " + payload.length + " bytes");
        }
    }

    /**
     * Splits on newlines and keeps only lines whose '=' comes after the first character, trimming
     * both sides. For example, "icon=3\n dist = 1.2km\n=x" gives icon "3" and dist "1.2km". A
     * repeated key keeps its last value.
     */
    private static Map<String, String> keyValues(String text) {
        Map<String, String> values = new HashMap<>();
        for (String line : text.split("\n")) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        return values;
    }

    private static int number(Map<String, String> values, String key) {
        // Null or "" gives 0; any other text must parse as an int, or parseInt throws
        // NumberFormatException.
        String value = values.get(key);
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }

    private void onBoxInfo(String text) {
        final Map<String, String> info = keyValues(text);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // The provider and names are updated before onAttached, so listeners already see
                // the new box's features and names.
                BoxInfoProvider.getInstance().update(info);
                settings.setNames(info.get("wifiName"), info.get("btName"));
                // Only the first box-info frame attaches the session; later frames update values
                // and fire the change events below.
                if (!attached) {
                    attached = true;
                    timeTracker.markBoxConnected();
                    AppFeatures.onAttached(BoxSession.this);
                }
                List<AppFeatures.SessionListener> listeners = AppFeatures.listeners;
                if (info.containsKey("version")) {
                    for (AppFeatures.SessionListener listener : listeners) {
                        listener.onShowBoxVersion(info.get("version"));
                    }
                }
                // A version is announced on every frame that carries one, but the code and QR text
                // only when they differ from the last value.
                String code = info.get("code");
                if (code != null && !code.equals(boxCode)) {
                    boxCode = code;
                    for (AppFeatures.SessionListener listener : listeners) {
                        listener.onBoxCodeChanged(code);
                    }
                }
                String qr = info.get("qr");
                if (qr != null && !TextUtils.equals(qr, qrCodeText)) {
                    qrCodeText = qr;
                    for (AppFeatures.SessionListener listener : listeners) {
                        listener.onQrCodeChanged();
                    }
                }
            }
        });
    }

    private void onPhoneState(final int state) {
        // Time marks are taken on the receive thread as the frame arrives, before the main-thread
        // dispatch.
        switch (state) {
            case PHONE_SEARCHING:
                timeTracker.markAutoConnectStarted();
                break;
            case PHONE_CONNECTING:
                timeTracker.markPhoneConnecting();
                break;
            case PHONE_CONNECTED:
                timeTracker.markPhoneConnected();
                Logger.i("BoxSession", timeTracker.getReport());
                break;
            default:
                break;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                AppFeatures.onPhoneState(state);
                // AppFeatures updates connection state and listeners first; on disconnect the
                // video callbacks are then stopped and cleared.
                if (state == PHONE_DISCONNECTED) {
                    stopStream();
                }
            }
        });
    }

    /** Calls, ringing, voice assistant, audio and the phone's main page, as the box reports them. */
    private static void onPhoneEvent(int event, boolean flag, String name) {
        LifecycleDispatcher dispatcher = LifecycleDispatcher.getInstance();
        // Codes 2, 3 and any other value not listed fall to the warning.
        switch (event) {
            case 1: dispatcher.onTitleChanged(name, flag); break;
            case 4: dispatcher.onLaunch(); break;
            case 5: dispatcher.onReset(); break;
            case 6: dispatcher.onBackground(); break;
            case 7: dispatcher.onForeground(); break;
            case 8: dispatcher.onMinimize(); break;
            case 9: dispatcher.onFinish(); break;
            case 10: dispatcher.onClose(); break;
            case 11: dispatcher.onDestroy(); break;
            case 12: dispatcher.onPause(); break;
            case 13: dispatcher.onStop(); break;
            case 14: dispatcher.onOpen(); break;
            case 15: dispatcher.notifyTrimmed(); break;
            case 16: dispatcher.onResume(); break;
            case 17: dispatcher.onRestart(); break;
            case 40: dispatcher.notifySleeping(); break;
            default: Logger.w("BoxSession", "phone event " + event + " not handled");
        }
    }

    /**
     * The list is cleared after each callback is told, so every view must call attach again to get
     * the next stream.
     */
    private void stopStream() {
        streaming = false;
        for (PresentationCallback callback : callbacks) {
            callback.onStreamStopped();
        }
        callbacks.clear();
    }

    private void runOnMain(Runnable runnable) {
        // On the main thread the runnable runs at once, so a close() called there has detached
        // before it returns; from any other thread it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * The payload needs at least offset + 4 bytes, or ByteBuffer throws IndexOutOfBoundsException.
     */
    private static int intAt(byte[] payload, int offset) {
        return ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN).getInt(offset);
    }

    /**
     * Four little-endian bytes per value, in order; ints(1, 256) gives 01 00 00 00 00 01 00 00.
     */
    private static byte[] ints(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(4 * values.length).order(ByteOrder.LITTLE_ENDIAN);
        for (int value : values) {
            buffer.putInt(value);
        }
        return buffer.array();
    }
}
