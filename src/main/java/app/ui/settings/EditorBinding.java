/*
 * Abstract data-binding base for an editor layout, holding its views as public final fields.
 * TitleEditBinding fills these fields from its mapped view array. The constructor hands the
 * binding component, root and local field count to ViewDataBinding, then stores each view for that
 * subclass's executeBindings and click setup.
 */
package app.ui.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.pridedex.phonemirrorBox.customview.CustomImageView;

public abstract class EditorBinding extends ViewDataBinding {
    public final EditText nameInput;
    public final ImageView avatarView;
    public final Switch enableSwitch;
    /**
     * Both images share one type and are told apart only by position in the constructor.
     * TitleEditBinding gives each of them its own click listener.
     */
    public final CustomImageView leftImage, rightImage;
    public final ScrollView contentScroll;
    public final TextView hintText;
    public final View separatorView;

    protected EditorBinding(Object bindingComponent, View root, int localFieldCount, EditText nameInput, ImageView avatarView, Switch enableSwitch, CustomImageView leftImage, CustomImageView rightImage, ScrollView contentScroll, TextView hintText, View separatorView) {
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
        this.avatarView = avatarView;
        this.enableSwitch = enableSwitch;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.contentScroll = contentScroll;
        this.hintText = hintText;
        this.separatorView = separatorView;
    }
}
