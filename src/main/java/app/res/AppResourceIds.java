/*
 * Holds one public integer constant named resourceId.
 */
package app.res;

public final class AppResourceIds {

  public static final int resourceId = 2131755840;
}
