package app.dashboard2;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

/**
 * Page model of the settings screens (the bindings' pageModel): holds the fragment manager the
 * page opens its dialogs in.
 */
public class ConnectionViewModel extends ViewModel {
    private WeakReference<FragmentManager> fragmentRef;

    public void setContext(FragmentManager fm) {
        fragmentRef = new WeakReference<>(fm);
    }
}
