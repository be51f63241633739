package app.dashboard2;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

/**
 * Page model of the settings screens (the bindings' pageModel).
 */
public class ConnectionViewModel extends ViewModel {

    /** The presentation page hands its fragment manager; no page in the build opens anything through this model. */
    public void setContext(FragmentManager fm) {
    }
}
