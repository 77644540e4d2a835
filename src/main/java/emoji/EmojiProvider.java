/*
 * Builds the emoji list once, on the first request, from EMOJIS and keeps it for the rest of the
 * run. Lookups compare the bracketed text exactly. The pictures are drawn at run time, so no image
 * resources are needed.
 */
package emoji;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.wj.tencent.qcloud.tim.uikit.component.face.Emoji;

import java.util.ArrayList;
import java.util.List;

/**
 * The mood and weather emojis the diary and the daily check-in offer, in panel order. Each is
 * found by its text form ("[平静]"); its picture is a round face drawn in the mood's colour.
 */
public class EmojiProvider {

    /** Text form, words and colour of each emoji. */
    static final Object[][] EMOJIS = {
            {"[开心]", "开心", 0xFFFFC83D}, {"[平静]", "平静", 0xFF8BC8F0}, {"[难过]", "难过", 0xFF7A8CA8},
            {"[生气]", "生气", 0xFFE8574A}, {"[焦虑]", "焦虑", 0xFFB07CD8}, {"[疲惫]", "疲惫", 0xFFA0A0A0},
            {"[感动]", "感动", 0xFFF59AB5}, {"[孤独]", "孤独", 0xFF5C6F8E}, {"[晴]", "晴", 0xFFFFB300},
            {"[多云]", "多云", 0xFFB0BEC5}, {"[雨]", "雨", 0xFF4F8BD6}, {"[雪]", "雪", 0xFFE3F2FD},
    };
    static final int SIZE = 48;
    /**
     * Null until the first getEmojis call, and only touched under the class lock.
     */
    static List<Emoji> emojis;

    /** Every emoji, in panel order (the same objects on each call). */
    public static synchronized List<Emoji> getEmojis() {
        if (emojis == null) {
            emojis = new ArrayList<>();
            for (Object[] e : EMOJIS) {
                Emoji emoji = new Emoji();
                emoji.setFilter((String) e[0]);
                emoji.setDesc((String) e[1]);
                emoji.setIcon(face((Integer) e[2]));
                emojis.add(emoji);
            }
        }
        // Callers get a new list each time, so reordering or clearing it leaves the cache alone,
        // though the Emoji objects inside are shared.
        return new ArrayList<>(emojis);
    }

    /** The emoji whose text form is filter, or null (also for null). */
    public static Emoji findEmoji(String filter) {
        if (filter == null) {
            return null;
        }
        // A linear scan over the twelve entries; a filter that matches none, such as one written
        // without its brackets, gives null.
        for (Emoji e : getEmojis()) {
            if (filter.equals(e.getFilter())) {
                return e;
            }
        }
        return null;
    }

    /** Same as findEmoji. */
    public static Emoji getEmoji(String filter) {
        return findEmoji(filter);
    }

    private static Bitmap face(int color) {
        // At size 48 the face fills the square with a circle of radius 24 centred at (24, 24). The
        // two eyes, of radius 2.4, sit at (16.8, 19.2) and (31.2, 19.2).
        Bitmap b = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        new Canvas(b).drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f, p);
        p.setColor(Color.DKGRAY);
        Canvas c = new Canvas(b);
        c.drawCircle(SIZE * 0.35f, SIZE * 0.4f, SIZE * 0.05f, p);
        c.drawCircle(SIZE * 0.65f, SIZE * 0.4f, SIZE * 0.05f, p);
        return b;
    }
}
