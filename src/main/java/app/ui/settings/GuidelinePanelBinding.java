/*
 * Abstract data-binding base for a panel laid out against two constraint guidelines, exposing a
 * button, an image, a text and both guidelines as public final fields. PreviewBinding supplies
 * these views from its mapped array, and the constructor forwards the first three arguments to
 * ViewDataBinding.
 */
package app.ui.settings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelinePanelBinding extends ViewDataBinding {
    public final Button leftButton;
    public final ImageView guideImage;
    public final TextView guideText;
    public final Guideline startGuideline, endGuideline;

    /**
     * Both guidelines come before the image and text here. PreviewBinding's casts follow this
     * order.
     */
    protected GuidelinePanelBinding(Object bindingComponent,
                                    View root,
                                    int localFieldCount,
                                    Button leftButton,
                                    Guideline startGuideline,
                                    Guideline endGuideline,
                                    ImageView guideImage,
                                    TextView guideText) {
        super(bindingComponent, root, localFieldCount);
        this.leftButton = leftButton;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.guideImage = guideImage;
        this.guideText = guideText;
    }
}
