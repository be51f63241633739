package app.bluetooth;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;

/**
 * Deletes cache and file folders for AppRestarter, and reads page addresses from an xml resource
 * of {@code <url name="...">address</url>} entries.
 */
public class CacheCleaner {
    private static Context appContext;

    public static void setContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    /** Falls back to the given context's application when setContext had none. */
    public static void setup(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
    }

    /** Deletes a file or a folder with everything under it; true when nothing is left. */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return true;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete() || !dir.exists();
    }

    /** The address stored under name in the xml resource, or "" when there is none. */
    public static String getUrl(Context context, String name, int xmlRes) {
        Context ctx = context != null ? context : appContext;
        try (XmlResourceParser parser = ctx.getResources().getXml(xmlRes)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "url".equals(parser.getName())
                        && name.equals(parser.getAttributeValue(null, "name"))) {
                    return parser.nextText().trim();
                }
            }
        } catch (Exception e) {
            Logger.e("CacheCleaner", "getUrl " + name + ": " + e);
        }
        return "";
    }
}
