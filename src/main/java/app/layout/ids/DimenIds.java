/*
 * Eight dimension identifiers held as int constants; dimenSmall and dimenPadding sit apart from
 * the other six, whose values lie between 2131165576 and 2131165586, and no value repeats.
 */
package app.layout.ids;

public final class DimenIds {
    public static final int dimenSmall = 2131165277;
    public static final int dimenMedium = 2131165576;
    public static final int dimenLarge = 2131165582;
    public static final int dimenXLarge = 2131165579;
    public static final int dimenXSmall = 2131165584;
    public static final int dimenGutter = 2131165585;
    public static final int dimenPadding = 2131165276;
    public static final int dimenRadius = 2131165586;
}
