/*
 * Connects a StandInBox to a phone and starts MainActivity. It then shifts the content view right
 * by giving it a left margin of 300 px. The last command the box received must be a TYPE_SETTING
 * command with the text "windowRight=1". Idling the main looper after the layout change lets the
 * layout pass and whatever reacts to it run before the commands are read.
 */
package app.layout;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.buffer.BoxSession;
import box.StandInBox;
import cn.pridedex.phonemirrorBox.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class GlobalLayoutObserverTest {

    @Test
    public void movingTheContentRightTellsThePhone() {
        // The box is plugged in and the phone connected before the activity is built, so a session
        // is already up when the layout changes.
        StandInBox box = new StandInBox("A15HW", "G", "1234");
        box.plugIn();
        box.phoneConnected();
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        View content = activity.get().findViewById(android.R.id.content);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
        params.leftMargin = 300;
        content.setLayoutParams(params);
        ShadowLooper.idleMainLooper();

        List<StandInBox.Command> commands = box.getCommands();
        // Only the last command is checked, so commands sent earlier while connecting do not
        // affect the result.
        StandInBox.Command last = commands.get(commands.size() - 1);
        assertEquals(BoxSession.TYPE_SETTING, last.type);
        assertEquals("windowRight=1", last.text());
        // The activity is destroyed and the box unplugged so that no connected box is left behind
        // for other tests.
        activity.pause().stop().destroy();
        box.unplug();
    }
}
