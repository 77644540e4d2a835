/*
 * ImageCompressor calls exactly one of these, on its worker thread; errorCode is one of its ERROR_
 * constants.
 */
package compress;

/**
 * Result of an ImageCompressor run: the compressed file's path, or an error.
 */
public interface CompressCallback {
    void onFailure(int errorCode, String message);

    void onSuccess(String compressedPath);
}
