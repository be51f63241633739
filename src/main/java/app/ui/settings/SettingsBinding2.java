/*
 * Binds a settings panel layout to a SettingsViewModel and a ConnectionViewModel. It maps the
 * inflated views into fields, observes seventeen LiveData values, and turns each value into the
 * checked state of radio buttons, the text of three text views and the visibility of a container.
 * Change callbacks in onFieldChange only set bits in mDirtyFlags. executeBindings later takes and
 * clears those bits and writes only the views whose masks meet them. Clicks go the other way: each
 * clickable view gets an IndexedClickListener built with an index, and onIndexedClick maps that
 * index to a setter or handler on whichever model is current at click time.
 */
package app.ui.settings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import binding.CheckedBindingAdapter;
import binding.TextBindingAdapter;
import cn.pridedex.phonemirrorBox.R;
import cn.pridedex.phonemirrorBox.customview.CustomImageView;
import app.dashboard2.ConnectionViewModel;
import app.dashboard2.SettingsViewModel;
import app.dashboard2.WirelessSettingsViewModel;
import app.listener.IndexedClickListener;

/**
 * Extends EditorPanelBinding, which supplies the fields this class uses but does not declare:
 * editorModel, viewModel, gainRow0 and muteIcon. Implementing IndexedClickAction gives the
 * listeners built in the constructor a single entry point, onIndexedClick.
 */
public class SettingsBinding2 extends EditorPanelBinding implements IndexedClickListener.IndexedClickAction {
    /**
     * Maps view ids that have no binding expression to their slot in the array built by
     * mapBindings. The slots 36 to 74 all come from this table. The lower slots are filled by
     * mapBindings from the layout's binding tags. An id missing from this table leaves its slot
     * null, and the superclass then receives null for that view.
     */
    private static final SparseIntArray sViewIdIndexes;

    static {
        sViewIdIndexes = new SparseIntArray();
        sViewIdIndexes.put(R.id.ie, 36);
        sViewIdIndexes.put(R.id.cs, 37);
        // Two entries use ids declared in the ucrop library's R class rather than the app's own R,
        // so those views are matched by the library's ids.
        sViewIdIndexes.put(com.yalantis.ucrop.R.id.title, 38);
        sViewIdIndexes.put(com.yalantis.ucrop.R.id.scrollView, 39);
        sViewIdIndexes.put(R.id.ng, 40);
        sViewIdIndexes.put(R.id.bv, 41);
        sViewIdIndexes.put(R.id.gh, 42);
        sViewIdIndexes.put(R.id.lr, 43);
        sViewIdIndexes.put(R.id.ly, 44);
        sViewIdIndexes.put(R.id.lw, 45);
        sViewIdIndexes.put(R.id.ti, 46);
        sViewIdIndexes.put(R.id.tl, 47);
        sViewIdIndexes.put(R.id.tj, 48);
        sViewIdIndexes.put(R.id.bx, 49);
        sViewIdIndexes.put(R.id.bw, 50);
        sViewIdIndexes.put(R.id.n8, 51);
        sViewIdIndexes.put(R.id.n7, 52);
        sViewIdIndexes.put(R.id.tn, 53);
        sViewIdIndexes.put(R.id.lq, 54);
        sViewIdIndexes.put(R.id.lp, 55);
        sViewIdIndexes.put(R.id.m0, 56);
        sViewIdIndexes.put(R.id.lx, 57);
        sViewIdIndexes.put(R.id.tm, 58);
        sViewIdIndexes.put(R.id.tk, 59);
        sViewIdIndexes.put(R.id.km, 60);
        sViewIdIndexes.put(R.id.kn, 61);
        sViewIdIndexes.put(R.id.kl, 62);
        sViewIdIndexes.put(R.id.kp, 63);
        sViewIdIndexes.put(R.id.ko, 64);
        sViewIdIndexes.put(R.id.gc, 65);
        sViewIdIndexes.put(R.id.n_, 66);
        sViewIdIndexes.put(R.id.n9, 67);
        sViewIdIndexes.put(R.id.iu, 68);
        sViewIdIndexes.put(R.id.t1, 69);
        sViewIdIndexes.put(R.id.i7, 70);
        sViewIdIndexes.put(R.id.cn, 71);
        sViewIdIndexes.put(R.id.qs, 72);
        sViewIdIndexes.put(R.id.ct, 73);
        sViewIdIndexes.put(R.id.m9, 74);
    }

    // Bits 0-16 mark the observed LiveData fields, 0x20000 the presenter,
    // 0x40000 the settings model and 0x80000 a full rebind.
    private long mDirtyFlags = -1L;

