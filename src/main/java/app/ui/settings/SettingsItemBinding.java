/*
 * Keeps a settings panel in step with a DashboardViewModel: three toggle buttons show the music,
 * mirror and navigation-info switches, and three SelectTextSettingsItem rows show the matching
 * position texts. Six LiveData values from the model are observed under local ids 0 to 5. Each
 * change sets one bit in mDirtyFlags and asks for a rebind, and executeBindings later reads those
 * bits, re-reads only the affected LiveData and writes the results into the views. Clicks on all
 * six views reach invoke through IndexedClickListener instances and are forwarded to the model by
 * index. The observer callbacks, the model setter and executeBindings all share the dirty bits, so
 * every access to them holds this object's lock.
 */
package app.ui.settings;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.listener.IndexedClickListener;
import app.dashboard2.ConnectionViewModel;
import app.dashboard2.DashboardViewModel;
import cn.pridedex.phonemirrorBox.R;
import cn.pridedex.phonemirrorBox.customview.SelectTextSettingsItem;

/**
 * Implementing IndexedClickAction lets one invoke method serve all six click listeners, which are
 * told apart by the index each listener was built with.
 */
public class SettingsItemBinding extends SettingsPanelBaseBinding implements IndexedClickListener.IndexedClickAction {

    // view id -> index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views without a binding tag are listed here, and they take slots 7 to 15 of the
        // 16-slot array. mapBindings fills slots 0 to 6 from views tagged in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ce, 7);
        sViewsWithIds.put(R.id.or, 8);
        sViewsWithIds.put(R.id.iz, 9);
        sViewsWithIds.put(R.id.s6, 10);
        sViewsWithIds.put(R.id.cd, 11);
        sViewsWithIds.put(R.id.n2, 12);
        sViewsWithIds.put(R.id.n1, 13);
        sViewsWithIds.put(R.id.p0, 14);
        sViewsWithIds.put(R.id.p1, 15);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Along with mCallback4 above, these six listeners are built once in the constructor and
     * reused on every rebind. The number in each name matches the index given to
     * IndexedClickListener and the case that handles it in invoke.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Inflates nothing itself: it walks the already inflated root with mapBindings into a 16-slot
     * array and hands that array to the private constructor, which casts each slot to its view
     * type.
     */
    public SettingsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private SettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local observer ids, matching the six LiveData registrations in
        // executeBindings and the six cases of onFieldChange. The slots that follow must keep the
        // order of the base constructor's parameters.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ToggleButton) bindings[1]
            , (android.widget.ToggleButton) bindings[2]
            , (android.widget.ToggleButton) bindings[3]
            , (cn.pridedex.phonemirrorBox.customview.SelectTextSettingsItem) bindings[4]
            , (cn.pridedex.phonemirrorBox.customview.SelectTextSettingsItem) bindings[5]
            , (cn.pridedex.phonemirrorBox.customview.SelectTextSettingsItem) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[10]
            );
        // The tags that mapBindings used to find the tagged views are cleared. mboundView0 is the
        // root LinearLayout and is held only by this class.
        this.showMirrorToggle.setTag(null);
        this.showMusicToggle.setTag(null);
        this.showNaviInfoToggle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mirrorPositionItem.setTag(null);
        this.musicPositionItem.setTag(null);
        this.naviInfoPositionItem.setTag(null);
        // Links this binding to its root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback4 = new IndexedClickListener(this, 4);
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback5 = new IndexedClickListener(this, 5);
        mCallback6 = new IndexedClickListener(this, 6);
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback2 = new IndexedClickListener(this, 2);
        // Must run last, because it schedules the first bind and executeBindings reads the views
        // and listeners assigned above.
        invalidateAll();
    }

    /**
     * Sets only the initial-bind bit 0x100. Every group mask in executeBindings includes that bit,
     * so the next pass re-reads all six LiveData values, and it is the only bit that also attaches
     * the toggle listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is waiting for executeBindings, reading the flags under the
     * same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 is also in every group mask, so a new model, or null, makes the next pass re-read
     * all six values and move the observers to the new model's LiveData instances. The toggle
     * listeners are not reattached, because 0x100 stays clear.
     */
    @Override
    public void setDeviceModel(DashboardViewModel DeviceModel) {
        this.mDeviceModel = DeviceModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Only stores the reference: it sets no dirty bit and requests no rebind, so this call alone
     * changes nothing on screen.
     */
    @Override
    public void setSettingsModel(ConnectionViewModel SettingsModel) {
        this.mSettingsModel = SettingsModel;
    }

    /**
     * Called when a LiveData registered through updateLiveDataRegistration changes. localFieldId
     * is the id it was registered under, and each cast relies on that id matching the type
     * registered in executeBindings. Any other id returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAt0((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAt1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAt2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAt3((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAt4((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAt5((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change; any other id leaves the flags alone and returns false.
     * The five methods below follow the same pattern, each setting its own bit from 0x2 up to
     * 0x20.
     */
    private boolean onChangeViewModelAt0(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAt1(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAt2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAt3(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAt4(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAt5(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock before doing any work. An update that
     * arrives while views are being written then sets a fresh bit and gets its own pass instead of
     * being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the model once into a local means one pass uses a single model, even if
        // setDeviceModel runs during the pass.
        DashboardViewModel deviceModel = mDeviceModel;
        LiveData<java.lang.Boolean> ViewModelGet0 = null;
        LiveData<java.lang.String> ViewModelGet1 = null;
        LiveData<java.lang.String> ViewModelGet2 = null;
        LiveData<java.lang.Boolean> ViewModelGet3 = null;
        LiveData<java.lang.String> ViewModelGet4 = null;
        LiveData<java.lang.Boolean> ViewModelGet5 = null;
        java.lang.Boolean ViewModelGetValue0 = null;
        java.lang.String ViewModelGetValue1 = null;
        java.lang.String ViewModelGetValue2 = null;
        java.lang.Boolean ViewModelGetValue3 = null;
        java.lang.String ViewModelGetValue4 = null;
        java.lang.Boolean ViewModelGetValue5 = null;
        boolean ViewModelGet0Value0 = false;
        boolean ViewModelGet3Value3 = false;
        boolean ViewModelGet5Value5 = false;
        float viewModelGet0Boolean10f0510 = 0f;
        float viewModelGet3Boolean10f0510 = 0f;
        float viewModelGet5Boolean10f0510 = 0f;

        // 0x1bf is the union of the six group masks below: bits 0 to 5 plus 0x80 and 0x100. When
        // none of these is set, no later check can match either, so the pass writes nothing.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // Each group mask is 0x180 plus the bit of one LiveData, so a group runs on the first
            // bind, on a model change, or when its own value changes. For example, a dirty value
            // of 0x1 from a music update runs only this group, because 0x1 & 0x182 and the other
            // masks are zero.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (deviceModel != null) {
                        // read deviceModel.getShowMusic()
                        ViewModelGet0 = deviceModel.getShowMusic();
                    }
                // Registering under id 0 replaces any observer on a previous LiveData. Passing
                // null, as happens when deviceModel is null, leaves nothing observed under that
                // id.
                updateLiveDataRegistration(0, ViewModelGet0);


                    if (ViewModelGet0 != null) {
                        // read deviceModel.getShowMusic().getValue()
                        ViewModelGetValue0 = ViewModelGet0.getValue();
                    }
                // safeUnbox turns a null Boolean into false, so a missing model or an unset
                // LiveData shows the toggle off.
                ViewModelGet0Value0 = safeUnbox(ViewModelGetValue0);
                // Bits 0x400 and 0x200 only record which branch was taken, and only in the local
                // copy; they are never written back to mDirtyFlags.
                if((dirtyFlags & 0x181L) != 0) {
                    if(ViewModelGet0Value0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read deviceModel.getShowMusic().getValue() ? 1f : 0.5f
                    viewModelGet0Boolean10f0510 = ((ViewModelGet0Value0) ? (1f) : (0.5f));
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (deviceModel != null) {
                        // read deviceModel.getMusicPositionText()
                        ViewModelGet1 = deviceModel.getMusicPositionText();
                    }
                // The text groups for ids 1, 2 and 4 do no unboxing, so a null model or a null
                // value is passed on as null to setTextIfChanged.
                updateLiveDataRegistration(1, ViewModelGet1);


                    if (ViewModelGet1 != null) {
                        // read deviceModel.getMusicPositionText().getValue()
                        ViewModelGetValue1 = ViewModelGet1.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (deviceModel != null) {
                        // read deviceModel.getMirrorPositionText()
                        ViewModelGet2 = deviceModel.getMirrorPositionText();
                    }
                updateLiveDataRegistration(2, ViewModelGet2);


                    if (ViewModelGet2 != null) {
                        // read deviceModel.getMirrorPositionText().getValue()
                        ViewModelGetValue2 = ViewModelGet2.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (deviceModel != null) {
                        // read deviceModel.getShowMirror()
                        ViewModelGet3 = deviceModel.getShowMirror();
                    }
                updateLiveDataRegistration(3, ViewModelGet3);


                    if (ViewModelGet3 != null) {
                        // read deviceModel.getShowMirror().getValue()
                        ViewModelGetValue3 = ViewModelGet3.getValue();
                    }
                // Same pattern as the music group: a null or false showMirror value gives alpha
                // 0.5, and true gives 1.
                ViewModelGet3Value3 = safeUnbox(ViewModelGetValue3);
                if((dirtyFlags & 0x188L) != 0) {
                    if(ViewModelGet3Value3) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read deviceModel.getShowMirror().getValue() ? 1f : 0.5f
                    viewModelGet3Boolean10f0510 = ((ViewModelGet3Value3) ? (1f) : (0.5f));
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (deviceModel != null) {
                        // read deviceModel.getNaviInfoPositionText()
                        ViewModelGet4 = deviceModel.getNaviInfoPositionText();
                    }
                updateLiveDataRegistration(4, ViewModelGet4);


                    if (ViewModelGet4 != null) {
                        // read deviceModel.getNaviInfoPositionText().getValue()
                        ViewModelGetValue4 = ViewModelGet4.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (deviceModel != null) {
                        // read deviceModel.getShowNaviInfo()
                        ViewModelGet5 = deviceModel.getShowNaviInfo();
                    }
                updateLiveDataRegistration(5, ViewModelGet5);


                    if (ViewModelGet5 != null) {
                        // read deviceModel.getShowNaviInfo().getValue()
                        ViewModelGetValue5 = ViewModelGet5.getValue();
                    }
                // Bits 0x1000 and 0x800 mirror the branch of showNaviInfo in the local copy only,
                // just as in the other two toggle groups.
                ViewModelGet5Value5 = safeUnbox(ViewModelGetValue5);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(ViewModelGet5Value5) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read deviceModel.getShowNaviInfo().getValue() ? 1f : 0.5f
                    viewModelGet5Boolean10f0510 = ((ViewModelGet5Value5) ? (1f) : (0.5f));
            }
        }
        // The toggle listeners never change, so they are attached only on the initial bind. A
        // later setDeviceModel does not need them again, because invoke reads mDeviceModel at
        // click time.
        if ((dirtyFlags & 0x100L) != 0) {

            this.showMirrorToggle.setOnClickListener(mCallback1);
            this.showMusicToggle.setOnClickListener(mCallback2);
            this.showNaviInfoToggle.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The position row can be clicked only while its toggle is on: setOnClick attaches
            // mCallback5 and sets the clickable state from the same boolean. For example,
            // showMusic false gives an unchecked toggle, a row that cannot be clicked and alpha
            // 0.5.
            CompoundButtonBindingAdapter.setChecked(this.showMusicToggle, ViewModelGet0Value0);
            ViewBindingAdapter.setOnClick(this.musicPositionItem, mCallback5, ViewModelGet0Value0);
            // View.setAlpha exists from API level 11 onward, which is what the Honeycomb check
            // guards.
            if(getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.musicPositionItem.setAlpha(viewModelGet0Boolean10f0510);
            }
        }
        // The same three writes for the mirror row, driven by showMirror and mCallback4.
        if ((dirtyFlags & 0x188L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.showMirrorToggle, ViewModelGet3Value3);
            ViewBindingAdapter.setOnClick(this.mirrorPositionItem, mCallback4, ViewModelGet3Value3);
            if(getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.mirrorPositionItem.setAlpha(viewModelGet3Boolean10f0510);
            }
        }
        // The same three writes for the navigation-info row, driven by showNaviInfo and
        // mCallback6.
        if ((dirtyFlags & 0x1a0L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.showNaviInfoToggle, ViewModelGet5Value5);
            ViewBindingAdapter.setOnClick(this.naviInfoPositionItem, mCallback6, ViewModelGet5Value5);
            if(getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.naviInfoPositionItem.setAlpha(viewModelGet5Boolean10f0510);
            }
        }
        // Text writes are separate from the toggle groups. A change to the mirror position text
        // alone (0x4) reaches only this write and leaves the toggle, clickability and alpha as
        // they were.
        if ((dirtyFlags & 0x184L) != 0) {

            cn.pridedex.phonemirrorBox.customview.SelectTextSettingsItem.setTextIfChanged(this.mirrorPositionItem, ViewModelGetValue2);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            cn.pridedex.phonemirrorBox.customview.SelectTextSettingsItem.setTextIfChanged(this.musicPositionItem, ViewModelGetValue1);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            cn.pridedex.phonemirrorBox.customview.SelectTextSettingsItem.setTextIfChanged(this.naviInfoPositionItem, ViewModelGetValue4);
        }
    }
    // callback impls
    @Override
    public final void invoke(int sourceId, android.view.View callbackArg_0) {
        // Reads mDeviceModel at click time. Clicks made while the model is null do nothing, and a
        // model set after the first bind receives clicks without rebinding the listeners.
        DashboardViewModel deviceModel = mDeviceModel;
        // Ids 1 to 3 come from the three toggles and ids 4 to 6 from the position rows, matching
        // the listeners built in the constructor. Any other sourceId matches no case and has no
        // effect.
        switch(sourceId) {
            case 4: {
                if ((deviceModel) != null) {
                    (deviceModel).showMirrorPositionPopup(callbackArg_0);
                }
                break;
            }
            case 1: {
                if ((deviceModel) != null) {
                    (deviceModel).onShowMirrorChecked(callbackArg_0);
                }
                break;
            }
            case 5: {
                if ((deviceModel) != null) {
                    (deviceModel).showMusicPositionPopup(callbackArg_0);
                }
                break;
            }
            case 6: {
                if ((deviceModel) != null) {
                    (deviceModel).showNaviInfoPositionPopup(callbackArg_0);
                }
                break;
            }
            case 3: {
                if ((deviceModel) != null) {
                    (deviceModel).onShowNaviInfoChecked(callbackArg_0);
                }
                break;
            }
            case 2: {
                if ((deviceModel) != null) {
                    (deviceModel).onShowMusicChecked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceModel.getShowMusic()
        flag 1 (0x2L): deviceModel.getMusicPositionText()
        flag 2 (0x4L): deviceModel.getMirrorPositionText()
        flag 3 (0x8L): deviceModel.getShowMirror()
        flag 4 (0x10L): deviceModel.getNaviInfoPositionText()
        flag 5 (0x20L): deviceModel.getShowNaviInfo()
        flag 7 (0x80L): deviceModel
        flag 8 (0x100L): initial bind
        flag 9 (0x200L): !deviceModel.getShowMusic()
        flag 10 (0x400L): deviceModel.getShowMusic()
        flag 11 (0x800L): !deviceModel.getShowNaviInfo()
        flag 12 (0x1000L): deviceModel.getShowNaviInfo()
        flag 13 (0x2000L): !deviceModel.getShowMirror()
        flag 14 (0x4000L): deviceModel.getShowMirror()
    flag mapping end*/
}
