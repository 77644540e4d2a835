/*
 * Reports a feed pick: the chosen FeedBean, a retry, a cancel or an error message.
 */
package feed.ui;

import com.velleria.base.http.api.apibeans.FeedBean;

public interface FeedCallback {
    void onFeedSelected(FeedBean plusBean);
    void onRetry();
    void onCancel();
    void onError(String errMsg);
}
