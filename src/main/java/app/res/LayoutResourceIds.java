/*
 * Holds one public integer constant named layoutId.
 */
package app.res;

public final class LayoutResourceIds {

  public static final int layoutId = 2130968811;
}
