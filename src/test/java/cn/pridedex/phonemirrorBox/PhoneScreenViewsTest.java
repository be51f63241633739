package cn.pridedex.phonemirrorBox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.ByteArrayOutputStream;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import androidx.lifecycle.ViewModelProvider;

import app.buffer.AppFeatures;
import app.dashboard2.SettingsViewModel;
import app.buffer.BoxSession;
import app.presentation.MirrorManager;
import app.presentation.PresentationScreensTest;
import app.settings.SettingsStore;
import box.StandInBox;

@RunWith(RobolectricTestRunner.class)
public class PhoneScreenViewsTest {
    // SPS (High profile, 1920x1080), PPS, the start of an IDR slice.
    private static final byte[] FRAME_1080 = PresentationScreensTest.KEY_FRAME;
    // SPS (Baseline, 1280x720, the phone turned), PPS, the start of an IDR slice.
    private static final byte[] FRAME_720 = {
            0, 0, 0, 1, 0x67, 0x42, 0x00, 0x1f, (byte) 0xed, 0x00, (byte) 0xa0, 0x0b, 0x72,
            0, 0, 0, 1, 0x68, (byte) 0xce, 0x3c, (byte) 0x80,
            0, 0, 0, 1, 0x65, (byte) 0x88, (byte) 0x84, 0x21, (byte) 0xa0};
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Plugged in and phone-connected in start; tests use it both to act as the box and phone and
     * to read the commands the app sent.
     */
    private StandInBox box;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        box = new StandInBox("A15HW", "I", "42");
        box.plugIn();
        box.phoneConnected();
    }

    @After
    public void stop() {
        AppFeatures.reset();
        controller.pause().stop().destroy();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(Class<T> type) {
        ViewGroup container = activity.findViewById(R.id.ku);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (type.isInstance(container.getChildAt(i))) {
                return (T) container.getChildAt(i);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private void screenData(int messageClass) {
        // Builds a 28-byte little-endian buffer that is zero except for the int at offset 24. For
        // example, 0x0001000A is stored as bytes 0A 00 01 00 at offsets 24 to 27.
        byte[] data = ByteBuffer.allocate(28).order(ByteOrder.LITTLE_ENDIAN).putInt(24, messageClass).array();
        box.screenData(data);
        // The view change is posted to the main looper, so it is drained before the caller checks
        // visibility.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void androidScreenOffViewFollowsScreenDataAndTapWakesThePhone() {
        androidOffscreenView view = find(androidOffscreenView.class);
        screenData(0);
        assertEquals(View.GONE, view.getVisibility());
        screenData(0x0001000A);
        assertEquals(View.VISIBLE, view.getVisibility());

        long now = SystemClock.uptimeMillis();
        // A touch down at (5, 5) on the screen-off view must make the app send a touch command
        // whose first int is 3.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        List<StandInBox.Command> sent = box.getCommands();
        StandInBox.Command touch = sent.get(sent.size() - 1);
        assertEquals(BoxSession.TYPE_TOUCH, touch.type);
        assertEquals(3, touch.intAt(0));

        // Screen state 14 hides the screen-off view again without any new screen data.
        box.screenState(14);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void theSessionsVideoIsDecodedOntoTheShownMirrorsSurfaceUntilThePhoneDisconnects() {
        ByteArrayOutputStream decoded = new ByteArrayOutputStream();
        // Registers a fake AVC decoder that copies every input buffer into decoded, so the test
        // can count exactly how many bytes reached the codec. The 64 KiB buffers are far larger
        // than either frame.
        ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024,
                (in, out) -> {
                    byte[] bytes = new byte[in.remaining()];
                    in.get(bytes);
                    decoded.write(bytes, 0, bytes.length);
                }));
        // The switch to the texture mirror is posted, so the looper is drained before the view is
        // looked up.
        MirrorManager.getInstance().setTextureView(true);
        shadowOf(Looper.getMainLooper()).idle();
        AutoBoxMirrorTextureView mirror = find(AutoBoxMirrorTextureView.class);
        // Calling the listener directly hands the mirror a surface, as the system would once the
        // view is laid out.
        mirror.onSurfaceTextureAvailable(new SurfaceTexture(1), 1280, 480);

        box.video(0, FRAME_1080);
        box.video(40, FRAME_720);
        // Both frames must reach the decoder whole, including the second one with its different
        // SPS. The byte count is therefore the exact sum of the two lengths.
        assertEquals(FRAME_1080.length + FRAME_720.length, decoded.size());

        box.phoneDisconnected();
        box.video(80, FRAME_720);
        // The frame sent after the disconnect must not reach the decoder, so the total is
        // unchanged.
        assertEquals(FRAME_1080.length + FRAME_720.length, decoded.size());
        mirror.onSurfaceTextureDestroyed(null);
        // Decoder registration is global to the shadow, so it is cleared so that other tests don't
        // see it.
        ShadowMediaCodec.clearCodecs();
    }

    @Test
    public void iPhoneViewsFollowScreenStates() {
        iPhoneOffscreenView locked = find(iPhoneOffscreenView.class);
        iPhoneMirrorNotSupportView unsupported = find(iPhoneMirrorNotSupportView.class);

        // Screen state 11 shows the locked view. State 18 makes the app send
        // CMD_MIRROR_UNSUPPORTED, and state 10 then hides the locked view while the unsupported
        // view stays shown.
        box.screenState(11);
        assertEquals(View.VISIBLE, locked.getVisibility());

        box.screenState(18);
        List<StandInBox.Command> sent = box.getCommands();
        assertEquals(BoxSession.CMD_MIRROR_UNSUPPORTED, sent.get(sent.size() - 1).intAt(0));
        box.screenState(10);
        assertEquals(View.GONE, locked.getVisibility());
        assertEquals(View.VISIBLE, unsupported.getVisibility());
    }

    @Test
    public void assistTouchShowsWhileThePhoneIsConnectedAndTheSettingIsOn() {
        AssistTouchRoundRect assist = find(AssistTouchRoundRect.class);
        // The assist button starts INVISIBLE even with the phone connected, because its setting is
        // still off.
        assertEquals(View.INVISIBLE, assist.getVisibility());
        // Obtains SettingsViewModel with the application as owner. The test relies on setting
        // showAssistTouch on this instance to reach the view.
        SettingsViewModel settings = new ViewModelProvider(MyApplication.getInstance(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(MyApplication.getInstance())).get(SettingsViewModel.class);

        settings.showAssistTouch.setValue(true);
        assertEquals(View.VISIBLE, assist.getVisibility());

        box.phoneDisconnected();
        assertEquals(View.INVISIBLE, assist.getVisibility());
    }

    @Test
    public void onReconnectTheMirrorReappliesItsSettingsAndRefreshes() {
        AssistTouchRoundRect assist = find(AssistTouchRoundRect.class);
        box.phoneDisconnected();
        // The setting is written only to the store while the phone is away, so only the reconnect
        // can make the view pick it up. The last command is expected to be CMD_REFRESH_VIEWS.
        SettingsStore.getInstance().putBoolean(AppFeatures.KEY_SHOW_ASSIST_TOUCH, true);

        box.phoneConnected();
        assertEquals(View.VISIBLE, assist.getVisibility());
        List<StandInBox.Command> sent = box.getCommands();
        assertEquals(BoxSession.CMD_REFRESH_VIEWS, sent.get(sent.size() - 1).intAt(0));
    }
}
