package imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.huantansheng.easyphotos.ISListConfig;

import toast.ToastUtils;

/**
 * Opens the photo album (EasyPhotos) for a result, handing it the caller's config as the extra
 * "config": the chosen pictures come back in onActivityResult as the Photo list "keyOfEasyPhotosResult".
 */
public class ImagePicker {
    public static final String ACTION_ALBUM = "com.huantansheng.easyphotos.ALBUM";
    public static final String RESULT_KEY = "keyOfEasyPhotosResult";
    /** The extra that hands the album the caller's ISListConfig (count, multi-select, crop, camera). */
    public static final String CONFIG_KEY = "config";

    private static final ImagePicker instance = new ImagePicker();

    public static ImagePicker getInstance() {
        return instance;
    }

    /** Picks pictures (with crop and camera as the config says). */
    public void open(Activity activity, ISListConfig config, int requestCode) {
        start(activity, config, requestCode);
    }

    /** Picks from the picture list only. */
    public void openImageList(Activity activity, ISListConfig config, int requestCode) {
        start(activity, config, requestCode);
    }

    public void openPicker(Activity activity, ISListConfig config, int requestCode) {
        start(activity, config, requestCode);
    }

    private void start(Activity activity, ISListConfig config, int requestCode) {
        Intent intent = new Intent(ACTION_ALBUM);
        intent.setPackage(activity.getPackageName());
        intent.setType("image/*");
        intent.putExtra(CONFIG_KEY, config);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("无法打开相册");
        }
    }
}
