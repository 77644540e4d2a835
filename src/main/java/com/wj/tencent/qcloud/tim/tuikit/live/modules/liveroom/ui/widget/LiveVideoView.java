/*
 * A frame for one video slot whose public fields are set by its owner; setUsed also shows or
 * removes the whole slot, and showOverlay toggles a full-size child view added at construction.
 */
package com.wj.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One video slot of a live room: the user bound to it, whether it is in use, its overlay (shown
 * while the slot waits for a stream) and its mute state.
 */
public class LiveVideoView extends FrameLayout {

    public String userId;
    public boolean used;
    public boolean muted;
    public View overlay;
    public OnRoomViewListener listener;

    /**
     * Told about the slot's events by the room that owns it.
     */
    public interface OnRoomViewListener {
    }

    public LiveVideoView(Context context) {
        this(context, null);
    }

    public LiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlay = new View(context);
        // Added first, so any view added to the frame later is drawn above this overlay.
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnRoomViewListener(OnRoomViewListener listener) {
        this.listener = listener;
    }

    public void setUsed(boolean used) {
        this.used = used;
        // GONE rather than INVISIBLE, so an unused slot takes no space in its parent's layout.
        setVisibility(used ? VISIBLE : GONE);
    }

    public void showOverlay(boolean show) {
        overlay.setVisibility(show ? VISIBLE : GONE);
    }

    public void setMuted(boolean muted) {
        // Only records the flag; no code here acts on it.
        this.muted = muted;
    }
}
