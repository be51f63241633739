package app.dashboard;

import app.dashboard2.ConnectionViewModel;
import app.dashboard2.DashboardViewModel;
import app.presentation.PresentationManager;
import app.reorder.AnimationConfigBuilder;
import app.reorder.HudInfo;
import app.reorder.HudMode;
import app.reorder.ModuleItem;
import app.reorder.ModuleRow;
import app.reorder.ReorderListener;
import app.reorder.ReorderPanel;
import app.settings.AppContext;
import app.settings.SettingsStore;
import app.ui.settings.SettingsPanelBaseBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.pridedex.phonemirrorBox.R;

import java.util.EnumMap;
import java.util.List;

/**
 * Fragment for managing presentation layout settings
 * 
 * This fragment handles drag-and-drop reordering and configuration of visible
 * panels in the presentation mode, including the position and weight of various modules.
 */
public class PresentationSettingsFragment extends KeyAwareFragment {
    // Presenter that handles drag-and-drop reordering of modules
    private ReorderPanel presenter;
    
    // View binding for the settings panel UI
    private SettingsPanelBaseBinding binding;
    
    // Current panel settings including visibility, position and weights
    private HudInfo pendingSettings;
    
    // Reference to the dashboard view model for settings data
    private DashboardViewModel settingsViewModel;

    // View model bound as the settings model
    private ConnectionViewModel presentationViewModel;

    // Maps presentation modes to their corresponding UI components
    private final EnumMap<HudMode, ModuleRow> sectionLayouts = new EnumMap<>(HudMode.class);

    /**
     * Required empty constructor for the fragment manager
     */
    public PresentationSettingsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    
        if (presenter != null) {
            presenter = null;
        }
        
