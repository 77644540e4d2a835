/*
 * Static flag set once permissions are granted; volatile so other threads see the write.
 */
package ma;

/** Remembers that the app's runtime permissions were granted. */
public class PermissionHelper {
    private static volatile boolean granted;

    public static void onPermissionGranted() {
        granted = true;
    }
}
