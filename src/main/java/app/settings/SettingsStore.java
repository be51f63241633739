/*
 * Reads and writes the app's key-value settings in one private SharedPreferences file. Every call
 * asks AppConfig.appContext for the preferences again, so that context must be set before first
 * use. Writes go through put, which picks the typed editor method from the value's runtime class
 * and saves asynchronously. getInstance and getPreferences return the same single instance. Typed
 * getters read through SharedPreferences, while get returns the raw stored object with an
 * unchecked cast.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, on SharedPreferences of the application context ({@link AppConfig#appContext}). */
public final class SettingsStore {
    private static final String NAME = "settings";
    private static final SettingsStore INSTANCE = new SettingsStore();

    private SettingsStore() {
    }

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    public static SettingsStore getPreferences() {
        return INSTANCE;
    }

    /**
     * Throws NullPointerException if AppConfig.appContext has not been set yet.
     */
    private SharedPreferences prefs() {
        return AppConfig.appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Stores an Integer, Long, Float, Boolean or String (anything else as its text). */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        // Typed overloads box their arguments, so putInt(key, 5) arrives here as Integer and is
        // stored as an int.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // A null value goes to putString with null, which SharedPreferences treats as removing
            // the key.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply updates the in-memory copy at once and writes to disk in the background without
        // reporting failure.
        editor.apply();
    }

    public void putString(String key, String value) { put(key, value); }

    public void putInt(String key, int value) { put(key, value); }

    public void putBoolean(String key, boolean value) { put(key, value); }

    public void putFloat(String key, float value) { put(key, value); }

    /** The stored value, or {@code def} when the key is unset. */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T def) {
        // The cast is unchecked: a key holding Integer 5 read as get(key, "x") into a String fails
        // with ClassCastException only at the caller's assignment.
        Object value = prefs().getAll().get(key);
        return value == null ? def : (T) value;
    }

    /**
     * Like SharedPreferences, these throw ClassCastException if the key holds a value of another
     * type.
     */
    public String getString(String key, String def) { return prefs().getString(key, def); }

    public int getInt(String key, int def) { return prefs().getInt(key, def); }

    public boolean getBoolean(String key, boolean def) { return prefs().getBoolean(key, def); }

    public float getFloat(String key, float def) { return prefs().getFloat(key, def); }

    public boolean contains(String key) { return prefs().contains(key); }

    public void clear() { prefs().edit().clear().apply(); }
}
