/*
 * Holds a named list of SelectableItem entries with an enabled flag that starts false. The list
 * reference is stored as passed and returned as is, so callers share and can change it.
 */
package app.bluetooth;

import java.util.List;

public class NamedItemList {
    private String name;
    private List<SelectableItem> items;
    private boolean enabled;
    public NamedItemList(String name, List<SelectableItem> items) {
        this.name = name;
        this.items = items;
        this.enabled = false;
    }
    public String getName() {
        return name;
    }
    public boolean isEnabled() {
        return enabled;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    public List<SelectableItem> getItems() {
        return items;
    }
}
