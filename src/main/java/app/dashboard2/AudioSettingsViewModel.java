/*
 * Holds the microphone type and audio transfer mode as LiveData, together with display labels
 * derived from them. The constructor reads both values from SettingsStore, using defaults of
 * MicType 0 and AudioTransferMode false. It then calls refreshLabels, which turns each value into
 * a string-resource label.
 */
package app.dashboard2;

import app.settings.SettingsStore;

import androidx.lifecycle.ViewModel;

import cn.pridedex.phonemirrorBox.MyApplication;
import cn.pridedex.phonemirrorBox.R;

public class AudioSettingsViewModel extends ViewModel {

    private String[] transferModeNames;
    private String[] micTypeNames;

    private androidx.lifecycle.MutableLiveData<Integer> micType;
    private androidx.lifecycle.MutableLiveData<String> micTypeName;

    private androidx.lifecycle.MutableLiveData<Boolean> audioTransferMode;
    private androidx.lifecycle.MutableLiveData<String> transferModeName;

    public AudioSettingsViewModel() {

        // MicType is used directly as an index into the three-entry micTypeNames array, so a
        // stored value must stay within 0..2.
        int micTypeInt = SettingsStore.getInstance().getInt("MicType", 0);
        micType = new androidx.lifecycle.MutableLiveData<>();
        micType.setValue(micTypeInt);
        micTypeName = new androidx.lifecycle.MutableLiveData<>();

        boolean isAudioTransferMode = SettingsStore.getInstance().getBoolean("AudioTransferMode", false);
        audioTransferMode = new androidx.lifecycle.MutableLiveData<>(isAudioTransferMode);
        transferModeName = new androidx.lifecycle.MutableLiveData<>();

        // This must run after both LiveData values are set, because refreshLabels unboxes their
        // current values.
        refreshLabels();
    }

    /**
     * Rebuilds both label arrays from the current application resources on each call, then
     * republishes the two label LiveData values.
     */
    public void refreshLabels(){
        micTypeNames = new String[]{ MyApplication.getInstance().getResources().getString(R.string.dz),
                MyApplication.getInstance().getResources().getString(R.string.d8),
                MyApplication.getInstance().getResources().getString(R.string.m4) };

        transferModeNames = new String[]{
                MyApplication.getInstance().getString(R.string.e1),
                MyApplication.getInstance().getString(R.string.d8)
        };

        // true selects the first transfer label (R.string.e1), and false selects the second
        // (R.string.d8).
        transferModeName.setValue(audioTransferMode.getValue() ? transferModeNames[0] : transferModeNames[1]);
        micTypeName.setValue(micTypeNames[micType.getValue()]);
    }

}
