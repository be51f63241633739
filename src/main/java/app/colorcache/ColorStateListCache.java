/*
 * Resolves color state lists and drawables for a context. On API 23 and later getColorStateList
 * defers to the platform. Below that it first checks a per-context cache guarded by one lock. On a
 * miss it inflates the XML resource and stores the result with the configuration current at that
 * time, and it falls back to ContextCompat when inflation gives null. Each read compares the
 * stored configuration with the current one, so a changed configuration discards the entry.
 * getDrawable is a separate pass-through to ResourceManagerInternal.
 */
package app.colorcache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;

import androidx.core.content.res.ColorStateListInflaterCompat;

import java.util.WeakHashMap;

/** Resolves color state lists and drawables; below API 23 inflated color state lists are cached per context. */
@SuppressLint("RestrictedAPI")
public final class ColorStateListCache {
  /**
   * One TypedValue per thread is reused by isColorResource, which avoids an allocation per lookup
   * without sharing a mutable object across threads.
   */
  private static final ThreadLocal<TypedValue> typedValueCache =
      new ThreadLocal<>();
  /**
   * Keyed weakly by context, so the cache alone does not keep a context reachable; each context
   * maps resource ids to entries. Reads and writes both hold cacheLock because neither WeakHashMap
   * nor SparseArray is synchronized.
   */
  private static final WeakHashMap<Context, SparseArray<CachedColorEntry>> colorCache =
      new WeakHashMap<>(0);
  private static final Object cacheLock = new Object();

  /** Fetch a cached ColorStateList associated with the resId. */
  private static ColorStateList getCachedColorList(Context context, int resId) {
    synchronized (cacheLock) {
      SparseArray<CachedColorEntry> cacheEntries = colorCache.get(context);
      // An absent or empty map means nothing was cached for this context.
      if (cacheEntries == null || cacheEntries.size() <= 0) {
        return null;
      }
      CachedColorEntry entry = cacheEntries.get(resId);
      if (entry != null) {
        // When the stored configuration no longer equals the current one, for example after a
        // rotation or night-mode change, the entry is dropped so the caller inflates again.
        if (entry.configuration.equals(context.getResources().getConfiguration())) {
          return entry.colorList;
        } else {
          // Remove stale entry if config not match
          cacheEntries.remove(resId);
        }
      }
      return null;
    }
  }

  public static ColorStateList getColorStateList(Context context, int resId) {
    // API 23 (M) and later resolve directly through Context and never touch the cache.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      return context.getColorStateList(resId);
    }
    ColorStateList cachedColorList = getCachedColorList(context, resId);
    if (cachedColorList != null) {
      return cachedColorList;
    }
    // Only a non-null inflate result is cached, so a plain color resource is looked up afresh on
    // every call.
    ColorStateList onlineColorStateList = inflateColorStateList(context, resId);
    if (onlineColorStateList != null) {
      addColorStateListToCache(context, resId, onlineColorStateList);
      return onlineColorStateList;
    }
    // Reached when the resource is a plain color or inflation failed.
    return androidx.core.content.ContextCompat.getColorStateList(context, resId);
  }

  private static TypedValue obtainTypedValue() {
    TypedValue typedValue = typedValueCache.get();
    if (typedValue == null) {
      typedValue = new TypedValue();
      typedValueCache.set(typedValue);
    }
    return typedValue;
  }

  /** Inflates the ColorStateList from its XML resource. Returns null if the resource is a plain
   * color or inflation throws. */
  private static ColorStateList inflateColorStateList(Context context, int resId) {
    // A plain color value has no XML to parse, so it is left to the caller's fallback.
    if (isColorResource(context, resId)) {
      return null;
    }
    Resources res = context.getResources();
    XmlResourceParser xmlParser = res.getXml(resId);
    try {
      return ColorStateListInflaterCompat.createFromXml(res, xmlParser, context.getTheme());
    } catch (Exception e) {
      // Inflation failed; fall through.
    } finally {
      // The parser is closed on every path, including after a successful return.
      xmlParser.close();
    }
    return null;
  }

  private static boolean isColorResource(Context context, int resId) {
    Resources res = context.getResources();
    TypedValue value = obtainTypedValue();
    // Passing true resolves references, so an alias that points at a color still reports a color
    // type.
    res.getValue(resId, value, true);
    final int type = value.type;
    // The range check accepts every color int format between the first and last color type
    // constants.
    return type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT;
  }

  private static void addColorStateListToCache(final Context context,
                                               int resId,
                                               ColorStateList inflatedColorStateList) {
    synchronized (cacheLock) {
      SparseArray<CachedColorEntry> cacheEntries = colorCache.get(context);
      if (cacheEntries == null) {
        cacheEntries = new SparseArray<>();
        colorCache.put(context, cacheEntries);
      }
      // SparseArray.append falls back to an ordinary put when the key is not larger than the last
      // key, so an id that is already present is replaced.
      cacheEntries.append(
          resId,
          new CachedColorEntry(inflatedColorStateList, context.getResources().getConfiguration()));
    }
  }

  /**
   * Delegates to the AppCompat resource manager singleton and does not use the color cache.
   */
  public static Drawable getDrawable(Context context, int resId) {
    return ResourceManagerInternal.
        get().getDrawable(context, resId);
  };

  /**
   * Pairs an inflated list with the configuration it was inflated under, which getCachedColorList
   * checks for staleness.
   */
  private static class CachedColorEntry {
    final ColorStateList colorList;
    final Configuration configuration;

    CachedColorEntry(ColorStateList colorList, Configuration configuration) {
      this.colorList = colorList;
      this.configuration = configuration;
    }
  }
}
