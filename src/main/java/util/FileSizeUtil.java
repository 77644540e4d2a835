/*
 * Picks the largest binary unit that fits the size, at 1024 per step, and uses a dot as the
 * decimal mark through Locale.US. For example, 1536 gives 1.5KB and 1023 gives 1023B.
 */
package util;

import java.util.Locale;

/**
 * A byte count for people: 512B, 1.5KB, 12.3MB, 1.02GB.
 */
public class FileSizeUtil {

    public static String formatFileSize(long bytes) {
        if (bytes < 1024) return bytes + "B";
        if (bytes < 1024 * 1024) return String.format(Locale.US, "%.1fKB", bytes / 1024.0);
        if (bytes < 1024L * 1024 * 1024) return String.format(Locale.US, "%.1fMB", bytes / (1024.0 * 1024));
        return String.format(Locale.US, "%.2fGB", bytes / (1024.0 * 1024 * 1024));
    }
}
