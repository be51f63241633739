/*
 * Backs the dashboard and HUD display settings screen. Settings are read from SettingsStore when
 * the view model is built and copied into LiveData. Switch handlers and dropdown popups then write
 * each new choice back to the store and to the LiveData. The display pickers list every display
 * except the default one and label each as "id-name-WIDTHxHEIGHT". String comparison of those
 * labels decides which entry is selected and whether the main and HUD choices clash; a clash opens
 * a confirmation dialog that moves the display from one role to the other. Display and zoom
 * choices also update MyApplication, DisplayConfig and, when the map feature exists,
 * AppFeatures.box.
 */
package app.dashboard2;

import android.app.Application;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import app.bluetooth.DensityUtil;
import app.bluetooth.FrameRates;
import app.bluetooth.DropdownPopup;
import app.bluetooth.Resolution;
import app.buffer.AppFeatures;
import app.channel.ChannelIndexItem;
import app.dialog.AlertDialogX;
import app.presentation.MirrorManager;
import app.settings.DefaultSettings;
import app.settings.DisplayConfig;
import app.settings.SettingsStore;
import app.ui.adapter.ChannelListAdapter;
import cn.pridedex.phonemirrorBox.util.ToastUtil;

import cn.pridedex.phonemirrorBox.MyApplication;
import cn.pridedex.phonemirrorBox.R;
import cn.pridedex.phonemirrorBox.customview.SelectTextSettingsItem;
import cn.pridedex.phonemirrorBox.third.MirrorController;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * View model for the dashboard and HUD display settings. Each setting is stored in SettingsStore
 * under a string key and mirrored into a MutableLiveData field that the getters expose.
 */
public class DashboardViewModel extends DialogViewModel {
    /**
     * Set only by attachFragment. The display popups and all dialogs read these references, so
     * they depend on it having run first.
     */
    private WeakReference<Fragment> fragmentRef;
    private WeakReference<FragmentManager> fragmentManagerRef;
    /**
     * Filled by loadSettings from string resources. The position in each array is the persisted
     * value: index 1 of softDecodeOptions and renderOptions means true, and theme and position
     * settings store their array index as an int.
     */
    private String[] softDecodeOptions;
    private String[] themeOptions;
    private String[] renderOptions;
    private String[] positionOptions;
    private String[] projectionModeOptions;

    /**
     * projectionScreen and projectionSwitch always receive the same value, both here in the
     * constructor and in onDashboardScreenChecked.
     */
    private final MutableLiveData<Boolean> projectionScreen;
    private final MutableLiveData<Boolean> projectionMainScreen;
    private final MutableLiveData<Boolean> projectionSwitch;
    private final MutableLiveData<Boolean> compatibilityMode;
    private final MutableLiveData<Boolean> useDashboardMap;
    private final MutableLiveData<String> themeText;
    private final MutableLiveData<String> softDecodeText;
    private final MutableLiveData<String> zoomScale;
    private final MutableLiveData<String> mainDisplayText;
    private final MutableLiveData<String> hudDisplayText;
    /**
     * Starts at the stored rate, or 30 when none is stored. The frame-rate popup matches it
     * against FrameRates.values to find the highlighted entry.
     */
    private final MutableLiveData<Integer> frameRate;
    private final MutableLiveData<Integer> projectionMode;
    /**
     * Worked out once in the constructor from Build fields and never recomputed.
     */
    public final MutableLiveData<Boolean> projectionSupported;
    public final MutableLiveData<Boolean> showNaviInfo;
    public final MutableLiveData<Integer> naviInfoPosition;
    public final MutableLiveData<String> naviInfoPositionText;
    public final MutableLiveData<Boolean> showMusic;
    public final MutableLiveData<Boolean> showMirror;
    public final MutableLiveData<Boolean> renderMethod;
    private final MutableLiveData<Boolean> asyncDecode;
    public final MutableLiveData<Integer> musicPosition;
    public final MutableLiveData<Integer> mirrorPosition;
    public final MutableLiveData<String> musicPositionText;
    public final MutableLiveData<String> mirrorPositionText;
    public final MutableLiveData<String> renderModeText;
    private final MutableLiveData<String> projectionModeText;

    /**
     * Null on API levels below 17, because the constructor only fetches the service from 17 up.
     * The display code checks the version and, in most places, null before using it.
     */
    private DisplayManager displayManager;
    /**
     * Overwritten with a fresh array each time a display popup builds its list.
     */
    private Display[] displays = null;

    /**
     * Settings that need no resource strings are read straight from SettingsStore. The rest start
     * as empty LiveData and are filled by loadSettings, which must stay last because it writes
     * into fields created just above it and would otherwise hit null fields.
     */
    public DashboardViewModel(Application application) {
        super(application);
        this.projectionMainScreen = new MutableLiveData<>();
        this.projectionMainScreen.setValue(
                SettingsStore.getInstance().getBoolean("OpenDashboardProjectionMainScreen", false));
        this.projectionScreen = new MutableLiveData<>();
        this.projectionScreen.setValue(
                SettingsStore.getInstance().getBoolean("OpenDashboardProjectionScreen", false));
        this.projectionSwitch = new MutableLiveData<>();
        // Copies the value just loaded, so the two flags agree from the start.
        this.projectionSwitch.setValue(this.projectionScreen.getValue());
        this.useDashboardMap = new MutableLiveData<>();
        this.useDashboardMap.setValue(
                SettingsStore.getInstance().getBoolean("UseDashboardMap", false));
        this.asyncDecode = new MutableLiveData<>();
        this.asyncDecode.setValue(
                SettingsStore.getInstance().getBoolean("UseAsynchronousDecode", false));
        this.compatibilityMode = new MutableLiveData<>();
        // When the key has never been stored, the fallback comes from DefaultSettings instead of a
        // fixed false.
        this.compatibilityMode.setValue(
                SettingsStore.getInstance().getBoolean("OpenCompatibilityMode",
                        DefaultSettings.getInstance().isOpenCompatibilityMode()));
        this.projectionMode = new MutableLiveData<>();
        this.projectionMode.setValue(
                SettingsStore.getInstance().getInt("DashboardProjectionMode", 0));
        this.softDecodeText = new MutableLiveData<>();

        this.themeText = new MutableLiveData<>();

        this.zoomScale = new MutableLiveData<>();

        this.frameRate = new MutableLiveData<>();

        this.frameRate.setValue(
                SettingsStore.getInstance().getInt("DashboardFrameRate", 30));

        this.projectionSupported = new MutableLiveData<>();
        // Projection is marked unsupported when Build.MODEL or Build.MANUFACTURER equals one of
        // two fixed strings. equals is case-sensitive, so only exact matches count.
        boolean projectionNotSupported = "HONG QI".equals(Build.MODEL) ||
                "Renesas".equals(Build.MANUFACTURER);
        this.projectionSupported.setValue(!projectionNotSupported);

        this.mainDisplayText = new MutableLiveData<>();
        this.hudDisplayText = new MutableLiveData<>();

        // DisplayManager was added in API 17. Below that the field stays null and every display
        // lookup that checks it is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.displayManager =
                    (DisplayManager) application.getSystemService(Context.DISPLAY_SERVICE);
        }

