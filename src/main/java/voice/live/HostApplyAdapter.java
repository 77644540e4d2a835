/*
 * Binds each applicant row of LiveHosterListPage: name, avatar, a badge, and a seat-status button
 * whose look depends on the row's host status and on whether the viewer is the host. It reads the
 * viewer's role and id from the page on every bind. Clicks are handed to
 * HostApplyAcceptClickListener and HostApplyAvatarClickListener, which reach the page's listeners
 * through pageHost.
 */
package voice.live;

import android.content.Context;

import com.velleria.base.http.api.apibeans.LiveRoomApplyListBean;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

import util.ResourceUtils;
import util.StringUtils;

import java.util.List;

public class HostApplyAdapter extends CommonAdapter<LiveRoomApplyListBean.ListBean> {
    /**
     * The owning page, read for the viewer's role, the viewer's own id and the listeners. It is
     * package-private so the click listeners can reach it.
     */
    final LiveHosterListPage pageHost;

    public HostApplyAdapter(LiveHosterListPage pageHost, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.pageHost = pageHost;
    }

    // the adapter's backing data list
    List getItemList() {
        return mDatas;
    }


    @Override
    public void convert(ViewHolder holder, LiveRoomApplyListBean.ListBean bean, int position) {
        if (bean != null) {
            holder.setText(R.id.name, bean.getUserName());

            FeedAvatarImageView avatarIcon = (FeedAvatarImageView)holder.getView(R.id.avatar);
            avatarIcon.setAvator(bean.getAvatorUrl(), false);

            if (StringUtils.isEqual(bean.getIdentity(), "3")) {
                holder.setVisible(R.id.consult_icon, false);
            } else {
                holder.setVisible(R.id.consult_icon, bean.getUserType() == 8);
            }

            // The viewer's own row hides seat_status. No later branch shows it again, so it stays
            // hidden whatever the status.
            if (StringUtils.isEqual(bean.getUserId(), pageHost.getSelfUserId())) {
                holder.setVisible(R.id.seat_status, false);
            } else {
                holder.setVisible(R.id.consult_icon, bean.getUserType() == 8);
                holder.setVisible(R.id.seat_status, true);
            }

            // A joined row shows the same text for everyone, but uses a different color and
            // background when the viewer is the host.
            if (StringUtils.isEqual("CO_HOST", bean.getHostStatus())) {
                if (pageHost.isHost()) {
                    holder.setText(R.id.seat_status, "已加入");
                    holder.setTextColor(R.id.seat_status, ResourceUtils.getColor(R.color.wj_orange_2));
                    holder.setBackgroundRes(R.id.seat_status, R.drawable.round_view_line_small_orange3);
                } else {
                    holder.setText(R.id.seat_status, "已加入");
                    holder.setTextColor(R.id.seat_status, ResourceUtils.getColor(R.color.wj_text_color));
                    holder.setBackgroundRes(R.id.seat_status, R.drawable.round_view_small_orange3);
                }
            } else if (StringUtils.isEqual("WAIT", bean.getHostStatus())) {
                if (pageHost.isHost()) {
                    holder.setText(R.id.seat_status, "");
                    holder.setTextColor(R.id.seat_status, ResourceUtils.getColor(R.color.wj_text_color));
                    holder.setBackgroundRes(R.id.seat_status, R.drawable.round_view_small_orange3);
                } else {
                    holder.setVisible(R.id.seat_status, false);
                }
            }

            // Only the host gets the accept listener. Clearing it otherwise stops a recycled row
            // from keeping a listener set by an earlier host binding.
            if (pageHost.isHost()) {
                holder.setOnClickListener(R.id.seat_status, new HostApplyAcceptClickListener(this, position, bean));
            } else {
                holder.setOnClickListener(R.id.seat_status, null);
            }

            //点击头像
            holder.setOnClickListener(R.id.avatar, new HostApplyAvatarClickListener(this, bean));
        }
    }
}
