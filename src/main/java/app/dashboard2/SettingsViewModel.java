package app.dashboard2;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.buffer.AppFeatures;
import app.buffer.BoxInfoProvider;
import app.settings.SettingsStore;

/**
 * Model of the connection settings page (layout b3): the wireless and display children, the
 * page's section states, and the render flags the mirror fragment observes.
 */
public class SettingsViewModel extends AndroidViewModel {
    public final WirelessSettingsViewModel wirelessSettings;
    public final DisplaySettingsViewModel displaySettings;
    public final WifiTypeView wifiTypeView = new WifiTypeView();

    public final MutableLiveData<Boolean> useOpenGl = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showAssistTouch = new MutableLiveData<>();

    // shown while Wi-Fi is on (channel section) / while the box has a navigation screen
    private final MutableLiveData<Boolean> selectedState = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> previewState = new MutableLiveData<>(false);

    // page states of the option rows that layout b3 keeps hidden
    private final MutableLiveData<Boolean> flagState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> enabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> summaryState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> activeState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> enabledState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> checked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> toggleState = new MutableLiveData<>(false);
    private final MutableLiveData<Integer> count = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> level = new MutableLiveData<>(0);

    public SettingsViewModel(Application application) {
        super(application);
        wirelessSettings = new WirelessSettingsViewModel(application);
        displaySettings = new DisplaySettingsViewModel();
        refresh();
    }

    /** Re-reads the stored settings the page shows, and the channel and names of the box attached now. */
    public void refresh() {
        useOpenGl.setValue(SettingsStore.getInstance().getBoolean("UseOpenGLRender", false));
        showAssistTouch.setValue(SettingsStore.getInstance().getBoolean(AppFeatures.KEY_SHOW_ASSIST_TOUCH, false));
        wirelessSettings.getWifiType().setValue(SettingsStore.getInstance().getInt("wifi_type", 5));
        displaySettings.getDockPosition().setValue(SettingsStore.getInstance().getInt("DockPosition", 0));
        wirelessSettings.setSelectedChannel(String.valueOf(BoxInfoProvider.getInstance().getChannel()));
        // A stored name wins over the box's, as in WirelessSettingsViewModel.
        if (TextUtils.isEmpty(SettingsStore.getInstance().getString("WifiName", ""))) {
            wirelessSettings.getWifiName().setValue(AppFeatures.box == null ? "" : AppFeatures.box.getWifiName());
        }
        if (TextUtils.isEmpty(SettingsStore.getInstance().getString("BtName", ""))) {
            wirelessSettings.getBtName().setValue(AppFeatures.getBtName());
        }
    }

    /** The name editors open in this manager. */
    public void setFragmentManager(FragmentManager fm) {
        wirelessSettings.setFragment(fm);
    }

    /** As a box attaches or leaves: an open page shows that box's channel and names. */
    public void setWifiEnabled(boolean wifiEnabled) {
        selectedState.setValue(wifiEnabled);
        refresh();
    }

    public void setNaviVisible(boolean naviVisible) {
        previewState.setValue(naviVisible);
    }

    public MutableLiveData<Boolean> getSelectedState() {
        return selectedState;
    }

    public MutableLiveData<Boolean> getPreviewState() {
        return previewState;
    }

    public MutableLiveData<Boolean> getFlagState() {
        return flagState;
    }

    public void setFlagState(boolean value) {
        flagState.setValue(value);
    }

    public MutableLiveData<Boolean> getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled.setValue(value);
    }

    public MutableLiveData<Boolean> getSummaryState() {
        return summaryState;
    }

    public void setSummaryState(boolean value) {
        summaryState.setValue(value);
    }

    public MutableLiveData<Boolean> getActiveState() {
        return activeState;
    }

    public void setActiveState(boolean value) {
        activeState.setValue(value);
    }

    public MutableLiveData<Boolean> getEnabledState() {
        return enabledState;
    }

    public void setEnabledState(boolean value) {
        enabledState.setValue(value);
    }

    public MutableLiveData<Boolean> getChecked() {
        return checked;
    }

    public void setChecked(boolean value) {
        checked.setValue(value);
    }

    public MutableLiveData<Boolean> getToggleState() {
        return toggleState;
    }

    public MutableLiveData<Integer> getCount() {
        return count;
    }

    public MutableLiveData<Integer> getLevel() {
        return level;
    }

    public void setLevel(int value) {
        level.setValue(value);
    }

    // The views of these actions stay hidden in layout b3: the code sets out no action for them.
    public void onIconClick() {
    }

    public void onCountClick() {
    }

    public void onPreviewClick(View view, String label) {
    }

    public void onHelpClick() {
    }

    public void onMenuClick() {
    }

    public void onConfirmClick(View view) {
    }

    /** The band shown for the box. */
    public class WifiTypeView {
        public void setWifiType(int type) {
            wirelessSettings.getWifiType().setValue(type);
        }

        /** The page hands the box's id; no view of layout b3 shows it. */
        public void setBoxId(String id) {
        }
    }
}
