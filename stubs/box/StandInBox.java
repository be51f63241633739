package box;

import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.buffer.AppFeatures;
import app.buffer.BoxSession;

/**
 * Stand-in for the phone-mirroring box, a USB device that can't be had here. It attaches to the
 * app's session like the box would, says who it is (model, box code, id, version, QR text, Wi-Fi
 * and channel values, features), reports the phone connecting/connected/disconnected and the
 * phone's screen states, data, video, navigation, music and call events, all as plain frames (magic 0x55AA55AA, so no native check
 * runs), and records the commands the app sends back.
 */
public class StandInBox implements BoxSession.Link {
    private static final int MAGIC_PLAIN = 0x55AA55AA;

    /** One frame the app sent to the box. */
    public static class Command {
        public final int type;
        public final byte[] payload;

        Command(int type, byte[] payload) {
            this.type = type;
            this.payload = payload;
        }

        public int intAt(int index) {
            return ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN).getInt(index * 4);
        }

        public String text() {
            return new String(payload, StandardCharsets.UTF_8);
        }
    }

    public String model;
    public String code;
    public String id;
    public String version = "2025.01.01";
    public String qrText;
    public String wifiName;
    public String btName;
    public int channel = 36;
    public String channels = "36,40,44,48,149,153,157,161";
    public String features = "naviScreen,wifi,qrCode,btCall";

    private BoxSession session;
    private final List<Command> commands = Collections.synchronizedList(new ArrayList<Command>());
    private ByteBuffer incoming = ByteBuffer.allocate(4096).order(ByteOrder.LITTLE_ENDIAN);

    /** model: "Auto_Box", "A15HW" or "A15W"; code: the box code, e.g. "G" or "I". */
    public StandInBox(String model, String code, String id) {
        this.model = model;
        this.code = code;
        this.id = id;
        this.qrText = "WIFI:T:WPA;S:" + model + "-" + id + ";P:" + id + ";;";
        this.wifiName = model + "-" + id;
        this.btName = model + "_" + id;
    }

    /** Plugs the box in: the app opens a session and the box says who it is. */
    public BoxSession plugIn() {
        session = AppFeatures.open(this);
        sendInfo();
        return session;
    }

    public void unplug() {
        session.close();
    }

    public void sendInfo() {
        String info = "model=" + model + "\ncode=" + code + "\nid=" + id + "\nversion=" + version
                + "\nqr=" + qrText + "\nwifiName=" + wifiName + "\nbtName=" + btName
                + "\nchannel=" + channel + "\nchannels=" + channels + "\nfeatures=" + features;
        frame(BoxSession.TYPE_BOX_INFO, info.getBytes(StandardCharsets.UTF_8));
    }

    public void phoneConnecting() {
        frame(BoxSession.TYPE_PHONE_STATE, ints(BoxSession.PHONE_CONNECTING));
    }

    public void phoneConnected() {
        frame(BoxSession.TYPE_PHONE_STATE, ints(BoxSession.PHONE_CONNECTED));
    }

    public void phoneDisconnected() {
        frame(BoxSession.TYPE_PHONE_STATE, ints(BoxSession.PHONE_DISCONNECTED));
    }

    public void screenState(int state) {
        frame(BoxSession.TYPE_SCREEN_STATE, ints(state));
    }

    public void screenData(byte[] data) {
        frame(BoxSession.TYPE_SCREEN_DATA, data);
    }

    public void video(long pts, byte[] h264) {
        ByteBuffer payload = ByteBuffer.allocate(8 + h264.length).order(ByteOrder.LITTLE_ENDIAN);
        payload.putLong(pts).put(h264);
        frame(BoxSession.TYPE_VIDEO, payload.array());
    }

    /** Navigation from the phone: turn icon and distances. */
    public void navigation(boolean navigating, int icon, String distance, int distSecond, int distMeter,
                           int directionDistance) {
        String navi = "navigating=" + (navigating ? 1 : 0) + "\nicon=" + icon + "\ndist=" + distance
                + "\ndistSecond=" + distSecond + "\ndistMeter=" + distMeter + "\ndirectionDistance=" + directionDistance;
        frame(BoxSession.TYPE_NAVIGATION, navi.getBytes(StandardCharsets.UTF_8));
    }

    /** The phone's playing song. */
    public void music(String singer, String title, int progress, int duration) {
        String music = "singer=" + singer + "\ntitle=" + title + "\nprogress=" + progress + "\nduration=" + duration;
        frame(BoxSession.TYPE_MUSIC, music.getBytes(StandardCharsets.UTF_8));
    }

    /** A phone event in LifecycleDispatcher's codes (4 call on, 5 call off, 10 ringing, ...). */
    public void phoneEvent(int event, boolean flag, String name) {
        byte[] text = name.getBytes(StandardCharsets.UTF_8);
        ByteBuffer payload = ByteBuffer.allocate(8 + text.length).order(ByteOrder.LITTLE_ENDIAN);
        payload.putInt(event).putInt(flag ? 1 : 0).put(text);
        frame(BoxSession.TYPE_PHONE_EVENT, payload.array());
    }

    /** What the app has sent so far, oldest first. */
    public List<Command> getCommands() {
        synchronized (commands) {
            return new ArrayList<>(commands);
        }
    }

    /** Sends one frame to the app, header and payload in one piece. */
    public void frame(int type, byte[] payload) {
        ByteBuffer frame = ByteBuffer.allocate(16 + payload.length).order(ByteOrder.LITTLE_ENDIAN);
        frame.putInt(MAGIC_PLAIN).putInt(payload.length).putInt(type).putInt(~type).put(payload);
        session.receive(frame.array(), 0, frame.capacity());
    }

    /** The app's frames: header checked, payload recorded. */
    @Override
    public synchronized void write(byte[] data, int offset, int length) {
        if (incoming.remaining() < length) {
            ByteBuffer grown = ByteBuffer.allocate(incoming.position() + length + 4096).order(ByteOrder.LITTLE_ENDIAN);
            incoming.flip();
            grown.put(incoming);
            incoming = grown;
        }
        incoming.put(data, offset, length);
        incoming.flip();
        while (incoming.remaining() >= 16) {
            int start = incoming.position();
            int magic = incoming.getInt(start);
            int size = incoming.getInt(start + 4);
            int type = incoming.getInt(start + 8);
            int check = incoming.getInt(start + 12);
            if (magic != MAGIC_PLAIN || check != ~type) {
                throw new IllegalStateException("bad frame from the app: magic " + Integer.toHexString(magic));
            }
            if (incoming.remaining() < 16 + size) {
                break;
            }
            incoming.position(start + 16);
            byte[] payload = new byte[size];
            incoming.get(payload);
            Command command = new Command(type, payload);
            commands.add(command);
            if (type == BoxSession.TYPE_COMMAND && command.intAt(0) == BoxSession.CMD_REFUSE_BOX) {
                // A refused box drops the link after it has taken the command, not inside the send.
                new Handler(Looper.getMainLooper()).post(this::unplug);
            }
        }
        incoming.compact();
    }

    private static byte[] ints(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(4 * values.length).order(ByteOrder.LITTLE_ENDIAN);
        for (int value : values) {
            buffer.putInt(value);
        }
        return buffer.array();
    }
}
