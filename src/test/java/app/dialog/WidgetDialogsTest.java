package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.pridedex.phonemirrorBox.CustomProgressBar;
import cn.pridedex.phonemirrorBox.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class WidgetDialogsTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void choiceDialogReturnsTheNumberPickedAndCloses() {
        final int[] picked = {-1};
        ChoiceDialogFragment.show(activity.getSupportFragmentManager(), "Channel", 13, 2,
                new ChoiceDialogFragment.ChoiceListener() {
                    @Override
                    public void onChoiceSelected(int index) {
                        picked[0] = index;
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        ChoiceDialogFragment dialog =
                (ChoiceDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ChoiceDialog");
        TableLayout table = dialog.requireView().findViewById(R.id.q9);
        // 14 numbers in rows of 6: the eighth cell, in the second row, is 7.
        Button seven = (Button) ((ViewGroup) table.getChildAt(1)).getChildAt(1);
        assertEquals("7", seven.getText().toString());
        assertEquals(View.INVISIBLE, ((ViewGroup) table.getChildAt(2)).getChildAt(5).getVisibility());
        seven.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, picked[0]);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void progressDialogShowsPercentAndDoneOfTotal() {
        ProgressDialog dialog = new ProgressDialog.Builder(activity).setTitle(R.string.il).create();
        dialog.show();
        dialog.setMax(2048);
        dialog.setProgress(512);
        assertEquals("25%", ((TextView) dialog.findViewById(R.id.sn)).getText().toString());
        assertEquals(Formatter.formatFileSize(activity, 512) + "/" + Formatter.formatFileSize(activity, 2048),
                ((TextView) dialog.findViewById(R.id.su)).getText().toString());

        // A tap on the overlay cancels the dialog and sets the bar back to 0.
        dialog.showOverlay();
        dialog.findViewById(R.id.d4).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, ((CustomProgressBar) dialog.findViewById(R.id.n4)).progress);
    }
}
