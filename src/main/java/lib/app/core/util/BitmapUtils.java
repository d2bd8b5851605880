package lib.app.core.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    /**
     * Writes the bitmap to the file as a JPEG of the given quality.
     */
    public static void saveBitmap(Bitmap bitmap, File file, int quality) throws IOException {
        // The stream is closed on every path, including when the IOException below is thrown.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress reports failure by returning false, not by throwing, so this turns it into
            // an exception. The file was already created or truncated when the stream opened.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("can't write " + file);
            }
        }
    }
}
