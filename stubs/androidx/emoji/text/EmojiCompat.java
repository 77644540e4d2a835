// Stand-in for androidx.emoji.text.EmojiCompat (androidx.emoji is not served here). There is no
// emoji font to load: init() completes at once (on the main thread) and tells the registered
// callbacks so; text keeps the system emoji.
package androidx.emoji.text;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class EmojiCompat {

    private static volatile EmojiCompat sInstance;

    private final Config config;

    private EmojiCompat(Config config) {
        this.config = config;
    }

    public static EmojiCompat init(final Config config) {
        // This replaces the instance on every call, whereas the library keeps its first instance.
        sInstance = new EmojiCompat(config);
        // This always succeeds, whereas the library can call onFailed instead.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (InitCallback callback : config.callbacks) {
                    callback.onInitialized();
                }
            }
        });
        return sInstance;
    }

    public abstract static class Config {
        final List<InitCallback> callbacks = new ArrayList<>();
        boolean replaceAll;

        public Config setReplaceAll(boolean replaceAll) {
            this.replaceAll = replaceAll;
            return this;
        }

        public Config registerInitCallback(InitCallback callback) {
            // There is no null check here, unlike the library.
            callbacks.add(callback);
            return this;
        }
    }

    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(@Nullable Throwable throwable) {
        }
    }
}
