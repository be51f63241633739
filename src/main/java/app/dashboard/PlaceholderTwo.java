package app.dashboard;

/**
 * 占位类Two，用于应用程序中无实际功能的占位符。
 */

public final class PlaceholderTwo {
}
