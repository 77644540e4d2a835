/*
 * Callback that receives the phone number whose code resend may go ahead.
 */
package verifycode;

/**
 * Screen told by VerifyCodePresenter that the human check before a code resend has passed.
 */
public interface VerifyCodeView {
    void onSuccess(String phoneNumber);
}
