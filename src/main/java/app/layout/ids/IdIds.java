/*
 * A single view identifier, idRoot, held as an int constant.
 */
package app.layout.ids;

public final class IdIds {
    public static final int idRoot = 2131361825;
}
