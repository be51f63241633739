/*
 * Bridges car media state to an instrument-cluster service and steering-wheel media keys back into
 * the app. After the base class handles each song, time or cover update, the adapter packs it into
 * a Bundle and sends it to ClusterManager under a numeric command. A BackKeyListener, registered
 * with KeyBackManager in initialize, maps key-up codes to StatsReporter.sendKey while a session is
 * connected or mirroring is active. initialize must run first, because until then both managers
 * are null and every cluster call is skipped. onDetach undoes the key registration.
 */
package cn.pridedex.phonemirrorBox.third;

import app.buffer.AppFeatures;

import lifecycle.StatsReporter;

import state.AppState;

import android.annotation.SuppressLint;
import android.cluster.ClusterManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.vehicle.BackKeyListener;
import android.vehicle.KeyBackManager;

import cn.pridedex.phonemirrorBox.MyApplication;
import cn.pridedex.phonemirrorBox.R;
import cn.pridedex.phonemirrorBox.annotation.ObfuscateString;
import cn.pridedex.plugin.stringobfuscator.StringDecoder;

import app.bluetooth.Logger;

public class GacAdapter extends AbstractCarMediaBridge {
    @ObfuscateString
    private static final String intentAction = StringDecoder.decode("a6e4b75fe54a7346a266bde69e673461a3eea142e44a614cbc66bdf883663b77");
    @ObfuscateString
    private static final String extraIndex = StringDecoder.decode("a2e9b743e859604ab36abaf391772060b8f8ad56e4");
    @ObfuscateString
    private static final String extraFlag = StringDecoder.decode("a2e9b743e859604ab36aa4e894662a7aa9f7ac");
    @ObfuscateString
    private static final String extraTrackId = StringDecoder.decode("a2e9b743e859604ab36abeee9e673a64b8f8ad56e4");
    @ObfuscateString
    private static final String extraCode = StringDecoder.decode("acf4ba4fff52754a");
    /**
     * These stay null when the platform lacks the service or lookup fails; every use below checks
     * for null first.
     */
    private BackKeyListener keyListener = null;
    private KeyBackManager keyBackManager = null;
    private ClusterManager clusterManager = null;

    public GacAdapter() {
        // Catching Throwable lets the adapter still construct, with keyListener left null, if
        // BackKeyListener cannot be loaded at runtime.
        try {
            keyListener = new BackKeyListener() {
                @Override
                public void onKeyUp(int keyCode) {
                    Logger.debug("GacAdapter", "onKeyUp: code=" + keyCode);
                    // Android key codes: 85 play/pause, 87 next, 88 previous
                    switch (keyCode) {
                        // Codes 87 and 168 both send 204, and 88 and 169 both send 205; any other
                        // code is only logged.
                        case 87:
                        case 168: {
                            // Keys pressed while neither connected nor mirroring are logged and
                            // dropped.
                            if (AppState.getInstance().isConnected() || AppFeatures.isMirrorActive()) {
                                StatsReporter.sendKey(204);
                            }
                            break;
                        }
                        case 88:
                        case 169: {
                            if (AppState.getInstance().isConnected() || AppFeatures.isMirrorActive()) {
                                StatsReporter.sendKey(205);
                            }
                            break;
                        }
                        case 85: {
                            if (AppState.getInstance().isConnected() || AppFeatures.isMirrorActive()) {
                                StatsReporter.sendKey(203);
                            }
                            break;
                        }
                    }
                }

                @Override
                public void onKeyDown(int keyCode) {
                    Logger.debug("GacAdapter", "onKeyDown: code=" + keyCode);
                }
            };
        } catch (Throwable e) {
        }
        Logger.debug("GacAdapter", "GacAdapter: ####");
    }


    // Milliseconds to {hours, minutes, seconds}; negative values count as zero
    private int[] toHourMinuteSecond(long duration) {
        // Example: 3723500 ms gives 3723 s, so 1 hour, 2 minutes (123 / 60) and 3 seconds;
        // leftover milliseconds are truncated.
        duration = duration < 0 ? 0 : duration;
        long totalseconds = duration / 1000;
        int hour = (int) (totalseconds / 3600);
        int min = (int) ((totalseconds % 3600) / 60);
        int second = (int) (totalseconds % 60);
        return new int[]{hour, min, second};
    }

    @Override
    void onAttach() {
        // Attach sends command 103 with 2, while onMediaEvent sends the same command with 3.
        if (clusterManager != null) {
            clusterManager.sendCommand(103, 2);
        }
    }
    @Override
    void onConnect() {

    }

    @Override
    void onDisconnect() {

    }

