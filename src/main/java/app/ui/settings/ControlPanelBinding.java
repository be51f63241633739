/*
 * Binds a settings panel's views to four view models. LiveData values from those models become
 * checked states, texts and visibilities, and clicks go back to the models as method calls.
 * Updates travel through a dirty-bit mask: a setter or an observed LiveData change ORs in its bit
 * and requests a rebind. executeBindings then takes a snapshot of the mask, reads and re-registers
 * only the values whose bits are set, and writes only the affected views. Click listeners are
 * built once in the constructor with fixed indexes and attached on the first full pass; invoke
 * maps each index to a model call.
 */
package app.ui.settings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.dashboard2.SettingsContract;
import app.listener.ClickHandlers;
import app.ui.binding.BindingAdapters;
import cn.pridedex.phonemirrorBox.R;
import cn.pridedex.phonemirrorBox.widget.WaveformView;

public class ControlPanelBinding extends RecordBinding implements ClickHandlers.IndexedClickListener.IndexedClickAction {
    /**
     * Filled once in the static block; mapBindings uses it to put the views that have ids but no
     * expressions into their fixed slots 29 to 47.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-update mask, guarded by this object's lock. Bits 0 to 15 match the LiveData field
     * ids used in updateLiveDataRegistration and onFieldChange. Bits 16 to 19 mark the page,
     * scroll, settings and wave model setters, and bit 20 forces every binding. The start value -1
     * sets all bits, so a pass is pending even before invalidateAll runs. Example: a change to the
     * muted LiveData (id 12) sets 4096, which only mask 0x141000 picks up.
     */
    private long dirtyFlags = -1;
    /**
     * The views below come from fixed slots of the mapBindings array in the constructor; the other
     * bound views are held by the superclass.
     */
    private final ConstraintLayout rootLayout;
    private final TextView titleText;
    private final LinearLayout modeLayout;
    private final RadioButton modeRadioFirst;
    private final RadioButton modeRadioFourth;
    private final RadioButton modeRadioSecond;
    private final RadioButton modeRadioThird;
    private final View.OnClickListener onSwitchFirstClick;
    private final SwitchCompat switchFirst;
    private final SwitchCompat switchSecond;
    private final SwitchCompat switchThird;
    private final TextView infoText;
    private final TextView detailText;
    private final LinearLayout panelLeft;
    private final TextView headingText;
    private final ImageView waveformImage;
    private final LinearLayout soundPanel;
    private final LinearLayout rowPanel;
    private final LinearLayout bottomPanel;
    private final Button startButton;
    private final TextView captionText;
    private final TextView valueText;
    private final TextView noteText;
    private final LinearLayout panelRight;
    private final TextView hintText;
    private final LinearLayout footerLayout2;
    /**
     * Each listener is built in the constructor with an index that invoke switches on, and the
     * same instances are reused on every full pass.
     */
    private final View.OnClickListener onStopButtonClick;
    private final View.OnClickListener onLoopClick;
    private final View.OnClickListener onMuteClick;
    private final View.OnClickListener onModeFirstClick;
    private final View.OnClickListener onModeSecondClick;
    private final View.OnClickListener onModeThirdClick;
    private final View.OnClickListener onModeFourthClick;
    private final View.OnClickListener onSwitchSecondClick;
    private final View.OnClickListener onSwitchThirdClick;
    private final View.OnClickListener onWaveformClick;
    private final View.OnClickListener onSoundPanelClick;
    private final View.OnClickListener onRowPanelClick;
    private final View.OnClickListener onBottomPanelClick;
    private final View.OnClickListener onStartClick;
    static {
        // Views without binding expressions: view id -> index in the bindings array
        sViewsWithIds.put(R.id.ro, 29);
        sViewsWithIds.put(R.id.ce, 30);
        sViewsWithIds.put(R.id.jb, 31);
        sViewsWithIds.put(R.id.t_, 32);
        sViewsWithIds.put(R.id.ta, 33);
        sViewsWithIds.put(R.id.j3, 34);
        sViewsWithIds.put(R.id.sj, 35);
        sViewsWithIds.put(R.id.fm, 36);
        sViewsWithIds.put(R.id.fn, 37);
        sViewsWithIds.put(R.id.pr, 38);
        sViewsWithIds.put(R.id.pv, 39);
        sViewsWithIds.put(R.id.pw, 40);
        sViewsWithIds.put(R.id.f4, 41);
        sViewsWithIds.put(R.id.fb, 42);
        sViewsWithIds.put(R.id.fa, 43);
        sViewsWithIds.put(R.id.gn, 44);
        sViewsWithIds.put(R.id.dj, 45);
        sViewsWithIds.put(R.id.hr, 46);
        sViewsWithIds.put(R.id.eu, 47);
    }

