/*
 * Passes an avatar tap on an applicant row to the page's avatar listener. The listener is read
 * through the adapter at click time, so one set after binding is still used, and a null listener
 * makes the tap do nothing.
 */
package voice.live;

import android.view.View;

import com.velleria.base.http.api.apibeans.LiveRoomApplyListBean;

public class HostApplyAvatarClickListener implements View.OnClickListener {
    private final HostApplyAdapter hostApplyAdapter;
    private final LiveRoomApplyListBean.ListBean bean;

    public HostApplyAvatarClickListener(HostApplyAdapter hostApplyAdapter, LiveRoomApplyListBean.ListBean bean) {
        this.hostApplyAdapter = hostApplyAdapter;
        this.bean = bean;
    }


    @Override
    public void onClick(View view) {
        if (hostApplyAdapter.pageHost.getAvatarClickListener() != null) {
            hostApplyAdapter.pageHost.getAvatarClickListener().onAvatarClick(bean);
        }
    }
}
