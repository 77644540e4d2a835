/*
 * Handles the audience-info query for a room joined from a given activity. A failed query shows
 * its error message as a toast. A successful one either enters the room at once, when the user is
 * already in it, or opens the identity dialog. The listener for that dialog reads launcher and
 * roomBean back from this object, so these fields must stay set for the dialog's lifetime.
 */
package app.chat.message2;

import app.dialog.IdentityChooseDialog2;

import android.app.Activity;

import com.velleria.base.http.api.apibeans.LiveQueryAudienceInfoBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.exception.ApiException;

import toast.ToastUtils;

import app.api.request.LiveQueryAudienceInfoApi;

public class ActivityRoomQueryCallback implements LiveQueryAudienceInfoApi.Callback {

    public final VoiceLiveRoomLauncher launcher;
    public final LiveRoomListBean.ListBean roomBean;
    public final Activity activity;

    public ActivityRoomQueryCallback(VoiceLiveRoomLauncher voiceLiveRoomLauncher, LiveRoomListBean.ListBean
            roomBean, Activity activity) {
        launcher = voiceLiveRoomLauncher;
        this.roomBean = roomBean;
        this.activity = activity;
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
            // The dialog is built on the activity passed to the constructor.
            IdentityChooseDialog2 dialog = new IdentityChooseDialog2(activity);
            dialog.setListener(new ActivityJoinDialogListener(this));
            dialog.showWithAudience(t);
        }
    }
}
