/*
 * Callers get either onSuccess with the loaded data or onError with the module, code and message.
 */
package callback;

/**
 * Result of an IM kit call that loads data: the data on success, or the module, code and text of
 * the failure.
 */
public interface DataCallback {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