    @Override
    void onDetach() {
        if (keyBackManager != null) {
            keyBackManager.removeKeyInfo();
            // Clearing the field stops a second onDetach from removing again, and leaves
            // setClusterEnable depending only on clusterManager.
            keyBackManager = null;
        }
    }
    @SuppressLint("WrongConstant")
    @Override
    void initialize(Context context) {
        Logger.debug("GacAdapter", "register: start");
        try {
            // getInstance is tried first, and the "cluster" system service is the fallback if it
            // throws or returns null; failures are logged, not rethrown.
            clusterManager = ClusterManager.getInstance(context);
        } catch (Throwable e) {
            Logger.error("GacAdapter", "register: ClusterManager 1\n" + Logger.stackTraceOf(e));
        }
        if (clusterManager == null) {
            try {
                clusterManager = (ClusterManager) context.getSystemService("cluster");
            } catch (Throwable e) {
                Logger.error("GacAdapter", "register: ClusterManager 2\n" + Logger.stackTraceOf(e));
            }
        }
        try {
            keyBackManager = KeyBackManager.getInstance(context);
        } catch (Throwable e) {
            Logger.error("GacAdapter", "register: KeyBackManager\n" + Logger.stackTraceOf(e));
        }
        if (clusterManager != null) {
            Bundle bundle = new Bundle();
            // The app's display name from R.string.c4 goes to the cluster once per initialize,
            // under command 105.
            bundle.putString("mediaAppName", context.getResources().getString(R.string.c4));
            Logger.debug("GacAdapter", "register: " + bundle);
            clusterManager.sendCommand(105, bundle);
        }
        if (keyListener != null && keyBackManager != null) {
            // Registration needs both a built listener and a found manager, matching the single
            // removeKeyInfo in onDetach.
            keyBackManager.registerKeyInfo(keyListener, Looper.getMainLooper(), "");
        }
        Logger.debug("GacAdapter", "register: " + clusterManager + "," + keyBackManager);
    }

    @Override
    void onFocusChange() {

    }

    @Override
    void onMediaEvent() {
        if (clusterManager != null) {
            clusterManager.sendCommand(103, 3);
        }
    }

    @Override
    public void setClusterEnable(boolean enable) {
        // Disabling sends nothing; enabling broadcasts only if at least one manager was found,
        // using the application context rather than the one passed to initialize.
        if (enable && (clusterManager != null || keyBackManager != null)) {
            Intent intent = new Intent(StringDecoder.decode("a6e4b75fe54a7346a266bde69e673461a3eea142e44a614cbc66bdf883663b77"));
            intent.putExtra(StringDecoder.decode("a2e9b743e859604ab36abaf391772060b8f8ad56e4"), 0);
            intent.putExtra(StringDecoder.decode("a2e9b743e859604ab36aa4e894662a7aa9f7ac"), 1);
            intent.putExtra(StringDecoder.decode("a2e9b743e859604ab36abeee9e673a64b8f8ad56e4"), 1001);
            intent.putExtra(StringDecoder.decode("acf4ba4fff52754a"), 10117);
            MyApplication.getContext().sendBroadcast(intent);
        }
    }

    @Override
    protected void updateSongAlbumCover(Uri coverUri) {
        // The base class is updated first, then the Uri goes to the cluster under "albumUri" with
        // command 104.
        super.updateSongAlbumCover(coverUri);
        if (clusterManager != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("albumUri", coverUri);
            Logger.debug("GacAdapter", "updateSongAlbumCover: " + bundle);
            clusterManager.sendCommand(104, bundle);
        }
    }

    @Override
    protected void updateSongInfo(String artist, String album, String title, String artwork, int mTotalTimes, int mRemainingTimes, int playStatus, String lyrics, String mimeType) {
        super.updateSongInfo(artist, album, title, artwork, mTotalTimes, mRemainingTimes, playStatus, lyrics, mimeType);
        // Only the artist is forwarded, under command 101, and only when non-empty; album and
        // title are not sent to the cluster.
        if (!TextUtils.isEmpty(artist) && clusterManager != null) {
            Logger.debug("GacAdapter", "updateSongInfo: artistName=" + artist);
            Bundle bundle = new Bundle();
            bundle.putString("mediaName", artist);
            Logger.debug("GacAdapter", "updateSongInfo: " + bundle);
            clusterManager.sendCommand(101, bundle);
        }
        // Times are read as milliseconds; for example, mTotalTimes 185000 gives totalHour 0,
        // totalMinute 3, totalSecond 5.
        Bundle bundle = new Bundle();
        // Zero or negative totals are left out, but a remaining time of 0 still sends cur values
        // of 0:0:0.
        if (mTotalTimes > 0) {
            int[] hms = toHourMinuteSecond(mTotalTimes);
            bundle.putInt("totalHour", hms[0]);
            bundle.putInt("totalMinute", hms[1]);
            bundle.putInt("totalSecond", hms[2]);
        }
        if (mRemainingTimes >= 0) {
            int[] hms = toHourMinuteSecond(mRemainingTimes);
            bundle.putInt("curHour", hms[0]);
            bundle.putInt("curMinute", hms[1]);
            bundle.putInt("curSecond", hms[2]);
        }
        // When total is not positive and remaining is negative, the bundle is empty and command
        // 102 is skipped.
        if (!bundle.isEmpty() && clusterManager != null) {
            Logger.debug("GacAdapter", "updateSongInfo: " + bundle);
            clusterManager.sendCommand(102, bundle);
        }
    }

    @Override
    protected void updateSongAlbumCover(String coverPath) {
        // Same command 104 as the Uri overload, but the cover goes as a plain string under
        // "albumPath".
        super.updateSongAlbumCover(coverPath);
        if (clusterManager != null) {
            Bundle bundle = new Bundle();
            bundle.putString("albumPath", coverPath);
            Logger.debug("GacAdapter", "updateSongAlbumCover: " + bundle);
            clusterManager.sendCommand(104, bundle);
        }
    }

    @Override
    void onMirrorFrame() {

    }
}
