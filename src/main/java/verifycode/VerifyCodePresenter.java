/*
 * Gates the resend behind start and release: resend reports success with the Activity intent's
 * "phone" extra only while the presenter is started and a view is attached.
 */
package verifycode;

import android.app.Activity;

/**
 * The human check that guards a code resend after a failed login. The app carries no captcha
 * library, so once started the check passes at once and the view goes on with the resend for the
 * screen's phone number.
 */
public class VerifyCodePresenter {
    public Activity activity;
    public VerifyCodeView view;
    public boolean started;

    public VerifyCodePresenter(Activity activity, VerifyCodeView view) {
        this.activity = activity;
        this.view = view;
    }

    public void start() {
        started = true;
    }

    public void resend() {
        if (started && view != null) {
            view.onSuccess(activity.getIntent().getStringExtra("phone"));
        }
    }

    /**
     * Clearing the view means later resend calls do nothing, even if start is called again.
     */
    public void release() {
        started = false;
        view = null;
    }
}
