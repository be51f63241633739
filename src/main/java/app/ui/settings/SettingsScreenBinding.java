/*
 * Keeps a settings layout in step with a SettingsViewModel and its wireless and display
 * sub-models, in both directions. From model to view, a change in an observed LiveData goes
 * through onFieldChange, which sets that slot's own bit in dirtyFlags. executeBindings later takes
 * and clears those bits, re-reads only the values whose masks match, and writes them out as radio
 * checks, texts and visibilities. From view to model, the constructor builds one
 * IndexedClickListener per click id, a full pass attaches them to views, and invoke turns each id
 * into a call on whatever model is set when the click happens. All the methods here that touch
 * dirtyFlags do so inside synchronized (this), and the constructor's invalidateAll and
 * setSettingsModel's 0x20000 bit are what make a first pass or a model swap re-read every value.
 */
package app.ui.settings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.dashboard2.ConnectionViewModel;
import app.dashboard2.DisplaySettingsViewModel;
import app.dashboard2.SettingsViewModel;
import app.dashboard2.WirelessSettingsViewModel;
import app.listener.IndexedClickListener;
import cn.pridedex.phonemirrorBox.R;
import cn.pridedex.phonemirrorBox.customview.CustomImageView;
import cn.pridedex.phonemirrorBox.customview.SelectTextSettingsItem;

/**
 * Binds the settings screen to SettingsViewModel. Sixteen LiveData slots drive
 * radio checks, texts and layout visibility, and thirty-three numbered click ids route user
 * actions back to the model through invoke.
 */
public class SettingsScreenBinding extends PanelBinding implements IndexedClickListener.IndexedClickAction {

    // View ids without bindings, mapped to their index in the bindings array
    private static final SparseIntArray idToSlotMap = new SparseIntArray();

    static {
        // Slots 37 to 41 sit just past the 37 views this class keeps (0 to 36), so the two ranges
        // never share an entry in the 42-element array that mapBindings fills. A new id put here
        // needs a slot outside 0 to 36, and it also needs the array size in the public constructor
        // raised to match.
        idToSlotMap.put(R.id.ro, 37);
        idToSlotMap.put(R.id.ce, 38);
        idToSlotMap.put(R.id.jb, 39);
        idToSlotMap.put(R.id.t_, 40);
        idToSlotMap.put(R.id.ta, 41);
    }

    /**
     * Carries click id 5 and is attached to wifiNameEditIcon. Id 4 on wifiNameText leads to the
     * same editWifiName call, so the name text and its edit icon behave the same.
     */
    private final View.OnClickListener wifiNameEditListener;
    /**
     * Carries id 17 and goes on optionRadioH, where invoke writes true into the model's summary
     * state. Slot 2 then reads that state back to check H and uncheck I.
     */
    private final View.OnClickListener optionListenerB;
    private final View.OnClickListener menuListener;
    /**
     * Carries id 8 for band24Radio. Its sibling band5Listener carries id 9, and the two write 24
     * and 5 as the wifi type.
     */
    private final View.OnClickListener band24Listener;
    private final View.OnClickListener optionListenerD;
    private final View.OnClickListener btNameListener;
    /**
     * Slot 0 of the binding array holds the layout's root container. Only its tag is cleared here,
     * and no value or listener is ever bound to it.
     */
    private final ConstraintLayout rootLayout;
    private final ImageView iconImage;
    private final RadioButton optionRadioA;
    private final RadioButton optionRadioB;
    /**
     * The three dock radios form one group driven by slot 3. Positions 0, 1 and 2 check
     * dockDefaultRadio, dockLeftRadio and dockRightRadio in turn.
     */
    private final RadioButton dockDefaultRadio;
    private final RadioButton dockLeftRadio;
    private final RadioButton dockRightRadio;
    private final RadioButton optionRadioF;
    private final RadioButton optionRadioG;
    private final RadioButton optionRadioH;
    private final RadioButton optionRadioI;
    private final RadioButton optionRadioJ;
    /**
     * Shows the integer from slot 4 as decimal text. Clicking it sends id 2, which calls
     * onCountClick, the same action as id 3 on backButton.
     */
    private final TextView summaryText;
    private final RadioButton optionRadioK;
    /**
     * Besides being clickable (id 21), its Resources are used in invoke to look up the string
     * argument for onPreviewClick, and previewImageRight does the same for id 24.
     */
    private final CustomImageView previewImageLeft;
    private final View.OnClickListener previewLeftListener;
    private final RadioButton optionRadioL;
    private final RadioButton optionRadioM;
    private final CustomImageView previewImageRight;
    private final View.OnClickListener confirmListener;
    private final RadioButton optionRadioN;
    private final RadioButton optionRadioO;
    /**
     * Its visibility follows the toggle state in slot 11: GONE when that state is true, VISIBLE
     * when it is false or null.
     */
    private final LinearLayout detailLayout;
    private final View.OnClickListener band5Listener;
    private final View.OnClickListener optionListenerF;
    private final View.OnClickListener backListener;
    private final View.OnClickListener optionListenerG;
    private final View.OnClickListener summaryListener;
    private final RadioButton optionRadioP;
    private final RadioButton optionRadioQ;
    private final ImageView backButton;
    /**
     * Its summary text reads "5G" or "2.4G", worked out from the wifi type in slot 15. A click on
     * it (id 29) goes to the wireless sub-model's onBandClick along with the clicked view.
     */
    private final SelectTextSettingsItem bandItem;
    private final View.OnClickListener channelListener;
    private final ImageView helpIcon;
    /**
     * VISIBLE only when the selected state in slot 14 is true. False, null or a missing LiveData
     * leaves it GONE.
     */
    private final LinearLayout secondLayout;
    private final ImageView menuIcon;
    private final View.OnClickListener optionListenerH;
    private final View.OnClickListener optionListenerI;
    private final View.OnClickListener wifiNameListener;
    private final View.OnClickListener optionListenerJ;
    private final View.OnClickListener helpListener;
    private final RadioButton band24Radio;
    private final RadioButton band5Radio;
    private final AppCompatButton confirmButton;
    private final TextView wifiNameText;
    private final View.OnClickListener optionListenerK;
    private final ImageView wifiNameEditIcon;
    /**
     * Its summary shows the selected channel string from slot 8. A click (id 30) asks the wireless
     * sub-model to show the channel popup anchored on the clicked view.
     */
    private final SelectTextSettingsItem channelItem;
    private final View.OnClickListener dockDefaultListener;
    private final View.OnClickListener previewRightListener;
    private final View.OnClickListener optionListenerM;
    private final View.OnClickListener dockRightListener;
    /**
     * VISIBLE only when the preview state in slot 12 is true, so a null value hides it.
     */
    private final LinearLayout thirdLayout;
    private final View.OnClickListener optionListenerO;
    private final View.OnClickListener previewClickListener;
    /**
     * Shows the string from slot 10 and, with btNameEditIcon, sends id 6 or 7; both ids lead to
     * editBtName.
     */
    private final TextView btNameText;
    private final View.OnClickListener dockLeftListener;
    private final View.OnClickListener bandListener;
    private final View.OnClickListener optionListenerQ;
    private final ImageView btNameEditIcon;
    private final View.OnClickListener btNameEditListener;
    private final View.OnClickListener optionListenerR;
    private final View.OnClickListener optionListenerS;
    private final View.OnClickListener optionListenerT;

