package app.reorder;

import java.util.EnumMap;

public final class ActivityLauncher {
    /**
     * The maps start empty, so get() returns null for modes never added.
     */
    public final EnumMap<HudMode, Boolean> enabledModes = new EnumMap<>(HudMode.class);
    public final EnumMap<HudMode, Integer> intValues = new EnumMap<>(HudMode.class);
    public final EnumMap<HudMode, Float> floatValues = new EnumMap<>(HudMode.class);
}
