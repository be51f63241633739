package cn.pridedex.phonemirrorBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.buffer.AppFeatures;
import app.buffer.BoxSession;
import box.StandInBox;
import lifecycle.LifecycleDispatcher;

@RunWith(RobolectricTestRunner.class)
public class MainPageSessionTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stop() {
        // AppFeatures.session is static and outlives the activity, so it has to be cleared
        // explicitly between tests.
        AppFeatures.reset();
        controller.pause().stop().destroy();
    }

    /**
     * Reads the resource id the box ImageView's drawable was created from, so tests can compare
     * pictures as plain ints.
     */
    private int boxPicture() {
        ImageView box = activity.findViewById(R.id.i3);
        return shadowOf(box.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pageFollowsTheBoxFromAttachToDetach() {
        StandInBox box = new StandInBox("A15HW", "G", "1234");
        box.plugIn();

        assertEquals(R.drawable.n, boxPicture());
        ImageView qr = activity.findViewById(R.id.imgQRcode);
        assertEquals(View.VISIBLE, qr.getVisibility());
        // A bitmap with a positive width shows a QR image was actually generated, not merely that
        // the view was made visible.
        assertTrue(((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() > 0);

        box.unplug();

        TextView intro = activity.findViewById(R.id.boxintro);
        // After unplugging, the page must show the same white intro text and picture as before any
        // box arrived, and hide the QR code with INVISIBLE.
        assertEquals(activity.getString(R.string.g), intro.getText().toString());
        assertEquals(Color.WHITE, intro.getCurrentTextColor());
        assertEquals(R.drawable.c7, boxPicture());
        assertEquals(View.INVISIBLE, qr.getVisibility());
    }

    @Test
    public void a15wWithAnotherBoxCodeIsRefused() {
        StandInBox box = new StandInBox("A15W", "I", "77");
        box.plugIn();
        // Idling lets the posted disconnect run before the commands and views are read.
        shadowOf(Looper.getMainLooper()).idle(); // the refused box drops its link

        List<StandInBox.Command> sent = box.getCommands();
        StandInBox.Command last = sent.get(sent.size() - 1);
        // The expected tail is an error-type command followed by a type-1 command carrying 123.
        // The page must stay in its unplugged state, and no session may be kept.
        assertEquals(1, last.type);
        assertEquals(123, last.intAt(0));
        assertEquals(BoxSession.TYPE_ERROR, sent.get(sent.size() - 2).type);
        assertEquals(R.drawable.c7, boxPicture());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.imgQRcode).getVisibility());
        assertNull(AppFeatures.session);
    }

    @Test
    public void mirrorShowsWhileThePhoneIsConnected() {
        StandInBox box = new StandInBox("Auto_Box", "G", "5");
        box.plugIn();
        // With this box name the page shows a different box picture than it does for A15HW.
        assertEquals(R.drawable.m, boxPicture());
        View mirror = activity.findViewById(R.id.mirror_container);

        box.phoneConnecting();
        box.phoneConnected();
        // The mirror appears only once the phone reports connected, and on disconnect it is hidden
        // with GONE, not INVISIBLE.
        assertEquals(View.VISIBLE, mirror.getVisibility());

        box.phoneDisconnected();
        assertEquals(View.GONE, mirror.getVisibility());
    }

    @Test
    public void phoneEventsReachTheLifecycleDispatcher() {
        StandInBox box = new StandInBox("A15HW", "I", "8");
        box.plugIn();
        box.phoneConnected();
        box.phoneEvent(4, false, "");
        // Phone event 4 sets the dispatcher's launching flag and event 5 clears it. The dispatcher
        // is a singleton, so the flag persists across tests.
        assertTrue(LifecycleDispatcher.getInstance().isLaunching());
        box.phoneEvent(5, false, "");
        assertFalse(LifecycleDispatcher.getInstance().isLaunching());
    }
}
