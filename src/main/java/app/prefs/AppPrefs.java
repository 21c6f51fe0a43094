/*
 * Wraps a private SharedPreferences file named app_prefs; its only write is the oneSignalIdKey
 * entry.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.effects.Constants;

/**
 * The app's own settings, kept in one SharedPreferences file.
 */
public class AppPrefs {

    public SharedPreferences sharedPreferences;

    public AppPrefs(Context context) {
        sharedPreferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static AppPrefs create(Context context) {
        return new AppPrefs(context);
    }

    public void saveOneSignalId(String id) {
        // apply writes to disk in the background, so the call returns at once and a write error is
        // not reported.
        sharedPreferences.edit().putString(Constants.oneSignalIdKey, id).apply();
    }
}
