/*
 * Keeps one lazily created media session. Manager.init creates the handle once under a lock, and a
 * later call keeps the first context. MediaSessionHandle wraps the MediaSessionCompat and toggles
 * it active. buildNotification records a playback state on the session and returns an ongoing
 * media-style notification tied to the session token. On Android 8 and later it first creates the
 * notification channel.
 */
package cn.pridedex.phonemirrorBox.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;

import cn.pridedex.phonemirrorBox.R;

/**
 * The app's one media session, made from the application context and handed to
 * MediaBrowserService, which gives its token to media browsers.
 */
public class MediaSessionClient {

    public static class Manager {
        private static final Manager INSTANCE = new Manager();
        /**
         * Null until init runs; getHandle returns null before that.
         */
        private MediaSessionHandle handle;

        public static Manager getInstance() {
            return INSTANCE;
        }

        public synchronized MediaSessionHandle getHandle() {
            return handle;
        }

        /**
         * Synchronized, so two first calls cannot create two sessions; the context passed to any
         * later call is ignored.
         */
        public synchronized void init(Context context) {
            if (handle == null) {
                handle = new MediaSessionHandle(context);
            }
        }
    }

    public static class MediaSessionHandle {
        private final Context context;
        private final MediaSessionCompat mediaSession;

        MediaSessionHandle(Context context) {
            this.context = context;
            mediaSession = new MediaSessionCompat(context, "MediaSessionClient");
        }

        public MediaSessionCompat getMediaSession() {
            return mediaSession;
        }

        public void setActive(boolean active) {
            mediaSession.setActive(active);
        }

        /** Sets the session's playback state (a PlaybackStateCompat STATE_*) and builds its media notification. */
        public Notification buildNotification(int state) {
            mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                    .setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0f).build());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel with an existing id again does not add a second channel, so
                // doing this on every build keeps a single channel.
                context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                        MediaBrowserService.CHANNEL_ID, "Media Playback", NotificationManager.IMPORTANCE_LOW));
            }
            // Marked ongoing so the user cannot swipe it away; the MediaStyle carries the session
            // token, which links the notification to this session.
            return new NotificationCompat.Builder(context, MediaBrowserService.CHANNEL_ID)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setSmallIcon(R.drawable.e1)
                    .setOngoing(true)
                    .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                            .setMediaSession(mediaSession.getSessionToken()))
                    .build();
        }
    }
}
