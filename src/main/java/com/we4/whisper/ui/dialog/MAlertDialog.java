/*
 * Builds an alert dialog entirely in code. The private constructor lays out a white vertical panel
 * holding a hidden title, a centred message and a row of equal-width buttons; every public factory
 * ends in that constructor with either one or two buttons. Each button passes the click, with this
 * dialog and its BUTTON_* code, to its listener. If the listener is null, the button only
 * dismisses the dialog. When a listener is given, the dialog stays open unless that listener
 * dismisses it.
 */
package com.we4.whisper.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Alert dialog with an optional title, a message and one or two buttons. The factories return the
 * dialog unshown. Two-button forms take (left text, right text, left listener, right listener); the
 * left button reports {@link DialogInterface#BUTTON_NEGATIVE}, the right one
 * {@link DialogInterface#BUTTON_POSITIVE}. A button text left empty reads 取消 / 确定.
 */
public class MAlertDialog extends Dialog {

    /**
     * Kept as a field so setTitle can fill and reveal it after construction.
     */
    private final TextView titleView;

    private MAlertDialog(Context context, String message, String leftText, String rightText,
                         final DialogInterface.OnClickListener leftListener,
                         final DialogInterface.OnClickListener rightListener, boolean twoButtons) {
        super(context);
        // Removes the platform title bar, which is why titles go to titleView instead. It is
        // requested before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // dp() turns density-independent pixels into pixels: on a screen with density 2, dp(20)
        // gives 40 px of padding.
        int pad = dp(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, dp(8));
        root.setMinimumWidth(dp(280));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        // Stays hidden until setTitle receives non-empty text.
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        TextView messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, dp(12), 0, dp(16));
        messageView.setText(message);
        root.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (twoButtons) {
            // Width 0 with weight 1 makes the buttons share the row equally, and a lone right
            // button fills it. Only this left button is skipped when twoButtons is false.
            buttons.addView(button(context, TextUtils.isEmpty(leftText) ? "取消" : leftText, leftListener,
                    DialogInterface.BUTTON_NEGATIVE), new LinearLayout.LayoutParams(0, dp(44), 1));
        }
        buttons.addView(button(context, TextUtils.isEmpty(rightText) ? "确定" : rightText, rightListener,
                DialogInterface.BUTTON_POSITIVE), new LinearLayout.LayoutParams(0, dp(44), 1));
        root.addView(buttons);
        setContentView(root);
    }

    private TextView button(Context context, String text, final DialogInterface.OnClickListener listener, final int which) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The positive button is orange and the negative one gray.
        button.setTextColor(which == DialogInterface.BUTTON_POSITIVE ? Color.rgb(0xFF, 0x8A, 0x00) : Color.GRAY);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is given this dialog and which; with a listener set, the click does
                // not dismiss the dialog.
                if (listener != null) {
                    listener.onClick(MAlertDialog.this, which);
                } else {
                    dismiss();
                }
            }
        });
        return button;
    }

    private int dp(float dp) {
        // applyDimension returns a float and the cast truncates it: 44 dp at density 1.33 gives
        // 58.52, stored as 58 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /** Two buttons: left and right text, left and right listener. */
    public static MAlertDialog create(Context context, String message, String leftText, String rightText,
                                      DialogInterface.OnClickListener leftListener,
                                      DialogInterface.OnClickListener rightListener) {
        return new MAlertDialog(context, message, leftText, rightText, leftListener, rightListener, true);
    }

    /** 取消 (closes) and 确定 (the listener). */
    public static MAlertDialog create(Context context, String message, DialogInterface.OnClickListener confirmListener) {
        // The left listener is null, so 取消 only dismisses the dialog; 确定 calls confirmListener.
        return new MAlertDialog(context, message, null, null, null, confirmListener, true);
    }

    /** One button with the given text. */
    public static MAlertDialog createSingleButton(Context context, String message, String buttonText,
                                                  DialogInterface.OnClickListener listener) {
        // twoButtons is false, so the left text and left listener are ignored. A null or empty
        // buttonText shows 确定.
        return new MAlertDialog(context, message, null, buttonText, null, listener, false);
    }

    /** One 确定 button. */
    public static MAlertDialog createTipDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        // Passing null text makes the single button read 确定.
        return createSingleButton(context, message, null, listener);
    }

    /**
     * This and buildMessageDialog behave exactly like createTipDialog.
     */
    public static MAlertDialog createNoticeDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        return createTipDialog(context, message, listener);
    }

    public static MAlertDialog buildMessageDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        return createTipDialog(context, message, listener);
    }

    /**
     * This, buildConfirmDialog and their six-argument forms, createChoiceDialog,
     * buildChoiceDialog, createDialog and newInstance all forward unchanged to a create overload.
     */
    public static MAlertDialog createConfirmDialog(Context context, String message, DialogInterface.OnClickListener confirmListener) {
        return create(context, message, confirmListener);
    }

    public static MAlertDialog buildConfirmDialog(Context context, String message, DialogInterface.OnClickListener confirmListener) {
        return create(context, message, confirmListener);
    }

    public static MAlertDialog createConfirmDialog(Context context, String message, String leftText, String rightText,
                                                   DialogInterface.OnClickListener leftListener,
                                                   DialogInterface.OnClickListener rightListener) {
        return create(context, message, leftText, rightText, leftListener, rightListener);
    }

    public static MAlertDialog buildConfirmDialog(Context context, String message, String leftText, String rightText,
                                                  DialogInterface.OnClickListener leftListener,
                                                  DialogInterface.OnClickListener rightListener) {
        return create(context, message, leftText, rightText, leftListener, rightListener);
    }

    public static MAlertDialog createChoiceDialog(Context context, String message, String leftText, String rightText,
                                                  DialogInterface.OnClickListener leftListener,
                                                  DialogInterface.OnClickListener rightListener) {
        return create(context, message, leftText, rightText, leftListener, rightListener);
    }

    public static MAlertDialog buildChoiceDialog(Context context, String message, String leftText, String rightText,
                                                 DialogInterface.OnClickListener leftListener,
                                                 DialogInterface.OnClickListener rightListener) {
        return create(context, message, leftText, rightText, leftListener, rightListener);
    }

    public static MAlertDialog createDialog(Context context, String message, String leftText, String rightText,
                                            DialogInterface.OnClickListener leftListener,
                                            DialogInterface.OnClickListener rightListener) {
        return create(context, message, leftText, rightText, leftListener, rightListener);
    }

    public static MAlertDialog newInstance(Context context, String message, String leftText, String rightText,
                                           DialogInterface.OnClickListener leftListener,
                                           DialogInterface.OnClickListener rightListener) {
        return create(context, message, leftText, rightText, leftListener, rightListener);
    }
}
