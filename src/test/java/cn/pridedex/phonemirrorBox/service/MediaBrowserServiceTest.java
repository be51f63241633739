/*
 * Starts MediaBrowserService as the system would and checks three things. It must go to the
 * foreground with its own notification id and channel. It must expose the session held by
 * MediaSessionClient's manager, active and in the playing state. And it must answer browsers with
 * a root named "root" whose children list is empty.
 */
package cn.pridedex.phonemirrorBox.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.BrowserResultProbe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaBrowserServiceTest {

    @Test
    public void startsInForegroundAndAnswersBrowsers() {
        // create then startCommand with flags 0 and start id 1 is the path that puts the service
        // in the foreground.
        MediaBrowserService service = Robolectric.buildService(MediaBrowserService.class).create().startCommand(0, 1).get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(MediaBrowserService.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
        assertNotNull(notification);
        assertEquals(MediaBrowserService.CHANNEL_ID, notification.getChannelId());

        MediaSessionClient.MediaSessionHandle handle = MediaSessionClient.Manager.getInstance().getHandle();
        // Equal tokens show the service publishes the session owned by the shared
        // MediaSessionClient handle rather than a session of its own.
        assertEquals(handle.getMediaSession().getSessionToken(), service.getSessionToken());
        assertTrue(handle.getMediaSession().isActive());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, handle.getMediaSession().getController().getPlaybackState().getState());

        assertEquals("root", service.onGetRoot("com.example.launcher", 1000, null).getRootId());
        // The probe records what the service sends, so the empty list can be checked
        // synchronously.
        BrowserResultProbe<List<MediaBrowserCompat.MediaItem>> children = new BrowserResultProbe<>();
        service.onLoadChildren("root", children);
        assertTrue(children.sent.isEmpty());
    }
}
