/*
 * Lazily created singleton whose init hands setup to OneKeyLoginManager.initVerifyHelper;
 * getInstance is synchronized, so concurrent first calls share one instance.
 */
package verify;

import app.sdk.OneKeyLoginManager;

/**
 * Prepares the carrier one-key verification once the user has accepted the agreement.
 */
public class OneKeyVerifyHelper {
    public static OneKeyVerifyHelper instance;

    public static synchronized OneKeyVerifyHelper getInstance() {
        if (instance == null) {
            instance = new OneKeyVerifyHelper();
        }
        return instance;
    }

    public void init() {
        OneKeyLoginManager.getInstance().initVerifyHelper();
    }
}
