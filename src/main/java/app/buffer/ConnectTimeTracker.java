/*
 * Records when each connection milestone happens, keyed by ConnectFlags names, and renders the
 * gaps between them as a text report. The USB-opened time comes from the constructor, while the
 * mark methods stamp their events with the device's elapsed-realtime clock. The USB intervals
 * subtract the constructor value from those stamps, so it needs to come from the same clock. Marks
 * may arrive in any order, and getReport reads whatever has been recorded so far, so it can be
 * called at any point.
 */
package app.buffer;

import android.os.SystemClock;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class ConnectTimeTracker {
    private final ConcurrentHashMap<String, AtomicLong> timestamps = new ConcurrentHashMap<>();

    public ConnectTimeTracker(long timestamp) {
        timestamps.put(ConnectFlags.STATE_USB_OPENED, new AtomicLong(timestamp));
    }

    /**
     * Returns secondary minus primary in milliseconds, or -1 when either event is missing; the
     * later event comes first in the argument list.
     */
    private long elapsedBetween(String secondary, String primary){
        AtomicLong pTs = timestamps.get(primary);
        AtomicLong sTs = timestamps.get(secondary);

        if (pTs == null || sTs == null) {
            return -1L;
        }

        return sTs.get() - pTs.get();
    }

    private void recordEvent(String event){
        if(Objects.isNull(event)){
            return;
        }
        // Each call stores a new AtomicLong, so repeating a mark overwrites the earlier time
        // rather than keeping the first one.
        timestamps.put(event, new AtomicLong(this.elapsedRealtime()));
    }

    private long getTimestamp(String event) {
        AtomicLong ts = timestamps.get(event);
        return ts != null ? ts.get() : -1L;
    }

    private String formatDuration(long ms) {
        // A negative input, including the -1 for a missing event or an event recorded out of
        // order, prints as 0.000.
        if (ms < 0) ms = 0;
        long totalSec = ms / 1000;
        long msPart = ms % 1000;
        if (totalSec == 0) {
            return String.format(Locale.US, "0.%03d", msPart);
        } else {
            // For 75300 ms, totalSec is 75, min 1, sec 15 and msPart 300, giving 01:15.300, while
            // 4500 ms gives 04.500; minutes are not folded into hours, so 3700 s prints as 61:40.
            long sec = totalSec % 60;
            long min = totalSec / 60;
            if (min == 0) {
                return String.format(Locale.US, "%02d.%03d", sec, msPart);
            } else {
                return String.format(Locale.US, "%02d:%02d.%03d", min, sec, msPart);
            }
        }
    }

    public void markAutoConnectStarted(){
        this.recordEvent(ConnectFlags.STATE_AUTO_CONNECT_STARTED);
    }

    public void markPhoneConnecting(){
        this.recordEvent(ConnectFlags.STATE_PHONE_CONNECTING);
    }

    public void markBoxConnected(){
        this.recordEvent(ConnectFlags.STATE_BOX_CONNECTED);
    }

    private String formatInterval(String sub, String main) {
        long diff = elapsedBetween(sub, main);
        return formatDuration(diff);
    }

    public String getReport() {
        StringBuilder sb = new StringBuilder();

        // A missing event prints as -1 in the raw timestamp lines below.
        long usb = getTimestamp(ConnectFlags.STATE_USB_OPENED);
        long box = getTimestamp(ConnectFlags.STATE_BOX_CONNECTED);
        long auto = getTimestamp(ConnectFlags.STATE_AUTO_CONNECT_STARTED);
        long connecting = getTimestamp(ConnectFlags.STATE_PHONE_CONNECTING);
        long working = getTimestamp(ConnectFlags.STATE_PHONE_CONNECTED);

        sb.append("\n===== ConnectTimeTracker Report =====\n");
        sb.append("USB          TS: ").append(usb).append("\n");
        sb.append("BoxConnected TS: ").append(box).append("\n");
        sb.append("AutoConnect  TS: ").append(auto).append("\n");
        sb.append("PhoneConnect TS: ").append(connecting).append("\n");
        sb.append("PhoneWorking TS: ").append(working).append("\n");

        appendRow(sb, "USB          → BoxConnected ", formatInterval(ConnectFlags.STATE_BOX_CONNECTED, ConnectFlags.STATE_USB_OPENED));
        appendRow(sb, "BoxConnected → AutoConnect  ", formatInterval(ConnectFlags.STATE_AUTO_CONNECT_STARTED, ConnectFlags.STATE_BOX_CONNECTED));
        appendRow(sb, "AutoConnect  → PhoneConnect ", formatInterval(ConnectFlags.STATE_PHONE_CONNECTING, ConnectFlags.STATE_AUTO_CONNECT_STARTED));
        appendRow(sb, "AutoConnect  → PhoneWorking ", formatInterval(ConnectFlags.STATE_PHONE_CONNECTED, ConnectFlags.STATE_AUTO_CONNECT_STARTED));
        appendRow(sb, "PhoneConnect → PhoneWorking ", formatInterval(ConnectFlags.STATE_PHONE_CONNECTED, ConnectFlags.STATE_PHONE_CONNECTING));
        appendRow(sb, "USB          → PhoneWorking ", formatInterval(ConnectFlags.STATE_PHONE_CONNECTED, ConnectFlags.STATE_USB_OPENED));

        sb.append("=====================================\n");
        return sb.toString();
    }

    public void markPhoneConnected(){
        this.recordEvent(ConnectFlags.STATE_PHONE_CONNECTED);
    }

    private long elapsedRealtime(){
        return SystemClock.elapsedRealtime();
    }

    private void appendRow(StringBuilder sb, String label, String value) {
        // %-20s pads but never truncates, so the longer labels print whole.
        sb.append(String.format(Locale.US, "%-20s : %s \n", label, value));
    }
}
