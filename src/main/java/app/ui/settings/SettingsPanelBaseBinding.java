/*
 * Abstract data binding base for a settings panel layout. It holds final references to fifteen
 * views, among them two buttons, three toggles with matching position items, header and footer
 * texts and several containers. It also holds two nullable models, a ConnectionViewModel and a
 * DashboardViewModel. A subclass locates the views, passes them up through the constructor and
 * must implement both model setters, while callers reach the widgets directly through the public
 * fields.
 */
package app.ui.settings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dashboard2.ConnectionViewModel;
import app.dashboard2.DashboardViewModel;

public abstract class SettingsPanelBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button rearrangeButton;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.LinearLayout layoutItems;
    @NonNull
    public final android.widget.LinearLayout layoutContent;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final android.widget.ToggleButton showMirrorToggle;
    @NonNull
    public final android.widget.ToggleButton showMusicToggle;
    @NonNull
    public final android.widget.ToggleButton showNaviInfoToggle;
    @NonNull
    public final cn.pridedex.phonemirrorBox.customview.SelectTextSettingsItem mirrorPositionItem;
    @NonNull
    public final cn.pridedex.phonemirrorBox.customview.SelectTextSettingsItem musicPositionItem;
    @NonNull
    public final cn.pridedex.phonemirrorBox.customview.SelectTextSettingsItem naviInfoPositionItem;
    @NonNull
    public final android.widget.TextView headerText;
    @NonNull
    public final View spacerView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final android.widget.TextView footerText;
    /**
     * Protected so that subclass binding logic can read them. Both stay null until their setters
     * are called.
     */
    @Nullable
    protected ConnectionViewModel mSettingsModel;
    @Nullable
    protected DashboardViewModel mDeviceModel;

    protected SettingsPanelBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button rearrangeButton
        , android.widget.Button btnConfirm
        , android.widget.LinearLayout layoutItems
        , android.widget.LinearLayout layoutContent
        , android.widget.FrameLayout frameContainer
        , android.widget.ToggleButton showMirrorToggle
        , android.widget.ToggleButton showMusicToggle
        , android.widget.ToggleButton showNaviInfoToggle
        , cn.pridedex.phonemirrorBox.customview.SelectTextSettingsItem mirrorPositionItem
        , cn.pridedex.phonemirrorBox.customview.SelectTextSettingsItem musicPositionItem
        , cn.pridedex.phonemirrorBox.customview.SelectTextSettingsItem naviInfoPositionItem
        , android.widget.TextView headerText
        , View spacerView
        , View dividerView
        , android.widget.TextView footerText
    ) {
        // localFieldCount sizes the set of observer slots a subclass may register. The views are
        // stored only after the base class has been set up.
        super(bindingComponent, root, localFieldCount);
        this.rearrangeButton = rearrangeButton;
        this.btnConfirm = btnConfirm;
        this.layoutItems = layoutItems;
        this.layoutContent = layoutContent;
        this.frameContainer = frameContainer;
        this.showMirrorToggle = showMirrorToggle;
        this.showMusicToggle = showMusicToggle;
        this.showNaviInfoToggle = showNaviInfoToggle;
        this.mirrorPositionItem = mirrorPositionItem;
        this.musicPositionItem = musicPositionItem;
        this.naviInfoPositionItem = naviInfoPositionItem;
        this.headerText = headerText;
        this.spacerView = spacerView;
        this.dividerView = dividerView;
        this.footerText = footerText;
    }
    /**
     * Each model has its own setter, so callers supply the two separately, and both parameters
     * accept null.
     */
    public abstract void setSettingsModel(@Nullable ConnectionViewModel SettingsModel);
    public abstract void setDeviceModel(@Nullable DashboardViewModel DeviceModel);

}
