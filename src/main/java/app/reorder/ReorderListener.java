package app.reorder;

import java.util.List;

/**
 * Receives mode list updates, drag progress for each mode and the final committed order.
 */
public interface ReorderListener {
    void onModesChanged(List<ModuleItem> modules);
    void onModeDragging(HudMode mode, float alpha);
    void onModeDragEnd(HudMode mode);
    void onOrderCommitted(List<HudMode> order);
}
