/*
 * Runs a media browser service that exposes a shared media session to browsing clients and keeps
 * itself in the foreground. On creation it gets the session handle from the MediaSessionClient
 * singleton manager, initialising the manager first if no handle exists yet. It then publishes the
 * session token, activates the session and stores a playing-state notification built by the
 * handle. Each start command promotes the service to the foreground with that stored notification.
 * Browsing offers one fixed root whose children list is always empty.
 */
package cn.pridedex.phonemirrorBox.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.media.MediaBrowserServiceCompat;

import cn.pridedex.phonemirrorBox.MainActivity;
import cn.pridedex.phonemirrorBox.R;

import java.util.ArrayList;
import java.util.List;

import app.bluetooth.Logger;

/**
 * Media Browser Service Compat
 */
public class MediaBrowserService extends MediaBrowserServiceCompat {
	private static final String TAG = "MediaBrowserService";
	public static final String CHANNEL_ID = "media_playback_channel";
	public static final int NOTIFICATION_ID = 1001;
	/**
	 * Set in onCreate only when a media session is available, then reused by each onStartCommand.
	 */
	private Notification notification;

	/**
	 * Notification channels exist only on API 26 and later, so older versions skip registration.
	 */
	void createNotificationChannel(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel serviceChannel = new NotificationChannel(
					CHANNEL_ID,
					"Media Playback",
					NotificationManager.IMPORTANCE_LOW  // 低重要性
			);
			NotificationManager manager = context.getSystemService(NotificationManager.class);
			if (manager != null) {
				manager.createNotificationChannel(serviceChannel);
			}
		}
	}

	private Notification createNotification(){
		createNotificationChannel(this);
		// 创建点击通知后的 Intent
		Intent notificationIntent = new Intent(this, MainActivity.class);
		// Request code 0 with FLAG_UPDATE_CURRENT means a matching existing PendingIntent is
		// updated rather than duplicated.
		PendingIntent pendingIntent = PendingIntent.getActivity(
				this,
				0,
				notificationIntent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
		);

		NotificationCompat.Builder builder =
				new NotificationCompat.Builder(this, CHANNEL_ID)
						.setContentTitle("正在播放")
						.setContentText("媒体服务运行中…")
						.setSmallIcon(R.drawable.e1)
						.setContentIntent(pendingIntent)
						.setOngoing(true);
		return builder.build();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.info(TAG, "onCreate: ######");
		// 获取 MediaSession，尚未初始化时先初始化
		MediaSessionClient.MediaSessionHandle handle = MediaSessionClient.Manager.getInstance().getHandle();
		if(null == handle){
			// The application context outlives this service, and the handle is re-read after init.
			MediaSessionClient.Manager.getInstance().init(getApplicationContext());
			handle = MediaSessionClient.Manager.getInstance().getHandle();
		}
		if (handle != null) {
			if (handle.getMediaSession() != null) {
				// Browser clients can connect to the session only once its token is set, and the
				// token may be set just once per service.
				setSessionToken(handle.getMediaSession().getSessionToken());
				handle.setActive(true);
				notification = handle.buildNotification(PlaybackStateCompat.STATE_PLAYING);
			} else {
				Logger.error(TAG, "MediaSession is null, cannot set session token");
			}
		} else {
			Logger.error(TAG, "MediaSessionClient is null after initialization");
		}
	}

	@Override
	public void onDestroy() {
		Logger.error(TAG, "onDestroy: ######");
		super.onDestroy();
	}


	@Override
	public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
		Logger.debug(TAG, "onGetRoot: " + clientPackageName);
		// Every client gets the same root ID with no extras.
		return new BrowserRoot("root", null);
	}


	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.info(TAG, "onStartCommand: " + intent);
		// Uses the fixed notification ID, so repeated starts reuse the same foreground
		// notification.
		startForeground(NOTIFICATION_ID, notification);

		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onLoadChildren(String parentId, Result<List<android.support.v4.media.MediaBrowserCompat.MediaItem>> result) {
		// 不处理子项加载，返回空列表
		result.sendResult(new ArrayList<android.support.v4.media.MediaBrowserCompat.MediaItem>());
	}
}
