/*
 * Handles the audience-info query for a room joined without a known activity. A failed query
 * toasts its message. A user already in the room enters directly with empty options. Otherwise an
 * identity dialog is shown whose listener reads launcher and roomBean back from this object. A
 * null result does nothing.
 */
package app.chat.message2;

import app.dialog.IdentityChooseDialog2;

import com.velleria.base.http.api.apibeans.LiveQueryAudienceInfoBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.exception.ApiException;

import util.AppContext;

import toast.ToastUtils;

import app.api.request.LiveQueryAudienceInfoApi;

public class RoomQueryCallback implements LiveQueryAudienceInfoApi.Callback {

    public final VoiceLiveRoomLauncher launcher;
    public final LiveRoomListBean.ListBean roomBean;

    public RoomQueryCallback(VoiceLiveRoomLauncher voiceLiveRoomLauncher, LiveRoomListBean.ListBean roomBean) {
        launcher = voiceLiveRoomLauncher;
        this.roomBean = roomBean;
    }

    @Override
    public void onError(ApiException t) {
        if(t != null) {
            ToastUtils.show(t.getMessage());
        }
    }

    @Override
    public void onSuccess(LiveQueryAudienceInfoBean.DataBean t) {
        if(t != null && t.isInRoomAlready()) {
            VoiceLiveRoomLauncher.forwardEnterRoom(launcher, roomBean, "", "", "");
        } else if(t != null && !t.isInRoomAlready()) {
            // The dialog is built on whatever activity AppContext reports as current when the
            // response arrives, not on one captured when the join started.
            IdentityChooseDialog2 dialog = new IdentityChooseDialog2(AppContext.getInstance().getCurrentActivity());
            dialog.setListener(new JoinDialogListener(this));
            dialog.showWithAudience(t);
        }
    }
}
