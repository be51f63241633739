/*
 * Holds a compound button of a chosen subtype together with a SelectTextSettingsItem, both set
 * once in the constructor.
 */
package app.reorder;

import android.widget.CompoundButton;

import cn.pridedex.phonemirrorBox.customview.SelectTextSettingsItem;

public final class ModuleRow<V extends CompoundButton> {
    public final V button;
    public final SelectTextSettingsItem item;
    public ModuleRow(V button, SelectTextSettingsItem item) { this.button = button; this.item = item; }
}
