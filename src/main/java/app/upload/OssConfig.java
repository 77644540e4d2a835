/*
 * Fixed build constants for the storage module: a release build with debugging off, version code
 * 1, named "1.0".
 */
package app.upload;

public final class OssConfig {
  public static final boolean DEBUG = false;
  public static final String OSS_PACKAGE_NAME = "com.velleria.im.media.oss";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
