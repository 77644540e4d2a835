// Stand-in for Tencent Bugly Beta (app upgrades). There is no upgrade server here: a check reports
// the UpgradeInfo a test hands it (setTestUpgradeInfo), none otherwise. startDownload downloads that
// info's apkUrl into storageDir on a background thread and reports progress to the registered
// DownloadListener on the main thread.
package com.tencent.bugly.beta;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.ui.UILifecycleListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Beta {
    /**
     * None of these settings is read in this stub, so nothing is checked on its own and no upgrade
     * dialog is shown; in Bugly they steer the automatic check at start-up and the built-in
     * upgrade dialog.
     */
    public static boolean autoInit = true;
    public static boolean autoCheckUpgrade = true;
    public static long upgradeCheckPeriod;
    public static long initDelay;
    public static int largeIconId;
    public static int smallIconId;
    public static int defaultBannerId;
    public static File storageDir;
    public static boolean showInterruptedStrategy = true;
    public static final List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();
    public static int upgradeDialogLayoutId;
    public static UILifecycleListener<UpgradeInfo> upgradeDialogLifecycleListener;

    private static volatile UpgradeInfo serverInfo;
    private static volatile UpgradeInfo checkedInfo;
    private static volatile DownloadListener listener;
    private static volatile DownloadTask task;
    private static volatile boolean cancelled;
    private static volatile int checks;

    /** For tests only: what the upgrade server answers to the next checks (null: no newer version). */
    public static void setTestUpgradeInfo(UpgradeInfo info) {
        serverInfo = info;
        checkedInfo = null;
        task = null;
    }

    public static int getCheckCount() {
        return checks;
    }

    /**
     * Both flags are ignored here; in Bugly they decide whether a check shows any feedback to the
     * user.
     */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        checks++;
        checkedInfo = serverInfo;
    }

    public static void checkAppUpgrade(boolean isManual, boolean isSilence) {
        checkUpgrade(isManual, isSilence);
    }

    public static UpgradeInfo getUpgradeInfo() {
        return checkedInfo;
    }

    public static void registerDownloadListener(DownloadListener l) {
        listener = l;
        DownloadTask t = task;
        if (l != null && t != null && t.getStatus() == DownloadTask.COMPLETE) {
            l.onCompleted(t);
        }
    }

    public static void unregisterDownloadListener() {
        listener = null;
    }

    public static synchronized DownloadTask startDownload() {
        final UpgradeInfo info = checkedInfo;
        if (info == null) {
            return null;
        }
        if (task != null && task.getStatus() != DownloadTask.FAILED && task.getStatus() != DownloadTask.DELETED) {
            return task;
        }
        File dir = storageDir != null ? storageDir : new File(System.getProperty("java.io.tmpdir"));
        final DownloadTask t = new DownloadTask(info.apkUrl, new File(dir, "upgrade_" + info.versionCode + ".apk"), info.fileSize);
        task = t;
        cancelled = false;
        if (info.apkUrl == null || info.apkUrl.isEmpty()) {
            return t;
        }
        set(t, "status", DownloadTask.DOWNLOADING);
        new Thread(() -> download(t), "beta-download").start();
        return t;
    }

    public static synchronized void cancelDownload() {
        cancelled = true;
        if (task != null && task.getStatus() != DownloadTask.COMPLETE) {
            set(task, "status", DownloadTask.DELETED);
        }
    }

    private static void download(DownloadTask t) {
        try {
            dirOf(t.getSaveFile());
            HttpURLConnection c = (HttpURLConnection) new URL(t.getDownloadUrl()).openConnection();
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(t.getSaveFile())) {
                byte[] buf = new byte[8192];
                long saved = 0;
                int n;
                while ((n = in.read(buf)) > 0) {
                    if (cancelled) {
                        return;
                    }
                    out.write(buf, 0, n);
                    saved += n;
                    set(t, "savedLength", saved);
                    post(l -> l.onReceive(t));
                }
            }
            set(t, "status", DownloadTask.COMPLETE);
            post(l -> l.onCompleted(t));
        } catch (Exception e) {
            set(t, "status", DownloadTask.FAILED);
            post(l -> l.onFailed(t, -1, String.valueOf(e.getMessage())));
        }
    }

    private static void dirOf(File f) {
        File p = f.getParentFile();
        if (p != null) {
            p.mkdirs();
        }
    }

    private interface Call {
        void on(DownloadListener l);
    }

    private static void post(Call call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            DownloadListener l = listener;
            if (l != null) {
                call.on(l);
            }
        });
    }

    private static void set(DownloadTask t, String field, Object value) {
        try {
            Field f = DownloadTask.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(t, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
