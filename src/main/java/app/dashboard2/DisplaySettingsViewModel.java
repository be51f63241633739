/*
 * Exposes display settings as LiveData: texture view, drive side, decode method, dock position,
 * rounded corners and multi-window support. Each value is read once from SettingsStore in the
 * constructor, with its own default. refreshNames then maps the texture, drive, decode and dock
 * values to localized labels by indexing string arrays. setDockPosition is the only setter: it
 * writes the new position to the store, updates the LiveData, and forwards the value to
 * AppFeatures.box when the buffer feature is enabled.
 */
package app.dashboard2;

import app.buffer.AppFeatures;
import app.settings.AppConfig;
import app.settings.SettingsStore;

import androidx.lifecycle.ViewModel;

import cn.pridedex.phonemirrorBox.MyApplication;
import cn.pridedex.phonemirrorBox.R;

public class DisplaySettingsViewModel extends ViewModel {
    /**
     * These public fields can be observed, or reassigned, directly by callers.
     */
    public androidx.lifecycle.MutableLiveData<Boolean> isTextureView;
    public androidx.lifecycle.MutableLiveData<String> textureModeName;
    private String[] textureModeNames;
    
    public androidx.lifecycle.MutableLiveData<Boolean> isLeftDrive;
    public androidx.lifecycle.MutableLiveData<String> driveSideName;
    private String[] driveSideNames;
    
    private final androidx.lifecycle.MutableLiveData<Integer> decodeMethod;
    private final androidx.lifecycle.MutableLiveData<String> decodeMethodName;
    private String[] decodeMethodNames;
    
    private final androidx.lifecycle.MutableLiveData<Integer> dockPosition;
    private final androidx.lifecycle.MutableLiveData<String> dockPositionName;
    private String[] dockPositionNames;
    
    /**
     * Rounded corners and multi-window support have no label arrays; only their stored booleans
     * are exposed, with defaults of true and false.
     */
    private final androidx.lifecycle.MutableLiveData<Boolean> roundCorners;
    private final androidx.lifecycle.MutableLiveData<Boolean> supportMultiWindow;
    
    public DisplaySettingsViewModel() {
        boolean isTextureViewVal = SettingsStore.getInstance().getBoolean("IsTextureView", false);
        isTextureView = new androidx.lifecycle.MutableLiveData<>(isTextureViewVal);
        textureModeName = new androidx.lifecycle.MutableLiveData<>();
        
        boolean isLeftDriveVal = SettingsStore.getInstance().getBoolean("IsLeftDrive", true);
        isLeftDrive = new androidx.lifecycle.MutableLiveData<>(isLeftDriveVal);
        driveSideName = new androidx.lifecycle.MutableLiveData<>();
        
        // With no stored value, the default follows AppConfig.hardwareDecodeEnabled: true gives 0
        // and false gives 1. A stored value overrides it and must be 0 or 1 to index
        // decodeMethodNames.
        int decodeMethodVal = SettingsStore.getInstance().getInt("DecodeMethod", AppConfig.hardwareDecodeEnabled ? 0 : 1);
        decodeMethod = new androidx.lifecycle.MutableLiveData<>(decodeMethodVal);
        decodeMethodName = new androidx.lifecycle.MutableLiveData<>();
        
        // The stored position must be within 0..2, because refreshNames uses it as an index into
        // the three dock labels.
        int dockPosVal = SettingsStore.getInstance().getInt("DockPosition", 0);
        dockPosition = new androidx.lifecycle.MutableLiveData<>(dockPosVal);
        dockPositionName = new androidx.lifecycle.MutableLiveData<>();
        
        roundCorners = new androidx.lifecycle.MutableLiveData<>(SettingsStore.getInstance().getBoolean("RoundCorners", true));
        supportMultiWindow = new androidx.lifecycle.MutableLiveData<>(SettingsStore.getInstance().getBoolean("SupportMultiWindow", false));
        
        refreshNames();
    }
    
    /**
     * Resolves every label array against the current resources, then sets each name LiveData from
     * the present value of its setting.
     */
    public void refreshNames() {
        textureModeNames = new String[]{
                MyApplication.getInstance().getResources().getString(R.string.a1),
                MyApplication.getInstance().getResources().getString(R.string.lr)
        };
        
        decodeMethodNames = new String[]{
                MyApplication.getInstance().getString(R.string.fq),
                MyApplication.getInstance().getString(R.string.fp)
        };
        
        driveSideNames = new String[]{
                MyApplication.getInstance().getResources().getString(R.string.is),
                MyApplication.getInstance().getResources().getString(R.string.n3)
        };
        
        // The first dock label reuses R.string.a1, the same resource as the first texture label.
        dockPositionNames = new String[]{
                MyApplication.getInstance().getResources().getString(R.string.a1),
                MyApplication.getInstance().getResources().getString(R.string.d5),
                MyApplication.getInstance().getResources().getString(R.string.gk)
        };
        

        // Texture mode maps false to index 0 and true to index 1, the reverse of the drive-side
        // line below, which maps true (left) to index 0.
        textureModeName.setValue(textureModeNames[isTextureView.getValue() ? 1 : 0]);
        driveSideName.setValue(isLeftDrive.getValue() ? driveSideNames[0] : driveSideNames[1]);
        decodeMethodName.setValue(decodeMethodNames[decodeMethod.getValue()]);
        dockPositionName.setValue(dockPositionNames[dockPosition.getValue()]);
    }
    
    /**
     * Persists the position before publishing it. dockPositionName is not touched here, so it only
     * reflects the change after refreshNames is called again.
     */
    public void setDockPosition(int position) {
        SettingsStore.getInstance().putInt("DockPosition", position);
        dockPosition.setValue(position);
        // Forward the new position to the buffer controller when it is active
        if (AppFeatures.isBufferEnabled()) {
            AppFeatures.box.setDockPosition(position);
        }
    }
    
    public androidx.lifecycle.MutableLiveData<Integer> getDockPosition() {
        return dockPosition;
    }
}
