/*
 * Base ViewModel that lets subclasses show a single-message alert through AlertDialogX, passing
 * either plain text or a string resource id. The application context is held in a WeakReference
 * and used to resolve resource ids.
 */
package app.dashboard2;

import android.app.Application;
import android.content.Context;
import android.view.View;

import app.dialog.AlertDialogX;

import java.lang.ref.WeakReference;

public class DialogViewModel extends androidx.lifecycle.AndroidViewModel {

    protected final WeakReference<Context> contextRef;

    public DialogViewModel(Application application) {
        super(application);
        contextRef = new WeakReference<>(application.getApplicationContext());
    }

    protected void showMessageRes(androidx.fragment.app.FragmentManager fragmentHost, int resId) {
        // Dereferences the weakly held context directly to resolve the text, then takes the same
        // path as a plain-text message.
        showMessage(fragmentHost, contextRef.get().getString(resId));
    }

    private void showDialog(androidx.fragment.app.FragmentManager fragmentHost, String message) {
        // The click listener does nothing, so the dialog carries no action of its own, and the
        // final argument is passed as null.
        AlertDialogX.showTitleTips(fragmentHost, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, null);
    }

    protected void showMessage(androidx.fragment.app.FragmentManager fragmentHost, String message) {
        showDialog(fragmentHost, message);
    }
}
