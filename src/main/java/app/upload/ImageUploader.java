/*
 * Picks an image from the device gallery, optionally compresses it, and uploads it to object
 * storage under a dated, randomly named key. init must run first, because it builds the upload
 * service and stores the target bucket, and each upload is skipped while that service is null.
 * pickImage or pickImageWithCompress starts the gallery and sets forceCompress. The later
 * onActivityResult reads that flag to choose between uploading the original file and compressing
 * it first. The shared singleton carries this state between the two calls.
 */
package app.upload;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.velleria.im.media.oss.OssService;

import util.DateUtils;
import utils.FileUtils;
import utils.ImageUtils;
import util.Logger;
import util.ResourceUtils;

import client.OssClientConfig;
import client.OssClientFactory;

import java.io.File;
import java.util.UUID;

import credential.OssCredentialProvider;

import common.PathConfig;
import toast.ToastUtils;

import compress.CompressCallback;
import compress.ImageCompressor;

public class ImageUploader {
    public final static String TAG = "Image_Uploader_Debug";
    public OssService ossService;
    /**
     * Bucket passed to every upload; init fills it from its videoBucket argument.
     */
    public String bucket;
    public static ImageUploader instance;
    public OssClient ossClient;
    //强制压缩
    public boolean forceCompress = false;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static ImageUploader getInstance() {
        if (instance == null) {
            synchronized (ImageUploader.class) {
                if (instance == null) {
                    instance = new ImageUploader();
                }
            }
        }
        return instance;
    }

    /**
     * Both services built by init share these client settings: 15-second connect and socket
     * timeouts, at most five concurrent requests and up to two retries after an error.
     */
    private OssService createOssService(OssCredentialProvider ossCredentialProvider, String endpoint, String bucketName, String region, OssServiceConfig config) {
        OssClientConfig clientConfig = new OssClientConfig();
        clientConfig.setConnectionTimeout(15_000);
        clientConfig.setSocketTimeout(15_000);
        clientConfig.setMaxConcurrentRequest(5);
        clientConfig.setMaxErrorRetry(2);
        OssClientFactory ossClientFactory = new OssClientFactory(
                ResourceUtils.getContext(),
                endpoint,
                ossCredentialProvider,
                clientConfig);
        return new OssService(ossClientFactory, bucketName, config);
    }

    /**
     * Must be called before any pick result is handled. Builds the service used for uploads and
     * sets its region, then wraps a second service in ossClient.
     */
    public void init(OssCredentialProvider provider, String endPoint, String videoBucket, String imgBucket, String bucketName, String region, OssServiceConfig mConf) {
        bucket = videoBucket;
        ossService = createOssService(provider,
                endPoint,
                imgBucket,
                bucketName,
                mConf);
        ossService.setRegion(region);

        ossClient = new OssClient(createOssService(provider,
                bucket,
                imgBucket,
                bucketName,
                mConf));

    }


    /**
     * Clears forceCompress, so a picked file of at most 1 MiB is later uploaded unchanged.
     */
    public void pickImage(Activity activity, int requestCode) {
        forceCompress=false;
        Intent picker = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(picker, requestCode);
    }

    /**
     * Sets forceCompress, so the picked image is compressed before upload whatever its size.
     */
    public void pickImageWithCompress(Activity activity, int requestCode,boolean tip) {
        forceCompress=true;
        Intent picker = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(picker, requestCode);
    }

    /**
     * Handles the gallery result only when resultCode is RESULT_OK and data is non-null. It
     * resolves the picked URI to a file path through the MediaStore DATA column and rejects
     * unsupported formats with a toast. It then either uploads the original directly or compresses
     * a copy into the cache directory and uploads that. The callback is handed to the upload
     * service.
     */
    public void onActivityResult(Activity activity, int resultCode, int requestCode, Intent data, String type, String folder, UploadCallback callback) {
        if (requestCode == requestCode && resultCode == Activity.RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            final String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = activity.getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            // Only the first row is read, as the query targets the single picked item.
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            final String picturePath = cursor.getString(columnIndex);
            Logger.debug(TAG, "pick picture :" + picturePath);
            cursor.close();
            // Size in bytes, compared below with 1,048,576 (1024 * 1024) to decide whether
            // compression is needed.
            long fileSize = FileUtils.getFileSize(picturePath);
            Logger.debug(TAG, "pick fileSize :" + fileSize);

            if (!ImageUtils.isSupportedImage(picturePath)) {
                ToastUtils.show("不支持的图片格式，请重新选择图片");
                return;
            }
            final String extension = FileUtils.getExtension(picturePath);
            // Whole seconds, used only to name the compressed cache file; for example, 1,234,567
            // ms gives "1234".
            final String filePrefix = System.currentTimeMillis() / 1000 + "";
            // < 1M 不需要压缩，直接上传
            if (fileSize <= 1024 * 1024 && !forceCompress) {
                String date = DateUtils.formatDate(System.currentTimeMillis());
                // Key layout is folder/img/date/uuid.extension; for example, folder "chat" and
                // extension "jpg" give chat/img/<formatted date>/<random uuid>.jpg, and the random
                // UUID keeps same-day uploads apart.
                String ossFileName = folder + File.separator + "img" + File.separator + date + File.separator + UUID.randomUUID().toString() + "." + extension;
                Logger.debug(TAG, "ossFileName :" + ossFileName);
                if (ossService != null) {
                    ossService.uploadFile(bucket,ossFileName,picturePath,callback);
                }

            } else {
                File compressedFile = new File(PathConfig.CACHE_DIR + filePrefix + "." + extension);
                try {
                    // If compression fails, only a toast is shown and nothing is uploaded. If it
                    // succeeds, the compressed file, not the original, is uploaded.
                    ImageCompressor compressor = new ImageCompressor(activity, picturePath, compressedFile.getAbsolutePath(), new CompressCallback() {
                        @Override
                        public void onFailure(int errorCode, String message) {
                            ToastUtils.show("图片超过大小限制，请重新选择图片");
                        }

                        @Override
                        public void onSuccess(final String compressedPath) {
                            if (activity != null) {
                                // The upload starts on the UI thread, and its date and UUID are
                                // taken at that moment rather than at pick time.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Logger.debug(TAG, "compressed fileSize :" + FileUtils.getFileSize(compressedPath));
                                        String date = DateUtils.formatDate(System.currentTimeMillis());
                                        String ossFileName = folder + File.separator + "img" + File.separator + date + File.separator + UUID.randomUUID().toString() + "." + extension;
                                        Logger.debug(TAG, "ossFileName :" + ossFileName);
                                        try {
                                            if (ossService != null) {
                                                ossService.uploadFile(bucket, ossFileName, compressedPath, callback);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                    });
                } catch (Exception e) {
                    // If building the compressor throws, the original uncompressed file is
                    // uploaded instead, so the pick still produces an upload.
                    e.printStackTrace();
                    Logger.debug(TAG, "compressed Exception :" + e.getMessage());
                    String date = DateUtils.formatDate(System.currentTimeMillis());
                    String ossFileName = folder + File.separator + "img" + File.separator + date + File.separator + UUID.randomUUID().toString() + "." + extension;
                    Logger.debug(TAG, "ossFileName :" + ossFileName);
                    if (ossService != null) {
                        ossService.uploadFile(bucket, ossFileName, picturePath, callback);
                    }
                }

            }
        }
    }
}
