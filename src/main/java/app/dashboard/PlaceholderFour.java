package app.dashboard;

/**
 * 占位类四
 */

public final class PlaceholderFour {
}
