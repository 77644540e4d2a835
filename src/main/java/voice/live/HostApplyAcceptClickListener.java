/*
 * Handles a host's tap on an applicant's seat-status button by passing the bound row to the page's
 * apply listener, chosen by the row's host status.
 */
package voice.live;

import android.view.View;

import com.velleria.base.http.api.apibeans.LiveRoomApplyListBean;

import dc.NetworkUtils;
import util.StringUtils;

public class HostApplyAcceptClickListener implements View.OnClickListener {
    private final HostApplyAdapter hostApplyAdapter;
    private final int position;
    private final LiveRoomApplyListBean.ListBean bean;

    public HostApplyAcceptClickListener(HostApplyAdapter hostApplyAdapter, int position, LiveRoomApplyListBean.ListBean bean) {
        this.hostApplyAdapter = hostApplyAdapter;
        this.position = position;
        this.bean = bean;
    }


    @Override
    public void onClick(View v) {
        // Without a network nothing happens. A position that is no longer inside the adapter's
        // live list is also ignored, so a tap on a row left over from a shrunk list does nothing.
        // CO_HOST rows go to onCoHostClick and WAIT rows go to onWaitClick; any other status does
        // nothing.
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        if (position >= hostApplyAdapter.getItemList().size()) {
            return;
        } else if (StringUtils.isEqual("CO_HOST", bean.getHostStatus())) {
            if (hostApplyAdapter.pageHost.getApplyListener() != null) {
                hostApplyAdapter.pageHost.getApplyListener().onCoHostClick(bean);
            }
        } else if (position >= hostApplyAdapter.getItemList().size()) {
            return;
        } else if (StringUtils.isEqual("WAIT", bean.getHostStatus())) {
            if (hostApplyAdapter.pageHost.getApplyListener() != null) {
                hostApplyAdapter.pageHost.getApplyListener().onWaitClick(bean);
            }
        }
    }
}
