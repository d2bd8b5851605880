/*
 * Keeps registered settings listeners and passes each setLoaded flag to all of them, in the order
 * they were registered. Iteration runs over a snapshot of the copy-on-write list, so a listener
 * added during a notification waits for the next one.
 */
package app.main.base.listener.state;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.main.base.listener.SettingsListener;

/**
 * Tells each listener whether the settings loaded.
 */
public class SettingsState {
    public List<SettingsListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(SettingsListener listener) {
        listeners.add(listener);
    }

    public void setLoaded(boolean loaded) {
        for (SettingsListener listener : listeners) {
            listener.onLoaded(loaded);
        }
    }
}
