package com.valderix.im4a.Utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.valderix.core.utils.AppPreferences;

import java.util.Locale;

/**
 * Reads and saves (in AppPreferences) the language the user chose for the app and applies it to a context's resources.
 */
public class LocaleHelper {

    /**
     * Gives a context whose resources use the saved language, or the given default when none
     * was saved.
     */
    public static Context onAttach(Context context, String defaultLanguage) {
        String language = AppPreferences.getAppLanguage(context, defaultLanguage);
        return updateResources(context, language);
    }

    /**
     * The saved language, or the device's when the user chose none.
     */
    public static String getLanguage(Context context) {
        return AppPreferences.getAppLanguage(context, Locale.getDefault().getLanguage());
    }

    public static Context setLocale(Context context, String language) {
        AppPreferences.setAppLanguage(context, language);
        return updateResources(context, language);
    }

    private static Context updateResources(Context context, String language) {
        if (language == null || language.length() == 0) {
            return context;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // Also updated in place so that an activity already showing picks up the language.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }
}
