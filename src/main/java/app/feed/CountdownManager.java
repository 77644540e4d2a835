/*
 * Keeps per-token countdowns and refreshes their text once a second. register stores a callback
 * and a total in seconds under a token. start runs a Timer whose background tick measures elapsed
 * time from one shared start timestamp, writes a formatted label per token into a shared map, and
 * then posts to the Handler so the callbacks run on the Handler's thread. The durations map is
 * locked on itself because register, the tick and clearAll may reach it from different threads.
 */
package app.feed;

import android.os.Handler;
import android.os.SystemClock;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时管理器
 */
public class CountdownManager {

    /**
     * Created lazily by getInstance; because it is public and not final, other code can also
     * replace it directly.
     */
    public static CountdownManager instance;
    /**
     * 倒计时时长（秒），用于更新倒计时label
     */
    public HashMap<String, Integer> durations;
    /**
     * 倒计时处理回调
     */
    public HashMap<String, CountdownCallback> callbacks;

    /**
     * 倒计时UI更新，handler
     */
    public Handler handler;

    /**
     * 多倒计时label显示
     */
    public HashMap<String, String> labels;
    /**
     * 倒计时开始时间
     */
    public long startTime;

    public Timer timer;

    /**
     * Snapshot of the duration keys from the latest tick. The posted runnable iterates this field
     * when it runs, so it sees whichever snapshot was stored last.
     */
    public Set<String> keys;

    /**
     * 获取倒计时管理器实例
     *
     * @return 倒计时管理器实例
     */
    public static CountdownManager getInstance() {
        // Double-checked creation under the class lock, so concurrent first calls end up sharing
        // one instance.
        if (instance == null) {
            synchronized (CountdownManager.class) {
                if (instance == null) {
                    instance = new CountdownManager();
                }
            }
        }
        return instance;
    }

    public CountdownManager() {
        durations = new HashMap<String, Integer>();
        callbacks = new HashMap<String, CountdownCallback>();
        // A no-argument Handler binds to the looper of the constructing thread, so the callbacks
        // run on whichever thread first called getInstance, and that thread needs a looper.
        handler = new Handler();
    }

    // 注册倒计时回调
    public void register(String token, CountdownCallback callback, int duration) {
        // Registering a token again replaces both its callback and its total. The total is counted
        // from the current timer's start time, not from this call.
        callbacks.put(token, callback);
        synchronized (durations) {
            durations.put(token, duration);
        }
    }

    public void start() {

        // Restarting cancels the previous timer so only one tick loop writes labels. It also
        // resets startTime, so every registered countdown starts again from its full total.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        timer = null;
        timer = new Timer();
        startTime = SystemClock.elapsedRealtime();
        timer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                if (labels == null) {
                    labels = new HashMap<>();
                }
                labels.clear();
                // Whole seconds elapsed since start; integer division truncates, so 2999 ms gives
                // 2.
                int curTime = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);

                // This is a copy of the keys, so the UI runnable reads the keys seen by the
                // timer thread on this tick.
                synchronized (durations) {
                keys = new HashSet<String>(durations.keySet());
                for (String token : keys) {
                    int total = durations.get(token);
                    // Only totals from 1 to 3599 seconds get a label; tokens outside that range
                    // receive nothing. Example: a total of 125 at curTime 5 leaves 120, which
                    // formats as 00:02:00. From curTime 125 onward the label is the fixed finished
                    // text.
                    if (total > 0 && total < 3600) {
                        int timeLeft = total - curTime;
                        if (timeLeft > 0) {
                            int hour = timeLeft / 3600;
                            int minite = (timeLeft % 3600) / 60;
                            int second = timeLeft % 60;
                            DecimalFormat fmt = new DecimalFormat("00");
                            String timeStr = fmt.format(hour) + ":" + fmt.format(minite) + ":" + fmt.format(second);
                            labels.put(token, timeStr);
                        } else {
                            labels.put(token, "即将开聊");
                        }
                    }
                }
                }
                // One runnable is posted per tick. It reads labels and keys when it runs, which is
                // after the tick that posted it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (String token : keys) {
                            if (labels.get(token) != null) {
                                CountdownCallback callback = callbacks.get(token);
                                if (callback != null) {
                                    callback.onCountdownUpdate(labels.get(token));
                                }
                                // 如果倒计时结束，则清除掉倒计时回调
                                if ("即将开聊".equalsIgnoreCase(labels.get(token))) {
                                    callbacks.remove(token);
                                    synchronized (durations) {
                                        durations.remove(durations);
                                    }
                                }
                            }

                        }
                    }
                });

            }
        }, 0, 1000);

    }

    /**
     * Stops ticking and forgets every token. The timer field still holds the cancelled timer, and
     * start replaces it.
     */
    public void clearAll() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        synchronized (durations) {
            durations.clear();
        }
        callbacks.clear();
    }

    public interface CountdownCallback {
        void onCountdownUpdate(String label);
    }

}
