package com.valderix.im4a.Utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;

/**
 * Loads typefaces from the app's assets once and keeps them, keyed by their asset path. Gives
 * null when the asset can't be read, which leaves a view on its default typeface.
 */
public class FontCache {

    private static final HashMap<String, Typeface> fontCache = new HashMap<>();

    public static synchronized Typeface get(String name, Context context) {
        if (fontCache.containsKey(name)) {
            return fontCache.get(name);
        }
        Typeface typeface = null;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), name);
        } catch (Exception e) {
            Log.w("FontCache", "font " + name + " not found", e);
        }
        fontCache.put(name, typeface);
        return typeface;
    }
}
