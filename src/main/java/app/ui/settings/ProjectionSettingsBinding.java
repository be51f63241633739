/*
 * Keeps a settings page's views in step with the panel model's live data and sends the page's
 * clicks back to its two models. When an observed value changes, the data-binding runtime calls
 * onFieldChange, whose handler sets one bit in dirtyFlags. The runtime then runs executeBindings,
 * which takes and clears the bits under the lock, re-reads only the flagged values and writes them
 * to the matching views. setPanelModel and setPageModel also set bits and request a rebind. Clicks
 * pass from an IndexedClickListener to invoke, whose index picks the model method. After
 * construction, dirtyFlags is read and written only under synchronized(this).
 */
package app.ui.settings;

import android.os.Build;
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
public class ProjectionSettingsBinding extends SelectItemBinding implements IndexedClickListener.IndexedClickAction {

    /**
     * Maps four layout ids to slots 18 to 21 of the mapBindings array; those slots go to the
     * superclass constructor.
     */
    private static final SparseIntArray viewIndexMap;
    /**
     * Bits 0x1 to 0x1000 are live-data slots 0 to 12, 0x2000 the page model, 0x4000 the panel
     * model and 0x8000 a full invalidate. Bits above 0x8000 appear only in executeBindings' local
     * copy.
     */
    private long dirtyFlags;
    private final ToggleButton mainScreenToggle;
    private final LinearLayout asyncDecodeLayout;
    private final SelectTextSettingsItem zoomItem;
    private final SelectTextSettingsItem themeItem;
    private final SelectTextSettingsItem frameRateItem;
    private final android.view.View.OnClickListener renderMethodListener;
    private final SelectTextSettingsItem renderMethodItem;
    private final ToggleButton asyncDecodeToggle;
    private final LinearLayout compatibilityLayout;
    private final LinearLayout rootLayout;
    /**
     * Attached only in the full-invalidate pass, unlike the listeners bound through setOnClick, so
     * the projection toggle stays clickable whatever the switch value.
     */
    private final android.view.View.OnClickListener projectionToggleListener;
    private final ToggleButton projectionToggle;
    private final SelectTextSettingsItem reloadItem;
    private final LinearLayout mainScreenLayout;
    private final SelectTextSettingsItem softDecodeItem;
    private final SelectTextSettingsItem mainDisplayItem;
    private final SelectTextSettingsItem hudDisplayItem;
    private final ToggleButton compatibilityToggle;
    
    /**
     * Each listener is created once in the constructor with a fixed invoke index and is reused on
     * every pass.
     */
    private final android.view.View.OnClickListener zoomListener;
    private final android.view.View.OnClickListener hudDisplayListener;
    private final android.view.View.OnClickListener mainScreenListener;
    private final android.view.View.OnClickListener reloadListener;
    private final android.view.View.OnClickListener themeListener;
    private final android.view.View.OnClickListener asyncDecodeListener;
    private final android.view.View.OnClickListener compatibilityListener;
    private final android.view.View.OnClickListener resetListener;
    private final android.view.View.OnClickListener frameRateListener;
    private final android.view.View.OnClickListener softDecodeListener;
    private final android.view.View.OnClickListener mainDisplayListener;
    private final android.view.View.OnClickListener applyListener;

    static {
        // mapBindings finds these four views by layout id rather than by binding tag and stores
        // each in the slot given here.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.ce, 18);
        viewIndexMap.put(R.id.or, 19);
        viewIndexMap.put(R.id.t_, 20);
        viewIndexMap.put(R.id.ta, 21);
    }

