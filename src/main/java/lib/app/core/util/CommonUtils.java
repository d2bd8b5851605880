/*
 * Reads the screen size in pixels from the context's display metrics and creates directory trees.
 */
package lib.app.core.util;

import android.content.Context;

import java.io.File;

public class CommonUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Makes the folder and its parents.
     */
    public static boolean createDir(String path) {
        // mkdirs returns false both when the folder already exists and when creation fails, so
        // false does not mean the path is missing.
        return new File(path).mkdirs();
    }
}
