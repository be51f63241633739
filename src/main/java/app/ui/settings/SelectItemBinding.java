/*
 * Abstract data-binding base for a selection panel with an action button, two selectable text
 * items, a title label and two dividers, each held in a public final field. It also has protected
 * slots for a ConnectionViewModel and a DashboardViewModel. The constructor forwards three
 * arguments to ViewDataBinding and stores the views, and subclasses supply the models through the
 * abstract setters.
 */
package app.ui.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.pridedex.phonemirrorBox.customview.SelectTextSettingsItem;

import app.dashboard2.DashboardViewModel;
import app.dashboard2.ConnectionViewModel;

public abstract class SelectItemBinding extends ViewDataBinding {
    public final Button actionButton;
    /**
     * Both items share the SelectTextSettingsItem type, so only their constructor order tells them
     * apart: firstItem is passed before secondItem.
     */
    public final SelectTextSettingsItem firstItem, secondItem;
    public final TextView titleLabel;
    public final View dividerA, dividerB;

    /**
     * Neither model field is assigned in this class. A subclass provides them through setPageModel
     * and setPanelModel.
     */
    protected ConnectionViewModel pageModel;

    protected DashboardViewModel panelModel;

    /**
     * Views follow the base arguments in this order: button, first and second item, title, then
     * dividerA before dividerB.
     */
    protected SelectItemBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                Button actionButton,
                                SelectTextSettingsItem firstItem,
                                SelectTextSettingsItem secondItem,
                                TextView titleLabel,
                                View dividerA,
                                View dividerB) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.titleLabel = titleLabel;
        this.dividerA = dividerA;
        this.dividerB = dividerB;
    }

    public abstract void setPageModel(ConnectionViewModel pageModel);

    public abstract void setPanelModel(DashboardViewModel panelModel);
}
