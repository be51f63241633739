/*
 * Lets the user pick a start and an end time of day on two 24-hour TimePickers, and reports them
 * as strings when confirmed. The constructor takes a range string and a listener. setupPickers,
 * run from onViewCreated, presets both pickers from the first two hour:minute matches in that
 * string. From then on it keeps startTime and endTime in step with picker changes as zero-padded
 * HH:mm. The confirm button fills any still-empty time with the current time, calls the listener
 * and dismisses; the cancel button only dismisses. Each picker's number wheels are restyled
 * through reflection and resized in dp.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.pridedex.phonemirrorBox.R;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.bluetooth.DensityUtil;
import util.ViewFinder;

public class TimePickerFragment extends DialogFragment {

    private TimePicker startPicker;

    private TimePicker endPicker;

    /**
     * Current start and end as hour:minute strings; null until preset from rangeText or changed on
     * a picker.
     */
    private String startTime;
    private String endTime;

    /**
     * Text searched for the preset range; an empty string yields no preset.
     */
    private final String rangeText;

    /**
     * Null when the no-argument constructor is used, in which case confirm does nothing.
     */
    private final TimeRangeListener listener;

    /**
     * Receives the start and end strings when the confirm button is pressed.
     */
    public interface TimeRangeListener {
        void onRangeChanged(String from, String to);
    }


    public TimePickerFragment(String rangeText, TimeRangeListener listener) {
        this.rangeText = rangeText;
        this.listener = listener;
    }

    /**
     * Used when the fragment manager re-creates the dialog; no preset range and no listener.
     */
    public TimePickerFragment() {
        this("", null);
    }

    /**
     * Returns its argument unchanged, or throws NullPointerException when it is null.
     */
    public static <T> T requireNonNull(T obj) {
        if (obj == null)
            throw new NullPointerException();
        return obj;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // Dims the content behind to half and makes the window background transparent so the
        // layout's own background shows.
        window.setDimAmount(0.5f);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(window.getAttributes());

        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Fixes the width at 400dp converted to pixels, with height following the content.
        window.setLayout(DensityUtil.dpToPx(getContext(), 400), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Requested here, before the dialog receives the inflated view as content, because
            // window features must be requested before content is set.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.d4, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /** 输入时间的pickerView **/
        startPicker = view.findViewById(R.id.rc);
        endPicker = view.findViewById(R.id.rb);
        ViewFinder finder = new ViewFinder();
        // Closes without reporting any times.
        finder.find(view.findViewById(R.id.cg)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        finder.find(view.findViewById(R.id.cp)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Formats the current time as 24-hour HH:mm, used only for a time that was
                    // neither preset nor changed.
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINESE);
                    String now = sdf.format(new Date());
                    if (TextUtils.isEmpty(startTime)) {
                        startTime = now;
                    }
                    if (TextUtils.isEmpty(endTime)) {
                        endTime = now;
                    }
                    // If only the start picker was touched, end is reported as the current time,
                    // unless rangeText preset it.
                    listener.onRangeChanged(startTime, endTime);
                    dismissAllowingStateLoss();
                }
            }
        });

        setupPickers();
    }

    private void setupPickers() {
        startPicker.setIs24HourView(true);
        endPicker.setIs24HourView(true);
        // Keeps the pickers' inner fields from taking focus.
        startPicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        endPicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        hideDividers(startPicker);
        hideDividers(endPicker);
        // Needs at least two matches; with fewer, startTime and endTime stay unset and the pickers
        // keep their default time.
        List<String> matches = DensityUtil.findMatches(rangeText, "\\d+:\\d+");
        if (!isListEmpty(matches) && matches.size() >= 2) {
            startTime = DensityUtil.findMatches(rangeText, "\\d+:\\d+").get(0);
            endTime = DensityUtil.findMatches(rangeText, "\\d+:\\d+").get(1);
        }

        if (!isEmptyString(startTime) && !isEmptyString(endTime)) {
            // setHour and setMinute exist from API 23; older releases use setCurrentHour and
            // setCurrentMinute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The hour is the text before the first colon and the minute the text after it:
                // "8:05" sets hour 8 and minute 5.
                startPicker.setHour(Integer.parseInt(startTime.substring(0, startTime.indexOf(":"))));
                startPicker.setMinute(Integer.parseInt(startTime.substring(startTime.indexOf(":") + 1)));
                endPicker.setHour(Integer.parseInt(endTime.substring(0, endTime.indexOf(":"))));
                endPicker.setMinute(Integer.parseInt(endTime.substring(endTime.indexOf(":") + 1)));
            } else {
                startPicker.setCurrentHour(Integer.parseInt(startTime.substring(0, startTime.indexOf(":"))));
                startPicker.setCurrentMinute(Integer.parseInt(startTime.substring(startTime.indexOf(":") + 1)));
                endPicker.setCurrentHour(Integer.parseInt(endTime.substring(0, endTime.indexOf(":"))));
                endPicker.setCurrentMinute(Integer.parseInt(endTime.substring(endTime.indexOf(":") + 1)));
            }
        }
        startPicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // Pads single digits, so 9 and 5 become "09:05"; 14 and 30 become "14:30".
                String hourString = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
                String minuteString = minute < 10 ? "0" + minute : "" + minute;
                startTime = hourString + ":" + minuteString;
            }
        });
        endPicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                String hourString = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
                String minuteString = minute < 10 ? "0" + minute : "" + minute;
                endTime = hourString + ":" + minuteString;
            }
        });
    }

    private void hideDividers(TimePicker timePicker) {
        // Assumes the picker's first child is a LinearLayout whose second child is the
        // LinearLayout holding the hour and minute NumberPickers.
        LinearLayout linearLayout = (LinearLayout)((LinearLayout)timePicker.getChildAt(0)).getChildAt(1);
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            if (linearLayout.getChildAt(i) instanceof NumberPicker) {
                // Each NumberPicker child is resized, then its mSelectionDivider field, if
                // declared, is replaced with a white drawable.
                Field[] fields = NumberPicker.class.getDeclaredFields();
                resizePicker((NumberPicker) linearLayout.getChildAt(i));
                for (Field field : fields) {
                    if (field.getName().equals("mSelectionDivider")) {
                        field.setAccessible(true);
                        try {
                            // Any failure is printed and the loop moves on to the next child.
                            field.set(linearLayout.getChildAt(i), new ColorDrawable(Color.WHITE));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sets the wheel to 50dp wide with 5dp left and right margins; a null picker or missing layout
     * params leaves it untouched.
     */
    private void resizePicker(NumberPicker picker) {
        if (picker == null) {
            return;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) picker.getLayoutParams();
        if (lp != null) {
            lp.width = dpToPx(50, requireNonNull(getContext()));
            lp.setMargins(dpToPx(5, requireNonNull(getContext())), 0, dpToPx(5, getContext()), 0);
            // Above JELLY_BEAN_MR1 the start and end margins are set to 5dp too, matching the left
            // and right ones.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                lp.setMarginStart(dpToPx(5, getContext()));
                lp.setMarginEnd(dpToPx(5, getContext()));
            }
        }
    }

    /**
     * Multiplies by screen density and rounds up: 50dp at density 2.75 is 137.5, giving 138 px.
     */
    public static int dpToPx(float dpValue, Context context) {
        return (int) Math.ceil(dpValue * context.getResources().getDisplayMetrics().density);
    }


    /**
     * True for null or zero size.
     */
    public boolean isListEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }

    /**
     * True for null or zero length.
     */
    public boolean isEmptyString(String str) {
        return str == null || str.length() == 0;
    }
}