    /**
     * mapBindings walks the root and fills a 48-slot array: the lower slots hold the views this
     * class binds, and slots 29 to 47 hold the ids listed in sViewsWithIds.
     */
    public ControlPanelBinding(DataBindingComponent component, View root) { this(component, root, mapBindings(component, root, 48, null, sViewsWithIds)); }

    private ControlPanelBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Passes 16, the number of LiveData field ids (0 to 15) this binding can observe, plus the
        // views the superclass keeps as fields, each cast from its slot. A slot that no longer
        // matches the layout fails here with a ClassCastException.
        super(component, root, 16, (ImageView) bindings[30], (Button) bindings[28], (SwitchCompat) bindings[17], (LinearLayout) bindings[45], (WaveformView) bindings[47], (LinearLayout) bindings[41], (TextView) bindings[43], (SeekBar) bindings[42], (LinearLayout) bindings[36], (TextView) bindings[37], (SwitchCompat) bindings[16], (LinearLayout) bindings[44], (LinearLayout) bindings[46], (LinearLayout) bindings[34], (RelativeLayout) bindings[31], (LinearLayout) bindings[38], (SeekBar) bindings[39], (TextView) bindings[40], (RelativeLayout) bindings[29], (TextView) bindings[35], (TextView) bindings[9], (View) bindings[32], (View) bindings[33]);
        // Each bound view's tag is cleared once the view has been located, so the layout's binding
        // tags don't stay on the views.
        this.stopButton.setTag(null);
        this.loopSwitch.setTag(null);
        this.muteSwitch.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.modeLayout = (LinearLayout) bindings[10];
        this.modeLayout.setTag(null);
        this.modeRadioFirst = (RadioButton) bindings[11];
        this.modeRadioFirst.setTag(null);
        this.modeRadioSecond = (RadioButton) bindings[12];
        this.modeRadioSecond.setTag(null);
        this.modeRadioThird = (RadioButton) bindings[13];
        this.modeRadioThird.setTag(null);
        this.modeRadioFourth = (RadioButton) bindings[14];
        this.modeRadioFourth.setTag(null);
        this.switchFirst = (SwitchCompat) bindings[15];
        this.switchFirst.setTag(null);
        this.switchSecond = (SwitchCompat) bindings[18];
        this.switchSecond.setTag(null);
        this.switchThird = (SwitchCompat) bindings[19];
        this.switchThird.setTag(null);
        this.infoText = (TextView) bindings[2];
        this.infoText.setTag(null);
        this.detailText = (TextView) bindings[20];
        this.detailText.setTag(null);
        this.panelLeft = (LinearLayout) bindings[21];
        this.panelLeft.setTag(null);
        this.headingText = (TextView) bindings[22];
        this.headingText.setTag(null);
        this.waveformImage = (ImageView) bindings[23];
        this.waveformImage.setTag(null);
        this.soundPanel = (LinearLayout) bindings[24];
        this.soundPanel.setTag(null);
        this.rowPanel = (LinearLayout) bindings[25];
        this.rowPanel.setTag(null);
        this.bottomPanel = (LinearLayout) bindings[26];
        this.bottomPanel.setTag(null);
        this.startButton = (Button) bindings[27];
        this.startButton.setTag(null);
        this.captionText = (TextView) bindings[3];
        this.captionText.setTag(null);
        this.valueText = (TextView) bindings[4];
        this.valueText.setTag(null);
        this.noteText = (TextView) bindings[5];
        this.noteText.setTag(null);
        this.panelRight = (LinearLayout) bindings[6];
        this.panelRight.setTag(null);
        this.hintText = (TextView) bindings[7];
        this.hintText.setTag(null);
        this.footerLayout2 = (LinearLayout) bindings[8];
        this.footerLayout2.setTag(null);
        this.labelText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Indexes 1 to 15 must match the cases in invoke; two listeners sharing an index would
        // trigger the same model call.
        this.onSwitchFirstClick = new ClickHandlers.IndexedClickListener(this, 5);
        this.onBottomPanelClick = new ClickHandlers.IndexedClickListener(this, 13);
        this.onMuteClick = new ClickHandlers.IndexedClickListener(this, 6);
        this.onStartClick = new ClickHandlers.IndexedClickListener(this, 14);
        this.onSoundPanelClick = new ClickHandlers.IndexedClickListener(this, 11);
        this.onStopButtonClick = new ClickHandlers.IndexedClickListener(this, 15);
        this.onRowPanelClick = new ClickHandlers.IndexedClickListener(this, 12);
        this.onSwitchThirdClick = new ClickHandlers.IndexedClickListener(this, 9);
        this.onModeFourthClick = new ClickHandlers.IndexedClickListener(this, 4);
        this.onWaveformClick = new ClickHandlers.IndexedClickListener(this, 10);
        this.onLoopClick = new ClickHandlers.IndexedClickListener(this, 7);
        this.onModeFirstClick = new ClickHandlers.IndexedClickListener(this, 1);
        this.onSwitchSecondClick = new ClickHandlers.IndexedClickListener(this, 8);
        this.onModeThirdClick = new ClickHandlers.IndexedClickListener(this, 3);
        this.onModeSecondClick = new ClickHandlers.IndexedClickListener(this, 2);
        // Marks everything dirty and schedules the first executeBindings, which is also the pass
        // that attaches these listeners.
        invalidateAll();
    }

    /**
     * Each onXChanged handler sets the one bit for its LiveData field id. It returns true only for
     * fieldId 0, the id for a change to the whole value, so any other field id counts as not
     * handled and triggers no rebind.
     */
    private boolean onHeadingChanged(MutableLiveData<String> liveData, int fieldId) { if (fieldId != 0) { return false; } synchronized (this) { this.dirtyFlags |= 1; } return true; }

    private boolean onDetailChanged(MutableLiveData<String> liveData, int fieldId) { if (fieldId != 0) { return false; } synchronized (this) { this.dirtyFlags |= 2; } return true; }

    private boolean onValueChanged(MutableLiveData<String> liveData, int fieldId) { if (fieldId != 0) { return false; } synchronized (this) { this.dirtyFlags |= 4; } return true; }

    private boolean onNoteChanged(MutableLiveData<String> liveData, int fieldId) { if (fieldId != 0) { return false; } synchronized (this) { this.dirtyFlags |= 8; } return true; }

    private boolean onLoopChanged(MutableLiveData<Boolean> liveData, int fieldId) { if (fieldId != 0) { return false; } synchronized (this) { this.dirtyFlags |= 16; } return true; }

    /**
     * Bit 32 is shared by the four mode radios: any change to the mode value recomputes all four
     * checked states.
     */
    private boolean onModeChanged(MutableLiveData<Integer> liveData, int fieldId) { if (fieldId != 0) { return false; } synchronized (this) { this.dirtyFlags |= 32; } return true; }

    /**
     * Bit 64 drives only the visibility of modeLayout.
     */
    private boolean onModeLayoutChanged(MutableLiveData<Boolean> liveData, int fieldId) { if (fieldId != 0) { return false; } synchronized (this) { this.dirtyFlags |= 64; } return true; }

    private boolean onTitleChanged(MutableLiveData<String> liveData, int fieldId) { if (fieldId != 0) { return false; } synchronized (this) { this.dirtyFlags |= 128; } return true; }

    private boolean onLabelChanged(MutableLiveData<String> liveData, int fieldId) { if (fieldId != 0) { return false; } synchronized (this) { this.dirtyFlags |= 256; } return true; }

    private boolean onSwitchSecondChanged(MutableLiveData<Boolean> liveData, int fieldId) { if (fieldId != 0) { return false; } synchronized (this) { this.dirtyFlags |= 512; } return true; }

    private boolean onInfoChanged(MutableLiveData<String> liveData, int fieldId) { if (fieldId != 0) { return false; } synchronized (this) { this.dirtyFlags |= 1024; } return true; }

    private boolean onCaptionChanged(MutableLiveData<String> liveData, int fieldId) { if (fieldId != 0) { return false; } synchronized (this) { this.dirtyFlags |= 2048; } return true; }

    private boolean onMuteChanged(MutableLiveData<Boolean> liveData, int fieldId) { if (fieldId != 0) { return false; } synchronized (this) { this.dirtyFlags |= 4096; } return true; }

    private boolean onStopChanged(MutableLiveData<Boolean> liveData, int fieldId) { if (fieldId != 0) { return false; } synchronized (this) { this.dirtyFlags |= 8192; } return true; }

    private boolean onHintChanged(MutableLiveData<String> liveData, int fieldId) { if (fieldId != 0) { return false; } synchronized (this) { this.dirtyFlags |= 16384; } return true; }

    /**
     * Bit 32768 covers the panel state, which controls both panelLeft and panelRight.
     */
    private boolean onPanelChanged(MutableLiveData<Integer> liveData, int fieldId) { if (fieldId != 0) { return false; } synchronized (this) { this.dirtyFlags |= 32768; } return true; }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirty;
        // The snapshot is taken and cleared under the lock. Changes that arrive while views are
        // being written set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The model references are read once into locals, so the whole pass uses one set of models
        // even if a setter runs meanwhile.
        SettingsContract.ConnectionViewModel connectionViewModel = this.pageModel;
        SettingsContract.WifiConnectionViewModel wifiConnectionViewModel = this.scrollModel;
        SettingsContract.SettingsViewModel settingsViewModel = this.settingsModel;
        SettingsContract.WaveModel waveModel = this.waveModel;
        String hint = null;
        boolean modeThirdChecked;
        int modeLayoutVisibility;
        boolean modeFourthChecked;
        boolean modeSecondChecked;
        boolean modeFirstChecked;
        // The outer mask covers both connection-model values. Each value is re-read when its own
        // bit, the page model bit 16 or the full-rebind bit 20 is set.
        if ((0x110060L & dirty) != 0) {
            if ((dirty & 0x110020L) != 0) {
                // Re-registering with id 5 moves the observer to whatever LiveData the current
                // page model returns, so a replaced model stops feeding this binding. A null model
                // gives null, which drops the registration.
                LiveData modeData = connectionViewModel != null ? connectionViewModel.getMode() : null;
                updateLiveDataRegistration(5, modeData);
                // safeUnbox turns a null value into 0, which matches no radio, so all four end up
                // unchecked.
                int mode = ViewDataBinding.safeUnbox(modeData != null ? (Integer) modeData.getValue() : null);
                // Mode values map to the radios out of order: 4 checks the first, 1 the second, 5
                // the third and 3 the fourth. These are the same values invoke passes to
                // selectMode. Example: mode 1 leaves only modeRadioSecond checked.
                modeFourthChecked = mode == 3;
                modeSecondChecked = mode == 1;
                modeFirstChecked = mode == 4;
                modeThirdChecked = mode == 5;
            } else {
                // These defaults are never written: the radios are updated only under mask
                // 0x110020, the same test that skipped this branch.
                modeThirdChecked = false;
                modeFourthChecked = false;
                modeSecondChecked = false;
                modeFirstChecked = false;
            }
            if ((dirty & 0x110040L) != 0) {
                LiveData modeHiddenData = connectionViewModel != null ? connectionViewModel.getModeHidden() : null;
                updateLiveDataRegistration(6, modeHiddenData);
                boolean modeHidden = ViewDataBinding.safeUnbox(modeHiddenData != null ? (Boolean) modeHiddenData.getValue() : null);
                if ((dirty & 0x110040L) != 0) {
                    dirty |= modeHidden ? 4194304L : 2097152L;
                }
                // 8 and 0 are View.GONE and View.VISIBLE. A hidden flag of true removes the mode
                // row, while a null flag unboxes to false and shows it.
                modeLayoutVisibility = modeHidden ? 8 : 0;
            } else {
                modeLayoutVisibility = 0;
            }
        } else {
            modeLayoutVisibility = 0;
            modeThirdChecked = false;
            modeFourthChecked = false;
            modeSecondChecked = false;
            modeFirstChecked = false;
        }
        int panelVisibility;
        if ((dirty & 0x128000L) != 0) {
            // The panel state comes from the scroll model under id 15, and only its test against
            // zero matters here.
            LiveData panelData = wifiConnectionViewModel != null ? wifiConnectionViewModel.getPanelState() : null;
            updateLiveDataRegistration(15, panelData);
            // A null value unboxes to 0, so both side panels stay GONE until a nonzero state
            // arrives; for example, state 2 shows them.
            boolean panelEmpty = ViewDataBinding.safeUnbox(panelData != null ? (Integer) panelData.getValue() : null) == 0;
            if ((dirty & 0x128000L) != 0) {
                dirty |= panelEmpty ? 67108864L : 33554432L;
            }
            panelVisibility = panelEmpty ? 8 : 0;
        } else {
            panelVisibility = 0;
        }
        boolean muted;
        if ((dirty & 0x141000L) != 0) {
            // The mute switch's checked state comes from the settings model under id 12. It is
            // re-read on bit 12, the settings model bit 18 or bit 20.
            LiveData mutedData = settingsViewModel != null ? settingsViewModel.getMuted() : null;
            updateLiveDataRegistration(12, mutedData);
            muted = ViewDataBinding.safeUnbox(mutedData != null ? (Boolean) mutedData.getValue() : null);
        } else {
            muted = false;
        }
        String value;
        String note;
        String label;
        boolean loopChecked;
        String title;
        boolean secondSwitchChecked;
        String info;
        String detail;
        int stopVisibility;
        int footerVisibility;
        String caption;
        String heading;
        // Mask 0x186f9f gathers every wave-model value (bits 0 to 4, 7 to 11, 13 and 14) plus bit
        // 19 for a new wave model and bit 20. Each inner test pairs one value bit with 0x180000,
        // so swapping the model re-reads every value.
        if ((0x186f9fL & dirty) != 0) {
            if ((dirty & 0x180001L) != 0) {
                LiveData headingData = waveModel != null ? waveModel.getHeading() : null;
                updateLiveDataRegistration(0, headingData);
                // A missing model or LiveData yields null text, which is passed to the text
                // adapter as is.
                heading = headingData != null ? (String) headingData.getValue() : null;
            } else {
                heading = null;
            }
            if ((dirty & 0x180002L) != 0) {
                LiveData detailData = waveModel != null ? waveModel.getDetail() : null;
                updateLiveDataRegistration(1, detailData);
                detail = detailData != null ? (String) detailData.getValue() : null;
            } else {
                detail = null;
            }
            if ((dirty & 0x180004L) != 0) {
                LiveData valueData = waveModel != null ? waveModel.getValueText() : null;
                updateLiveDataRegistration(2, valueData);
                value = valueData != null ? (String) valueData.getValue() : null;
            } else {
                value = null;
            }
            if ((dirty & 0x180008L) != 0) {
                LiveData noteData = waveModel != null ? waveModel.getNote() : null;
                updateLiveDataRegistration(3, noteData);
                note = noteData != null ? (String) noteData.getValue() : null;
            } else {
                note = null;
            }
            if ((dirty & 0x180010L) != 0) {
                LiveData loopData = waveModel != null ? waveModel.getLoopChecked() : null;
                updateLiveDataRegistration(4, loopData);
                loopChecked = ViewDataBinding.safeUnbox(loopData != null ? (Boolean) loopData.getValue() : null);
            } else {
                loopChecked = false;
            }
            if ((dirty & 0x180080L) != 0) {
                LiveData titleData = waveModel != null ? waveModel.getTitle() : null;
                updateLiveDataRegistration(7, titleData);
                title = titleData != null ? (String) titleData.getValue() : null;
            } else {
                title = null;
            }
            if ((dirty & 0x180100L) != 0) {
                LiveData labelData = waveModel != null ? waveModel.getLabel() : null;
                updateLiveDataRegistration(8, labelData);
                label = labelData != null ? (String) labelData.getValue() : null;
                // Null and empty labels are treated alike: length 0 hides the footer (8), and any
                // nonempty label shows it (0).
                boolean hasLabel = (label != null ? label.length() : 0) > 0;
                if ((dirty & 0x180100L) != 0) {
                    dirty |= hasLabel ? 268435456L : 134217728L;
                }
                footerVisibility = hasLabel ? 0 : 8;
            } else {
                label = null;
                footerVisibility = 0;
            }
            if ((dirty & 0x180200L) != 0) {
                LiveData secondSwitchData = waveModel != null ? waveModel.getSecondSwitchChecked() : null;
                updateLiveDataRegistration(9, secondSwitchData);
                secondSwitchChecked = ViewDataBinding.safeUnbox(secondSwitchData != null ? (Boolean) secondSwitchData.getValue() : null);
            } else {
                secondSwitchChecked = false;
            }
            if ((dirty & 0x180400L) != 0) {
                LiveData infoData = waveModel != null ? waveModel.getInfo() : null;
                updateLiveDataRegistration(10, infoData);
                info = infoData != null ? (String) infoData.getValue() : null;
            } else {
                info = null;
            }
            if ((dirty & 0x180800L) != 0) {
                LiveData captionData = waveModel != null ? waveModel.getCaption() : null;
                updateLiveDataRegistration(11, captionData);
                caption = captionData != null ? (String) captionData.getValue() : null;
            } else {
                caption = null;
            }
            if ((dirty & 0x182000L) != 0) {
                LiveData stopVisibleData = waveModel != null ? waveModel.getStopVisible() : null;
                updateLiveDataRegistration(13, stopVisibleData);
                // A false or null stop flag unboxes to false, which makes the stop button
                // inherited from the superclass GONE.
                boolean stopVisible = ViewDataBinding.safeUnbox(stopVisibleData != null ? (Boolean) stopVisibleData.getValue() : null);
                if ((dirty & 0x182000L) != 0) {
                    dirty |= stopVisible ? 16777216L : 8388608L;
                }
                stopVisibility = stopVisible ? 0 : 8;
            } else {
                stopVisibility = 0;
            }
            // Only the hint keeps its null start value when its LiveData is missing; every other
            // value is assigned on each path.
            if ((0x184000L & dirty) != 0) {
                LiveData hintData = waveModel != null ? waveModel.getHint() : null;
                updateLiveDataRegistration(14, hintData);
                if (hintData != null) {
                    hint = (String) hintData.getValue();
                }
            }
        } else {
            // No wave-model bit is set. These defaults are never written, because every use below
            // sits under a mask this branch has already ruled out.
            caption = null;
            title = null;
            info = null;
            detail = null;
            heading = null;
            value = null;
            note = null;
            hint = null;
            label = null;
            loopChecked = false;
            secondSwitchChecked = false;
            stopVisibility = 0;
            footerVisibility = 0;
        }
        // Listeners are attached only on a full pass (bit 20), which invalidateAll sets; model
        // setters don't reattach them. Because invoke reads the model fields at click time, a
        // later model swap still reaches the new model.
        if ((dirty & 0x100000L) != 0) {
            this.stopButton.setOnClickListener(this.onStopButtonClick);
            this.loopSwitch.setOnClickListener(this.onLoopClick);
            this.muteSwitch.setOnClickListener(this.onMuteClick);
            this.modeRadioFirst.setOnClickListener(this.onModeFirstClick);
            this.modeRadioSecond.setOnClickListener(this.onModeSecondClick);
            this.modeRadioThird.setOnClickListener(this.onModeThirdClick);
            this.modeRadioFourth.setOnClickListener(this.onModeFourthClick);
            this.switchFirst.setOnClickListener(this.onSwitchFirstClick);
            this.switchSecond.setOnClickListener(this.onSwitchSecondClick);
            this.switchThird.setOnClickListener(this.onSwitchThirdClick);
            this.waveformImage.setOnClickListener(this.onWaveformClick);
            this.soundPanel.setOnClickListener(this.onSoundPanelClick);
            this.rowPanel.setOnClickListener(this.onRowPanelClick);
            this.bottomPanel.setOnClickListener(this.onBottomPanelClick);
            this.startButton.setOnClickListener(this.onStartClick);
        }
        // Each write below uses the same mask as its read above, so a view is touched only when
        // its source value was recomputed in this pass.
        if ((dirty & 0x182000L) != 0) {
            this.stopButton.setVisibility(stopVisibility);
        }
        if ((dirty & 0x180010L) != 0) {
            BindingAdapters.CheckedBindingHelper.setChecked(this.loopSwitch, loopChecked);
        }
        if ((dirty & 0x141000L) != 0) {
            BindingAdapters.CheckedBindingHelper.setChecked(this.muteSwitch, muted);
        }
        if ((dirty & 0x180080L) != 0) {
            BindingAdapters.TextAdapter.setText(this.titleText, title);
        }
        // Mask 0x110040 matches the read of the mode-hidden flag, so modeLayout keeps its
        // visibility across passes that change only the radios.
        if ((0x110040L & dirty) != 0) {
            this.modeLayout.setVisibility(modeLayoutVisibility);
        }
        if ((0x110020L & dirty) != 0) {
            BindingAdapters.CheckedBindingHelper.setChecked(this.modeRadioFirst, modeFirstChecked);
            BindingAdapters.CheckedBindingHelper.setChecked(this.modeRadioSecond, modeSecondChecked);
            BindingAdapters.CheckedBindingHelper.setChecked(this.modeRadioThird, modeThirdChecked);
            BindingAdapters.CheckedBindingHelper.setChecked(this.modeRadioFourth, modeFourthChecked);
        }
        if ((dirty & 0x180200L) != 0) {
            BindingAdapters.CheckedBindingHelper.setChecked(this.switchSecond, secondSwitchChecked);
        }
        if ((dirty & 0x180400L) != 0) {
            BindingAdapters.TextAdapter.setText(this.infoText, info);
        }
        if ((dirty & 0x180002L) != 0) {
            BindingAdapters.TextAdapter.setText(this.detailText, detail);
        }
        // Both side panels share one visibility value.
        if ((dirty & 0x128000L) != 0) {
            this.panelLeft.setVisibility(panelVisibility);
            this.panelRight.setVisibility(panelVisibility);
        }
        if ((dirty & 0x180001L) != 0) {
            BindingAdapters.TextAdapter.setText(this.headingText, heading);
        }
        if ((0x180800L & dirty) != 0) {
            BindingAdapters.TextAdapter.setText(this.captionText, caption);
        }
        if ((dirty & 0x180004L) != 0) {
            BindingAdapters.TextAdapter.setText(this.valueText, value);
        }
        if ((dirty & 0x180008L) != 0) {
            BindingAdapters.TextAdapter.setText(this.noteText, note);
        }
        // A hint that was not read in this pass would still be null, but this write runs only when
        // it was read.
        if ((0x184000L & dirty) != 0) {
            BindingAdapters.TextAdapter.setText(this.hintText, hint);
        }
        // The footer's visibility and the label text are written together from the same label
        // value.
        if ((dirty & 0x180100L) != 0) {
            this.footerLayout2.setVisibility(footerVisibility);
            BindingAdapters.TextAdapter.setText(this.labelText, label);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Replaces the mask with bit 20 alone rather than ORing it in. Every mask in executeBindings
     * includes 0x100000, so that one bit recomputes every value and reattaches the listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1048576L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeadingChanged((MutableLiveData) object, fieldId);
            case 1:
                return onDetailChanged((MutableLiveData) object, fieldId);
            case 2:
                return onValueChanged((MutableLiveData) object, fieldId);
            case 3:
                return onNoteChanged((MutableLiveData) object, fieldId);
            case 4:
                return onLoopChanged((MutableLiveData) object, fieldId);
            case 5:
                return onModeChanged((MutableLiveData) object, fieldId);
            case 6:
                return onModeLayoutChanged((MutableLiveData) object, fieldId);
            case 7:
                return onTitleChanged((MutableLiveData) object, fieldId);
            case 8:
                return onLabelChanged((MutableLiveData) object, fieldId);
            case 9:
                return onSwitchSecondChanged((MutableLiveData) object, fieldId);
            case 10:
                return onInfoChanged((MutableLiveData) object, fieldId);
            case 11:
                return onCaptionChanged((MutableLiveData) object, fieldId);
            case 12:
                return onMuteChanged((MutableLiveData) object, fieldId);
            case 13:
                return onStopChanged((MutableLiveData) object, fieldId);
            case 14:
                return onHintChanged((MutableLiveData) object, fieldId);
            case 15:
                return onPanelChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override // app.listener.ClickHandlers.IndexedClickListener.IndexedClickAction
    public final void invoke(int index, View view) {
        switch (index) {
            case 1:
                SettingsContract.ConnectionViewModel connectionViewModel = this.pageModel;
                if (connectionViewModel != null) {
                    // Each radio click passes the mode number that executeBindings checks for that
                    // radio: 4, 1, 5 and 3 for the first to fourth radios.
                    connectionViewModel.selectMode(4);
                }
                break;
            case 2:
                SettingsContract.ConnectionViewModel connectionViewModel2 = this.pageModel;
                if (connectionViewModel2 != null) {
                    connectionViewModel2.selectMode(1);
                }
                break;
            case 3:
                SettingsContract.ConnectionViewModel connectionViewModel3 = this.pageModel;
                if (connectionViewModel3 != null) {
                    connectionViewModel3.selectMode(5);
                }
                break;
            case 4:
                SettingsContract.ConnectionViewModel connectionViewModel4 = this.pageModel;
                if (connectionViewModel4 != null) {
                    connectionViewModel4.selectMode(3);
                }
                break;
            case 5:
                SettingsContract.SettingsViewModel settingsViewModel = this.settingsModel;
                if (settingsViewModel != null) {
                    // The switch clicks hand over the clicked view; the waveform, panel and button
                    // clicks further down call methods that take no argument.
                    settingsViewModel.onFirstSwitchClick(view);
                }
                break;
            case 6:
                SettingsContract.SettingsViewModel settingsViewModel2 = this.settingsModel;
                if (settingsViewModel2 != null) {
                    settingsViewModel2.onMuteClick(view);
                }
                break;
            case 7:
                SettingsContract.WaveModel waveModel = this.waveModel;
                if (waveModel != null) {
                    waveModel.onLoopClick(view);
                }
                break;
            case 8:
                SettingsContract.WaveModel waveModel2 = this.waveModel;
                if (waveModel2 != null) {
                    waveModel2.onSecondSwitchClick(view);
                }
                break;
            case 9:
                SettingsContract.WaveModel waveModel3 = this.waveModel;
                if (waveModel3 != null) {
                    waveModel3.onThirdSwitchClick(view);
                }
                break;
            case 10:
                SettingsContract.WaveModel waveModel4 = this.waveModel;
                if (waveModel4 != null) {
                    waveModel4.onWaveformClick();
                }
                break;
            case 11:
                SettingsContract.WaveModel waveModel5 = this.waveModel;
                if (waveModel5 != null) {
                    waveModel5.onSoundPanelClick();
                }
                break;
            case 12:
                SettingsContract.WaveModel waveModel6 = this.waveModel;
                if (waveModel6 != null) {
                    waveModel6.onRowPanelClick();
                }
                break;
            case 13:
                SettingsContract.WaveModel waveModel7 = this.waveModel;
                if (waveModel7 != null) {
                    waveModel7.onBottomPanelClick();
                }
                break;
            case 14:
                SettingsContract.WaveModel waveModel8 = this.waveModel;
                if (waveModel8 != null) {
                    waveModel8.onStartClick();
                }
                break;
            case 15:
                SettingsContract.WaveModel waveModel9 = this.waveModel;
                if (waveModel9 != null) {
                    waveModel9.onStopClick();
                }
                break;
        }
    }

    @Override
    public void setPageModel(SettingsContract.ConnectionViewModel viewModel) {
        this.pageModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 65536;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setScrollModel(SettingsContract.WifiConnectionViewModel viewModel) {
        this.scrollModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 131072;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSettingsModel(SettingsContract.SettingsViewModel viewModel) {
        this.settingsModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 262144;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setWaveModel(SettingsContract.WaveModel viewModel) {
        this.waveModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 524288;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
