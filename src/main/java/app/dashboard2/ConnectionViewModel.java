package app.dashboard2;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.presentation.PresentationManager;
import app.settings.DefaultSettings;
import app.settings.SettingsStore;
import cn.pridedex.phonemirrorBox.MyApplication;

/**
 * Page model of the settings screens (the bindings' pageModel). The projection page's buttons
 * reload, reset and apply the app-scoped DashboardViewModel's settings.
 */
public class ConnectionViewModel extends ViewModel {

    /** The pages hand their fragment manager; nothing these pages do opens through this model. */
    public void setFragmentManager(FragmentManager fm) {
    }

    /** The panel model the pages share, from the application's store. */
    private DashboardViewModel panelModel() {
        MyApplication application = MyApplication.getInstance();
        return new ViewModelProvider(application, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
                .get(DashboardViewModel.class);
    }

    /** Re-reads the stored settings and the displays (a display that is gone is dropped). */
    public void refresh() {
        panelModel().loadSettings();
    }

    /** Writes back the panel model's defaults and reloads; no main or HUD display, as their "None" entries do. */
    public void reset() {
        DashboardViewModel panel = panelModel();
        MyApplication.getInstance().setMainDisplay(null);
        SettingsStore.getInstance().put("DashboardSelectionId", -1);
        MyApplication.getInstance().setHudDisplay(null);
        SettingsStore.getInstance().put("DashboardHUDSelection", -1);
        panel.setZoomScale("1.0");
        SettingsStore.getInstance().put("DashboardThemeMode", 0);
        panel.setRenderMethod(false);
        SettingsStore.getInstance().put("SoftDecodeDashboardScreen", DefaultSettings.getInstance().isSoftDecode());
        // loadSettings does not re-read the frame rate and compatibility mode.
        panel.setFrameRate(30);
        boolean compatibility = DefaultSettings.getInstance().isOpenCompatibilityMode();
        SettingsStore.getInstance().put("OpenCompatibilityMode", compatibility);
        panel.getCompatibilityMode().setValue(compatibility);
        panel.loadSettings();
    }

    /** Puts the settings on the car's screens: everything is closed, then shown again as set. */
    public void apply() {
        PresentationManager.getInstance().dismissAll();
        PresentationManager.getInstance().showNav(MyApplication.getInstance());
        PresentationManager.getInstance().showHud(MyApplication.getInstance());
    }
}