    /**
     * Starts with every bit set; the constructor replaces this with 0x40000 through
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    /**
     * Runs the model action for one click id, using the id that the constructor gave the matching
     * IndexedClickListener. Each case reads settingsModel at click time, so a model set after the
     * views were bound is still reached, and with no model the click is dropped. Cases that go
     * through wirelessSettings or displaySettings also drop the click when that sub-model field is
     * null.
     */
    @Override
    public final void invoke(int clickId, View view) {
        switch (clickId) {
            case 1 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull = (model != null);
                if (modelNotNull) {
                    model.onIconClick();
                }
            }
            case 2 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull = (model != null);
                if (modelNotNull) {
                    model.onCountClick();
                }
            }
            // Id 3 belongs to backButton, yet it makes the same onCountClick call as id 2 from
            // summaryText.
            case 3 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull = (model != null);
                if (modelNotNull) {
                    model.onCountClick();
                }
            }
            case 4 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull = (model != null);
                if (modelNotNull) {
                    WirelessSettingsViewModel childModel = model.wirelessSettings;
                    boolean childNotNull = (childModel != null);
                    if (childNotNull) {
                        childModel.editWifiName();
                    }
                }
            }
            // Id 5 comes from wifiNameEditIcon and repeats the editWifiName call of id 4, so both
            // views open the same edit.
            case 5 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull = (model != null);
                if (modelNotNull) {
                    WirelessSettingsViewModel childModel = model.wirelessSettings;
                    boolean childNotNull = (childModel != null);
                    if (childNotNull) {
                        childModel.editWifiName();
                    }
                }
            }
            case 6 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull = (model != null);
                if (modelNotNull) {
                    WirelessSettingsViewModel childModel = model.wirelessSettings;
                    boolean childNotNull = (childModel != null);
                    if (childNotNull) {
                        childModel.editBtName();
                    }
                }
            }
            // Id 7 comes from btNameEditIcon and repeats the editBtName call of id 6 from
            // btNameText.
            case 7 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull = (model != null);
                if (modelNotNull) {
                    WirelessSettingsViewModel childModel = model.wirelessSettings;
                    boolean childNotNull = (childModel != null);
                    if (childNotNull) {
                        childModel.editBtName();
                    }
                }
            }
            case 8 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull = (model != null);
                if (modelNotNull) {
                    WirelessSettingsViewModel childModel = model.wirelessSettings;
                    boolean childNotNull = (childModel != null);
                    if (childNotNull) {
                        // executeBindings treats exactly 5 as band5Radio and "5G". 24, like any other value,
                        // shows band24Radio and "2.4G".
                        childModel.setWifiType(24);
                    }
                }
            }
            // Writes 5, the one value executeBindings treats as the 5 GHz band. The radio check
            // itself appears only after the wifi type LiveData changes and the next pass runs.
            case 9 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull = (model != null);
                if (modelNotNull) {
                    WirelessSettingsViewModel childModel = model.wirelessSettings;
                    boolean childNotNull = (childModel != null);
                    if (childNotNull) {
                        childModel.setWifiType(5);
                    }
                }
            }
            // Ids 10 and 11 (optionRadioA and optionRadioB) write true and false into the flag
            // state, and slot 0 turns that state back into their checks. A click therefore changes
            // the model, and the model then drives both radios.
            case 10 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull2 = (model != null);
                if (modelNotNull2) {
                    model.setFlagState(true);
                }
            }
            case 11 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull = (model != null);
                if (modelNotNull) {
                    model.setFlagState(false);
                }
            }
            case 12 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull = (model != null);
                if (modelNotNull) {
                    DisplaySettingsViewModel childModel = model.displaySettings;
                    boolean childNotNull = (childModel != null);
                    if (childNotNull) {
                        // Positions 0, 1 and 2 are the values executeBindings turns into checks on the dock
                        // radios.
                        childModel.setDockPosition(0);
                    }
                }
            }
            case 13 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull2 = (model != null);
                if (modelNotNull2) {
                    DisplaySettingsViewModel childModel = model.displaySettings;
                    boolean childNotNull = (childModel != null);
                    if (childNotNull) {
                        childModel.setDockPosition(1);
                    }
                }
            }
            // Position 2 is the value that executeBindings turns into a check on dockRightRadio.
            case 14 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull = (model != null);
                if (modelNotNull) {
                    DisplaySettingsViewModel childModel = model.displaySettings;
                    boolean childNotNull = (childModel != null);
                    if (childNotNull) {
                        childModel.setDockPosition(2);
                    }
                }
            }
            // Ids 15 and 16 belong to optionRadioF and optionRadioG. The active state they write
            // returns through slot 6.
            case 15 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull2 = (model != null);
                if (modelNotNull2) {
                    model.setActiveState(true);
                }
            }
            case 16 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull = (model != null);
                if (modelNotNull) {
                    model.setActiveState(false);
                }
            }
            // Ids 17 and 18 belong to optionRadioH and optionRadioI. The summary state they write
            // returns through slot 2.
            case 17 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull2 = (model != null);
                if (modelNotNull2) {
                    model.setSummaryState(true);
                }
            }
            case 18 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull = (model != null);
                if (modelNotNull) {
                    model.setSummaryState(false);
                }
            }
            // Ids 19 and 20 belong to optionRadioJ and optionRadioK. The checked state they write
            // returns through slot 9.
            case 19 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull2 = (model != null);
                if (modelNotNull2) {
                    model.setChecked(true);
                }
            }
            case 20 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull = (model != null);
                if (modelNotNull) {
                    model.setChecked(false);
                }
            }
            // The string is looked up again on every click, so it follows the current
            // configuration's resources. The clicked view, not previewImageLeft itself, is what
            // gets passed as the first argument.
            case 21 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull = (model != null);
                if (modelNotNull) {
                    model.onPreviewClick(view, previewImageLeft.getResources().getString(R.string.a9));
                }
            }
            // Ids 22 and 23 belong to optionRadioL and optionRadioM. The enabled value they write
            // returns through slot 1.
            case 22 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull2 = (model != null);
                if (modelNotNull2) {
                    model.setEnabled(true);
                }
            }
            case 23 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull = (model != null);
                if (modelNotNull) {
                    model.setEnabled(false);
                }
            }
            // Matches case 21 but takes its string from previewImageRight's resources with a
            // different resource id.
            case 24 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull = (model != null);
                if (modelNotNull) {
                    model.onPreviewClick(view, previewImageRight.getResources().getString(R.string.c8));
                }
            }
            // Ids 25 and 26 belong to optionRadioN and optionRadioO. The enabled state they write
            // returns through slot 7, where a null value checks O.
            case 25 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull2 = (model != null);
                if (modelNotNull2) {
                    model.setEnabledState(true);
                }
            }
            case 26 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull = (model != null);
                if (modelNotNull) {
                    model.setEnabledState(false);
                }
            }
            case 27 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull = (model != null);
                if (modelNotNull) {
                    // Levels 0 and 1 map to radios P and Q in executeBindings. A null level unboxes to 0 and
                    // also shows P.
                    model.setLevel(0);
                }
            }
            // Level 1 checks optionRadioQ. Any level other than 0 or 1 leaves both level radios
            // unchecked.
            case 28 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull2 = (model != null);
                if (modelNotNull2) {
                    model.setLevel(1);
                }
            }
            // Passes the clicked bandItem view on to the wireless sub-model's onBandClick.
            case 29 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull = (model != null);
                if (modelNotNull) {
                    WirelessSettingsViewModel childModel = model.wirelessSettings;
                    boolean childNotNull = (childModel != null);
                    if (childNotNull) {
                        childModel.onBandClick(view);
                    }
                }
            }
            // Passes the clicked channelItem view on so that the popup can be placed relative to
            // it.
            case 30 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull = (model != null);
                if (modelNotNull) {
                    WirelessSettingsViewModel childModel = model.wirelessSettings;
                    boolean childNotNull = (childModel != null);
                    if (childNotNull) {
                        childModel.showChannelPopup(view);
                    }
                }
            }
            case 31 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull = (model != null);
                if (modelNotNull) {
                    model.onHelpClick();
                }
            }
            case 32 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull = (model != null);
                if (modelNotNull) {
                    model.onMenuClick();
                }
            }
            // Only the confirm action and the wireless band, channel and preview actions receive
            // the clicked view.
            case 33 -> {
                SettingsViewModel model = this.settingsModel;
                boolean modelNotNull = (model != null);
                if (modelNotNull) {
                    model.onConfirmClick(view);
                }
            }
            // Ids outside 1 to 33, including 0, match no listener built in the constructor and are
            // ignored.
            default -> {
            }
        }
    }

    /**
     * Public entry point. mapBindings gathers the views from the inflated tree into an array (null
     * means no included layouts), and the private constructor then assigns each final field from
     * that array.
     */
    public SettingsScreenBinding(DataBindingComponent component, View view) {
        // There are 42 slots: 0–36 hold the views this class keeps as fields, and 37–41 hold the
        // id-mapped views from idToSlotMap.
        this(component, view,
                ViewDataBinding.mapBindings(component, view, 42, null, idToSlotMap));
    }

    /**
     * Runs once per inflated layout. It casts and stores the views, builds the 33 click listeners
     * and finally queues the first full pass.
     */
    private SettingsScreenBinding(DataBindingComponent component, View view,
            Object[] bindings) {
        // 16 matches the LiveData slots 0–15 used by onFieldChange and updateLiveDataRegistration.
        // Slots 37–41 come from idToSlotMap and are handed over in the order 38, 39, 37, 40, 41.
        // Each cast must match the type of the view with that id, or construction fails with a
        // ClassCastException.
        super(component, view, 16, (Button) bindings[38], (RelativeLayout) bindings[39], (RelativeLayout) bindings[37], (View) bindings[40], (View) bindings[41]);
        // mapBindings located these views through their layout tags. Each tag is cleared once the
        // view is held in a field, so the tag no longer marks it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.optionRadioA = (RadioButton) bindings[10];
        this.optionRadioA.setTag(null);
        this.optionRadioB = (RadioButton) bindings[11];
        this.optionRadioB.setTag(null);
        this.dockDefaultRadio = (RadioButton) bindings[12];
        this.dockDefaultRadio.setTag(null);
        this.dockLeftRadio = (RadioButton) bindings[13];
        this.dockLeftRadio.setTag(null);
        this.dockRightRadio = (RadioButton) bindings[14];
        this.dockRightRadio.setTag(null);
        this.optionRadioF = (RadioButton) bindings[15];
        this.optionRadioF.setTag(null);
        this.optionRadioG = (RadioButton) bindings[16];
        this.optionRadioG.setTag(null);
        this.optionRadioH = (RadioButton) bindings[17];
        this.optionRadioH.setTag(null);
        this.optionRadioI = (RadioButton) bindings[18];
        this.optionRadioI.setTag(null);
        this.optionRadioJ = (RadioButton) bindings[19];
        this.optionRadioJ.setTag(null);
        this.summaryText = (TextView) bindings[2];
        this.summaryText.setTag(null);
        this.optionRadioK = (RadioButton) bindings[20];
        this.optionRadioK.setTag(null);
        this.previewImageLeft = (CustomImageView) bindings[21];
        this.previewImageLeft.setTag(null);
        this.optionRadioL = (RadioButton) bindings[22];
        this.optionRadioL.setTag(null);
        this.optionRadioM = (RadioButton) bindings[23];
        this.optionRadioM.setTag(null);
        this.previewImageRight = (CustomImageView) bindings[24];
        this.previewImageRight.setTag(null);
        this.optionRadioN = (RadioButton) bindings[25];
        this.optionRadioN.setTag(null);
        this.optionRadioO = (RadioButton) bindings[26];
        this.optionRadioO.setTag(null);
        this.detailLayout = (LinearLayout) bindings[27];
        this.detailLayout.setTag(null);
        this.optionRadioP = (RadioButton) bindings[28];
        this.optionRadioP.setTag(null);
        this.optionRadioQ = (RadioButton) bindings[29];
        this.optionRadioQ.setTag(null);
        this.backButton = (ImageView) bindings[3];
        this.backButton.setTag(null);
        this.bandItem = (SelectTextSettingsItem) bindings[30];
        this.bandItem.setTag(null);
        this.secondLayout = (LinearLayout) bindings[31];
        this.secondLayout.setTag(null);
        this.channelItem = (SelectTextSettingsItem) bindings[32];
        this.channelItem.setTag(null);
        this.thirdLayout = (LinearLayout) bindings[33];
        this.thirdLayout.setTag(null);
        this.helpIcon = (ImageView) bindings[34];
        this.helpIcon.setTag(null);
        this.menuIcon = (ImageView) bindings[35];
        this.menuIcon.setTag(null);
        this.confirmButton = (AppCompatButton) bindings[36];
        this.confirmButton.setTag(null);
        this.wifiNameText = (TextView) bindings[4];
        this.wifiNameText.setTag(null);
        this.wifiNameEditIcon = (ImageView) bindings[5];
        this.wifiNameEditIcon.setTag(null);
        this.btNameText = (TextView) bindings[6];
        this.btNameText.setTag(null);
        this.btNameEditIcon = (ImageView) bindings[7];
        this.btNameEditIcon.setTag(null);
        this.band24Radio = (RadioButton) bindings[8];
        this.band24Radio.setTag(null);
        this.band5Radio = (RadioButton) bindings[9];
        this.band5Radio.setTag(null);
        // Stores this binding as the root view's tag, which is how data binding's lookups find an
        // existing binding from its view.
        setRootTag(view);
        // Every id from 1 to 33 is given to exactly one listener here. Because these are final
        // fields set before invalidateAll, the first pass never attaches a null listener.
        this.wifiNameEditListener = new IndexedClickListener(this, 5);
        this.optionListenerB = new IndexedClickListener(this, 17);
        this.menuListener = new IndexedClickListener(this, 32);
        this.band24Listener = new IndexedClickListener(this, 8);
        this.optionListenerD = new IndexedClickListener(this, 20);
        this.btNameListener = new IndexedClickListener(this, 6);
        this.previewLeftListener = new IndexedClickListener(this, 21);
        this.confirmListener = new IndexedClickListener(this, 33);
        this.band5Listener = new IndexedClickListener(this, 9);
        this.optionListenerF = new IndexedClickListener(this, 27);
        this.backListener = new IndexedClickListener(this, 3);
        this.optionListenerG = new IndexedClickListener(this, 15);
        this.summaryListener = new IndexedClickListener(this, 2);
        this.channelListener = new IndexedClickListener(this, 30);
        this.optionListenerH = new IndexedClickListener(this, 18);
        this.optionListenerI = new IndexedClickListener(this, 16);
        this.wifiNameListener = new IndexedClickListener(this, 4);
        this.optionListenerJ = new IndexedClickListener(this, 19);
        this.helpListener = new IndexedClickListener(this, 31);
        this.optionListenerK = new IndexedClickListener(this, 25);
        this.dockDefaultListener = new IndexedClickListener(this, 12);
        this.previewRightListener = new IndexedClickListener(this, 24);
        this.optionListenerM = new IndexedClickListener(this, 28);
        this.dockRightListener = new IndexedClickListener(this, 14);
        this.optionListenerO = new IndexedClickListener(this, 26);
        this.previewClickListener = new IndexedClickListener(this, 1);
        this.dockLeftListener = new IndexedClickListener(this, 13);
        this.bandListener = new IndexedClickListener(this, 29);
        this.btNameEditListener = new IndexedClickListener(this, 7);
        this.optionListenerQ = new IndexedClickListener(this, 10);
        this.optionListenerR = new IndexedClickListener(this, 22);
        this.optionListenerS = new IndexedClickListener(this, 23);
        this.optionListenerT = new IndexedClickListener(this, 11);
        // Swaps the all-ones start value for 0x40000 and schedules the first executeBindings,
        // which both reads every slot and attaches every listener.
        invalidateAll();
    }

    /**
     * Forces the next pass to recompute every value and re-attach every listener, whatever was
     * pending before.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment rather than an OR. 0x40000 alone is enough because every
            // mask in executeBindings includes it (0x60001 & 0x40000 is non-zero). The first pass therefore
            // computes every value and attaches every listener.
            dirtyFlags = 0x40000L;
        }
        // Only schedules a pass; executeBindings runs later and picks up whatever bits have built
        // up by then.
        requestRebind();
    }

    /**
     * True from construction until the first pass clears dirtyFlags, and again whenever a LiveData
     * change or a model swap sets a bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Called when a registered LiveData changes. Changes to LiveData arrive with field id 0, so
     * each handler below returns false for any other field id and leaves dirtyFlags unchanged.
     */
    @Override
    protected boolean onFieldChange(int index, Object obj,
            int fieldId) {
        // Index N is the slot passed to updateLiveDataRegistration(N, ...) in executeBindings, and its
        // handler sets bit 1 << N. For example, slot 15 (wifi type) sets 32768 = 0x8000. Each cast
        // must match the LiveData type registered in that slot. An unknown index returns false and
        // marks nothing.
        return switch (index) {
            // Slot 0 is the flag state that executeBindings registers for optionRadioA and
            // optionRadioB.
            case 0 ->
                onFlagChanged((MutableLiveData<Boolean>) obj, fieldId);
            case 1 ->
                onEnabledChanged((MutableLiveData<Boolean>) obj, fieldId);
            case 2 ->
                onSummaryChanged((MutableLiveData<Boolean>) obj, fieldId);
            case 3 ->
                onIndexChanged((MutableLiveData<Integer>) obj, fieldId);
            case 4 ->
                onCountChanged((MutableLiveData<Integer>) obj, fieldId);
            case 5 ->
                onLabelChanged((MutableLiveData<String>) obj, fieldId);
            case 6 ->
                onActiveChanged((MutableLiveData<Boolean>) obj, fieldId);
            case 7 ->
                onEnabledStateChanged((MutableLiveData<Boolean>) obj, fieldId);
            case 8 ->
                onTitleChanged((MutableLiveData<String>) obj, fieldId);
            case 9 ->
                onCheckedChanged((MutableLiveData<Boolean>) obj, fieldId);
            case 10 ->
                onSubtitleChanged((MutableLiveData<String>) obj, fieldId);
            case 11 ->
                onToggleChanged((MutableLiveData<Boolean>) obj, fieldId);
            case 12 ->
                onPreviewChanged((MutableLiveData<Boolean>) obj, fieldId);
            case 13 ->
                onLevelChanged((MutableLiveData<Integer>) obj, fieldId);
            case 14 ->
                onSelectedChanged((MutableLiveData<Boolean>) obj, fieldId);
            case 15 ->
                onModeChanged((MutableLiveData<Integer>) obj, fieldId);
            default ->
                false;
        };
    }

    /**
     * Slot 5 maps to bit 1 << 5 = 32, which the label read in executeBindings picks up through mask 0x60020.
     */
    private boolean onLabelChanged(MutableLiveData<String> observable, int fieldIndex) {
        if (fieldIndex != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 1 sets bit 2, which mask 0x60002 picks up to re-read the enabled value and re-check
     * optionRadioL and optionRadioM.
     */
    private boolean onEnabledChanged(MutableLiveData<Boolean> observable, int fieldIndex) {
        if (fieldIndex != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 2 sets bit 4, which mask 0x60004 picks up to re-check optionRadioH and optionRadioI.
     */
    private boolean onSummaryChanged(MutableLiveData<Boolean> observable, int fieldIndex) {
        if (fieldIndex != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 4 sets bit 16, which mask 0x60010 picks up to rewrite summaryText with the count.
     */
    private boolean onCountChanged(MutableLiveData<Integer> observable, int fieldIndex) {
        if (fieldIndex != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 15 maps to 1 << 15 = 32768 (0x8000). Mask 0x68000 in executeBindings uses it for the band summary
     * and the band radios.
     */
    private boolean onModeChanged(MutableLiveData<Integer> observable, int fieldIndex) {
        if (fieldIndex != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 32768;
        }
        return true;
    }

    /**
     * Slot 11 sets bit 2048, which mask 0x60800 picks up to re-apply detailLayout's visibility.
     */
    private boolean onToggleChanged(MutableLiveData<Boolean> observable, int fieldIndex) {
        if (fieldIndex != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Slot 8 sets bit 256, which mask 0x60100 picks up to rewrite channelItem's summary.
     */
    private boolean onTitleChanged(MutableLiveData<String> observable, int fieldIndex) {
        if (fieldIndex != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Slot 10 sets bit 1024, which mask 0x60400 picks up to rewrite btNameText.
     */
    private boolean onSubtitleChanged(MutableLiveData<String> observable, int fieldIndex) {
        if (fieldIndex != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Slot 9 sets bit 512, which mask 0x60200 picks up to re-check optionRadioJ and optionRadioK.
     */
    private boolean onCheckedChanged(MutableLiveData<Boolean> observable, int fieldIndex) {
        if (fieldIndex != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Slot 3 sets bit 8, which mask 0x60008 picks up to re-check the three dock radios.
     */
    private boolean onIndexChanged(MutableLiveData<Integer> observable, int fieldIndex) {
        if (fieldIndex != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 12 sets bit 4096, which mask 0x61000 picks up to re-apply thirdLayout's visibility.
     */
    private boolean onPreviewChanged(MutableLiveData<Boolean> observable, int fieldIndex) {
        if (fieldIndex != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * Slot 14 sets bit 16384, which mask 0x64000 picks up to re-apply secondLayout's visibility.
     */
    private boolean onSelectedChanged(MutableLiveData<Boolean> observable, int fieldIndex) {
        if (fieldIndex != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16384;
        }
        return true;
    }

    /**
     * Slot 0 sets bit 1, which mask 0x60001 picks up to re-check optionRadioA and optionRadioB.
     */
    private boolean onFlagChanged(MutableLiveData<Boolean> observable, int fieldIndex) {
        if (fieldIndex != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 6 sets bit 64, which mask 0x60040 picks up to re-check optionRadioF and optionRadioG.
     */
    private boolean onActiveChanged(MutableLiveData<Boolean> observable, int fieldIndex) {
        if (fieldIndex != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 7 sets bit 128, which mask 0x60080 picks up to re-check optionRadioN and optionRadioO.
     */
    private boolean onEnabledStateChanged(MutableLiveData<Boolean> observable, int fieldIndex) {
        if (fieldIndex != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Slot 13 sets bit 8192, which mask 0x62000 picks up to re-check optionRadioP and
     * optionRadioQ.
     */
    private boolean onLevelChanged(MutableLiveData<Integer> observable, int fieldIndex) {
        if (fieldIndex != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8192;
        }
        return true;
    }

    // Each low dirty bit stands for one observed LiveData field; 0x40000 means a full rebind
    @Override
    protected void executeBindings() {
        long dirtyBits;
        // Takes the bits and clears them in one locked step. A LiveData change that lands during
        // the rest of this pass sets a fresh bit for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyBits = dirtyFlags;
            dirtyFlags = 0L;
        }
        // The model is read once, so all values in this pass come from the same model even if
        // setSettingsModel runs in the middle.
        SettingsViewModel model = settingsModel;
        boolean radioBChecked;
        boolean dockRightChecked;
        boolean radioPChecked;
        boolean band24Checked;
        String bandText;
        String subtitleValue;
        boolean band5Checked;
        String labelValue;
        String secondItemText;
        boolean radioMChecked;
        int secondLayoutVisibility;
        boolean radioQChecked;
        boolean radioAChecked;
        boolean dockDefaultChecked;
        boolean radioHChecked;
        boolean radioIChecked;
        boolean dockLeftChecked;
        boolean radioFChecked;
        boolean radioGChecked;
        boolean radioNChecked;
        boolean radioOChecked;
        int thirdLayoutVisibility;
        boolean radioKChecked;
        boolean radioJChecked;
        int detailLayoutVisibility;
        boolean radioLChecked;
        String countText;
        // 0x6ffff covers all sixteen slot bits plus 0x20000 and 0x40000, so this branch runs
        // whenever anything is pending.
        if ((dirtyBits & 0x6ffffL) != 0L) {
            if ((dirtyBits & 0x60001L) != 0L) {
                LiveData flagState = model != null ? model.getFlagState() : null;
                // Registering slot 0 swaps its observer over to this LiveData. When there is no
                // model, null is passed and the old observer is dropped, so a stale model's
                // changes no longer reach this binding.
                updateLiveDataRegistration(0, flagState);
                Boolean flagValue = flagState != null ? (Boolean) flagState.getValue() : null;
                // A null value leaves both A and B unchecked: it unboxes to false for A and is not
                // Boolean.FALSE for B.
                radioBChecked = flagValue == Boolean.FALSE;
                radioAChecked = ViewDataBinding.safeUnbox(flagValue);
            } else {
                radioAChecked = false;
                radioBChecked = false;
            }
            // 0x68520 joins the four wireless slots (5, 8, 10 and 15) with the two full-rebind
            // bits, so wirelessSettings is read only when one of them is pending.
            if ((dirtyBits & 0x68520L) != 0L) {
                // When the model or its wirelessSettings is null, all four reads below register
                // null and yield null texts, while the band falls back to 2.4G.
                WirelessSettingsViewModel wirelessSettingsModel = model != null
                        ? model.wirelessSettings : null;
                if ((dirtyBits & 0x60020L) != 0L) {
                    LiveData labelState = wirelessSettingsModel != null
                            ? wirelessSettingsModel.getWifiName() : null;
                    updateLiveDataRegistration(5, labelState);
                    labelValue = labelState != null ? (String) labelState.getValue() : null;
                } else {
                    labelValue = null;
                }
                if ((dirtyBits & 0x60100L) != 0L) {
                    LiveData titleState = wirelessSettingsModel != null
                            ? wirelessSettingsModel.getSelectedChannel() : null;
                    updateLiveDataRegistration(8, titleState);
                    secondItemText = titleState != null ? (String) titleState.getValue() : null;
                } else {
                    secondItemText = null;
                }
                if ((dirtyBits & 0x60400L) != 0L) {
                    LiveData subtitleState = wirelessSettingsModel != null
                            ? wirelessSettingsModel.getBtName() : null;
                    updateLiveDataRegistration(10, subtitleState);
                    subtitleValue = subtitleState != null ? (String) subtitleState.getValue() : null;
                } else {
                    subtitleValue = null;
                }
                long wifiTypeDirty = dirtyBits & 0x68000L;
                if (wifiTypeDirty != 0L) {
                    LiveData wifiTypeState = wirelessSettingsModel != null
                            ? wirelessSettingsModel.getWifiType() : null;
                    updateLiveDataRegistration(15, wifiTypeState);
                    // A missing LiveData or null value unboxes to 0, which is not 5, so band24Radio is
                    // checked and the summary reads "2.4G".
                    int wifiType = ViewDataBinding.safeUnbox(wifiTypeState != null ? (Integer) wifiTypeState.getValue() : null);
                    band5Checked = wifiType == 5;
                    band24Checked = wifiType != 5;
                    if (wifiTypeDirty != 0L) {
                        dirtyBits |= band5Checked ? 4194304L : 2097152L;
                    }
                    // For example, a wifi type of 5 gives "5G" and checks band5Radio, and the 24
                    // written by click id 8 gives "2.4G" and checks band24Radio.
                    bandText = band5Checked ? "5G" : "2.4G";
                } else {
                    bandText = null;
                    band24Checked = false;
                    band5Checked = false;
                }
            } else {
                bandText = null;
                subtitleValue = null;
                labelValue = null;
                secondItemText = null;
                band24Checked = false;
                band5Checked = false;
            }
            // When the model is missing, null is registered for slot 1 and both L and M end up
            // unchecked.
            if ((dirtyBits & 0x60002L) != 0L) {
                LiveData enabledState = model != null ? model.getEnabled() : null;
                updateLiveDataRegistration(1, enabledState);
                Boolean enabledValue = enabledState != null ? (Boolean) enabledState.getValue() : null;
                radioMChecked = enabledValue == Boolean.FALSE;
                radioLChecked = ViewDataBinding.safeUnbox(enabledValue);
            } else {
                radioLChecked = false;
                radioMChecked = false;
            }
            if ((dirtyBits & 0x60004L) != 0L) {
                LiveData summaryState = model != null ? model.getSummaryState() : null;
                updateLiveDataRegistration(2, summaryState);
                Boolean summaryValue = summaryState != null ? (Boolean) summaryState.getValue() : null;
                radioIChecked = summaryValue == Boolean.FALSE;
                radioHChecked = ViewDataBinding.safeUnbox(summaryValue);
            } else {
                radioHChecked = false;
                radioIChecked = false;
            }
            if ((dirtyBits & 0x60010L) != 0L) {
                LiveData countState = model != null ? model.getCount() : null;
                updateLiveDataRegistration(4, countState);
                // Null or a missing LiveData unboxes to 0 and shows "0". A count of 12 shows "12".
                countText = String.valueOf(ViewDataBinding.safeUnbox(countState != null ? (Integer) countState.getValue() : null));
            } else {
                countText = null;
            }
            if ((dirtyBits & 0x60008L) != 0L) {
                // Without a display sub-model, slot 3 is registered with null and the dock value
                // falls back to 0.
                DisplaySettingsViewModel displaySettingsModel = model != null
                        ? model.displaySettings : null;
                LiveData dockState = displaySettingsModel != null
                        ? displaySettingsModel.getDockPosition() : null;
                updateLiveDataRegistration(3, dockState);
                // Null unboxes to 0, so dockDefaultRadio shows checked. Any value outside 0–2 leaves all
                // three radios unchecked.
                int dockValue = ViewDataBinding.safeUnbox(dockState != null ? (Integer) dockState.getValue() : null);
                dockRightChecked = dockValue == 2;
                dockDefaultChecked = dockValue == 0;
                dockLeftChecked = dockValue == 1;
            } else {
                dockLeftChecked = false;
                dockRightChecked = false;
                dockDefaultChecked = false;
            }
            if ((dirtyBits & 0x60040L) != 0L) {
                LiveData activeState = model != null ? model.getActiveState() : null;
                updateLiveDataRegistration(6, activeState);
                Boolean activeValue = activeState != null ? (Boolean) activeState.getValue() : null;
                radioGChecked = activeValue == Boolean.FALSE;
                radioFChecked = ViewDataBinding.safeUnbox(activeValue);
            } else {
                radioFChecked = false;
                radioGChecked = false;
            }
            if ((dirtyBits & 0x60080L) != 0L) {
                LiveData enabledFlagState = model != null ? model.getEnabledState() : null;
                updateLiveDataRegistration(7, enabledFlagState);
                // Unlike the other on/off pairs, a null enabled state unboxes to false here, so N
                // is unchecked and O is checked.
                radioNChecked = ViewDataBinding.safeUnbox(enabledFlagState != null ? (Boolean) enabledFlagState.getValue() : null);
                radioOChecked = ViewDataBinding.safeUnbox(!radioNChecked);
            } else {
                radioNChecked = false;
                radioOChecked = false;
            }
            if ((dirtyBits & 0x60200L) != 0L) {
                LiveData checkedState = model != null ? model.getChecked() : null;
                updateLiveDataRegistration(9, checkedState);
                Boolean checkedValue = checkedState != null ? (Boolean) checkedState.getValue() : null;
                radioJChecked = ViewDataBinding.safeUnbox(checkedValue);
                // As in slot 0, a null checked value leaves both J and K unchecked.
                radioKChecked = checkedValue == Boolean.FALSE;
            } else {
                radioKChecked = false;
                radioJChecked = false;
            }
            long toggleDirty = dirtyBits & 0x60800L;
            if (toggleDirty != 0L) {
                LiveData toggleState = model != null ? model.getToggleState() : null;
                updateLiveDataRegistration(11, toggleState);
                boolean toggled = ViewDataBinding.safeUnbox(toggleState != null ? (Boolean) toggleState.getValue()
                        : null);
                if (toggleDirty != 0L) {
                    dirtyBits |= toggled ? 16777216L : 8388608L;
                }
                // A true toggle hides detailLayout, while false or null shows it.

                detailLayoutVisibility = toggled ? View.GONE : View.VISIBLE;
            } else {
                // This default is never applied, because the write further down uses the same
                // 0x60800 mask that was just found clear.
                detailLayoutVisibility = View.VISIBLE;
            }
            long previewDirty = dirtyBits & 0x61000L;
            if (previewDirty != 0L) {
                LiveData previewState = model != null ? model.getPreviewState() : null;
                updateLiveDataRegistration(12, previewState);
                boolean previewShown = ViewDataBinding.safeUnbox(previewState != null ? (Boolean) previewState.getValue()
                        : null);
                if (previewDirty != 0L) {
                    dirtyBits |= previewShown ? 1048576L : 524288L;
                }
                // Null or a missing LiveData counts as false, so thirdLayout is hidden until the
                // preview state becomes true.
                thirdLayoutVisibility = !previewShown ? View.GONE : View.VISIBLE;
            } else {
                thirdLayoutVisibility = View.VISIBLE;
            }
            if ((dirtyBits & 0x62000L) != 0L) {
                LiveData levelState = model != null ? model.getLevel() : null;
                updateLiveDataRegistration(13, levelState);
                // For example, a level of 1 checks Q only, while a level of 2 leaves both P and Q
                // unchecked.
                int levelValue = ViewDataBinding.safeUnbox(levelState != null ? (Integer) levelState.getValue() : null);
                radioPChecked = levelValue == 0;
                radioQChecked = levelValue == 1;
            } else {
                radioPChecked = false;
                radioQChecked = false;
            }
            long selectedDirty = dirtyBits & 0x64000L;
            if (selectedDirty != 0L) {
                LiveData selectedState = model != null ? model.getSelectedState() : null;
                updateLiveDataRegistration(14, selectedState);
                boolean selected = ViewDataBinding.safeUnbox(selectedState != null ? (Boolean) selectedState.getValue() : null);
                if (selectedDirty != 0L) {
                    dirtyBits |= selected ? 67108864L : 33554432L;
                }
                // Here false and null both give GONE, the opposite of the VISIBLE default used
                // when the slot is not dirty.
                secondLayoutVisibility = selected ? View.VISIBLE : View.GONE;
            } else {
                secondLayoutVisibility = View.VISIBLE;
            }
        } else {
            // Reached only when no bit in 0x6ffff is set. Each write block below tests a mask
            // inside 0x6ffff, so none of these defaults reaches a view.
            countText = null;
            bandText = null;
            secondItemText = null;
            labelValue = null;
            subtitleValue = null;
            dockDefaultChecked = false;
            dockLeftChecked = false;
            radioFChecked = false;
            dockRightChecked = false;
            radioBChecked = false;
            radioGChecked = false;
            radioHChecked = false;
            radioAChecked = false;
            radioIChecked = false;
            radioJChecked = false;
            radioKChecked = false;
            radioLChecked = false;
            radioMChecked = false;
            radioNChecked = false;
            radioOChecked = false;
            detailLayoutVisibility = View.VISIBLE;
            radioPChecked = false;
            radioQChecked = false;
            band24Checked = false;
            band5Checked = false;
            secondLayoutVisibility = View.VISIBLE;
            thirdLayoutVisibility = View.VISIBLE;
        }
        // Listeners are attached only on the full pass from invalidateAll. A model swap sets
        // 0x20000 alone and leaves them in place, which works because invoke reads settingsModel
        // at click time.
        if ((dirtyBits & 0x40000L) != 0L) {
            this.iconImage.setOnClickListener(previewClickListener);
            this.optionRadioA.setOnClickListener(optionListenerQ);
            this.optionRadioB.setOnClickListener(optionListenerT);
            this.dockDefaultRadio.setOnClickListener(dockDefaultListener);
            this.dockLeftRadio.setOnClickListener(dockLeftListener);
            this.dockRightRadio.setOnClickListener(dockRightListener);
            this.optionRadioF.setOnClickListener(optionListenerG);
            this.optionRadioG.setOnClickListener(optionListenerI);
            this.optionRadioH.setOnClickListener(optionListenerB);
            this.optionRadioI.setOnClickListener(optionListenerH);
            this.optionRadioJ.setOnClickListener(optionListenerJ);
            this.summaryText.setOnClickListener(summaryListener);
            this.optionRadioK.setOnClickListener(optionListenerD);
            this.previewImageLeft.setOnClickListener(previewLeftListener);
            this.optionRadioL.setOnClickListener(optionListenerR);
            this.optionRadioM.setOnClickListener(optionListenerS);
            this.previewImageRight.setOnClickListener(previewRightListener);
            this.optionRadioN.setOnClickListener(optionListenerK);
            this.optionRadioO.setOnClickListener(optionListenerO);
            this.optionRadioP.setOnClickListener(optionListenerF);
            this.optionRadioQ.setOnClickListener(optionListenerM);
            this.backButton.setOnClickListener(backListener);
            this.bandItem.setOnClickListener(bandListener);
            this.channelItem.setOnClickListener(channelListener);
            this.helpIcon.setOnClickListener(helpListener);
            this.menuIcon.setOnClickListener(menuListener);
            this.confirmButton.setOnClickListener(confirmListener);
            this.wifiNameText.setOnClickListener(wifiNameListener);
            this.wifiNameEditIcon.setOnClickListener(wifiNameEditListener);
            this.btNameText.setOnClickListener(btNameListener);
            this.btNameEditIcon.setOnClickListener(btNameEditListener);
            this.band24Radio.setOnClickListener(band24Listener);
            this.band5Radio.setOnClickListener(band5Listener);
        }
        // Each write block tests the same mask as the value it writes, so a value that was not
        // recomputed is never pushed to a view.
        if ((dirtyBits & 0x60001L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(optionRadioA, radioAChecked);
            CompoundButtonBindingAdapter.setChecked(optionRadioB, radioBChecked);
        }
        // The three checks are written together, so a position outside 0 to 2 clears all of them
        // rather than leaving an old check behind.
        if ((dirtyBits & 0x60008L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(dockDefaultRadio, dockDefaultChecked);
            CompoundButtonBindingAdapter.setChecked(dockLeftRadio, dockLeftChecked);
            CompoundButtonBindingAdapter.setChecked(dockRightRadio, dockRightChecked);
        }
        if ((dirtyBits & 0x60040L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(optionRadioF, radioFChecked);
            CompoundButtonBindingAdapter.setChecked(optionRadioG, radioGChecked);
        }
        if ((dirtyBits & 0x60004L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(optionRadioH, radioHChecked);
            CompoundButtonBindingAdapter.setChecked(optionRadioI, radioIChecked);
        }
        if ((dirtyBits & 0x60200L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(optionRadioJ, radioJChecked);
            CompoundButtonBindingAdapter.setChecked(optionRadioK, radioKChecked);
        }
        if ((dirtyBits & 0x60010L) != 0L) {
            // summaryText shows the count, not a summary value, and it also serves as the click
            // target for id 2.
            TextViewBindingAdapter.setText(summaryText, countText);
        }
        if ((dirtyBits & 0x60002L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(optionRadioL, radioLChecked);
            CompoundButtonBindingAdapter.setChecked(optionRadioM, radioMChecked);
        }
        if ((dirtyBits & 0x60080L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(optionRadioN, radioNChecked);
            CompoundButtonBindingAdapter.setChecked(optionRadioO, radioOChecked);
        }
        if ((dirtyBits & 0x60800L) != 0L) {
            // Only detailLayout depends on the toggle state, and this is the single place its
            // visibility is set.
            this.detailLayout.setVisibility(detailLayoutVisibility);
        }
        if ((dirtyBits & 0x62000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(optionRadioP, radioPChecked);
            CompoundButtonBindingAdapter.setChecked(optionRadioQ, radioQChecked);
        }
        // The band summary and the band radios share one mask, so the text and the checks always
        // change in the same pass.
        if ((dirtyBits & 0x68000L) != 0L) {
            // The item's own setTextIfChanged receives the text, and a null bandText is passed on
            // to it as it is.
            SelectTextSettingsItem.setTextIfChanged(bandItem, bandText);
            CompoundButtonBindingAdapter.setChecked(band24Radio, band24Checked);
            CompoundButtonBindingAdapter.setChecked(band5Radio, band5Checked);
        }
        if ((dirtyBits & 0x64000L) != 0L) {
            this.secondLayout.setVisibility(secondLayoutVisibility);
        }
        if ((dirtyBits & 0x60100L) != 0L) {
            // The wireless title goes to channelItem's summary, while the wireless label
            // goes to wifiNameText below.
            SelectTextSettingsItem.setTextIfChanged(channelItem, secondItemText);
        }
        if ((dirtyBits & 0x61000L) != 0L) {
            this.thirdLayout.setVisibility(thirdLayoutVisibility);
        }
        if ((dirtyBits & 0x60020L) != 0L) {
            // The wifi name from slot 5 lands here. A missing wireless sub-model sets null.
            TextViewBindingAdapter.setText(wifiNameText, labelValue);
        }
        if ((dirtyBits & 0x60400L) != 0L) {
            // The Bluetooth name string from slot 10 is written to btNameText.
            TextViewBindingAdapter.setText(btNameText, subtitleValue);
        }
    }

    /**
     * Replaces the model behind every value and every click. The new model takes effect on the
     * next pass, and until then clicks already reach it through invoke.
     */
    @Override
    public void setSettingsModel(SettingsViewModel settingsModel) {
        // The field is assigned before the bit is set, so the pass that the bit triggers reads the
        // new model.
        this.settingsModel = settingsModel;
        synchronized (this) {
            // 0x20000 is part of every value mask in executeBindings, so a new model re-reads and
            // re-registers all sixteen LiveData slots on the next pass.
            dirtyFlags |= 0x20000L;
        }
        // Tells this binding's property-change callbacks about field id 6 before the rebind is
        // requested.
        notifyPropertyChanged(6);
        // Schedules the pass that re-registers all sixteen slots against the new model, or drops
        // them when the model is null.
        super.requestRebind();
    }

    @Override
    public void setPageModel(ConnectionViewModel pageModel) {
        // No dirty bit is set here and executeBindings does not read pageModel, so storing a page model
        // alone changes no view.
        this.pageModel = pageModel;
    }
}
