/*
 * Runs the nav, HUD and main presentations on external displays added through
 * ShadowDisplayManager. A StandInBox plugs in, connects a phone and sends video, navigation and
 * music. setUp resets PresentationManager's display manager, NavigationManager's navigating flag
 * and the mirror state, and turns on "OpenDashboardProjectionScreen". tearDown destroys any
 * activity, unplugs the box and drains the looper. Tests pick displays through MyApplication,
 * advance the looper's clock past the show delays, and find a showing presentation with shown().
 * They read private fields by reflection through field() to check colours, decoder sizes and
 * callback lists.
 */
package app.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Presentation;
import android.graphics.SurfaceTexture;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.List;

import androidx.fragment.app.Fragment;

import app.buffer.AppFeatures;
import app.dashboard.PresentationSettingsFragment;
import app.dashboard2.DashboardViewModel;
import app.dialog.AlertDialogX;
import app.presentation2.HudPresentation;
import app.presentation2.MainPresentation;
import app.presentation2.NavPresentation;
import app.settings.SettingsStore;
import box.StandInBox;
import cn.pridedex.phonemirrorBox.AutoBoxMirrorView;
import cn.pridedex.phonemirrorBox.MainActivity;
import cn.pridedex.phonemirrorBox.MyApplication;
import cn.pridedex.phonemirrorBox.R;
import cn.pridedex.phonemirrorBox.customview.SelectTextSettingsItem;

/**
 * The car's other screens: displays picked in the settings get the nav and HUD presentations, the
 * session's navigation, music and video reach them.
 */
@RunWith(RobolectricTestRunner.class)
public class PresentationScreensTest {
    // SPS (High profile, 1920x1088 coded, cropped to 1080), PPS, then the start of an IDR slice.
    public static final byte[] KEY_FRAME = {
            0, 0, 0, 1, 0x67, 0x64, 0x00, 0x28, (byte) 0xac, (byte) 0xda, 0x01, (byte) 0xe0, 0x08, (byte) 0x9f, (byte) 0x95,
            0, 0, 0, 1, 0x68, (byte) 0xce, 0x3c, (byte) 0x80,
            0, 0, 0, 1, 0x65, (byte) 0x88, (byte) 0x84, 0x21, (byte) 0xa0};

    /**
     * A fresh box is made in setUp for every test. tearDown unplugs it even in tests that never
     * plugged it in.
     */
    private StandInBox box;
    /**
     * Stays null unless a test builds MainActivity; tearDown checks for that before destroying it.
     */
    private ActivityController<MainActivity> activity;
    private DisplayManager displayManager;

    @Before
    public void setUp() throws Exception {
        // The singletons outlive a test's application.
        Field manager = PresentationManager.class.getDeclaredField("displayManager");
        manager.setAccessible(true);
        manager.set(PresentationManager.getInstance(), null);
        PresentationManager.getInstance().initDisplayManager(MyApplication.getInstance());
        // A test must not start in navigation mode left over from an earlier one.
        setStatic(NavigationManager.class, "navigating", false);
        cn.pridedex.phonemirrorBox.third.MirrorController.getInstance().setMirrorState(0);
        displayManager = MyApplication.getInstance().getSystemService(DisplayManager.class);
        // Every test runs with dashboard projection on; single tests add further settings on top.
        SettingsStore.getInstance().put("OpenDashboardProjectionScreen", true);
        box = new StandInBox("A15HW", "G", "1234");
    }

