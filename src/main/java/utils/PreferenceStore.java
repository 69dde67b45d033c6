/*
 * Every call dereferences the static fields, so they must be assigned before first use. Each write
 * calls apply at once, which updates the in-memory values immediately and saves to disk in the
 * background. getLong returns 0 for a missing key.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;

/**
 * Static store over the SharedPreferences file "user_info"; SplashScreen assigns preferences and editor.
 * A missing string reads as "".
 */
public class PreferenceStore {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public static String getString(String key) {
        return preferences.getString(key, "");
    }

    public static void putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public static long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void saveInt(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Scales by the screen density and rounds: 15dp at density 1.5 is 22.5, which rounds to 23 px.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
