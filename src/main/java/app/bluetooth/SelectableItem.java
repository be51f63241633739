/*
 * Holds a title and subtitle fixed at construction, plus a mutable selected flag that starts as
 * false.
 */
package app.bluetooth;

/**
 * 可选择的项目类
 */
public class SelectableItem {
    private String title;
    private String subtitle;
    private boolean selected;
    
    public SelectableItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = false;
    }
    
    public String getTitle() {
        return title;
    }
    
    public boolean isSelected() {
        return selected;
    }
    
    /**
     * Only this setter changes an item after construction.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    
    public String getSubtitle() {
        return subtitle;
    }
}
