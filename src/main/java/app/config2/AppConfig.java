/*
 * Fixed build constants: debug is off, the build type is release, and the class holds the
 * application id, version code 1 and version name "1.0".
 */
package app.config2;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.we4.whisper.ui.colors";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
