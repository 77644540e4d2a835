/*
 * Walks the internal and external cache folders recursively to total their bytes or delete their
 * contents, through one eager singleton.
 */
package manager;

import android.content.Context;

import java.io.File;

import util.ResourceUtils;

/** The app's disk cache (its cache folders): size in KB and clearing, for the settings screen. */
public class DiskCacheManager {
    private static final DiskCacheManager instance = new DiskCacheManager();

    public static DiskCacheManager getInstance() {
        return instance;
    }

    private File[] dirs() {
        Context c = ResourceUtils.getContext();
        // getExternalCacheDir returns null when external storage is unavailable, so this array can
        // hold a null entry.
        return new File[]{c.getCacheDir(), c.getExternalCacheDir()};
    }

    /** Size of the cached files, in kilobytes. */
    public double getCacheSize() {
        long bytes = 0;
        for (File d : dirs()) {
            bytes += size(d);
        }
        // Dividing by 1024.0 keeps the fraction: 1536 bytes give 1.5.
        return bytes / 1024.0;
    }

    public void clearAll() {
        for (File d : dirs()) {
            // Skips the external entry when it is null.
            if (d != null) {
                File[] children = d.listFiles();
                if (children != null) {
                    for (File f : children) {
                        // Only the contents are deleted; the cache folders themselves stay.
                        delete(f);
                    }
                }
            }
        }
    }

    private static long size(File f) {
        // A null or missing file counts as zero, which covers an absent external cache.
        if (f == null || !f.exists()) {
            return 0;
        }
        if (f.isFile()) {
            return f.length();
        }
        long total = 0;
        // listFiles returns null on an I/O error; that folder then counts as empty.
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                total += size(c);
            }
        }
        return total;
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        // Children go first because File.delete fails on a non-empty directory; a failed delete is
        // not reported.
        f.delete();
    }
}