        this.renderModeText = new MutableLiveData<>();

        this.renderMethod = new MutableLiveData<>();

        // These TRUE values are temporary; loadSettings overwrites them with the stored values,
        // which also default to true.
        this.showMirror = new MutableLiveData<>(Boolean.TRUE);

        this.showMusic = new MutableLiveData<>(Boolean.TRUE);
        this.showNaviInfo = new MutableLiveData<>(Boolean.TRUE);
        this.naviInfoPosition = new MutableLiveData<>();
        this.musicPosition = new MutableLiveData<>();
        this.mirrorPosition = new MutableLiveData<>();
        this.naviInfoPositionText = new MutableLiveData<>();
        this.musicPositionText = new MutableLiveData<>();
        this.mirrorPositionText = new MutableLiveData<>();
        this.projectionModeText = new MutableLiveData<>();
        this.loadSettings();
    }

    /**
     * Adds one item per display other than the default, after the placeholder (id -1) that
     * showMainDisplayPopup has already put at index 0. Returns the index of the item whose label
     * equals mainDisplayText. On API levels below 21, or without a DisplayManager, it adds nothing
     * and returns 0. Example: displays with ids 0, 2 and 3 give [placeholder, "2-…", "3-…"], and a
     * mainDisplayText of "3-…" returns 2.
     */
    private int findMainDisplayIndex(List<ChannelIndexItem> items) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || this.displayManager == null) {
            return 0;
        }

        this.displays = this.displayManager.getDisplays();
        for (Display display : this.displays) {
            // The default display is never offered as a choice.
            if (display.getDisplayId() != Display.DEFAULT_DISPLAY) {
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                items.add(new ChannelIndexItem(
                        display.getDisplayId(),
                        display.getDisplayId() + "-" + display.getName() + "-" + metrics.widthPixels +
                                "x" + metrics.heightPixels));
            }
        }

        int selectedIndex = 0;
        // There is no break, so the last match wins. Labels start with the unique display id, so
        // at most one display entry can match.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getValue().equals(mainDisplayText.getValue())) {
                selectedIndex = i;
            }
        }

        return selectedIndex;
    }

    /**
     * Works the same way as findMainDisplayIndex, but compares against hudDisplayText. The
     * caller's list also already holds the placeholder at index 0.
     */
    private int findHudDisplayIndex(List<ChannelIndexItem> items) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || this.displayManager == null) {
            return 0;
        }

        this.displays = this.displayManager.getDisplays();
        for (Display display : this.displays) {
            if (display.getDisplayId() != Display.DEFAULT_DISPLAY) {
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                items.add(new ChannelIndexItem(
                        display.getDisplayId(),
                        display.getDisplayId() + "-" + display.getName() + "-" + metrics.widthPixels +
                                "x" + metrics.heightPixels));
            }
        }

        int selectedIndex = 0;
        for (int i = 0; i < items.size(); i++) {
            // Matching the placeholder text, or matching nothing, leaves the selection at index 0.
            if (items.get(i).getValue().equals(hudDisplayText.getValue())) {
                selectedIndex = i;
            }
        }

        return selectedIndex;
    }

    /**
     * Returns the selected item's id, not its position. The width comes from getMetrics on
     * MyApplication's main display. If that display or the DisplayManager is missing, displayWidth
     * stays 0, every scale gives width 0 and all items pass. Because width grows with scale and
     * the list is ascending, the filter only trims the top, so the remaining ids still equal their
     * positions. Example: width 1280 keeps 1.6 (2048) and drops 1.7 (2176). A stored "1.0" then
     * returns id 5. A scale that is no longer listed returns 0.
     */
    private int findZoomIndex(List<ChannelIndexItem> items) {
        int selectedIndex = 0;
        List<ChannelIndexItem> filtered = new LinkedList<>();
        int displayWidth = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && this.displayManager != null) {
            Display display = this.displayManager.getDisplay(MyApplication.getInstance().mainDisplayId);
            if (display != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                displayWidth = metrics.widthPixels;
            }
        }

        // Keep only the scales whose resulting width stays within 2048 pixels
        for (ChannelIndexItem item : items) {
            double scale = Double.parseDouble(item.getValue());
            // The cast truncates toward zero. For example, 1.1 × 1861 = 2047.1 becomes 2047, which
            // is kept.
            int width = (int) (displayWidth * scale);
            if (width <= 2048) {
                filtered.add(item);
            }
        }

        // The caller's list is changed in place, so the adapter built from it afterwards shows
        // only the scales that passed.
        items.clear();
        for (ChannelIndexItem item : filtered) {
            items.add(item);
            if (item.getValue().equals(zoomScale.getValue())) {
                selectedIndex = item.getId();
            }
        }

        return selectedIndex;
    }

    /**
     * Only stores and publishes the scale. The zoom popup's click handler is what updates the
     * DisplayConfig resolution.
     */
    public void setZoomScale(String scale) {
        SettingsStore.getInstance().put("DashboardZoomScale", scale);
        zoomScale.setValue(scale);
    }

    /**
     * The view must be a CompoundButton; any other view type makes the cast throw
     * ClassCastException.
     */
    public void onCompatibilityChecked(View view) {
        boolean checked = ((CompoundButton) view).isChecked();
        SettingsStore.getInstance().put("OpenCompatibilityMode", checked);
        compatibilityMode.setValue(checked);
    }

    /**
     * Option arrays are rebuilt before the text fields because every text value is looked up by
     * index into them. Stored indexes must stay in range: 0–2 for theme and positions, 0–1 for
     * projection mode. Display lookups here use displayManager on API 17+ with no null check,
     * relying on the constructor having set it.
     */
    public void loadSettings() {
        this.softDecodeOptions = new String[]{
                MyApplication.getInstance().getResources().getString(R.string.fp),
                MyApplication.getInstance().getResources().getString(R.string.fq)
        };

        this.themeOptions = new String[]{
                MyApplication.getInstance().getResources().getString(R.string.ce),
                MyApplication.getInstance().getResources().getString(R.string.np),
                MyApplication.getInstance().getResources().getString(R.string.fr)
        };

        this.renderOptions = new String[]{
                MyApplication.getInstance().getResources().getString(R.string.a1),
                MyApplication.getInstance().getResources().getString(R.string.lr)
        };

        this.positionOptions = new String[]{
                MyApplication.getInstance().getResources().getString(R.string.is),
                MyApplication.getInstance().getResources().getString(R.string.jr),
                MyApplication.getInstance().getResources().getString(R.string.n3)
        };

        this.projectionModeOptions = new String[]{
                MyApplication.getInstance().getResources().getString(R.string.ce),
                MyApplication.getInstance().getResources().getString(R.string.pe)
        };

        // The placeholder resource text remains only if no stored main display is found below.
        mainDisplayText.setValue(MyApplication.getInstance().getResources().getString(R.string.em));

        // On first run the selection is seeded from MyApplication's mainDisplayId. After that the
        // stored value wins, including -1.
        if (!SettingsStore.getInstance().contains("DashboardSelectionId")) {
            SettingsStore.getInstance().put("DashboardSelectionId", MyApplication.getInstance().mainDisplayId);
        }

        int mainDisplayId = SettingsStore.getInstance().getInt(
                "DashboardSelectionId", MyApplication.getInstance().mainDisplayId);

        // A stored id of -1 means no main display, so the lookup is skipped and the placeholder
        // text stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mainDisplayId != -1) {
            Display display = this.displayManager.getDisplay(mainDisplayId);
            if (display != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                mainDisplayText.setValue(mainDisplayId + "-" + display.getName() + "-" +
                        metrics.widthPixels + "x" + metrics.heightPixels);
            } else {
                SettingsStore.getInstance().put("DashboardZoomScale", "1.0");
                SettingsStore.getInstance().put("DashboardSelectionId", -1);
                MyApplication.getInstance().setMainDisplay(null);
            }
        }

        hudDisplayText.setValue(MyApplication.getInstance().getResources().getString(R.string.em));

        int hudDisplayId = SettingsStore.getInstance().getInt(
                "DashboardHUDSelection", MyApplication.getInstance().hudDisplayId);

        // Same handling for the HUD display. Unlike the main display, a missing HUD display does
        // not reset the zoom.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && hudDisplayId != -1) {
            Display display = this.displayManager.getDisplay(hudDisplayId);
            if (display != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                hudDisplayText.setValue(hudDisplayId + "-" + display.getName() + "-" +
                        metrics.widthPixels + "x" + metrics.heightPixels);
            } else {
                SettingsStore.getInstance().put("DashboardHUDSelection", -1);
                MyApplication.getInstance().setHudDisplay(null);
            }
        }

        boolean softDecode = SettingsStore.getInstance().getBoolean(
                "SoftDecodeDashboardScreen", DefaultSettings.getInstance().isSoftDecode());
        // Maps a stored true to index 1 and false to index 0, the same mapping the soft-decode
        // popup uses when saving.
        softDecodeText.setValue(softDecode ? this.softDecodeOptions[1] : this.softDecodeOptions[0]);

        int themeMode = SettingsStore.getInstance().getInt("DashboardThemeMode", 0);
        themeText.setValue(this.themeOptions[themeMode]);

        boolean renderMethodValue = SettingsStore.getInstance().getBoolean("DashboardRenderMethod", false);
        renderModeText.setValue(renderMethodValue ? this.renderOptions[1] : this.renderOptions[0]);
        renderMethod.setValue(renderMethodValue);

        // While the zoom lock is held, the scale is forced to 1.0 and saved over any stored value.
        if (DisplayConfig.getInstance().getZoomLock().isLocked()) {
            zoomScale.setValue("1.0");
            SettingsStore.getInstance().put("DashboardZoomScale", "1.0");
        } else {
            String zoom = SettingsStore.getInstance().getString("DashboardZoomScale", "1.0");
            zoomScale.setValue(zoom);
        }

        showMirror.setValue(SettingsStore.getInstance().getBoolean("MainPresentationShowMirror", true));
        showMusic.setValue(SettingsStore.getInstance().getBoolean("MainPresentationShowMusic", true));
        showNaviInfo.setValue(SettingsStore.getInstance().getBoolean("MainPresentationShowNaviInfo", true));

        // Each element gets a different default position: navi info 0, music 2, mirror 1.
        naviInfoPositionText.setValue(this.positionOptions[SettingsStore.getInstance().getInt("MainPresentationNaviInfoPosition", 0)]);
        musicPositionText.setValue(this.positionOptions[SettingsStore.getInstance().getInt("MainPresentationMusicPosition", 2)]);
        mirrorPositionText.setValue(this.positionOptions[SettingsStore.getInstance().getInt("MainPresentationMirrorPosition", 1)]);
        projectionModeText.setValue(this.projectionModeOptions[SettingsStore.getInstance().getInt("DashboardProjectionMode", 0)]);

        // These int fields read the same keys and defaults as the text fields above, so index and
        // text agree after loading.
        naviInfoPosition.setValue(SettingsStore.getInstance().getInt("MainPresentationNaviInfoPosition", 0));
        musicPosition.setValue(SettingsStore.getInstance().getInt("MainPresentationMusicPosition", 2));
        mirrorPosition.setValue(SettingsStore.getInstance().getInt("MainPresentationMirrorPosition", 1));
    }

    /**
     * Saves the state first and then publishes it, the same order every switch handler here uses.
     */
    public void onShowNaviInfoChecked(View view) {
        boolean checked = ((CompoundButton) view).isChecked();
        SettingsStore.getInstance().put("MainPresentationShowNaviInfo", checked);
        showNaviInfo.setValue(checked);
    }

    /**
     * When MyApplication has no main display (-1), only a toast is shown. Otherwise 16 scales from
     * 0.5 to 2.0 in steps of 0.1 are listed with ids 0–15. findZoomIndex then drops any scale too
     * wide for the main display and returns the current one.
     */
    public void showZoomPopup(View v) {
        if (MyApplication.getInstance().mainDisplayId == -1) {
            ToastUtil.show(contextRef.get(), R.string.y);
            return;
        }

        SelectTextSettingsItem settingsItem = (SelectTextSettingsItem) v;
        List<ChannelIndexItem> zoomOptions = new LinkedList<>();
        zoomOptions.add(new ChannelIndexItem(0, "0.5"));
        zoomOptions.add(new ChannelIndexItem(1, "0.6"));
        zoomOptions.add(new ChannelIndexItem(2, "0.7"));
        zoomOptions.add(new ChannelIndexItem(3, "0.8"));
        zoomOptions.add(new ChannelIndexItem(4, "0.9"));
        zoomOptions.add(new ChannelIndexItem(5, "1.0"));
        zoomOptions.add(new ChannelIndexItem(6, "1.1"));
        zoomOptions.add(new ChannelIndexItem(7, "1.2"));
        zoomOptions.add(new ChannelIndexItem(8, "1.3"));
        zoomOptions.add(new ChannelIndexItem(9, "1.4"));
        zoomOptions.add(new ChannelIndexItem(10, "1.5"));
        zoomOptions.add(new ChannelIndexItem(11, "1.6"));
        zoomOptions.add(new ChannelIndexItem(12, "1.7"));
        zoomOptions.add(new ChannelIndexItem(13, "1.8"));
        zoomOptions.add(new ChannelIndexItem(14, "1.9"));
        zoomOptions.add(new ChannelIndexItem(15, "2.0"));

        int selectedIndex = findZoomIndex(zoomOptions);
        ChannelListAdapter adapter = new ChannelListAdapter(v.getContext(), zoomOptions);
        // The current index has to be set before show(), because show() reads it back through
        // getCurIndex.
        settingsItem.setCurIndex(selectedIndex);
        settingsItem.setListPopupWindowUtil(
                new DropdownPopup.Builder(v, adapter)
                        .setHorizontalOffset((int) settingsItem.formNameWidth)
                        .setWidth(DensityUtil.dpToPx(v.getContext(), 120.0f))
                        .setHeight(DensityUtil.dpToPx(v.getContext(), 130.0f))
                        .setBackground(v.getContext().getResources().getDrawable(R.drawable.e0))
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The item is taken from the adapter, so the position refers to
                                // the filtered list. The resolution uses getRealMetrics, while the
                                // filter used getMetrics, so the two widths can differ. Example:
                                // real metrics of 1920x720 at scale 0.8 give a resolution of
                                // 1536x576.
                                ChannelIndexItem item = (ChannelIndexItem) parent.getAdapter().getItem(position);
                                setZoomScale(item.getValue());
                                double scale = Double.parseDouble(item.getValue());
                                if (MyApplication.getInstance().mainDisplayId != -1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && DashboardViewModel.this.displayManager != null) {
                                    Display display = DashboardViewModel.this.displayManager.getDisplay(MyApplication.getInstance().mainDisplayId);
                                    if (display != null) {
                                        DisplayMetrics metrics = new DisplayMetrics();
                                        display.getRealMetrics(metrics);
                                        int width = (int) (scale * metrics.widthPixels);
                                        int height = (int) (scale * metrics.heightPixels);
                                        DisplayConfig.getInstance().setResolution(new Resolution(width, height));
                                    }
                                }
                                // A zoom change resets the stored DASHBOARD_RECT entry, the same
                                // reset setMainDisplayText does when the main label changes.
                                // AppFeatures.box is refreshed only when the map feature is
                                // available.
                                SettingsStore.getInstance().put("DASHBOARD_RECT", "");
                                if (AppFeatures.isMapAvailable()) {
                                    AppFeatures.box.refresh();
                                }
                                // Records the picked position so the popup opens on it next time.
                                settingsItem.setCurIndex(position);
                            }
                        })
                        .build());
        settingsItem.getListPopupWindowUtil().show((int) settingsItem.formNameWidth, settingsItem.getCurIndex());
    }

    /**
     * Turning the switch on only opens a confirmation dialog; setProjectionMainScreen(true) runs
     * from its confirm button, and the other button calls setProjectionMainScreen(false). Turning
     * it off applies at once.
     */
    public void onProjectionMainScreenChecked(View view) {
        boolean checked = ((CompoundButton) view).isChecked();
        if (checked) {
            showProjectionConfirmDialog();
        } else {
            setProjectionMainScreen(false);
        }
    }

    /**
     * Updates only the LiveData, not SettingsStore; the position popup saves the value before
     * calling this. The text is set again here, with the same value the popup already set.
     */
    public void onMusicPositionSelected(int musicPosition) {
        this.musicPosition.setValue(musicPosition);
        setMusicPositionText(this.positionOptions[musicPosition]);
    }

    /**
     * The highlighted entry comes from the renderMethod boolean, which loadSettings always sets,
     * so unboxing it here is safe. Picking index 1 stores true.
     */
    public void showRenderMethodPopup(View v) {
        SelectTextSettingsItem settingsItem = (SelectTextSettingsItem) v;
        int selectedIndex = renderMethod.getValue() ? 1 : 0;
        ChannelListAdapter adapter = new ChannelListAdapter(v.getContext(), this.renderOptions);
        settingsItem.setCurIndex(selectedIndex);
        settingsItem.setListPopupWindowUtil(
                new DropdownPopup.Builder(v, adapter)
                        .setHorizontalOffset((int) settingsItem.formNameWidth)
                        .setWidth(DensityUtil.dpToPx(v.getContext(), 160.0f))
                        .setHeight(DensityUtil.dpToPx(v.getContext(), 80.0f))
                        .setVerticalMargin(0)
                        .setFadingEdgeLength(50)
                        .setBackground(ContextCompat.getDrawable(v.getContext(), R.drawable.e0))
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                settingsItem.setCurIndex(position);
                                setRenderMethod(position == 1);
                                // The text is set separately from setRenderMethod, which only
                                // updates the boolean.
                                renderModeText.setValue(renderOptions[position]);
                            }
                        })
                        .build());
        settingsItem.getListPopupWindowUtil().show((int) settingsItem.formNameWidth, settingsItem.getCurIndex());
    }

    public void onMirrorPositionSelected(int mirrorPosition) {
        this.mirrorPosition.setValue(mirrorPosition);
        setMirrorPositionText(this.positionOptions[mirrorPosition]);
    }

    public void onNaviInfoPositionSelected(int naviInfoPosition) {
        this.naviInfoPosition.setValue(naviInfoPosition);
        setNaviInfoPositionText(this.positionOptions[naviInfoPosition]);
    }

    /**
     * When the label differs from the current one, the stored DASHBOARD_RECT and
     * DashboardHudCanvasData entries are reset; setting the same label keeps them. In both cases
     * the label is published and, if the map feature is available, AppFeatures.box is refreshed.
     */
    public void setMainDisplayText(String mainDisplayText) {
        if (!mainDisplayText.equals(this.mainDisplayText.getValue())) {
            SettingsStore.getInstance().put("DASHBOARD_RECT", "");
            SettingsStore.getInstance().put("DashboardHudCanvasData", "");
        }
        this.mainDisplayText.setValue(mainDisplayText);
        if (AppFeatures.isMapAvailable()) {
            AppFeatures.box.refresh();
        }
    }

    public void onShowMusicChecked(View view) {
        boolean isChecked = ((CompoundButton) view).isChecked();
        SettingsStore.getInstance().put("MainPresentationShowMusic", isChecked);
        showMusic.setValue(isChecked);
    }

    /**
     * The highlighted entry is read again from SettingsStore, with the same DefaultSettings
     * fallback that loadSettings uses, not from the text field.
     */
    public void showSoftDecodePopup(View v) {
        SelectTextSettingsItem settingsItem = (SelectTextSettingsItem) v;
        int selectedIndex = SettingsStore.getInstance().getBoolean(
                "SoftDecodeDashboardScreen", DefaultSettings.getInstance().isSoftDecode()) ? 1 : 0;
        ChannelListAdapter adapter = new ChannelListAdapter(v.getContext(), this.softDecodeOptions);
        settingsItem.setCurIndex(selectedIndex);
        settingsItem.setListPopupWindowUtil(
                new DropdownPopup.Builder(v, adapter)
                        .setHorizontalOffset((int) settingsItem.formNameWidth)
                        .setWidth(DensityUtil.dpToPx(v.getContext(), 200.0f))
                        .setHeight(DensityUtil.dpToPx(v.getContext(), 90.0f))
                        .setBackground(v.getContext().getResources().getDrawable(R.drawable.e0))
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                settingsItem.setCurIndex(position);
                                // Index 1 is stored as true, so the option array order must match
                                // the meaning of the stored boolean.
                                SettingsStore.getInstance().put("SoftDecodeDashboardScreen", position == 1);
                                setSoftDecodeText(softDecodeOptions[position]);
                            }
                        })
                        .build());
        settingsItem.getListPopupWindowUtil().show((int) settingsItem.formNameWidth, settingsItem.getCurIndex());
    }

    /**
     * naviInfoPosition is unboxed for the current index. loadSettings always fills it, so it is
     * not null by the time a popup opens.
     */
    public void showNaviInfoPositionPopup(View v) {
        SelectTextSettingsItem settingsItem = (SelectTextSettingsItem) v;
        int selectedIndex = this.naviInfoPosition.getValue();
        ChannelListAdapter adapter = new ChannelListAdapter(v.getContext(), this.positionOptions);
        settingsItem.setCurIndex(selectedIndex);
        settingsItem.setListPopupWindowUtil(
                new DropdownPopup.Builder(v, adapter)
                        .setHorizontalOffset((int) settingsItem.formNameWidth)
                        .setWidth(DensityUtil.dpToPx(v.getContext(), 160.0f))
                        .setHeight(DensityUtil.dpToPx(v.getContext(), 80.0f))
                        .setVerticalMargin(0)
                        .setFadingEdgeLength(50)
                        .setBackground(ContextCompat.getDrawable(v.getContext(), R.drawable.e0))
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                settingsItem.setCurIndex(position);
                                // Saves first, then updates the text and the int LiveData.
                                // onNaviInfoPositionSelected sets the text a second time with the
                                // same value.
                                SettingsStore.getInstance().put("MainPresentationNaviInfoPosition", position);
                                setNaviInfoPositionText(positionOptions[position]);
                                onNaviInfoPositionSelected(position);
                            }
                        })
                        .build());
        settingsItem.getListPopupWindowUtil().show((int) settingsItem.formNameWidth, settingsItem.getCurIndex());
    }

    /**
     * Same pattern as the navi-info popup, but for the music position key, which defaults to 2.
     */
    public void showMusicPositionPopup(View v) {
        SelectTextSettingsItem settingsItem = (SelectTextSettingsItem) v;
        int selectedIndex = this.musicPosition.getValue();
        ChannelListAdapter adapter = new ChannelListAdapter(v.getContext(), this.positionOptions);
        settingsItem.setCurIndex(selectedIndex);
        settingsItem.setListPopupWindowUtil(
                new DropdownPopup.Builder(v, adapter)
                        .setHorizontalOffset((int) settingsItem.formNameWidth)
                        .setWidth(DensityUtil.dpToPx(v.getContext(), 160.0f))
                        .setHeight(DensityUtil.dpToPx(v.getContext(), 80.0f))
                        .setVerticalMargin(0)
                        .setFadingEdgeLength(50)
                        .setBackground(ContextCompat.getDrawable(v.getContext(), R.drawable.e0))
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                settingsItem.setCurIndex(position);
                                SettingsStore.getInstance().put("MainPresentationMusicPosition", position);
                                setMusicPositionText(positionOptions[position]);
                                onMusicPositionSelected(position);
                            }
                        })
                        .build());
        settingsItem.getListPopupWindowUtil().show((int) settingsItem.formNameWidth, settingsItem.getCurIndex());
    }

    /**
     * The current theme index is read straight from SettingsStore, using the same key and default
     * as loadSettings.
     */
    public void showThemePopup(View v) {
        SelectTextSettingsItem settingsItem = (SelectTextSettingsItem) v;
        int selectedIndex = SettingsStore.getInstance().getInt("DashboardThemeMode", 0);
        ChannelListAdapter adapter = new ChannelListAdapter(v.getContext(), this.themeOptions);
        settingsItem.setCurIndex(selectedIndex);
        settingsItem.setListPopupWindowUtil(
                new DropdownPopup.Builder(v, adapter)
                        .setHorizontalOffset((int) settingsItem.formNameWidth)
                        .setWidth(DensityUtil.dpToPx(v.getContext(), 200.0f))
                        .setHeight(DensityUtil.dpToPx(v.getContext(), 125.0f))
                        .setBackground(v.getContext().getResources().getDrawable(R.drawable.e0))
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                ChannelIndexItem item = (ChannelIndexItem) parent.getAdapter().getItem(position);
                                settingsItem.setCurIndex(position);
                                // The theme index is also written to AppFeatures.box under
                                // MapThemeMode when the map feature is available, so both stores
                                // hold the same index.
                                SettingsStore.getInstance().put("DashboardThemeMode", position);
                                if (AppFeatures.isMapAvailable()) {
                                    AppFeatures.box.putInt("MapThemeMode", position);
                                }
                                setThemeText(themeOptions[position]);
                            }
                        })
                        .build());
        settingsItem.getListPopupWindowUtil().show((int) settingsItem.formNameWidth, settingsItem.getCurIndex());
    }

    /**
     * The list starts with a placeholder entry (id -1) that stands for no main display. Its text
     * comes from fragmentRef, so attachFragment must have been called.
     */
    public void showMainDisplayPopup(View v) {
        SelectTextSettingsItem settingsItem = (SelectTextSettingsItem) v;
        List<ChannelIndexItem> items = new LinkedList<>();
        items.add(new ChannelIndexItem(-1, fragmentRef.get().getString(R.string.em)));
        int selectedIndex = findMainDisplayIndex(items);
        ChannelListAdapter adapter = new ChannelListAdapter(v.getContext(), items);
        settingsItem.setCurIndex(selectedIndex);
        settingsItem.setListPopupWindowUtil(
                new DropdownPopup.Builder(v, adapter)
                        .setHorizontalOffset((int) settingsItem.formNameWidth)
                        .setWidth(DensityUtil.dpToPx(v.getContext(), 220.0f))
                        .setHeight(DensityUtil.dpToPx(v.getContext(), 130.0f))
                        .setBackground(v.getContext().getResources().getDrawable(R.drawable.e0))
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                ChannelIndexItem item = (ChannelIndexItem) parent.getAdapter().getItem(position);
                                // If a HUD display is active and its label matches the chosen
                                // entry, the choice is routed through showDisplayChangeDialog with
                                // isHudChange false instead of being applied.
                                if (MyApplication.getInstance().hudDisplayId != -1 && item.getValue().equals(hudDisplayText.getValue())) {
                                    showDisplayChangeDialog(item, false);
                                } else {
                                    // The label is set first, so the stored rect data is reset
                                    // before the new display is applied. Picking the placeholder
                                    // passes null to setMainDisplay, and every main-display change
                                    // resets the stored zoom to 1.0.
                                    setMainDisplayText(item.getValue());
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && DashboardViewModel.this.displayManager != null) {
                                        MyApplication.getInstance().setMainDisplay(item.getId() != -1 ? DashboardViewModel.this.displayManager.getDisplay(item.getId()) : null);
                                        SettingsStore.getInstance().put("DashboardZoomScale", "1.0");
                                        SettingsStore.getInstance().put("DashboardSelectionId", item.getId());
                                    }
                                }
                                settingsItem.setCurIndex(position);
                            }
                        })
                        .build());
        settingsItem.getListPopupWindowUtil().show((int) settingsItem.formNameWidth, settingsItem.getCurIndex());
    }

    /**
     * Saves the flag and publishes it, but does not change renderModeText; callers set the text
     * themselves.
     */
    public void setRenderMethod(boolean selected) {
        SettingsStore.getInstance().put("DashboardRenderMethod", selected);
        renderMethod.setValue(selected);
    }

    /**
     * Same list building as the main display popup, with the placeholder at index 0 and one entry
     * per non-default display, compared against hudDisplayText.
     */
    public void showHudDisplayPopup(View v) {
        SelectTextSettingsItem settingsItem = (SelectTextSettingsItem) v;
        List<ChannelIndexItem> items = new LinkedList<>();
        items.add(new ChannelIndexItem(-1, fragmentRef.get().getString(R.string.em)));
        int selectedIndex = findHudDisplayIndex(items);
        ChannelListAdapter adapter = new ChannelListAdapter(v.getContext(), items);
        settingsItem.setCurIndex(selectedIndex);
        settingsItem.setListPopupWindowUtil(
                new DropdownPopup.Builder(v, adapter)
                        .setHorizontalOffset((int) settingsItem.formNameWidth)
                        .setWidth(DensityUtil.dpToPx(v.getContext(), 220.0f))
                        .setHeight(DensityUtil.dpToPx(v.getContext(), 130.0f))
                        .setBackground(v.getContext().getResources().getDrawable(R.drawable.e0))
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                ChannelIndexItem item = (ChannelIndexItem) parent.getAdapter().getItem(position);
                                // A clash with the active main display opens the move dialog and
                                // returns before anything is applied, so curIndex keeps its old
                                // value.
                                if (MyApplication.getInstance().mainDisplayId != -1 && item.getValue().equals(DashboardViewModel.this.mainDisplayText.getValue())) {
                                    showDisplayChangeDialog(item, true);
                                    return;
                                }
                                // Turning on a HUD when none was set shows the reset dialog. The
                                // choice below still applies immediately; one of that dialog's
                                // buttons later reverts it.
                                if (MyApplication.getInstance().hudDisplayId == -1 && item.getId() != -1) {
                                    showHudResetDialog();
                                }
                                setHudDisplayText(item.getValue());
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && DashboardViewModel.this.displayManager != null) {
                                    // For the placeholder id -1, DisplayManager.getDisplay finds
                                    // no display and returns null, which clears the HUD display.
                                    MyApplication.getInstance().setHudDisplay(DashboardViewModel.this.displayManager.getDisplay(item.getId()));
                                    SettingsStore.getInstance().put("DashboardHUDSelection", item.getId());
                                }
                                settingsItem.setCurIndex(position);
                            }
                        })
                        .build());
        settingsItem.getListPopupWindowUtil().show((int) settingsItem.formNameWidth, settingsItem.getCurIndex());
    }

    /**
     * Builds one item per FrameRates.values entry, labelled "<rate> fps", using the array index as
     * the id. If the current rate is not in the array, index 0 stays highlighted.
     */
    public void showFrameRatePopup(View v) {
        SelectTextSettingsItem settingsItem = (SelectTextSettingsItem) v;
        List<ChannelIndexItem> items = new LinkedList<>();
        int selectedIndex = 0;
        for (int i = 0; i < FrameRates.values.length; i++) {
            if (frameRate.getValue() == FrameRates.values[i]) {
                selectedIndex = i;
            }
            items.add(new ChannelIndexItem(i, FrameRates.values[i] + " fps"));
        }
        ChannelListAdapter adapter = new ChannelListAdapter(v.getContext(), items);
        settingsItem.setCurIndex(selectedIndex);
        settingsItem.setListPopupWindowUtil(
                new DropdownPopup.Builder(v, adapter)
                        .setHorizontalOffset((int) settingsItem.formNameWidth)
                        .setWidth(DensityUtil.dpToPx(v.getContext(), 200.0f))
                        .setHeight(DensityUtil.dpToPx(v.getContext(), 130.0f))
                        .setBackground(v.getContext().getResources().getDrawable(R.drawable.e0))
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                settingsItem.setCurIndex(position);
                                // The position maps straight back into FrameRates.values, so the
                                // list order has to match the array order.
                                setFrameRate(FrameRates.values[position]);
                            }
                        })
                        .build());
        settingsItem.getListPopupWindowUtil().show((int) settingsItem.formNameWidth, settingsItem.getCurIndex());
    }

    public void onAsyncDecodeChecked(View view) {
        boolean checked = ((CompoundButton) view).isChecked();
        SettingsStore.getInstance().put("UseAsynchronousDecode", checked);
        asyncDecode.setValue(checked);
    }

    /**
     * The same flag is saved, published and passed to MirrorManager.setUseOpenGl, so all three
     * stay in step.
     */
    public void setProjectionMainScreen(boolean enabled) {
        SettingsStore.getInstance().put("OpenDashboardProjectionMainScreen", enabled);
        projectionMainScreen.setValue(enabled);
        MirrorManager.getInstance().setUseOpenGl(enabled);
    }

    public void onShowMirrorChecked(View view) {
        boolean checked = ((CompoundButton) view).isChecked();
        SettingsStore.getInstance().put("MainPresentationShowMirror", checked);
        showMirror.setValue(checked);
    }

    public void setFrameRate(int frameRate) {
        this.frameRate.setValue(frameRate);
        SettingsStore.getInstance().put("DashboardFrameRate", frameRate);
    }

    /**
     * The check uses MirrorController, not the projectionSupported field. When support is missing,
     * a toast is shown and the value is forced to false; saving false and setting both LiveData
     * fields makes a bound switch flip back.
     */
    public void onDashboardScreenChecked(View view) {
        boolean checked = ((CompoundButton) view).isChecked();
        if (checked && !MirrorController.getInstance().isProjectionSupported()) {
            ToastUtil.show(contextRef.get(), contextRef.get().getString(R.string.bz));
            checked = false;
        }
        SettingsStore.getInstance().put("OpenDashboardProjectionScreen", checked);
        projectionScreen.setValue(checked);
        projectionSwitch.setValue(checked);
    }

    /**
     * Must be called before any popup or dialog, since they read fragmentRef and fragmentManagerRef. Both
     * are weak references, so they do not keep the fragment alive.
     */
    public void attachFragment(Fragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
        fragmentManagerRef = new WeakReference<>(fragment.getParentFragmentManager());
    }

    /**
     * Same pattern as the navi-info popup, but for the mirror position key, which defaults to 1.
     */
    public void showMirrorPositionPopup(View v) {
        SelectTextSettingsItem settingsItem = (SelectTextSettingsItem) v;
        int selectedIndex = mirrorPosition.getValue();
        ChannelListAdapter adapter = new ChannelListAdapter(v.getContext(), positionOptions);
        settingsItem.setCurIndex(selectedIndex);
        settingsItem.setListPopupWindowUtil(
                new DropdownPopup.Builder(v, adapter)
                        .setHorizontalOffset((int) settingsItem.formNameWidth)
                        .setWidth(DensityUtil.dpToPx(v.getContext(), 160.0f))
                        .setHeight(DensityUtil.dpToPx(v.getContext(), 80.0f))
                        .setVerticalMargin(0)
                        .setFadingEdgeLength(50)
                        .setBackground(ContextCompat.getDrawable(v.getContext(), R.drawable.e0))
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                settingsItem.setCurIndex(position);
                                SettingsStore.getInstance().put("MainPresentationMirrorPosition", position);
                                setMirrorPositionText(positionOptions[position]);
                                onMirrorPositionSelected(position);
                            }
                        })
                        .build());
        settingsItem.getListPopupWindowUtil().show((int) settingsItem.formNameWidth, settingsItem.getCurIndex());
    }

    /**
     * Passes 300 by 200 as the dialog size. The first listener does nothing beyond what
     * AlertDialogX itself does. The second reverts the HUD to the placeholder label. It clears the
     * HUD display and stores -1 only on API 17+ with a DisplayManager, while the label changes
     * either way.
     */
    private void showHudResetDialog() {
        AlertDialogX.showWithSize(fragmentManagerRef.get(),
                fragmentRef.get().getResources().getString(R.string.n9),
                fragmentRef.get().getResources().getString(R.string.hg),
                300, 200,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setHudDisplayText(fragmentRef.get().getString(R.string.em));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && DashboardViewModel.this.displayManager != null) {
                            MyApplication.getInstance().setHudDisplay(null);
                            SettingsStore.getInstance().put("DashboardHUDSelection", -1);
                        }
                    }
                });
    }

    /**
     * Handles choosing, in one popup, a display that the other role already uses. With isHudChange
     * true the confirm button moves it from main to HUD; with false it moves it from HUD to main.
     * Example: main is "2-…" and the user picks "2-…" in the HUD popup. Confirming leaves the main
     * selection at -1 and the HUD at id 2. Cancelling clears the HUD in that case and does nothing
     * in the main-popup case.
     */
    private void showDisplayChangeDialog(ChannelIndexItem item, boolean isHudChange) {
        AlertDialogX.showTitleTipsText(
                fragmentManagerRef.get(),
                fragmentRef.get().getResources().getString(R.string.n9),
                fragmentRef.get().getResources().getString(R.string.nl),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isHudChange) {
                            // The main label changes to the placeholder first. Because it differs
                            // from the current label, setMainDisplayText resets the stored rect
                            // data.
                            setMainDisplayText(fragmentRef.get().getString(R.string.em));
                            // This reads hudDisplayId before setHudDisplay runs below, so it
                            // reflects the state before the move.
                            if (MyApplication.getInstance().hudDisplayId == -1) {
                                showHudResetDialog();
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && DashboardViewModel.this.displayManager != null) {
                                MyApplication.getInstance().setMainDisplay(null);
                                SettingsStore.getInstance().put("DashboardZoomScale", "1.0");
                                SettingsStore.getInstance().put("DashboardSelectionId", -1);
                                MyApplication.getInstance().setHudDisplay(DashboardViewModel.this.displayManager.getDisplay(item.getId()));
                                SettingsStore.getInstance().put("DashboardHUDSelection", item.getId());
                            }
                            setHudDisplayText(item.getValue());
                        } else {
                            // The HUD is cleared before the main label changes, so the two roles
                            // never show the same display.
                            setHudDisplayText(fragmentRef.get().getString(R.string.em));
                            setMainDisplayText(item.getValue());
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && DashboardViewModel.this.displayManager != null) {
                                MyApplication.getInstance().setHudDisplay(null);
                                SettingsStore.getInstance().put("DashboardHUDSelection", -1);
                                // The item can be the placeholder only if its text matched the HUD
                                // label, so the null branch also covers that case.
                                MyApplication.getInstance().setMainDisplay(item.getId() != -1 ? DashboardViewModel.this.displayManager.getDisplay(item.getId()) : null);
                                SettingsStore.getInstance().put("DashboardZoomScale", "1.0");
                                SettingsStore.getInstance().put("DashboardSelectionId", item.getId());
                            }
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isHudChange) {
                            // Cancelling a HUD clash does not restore the previous HUD choice; it
                            // clears the HUD to the placeholder.
                            setHudDisplayText(fragmentRef.get().getString(R.string.em));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && DashboardViewModel.this.displayManager != null) {
                                MyApplication.getInstance().setHudDisplay(null);
                                SettingsStore.getInstance().put("DashboardHUDSelection", -1);
                            }
                        }
                    }
                });
    }

    /**
     * The text comes from contextRef, supplied by DialogViewModel, rather than fragmentRef, but
     * fragmentManagerRef must still be set by attachFragment.
     */
    private void showProjectionConfirmDialog() {
        AlertDialogX.showWithSize(
                fragmentManagerRef.get(),
                contextRef.get().getResources().getString(R.string.n9),
                contextRef.get().getResources().getString(R.string.j2),
                300, 200,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setProjectionMainScreen(true);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setProjectionMainScreen(false);
                    }
                });
    }

    /**
     * The getters return the MutableLiveData objects themselves, so any caller can set values
     * directly without going through SettingsStore.
     */
    public MutableLiveData<Boolean> getAsyncDecode() {
        return this.asyncDecode;
    }

    public MutableLiveData<Integer> getFrameRate() {
        return this.frameRate;
    }

    public MutableLiveData<Integer> getMirrorPosition() {
        return this.mirrorPosition;
    }

    public MutableLiveData<Boolean> getProjectionSupported() {
        return this.projectionSupported;
    }

    public MutableLiveData<Integer> getNaviInfoPosition() {
        return this.naviInfoPosition;
    }

    public MutableLiveData<Boolean> getShowNaviInfo() {
        return this.showNaviInfo;
    }

    public MutableLiveData<String> getZoomScale() {
        return this.zoomScale;
    }

    /**
     * The position setters only change the displayed text; saving is done in the popup handlers.
     */
    public void setMusicPositionText(String musicPositionText) {
        this.musicPositionText.setValue(musicPositionText);
    }

    /**
     * Unlike setMainDisplayText, this does not reset stored rect data or refresh AppFeatures.box.
     */
    public void setHudDisplayText(String hudDisplayText) {
        this.hudDisplayText.setValue(hudDisplayText);
    }

    public MutableLiveData<String> getMirrorPositionText() {
        return this.mirrorPositionText;
    }

    public MutableLiveData<String> getHudDisplayText() {
        return this.hudDisplayText;
    }

    public MutableLiveData<String> getNaviInfoPositionText() {
        return this.naviInfoPositionText;
    }

    public MutableLiveData<Boolean> getShowMusic() {
        return this.showMusic;
    }

    public MutableLiveData<Boolean> getProjectionSwitch() {
        return this.projectionSwitch;
    }

    public MutableLiveData<String> getRenderModeText() {
        return this.renderModeText;
    }

    public MutableLiveData<Boolean> getShowMirror() {
        return this.showMirror;
    }

    public MutableLiveData<String> getMainDisplayText() {
        return this.mainDisplayText;
    }

    public MutableLiveData<Boolean> getProjectionScreen() {
        return this.projectionScreen;
    }

    public MutableLiveData<Boolean> getProjectionMainScreen() {
        return this.projectionMainScreen;
    }

    public MutableLiveData<Boolean> getCompatibilityMode() {
        return this.compatibilityMode;
    }

    public MutableLiveData<String> getThemeText() {
        return this.themeText;
    }

    public MutableLiveData<String> getMusicPositionText() {
        return this.musicPositionText;
    }

    public void setNaviInfoPositionText(String naviInfoPositionText) {
        this.naviInfoPositionText.setValue(naviInfoPositionText);
    }

    public MutableLiveData<Integer> getMusicPosition() {
        return this.musicPosition;
    }

    public void setMirrorPositionText(String mirrorPositionText) {
        this.mirrorPositionText.setValue(mirrorPositionText);
    }

    public MutableLiveData<String> getSoftDecodeText() {
        return this.softDecodeText;
    }

    /**
     * Updates only the text. The theme index itself is saved by the theme popup's click handler.
     */
    public void setThemeText(String themeText) {
        this.themeText.setValue(themeText);
    }

    /**
     * Updates only the text. The soft-decode boolean is saved by the popup before this call.
     */
    public void setSoftDecodeText(String softDecodeText) {
        this.softDecodeText.setValue(softDecodeText);
    }

}
