/*
 * Replays an app launch under Robolectric with native graphics: it builds MainActivity, then
 * follows each activity the previous one started, up to eight screens, drawing every screen's
 * decor view and any newly shown dialog to PNG files. show puts one screen through setup and four
 * simulated seconds of main looper time, and draw renders a view into a bitmap and writes it out.
 * System properties can set a URI for the first intent and the output folder. At the end it prints
 * the last screen and every request the local backend received.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.http.HttpConfig;
import backend.BackendServer;
import com.velleria.im.MainActivity;

/**
 * The launcher's session: App, then MainActivity, then every screen the app opens, each saved as a PNG
 * (with the dialog a screen shows, such as the protocol dialog).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchSession {
    /** Before Robolectric creates App, whose HttpConfig.init copies the base URL. */
    @BeforeClass
    public static void backend() {
        HttpConfig.baseUrl = BackendServer.start();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MainActivity.class);
        // When launch.uri is set it becomes the first intent's data.
        String uri = System.getProperty("launch.uri");
        if (uri != null) {
            intent.setData(Uri.parse(uri));
        }
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        Activity current = show(Robolectric.buildActivity(MainActivity.class, intent), dir, 0);
        // Step 0 is MainActivity and steps 1 to 7 follow starts, so at most eight screens are
        // shown and a screen that keeps starting others can't loop forever.
        for (int step = 1; step < 8; step++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            // Stops once nothing was started or the start names no explicit component.
            if (next == null || next.getComponent() == null) {
                break;
            }
            // A screen starting its own class again is not rebuilt, though that start still uses
            // up a step.
            if (next.getComponent().getClassName().equals(current.getClass().getName())) {
                continue;
            }
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = show(Robolectric.buildActivity(cls, next), dir, step);
        }
        System.out.println("last screen: " + current.getClass().getName());
        for (BackendServer.Request r : BackendServer.received()) {
            System.out.println("backend received: " + r.method + " " + r.path);
        }
    }

    private static Activity show(ActivityController<? extends Activity> controller, File dir, int step) throws Exception {
        // Noting the latest dialog before setup means only a dialog this screen shows is saved.
        Dialog before = ShadowDialog.getLatestDialog();
        Activity a = controller.setup().get();
        // Lets delayed main-thread work and backend replies settle before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        File out = draw(a.getWindow().getDecorView(), new File(dir, step + "-" + a.getClass().getSimpleName() + ".png"));
        System.out.println("screen " + step + ": " + a.getClass().getName() + " -> " + out.getPath());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must be new and still showing, so a dismissed one or the previous screen's is
        // never drawn.
        if (dialog != null && dialog != before && dialog.isShowing()) {
            out = draw(dialog.getWindow().getDecorView(), new File(dir, step + "-" + dialog.getClass().getSimpleName() + ".png"));
            System.out.println("dialog on screen " + step + ": " + dialog.getClass().getName() + " -> " + out.getPath());
        }
        return a;
    }

    private static File draw(View root, File out) throws Exception {
        // At least 1 by 1 because createBitmap rejects a zero width or height, as with a view that
        // was never laid out.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // The quality of 100 has no effect for PNG, which is lossless.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
