/*
 * Bottom share sheet built on BaseDialog2. The binding is made in initViews during construction,
 * and setShareData stores the server's share content and shows the sheet. Each share button
 * dismisses first and then hands the stored data to the listener. The friend and timeline buttons
 * differ only in which listener method runs.
 */
package voice.live;

import android.content.Context;
import android.view.View;

import com.velleria.base.http.api.apibeans.ShareChatBean;
import com.velleria.home.databinding.SocialShareDialogLayoutBinding;

import v7.BaseDialog2;

/**
 * Bottom sheet that shares a room: WeChat friends or WeChat timeline. The share text and link come
 * from the server (ShareChatApi); the room screen does the sharing in its listener.
 */
public class ShareDialog extends BaseDialog2 {

    private SocialShareDialogLayoutBinding binding;
    private ShareChatBean.DataBean shareData;
    private ShareDialogListener listener;

    public ShareDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return com.velleria.home.R.layout.social_share_dialog_layout;
    }

    @Override
    public boolean isBottomStyle() {
        return true;
    }

    @Override
    public void initViews() {
        // This runs from the BaseDialog2 constructor, so binding already exists before setTitle
        // can be called.
        binding = SocialShareDialogLayoutBinding.bind(rootView);
        binding.closeBtn.setOnClickListener(v -> dismiss());
        binding.wxPy.setOnClickListener(v -> share(false));
        binding.wxPyq.setOnClickListener(v -> share(true));
    }

    private void share(boolean timeline) {
        // The sheet closes even when nothing is shared: with no listener or no data, the tap only
        // dismisses it.
        dismiss();
        if (listener == null || shareData == null) {
            return;
        }
        if (timeline) {
            listener.onShareToTimeline(shareData);
        } else {
            listener.onShareToFriend(shareData);
        }
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public void setListener(ShareDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the same field as setListener; whichever of the two is called later replaces the
     * listener.
     */
    public void setShareListener(ShareDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps what is shared and shows the dialog.
     */
    public void setShareData(ShareChatBean.DataBean data) {
        shareData = data;
        show();
    }

    /**
     * Alias of setShareData, so it also shows the dialog.
     */
    public void showShareContent(ShareChatBean.DataBean data) {
        setShareData(data);
    }

    public interface ShareDialogListener {
        void onShareToFriend(ShareChatBean.DataBean shareData);

        void onShareToTimeline(ShareChatBean.DataBean shareData);
    }
}
