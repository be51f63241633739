package phone;

import android.content.Context;

import app.buffer.AppFeatures;
import app.buffer.BoxSettings;
import state.AppState;

/**
 * The connected phone as the app's window sees it: whether one is connected, and telling it on
 * which side of the screen the app's content now sits (through the attached box).
 */
public class PhoneConnection {
    private static final PhoneConnection instance = new PhoneConnection();

    public static PhoneConnection getInstance() {
        return instance;
    }

    public boolean isConnected() {
        return AppState.getInstance().isConnected();
    }

    public void notifyPosition(Context context, boolean movedRight) {
        BoxSettings box = AppFeatures.box;
        if (box != null) {
            box.putInt("windowRight", movedRight ? 1 : 0);
        }
    }
}
