/*
 * Abstract data-binding base for a panel with a button, two relative layouts and two plain views,
 * plus two view-model slots. The constructor stores the views after the ViewDataBinding setup. The
 * models live in protected fields that subclasses supply through the abstract setters.
 */
package app.ui.settings;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.dashboard2.ConnectionViewModel;
import app.dashboard2.SettingsViewModel;

public abstract class PanelBinding extends ViewDataBinding {
    public final Button panelButton;
    public final RelativeLayout panelTop, panelBottom;
    public final View panelDivider, panelShadow;

    /**
     * Starts null and is not assigned in this class. setPageModel is the declared way to supply
     * it.
     */
    protected ConnectionViewModel pageModel;

    protected SettingsViewModel settingsModel;

    /**
     * The two RelativeLayouts are passed top first, and the two plain views are passed divider
     * first.
     */
    protected PanelBinding(Object bindingComponent,
                           View root,
                           int localFieldCount,
                           Button panelButton,
                           RelativeLayout panelTop,
                           RelativeLayout panelBottom,
                           View panelDivider,
                           View panelShadow) {
        super(bindingComponent, root, localFieldCount);
        this.panelButton = panelButton;
        this.panelTop = panelTop;
        this.panelBottom = panelBottom;
        this.panelDivider = panelDivider;
        this.panelShadow = panelShadow;
    }

    public abstract void setPageModel(ConnectionViewModel pageModel);

    public abstract void setSettingsModel(SettingsViewModel settingsModel);
}
