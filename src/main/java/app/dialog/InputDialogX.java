/*
 * Shows a text input dialog fragment with confirm and cancel buttons. Confirm hands the typed text
 * to an InputValidator and closes only when the text is non-empty and accepted. onViewCreated
 * applies the title, input type and initial text. onStart positions and sizes the window from
 * gravity, height and screen orientation. showPasswordInput is the static entry that builds the
 * Bundle and adds the fragment with a back stack entry.
 */
package app.dialog;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.pridedex.phonemirrorBox.R;

import app.bluetooth.DensityUtil;
import cn.pridedex.phonemirrorBox.util.ToastUtil;

/**
 * Text input dialog whose settings come from a constructor or from the argument Bundle. When a
 * Bundle is present, onCreate overwrites titleResId, inputType and gravity from it.
 */
public class InputDialogX extends androidx.fragment.app.DialogFragment {
    private int titleResId = 0;
    private String titleText;
    private String initialText = "";
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private int gravity = Gravity.BOTTOM;
    /**
     * Height in dp. 0 leaves the window height as is; a non-zero value also lowers the dim to 0.1
     * in onStart.
     */
    private int height = 0;

    private EditText inputField;

    public InputDialogX() {
        // 通过静态方法创建，参数由Bundle传入
    }

    public InputDialogX(int titleResId, int inputType, String initialText) {
        this.titleResId = titleResId;
        this.initialText = initialText;
        this.inputType = inputType;
    }

    /**
     * Example: centred with 200 dp height, giving 310 x 200 dp in landscape and 400 x 270 dp in
     * portrait.
     */
    public InputDialogX(int titleResId, String initialText) {
        this.titleResId = titleResId;
        this.initialText = initialText;
        this.gravity = Gravity.CENTER;
        this.height = 200;
    }

    public static void showPasswordInput(androidx.fragment.app.FragmentManager fragmentManager,
                            InputValidator validator) {
        InputDialogX inputDialog = new InputDialogX();
        Bundle args = new Bundle();
        // confirmInput compares inputType against this exact combination to suppress its error
        // toast.
        args.putInt("InputType", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        args.putInt("TitleResId", R.string.hu);
        args.putInt("Gravity", Gravity.CENTER);
        inputDialog.setArguments(args);
        inputDialog.setValidator(validator);

        // use an identifier to help find this custom created Fragment
        fragmentManager.beginTransaction().add(inputDialog, "InputDialog").addToBackStack("InputDialog").commit();
    }

    // 定义一个接口来处理验证结果
    public interface InputValidator {
        boolean validate(String input);
    }
    private InputValidator validator;

    public void setValidator(InputValidator validator) {
        this.validator = validator;
    }

    /**
     * With no validator, confirm does nothing. Empty text is never passed to the validator, and on
     * rejection the dialog stays open.
     */
    private void confirmInput()    {
        if (validator != null) {
            if (inputField.length() > 0 && validator.validate(inputField.getText().toString())) {
                dismiss(); // 正确情况下隐藏对话框
            } else {
                if (inputType != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    ToastUtil.makeText(getContext(), R.string.ho, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    private void dismissDialog() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = this.gravity;
                // Only an exact Gravity.CENTER gets a fixed width; any other gravity spans the
                // full width.
                if (params.gravity == Gravity.CENTER) {
                    params.width = DensityUtil.dpToPx(requireContext(), 310); //set the dialog width
                } else {
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                }
                params.dimAmount = 0.7f;
                if (this.height != 0) {
                    params.height = DensityUtil.dpToPx(requireContext(), this.height);
                    params.dimAmount = 0.1f;
                }
                int orientation = getContext().getResources().getConfiguration().orientation;
                // The portrait values are applied after the defaults above, so they override them.
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // portrait：use the portrait width/height
                    if (params.gravity == Gravity.CENTER) {
                        params.width = DensityUtil.dpToPx(requireContext(), 400); //set the dialog width
                    }
                    // set the dialog height
                    if (this.height != 0) {
                        params.height = DensityUtil.dpToPx(requireContext(), 270);
                    }
                }
                window.setAttributes(params);

                // set the dialog background transparent
                window.getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        return inflater.inflate(R.layout.bn, container, false);
    }

    @Override
    public void onDestroyView() {
        // Drops the view reference. confirmInput dereferences inputField, so it is only valid
        // while the view exists.
        inputField = null;
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // With a Bundle present, missing keys reset to defaults, replacing values set by a
            // constructor.
            this.titleResId = args.getInt("TitleResId", 0);
            this.inputType = args.getInt("InputType", InputType.TYPE_CLASS_TEXT);
            this.gravity = args.getInt("Gravity", Gravity.BOTTOM);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Button btnConfirm = view.findViewById(R.id.cp);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmInput();
            }
        });

        Button btnCancel = view.findViewById(R.id.cg);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        TextView tvTitle = view.findViewById(R.id.title);
        // A resource id of 0 falls back to titleText.
        if (this.titleResId == 0) {
            tvTitle.setText(this.titleText);
        } else {
            tvTitle.setText(this.titleResId);
        }

        inputField = view.findViewById(R.id.ih);
        inputField.setInputType(this.inputType);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Asks for the soft keyboard to open together with the dialog.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        inputField.setText(this.initialText);
        // Places the cursor at the end of the initial text.
        inputField.setSelection(inputField.length());
        inputField.requestFocus();
        // Below API 23, long-press and text selection are switched off on the field.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            inputField.setLongClickable(false);
            inputField.setTextIsSelectable(false);
        }
    }
}