    public ProjectionSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 22 is the size of the bindings array: views in slots 0 to 17 and the four mapped views
        // in 18 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, viewIndexMap));
    }

    /**
     * Only the whole-value notification (id 0) marks the bit; any other id returns false and
     * requests no rebind. The same rule holds for every handler below.
     */
    private boolean onZoomScaleChanged(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // 512 is 1 << 9, slot 9; executeBindings reads it back with the mask 0xC200.
            dirtyFlags |= 512;
        }
        return true;
    }

    private boolean onRenderModeTextChanged(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4096;
        }
        return true;
    }

    private boolean onProjectionSupportedChanged(MutableLiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // 2 is 1 << 1; besides the value, this bit drives the visibility of firstItem and
            // hudDisplayItem.
            dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onProjectionSwitchChanged(MutableLiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // 1024 is 1 << 10; this one bit controls alpha and clickability of the whole list, so
            // a switch change touches every item.
            dirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onProjectionMainScreenChanged(MutableLiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // 8 is 1 << 3, read back with 0xC008 to set the main-screen toggle.
            dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onSoftDecodeTextChanged(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // 256 is 1 << 8, read back with 0xC100.
            dirtyFlags |= 256;
        }
        return true;
    }

    private boolean onMainDisplayTextChanged(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // 2048 is 1 << 11, read back with 0xC800.
            dirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onThemeTextChanged(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // 1 is 1 << 0, read back with 0xC001.
            dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onCompatibilityModeChanged(MutableLiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // 4 is 1 << 2, read back with 0xC004 for the compatibility toggle.
            dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onProjectionScreenChanged(MutableLiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // 128 is 1 << 7; it sets the checked state of projectionToggle.
            dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onAsyncDecodeChanged(MutableLiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // 64 is 1 << 6, read back with 0xC040.
            dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onFrameRateChanged(MutableLiveData<Integer> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // 32 is 1 << 5, read back with 0xC020 for the frame-rate label.
            dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onHudDisplayTextChanged(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // 16 is 1 << 4, read back with 0xC010.
            dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Stays true if the switch bit is clear, but projectionSwitchOn is read only under the
        // 0xC400 test, by which point it has been re-read.
        boolean bProjectionModeEnabled = true;

        int projectionSupportedVisibility;
        long dirtyBits;
        float itemAlpha;
        String hudDisplayLabel;
        boolean compatibilityOn;
        boolean projectionSwitchOn;
        boolean projectionScreenOn;
        String themeLabel;
        String frameRateLabel;
        String renderModeLabel;
        boolean mainScreenOn;
        String softDecodeLabel;
        String zoomLabel;
        boolean asyncDecodeOn;
        String mainDisplayLabel;
        // Flags are copied and cleared under the lock so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyBits = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every block in this pass uses the same model even if setPanelModel runs
        // meanwhile.
        DashboardViewModel panelModel = this.panelModel;
        // 57343 is 0xDFFF: every live-data bit (0x1 to 0x1000) plus the panel-model bit 0x4000 and
        // the full-invalidate bit 0x8000, but not 0x2000. A page-model change alone therefore
        // reads no live data and updates no view; the page model is read only at click time in
        // invoke.
        if ((57343 & dirtyBits) != 0) {

            MutableLiveData<Boolean> projectionSupportedS = null;
            MutableLiveData<Integer> frameRateS = null;
            MutableLiveData<String> hudDisplayTextS = null;
            MutableLiveData<String> themeTextS = null;
            MutableLiveData<String> renderModeTextS = null;
            MutableLiveData<String> zoomTextS = null;
            MutableLiveData<Boolean> projectionSwitchS = null;
            MutableLiveData<String> mainDisplayTextS = null;
            MutableLiveData<Boolean> mainScreenProjectionS = null;
            MutableLiveData<Boolean> projectionScreenS = null;
            MutableLiveData<Boolean> asyncDecodeS = null;
            MutableLiveData<String> softDecodeS = null;
            MutableLiveData<Boolean> compatibilityModeS = null;

            String themeText=null;
            // Defaults for a pass in which a value's bit is clear; the matching view update is
            // then skipped by the same mask.
            boolean projectionSupported=false;
            // Each block pairs its field's own bit with 0xC000, so a new panel model or a full
            // invalidate re-reads every value. Field n uses bit 1 << n here, in onFieldChange and
            // in its on...Changed handler (field 12 sets 4096 and is tested with 0xD000); keep the
            // three in step when adding a field.
            if((dirtyBits&(0xC001))!=0){
                if (panelModel != null) {
                    themeTextS = panelModel.getThemeText();
                }
                // Re-registers slot 0 against the current model's live data; with no panel model
                // this passes null and drops the slot's observer.
                updateLiveDataRegistration(0, themeTextS);
                if (themeTextS != null) {
                    themeText = themeTextS.getValue();
                }
            }
            if((dirtyBits&(0xC002))!=0){
                if (panelModel != null) {
                    projectionSupportedS = panelModel.getProjectionSupported();
                }
                updateLiveDataRegistration(1, projectionSupportedS);
                // safeUnbox turns a missing or null value into false, so an unset value hides the
                // views below.
                projectionSupported = ViewDataBinding.safeUnbox(projectionSupportedS != null ? projectionSupportedS.getValue() : null);
                if((dirtyBits&(0xC002))!=0){
                    if(projectionSupported){
                        dirtyBits|=0x00080000;
                    }else {
                        dirtyBits|=0x00040000;
                    }
                }
                // Applied to firstItem and hudDisplayItem.
                projectionSupportedVisibility = projectionSupported ? View.VISIBLE : View.GONE;

            }else{
                // Not applied: the visibility update below uses the same 0xC002 mask, which is
                // clear on this path.
                projectionSupportedVisibility=View.VISIBLE;
            }
            boolean compatibilityMode=false;
            if((dirtyBits&(0xC004))!=0){
                if (panelModel != null) {
                    compatibilityModeS = panelModel.getCompatibilityMode();
                }
                updateLiveDataRegistration(2,compatibilityModeS);
                compatibilityMode = ViewDataBinding.safeUnbox(compatibilityModeS != null ? compatibilityModeS.getValue() : null);
            }

            boolean mainScreen=false;
            if((dirtyBits&(0xC008))!=0){
                if (panelModel != null) {
                    mainScreenProjectionS = panelModel.getProjectionMainScreen();
                }
                updateLiveDataRegistration(3,mainScreenProjectionS);
                mainScreen = ViewDataBinding.safeUnbox(mainScreenProjectionS != null ? mainScreenProjectionS.getValue() : null);
            }
            String hudDisplayText=null;
            if((dirtyBits&(0xC010))!=0){
                if (panelModel != null) {
                    hudDisplayTextS = panelModel.getHudDisplayText();
                }
                updateLiveDataRegistration(4,hudDisplayTextS);
                if(hudDisplayTextS!=null){
                    hudDisplayText=hudDisplayTextS.getValue();
                }
            }
            String frameRateText=null;
            if((dirtyBits&(0xC020))!=0){
                if (panelModel != null) {
                    frameRateS = panelModel.getFrameRate();
                }
                updateLiveDataRegistration(5,frameRateS);
                // A null frame rate unboxes to 0 and shows "0fps"; a value of 30 shows "30fps".
                int frameRate=ViewDataBinding.safeUnbox(frameRateS != null ? frameRateS.getValue() : null);
                frameRateText=String.valueOf(frameRate)+"fps";
            }

            boolean asyncDecode=false;
            if((dirtyBits&(0xC040))!=0){
                if (panelModel != null) {
                    asyncDecodeS = panelModel.getAsyncDecode();
                }
                updateLiveDataRegistration(6,asyncDecodeS);
                asyncDecode = ViewDataBinding.safeUnbox(asyncDecodeS != null ? asyncDecodeS.getValue() : null);
            }

            boolean projectionScreen=false;
            if((dirtyBits&(0xC080))!=0){
                if (panelModel != null) {
                    projectionScreenS = panelModel.getProjectionScreen();
                }
                updateLiveDataRegistration(7,projectionScreenS);
                projectionScreen = ViewDataBinding.safeUnbox(projectionScreenS != null ? projectionScreenS.getValue() : null);
            }

            String softDecodeText=null;
            if((dirtyBits&(0xC100))!=0){
                if (panelModel != null) {
                    softDecodeS = panelModel.getSoftDecodeText();
                }
                updateLiveDataRegistration(8,softDecodeS);
                // With no panel model or no value the label stays null and null is passed to the
                // item.
                if(softDecodeS!=null){
                    softDecodeText=softDecodeS.getValue();
                }

            }
            String zoomText=null;
            if((dirtyBits&(0xC200))!=0){
                // Zoom text comes from getZoomScale; it is used as a display string and is not
                // parsed here.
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
            if ((dirtyBits & 0xC400) != 0) {
                if (panelModel != null) {
                    projectionSwitchS = panelModel.getProjectionSwitch();
                }
                updateLiveDataRegistration(10, projectionSwitchS);
                // A null switch value unboxes to false, so an unset switch dims the items and
                // makes them unclickable.
                bProjectionModeEnabled = ViewDataBinding.safeUnbox(projectionSwitchS != null ? projectionSwitchS.getValue() : null);
                if ((dirtyBits & 0xC400) != 0) {
                    if (bProjectionModeEnabled) {
                        dirtyBits |= 0x20000;
                    } else {
                        dirtyBits |= 0x10000;
                    }
                }
                // Example: switch false gives 0.5, so every listed item is drawn half transparent;
                // true restores 1.0.
                if (bProjectionModeEnabled) {
                    unselectedAlpha = 1.0f;
                } else {
                    unselectedAlpha = 0.5f;
                }

            }

            String mainDisplayText=null;
            if((dirtyBits&(0xC800))!=0){
                if (panelModel != null) {
                    mainDisplayTextS = panelModel.getMainDisplayText();
                }
                updateLiveDataRegistration(11,mainDisplayTextS);
                if(mainDisplayTextS!=null){
                    mainDisplayText=mainDisplayTextS.getValue();
                }
            }
            String renderModeText=null;
            if((dirtyBits&(0xD000))!=0){
                if (panelModel != null) {
                    // Uses mask 0xD000 because slot 12's bit 0x1000 is the highest live-data bit,
                    // and 0xC000 | 0x1000 = 0xD000.
                    renderModeTextS = panelModel.getRenderModeText();
                }
                updateLiveDataRegistration(12, renderModeTextS);
                if (renderModeTextS != null) {
                    renderModeText=renderModeTextS.getValue();
                }
            }

            // Copies this pass's values into the variables the updates read. Values whose bits
            // were clear keep their defaults, but the same masks skip their views.
            projectionScreenOn = projectionScreen;
            projectionSwitchOn = bProjectionModeEnabled;
            itemAlpha = unselectedAlpha;
            compatibilityOn = compatibilityMode;
            mainScreenOn = mainScreen;
            themeLabel = themeText;
            frameRateLabel = frameRateText;
            asyncDecodeOn = asyncDecode;
            softDecodeLabel = softDecodeText;
            zoomLabel = zoomText;
            hudDisplayLabel = hudDisplayText;
            renderModeLabel = renderModeText;
            mainDisplayLabel = mainDisplayText;

        } else {
            // Placeholder values only: every view update below is gated by a mask that lies inside
            // 0xDFFF, so none of these reach a view.
            itemAlpha = 0.0f;
            hudDisplayLabel = null;
            compatibilityOn = false;
            projectionSwitchOn = false;
            projectionScreenOn = false;
            themeLabel = null;
            frameRateLabel = null;
            renderModeLabel = null;
            mainScreenOn = false;
            softDecodeLabel = null;
            zoomLabel = null;
            asyncDecodeOn = false;
            mainDisplayLabel = null;
            projectionSupportedVisibility = View.VISIBLE;

        }
        // Runs when the switch changes, the panel model changes or everything is invalidated, so
        // alpha and clickability are always set together.
        if ((dirtyBits & 0xC400) != 0) {
            // View.setAlpha exists only from API 11.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                // firstItem and secondItem are dimmed but not given setOnClick, so their fixed
                // listeners keep them clickable.
                this.firstItem.setAlpha(itemAlpha);
                this.secondItem.setAlpha(itemAlpha);
                this.hudDisplayItem.setAlpha(itemAlpha);
                this.themeItem.setAlpha(itemAlpha);
                this.renderMethodItem.setAlpha(itemAlpha);
                this.frameRateItem.setAlpha(itemAlpha);
                this.zoomItem.setAlpha(itemAlpha);
                this.reloadItem.setAlpha(itemAlpha);
                this.mainScreenLayout.setAlpha(itemAlpha);
                this.asyncDecodeLayout.setAlpha(itemAlpha);
                this.compatibilityLayout.setAlpha(itemAlpha);
                this.softDecodeItem.setAlpha(itemAlpha);
                this.mainDisplayItem.setAlpha(itemAlpha);
            }
            // Every item below is handed the same projection-switch value, so the whole list
            // follows one switch. The invoke index each listener fires is fixed in the
            // constructor.
            ViewBindingAdapter.setOnClick(this.hudDisplayItem, this.hudDisplayListener, projectionSwitchOn);
            ViewBindingAdapter.setOnClick(this.themeItem, this.themeListener, projectionSwitchOn);
            ViewBindingAdapter.setOnClick(this.renderMethodItem, this.renderMethodListener, projectionSwitchOn);
            ViewBindingAdapter.setOnClick(this.frameRateItem, this.frameRateListener, projectionSwitchOn);
            ViewBindingAdapter.setOnClick(this.zoomItem, this.zoomListener, projectionSwitchOn);
            ViewBindingAdapter.setOnClick(this.reloadItem, this.reloadListener, projectionSwitchOn);
            ViewBindingAdapter.setOnClick(this.mainScreenToggle, this.mainScreenListener, projectionSwitchOn);
            ViewBindingAdapter.setOnClick(this.asyncDecodeToggle, this.asyncDecodeListener, projectionSwitchOn);
            ViewBindingAdapter.setOnClick(this.compatibilityToggle, this.compatibilityListener, projectionSwitchOn);
            ViewBindingAdapter.setOnClick(this.softDecodeItem, this.softDecodeListener, projectionSwitchOn);
            ViewBindingAdapter.setOnClick(this.mainDisplayItem, this.mainDisplayListener, projectionSwitchOn);
        }
        // 0x8000 is set only by invalidateAll, so these fixed listeners are attached after
        // construction and not on every model change.
        if ((dirtyBits & 0x8000) != 0) {
            // firstItem fires reset (index 13), secondItem apply (index 14), through the page
            // model.
            this.firstItem.setOnClickListener(this.resetListener);
            this.secondItem.setOnClickListener(this.applyListener);

            this.projectionToggle.setOnClickListener(this.projectionToggleListener);
        }
        if ((dirtyBits & 0xC002) != 0) {
            // Example: projection unsupported gives GONE, hiding these two items and removing them
            // from layout.
            this.firstItem.setVisibility(projectionSupportedVisibility);
            this.hudDisplayItem.setVisibility(projectionSupportedVisibility);
        }
        if ((dirtyBits & 0xC080) != 0) {
            // CompoundButtonBindingAdapter.setChecked only changes the state when it differs from
            // the current one.
            CompoundButtonBindingAdapter.setChecked(this.projectionToggle, projectionScreenOn);
        }
        if ((dirtyBits & 0xC010) != 0) {
            SelectTextSettingsItem.setTextIfChanged(this.hudDisplayItem, hudDisplayLabel);
        }
        if ((dirtyBits & 0xC001) != 0) {
            SelectTextSettingsItem.setTextIfChanged(this.themeItem, themeLabel);
        }
        if ((dirtyBits & 0xD000) != 0) {
            SelectTextSettingsItem.setTextIfChanged(this.renderMethodItem, renderModeLabel);
        }
        if ((dirtyBits & 0xC020) != 0) {
            SelectTextSettingsItem.setTextIfChanged(this.frameRateItem, frameRateLabel);
        }
        if ((dirtyBits & 0xC200) != 0) {
            SelectTextSettingsItem.setTextIfChanged(this.zoomItem, zoomLabel);
        }
        if ((dirtyBits & 0xC008) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mainScreenToggle, mainScreenOn);
        }
        if ((dirtyBits & 0xC040) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.asyncDecodeToggle, asyncDecodeOn);
        }
        if ((dirtyBits & 0xC004) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.compatibilityToggle, compatibilityOn);
        }
        if ((dirtyBits & 0xC100) != 0) {
            SelectTextSettingsItem.setTextIfChanged(this.softDecodeItem, softDecodeLabel);
        }
        if ((dirtyBits & 0xC800) != 0) {
            SelectTextSettingsItem.setTextIfChanged(this.mainDisplayItem, mainDisplayLabel);
        }
    }

    @Override
    public final void invoke(int expectedIndex, android.view.View clickView) {
        // The index comes from the IndexedClickListener built in the constructor. With no model
        // set, or an index outside 1 to 14, a click does nothing.
        switch (expectedIndex) {
            case 1: {
                if (this.panelModel != null) {
                    // Index 1 is the projection toggle; the view is passed so the model can read
                    // its new checked state.
                    this.panelModel.onDashboardScreenChecked(clickView);
                    break;
                }
                break;
            }
            case 2: {
                if (this.panelModel != null) {
                    this.panelModel.onProjectionMainScreenChecked(clickView);
                    break;
                }
                break;
            }
            case 3: {
                if (this.panelModel != null) {
                    this.panelModel.onAsyncDecodeChecked(clickView);
                    break;
                }
                break;
            }
            case 4: {
                if (this.panelModel != null) {
                    this.panelModel.onCompatibilityChecked(clickView);
                    break;
                }
                break;
            }
            case 5: {
                if (this.panelModel != null) {
                    // Indexes 5 to 11 open a choice popup anchored to the clicked item.
                    this.panelModel.showSoftDecodePopup(clickView);
                    break;
                }
                break;
            }
            case 6: {
                if (this.panelModel != null) {
                    this.panelModel.showMainDisplayPopup(clickView);
                    break;
                }
                break;
            }
            case 7: {
                if (this.panelModel != null) {
                    this.panelModel.showHudDisplayPopup(clickView);
                    break;
                }
                break;
            }
            case 8: {
                if (this.panelModel != null) {
                    this.panelModel.showThemePopup(clickView);
                    break;
                }
                break;
            }
            case 9: {
                if (this.panelModel != null) {
                    this.panelModel.showRenderMethodPopup(clickView);
                    break;
                }
                break;
            }
            case 10: {
                if (this.panelModel != null) {
                    this.panelModel.showFrameRatePopup(clickView);
                    break;
                }
                break;
            }
            case 11: {
                if (this.panelModel != null) {
                    this.panelModel.showZoomPopup(clickView);
                    break;
                }
                break;
            }
            case 12: {
                if (this.pageModel != null) {
                    // Indexes 12 to 14 use the page model: reloadItem, firstItem and secondItem.
                    this.pageModel.refresh();
                    break;
                }
                break;
            }
            case 13: {
                if (this.pageModel != null) {
                    this.pageModel.reset();
                    break;
                }
                break;
            }
            case 14:
                if (this.pageModel != null) {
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
            // Assignment rather than OR, so bits pending from before are folded into the full
            // refresh.
            this.dirtyFlags = 32768;
        }
        // Schedules executeBindings; the views do not change until that pass runs.
        requestRebind();
    }

    @Override
    public void setPanelModel(DashboardViewModel panelModel) {
        // Assigned before the bit is set; the 0x4000 bit makes the next pass re-read every value
        // and re-register each slot against this model's live data.
        this.panelModel = panelModel;
        synchronized (this) {
            this.dirtyFlags |= 16384;
        }
        // Notifies property-change callbacks registered on this binding before the rebind is
        // requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Field ids are the slot numbers passed to updateLiveDataRegistration in executeBindings, and
     * each handler sets dirty bit 1 << localFieldId. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        // The cast is raw because slots hold live data of String, Boolean or Integer; each slot's
        // handler sets bit 1 << slot.
        switch (localFieldId) {
            case 0:
                return onThemeTextChanged((MutableLiveData) obj, i);
            case 1:
                return onProjectionSupportedChanged((MutableLiveData) obj, i);
            case 2:
                return onCompatibilityModeChanged((MutableLiveData) obj, i);
            case 3:
                return onProjectionMainScreenChanged((MutableLiveData) obj, i);
            case 4:
                return onHudDisplayTextChanged((MutableLiveData) obj, i);
            case 5:
                return onFrameRateChanged((MutableLiveData) obj, i);
            case 6:
                return onAsyncDecodeChanged((MutableLiveData) obj, i);
            case 7:
                return onProjectionScreenChanged((MutableLiveData) obj, i);
            case 8:
                return onSoftDecodeTextChanged((MutableLiveData) obj, i);
            case 9:
                return onZoomScaleChanged((MutableLiveData) obj, i);
            case 10:
                return onProjectionSwitchChanged((MutableLiveData) obj, i);
            case 11:
                return onMainDisplayTextChanged((MutableLiveData) obj, i);
            case 12:
                return onRenderModeTextChanged((MutableLiveData) obj, i);
            default:
                return false;
        }
    }

    @Override
    public void setPageModel(ConnectionViewModel pageModel) {
        // The page model is only read in invoke, so a new model takes effect on the next click.
        this.pageModel = pageModel;
        synchronized (this) {
            // 8192 (0x2000) lies outside 0xDFFF, so the pass this requests updates no view.
            this.dirtyFlags |= 8192;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, since dirtyFlags starts at -1 and then becomes 0x8000, until
            // the first pass clears it.
            return this.dirtyFlags != 0;
        }
    }

    private ProjectionSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of live-data slots, 0 to 12, that updateLiveDataRegistration may use.
        super(bindingComponent, root, 13, (Button) bindings[18], (SelectTextSettingsItem) bindings[16], (SelectTextSettingsItem) bindings[17], (TextView) bindings[19], (View) bindings[20], (View) bindings[21]);
        // Every bit set so nothing is skipped before the first pass; invalidateAll at the end
        // replaces this with 0x8000.
        this.dirtyFlags = -1;
        // Clears the tag mapBindings used to locate each view.
        this.firstItem.setTag(null);
        this.secondItem.setTag(null);
        // Slot 0 holds the layout's root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.projectionToggle = (ToggleButton) bindings[1];
        this.projectionToggle.setTag(null);
        this.hudDisplayItem = (SelectTextSettingsItem) bindings[10];
        this.hudDisplayItem.setTag(null);
        this.themeItem = (SelectTextSettingsItem) bindings[11];
        this.themeItem.setTag(null);
        this.renderMethodItem = (SelectTextSettingsItem) bindings[12];
        this.renderMethodItem.setTag(null);
        this.frameRateItem = (SelectTextSettingsItem) bindings[13];
        this.frameRateItem.setTag(null);
        this.zoomItem = (SelectTextSettingsItem) bindings[14];
        this.zoomItem.setTag(null);
        this.reloadItem = (SelectTextSettingsItem) bindings[15];
        this.reloadItem.setTag(null);
        this.mainScreenLayout = (LinearLayout) bindings[2];
        this.mainScreenLayout.setTag(null);
        this.mainScreenToggle = (ToggleButton) bindings[3];
        this.mainScreenToggle.setTag(null);
        this.asyncDecodeLayout = (LinearLayout) bindings[4];
        this.asyncDecodeLayout.setTag(null);
        this.asyncDecodeToggle = (ToggleButton) bindings[5];
        this.asyncDecodeToggle.setTag(null);
        this.compatibilityLayout = (LinearLayout) bindings[6];
        this.compatibilityLayout.setTag(null);
        this.compatibilityToggle = (ToggleButton) bindings[7];
        this.compatibilityToggle.setTag(null);
        this.softDecodeItem = (SelectTextSettingsItem) bindings[8];
        this.softDecodeItem.setTag(null);
        this.mainDisplayItem = (SelectTextSettingsItem) bindings[9];
        this.mainDisplayItem.setTag(null);
        // Tags the root view with this binding so it can be found again from the view.
        setRootTag(root);

        // Each number selects a case in invoke: 1 to 11 call the panel model, 12 to 14 the
        // page model.
        zoomListener=new IndexedClickListener(this,11);
        hudDisplayListener=new IndexedClickListener(this,7);
        mainScreenListener=new IndexedClickListener(this,2);
        reloadListener=new IndexedClickListener(this,12);
        themeListener=new IndexedClickListener(this,8);
        asyncDecodeListener=new IndexedClickListener(this,3);
        renderMethodListener=new IndexedClickListener(this,9);
        compatibilityListener=new IndexedClickListener(this,4);
        resetListener=new IndexedClickListener(this,13);
        frameRateListener = new IndexedClickListener(this, 10);
        softDecodeListener = new IndexedClickListener(this, 5);
        mainDisplayListener = new IndexedClickListener(this, 6);
        projectionToggleListener=new IndexedClickListener(this,1);
        applyListener=new IndexedClickListener(this,14);
        // Must come last: the pass it requests reads every view and listener field assigned above.
        invalidateAll();
    }
}
