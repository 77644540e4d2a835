/*
 * Builds PopupWindows that wrap a given view in a TipWindowContainerView. Each popup has no
 * background, is sized to its content, is outside-touchable and plays a scale animation. The two
 * methods differ only in where the animation style comes from.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velleria.base.ui.R;
import com.velleria.base.ui.window.TipWindowContainerView;

public class ScaleTipPopupFactory {

    public static PopupWindow createDefaultPopup(Context context, View anchor) {
        PopupWindow popup = new PopupWindow(context);
        // A null background leaves the container view as the only visible drawing.
        popup.setBackgroundDrawable(null);
        popup.setAnimationStyle(R.style.AnimationScale);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        TipWindowContainerView container = new TipWindowContainerView(context);
        // The passed view becomes the popup's content; nothing here positions the popup relative
        // to it.
        container.setTipView(anchor);
        popup.setContentView(container);
        popup.setOutsideTouchable(true);
        return popup;
    }

    /**
     * An animationStyle of 0 or below means none was given, and it falls back to AnimationScale,
     * the same style the default method uses.
     */
    public static PopupWindow createPopup(Context context, View anchor, int animationStyle) {
        PopupWindow popup = new PopupWindow(context);
        popup.setBackgroundDrawable(null);
        if (animationStyle > 0) {
            popup.setAnimationStyle(animationStyle);
        } else {
            popup.setAnimationStyle(R.style.AnimationScale);
        }
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        TipWindowContainerView container = new TipWindowContainerView(context);
        container.setTipView(anchor);
        popup.setContentView(container);
        popup.setOutsideTouchable(true);
        return popup;
    }

}
