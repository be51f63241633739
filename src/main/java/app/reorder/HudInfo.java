/*
 * Holds each HudMode's visibility, position and weight, in three separate EnumMaps keyed by mode.
 */
package app.reorder;

import java.util.EnumMap;

public final class HudInfo {
    /**
     * A mode with no entry reads as null here, not false.
     */
    public final EnumMap<HudMode, Boolean> visible = new EnumMap<>(HudMode.class);
    public final EnumMap<HudMode, Integer> positions = new EnumMap<>(HudMode.class);
    public final EnumMap<HudMode, Float> weights = new EnumMap<>(HudMode.class);
}
