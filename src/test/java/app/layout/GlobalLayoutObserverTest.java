package app.layout;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.buffer.BoxSession;
import box.StandInBox;

@RunWith(RobolectricTestRunner.class)
public class GlobalLayoutObserverTest {

    @Test
    public void movingTheContentPastTheLeftEdgeTellsThePhone() {
        StandInBox box = new StandInBox("A15HW", "G", "1234");
        box.plugIn();
        box.phoneConnected();
        Activity activity = Robolectric.setupActivity(Activity.class);
        View content = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(800, 480);
        activity.setContentView(content, params);
        ShadowLooper.idleMainLooper();
        GlobalLayoutObserver observer = new GlobalLayoutObserver(content);
        content.getViewTreeObserver().dispatchOnGlobalLayout();

        params.leftMargin = 300;
        content.setLayoutParams(params);
        ShadowLooper.idleMainLooper();

        List<StandInBox.Command> commands = box.getCommands();
        StandInBox.Command last = commands.get(commands.size() - 1);
        assertEquals(BoxSession.TYPE_SETTING, last.type);
        assertEquals("windowRight=1", last.text());
        observer.release();
        box.unplug();
    }
}
