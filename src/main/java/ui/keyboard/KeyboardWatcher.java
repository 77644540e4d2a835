/*
 * Shrinks an activity's content view to the visible window area while the soft keyboard is open,
 * and restores full height when it closes. The height is rechecked on every global layout pass.
 */
package ui.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

//软键盘高度探测
public class KeyboardWatcher
{
	public static void watch(Activity activity)
	{
		new KeyboardWatcher(activity);
	}

	public View contentView;
	public int lastHeight;
	public FrameLayout.LayoutParams contentParams;
	
	public KeyboardWatcher(Activity activity)
	{
		// This must run after setContentView, since it takes the content frame's first child and
		// casts that child's layout params to FrameLayout.LayoutParams.
		FrameLayout frameLayout = activity.findViewById(android.R.id.content);
		contentView = frameLayout.getChildAt(0);
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				adjustHeight();
			}
		});
		contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
	}
	
	private int visibleHeight()
	{
		Rect rect = new Rect();
		contentView.getWindowVisibleDisplayFrame(rect);
		return rect.bottom - rect.top + 100;
	}
	
	private void adjustHeight()
	{
		int visibleHeight = visibleHeight();
		// Returning on an unchanged height stops the requestLayout below from triggering this
		// adjustment again without end.
		if (visibleHeight == lastHeight)
		{
			return;
		}
		int rootHeight = contentView.getRootView().getHeight();
		int keyboardHeight = rootHeight - visibleHeight;
		// A gap larger than a quarter of the root counts as a keyboard. Root 2000 and visible 1200
		// give 800 > 500, so the height becomes 1200. Visible 1950 gives 50, so the height stays
		// 2000.
		if (keyboardHeight > (rootHeight / 4))
		{
			contentParams.height = rootHeight - keyboardHeight;
		}
		else
		{
			contentParams.height = rootHeight;
		}
		contentView.requestLayout();
		lastHeight = visibleHeight;
	}
}
