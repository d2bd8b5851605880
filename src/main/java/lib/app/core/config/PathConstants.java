/*
 * Builds file paths under a pelvetec folder at the root of external storage; the values are
 * computed once at class initialisation and are non-final.
 */
package lib.app.core.config;

import android.os.Environment;

import java.io.File;

/**
 * The app's files on external storage.
 */
public class PathConstants {
    public static String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "pelvetec" + File.separator;
    public static String zxingPath = rootDir + "zxing.jpg";
    public static String defaultFilePath = rootDir + "crop.jpg";
    /**
     * Starts as null, and nothing shown here assigns it.
     */
    public static String photoPath;
}
