/*
 * Base for layout-backed dialogs whose look and behaviour come from overridable hooks. The
 * constructor inflates the layout, styles the window from the boolean hooks, calls the view, data
 * and listener hooks in a fixed order, then installs a back-key filter. Size, gravity, dim and
 * animations are applied only once, in the constructor, so a hook whose answer changes later has
 * no effect. dismiss runs the close hooks after the window goes away.
 */
package v7;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import dialog.BaseDialog;

/**
 * Dialog built from a layout: the constructor inflates {@link #getLayoutId()} into rootView and runs
 * the subclass's view and listener hooks, so its views can be filled before it is shown. The
 * boolean hooks choose the window: full screen or full height, at the bottom, dimmed, cancelable by
 * back or by a touch outside. Subclasses override the hook names they use.
 */
public abstract class BaseDialog2 extends BaseDialog {

    protected Context context;
    /**
     * Holds the same inflated view as rootView; subclasses may use either name.
     */
    protected View rootView;
    protected View mRootView;

    public BaseDialog2(Context context) {
        super(context);
        this.context = context;
        // The view is inflated with no parent, so layout params on its root are ignored;
        // setContentView then gives it the dialog's own params.
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        mRootView = rootView;
        setContentView(rootView);
        setupWindow();
        // These hooks run inside the superclass constructor, before a subclass's field
        // initializers and constructor body, so a hook that reads such fields sees their default
        // values.
        initViews();
        findViews();
        bindViews();
        initData();
        bindListeners();
        initListeners();
        initListener();
        setListeners();
        onViewReady();
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the up event of the back key stops the dialog's own back handling from
                // cancelling it; the down event and all other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (shouldRetainOnBack() || !isBackCancelable()) return true;
                }
                return false;
            }
        });
    }

    private void setupWindow() {
        setCancelable(isCancelable());
        // An outside touch cancels the dialog only when isCancelable and all seven outside hooks
        // answer true; a single false from any of them turns it off.
        setCanceledOnTouchOutside(isCancelable() && isCancelOnTouchOutside() && isCancelableOnTouchOutside() && isOutsideTouchable()
                && isTouchOutsideDismissible() && isOutsideDismissEnabled() && isOutsideCancelable()
                && isTouchOutsideCancelable());
        Window window = getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // Any one of the four bottom hooks gives full width and bottom gravity; with only
        // isBottomStyle true, the window is MATCH_PARENT wide, WRAP_CONTENT high and sits at the
        // bottom.
        boolean bottom = isBottomStyle() || isBottomSheet() || isShowAtBottom() || isShowBottom();
        lp.width = isFullScreen() || bottom ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        // isFullScreen makes both width and height MATCH_PARENT; isFullHeight on its own sets only
        // the height.
        lp.height = isFullScreen() || isFullHeight() ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        if (bottom) lp.gravity = Gravity.BOTTOM;
        // Dimming needs both hooks to be true; otherwise the flag is actively cleared rather than
        // left as it was.
        if (isDimEnabled() && isDimmed()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // A nonzero style wins. If the style is zero and isAnimated is false, the animations are
        // set to none; otherwise the window keeps its existing animations.
        if (getAnimStyle() != 0) {
            lp.windowAnimations = getAnimStyle();
        } else if (!isAnimated()) {
            lp.windowAnimations = 0;
        }
        window.setAttributes(lp);
    }

    public abstract int getLayoutId();

    public void initViews() {
    }

    public void findViews() {
    }

    public void bindViews() {
    }

    public void initData() {
    }

    public void bindListeners() {
    }

    public void initListeners() {
    }

    public void initListener() {
    }

    public void setListeners() {
    }

    public void onViewReady() {
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isCancelOnTouchOutside() {
        return true;
    }

    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    public boolean isOutsideTouchable() {
        return true;
    }

    public boolean isTouchOutsideDismissible() {
        return true;
    }

    public boolean isOutsideDismissEnabled() {
        return true;
    }

    public boolean isOutsideCancelable() {
        return true;
    }

    public boolean isTouchOutsideCancelable() {
        return true;
    }

    /** True keeps the dialog open when back is pressed. */
    public boolean shouldRetainOnBack() {
        return false;
    }

    public boolean isBackCancelable() {
        return true;
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isFullHeight() {
        return false;
    }

    public boolean isBottomStyle() {
        return false;
    }

    public boolean isBottomSheet() {
        return false;
    }

    public boolean isShowAtBottom() {
        return false;
    }

    public boolean isShowBottom() {
        return false;
    }

    public boolean isDimEnabled() {
        return true;
    }

    public boolean isDimmed() {
        return true;
    }

    public boolean isNeedTitle() {
        return false;
    }

    public boolean isAnimated() {
        return true;
    }

    public int getAnimStyle() {
        return 0;
    }

    /** Whether the layout has its own close control. */
    public boolean hasCloseAction() {
        return false;
    }

    /** Called when the dialog is closed. */
    public void onDestroy() {
    }

    /** Called when the dialog is closed. */
    public void onHidden() {
    }

    /**
     * After the window is dismissed, onHidden runs and then onDestroy, on every call, including
     * calls made through dismissDialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        onHidden();
        onDestroy();
    }

    /**
     * showDialog, prepareShow and refreshPanel all just call show; none of them reapplies the
     * window settings or reruns the hooks.
     */
    public void showDialog() {
        show();
    }

    public void prepareShow() {
        show();
    }

    public void refreshPanel() {
        show();
    }

    public void dismissDialog() {
        dismiss();
    }
}
