/*
 * Concrete binding for the RecyclerBaseBinding layout that only resolves views: the constructor
 * maps nine slots from the root and hands eight of them to the base class, and no binding
 * expression reads the model. The dirty flag exists only so hasPendingBindings reports true until
 * the first executeBindings clears it.
 */
package app.ui.settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.pridedex.phonemirrorBox.R;
import app.dashboard2.ConnectionViewModel;

public class RecyclerScreenBinding extends RecyclerBaseBinding {

    /**
     * Slot 0 is the root ConstraintLayout, and ids fill slots 1 to 8, matching the size 9 passed
     * to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.ro, 1);
        sViewsWithIds.put(R.id.ie, 2);
        sViewsWithIds.put(R.id.gi, 3);
        sViewsWithIds.put(R.id.os, 4);
        sViewsWithIds.put(R.id.h, 5);
        sViewsWithIds.put(R.id.rq, 6);
        sViewsWithIds.put(R.id.i, 7);
        sViewsWithIds.put(R.id.g4, 8);
    }

    public RecyclerScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private RecyclerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since nothing here registers a LiveData or observable.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.Button) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.CheckBox) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because invalidation is the only reason this binding ever
                // rebinds.
                mDirtyFlags = 0x2L;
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
    public void setViewModel(ConnectionViewModel ViewModel) {
        // Stores the model without marking dirty or requesting a rebind, since executeBindings
        // never reads it.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind; afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
