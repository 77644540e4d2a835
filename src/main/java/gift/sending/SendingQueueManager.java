/*
 * Plays gift animations on two lanes, main and sub, for one key at a time. enqueue stamps each
 * gift and adds it to a concurrent pending queue. A Timer then takes one gift every 300 ms and
 * either adds it to a matching combo group or opens a new group in the less busy lane; if a lane
 * is free, the Timer starts it. Each lane is driven by messages on a background HandlerThread. A
 * play or next message notifies the lane's listener and schedules a check 500 ms later, and the
 * check either shows the next gift, waits, or ends the gift. A new key clears all state, and
 * release stops the thread and the timer.
 */
package gift.sending;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;

import com.velleria.home.views.gifts.bean.VelleriaSendGiftInfo;

import util.Logger;
import util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SendingQueueManager {
    /**
     * Gifts that are stamped but not yet sorted; callers of enqueue write to it and the timer
     * thread reads from it.
     */
    public volatile Queue<VelleriaSendGiftInfo> pendingQueue = new ConcurrentLinkedQueue<>();
    /**
     * Combo groups for each lane. A gift's giftInfoInQueueIndex is the position of its group in
     * its lane's list. Groups are only removed by a key change or release, so these indexes stay
     * valid until then.
     */
    public volatile List<GiftSubQueue> mainQueues = new ArrayList<>();
    public volatile List<GiftSubQueue> subQueues = new ArrayList<>();

    /**
     * The gift each lane is currently showing; null means the lane is free, and the timer task
     * will try to start it.
     */
    public volatile VelleriaSendGiftInfo currentMain, currentSub;
    /**
     * Key of the current batch, passed to every listener call; enqueue with a different key resets
     * everything.
     */
    public String key;
    public SendListener mainListener, subListener;
    public Handler handler;
    public Timer timer;
    public HandlerThread thread;
    public static final String TAG = "SendingDev";


    /**
     * Only creates the worker thread; initHandler starts it and binds the handler to its looper.
     */
    public SendingQueueManager() {
        thread = new HandlerThread("WjSendingQueueManager");
        initHandler();
    }


    public interface SendListener {
        void onPlay(String key, VelleriaSendGiftInfo currentGift);

        void onNext(String key, VelleriaSendGiftInfo nextGift);

        void onEnd(String key);


    }


    /**
     * Message codes for the main lane; the 200 series means the same for the sub lane.
     */
    public static final int MSG_PLAY_MAIN = 100;
    public static final int MSG_NEXT_MAIN = 101;
    public static final int MSG_END_MAIN = 102;
    public static final int MSG_CHECK_MAIN = 103;

    public static final int MSG_PLAY_SUB = 200;
    public static final int MSG_NEXT_SUB = 201;
    public static final int MSG_END_SUB = 202;
    public static final int MSG_CHECK_SUB = 203;

    public static SendingQueueManager instance;

    /**
     * Creates the shared manager lazily, checking again under the class lock.
     */
    public static SendingQueueManager getInstance() {
        if (instance == null) {
            synchronized (SendingQueueManager.class) {
                if (instance == null) {
                    instance = new SendingQueueManager();
                }
            }
        }
        return instance;
    }

    /**
     * The current gift counts as still playing while its group is not idle, that is, while gifts
     * are waiting or the last arrival is within 3000 ms. An out-of-range index or a null entry
     * counts as not playing.
     */
    private synchronized boolean isMainStillPlaying(VelleriaSendGiftInfo currentMain) {
        int index = currentMain.giftInfoInQueueIndex;
        if (index >= 0 && index < mainQueues.size()) {
            if (mainQueues.get(index) != null) {
                return !mainQueues.get(index).isIdle();
            }
        }
        return false;
    }

    /**
     * Sub-lane twin of isMainStillPlaying.
     */
    private synchronized boolean isSubStillPlaying(VelleriaSendGiftInfo currentSub) {
        int index = currentSub.giftInfoInQueueIndex;
        if (index >= 0 && index < subQueues.size()) {
            if (subQueues.get(index) != null) {
                return !subQueues.get(index).isIdle();
            }
        }
        return false;
    }


    /**
     * Creates a thread if release has cleared it, then starts it. All lane messages run in order
     * on that thread, and listener callbacks run there too.
     */
    private void initHandler() {
        if (thread == null) {
            thread = new HandlerThread("WjSendingQueueManager");
        }
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                int what = msg.what;

                Logger.log(TAG, "mHandler what  :" + what);

                // Play and next differ only in which listener method they call; both schedule
                // another check of the lane 500 ms later.
                if (what == MSG_PLAY_MAIN) {
                    VelleriaSendGiftInfo mainGift = (VelleriaSendGiftInfo) msg.obj;
                    if (mainListener != null && mainGift != null) {
                        mainListener.onPlay(key, mainGift);
                    }
                    Message m = handler.obtainMessage(MSG_CHECK_MAIN);
                    handler.sendMessageDelayed(m, 500);
                } else if (what == MSG_NEXT_MAIN) {
                    VelleriaSendGiftInfo mainGift = (VelleriaSendGiftInfo) msg.obj;
                    if (mainListener != null && mainGift != null) {
                        mainListener.onNext(key, mainGift);
                    }
                    Message m = handler.obtainMessage(MSG_CHECK_MAIN);
                    handler.sendMessageDelayed(m, 500);
                } else if (what == MSG_END_MAIN) {
                    // Before this message runs, advanceMain has already set currentMain to the
                    // follow-up gift carried here. The follow-up's playingTime is stamped again
                    // and its play is delayed by 300 ms. With no follow-up, currentMain is already
                    // null, which leaves the lane free for the timer task.
                    if (mainListener != null) {
                        mainListener.onEnd(key);
                    }
                    VelleriaSendGiftInfo info = (VelleriaSendGiftInfo) msg.obj;
                    if (info != null) {
                        currentMain = info;
                        currentMain.playingTime = System.currentTimeMillis();
                        Message msg2 = handler.obtainMessage(MSG_PLAY_MAIN);
                        msg2.obj = currentMain;
                        handler.sendMessageDelayed(msg2, 300);
                    }
                } else if (what == MSG_CHECK_MAIN) {
                    // advanceMain decides whether to show the next gift, keep waiting, or end the
                    // current gift.
                    advanceMain();
                } else if (what == MSG_PLAY_SUB) {
                    VelleriaSendGiftInfo subGift = (VelleriaSendGiftInfo) msg.obj;
                    if (subListener != null && subGift != null) {
                        subListener.onPlay(key, subGift);
                    }
                    Message m = handler.obtainMessage(MSG_CHECK_SUB);
                    handler.sendMessageDelayed(m, 500);
                } else if (what == MSG_NEXT_SUB) {
                    VelleriaSendGiftInfo subGift = (VelleriaSendGiftInfo) msg.obj;
                    if (subListener != null && subGift != null) {
                        subListener.onNext(key, subGift);
                    }
                    Message m = handler.obtainMessage(MSG_CHECK_SUB);
                    handler.sendMessageDelayed(m, 500);
                } else if (what == MSG_END_SUB) {
                    if (subListener != null) {
                        subListener.onEnd(key);
                    }
                    VelleriaSendGiftInfo info = (VelleriaSendGiftInfo) msg.obj;
                    if (info != null) {
                        currentSub = info;
                        currentSub.playingTime = System.currentTimeMillis();
                        Message msg2 = handler.obtainMessage(MSG_PLAY_SUB);
                        msg2.obj = currentSub;
                        handler.sendMessageDelayed(msg2, 300);
                    }
                } else if (what == MSG_CHECK_SUB) {
                    advanceSub();
                }
            }
        };


    }


    /**
     * Starts from the list size and subtracts each idle group, so null entries still count as
     * active; for example, three groups with one idle give 2.
     */
    private int countActiveMain() {
        int count = mainQueues.size();
        for (int i = 0; i < mainQueues.size(); i++) {
            if (mainQueues.get(i) != null) {
                if (mainQueues.get(i).isIdle()) {
                    count--;
                }
            }

        }
        return count;
    }


    /**
     * Sub-lane twin of countActiveMain.
     */
    private int countActiveSub() {
        int count = subQueues.size();
        for (int i = 0; i < subQueues.size(); i++) {
            if (subQueues.get(i) != null) {
                if (subQueues.get(i).isIdle()) {
                    count--;
                }
            }

        }
        return count;
    }


    /**
     * Listeners are called on the handler thread, not on the caller's thread.
     */
    public void setListeners(SendListener mainListener, SendListener subListener) {
        this.mainListener = mainListener;
        this.subListener = subListener;
    }


    /**
     * Synchronized, so a key reset and the creation of the timer are never interleaved between
     * callers; the timer task itself runs without this lock.
     */
    public synchronized void enqueue(String key, VelleriaSendGiftInfo info) {
        if (handler == null || thread == null) {
            initHandler();
        }
        // On a new key, all queued messages, groups, pending gifts, current gifts and the timer
        // are dropped, so the new gift starts with empty lanes.
        if (!StringUtils.isEqual(this.key, key)) {
            try {
                handler.removeCallbacksAndMessages(null);

                mainQueues.clear();
                subQueues.clear();
                pendingQueue.clear();
                this.key = key;
                currentMain = null;
                currentSub = null;
                if (timer != null) {
                    timer.purge();
                    timer.cancel();
                    timer = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The arrival time replaces the gift's stamp; combo gaps and idleness are measured from
        // it.
        info.receiveMsgTimeStamp = System.currentTimeMillis();

        pendingQueue.offer(info);
        // One timer per key. It runs at once and then every 300 ms, and each run sorts at most one
        // gift, so a burst of 5 gifts takes about 1200 ms to sort.
        if (timer == null) {
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    //push the info into queues

                    VelleriaSendGiftInfo message = pendingQueue.poll();
                    if (message == null) {
                        return;
                    }
                    Logger.log(TAG, "newSendingMsgComing timer poll :" + message.giftId);
                    // The first gift after a reset opens main group 0.
                    if (mainQueues.size() == 0 && subQueues.size() == 0) {
                        GiftSubQueue queue = new GiftSubQueue();
                        message.giftInfoInQueueIndex = 0;
                        queue.start(message);
                        mainQueues.add(queue);
                    } else {
                        //check main能不能塞：
                        boolean tag = false;
                        // Main groups are tried first, in list order; the gift joins the first
                        // group whose key and timing match.
                        for (int i = 0; i < mainQueues.size(); i++) {
                            if (mainQueues.get(i) != null) {
                                tag = mainQueues.get(i).tryAppend(message);
                                if (tag) {
                                    break;
                                }
                            }
                        }
                        //没成功，check sub能不能塞
                        if (!tag) {
                            boolean suc = false;
                            // The first gift that fits no main group opens sub group 0 without
                            // comparing how busy the lanes are.
                            if (subQueues.size() == 0) {
                                GiftSubQueue queue = new GiftSubQueue();
                                message.giftInfoInQueueIndex = 0;
                                queue.start(message);
                                subQueues.add(queue);
                            } else {
                                for (int i = 0; i < subQueues.size(); i++) {
                                    if (subQueues.get(i) != null) {
                                        suc = subQueues.get(i).tryAppend(message);
                                        if (suc) {
                                            break;
                                        }
                                    }

                                }
                                if (!suc) {
                                    //塞main和sub的事件数
                                    if (countActiveMain() > countActiveSub()) {
                                        GiftSubQueue queue = new GiftSubQueue();
                                        // The size before add is the position the new group is
                                        // about to take.
                                        message.giftInfoInQueueIndex = subQueues.size();
                                        queue.start(message);
                                        subQueues.add(queue);
                                    } else {
                                        GiftSubQueue queue = new GiftSubQueue();
                                        message.giftInfoInQueueIndex = mainQueues.size();
                                        queue.start(message);
                                        mainQueues.add(queue);
                                    }
                                }
                            }
                        }
                    }

                    int size1 = countActiveMain();
                    int size2 = countActiveSub();
                    Logger.log(TAG, "newSendingMsgComing size1  :" + size1);
                    Logger.log(TAG, "newSendingMsgComing size2  :" + size2);

                    // Only free lanes are started here; a busy lane advances through its own check
                    // messages.
                    if (currentMain == null) {
                        advanceMain();
                    }
                    if (currentSub == null) {
                        advanceSub();
                    }
                }
            }, 0, 300);
        }
    }

    /**
     * Called by the timer thread when the lane is free, and by the handler thread for checks. A
     * free lane takes a gift from the first non-idle group and posts play. A busy lane whose group
     * is still live shows a waiting gift with next. Otherwise the lane checks again every 500 ms
     * until the current gift has played 3000 ms, then reports finish and posts end with the
     * following gift, if any.
     */
    private void advanceMain() {
        if (currentMain == null) {
            if (countActiveMain() > 0) {
                currentMain = pollMain();
                if (currentMain != null) {
                    Message m = handler.obtainMessage(MSG_PLAY_MAIN);

                    currentMain.playingTime = System.currentTimeMillis();
                    m.obj = currentMain;
                    handler.sendMessage(m);
                }
            }
        } else {
            if (isMainStillPlaying(currentMain)) {

                VelleriaSendGiftInfo next = pollMain();
                if (next != null) {
                    Message m = handler.obtainMessage(MSG_NEXT_MAIN);
                    m.obj = next;
                    handler.sendMessage(m);

                    currentMain = next;
                    currentMain.playingTime = System.currentTimeMillis();
                } else {
                    // Each gift is held for at least 3000 ms. For example, if it started at 10000,
                    // a check at 11500 waits again, and a check at 13000 or later ends it.
                    if ((System.currentTimeMillis() - currentMain.playingTime) < 3000) {
                        Message m = handler.obtainMessage(MSG_CHECK_MAIN);
                        handler.sendMessageDelayed(m, 500);
                    } else {
                        Message m = handler.obtainMessage(MSG_END_MAIN);
                        if (finishCallback != null) {
                            // finishCallback runs on the thread calling advanceMain, before the
                            // end message is handled.
                            finishCallback.onFinish(key, currentMain);
                        }
                        next = pollMain();
                        m.obj = next;
                        // The lane moves straight to the polled gift; null leaves it free once the
                        // end message has run.
                        currentMain = next;
                        if (currentMain != null) {
                            currentMain.playingTime = System.currentTimeMillis();
                        }
                        handler.sendMessage(m);
                    }
                }
            } else {
                // Group is idle: the same 3000 ms hold applies before the gift ends.
                if ((System.currentTimeMillis() - currentMain.playingTime) < 3000) {
                    Message m = handler.obtainMessage(MSG_CHECK_MAIN);
                    handler.sendMessageDelayed(m, 500);
                } else {
                    Message m = handler.obtainMessage(MSG_END_MAIN);
                    if (finishCallback != null) {
                        finishCallback.onFinish(key, currentMain);
                    }
                    VelleriaSendGiftInfo next = pollMain();
                    m.obj = next;
                    currentMain = next;
                    if (currentMain != null) {
                        currentMain.playingTime = System.currentTimeMillis();
                    }
                    handler.sendMessage(m);
                }
            }
        }
    }

    /**
     * Same state machine as advanceMain, but it uses the sub lane's groups, messages and
     * currentSub.
     */
    private void advanceSub() {
        if (currentSub == null) {
            if (countActiveSub() > 0) {
                currentSub = pollSub();
                if (currentSub != null) {
                    Message m = handler.obtainMessage(MSG_PLAY_SUB);

                    currentSub.playingTime = System.currentTimeMillis();
                    m.obj = currentSub;
                    handler.sendMessage(m);
                }
            }
        } else {
            if (isSubStillPlaying(currentSub)) {
                VelleriaSendGiftInfo next = pollSub();
                if (next != null) {
                    Message m = handler.obtainMessage(MSG_NEXT_SUB);
                    m.obj = next;
                    handler.sendMessage(m);
                    currentSub = next;
                    currentSub.playingTime = System.currentTimeMillis();
                } else {
                    if ((System.currentTimeMillis() - currentSub.playingTime) < 3000) {
                        Message msg = handler.obtainMessage(MSG_CHECK_SUB);
                        handler.sendMessageDelayed(msg, 500);
                    } else {
                        Message msg = handler.obtainMessage(MSG_END_SUB);
                        if (finishCallback != null) {
                            finishCallback.onFinish(key, currentSub);
                        }
                        next = pollSub();
                        msg.obj = next;
                        currentSub = next;
                        if (currentSub != null) {
                            currentSub.playingTime = System.currentTimeMillis();
                        }
                        handler.sendMessage(msg);
                    }
                }
            } else {
                if ((System.currentTimeMillis() - currentSub.playingTime) < 3000) {
                    Message msg = handler.obtainMessage(MSG_CHECK_SUB);
                    handler.sendMessageDelayed(msg, 500);
                } else {
                    Message msg = handler.obtainMessage(MSG_END_SUB);
                    if (finishCallback != null) {
                        finishCallback.onFinish(key, currentSub);
                    }
                    VelleriaSendGiftInfo next = pollSub();
                    msg.obj = next;
                    currentSub = next;
                    if (currentSub != null) {
                        currentSub.playingTime = System.currentTimeMillis();
                    }
                    handler.sendMessage(msg);
                }
            }
        }
    }


    /**
     * Takes the oldest gift from the first non-idle group in list order. Because only that group
     * is read, the result is null when that group is empty but still within its 3000 ms window,
     * even if a later group holds gifts.
     */
    private VelleriaSendGiftInfo pollMain() {
        int index = -1;
        for (int i = 0; i < mainQueues.size(); i++) {
            if (mainQueues.get(i) != null && !mainQueues.get(i).isIdle()) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            return mainQueues.get(index).next();
        } else {
            return null;
        }
    }

    /**
     * Sub-lane twin of pollMain.
     */
    private VelleriaSendGiftInfo pollSub() {
        int index = -1;
        for (int i = 0; i < subQueues.size(); i++) {
            if (subQueues.get(i) != null && !subQueues.get(i).isIdle()) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            return subQueues.get(index).next();
        } else {
            return null;
        }
    }


    /**
     * Clears the key, current gifts, groups and pending gifts, and stops the worker thread and the
     * timer. The handler is set to null, so the next enqueue rebuilds it through initHandler.
     */
    public void release() {
        key = "";
        currentMain = null;
        currentSub = null;
        try {
            handler.removeCallbacksAndMessages(null);
            handler = null;
            thread.quitSafely();
            thread = null;

            mainQueues.clear();
            subQueues.clear();
            pendingQueue.clear();
            if (timer != null) {
                timer.purge();
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called when a lane ends a gift after its hold time, with the key and the gift that ended.
     */
    public interface FinishCallback {
        void onFinish(String key, VelleriaSendGiftInfo info);

    }

    public FinishCallback finishCallback;

    public void setFinishCallback(FinishCallback callback) {
        this.finishCallback = callback;
    }
}
