/*
 * Recursively empties the internal cache folder while keeping the folder itself.
 */
package r3;

import android.content.Context;

import java.io.File;

/** Frees the app's disposable cache files (the cache folder is rebuilt on demand). */
public class CacheManager {
    public static void release(Context context) {
        // false keeps the root; every descendant is passed true and removed.
        delete(context.getCacheDir(), false);
    }

    private static void delete(File file, boolean self) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children first, since File.delete fails on a non-empty directory.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }
}
