/*
 * Abstract base for a bridge between the phone-mirroring app and a car head unit. Subclasses must
 * supply the lifecycle hooks (initialize, connect and disconnect, focus, mirror frame, media
 * event, start and stop), and they inherit do-nothing or fixed-result defaults for the many
 * optional operations. Call, navigation and playback state is cached in protected fields. The
 * update methods fill these fields and skip any argument that is null or -1, so callers can pass
 * only the values that changed. The call hooks publish the call state as a property through
 * CarSignalSender, and the media-button check combines a feature flag with a stored setting.
 */
package cn.pridedex.phonemirrorBox.third;

import app.buffer.AppFeatures;

import app.settings.SettingsStore;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;

import app.bluetooth.CarSignalSender;

public abstract class AbstractCarMediaBridge {
	/**
	 * Assigned only through setCallback and held for subclasses to use.
	 */
	protected ClusterCallback callback;

	// 通话状态
	protected String callName;
	protected String callNumber;
	protected int callDirection;
	/**
	 * Written only by updateCallInfo, which replaces all four fields on each call.
	 */
	protected int callStatus;

	// 导航数据
	protected String navDestName;         // 目的地名
	protected int navDestDistance;        // 目的地距离
	protected int navDestTime;            // 目的地时间
	protected String navRoadName;         // 道路名
	protected int navRoadDistance;        // 道路距离
	protected int navRoadTime;            // 道路时间
	/**
	 * navOrderType and navOrderTypeNew are separate values, each updated independently by
	 * updateNavRoadInfo.
	 */
	protected int navOrderType;
	protected int navOrderTypeNew;
	protected int navTurnAngle;           // 转向角度
	protected int navTurnSide;
	protected int navManeuverType;
	protected int navStatus;

	/**
	 * Playback fields filled by updateSongInfo; they keep their previous values until a usable
	 * argument arrives.
	 */
	protected String songName;
	protected String artistName;
	protected String albumName;
	protected String lyrics;
	protected int playTime;
	protected int songDuration;
	protected String appName;
	protected String pkgName;
	protected int playStatus;


	// 初始化
	abstract void initialize(Context context);

	// 车机连接
	abstract void onConnect();

	// 车机断开连接
	abstract void onDisconnect();

	abstract void onFocusChange();

	// 启动镜像
	public boolean startCast() { return false; }

	// 停止镜像
	public boolean stopCast() { return false; }

	// 镜像帧事件
	abstract void onMirrorFrame();

	// 媒体信息更新事件
	abstract void onMediaEvent();

	abstract void onStart();

	abstract void onStop();

	public void onRingStart() { }
	public void onRingStop() { }
	public void onMediaFocusGain() { }
	public void onMediaFocusLoss() { }
	public void musicControl() { }
	public void presentationScale() { }
	public void changeAudio2Call(boolean selected) { }
	public void changeAudio2Voice(boolean musicSelected) { }
	public void changeAudio2Music(boolean musicSelected) { }
	public void changeAudio2Navi(boolean selected) { }
	public void appShow() { }
	public void appHide() { }
	/**
	 * The default returns null and ignores its argument, so callers must handle a null result.
	 */
	public Rect getRect(Rect rect) { return null; }
	public void reInit() { }
	public void registerCarPowerObserver(Context context) { }
	public void unregisterCarPowerObserver(Context context) { }
	public void registerSwitchSr(Context context, boolean screenState) { }
	public void unregisterSwitchSr(Context context) { }
	/**
	 * The defaults report success (true) for both lock calls, and requestPermissionPopup returns
	 * -1.
	 */
	public boolean requestCarplayLock(Context context) { return true; }
	public boolean releaseCarplayLock(Context context) { return true; }
	public int requestPermissionPopup(Context context, int requestCode) { return -1; }
	public boolean onBackHome(Context context) { return true; }
	public void setClusterEnable(boolean clusterEnable) { }
	public boolean enablePresentation() { return true; }
	protected void setCallback(ClusterCallback callback) {
		this.callback = callback;
	}
	/**
	 * Incoming and started calls both write "1" and a stopped call writes "0"; an override
	 * replaces this write unless it calls super.
	 */
	public void onCallIncoming() {
		CarSignalSender.setProperty("box.phone_call.state", "1");
	}
	public void onCallStart() {
		CarSignalSender.setProperty("box.phone_call.state", "1");
	}
	public void onCallStop() {
		CarSignalSender.setProperty("box.phone_call.state", "0");
	}

	protected void request(Bundle bundle) { }
	protected void release() { }

