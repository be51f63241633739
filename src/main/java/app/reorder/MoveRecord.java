/*
 * Immutable record of a HudMode, an integer index and a float fraction, all fixed at construction.
 */
package app.reorder;

public final class MoveRecord {
    public final HudMode mode;
    public final int index;
    public final float fraction;

    public MoveRecord(HudMode mode, int index, float fraction) {
        this.mode = mode;
        this.index = index;
        this.fraction = fraction;
    }
}
