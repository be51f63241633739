/*
 * Abstract data binding base for the R.layout.bf layout. It holds final references to the back
 * text view, six guidelines, three icons, the action layout and the close button, plus the
 * nullable detail model that subclasses render. Subclasses locate the views, pass them up through
 * the constructor and must implement setDetailModel. The static bind methods return the binding
 * for a view that has already been inflated from that layout.
 */
package app.ui.settings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.pridedex.phonemirrorBox.R;
import dashboard.DetailViewModel;

public abstract class SettingsPageBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView backButton;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineStart;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineTop;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineBottom;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineCenter;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineMiddle;
    @NonNull
    public final android.widget.ImageView iconStart;
    @NonNull
    public final android.widget.ImageView iconEnd;
    @NonNull
    public final android.widget.ImageView iconCenter;
    @NonNull
    public final android.widget.LinearLayout actionLayout;
    @NonNull
    public final cn.pridedex.phonemirrorBox.customview.CustomImageView closeButton;
    /**
     * Protected so that a subclass's executeBindings and click handlers can read it. It stays null
     * until setDetailModel stores a model.
     */
    @Nullable
    protected DetailViewModel mDetailModel;

    protected SettingsPageBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView backButton
        , androidx.constraintlayout.widget.Guideline guidelineStart
        , androidx.constraintlayout.widget.Guideline guidelineTop
        , androidx.constraintlayout.widget.Guideline guidelineEnd
        , androidx.constraintlayout.widget.Guideline guidelineBottom
        , androidx.constraintlayout.widget.Guideline guidelineCenter
        , androidx.constraintlayout.widget.Guideline guidelineMiddle
        , android.widget.ImageView iconStart
        , android.widget.ImageView iconEnd
        , android.widget.ImageView iconCenter
        , android.widget.LinearLayout actionLayout
        , cn.pridedex.phonemirrorBox.customview.CustomImageView closeButton
    ) {
        // localFieldCount sizes the set of observer slots a subclass may register. Every id later
        // passed to updateLiveDataRegistration has to fall below it.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.guidelineEnd = guidelineEnd;
        this.guidelineBottom = guidelineBottom;
        this.guidelineCenter = guidelineCenter;
        this.guidelineMiddle = guidelineMiddle;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.iconCenter = iconCenter;
        this.actionLayout = actionLayout;
        this.closeButton = closeButton;
    }
    public abstract void setDetailModel(@Nullable DetailViewModel DetailModel);

    public static SettingsPageBaseBinding bind(@NonNull View view) {
        // Passes the default component from DataBindingUtil, which may be null.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsPageBaseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from R.layout.bf. The layout id decides which
        // binding class the framework produces.
        return (SettingsPageBaseBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.bf);
    }
}
