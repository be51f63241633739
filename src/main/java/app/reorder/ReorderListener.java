/*
 * Callbacks for changes to the module list, a mode's weight, a started move and the mode order.
 */
package app.reorder;

import java.util.List;

public interface ReorderListener {
    void onItemsChanged(List<ModuleItem> modules);
    void onWeightChanged(HudMode mode, float weight);
    void onMoveStarted(HudMode mode);
    void onOrderChanged(List<HudMode> order);
}
