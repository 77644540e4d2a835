/*
 * Uploads an audio file as the multipart part "file" to api/user/upload/audio, together with its
 * length as the text parameter "time", and leaves the result and progress display to the two
 * listeners passed in.
 */
package app.api.request;

import com.velleria.base.http.body.UIProgressResponseCallBack;
import com.velleria.base.http.callback.ProgressDialogCallBack;

import java.io.File;

import network.ApiClient;

public class UploadAudioRequest {
    public static final String REQUEST_NAME = "UploadAudioRequest";
    public static synchronized void uploadAudio(File audioFile,int seconds, final ProgressDialogCallBack progressCallBack,UIProgressResponseCallBack progressListener) {
        ApiClient.request("api/user/upload/audio")
                .fileParam("file",audioFile,audioFile.getName(),progressListener)
                .param("time",seconds+"")
                .withToken(true)
                .withTimestamp(true)
                .execute(progressCallBack);
    }
}
