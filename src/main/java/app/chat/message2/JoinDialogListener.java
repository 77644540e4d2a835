/*
 * Connects the identity-choice dialog to room entry for a RoomQueryCallback: confirm passes
 * password, audience flag and promo code id as text, and cancel enters with empty options.
 */
package app.chat.message2;

import app.dialog.IdentityChooseDialog2;

public class JoinDialogListener implements IdentityChooseDialog2.IdentityChooseListener {

    public final RoomQueryCallback parent;

    public JoinDialogListener(RoomQueryCallback roomQueryCallback) {
        parent = roomQueryCallback;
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
