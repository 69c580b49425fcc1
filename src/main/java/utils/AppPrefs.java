package utils;

import android.content.SharedPreferences;

/**
 * The app's preferences, opened by the application.
 */
public class AppPrefs {
    /**
     * Stays null until the application assigns it, and any call before that throws.
     */
    public static SharedPreferences prefs;

    /**
     * Stores the sleep timer's length in milliseconds; 0 turns it off.
     */
    public static void setTimeSleep(long millis) {
        prefs.edit().putLong("set time sleep", millis).apply();
    }
}
