/*
 * Callback that receives a true-or-false flag saying whether the settings loaded.
 */
package app.main.base.listener;

public interface SettingsListener {
    void onLoaded(boolean loaded);
}
