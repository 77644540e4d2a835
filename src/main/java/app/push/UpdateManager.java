/*
 * Drives in-app upgrades through the Bugly Beta SDK. init sets Beta's static options, starts Bugly
 * and stores Beta's current upgrade info. checkAndDownload is gated by a daily flag in UserSession
 * and a 60-second throttle on lastCheckTime. It keeps Beta's info only when getNewerUpgradeInfo
 * finds a higher version code, then shows a forced or optional dialog over the current activity
 * with the download task.
 */
package app.push;

import android.content.Context;
import android.os.Environment;
import android.view.View;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.ui.UILifecycleListener;
import com.velleria.home.R;
import com.velleria.im.MainActivity;

import app.chat.AppConfig;
import app.dialog2.UpgradeDialog;
import app.dialog2.UpgradeForceDialog;
import app.prefs.UserSession;
import util.AppContext;
import util.Logger;
import util.ResourceUtils;
import util.StringUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * 升级更新的管理类
 *
 */
public class UpdateManager {

    public static final String TAG = "BuglyManager";

    /**
     * Set in init to Beta's info without a version check; checkAndDownload replaces it with newer
     * info or null.
     */
    public UpgradeInfo upgradeInfo;

    public static final String APP_ID = "YOUR_BUGLY_APP_ID";

    public static UpdateManager instance;

    /**
     * Time in ms of the last dialog shown; starting at 0 lets the first call pass the throttle.
     */
    public long lastCheckTime;

    public static UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }

    /**
     * 读取指定进程的进程名，失败时返回null
     */
    private String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds NUL-separated arguments with no newline, so readLine returns them as
            // one line, and trim strips the trailing NULs since they are below the space
            // character.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!StringUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            // An empty first line is returned as is; an empty file gives null from readLine, and
            // any read error ends in null below.
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 检查是否需要升级
     */
    public void checkAndDownload() {
        // Once markUpgradeChecked has run and this reports true, no check or download starts.
        boolean checked = UserSession.getInstance().isUpgradeCheckedToday();
        Logger.debug(TAG, "checked:" + checked);
        Logger.debug(TAG, "checked:" + checked);
        if (checked) {
            return;
        }
        // The check runs only if more than 60000 ms have passed, so a call 30 s after a shown
        // dialog does nothing. lastCheckTime changes only when a dialog is shown, so a null info
        // or task leaves the next call unthrottled.
        if (System.currentTimeMillis() - lastCheckTime > 60000) {
            Beta.checkUpgrade(false, true);//开始检测
            upgradeInfo = getNewerUpgradeInfo();
            DownloadTask task = Beta.startDownload();
            Logger.debug(TAG, "mUpgradeInfo:" + upgradeInfo);
            Logger.debug(TAG, "task:" + task);
            // Both newer info and a task are needed, as each dialog takes both.
            if (upgradeInfo == null || task == null) {
                return;
            }
            Logger.debug(TAG, "tamUpgradeInfo.upgradeType:" + upgradeInfo.upgradeType);
            // Type 2 shows the forced dialog and does not set the daily flag, so it can return on
            // a call after the 60 s throttle; any other type shows the optional dialog and sets
            // the flag.
            if (upgradeInfo.upgradeType == 2) {
                UpgradeForceDialog dialog = new UpgradeForceDialog(AppContext.getInstance().getCurrentActivity());
                dialog.showUpgradeInfo(upgradeInfo, task);//强制更新
                lastCheckTime = System.currentTimeMillis();
            } else {
                if (!UserSession.getInstance().isUpgradeCheckedToday()) {
                    UpgradeDialog dialog = new UpgradeDialog(AppContext.getInstance().getCurrentActivity());
                    dialog.setUpgradeData(upgradeInfo, task);//是否更新
                    UserSession.getInstance().markUpgradeChecked();//检查更新完毕
                }
                lastCheckTime = System.currentTimeMillis();
            }
        }
    }

    public UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    public void init(Context context, boolean debug) {
        // All Beta options are set before Bugly.init below.
        Beta.autoInit = true;

        // 初始化时不自动检查升级
        Beta.autoCheckUpgrade = false;

        // 设置升级检查周期为60s
        Beta.upgradeCheckPeriod = 60 * 1000;

        // 设置启动延时为1s
        Beta.initDelay = 1 * 1000;

        // 设置通知栏大图标，largeIconId为项目中的图片资源；
        Beta.largeIconId = R.mipmap.icon_notice_app;

        // 设置状态栏小图标，smallIconId为项目中的图片资源Id;
        Beta.smallIconId = R.mipmap.icon_notice_app;

        // 设置更新弹窗默认展示的banner，defaultBannerId为项目中的图片资源Id;
        Beta.defaultBannerId = R.mipmap.icon_notice_app;

        // 设置更新包存储路径
        Beta.storageDir = ResourceUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

        Beta.showInterruptedStrategy = false;

        // 添加可显示弹窗的Activity
        Beta.canShowUpgradeActs.add(MainActivity.class);

        // 设置自定义升级对话框UI布局
        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog;
        // The lifecycle callbacks of the custom dialog layout only log.
        Beta.upgradeDialogLifecycleListener = new UILifecycleListener<UpgradeInfo>() {
            @Override
            public void onCreate(Context context, View view, UpgradeInfo upgradeInfo) {
                Logger.debug(TAG, "onCreate");
            }

            @Override
            public void onStart(Context context, View view, UpgradeInfo upgradeInfo) {
                Logger.debug(TAG, "onStart");
            }

            @Override
            public void onResume(Context context, View view, UpgradeInfo upgradeInfo) {
                Logger.debug(TAG, "onResume");
            }

            @Override
            public void onPause(Context context, View view, UpgradeInfo upgradeInfo) {
                Logger.debug(TAG, "onPause");
            }

            @Override
            public void onStop(Context context, View view, UpgradeInfo upgradeInfo) {
                Logger.debug(TAG, "onStop");
            }

            @Override
            public void onDestroy(Context context, View view, UpgradeInfo upgradeInfo) {
                Logger.debug(TAG, "onDestory");
            }
        };

        BuglyStrategy strategy = new BuglyStrategy();
        // Reports the app channel from AppConfig to Bugly.
        strategy.setAppChannel(AppConfig.getInstance().getChannel());

        // 初始化Bugly SDK
        Bugly.init(context, APP_ID, debug, strategy);
        Beta.checkAppUpgrade(false, true);
        // Stored without the version comparison that getNewerUpgradeInfo applies.
        upgradeInfo = Beta.getUpgradeInfo();
    }


    /**
     * 有比当前版本更新的版本时返回升级信息，否则返回null
     */
    public UpgradeInfo getNewerUpgradeInfo() {
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        if (upgradeInfo == null) {
            return null;
        }
        int nVersion = AppConfig.getInstance().getVersionCode();
        // A strictly higher version wins: with 120 installed, remote 121 returns the info and
        // remote 120 returns null.
        if (upgradeInfo.versionCode > nVersion) {
            return upgradeInfo;
        }
        return null;
    }
}
