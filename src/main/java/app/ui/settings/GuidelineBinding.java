/*
 * Declares the view references and LabelViewModel slot for a label row placed between two
 * constraint guidelines, filled once by a subclass constructor through Android data binding.
 */
package app.ui.settings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import viewmodel.LabelViewModel;

public abstract class GuidelineBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.Guideline startGuide;
    public final androidx.constraintlayout.widget.Guideline endGuide;
    public final android.widget.ImageView leadingIcon;
    public final android.widget.TextView labelText;
    public final android.widget.ImageView trailingIcon;
    protected LabelViewModel viewModel;

    /**
     * A subclass passes views in this order; the two ImageView parameters share a type, so
     * swapping them compiles yet exchanges the leading and trailing icons.
     */
    protected GuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline startGuide
        , androidx.constraintlayout.widget.Guideline endGuide
        , android.widget.ImageView leadingIcon
        , android.widget.TextView labelText
        , android.widget.ImageView trailingIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.leadingIcon = leadingIcon;
        this.labelText = labelText;
        this.trailingIcon = trailingIcon;
    }
    public abstract void setViewModel(LabelViewModel viewModel);
}
