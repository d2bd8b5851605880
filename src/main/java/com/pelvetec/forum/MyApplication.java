package com.pelvetec.forum;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.common.util.AppHolder;
import app.renvovex.SettingsManager;

/**
 * The app's entry point: keeps the app context and the activity in front for AppHolder, holds the
 * event bus and the selected images, and starts loading the server settings.
 */
public class MyApplication extends Application {
    /**
     * A shared mutable list. After cropping, CompanyEditAlbumActivity reads its first entry as the
     * result.
     */
    public static List<String> mSeletedImg = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so that everything below that goes through AppHolder finds the context.
        AppHolder.appContext = this;
        // Set on create and on resume. Cleared on destroy only if the destroyed activity is still
        // the tracked one, so a newer screen is not lost when an older one finishes.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppHolder.currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                AppHolder.currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (AppHolder.currentActivity == activity) {
                    AppHolder.currentActivity = null;
                }
            }
        });
        // Runs last, after the context and the activity tracking are in place.
        SettingsManager.getInstance().loadSettings();
    }

    public static EventBus getBus() {
        return EventBus.getDefault();
    }

    public static List<String> getmSeletedImg() {
        return mSeletedImg;
    }

    /**
     * A random id made on first use and kept in the app's preferences, so it stays the same for
     * this install.
     */
    public static String getUmid() {
        SharedPreferences prefs = AppHolder.getAppContext().getSharedPreferences("umid", MODE_PRIVATE);
        String umid = prefs.getString("umid", null);
        // Null only on first use or after the "umid" file is cleared. SessionManager.clear uses
        // another file.
        if (umid == null) {
            umid = UUID.randomUUID().toString();
            // apply() updates memory at once, so the next call returns the same id even before the
            // disk write.
            prefs.edit().putString("umid", umid).apply();
        }
        return umid;
    }
}
