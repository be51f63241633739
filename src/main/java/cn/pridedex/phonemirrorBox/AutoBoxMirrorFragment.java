/*
 * Hosts the mirror display. It inflates the layout, then in onViewCreated looks up the texture
 * view, the mirror view and their FrameLayout container, and registers both views with
 * MirrorManager. Two shared ViewModels drive it: a change of the OpenGL setting switches the
 * texture view's renderer and re-inserts it, and a change of the assist-touch setting updates the
 * feature controller. A connection state of 2 resets and re-inserts the texture view when
 * MirrorManager uses it. The connection listener lives from onCreateView to onDestroyView, and
 * container is null outside that view lifetime; refresh() restores the child order and starts
 * decoding.
 */
package cn.pridedex.phonemirrorBox;

import app.buffer.AppFeatures;

import app.presentation.MirrorManager;

import app.dashboard2.SettingsViewModel;
import app.dashboard2.WifiConnectionViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.bluetooth.Logger;

public class AutoBoxMirrorFragment extends Fragment {
    private AutoBoxMirrorTextureView textureView;
    private AutoBoxMirrorView mirrorView;
    private FrameLayout container;
    private WifiConnectionViewModel viewModel;

    private WifiConnectionViewModel.WifiConnectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // getActivity() is null when the fragment is not attached, so in that case the factory
        // gets a null application.
        ViewModelProvider.AndroidViewModelFactory viewModelFactory = new ViewModelProvider.AndroidViewModelFactory(
                getActivity() == null ? null : getActivity().getApplication());

        // 初始化 SettingsViewModel
        SettingsViewModel settingsViewModel = new ViewModelProvider(
                MyApplication.getInstance(), viewModelFactory
        ).get(SettingsViewModel.class);

        // Observing with the view lifecycle owner stops these callbacks once the view is
        // destroyed, so a recreated view does not receive them twice.
        settingsViewModel.useOpenGl.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean useOpenGl) {
                Logger.i(
                        "AutoBoxMirrorFragment",
                        "onChanged: useOpenGl=" + useOpenGl);
                // container is null before onViewCreated and after onDestroyView, so the change is
                // ignored then.
                if (container != null) {
                    textureView.setUseGlRender(useOpenGl);
                    container.removeView(textureView);
                    // Index 2 puts the texture view back at the same child position, above
                    // children 0 and 1.
                    container.addView(textureView, 2);
                }
            }
        });
        settingsViewModel.showAssistTouch.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showAssistTouch) {
                if (AppFeatures.isEnabled()) {
                    AppFeatures.instance.controller.update();
                }
            }
        });

        viewModel = new ViewModelProvider(
                MyApplication.getInstance(), viewModelFactory
        ).get(WifiConnectionViewModel.class);

        // 监听连接状态
        listener = new WifiConnectionViewModel.WifiConnectionListener() {
            @Override
            public void onConnectionLost() {
            }

            @Override
            public void onStateChanged(int state) {
                // Other states, and the case where the texture view is not in use, leave the views
                // untouched.
                if (state == 2 && MirrorManager.getInstance().isUsingTextureView()) {
                    textureView.reset();
                    container.removeView(textureView);
                    container.addView(textureView, 2);
                }
            }
        };

        // Added here and removed in onDestroyView. Both must stay paired to avoid duplicate callbacks.
        viewModel.addListener(listener);

        return inflater.inflate(R.layout.b6, parent, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.removeListener(listener);
        // Clearing container makes the useOpenGl observer and refresh() skip the view work once
        // the view is gone.
        container = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textureView = view.findViewById(R.id.b);
        mirrorView = view.findViewById(R.id.c);
        container = view.findViewById(R.id.ku);
        MirrorManager.getInstance().bindViews(mirrorView, textureView);
    }

    /**
     * Does nothing until the view is created or after it is destroyed, because container is null
     * then.
     */
    public void refresh() {
        Logger.d("AutoBoxMirrorFragment", "refresh: ######");
        if (container != null) {
            if (mirrorView != null) {
                container.removeView(mirrorView);
                // Re-adding the views at indices 1 and 2 keeps the mirror view drawn below the
                // texture view.
                container.addView(mirrorView, 1);
            }
            if (textureView != null) {
                if (MirrorManager.getInstance().isUsingTextureView()) {
                    textureView.reset();
                }
                container.removeView(textureView);
                container.addView(textureView, 2);
            }
            // Decoding starts on the shown view's surface before the box is asked for a full picture.
            MirrorManager.getInstance().startDecode();
            // Runs after decoding has been started, so dependent views are refreshed against the
            // active decoder.
            AppFeatures.refreshViews();
        }
    }
}
