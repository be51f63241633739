/*
 * Checks how MediaNotificationListener follows other apps' media sessions through Robolectric's
 * MediaSessionManager shadow. player builds a session controller with a chosen package name and
 * playback state. The tests add such controllers before or after the listener connects, then read
 * isPlaying and the listener's public flags.
 */
package cn.pridedex.phonemirrorBox.audio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaNotificationListenerTest {

    private static PlaybackState state(int state) {
        // Position 0 and normal speed; only the state matters to these tests.
        return new PlaybackState.Builder().setState(state, 0, 1f).build();
    }

    /** Another app's player, as its controller shows it. */
    private static MediaController player(Context context, String pkg, int state) {
        MediaController controller = new MediaSession(context, pkg).getController();
        // The package name is set on the shadow, so the listener sees the controller as belonging
        // to another app.
        shadowOf(controller).setPackageName(pkg);
        shadowOf(controller).setPlaybackState(state(state));
        return controller;
    }

    @Test
    public void followsThePlayingSession() {
        Context app = RuntimeEnvironment.getApplication();
        MediaNotificationListener listener = Robolectric.buildService(MediaNotificationListener.class).create().get();
        listener.onListenerConnected();
        assertFalse(listener.isPlaying());

        MediaController music = player(app, "com.example.music", PlaybackState.STATE_PLAYING);
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(music);
        // A playing controller added after connection must flip isPlaying, so the listener follows
        // changes to the controller list and not only the list at connect time. Pausing that
        // player must flip isPlaying back.
        assertTrue(listener.isPlaying());
        shadowOf(music).setPlaybackState(state(PlaybackState.STATE_PAUSED));
        assertFalse(listener.isPlaying());
    }

    @Test
    public void prefersTheBluetoothPlayer() {
        Context app = RuntimeEnvironment.getApplication();
        MediaSessionManager manager = app.getSystemService(MediaSessionManager.class);
        shadowOf(manager).addController(player(app, "com.example.music", PlaybackState.STATE_PLAYING));
        shadowOf(manager).addController(player(app, "com.android.bluetooth", PlaybackState.STATE_PAUSED));

        MediaNotificationListener listener = Robolectric.buildService(MediaNotificationListener.class).create().get();
        listener.onListenerConnected();
        // With a playing music app and a paused Bluetooth session both present, both flags are
        // set, yet isPlaying is false. So the Bluetooth session's state decides the result.
        assertTrue(listener.hasBluetoothSession);
        assertTrue(listener.hasPlayingSession);
        assertFalse(listener.isPlaying());
    }
}
