/*
 * Presents the login agreement text in a centred dialog that reports itself as not cancelable and
 * offers two buttons, agree and disagree. initViews finds the views and fills the text view with
 * clickable agreement text. bindViews then wires both buttons, so it depends on the fields set in
 * initViews. Each button dismisses the dialog first and then calls the matching method of the
 * optional LoginProtocolListener.
 */
package app.dialog2;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velleria.home.R;
import com.velleria.home.views.SpanableTextViewString;

import app.dialog3.BaseFullscreenDialog;
import util.AppContext;
import utils.DensityUtils;

public class LoginProtocolDialog extends BaseFullscreenDialog {

    private TextView protocolView;
    private TextView disagreeBtn;
    private Button agreeBtn;
    private LoginProtocolListener listener;

    public LoginProtocolDialog(Context context) {
        super(context);
    }

    @Override
    public int getWidthMargin() {
        return DensityUtils.dpToPx(60);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.login_protocol_dialog;
    }

    @Override
    public void bindViews() {
        disagreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onDisagree();
                }
            }
        });
        agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onAgree();
                }
            }
        });
    }

    @Override
    public void initViews() {
        protocolView = contentView.findViewById(R.id.protocol);
        disagreeBtn = contentView.findViewById(R.id.disagree_btn);
        agreeBtn = contentView.findViewById(R.id.agree_btn);
        // LinkMovementMethod lets taps on link spans in the agreement text be handled; without it
        // the text would still show, but its links would not respond to touch.
        protocolView.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is built from the application-wide context held by AppContext rather than from
        // the dialog's own context.
        protocolView.setText(SpanableTextViewString.buildAgreementText(AppContext.getInstance().getContext()));
    }

    public void setListener(LoginProtocolListener listener) {
        this.listener = listener;
    }


    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER_VERTICAL;
    }


    public interface LoginProtocolListener {
        void onAgree();

        void onDisagree();
    }

    public void setProtocolText(String protocolStr) {

    }
}
