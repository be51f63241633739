/*
 * Concrete binding for the guideline panel layout with no variables or observed fields. It maps
 * the layout's views into an array, hands them to GuidelinePanelBinding and tracks only a
 * dirty-flag word. The constructor ends with invalidateAll, which requests a rebind, and
 * executeBindings then zeroes the flags. Every flag access is synchronized on the instance.
 */
package app.ui.settings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.pridedex.phonemirrorBox.R;

public class PreviewBinding extends GuidelinePanelBinding {
    // view id -> index in the bound views array
    private static final SparseIntArray idIndexMap;
    /**
     * Slot 0 of the mapped array, the root view. The base class does not expose it.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 with every bit set, so the binding reports pending work even before
     * invalidateAll narrows the value to 2.
     */
    private long dirtyFlags = -1L;

    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.h0, 1);
        idIndexMap.put(R.id.h7, 2);
        idIndexMap.put(R.id.ce, 3);
        idIndexMap.put(R.id.icon, 4);
        idIndexMap.put(R.id.re, 5);
    }

    public PreviewBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 6-slot array. Slots 1 to 5 are found by the ids above, and slot 0 is
        // read as the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, idIndexMap));
    }

    /**
     * Nothing is bound here, so a pass only zeroes the flags and hasPendingBindings then returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pass as pending; executeBindings does not read which bits
            // are set.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so there is no observed field and every change reports false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    private PreviewBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The casts reorder slots into the base parameters: 3 for the button, 1 and 2 for the
        // guidelines, 4 for the image and 5 for the text.
        super(bindingComponent, view, 0, (Button) objArr[3], (Guideline) objArr[1], (Guideline) objArr[2], (ImageView) objArr[4], (TextView) objArr[5]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        // The root layout's tag is cleared before setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
