/*
 * Abstract data-binding base that exposes a settings card's icon, two switches, two linear layouts
 * and constraint layout as public final fields. A subclass locates the views and passes them to
 * the constructor, which first sets up ViewDataBinding with the first three arguments and then
 * stores each view.
 */
package app.ui.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {
    public final ImageView cardIcon;
    public final SwitchCompat cardSwitch, cardToggle;
    public final LinearLayout cardHeader, cardBody;
    public final ConstraintLayout cardRoot;

    /**
     * The parameter order differs from the field order: cardToggle comes after both linear
     * layouts. Because the two switches share a type, a subclass that swaps them would still
     * compile.
     */
    protected CardBinding(Object bindingComponent,
                          View root,
                          int localFieldCount,
                          ImageView cardIcon,
                          SwitchCompat cardSwitch,
                          LinearLayout cardHeader,
                          LinearLayout cardBody,
                          SwitchCompat cardToggle,
                          ConstraintLayout cardRoot) {
        super(bindingComponent, root, localFieldCount);
        this.cardIcon = cardIcon;
        this.cardSwitch = cardSwitch;
        this.cardHeader = cardHeader;
        this.cardBody = cardBody;
        this.cardToggle = cardToggle;
        this.cardRoot = cardRoot;
    }
}
