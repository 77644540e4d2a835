/*
 * Fixed build constants for the dialog module: debugging off, a release build type, and version
 * code 1, named 1.0.
 */
package app.dialog3;

public final class DialogConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.example.app.ui.dialog";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
