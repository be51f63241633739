/*
 * Renders a DetailViewModel into the page layout and routes user input back to it. Three LiveData
 * values (an icon resource, a title and an icon tint) are observed in slots 0 to 2. Their changes,
 * and any model swap, set bits in a dirty word that executeBindings reads and clears, re-pulling
 * only the affected values into the start icon, the auto-fit title and the close button. Seven
 * listener objects, each tagged with an index, are attached once on the full rebind. They call
 * back into handleClick or handleLongClick, which look up the current model at click time and
 * forward to it.
 */
package app.ui.settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapter.BindingAdapters;
import app.listener.IndexedClickListener;
import app.listener.IndexedLongClickListener;
import cn.pridedex.phonemirrorBox.R;
import cn.pridedex.phonemirrorBox.util.AutoFitTextView;
import dashboard.DetailViewModel;
import utils.SettingsBindingUtils;

public class SettingsPageBinding extends SettingsPageBaseBinding implements IndexedClickListener.IndexedClickAction, IndexedLongClickListener.IndexedLongAction {

    // view ids mapped to their index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids for the six guidelines, placed in slots 8 to 13. The tagged views occupy slots 0 to
        // 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.h1, 8);
        sViewsWithIds.put(R.id.h2, 9);
        sViewsWithIds.put(R.id.h8, 10);
        sViewsWithIds.put(R.id.h9, 11);
        sViewsWithIds.put(R.id.h3, 12);
        sViewsWithIds.put(R.id.h5, 13);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AutoFitTextView autoFitTitle;
    /**
     * The digit in each callback name matches the index its listener is created with, and
     * handleClick and handleLongClick switch on that index.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback7;
    private final View.OnLongClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    // 0x1 icon, 0x2 title, 0x4 tint, 0x8 model, 0x10 full rebind
    private long mDirtyFlags = -1L;

    /**
     * Observer handler for slot 0: fieldId 0 sets bit 0x1, so the next pass re-reads only the icon
     * resource.
     */
    private boolean onChangeDetailModelIconRes(androidx.lifecycle.MutableLiveData<Integer> detailModelIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 handler: it sets bit 0x2 so that only the title is refreshed.
     */
    private boolean onChangeDetailModelTitle(androidx.lifecycle.MutableLiveData<String> detailModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 handler: it sets bit 0x4 so that only the tint is refreshed.
     */
    private boolean onChangeDetailModelIconTint(androidx.lifecycle.MutableLiveData<Integer> detailModelIconTint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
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
        androidx.lifecycle.LiveData<java.lang.Integer> iconResId = null;
        int iconResIdJavaLangObjectNull = 0;
        java.lang.String titleDetailModelTitle = null;
        androidx.lifecycle.LiveData<java.lang.Integer> iconTintColor = null;
        int iconTintColorJavaLangObjectNull = 0;
        androidx.lifecycle.LiveData<java.lang.String> detailModelTitle = null;
        DetailViewModel detailModel = mDetailModel;


        // 0x1f covers every bit. When none is set, the model reads are skipped, and every later
        // branch also tests false.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1, so the icon is refreshed on a full rebind, a model swap or
            // an icon change. For example, a title-only change (0x2) gives 0x2 & 0x19 = 0 and
            // leaves the icon alone.
            if ((dirtyFlags & 0x19L) != 0) {

                if (detailModel != null) {
                    // read detailModel.iconRes
                    iconResId = detailModel.getIconRes();
                }
                // Called even with null, so that swapping to a null model drops the observer on
                // the old model's LiveData.
                updateLiveDataRegistration(0, iconResId);


                // safeUnbox turns a null Integer into 0, so an unset icon resource reaches the
                // view as 0.
                if (iconResId != null) {
                    // read detailModel.iconRes.getValue()
                    iconResIdJavaLangObjectNull = safeUnbox(iconResId.getValue());
                }
            }
            // 0x1a is 0x10 | 0x8 | 0x2, which selects the title.
            if ((dirtyFlags & 0x1aL) != 0) {



                if (detailModel != null) {
                    // read detailModel.title
                    detailModelTitle = detailModel.getTitle();
                }
                updateLiveDataRegistration(1, detailModelTitle);


                if (detailModelTitle != null) {
                    // read detailModel.title.getValue()
                    titleDetailModelTitle = detailModelTitle.getValue();
                }
            }
            // 0x1c is 0x10 | 0x8 | 0x4, which selects the tint. As with the icon, a null value is
            // passed on as 0.
            if ((dirtyFlags & 0x1cL) != 0) {



                if (detailModel != null) {
                    // read detailModel.iconTint
                    iconTintColor = detailModel.getIconTint();
                }
                updateLiveDataRegistration(2, iconTintColor);


                if (iconTintColor != null) {
                    // read detailModel.iconTint.getValue()
                    iconTintColorJavaLangObjectNull = safeUnbox(iconTintColor.getValue());
                }
            }
        }
        // Listeners are attached only on a full rebind. They are fixed fields that read
        // mDetailModel when clicked, so a model swap needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backButton.setOnClickListener(mCallback6);
            this.iconStart.setOnClickListener(mCallback2);
            // The end icon gets only a long-click listener, and it is attached through
            // SettingsBindingUtils rather than directly.
            SettingsBindingUtils.setLongClickListener(this.iconEnd, mCallback5);
            this.iconCenter.setOnClickListener(mCallback7);
            this.actionLayout.setOnClickListener(mCallback1);
            this.autoFitTitle.setOnClickListener(mCallback3);
            this.closeButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The icon resource value goes to the start icon, and below, the tint value goes to
            // the close button; both use the same int setter.
            SettingsBindingUtils.setIntValue(this.iconStart, iconResIdJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingAdapters.setText(this.autoFitTitle, titleDetailModelTitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            SettingsBindingUtils.setIntValue(this.closeButton, iconTintColorJavaLangObjectNull);
        }
    }

    public SettingsPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: tagged views fill 0 to 7, and the ids in sViewsWithIds fill 8 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private SettingsPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 covers the icon, title and tint slots. The guideline slots are
        // passed out of numeric order: 12 and 13 become end and bottom, while 10 and 11 become
        // center and middle.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (cn.pridedex.phonemirrorBox.customview.CustomImageView) bindings[4]
            );
        this.backButton.setTag(null);
        this.iconStart.setTag(null);
        this.iconEnd.setTag(null);
        this.iconCenter.setTag(null);
        this.actionLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.autoFitTitle = (AutoFitTextView) bindings[3];
        this.autoFitTitle.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new IndexedClickListener(this, 6);
        mCallback4 = new IndexedClickListener(this, 4);
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback7 = new IndexedClickListener(this, 7);
        // Index 5 is the only long-click listener, which is why handleLongClick never checks
        // sourceId.
        mCallback5 = new IndexedLongClickListener(this, 5);
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback1 = new IndexedClickListener(this, 1);
        // Called last so that the first scheduled pass sees the view fields and all seven
        // callbacks assigned. It replaces the initial -1 with the full-rebind bit 0x10.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone passes every mask in executeBindings, and it is also the only bit that
            // attaches listeners.
            mDirtyFlags = 0x10L;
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
        // localFieldId is the slot that was given to updateLiveDataRegistration. An unknown slot
        // returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailModelIconRes((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeDetailModelTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeDetailModelIconTint((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setDetailModel(@Nullable DetailViewModel DetailModel) {
        this.mDetailModel = DetailModel;
        synchronized(this) {
            // Bit 0x8 re-reads and re-registers all three LiveData values against the new model
            // without reattaching listeners. For example, a dirty word of 0x8 passes 0x19, 0x1a
            // and 0x1c but fails 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public final boolean handleLongClick(int sourceId , android.view.View callbackArg_0) {
        // detailModel
        DetailViewModel detailModel = mDetailModel;
        // detailModel != null
        boolean detailModelJavaLangObjectNull = false;



        // If there is no model, the long click is reported as not consumed by returning false.
        detailModelJavaLangObjectNull = (detailModel) != (null);
        if (detailModelJavaLangObjectNull) {




            return detailModel.onLongClickItem(callbackArg_0);
        }
        return false;
    }
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Source mapping: 1 is the action layout (onFirstAction), 2 the start icon and 3 the title
        // (both onBackClicked), 4 the close button (onIconClicked), 6 the back text view
        // (onPanelClicked) and 7 the center icon (onSwitchClicked). There is no case 5 because
        // that index belongs to the long-click listener, and any unmatched index does nothing.
        switch(sourceId) {
            case 1: {
                // detailModel
                DetailViewModel detailModel = mDetailModel;
                // detailModel != null
                boolean detailModelJavaLangObjectNull = false;



                // The model is read at click time, so a click before setDetailModel, or after the
                // model is set to null, is ignored.
                detailModelJavaLangObjectNull = (detailModel) != (null);
                if (detailModelJavaLangObjectNull) {




                    detailModel.onFirstAction();
                }
                break;
            }
            case 2: {
                // detailModel
                DetailViewModel detailModel = mDetailModel;
                // detailModel != null
                boolean detailModelJavaLangObjectNull = false;



                detailModelJavaLangObjectNull = (detailModel) != (null);
                if (detailModelJavaLangObjectNull) {




                    detailModel.onBackClicked();
                }
                break;
            }
            // The title shares onBackClicked with the start icon in case 2.
            case 3: {
                // detailModel
                DetailViewModel detailModel = mDetailModel;
                // detailModel != null
                boolean detailModelJavaLangObjectNull = false;



                detailModelJavaLangObjectNull = (detailModel) != (null);
                if (detailModelJavaLangObjectNull) {




                    detailModel.onBackClicked();
                }
                break;
            }
            case 4: {
                // detailModel
                DetailViewModel detailModel = mDetailModel;
                // detailModel != null
                boolean detailModelJavaLangObjectNull = false;



                detailModelJavaLangObjectNull = (detailModel) != (null);
                if (detailModelJavaLangObjectNull) {




                    // Unlike cases 1 to 3, this case passes the clicked view on to the model.
                    detailModel.onIconClicked(callbackArg_0);
                }
                break;
            }
            case 7: {
                // detailModel
                DetailViewModel detailModel = mDetailModel;
                // detailModel != null
                boolean detailModelJavaLangObjectNull = false;



                detailModelJavaLangObjectNull = (detailModel) != (null);
                if (detailModelJavaLangObjectNull) {




                    detailModel.onSwitchClicked(callbackArg_0);
                }
                break;
            }
            // The back text view forwards to onPanelClicked, together with the clicked view.
            case 6: {
                // detailModel
                DetailViewModel detailModel = mDetailModel;
                // detailModel != null
                boolean detailModelJavaLangObjectNull = false;



                detailModelJavaLangObjectNull = (detailModel) != (null);
                if (detailModelJavaLangObjectNull) {




                    detailModel.onPanelClicked(callbackArg_0);
                }
                break;
            }
        }
    }
}
