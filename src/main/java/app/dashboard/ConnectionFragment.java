package app.dashboard;

import app.buffer.AppFeatures;
import app.buffer.BoxInfoProvider;
import app.dashboard2.ConnectionViewModel;
import app.dashboard2.SettingsViewModel;
import app.dashboard2.WifiConnectionViewModel;
import app.settings.AppContext;
import app.settings.SettingsStore;
import app.ui.settings.PanelBinding;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.pridedex.phonemirrorBox.R;

/**
 * Fragment for managing connection settings
 */
public class ConnectionFragment extends KeyAwareFragment {
    
    // View model bound as the page model
    private ConnectionViewModel connectionViewModel;
    
    // View model for Wi-Fi connection changes
    private WifiConnectionViewModel wifiConnectionViewModel;
    
    // Data binding for the layout
    private PanelBinding binding;
    
    // View model for the settings shown on this screen
    private SettingsViewModel settingsViewModel;
    
    // Listener for Wi-Fi connection state changes
    private final WifiConnectionViewModel.WifiConnectionListener connectionListener = new WifiConnectionViewModel.WifiConnectionListener() {
        // Any nonzero status counts as Wi-Fi enabled. Zero hides navigation at once, without
        // consulting the box.
        @Override
        public void onWifiStateChanged(int status) {
            // Update Wi-Fi enabled state in view model
            settingsViewModel.setWifiEnabled(status != 0);
            
            // Show/hide navigation based on Wi-Fi status
            if (status != 0) {
                // On enable, navigation visibility follows the box's "naviScreen" feature. That
                // feature is read 300 ms later, not during this callback.
                final SettingsViewModel model = settingsViewModel;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        model.setNaviVisible(BoxInfoProvider.getInstance().hasFeature("naviScreen"));
                    }
                }, 300);
            } else {
                settingsViewModel.setNaviVisible(false);
            }
        }

        // If no "wifi_type" has been stored, the type shown defaults to 5.
        @Override
        public void onWifiTypeChanged() {
            // Update Wi-Fi type display when changed
            int type = SettingsStore.getInstance().getInt("wifi_type", 5);
            settingsViewModel.wifiTypeView.setWifiType(type);
        }
    };

    /**
     * Instances are created through newInstance()
     */
    public ConnectionFragment() {
    }
    
    /**
     * Factory method to create a new instance of this fragment
     * 
     * @return A new instance of ConnectionFragment
     */
    public static ConnectionFragment newInstance() {
        return new ConnectionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    
        // Refresh the settings view model
        if (settingsViewModel != null) {
            // settingsViewModel is null before onCreateView and again after onDestroyView, so a refresh
            // can arrive with no model.
            settingsViewModel.refresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout using data binding
        binding = DataBindingUtil.inflate(inflater, R.layout.b3, container, false);
        
        // Initialize connection view model
        connectionViewModel = new ViewModelProvider(AppContext.getInstance().getApplication(), viewModelFactory).get(ConnectionViewModel.class);
        // All three models come from a provider owned by the application, so they outlive this
        // view and are shared with other screens that use the same owner.
        binding.setPageModel(connectionViewModel);
        
        // Initialize and configure settings view model
        settingsViewModel = new ViewModelProvider(AppContext.getInstance().getApplication(), viewModelFactory).get(SettingsViewModel.class);
        // Refreshing before binding lets the layout's first bind show current values.
        settingsViewModel.refresh();
        binding.setSettingsModel(settingsViewModel);
        
        // Set up fragment for UI interactions
        binding.setLifecycleOwner(getViewLifecycleOwner());
        
        // Initialize and start listening for Wi-Fi connection changes
        wifiConnectionViewModel = new ViewModelProvider(AppContext.getInstance().getApplication(), viewModelFactory).get(WifiConnectionViewModel.class);
        // Each created view adds the listener once, and onDestroyView removes it, so registrations do
        // not pile up across view recreations.
        wifiConnectionViewModel.addListener(connectionListener);

        // Synchronize Wi-Fi enabled state
        settingsViewModel.setWifiEnabled(AppFeatures.isWifiEnabled());
        // The box id is pushed only while Wi-Fi is on; otherwise wifiTypeView keeps whatever id it
        // already had.
        if (AppFeatures.isWifiEnabled()){
            settingsViewModel.wifiTypeView.setBoxId(String.valueOf(BoxInfoProvider.getInstance().getBoxId()));
        }
        
        return binding.getRoot();
    }
    
    /**
     * The models survive in the application-scoped provider; only this fragment's references are
     * dropped. Removing the listener keeps Wi-Fi callbacks, which dereference settingsViewModel,
     * from reaching this fragment after the field is cleared.
     */
    @Override
    public void onDestroyView() {
        // Clean up view models
        connectionViewModel = null;
        settingsViewModel = null;
        
        // Remove Wi-Fi connection listener
        wifiConnectionViewModel.removeListener(connectionListener);
        wifiConnectionViewModel = null;

        // Clear data binding
        binding = null;
        
        // super runs last, after the listener is detached.
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // Passes null when getActivity() returns null.
        settingsViewModel.setFragmentManager(getActivity() == null ? null : getActivity().getSupportFragmentManager());

        // Set up back button click handler
        view.findViewById(R.id.ce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A host that implements FragmentSwitchListener decides what happens next;
                // otherwise the fragment goes back by itself.
                if (getContext() instanceof FragmentSwitchListener) {
                    ((FragmentSwitchListener) getContext()).onCloseRequested(ConnectionFragment.this);
                } else {
                    goBack();
                }
            }
        });
    }

}
