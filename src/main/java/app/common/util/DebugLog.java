/*
 * Writes debug-level logcat messages, under the tag "DebugLog" or under a tag the caller gives.
 */
package app.common.util;

import android.util.Log;

public class DebugLog {
    public static void log(String msg) {
        Log.d("DebugLog", msg);
    }

    public static void print(String tag, String msg) {
        Log.d(tag, msg);
    }
}
