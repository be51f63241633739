/*
 * Lists three HUD modes, each with title and icon resources and an order value that differs from
 * declaration order: NAVIGATION 0, MIRROR 1, MUSIC 2.
 */
package app.reorder;

import cn.pridedex.phonemirrorBox.R;

public enum HudMode {
    MIRROR(R.string.k0, R.drawable.c2, 1),
    MUSIC(R.string.l1, R.drawable.c3, 2),
    NAVIGATION(R.string.l5, R.drawable.c4, 0);

    public final int titleRes;
    public final int iconRes;
    public final int order;

    HudMode(int titleRes, int iconRes, int order) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.order = order;
    }
}
