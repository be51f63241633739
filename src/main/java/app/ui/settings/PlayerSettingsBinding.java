/*
 * Keeps a settings screen in step with two view models: radio buttons, toggles, texts and
 * visibilities follow LiveData from the page model and the device model, and clicks go back as
 * setter or handler calls. One dirty-bit mask is the shared state: the 29 observed LiveData own
 * bits 0 to 28, set through onFieldChange, while setPageModel, setDeviceModel and invalidateAll
 * own bits 29 to 31. executeBindings takes and clears the mask, re-reads only flagged values and
 * writes them to their views. The constructor makes numbered click listeners whose ids pick a case
 * in executeClick, then calls invalidateAll for a first full pass.
 */
package app.ui.settings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.CheckedAdapter;
import adapters.TextAdapter;
import app.listener.IndexedClickListener;
import callback.IndexedViewListener;
import cn.pridedex.phonemirrorBox.R;
import cn.pridedex.phonemirrorBox.customview.CustomImageView;
import cn.pridedex.phonemirrorBox.customview.SelectTextSettingsItem;
import cn.pridedex.phonemirrorBox.widget.ImageTextView;
import app.ui.settings.DeviceViewModel;
import app.ui.settings.PlayerViewModel;

/**
 * Implements both indexed callback interfaces so that every listener object built in the
 * constructor calls back into this instance with its own id: click listeners reach executeClick
 * and the single view listener reaches executeViewAction. Views such as entryView, startButton,
 * toggle57, labelText and infoText are handed to the superclass constructor and used here by name.
 */
