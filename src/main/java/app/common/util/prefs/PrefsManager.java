/*
 * Reads and writes booleans in the private "prefs" preferences file through one shared instance.
 * Each call looks the file up again from AppHolder's context, so that context must be set before
 * any call. Writes are applied in the background.
 */
package app.common.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.util.AppHolder;

/**
 * The app's SharedPreferences.
 */
public class PrefsManager {
    public static PrefsManager instance = new PrefsManager();

    public static PrefsManager getInstance() {
        return instance;
    }

    public SharedPreferences getPrefs() {
        return AppHolder.getAppContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }
}
