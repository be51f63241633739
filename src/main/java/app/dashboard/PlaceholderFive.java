package app.dashboard;

/**
 * 占位类Five。此类无实际功能，仅作为占位之用。
 */

public final class PlaceholderFive {
}
