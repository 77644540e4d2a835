/*
 * Holds the OssService passed at construction in a final field that is never replaced.
 */
package app.upload;

import com.velleria.im.media.oss.OssService;

/**
 * The second upload client ImageUploader keeps, wrapping its own OssService.
 */
public class OssClient {
    public final OssService service;

    public OssClient(OssService service) {
        this.service = service;
    }
}
