/*
 * Bridges the identity-choice dialog back to room entry: confirm forwards the typed password,
 * audience flag and promo code id, as decimal text, to the parent's launcher and room, while
 * cancel enters with all three empty.
 */
package app.chat.message2;

import app.dialog.IdentityChooseDialog2;

public class ActivityJoinDialogListener implements IdentityChooseDialog2.IdentityChooseListener {

    public final ActivityRoomQueryCallback parent;

    public ActivityJoinDialogListener(ActivityRoomQueryCallback activityRoomQueryCallback) {
        parent = activityRoomQueryCallback;
    }


    @Override
    public void onConfirm(String pwd, String isAudience, int promoCodeId) {
        VoiceLiveRoomLauncher.forwardEnterRoom(parent.launcher, parent.roomBean, pwd, isAudience, promoCodeId +
                "");
    }

    @Override
    public void onCancel() {
        VoiceLiveRoomLauncher.forwardEnterRoom(parent.launcher, parent.roomBean, "", "", "");
    }
}
