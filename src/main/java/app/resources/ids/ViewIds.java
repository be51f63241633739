/*
 * Three int identifiers named for the main view, toolbar and content.
 */
package app.resources.ids;

public final class ViewIds {
    public static final int mainViewId = 0x7f09025a;
    public static final int toolbarId = 0x7f0902f0;
    public static final int contentId = 0x7f09010c;
}
