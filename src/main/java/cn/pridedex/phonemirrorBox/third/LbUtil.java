/*
 * Connects phone projection to the LBSdk car library in both directions. Media, voice-assistant
 * and phone button presses reported by the SDK become car key codes or go to the inherited
 * callback. Navigation, song, cast and dialog requests from the base handler are pushed out to the
 * SDK. Every outbound call checks sdk for null first. Only reInit sets sdk and release clears it,
 * so outside that window those methods do nothing. Listener registration happens in initApi, which
 * runs on a TaskScheduler delay after construction and after each reInit, and two separate
 * settings gate dashboard navigation and the main-screen cast.
 */
package cn.pridedex.phonemirrorBox.third;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import cn.pridedex.phonemirrorBox.BoxInterface.ProjectionState;
import app.settings.SettingsStore;
import app.settings.AppContext;
import cn.pridedex.phonemirrorBox.input.CarKeyHandler;
import cn.pridedex.phonemirrorBox.device.DeviceSession;
import app.bluetooth.Logger;
import app.bluetooth.TaskScheduler;

import com.lbsdk.IMusicBtnCallback;
import com.lbsdk.IPhoneBtnCallback;
import com.lbsdk.IVABtnCallback;
import com.lbsdk.LBSdk;

public class LbUtil extends BaseProjectionHandler {
    /**
     * Null until reInit obtains the instance, and set back to null by release; nearly every method
     * below checks it before use.
     */
    private LBSdk sdk; //LBSdk对象

    /**
     * Last lyric line sent to the SDK, kept to skip repeats; it starts empty and is never assigned
     * null, so the equals call in updateSongInfo always has a receiver.
     */
    private String lyrics = ""; //上一次的歌词内容

    //音乐按键回调
    private final IMusicBtnCallback musicBtnCallback = new IMusicBtnCallback() {
        @Override
        public void onKeyDown(int code) {
            // Maps seven media key codes to fixed car key values and sends one only while a device
            // session is connected or projection is running; any other code is only logged. For
            // example, KEYCODE_MEDIA_NEXT while connected sends 204, and the same press with
            // neither connection nor projection is dropped.
            Logger.d("LBSdk", "initApi onKeyDown code=" + code);
            if (code == KeyEvent.KEYCODE_MEDIA_PLAY){ //播放
                if (DeviceSession.getInstance().isConnected() || ProjectionState.isProjecting()) {
                    CarKeyHandler.sendKey(201);
                }
            }else if (code == KeyEvent.KEYCODE_MEDIA_PAUSE){//暂停
                if (DeviceSession.getInstance().isConnected() || ProjectionState.isProjecting()) {
                    CarKeyHandler.sendKey(202);
                }
            }else if (code == KeyEvent.KEYCODE_MEDIA_NEXT){//下一首
                if (DeviceSession.getInstance().isConnected() || ProjectionState.isProjecting()) {
                    CarKeyHandler.sendKey(204);
                }
            }else if (code == KeyEvent.KEYCODE_MEDIA_PREVIOUS){//上一首
                if (DeviceSession.getInstance().isConnected() || ProjectionState.isProjecting()) {
                    CarKeyHandler.sendKey(205);
                }
            }else if (code == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD){//快进
                if (DeviceSession.getInstance().isConnected() || ProjectionState.isProjecting()) {
                    CarKeyHandler.sendKey(206);
                }
            }else if (code == KeyEvent.KEYCODE_MEDIA_REWIND){//快退
                if (DeviceSession.getInstance().isConnected() || ProjectionState.isProjecting()) {
                    CarKeyHandler.sendKey(207);
                }
            }else if (code == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE){//播放/暂停
                if (DeviceSession.getInstance().isConnected() || ProjectionState.isProjecting()) {
                    CarKeyHandler.sendKey(203);
                }

            }
        }
    };

    //语音助手按键回调
    private final IVABtnCallback vaBtnCallback = new IVABtnCallback() {
        @Override
        public void onShortPress() {
            Logger.d("LBSdk", "ivaBtnCallback onShortPress");
            // Voice and phone presses are not handled here but handed to the inherited callback,
            // and are dropped silently when no callback is set.
            if (null != callback) {
                callback.onVoiceAssistantPress();
            }
        }
    };

    //电话按键回调
    private final IPhoneBtnCallback phoneBtnCallback = new IPhoneBtnCallback() {
        @Override
        public void onLongPress() {
            //长按电话键
            Logger.d("LBSdk", "iPhoneBtnCallback onLongPress");
            if (null != callback) {
                callback.onPhoneLongPress();
            }
        }

        @Override
        public void onShortPress() {
            //短按电话键
            Logger.d("LBSdk", "iPhoneBtnCallback onShortPress");
            if (null != callback) {
                callback.onPhoneShortPress();
            }
        }
    };

    public LbUtil() {
        // Runs initApi 800 ms after construction; because sdk is only assigned in reInit, this
        // attempt only logs that the SDK is null unless reInit has run within that delay.
        TaskScheduler.getInstance().schedule("initAPI", 800L, new Runnable() {
            @Override
            public void run() {
                initApi();
            }
        });
    }

