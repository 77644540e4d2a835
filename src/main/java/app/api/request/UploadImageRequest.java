/*
 * Uploads the image at a path as the multipart part "file" to api/upload/image, with
 * withToken(true) and withTimestamp(true) set. The result and any progress dialog are left to the
 * caller's ProgressDialogCallBack, and progressListener is attached to the file part.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.UploadImageBean;
import com.velleria.base.http.body.UIProgressResponseCallBack;
import com.velleria.base.http.callback.ProgressDialogCallBack;
import com.velleria.base.http.exception.ApiException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import network.ApiClient;

/**
 * 上传图片
 */
public class UploadImageRequest {

    public interface ImageUploadCallback {
        void onSuccess(UploadImageBean.UploadImageData uploadedImage);

        void onError(ApiException e);
    }

    public static synchronized void uploadImage(String path, final ProgressDialogCallBack progressCallBack, UIProgressResponseCallBack progressListener) {
        File file = new File(path);
        // A missing file ends the call here, and neither listener is told.
        if(!file.exists()) return;
        if (!file.exists()) {
            return;
        }
        List<File> fileList = new ArrayList<>();
        fileList.add(file);

        ApiClient.request("api/upload/image")
                .fileParam("file",file,file.getName(),progressListener)
                .withToken(true)
                .withTimestamp(true)
                .execute(progressCallBack);
    }
}
