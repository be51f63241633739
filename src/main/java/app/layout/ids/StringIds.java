/*
 * A single string identifier, stringHelp, held as an int constant.
 */
package app.layout.ids;

public final class StringIds {
    public static final int stringHelp = 2131690016;
}
