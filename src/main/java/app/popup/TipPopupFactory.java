/*
 * Builds the same wrapped, backgroundless, content-sized tip popups as ScaleTipPopupFactory, but
 * the default method uses AnimationScaleSoon.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velleria.base.ui.R;
import com.velleria.base.ui.window.TipWindowContainerView;

public class TipPopupFactory {

    public static PopupWindow createDefaultPopup(Context context, View anchor) {
        PopupWindow popup = new PopupWindow(context);
        popup.setBackgroundDrawable(null);
        popup.setAnimationStyle(R.style.AnimationScaleSoon);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        TipWindowContainerView container = new TipWindowContainerView(context);
        container.setTipView(anchor);
        popup.setContentView(container);
        popup.setOutsideTouchable(true);
        return popup;
    }

    public static PopupWindow createPopup(Context context, View anchor, int animationStyle) {
        PopupWindow popup = new PopupWindow(context);
        popup.setBackgroundDrawable(null);
        if (animationStyle > 0) {
            popup.setAnimationStyle(animationStyle);
        } else {
            // The fallback here is AnimationScale, not the AnimationScaleSoon used by
            // createDefaultPopup, so passing 0 gives a different animation than the default method
            // does.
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
