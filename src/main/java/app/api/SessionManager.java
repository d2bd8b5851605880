/*
 * Empties the private "session" preferences file, which needs AppHolder's context set first;
 * apply() writes it in the background.
 */
package app.api;

import android.content.Context;

import app.common.util.AppHolder;

/**
 * The stored login session.
 */
public class SessionManager {
    public static void clear() {
        AppHolder.getAppContext().getSharedPreferences("session", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