    @After
    public void tearDown() {
        if (activity != null) {
            activity.pause().stop().destroy();
        }
        box.unplug();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The key frame is sent at time 0 after the phone connects, so the session already has video
     * before any display is picked.
     */
    private void plugInAndMirror() {
        box.plugIn();
        box.phoneConnected();
        box.video(0, KEY_FRAME);
    }

    /**
     * Adds a TYPE_EXTERNAL display sized by the given qualifiers and returns the Display for its
     * new id.
     */
    private Display external(String qualifiers) {
        return displayManager.getDisplay(ShadowDisplayManager.addDisplay(qualifiers, Display.TYPE_EXTERNAL));
    }

    /**
     * Scans every dialog shown so far for one of the given type that is still showing on the given
     * display id. It returns null otherwise, which tests use to assert that a screen is absent.
     */
    private static <T extends Presentation> T shown(Class<T> type, Display display) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()
                    && ((Presentation) dialog).getDisplay().getDisplayId() == display.getDisplayId()) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    @Test
    public void pickedDisplaysShowNavAndHudAfterTheirDelayAndNoneDismissesThem() throws Exception {
        // As a signed int, -16711936 is 0xFF00FF00 (opaque green). The HUD view must load this
        // saved value into nextRoadColor.
        SettingsStore.getInstance().put("DashboardHudCanvasData", "{\"nextRoadColor\":-16711936}");
        plugInAndMirror();
        Display main = external("w1280dp-h480dp");
        Display hud = external("w800dp-h400dp");

        MyApplication.getInstance().setMainDisplay(main);
        MyApplication.getInstance().setHudDisplay(hud);
        // At 900 ms no nav screen is up. After 200 ms more, at 1100 ms, it is, so its show delay
        // lies between 900 and 1100 ms.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertNull(shown(NavPresentation.class, main));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertNotNull(shown(NavPresentation.class, main));
        // with the layout saved in the HUD editor
        assertEquals(0xFF00FF00, field(shown(HudPresentation.class, hud).findViewById(R.id.hud_info), "nextRoadColor"));

        // Setting the displays to null closes both presentations at once, without idling the
        // looper.
        MyApplication.getInstance().setMainDisplay(null);
        MyApplication.getInstance().setHudDisplay(null);
        assertNull(shown(NavPresentation.class, main));
        assertNull(shown(HudPresentation.class, hud));
    }

    @Test
    public void screensPickedBeforeThePhoneShowItWhenItConnects() {
        // The box is plugged in but no phone is connected yet, so 2 s pass with no nav screen.
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        box.plugIn();
        Display main = external("w1280dp-h480dp");
        Display hud = external("w800dp-h400dp");
        MyApplication.getInstance().setMainDisplay(main);
        MyApplication.getInstance().setHudDisplay(hud);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shown(NavPresentation.class, main));

        // Once the phone connects, both screens appear within 2 s on the displays picked earlier.
        box.phoneConnected();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNotNull(shown(NavPresentation.class, main));
        // The first HUD is kept so the test can check that it stops showing once a new instance
        // takes the display.
        HudPresentation first = shown(HudPresentation.class, hud);
        assertNotNull(first);

