/*
 * Runs as a notification listener so it can query active media sessions, picks one session
 * controller to follow, and forwards that controller's metadata and playback-state changes to
 * registered MediaStateListener objects. On connect it registers for active-session changes and
 * handles the current list at once. Each change goes through pickTopController, which also
 * refreshes the shared controllers snapshot and the hasBluetoothSession and hasPlayingSession
 * flags. When the chosen controller differs, the callback moves from the old controller to the new
 * one, and listeners get the controller, metadata and state in that order.
 */
package cn.pridedex.phonemirrorBox.audio;

import android.content.ComponentName;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.service.notification.NotificationListenerService;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.bluetooth.Logger;

public class MediaNotificationListener extends NotificationListenerService implements MediaSessionManager.OnActiveSessionsChangedListener {

    private MediaSessionManager sessionManager;
    private ComponentName componentName;

    private static MediaNotificationListener instance;

    /**
     * Cleared on disconnect and destroy; the shown code adds only the no-op listener created in
     * onListenerConnected.
     */
    private final List<MediaStateListener> listeners = new ArrayList<>();
    private MediaController activeController;

    private final Object lock = new Object();
    /**
     * Copy of the last session list handed to pickTopController, guarded by lock, so
     * printPlaybackState can rescan it without querying the session manager.
     */
    private final List<MediaController> controllers = new LinkedList<>();

    /**
     * Matching uses String.contains on this whole text, so a package counts as Bluetooth when its
     * name appears anywhere in it, not only as a whole comma-separated entry.
     */
    private final String bluetoothPackages = "ltd.qisi.bt,com.android.bluetooth";

    /**
     * hasBluetoothSession is only ever set to true, so once raised it stays true;
     * hasPlayingSession is reset on each pickTopController call and raised when a non-Bluetooth
     * session is playing or buffering.
     */
    public boolean hasBluetoothSession = false;
    public boolean hasPlayingSession = false;



    public interface MediaStateListener {
        /**
         * 当前媒体控制器变化时回调
         */
        public void onControllerChanged(MediaController controller);

        /**
         * 当前播放元数据变化时回调
         */
        public void onMetadataChanged(MediaMetadata metadata);

        /**
         * 当前播放状态变化时回调
         */
        public void onPlaybackStateChanged(PlaybackState state);
    }


    /**
     * Unregisters sessionCallback, ignoring any Throwable, and clears activeController; does
     * nothing when no controller is attached. It runs before a new controller is registered, so
     * only one controller feeds the callback.
     */
    private void detachController() {
        if (activeController != null) {
            try {
                activeController.unregisterCallback(sessionCallback);
            } catch (Throwable ignored) {

            }

            activeController = null;
        }
    }


    /**
     * Each dispatch method calls every listener in list order on the calling thread, passing the
     * value through even when it is null.
     */
    private void dispatchMetadata(MediaMetadata metadata) {
        for (MediaStateListener listener : listeners) {
            listener.onMetadataChanged(metadata);
        }
    }

    private void dispatchPlaybackState(PlaybackState state) {
        for (MediaStateListener listener : listeners) {
            listener.onPlaybackStateChanged(state);
        }
    }

    private void dispatchController(@Nullable MediaController controller) {
        for (MediaStateListener listener : listeners) {
            listener.onControllerChanged(controller);
        }
    }

    /**
     * Picks the first Bluetooth-package session that has a non-null state other than STATE_NONE
     * and is not this app's own package; otherwise it returns the first session in the list,
     * whatever its state. Example: [musicApp playing, com.android.bluetooth paused] returns the
     * Bluetooth controller and sets hasPlayingSession; [musicApp playing] alone returns musicApp.
     */
    @Nullable
    private MediaController pickTopController(@Nullable List<MediaController> controllerList) {
        // A null or empty list clears the snapshot and playing flag and yields null, which
        // onActiveSessionsChanged turns into a detach and a null dispatch.
        if (controllerList == null || controllerList.isEmpty()) {
            synchronized (lock) {
                controllers.clear();
                hasPlayingSession = false;
            }
            return null;
        }

        synchronized (lock) {
            controllers.clear();
            controllers.addAll(controllerList);
            hasPlayingSession = false;
        }

        MediaController controller = null;

        Logger.i("MediaNotificationListen", "pickTopController: count = "+ controllerList.size());
        for (MediaController mediaController : controllerList) {
            PlaybackState state = mediaController.getPlaybackState();
            Logger.i("MediaNotificationListen","pickTopController: getPackageName="+ mediaController.getPackageName()+","+state);
            // Sessions without a playback state count as neither Bluetooth nor playing, but one
            // can still be returned by the first-element fallback.
            if (state == null) continue;
            if (bluetoothPackages.contains(mediaController.getPackageName())) {
                hasBluetoothSession = true;
                if (state.getState() != PlaybackState.STATE_NONE && !mediaController.getPackageName().equalsIgnoreCase(getPackageName())) {
                    if (controller == null) {
                        controller = mediaController;
                    }
                }
            } else {
                if (state.getState() == PlaybackState.STATE_PLAYING || state.getState() == PlaybackState.STATE_BUFFERING) {
                    hasPlayingSession = true;
                }
            }
        }

        if (controller == null) {
            controller = controllerList.get(0);
        }

        return controller;
    }

