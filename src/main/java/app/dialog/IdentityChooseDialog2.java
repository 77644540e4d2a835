/*
 * getLayoutId, initViews and initListeners are the BaseDialog2 overrides that name the layout,
 * find its views and wire them. showWithAudience is the way in: it stores the audience, preselects
 * the own identity, asks the server for a temporary name and shows the dialog. identity and
 * tempName carry the choice until the agree button reads them, and both buttons close the dialog
 * before the listener hears of it.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.base.http.api.apibeans.LiveGetTempUserNameBean;
import com.velleria.base.http.api.apibeans.LiveQueryAudienceInfoBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.R;

import app.api.request.TempUserNameRequest;
import v7.BaseDialog2;

/**
 * Asks which identity enters a voice room: the user's own (left) or a random temporary name
 * (right). The choice goes to the listener as the name, avatar and identity (0 own, 1 temporary)
 * that entering the room sends; closing the dialog enters with none of them.
 */
public class IdentityChooseDialog2 extends BaseDialog2 {

    public interface IdentityChooseListener {
        /**
         * The agree button passes the chosen name as pwd, the avatar URL (empty for a temporary
         * name) as isAudience, and 0 or 1 as promoCodeId.
         */
        void onConfirm(String pwd, String isAudience, int promoCodeId);

        /**
         * Sent only by the close icon.
         */
        void onCancel();
    }

    public SimpleDraweeView leftAvatar;
    public TextView leftName;
    public View leftSelected;
    public SimpleDraweeView rightAvatar;
    public TextView rightName;
    public View rightSelected;
    public TextView randomName;
    public TextView randomTip;
    public IdentityChooseListener listener;
    public LiveQueryAudienceInfoBean.DataBean audience;
    /**
     * Stays empty until the server answers, so confirming the temporary identity before then sends
     * an empty name.
     */
    public String tempName = "";
    /** 0: own identity, 1: temporary name. */
    public int identity = 0;

    public IdentityChooseDialog2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_room_identity_choose_dialog;
    }

    @Override
    public void initViews() {
        leftAvatar = rootView.findViewById(R.id.left_avator);
        leftName = rootView.findViewById(R.id.left_name);
        leftSelected = rootView.findViewById(R.id.left_selected_circle);
        rightAvatar = rootView.findViewById(R.id.right_avator);
        rightName = rootView.findViewById(R.id.right_name);
        rightSelected = rootView.findViewById(R.id.right_selected_circle);
        randomName = rootView.findViewById(R.id.random_tv);
        randomTip = rootView.findViewById(R.id.random_tip);
    }

    @Override
    public void initListeners() {
        // Tapping an avatar selects that side; tapping the random tip fetches another temporary
        // name.
        leftAvatar.setOnClickListener(v -> select(0));
        rightAvatar.setOnClickListener(v -> select(1));
        randomTip.setOnClickListener(v -> loadTempName());
        rootView.findViewById(R.id.agree_btn).setOnClickListener(v -> {
            // Closes first, then reports; with no listener set the choice is dropped.
            dismissDialog();
            if (listener != null) {
                if (identity == 0) {
                    // The own identity reads its name and avatar from the audience stored by
                    // showWithAudience.
                    listener.onConfirm(audience.getUserName(), audience.getAvatorUrl(), 0);
                } else {
                    listener.onConfirm(tempName, "", 1);
                }
            }
        });
        rootView.findViewById(R.id.close_icon).setOnClickListener(v -> {
            dismissDialog();
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public void setListener(IdentityChooseListener listener) {
        this.listener = listener;
    }

    public void select(int which) {
        identity = which;
        // Exactly one circle is marked for 0 or 1; any other value clears both while still being
        // stored as identity.
        leftSelected.setSelected(which == 0);
        rightSelected.setSelected(which == 1);
    }

    /**
     * Shows the user's own identity from the audience info and a temporary name from the server.
     */
    public void showWithAudience(LiveQueryAudienceInfoBean.DataBean info) {
        audience = info;
        leftName.setText(info.getUserName());
        // A null or empty avatar URL leaves whatever image the layout shows.
        if (info.getAvatorUrl() != null && !info.getAvatorUrl().isEmpty()) {
            leftAvatar.setImageURI(info.getAvatorUrl());
        }
        select(0);
        // Requested before showing; the name fills in whenever the answer arrives, which may be
        // while the dialog is already open.
        loadTempName();
        showDialog();
    }

    public void loadTempName() {
        TempUserNameRequest.fetchTempUserName(new TempUserNameRequest.TempUserNameListener() {
            @Override
            public void onSuccess(LiveGetTempUserNameBean.DataBean data) {
                // Null data keeps the previous name, and each success overwrites tempName and both
                // labels.
                if (data != null) {
                    tempName = data.getTempUserName();
                    randomName.setText(tempName);
                    rightName.setText(tempName);
                }
            }

            // Errors are ignored, so the previous name, or the empty default, stays.
            @Override
            public void onError(ApiException e) {
            }
        });
    }
}
