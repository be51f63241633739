package app.hud;

/**
 * Something that draws the HUD and can draw it again from the data it holds.
 */
public interface HudRenderer {
    void refresh();
}
