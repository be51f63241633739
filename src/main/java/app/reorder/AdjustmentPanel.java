/*
 * A panel that edits four image adjustments, each an integer from 0 to 100 starting at 50, through
 * one shared seek bar. The previous and next buttons move selectedIndex through the items,
 * wrapping at both ends, and then call refresh to load the selected item's value into the text and
 * the seek bar. Seek bar moves, the reset button and the apply button report through the Callback
 * given to setCallback.
 */
package app.reorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.pridedex.phonemirrorBox.R;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import util.ViewFinder;

public class AdjustmentPanel extends ConstraintLayout {
    private TextView valueText;
    private TextView titleView;
    private Callback callback;
    /**
     * Uses the same index as the labels array; init fills keys 0 to 3.
     */
    private Map<Integer, Item> items;
    /**
     * Index into both items and labels; the wrap-around click handlers keep it within 0 to 3.
     */
    private int selectedIndex = 0;

    public AdjustmentPanel(Context context) {
        super(context);
        init(context);
    }

    private static class Item {
        public int index;
        public String key;
        public int value;

        public Item(int index, String key, int value) {
            this.value = value;
            this.index = index;
            this.key = key;
        }
    }

    /**
     * setProgress runs while the listener from the previous refresh is still attached, so
     * switching items can report the newly selected item's unchanged value to the callback when
     * the bar's progress differs.
     */
    private void refresh() {
        valueText = findViewById(R.id.sc);
        valueText.setText(String.format(Locale.getDefault(), "%d", this.items.get(selectedIndex).value));
        SeekBar seekbar = findViewById(R.id.oh);
        // This range of 0 to 100 matches the default of 50 used in init and in the reset handler.
        seekbar.setMax(100);
        seekbar.setProgress(this.items.get(selectedIndex).value);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                valueText.setText(String.format(Locale.getDefault(), "%d", progress));
                // Without a callback only the text follows the bar and the stored value is left as
                // it was, so switching away and back shows the old value again.
                if (AdjustmentPanel.this.callback != null) {
                    items.get(selectedIndex).value = progress;
                    AdjustmentPanel.this.callback.onValueChanged(items.get(selectedIndex).key, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {

            }
        });
    }

    private void init(Context context) {
        ViewFinder viewFinder = new ViewFinder();
        LayoutInflater.from(context).inflate(R.layout.bx, this);
        final String[] labels = new String[]{"亮度", "曝光度", "对比度", "饱和度"};
        items = new ConcurrentHashMap<Integer, Item>();
        items.put(0, new Item(0, "brightness", 50));
        items.put(1, new Item(1, "exposure", 50));
        items.put(2, new Item(2, "contrast", 50));
        items.put(3, new Item(3, "saturation", 50));
        titleView = findViewById(R.id.sb);
        titleView.setText(labels[selectedIndex]);
        viewFinder.find(findViewById(R.id.ia))
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Wraps forward from 3 back to 0.
                        if (selectedIndex >= labels.length - 1) {
                            selectedIndex = 0;
                        } else {
                            selectedIndex = selectedIndex + 1;
                        }
                        titleView.setText(labels[selectedIndex]);
                        refresh();
                    }
                });
        viewFinder.find(findViewById(R.id.i5))
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Wraps backward from 0 to 3.
                        if (selectedIndex <= 0) {
                            selectedIndex = labels.length - 1;
                        } else {
                            selectedIndex = selectedIndex - 1;
                        }
                        titleView.setText(labels[selectedIndex]);
                        refresh();
                    }
                });
        // Runs after the title is set, so item 0's value and bar position are shown on first
        // display.
        refresh();
        viewFinder.find(findViewById(R.id.e9))
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callback != null) {
                            callback.onApply();
                        }
                    }
                });

        // Resets every adjustment back to its default of 50
        viewFinder.find(findViewById(R.id.nh))
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The reset, including the stored values, happens only when a callback is
                        // set; each key is reported with 50 before refresh redraws the selected
                        // item.
                        if (callback != null) {
                            for (int index : items.keySet()) {
                                items.get(index).value = 50;
                                callback.onValueChanged(items.get(index).key, 50);
                            }
                            valueText.setText(String.format(Locale.getDefault(), "%d", 50));
                            refresh();
                        }
                    }
                });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * onValueChanged receives an item key such as "brightness" with its new value from 0 to 100;
     * onApply receives the apply button press.
     */
    public interface Callback {
        void onValueChanged(String key, int value);

        void onApply();
    }
}
