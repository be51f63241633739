/*
 * Connects an audio settings screen of 78 mapped views to a SettingsViewModel through Android data
 * binding. Twenty-nine LiveData values of the model are observed as local fields 0–28. A change to
 * field N sets bit N of mDirtyFlags and schedules executeBindings, which snapshots the bits,
 * re-reads only the flagged values and writes text, checked states and visibilities onto the
 * views. Input flows back two ways: 44 IdClickListener instances, whose ids handleClick turns into
 * model calls, and two inverse listeners that copy the mic and system-audio checkbox states into
 * the model. Until setViewModel supplies a model, a pass reads every value as zero or false and
 * clicks do nothing.
 */
package app.ui.settings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.dashboard2.PanelModel;
import app.dashboard2.SettingsViewModel;
import app.ui.settings.IdClickListener;
import cn.pridedex.phonemirrorBox.R;
import cn.pridedex.phonemirrorBox.widget.WaveformView;

/**
 * Inherits playButton, the eight option checkboxes, waveformView, editorModel and panelModel from
 * WaveformPanelBinding, which also receives slots 1, 51–58, 60 and 62–77 of the bindings array.
 * Implementing ClickHandler lets every IdClickListener built here call back into handleClick.
 */
public class AudioSettingsBinding extends WaveformPanelBinding implements IdClickListener.ClickHandler {
   /**
    * Maps layout view ids to slots 62–77 of the bindings array, so mapBindings can place views
    * that carry no binding tag. It is filled once by the static block at the end of the class and
    * shared by all instances.
    */
   private static final SparseIntArray sIncludedViewIds = new SparseIntArray();
   /**
    * Inverse binding listener for micCheckBox. It is attached only on a full refresh and fires
    * when the box's checked state changes, copying that state into the model's getMicChecked()
    * value, which is observed as field 15.
    */
   private InverseBindingListener micCheckedListener;
   /**
    * Same role for systemAudioCheckBox, writing into getSystemAudioChecked(), which is observed as
    * field 12.
    */
   private InverseBindingListener systemAudioCheckedListener;
   /**
    * Pending-change bits guarded by synchronized(this): bits 0–28 stand for the observed fields
    * 0–28, bit 29 for a replaced view model and bit 31 for a full refresh. executeBindings copies
    * and zeroes it, and any higher bits it sets exist only in its local copy.
    */
   private long mDirtyFlags;
   /**
    * Second flag word. The shown code only zeroes it, while executeBindings uses bits 0–3 of its
    * local copy to remember the item-count branches: bit 0 for empty, bit 1 for non-empty, bit 2
    * for showEmptyRow false and bit 3 for showEmptyRow true.
    */
   private long mDirtyFlags1;
   /**
    * The view fields from here to gainText2 hold slots 0, 2–50, 59 and 61 of the bindings array.
    * executeBindings writes visibility, text or checked state to many of them, and 35 of them get
    * a click listener there.
    */
   private final ConstraintLayout constraintRoot;
   private final ImageView sampleRateIcon;
   private final LinearLayout sampleRateRow;
   private final TextView titleText2;
   private final LinearLayout sampleRateBox;
   private final LinearLayout sampleRateSection;
   private final TextView echoText;
   private final ImageView echoIcon;
   private final LinearLayout echoRow;
   private final TextView titleLabel;
   private final ImageView titleIcon;
   private final LinearLayout titleRow;
   private final LinearLayout fadeRow;
   private final TextView micText;
   private final LinearLayout micRow;
   private final CheckBox micCheckBox;
   private final CheckBox systemAudioCheckBox;
   private final LinearLayout systemAudioRow;
   private final TextView systemAudioText;
   private final ImageView systemAudioIcon;
   private final LinearLayout systemAudioContainer;
   private final TextView autoGainText;
   private final SwitchCompat autoGainSwitch;
   private final ImageView recordButtonIcon;
   private final LinearLayout recordRow;
   private final TextView recordText;
   private final LinearLayout recordContainer;
   private final LinearLayout waveformRow;
   private final TextView waveformText;
   private final ImageView waveformImage;
   private final LinearLayout waveformCanvasRow;
   private final TextView waveformIcon;
   private final ImageView waveformIconView;
   private final LinearLayout radioRow;
   private final LinearLayout radioGroupA;
   private final TextView radioGroupText;
   private final LinearLayout radioGroupB;
   private final TextView radioGroupLabel;
   private final LinearLayout radioGroupC;
   private final RadioButton radioOptionOne;
   private final RadioButton radioOptionTwo;
   private final RadioButton radioOptionThree;
   private final RadioButton radioOptionFour;
   private final RadioButton radioOptionFive;
   private final LinearLayout radioGroupD;
   private final LinearLayout radioGroupE;
   private final LinearLayout gainRow;
   private final TextView gainText;
   private final LinearLayout gainContainer;
   private final ImageView gainIcon;
   private final LinearLayout gainRowB;
   private final TextView gainText2;
   /**
    * One listener per callback id 1–44, each field named by the id it carries. executeBindings
    * fixes which view holds which id, and handleClick fixes what each id does.
    */
   private final View.OnClickListener clickListener44;
   private final View.OnClickListener clickListener20;
   private final View.OnClickListener clickListener32;
   private final View.OnClickListener clickListener8;
   private final View.OnClickListener clickListener33;
   private final View.OnClickListener clickListener9;
   private final View.OnClickListener clickListener21;
   private final View.OnClickListener clickListener42;
   private final View.OnClickListener clickListener18;
   private final View.OnClickListener clickListener30;
   private final View.OnClickListener clickListener6;
   private final View.OnClickListener clickListener31;
   private final View.OnClickListener clickListener43;
   private final View.OnClickListener clickListener7;
   private final View.OnClickListener clickListener19;
   private final View.OnClickListener clickListener24;
   private final View.OnClickListener clickListener12;
   private final View.OnClickListener clickListener13;
   private final View.OnClickListener clickListener25;
   private final View.OnClickListener clickListener1;
   private final View.OnClickListener clickListener22;
   private final View.OnClickListener clickListener34;
   private final View.OnClickListener clickListener10;
   private final View.OnClickListener clickListener35;
   private final View.OnClickListener clickListener11;
   private final View.OnClickListener clickListener23;
   private final View.OnClickListener clickListener4;
   private final View.OnClickListener clickListener36;
   private final View.OnClickListener clickListener5;
   private final View.OnClickListener clickListener37;
   private final View.OnClickListener clickListener2;
   private final View.OnClickListener clickListener14;
   private final View.OnClickListener clickListener15;
   private final View.OnClickListener clickListener3;
   private final View.OnClickListener clickListener40;
   private final View.OnClickListener clickListener16;
   private final View.OnClickListener clickListener28;
   private final View.OnClickListener clickListener29;
   private final View.OnClickListener clickListener41;
   private final View.OnClickListener clickListener17;
   private final View.OnClickListener clickListener38;
   private final View.OnClickListener clickListener26;
   private final View.OnClickListener clickListener27;
   private final View.OnClickListener clickListener39;

