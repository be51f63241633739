/*
 * Pairs an immutable HudMode with an integer index.
 */
package app.reorder;

public final class ModuleItem {
    public final HudMode mode;
    public final int index;

    public ModuleItem(HudMode mode, int index) {
        this.mode = mode;
        this.index = index;
    }
}
