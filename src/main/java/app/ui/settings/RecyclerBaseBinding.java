/*
 * Declares view references for a screen with a RecyclerView, side panels, add and cancel buttons
 * and a select-all check box, plus a ConnectionViewModel slot; a subclass supplies every view once
 * through the constructor.
 */
package app.ui.settings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dashboard2.ConnectionViewModel;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout leftPanel;
    public final android.widget.RelativeLayout rightPanel;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.Button addButton;
    public final android.widget.ImageView iconView;
    public final android.widget.Button cancelButton;
    public final android.widget.RelativeLayout bottomBar;
    public final android.widget.CheckBox selectAllCheck;
    protected ConnectionViewModel viewModel;

    /**
     * addButton and cancelButton are both Buttons and the three panels are all RelativeLayouts, so
     * out-of-order arguments compile but bind the wrong views.
     */
    protected RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout leftPanel
        , android.widget.RelativeLayout rightPanel
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.Button addButton
        , android.widget.ImageView iconView
        , android.widget.Button cancelButton
        , android.widget.RelativeLayout bottomBar
        , android.widget.CheckBox selectAllCheck
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.recyclerView = recyclerView;
        this.addButton = addButton;
        this.iconView = iconView;
        this.cancelButton = cancelButton;
        this.bottomBar = bottomBar;
        this.selectAllCheck = selectAllCheck;
    }
    /**
     * Left abstract so each subclass decides whether a new model triggers a rebind.
     */
    public abstract void setViewModel(ConnectionViewModel viewModel);
}
