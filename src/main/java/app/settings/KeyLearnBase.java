package app.settings;

import android.content.Context;
import android.widget.Button;

/**
 * Layout of a key-learning page: labels, their display order, column count, item height and
 * button colours. KeyLearnExImpl gives one such layout.
 */
public abstract class KeyLearnBase {

    public abstract int getItemHeight(Context context, int i);

    public abstract void applyButtonStyle(Context context, Button button, boolean bDefault, boolean isLandscape, boolean bSelected);

    public abstract String[] getLabels();

    public abstract int[] getOrder();

    public abstract int getColumnCount();
}
