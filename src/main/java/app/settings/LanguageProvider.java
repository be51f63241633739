package app.settings;

import java.util.Locale;

/** The language the app's resources are shown in. */
public final class LanguageProvider {
    private LanguageProvider() {
    }

    public static Locale getLocale() {
        return AppConfig.appContext.getResources().getConfiguration().getLocales().get(0);
    }
}