public class PlayerSettingsBinding extends SettingsBinding implements IndexedClickListener.IndexedClickAction,
        IndexedViewListener.IndexedViewAction {
    // View ids of the layout mapped to their binding index
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    // One bit per observed field and variable; set bits mark pending rebinds
    private long dirtyFlags = -1L;

    /**
     * Taken from slot 0 of the bindings array; its tag is cleared in the constructor, but no
     * value, listener or visibility is ever bound to it.
     */
    private final LinearLayout rootLayout;
    /**
     * Checked when the group 8 value is 3, which is also what its click (id 8) writes; its
     * visibility comes from thirdOptionsHidden, shared with option6bRadio.
     */
    private final RadioButton fpsOptionRadio1;
    /**
     * Shown only while the group 8 value is 1, the same value that checks option9bRadio; any other
     * value, including 0 from a null, sets it to GONE.
     */
    private final LinearLayout fpsGroupLayout;
    /**
     * option2Radio, option3Radio and option4Radio form the resolution choice: they are checked for
     * 480, 720 and 1080, and their click ids 9, 10 and 11 write exactly those values.
     */
    private final RadioButton option2Radio;
    private final RadioButton option3Radio;
    private final RadioButton option4Radio;
    /**
     * option5Radio and option6Radio mirror the group 15 value 0 and 1; clicks use ids 12 and 13.
     */
    private final RadioButton option5Radio;
    private final RadioButton option6Radio;
    /**
     * option7Radio to option10Radio show the density value; clicks set 0, 120, 160 and 240,
     * option8Radio to option10Radio are checked at 120, 160 and 240, and option7Radio gets the
     * result of a three-step chain near the end of executeBindings.
     */
    private final RadioButton option7Radio;
    private final RadioButton option8Radio;
    private final RadioButton option9Radio;
    private final RadioButton option10Radio;
    /**
     * option11Radio to option13Radio stand for the group 21 values 1, 2 and 3, written by click
     * ids 18, 19 and 20.
     */
    private final RadioButton option11Radio;
    private final RadioButton option12Radio;
    private final RadioButton option13Radio;
    /**
     * option14Radio and option15Radio stand for frameRateMode 1 and 0; value 0 also hides
     * selectItem2.
     */
    private final RadioButton option14Radio;
    private final RadioButton option15Radio;
    /**
     * Text bound from the selectItem1Text LiveData; its click (id 23) forwards the view to
     * onSelectItem1Click.
     */
    private final SelectTextSettingsItem selectItem1;
    /**
     * Shows the frame-rate number followed by fps and is hidden while frameRateMode is 0; its
     * click (id 24) forwards the view to onFrameRateClick.
     */
    private final SelectTextSettingsItem selectItem2;
    /**
     * option16Radio, option17Radio and option18Radio stand for group 28 values 0, 1 and 2;
     * option18Radio also has its own visibility source, option18Hidden.
     */
    private final RadioButton option16Radio;
    private final RadioButton option17Radio;
    /**
     * Set to GONE while layout3Hidden is true and VISIBLE otherwise, null included.
     */
    private final LinearLayout layout3;
    private final RadioButton option18Radio;
    /**
     * option19Radio follows the option19Checked LiveData and option20Radio its negation, so one of
     * the pair is always checked after that block runs.
     */
    private final RadioButton option19Radio;
    private final RadioButton option20Radio;
    private final RadioButton option21Radio;
    /**
     * option21Radio, option22Radio and option23Radio stand for group 33 values 1, 0 and 2; only
     * value 2 makes layout36 visible.
     */
    private final RadioButton option22Radio;
    private final RadioButton option23Radio;
    /**
     * Visible only while the group 33 value is 2; its click (id 33) calls onLayout36Click.
     */
    private final LinearLayout layout36;
    /**
     * Text comes from the imageText37 LiveData through ImageTextView.bindText.
     */
    private final ImageTextView imageTextView37;
    /**
     * Has no bound value; its click (id 34) forwards the view to onImage38Click.
     */
    private final CustomImageView customImage38;
    /**
     * Bound to the device model: checked only when that model's option40Checked value is
     * Boolean.FALSE; its click (id 35) writes false.
     */
    private final RadioButton option39Radio;
    /**
     * option4bRadio, option5bRadio and option6bRadio stand for group 4 values 1, 2 and 3 and are
     * taken from array slots 4, 5 and 6.
     */
    private final RadioButton option4bRadio;
    /**
     * Checked only when the device model's option40Checked value is Boolean.TRUE; its click (id
     * 36) writes true.
     */
    private final RadioButton option40Radio;
    /**
     * layout41 and imageView42 carry ids 37 and 38, which both end in onLayout41Click.
     */
    private final LinearLayout layout41;
    private final ImageView imageView42;
    /**
     * option43Radio, option44Radio and option45Radio stand for group 43 values 0, 2 and 1, in that
     * order; their clicks also pass the view.
     */
    private final RadioButton option43Radio;
    private final RadioButton option44Radio;
    private final RadioButton option45Radio;
    /**
     * Has no bound value; its click (id 42) forwards the view to onImage46Click.
     */
    private final CustomImageView customImage46;
    /**
     * layout49 and imageView50 carry ids 45 and 46, which both end in onLayout49Click.
     */
    private final LinearLayout layout49;
    private final RadioButton option5bRadio;
    private final ImageView imageView50;
    /**
     * Text comes from the imageText51 LiveData.
     */
    private final ImageTextView imageTextView51;
    /**
     * option52Radio follows the device model's option52Checked and option53Radio its negation;
     * clicks 47 and 48 write true and false.
     */
    private final RadioButton option52Radio;
    private final RadioButton option53Radio;
    /**
     * toggle54, toggle55 and toggle56 get their checked state from their own LiveData; clicks 49,
     * 50 and 51 pass the view to a handler and write no LiveData here.
     */
    private final ToggleButton toggle54;
    private final ToggleButton toggle55;
    private final ToggleButton toggle56;
    /**
     * Checked at group 4 value 3 and hidden together with fpsOptionRadio1 when thirdOptionsHidden
     * is true.
     */
    private final RadioButton option6bRadio;
    /**
     * Has no bound value; its click (id 55) calls onImage60Click.
     */
    private final ImageView imageView60;
    /**
     * Visibility comes from the static PlayerViewModel.showLayout61 and is read only on a full
     * rebind.
     */
    private final LinearLayout layout61;
    /**
     * GONE while layout7Hidden is true.
     */
    private final LinearLayout layout7;
    /**
     * Checked at group 8 value 4; visibility from option8bHidden.
     */
    private final RadioButton option8bRadio;
    /**
     * Checked at group 8 value 1, which also shows fpsGroupLayout; visibility from option9bHidden.
     */
    private final RadioButton option9bRadio;
    /**
     * Each listener below carries a fixed id that selects its case in executeClick, and the field
     * names do not describe those cases: onPlayClick, for example, carries id 10, which sets
     * resolution 720. Trace a listener by the id given in the constructor, not by its name.
     */
    private final View.OnClickListener onMode3Click;
    private final View.OnClickListener onRotation2Click;
    private final View.OnClickListener onFrameRate3Click;
    private final View.OnClickListener onResolution480Click;
    private final View.OnClickListener onScaleClick;
    private final View.OnClickListener onReconnectClick;
    private final View.OnClickListener onFullscreenClick;
    private final View.OnClickListener onBitrate1Click;
    private final View.OnClickListener onRotation1Click;
    private final View.OnClickListener onFrameRate4Click;
    private final View.OnClickListener onStartClick;
    private final View.OnClickListener onRotation0Click;
    private final View.OnClickListener onFrameRate1Click;
    private final View.OnClickListener onBitrate2Click;
    private final View.OnClickListener onCodec2Click;
    private final View.OnClickListener onSnapshotClick;
    private final View.OnClickListener onBitrate16Click;
    private final View.OnClickListener onAboutClick;
    private final View.OnClickListener onDisplayClick;
    private final View.OnClickListener onFlipClick;
    private final View.OnClickListener onHdrClick;
    private final View.OnClickListener onMuteClick;
    private final View.OnClickListener onVideoClick;
    private final View.OnClickListener onAudioClick;
    private final View.OnClickListener onLockClick;
    private final View.OnClickListener onTouchClick;
    private final View.OnClickListener onSettingsClick;
    private final View.OnClickListener onSoundClick;
    private final View.OnClickListener onBufferClick;
    private final View.OnClickListener onPresetClick;
    private final View.OnClickListener onMenuClick;
    private final View.OnClickListener onPowerClick;
    private final View.OnClickListener onDecoderClick;
    private final View.OnClickListener onCursorClick;
    private final View.OnClickListener onCameraClick;
    private final View.OnClickListener onInfoClick;
    private final View.OnClickListener onGestureClick;
    private final View.OnClickListener onBitrate3Click;
    private final View.OnClickListener onCodec1Click;
    private final View.OnClickListener onLoginClick;
    private final View.OnClickListener onHomeClick;
    private final View.OnClickListener onRecordClick;
    private final View.OnClickListener onFpsClick;
    private final View.OnClickListener onKeyboardClick;
    private final View.OnClickListener onSplitClick;
    private final View.OnClickListener onExitClick;
    private final View.OnClickListener onRotationClick;
    private final View.OnClickListener onWifiClick;
    private final View.OnClickListener onThemeClick;
    private final View.OnClickListener onCaptureClick;
    private final View.OnClickListener onPlayClick;
    private final View.OnClickListener onSettingsClick2;
    private final View.OnClickListener onSettingClick2;
    private final View.OnClickListener onResolutionClick;
    /**
     * Built with id 54, the only id that executeClick has no case for; it is handed with infoText
     * to PlayerViewModel.bindInfoTextCallback, and calls through it arrive at executeViewAction.
     */
    private final PlayerViewModel.ViewCallback connectionListener;

    static {
        // Views located by view id get the fixed slots 62 to 83 of the 84-slot array made by
        // mapBindings; the private constructor casts those slots, for example slot 65 to
        // ScrollView, so an entry here and its cast there must change together.
        viewIdToIndex.put(R.id.or, 62);
        viewIdToIndex.put(R.id.t_, 63);
        viewIdToIndex.put(R.id.ta, 64);
        viewIdToIndex.put(com.yalantis.ucrop.R.id.scrollView, 65);
        viewIdToIndex.put(R.id.hi, 66);
        viewIdToIndex.put(R.id.hp, 67);
        viewIdToIndex.put(R.id.km, 68);
        viewIdToIndex.put(R.id.kn, 69);
        viewIdToIndex.put(R.id.kp, 70);
        viewIdToIndex.put(R.id.ko, 71);
        viewIdToIndex.put(R.id.iu, 72);
        viewIdToIndex.put(R.id.m, 73);
        viewIdToIndex.put(R.id.s, 74);
        viewIdToIndex.put(R.id.bc, 75);
        viewIdToIndex.put(R.id.cb, 76);
        viewIdToIndex.put(R.id.sz, 77);
        viewIdToIndex.put(R.id.ch, 78);
        viewIdToIndex.put(R.id.cv, 79);
        viewIdToIndex.put(R.id.s1, 80);
        viewIdToIndex.put(R.id.cc, 81);
        viewIdToIndex.put(R.id.s3, 82);
        viewIdToIndex.put(R.id.cf, 83);
    }

    // Constructor entry point — from the DataBindingComponent
    public PlayerSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root into an array of 84 slots (0 to 83), filling slots
        // 62 and up through viewIdToIndex; the private constructor then pulls each view from its
        // slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 84, null, viewIdToIndex));
    }

    /**
     * Local field 7: a change with fieldId 0 sets bit 0x80 under the lock and returns true, any
     * other fieldId is ignored with false. The 0xa0000080 guard in executeBindings then rebuilds
     * the fps text of selectItem2.
     */
    private boolean onChangeFrameRate(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 16 sets bit 0x10000, which makes the next pass recompute option14Radio,
     * option15Radio and selectItem2's visibility together.
     */
    private boolean onChangeFrameRateMode(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 23 sets bit 0x800000 so the next pass re-reads toggle57's checked state.
     */
    private boolean onChangeToggle57Checked(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 21 sets bit 0x200000, covering option5Radio and option6Radio.
     */
    private boolean onChangeGroup15Value(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 6 sets bit 0x40; one value then hides or shows fpsOptionRadio1 and
     * option6bRadio, radios of two different groups.
     */
    private boolean onChangeThirdOptionsHidden(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 10 sets bit 0x400, covering option43Radio to option45Radio.
     */
    private boolean onChangeGroup43Value(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 26 sets bit 0x4000000 for toggle56.
     */
    private boolean onChangeToggle56Checked(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 19 sets bit 0x80000 for layout7's visibility.
     */
    private boolean onChangeLayout7Hidden(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 25 sets bit 0x2000000; the next pass pushes the new string into infoText through
     * TextAdapter.
     */
    private boolean onChangeInfoText(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 17 sets bit 0x20000; this single bit drives all four density radios, including
     * the derived option7Radio state.
     */
    private boolean onChangeDensity(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 27 sets bit 0x8000000, covering the checked states of option16Radio to
     * option18Radio but not option18Radio's visibility, which has bit 0x800.
     */
    private boolean onChangeGroup28Value(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 11 sets bit 0x800, used only for option18Radio's visibility.
     */
    private boolean onChangeOption18Hidden(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 24 sets bit 0x1000000 for imageTextView51's text.
     */
    private boolean onChangeImageText51(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 8 sets bit 0x100, covering option4bRadio, option5bRadio and option6bRadio.
     */
    private boolean onChangeGroup4Value(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 0 owns the lowest bit, 1; the guard 0xa0000001 tests it together with the
     * page-model and full-rebind bits.
     */
    private boolean onChangeLayout3Hidden(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 14 sets bit 0x4000, covering option11Radio to option13Radio.
     */
    private boolean onChangeGroup21Value(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 3 sets bit 8 for startButton's enabled state.
     */
    private boolean onChangeStartEnabled(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 15 sets bit 0x8000; besides three radios this also moves fpsGroupLayout's
     * visibility.
     */
    private boolean onChangeGroup8Value(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 13 sets bit 0x2000 for toggle55.
     */
    private boolean onChangeToggle55Checked(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 22 sets bit 0x400000; option19Radio and its complement option20Radio both rebind
     * from it.
     */
    private boolean onChangeOption19Checked(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 18 sets bit 0x40000; this LiveData is registered from the device model, so its
     * bit lies outside the 0xbffbffdf page-model mask and only the device section reads it.
     */
    private boolean onChangeOption52Checked(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 12 sets bit 0x1000 for option8bRadio's visibility.
     */
    private boolean onChangeOption8bHidden(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 28, the highest observed id, sets bit 0x10000000 for imageTextView37's text.
     */
    private boolean onChangeImageText37(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 5 sets bit 0x20; like bit 0x40000 it belongs to the device model and is left out
     * of the page-model mask.
     */
    private boolean onChangeOption40Checked(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2 sets bit 4 for option9bRadio's visibility.
     */
    private boolean onChangeOption9bHidden(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1 sets bit 2 for toggle54's checked state.
     */
    private boolean onChangeToggle54Checked(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 20 sets bit 0x100000, covering option2Radio to option4Radio.
     */
    private boolean onChangeResolution(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 9 sets bit 0x200; besides three radios it decides layout36's visibility.
     */
    private boolean onChangeGroup33Value(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 4 sets bit 0x10 for selectItem1's text.
     */
    private boolean onChangeSelectItem1Text(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    // Main binding logic
    @Override
    protected void executeBindings() {
        // Take-and-clear happens under the lock: a change arriving while this pass runs sets fresh
        // bits in dirtyFlags, so hasPendingBindings reports it and it is not lost when the field
        // is zeroed.
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Both models are copied into locals once, so every step of this pass reads the same pair
        // even if a setter replaces a model meanwhile.
        PlayerViewModel pageVm = pageModel;
        DeviceViewModel deviceVm = deviceModel;
        LiveData densityData;
        Integer densityValue;
        boolean toggle54Checked;
        String frameRateText;
        int layout36Visibility;
        int option9bVisibility;
        String selectItem1Text;
        boolean option6bChecked;
        boolean option17Checked;
        int fpsGroupVisibility;
        boolean option16Checked;
        boolean option22Checked;
        boolean option23Checked;
        boolean option4bChecked;
        boolean option5bChecked;
        boolean option21Checked;
        boolean option45Checked;
        boolean option44Checked;
        int option8bVisibility;
        boolean toggle55Checked;
        boolean option43Checked;
        int option18Visibility;
        boolean option12Checked;
        boolean option11Checked;
        boolean option8Checked;
        boolean option13Checked;
        int layout3Visibility;
        boolean option14Checked;
        boolean option15Checked;
        int selectItem2Visibility;
        boolean option10Checked;
        boolean option9Checked;
        int layout7Visibility;
        boolean option3Checked;
        boolean option2Checked;
        boolean option6Checked;
        boolean option19Checked;
        boolean option20Checked;
        boolean toggle57Checked;
        String imageText51;
        String infoTextValue;
        boolean toggle56Checked;
        String imageText37;
        boolean option18Checked;
        int densityNot120;
        int thirdOptionsVisibility;
        boolean startEnabled;
        boolean option8bChecked;
        boolean fpsOption1Checked;
        boolean option9bChecked;
        boolean option4Checked;
        boolean option5Checked;
        int density;
        // 0xbffbffdf holds every bit 0 to 31 except 5, 18 and 30, which belong to the device
        // model; when none of the rest is set, the whole page-model section is skipped and its
        // values take the defaults of the final else.
        if ((0xbffbffdfL & dirty) != 0L) {
            // Each guard in this section is the field's own bit plus 0x20000000 from setPageModel
            // and 0x80000000 from invalidateAll; 0xa0000001, for example, fires on a layout3Hidden
            // change, a new page model or a full rebind.
            long dirtyLayout3 = dirty & 0xa0000001L;
            if (dirtyLayout3 != 0L) {
                LiveData liveData;
                if (pageVm != null) {
                    liveData = pageVm.getLayout3Hidden();
                } else {
                    liveData = null;
                }
                // Registers the current LiveData under local id 0, replacing whatever was held
                // under that id, so its changes reach onFieldChange case 0; with a new page model
                // the observation moves to the new object.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null LiveData or null value into false, so layout3 stays
                // visible while no page model is set.
                boolean hidden = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue()
                        : null);
                if (dirtyLayout3 != 0L) {
                    // Records the branch as 1L<<55 (hidden) or 1L<<54 (shown) in the local copy
                    // only; dirtyFlags was already cleared, so these high bits never outlive this
                    // pass.
                    dirty |= hidden ? 36028797018963968L : 18014398509481984L;
                }
                if (hidden) {
                    // 8 and 0 are View.GONE and View.VISIBLE; GONE also gives up the view's layout
                    // space.
                    layout3Visibility = 8;
                } else {
                    layout3Visibility = 0;
                }
            } else {
                // An untouched field gets a default here, but the write to its view near the end
                // is guarded by the same mask, so the default never reaches the view.
                layout3Visibility = 0;
            }
            if ((dirty & 0xa0000002L) != 0L) {
                LiveData liveData;
                if (pageVm != null) {
                    liveData = pageVm.getToggle54Checked();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                // Registration id 1; a null model or value gives an unchecked toggle54.
                toggle54Checked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                toggle54Checked = false;
            }
            long dirtyOption9b = dirty & 0xa0000004L;
            if (dirtyOption9b != 0L) {
                LiveData liveData;
                if (pageVm != null) {
                    liveData = pageVm.getOption9bHidden();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                // true makes option9bRadio GONE; null counts as false and keeps it visible.
                boolean hidden = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue()
                        : null);
                if (dirtyOption9b != 0L) {
                    // Records 1L<<39 for hidden or 1L<<38 for shown in the local copy.
                    dirty |= hidden ? 549755813888L : 274877906944L;
                }
                if (hidden) {
                    option9bVisibility = 8;
                } else {
                    option9bVisibility = 0;
                }
            } else {
                option9bVisibility = 0;
            }
            if ((dirty & 0xa0000008L) != 0L) {
                LiveData liveData;
                if (pageVm != null) {
                    liveData = pageVm.getStartEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                // false when the model or value is null, so startButton stays disabled until the
                // page model supplies true.
                startEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                startEnabled = false;
            }
            if ((dirty & 0xa0000010L) != 0L) {
                LiveData liveData;
                if (pageVm != null) {
                    liveData = pageVm.getSelectItem1Text();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                // Strings skip unboxing, so a null value reaches SelectTextSettingsItem.bindText
                // as null rather than as empty text.
                if (liveData != null) {
                    selectItem1Text = (String) liveData.getValue();
                } else {
                    selectItem1Text = null;
                }
            } else {
                selectItem1Text = null;
            }
            long dirtyThirdOptions = dirty & 0xa0000040L;
            if (dirtyThirdOptions != 0L) {
                LiveData liveData;
                if (pageVm != null) {
                    liveData = pageVm.getThirdOptionsHidden();
                } else {
                    liveData = null;
                }
                // Registration id 6; one value drives two radios of different groups.
                updateLiveDataRegistration(6, liveData);
                boolean hidden = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue()
                        : null);
                if (dirtyThirdOptions != 0L) {
                    dirty |= hidden ? 137438953472L : 68719476736L;
                }
                if (hidden) {
                    thirdOptionsVisibility = 8;
                } else {
                    thirdOptionsVisibility = 0;
                }
            } else {
                thirdOptionsVisibility = 0;
            }
            if ((dirty & 0xa0000080L) != 0L) {
                LiveData liveData;
                if (pageVm != null) {
                    liveData = pageVm.getFrameRate();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                // Appends fps to the unboxed number: a value of 30 gives 30fps, and a null unboxes
                // to 0, giving 0fps.
                frameRateText = String.valueOf(ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null)) + "fps";
            } else {
                frameRateText = null;
            }
            if ((dirty & 0xa0000100L) != 0L) {
                LiveData liveData;
                if (pageVm != null) {
                    liveData = pageVm.getGroup4Value();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                // Values 1, 2 and 3 check option4bRadio, option5bRadio and option6bRadio; any
                // other value, including 0 from a null, leaves all three unchecked.
                int value = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
                if (value == 3) {
                    option6bChecked = true;
                } else {
                    option6bChecked = false;
                }
                if (value == 1) {
                    option4bChecked = true;
                } else {
                    option4bChecked = false;
                }
                if (value == 2) {
                    option5bChecked = true;
                } else {
                    option5bChecked = false;
                }
            } else {
                option4bChecked = false;
                option5bChecked = false;
                option6bChecked = false;
            }
            long dirtyGroup33 = dirty & 0xa0000200L;
            if (dirtyGroup33 != 0L) {
                LiveData liveData;
                if (pageVm != null) {
                    liveData = pageVm.getGroup33Value();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                // 0 checks option22Radio, 1 option21Radio and 2 option23Radio; click ids 31, 30
                // and 32 write those same values back.
                int value = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
                option22Checked = value == 0;
                option21Checked = value == 1;
                if (value == 2) {
                    option23Checked = true;
                } else {
                    option23Checked = false;
                }
                if (dirtyGroup33 != 0L) {
                    dirty |= option23Checked ? 34359738368L : 17179869184L;
                }
                // layout36 follows option23Radio, the reverse sense of the hidden flags above:
                // value 2 gives VISIBLE, while 0 or 1 gives GONE.
                layout36Visibility = option23Checked ? 0 : 8;
            } else {
                option23Checked = false;
                option21Checked = false;
                // This default VISIBLE is never applied, since layout36.setVisibility sits under
                // the same 0xa0000200 guard.
                layout36Visibility = 0;
                option22Checked = false;
            }
            if ((dirty & 0xa0000400L) != 0L) {
                LiveData liveData;
                if (pageVm != null) {
                    liveData = pageVm.getGroup43Value();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                // 0 checks option43Radio, 2 option44Radio and 1 option45Radio, so the radio order
                // is not the value order.
                int value = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
                option43Checked = value == 0;
                if (value == 2) {
                    option44Checked = true;
                } else {
                    option44Checked = false;
                }
                if (value == 1) {
                    option45Checked = true;
                } else {
                    option45Checked = false;
                }
            } else {
                option45Checked = false;
                option43Checked = false;
                option44Checked = false;
            }
            long dirtyOption18 = dirty & 0xa0000800L;
            if (dirtyOption18 != 0L) {
                LiveData liveData;
                if (pageVm != null) {
                    liveData = pageVm.getOption18Hidden();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                boolean hidden = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue()
                        : null);
                if (dirtyOption18 != 0L) {
                    dirty |= hidden ? 2251799813685248L : 1125899906842624L;
                }
                // true gives GONE for option18Radio only; its checked state comes from group 28.
                option18Visibility = hidden ? 8 : 0;
            } else {
                option18Visibility = 0;
            }
            long dirtyOption8b = dirty & 0xa0001000L;
            if (dirtyOption8b != 0L) {
                LiveData liveData;
                if (pageVm != null) {
                    liveData = pageVm.getOption8bHidden();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                boolean hidden = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue()
                        : null);
                if (dirtyOption8b != 0L) {
                    // Records 1L<<43 or 1L<<42 in the local copy.
                    dirty |= hidden ? 8796093022208L : 4398046511104L;
                }
                if (hidden) {
                    option8bVisibility = 8;
                } else {
                    option8bVisibility = 0;
                }
            } else {
                option8bVisibility = 0;
            }
            if ((dirty & 0xa0002000L) != 0L) {
                LiveData liveData;
                if (pageVm != null) {
                    liveData = pageVm.getToggle55Checked();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                toggle55Checked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                toggle55Checked = false;
            }
            if ((dirty & 0xa0004000L) != 0L) {
                LiveData liveData;
                if (pageVm != null) {
                    liveData = pageVm.getGroup21Value();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(14, liveData);
                // 3 checks option13Radio, 1 option11Radio and 2 option12Radio; 0 from a null
                // checks none.
                int value = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
                option13Checked = value == 3;
                if (value == 1) {
                    option11Checked = true;
                } else {
                    option11Checked = false;
                }
                if (value == 2) {
                    option12Checked = true;
                } else {
                    option12Checked = false;
                }
            } else {
                option12Checked = false;
                option13Checked = false;
                option11Checked = false;
            }
            long dirtyGroup8 = dirty & 0xa0008000L;
            if (dirtyGroup8 != 0L) {
                LiveData liveData;
                if (pageVm != null) {
                    liveData = pageVm.getGroup8Value();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                // 3 checks fpsOptionRadio1, 1 option9bRadio and 4 option8bRadio; 2, or 0 from a
                // null, checks none.
                int value = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
                fpsOption1Checked = value == 3;
                if (value == 1) {
                    option9bChecked = true;
                } else {
                    option9bChecked = false;
                }
                if (value == 4) {
                    option8bChecked = true;
                } else {
                    option8bChecked = false;
                }
                if (dirtyGroup8 != 0L) {
                    dirty |= option9bChecked ? 8589934592L : 4294967296L;
                }
                // fpsGroupLayout follows option9bRadio: value 1 gives VISIBLE and every other
                // value GONE; 1L<<33 or 1L<<32 records the branch.
                fpsGroupVisibility = option9bChecked ? 0 : 8;
            } else {
                option8bChecked = false;
                fpsOption1Checked = false;
                option9bChecked = false;
                fpsGroupVisibility = 0;
            }
            long dirtyFrameRateMode = dirty & 0xa0010000L;
            if (dirtyFrameRateMode != 0L) {
                LiveData liveData;
                if (pageVm != null) {
                    liveData = pageVm.getFrameRateMode();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(16, liveData);
                // 0 checks option15Radio and hides selectItem2, 1 checks option14Radio and shows
                // it; any other value checks neither and keeps selectItem2 visible.
                int value = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
                if (value == 0) {
                    option15Checked = true;
                } else {
                    option15Checked = false;
                }
                if (value == 1) {
                    option14Checked = true;
                } else {
                    option14Checked = false;
                }
                if (dirtyFrameRateMode != 0L) {
                    // Records 1L<<53 or 1L<<52 in the local copy.
                    dirty |= option15Checked ? 9007199254740992L : 4503599627370496L;
                }
                if (option15Checked) {
                    selectItem2Visibility = 8;
                } else {
                    selectItem2Visibility = 0;
                }
            } else {
                option14Checked = false;
                option15Checked = false;
                selectItem2Visibility = 0;
            }
            // Keeps densityData and densityValue in outer variables so the second density step
            // after the device section can reuse them when there is no page model.
            long dirtyDensity = dirty & 0xa0020000L;
            if (dirtyDensity != 0L) {
                if (pageVm != null) {
                    densityData = pageVm.getDensity();
                } else {
                    densityData = null;
                }
                updateLiveDataRegistration(17, densityData);
                if (densityData != null) {
                    densityValue = (Integer) densityData.getValue();
                } else {
                    densityValue = null;
                }
                // 120 checks option8Radio, 160 option9Radio and 240 option10Radio; densityNot120
                // is 1 for anything else, null included, since null unboxes to 0.
                density = ViewDataBinding.safeUnbox(densityValue);
                if (density != 120) {
                    densityNot120 = 1;
                } else {
                    densityNot120 = 0;
                }
                if (density == 240) {
                    option10Checked = true;
                } else {
                    option10Checked = false;
                }
                if (density == 160) {
                    option9Checked = true;
                } else {
                    option9Checked = false;
                }
                option8Checked = density == 120;
                if (dirtyDensity != 0L) {
                    // Sets 1L<<49 when density is not 120 and 1L<<48 when it is; 1L<<48 is the bit
                    // that starts the second density step later in this method.
                    if (densityNot120 != 0) {
                        dirty |= 0x2000000000000L;
                    } else {
                        dirty |= 0x1000000000000L;
                    }
                }
            } else {
                // Defaults for the density variables; the second step can still read densityData
                // and densityValue, so they are set to null here.
                density = 0;
                densityValue = null;
                densityNot120 = 0;
                option8Checked = false;
                densityData = null;
                option10Checked = false;
                option9Checked = false;
            }
            long dirtyLayout7 = dirty & 0xa0080000L;
            if (dirtyLayout7 != 0L) {
                LiveData liveData;
                if (pageVm != null) {
                    liveData = pageVm.getLayout7Hidden();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(19, liveData);
                boolean hidden = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue()
                        : null);
                if (dirtyLayout7 != 0L) {
                    // Records 1L<<47 or 1L<<46 in the local copy.
                    dirty |= hidden ? 140737488355328L : 70368744177664L;
                }
                if (hidden) {
                    layout7Visibility = 8;
                } else {
                    layout7Visibility = 0;
                }
            } else {
                layout7Visibility = 0;
            }
            if ((dirty & 0xa0100000L) != 0L) {
                LiveData liveData;
                if (pageVm != null) {
                    liveData = pageVm.getResolution();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(20, liveData);
                // 480, 720 and 1080 check option2Radio, option3Radio and option4Radio; any other
                // value, such as 0 from a null, leaves all three unchecked.
                int value = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
                option2Checked = value == 480;
                if (value == 1080) {
                    option4Checked = true;
                } else {
                    option4Checked = false;
                }
                if (value == 720) {
                    option3Checked = true;
                } else {
                    option3Checked = false;
                }
            } else {
                option3Checked = false;
                option2Checked = false;
                option4Checked = false;
            }
            if ((dirty & 0xa0200000L) != 0L) {
                LiveData liveData;
                if (pageVm != null) {
                    liveData = pageVm.getGroup15Value();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(21, liveData);
                // 0 checks option5Radio and 1 option6Radio; anything else checks neither.
                int value = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
                option5Checked = value == 0;
                if (value == 1) {
                    option6Checked = true;
                } else {
                    option6Checked = false;
                }
            } else {
                option6Checked = false;
                option5Checked = false;
            }
            if ((dirty & 0xa0400000L) != 0L) {
                LiveData liveData;
                if (pageVm != null) {
                    liveData = pageVm.getOption19Checked();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(22, liveData);
                option19Checked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                // option20Radio is the negation, so a null value counts as false and checks
                // option20Radio.
                option20Checked = ViewDataBinding.safeUnbox(!option19Checked);
            } else {
                option19Checked = false;
                option20Checked = false;
            }
            if ((dirty & 0xa0800000L) != 0L) {
                LiveData liveData;
                if (pageVm != null) {
                    liveData = pageVm.getToggle57Checked();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(23, liveData);
                // Registration id 23; null gives unchecked.
                toggle57Checked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                toggle57Checked = false;
            }
            if ((dirty & 0xa1000000L) != 0L) {
                LiveData liveData;
                if (pageVm != null) {
                    liveData = pageVm.getImageText51();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(24, liveData);
                // Null model or value passes null to ImageTextView.bindText.
                if (liveData != null) {
                    imageText51 = (String) liveData.getValue();
                } else {
                    imageText51 = null;
                }
            } else {
                imageText51 = null;
            }
            if ((dirty & 0xa2000000L) != 0L) {
                LiveData liveData;
                if (pageVm != null) {
                    liveData = pageVm.getInfoText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(25, liveData);
                // The raw string is kept for TextAdapter.setText at the end of the pass.
                if (liveData != null) {
                    infoTextValue = (String) liveData.getValue();
                } else {
                    infoTextValue = null;
                }
            } else {
                infoTextValue = null;
            }
            if ((dirty & 0xa4000000L) != 0L) {
                LiveData liveData;
                if (pageVm != null) {
                    liveData = pageVm.getToggle56Checked();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(26, liveData);
                // Registration id 26; null gives unchecked.
                toggle56Checked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                toggle56Checked = false;
            }
            if ((dirty & 0xa8000000L) != 0L) {
                LiveData liveData;
                if (pageVm != null) {
                    liveData = pageVm.getGroup28Value();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(27, liveData);
                // 0, 1 and 2 check option16Radio, option17Radio and option18Radio; other values
                // check none.
                int value = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
                if (value == 1) {
                    option17Checked = true;
                } else {
                    option17Checked = false;
                }
                if (value == 0) {
                    option16Checked = true;
                } else {
                    option16Checked = false;
                }
                if (value == 2) {
                    option18Checked = true;
                } else {
                    option18Checked = false;
                }
            } else {
                option18Checked = false;
                option17Checked = false;
                option16Checked = false;
            }
            if ((dirty & 0xb0000000L) != 0L) {
                LiveData liveData;
                if (pageVm != null) {
                    liveData = pageVm.getImageText37();
                } else {
                    liveData = null;
                }
                // Registration id 28, the last of the 29 local ids.
                updateLiveDataRegistration(28, liveData);
                if (liveData != null) {
                    imageText37 = (String) liveData.getValue();
                } else {
                    imageText37 = null;
                }
            } else {
                imageText37 = null;
            }
        } else {
            // No page-model bit was set, so every page-derived value gets a default; none of these
            // reaches a view, because each write that reads them needs a bit from the mask that
            // just failed.
            fpsOption1Checked = false;
            toggle57Checked = false;
            option8bChecked = false;
            option3Checked = false;
            option4Checked = false;
            fpsGroupVisibility = 0;
            thirdOptionsVisibility = 0;
            option9bChecked = false;
            startEnabled = false;
            option5Checked = false;
            option2Checked = false;
            imageText37 = null;
            option23Checked = false;
            option19Checked = false;
            option18Visibility = 0;
            option18Checked = false;
            densityNot120 = 0;
            option15Checked = false;
            option14Checked = false;
            option13Checked = false;
            option12Checked = false;
            option6Checked = false;
            density = 0;
            densityData = null;
            densityValue = null;
            option4bChecked = false;
            option45Checked = false;
            imageText51 = null;
            toggle55Checked = false;
            toggle56Checked = false;
            layout7Visibility = 0;
            option8bVisibility = 0;
            infoTextValue = null;
            option20Checked = false;
            option21Checked = false;
            option5bChecked = false;
            option43Checked = false;
            selectItem2Visibility = 0;
            layout3Visibility = 0;
            toggle54Checked = false;
            frameRateText = null;
            layout36Visibility = 0;
            option9bVisibility = 0;
            selectItem1Text = null;
            option6bChecked = false;
            option17Checked = false;
            option16Checked = false;
            option22Checked = false;
            option44Checked = false;
            option11Checked = false;
            option8Checked = false;
            option10Checked = false;
            option9Checked = false;
        }
        boolean option53Checked;
        boolean option52Checked;
        boolean option40Checked;
        boolean option39Checked;
        // 0xc0040020 holds bits 5 and 18 (the two device-model LiveData), 30 (setDeviceModel) and
        // 31 (invalidateAll), so a page-model swap alone leaves this section alone.
        if ((dirty & 0xc0040020L) != 0L) {
            if ((dirty & 0xc0000020L) != 0L) {
                LiveData liveData;
                if (deviceVm != null) {
                    liveData = deviceVm.getOption40Checked();
                } else {
                    liveData = null;
                }
                // The device model's LiveData uses local id 5 from the same id space as the page
                // model's fields, so every id must stay unique across both models.
                updateLiveDataRegistration(5, liveData);
                Boolean option40Value;
                if (liveData != null) {
                    option40Value = (Boolean) liveData.getValue();
                } else {
                    option40Value = null;
                }
                // Compares against the Boolean constants by reference instead of unboxing, so a
                // null value leaves both option39Radio and option40Radio unchecked, unlike the
                // page-model booleans where null means false.
                option39Checked = option40Value == Boolean.FALSE;
                if (option40Value == Boolean.TRUE) {
                    option40Checked = true;
                } else {
                    option40Checked = false;
                }
            } else {
                option40Checked = false;
                option39Checked = false;
            }
            if ((dirty & 0xc0040000L) != 0L) {
                LiveData liveData;
                if (deviceVm != null) {
                    liveData = deviceVm.getOption52Checked();
                } else {
                    liveData = null;
                }
                // Registration id 18, also from the shared id space.
                updateLiveDataRegistration(18, liveData);
                option52Checked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                // option53Radio is the negation; a null value unboxes to false and checks
                // option53Radio.
                option53Checked = ViewDataBinding.safeUnbox(!option52Checked);
            } else {
                option52Checked = false;
                option53Checked = false;
            }
        } else {
            option52Checked = false;
            option40Checked = false;
            option39Checked = false;
            option53Checked = false;
        }
        // Only a full rebind re-reads the static PlayerViewModel.showLayout61; setting a new model
        // does not, so a later change of that static shows only after invalidateAll runs again.
        long dirtyStatic = dirty & 0x80000000L;
        int layout61Visibility;
        if (dirtyStatic != 0L) {
            boolean showLayout61 = PlayerViewModel.showLayout61;
            if (dirtyStatic != 0L) {
                dirty |= showLayout61 ? 2199023255552L : 1099511627776L;
            }
            // true gives VISIBLE and false GONE; 1L<<41 or 1L<<40 records the branch.
            layout61Visibility = showLayout61 ? 0 : 8;
        } else {
            layout61Visibility = 0;
        }
        // Runs only when the first density step found 120 in this pass, since that is the only way
        // 1L<<48 gets set.
        long dirtyDensityIs120 = dirty & 0x1000000000000L;
        int densityNot160;
        if (dirtyDensityIs120 != 0L) {
            // Fetches the density LiveData again, falling back to the one kept by the first step
            // when there is no page model, and re-registers it under the same id 17.
            LiveData liveData = pageVm != null ? pageVm.getDensity() : densityData;
            updateLiveDataRegistration(17, liveData);
            // With the expected 120, densityNot160 comes out 1 and 1L<<45 is set; 1L<<44 is set
            // only if this re-read gives 160.
            density = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : densityValue);
            if (density != 160) {
                densityNot160 = 1;
            } else {
                densityNot160 = 0;
            }
            if (dirtyDensityIs120 != 0L) {
                if (densityNot160 != 0) {
                    dirty |= 0x200000000000L;
                } else {
                    dirty |= 0x100000000000L;
                }
            }
        } else {
            densityNot160 = 0;
        }
        // Custom density option: true unless the density is unknown; the preset radios are bound after it
        boolean option7Checked;
        // First step: true only with 1L<<44 set and a density other than 240.
        if ((dirty & 0x100000000000L) != 0L && density != 240) {
            option7Checked = true;
        } else {
            option7Checked = false;
        }
        // Second step: with 1L<<48 set, a density other than 160 turns the value true; without
        // that bit it is reset to false, dropping the first step's result.
        if ((dirty & 0x1000000000000L) != 0L) {
            if (densityNot160 != 0) {
                option7Checked = true;
            }
        } else {
            option7Checked = false;
        }
        long dirtyDensityBind = dirty & 0xa0020000L;
        // Third step: when the density bits are dirty, any density other than 120 turns the value
        // true; otherwise it is false. Traced for 120: the first step gives false, the second true
        // because 120 is not 160, and the third keeps true.
        if (dirtyDensityBind != 0L) {
            if (densityNot120 != 0) {
                option7Checked = true;
            }
        } else {
            option7Checked = false;
        }
        // Listeners are fixed objects made in the constructor, so attaching them once per full
        // rebind is enough; a model swap leaves them in place, and each listener reads the current
        // model only when clicked.
        if ((dirty & 0x80000000L) != 0L) {
            entryView.setOnClickListener(onWifiClick);
            startButton.setOnClickListener(onStartClick);
            reconnectButton.setOnClickListener(onReconnectClick);
            toggle57.setOnClickListener(onSnapshotClick);
            // entryIconView (id 44) and entryView (id 43) both end in onEntryClick.
            entryIconView.setOnClickListener(onCaptureClick);
            fpsOptionRadio1.setOnClickListener(onFrameRate3Click);
            option2Radio.setOnClickListener(onResolution480Click);
            // The field named onPlayClick carries id 10, which sets resolution 720, the value that
            // checks option3Radio.
            option3Radio.setOnClickListener(onPlayClick);
            option4Radio.setOnClickListener(onResolutionClick);
            option5Radio.setOnClickListener(onRotationClick);
            option6Radio.setOnClickListener(onSoundClick);
            // Id 14 sets density 0, which none of option8Radio to option10Radio matches.
            option7Radio.setOnClickListener(onTouchClick);
            option8Radio.setOnClickListener(onDecoderClick);
            option9Radio.setOnClickListener(onBitrate16Click);
            option10Radio.setOnClickListener(onVideoClick);
            option11Radio.setOnClickListener(onBitrate1Click);
            option12Radio.setOnClickListener(onBitrate2Click);
            option13Radio.setOnClickListener(onMode3Click);
            option14Radio.setOnClickListener(onScaleClick);
            option15Radio.setOnClickListener(onSettingsClick2);
            selectItem1.setOnClickListener(onInfoClick);
            selectItem2.setOnClickListener(onHomeClick);
            option16Radio.setOnClickListener(onCodec1Click);
            option17Radio.setOnClickListener(onSettingsClick);
            option18Radio.setOnClickListener(onPresetClick);
            option19Radio.setOnClickListener(onAboutClick);
            option20Radio.setOnClickListener(onFlipClick);
            option21Radio.setOnClickListener(onRotation1Click);
            option22Radio.setOnClickListener(onRotation0Click);
            option23Radio.setOnClickListener(onRotation2Click);
            layout36.setOnClickListener(onFpsClick);
            customImage38.setOnClickListener(onSplitClick);
            // Id 35 writes false to the device model, the value that checks option39Radio;
            // option40Radio's id 36 writes true.
            option39Radio.setOnClickListener(onGestureClick);
            option4bRadio.setOnClickListener(onPowerClick);
            option40Radio.setOnClickListener(onCursorClick);
            layout41.setOnClickListener(onLoginClick);
            // imageView42 (id 38) and layout41 (id 37) share onLayout41Click.
            imageView42.setOnClickListener(onAudioClick);
            option43Radio.setOnClickListener(onMenuClick);
            option44Radio.setOnClickListener(onCodec2Click);
            option45Radio.setOnClickListener(onHdrClick);
            customImage46.setOnClickListener(onFullscreenClick);
            layout49.setOnClickListener(onRecordClick);
            option5bRadio.setOnClickListener(onDisplayClick);
            // imageView50 (id 46) and layout49 (id 45) share onLayout49Click.
            imageView50.setOnClickListener(onExitClick);
            option52Radio.setOnClickListener(onKeyboardClick);
            option53Radio.setOnClickListener(onCameraClick);
            toggle54.setOnClickListener(onBitrate3Click);
            toggle55.setOnClickListener(onLockClick);
            toggle56.setOnClickListener(onBufferClick);
            option6bRadio.setOnClickListener(onMuteClick);
            imageView60.setOnClickListener(onThemeClick);
            layout61.setVisibility(layout61Visibility);
            option8bRadio.setOnClickListener(onFrameRate4Click);
            option9bRadio.setOnClickListener(onFrameRate1Click);
            labelText.setOnClickListener(onSettingClick2);
            // Gives the page model's static helper infoText and the id-54 listener; calls through
            // that listener land in executeViewAction.
            PlayerViewModel.bindInfoTextCallback(infoText, connectionListener);
        }
        // From here each view is written only when its own mask matched, so views whose inputs did
        // not change keep their state.
        if ((dirty & 0xa0000008L) != 0L) {
            startButton.setEnabled(startEnabled);
        }
        if ((0xa0800000L & dirty) != 0L) {
            // CheckedAdapter.setChecked applies the state to toggle57, a view passed to the
            // superclass constructor.
            CheckedAdapter.setChecked(toggle57, toggle57Checked);
        }
        if ((0xa0008000L & dirty) != 0L) {
            CheckedAdapter.setChecked(fpsOptionRadio1, fpsOption1Checked);
            // fpsGroupLayout and the three group 8 radios share one guard, so any group 8 change
            // rewrites all four.
            fpsGroupLayout.setVisibility(fpsGroupVisibility);
            CheckedAdapter.setChecked(option8bRadio, option8bChecked);
            CheckedAdapter.setChecked(option9bRadio, option9bChecked);
        }
        if ((0xa0000040L & dirty) != 0L) {
            // One value hides fpsOptionRadio1 of group 8 and option6bRadio of group 4.
            fpsOptionRadio1.setVisibility(thirdOptionsVisibility);
            option6bRadio.setVisibility(thirdOptionsVisibility);
        }
        if ((0xa0100000L & dirty) != 0L) {
            CheckedAdapter.setChecked(option2Radio, option2Checked);
            CheckedAdapter.setChecked(option3Radio, option3Checked);
            CheckedAdapter.setChecked(option4Radio, option4Checked);
        }
        if ((0xa0200000L & dirty) != 0L) {
            CheckedAdapter.setChecked(option5Radio, option5Checked);
            CheckedAdapter.setChecked(option6Radio, option6Checked);
        }
        // Reuses dirtyDensityBind from the option7Radio steps, so all four density radios are
        // written in the same pass.
        if (dirtyDensityBind != 0L) {
            CheckedAdapter.setChecked(option7Radio, option7Checked);
            CheckedAdapter.setChecked(option8Radio, option8Checked);
            CheckedAdapter.setChecked(option9Radio, option9Checked);
            CheckedAdapter.setChecked(option10Radio, option10Checked);
        }
        if ((0xa0004000L & dirty) != 0L) {
            CheckedAdapter.setChecked(option11Radio, option11Checked);
            CheckedAdapter.setChecked(option12Radio, option12Checked);
            CheckedAdapter.setChecked(option13Radio, option13Checked);
        }
        if ((0xa0010000L & dirty) != 0L) {
            CheckedAdapter.setChecked(option14Radio, option14Checked);
            CheckedAdapter.setChecked(option15Radio, option15Checked);
            // selectItem2 is shown or hidden by frameRateMode, while its text at the next guard
            // comes from frameRate.
            selectItem2.setVisibility(selectItem2Visibility);
        }
        if ((0xa0000010L & dirty) != 0L) {
            // bindText is a static helper and may receive null text.
            SelectTextSettingsItem.bindText(selectItem1, selectItem1Text);
        }
        if ((0xa0000080L & dirty) != 0L) {
            // frameRateText is null here only when the frame-rate bit was clear, and then this
            // guard does not run.
            SelectTextSettingsItem.bindText(selectItem2, frameRateText);
        }
        if ((0xa8000000L & dirty) != 0L) {
            CheckedAdapter.setChecked(option16Radio, option16Checked);
            CheckedAdapter.setChecked(option17Radio, option17Checked);
            CheckedAdapter.setChecked(option18Radio, option18Checked);
        }
        if ((dirty & 0xa0000001L) != 0L) {
            layout3.setVisibility(layout3Visibility);
        }
        if ((0xa0000800L & dirty) != 0L) {
            // Independent of option18Radio's checked state, which comes from group 28 at its own
            // guard.
            option18Radio.setVisibility(option18Visibility);
        }
        if ((0xa0400000L & dirty) != 0L) {
            CheckedAdapter.setChecked(option19Radio, option19Checked);
            CheckedAdapter.setChecked(option20Radio, option20Checked);
        }
        if ((0xa0000200L & dirty) != 0L) {
            CheckedAdapter.setChecked(option21Radio, option21Checked);
            CheckedAdapter.setChecked(option22Radio, option22Checked);
            CheckedAdapter.setChecked(option23Radio, option23Checked);
            // layout36's visibility is written in the same block as the group 33 radios because
            // option23Checked decides it.
            layout36.setVisibility(layout36Visibility);
        }
        if ((0xb0000000L & dirty) != 0L) {
            // Runs for imageText37 changes, a new page model or a full rebind.
            ImageTextView.bindText(imageTextView37, imageText37);
        }
        if ((dirty & 0xc0000020L) != 0L) {
            CheckedAdapter.setChecked(option39Radio, option39Checked);
            // Device-model guard; 0x20000000 is not in it, so a page-model swap leaves these two
            // radios as they were.
            CheckedAdapter.setChecked(option40Radio, option40Checked);
        }
        if ((0xa0000100L & dirty) != 0L) {
            CheckedAdapter.setChecked(option4bRadio, option4bChecked);
            CheckedAdapter.setChecked(option5bRadio, option5bChecked);
            CheckedAdapter.setChecked(option6bRadio, option6bChecked);
        }
        if ((0xa0000400L & dirty) != 0L) {
            CheckedAdapter.setChecked(option43Radio, option43Checked);
            CheckedAdapter.setChecked(option44Radio, option44Checked);
            CheckedAdapter.setChecked(option45Radio, option45Checked);
        }
        if ((0xa1000000L & dirty) != 0L) {
            ImageTextView.bindText(imageTextView51, imageText51);
        }
        if ((dirty & 0xc0040000L) != 0L) {
            // Same device-model rule as the block above, for the option52 pair.
            CheckedAdapter.setChecked(option52Radio, option52Checked);
            CheckedAdapter.setChecked(option53Radio, option53Checked);
        }
        if ((dirty & 0xa0000002L) != 0L) {
            // toggle54's state comes from LiveData id 1 only.
            CheckedAdapter.setChecked(toggle54, toggle54Checked);
        }
        if ((0xa0002000L & dirty) != 0L) {
            CheckedAdapter.setChecked(toggle55, toggle55Checked);
        }
        if ((0xa4000000L & dirty) != 0L) {
            CheckedAdapter.setChecked(toggle56, toggle56Checked);
        }
        if ((0xa0080000L & dirty) != 0L) {
            layout7.setVisibility(layout7Visibility);
        }
        if ((0xa0001000L & dirty) != 0L) {
            // option8bRadio's visibility is separate from its checked state at the group 8 guard.
            option8bRadio.setVisibility(option8bVisibility);
        }
        if ((dirty & 0xa0000004L) != 0L) {
            // option9bRadio likewise; being hidden does not change fpsGroupLayout, which follows
            // the checked value.
            option9bRadio.setVisibility(option9bVisibility);
        }
        if ((dirty & 0xa2000000L) != 0L) {
            // TextAdapter.setText receives null when there is no page model or no value.
            TextAdapter.setText(infoText, infoTextValue);
        }
    }

    /**
     * Reached through the one IndexedViewListener made in the constructor (id 54), so sourceId is
     * not checked; the view is forwarded to onInfoTextAction, and nothing happens while no page
     * model is set.
     */
    @Override
    public final void executeViewAction(int sourceId, View view) {
        PlayerViewModel pageVm = pageModel;
        if (pageVm != null) {
            pageVm.onInfoTextAction(view);
        }
    }

    /**
     * Replaces the mask with bit 0x80000000 alone instead of OR-ing it in; that bit is part of
     * every guard in executeBindings, so the next pass re-reads all LiveData, re-attaches all
     * listeners and rereads showLayout61.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2147483648L;
        }
        requestRebind();
    }

    /** Internal indexed click implementation */
    @Override
    public final void executeClick(int sourceId, View view) {
        // sourceId is the id each IndexedClickListener got in the constructor; ids 1 to 53 and 55
        // have cases, while 54 and any unknown id fall to default. Each case reads the model field
        // at click time and does nothing while it is null.
        switch (sourceId) {
            // Id 1 belongs to startButton; whether the button can be clicked follows startEnabled.
            case 1: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.onStart();
                }
                break;
            }
            case 2: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.onReconnect();
                }
                break;
            }
            // Ids 3, 4 and 5 set group 4 to 1, 2 and 3, the values that check option4bRadio,
            // option5bRadio and option6bRadio.
            case 3: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setGroup4Value(1);
                }
                break;
            }
            case 4: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setGroup4Value(2);
                }
                break;
            }
            case 5: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setGroup4Value(3);
                }
                break;
            }
            // Ids 6, 7 and 8 set group 8 to 4, 1 and 3 for option8bRadio, option9bRadio and
            // fpsOptionRadio1; choosing 1 also shows fpsGroupLayout on the next pass.
            case 6: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setGroup8Value(4);
                }
                break;
            }
            case 7: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setGroup8Value(1);
                }
                break;
            }
            case 8: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setGroup8Value(3);
                }
                break;
            }
            // Ids 9, 10 and 11 set resolution 480, 720 and 1080, matching the values that check
            // option2Radio to option4Radio.
            case 9: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setResolution(480);
                }
                break;
            }
            case 10: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setResolution(720);
                }
                break;
            }
            case 11: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setResolution(1080);
                }
                break;
            }
            // Ids 12 and 13 set group 15 to 0 and 1.
            case 12: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setGroup15Value(0);
                }
                break;
            }
            case 13: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setGroup15Value(1);
                }
                break;
            }
            // Ids 14 to 17 set density 0, 120, 160 and 240; 0 matches none of the preset radios.
            case 14: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setDensity(0);
                }
                break;
            }
            case 15: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setDensity(120);
                }
                break;
            }
            case 16: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setDensity(160);
                }
                break;
            }
            case 17: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setDensity(240);
                }
                break;
            }
            // Ids 18, 19 and 20 set group 21 to 1, 2 and 3.
            case 18: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setGroup21Value(1);
                }
                break;
            }
            case 19: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setGroup21Value(2);
                }
                break;
            }
            case 20: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setGroup21Value(3);
                }
                break;
            }
            // Id 21 sets mode 1 and id 22 mode 0; mode 0 hides selectItem2 on the next pass.
            case 21: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setFrameRateMode(1);
                }
                break;
            }
            case 22: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setFrameRateMode(0);
                }
                break;
            }
            // Ids 23 and 24 forward the clicked view instead of setting a value.
            case 23: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.onSelectItem1Click(view);
                }
                break;
            }
            case 24: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.onFrameRateClick(view);
                }
                break;
            }
            // Ids 25, 26 and 27 set group 28 to 0, 1 and 2.
            case 25: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setGroup28Value(0);
                }
                break;
            }
            case 26: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setGroup28Value(1);
                }
                break;
            }
            case 27: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setGroup28Value(2);
                }
                break;
            }
            // Ids 28 and 29 write true and false, so option19Radio and option20Radio each set
            // their own side of the same LiveData.
            case 28: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setOption19Checked(true);
                }
                break;
            }
            case 29: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setOption19Checked(false);
                }
                break;
            }
            // Ids 30, 31 and 32 set group 33 to 1, 0 and 2; only 2 shows layout36.
            case 30: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setGroup33Value(1);
                }
                break;
            }
            case 31: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setGroup33Value(0);
                }
                break;
            }
            case 32: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setGroup33Value(2);
                }
                break;
            }
            case 33: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.onLayout36Click();
                }
                break;
            }
            case 34: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.onImage38Click(view);
                }
                break;
            }
            // Ids 35 and 36 write to the device model instead of the page model and do nothing
            // while no device model is set.
            case 35: {
                DeviceViewModel deviceVm = deviceModel;
                if (deviceVm != null) {
                    deviceVm.setOption40Checked(false);
                }
                break;
            }
            case 36: {
                DeviceViewModel deviceVm = deviceModel;
                if (deviceVm != null) {
                    deviceVm.setOption40Checked(true);
                }
                break;
            }
            // Ids 37 and 38 reach the same handler from two different views.
            case 37: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.onLayout41Click();
                }
                break;
            }
            case 38: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.onLayout41Click();
                }
                break;
            }
            // The group 43 setter also receives the clicked view, unlike the other group setters.
            case 39: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setGroup43Value(0, view);
                }
                break;
            }
            case 40: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setGroup43Value(2, view);
                }
                break;
            }
            case 41: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.setGroup43Value(1, view);
                }
                break;
            }
            case 42: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.onImage46Click(view);
                }
                break;
            }
            // Ids 43 and 44 reach onEntryClick from entryView and entryIconView.
            case 43: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.onEntryClick();
                }
                break;
            }
            case 44: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.onEntryClick();
                }
                break;
            }
            // Ids 45 and 46 reach onLayout49Click from layout49 and imageView50.
            case 45: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.onLayout49Click();
                }
                break;
            }
            case 46: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.onLayout49Click();
                }
                break;
            }
            // Ids 47 and 48 write true and false to the device model's option52 value.
            case 47: {
                DeviceViewModel deviceVm = deviceModel;
                if (deviceVm != null) {
                    deviceVm.setOption52Checked(true);
                }
                break;
            }
            case 48: {
                DeviceViewModel deviceVm = deviceModel;
                if (deviceVm != null) {
                    deviceVm.setOption52Checked(false);
                }
                break;
            }
            // Ids 49 to 52 pass the toggle to its handler and write no LiveData here; the toggle's
            // bound state follows whatever that handler stores.
            case 49: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.onToggle54Click(view);
                }
                break;
            }
            case 50: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.onToggle55Click(view);
                }
                break;
            }
            case 51: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.onToggle56Click(view);
                }
                break;
            }
            case 52: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.onToggle57Click(view);
                }
                break;
            }
            // Id 53 comes from labelText.
            case 53: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.onLabelClick();
                }
                break;
            }
            // No case 54: that id belongs to connectionListener and is served by
            // executeViewAction.
            case 55: {
                PlayerViewModel pageVm = pageModel;
                if (pageVm != null) {
                    pageVm.onImage60Click();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Stores the model, then sets bit 0x40000000 so the device section re-reads both device
     * LiveData and re-registers them on the new object; notifies property 6 and asks for a rebind.
     * The field write happens outside the lock.
     */
    @Override
    public void setDeviceModel(DeviceViewModel deviceModel) {
        this.deviceModel = deviceModel;
        synchronized (this) {
            dirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Routes a change of a registered LiveData to its handler by local id 0 to 28; these ids must
     * match the ones passed to updateLiveDataRegistration in executeBindings, such as id 17 in
     * both density steps. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayout3Hidden((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeToggle54Checked((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeOption9bHidden((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeStartEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeSelectItem1Text((androidx.lifecycle.MutableLiveData) object, fieldId);
            // Case 5 is a device-model field among page-model ones; the id space is shared by both
            // models.
            case 5:
                return onChangeOption40Checked((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6:
                return onChangeThirdOptionsHidden((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7:
                return onChangeFrameRate((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8:
                return onChangeGroup4Value((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9:
                return onChangeGroup33Value((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10:
                return onChangeGroup43Value((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11:
                return onChangeOption18Hidden((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12:
                return onChangeOption8bHidden((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 13:
                return onChangeToggle55Checked((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 14:
                return onChangeGroup21Value((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 15:
                return onChangeGroup8Value((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 16:
                return onChangeFrameRateMode((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 17:
                return onChangeDensity((androidx.lifecycle.MutableLiveData) object, fieldId);
            // Case 18 is the device model's second field.
            case 18:
                return onChangeOption52Checked((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 19:
                return onChangeLayout7Hidden((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 20:
                return onChangeResolution((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 21:
                return onChangeGroup15Value((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 22:
                return onChangeOption19Checked((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 23:
                return onChangeToggle57Checked((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 24:
                return onChangeImageText51((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 25:
                return onChangeInfoText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 26:
                return onChangeToggle56Checked((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 27:
                return onChangeGroup28Value((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 28:
                return onChangeImageText37((androidx.lifecycle.MutableLiveData) object, fieldId);
            // Any id above 28 belongs to nothing here and reports no change.
            default:
                return false;
        }
    }

    /**
     * Stores the model and sets 0x20000000, which is part of every page-model guard, so the next
     * pass re-reads and re-registers all 27 page-model LiveData on the new object; notifies
     * property 8 and asks for a rebind.
     */
    @Override
    public void setPageModel(PlayerViewModel pageModel) {
        this.pageModel = pageModel;
        synchronized (this) {
            dirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Any set bit counts, so this stays true from the first change until executeBindings takes and
     * clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Passes 29 as the number of local ids (0 to 28) and the views the superclass keeps, each cast
     * from its fixed slot; each cast must agree with the view type at that slot, or the
     * constructor throws ClassCastException.
     */
    private PlayerSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 29, (LinearLayout) bindings[47], (LinearLayout) bindings[73],
                (LinearLayout) bindings[74], (LinearLayout) bindings[75], (ImageView) bindings[76],
                (Button) bindings[81], (Button) bindings[1], (Button) bindings[83], (Button) bindings[78],
                (Button) bindings[2], (ToggleButton) bindings[57], (Button) bindings[79],
                (RadioGroup) bindings[66], (RadioGroup) bindings[67], (ImageView) bindings[48],
                (LinearLayout) bindings[72], (TextView) bindings[71], (SeekBar) bindings[70],
                (LinearLayout) bindings[68], (TextView) bindings[69], (ScrollView) bindings[65],
                (TextView) bindings[62], (TextView) bindings[80], (TextView) bindings[82],
                (TextView) bindings[58], (TextView) bindings[77], (TextView) bindings[59],
                (View) bindings[63], (View) bindings[64]);
        // Every view taken from the array gets its tag cleared, whether it is kept by the
        // superclass or by this class.
        entryView.setTag(null);
        startButton.setTag(null);
        reconnectButton.setTag(null);
        toggle57.setTag(null);
        entryIconView.setTag(null);
        // Slot 0 holds the root layout; several fields come from low slots whose names carry other
        // numbers, e.g. option4bRadio from slot 4 and option8bRadio from slot 8.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        fpsOptionRadio1 = (RadioButton) bindings[10];
        fpsOptionRadio1.setTag(null);
        fpsGroupLayout = (LinearLayout) bindings[11];
        fpsGroupLayout.setTag(null);
        option2Radio = (RadioButton) bindings[12];
        option2Radio.setTag(null);
        option3Radio = (RadioButton) bindings[13];
        option3Radio.setTag(null);
        option4Radio = (RadioButton) bindings[14];
        option4Radio.setTag(null);
        option5Radio = (RadioButton) bindings[15];
        option5Radio.setTag(null);
        option6Radio = (RadioButton) bindings[16];
        option6Radio.setTag(null);
        option7Radio = (RadioButton) bindings[17];
        option7Radio.setTag(null);
        option8Radio = (RadioButton) bindings[18];
        option8Radio.setTag(null);
        option9Radio = (RadioButton) bindings[19];
        option9Radio.setTag(null);
        option10Radio = (RadioButton) bindings[20];
        option10Radio.setTag(null);
        option11Radio = (RadioButton) bindings[21];
        option11Radio.setTag(null);
        option12Radio = (RadioButton) bindings[22];
        option12Radio.setTag(null);
        option13Radio = (RadioButton) bindings[23];
        option13Radio.setTag(null);
        option14Radio = (RadioButton) bindings[24];
        option14Radio.setTag(null);
        option15Radio = (RadioButton) bindings[25];
        option15Radio.setTag(null);
        selectItem1 = (SelectTextSettingsItem) bindings[26];
        selectItem1.setTag(null);
        selectItem2 = (SelectTextSettingsItem) bindings[27];
        selectItem2.setTag(null);
        option16Radio = (RadioButton) bindings[28];
        option16Radio.setTag(null);
        option17Radio = (RadioButton) bindings[29];
        option17Radio.setTag(null);
        layout3 = (LinearLayout) bindings[3];
        layout3.setTag(null);
        option18Radio = (RadioButton) bindings[30];
        option18Radio.setTag(null);
        option19Radio = (RadioButton) bindings[31];
        option19Radio.setTag(null);
        option20Radio = (RadioButton) bindings[32];
        option20Radio.setTag(null);
        option21Radio = (RadioButton) bindings[33];
        option21Radio.setTag(null);
        option22Radio = (RadioButton) bindings[34];
        option22Radio.setTag(null);
        option23Radio = (RadioButton) bindings[35];
        option23Radio.setTag(null);
        layout36 = (LinearLayout) bindings[36];
        layout36.setTag(null);
        imageTextView37 = (ImageTextView) bindings[37];
        imageTextView37.setTag(null);
        customImage38 = (CustomImageView) bindings[38];
        customImage38.setTag(null);
        option39Radio = (RadioButton) bindings[39];
        option39Radio.setTag(null);
        option4bRadio = (RadioButton) bindings[4];
        option4bRadio.setTag(null);
        option40Radio = (RadioButton) bindings[40];
        option40Radio.setTag(null);
        layout41 = (LinearLayout) bindings[41];
        layout41.setTag(null);
        imageView42 = (ImageView) bindings[42];
        imageView42.setTag(null);
        option43Radio = (RadioButton) bindings[43];
        option43Radio.setTag(null);
        option44Radio = (RadioButton) bindings[44];
        option44Radio.setTag(null);
        option45Radio = (RadioButton) bindings[45];
        option45Radio.setTag(null);
        customImage46 = (CustomImageView) bindings[46];
        customImage46.setTag(null);
        layout49 = (LinearLayout) bindings[49];
        layout49.setTag(null);
        option5bRadio = (RadioButton) bindings[5];
        option5bRadio.setTag(null);
        imageView50 = (ImageView) bindings[50];
        imageView50.setTag(null);
        imageTextView51 = (ImageTextView) bindings[51];
        imageTextView51.setTag(null);
        option52Radio = (RadioButton) bindings[52];
        option52Radio.setTag(null);
        option53Radio = (RadioButton) bindings[53];
        option53Radio.setTag(null);
        toggle54 = (ToggleButton) bindings[54];
        toggle54.setTag(null);
        toggle55 = (ToggleButton) bindings[55];
        toggle55.setTag(null);
        toggle56 = (ToggleButton) bindings[56];
        toggle56.setTag(null);
        option6bRadio = (RadioButton) bindings[6];
        option6bRadio.setTag(null);
        imageView60 = (ImageView) bindings[60];
        imageView60.setTag(null);
        layout61 = (LinearLayout) bindings[61];
        layout61.setTag(null);
        layout7 = (LinearLayout) bindings[7];
        layout7.setTag(null);
        option8bRadio = (RadioButton) bindings[8];
        option8bRadio.setTag(null);
        option9bRadio = (RadioButton) bindings[9];
        option9bRadio.setTag(null);
        labelText.setTag(null);
        infoText.setTag(null);
        // Marks root with this binding after all views are assigned.
        setRootTag(root);
        // Pre-allocate indexed listeners
        onMode3Click = new IndexedClickListener(this, 20);
        // Each second argument is the executeClick case that listener fires, so a case and its
        // listener change together; onRotation2Click, for example, gets 32, which sets group 33 to
        // 2 and shows layout36.
        onRotation2Click = new IndexedClickListener(this, 32);
        onFrameRate3Click = new IndexedClickListener(this, 8);
        onResolution480Click = new IndexedClickListener(this, 9);
        onScaleClick = new IndexedClickListener(this, 21);
        onReconnectClick = new IndexedClickListener(this, 2);
        onFullscreenClick = new IndexedClickListener(this, 42);
        onBitrate1Click = new IndexedClickListener(this, 18);
        onRotation1Click = new IndexedClickListener(this, 30);
        onFrameRate4Click = new IndexedClickListener(this, 6);
        onStartClick = new IndexedClickListener(this, 1);
        onRotation0Click = new IndexedClickListener(this, 31);
        onFrameRate1Click = new IndexedClickListener(this, 7);
        onBitrate2Click = new IndexedClickListener(this, 19);
        onCodec2Click = new IndexedClickListener(this, 40);
        onSnapshotClick = new IndexedClickListener(this, 52);
        onBitrate16Click = new IndexedClickListener(this, 16);
        onAboutClick = new IndexedClickListener(this, 28);
        onDisplayClick = new IndexedClickListener(this, 4);
        onFlipClick = new IndexedClickListener(this, 29);
        onHdrClick = new IndexedClickListener(this, 41);
        onMuteClick = new IndexedClickListener(this, 5);
        onVideoClick = new IndexedClickListener(this, 17);
        onAudioClick = new IndexedClickListener(this, 38);
        onLockClick = new IndexedClickListener(this, 50);
        onTouchClick = new IndexedClickListener(this, 14);
        onSettingsClick = new IndexedClickListener(this, 26);
        onSoundClick = new IndexedClickListener(this, 13);
        onBufferClick = new IndexedClickListener(this, 51);
        onPresetClick = new IndexedClickListener(this, 27);
        onMenuClick = new IndexedClickListener(this, 39);
        onPowerClick = new IndexedClickListener(this, 3);
        onDecoderClick = new IndexedClickListener(this, 15);
        onCursorClick = new IndexedClickListener(this, 36);
        onCameraClick = new IndexedClickListener(this, 48);
        onInfoClick = new IndexedClickListener(this, 23);
        onGestureClick = new IndexedClickListener(this, 35);
        onBitrate3Click = new IndexedClickListener(this, 49);
        onCodec1Click = new IndexedClickListener(this, 25);
        onLoginClick = new IndexedClickListener(this, 37);
        onHomeClick = new IndexedClickListener(this, 24);
        onRecordClick = new IndexedClickListener(this, 45);
        onFpsClick = new IndexedClickListener(this, 33);
        onKeyboardClick = new IndexedClickListener(this, 47);
        onSplitClick = new IndexedClickListener(this, 34);
        onExitClick = new IndexedClickListener(this, 46);
        onRotationClick = new IndexedClickListener(this, 12);
        onWifiClick = new IndexedClickListener(this, 43);
        onThemeClick = new IndexedClickListener(this, 55);
        onCaptureClick = new IndexedClickListener(this, 44);
        onPlayClick = new IndexedClickListener(this, 10);
        onSettingsClick2 = new IndexedClickListener(this, 22);
        onSettingClick2 = new IndexedClickListener(this, 53);
        onResolutionClick = new IndexedClickListener(this, 11);
        // Id 54 goes to an IndexedViewListener, whose calls reach executeViewAction rather than
        // executeClick.
        connectionListener = new IndexedViewListener(this, 54);
        // Replaces the field's initial -1 with the single full-rebind bit and requests the first
        // pass, which attaches every listener and reads every LiveData.
        invalidateAll();
    }
}
