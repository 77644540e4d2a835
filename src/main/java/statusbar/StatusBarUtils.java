/*
 * Sets an activity's status bar to a transparent bar over full-screen content, and switches its
 * icons between dark and light by toggling one system UI flag on the decor view. Both operations
 * read the decor view's current flags and add or remove only their own, so they can be called in
 * either order and keep each other's bits. All the one-line methods are aliases for these two
 * operations.
 */
package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar look: transparent bar drawn over the content, and dark or light status bar icons.
 * The (boolean, Activity) forms take true for dark icons on a light bar.
 */
public class StatusBarUtils {

    /**
     * Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
     * window paint the bar with the color set last. The layout flags let the content extend up
     * beneath the bar.
     */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // ORing into the current flags keeps any light-icon flag that setLightMode set earlier.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setTranslucent(Activity activity) { setTransparent(activity); }

    public static void setTranslucentStatus(Activity activity) { setTransparent(activity); }

    public static void setTransparentStatus(Activity activity) { setTransparent(activity); }

    public static void setTransparentStatusBar(Activity activity) { setTransparent(activity); }

    public static void setStatusBarTransparent(Activity activity) { setTransparent(activity); }

    public static void setImmersive(Activity activity) { setTransparent(activity); }

    public static void applyImmersive(Activity activity) { setTransparent(activity); }

    public static void init(Activity activity) { setTransparent(activity); }

    public static void initStatusBar(Activity activity) { setTransparent(activity); }

    public static void setLightMode(boolean darkIcons, Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Example: darkIcons true adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, and false masks it out;
        // every other bit passes through unchanged.
        flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static void setLightStatusBar(boolean darkIcons, Activity activity) { setLightMode(darkIcons, activity); }

    public static void setStatusBarLightMode(boolean darkIcons, Activity activity) { setLightMode(darkIcons, activity); }

    /**
     * Despite the name, true still asks for dark icons, as in every form here.
     */
    public static void setStatusBarDarkMode(boolean darkIcons, Activity activity) { setLightMode(darkIcons, activity); }

    public static void setStatusBarDarkText(boolean darkIcons, Activity activity) { setLightMode(darkIcons, activity); }

    public static void setDarkMode(boolean darkIcons, Activity activity) { setLightMode(darkIcons, activity); }

    public static void setDarkText(boolean darkIcons, Activity activity) { setLightMode(darkIcons, activity); }

    public static void setDarkFont(boolean darkIcons, Activity activity) { setLightMode(darkIcons, activity); }
}
