/*
 * Holds the IM application id as a constant, which getAppId returns.
 */
package imsdk;

/**
 * The app's IM application id.
 */
public class ImAppInfo {
    public static final int SDK_APP_ID = 1400000000;

    public static int getAppId() {
        return SDK_APP_ID;
    }
}
