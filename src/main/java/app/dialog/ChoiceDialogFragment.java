/*
 * Bottom-anchored dialog that shows a grid of numbered buttons from 0 to maxCount and reports the
 * tapped number to a ChoiceListener. show stores the count, title and selected value both in
 * fields and in the fragment arguments. onViewCreated reads them back, derives the rows and
 * columns, sizes the buttons from the screen width, then fills the table row by row. Clicking a
 * button passes its parsed label to the listener and dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cn.pridedex.phonemirrorBox.R;

import app.bluetooth.Logger;

public class ChoiceDialogFragment extends DialogFragment {

    /**
     * Filled by buildButtons and looked up from the inflated layout in onViewCreated, so
     * buildButtons must run after that lookup.
     */
    private TableLayout table;

    // 按钮的最大个数
    private int maxCount = 0;
    // 按钮的索引标号
    private int buttonIndex = 0;
    // 标题文字
    private String title = "";

    // 屏幕的宽高
    private int screenWidth;
    private int screenHeight;

    // 一共有几行
    private int rowCount = 0;
    // 每行有几个
    private int columns = 6;
    // 按钮的宽高
    private int buttonWidth = 100;
    private int buttonHeight = 100;
    // 左右下上的间距
    private int margin = 10;
    // 选中值
    private int selectedValue = 0;

    /**
     * Not stored in the arguments Bundle; only setListener assigns it.
     */
    private ChoiceListener listener;


    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Instances come from show, which also passes the values as arguments; the system uses this
     * constructor when it recreates the fragment.
     */
    public ChoiceDialogFragment() {
    }

    // 计算一共多少行
    private void computeRows(int maxCount) {
        // Values run from 0 to maxCount, so there are maxCount + 1 buttons; e.g. maxCount 10 gives
        // 10 / 6 + 1 = 2 rows of 6, and buildButtons hides button 11.
        if (maxCount >= columns) {
            rowCount = (maxCount / columns) + 1;
        } else {
            // Fewer values than a full row gives one row exactly maxCount + 1 wide, e.g. maxCount
            // 3 gives four buttons, 0 to 3.
            rowCount = 1;
            columns = maxCount + 1;
        }
    }

    private void measureScreen() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        Logger.d("ChoiceDialog", "w:" + screenWidth + ",h:" + screenHeight);

        // Column width minus the margins; e.g. a 1080-pixel-wide screen with 6 columns gives 1080
        // / 6 - 10 * 7 = 110, and a height of 110 / 3 = 36.
        buttonWidth = (screenWidth / columns) - margin * (columns + 1);
        buttonHeight = buttonWidth / 3;

        Logger.d("ChoiceDialog", "btnW" + buttonWidth + ",btnH:" + buttonHeight);
    }

    private void buildButtons() {
        // 表格的行
        TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
        // 表格里面的按钮，这里指定宽高
        TableRow.LayoutParams cellParams = new TableRow.LayoutParams(buttonWidth, buttonHeight);
        // Every button shares this one params object, so all cells get the same size and margins.
        cellParams.setMargins(margin, margin, margin, margin);
        // 逐行创建列的按钮
        for (int i = 0; i < rowCount; i++) {
            TableRow row = new TableRow(getContext());
            row.setLayoutParams(rowParams);
            row.setGravity(Gravity.CENTER);

            // 按钮的个数
            for (int j = 0; j < columns; j++) {
                Button button = new Button(getContext());
                // buttonIndex is a field that is not reset per row, so labels continue across
                // rows; the label text is the value returned on click.
                styleButton(button, cellParams, String.valueOf(buttonIndex), (buttonIndex == selectedValue));
                // Buttons past maxCount are INVISIBLE rather than removed, so they still take
                // their cells and keep a short last row aligned with the rows above.
                if (buttonIndex > maxCount) {
                    button.setVisibility(View.INVISIBLE);
                }
                row.addView(button);
                buttonIndex++;
            }
            table.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private void styleButton(Button button, TableRow.LayoutParams cellParams,
                             String label, boolean selected) {
        button.setLayoutParams(cellParams);
        button.setText(label);
        button.setTextColor(Color.BLACK);
        button.setPadding(0, 0, 0, 0);
        button.setBackground(getResources().getDrawable(R.drawable.cb));
        button.setTextSize(buttonHeight / 4);
        button.setGravity(Gravity.CENTER);
        button.setSelected(selected);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The label is parsed back into the chosen number; without a listener the
                    // click neither reports nor dismisses.
                    listener.onChoiceSelected(Integer.parseInt(button.getText().toString()));
                    dismiss();
                }
            }
        });
    }


    public static void show(FragmentManager fm, String msg, int maxCount, int selectedValue, ChoiceListener listener) {
        ChoiceDialogFragment customDialogFragment = new ChoiceDialogFragment();

        // Mirrored into the arguments so that a fragment recreated through the empty constructor
        // gets the same count, title and selection in onViewCreated.
        customDialogFragment.maxCount = maxCount;
        customDialogFragment.title = msg;
        customDialogFragment.selectedValue = selectedValue;
        Bundle args = new Bundle();
        args.putInt("maxCount", maxCount);
        args.putString("title", msg);
        args.putInt("selectedValue", selectedValue);
        customDialogFragment.setArguments(args);

        customDialogFragment.show(fm, "ChoiceDialog");
        // Assigned after show; the listener is read only when a button is clicked.
        customDialogFragment.setListener(listener);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // Anchors the dialog to the bottom edge at full width and dims what lies behind
                // it; the transparent backgrounds leave only the inflated layout visible.
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.dimAmount = 0.7f;

                window.setAttributes(params);
                window.getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Requested here, before the view is attached to the dialog, because a window feature
            // request has to come before the content is set.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.ab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Arguments override the fields and fall back to the current field values when a key
            // is missing.
            maxCount = args.getInt("maxCount", maxCount);
            title = args.getString("title", title);
            selectedValue = args.getInt("selectedValue", selectedValue);
        }

        TextView txtTitle = view.findViewById(R.id.sf);
        txtTitle.setText(title);

        this.table = view.findViewById(R.id.q9);

        // Order matters: computeRows fixes columns, measureScreen divides by that count, and the
        // title size and buildButtons then use the resulting buttonHeight.
        computeRows(maxCount);

        measureScreen();

        txtTitle.setTextSize((buttonHeight / 4) + 1);

        buildButtons();

    }

    /**
     * Receives the number shown on the tapped button, from 0 to maxCount.
     */
    public interface ChoiceListener {
        void onChoiceSelected(int index);
    }
}