    /**
     * Registers the three button listeners on the current instance, with initialize taking the
     * media-key callback. Both Exception and Error are caught, so a failure thrown from inside the
     * SDK, linkage errors included, is logged instead of reaching the scheduler or caller.
     */
    private void initApi() {
        Logger.d("LBSdk", "LBSdk initApi");
        try {
            if (sdk != null) {
                //初始化，设置音乐按键回调
                sdk.initialize(musicBtnCallback);

                //设置语音助手按键回调
                sdk.setVoiceAssistantListener(vaBtnCallback);

                //设置电话按钮回调
                sdk.setCallButtonListener(phoneBtnCallback);
            } else {
                Logger.d("LBSdk", "LBSdk null!");
            }
        } catch (Exception | Error e){
            Logger.d("LBSdk", "LBSdk initApi Exception=" + e);
        }
    }

    @Override
    void onInit() {

    }

    @Override
    void onStart() {

    }

    @Override
    void onResume() {

    }

    @Override
    void onPause() {
    }

    @Override
    void onStop() {
    }

    @Override
    void onDestroy() {

    }

    @Override
    void register(Context context) {
        Logger.d("LBSdk", "LBSdk register");
        // On first use, reInit fetches the instance and schedules initApi for 1000 ms later, while
        // this direct initApi call registers the listeners immediately, so registration happens
        // twice.
        if (sdk == null) {
            reInit();
            initApi();
        }
        // Any exception from startNavi, including the case where reInit left sdk null, is logged
        // and not rethrown.
        try {
            boolean openDashboardProjectionScreen;
            // Dashboard navigation starts only when the OpenDashboardProjectionScreen setting is
            // true, defaulting to false; updateNavStatus reads the same key.
            openDashboardProjectionScreen = SettingsStore.getInstance().getBoolean("OpenDashboardProjectionScreen", false);
            if (openDashboardProjectionScreen) {
                Logger.d("LBSdk", "register，startNavi=");
                sdk.startNavi(); //启动车机导航
            } else {
                Logger.warn("LBSdk", "register: Not Open Dashboard Projection Screen ");
            }
        } catch (Exception e) {
            Logger.d("LBSdk", "register，startNavi RuntimeException=" + e);
        }
    }

    @Override
    void unregister() {
        try {
            // Stops dashboard navigation but keeps the instance and its listeners, unlike release.
            if (sdk != null) sdk.stopNavi();
        } catch (Exception | Error e) {
            Logger.d("LBSdk", "unregister，stopNavi Exception=" + e);
        }
    }

    @Override
    protected void release() {
        super.release();
        // Stops navigation, clears the voice and phone listeners and drops the instance;
        // afterwards every sdk-guarded method is a no-op until reInit runs again.
        if (sdk != null) {
            sdk.stopNavi();
            sdk.clearVoiceAssistantListener();
            sdk.clearCallButtonListener();
            sdk = null;
        }
    }

    @Override
    protected void updateSongAlbumCover(byte[] bytes) {
        // Both cover overloads pass the image only to the base class; nothing is sent to the SDK.
        super.updateSongAlbumCover(bytes);
        //no action
    }

    @Override
    protected void updateSongAlbumCover(Uri path) {
        super.updateSongAlbumCover(path);
        //no action
    }

    @Override
    public void musicControl() {
        super.musicControl();
        Logger.d("LBSdk", "musicControlDialog lbSdk=" + this.sdk);
        // musicControl, presentationScale and request each open one SDK dialog after the base
        // class handles the call, and do nothing more when sdk is null.
        if (sdk != null) {
            Logger.d("LBSdk", "musicControlDialog");
            sdk.musicControlDialog();
        }
    }

    @Override
    public void presentationScale() {
        super.presentationScale();
        if (sdk != null) {
            Logger.d("LBSdk", "presentationScale scaleDialog");
            sdk.scaleDialog();
        }
    }

    @Override
    public void reInit() {
        Logger.d("LBSdk", "LBSdk reInit");
        try {
            // release runs first so the previous instance stops navigation and drops its listeners
            // before a new one is fetched; if getInstance then throws, sdk stays null because
            // release already cleared it.
            release();
            sdk = LBSdk.getInstance(AppContext.getInstance().getContext());
            // Listener registration waits 1000 ms after obtaining the instance; register calls
            // initApi directly as well so it does not depend on this delay.
            TaskScheduler.getInstance().schedule("initAPI", 1000L, new Runnable() {@Override public void run() {initApi();}});
        } catch (Exception | Error e) {
            Logger.d("LBSdk", "LBSdk getInstance Exception=" + e);
        }
    }

    @Override
    protected void request(Bundle bundle) {
        super.request(bundle);
        if (sdk != null) {
            Logger.d("LBSdk", "request activeDialog");
            sdk.activeDialog();
        }
    }

