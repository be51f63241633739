/*
 * Binds a DeviceNameViewModel to a header layout. The model's primary name LiveData drives the
 * title text view, and its secondary name drives the inherited inputField. LiveData observers and
 * setInputModel record what changed as bits in a dirty word, set under the object lock, and then
 * request a rebind. executeBindings later swaps the word to zero and re-reads only the parts whose
 * bits are set. The constructor maps the inflated views, hands four of them to the InputBarBinding
 * parent and calls invalidateAll so that the first pass fills every view.
 */
package app.ui.settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.pridedex.phonemirrorBox.R;
import app.dashboard2.DeviceNameViewModel;

public class SettingsHeaderBinding extends InputBarBinding {

    // view ids mapped to their index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The views with these ids fill slots 3 to 5. The remaining slots, 0 to 2, are the views
        // whose binding tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ro, 3);
        sViewsWithIds.put(R.id.ce, 4);
        sViewsWithIds.put(R.id.cp, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView mTitleText;
    // 0x1 primary name, 0x2 secondary name, 0x4 model, 0x8 full rebind
    private long mDirtyFlags = -1L;

    /**
     * Reached through onFieldChange for LiveData slot 0. Only fieldId 0 sets the primary-name bit;
     * returning true asks the binding base class to schedule a rebind, while false leaves the
     * views untouched.
     */
    private boolean onChangeInputModelPrimaryName(androidx.lifecycle.MutableLiveData<String> inputModelPrimaryName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the primary handler, but for slot 1: it sets bit 0x2 so that only the input field
     * text is re-read.
     */
    private boolean onChangeInputModelSecondaryName(androidx.lifecycle.MutableLiveData<String> inputModelSecondaryName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change that arrives during
        // this pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> primaryName = null;
        java.lang.String primaryNameJavaLangObjectNull = null;
        DeviceNameViewModel inputModel = this.inputModel;
        androidx.lifecycle.LiveData<java.lang.String> secondaryName = null;
        java.lang.String secondaryNameJavaLangObjectNull = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is 0x8 | 0x4 | 0x1, so the primary name is re-read on a full rebind, a
            // model swap or a primary-name change. A lone secondary-name change (0x2) gives 0x2 &
            // 0xd = 0 and skips it.
            if ((dirtyFlags & 0xdL) != 0) {



                if (inputModel != null) {
                    // read inputModel.primaryName
                    primaryName = inputModel.getPrimaryName();
                }
                // Registering slot 0 even when primaryName is null drops the observer left from a
                // previous model, so that model's LiveData can no longer mark this binding dirty.
                updateLiveDataRegistration(0, primaryName);


                if (primaryName != null) {
                    // read inputModel.primaryName.getValue()
                    primaryNameJavaLangObjectNull = primaryName.getValue();
                }
            }
            // Mask 0xe is 0x8 | 0x4 | 0x2, which mirrors the primary branch for the secondary
            // name.
            if ((dirtyFlags & 0xeL) != 0) {



                if (inputModel != null) {
                    // read inputModel.secondaryName
                    secondaryName = inputModel.getSecondaryName();
                }
                updateLiveDataRegistration(1, secondaryName);


                if (secondaryName != null) {
                    // read inputModel.secondaryName.getValue()
                    secondaryNameJavaLangObjectNull = secondaryName.getValue();
                }
            }
        }
        // With a null model or a null LiveData value the local stays null, so the view's text is
        // set from null rather than kept.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.inputField, secondaryNameJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mTitleText, primaryNameJavaLangObjectNull);
        }
    }

    public SettingsHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six view slots are collected from root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SettingsHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two LiveData slots used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (ConstraintLayout) bindings[3]
            );
        this.inputField.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mTitleText = (android.widget.TextView) bindings[1];
        this.mTitleText.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as -1 and keeps that value only until this call replaces it with the
        // full-rebind bit.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR: bit 0x8 alone already passes both the 0xd and 0xe
            // masks, so older bits add nothing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInputModelPrimaryName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeInputModelSecondaryName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setInputModel(@Nullable DeviceNameViewModel InputModel) {
        this.inputModel = InputModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Bit 0x4 forces both names to be re-read and re-registered against the new model. The
        // flag is set before the notification and the rebind request, so the scheduled pass sees
        // it.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
