/*
 * Resolves the views of a switch panel and passes them to CardBinding without binding any model
 * data. mapBindings fills seven slots: the root ConstraintLayout in slot 0 and six id-mapped views
 * in slots 1 to 6. The only state is a dirty flag that invalidateAll sets and executeBindings
 * clears, which is all hasPendingBindings reports on.
 */
package app.ui.settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.pridedex.phonemirrorBox.R;

public class SwitchPanelBinding extends CardBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.ro, 1);
        sViewsWithIds.put(R.id.ie, 2);
        sViewsWithIds.put(R.id.jp, 3);
        sViewsWithIds.put(R.id.kq, 4);
        sViewsWithIds.put(R.id.jn, 5);
        sViewsWithIds.put(R.id.jk, 6);
    }

    public SwitchPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SwitchPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match CardBinding's constructor; the two SwitchCompat and two
        // LinearLayout arguments share types, so swapping either pair compiles silently.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (androidx.appcompat.widget.SwitchCompat) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.appcompat.widget.SwitchCompat) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No observed fields exist, so every change report is ignored and never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to views; this only ends the pending state that invalidateAll
            // began.
            mDirtyFlags = 0;
        }
    }
}