    @Override
    public boolean startCast() {
        super.startCast();
        Logger.d("LBSdk", "startCast lbsdk=" + sdk);
        // startCast returns true at once. The cast opens 800 ms later, and only if sdk is still
        // set then and the OpenDashboardProjectionMainScreen setting is true, a different key from
        // the one gating navigation.
        TaskScheduler.getInstance().schedule("initAPI", 800L, new Runnable() {
            @Override
            public void run() {
                if (null != sdk) {
                    Logger.d("LBSdk", "startDelay openCast");
                    boolean openDashboardProjectionMainScreen;
                    openDashboardProjectionMainScreen = SettingsStore.getInstance()
                            .getBoolean("OpenDashboardProjectionMainScreen", false);
                    if (openDashboardProjectionMainScreen) {
                        sdk.openCast();
                    } else {
                        Logger.warn("LBSdk", "register: Not Open Dashboard Projection Screen ");
                    }
                }
            }
        });
        return true;
    }

    @Override
    public boolean stopCast() {
        super.stopCast();
        Logger.d("LBSdk", "stopCast lbsdk=" + sdk);
        if (sdk != null) {
            // closeCast runs immediately, so a stopCast issued within 800 ms of startCast runs
            // before the delayed openCast task.
            sdk.closeCast(false);
        }
        return true;
    }

    @Override
    public void updateNavDestInfo(String destName, int destDistance, int eta) {
        super.updateNavDestInfo(destName, destDistance, eta);
        Logger.d("LBSdk", "updateNavDestInfo destName=" + destName + ",destDistance=" + destDistance);
        // -1 marks a value as unknown, so each field is forwarded only when known; destName is
        // logged but never sent to the SDK.
        if (sdk != null) {
            if (eta != -1) sdk.updateETA(eta); //到达时间
            if (destDistance != -1) sdk.updateDistanceToDestination(destDistance); // 剩余距离
        }
    }

    @Override
    public void updateNavRoadInfo(String roadName, int roadDistance, int roadTime, int roadType, int lane, int roadClass, int maneuverType) {
        super.updateNavRoadInfo(roadName, roadDistance, roadTime, roadType, lane, roadClass, maneuverType);
        Logger.d("LBSdk", "updateNavDestInfo maneuverType=" + maneuverType + ",roadName=" + roadName + ",roadDistance=" + roadDistance);
        // Only maneuverType, roadName and roadDistance reach the SDK, each skipped when -1 or
        // empty; roadTime, roadType, lane and roadClass go only to the base class.
        if (sdk != null){
            if (maneuverType != -1) sdk.updateDriveDirection(maneuverType); //下一个导航事件的导向类型
            if (!TextUtils.isEmpty(roadName)) sdk.updateNextGuidancePointName(roadName); // 当前道路或下一个道路的街道名称
            if (roadDistance != -1) sdk.updateDistanceToNextGuidancePoint(roadDistance); // 当前位置到达下一个导航点的距离（下一个路口转弯距离）
        }
    }

    @Override
    public void updateNavStatus(int status) {
        super.updateNavStatus(status);
        Logger.d("LBSdk", "updateNavStatus: " + status);
        if (sdk != null) {
            if (status != -1) {
                Logger.d("LBSdk", "updateNavStatus: status=" + status);
                // Only status 1 starts dashboard navigation, and only with
                // OpenDashboardProjectionScreen true; other values are just logged. This catch
                // takes RuntimeException only, whereas register catches any Exception.
                if (status == 1) {
                    try {
                       boolean openDashboardProjectionScreen;
                       openDashboardProjectionScreen = SettingsStore.getInstance()
                             .getBoolean("OpenDashboardProjectionScreen", false);
                       if (openDashboardProjectionScreen) {
                           sdk.startNavi(); //启动车机导航
                       }
                    } catch (RuntimeException e) {
                       Logger.d("LBSdk", "startNavi RuntimeException=" + e);
                    }
                }
            }
        }
    }

    @Override
    protected void updateSongInfo(String title, String artist, String album, String lyrics, int currentTime, int totalTime, int state, String uri, String imgUrl) {
        super.updateSongInfo(title, artist, album, lyrics, currentTime, totalTime, state, uri, imgUrl);
        if (sdk != null){
            if (!TextUtils.isEmpty(title)) {
                Logger.d("LBSdk", "refreshSongState songName=" + title);
                // The title only gates the call: the SDK receives the inherited songName and
                // artistName fields rather than the title and artist arguments, with state == 1 as
                // the boolean.
                sdk.refreshSongState(songName, artistName, state == 1); // 刷新歌曲名称
            }

            // 刷新歌词内容, 投屏画面上显示歌词
            if (!TextUtils.isEmpty(lyrics) && !this.lyrics.equals(lyrics)) {
                this.lyrics = lyrics;
                Logger.d("LBSdk", "refreshLyrics lyrics=" + lyrics);
                sdk.refreshLyrics(lyrics, songName);
            }
        } else Logger.warn("LBSdk", "updateSongInfo: lbSdk=null");

    }
}
