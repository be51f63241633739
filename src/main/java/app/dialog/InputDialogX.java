package app.dialog;

import android.app.Dialog;
import android.content.res.Configuration;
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
 * Bundle is present, _oo0O0oO0oo00 overwrites titleResId, inputType and gravity from it.
 */
public class InputDialogX extends androidx.fragment.app.__O_oOOoo_2 {
    private int titleResId = 0;
    private String titleText;
    private String initialText = "";
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private int gravity = Gravity.BOTTOM;
    private int height = 0;

    private EditText inputField;

    private InputDialogX() {
        // 通过静态方法创建，参数由Bundle传入
    }

    /**
     * Keeps BOTTOM gravity and no fixed height, so the dialog spans the full width.
     */
    public InputDialogX(int titleResId, int inputType, String initialText) {
        this.titleResId = titleResId;
        this.initialText = initialText;
        this.inputType = inputType;
    }

    /**
     * Centred, 200 dp high, with plain text input.
     */
    public InputDialogX(int titleResId, String initialText) {
        this.titleResId = titleResId;
        this.initialText = initialText;
        this.gravity = Gravity.CENTER;
        this.height = 200;
    }

    public static void showPasswordInput(androidx.fragment.app._o__2 fragmentManager,
                            InputValidator validator) {
        InputDialogX inputDialog = new InputDialogX();
        Bundle args = new Bundle();
        // This exact flag combination also suppresses the validation-failure toast in
        // confirmInput.
        args.putInt("InputType", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        args.putInt("TitleResId", R.string.hu);
        args.putInt("Gravity", Gravity.CENTER);
        inputDialog.oo_oo(args);
        inputDialog.setValidator(validator);

        // use an identifier to help find this custom created Fragment
        fragmentManager.o0O0O_0_().Oo0oo0OOoO(inputDialog, "InputDialog")._oOoOOO("InputDialog")._O0_00();
    }

    // 定义一个接口来处理验证结果
    public interface InputValidator {
        boolean validate(String input);
    }
    private InputValidator validator;

    public void setValidator(InputValidator validator) {
        this.validator = validator;
    }

    private void confirmInput()    {
        // With no validator, the confirm button does nothing and the dialog stays open. Empty
        // input never passes. A failed check shows a toast, except for the exact TEXT|PASSWORD
        // input type, which fails silently.
        if (validator != null) {
            if (inputField.length() > 0 && validator.validate(inputField.getText().toString())) {
                _oO__00Oo00Oo(); // 正确情况下隐藏对话框
            } else {
                if (inputType != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    ToastUtil.makeText(_oO0o_O0OO0(), R.string.ho, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    private void dismissDialog() {
        _oO__00Oo00Oo();
    }

    @Override
    public void Oo_o00() {
        super.Oo_o00();
        Dialog dialog = _o_0o_0_0OO();
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = this.gravity;
                // Only an exact CENTER gets the fixed 310 dp width. Any other gravity, including
                // CENTER combined with other flags, spans the full width.
                if (params.gravity == Gravity.CENTER) {
                    params.width = DensityUtil.dpToPx(ooOO0_(), 310); //set the dialog width
                } else {
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                }
                params.dimAmount = 0.7f;
                // A fixed height also lightens the dim from 0.7 to 0.1.
                if (this.height != 0) {
                    params.height = DensityUtil.dpToPx(ooOO0_(), this.height);
                    params.dimAmount = 0.1f;
                }
                int orientation = _oO0o_O0OO0().getResources().getConfiguration().orientation;
                // Portrait overrides both sizes: CENTER becomes 400 dp wide, and any nonzero
                // height becomes 270 dp. The two-argument constructor therefore gives 310 x 200 dp
                // in landscape and 400 x 270 dp in portrait.
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // portrait：use the portrait width/height
                    if (params.gravity == Gravity.CENTER) {
                        params.width = DensityUtil.dpToPx(ooOO0_(), 400); //set the dialog width
                    }
                    // set the dialog height
                    if (this.height != 0) {
                        params.height = DensityUtil.dpToPx(ooOO0_(), 270);
                    }
                }
                window.setAttributes(params);

                // set the dialog background transparent
                window.getDecorView().setBackground(new ColorDrawable(0));
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    @Override
    public View _OOO_o_0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (_o_0o_0_0OO() != null) {
            _o_0o_0_0OO().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        return inflater.inflate(R.layout.bn, container, false);
    }

    @Override
    public void _OoO_Ooo() {
        // The field reference is dropped before the superclass call.
        inputField = null;
        super._OoO_Ooo();
    }

    @Override
    public void _oo0O0oO0oo00(Bundle savedInstanceState) {
        super._oo0O0oO0oo00(savedInstanceState);
        Bundle args = Ooo00o_Oo();
        if (args != null) {
            // Missing keys fall back to 0, TYPE_CLASS_TEXT and BOTTOM, replacing any values a
            // constructor set. initialText and height are never read from the Bundle.
            this.titleResId = args.getInt("TitleResId", 0);
            this.inputType = args.getInt("InputType", InputType.TYPE_CLASS_TEXT);
            this.gravity = args.getInt("Gravity", Gravity.BOTTOM);
        }
    }

    @Override
    public void oOO_o0___(View view, Bundle savedInstanceState) {
        super.oOO_o0___(view, savedInstanceState);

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

        TextView tvTitle = view.findViewById(com.yalantis.ucrop.R.id.title);
        if (this.titleResId == 0) {
            tvTitle.setText(this.titleText);
        } else {
            tvTitle.setText(this.titleResId);
        }

        inputField = view.findViewById(R.id.ih);
        inputField.setInputType(this.inputType);
        if (_o_0o_0_0OO() != null && _o_0o_0_0OO().getWindow() != null) {
            _o_0o_0_0OO().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        inputField.setText(this.initialText);
        // setSelection must come after setText so the cursor lands after the initial text.
        inputField.setSelection(inputField.length());
        inputField.requestFocus();
        // Below API 23, long-click and text selection are turned off on the field.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            inputField.setLongClickable(false);
            inputField.setTextIsSelectable(false);
        }
    }
}
