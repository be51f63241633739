/*
 * Holds a primary and a secondary name as two independent LiveData strings that observers read
 * through the getters. The setters use setValue, which LiveData allows only on the main thread.
 * Nothing links the two values.
 */
package app.dashboard2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class DeviceNameViewModel extends AndroidViewModel {
    public DeviceNameViewModel(Application application) {
        super(application);
    }
    public MutableLiveData<String> getSecondaryName() {
        return secondaryName;
    }

    private MutableLiveData<String> primaryName = new MutableLiveData<>();
    private MutableLiveData<String> secondaryName = new MutableLiveData<>();

    public void setPrimaryName(String primary) {
        primaryName.setValue(primary);
    }
    public void setSecondaryName(String secondaryName) {
        this.secondaryName.setValue(secondaryName);
    }
    public MutableLiveData<String> getPrimaryName() {
        return primaryName;
    }


}
