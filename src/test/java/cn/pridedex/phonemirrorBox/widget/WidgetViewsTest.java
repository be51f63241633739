/*
 * Builds the app's custom views under Robolectric in an xhdpi activity, gives them attributes or
 * children, lays them out at fixed sizes and checks the child layout params, positions, drawn text
 * or callbacks that result. The shared layout helper measures with EXACTLY specs and then places
 * the view at the origin, so a test sees exactly the size it asked for with no parent involved.
 * Some tests draw into a bitmap-backed Canvas, or a subclass that records drawText, to capture
 * what the view paints. Tests that attach views to the activity idle the main looper so posted
 * layout and attach work has run before they assert.
 */
package cn.pridedex.phonemirrorBox.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.bluetooth.Resolution;
import app.reorder.AdjustmentPanel;
import cn.pridedex.phonemirrorBox.R;
import cn.pridedex.phonemirrorBox.customview.CustomCircleLayout;
import cn.pridedex.phonemirrorBox.util.AutoFitTextView;

/**
 * The xhdpi qualifier sets density 2, which every dp-based expectation below depends on, such as
 * 8dp giving 16 px and 4dp giving 8 px.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class WidgetViewsTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets a fresh, fully set-up
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * measure has to come before layout, because layout places the view using the size that the
     * measure pass recorded.
     */
    private static void layout(View v, int w, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
    }

    @Test
    public void pinCodeViewShowsOneDigitPerBoxWithMarginsInPixels() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.pinCode, "1234")
                .addAttribute(R.attr.pinMarginTop, "8dp")
                .build();
        PinCodeView view = new PinCodeView(activity, attrs);
        // Six boxes are built even for a four-character code, and the boxes past the code stay
        // empty, as the check of child 4 shows.
        assertEquals(6, view.getChildCount());
        assertEquals("4", ((TextView) view.getChildAt(3)).getText().toString());
        assertEquals("", ((TextView) view.getChildAt(4)).getText().toString());
        // 8dp at density 2 is 16 px, not converted a second time.
        assertEquals(16, ((LinearLayout.LayoutParams) view.getChildAt(0).getLayoutParams()).topMargin);

        // A six-digit code fills every box, so the first and last boxes both get a digit.
        view.setPinCode("987654");
        assertEquals("9", ((TextView) view.getChildAt(0)).getText().toString());
        assertEquals("4", ((TextView) view.getChildAt(5)).getText().toString());
    }

    @Test
    public void customSeekBarDrawsItsValueScaledToTotalProgressOnTheThumb() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.totalProgress, "10")
                .addAttribute(R.attr.thumbWidth, "40px")
                .addAttribute(R.attr.thumbHeight, "20px")
                .build();
        CustomSeekBar bar = new CustomSeekBar(activity, attrs);
        // Progress 30 of max 60 is half, and half of totalProgress 10 gives the drawn value "5".
        bar.setMax(60);
        bar.setProgress(30);
        layout(bar, 300, 40);
        final List<String> texts = new ArrayList<>();
        final List<Float> xs = new ArrayList<>();
        // Only drawText is intercepted, and it records the text and its x; all other drawing still
        // goes to the bitmap.
        bar.draw(new Canvas(Bitmap.createBitmap(300, 40, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                xs.add(x);
            }
        });
        // The last drawText call is taken as the thumb label.
        assertEquals("5", texts.get(texts.size() - 1));
        // The thumb centre: (300 - 40) * 0.5 + 20.
        assertEquals(150f, xs.get(xs.size() - 1), 0.5f);
    }

    @Test
    public void autoWrapLinearLayoutStartsANewRowWhenAChildDoesNotFit() {
        AutoWrapLinearLayout row = new AutoWrapLinearLayout(activity, null);
        for (int i = 0; i < 3; i++) {
            View child = new View(activity);
            row.addView(child, new LinearLayout.LayoutParams(120, 50));
        }
        // The height is UNSPECIFIED, so the layout chooses its own height from the rows it builds.
        row.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, 300, row.getMeasuredHeight());
        // Two 120 px children fill 240 of the 300 px, and a third would end at 360, so it wraps;
        // two rows of 50 px give a height of 100.
        assertEquals(100, row.getMeasuredHeight());
        assertEquals(120, row.getChildAt(1).getLeft());
        assertEquals(0, row.getChildAt(2).getLeft());
        assertEquals(50, row.getChildAt(2).getTop());
    }

    @Test
    public void customCircleLayoutPlacesChildrenOnARingStartingBelowTheCentre() {
        CustomCircleLayout ring = new CustomCircleLayout(activity, null);
        for (int i = 0; i < 3; i++) {
            ring.addView(new View(activity), new ViewGroup.LayoutParams(40, 40));
        }
        layout(ring, 400, 300);
        // Radius (310 - 120) / 2 + 10 = 105 around (200, 155); the middle child sits at 270 degrees.
        View top = ring.getChildAt(1);
        // 180 is 200 minus half of the 40 px child, and 30 is 155 minus the 105 radius minus 20.
        assertEquals(180, top.getLeft());
        assertEquals(30, top.getTop());
        // The other two sit at 150 and 30 degrees, mirrored about the centre line.
        assertEquals(400, ring.getChildAt(0).getLeft() + ring.getChildAt(2).getRight());
        assertTrue(ring.getChildAt(0).getLeft() < top.getLeft());
    }

    @Test
    public void hudInfoViewKeepsTheCornerRadiusThroughSaveAndRestore() {
        CustomHudInfoView hud = new CustomHudInfoView(activity, null);
        activity.setContentView(hud, new ViewGroup.LayoutParams(480, 240));
        layout(hud, 480, 240);
        // 1366x768 gives a 426x240 canvas: scale 3.21 across and 3.2 down.
        hud.setSubScreenSize(new Resolution(1366, 768));
        // Restoring the default state first gives getCurrentState a real state to read back.
        hud.restoreState(hud.createDefaultState(), false);
        CustomHudInfoView.HudState saved = hud.getCurrentState();
        // A state that was just read must come back unchanged, even though the scales differ
        // across and down.
        hud.restoreState(saved, false);
        assertEquals(saved.cornerRadius, hud.getCurrentState().cornerRadius, 0.01f);
    }

    @Test
    public void imageTextViewStacksIconOverTextAtTheGivenSize() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, "Next")
                .addAttribute(R.attr.iconSrc, "@drawable/dj")
                .addAttribute(R.attr.iconWidth, "30px")
                .addAttribute(R.attr.iconHeight, "10px")
                .addAttribute(R.attr.contentMarginTop, "4dp")
                .addAttribute(R.attr.arrangement, "iconOverText")
                .build();
        ImageTextView view = new ImageTextView(activity, attrs);
        // The iconOverText arrangement makes the layout vertical.
        assertEquals(LinearLayout.VERTICAL, view.getOrientation());
        LinearLayout.LayoutParams icon = (LinearLayout.LayoutParams) view.getChildAt(0).getLayoutParams();
        // The icon's pixel sizes pass through unchanged, while the 4dp top margin becomes 8 px at
        // density 2.
        assertEquals(30, icon.width);
        assertEquals(10, icon.height);
        assertEquals(8, icon.topMargin);
        assertEquals("Next", ((TextView) view.getChildAt(1)).getText().toString());
    }

    @Test
    public void topConstraintLayoutPassesATapNearItsFirstChildToThatChild() {
        TopConstraintLayout bar = new TopConstraintLayout(activity, null);
        final int[] clicks = {0};
        View back = new View(activity);
        back.setOnClickListener(v -> clicks[0]++);
        bar.addView(back, new ViewGroup.LayoutParams(100, 50));
        activity.setContentView(bar, new ViewGroup.LayoutParams(800, 50));
        // Idling the looper lets the layout pass run, so the first child really spans 0 to 100
        // before the taps are sent.
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // The first child spans 0-100; taps up to 160 px beyond it still count.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, 20, 0));
        // x 300 lies 200 px past the child, outside the 160 px allowance, so the count stays at 1;
        // only ACTION_DOWN events are sent, so the assertion expects the click on the down event
        // alone.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 20, 0));
        assertEquals(1, clicks[0]);
    }

    @Test
    public void adjustmentPanelEditsFourValuesThroughOneSeekBar() {
        AdjustmentPanel panel = new AdjustmentPanel(activity);
        final List<String> changes = new ArrayList<>();
        panel.setCallback(new AdjustmentPanel.Callback() {
            @Override
            public void onValueChanged(String key, int value) {
                changes.add(key + "=" + value);
            }

            @Override
            public void onApply() {
            }
        });
        SeekBar bar = panel.findViewById(R.id.oh);
        // Clicking ia selects exposure, as the first recorded change shows.
        panel.findViewById(R.id.ia).performClick();
        bar.setProgress(70);
        assertEquals("exposure=70", changes.get(0));
        // Switching to i5 loads that value's untouched 50 into the one shared seek bar.
        panel.findViewById(R.id.i5).performClick();
        assertEquals(50, bar.getProgress());
        // Switching back brings back 70, so each value is kept apart from the shared bar, and the
        // label follows it.
        panel.findViewById(R.id.ia).performClick();
        assertEquals(70, bar.getProgress());
        assertEquals("70", ((TextView) panel.findViewById(R.id.sc)).getText().toString());
        // Reset puts every value back to 50.
        panel.findViewById(R.id.nh).performClick();
        assertTrue(changes.contains("saturation=50"));
        assertEquals(50, bar.getProgress());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void autoFitTextViewShrinksItsTextUntilItFitsTheWidth() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textSize, "40px")
                .addAttribute(android.R.attr.paddingLeft, "10px")
                .addAttribute(android.R.attr.paddingRight, "10px")
                .build();
        AutoFitTextView view = new AutoFitTextView(activity, attrs);
        String text = "Phone mirroring box connected";
        view.setText(text);
        layout(view, 220, 60);
        // Drawing once makes sure any fitting done during layout or drawing has run before the
        // size is read.
        view.draw(new Canvas(Bitmap.createBitmap(220, 60, Bitmap.Config.ARGB_8888)));
        // The 200 px between the paddings hold the text, and one pixel more would not.
        float size = view.getTextSize();
        assertTrue(size < 40);
        // The paint is copied so that changing its size does not touch the view.
        Paint paint = new Paint(view.getPaint());
        // The 220 px width minus 10 px of padding on each side leaves the 200 px used here.
        assertTrue(paint.measureText(text) <= 200);
        paint.setTextSize(size + 1);
        assertTrue(paint.measureText(text) > 200);
    }

    @Test
    public void scanDeviceViewDrawsAndScansAgainWhenAttachedAgain() {
        ScanDeviceView view = new ScanDeviceView(activity, null);
        final List<Boolean> states = new ArrayList<>();
        // Each animation status the view reports is recorded.
        view.setOnAnimationStatusListener(states::add);
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        parent.addView(view, 200, 200);
        shadowOf(Looper.getMainLooper()).idle();
        parent.removeView(view);
        // Clearing here keeps only what is reported after the second attach.
        states.clear();
        // Same size as before, so onSizeChanged does not run again.
        parent.addView(view, 200, 200);
        shadowOf(Looper.getMainLooper()).idle();
        view.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        // A true status after reattaching shows the scan starts again on attach alone.
        assertTrue(states.contains(true));
    }
}
