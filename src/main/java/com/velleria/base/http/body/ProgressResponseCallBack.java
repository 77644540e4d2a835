/*
 * Receives each progress step from UploadProgressRequestBody on the thread that writes the
 * request.
 */
package com.velleria.base.http.body;

/** Progress of an upload: bytes written so far out of contentLength. */
public interface ProgressResponseCallBack {
    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
