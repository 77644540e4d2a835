/*
 * Clears and measures the Glide image cache. clearAll clears Glide's disk cache, then its memory
 * cache, then deletes the files left under the external cache directory's image_manager_disk_cache
 * folder. getCacheSize sums the file sizes under the internal cache directory's folder of that
 * name and reports them in kilobytes rounded to two places; any failure there gives 0.
 */
package app.chat;

import android.os.Looper;

import com.bumptech.glide.Glide;
import util.ResourceUtils;
import util.StringUtils;

import java.io.File;
import java.math.BigDecimal;

public class ImageCacheManager2 {
    public static ImageCacheManager2 instance;

    public static ImageCacheManager2 getInstance() {
        if (instance == null) {
            instance = new ImageCacheManager2();
        }
        return instance;
    }

    /**
     * Deletes depth-first: children are always removed, a directory only once it is empty, and
     * filePath itself only when deleteThisPath is true. Errors, such as an unreadable directory
     * whose listFiles is null, are caught and printed, which stops that branch.
     */
    private void deleteFiles(String filePath, boolean deleteThisPath) {
        if (!StringUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    for (File file1 : files) {
                        deleteFiles(file1.getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {
                        file.delete();
                    } else {
                        if (file.listFiles().length == 0) {
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Recursive byte total; a folder whose listFiles is null throws inside the try and counts as
     * 0.
     */
    private long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);

                } else {
                    size = size + fileList[i].length();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    //byte到KB的转换
    public static double bytesToKb(double value) {
        // E.g. 1536 bytes gives 1.5, and 1000 bytes gives 0.9765625, rounded half-up to 0.98.
        BigDecimal result = new BigDecimal(value / 1024);
        return result.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public void clearAll() {
        clearDiskCache();
        clearMemoryCache();
        deleteFiles(ResourceUtils.getContext().getExternalCacheDir() + "/image_manager_disk_cache", true);
    }

    public void clearDiskCache() {
        try {
            // Glide's disk clear must not run on the main thread, so from there it is handed to a
            // new thread and this returns before the clear finishes.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(ResourceUtils.getContext()).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(ResourceUtils.getContext()).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearMemoryCache() {
        try {
            // Glide's memory clear must run on the main thread; from any other thread this does
            // nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(ResourceUtils.getContext()).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public double getCacheSize() {
        try {
            long size = getFolderSize(new File(ResourceUtils.getContext().getCacheDir() + "/image_manager_disk_cache"));
            return bytesToKb(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
