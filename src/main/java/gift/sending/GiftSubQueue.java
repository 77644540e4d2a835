/*
 * Holds one combo of gifts in arrival order. start sets a sender_receiver_giftId key; later gifts
 * join only if their key matches and they arrive under 3000 ms after the previously joined gift.
 * tryAppend reads lastGift, which only start and successful appends set. The queue becomes idle
 * once it is drained and more than 3000 ms have passed since the last arrival.
 */
package gift.sending;

import com.velleria.home.views.gifts.bean.VelleriaSendGiftInfo;

import util.StringUtils;

import java.util.LinkedList;
import java.util.Queue;

public class GiftSubQueue {

    public volatile Queue<VelleriaSendGiftInfo> queue = new LinkedList<>();
    public VelleriaSendGiftInfo lastGift;
    public String lastKey;

    public GiftSubQueue() {
    }

    // Appends the gift when it has the same sender, receiver and gift id as the last one and arrived shortly after it
    public boolean tryAppend(VelleriaSendGiftInfo info) {
        // Example: sender A, receiver B and gift 7 give the key A_B_7, and a difference in any of
        // the three fields makes the append fail.
        String infoKey = info.senderName + "_" + info.receiverName + "_" + info.giftId;
        if (!StringUtils.isEqual(lastKey, infoKey)) {
            return false;
        }

        long newTime = info.receiveMsgTimeStamp;
        long prevTime = lastGift.receiveMsgTimeStamp;
        // Joins only when the gap is above 0 and below 3000 ms. For example, 1200 then 3500 (a gap
        // of 2300) joins, but 1200 then 4200 (a gap of 3000) does not.
        if ((newTime - prevTime) < DelayConfig.DISPLAY_DELAY_MS
                && newTime > prevTime) {
            // The gift takes the group's list index so the manager can find this group from
            // whichever gift is current.
            info.giftInfoInQueueIndex = lastGift.giftInfoInQueueIndex;
            queue.offer(info);
            lastGift = info;
            return true;
        } else {
            return false;
        }
    }

    public void start(VelleriaSendGiftInfo info) {
        lastKey = info.senderName + "_" + info.receiverName + "_" + info.giftId;
        queue.offer(info);
        lastGift = info;
    }

    /**
     * A queue that was never started is neither idle nor pending.
     */
    public boolean isIdle() {
        return queue != null && queue.isEmpty() && lastGift != null && ((System.currentTimeMillis() - lastGift.receiveMsgTimeStamp) > DelayConfig.DISPLAY_DELAY_MS);
    }

    /**
     * True while gifts are waiting, or while the last arrival is under 3000 ms old and more gifts
     * may still join.
     */
    public boolean hasPending() {
        return (queue != null && !queue.isEmpty()) || (queue != null && queue.isEmpty() && lastGift != null && (System.currentTimeMillis() - lastGift.receiveMsgTimeStamp < DelayConfig.DISPLAY_DELAY_MS));
    }

    public VelleriaSendGiftInfo next() {
        if (queue != null && !queue.isEmpty()) {
            return queue.poll();
        } else {
            return null;
        }
    }

}
