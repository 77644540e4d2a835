package app.upload;

/**
 * Extra settings of an OssService; callers pass null, so no setting is read.
 */
public class OssServiceConfig {
}
