/*
 * Pool that binds a fixed list of LiveVideoView objects to user ids, with every method
 * synchronized on the pool. A view counts as bound when its used flag is set and its userId holds
 * the id. acquire binds a view, release and releaseAll unbind views, and setMuted acts only on
 * bound views. cachedView is filled by findActiveView and cleared only by clearCache. While it is
 * set, every acquire returns that same view, rebound to the new id.
 */
package live.pool;

import com.wj.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui.widget.LiveVideoView;

import java.util.List;

public class VideoViewPool {

    public List<LiveVideoView> views;

    public LiveVideoView cachedView;

    public VideoViewPool(List<LiveVideoView> views, LiveVideoView.OnRoomViewListener listener) {
        // The list is stored as given, and every view in it gets the same listener.
        this.views = views;
        for (LiveVideoView view : views) {
            view.setOnRoomViewListener(listener);
        }
    }

    public synchronized LiveVideoView acquire(String userId) {
        // A null id returns null and leaves every view untouched.
        if (userId == null) {
            return null;
        }

        if (cachedView != null) {
            cachedView.setUsed(true);
            cachedView.showOverlay(false);
            cachedView.userId = userId;
            return cachedView;
        }

        // The scan runs in list order and returns the first view that is free or already bound to
        // this id. With [A free, B bound to "u1"], acquire("u1") returns A. Null means every view
        // is bound to other ids.
        for (LiveVideoView rv : views) {
            if (!rv.used) {
                rv.setUsed(true);
                rv.userId = userId;
                return rv;
            } else if (rv.userId != null && rv.userId.equals(userId)) {
                rv.setUsed(true);
                return rv;
            }
        }
        return null;
    }

    public synchronized void clearCache() {
        cachedView = null;
    }

    public synchronized boolean hasBoundView(String userId) {
        for (LiveVideoView rv : views) {
            // Only views with the used flag set are matched.
            if (rv.used && rv.userId.equals(userId)) {
                return true;
            }
        }
        return false;
    }

    public synchronized LiveVideoView findActiveView() {
        if (cachedView != null) {
            return cachedView;
        }
        // The first bound view is preferred; with none bound, the first view in the list is used.
        // Either result is cached and returned unchanged until clearCache.
        boolean hasBinding = false;
        for (LiveVideoView rv : views) {
            if (rv.used) {
                hasBinding = true;
                cachedView = rv;
                break;
            }
        }
        if (!hasBinding) {
            cachedView = views.get(0);
        }

        return cachedView;
    }

    public synchronized void releaseAll() {
        for (LiveVideoView rv : views) {
            // Both parts of the binding are reset, so each view is free for acquire again.
            rv.userId = null;
            rv.setUsed(false);
        }
    }

    public synchronized void release(String userId) {
        for (LiveVideoView videoView : views) {
            // Every view bound to this id is unbound, not just the first. cachedView is left as it
            // is.
            if (videoView.userId != null && videoView.userId.equals(userId)) {
                videoView.userId = null;
                videoView.setUsed(false);
            }
        }
    }

    public synchronized void setMuted(boolean isMuted) {
        for (LiveVideoView rv : views) {
            // Unbound views keep their mute state.
            if (rv.used) {
                rv.setMuted(isMuted);
            }
        }
    }
}
