/*
 * Builds paths for voice recordings inside one app-private folder, and lists or empties that
 * folder; every method goes through getDir, so the folder exists before any path is returned.
 */
package ld;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.ResourceUtils;

/** The folder the voice recorder writes its recordings to (app files dir, "audio"). */
public class AudioFileManager {
    /**
     * A recording's name carries .pcm while raw data is being written and .wav when finished, both
     * in the same folder.
     */
    public static final String WAV_SUFFIX = ".wav";
    public static final String PCM_SUFFIX = ".pcm";

    public static File getDir() {
        // The context comes from ResourceUtils, so it must be available before the first call.
        File dir = new File(ResourceUtils.getContext().getFilesDir(), "audio");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Path of the finished (WAV) recording named fileName. */
    public static String getFilePath(String fileName) {
        // Example: fileName "a1" gives <filesDir>/audio/a1.wav.
        return new File(getDir(), fileName + WAV_SUFFIX).getAbsolutePath();
    }

    /** Path of the raw (PCM) data of a recording in progress. */
    public static String getPcmPath(String fileName) {
        return new File(getDir(), fileName + PCM_SUFFIX).getAbsolutePath();
    }

    /** The finished recordings. */
    public static List<File> listFiles() {
        // Only .wav names pass the filter, so in-progress .pcm files are left out.
        File[] files = getDir().listFiles((d, name) -> name.endsWith(WAV_SUFFIX));
        // listFiles yields null when the folder cannot be read; an empty mutable list is returned
        // instead, never null.
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    public static void clearFiles() {
        // No suffix filter here, so .pcm files are removed along with the recordings.
        File[] files = getDir().listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
