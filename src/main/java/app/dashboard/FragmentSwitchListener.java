package app.dashboard;

import androidx.fragment.app.Fragment;

/**
 * Implemented by a host that is notified when a fragment asks to be switched away from
 */
public interface FragmentSwitchListener {
    /**
     * Called when a fragment is done and the host should respond
     * 
     * @param fragment The fragment that asks to be closed
     */
    void onCloseRequested(Fragment fragment);
}
