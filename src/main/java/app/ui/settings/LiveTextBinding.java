/*
 * Binds a LabelViewModel's text LiveData to a TextView in the GuidelineBinding layout. The
 * constructor maps views through the static id table and calls invalidateAll so the first frame
 * runs executeBindings. Dirty bits record why a rebind is due: 0x1 when the LiveData fires, 0x2
 * when a model is set, 0x4 for full invalidation. executeBindings takes the flags under the lock,
 * re-registers the LiveData in observed slot 0 and pushes its current value to the text view.
 */
package app.ui.settings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapter.TextAdapter;
import cn.pridedex.phonemirrorBox.R;
import viewmodel.LabelViewModel;

public class LiveTextBinding extends GuidelineBinding {

    /**
     * Maps layout view ids to slots in the array mapBindings returns; slot 0 is the root and slot
     * 1 is the text view found by its tag, so ids begin at slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;

    static {
        sViewsWithIds.put(R.id.tr, 2);
        sViewsWithIds.put(R.id.re, 3);
        sViewsWithIds.put(2131296599, 4);
        sViewsWithIds.put(R.id.h_, 5);
        sViewsWithIds.put(R.id.gu, 6);
    }

    public LiveTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LiveTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the observed-field count because only the model's text LiveData is
        // registered, in slot 0.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public void setViewModel(LabelViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 forces the next executeBindings to read text from the new model even if no
            // LiveData has fired.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true, which makes ViewDataBinding request a
            // rebind; any other id returns false and nothing is redrawn.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.String> androidArchLifecycleLiveDataStringViewModelText = null;
        java.lang.String viewModelTextGetValue = null;
        LabelViewModel viewModel = this.viewModel;

        // Mask 0x7 covers all three bits, so every cause does the same work; after setViewModel,
        // flags 0x2 give 0x2 & 0x7 = 0x2, nonzero.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.text
                    androidArchLifecycleLiveDataStringViewModelText = viewModel.getText();
                }
                // Runs even with a null model: registering null in slot 0 drops the old observer,
                // and the text view then receives null.
                updateLiveDataRegistration(0, androidArchLifecycleLiveDataStringViewModelText);


                if (androidArchLifecycleLiveDataStringViewModelText != null) {
                    // read viewModel.text.getValue()
                    viewModelTextGetValue = androidArchLifecycleLiveDataStringViewModelText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextAdapter.setText(this.mboundView1, viewModelTextGetValue);
        }
    }
}