    // views
    private final TextView titleText;
    /**
     * Views that this class owns, as opposed to the superclass. Each is read from one fixed
     * bindings slot in the constructor. executeBindings writes the checked state of the radios,
     * the text of the three text views and the visibility of containerLayout. Every view here
     * except containerLayout also receives a click listener.
     */
    private final RadioButton radioFirst;
    private final RadioButton radioSecond;
    private final RadioButton radioThird;
    private final RadioButton radioFourth;
    private final RadioButton radioFifth;
    /**
     * Shown or hidden from the model's container-hidden LiveData, local field 11. It is the only
     * view declared here that never gets a click listener.
     */
    private final ConstraintLayout containerLayout;
    private final RadioButton radioSixth;
    private final RadioButton radioSeventh;
    private final TextView labelText;
    /**
     * previewImage, iconImage and bannerImage get no bound data, only click listeners, with
     * indexes 18, 20 and 34.
     */
    private final CustomImageView previewImage;
    private final TextView valueText;
    private final CustomImageView iconImage;
    private final RadioButton radioEighth;
    private final RadioButton radioNinth;
    private final RadioButton radioTenth;
    private final RadioButton radioEleventh;
    private final RadioButton radioTwelfth;
    private final RadioButton radioThirteenth;
    private final RadioButton radioFourteenth;
    private final RadioButton radioFifteenth;
    private final RadioButton radioSixteenth;
    private final RadioButton radioSeventeenth;
    private final RadioButton radioEighteenth;
    private final RadioButton radioNineteenth;
    private final RadioButton radioTwentieth;
    private final RadioButton radioTwentyFirst;
    private final CustomImageView bannerImage;
    private final RadioButton radioTwentySecond;
    private final RadioButton radioTwentyThird;
    private final RadioButton radioTwentyFourth;
    private final RadioButton radioTwentyFifth;
    private final RadioButton radioTwentySixth;
    private final RadioButton radioTwentySeventh;
    // view listeners
    private final View.OnClickListener radioFifthListener;
    /**
     * Each listener is final and is built once in the constructor with a fixed index. Because they
     * never change, executeBindings attaches them only on a full rebind and not on every value
     * change.
     */
    private final View.OnClickListener radioThirteenthListener;
    private final View.OnClickListener muteIconListener;
    private final View.OnClickListener radioEighteenthListener;
    private final View.OnClickListener radioFourteenthListener;
    private final View.OnClickListener radioSixteenthListener;
    private final View.OnClickListener radioSixthListener;
    private final View.OnClickListener radioNineteenthListener;
    private final View.OnClickListener radioTwentySixthListener;
    private final View.OnClickListener radioThirdListener;
    private final View.OnClickListener radioEleventhListener;
    private final View.OnClickListener radioTwelfthListener;
    private final View.OnClickListener titleTextListener;
    private final View.OnClickListener radioFourthListener;
    private final View.OnClickListener radioTwentySeventhListener;
    private final View.OnClickListener previewImageListener;
    private final View.OnClickListener radioTwentyFourthListener;
    private final View.OnClickListener bannerImageListener;
    private final View.OnClickListener radioFirstListener;
    private final View.OnClickListener radioNinthListener;
    private final View.OnClickListener radioTwentyFifthListener;
    private final View.OnClickListener valueTextListener;
    private final View.OnClickListener radioTenthListener;
    private final View.OnClickListener radioSecondListener;
    private final View.OnClickListener radioSeventhListener;
    private final View.OnClickListener radioFifteenthListener;
    private final View.OnClickListener radioTwentySecondListener;
    private final View.OnClickListener radioTwentiethListener;
    private final View.OnClickListener iconImageListener;
    private final View.OnClickListener radioSeventeenthListener;
    private final View.OnClickListener radioTwentyThirdListener;
    private final View.OnClickListener labelTextListener;
    private final View.OnClickListener radioEighthListener;
    private final View.OnClickListener radioTwentyFirstListener;

