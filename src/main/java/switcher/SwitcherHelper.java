/*
 * Cycles a TextSwitcher through a copied list of texts by posting one Runnable to a main-thread
 * Handler every INTERVAL_MS. start resets everything and shows the first text. The Runnable then
 * advances currentIndex, shows the next text and reposts itself while running is true. pause and
 * resume flip running and remove or post the Runnable, and restart replays start on the stored
 * switcher and texts.
 */
package switcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rotates a TextSwitcher through a list of texts, one step every few seconds, on the main thread.
 * It can be paused, resumed and restarted from the first text; the index of the text on show is
 * kept.
 */
public class SwitcherHelper {
    public static final long INTERVAL_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> texts = new ArrayList<>();
    private TextSwitcher switcher;
    private int currentIndex;
    private boolean running;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Stops the chain quietly when paused or never started, so a stray post cannot advance
            // the text.
            if (!running || switcher == null || texts.isEmpty()) {
                return;
            }
            // Wraps around: with three texts the index goes 0, 1, 2, 0.
            currentIndex = (currentIndex + 1) % texts.size();
            switcher.setText(texts.get(currentIndex));
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    /** Shows the first text and, with two or more, starts rotating. */
    public void start(Context context, TextSwitcher textSwitcher, List<String> list) {
        // Drops any pending step so that a second start never leaves two chains running.
        handler.removeCallbacks(step);
        switcher = textSwitcher;
        // A switcher that already holds its views, as on restart, keeps them instead of getting a
        // second pair from a new factory.
        if (switcher.getChildCount() == 0) {
            switcher.setFactory(() -> {
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setMaxLines(1);
                return tv;
            });
        }
        texts.clear();
        texts.addAll(list);
        currentIndex = 0;
        if (!texts.isEmpty()) {
            switcher.setCurrentText(texts.get(0));
        }
        // One text needs no rotation, and an empty list shows nothing.
        running = texts.size() > 1;
        if (running) {
            handler.postDelayed(step, INTERVAL_MS);
        }
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(step);
    }

    public void resume() {
        // Only resumes from a pause; if this ran while already running, it would post a second
        // chain.
        if (!running && texts.size() > 1 && switcher != null) {
            running = true;
            handler.postDelayed(step, INTERVAL_MS);
        }
    }

    /** Starts again from the first text. */
    public void restart() {
        if (switcher != null) {
            // A copy is passed because start clears texts before adding the list.
            start(switcher.getContext(), switcher, new ArrayList<>(texts));
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }
}
