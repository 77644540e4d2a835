/*
 * Builds its whole view tree in code on each show call: a vertical root holding a rounded white
 * group with the optional title and items 1..n, then the cancel row for item 0 in its own rounded
 * box. Config is shared by every getter alias and read only while rows are built, so changes must
 * come before show. The window is set bottom-aligned, full width and transparent, so only the
 * rounded boxes are visible.
 */
package actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Menu sliding up from the bottom of the screen. In show(title, cancelable, items...) the first
 * item is the cancel choice, drawn apart below the others. Choosing an item closes the sheet and
 * calls that item's listener.
 */
public class ActionSheetDialog extends Dialog {

    private final Config config = new Config();

    public ActionSheetDialog(Context context) {
        super(context);
        // Must come before any content is set, because requesting a window feature after
        // setContentView throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Look of the sheet: item text size and corner radius. */
    public static class Config {
        float textSize = 17;
        float radius = 12;

        public Config setTextSize(float sp) {
            textSize = sp;
            return this;
        }

        public Config setRadius(float dp) {
            radius = dp;
            return this;
        }

        public Config setCornerRadius(float dp) {
            return setRadius(dp);
        }
    }

    /**
     * getConfig, getStyle, getAppearance, getTextConfig and builder all return this same Config
     * object.
     */
    public Config getConfig() { return config; }

    public Config getStyle() { return config; }

    public Config getAppearance() { return config; }

    public Config getTextConfig() { return config; }

    public Config builder() { return config; }

    public void show(String title, boolean cancelable, MenuItem... items) {
        // Only governs taps outside the sheet; the back key keeps the Dialog default.
        setCanceledOnTouchOutside(cancelable);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(8), 0, dp(8), dp(8));

        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        group.setBackground(rounded());
        // The title row is built without an item, so it gets no click listener and stays inert.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = row(context, title, Color.GRAY, null);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            group.addView(titleView);
        }
        // Starts at 1 because item 0 is the cancel row; with a single item the group stays empty
        // and is not added.
        for (int i = 1; i < items.length; i++) {
            group.addView(row(context, items[i].getText(), items[i].getTextColor(), items[i]));
        }
        if (group.getChildCount() > 0) root.addView(group);

        // With no items at all, no cancel row is drawn and only the title, if any, appears.
        if (items.length > 0) {
            TextView cancel = row(context, items[0].getText(), items[0].getTextColor(), items[0]);
            cancel.setBackground(rounded());
            // The fixed 52dp height matches the minimum height every row gets, with an 8dp gap
            // above it.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52));
            lp.topMargin = dp(8);
            root.addView(cancel, lp);
        }
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        show();
    }

    public void setItems(String title, boolean cancelable, MenuItem... items) {
        show(title, cancelable, items);
    }

    public void showMenu(String title, boolean cancelable, MenuItem... items) {
        show(title, cancelable, items);
    }

    private TextView row(Context context, String text, int color, final MenuItem item) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize);
        tv.setGravity(Gravity.CENTER);
        tv.setMinHeight(dp(52));
        if (item != null) {
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, so the sheet is already closing when the item's listener
                    // runs; an item without a listener just closes the sheet.
                    dismiss();
                    if (item.getListener() != null) item.getListener().onClick(item);
                }
            });
        }
        return tv;
    }

    private GradientDrawable rounded() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(config.radius));
        return bg;
    }

    /**
     * Converts by the display density and truncates toward zero; e.g. 8dp at density 2.75 is 22px.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }
}