        // Shown again, the HUD replaces the one on screen.
        PresentationManager.getInstance().showHud(MyApplication.getInstance());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(first.isShowing());
        assertNotNull(shown(HudPresentation.class, hud));
    }

    @Test
    public void navigationAndMusicFromTheSessionReachHudAndMainScreens() throws Exception {
        // This setting lets showDefaultMain put a MainPresentation on the main display.
        SettingsStore.getInstance().put("OpenDashboardProjectionMainScreen", true);
        plugInAndMirror();
        Display main = external("w1280dp-h480dp");
        Display hud = external("w800dp-h400dp");
        MyApplication.getInstance().setHudDisplay(hud);
        MyApplication.getInstance().setMainDisplay(main);
        PresentationManager.getInstance().showDefaultMain(MyApplication.getInstance());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        MainPresentation mainScreen = shown(MainPresentation.class, main);
        HudPresentation hudScreen = shown(HudPresentation.class, hud);

        // In the expected texts, 426 shows as the metres before the road and 2500 as 2.5km
        // remaining, and 150 ends up as 3分钟.
        box.navigation(true, 2, "进入雅安路", 150, 2500, 426);
        // A position of 65000 shows on the HUD as "01:05", that is 65 s.
        box.music("歌手", "歌名", 65000, 200000);
        ShadowLooper.idleMainLooper();

        assertEquals("426m后进入雅安路", text(mainScreen, R.id.main_navi_next));
        assertEquals("3分钟后到达 | 距离2.5km", text(mainScreen, R.id.main_navi_progress));
        assertEquals("歌名", text(mainScreen, R.id.main_music_title));
        Object hudView = hudScreen.findViewById(R.id.hud_info);
        assertEquals("426m后进入雅安路", field(hudView, "nextRoad"));
        // The HUD joins the singer and the title with " - ".
        assertEquals("歌手 - 歌名", field(hudView, "combineText1"));
        assertEquals("01:05", field(hudView, "combineText2"));
        // Navigation data from the session also marks navigation as running in MirrorController.
        assertTrue(cn.pridedex.phonemirrorBox.third.MirrorController.getInstance().isNavRunning());
    }

    @Test
    public void softDecoderGetsFramesOfTheStreamsSizeAndStreamStopClosesTheNavScreen() throws Exception {
        plugInAndMirror();
        Display main = external("w1280dp-h480dp");
        MyApplication.getInstance().setMainDisplay(main);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        NavPresentation nav = shown(NavPresentation.class, main);

        box.video(40, KEY_FRAME);
        // The renderer sits inside the nav screen's softDecodeView. Its frame size follows the
        // stream: 1920 wide and 1080 high, the cropped height rather than the 1088 coded one.
        Object renderer = field(field(nav, "softDecodeView"), "renderer");
        assertEquals(1920, field(renderer, "frameWidth"));
        assertEquals(1080, field(renderer, "frameHeight"));

        // Losing the phone closes the nav screen and clears the manager's showing flag.
        box.phoneDisconnected();
        ShadowLooper.idleMainLooper();
        assertFalse(nav.isShowing());
        assertFalse(PresentationManager.getInstance().isNavShowing());
    }

    @Test
    public void theNavScreenDecodesWithTheSoftDecoderItWasBuiltWith() throws Exception {
        box.plugIn();
        // Built directly rather than through the manager. The decoder it holds before show() must
        // be the same object afterwards.
        NavPresentation nav = new NavPresentation(MyApplication.getInstance(), external("w1280dp-h480dp"));
        Object built = field(nav, "decoder");
        nav.show();
        assertSame(built, field(nav, "decoder"));
        nav.dismiss();
    }

    @Test
    public void hardwareDecoderGetsTheSessionsFramesOnceItsSurfaceExists() throws Exception {
        // With these two settings the nav screen's content holds a TextureView, and frames go to
        // the MediaCodec registered below.
        SettingsStore.getInstance().put("SoftDecodeDashboardScreen", false);
        SettingsStore.getInstance().put("DashboardRenderMethod", true);
        ByteArrayOutputStream decoded = new ByteArrayOutputStream();
        // The fake "video/avc" decoder copies each input buffer to its output and records the
        // bytes in decoded, so the test can count exactly what reached the codec.
        ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024,
                (in, out) -> {
                    byte[] bytes = new byte[in.remaining()];
                    in.get(bytes);
                    decoded.write(bytes, 0, bytes.length);
                    out.put(bytes);
                }));
        plugInAndMirror();
        Display main = external("w1280dp-h480dp");
        MyApplication.getInstance().setMainDisplay(main);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        NavPresentation nav = shown(NavPresentation.class, main);
        ViewGroup content = nav.findViewById(android.R.id.content);
        TextureView view = (TextureView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // The listener is called by hand to report a surface. The key frame sent before this point
        // is not counted: only one KEY_FRAME's length is expected below.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(1), 1280, 480);

        box.video(40, KEY_FRAME);
        assertEquals(KEY_FRAME.length, decoded.size());
        // Parameter sets without a key frame, padded with a zero byte that ends the array.
        byte[] parameterSets = Arrays.copyOf(KEY_FRAME, 24);
        box.video(80, parameterSets);
        // decoded grows by exactly parameterSets.length, so a packet with no key frame is still
        // passed to the codec.
        assertEquals(KEY_FRAME.length + parameterSets.length, decoded.size());
        // Clears the registered decoder so that later tests do not get it.
        ShadowMediaCodec.clearCodecs();
    }

    @Test
    public void withGlOnTheMainScreenOpensOverTheMirrorsPictureWhenItsSurfaceComesAndClosesWhenItGoes() throws Exception {
        // A decoder that passes each input buffer straight through.
        ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024,
                (in, out) -> out.put(in)));
        SettingsStore.getInstance().put("UseOpenGLRender", true);
        SettingsStore.getInstance().put("OpenDashboardProjectionMainScreen", true);
        // The main display is picked and the activity built before the box is plugged in, so the
        // screen waits for the mirror's surface.
        Display main = external("w1280dp-h480dp");
        MyApplication.getInstance().setMainDisplay(main);
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        box.plugIn();
        ShadowLooper.idleMainLooper();
        AutoBoxMirrorView mirror = activity.get().findViewById(R.id.c);

        // As on a device: the mirror views are re-added when the phone connects, their surfaces come later.
        box.phoneConnected();
        SurfaceHolder holder = holder();
        mirror.surfaceCreated(holder);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        MainPresentation first = shown(MainPresentation.class, main);
        // The main presentation draws from the mirror's own GL renderer, held in its "source"
        // field, and no nav screen opens on the same display.
        assertSame(mirror.getGlRenderer(), field(first, "source"));
        assertNull(shown(NavPresentation.class, main));

        // Destroying the surface closes the main presentation at once. A new surface brings a new
        // presentation that uses the same renderer.
        mirror.surfaceDestroyed(holder);
        assertFalse(first.isShowing());
        holder = holder();
        mirror.surfaceCreated(holder);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        MainPresentation second = shown(MainPresentation.class, main);
        assertNotSame(first, second);
        assertSame(mirror.getGlRenderer(), field(second, "source"));

        // Disconnecting the phone closes the main screen within 2 s; the surfaceDestroyed call
        // that follows only releases the mirror's surface.
        box.phoneDisconnected();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shown(MainPresentation.class, main));
        mirror.surfaceDestroyed(holder);
        ShadowMediaCodec.clearCodecs();
    }

    /**
     * Returns a FakeSurfaceHolder whose getSurface() gives a real Surface over a SurfaceTexture,
     * which the mirror view's surface callbacks need.
     */
    private static SurfaceHolder holder() {
        Surface surface = new Surface(new SurfaceTexture(1));
        return new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Surface getSurface() {
                return surface;
            }
        };
    }

    @Test
    public void dismissAllKeepsThePersistentHud() throws Exception {
        // The test runs with these features set on the box.
        box.features = "naviScreen,mainPersistent";
        plugInAndMirror();
        Display main = external("w1280dp-h480dp");
        Display hud = external("w800dp-h400dp");
        MyApplication.getInstance().setMainDisplay(main);
        MyApplication.getInstance().setHudDisplay(hud);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        // dismissAll closes the nav screen but keeps the HUD. It also empties the session's
        // callback list, so no closed screen keeps taking video.
        PresentationManager.getInstance().dismissAll();
        assertNull(shown(NavPresentation.class, main));
        assertNotNull(shown(HudPresentation.class, hud));
        // The closed nav screen no longer takes the session's video.
        assertEquals(0, ((List<?>) field(AppFeatures.session, "callbacks")).size());
    }

    @Test
    public void pickingTheHudsDisplayAsMainAsksFirst() throws Exception {
        plugInAndMirror();
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = activity.get();
        PresentationSettingsFragment page = PresentationSettingsFragment.newInstance();
        // commitNow attaches the page at once, so its settingsViewModel can be read on the next
        // line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        DashboardViewModel settings = (DashboardViewModel) field(page, "settingsViewModel");
        Display display = external("w1280dp-h480dp");
        // A bare SelectTextSettingsItem, added to the content, serves as the anchor for both
        // popups.
        SelectTextSettingsItem item = new SelectTextSettingsItem(main, null);
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(item);
        // Clicking item 1 in the HUD popup makes the new display the HUD, as the hudDisplayId
        // check below confirms.
        settings.showHudDisplayPopup(item);
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
        ShadowLooper.idleMainLooper();

        // Picking the same display as main does not change anything yet: main stays -1 and the HUD
        // keeps the display until the question is answered.
        settings.showMainDisplayPopup(item);
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
        ShadowLooper.idleMainLooper();
        assertEquals(-1, MyApplication.getInstance().mainDisplayId);
        assertEquals(display.getDisplayId(), MyApplication.getInstance().hudDisplayId);

        List<Fragment> shown = main.getSupportFragmentManager().getFragments();
        // The question is the last fragment added. Clicking R.id.de on it confirms, which moves
        // the display to main, clears the HUD to -1, and shows a nav screen but no HUD on it.
        AlertDialogX ask = (AlertDialogX) shown.get(shown.size() - 1);
        ask.requireView().findViewById(R.id.de).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(display.getDisplayId(), MyApplication.getInstance().mainDisplayId);
        assertEquals(-1, MyApplication.getInstance().hudDisplayId);
        assertNotNull(shown(NavPresentation.class, display));
        assertNull(shown(HudPresentation.class, display));
    }

    private static String text(Presentation p, int id) {
        return ((TextView) p.findViewById(id)).getText().toString();
    }

    /**
     * Looks up a field declared on the runtime class only, so an inherited field throws
     * NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * Passes null as the owner, which works only for static fields.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
