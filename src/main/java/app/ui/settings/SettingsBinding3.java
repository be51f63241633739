package app.ui.settings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.dashboard2.ConnectionViewModel;
import app.dashboard2.DashboardViewModel;
import app.listener.IndexedClickListener;
import cn.pridedex.phonemirrorBox.R;
import cn.pridedex.phonemirrorBox.customview.SelectTextSettingsItem;

/**
 * Binding for a settings layout: thirteen live-data values from the panel model fill the toggles
 * and select items, and fourteen indexed click listeners route back through invoke.
 */
public class SettingsBinding3 extends SelectItemBinding implements IndexedClickListener.IndexedClickAction {

    /**
     * Maps four layout ids to slots 18 to 21 of the mapBindings array; those slots go to the
     * superclass constructor.
     */
    private static final SparseIntArray viewIndexMap;
    private long dirtyFlags;
    private final ToggleButton audioToggle;
    private final LinearLayout audioLayout;
    private final SelectTextSettingsItem audioItem;
    private final SelectTextSettingsItem bitrateItem;
    private final SelectTextSettingsItem codecItem;
    private final android.view.View.OnClickListener fpsClickListener;
    private final SelectTextSettingsItem frameRateItem;
    private final ToggleButton hdrToggle;
    private final LinearLayout hdrLayout;
    private final LinearLayout headerLayout;
    private final android.view.View.OnClickListener mainToggleListener;
    private final ToggleButton modeToggle;
    private final SelectTextSettingsItem profileItem;
    private final LinearLayout profileLayout;
    private final SelectTextSettingsItem orientationItem;
    private final SelectTextSettingsItem sizeItem;
    private final SelectTextSettingsItem resolutionItem;
    private final ToggleButton stabilizerToggle;
    
