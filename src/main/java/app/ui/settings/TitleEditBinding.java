/*
 * Concrete editor binding with no variables or observed fields. It maps the layout's views into an
 * array, passes them to EditorBinding and creates three indexed click listeners. Construction
 * clears view tags, records the root, builds the listeners and then calls invalidateAll, which
 * sets the flags to 2 and requests a rebind. executeBindings copies and clears the flags under a
 * lock. On that pass it resets the name text and switch, and because bit 1 is set, it attaches the
 * listeners to the avatar and both images.
 */
package app.ui.settings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listener.IndexedClickListener;

import cn.pridedex.phonemirrorBox.customview.CustomImageView;

import cn.pridedex.phonemirrorBox.R;

public class TitleEditBinding
        extends EditorBinding
        implements IndexedClickListener.IndexedClickAction {
    // view id -> index in the bound views array
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener is built once in the constructor, with this binding as its IndexedClickAction
     * and an index of 1, 2 or 3.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    /**
     * Slot 0 of the mapped array, the root layout, which EditorBinding does not expose.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings is true until the first pass.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 6 to 8 are located by id. The private constructor also reads slots 0 to 5 and
        // clears the tags of those views.
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.ri, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
    }

    public TitleEditBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 9 slots, indexes 0 to 8, matching the largest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed together under the lock, so an invalidateAll arriving during
        // the pass sets fresh bits for the next one.
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 3 covers bits 0 and 1. With flags 2, as set by invalidateAll, j is 2, so the first pass
        // clears the text, unchecks the switch and removes its listener.
        long j = 3 & dirtyFlags2;
        if (j != 0) {
            TextViewBindingAdapter.setText(nameInput, null);
            CompoundButtonBindingAdapter.setChecked(enableSwitch, false);
            CompoundButtonBindingAdapter.setListeners(enableSwitch, null, null);
        }
        // click listeners are attached only on the initial full binding
        if ((dirtyFlags2 & 2) != 0) {
            this.avatarView.setOnClickListener(this.mCallback5);
            this.leftImage.setOnClickListener(this.mCallback4);
            this.rightImage.setOnClickListener(this.mCallback6);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 makes the next pass satisfy both the mask-3 reset and the mask-2
            // listener step.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings zeroes the flags.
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

    @Override
    public final void invoke(int sourceId, View callbackArg_0) {}

    private TitleEditBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The casts map slots to parameters: 4 to nameInput, 1 to avatarView, 2 to enableSwitch, 3
        // and 5 to the images, 8 to contentScroll, 6 to hintText and 7 to separatorView.
        super(bindingComponent, view, 0, (EditText) objArr[4], (ImageView) objArr[1], (Switch) objArr[2], (CustomImageView) objArr[3], (CustomImageView) objArr[5], (ScrollView) objArr[8], (TextView) objArr[6], (View) objArr[7]);
        // The tags on each bound view and the root layout are cleared before setRootTag records
        // this binding on the root view.
        this.nameInput.setTag(null);
        this.avatarView.setTag(null);
        this.enableSwitch.setTag(null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        setRootTag(view);
        // Ids are avatarView 1, leftImage 2, rightImage 3; the mCallback numbers do not follow
        // them. These are created before invalidateAll, so no field executeBindings reads is unassigned when the
        // flags are marked.
        this.mCallback4 = new IndexedClickListener(this, 2);
        this.mCallback6 = new IndexedClickListener(this, 3);
        this.mCallback5 = new IndexedClickListener(this, 1);
        invalidateAll();
    }
}