    /**
     * mapBindings walks the root view's tree and fills a 75-slot array, placing id-only views
     * through sViewIdIndexes. The private constructor then casts each slot to its view type.
     */
    public SettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 75, null, sViewIdIndexes));
    }

    /**
     * The 17 passed to the superclass is the number of LiveData slots this binding observes,
     * matching localFieldId 0 to 16 in onFieldChange. The casts after it must follow the order of
     * the superclass constructor's parameters. Reordering them would put views in the wrong fields
     * or throw ClassCastException.
     */
    private SettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
                , (CustomImageView) bindings[41]
                , (CustomImageView) bindings[50]
                , (android.widget.LinearLayout) bindings[49]
                , (CustomImageView) bindings[71]
                , (android.widget.Button) bindings[37]
                , (CustomImageView) bindings[73]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
                , (android.widget.LinearLayout) bindings[42]
                , (CustomImageView) bindings[70]
                , (android.widget.ImageView) bindings[36]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[64]
                , (android.widget.SeekBar) bindings[63]
                , (CustomImageView) bindings[62]
                , (android.widget.LinearLayout) bindings[60]
                , (android.widget.TextView) bindings[61]
                , (android.widget.TextView) bindings[55]
                , (android.widget.SeekBar) bindings[54]
                , (CustomImageView) bindings[43]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[57]
                , (android.widget.SeekBar) bindings[44]
                , (android.widget.SeekBar) bindings[56]
                , (android.widget.LinearLayout) bindings[74]
                , (android.widget.RadioButton) bindings[52]
                , (android.widget.RadioButton) bindings[51]
                , (android.widget.RadioButton) bindings[67]
                , (android.widget.RadioButton) bindings[66]
                , (CustomImageView) bindings[40]
                , (android.widget.ScrollView) bindings[39]
                , (android.widget.LinearLayout) bindings[72]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[69]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[59]
                , (android.widget.SeekBar) bindings[47]
                , (CustomImageView) bindings[46]
                , (android.widget.SeekBar) bindings[58]
                , (android.widget.LinearLayout) bindings[53]
        );

        // Clearing the tag drops the marker that mapBindings matched the view by. gainRow0 is
        // already assigned by the superclass constructor at this point.
        gainRow0.setTag(null);

        // Each view this class owns is read from its slot and has its tag cleared the same way.
        // The slot numbers must match the layout, because a wrong index fails the cast or binds
        // the wrong view.
        titleText = (android.widget.TextView) bindings[1];
        titleText.setTag(null);

        radioFirst = (android.widget.RadioButton) bindings[10];
        radioFirst.setTag(null);

        radioSecond = (android.widget.RadioButton) bindings[11];
        radioSecond.setTag(null);

        radioThird = (android.widget.RadioButton) bindings[12];
        radioThird.setTag(null);

        radioFourth = (android.widget.RadioButton) bindings[13];
        radioFourth.setTag(null);

        radioFifth = (android.widget.RadioButton) bindings[14];
        radioFifth.setTag(null);

        containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        containerLayout.setTag(null);

        radioSixth = (android.widget.RadioButton) bindings[16];
        radioSixth.setTag(null);

        radioSeventh = (android.widget.RadioButton) bindings[17];
        radioSeventh.setTag(null);

        labelText = (android.widget.TextView) bindings[18];
        labelText.setTag(null);

        previewImage = (CustomImageView) bindings[19];
        previewImage.setTag(null);

        valueText = (android.widget.TextView) bindings[20];
        valueText.setTag(null);

        iconImage = (CustomImageView) bindings[21];
        iconImage.setTag(null);

        radioEighth = (android.widget.RadioButton) bindings[22];
        radioEighth.setTag(null);

        radioNinth = (android.widget.RadioButton) bindings[23];
        radioNinth.setTag(null);

        radioTenth = (android.widget.RadioButton) bindings[24];
        radioTenth.setTag(null);

        radioEleventh = (android.widget.RadioButton) bindings[25];
        radioEleventh.setTag(null);

        radioTwelfth = (android.widget.RadioButton) bindings[26];
        radioTwelfth.setTag(null);

        radioThirteenth = (android.widget.RadioButton) bindings[27];
        radioThirteenth.setTag(null);

        radioFourteenth = (android.widget.RadioButton) bindings[28];
        radioFourteenth.setTag(null);

        radioFifteenth = (android.widget.RadioButton) bindings[29];
        radioFifteenth.setTag(null);

        // Slots follow the layout's binding tags, not the field names. radioSixteenth comes from
        // slot 3 and radioTwentySecond from slot 4, while radioFirst sits at slot 10.
        radioSixteenth = (android.widget.RadioButton) bindings[3];
        radioSixteenth.setTag(null);

        radioSeventeenth = (android.widget.RadioButton) bindings[30];
        radioSeventeenth.setTag(null);

        radioEighteenth = (android.widget.RadioButton) bindings[31];
        radioEighteenth.setTag(null);

        radioNineteenth = (android.widget.RadioButton) bindings[32];
        radioNineteenth.setTag(null);

        radioTwentieth = (android.widget.RadioButton) bindings[33];
        radioTwentieth.setTag(null);

        radioTwentyFirst = (android.widget.RadioButton) bindings[34];
        radioTwentyFirst.setTag(null);

        bannerImage = (CustomImageView) bindings[35];
        bannerImage.setTag(null);

        radioTwentySecond = (android.widget.RadioButton) bindings[4];
        radioTwentySecond.setTag(null);

        radioTwentyThird = (android.widget.RadioButton) bindings[5];
        radioTwentyThird.setTag(null);

        radioTwentyFourth = (android.widget.RadioButton) bindings[6];
        radioTwentyFourth.setTag(null);

        radioTwentyFifth = (android.widget.RadioButton) bindings[7];
        radioTwentyFifth.setTag(null);

        radioTwentySixth = (android.widget.RadioButton) bindings[8];
        radioTwentySixth.setTag(null);

        radioTwentySeventh = (android.widget.RadioButton) bindings[9];
        radioTwentySeventh.setTag(null);

        // muteIcon is an inherited field. It is cleared like the views above because its click is
        // also routed through this binding, with index 2.
        muteIcon.setTag(null);

        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // The second argument is the sourceId that onIndexedClick switches on. For example, 14
        // leads to setDisplay(false) for radioFifth, and 2, for muteIcon, leads to
        // onVideoSourceClick. Two listeners sharing an index would make two views trigger the same
        // action.
        radioFifthListener = new IndexedClickListener(this, 14);
        radioThirteenthListener = new IndexedClickListener(this, 26);
        muteIconListener = new IndexedClickListener(this, 2);
        radioEighteenthListener = new IndexedClickListener(this, 30);
        radioFourteenthListener = new IndexedClickListener(this, 27);
        radioSixteenthListener = new IndexedClickListener(this, 3);
        radioSixthListener = new IndexedClickListener(this, 15);
        radioNineteenthListener = new IndexedClickListener(this, 31);
        radioTwentySixthListener = new IndexedClickListener(this, 8);
        radioThirdListener = new IndexedClickListener(this, 12);
        radioEleventhListener = new IndexedClickListener(this, 24);
        radioTwelfthListener = new IndexedClickListener(this, 25);
        titleTextListener = new IndexedClickListener(this, 1);
        radioFourthListener = new IndexedClickListener(this, 13);
        radioTwentySeventhListener = new IndexedClickListener(this, 9);
        previewImageListener = new IndexedClickListener(this, 18);
        radioTwentyFourthListener = new IndexedClickListener(this, 6);
        bannerImageListener = new IndexedClickListener(this, 34);
        radioFirstListener = new IndexedClickListener(this, 10);
        radioNinthListener = new IndexedClickListener(this, 22);
        radioTwentyFifthListener = new IndexedClickListener(this, 7);
        valueTextListener = new IndexedClickListener(this, 19);
        radioTenthListener = new IndexedClickListener(this, 23);
        radioSecondListener = new IndexedClickListener(this, 11);
        radioSeventhListener = new IndexedClickListener(this, 16);
        radioFifteenthListener = new IndexedClickListener(this, 28);
        radioTwentySecondListener = new IndexedClickListener(this, 4);
        radioTwentiethListener = new IndexedClickListener(this, 32);
        iconImageListener = new IndexedClickListener(this, 20);
        radioSeventeenthListener = new IndexedClickListener(this, 29);
        radioTwentyThirdListener = new IndexedClickListener(this, 5);
        labelTextListener = new IndexedClickListener(this, 17);
        radioEighthListener = new IndexedClickListener(this, 21);
        radioTwentyFirstListener = new IndexedClickListener(this, 33);
        // Marks a full rebind, which replaces the -1 start value of mDirtyFlags. The first
        // executeBindings then writes every view, registers every LiveData and attaches every
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(SettingsViewModel settings) {
        editorModel = settings;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(6);
        // Views are not updated inside this call. The model is first read when executeBindings
        // runs.
        super.requestRebind();
    }

    @Override
    public void setPresenter(ConnectionViewModel presenter) {
        viewModel = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelGain((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeModelQuality((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeModelVideoSource((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeModelVideoFrameRate((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeModelWifiName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeModelVersion((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeModelSettings((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeModelChecked((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeModelIcon((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeModelMode((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 10:
                return onChangeModelWifiPassword((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 11:
                return onChangeModelContainerHidden((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 12:
                return onChangeModelDisplay((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 13:
                return onChangeModelPreview((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 14:
                // Slot 14 is the only one fed by the presenter rather than the settings model. Its
                // bit, 0x4000, is the one model-independent bit outside 0xdbfff.
                return onChangePresenterConnectionState((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 15:
                return onChangeModelScreenRatio((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 16:
                return onChangeModelWifiBand((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Handles only fieldId 0, a change of the LiveData value itself. The lock guards mDirtyFlags
     * against executeBindings, which reads and clears it under the same monitor. Bit 0x1 feeds the
     * 0xc0001 mask for radioTwentyFifth and radioTwentySixth.
     */
    private boolean onChangeModelGain(androidx.lifecycle.MutableLiveData<Boolean> modelGain, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 feeds the 0xc0002 mask, which sets radioTwentyThird and radioTwentyFourth from the
     * quality value.
     */
    private boolean onChangeModelQuality(androidx.lifecycle.MutableLiveData<Boolean> modelQuality, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 feeds the 0xc0004 mask, which rewrites titleText with the video source number.
     */
    private boolean onChangeModelVideoSource(androidx.lifecycle.MutableLiveData<Integer> modelVideoSource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 feeds the 0xc0008 mask, which decides radioFourteenth and radioFifteenth from the
     * frame rate.
     */
    private boolean onChangeModelVideoFrameRate(androidx.lifecycle.MutableLiveData<Integer> modelVideoFrameRate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 is one of the three wireless bits. It selects the labelText update inside the
     * 0xd0410 block.
     */
    private boolean onChangeModelWifiName(androidx.lifecycle.MutableLiveData<String> modelWifiName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 feeds the 0xc0020 mask, which derives radioEighth and radioNinth from one Boolean.
     */
    private boolean onChangeModelVersion(androidx.lifecycle.MutableLiveData<Boolean> modelVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 feeds the 0xc0040 mask, which derives radioTwentieth and radioTwentyFirst.
     */
    private boolean onChangeModelSettings(androidx.lifecycle.MutableLiveData<Boolean> modelSettings, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 feeds the 0xc0080 mask, which derives radioSecond and radioThird.
     */
    private boolean onChangeModelChecked(androidx.lifecycle.MutableLiveData<Boolean> modelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 feeds the 0xc0100 mask, which sets radioTwelfth and radioThirteenth from the
     * three-state icon value.
     */
    private boolean onChangeModelIcon(androidx.lifecycle.MutableLiveData<Boolean> modelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 feeds the 0xc0200 mask, which sets radioFirst and radioTwentySeventh.
     */
    private boolean onChangeModelMode(androidx.lifecycle.MutableLiveData<Boolean> modelMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 is a wireless bit. It selects the valueText update inside the 0xd0410 block.
     */
    private boolean onChangeModelWifiPassword(androidx.lifecycle.MutableLiveData<String> modelWifiPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 feeds the 0xc0800 mask, which sets only containerLayout's visibility.
     */
    private boolean onChangeModelContainerHidden(androidx.lifecycle.MutableLiveData<Boolean> modelContainerHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 feeds the 0xc1000 mask, which derives radioFourth and radioFifth.
     */
    private boolean onChangeModelDisplay(androidx.lifecycle.MutableLiveData<Boolean> modelDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 feeds the 0xc2000 mask, which derives radioTenth and radioEleventh.
     */
    private boolean onChangeModelPreview(androidx.lifecycle.MutableLiveData<Boolean> modelPreview, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4000 is tested only by the 0xa4000 mask, together with the presenter and full-rebind
     * bits.
     */
    private boolean onChangePresenterConnectionState(androidx.lifecycle.MutableLiveData<Integer> presenterConnectionState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8000 feeds the 0xc8000 mask, which maps the screen ratio onto radioSixth and
     * radioSeventh.
     */
    private boolean onChangeModelScreenRatio(androidx.lifecycle.MutableLiveData<Integer> modelScreenRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10000, the third wireless bit, feeds 0xd0000, which picks between radioSixteenth and
     * radioTwentySecond.
     */
    private boolean onChangeModelWifiBand(androidx.lifecycle.MutableLiveData<Integer> modelWifiBand, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and resets them under the lock. A change that arrives while views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both models are read once into locals, so this pass works from one fixed pair of
        // objects.
        ConnectionViewModel presenter = viewModel;
        SettingsViewModel model = editorModel;

        // These defaults apply when a mask is not hit or a value is missing. They are written to
        // views only under the same mask that computed them.
        boolean radioSeventeenthChecked = false;
        boolean radioEighteenthChecked = false;
        boolean radioNineteenthChecked = false;
        // 0xa4000 combines the full-rebind bit 0x80000, the presenter bit 0x20000 and the
        // connection-state bit 0x4000.
        if ((dirtyFlags & 0xa4000L) != 0L) {
            LiveData<?> connectionState = presenter != null ? presenter.getConnectionState() : null;
            // Registering slot 14 points the observer at the current LiveData, or drops it when
            // the presenter is null. Later value changes then reach onFieldChange as localFieldId
            // 14.
            updateLiveDataRegistration(14, connectionState);
            // safeUnbox turns a null into 0, so a missing presenter or value checks
            // radioSeventeenth. A state outside 0, 1 and 2, for example 3, leaves all three radios
            // unchecked.
            int state = ViewDataBinding.safeUnbox(connectionState != null ? (Integer) connectionState.getValue() : null);
            radioNineteenthChecked = state == 1;
            radioSeventeenthChecked = state == 0;
            radioEighteenthChecked = state == 2;
        }

        // The static targetHasMirror is read only on a full rebind. A later change to it shows
        // only after invalidateAll.
        long fullRebind = dirtyFlags & 0x80000L;
        int radioEighteenthVisibility = 0;
        if (fullRebind != 0L) {
            boolean hasMirror = ConnectionViewModel.targetHasMirror;
            if (fullRebind != 0L) {
                dirtyFlags |= hasMirror ? 0x200000L : 0x100000L;
            }
            // GONE hides radioEighteenth and frees its space in the layout whenever
            // targetHasMirror is false.
            radioEighteenthVisibility = hasMirror ? View.VISIBLE : View.GONE;
        }

        boolean radioFirstChecked = false;
        boolean radioSecondChecked = false;
        boolean radioThirdChecked = false;
        boolean radioFourthChecked = false;
        boolean radioFifthChecked = false;
        boolean radioSixthChecked = false;
        boolean radioSeventhChecked = false;
        boolean radioEighthChecked = false;
        boolean radioNinthChecked = false;
        boolean radioTenthChecked = false;
        boolean radioEleventhChecked = false;
        boolean radioTwelfthChecked = false;
        boolean radioThirteenthChecked = false;
        boolean radioFourteenthChecked = false;
        boolean radioFifteenthChecked = false;
        boolean radioSixteenthChecked = false;
        boolean radioTwentiethChecked = false;
        boolean radioTwentyFirstChecked = false;
        boolean radioTwentySecondChecked = false;
        boolean radioTwentyThirdChecked = false;
        boolean radioTwentyFourthChecked = false;
        boolean radioTwentyFifthChecked = false;
        boolean radioTwentySixthChecked = false;
        boolean radioTwentySeventhChecked = false;
        String titleTextValue = null;
        String labelTextValue = null;
        String valueTextValue = null;
        int containerLayoutVisibility = 0;

        // 0xdbfff holds every settings-model bit plus 0x40000 and 0x80000. It leaves out only the
        // presenter bit 0x20000 and the connection-state bit 0x4000, so a presenter-only change
        // skips this whole block.
        if ((dirtyFlags & 0xdbfffL) != 0L) {
            // Gain is a three-state Boolean. TRUE checks radioTwentyFifth, FALSE checks
            // radioTwentySixth, and null checks neither, because null is not Boolean.FALSE and
            // safeUnbox(null) is false.
            if ((dirtyFlags & 0xc0001L) != 0L) {
                LiveData<?> gain = model != null ? model.getGain() : null;
                updateLiveDataRegistration(0, gain);
                Boolean gainValue = gain != null ? (Boolean) gain.getValue() : null;
                radioTwentySixthChecked = gainValue == Boolean.FALSE;
                radioTwentyFifthChecked = ViewDataBinding.safeUnbox(gainValue);
            }
            // 0xd0410 joins the three wireless bits 0x10, 0x400 and 0x10000 with the model and
            // full-rebind bits. The nested wirelessSettings object is fetched once, and each inner
            // mask then picks its own field.
            if ((dirtyFlags & 0xd0410L) != 0L) {
                // A null model or a null wirelessSettings leaves both wifi texts null and selects
                // the non-5 band radio.
                WirelessSettingsViewModel wireless = model != null ? model.wirelessSettings : null;
                if ((dirtyFlags & 0xc0010L) != 0L) {
                    LiveData<?> wifiName = wireless != null ? wireless.getWifiName() : null;
                    updateLiveDataRegistration(4, wifiName);
                    // A missing LiveData or value gives a null string, which is passed on to
                    // TextBindingAdapter as is.
                    labelTextValue = wifiName != null ? (String) wifiName.getValue() : null;
                }
                if ((dirtyFlags & 0xc0400L) != 0L) {
                    LiveData<?> wifiPassword = wireless != null ? wireless.getWifiPassword() : null;
                    updateLiveDataRegistration(10, wifiPassword);
                    valueTextValue = wifiPassword != null ? (String) wifiPassword.getValue() : null;
                }
                if ((dirtyFlags & 0xd0000L) != 0L) {
                    LiveData<?> wifiBand = wireless != null ? wireless.getWifiBand() : null;
                    updateLiveDataRegistration(16, wifiBand);
                    // Only 5 checks radioTwentySecond. Any other value, including 0 from a null,
                    // checks radioSixteenth, so exactly one of the pair is checked whenever this
                    // block runs.
                    int band = ViewDataBinding.safeUnbox(wifiBand != null ? (Integer) wifiBand.getValue() : null);
                    radioTwentySecondChecked = band == 5;
                    radioSixteenthChecked = band != 5;
                }
            }
            if ((dirtyFlags & 0xc0002L) != 0L) {
                LiveData<?> quality = model != null ? model.getQuality() : null;
                updateLiveDataRegistration(1, quality);
                // Same three-state rule as gain: TRUE checks radioTwentyThird, FALSE checks
                // radioTwentyFourth, and null checks neither.
                Boolean qualityValue = quality != null ? (Boolean) quality.getValue() : null;
                radioTwentyFourthChecked = qualityValue == Boolean.FALSE;
                radioTwentyThirdChecked = ViewDataBinding.safeUnbox(qualityValue);
            }
            if ((dirtyFlags & 0xc0004L) != 0L) {
                LiveData<?> videoSource = model != null ? model.getVideoSource() : null;
                updateLiveDataRegistration(2, videoSource);
                // The integer is shown as decimal text. A null source shows "0", because safeUnbox
                // yields 0.
                titleTextValue = String.valueOf(ViewDataBinding.safeUnbox(videoSource != null ? (Integer) videoSource.getValue() : null));
            }
            if ((dirtyFlags & 0xc0008L) != 0L) {
                LiveData<?> frameRate = model != null ? model.getVideoFrameRate() : null;
                updateLiveDataRegistration(3, frameRate);
                // Only 0 and 2 map to radios. A rate of 1, for example, leaves both
                // radioFourteenth and radioFifteenth unchecked.
                int rate = ViewDataBinding.safeUnbox(frameRate != null ? (Integer) frameRate.getValue() : null);
                radioFifteenthChecked = rate == 2;
                radioFourteenthChecked = rate == 0;
            }
            if ((dirtyFlags & 0xc0020L) != 0L) {
                LiveData<?> version = model != null ? model.getVersion() : null;
                updateLiveDataRegistration(5, version);
                // Unlike the three-state pairs, this pair is derived by negation. A null value
                // therefore checks radioNinth instead of leaving both unchecked.
                radioEighthChecked = ViewDataBinding.safeUnbox(version != null ? (Boolean) version.getValue() : null);
                radioNinthChecked = ViewDataBinding.safeUnbox(!radioEighthChecked);
            }
            if ((dirtyFlags & 0xc0040L) != 0L) {
                LiveData<?> settingsFlag = model != null ? model.getSettings() : null;
                updateLiveDataRegistration(6, settingsFlag);
                // Also derived by negation, so true checks radioTwentieth, and false or null
                // checks radioTwentyFirst.
                radioTwentiethChecked = ViewDataBinding.safeUnbox(settingsFlag != null ? (Boolean) settingsFlag.getValue() : null);
                radioTwentyFirstChecked = ViewDataBinding.safeUnbox(!radioTwentiethChecked);
            }
            if ((dirtyFlags & 0xc0080L) != 0L) {
                LiveData<?> checked = model != null ? model.getChecked() : null;
                updateLiveDataRegistration(7, checked);
                // Negation again: true checks radioSecond, and false or null checks radioThird.
                radioSecondChecked = ViewDataBinding.safeUnbox(checked != null ? (Boolean) checked.getValue() : null);
                radioThirdChecked = ViewDataBinding.safeUnbox(!radioSecondChecked);
            }
            if ((dirtyFlags & 0xc0100L) != 0L) {
                LiveData<?> icon = model != null ? model.getIcon() : null;
                updateLiveDataRegistration(8, icon);
                // Three-state: TRUE checks radioTwelfth, FALSE checks radioThirteenth, and null
                // checks neither.
                Boolean iconValue = icon != null ? (Boolean) icon.getValue() : null;
                radioTwelfthChecked = ViewDataBinding.safeUnbox(iconValue);
                radioThirteenthChecked = iconValue == Boolean.FALSE;
            }
            if ((dirtyFlags & 0xc0200L) != 0L) {
                LiveData<?> mode = model != null ? model.getMode() : null;
                updateLiveDataRegistration(9, mode);
                // Three-state: TRUE checks radioFirst, FALSE checks radioTwentySeventh, and null
                // checks neither. This matches the clicks on index 10 and index 9.
                Boolean modeValue = mode != null ? (Boolean) mode.getValue() : null;
                radioFirstChecked = ViewDataBinding.safeUnbox(modeValue);
                radioTwentySeventhChecked = modeValue == Boolean.FALSE;
            }
            long containerDirty = dirtyFlags & 0xc0800L;
            if (containerDirty != 0L) {
                LiveData<?> containerHidden = model != null ? model.getContainerHidden() : null;
                updateLiveDataRegistration(11, containerHidden);
                // true gives GONE, while false or a null value gives VISIBLE, so the container
                // stays shown until the model says otherwise.
                boolean hidden = ViewDataBinding.safeUnbox(containerHidden != null ? (Boolean) containerHidden.getValue() : null);
                if (containerDirty != 0L) {
                    dirtyFlags |= hidden ? 0x800000L : 0x400000L;
                }
                containerLayoutVisibility = hidden ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc1000L) != 0L) {
                LiveData<?> display = model != null ? model.getDisplay() : null;
                updateLiveDataRegistration(12, display);
                // Negation: true checks radioFourth, and false or null checks radioFifth.
                radioFourthChecked = ViewDataBinding.safeUnbox(display != null ? (Boolean) display.getValue() : null);
                radioFifthChecked = ViewDataBinding.safeUnbox(!radioFourthChecked);
            }
            if ((dirtyFlags & 0xc2000L) != 0L) {
                LiveData<?> preview = model != null ? model.getPreview() : null;
                updateLiveDataRegistration(13, preview);
                // Negation: true checks radioTenth, and false or null checks radioEleventh.
                radioTenthChecked = ViewDataBinding.safeUnbox(preview != null ? (Boolean) preview.getValue() : null);
                radioEleventhChecked = ViewDataBinding.safeUnbox(!radioTenthChecked);
            }
            if ((dirtyFlags & 0xc8000L) != 0L) {
                LiveData<?> screenRatio = model != null ? model.getScreenRatio() : null;
                updateLiveDataRegistration(15, screenRatio);
                // 0 checks radioSixth and 1 checks radioSeventh. A null reads as 0, and any other
                // value such as 2 leaves both unchecked.
                int ratio = ViewDataBinding.safeUnbox(screenRatio != null ? (Integer) screenRatio.getValue() : null);
                radioSeventhChecked = ratio == 1;
                radioSixthChecked = ratio == 0;
            }
        }

        // Listeners and radioEighteenth's visibility change only on a full rebind, because the
        // listener objects are final and targetHasMirror is read only then.
        if ((dirtyFlags & 0x80000L) != 0L) {
            titleText.setOnClickListener(titleTextListener);
            radioFirst.setOnClickListener(radioFirstListener);
            radioSecond.setOnClickListener(radioSecondListener);
            radioThird.setOnClickListener(radioThirdListener);
            radioFourth.setOnClickListener(radioFourthListener);
            radioFifth.setOnClickListener(radioFifthListener);
            radioSixth.setOnClickListener(radioSixthListener);
            radioSeventh.setOnClickListener(radioSeventhListener);
            labelText.setOnClickListener(labelTextListener);
            previewImage.setOnClickListener(previewImageListener);
            valueText.setOnClickListener(valueTextListener);
            iconImage.setOnClickListener(iconImageListener);
            radioEighth.setOnClickListener(radioEighthListener);
            radioNinth.setOnClickListener(radioNinthListener);
            radioTenth.setOnClickListener(radioTenthListener);
            radioEleventh.setOnClickListener(radioEleventhListener);
            radioTwelfth.setOnClickListener(radioTwelfthListener);
            radioThirteenth.setOnClickListener(radioThirteenthListener);
            radioFourteenth.setOnClickListener(radioFourteenthListener);
            radioFifteenth.setOnClickListener(radioFifteenthListener);
            radioSixteenth.setOnClickListener(radioSixteenthListener);
            radioSeventeenth.setOnClickListener(radioSeventeenthListener);
            radioEighteenth.setOnClickListener(radioEighteenthListener);
            radioEighteenth.setVisibility(radioEighteenthVisibility);
            radioNineteenth.setOnClickListener(radioNineteenthListener);
            radioTwentieth.setOnClickListener(radioTwentiethListener);
            radioTwentyFirst.setOnClickListener(radioTwentyFirstListener);
            bannerImage.setOnClickListener(bannerImageListener);
            radioTwentySecond.setOnClickListener(radioTwentySecondListener);
            radioTwentyThird.setOnClickListener(radioTwentyThirdListener);
            radioTwentyFourth.setOnClickListener(radioTwentyFourthListener);
            radioTwentyFifth.setOnClickListener(radioTwentyFifthListener);
            radioTwentySixth.setOnClickListener(radioTwentySixthListener);
            radioTwentySeventh.setOnClickListener(radioTwentySeventhListener);
            muteIcon.setOnClickListener(muteIconListener);
        }
        // Each write below is guarded by the same mask that computed its value. A view is touched
        // only when its inputs may have changed, and a default left by a skipped block is never
        // applied.
        if ((dirtyFlags & 0xc0004L) != 0L) {
            TextBindingAdapter.setText(titleText, titleTextValue);
        }
        if ((dirtyFlags & 0xc0200L) != 0L) {
            CheckedBindingAdapter.setChecked(radioFirst, radioFirstChecked);
            CheckedBindingAdapter.setChecked(radioTwentySeventh, radioTwentySeventhChecked);
        }
        if ((dirtyFlags & 0xc0080L) != 0L) {
            CheckedBindingAdapter.setChecked(radioSecond, radioSecondChecked);
            CheckedBindingAdapter.setChecked(radioThird, radioThirdChecked);
        }
        if ((dirtyFlags & 0xc1000L) != 0L) {
            CheckedBindingAdapter.setChecked(radioFourth, radioFourthChecked);
            CheckedBindingAdapter.setChecked(radioFifth, radioFifthChecked);
        }
        if ((dirtyFlags & 0xc0800L) != 0L) {
            // Visibility comes from the container-hidden value computed under the same 0xc0800
            // mask.
            containerLayout.setVisibility(containerLayoutVisibility);
        }
        if ((dirtyFlags & 0xc8000L) != 0L) {
            CheckedBindingAdapter.setChecked(radioSixth, radioSixthChecked);
            CheckedBindingAdapter.setChecked(radioSeventh, radioSeventhChecked);
        }
        if ((dirtyFlags & 0xc0010L) != 0L) {
            TextBindingAdapter.setText(labelText, labelTextValue);
        }
        if ((dirtyFlags & 0xc0400L) != 0L) {
            TextBindingAdapter.setText(valueText, valueTextValue);
        }
        if ((dirtyFlags & 0xc0020L) != 0L) {
            CheckedBindingAdapter.setChecked(radioEighth, radioEighthChecked);
            CheckedBindingAdapter.setChecked(radioNinth, radioNinthChecked);
        }
        if ((dirtyFlags & 0xc2000L) != 0L) {
            CheckedBindingAdapter.setChecked(radioTenth, radioTenthChecked);
            CheckedBindingAdapter.setChecked(radioEleventh, radioEleventhChecked);
        }
        if ((dirtyFlags & 0xc0100L) != 0L) {
            CheckedBindingAdapter.setChecked(radioTwelfth, radioTwelfthChecked);
            CheckedBindingAdapter.setChecked(radioThirteenth, radioThirteenthChecked);
        }
        if ((dirtyFlags & 0xc0008L) != 0L) {
            CheckedBindingAdapter.setChecked(radioFourteenth, radioFourteenthChecked);
            CheckedBindingAdapter.setChecked(radioFifteenth, radioFifteenthChecked);
        }
        // 0xd0000 matches the band computation, so both band radios are written together. One of
        // them is always checked when this runs.
        if ((dirtyFlags & 0xd0000L) != 0L) {
            CheckedBindingAdapter.setChecked(radioSixteenth, radioSixteenthChecked);
            CheckedBindingAdapter.setChecked(radioTwentySecond, radioTwentySecondChecked);
        }
        // Uses the presenter mask, so setPresenter refreshes these three radios even when the
        // settings model has not changed.
        if ((dirtyFlags & 0xa4000L) != 0L) {
            CheckedBindingAdapter.setChecked(radioSeventeenth, radioSeventeenthChecked);
            CheckedBindingAdapter.setChecked(radioEighteenth, radioEighteenthChecked);
            CheckedBindingAdapter.setChecked(radioNineteenth, radioNineteenthChecked);
        }
        if ((dirtyFlags & 0xc0040L) != 0L) {
            CheckedBindingAdapter.setChecked(radioTwentieth, radioTwentiethChecked);
            CheckedBindingAdapter.setChecked(radioTwentyFirst, radioTwentyFirstChecked);
        }
        if ((dirtyFlags & 0xc0002L) != 0L) {
            CheckedBindingAdapter.setChecked(radioTwentyThird, radioTwentyThirdChecked);
            CheckedBindingAdapter.setChecked(radioTwentyFourth, radioTwentyFourthChecked);
        }
        // The gain pair is written last, from values computed under 0xc0001. The order of these
        // independent writes does not matter.
        if ((dirtyFlags & 0xc0001L) != 0L) {
            CheckedBindingAdapter.setChecked(radioTwentyFifth, radioTwentyFifthChecked);
            CheckedBindingAdapter.setChecked(radioTwentySixth, radioTwentySixthChecked);
        }
    }

    @Override
    public final void onIndexedClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            // Index 1 (titleText) and index 2 (muteIcon) both make the same onVideoSourceClick
            // call.
            case 1: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    model.onVideoSourceClick();
                }
                break;
            }
            case 2: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    model.onVideoSourceClick();
                }
                break;
            }
            // Index 3 is radioSixteenth and index 4 is radioTwentySecond. They write band values
            // 24 and 5. executeBindings checks radioTwentySecond only when the band reads back as
            // 5.
            case 3: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    WirelessSettingsViewModel wireless = model.wirelessSettings;
                    // Both the model and its wirelessSettings must be non-null for the band to be
                    // written.
                    if (wireless != null) {
                        wireless.setWifiBand(24);
                    }
                }
                break;
            }
            case 4: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    WirelessSettingsViewModel wireless = model.wirelessSettings;
                    if (wireless != null) {
                        wireless.setWifiBand(5);
                    }
                }
                break;
            }
            // Index 5 (radioTwentyThird) sets quality true, and index 6 (radioTwentyFourth) sets
            // it false. This matches how executeBindings checks that pair.
            case 5: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    model.setQuality(true);
                }
                break;
            }
            case 6: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    model.setQuality(false);
                }
                break;
            }
            // Index 7 (radioTwentyFifth) sets gain true, and index 8 (radioTwentySixth) sets it
            // false.
            case 7: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    model.setGain(true);
                }
                break;
            }
            case 8: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    model.setGain(false);
                }
                break;
            }
            // Index 9 belongs to radioTwentySeventh and index 10 to radioFirst. These match the
            // FALSE and TRUE mode states that executeBindings checks them for.
            case 9: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    model.setMode(false);
                }
                break;
            }
            case 10: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    model.setMode(true);
                }
                break;
            }
            // Index 11 (radioSecond) writes true, and index 12 (radioThird) writes false, to the
            // same checked value.
            case 11: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    model.setChecked(true);
                }
                break;
            }
            case 12: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    model.setChecked(false);
                }
                break;
            }
            // Index 13 (radioFourth) sets display true, and index 14 (radioFifth) sets it false.
            case 13: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    model.setDisplay(true);
                }
                break;
            }
            case 14: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    model.setDisplay(false);
                }
                break;
            }
            // Index 15 (radioSixth) writes ratio 0, and index 16 (radioSeventh) writes 1, the
            // values executeBindings checks them by.
            case 15: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    model.setScreenRatio(0);
                }
                break;
            }
            case 16: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    model.setScreenRatio(1);
                }
                break;
            }
            // Index 17 (labelText) and index 18 (previewImage) both start editing the wifi name,
            // with the same nested null checks as the band cases.
            case 17: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    WirelessSettingsViewModel wireless = model.wirelessSettings;
                    if (wireless != null) {
                        wireless.editWifiName();
                    }
                }
                break;
            }
            case 18: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    WirelessSettingsViewModel wireless = model.wirelessSettings;
                    if (wireless != null) {
                        wireless.editWifiName();
                    }
                }
                break;
            }
            // Index 19 (valueText) and index 20 (iconImage) both start editing the wifi password.
            case 19: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    WirelessSettingsViewModel wireless = model.wirelessSettings;
                    if (wireless != null) {
                        wireless.editWifiPassword();
                    }
                }
                break;
            }
            case 20: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    WirelessSettingsViewModel wireless = model.wirelessSettings;
                    if (wireless != null) {
                        wireless.editWifiPassword();
                    }
                }
                break;
            }
            // Index 21 (radioEighth) sets version true, and index 22 (radioNinth) sets it false.
            case 21: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    model.setVersion(true);
                }
                break;
            }
            case 22: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    model.setVersion(false);
                }
                break;
            }
            // Index 23 (radioTenth) and index 24 (radioEleventh) make the same onPreviewClick call
            // with callbackArg. The two indexes do not pass different values.
            case 23: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    model.onPreviewClick(callbackArg);
                }
                break;
            }
            case 24: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    model.onPreviewClick(callbackArg);
                }
                break;
            }
            // Index 25 (radioTwelfth) sets icon true, and index 26 (radioThirteenth) sets it
            // false.
            case 25: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    model.setIcon(true);
                }
                break;
            }
            case 26: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    model.setIcon(false);
                }
                break;
            }
            // Index 27 (radioFourteenth) writes frame rate 0, and index 28 (radioFifteenth) writes
            // 2. A rate of 1 has no radio here.
            case 27: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    model.setVideoFrameRate(0);
                }
                break;
            }
            case 28: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    model.setVideoFrameRate(2);
                }
                break;
            }
            // Indexes 29 to 31 act on the presenter, not editorModel. radioSeventeenth,
            // radioEighteenth and radioNineteenth pass states 0, 2 and 1, the same values
            // executeBindings checks them for.
            case 29: {
                ConnectionViewModel presenter = viewModel;
                if (presenter != null) {
                    presenter.onConnectionStateClick(0, callbackArg);
                }
                break;
            }
            case 30: {
                ConnectionViewModel presenter = viewModel;
                if (presenter != null) {
                    presenter.onConnectionStateClick(2, callbackArg);
                }
                break;
            }
            case 31: {
                ConnectionViewModel presenter = viewModel;
                if (presenter != null) {
                    presenter.onConnectionStateClick(1, callbackArg);
                }
                break;
            }
            // Index 32 (radioTwentieth) sets the settings flag true, and index 33
            // (radioTwentyFirst) sets it false.
            case 32: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    model.setSettings(true);
                }
                break;
            }
            case 33: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    model.setSettings(false);
                }
                break;
            }
            // Index 34 is bannerImage, which forwards callbackArg to onActionClick.
            case 34: {
                SettingsViewModel model = editorModel;
                if (model != null) {
                    model.onActionClick(callbackArg);
                }
                break;
            }
            // Indexes outside 1 to 34 are ignored. No listener here is built with such an index.
            default:
                break;
        }
    }
}
