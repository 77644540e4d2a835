/*
 * Wraps an OSS client factory, a default bucket and a config. Each upload runs on its own new
 * thread, and the factory's putObject result is passed to the callback as the object URL. A
 * failure calls onError with the exception's message.
 */
package com.velleria.im.media.oss;

import app.upload.OssServiceConfig;
import app.upload.UploadCallback;

import client.OssClientFactory;

/**
 * Uploads files into an OSS bucket through the client the factory made, off the main thread, and
 * reports the object's URL or the error to the UploadCallback.
 */
public class OssService {
    public final OssClientFactory clientFactory;
    public final String bucketName;
    public final OssServiceConfig config;
    public String region;

    public OssService(OssClientFactory clientFactory, String bucketName, OssServiceConfig config) {
        this.clientFactory = clientFactory;
        this.bucketName = bucketName;
        this.config = config;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Puts the file at filePath under objectKey. A null bucket falls back to the service's bucket.
     * The callback is called on the upload thread.
     */
    public void uploadFile(String bucket, String objectKey, String filePath, UploadCallback callback) {
        // The target is chosen before the thread starts, so it uses the bucket name as it is at
        // call time.
        final String target = bucket != null ? bucket : bucketName;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = clientFactory.putObject(target, objectKey, filePath);
                    if (callback != null) {
                        // There is no real progress tracking: a single 100 is reported just before
                        // success.
                        callback.onProgress(100);
                        callback.onSuccess(url);
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        // String.valueOf turns a null exception message into the text "null"
                        // rather than passing null.
                        callback.onError(String.valueOf(e.getMessage()));
                    }
                }
            }
        }, "oss-upload").start();
    }
}
