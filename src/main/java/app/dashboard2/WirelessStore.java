package app.dashboard2;

/**
 * Holds no members and, being final, cannot be subclassed.
 */
public final class WirelessStore {}