    private final android.view.View.OnClickListener resolutionClickListener;
    private final android.view.View.OnClickListener bitrateClickListener;
    private final android.view.View.OnClickListener audioClickListener;
    private final android.view.View.OnClickListener profileClickListener;
    private final android.view.View.OnClickListener codecClickListener;
    private final android.view.View.OnClickListener modeClickListener;
    private final android.view.View.OnClickListener hdrClickListener;
    private final android.view.View.OnClickListener previewClickListener;
    private final android.view.View.OnClickListener audioToggleListener;
    private final android.view.View.OnClickListener stabilizerClickListener;
    private final android.view.View.OnClickListener sizeClickListener;
    private final android.view.View.OnClickListener resetClickListener;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.ce, 18);
        viewIndexMap.put(R.id.or, 19);
        viewIndexMap.put(R.id.t_, 20);
        viewIndexMap.put(R.id.ta, 21);
    }

    public SettingsBinding3(DataBindingComponent bindingComponent, View root) {
        // 22 is the size of the bindings array: views in slots 0 to 17 and the four mapped views
        // in 18 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, viewIndexMap));
    }

    /**
     * Only the whole-value notification (id 0) marks the bit; any other id returns false and
     * requests no rebind. The same rule holds for every handler below.
     */
    private boolean onBitrateChanged(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 512;
        }
        return true;
    }

    private boolean onOrientationChanged(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4096;
        }
        return true;
    }

    private boolean onHdrChanged(MutableLiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onSizeChanged(MutableLiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onHdrLayoutChanged(MutableLiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onAudioChanged(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 256;
        }
        return true;
    }

    private boolean onProfileChanged(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onResolutionChanged(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onAudioItemChanged(MutableLiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onStabilizerChanged(MutableLiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onCodecChanged(MutableLiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onFrameRateChanged(MutableLiveData<Integer> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onProfileItemChanged(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        boolean bProjectionModeEnabled = true;

        int i;
        long j;
        float f;
        String str;
        boolean z;
        boolean z2;
        boolean z3;
        String str2;
        String str3;
        String str4;
        boolean z4;
        String str5;
        String str6;
        boolean z6;
        String str7;
        // Flags are copied and cleared under the lock so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DashboardViewModel panelModel = this.panelModel;
        // 57343 is 0xDFFF: every live-data bit (0x1 to 0x1000) plus the panel-model bit 0x4000 and
        // the full-invalidate bit 0x8000, but not 0x2000. A page-model change alone therefore
        // reads no live data and updates no view; the page model is read only at click time in
        // invoke.
        if ((57343 & j) != 0) {

            MutableLiveData<Boolean> projectionSupportedS = null;
            MutableLiveData<Integer> frameRateS = null;
            MutableLiveData<String> resolutionTextS = null;
            MutableLiveData<String> bitrateTextS = null;
            MutableLiveData<String> modeTextS = null;
            MutableLiveData<String> zoomTextS = null;
            MutableLiveData<Boolean> projectionSwitchS = null;
            MutableLiveData<String> mainScreenDisplayS = null;
            MutableLiveData<Boolean> mainScreenProjectionS = null;
            MutableLiveData<Boolean> mainDisplayS = null;
            MutableLiveData<Boolean> asyncDecodeS = null;
            MutableLiveData<String> softDecodeS = null;
            MutableLiveData<Boolean> compatibilityModeS = null;

            String themeText=null;
            boolean projectionSupported=false;
            // Each block pairs its field's own bit with 0xC000, so a new panel model or a full
            // invalidate re-reads every value. Field n uses bit 1 << n here, in onFieldChange and
            // in its on...Changed handler (field 12 sets 4096 and is tested with 0xD000); keep the
            // three in step when adding a field.
            if((j&(0xC001))!=0){
                if (panelModel != null) {
                    bitrateTextS = panelModel.getThemeText();
                }
                // Re-registers slot 0 against the current model's live data; with no panel model
                // this passes null and drops the slot's observer.
                updateLiveDataRegistration(0, bitrateTextS);
                if (bitrateTextS != null) {
                    themeText = bitrateTextS.getValue();
                }
            }
            if((j&(0xC002))!=0){
                if (panelModel != null) {
                    projectionSupportedS = panelModel.getProjectionSupported();
                }
                updateLiveDataRegistration(1, projectionSupportedS);
                // safeUnbox turns a missing or null value into false, so an unset value hides the
                // views below.
                projectionSupported = ViewDataBinding.safeUnbox(projectionSupportedS != null ? projectionSupportedS.getValue() : null);
                if((j&(0xC002))!=0){
                    if(projectionSupported){
                        j|=0x00080000;
                    }else {
                        j|=0x00040000;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE; the result is applied to firstItem and
                // resolutionItem.
                i = projectionSupported ? 0 : 8;

            }else{
                i=0;
            }
            boolean compatibilityMode=false;
            if((j&(0xC004))!=0){
                if (panelModel != null) {
                    compatibilityModeS = panelModel.getCompatibilityMode();
                }
                updateLiveDataRegistration(2,compatibilityModeS);
                compatibilityMode = ViewDataBinding.safeUnbox(compatibilityModeS != null ? compatibilityModeS.getValue() : null);
            }

            boolean mainScreen=false;
            if((j&(0xC008))!=0){
                if (panelModel != null) {
                    mainScreenProjectionS = panelModel.getProjectionMainScreen();
                }
                updateLiveDataRegistration(3,mainScreenProjectionS);
                mainScreen = ViewDataBinding.safeUnbox(mainScreenProjectionS != null ? mainScreenProjectionS.getValue() : null);
            }
            String resolutionText=null;
            if((j&(0xC010))!=0){
                if (panelModel != null) {
                    resolutionTextS = panelModel.getHudDisplayText();
                }
                updateLiveDataRegistration(4,resolutionTextS);
                if(resolutionTextS!=null){
                    resolutionText=resolutionTextS.getValue();
                }
            }
            String frameRateText=null;
            if((j&(0xC020))!=0){
                if (panelModel != null) {
                    frameRateS = panelModel.getFrameRate();
                }
                updateLiveDataRegistration(5,frameRateS);
                // A null frame rate unboxes to 0 and shows "0fps"; a value of 30 shows "30fps".
                int frameRate=ViewDataBinding.safeUnbox(frameRateS != null ? frameRateS.getValue() : null);
                frameRateText=String.valueOf(frameRate)+"fps";
            }

            boolean asyncDecode=false;
            if((j&(0xC040))!=0){
                if (panelModel != null) {
                    asyncDecodeS = panelModel.getAsyncDecode();
                }
                updateLiveDataRegistration(6,asyncDecodeS);
                asyncDecode = ViewDataBinding.safeUnbox(asyncDecodeS != null ? asyncDecodeS.getValue() : null);
            }

            boolean projectionScreen=false;
            if((j&(0xC080))!=0){
                if (panelModel != null) {
                    mainDisplayS = panelModel.getProjectionScreen();
                }
                updateLiveDataRegistration(7,mainDisplayS);
                projectionScreen = ViewDataBinding.safeUnbox(mainDisplayS != null ? mainDisplayS.getValue() : null);
            }

            String softDecodeText=null;
            if((j&(0xC100))!=0){
                if (panelModel != null) {
                    softDecodeS = panelModel.getSoftDecodeText();
                }
                updateLiveDataRegistration(8,softDecodeS);
                if(softDecodeS!=null){
                    softDecodeText=softDecodeS.getValue();
                }

            }
            String zoomText=null;
            if((j&(0xC200))!=0){
                if (panelModel != null) {
                    zoomTextS = panelModel.getZoomScale();
                }
                updateLiveDataRegistration(9,zoomTextS);
                if(zoomTextS!=null){
                    zoomText=zoomTextS.getValue();
                }
            }

            // Starts at full opacity; only the projection-switch value lowers it, to 0.5 when the
            // switch is off or unset.
            float unselectedAlpha = 1.0f;
            if ((j & 0xC400) != 0) {
                if (panelModel != null) {
                    projectionSwitchS = panelModel.getProjectionSwitch();
                }
                updateLiveDataRegistration(10, projectionSwitchS);
                bProjectionModeEnabled = ViewDataBinding.safeUnbox(projectionSwitchS != null ? projectionSwitchS.getValue() : null);
                if ((j & 0xC400) != 0) {
                    if (bProjectionModeEnabled) {
                        j |= 0x20000;
                    } else {
                        j |= 0x10000;
                    }
                }
                if (bProjectionModeEnabled) {
                    unselectedAlpha = 1.0f;
                } else {
                    unselectedAlpha = 0.5f;
                }

            }

            String main_display=null;
            if((j&(0xC800))!=0){
                if (panelModel != null) {
                    mainScreenDisplayS = panelModel.getMainDisplayText();
                }
                updateLiveDataRegistration(11,mainScreenDisplayS);
                if(mainScreenDisplayS!=null){
                    main_display=mainScreenDisplayS.getValue();
                }
            }
            String modeText=null;
            if((j&(0xD000))!=0){
                if (panelModel != null) {
                    modeTextS = panelModel.getRenderModeText();
                }
                updateLiveDataRegistration(12, modeTextS);
                if (modeTextS != null) {
                    modeText=modeTextS.getValue();
                }
            }

            z3 = projectionScreen;
            z2 = bProjectionModeEnabled;
            f = unselectedAlpha;
            z = compatibilityMode;
            z4 = mainScreen;
            str2 = themeText;
            str3 = frameRateText;
            z6 = asyncDecode;
            str5 = softDecodeText;
            str6 = zoomText;
            str = resolutionText;
            str4 = modeText;
            str7 = main_display;

        } else {
            // Placeholder values only: every view update below is gated by a mask that lies inside
            // 0xDFFF, so none of these reach a view.
            f = 0.0f;
            str = null;
            z = false;
            z2 = false;
            z3 = false;
            str2 = null;
            str3 = null;
            str4 = null;
            z4 = false;
            str5 = null;
            str6 = null;
            z6 = false;
            str7 = null;
            i = 0;
        }
        if ((j & 0xC400) != 0) {
            // View.setAlpha exists only from API 11.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.firstItem.setAlpha(f);
                this.secondItem.setAlpha(f);
                this.resolutionItem.setAlpha(f);
                this.bitrateItem.setAlpha(f);
                this.frameRateItem.setAlpha(f);
                this.codecItem.setAlpha(f);
                this.audioItem.setAlpha(f);
                this.profileItem.setAlpha(f);
                this.profileLayout.setAlpha(f);
                this.audioLayout.setAlpha(f);
                this.hdrLayout.setAlpha(f);
                this.orientationItem.setAlpha(f);
                this.sizeItem.setAlpha(f);
            }
            // Every item below is handed the same projection-switch value, so the whole list
            // follows one switch. The invoke index each listener fires is fixed in the
            // constructor.
            ViewBindingAdapter.setOnClick(this.resolutionItem, this.bitrateClickListener, z2);
            ViewBindingAdapter.setOnClick(this.bitrateItem, this.codecClickListener, z2);
            ViewBindingAdapter.setOnClick(this.frameRateItem, this.fpsClickListener, z2);
            ViewBindingAdapter.setOnClick(this.codecItem, this.audioToggleListener, z2);
            ViewBindingAdapter.setOnClick(this.audioItem, this.resolutionClickListener, z2);
            ViewBindingAdapter.setOnClick(this.profileItem, this.profileClickListener, z2);
            ViewBindingAdapter.setOnClick(this.audioToggle, this.audioClickListener, z2);
            ViewBindingAdapter.setOnClick(this.hdrToggle, this.modeClickListener, z2);
            ViewBindingAdapter.setOnClick(this.stabilizerToggle, this.hdrClickListener, z2);
            ViewBindingAdapter.setOnClick(this.orientationItem, this.stabilizerClickListener, z2);
            ViewBindingAdapter.setOnClick(this.sizeItem, this.sizeClickListener, z2);
        }
        // 0x8000 is set only by invalidateAll, so these fixed listeners are attached after
        // construction and not on every model change.
        if ((j & 0x8000) != 0) {
            this.firstItem.setOnClickListener(this.previewClickListener);
            this.secondItem.setOnClickListener(this.resetClickListener);

            this.modeToggle.setOnClickListener(this.mainToggleListener);
        }
        if ((j & 0xC002) != 0) {
            this.firstItem.setVisibility(i);
            this.resolutionItem.setVisibility(i);
        }
        if ((j & 0xC080) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.modeToggle, z3);
        }
        if ((j & 0xC010) != 0) {
            SelectTextSettingsItem.setTextIfChanged(this.resolutionItem, str);
        }
        if ((j & 0xC001) != 0) {
            SelectTextSettingsItem.setTextIfChanged(this.bitrateItem, str2);
        }
        if ((j & 0xD000) != 0) {
            SelectTextSettingsItem.setTextIfChanged(this.frameRateItem, str4);
        }
        if ((j & 0xC020) != 0) {
            SelectTextSettingsItem.setTextIfChanged(this.codecItem, str3);
        }
        if ((j & 0xC200) != 0) {
            SelectTextSettingsItem.setTextIfChanged(this.audioItem, str6);
        }
        if ((j & 0xC008) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.audioToggle, z4);
        }
        if ((j & 0xC040) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.hdrToggle, z6);
        }
        if ((j & 0xC004) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.stabilizerToggle, z);
        }
        if ((j & 0xC100) != 0) {
            SelectTextSettingsItem.setTextIfChanged(this.orientationItem, str5);
        }
        if ((j & 0xC800) != 0) {
            SelectTextSettingsItem.setTextIfChanged(this.sizeItem, str7);
        }
    }

    @Override
    public final void invoke(int expectedIndex, android.view.View clickView) {
        switch (expectedIndex) {
            case 1: {
                boolean expectedViewModel = this.panelModel != null ? true : false;
                if (expectedViewModel) {
                    this.panelModel.onDashboardScreenChecked(clickView);
                    break;
                }
                break;
            }
            case 2: {
                boolean expectedViewModel = this.panelModel != null ? true : false;
                if (expectedViewModel) {
                    this.panelModel.onProjectionSwitchChecked(clickView);
                    break;
                }
                break;
            }
            case 3: {
                boolean expectedViewModel = this.panelModel != null ? true:false;
                if (expectedViewModel) {
                    this.panelModel.onAsyncDecodeChecked(clickView);
                    break;
                }
                break;
            }
            case 4: {
                boolean expectedViewModel = this.panelModel != null ? true : false;
                if (expectedViewModel) {
                    this.panelModel.onCompatibilityChecked(clickView);
                    break;
                }
                break;
            }
            case 5: {
                boolean expectedViewModel = this.panelModel != null ? true : false;
                if (expectedViewModel) {
                    this.panelModel.showSoftDecodePopup(clickView);
                    break;
                }
                break;
            }
            case 6: {
                boolean expectedViewModel = this.panelModel != null ? true : false;
                if (expectedViewModel) {
                    this.panelModel.showMainDisplayPopup(clickView);
                    break;
                }
                break;
            }
            case 7: {
                boolean expectedViewModel = this.panelModel != null ? true : false;
                if (expectedViewModel) {
                    this.panelModel.showHudDisplayPopup(clickView);
                    break;
                }
                break;
            }
            case 8: {
                boolean expectedViewModel = this.panelModel != null ? true : false;
                if (expectedViewModel) {
                    this.panelModel.showThemePopup(clickView);
                    break;
                }
                break;
            }
            case 9: {
                boolean expectedViewModel = this.panelModel != null ? true : false;
                if (expectedViewModel) {
                    this.panelModel.showRenderMethodPopup(clickView);
                    break;
                }
                break;
            }
            case 10: {
                boolean expectedViewModel = this.panelModel != null ? true : false;
                if (expectedViewModel) {
                    this.panelModel.showFrameRatePopup(clickView);
                    break;
                }
                break;
            }
            case 11: {
                boolean expectedViewModel = this.panelModel != null ? true : false;
                if (expectedViewModel) {
                    this.panelModel.showZoomPopup(clickView);
                    break;
                }
                break;
            }
            case 12: {
                boolean expectedViewModel = this.pageModel != null ? true : false;
                if (expectedViewModel) {
                    this.pageModel.refresh();
                    break;
                }
                break;
            }
            case 13: {
                boolean expectedViewModel = this.pageModel != null ? true : false;
                if (expectedViewModel) {
                    this.pageModel.reset();
                    break;
                }
                break;
            }
            case 14:
                boolean expectedViewModel = this.pageModel != null ? true : false;
                if (expectedViewModel) {
                    this.pageModel.apply();
                    break;
                }
                break;
        }
    }

    /**
     * 32768 (0x8000) replaces every pending bit and, through the 0xC000 part of each mask,
     * refreshes every view and reattaches the fixed listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32768;
        }
        requestRebind();
    }

    @Override
    public void setPanelModel(DashboardViewModel panelModel) {
        this.panelModel = panelModel;
        synchronized (this) {
            this.dirtyFlags |= 16384;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Field ids are the slot numbers passed to updateLiveDataRegistration in executeBindings, and
     * each handler sets dirty bit 1 << localFieldId. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        switch (localFieldId) {
            case 0:
                return onResolutionChanged((MutableLiveData) obj, i);
            case 1:
                return onHdrChanged((MutableLiveData) obj, i);
            case 2:
                return onAudioItemChanged((MutableLiveData) obj, i);
            case 3:
                return onHdrLayoutChanged((MutableLiveData) obj, i);
            case 4:
                return onProfileItemChanged((MutableLiveData) obj, i);
            case 5:
                return onFrameRateChanged((MutableLiveData) obj, i);
            case 6:
                return onCodecChanged((MutableLiveData) obj, i);
            case 7:
                return onStabilizerChanged((MutableLiveData) obj, i);
            case 8:
                return onAudioChanged((MutableLiveData) obj, i);
            case 9:
                return onBitrateChanged((MutableLiveData) obj, i);
            case 10:
                return onSizeChanged((MutableLiveData) obj, i);
            case 11:
                return onProfileChanged((MutableLiveData) obj, i);
            case 12:
                return onOrientationChanged((MutableLiveData) obj, i);
            default:
                return false;
        }
    }

    @Override
    public void setPageModel(ConnectionViewModel pageModel) {
        this.pageModel = pageModel;
        synchronized (this) {
            this.dirtyFlags |= 8192;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    private SettingsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of live-data slots, 0 to 12, that updateLiveDataRegistration may use.
        super(bindingComponent, root, 13, (Button) bindings[18], (SelectTextSettingsItem) bindings[16], (SelectTextSettingsItem) bindings[17], (TextView) bindings[19], (View) bindings[20], (View) bindings[21]);
        // Every bit set so nothing is skipped before the first pass; invalidateAll at the end
        // replaces this with 0x8000.
        this.dirtyFlags = -1;
        // Clears the tag mapBindings used to locate each view.
        this.firstItem.setTag(null);
        this.secondItem.setTag(null);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.modeToggle = (ToggleButton) bindings[1];
        this.modeToggle.setTag(null);
        this.resolutionItem = (SelectTextSettingsItem) bindings[10];
        this.resolutionItem.setTag(null);
        this.bitrateItem = (SelectTextSettingsItem) bindings[11];
        this.bitrateItem.setTag(null);
        this.frameRateItem = (SelectTextSettingsItem) bindings[12];
        this.frameRateItem.setTag(null);
        this.codecItem = (SelectTextSettingsItem) bindings[13];
        this.codecItem.setTag(null);
        this.audioItem = (SelectTextSettingsItem) bindings[14];
        this.audioItem.setTag(null);
        this.profileItem = (SelectTextSettingsItem) bindings[15];
        this.profileItem.setTag(null);
        this.profileLayout = (LinearLayout) bindings[2];
        this.profileLayout.setTag(null);
        this.audioToggle = (ToggleButton) bindings[3];
        this.audioToggle.setTag(null);
        this.audioLayout = (LinearLayout) bindings[4];
        this.audioLayout.setTag(null);
        this.hdrToggle = (ToggleButton) bindings[5];
        this.hdrToggle.setTag(null);
        this.hdrLayout = (LinearLayout) bindings[6];
        this.hdrLayout.setTag(null);
        this.stabilizerToggle = (ToggleButton) bindings[7];
        this.stabilizerToggle.setTag(null);
        this.orientationItem = (SelectTextSettingsItem) bindings[8];
        this.orientationItem.setTag(null);
        this.sizeItem = (SelectTextSettingsItem) bindings[9];
        this.sizeItem.setTag(null);
        setRootTag(root);

        // Each number selects a case in invoke: 1 to 11 call the panel model, 12 to 14 the
        // page model.
        resolutionClickListener=new IndexedClickListener(this,11);
        bitrateClickListener=new IndexedClickListener(this,7);
        audioClickListener=new IndexedClickListener(this,2);
        profileClickListener=new IndexedClickListener(this,12);
        codecClickListener=new IndexedClickListener(this,8);
        modeClickListener=new IndexedClickListener(this,3);
        fpsClickListener=new IndexedClickListener(this,9);
        hdrClickListener=new IndexedClickListener(this,4);
        previewClickListener=new IndexedClickListener(this,13);
        audioToggleListener = new IndexedClickListener(this, 10);
        stabilizerClickListener = new IndexedClickListener(this, 5);
        sizeClickListener = new IndexedClickListener(this, 6);
        mainToggleListener=new IndexedClickListener(this,1);
        resetClickListener=new IndexedClickListener(this,14);
        invalidateAll();
    }
}
