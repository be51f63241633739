package app.ui.settings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dashboard2.DeviceNameViewModel;

/**
 * Base for the input bar layout. It exposes the two buttons, the text field and the layout, plus
 * the DeviceNameViewModel set through setInputModel.
 */
public abstract class InputBarBinding extends ViewDataBinding {
    public final android.widget.Button cancelButton;
    public final android.widget.Button okButton;
    public final android.widget.EditText inputField;
    public final androidx.constraintlayout.widget.ConstraintLayout inputLayout;
    protected DeviceNameViewModel inputModel;

    /**
     * The concrete binding passes views in this order. The two Buttons share a type, so swapping
     * them compiles but exchanges cancelButton and okButton.
     */
    protected InputBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button cancelButton
        , android.widget.Button okButton
        , android.widget.EditText inputField
        , androidx.constraintlayout.widget.ConstraintLayout inputLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }
    public abstract void setInputModel(DeviceNameViewModel inputModel);
}