        // Every layout change is applied live through PresentationManager, so all presentations
        // are dismissed when this screen is torn down.
        PresentationManager.getInstance().dismissAll();
        binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment using data binding
        binding = DataBindingUtil.inflate(inflater, R.layout.bh, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Initialize and bind the dashboard view model for settings
        settingsViewModel = new ViewModelProvider(AppContext.getInstance().getApplication(), viewModelFactory).get(DashboardViewModel.class);
        binding.setDeviceModel(settingsViewModel);

        // Initialize and bind the connection view model as settings model
        presentationViewModel = new ViewModelProvider(AppContext.getInstance().getApplication(), viewModelFactory).get(ConnectionViewModel.class);
        binding.setSettingsModel(presentationViewModel);

        // Attach this fragment to the view model and set context
        settingsViewModel.attachFragment(this);
        presentationViewModel.setFragmentManager(getParentFragmentManager());

        // Load current settings from storage
        settingsViewModel.loadSettings();

        return binding.getRoot();
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialize presentation sections using the configured layout
        initSections();

        // Build animation configuration for drag-and-drop operations
        AnimationConfigBuilder animCfg = AnimationConfigBuilder.builder().setDurationMs(220).setDelayMs(2500).build();

        // Initialize the drag-and-drop presenter with UI components
        presenter = new ReorderPanel(requireActivity(), binding.getRoot(), sectionLayouts, binding.footerText, binding.rearrangeButton, binding.layoutContent, binding.dividerView, animCfg, new SettingsListener());
        
        // Start the presenter and publish current settings
        presenter.start();
        // This must follow the presenter's creation because it calls presenter.restore. It is
        // also the first point where pendingSettings is set, which the listener callbacks write
        // into.
        publishSettings();

        // Leave the screen when the confirm button is clicked
        binding .btnConfirm .setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });
    
        // These observers are bound to the view lifecycle, so they are removed at view teardown.
        // The null check on presenter, cleared in onDestroyView, turns them into no-ops then.
        settingsViewModel.mirrorPosition.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                if (presenter != null) {
                    presenter.setIndex(HudMode.MIRROR, position);
                }
            }
        });

        settingsViewModel.musicPosition.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                if (presenter != null) {
                    presenter.setIndex(HudMode.MUSIC, position);
                }
            }
        });

        settingsViewModel.naviInfoPosition.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                if (presenter != null) {
                    presenter.setIndex(HudMode.NAVIGATION, position);
                }
            }
        });
    }
    
    /**
     * Listener for reordering events in the presentation panel
     */
    private final class SettingsListener implements ReorderListener {

        /**
         * Order changes are ignored here; only onItemsChanged and onWeightChanged persist
         * anything.
         */
        @Override
        public void onOrderChanged(List<HudMode> newOrder) {
        }

        @Override
        public void onItemsChanged(List<ModuleItem> items) {

            // Every mode is first marked hidden, so any mode absent from items ends up invisible
            // while its stored position and weight are kept. An empty list hides all three.
            for (HudMode mode: HudMode.values()) {
                pendingSettings.visible.put(mode, false);
            }

            for (ModuleItem item: items) {
                pendingSettings.visible.put(item.mode, true);
                pendingSettings.positions.put(item.mode, item.index);
                applyChange(item);
            }

            // Saved once, after the whole list is applied, rather than per item.
            saveSettings();
        }

        @Override
        public void onWeightChanged(HudMode mode, float weight) {
            // Every weight change is written and applied to the presentation immediately.
            pendingSettings.weights.put(mode, weight);
            saveSettings();
        }

        @Override
        public void onMoveStarted(HudMode type) {
        }


    }

    /**
     * Applies changes to the presentation panel based on the selected module
     * 
     * @param item The ModuleItem containing the new position information
     */
    private void applyChange(ModuleItem item) {
        // Exit if view model is not configured
        if (settingsViewModel == null) {
            return;
        }

        // Update position settings in the view model for the relevant module
        // Only updates if the position has actually changed
        switch (item.mode) {
            case NAVIGATION:
                // Stored and new positions are compared as ints. The selection handler runs only
                // when the position actually differs.
                if (settingsViewModel.getNaviInfoPosition().getValue() != item.index)
                    settingsViewModel.onNaviInfoPositionSelected(item.index);
                break;
            case MUSIC:
                if (settingsViewModel.getMusicPosition().getValue() != item.index)
                    settingsViewModel.onMusicPositionSelected(item.index);
                break;
            case MIRROR:
                if (settingsViewModel.getMirrorPosition().getValue() != item.index)
                    settingsViewModel.onMirrorPositionSelected(item.index);
                break;
        }
    }

    /**
     * Loads current presentation settings from storage
     * 
     * @return HudInfo object containing the current presentation layout settings
     */
    private HudInfo loadSettings()  {
        HudInfo info = new HudInfo();

        // Each case overwrites these starting values, so they matter only for a HudMode with no
        // case below.
        boolean visible = true;
        int position = 1;
        float weight = 1;
        for (HudMode type: HudMode.values()) {
            
            // Load settings specific to each module type
            switch (type) {
                // Defaults: navigation at 0, mirror at 1, music at 2, all visible. Weights default
                // to mirror 4.0, navigation 3.0, music 3.0.
                case MIRROR:
                    visible = SettingsStore.getInstance().getBoolean("MainPresentationShowMirror", true);
                    position = SettingsStore.getInstance().getInt("MainPresentationMirrorPosition", 1);
                    weight = SettingsStore.getInstance().getFloat("MainPresentationMirrorWeight", 4.0f);
                    break;
                case NAVIGATION:
                    visible = SettingsStore.getInstance().getBoolean("MainPresentationShowNaviInfo", true);
                    position = SettingsStore.getInstance().getInt("MainPresentationNaviInfoPosition", 0);
                    weight = SettingsStore.getInstance().getFloat("MainPresentationNaviInfoWeight", 3.0f);
                    break;
                case MUSIC:
                    visible = SettingsStore.getInstance().getBoolean("MainPresentationShowMusic", true);
                    position = SettingsStore.getInstance().getInt("MainPresentationMusicPosition", 2);
                    weight = SettingsStore.getInstance().getFloat("MainPresentationMusicWeight", 3.0f);
                    break;
            }

            // Add settings for this module to the info object
            info.visible.put(type, visible);
            info.positions.put(type, position);
            info.weights.put(type, weight);
        }

        return info;
    }
    
    /**
     * Saves current panel settings to persistent storage
     * Updates all module settings based on the current pendingSettings object
     */
    private void saveSettings() {
        // pendingSettings stays null until publishSettings runs. Each save writes all three modes
        // and then pushes the whole layout to PresentationManager.
        if (pendingSettings == null) {
            return;
        }

        // Save each module's settings to appropriate storage keys
        for (HudMode type: HudMode.values()) {
            // After loadSettings, every map holds every mode, so these lookups find a value.
            Boolean visible = pendingSettings.visible.get(type);
            Integer position = pendingSettings.positions.get(type);
            Float weight = pendingSettings.weights.get(type);

            // Save module-specific visibility, position and weight values
            switch (type) {
                case MIRROR:
                    SettingsStore.getInstance().put("MainPresentationShowMirror", visible);
                    SettingsStore.getInstance().put("MainPresentationMirrorPosition", position);
                    SettingsStore.getInstance().put("MainPresentationMirrorWeight", weight);
                    break;
                case NAVIGATION:
                    SettingsStore.getInstance().put("MainPresentationShowNaviInfo", visible);
                    SettingsStore.getInstance().put("MainPresentationNaviInfoPosition", position);
                    SettingsStore.getInstance().put("MainPresentationNaviInfoWeight", weight);
                    break;
                case MUSIC:
                    SettingsStore.getInstance().put("MainPresentationShowMusic", visible);
                    SettingsStore.getInstance().put("MainPresentationMusicPosition", position);
                    SettingsStore.getInstance().put("MainPresentationMusicWeight", weight);
                    break;
            }
        }

        // Apply the updated layout to the actual presentation
        PresentationManager.getInstance().setPresentationInfo(pendingSettings);
    }

    /**
     * Creates and returns a new instance of the PresentationSettingsFragment
     * 
     * @return A new PresentationSettingsFragment instance
     */
    public static PresentationSettingsFragment newInstance() {
        return new PresentationSettingsFragment();
    }

    /**
     * Publishes current settings to the presenter and applies them to the UI
     * This updates the visual representation of the presentation layout
     */
    private void publishSettings() {
        // Reads the store afresh, replacing any earlier pendingSettings.
        pendingSettings = loadSettings();
        presenter.restore(pendingSettings);
    }

    /**
     * Initializes the section layouts map with UI components for each module type
     */
    private void initSections() {
        // Map each module type to its corresponding pair of views
        sectionLayouts.put(HudMode.NAVIGATION, new ModuleRow(binding.showNaviInfoToggle, binding.naviInfoPositionItem));
        // The map must be filled before onViewCreated builds the ReorderPanel that receives it.
        // EnumMap iterates in HudMode declaration order, not insertion order.
        sectionLayouts.put(HudMode.MIRROR, new ModuleRow(binding.showMirrorToggle, binding.mirrorPositionItem));
        sectionLayouts.put(HudMode.MUSIC, new ModuleRow(binding.showMusicToggle, binding.musicPositionItem));
    }

}
