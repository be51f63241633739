package app.dashboard;

import app.dashboard2.ConnectionViewModel;
import app.dashboard2.DashboardViewModel;
import app.settings.AppContext;
import app.ui.settings.SelectItemBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.pridedex.phonemirrorBox.R;

/**
 * Fragment for the projection settings: the dashboard projection switches, the displays of the
 * navigation screen and the HUD, and their decoding and look.
 */
public class ProjectionSettingsFragment extends KeyAwareFragment {
    // View binding of the projection settings layout
    private SelectItemBinding binding;

    public ProjectionSettingsFragment() {
    }

    public static ProjectionSettingsFragment newInstance() {
        return new ProjectionSettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.projection_settings, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // The same application-scoped models as the main-screen layout page
        DashboardViewModel settingsViewModel = new ViewModelProvider(AppContext.getInstance().getApplication(), viewModelFactory).get(DashboardViewModel.class);
        binding.setPanelModel(settingsViewModel);
        ConnectionViewModel pageViewModel = new ViewModelProvider(AppContext.getInstance().getApplication(), viewModelFactory).get(ConnectionViewModel.class);
        binding.setPageModel(pageViewModel);

        settingsViewModel.attachFragment(this);
        pageViewModel.setFragmentManager(getParentFragmentManager());
        settingsViewModel.loadSettings();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Leave the screen when the back button is clicked
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
