// Stand-in for androidx.emoji.bundled.BundledEmojiCompatConfig (androidx.emoji-bundled is not
// served here): the configuration object EmojiCompat.init takes; no font is bundled.
package androidx.emoji.bundled;

import android.content.Context;

import androidx.emoji.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {

    /**
     * The context is ignored here; the library uses it to load its bundled emoji font.
     */
    public BundledEmojiCompatConfig(Context context) {
    }
}
