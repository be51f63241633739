/*
 * Six int constants named for icons; in ascending order their values run iconLogo, iconBack,
 * iconNext, iconMenu, iconHome, iconClose.
 */
package app.resources.ids;

public final class DrawableIds {
    public static final int iconBack = 0x7f020004;
    public static final int iconNext = 0x7f020005;
    public static final int iconHome = 0x7f020007;
    public static final int iconMenu = 0x7f020006;
    public static final int iconClose = 0x7f020008;
    public static final int iconLogo = 0x7f020003;
}
