package app.common.util;

import android.app.Activity;
import android.content.Context;

/**
 * The app context and the activity in front, both kept by MyApplication.
 */
public class AppHolder {
    /**
     * Null until MyApplication.onCreate sets it, so every AppHolder user must run after that.
     */
    public static Context appContext;
    public static Activity currentActivity;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Null before the first activity is created and after the tracked one is destroyed.
     */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }
}
