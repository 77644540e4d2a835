/*
 * Lets the user pick one of three identities, numbered 0, 1 and 2 and shown as the benren, linshi
 * and daoshi rows, and reports the pick through OnIdentityChosenListener. bind must be called
 * before a tap can report anything. It stores the listener and the locked flag, fills the icons
 * and the linshi name from the session, and marks the initial identity. It then decides whether
 * the daoshi row is visible, dims the other rows when locked, and shows the dialog. Tapping a row
 * disables that row's texts and calls the listener with the row's number, unless locked, and then
 * closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

import app.prefs.UserSession;
import v7.BaseDialog2;

public class IdentityChooseDialog extends BaseDialog2 {
    private SimpleDraweeView ivDaoshiIcon;
    private TextView tvDaoshiTitle, tvDaoshiMore;
    private SimpleDraweeView benrenIcon;
    private TextView benrenTitle, benrenMore;
    private LinearLayout benrenLayout, linshiLayout, daoshiLayout;
    private TextView linshiTitle, linshiMore, tvLinshiName;
    
    /**
     * Set from bind's disabled argument. While true, taps close the dialog without changing any
     * row or calling the listener.
     */
    private boolean locked = false;

    private OnIdentityChosenListener listener;

    public IdentityChooseDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fedd_identity_choose_dialog;
    }

    @Override
    public void initListeners() {
        // The tapped row's texts are disabled, matching bind, where the initial identity's texts
        // are the disabled ones.
        benrenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!locked) {
                    benrenTitle.setEnabled(false);
                    benrenMore.setEnabled(false);
                    tvDaoshiTitle.setEnabled(false);
                    tvDaoshiMore.setEnabled(false);
                    linshiTitle.setEnabled(true);
                    linshiMore.setEnabled(true);
                    if (listener != null)
                        listener.onChosen(0);
                }
                // Dismissal happens whether or not the choice was accepted.
                dismissDialog();
            }
        });
        linshiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!locked) {
                    benrenTitle.setEnabled(true);
                    benrenMore.setEnabled(true);
                    tvDaoshiTitle.setEnabled(false);
                    tvDaoshiMore.setEnabled(false);
                    linshiTitle.setEnabled(false);
                    linshiMore.setEnabled(false);

                    if (listener != null) listener.onChosen(1);
                }
                dismissDialog();
            }
        });
        daoshiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!locked) {
                    tvDaoshiTitle.setEnabled(true);
                    tvDaoshiMore.setEnabled(true);
                    benrenTitle.setEnabled(false);
                    benrenMore.setEnabled(false);
                    linshiTitle.setEnabled(false);
                    linshiMore.setEnabled(false);

                    if (listener != null) listener.onChosen(2);
                }
                dismissDialog();
            }
        });
    }

    @Override
    public void initViews() {
        benrenLayout = (LinearLayout) rootView.findViewById(R.id.benren_layout);
        linshiLayout = (LinearLayout) rootView.findViewById(R.id.linshi_layout);
        daoshiLayout = (LinearLayout) rootView.findViewById(R.id.daoshi_layout);

        benrenIcon = (SimpleDraweeView) rootView.findViewById(R.id.benren_icon);
        benrenTitle = (TextView) rootView.findViewById(R.id.benren_tip_title);
        benrenMore = (TextView) rootView.findViewById(R.id.benren_tip_more);

        linshiTitle = (TextView) rootView.findViewById(R.id.linshi_tip_title);
        linshiMore = (TextView) rootView.findViewById(R.id.linshi_tip_more);
        tvLinshiName = rootView.findViewById(R.id.linshi_name);

        ivDaoshiIcon = rootView.findViewById(R.id.daoshi_icon);
        tvDaoshiTitle = rootView.findViewById(R.id.daoshi_tip_title);
        tvDaoshiMore = rootView.findViewById(R.id.daoshi_tip_more);
    }
    
    /**
     * An initialIdentity outside 0 to 2 leaves every title enabled and, when locked, dims nothing.
     */
    public void bind(int initialIdentity,
                     boolean disabled,
                     boolean onlyZeroAndOne,
                     OnIdentityChosenListener listener) {
        this.listener = listener;
        this.locked = disabled;

        // The benren and daoshi icons both load the same session identifier as an image URI.
        benrenIcon.setImageURI(UserSession.getInstance().getUserIdentifier());
        ivDaoshiIcon.setImageURI(UserSession.getInstance().getUserIdentifier());
        tvLinshiName.setText(UserSession.getInstance().getUserCode());

        // Only the initial identity's title and detail are disabled; e.g. 1 disables the linshi
        // pair and enables the other two.
        benrenTitle.setEnabled(!(initialIdentity == 0));
        benrenMore.setEnabled(!(initialIdentity == 0));
        linshiTitle.setEnabled(!(initialIdentity == 1));
        linshiMore.setEnabled(!(initialIdentity == 1));
        tvDaoshiTitle.setEnabled(!(initialIdentity == 2));
        tvDaoshiMore.setEnabled(!(initialIdentity == 2));

        // The daoshi row appears only when the session's fans count is exactly 8 and the caller
        // did not restrict the choice to 0 and 1. Otherwise it is removed from the layout.
        if (UserSession.getInstance().getUserFansCount() == 8 && !onlyZeroAndOne) {
            daoshiLayout.setVisibility(View.VISIBLE);
        } else {
            daoshiLayout.setVisibility(View.GONE);
        }

        // When unlocked, all rows keep their current alpha. When locked, the two rows that are not
        // the initial identity are dimmed to half.
        if (!disabled) {
            // 不变灰
        } else if (initialIdentity == 0) {
            daoshiLayout.setAlpha(0.5f);
            linshiLayout.setAlpha(0.5f);
        } else if (initialIdentity == 1) {
            daoshiLayout.setAlpha(0.5f);
            benrenLayout.setAlpha(0.5f);
        } else if (initialIdentity == 2) {
            benrenLayout.setAlpha(0.5f);
            linshiLayout.setAlpha(0.5f);
        }

        showDialog();
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isCancelOnTouchOutside() {
        return true;
    }

    /**
     * Called from the row click handlers with 0, 1 or 2, the same numbers bind accepts as
     * initialIdentity.
     */
    public interface OnIdentityChosenListener {
        /**
         * @param identityType @see ChatRequestHelper
         */
        void onChosen(int identityType);
    }
}