    /**
     * True only for STATE_PLAYING or STATE_BUFFERING on the followed controller; false when none
     * is followed or its state is null.
     */
    public boolean isPlaying() {
        if (activeController != null) {
            PlaybackState state = activeController.getPlaybackState();

            if (state == null) return false;

            return state.getState() == PlaybackState.STATE_PLAYING || state.getState() == PlaybackState.STATE_BUFFERING;
        }

        return false;
    }

    /**
     * Besides logging, this can raise hasPlayingSession but never lowers it; it scans a copy taken
     * under lock, so pickTopController can replace the list meanwhile.
     */
    public void printPlaybackState() {

        if (activeController != null) {
            PlaybackState state = activeController.getPlaybackState();
            Logger.i("MediaNotificationListen","printPlaybackState: getPackageName="+ activeController.getPackageName()+","+state);
        }
        List<MediaController> list;

        synchronized (lock) {
            list = new ArrayList<>(controllers);
        }

        for (MediaController mediaController : list) {
            PlaybackState state = mediaController.getPlaybackState();
            Logger.d("MediaNotificationListen","printPlaybackState: getPackageName="+ mediaController.getPackageName()+","+state);
            if (state == null) continue;
            if (!bluetoothPackages.contains(mediaController.getPackageName())) {
                if (state.getState() == PlaybackState.STATE_PLAYING || state.getState() == PlaybackState.STATE_BUFFERING) {
                    hasPlayingSession = true;
                }
            }
        }

    }



    /**
     * Re-registration and dispatch happen only when the picked controller differs by reference
     * from the current one; otherwise listeners get nothing.
     */
    @Override
    public void onActiveSessionsChanged(@Nullable List<MediaController> list) {
        MediaController target = pickTopController(list);
        if (target != activeController) {
            detachController();
            activeController = target;

            if (activeController != null) {
                activeController.registerCallback(sessionCallback);
                dispatchController(activeController);
                dispatchMetadata(activeController.getMetadata());
                dispatchPlaybackState(activeController.getPlaybackState());
            } else {
                dispatchController(null);
            }
        }
    }

    private final MediaController.Callback sessionCallback = new MediaController.Callback() {
        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            dispatchMetadata(metadata);
        }

        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            dispatchPlaybackState(state);
        }

        // When the followed session ends, the active list is fetched again and selection reruns,
        // so another session can take over.
        @Override
        public void onSessionDestroyed() {
            onActiveSessionsChanged(sessionManager.getActiveSessions(componentName));
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        // sessionManager is null if the service is destroyed without ever connecting.
        if (sessionManager != null)
            sessionManager.removeOnActiveSessionsChangedListener(this);

        detachController();
        listeners.clear();

        // Clears the static handle only if it still points at this object, so a handle set by
        // another instance is kept.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();


        // Set only here and cleared on destroy, so getInstance returns null until the first connect.
        instance = this;

        // Both fields are set before the try block, and sessionCallback's onSessionDestroyed reads
        // them.
        sessionManager = (MediaSessionManager) getSystemService(MEDIA_SESSION_SERVICE);
        componentName = new ComponentName(this, MediaNotificationListener.class);

        // getActiveSessions throws SecurityException when this component lacks notification
        // access; any Exception here skips the remaining steps, including adding the no-op
        // listener.
        try {
            sessionManager.addOnActiveSessionsChangedListener(this ,componentName);
            onActiveSessionsChanged(sessionManager.getActiveSessions(componentName));
            Logger.i("MediaNotificationListen", "onListenerConnected: ");


            // Its callbacks do nothing; since disconnect clears the list, each successful connect
            // adds it again.
            MediaStateListener noOpListener = new MediaStateListener() {
                @Override
                public void onControllerChanged(MediaController controller) {
                }

                @Override
                public void onMetadataChanged(MediaMetadata metadata) {
                }

                @Override
                public void onPlaybackStateChanged(PlaybackState state) {
                }
            };

            listeners.add(noOpListener);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        Logger.w("MediaNotificationListen", "onListenerDisconnected: ");

        // Only the listeners are dropped; activeController, its callback and the session-change
        // registration stay in place.
        listeners.clear();
    }


    public static MediaNotificationListener getInstance() {
        return instance;
    }



}
