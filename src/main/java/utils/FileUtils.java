/*
 * Small static helpers over paths and File objects; each one answers false, an empty string or
 * zero rather than failing on a null path or a missing file.
 */
package utils;

import java.io.File;

/**
 * File name and size helpers of the uploaders and the recorder.
 */
public class FileUtils {

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    /** "a/b/photo.JPG" -> "jpg"; "" without an extension. */
    public static String getExtension(String path) {
        if (path == null) return "";
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        // Only text after the last slash counts, so "a.b/file" gives "" and "x/.gitignore" gives
        // "gitignore".
        return dot > slash ? path.substring(dot + 1).toLowerCase() : "";
    }

    public static long getFileSize(String path) {
        if (path == null) return 0;
        File f = new File(path);
        return f.exists() ? f.length() : 0;
    }
}