   /**
    * Finds the 78 views of the inflated layout, either by binding tag or through the id table in
    * sIncludedViewIds, and hands the resulting array to the private constructor.
    */
   public AudioSettingsBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 78, null, sIncludedViewIds));
   }

   private AudioSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 29 is the number of observed local fields, matching cases 0–28 of onFieldChange. The
      // other slots are cast to their widget types and passed up by position, so each slot must
      // hold a view of the cast type or construction fails with ClassCastException.
      super(bindingComponent, root, 29, (ImageView)bindings[63], (Button)bindings[1], (CheckBox)bindings[64], (ImageView)bindings[77], (RelativeLayout)bindings[65], (CheckBox)bindings[70], (CheckBox)bindings[68], (CheckBox)bindings[73], (CheckBox)bindings[71], (CheckBox)bindings[69], (CheckBox)bindings[72], (CheckBox)bindings[51], (CheckBox)bindings[52], (CheckBox)bindings[53], (CheckBox)bindings[54], (CheckBox)bindings[55], (CheckBox)bindings[56], (CheckBox)bindings[57], (CheckBox)bindings[58], (ConstraintLayout)bindings[62], (View)bindings[66], (View)bindings[67], (SeekBar)bindings[75], (TextView)bindings[74], (TextView)bindings[76], (WaveformView)bindings[60]);
      // Reads the box's new checked state and stores it in the model, so model and view agree
      // after a user toggle. With no model, or a model returning null LiveData, the change is
      // dropped silently and the box keeps the user's state.
      this.micCheckedListener = new InverseBindingListener() {
         @Override
         public void onChange() {
            boolean checked = AudioSettingsBinding.this.micCheckBox.isChecked();
            SettingsViewModel viewModel = AudioSettingsBinding.this.editorModel;
            if (viewModel != null) {
               MutableLiveData<Boolean> checkedData = viewModel.getMicChecked();
               if (checkedData != null) {
                  // setValue notifies observers, including this binding's field-15 registration,
                  // so a rebind follows. CompoundButtonBindingAdapter.setChecked then finds the
                  // box already in that state and leaves it alone, which keeps the round trip from
                  // looping.
                  checkedData.setValue(checked);
               }
            }

         }
      };
      // Mirrors micCheckedListener for systemAudioCheckBox. Its setValue flags field 12, and the
      // following pass writes the same value back without changing the box.
      this.systemAudioCheckedListener = new InverseBindingListener() {
         @Override
         public void onChange() {
            boolean checked = AudioSettingsBinding.this.systemAudioCheckBox.isChecked();
            SettingsViewModel viewModel = AudioSettingsBinding.this.editorModel;
            if (viewModel != null) {
               MutableLiveData<Boolean> checkedData = viewModel.getSystemAudioChecked();
               if (checkedData != null) {
                  checkedData.setValue(checked);
               }
            }

         }
      };
      // Both words start fully set while the views are wired. invalidateAll at the end of the
      // constructor replaces them, leaving only bit 31 in the first word and nothing in the
      // second.
      this.mDirtyFlags = -1L;
      this.mDirtyFlags1 = -1L;
      this.playButton.setTag(null);
      // Each view is pulled from its slot and has its binding tag cleared with setTag(null),
      // because the tag only served mapBindings in finding the view.
      this.constraintRoot = (ConstraintLayout)bindings[0];
      this.constraintRoot.setTag(null);
      this.sampleRateIcon = (ImageView)bindings[10];
      this.sampleRateIcon.setTag(null);
      this.sampleRateRow = (LinearLayout)bindings[11];
      this.sampleRateRow.setTag(null);
      this.titleText2 = (TextView)bindings[12];
      this.titleText2.setTag(null);
      this.sampleRateBox = (LinearLayout)bindings[13];
      this.sampleRateBox.setTag(null);
      this.sampleRateSection = (LinearLayout)bindings[14];
      this.sampleRateSection.setTag(null);
      this.echoText = (TextView)bindings[15];
      this.echoText.setTag(null);
      this.echoIcon = (ImageView)bindings[16];
      this.echoIcon.setTag(null);
      this.echoRow = (LinearLayout)bindings[17];
      this.echoRow.setTag(null);
      this.titleLabel = (TextView)bindings[18];
      this.titleLabel.setTag(null);
      this.titleIcon = (ImageView)bindings[19];
      this.titleIcon.setTag(null);
      this.titleRow = (LinearLayout)bindings[2];
      this.titleRow.setTag(null);
      this.fadeRow = (LinearLayout)bindings[20];
      this.fadeRow.setTag(null);
      this.micText = (TextView)bindings[21];
      this.micText.setTag(null);
      this.micRow = (LinearLayout)bindings[22];
      this.micRow.setTag(null);
      this.micCheckBox = (CheckBox)bindings[23];
      this.micCheckBox.setTag(null);
      this.systemAudioCheckBox = (CheckBox)bindings[24];
      this.systemAudioCheckBox.setTag(null);
      this.systemAudioRow = (LinearLayout)bindings[25];
      this.systemAudioRow.setTag(null);
      this.systemAudioText = (TextView)bindings[26];
      this.systemAudioText.setTag(null);
      this.systemAudioIcon = (ImageView)bindings[27];
      this.systemAudioIcon.setTag(null);
      this.systemAudioContainer = (LinearLayout)bindings[28];
      this.systemAudioContainer.setTag(null);
      this.autoGainText = (TextView)bindings[29];
      this.autoGainText.setTag(null);
      this.autoGainSwitch = (SwitchCompat)bindings[3];
      this.autoGainSwitch.setTag(null);
      this.recordButtonIcon = (ImageView)bindings[30];
      this.recordButtonIcon.setTag(null);
      this.recordRow = (LinearLayout)bindings[31];
      this.recordRow.setTag(null);
      this.recordText = (TextView)bindings[32];
      this.recordText.setTag(null);
      this.recordContainer = (LinearLayout)bindings[33];
      this.recordContainer.setTag(null);
      this.waveformRow = (LinearLayout)bindings[34];
      this.waveformRow.setTag(null);
      this.waveformText = (TextView)bindings[35];
      this.waveformText.setTag(null);
      this.waveformImage = (ImageView)bindings[36];
      this.waveformImage.setTag(null);
      this.waveformCanvasRow = (LinearLayout)bindings[37];
      this.waveformCanvasRow.setTag(null);
      this.waveformIcon = (TextView)bindings[38];
      this.waveformIcon.setTag(null);
      this.waveformIconView = (ImageView)bindings[39];
      this.waveformIconView.setTag(null);
      this.radioRow = (LinearLayout)bindings[4];
      this.radioRow.setTag(null);
      this.radioGroupA = (LinearLayout)bindings[40];
      this.radioGroupA.setTag(null);
      this.radioGroupText = (TextView)bindings[41];
      this.radioGroupText.setTag(null);
      this.radioGroupB = (LinearLayout)bindings[42];
      this.radioGroupB.setTag(null);
      this.radioGroupLabel = (TextView)bindings[43];
      this.radioGroupLabel.setTag(null);
      this.radioGroupC = (LinearLayout)bindings[44];
      this.radioGroupC.setTag(null);
      this.radioOptionOne = (RadioButton)bindings[45];
      this.radioOptionOne.setTag(null);
      this.radioOptionTwo = (RadioButton)bindings[46];
      this.radioOptionTwo.setTag(null);
      this.radioOptionThree = (RadioButton)bindings[47];
      this.radioOptionThree.setTag(null);
      this.radioOptionFour = (RadioButton)bindings[48];
      this.radioOptionFour.setTag(null);
      this.radioOptionFive = (RadioButton)bindings[49];
      this.radioOptionFive.setTag(null);
      this.radioGroupD = (LinearLayout)bindings[5];
      this.radioGroupD.setTag(null);
      this.radioGroupE = (LinearLayout)bindings[50];
      this.radioGroupE.setTag(null);
      this.gainRow = (LinearLayout)bindings[59];
      this.gainRow.setTag(null);
      this.gainText = (TextView)bindings[6];
      this.gainText.setTag(null);
      this.gainContainer = (LinearLayout)bindings[61];
      this.gainContainer.setTag(null);
      this.gainIcon = (ImageView)bindings[7];
      this.gainIcon.setTag(null);
      this.gainRowB = (LinearLayout)bindings[8];
      this.gainRowB.setTag(null);
      this.gainText2 = (TextView)bindings[9];
      this.gainText2.setTag(null);
      // The eight option checkboxes and waveformView belong to the superclass but were found by
      // binding tag, since their slots 51–58 and 60 are not in sIncludedViewIds. Their tags are
      // therefore cleared here too.
      this.trimCheck.setTag(null);
      this.echoCheck.setTag(null);
      this.gainCheck.setTag(null);
      this.pitchCheck.setTag(null);
      this.speedCheck.setTag(null);
      this.filterCheck.setTag(null);
      this.reverbCheck.setTag(null);
      this.chorusCheck.setTag(null);
      this.waveformView.setTag(null);
      // Attaches this binding to the root view so it can be found again from that view.
      this.setRootTag(root);
      // Every listener is built with this binding as its handler and the id it reports. Wiring the
      // listeners to views happens only in executeBindings.
      this.clickListener44 = new IdClickListener(this, 44);
      this.clickListener20 = new IdClickListener(this, 20);
      this.clickListener32 = new IdClickListener(this, 32);
      this.clickListener8 = new IdClickListener(this, 8);
      this.clickListener33 = new IdClickListener(this, 33);
      this.clickListener9 = new IdClickListener(this, 9);
      this.clickListener21 = new IdClickListener(this, 21);
      this.clickListener42 = new IdClickListener(this, 42);
      this.clickListener18 = new IdClickListener(this, 18);
      this.clickListener30 = new IdClickListener(this, 30);
      this.clickListener6 = new IdClickListener(this, 6);
      this.clickListener31 = new IdClickListener(this, 31);
      this.clickListener43 = new IdClickListener(this, 43);
      this.clickListener7 = new IdClickListener(this, 7);
      this.clickListener19 = new IdClickListener(this, 19);
      this.clickListener24 = new IdClickListener(this, 24);
      this.clickListener12 = new IdClickListener(this, 12);
      this.clickListener13 = new IdClickListener(this, 13);
      this.clickListener25 = new IdClickListener(this, 25);
      this.clickListener1 = new IdClickListener(this, 1);
      this.clickListener22 = new IdClickListener(this, 22);
      this.clickListener34 = new IdClickListener(this, 34);
      this.clickListener10 = new IdClickListener(this, 10);
      this.clickListener35 = new IdClickListener(this, 35);
      this.clickListener11 = new IdClickListener(this, 11);
      this.clickListener23 = new IdClickListener(this, 23);
      this.clickListener4 = new IdClickListener(this, 4);
      this.clickListener36 = new IdClickListener(this, 36);
      this.clickListener5 = new IdClickListener(this, 5);
      this.clickListener37 = new IdClickListener(this, 37);
      this.clickListener2 = new IdClickListener(this, 2);
      this.clickListener14 = new IdClickListener(this, 14);
      this.clickListener15 = new IdClickListener(this, 15);
      this.clickListener3 = new IdClickListener(this, 3);
      this.clickListener40 = new IdClickListener(this, 40);
      this.clickListener16 = new IdClickListener(this, 16);
      this.clickListener28 = new IdClickListener(this, 28);
      this.clickListener29 = new IdClickListener(this, 29);
      this.clickListener41 = new IdClickListener(this, 41);
      this.clickListener17 = new IdClickListener(this, 17);
      this.clickListener38 = new IdClickListener(this, 38);
      this.clickListener26 = new IdClickListener(this, 26);
      this.clickListener27 = new IdClickListener(this, 27);
      this.clickListener39 = new IdClickListener(this, 39);
      // Sets bit 31 and requests the first pass, which attaches every listener and writes every
      // view. If no model is set by then, that pass shows zero text and unchecked states.
      this.invalidateAll();
   }

   /**
    * Called by the framework when a LiveData registered under localFieldId reports a change. Each
    * case casts to the type registered for that field and sets its dirty bit. Returning true makes
    * the framework schedule executeBindings, while ids outside 0–28 return false and schedule
    * nothing.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onField0Changed((MutableLiveData)object, fieldId);
      case 1:
         return this.onField1Changed((LiveData)object, fieldId);
      case 2:
         return this.onField2Changed((MutableLiveData)object, fieldId);
      case 3:
         return this.onField3Changed((MutableLiveData)object, fieldId);
      case 4:
         return this.onField4Changed((MutableLiveData)object, fieldId);
      case 5:
         return this.onField5Changed((LiveData)object, fieldId);
      case 6:
         return this.onField6Changed((MutableLiveData)object, fieldId);
      case 7:
         return this.onField7Changed((MutableLiveData)object, fieldId);
      case 8:
         return this.onField8Changed((LiveData)object, fieldId);
      case 9:
         return this.onField9Changed((MutableLiveData)object, fieldId);
      case 10:
         return this.onField10Changed((MutableLiveData)object, fieldId);
      case 11:
         return this.onField11Changed((MutableLiveData)object, fieldId);
      case 12:
         return this.onField12Changed((MutableLiveData)object, fieldId);
      case 13:
         return this.onField13Changed((LiveData)object, fieldId);
      case 14:
         return this.onField14Changed((MutableLiveData)object, fieldId);
      case 15:
         return this.onField15Changed((MutableLiveData)object, fieldId);
      case 16:
         return this.onField16Changed((MutableLiveData)object, fieldId);
      case 17:
         return this.onField17Changed((MutableLiveData)object, fieldId);
      case 18:
         return this.onField18Changed((MutableLiveData)object, fieldId);
      case 19:
         return this.onField19Changed((MutableLiveData)object, fieldId);
      case 20:
         return this.onField20Changed((MutableLiveData)object, fieldId);
      case 21:
         return this.onField21Changed((MutableLiveData)object, fieldId);
      case 22:
         return this.onField22Changed((LiveData)object, fieldId);
      case 23:
         return this.onField23Changed((MutableLiveData)object, fieldId);
      case 24:
         return this.onField24Changed((LiveData)object, fieldId);
      case 25:
         return this.onField25Changed((LiveData)object, fieldId);
      case 26:
         return this.onField26Changed((MutableLiveData)object, fieldId);
      case 27:
         return this.onField27Changed((LiveData)object, fieldId);
      case 28:
         return this.onField28Changed((MutableLiveData)object, fieldId);
      default:
         return false;
      }
   }

   /**
    * fieldId 0 is the whole-value change id that LiveData observers report, so only it sets the
    * bit. Field 0 is the waveform icon value and owns bit 0 (value 1). Each onFieldNChanged below
    * follows the same rule with bit N; for example, field 5 sets 2^5 = 32.
    */
   private boolean onField0Changed(MutableLiveData<Integer> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         // The bit is set under the same lock executeBindings uses for its snapshot, so a bit set
         // while a pass runs survives into the next pass.
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
   }

   /**
    * Field 1 is option 4, the speedCheck state, and owns bit 1 (value 2).
    */
   private boolean onField1Changed(LiveData<Boolean> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
   }

   /**
    * Field 2 holds the number shown in radioGroupText and owns bit 2 (value 4).
    */
   private boolean onField2Changed(MutableLiveData<Integer> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }
   }

   private boolean onField3Changed(MutableLiveData<Integer> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      }
   }

   /**
    * Field 4 is the item count. Its bit 4 (value 16) reruns the count itself and also the five row
    * visibilities that depend on it.
    */
   private boolean onField4Changed(MutableLiveData<Integer> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      }
   }

   private boolean onField5Changed(LiveData<Boolean> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
            return true;
         }
      }
   }

   private boolean onField6Changed(MutableLiveData<Integer> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
            return true;
         }
      }
   }

   private boolean onField7Changed(MutableLiveData<Integer> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 128L;
            return true;
         }
      }
   }

   /**
    * Field 8 is option 1, the echoCheck checked state, and owns bit 8 (value 256).
    */
   private boolean onField8Changed(LiveData<Boolean> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 256L;
            return true;
         }
      }
   }

   private boolean onField9Changed(MutableLiveData<Integer> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 512L;
            return true;
         }
      }
   }

   private boolean onField10Changed(MutableLiveData<Integer> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1024L;
            return true;
         }
      }
   }

   /**
    * Field 11 decides between showing the waveform view and showing the radioGroupC/gainRow pair.
    * It owns bit 11 (value 2048).
    */
   private boolean onField11Changed(MutableLiveData<Boolean> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 2048L;
            return true;
         }
      }
   }

   /**
    * Field 12 is the system-audio checked state, which systemAudioCheckedListener also writes. It
    * owns bit 12 (value 4096).
    */
   private boolean onField12Changed(MutableLiveData<Boolean> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 4096L;
            return true;
         }
      }
   }

   /**
    * Field 13 is option 0, the trimCheck checked state, and owns bit 13 (value 8192).
    */
   private boolean onField13Changed(LiveData<Boolean> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 8192L;
            return true;
         }
      }
   }

   private boolean onField14Changed(MutableLiveData<Integer> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 16384L;
            return true;
         }
      }
   }

   /**
    * Field 15 is the mic checked state, which micCheckedListener also writes, so a user toggle
    * comes back through here as bit 15 (value 32768).
    */
   private boolean onField15Changed(MutableLiveData<Boolean> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 32768L;
            return true;
         }
      }
   }

   /**
    * Field 16 is the auto-gain switch value, which steers twelve row visibilities. It owns bit 16
    * (value 65536).
    */
   private boolean onField16Changed(MutableLiveData<Boolean> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 65536L;
            return true;
         }
      }
   }

   private boolean onField17Changed(MutableLiveData<Integer> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 131072L;
            return true;
         }
      }
   }

   private boolean onField18Changed(MutableLiveData<Integer> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 262144L;
            return true;
         }
      }
   }

   private boolean onField19Changed(MutableLiveData<Integer> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 524288L;
            return true;
         }
      }
   }

   /**
    * Field 20 is the gain container flag, which also controls the play button and both audio
    * checkboxes. It owns bit 20 (value 1048576).
    */
   private boolean onField20Changed(MutableLiveData<Boolean> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1048576L;
            return true;
         }
      }
   }

   /**
    * Field 21 is the sample rate and owns bit 21 (value 2097152).
    */
   private boolean onField21Changed(MutableLiveData<Integer> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 2097152L;
            return true;
         }
      }
   }

   private boolean onField22Changed(LiveData<Boolean> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 4194304L;
            return true;
         }
      }
   }

   private boolean onField23Changed(MutableLiveData<Integer> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 8388608L;
            return true;
         }
      }
   }

   private boolean onField24Changed(LiveData<Boolean> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 16777216L;
            return true;
         }
      }
   }

   private boolean onField25Changed(LiveData<Boolean> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 33554432L;
            return true;
         }
      }
   }

   private boolean onField26Changed(MutableLiveData<Integer> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 67108864L;
            return true;
         }
      }
   }

   private boolean onField27Changed(LiveData<Boolean> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 134217728L;
            return true;
         }
      }
   }

   /**
    * Field 28 is the mode. Its bit 28 (value 268435456) is the one bit that section mask
    * 0xb0000000 adds to bits 29 and 31.
    */
   private boolean onField28Changed(MutableLiveData<Integer> data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 268435456L;
            return true;
         }
      }
   }

   /**
    * Replaces the model and sets bit 29, which is part of every field mask in executeBindings, so
    * the next pass fetches and re-registers all 29 LiveData values from the new model. With null,
    * the registrations are dropped and views fall back to zero text and unchecked states. Click
    * listeners are not reattached, since handleClick reads editorModel at click time.
    */
   @Override
   public void setViewModel(SettingsViewModel viewModel) {
      this.editorModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 536870912L;
      }

      // Reports a change of this binding's own bindable property with id 9 to anything observing
      // the binding, before asking for a pass.
      this.notifyPropertyChanged(9);
      super.requestRebind();
   }

   /**
    * Applies pending changes in two phases. First, for each section whose mask meets the flags, it
    * fetches the LiveData from the model, moves the field's observer onto it and derives display
    * values. Then it writes to the views whose masks meet the flags. Every field mask contains
    * bits 29 and 31, so a new model or a full refresh reruns every section.
    */
   @Override
   protected void executeBindings() {
      long dirtyFlags;
      long dirtyFlags1;
      // Copies and zeroes both words under the same lock the field handlers use. A change that
      // lands during this pass sets fresh bits and schedules another pass instead of being wiped
      // by a late clear.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
         dirtyFlags1 = this.mDirtyFlags1;
         this.mDirtyFlags1 = 0L;
      }
      // Read once, so the whole pass works from one model reference.
      SettingsViewModel viewModel = this.editorModel;
      // These are defaults for sections that do not run. A view is only written when its own mask
      // matches, so these defaults never overwrite a view whose inputs did not change.
      String waveformIconValue = null;
      boolean speedChecked = false;
      String radioGroupTextValue = null;
      String micTextValue = null;
      boolean showEmptyRow = false;
      int count = 0;
      boolean hasItems = false;
      boolean filterChecked = false;
      String titleText2Value = null;
      String systemAudioTextValue = null;
      boolean echoChecked = false;
      String gainText2Value = null;
      String gainTextValue = null;
      int radioGroupCVisibility = 0;
      int waveformViewVisibility = 0;
      boolean systemAudioChecked = false;
      boolean trimChecked = false;
      String waveformTextValue = null;
      boolean micChecked = false;
      boolean autoGainChecked = false;
      int autoGainOnVisibility = 0;
      int autoGainOffVisibility = 0;
      String autoGainTextValue = null;
      String echoTextValue = null;
      String radioGroupLabelValue = null;
      int gainContainerVisibility = 0;
      int checkBoxVisibility = 0;
      int playButtonVisibility = 0;
      boolean rate48000Checked = false;
      boolean rate16000Checked = false;
      boolean gainChecked = false;
      String titleLabelValue = null;
      boolean reverbChecked = false;
      boolean pitchChecked = false;
      String recordTextValue = null;
      boolean chorusChecked = false;
      boolean modeOne = false;
      boolean modeTwo = false;
      boolean modeThree = false;
      int radioGroupEVisibility = 0;
      // 0xbfffffff covers bits 0–29 and 31, so this whole block runs for any field change, a new
      // model or a full refresh.
      if ((0xbfffffffL & dirtyFlags) != 0L) {
         // Each section below repeats one pattern. Its mask is the field bit plus bits 29 and 31.
         // The LiveData is fetched anew from the model, updateLiveDataRegistration(N, …) moves the
         // field-N observer onto it or drops it when null, and safeUnbox turns a null value into 0
         // or false.
         if ((dirtyFlags & 0xa0000001L) != 0L) {
            LiveData<Integer> waveformIconData = null;
            if (viewModel != null) {
               waveformIconData = viewModel.getWaveformIconValue();
            }

            this.updateLiveDataRegistration(0, waveformIconData);
            // Integer values are shown as decimal text: 12 becomes "12", while a null value or a
            // missing model becomes "0".
            waveformIconValue = String.valueOf(ViewDataBinding.safeUnbox(waveformIconData != null ? waveformIconData.getValue() : null));
         }

         if ((dirtyFlags & 0xa0000002L) != 0L) {
            LiveData<Boolean> speedData = null;
            if (viewModel != null) {
               // Option index 4 drives speedCheck. The option indexes 0–7 read through
               // getOptionChecked match the ones handleClick cases 37–44 pass to onOptionClick for
               // the same checkboxes.
               speedData = viewModel.getOptionChecked(4);
            }

            this.updateLiveDataRegistration(1, speedData);
            speedChecked = ViewDataBinding.safeUnbox(speedData != null ? speedData.getValue() : null);
         }

         if ((dirtyFlags & 0xa0000004L) != 0L) {
            LiveData<Integer> radioGroupTextData = null;
            if (viewModel != null) {
               radioGroupTextData = viewModel.getRadioGroupTextValue();
            }

            this.updateLiveDataRegistration(2, radioGroupTextData);
            radioGroupTextValue = String.valueOf(ViewDataBinding.safeUnbox(radioGroupTextData != null ? radioGroupTextData.getValue() : null));
         }

         if ((dirtyFlags & 0xa0000008L) != 0L) {
            LiveData<Integer> micTextData = null;
            if (viewModel != null) {
               micTextData = viewModel.getMicTextValue();
            }

            this.updateLiveDataRegistration(3, micTextData);
            micTextValue = String.valueOf(ViewDataBinding.safeUnbox(micTextData != null ? micTextData.getValue() : null));
         }

         // The item count drives five rows. Alongside it the block reads showEmptyRow, a plain
         // field of the model with no observer here, so a change to it appears only when this
         // block next reruns. With no model, showEmptyRow stays false.
         long countDirty = dirtyFlags & 0xa0000010L;
         if (countDirty != 0L) {
            LiveData<Integer> countData = null;
            if (viewModel != null) {
               countData = viewModel.getCount();
               showEmptyRow = viewModel.showEmptyRow;
            }

            this.updateLiveDataRegistration(4, countData);
            if (countDirty != 0L) {
               // Sets bit 3 of the second word when showEmptyRow is true and bit 2 otherwise,
               // recording the case for the rest of this pass. Bit 3 later gates
               // emptyRowVisibility.
               if (showEmptyRow) {
                  dirtyFlags1 |= 8L;
               } else {
                  dirtyFlags1 |= 4L;
               }
            }

            count = ViewDataBinding.safeUnbox(countData != null ? countData.getValue() : null);
            // Only a positive count counts as having items. A null LiveData or a missing model
            // unboxes to 0, so hasItems is false.
            hasItems = count > 0;
            if (countDirty != 0L) {
               // With items, bits 41, 53 and 57 plus second-word bit 1 enable the exact-count
               // checks further down for 3, 4, 2 and 1. Without items, the empty-side bits are set
               // instead and those checks are skipped.
               if (hasItems) {
                  dirtyFlags = dirtyFlags | 0x20000000000L | 0x20000000000000L | 0x200000000000000L;
                  dirtyFlags1 |= 2L;
               } else {
                  dirtyFlags = dirtyFlags | 0x10000000000L | 0x10000000000000L | 0x100000000000000L;
                  dirtyFlags1 |= 1L;
               }
            }

            // With showEmptyRow true, one more local bit records the hasItems branch. Like every
            // bit above 31, it exists only in this pass's copy and is never stored back in
            // mDirtyFlags.
            if ((dirtyFlags1 & 8L) != 0L) {
               dirtyFlags |= hasItems ? 36028797018963968L : 18014398509481984L;
            }
         }

         if ((dirtyFlags & 0xa0000020L) != 0L) {
            LiveData<Boolean> filterData = null;
            if (viewModel != null) {
               filterData = viewModel.getOptionChecked(5);
            }

            this.updateLiveDataRegistration(5, filterData);
            filterChecked = ViewDataBinding.safeUnbox(filterData != null ? filterData.getValue() : null);
         }

         if ((dirtyFlags & 0xa0000040L) != 0L) {
            LiveData<Integer> titleText2Data = null;
            if (viewModel != null) {
               titleText2Data = viewModel.getTitleText2Value();
            }

            this.updateLiveDataRegistration(6, titleText2Data);
            titleText2Value = String.valueOf(ViewDataBinding.safeUnbox(titleText2Data != null ? titleText2Data.getValue() : null));
         }

         if ((dirtyFlags & 0xa0000080L) != 0L) {
            LiveData<Integer> systemAudioTextData = null;
            if (viewModel != null) {
               systemAudioTextData = viewModel.getSystemAudioTextValue();
            }

            this.updateLiveDataRegistration(7, systemAudioTextData);
            systemAudioTextValue = String.valueOf(ViewDataBinding.safeUnbox(systemAudioTextData != null ? systemAudioTextData.getValue() : null));
         }

         if ((dirtyFlags & 0xa0000100L) != 0L) {
            LiveData<Boolean> echoData = null;
            if (viewModel != null) {
               echoData = viewModel.getOptionChecked(1);
            }

            this.updateLiveDataRegistration(8, echoData);
            echoChecked = ViewDataBinding.safeUnbox(echoData != null ? echoData.getValue() : null);
         }

         if ((dirtyFlags & 0xa0000200L) != 0L) {
            LiveData<Integer> gainText2Data = null;
            if (viewModel != null) {
               gainText2Data = viewModel.getGainText2Value();
            }

            this.updateLiveDataRegistration(9, gainText2Data);
            gainText2Value = String.valueOf(ViewDataBinding.safeUnbox(gainText2Data != null ? gainText2Data.getValue() : null));
         }

         if ((dirtyFlags & 0xa0000400L) != 0L) {
            LiveData<Integer> gainTextData = null;
            if (viewModel != null) {
               gainTextData = viewModel.getGainTextValue();
            }

            this.updateLiveDataRegistration(10, gainTextData);
            gainTextValue = String.valueOf(ViewDataBinding.safeUnbox(gainTextData != null ? gainTextData.getValue() : null));
         }

         // Visibility 0 is View.VISIBLE and 8 is View.GONE. True hides radioGroupC and gainRow and
         // shows waveformView; false does the reverse, so exactly one of the two sides is on
         // screen.
         long waveformVisibleDirty = dirtyFlags & 0xa0000800L;
         if (waveformVisibleDirty != 0L) {
            LiveData<Boolean> waveformVisibleData = null;
            if (viewModel != null) {
               waveformVisibleData = viewModel.getWaveformVisible();
            }

            this.updateLiveDataRegistration(11, waveformVisibleData);
            boolean waveformVisible = ViewDataBinding.safeUnbox(waveformVisibleData != null ? waveformVisibleData.getValue() : null);
            if (waveformVisibleDirty != 0L) {
               if (waveformVisible) {
                  dirtyFlags |= 0x800000000000L;
                  dirtyFlags |= 2251799813685248L;
               } else {
                  dirtyFlags |= 0x400000000000L;
                  dirtyFlags |= 1125899906842624L;
               }
            }

            if (waveformVisible) {
               radioGroupCVisibility = 8;
            } else {
               radioGroupCVisibility = 0;
            }

            if (waveformVisible) {
               waveformViewVisibility = 0;
            } else {
               waveformViewVisibility = 8;
            }
         }

         if ((dirtyFlags & 0xa0001000L) != 0L) {
            LiveData<Boolean> systemAudioData = null;
            if (viewModel != null) {
               systemAudioData = viewModel.getSystemAudioChecked();
            }

            this.updateLiveDataRegistration(12, systemAudioData);
            systemAudioChecked = ViewDataBinding.safeUnbox(systemAudioData != null ? systemAudioData.getValue() : null);
         }

         if ((dirtyFlags & 0xa0002000L) != 0L) {
            LiveData<Boolean> trimData = null;
            if (viewModel != null) {
               trimData = viewModel.getOptionChecked(0);
            }

            this.updateLiveDataRegistration(13, trimData);
            trimChecked = ViewDataBinding.safeUnbox(trimData != null ? trimData.getValue() : null);
         }

         if ((dirtyFlags & 0xa0004000L) != 0L) {
            LiveData<Integer> waveformTextData = null;
            if (viewModel != null) {
               waveformTextData = viewModel.getWaveformTextValue();
            }

            this.updateLiveDataRegistration(14, waveformTextData);
            waveformTextValue = String.valueOf(ViewDataBinding.safeUnbox(waveformTextData != null ? waveformTextData.getValue() : null));
         }

         if ((dirtyFlags & 0xa0008000L) != 0L) {
            LiveData<Boolean> micData = null;
            if (viewModel != null) {
               micData = viewModel.getMicChecked();
            }

            this.updateLiveDataRegistration(15, micData);
            micChecked = ViewDataBinding.safeUnbox(micData != null ? micData.getValue() : null);
         }

         // Derives two opposite visibilities: autoGainOnVisibility is VISIBLE only when the switch
         // value is true, and autoGainOffVisibility only when it is false. A null value counts as
         // false, which shows the "off" set.
         long autoGainDirty = dirtyFlags & 0xa0010000L;
         if (autoGainDirty != 0L) {
            LiveData<Boolean> autoGainData = null;
            if (viewModel != null) {
               autoGainData = viewModel.getAutoGainChecked();
            }

            this.updateLiveDataRegistration(16, autoGainData);
            autoGainChecked = ViewDataBinding.safeUnbox(autoGainData != null ? autoGainData.getValue() : null);
            if (autoGainDirty != 0L) {
               dirtyFlags |= autoGainChecked ? 562949953421312L : 281474976710656L;
            }

            // autoGainOff is the plain negation of the value, so exactly one of the two
            // visibilities ends up VISIBLE.
            boolean autoGainOff = !autoGainChecked;
            if (autoGainChecked) {
               autoGainOnVisibility = 0;
            } else {
               autoGainOnVisibility = 8;
            }

            // Repeats the section's mask test. The chosen bit, 33 or 32, only records which side
            // was taken in this pass.
            if ((dirtyFlags & 0xa0010000L) != 0L) {
               dirtyFlags |= autoGainOff ? 8589934592L : 4294967296L;
            }

            if (autoGainOff) {
               autoGainOffVisibility = 0;
            } else {
               autoGainOffVisibility = 8;
            }
         }

         if ((dirtyFlags & 0xa0020000L) != 0L) {
            LiveData<Integer> autoGainTextData = null;
            if (viewModel != null) {
               autoGainTextData = viewModel.getAutoGainTextValue();
            }

            this.updateLiveDataRegistration(17, autoGainTextData);
            autoGainTextValue = String.valueOf(ViewDataBinding.safeUnbox(autoGainTextData != null ? autoGainTextData.getValue() : null));
         }

         if ((dirtyFlags & 0xa0040000L) != 0L) {
            LiveData<Integer> echoTextData = null;
            if (viewModel != null) {
               echoTextData = viewModel.getEchoTextValue();
            }

            this.updateLiveDataRegistration(18, echoTextData);
            echoTextValue = String.valueOf(ViewDataBinding.safeUnbox(echoTextData != null ? echoTextData.getValue() : null));
         }

         if ((dirtyFlags & 0xa0080000L) != 0L) {
            LiveData<Integer> radioGroupLabelData = null;
            if (viewModel != null) {
               radioGroupLabelData = viewModel.getRadioGroupLabelValue();
            }

            this.updateLiveDataRegistration(19, radioGroupLabelData);
            radioGroupLabelValue = String.valueOf(ViewDataBinding.safeUnbox(radioGroupLabelData != null ? radioGroupLabelData.getValue() : null));
         }

         // True shows gainContainer and hides the play button and both audio checkboxes. False
         // hides the container and shows those three, so the two sets never appear together. A
         // null value counts as false.
         long gainContainerDirty = dirtyFlags & 0xa0100000L;
         if (gainContainerDirty != 0L) {
            LiveData<Boolean> gainContainerData = null;
            if (viewModel != null) {
               gainContainerData = viewModel.getGainContainerVisible();
            }

            this.updateLiveDataRegistration(20, gainContainerData);
            boolean gainContainerVisible = ViewDataBinding.safeUnbox(gainContainerData != null ? gainContainerData.getValue() : null);
            if (gainContainerDirty != 0L) {
               if (gainContainerVisible) {
                  dirtyFlags |= 0x800000000L;
                  dirtyFlags |= 549755813888L;
               } else {
                  dirtyFlags |= 0x400000000L;
                  dirtyFlags |= 274877906944L;
               }
            }

            if (gainContainerVisible) {
               gainContainerVisibility = 0;
            } else {
               gainContainerVisibility = 8;
            }

            // checkBoxVisibility and playButtonVisibility end up equal, both the inverse of
            // gainContainerVisibility.
            checkBoxVisibility = gainContainerVisible ? 8 : 0;
            boolean gainContainerHidden = !gainContainerVisible;
            if ((dirtyFlags & 0xa0100000L) != 0L) {
               dirtyFlags |= gainContainerHidden ? 137438953472L : 68719476736L;
            }

            if (gainContainerHidden) {
               playButtonVisibility = 0;
            } else {
               playButtonVisibility = 8;
            }
         }

         if ((dirtyFlags & 0xa0200000L) != 0L) {
            LiveData<Integer> sampleRateData = null;
            if (viewModel != null) {
               sampleRateData = viewModel.getSampleRate();
            }

            this.updateLiveDataRegistration(21, sampleRateData);
            int sampleRate = ViewDataBinding.safeUnbox(sampleRateData != null ? sampleRateData.getValue() : null);
            // Only 48000 and 16000 check a button. Any other rate, including the 0 of a null
            // value, leaves both unchecked. handleClick cases 32 and 33 set exactly these two
            // rates.
            rate48000Checked = sampleRate == 48000;
            rate16000Checked = sampleRate == 16000;
         }

         if ((dirtyFlags & 0xa0400000L) != 0L) {
            LiveData<Boolean> gainData = null;
            if (viewModel != null) {
               gainData = viewModel.getOptionChecked(2);
            }

            this.updateLiveDataRegistration(22, gainData);
            gainChecked = ViewDataBinding.safeUnbox(gainData != null ? gainData.getValue() : null);
         }

         if ((dirtyFlags & 0xa0800000L) != 0L) {
            LiveData<Integer> titleLabelData = null;
            if (viewModel != null) {
               titleLabelData = viewModel.getTitleLabelValue();
            }

            this.updateLiveDataRegistration(23, titleLabelData);
            titleLabelValue = String.valueOf(ViewDataBinding.safeUnbox(titleLabelData != null ? titleLabelData.getValue() : null));
         }

         if ((dirtyFlags & 0xa1000000L) != 0L) {
            LiveData<Boolean> reverbData = null;
            if (viewModel != null) {
               reverbData = viewModel.getOptionChecked(6);
            }

            this.updateLiveDataRegistration(24, reverbData);
            reverbChecked = ViewDataBinding.safeUnbox(reverbData != null ? reverbData.getValue() : null);
         }

         if ((dirtyFlags & 0xa2000000L) != 0L) {
            LiveData<Boolean> pitchData = null;
            if (viewModel != null) {
               pitchData = viewModel.getOptionChecked(3);
            }

            this.updateLiveDataRegistration(25, pitchData);
            pitchChecked = ViewDataBinding.safeUnbox(pitchData != null ? pitchData.getValue() : null);
         }

         if ((dirtyFlags & 0xa4000000L) != 0L) {
            LiveData<Integer> recordTextData = null;
            if (viewModel != null) {
               recordTextData = viewModel.getRecordTextValue();
            }

            this.updateLiveDataRegistration(26, recordTextData);
            recordTextValue = String.valueOf(ViewDataBinding.safeUnbox(recordTextData != null ? recordTextData.getValue() : null));
         }

         if ((dirtyFlags & 0xa8000000L) != 0L) {
            LiveData<Boolean> chorusData = null;
            if (viewModel != null) {
               chorusData = viewModel.getOptionChecked(7);
            }

            this.updateLiveDataRegistration(27, chorusData);
            chorusChecked = ViewDataBinding.safeUnbox(chorusData != null ? chorusData.getValue() : null);
         }

         // Mask 0xb0000000 is bit 28 plus bits 29 and 31. Mode 1, 2 or 3 checks one of three radio
         // buttons, and any other value checks none. radioGroupE is shown only in mode 3; for
         // example, mode 2 checks radioOptionFour and hides radioGroupE.
         long modeDirty = dirtyFlags & 0xb0000000L;
         if (modeDirty != 0L) {
            LiveData<Integer> modeData = null;
            if (viewModel != null) {
               modeData = viewModel.getMode();
            }

            this.updateLiveDataRegistration(28, modeData);
            int mode = ViewDataBinding.safeUnbox(modeData != null ? modeData.getValue() : null);
            modeTwo = mode == 2;
            modeThree = mode == 3;
            modeOne = mode == 1;
            if (modeDirty != 0L) {
               dirtyFlags |= modeThree ? 2305843009213693952L : 1152921504606846976L;
            }

            radioGroupEVisibility = modeThree ? 0 : 8;
         }
      }

      // Rows tied to the item count: each is shown only when the count matches its position.
      long countThreeDirty = dirtyFlags & 0x20000000000L;
      // These four checks run only when the count section ran and found items. For example, count
      // 2 sets countTwoVisibility to 0 and the other three to 8.
      int countThreeVisibility = 0;
      if (countThreeDirty != 0L) {
         boolean countThree = count == 3;
         if (countThreeDirty != 0L) {
            // The chosen bit, 63 or 62, only records the outcome in the local copy.
            dirtyFlags |= countThree ? Long.MIN_VALUE : 4611686018427387904L;
         }

         countThreeVisibility = countThree ? 0 : 8;
      }

      long countFourDirty = dirtyFlags & 0x20000000000000L;
      int countFourVisibility = 0;
      if (countFourDirty != 0L) {
         boolean countFour = count == 4;
         if (countFourDirty != 0L) {
            dirtyFlags |= countFour ? 8796093022208L : 4398046511104L;
         }

         countFourVisibility = countFour ? 0 : 8;
      }

      // GONE only when showEmptyRow was true in this pass and there are items; otherwise VISIBLE.
      int emptyRowVisibility = (dirtyFlags1 & 8L) != 0L && hasItems ? 8 : 0;
      long countTwoDirty = dirtyFlags & 0x200000000000000L;
      int countTwoVisibility = 0;
      if (countTwoDirty != 0L) {
         boolean countTwo = count == 2;
         if (countTwoDirty != 0L) {
            dirtyFlags |= countTwo ? 576460752303423488L : 288230376151711744L;
         }

         countTwoVisibility = countTwo ? 0 : 8;
      }

      long countOneDirty = dirtyFlags1 & 2L;
      int countOneVisibility = 0;
      if (countOneDirty != 0L) {
         boolean countOne = count == 1;
         if (countOneDirty != 0L) {
            dirtyFlags |= countOne ? 35184372088832L : 17592186044416L;
         }

         countOneVisibility = countOne ? 0 : 8;
      }

      // Combines the results. With items, each row shows only at its own count: radioRow at 1,
      // micRow at 2, sampleRateBox at 3 and recordContainer at 4. With no items, all four show.
      // titleRow is GONE unless showEmptyRow is true and the count is 0 or less. Example: count 0
      // with showEmptyRow true shows all five rows; count 5 hides all five.
      long countBindingsDirty = dirtyFlags & 0xa0000010L;
      int sampleRateBoxVisibility = 0;
      int titleRowVisibility = 0;
      int micRowVisibility = 0;
      int recordContainerVisibility = 0;
      int radioRowVisibility = 0;
      if (countBindingsDirty != 0L) {
         recordContainerVisibility = hasItems ? countFourVisibility : 0;
         micRowVisibility = hasItems ? countTwoVisibility : 0;
         radioRowVisibility = hasItems ? countOneVisibility : 0;
         sampleRateBoxVisibility = hasItems ? countThreeVisibility : 0;
         // With no model, showEmptyRow stays false, so titleRow is GONE whatever the count.
         titleRowVisibility = showEmptyRow ? emptyRowVisibility : 8;
      }

      // Listeners are attached only on a full rebind.
      if ((dirtyFlags & 0x80000000L) != 0L) {
         // The ids here decide the handlers in handleClick, and several views share one; for
         // example, ids 3, 4 and 5 on radioGroupD, gainText and gainIcon all call onGainTextClick.
         // In the shown code bit 31 comes only from invalidateAll, so a model swap reuses these
         // listeners.
         this.playButton.setOnClickListener(this.clickListener1);
         this.sampleRateIcon.setOnClickListener(this.clickListener8);
         this.sampleRateRow.setOnClickListener(this.clickListener9);
         this.sampleRateSection.setOnClickListener(this.clickListener10);
         this.echoText.setOnClickListener(this.clickListener11);
         this.echoIcon.setOnClickListener(this.clickListener12);
         this.echoRow.setOnClickListener(this.clickListener13);
         this.titleLabel.setOnClickListener(this.clickListener14);
         this.titleIcon.setOnClickListener(this.clickListener15);
         this.fadeRow.setOnClickListener(this.clickListener16);
         // The two audio checkboxes get no click id. Their only listener is the inverse one,
         // passed with a null plain checked-change listener, so a user toggle updates the model
         // but reaches no handleClick case.
         CompoundButtonBindingAdapter.setListeners(this.micCheckBox, null, this.micCheckedListener);
         CompoundButtonBindingAdapter.setListeners(this.systemAudioCheckBox, null, this.systemAudioCheckedListener);
         this.systemAudioRow.setOnClickListener(this.clickListener17);
         this.systemAudioText.setOnClickListener(this.clickListener18);
         this.systemAudioIcon.setOnClickListener(this.clickListener19);
         this.systemAudioContainer.setOnClickListener(this.clickListener20);
         this.autoGainText.setOnClickListener(this.clickListener21);
         this.autoGainSwitch.setOnClickListener(this.clickListener2);
         this.recordButtonIcon.setOnClickListener(this.clickListener22);
         this.recordRow.setOnClickListener(this.clickListener23);
         this.waveformRow.setOnClickListener(this.clickListener24);
         this.waveformText.setOnClickListener(this.clickListener25);
         this.waveformImage.setOnClickListener(this.clickListener26);
         this.waveformCanvasRow.setOnClickListener(this.clickListener27);
         this.waveformIcon.setOnClickListener(this.clickListener28);
         this.waveformIconView.setOnClickListener(this.clickListener29);
         this.radioGroupA.setOnClickListener(this.clickListener30);
         this.radioGroupB.setOnClickListener(this.clickListener31);
         this.radioOptionOne.setOnClickListener(this.clickListener32);
         this.radioOptionTwo.setOnClickListener(this.clickListener33);
         this.radioOptionThree.setOnClickListener(this.clickListener34);
         this.radioOptionFour.setOnClickListener(this.clickListener35);
         this.radioOptionFive.setOnClickListener(this.clickListener36);
         this.radioGroupD.setOnClickListener(this.clickListener3);
         this.gainText.setOnClickListener(this.clickListener4);
         this.gainIcon.setOnClickListener(this.clickListener5);
         this.gainRowB.setOnClickListener(this.clickListener6);
         this.gainText2.setOnClickListener(this.clickListener7);
         this.trimCheck.setOnClickListener(this.clickListener37);
         this.echoCheck.setOnClickListener(this.clickListener38);
         this.gainCheck.setOnClickListener(this.clickListener39);
         this.pitchCheck.setOnClickListener(this.clickListener40);
         this.speedCheck.setOnClickListener(this.clickListener41);
         this.filterCheck.setOnClickListener(this.clickListener42);
         this.reverbCheck.setOnClickListener(this.clickListener43);
         this.chorusCheck.setOnClickListener(this.clickListener44);
      }

      if ((dirtyFlags & 0xa0100000L) != 0L) {
         // These four views are written whenever field 20, a new model or a full refresh is
         // flagged.
         this.playButton.setVisibility(playButtonVisibility);
         this.micCheckBox.setVisibility(checkBoxVisibility);
         this.systemAudioCheckBox.setVisibility(checkBoxVisibility);
         this.gainContainer.setVisibility(gainContainerVisibility);
      }

      // Twelve views follow the switch value: sampleRateSection, systemAudioRow, waveformRow and
      // radioGroupD show when it is true, and the other eight show when it is false.
      if ((dirtyFlags & 0xa0010000L) != 0L) {
         this.sampleRateRow.setVisibility(autoGainOffVisibility);
         this.sampleRateSection.setVisibility(autoGainOnVisibility);
         this.echoRow.setVisibility(autoGainOffVisibility);
         this.fadeRow.setVisibility(autoGainOffVisibility);
         this.systemAudioRow.setVisibility(autoGainOnVisibility);
         this.systemAudioContainer.setVisibility(autoGainOffVisibility);
         // The switch has no inverse listener. A user toggle reaches the model only through click
         // id 2 and onAutoGainSwitchClick, and the next pass sets the switch to whatever field 16
         // then holds.
         CompoundButtonBindingAdapter.setChecked(this.autoGainSwitch, autoGainChecked);
         this.recordRow.setVisibility(autoGainOffVisibility);
         this.waveformRow.setVisibility(autoGainOnVisibility);
         this.waveformCanvasRow.setVisibility(autoGainOffVisibility);
         this.radioGroupA.setVisibility(autoGainOffVisibility);
         this.radioGroupD.setVisibility(autoGainOnVisibility);
         this.gainRowB.setVisibility(autoGainOffVisibility);
      }

      if ((0xa0000040L & dirtyFlags) != 0L) {
         // TextViewBindingAdapter.setText returns early when the text is unchanged, so repeated
         // passes with the same value do not reset the view.
         TextViewBindingAdapter.setText(this.titleText2, titleText2Value);
      }

      // Uses the same mask as the count section, so these five rows are only written in a pass
      // where their values were computed.
      if (countBindingsDirty != 0L) {
         this.sampleRateBox.setVisibility(sampleRateBoxVisibility);
         this.titleRow.setVisibility(titleRowVisibility);
         this.micRow.setVisibility(micRowVisibility);
         this.recordContainer.setVisibility(recordContainerVisibility);
         this.radioRow.setVisibility(radioRowVisibility);
      }

      if ((0xa0040000L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.echoText, echoTextValue);
      }

      if ((0xa0800000L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.titleLabel, titleLabelValue);
      }

      if ((dirtyFlags & 0xa0000008L) != 0L) {
         TextViewBindingAdapter.setText(this.micText, micTextValue);
      }

      if ((0xa0008000L & dirtyFlags) != 0L) {
         // Pushes field 15 into the box. Together with micCheckedListener, this makes the mic
         // state a two-way binding.
         CompoundButtonBindingAdapter.setChecked(this.micCheckBox, micChecked);
      }

      if ((0xa0001000L & dirtyFlags) != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.systemAudioCheckBox, systemAudioChecked);
      }

      if ((0xa0000080L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.systemAudioText, systemAudioTextValue);
      }

      if ((0xa0020000L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.autoGainText, autoGainTextValue);
      }

      if ((0xa4000000L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.recordText, recordTextValue);
      }

      if ((0xa0004000L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.waveformText, waveformTextValue);
      }

      if ((dirtyFlags & 0xa0000001L) != 0L) {
         // waveformIcon is a TextView that shows field 0 as a number.
         TextViewBindingAdapter.setText(this.waveformIcon, waveformIconValue);
      }

      if ((dirtyFlags & 0xa0000004L) != 0L) {
         TextViewBindingAdapter.setText(this.radioGroupText, radioGroupTextValue);
      }

      if ((0xa0080000L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.radioGroupLabel, radioGroupLabelValue);
      }

      if ((0xa0000800L & dirtyFlags) != 0L) {
         // gainRow shares radioGroupC's visibility, so both disappear whenever waveformView is
         // shown.
         this.radioGroupC.setVisibility(radioGroupCVisibility);
         this.gainRow.setVisibility(radioGroupCVisibility);
         this.waveformView.setVisibility(waveformViewVisibility);
      }

      if ((0xa0200000L & dirtyFlags) != 0L) {
         // radioOptionOne stands for 16000 and radioOptionTwo for 48000, the same rates their
         // click ids 32 and 33 set.
         CompoundButtonBindingAdapter.setChecked(this.radioOptionOne, rate16000Checked);
         CompoundButtonBindingAdapter.setChecked(this.radioOptionTwo, rate48000Checked);
      }

      if ((0xb0000000L & dirtyFlags) != 0L) {
         // radioOptionThree, radioOptionFour and radioOptionFive stand for modes 1, 2 and 3,
         // matching click ids 34–36.
         CompoundButtonBindingAdapter.setChecked(this.radioOptionThree, modeOne);
         CompoundButtonBindingAdapter.setChecked(this.radioOptionFour, modeTwo);
         CompoundButtonBindingAdapter.setChecked(this.radioOptionFive, modeThree);
         this.radioGroupE.setVisibility(radioGroupEVisibility);
      }

      if ((0xa0000400L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.gainText, gainTextValue);
      }

      if ((0xa0000200L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.gainText2, gainText2Value);
      }

      if ((0xa0002000L & dirtyFlags) != 0L) {
         // The eight option checkboxes are written one by one, each under its own field mask, so a
         // change to one option touches only that box.
         CompoundButtonBindingAdapter.setChecked(this.trimCheck, trimChecked);
      }

      if ((0xa0000100L & dirtyFlags) != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.echoCheck, echoChecked);
      }

      if ((0xa0400000L & dirtyFlags) != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.gainCheck, gainChecked);
      }

      if ((0xa2000000L & dirtyFlags) != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.pitchCheck, pitchChecked);
      }

      if ((dirtyFlags & 0xa0000002L) != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.speedCheck, speedChecked);
      }

      if ((0xa0000020L & dirtyFlags) != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.filterCheck, filterChecked);
      }

      if ((0xa1000000L & dirtyFlags) != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.reverbCheck, reverbChecked);
      }

      if ((dirtyFlags & 0xa8000000L) != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.chorusCheck, chorusChecked);
      }

   }

   /**
    * Receives the id of the listener that fired and forwards the click to the model. A null model
    * turns every click into a no-op, and ids outside 1–44 reach the default case and do nothing.
    * The model is read at click time, so the latest setViewModel call decides the target.
    */
   @Override
   public final void handleClick(int callbackId, View view) {
      switch(callbackId) {
      case 1: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onPlayButtonClick();
         }
         break;
      }
      case 2: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            // This case and the option cases 37–44 are the only ones that pass the clicked view
            // on.
            viewModel.onAutoGainSwitchClick(view);
         }
         break;
      }
      // Ids 3–5 (radioGroupD, gainText, gainIcon) share onGainTextClick.
      case 3: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onGainTextClick();
         }
         break;
      }
      case 4: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onGainTextClick();
         }
         break;
      }
      case 5: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onGainTextClick();
         }
         break;
      }
      // Ids 6–8 (gainRowB, gainText2, sampleRateIcon) share onGainText2Click.
      case 6: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onGainText2Click();
         }
         break;
      }
      case 7: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onGainText2Click();
         }
         break;
      }
      case 8: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onGainText2Click();
         }
         break;
      }
      case 9: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onSampleRateRowClick();
         }
         break;
      }
      // Ids 10–12 (sampleRateSection, echoText, echoIcon) share onEchoTextClick.
      case 10: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onEchoTextClick();
         }
         break;
      }
      case 11: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onEchoTextClick();
         }
         break;
      }
      case 12: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onEchoTextClick();
         }
         break;
      }
      // Ids 13–15 (echoRow, titleLabel, titleIcon) share onTitleLabelClick.
      case 13: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onTitleLabelClick();
         }
         break;
      }
      case 14: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onTitleLabelClick();
         }
         break;
      }
      case 15: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onTitleLabelClick();
         }
         break;
      }
      case 16: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onFadeRowClick();
         }
         break;
      }
      // Ids 17–19 (systemAudioRow, systemAudioText, systemAudioIcon) share onSystemAudioTextClick.
      case 17: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onSystemAudioTextClick();
         }
         break;
      }
      case 18: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onSystemAudioTextClick();
         }
         break;
      }
      case 19: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onSystemAudioTextClick();
         }
         break;
      }
      // Ids 20–22 (systemAudioContainer, autoGainText, recordButtonIcon) share
      // onAutoGainTextClick.
      case 20: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onAutoGainTextClick();
         }
         break;
      }
      case 21: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onAutoGainTextClick();
         }
         break;
      }
      case 22: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onAutoGainTextClick();
         }
         break;
      }
      case 23: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onRecordRowClick();
         }
         break;
      }
      // Ids 24–26 (waveformRow, waveformText, waveformImage) share onWaveformTextClick.
      case 24: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onWaveformTextClick();
         }
         break;
      }
      case 25: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onWaveformTextClick();
         }
         break;
      }
      case 26: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onWaveformTextClick();
         }
         break;
      }
      // Ids 27–29 (waveformCanvasRow, waveformIcon, waveformIconView) share onWaveformIconClick.
      case 27: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onWaveformIconClick();
         }
         break;
      }
      case 28: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onWaveformIconClick();
         }
         break;
      }
      case 29: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onWaveformIconClick();
         }
         break;
      }
      case 30: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onRadioGroupAClick();
         }
         break;
      }
      case 31: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onRadioGroupBClick();
         }
         break;
      }
      // Radio clicks store a value instead of calling a handler. The resulting LiveData change,
      // field 21 for rates and field 28 for modes, rebinds the checked state of every button in
      // that group.
      case 32: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.setSampleRate(16000);
         }
         break;
      }
      case 33: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.setSampleRate(48000);
         }
         break;
      }
      // Ids 34–36 set modes 1, 2 and 3.
      case 34: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.setMode(1);
         }
         break;
      }
      case 35: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.setMode(2);
         }
         break;
      }
      case 36: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.setMode(3);
         }
         break;
      }
      // Ids 37–44 pass option indexes 0–7 for trimCheck, echoCheck, gainCheck, pitchCheck,
      // speedCheck, filterCheck, reverbCheck and chorusCheck, the same order getOptionChecked uses
      // when reading.
      case 37: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onOptionClick(0, view);
         }
         break;
      }
      case 38: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onOptionClick(1, view);
         }
         break;
      }
      case 39: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onOptionClick(2, view);
         }
         break;
      }
      case 40: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onOptionClick(3, view);
         }
         break;
      }
      case 41: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onOptionClick(4, view);
         }
         break;
      }
      case 42: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onOptionClick(5, view);
         }
         break;
      }
      case 43: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onOptionClick(6, view);
         }
         break;
      }
      case 44: {
         SettingsViewModel viewModel = this.editorModel;
         if (viewModel != null) {
            viewModel.onOptionClick(7, view);
         }
         break;
      }
      default:
         break;
      }

   }

   /**
    * Requests a full refresh. Bit 31 alone matches every field mask and the listener mask, so the
    * next pass re-reads every value and reattaches the listeners.
    */
   public void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs, so the constructor's -1 or bits from earlier field changes are
         // replaced by bit 31 alone. Nothing is lost, since bit 31 covers every section.
         this.mDirtyFlags = 2147483648L;
         this.mDirtyFlags1 = 0L;
      }

      this.requestRebind();
   }

   /**
    * True while either word holds a bit, meaning a change has been flagged but executeBindings has
    * not yet consumed it.
    */
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L || this.mDirtyFlags1 != 0L;
      }
   }

   /**
    * Only stores the model; no dirty bit is set and no pass is requested.
    */
   @Override
   public void setPanelModel(PanelModel model) {
      this.panelModel = model;
   }

   // Views without bindings, mapped from their ids to binding indexes.
   static {
      // Every slot registered here (62–77) is one the constructor passes to the superclass. The
      // views in these slots are found by id rather than by binding tag.
      sIncludedViewIds.put(R.id.ro, 62);
      sIncludedViewIds.put(R.id.ce, 63);
      sIncludedViewIds.put(R.id.dp, 64);
      sIncludedViewIds.put(R.id.jb, 65);
      sIncludedViewIds.put(R.id.t_, 66);
      sIncludedViewIds.put(R.id.ta, 67);
      sIncludedViewIds.put(R.id.mu, 68);
      sIncludedViewIds.put(R.id.mx, 69);
      sIncludedViewIds.put(R.id.mt, 70);
      sIncludedViewIds.put(R.id.mw, 71);
      sIncludedViewIds.put(R.id.ne, 72);
      sIncludedViewIds.put(R.id.mv, 73);
      sIncludedViewIds.put(R.id.tp, 74);
      sIncludedViewIds.put(R.id.to, 75);
      sIncludedViewIds.put(R.id.tq, 76);
      sIncludedViewIds.put(R.id.id, 77);
   }
}
