/*
 * Matches the lower-cased extension from FileUtils.getExtension against a fixed list, so
 * "IMG.HEIC" passes and a path without an extension never does.
 */
package utils;

/**
 * Whether a picked file is an image the uploader takes (by its extension).
 */
public class ImageUtils {

    public static boolean isSupportedImage(String path) {
        String ext = FileUtils.getExtension(path);
        return ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png") || ext.equals("webp")
                || ext.equals("gif") || ext.equals("bmp") || ext.equals("heic");
    }
}
