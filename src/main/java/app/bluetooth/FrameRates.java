package app.bluetooth;

/** The frame rates offered for the dashboard screen, in frames per second. */
public final class FrameRates {
    public static final int[] values = {15, 20, 25, 30, 60};

    private FrameRates() {
    }
}
