/*
 * Uploads the given file as the multipart part "file" to api/user/upload/backgroud, with the token
 * and timestamp flags set, and leaves the result and progress to the callbacks passed in.
 */
package app.api.request;

import com.velleria.base.http.body.UIProgressResponseCallBack;
import com.velleria.base.http.callback.ProgressDialogCallBack;

import java.io.File;

import network.ApiClient;

public class UserUploadBackgroundRequest {
    public static final String REQUEST_NAME = "UserUploadBackgroudRequest";
    public static synchronized void uploadBackground(File audioFile, final ProgressDialogCallBack progressCallBack, UIProgressResponseCallBack progressListener) {
        // A null audioFile fails at getName() before any request is built.
        ApiClient.request("api/user/upload/backgroud")
                .fileParam("file",audioFile,audioFile.getName(),progressListener)
                .withToken(true)
                .withTimestamp(true)
                .execute(progressCallBack);
    }
}
