/*
 * Shows a dialog where the user previews a text scale on a seek bar, then either cancels or saves
 * it and ends the app. onViewCreated reads the stored scale into fontScale and wires the controls.
 * onActivityCreated, which runs after it, takes the host activity's shared DisplayMetrics. The
 * seek bar listener and the cancel button write base density times a scale into that object's
 * scaledDensity, so sp sizes convert with the new scale. Confirm hands off to restartApp.
 */
package app.dialog;

import app.settings.SettingsStore;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.DialogFragment;

import cn.pridedex.phonemirrorBox.BaseActivity;
import cn.pridedex.phonemirrorBox.R;

public class FontScaleFragment extends DialogFragment {
    private TextView previewText;
    private float fontScale;
    private DisplayMetrics metrics;
    private AppCompatSeekBar seekBar;
    private BaseActivity host;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.b1, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        host = (BaseActivity)getActivity();
        if(host != null){
            metrics = host.getResources().getDisplayMetrics();
            // previewText and fontScale are already set here because onViewCreated runs first.
            // Re-applying 18sp after changing scaledDensity makes the preview convert with the
            // stored scale.
            metrics.scaledDensity = host.getBaseDensity() * fontScale;
            previewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        }
    }

    // Stores the chosen scale and ends the process after a second so the new scale applies on next launch.
    public void restartApp(){
        // The value is written before the delay so it is stored even though the process ends in
        // the runnable.
        SettingsStore.getPreferences().putFloat("FontScaled", fontScale);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // requireContext throws if the fragment has been detached by the time this
                    // runs, which drops into the catch and kills the own process instead.
                    ActivityManager am = (ActivityManager) requireContext().getSystemService(Context.ACTIVITY_SERVICE);
                    am.killBackgroundProcesses(requireContext().getPackageName());
                    System.exit(0);
                } catch (Exception e) {
                    Process.killProcess(Process.myPid());
                    System.exit(1);
                }
            }
        }, 1000);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setDimAmount(0.5F);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // The attributes are written back unchanged; only dim, background and size are
                // altered.
                window.setAttributes(layoutParams);
                DisplayMetrics metrics = new DisplayMetrics();
                // Reads the full display size each time the dialog starts, so the width follows
                // the current orientation.
                window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Width is 80% of the display, e.g. 1280px gives 1024px.
                window.setLayout((int) ((double) metrics.widthPixels * 0.8D), WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        previewText = view.findViewById(R.id.text);
        previewText.setText(R.string.c4);

        seekBar = view.findViewById(R.id.og);
        fontScale = SettingsStore.getPreferences().getFloat("FontScaled", 1.0f);
        // A maximum of 150 bounds the scale to 8/50 = 0.16 through 158/50 = 3.16.
        seekBar.setMax(150);
        // Progress p maps to scale (p + 8) / 50.
        seekBar.setProgress((int)(fontScale * 50) - 8);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 42 gives 50 / 50 = 1.0, and 0 gives 0.16. This updates the shared
                // metrics live but does not save the value.
                fontScale = (progress + 8) / 50F;
                if(host != null){
                    metrics.scaledDensity = host.getBaseDensity() * fontScale;
                }
                // The text size is set again at the same 18sp so the preview re-converts with the
                // new scaledDensity.
                previewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        view.findViewById(R.id.dd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(host != null){
                    // Cancel undoes the live preview by restoring scaledDensity from the saved
                    // scale, not from fontScale.
                    metrics.scaledDensity = host.getBaseDensity() * SettingsStore.getPreferences().getFloat("FontScaled", 1.0f);
                }
                dismiss();
            }
        });

        view.findViewById(R.id.df).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                restartApp();
            }
        });
    }
}
