/*
 * Exercises the app's dialog widgets on a 1280x720dp landscape configuration, with one
 * FragmentActivity built per test instance. Each test shows a dialog through its own entry point
 * and idles the main looper so the fragment commit runs. It then finds the dialog by the tag that
 * entry point uses, clicks a control, and checks both the value passed to the callback and that
 * the dialog closed. The countdown test moves the looper's clock to reach timed events, and the
 * image test uses native graphics so that decoded bitmaps hold real pixels.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.pridedex.phonemirrorBox.CustomProgressBar;
import cn.pridedex.phonemirrorBox.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class WidgetDialogsTest {
    /**
     * JUnit builds a new instance for each test, so every test starts with a fresh activity and an
     * empty fragment manager.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void choiceDialogReturnsTheNumberPickedAndCloses() {
        // A one-element array, so the anonymous listener can write the picked number back to the
        // test.
        final int[] picked = {-1};
        // With 13 as the last number, the table holds 0 through 13, the 14 numbers the comment
        // below counts.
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
        // The third row holds 12 and 13 in its first two cells. Its sixth cell (cell 17) has no
        // number and is INVISIBLE rather than absent, so each row keeps six children.
        assertEquals(View.INVISIBLE, ((ViewGroup) table.getChildAt(2)).getChildAt(5).getVisibility());
        seven.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The listener receives the number itself, which here equals the cell's index.
        assertEquals(7, picked[0]);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void choiceDialogComesBackWithItsNumbersWhenTheActivityIsRecreated() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Shown with no listener, because only the restored content is checked.
        ChoiceDialogFragment.show(controller.get().getSupportFragmentManager(), "Channel", 13, 2, null);
        shadowOf(Looper.getMainLooper()).idle();

        // recreate() tears down and rebuilds the activity. The dialog found afterwards must get
        // its title and its number range from what the fragment saved, not from the show() call.
        controller.recreate();
        ChoiceDialogFragment dialog =
                (ChoiceDialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("ChoiceDialog");
        assertEquals("Channel", ((TextView) dialog.requireView().findViewById(R.id.sf)).getText().toString());
        TableLayout table = dialog.requireView().findViewById(R.id.q9);
        // Cell 13 (row 2, column 1) is the last visible one and cell 14 is hidden, so the range
        // 0–13 came back intact.
        assertEquals(View.VISIBLE, ((ViewGroup) table.getChildAt(2)).getChildAt(1).getVisibility());
        assertEquals(View.INVISIBLE, ((ViewGroup) table.getChildAt(2)).getChildAt(2).getVisibility());
    }

    @Test
    public void progressDialogShowsPercentAndDoneOfTotal() {
        // This is the app's own ProgressDialog from app.dialog, built with a title resource.
        ProgressDialog dialog = new ProgressDialog.Builder(activity).setTitle(R.string.il).create();
        dialog.show();
        dialog.setMax(2048);
        // 512 of a maximum of 2048 gives 512 × 100 / 2048 = 25, shown as "25%". setMax comes first
        // so the percentage is taken against 2048.
        dialog.setProgress(512);
        assertEquals("25%", ((TextView) dialog.findViewById(R.id.sn)).getText().toString());
        // The sizes go through the platform Formatter, so the expected text follows the locale's
        // units rather than a fixed string.
        assertEquals(Formatter.formatFileSize(activity, 512) + "/" + Formatter.formatFileSize(activity, 2048),
                ((TextView) dialog.findViewById(R.id.su)).getText().toString());

        // A tap on the overlay cancels the dialog and sets the bar back to 0.
        dialog.showOverlay();
        dialog.findViewById(R.id.d4).performClick();
        assertFalse(dialog.isShowing());
        // progress is read as a field of CustomProgressBar, not through a getter.
        assertEquals(0, ((CustomProgressBar) dialog.findViewById(R.id.n4)).progress);
    }

    @Test
    public void alertDialogButtonsReachTheirListenersAndTheCountdownClicksByItself() {
        FragmentManager fm = activity.getSupportFragmentManager();
        final List<String> calls = new ArrayList<>();
        // No box attached: the confirm gate runs the action at once, without a dialog.
        AlertDialogX.showConfirm(fm, v -> calls.add("direct"));
        assertEquals(Arrays.asList("direct"), calls);

        // Shown with title and message resource ids plus confirm and cancel listeners. The cancel
        // call lands at index 1 because "direct" already sits at index 0.
        AlertDialogX.showWithResIds(fm, R.string.il, R.string.la, v -> calls.add("confirm"), v -> calls.add("cancel"));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialogX dialog = (AlertDialogX) fm.findFragmentByTag("AlertDialogX");
        // R.id.cz is the cancel button. Clicking it must both call the cancel listener and remove
        // the dialog.
        dialog.requireView().findViewById(R.id.cz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancel", calls.get(1));
        assertFalse(dialog.isAdded());

        // This variant is registered under its own tag, "CountDownAlertDialogX", which is separate
        // from the plain dialog's tag.
        AlertDialogX.showCountDownWithDelay(fm, R.string.il, R.string.hx, 0, 3000, 0, v -> calls.add("timeout"));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialogX countDown = (AlertDialogX) fm.findFragmentByTag("CountDownAlertDialogX");
        // idleFor moves the looper's clock forward and runs the delayed posts due in between.
        // After 1600 ms of the 3000, the label reads R.string.ln followed by " (2)".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(activity.getString(R.string.ln) + " (2)",
                ((TextView) countDown.requireView().findViewById(R.id.de)).getText().toString());
        // Another 3 s brings the clock to 4.6 s, past the 3000. By then the dialog has clicked
        // itself, so the timeout listener is called and the dialog removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("timeout", calls.get(2));
        assertFalse(countDown.isAdded());
    }

    @Test
    public void timePickerReturnsTheRangeAsHoursAndMinutes() {
        final String[] range = new String[2];
        // The starting range is "from-to" with a dash. The end picker is expected to open on hour
        // 17, parsed from "17:45".
        new TimePickerFragment("08:30-17:45", (from, to) -> {
            range[0] = from;
            range[1] = to;
        }).show(activity.getSupportFragmentManager(), "TimePicker");
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerFragment picker =
                (TimePickerFragment) activity.getSupportFragmentManager().findFragmentByTag("TimePicker");
        // R.id.rc is the start picker and R.id.rb the end picker.
        TimePicker start = picker.requireView().findViewById(R.id.rc);
        assertEquals(17, ((TimePicker) picker.requireView().findViewById(R.id.rb)).getHour());
        start.setHour(7);
        start.setMinute(5);
        picker.requireView().findViewById(R.id.cp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Hours and minutes come back zero-padded to two digits, so 7 and 5 give "07:05". The
        // untouched end keeps its parsed "17:45".
        assertEquals("07:05", range[0]);
        assertEquals("17:45", range[1]);
        assertFalse(picker.isAdded());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageDialogShowsEachNewImageAtTheSameSize() throws Exception {
        // ImageDialog comes from getInstance() and is attached to this activity. It is released in
        // finally so that a failed assertion still frees it.
        ImageDialog images = ImageDialog.getInstance().attach(activity);
        try {
            images.show(solidPng("red.png", Color.RED), 400, 300);
            // The second image is shown at the same 400x300 size as the first. The view must then
            // hold the new image, blue at pixel (5, 5), not the red one.
            images.dismissDialog();
            images.show(solidPng("blue.png", Color.BLUE), 400, 300);
            // getLatestDialog returns the most recently shown dialog, which is the one from the
            // second show().
            AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
            // The ImageView is the first child of the AlertDialog's android.R.id.custom frame.
            ImageView view = (ImageView) ((ViewGroup) shown.findViewById(android.R.id.custom)).getChildAt(0);
            assertEquals(Color.BLUE, ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(5, 5));
        } finally {
            images.release();
        }
    }

    /**
     * Writes a 20x20 bitmap filled with one colour as a PNG in the cache directory and returns its
     * path, giving show() a real file to decode. PNG is lossless, so the quality value of 100 has
     * no effect.
     */
    private String solidPng(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png.toByteArray());
        }
        return file.getPath();
    }
}