	protected void checkSdk() { }
	protected int getDrivePosition() { return -1; }

	/**
	 * True only when the audio-transfer feature is supported and the "AudioTransferMode" setting
	 * is true; a missing setting counts as false.
	 */
	public boolean isNoResponseSystemMediaButton() {
		if (AppFeatures.isAudioTransferSupported()) {
			return SettingsStore.getInstance().getBoolean("AudioTransferMode", false);
		} else {
			return false;
		}
	}

	protected void updateSongAlbumCover(String file) { }
	protected void updateSongAlbumCover(byte[] bytes) { }
	protected void updateSongAlbumCover(Uri uri) { }

	/**
	 * Unlike the navigation and song updaters, this assigns every argument as given, including
	 * null.
	 */
	protected void updateCallInfo(String callName, String callNumber, int callDirection, int callStatus) {
		this.callName = callName;
		this.callNumber = callNumber;
		this.callDirection = callDirection;
		this.callStatus = callStatus;
	}

	/**
	 * A null name or a -1 distance or time keeps the current value, so -1 itself can never be
	 * stored. For example, (null, 500, -1) changes only navDestDistance, to 500.
	 */
	public void updateNavDestInfo(String navDestName, int navDestDistance, int navDestTime) {
		if (navDestName != null && !navDestName.equals(this.navDestName)) {
			this.navDestName = navDestName;
		}
		if (navDestDistance != -1 && navDestDistance != this.navDestDistance) {
			this.navDestDistance = navDestDistance;
		}
		if (navDestTime != -1 && navDestTime != this.navDestTime) {
			this.navDestTime = navDestTime;
		}
	}

	/**
	 * Each of the eight arguments is checked on its own: a null road name or any -1 number leaves
	 * that field as it was.
	 */
	public void updateNavRoadInfo(String navRoadName, int navRoadDistance, int navRoadTime,
								  int navOrderType, int navTurnAngle, int navTurnSide, int navManeuverType, int navOrderTypeNew) {
		if (navRoadName != null && !navRoadName.equals(this.navRoadName)) {
			this.navRoadName = navRoadName;
		}
		if (navRoadDistance != -1 && navRoadDistance != this.navRoadDistance) {
			this.navRoadDistance = navRoadDistance;
		}
		if (navRoadTime != -1 && navRoadTime != this.navRoadTime) {
			this.navRoadTime = navRoadTime;
		}
		if (navOrderType != -1 && navOrderType != this.navOrderType) {
			this.navOrderType = navOrderType;
		}
		if (navTurnAngle != -1 && navTurnAngle != this.navTurnAngle) {
			this.navTurnAngle = navTurnAngle;
		}
		if (navTurnSide != -1 && navTurnSide != this.navTurnSide) {
			this.navTurnSide = navTurnSide;
		}
		if (navManeuverType != -1 && navManeuverType != this.navManeuverType) {
			this.navManeuverType = navManeuverType;
		}
		if (navOrderTypeNew != -1 && navOrderTypeNew != this.navOrderTypeNew) {
			this.navOrderTypeNew = navOrderTypeNew;
		}
	}

	/**
	 * A status of -1 is ignored and the previous status is kept.
	 */
	public void updateNavStatus(int navStatus) {
		if (navStatus != -1 && navStatus != this.navStatus) {
			this.navStatus = navStatus;
		}
	}

	/**
	 * duration comes before playTime in the parameter list. Null strings and -1 numbers keep the
	 * cached value, while any other value, including an empty string, replaces it.
	 */
	protected void updateSongInfo(String name, String artist, String album, String lyrics,
								  int duration, int playTime, int status, String appName, String pkgName) {
		if (name != null && !name.equals(songName)) {
			this.songName = name;
		}
		if (artist != null && !artist.equals(artistName)) {
			this.artistName = artist;
		}
		if (album != null && !album.equals(albumName)) {
			this.albumName = album;
		}
		if (status != -1 && status != playStatus) {
			playStatus = status;
		}
		if (duration != -1 && duration != songDuration) {
			songDuration = duration;
		}
		if (appName != null && !appName.equals(this.appName)) {
			this.appName = appName;
		}
		if (pkgName != null && !pkgName.equals(this.pkgName)) {
			this.pkgName = pkgName;
		}
		if (lyrics != null && !lyrics.equals(this.lyrics)) {
			this.lyrics = lyrics;
		}
		if (playTime != -1 && this.playTime != playTime) {
			this.playTime = playTime;
		}
	}
}
