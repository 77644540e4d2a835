/*
 * CACHE_DIR is worked out once, at class load; if ResourceUtils has no context then, the JVM temp
 * folder is used for the whole run. The path ends with a separator, so callers append a file name.
 */
package common;

import java.io.File;

import util.ResourceUtils;

/**
 * Where the app keeps its cache files (compressed images before upload): the app's cache folder.
 */
public class PathConfig {

    public static final String CACHE_DIR = cacheDir();

    private static String cacheDir() {
        File dir = ResourceUtils.getContext() != null ? ResourceUtils.getContext().getCacheDir()
                : new File(System.getProperty("java.io.tmpdir"));
        return dir.getAbsolutePath() + File.separator;
    }
}
