/*
 * Trims a text view's text to its line limit once, using the layout the view already has.
 */
package xb;

import android.text.Layout;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * Before a text view is first drawn, cuts text that would run past the view's line limit and ends
 * it with "..." (the consultant's words on profile cards); it removes itself after one pass.
 */
public class TextPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final TextView textView;
    public final String text;

    public TextPreDrawListener(TextView textView, String text) {
        this.textView = textView;
        this.text = text;
    }

    @Override
    public boolean onPreDraw() {
        // The listener unregisters before any early return, so it acts on one draw only.
        textView.getViewTreeObserver().removeOnPreDrawListener(this);
        Layout layout = textView.getLayout();
        int max = textView.getMaxLines();
        if (layout == null || text == null || max <= 0 || max == Integer.MAX_VALUE || layout.getLineCount() <= max) {
            return true;
        }
        // Example: with maxLines 2 and the second line ending at index 40, the view shows the
        // first 37 characters plus "...". Returning false cancels this draw, so the shortened text
        // is drawn next.
        int end = layout.getLineEnd(max - 1);
        if (end > 3 && end <= text.length()) {
            textView.setText(text.substring(0, end - 3) + "...");
            return false;
        }
        return true;
    }
}
