/*
 * Eager singleton around Fresco's image pipeline that clears its caches and reports their combined
 * size.
 */
package app.chat;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.math.BigDecimal;

public class ImageCacheManager {

    public static ImageCacheManager instance = new ImageCacheManager();

    public static ImageCacheManager getInstance() {
        return instance;
    }


    /**
     * clear the image cache in memory and disk
     */
    public void clearCache() {
        Fresco.getImagePipeline().clearCaches();
    }

    public double getCacheSize() {
        long size = Fresco.getImagePipelineFactory().getImagePipeline().getUsedDiskCacheSize() +
                Fresco.getImagePipelineFactory().getImagePipeline().getBitmapMemoryCache().getSizeInBytes();
        // Adds disk bytes and bitmap memory bytes, then divides by 1024 as longs, so partial
        // kilobytes are dropped before rounding: 1536 bytes gives 1.0.
        return new BigDecimal(size / 1024).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
