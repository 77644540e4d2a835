package app.upload;

/**
 * Receives upload progress, the resulting URL on success, or an error message.
 */
public interface UploadCallback {
    void onProgress(int progress);

    void onSuccess(String url);

    void onError(String errorMsg);
}
