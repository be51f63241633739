/*
 * Abstract data-binding base for a scrolling settings form, exposing 29 views as public final
 * fields. These include six buttons, a toggle, two radio groups, a seek bar and six labels. It
 * also declares protected slots for a ConnectionViewModel and a SettingsViewModel. The constructor
 * sets up ViewDataBinding with its first three arguments and then stores every view. Subclasses
 * supply the models through the two abstract setters.
 */
package app.ui.settings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

import app.dashboard2.ConnectionViewModel;
import app.dashboard2.SettingsViewModel;

public abstract class SettingsBinding extends ViewDataBinding {
    public final ImageView iconView;
    /**
     * The six linear layouts are split across declarations. These four are the first four
     * constructor views, while bodyPanel and scrollPanel are declared apart and passed much later.
     */
    public final LinearLayout headerPanel, titlePanel, contentPanel, footerPanel;
    /**
     * In the constructor, applyButton does not follow the other five buttons: it comes after
     * enableToggle. Passing it beside helpButton would put a Button where the ToggleButton belongs
     * and fail to compile, but a swap with another Button would not.
     */
    public final Button confirmButton, cancelButton, saveButton, resetButton, helpButton, applyButton;
    public final ToggleButton enableToggle;
    /**
     * modeGroup is passed before sizeGroup. The two are the same type, so swapping them would go
     * unnoticed by the compiler.
     */
    public final RadioGroup modeGroup, sizeGroup;
    /**
     * previewIcon is the second ImageView field; iconView comes earlier in the constructor, right
     * after the four linear layouts.
     */
    public final ImageView previewIcon;
    public final LinearLayout bodyPanel;
    public final TextView titleText;
    public final SeekBar volumeSeekBar;
    public final LinearLayout scrollPanel;
    public final TextView descriptionText;
    public final ScrollView scrollView;
    /**
     * The six labels are passed consecutively, labelOne through labelSix, just before the two
     * dividers at the end of the parameter list.
     */
    public final TextView labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix;
    public final View dividerTop, dividerBottom;

    /**
     * Not assigned in this class, along with settingsModel. Both are supplied through the abstract
     * setters.
     */
    protected ConnectionViewModel pageModel;

    protected SettingsViewModel settingsModel;

    /**
     * After the three base arguments come 29 views. Most neighbours of the same type, such as
     * buttons, radio groups, labels and linear layouts, are matched only by position.
     */
    protected SettingsBinding(Object bindingComponent,
                              View root,
                              int localFieldCount,
                              LinearLayout headerPanel,
                              LinearLayout titlePanel,
                              LinearLayout contentPanel,
                              LinearLayout footerPanel,
                              ImageView iconView,
                              Button confirmButton,
                              Button cancelButton,
                              Button saveButton,
                              Button resetButton,
                              Button helpButton,
                              ToggleButton enableToggle,
                              Button applyButton,
                              RadioGroup modeGroup,
                              RadioGroup sizeGroup,
                              ImageView previewIcon,
                              LinearLayout bodyPanel,
                              TextView titleText,
                              SeekBar volumeSeekBar,
                              LinearLayout scrollPanel,
                              TextView descriptionText,
                              ScrollView scrollView,
                              TextView labelOne,
                              TextView labelTwo,
                              TextView labelThree,
                              TextView labelFour,
                              TextView labelFive,
                              TextView labelSix,
                              View dividerTop,
                              View dividerBottom) {
        // ViewDataBinding is fully set up before any view field is stored.
        super(bindingComponent, root, localFieldCount);
        this.headerPanel = headerPanel;
        this.titlePanel = titlePanel;
        this.contentPanel = contentPanel;
        this.footerPanel = footerPanel;
        this.iconView = iconView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.resetButton = resetButton;
        this.helpButton = helpButton;
        this.enableToggle = enableToggle;
        this.applyButton = applyButton;
        this.modeGroup = modeGroup;
        this.sizeGroup = sizeGroup;
        this.previewIcon = previewIcon;
        this.bodyPanel = bodyPanel;
        this.titleText = titleText;
        this.volumeSeekBar = volumeSeekBar;
        this.scrollPanel = scrollPanel;
        this.descriptionText = descriptionText;
        this.scrollView = scrollView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    public abstract void setPageModel(ConnectionViewModel pageModel);

    public abstract void setSettingsModel(SettingsViewModel settingsModel);
}
