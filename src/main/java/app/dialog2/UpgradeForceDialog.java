/*
 * Shows a non-cancelable dialog for an app update delivered through Bugly Beta and runs the
 * download from it. showUpgradeInfo stores the DownloadTask, fills in the version, size, publish
 * time and feature text, and shows the dialog when upgradeInfo is given. Tapping confirm swaps the
 * info panel for the status panel, registers downloadListener with Beta and starts the download.
 * The listener then rewrites the status and percentage text as callbacks arrive, and dismissing
 * the dialog unregisters it.
 */
package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.velleria.home.R;

import app.dialog3.BaseFullscreenDialog;
import util.DateUtils;
import utils.DensityUtils;
import util.FileSizeUtil;
import util.Logger;

/**
 * 自定义升级ui提示
 */
public class UpgradeForceDialog extends BaseFullscreenDialog {
    public static final String TAG = "BuglyManager";

    private TextView upgradeInfoView;

    private TextView featureView;

    private TextView confirmBtn;

    private LinearLayout infoLayout;


    private FrameLayout taskStatusLayout;

    private TextView taskStatusView;

    private TextView progressView;
    /**
     * Set only by showUpgradeInfo when it receives a non-null argument; the progress callbacks
     * read its fileSize to compute percentages.
     */
    private UpgradeInfo upgradeInfo;

    /**
     * Held so that confirm can show the current status; while it is null the confirm button does
     * nothing.
     */
    private DownloadTask downloadTask;

    public UpgradeForceDialog(Context context) {
        super(context);
    }

    @Override
    public int getWidthMargin() {
        return DensityUtils.dpToPx(60);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.upgrade_force_dialog;
    }

    @Override
    public void bindViews() {
        // Registration happens in the confirm handler, so this is the counterpart that stops
        // callbacks once the dialog is gone.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Beta.unregisterDownloadListener();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(downloadTask != null) {
                    updateStatusText(downloadTask);
                    // The info panel is hidden and the status panel shown before the download
                    // starts, so the first callbacks write into visible views.
                    infoLayout.setVisibility(View.GONE);
                    taskStatusLayout.setVisibility(View.VISIBLE);
                    Beta.registerDownloadListener(downloadListener);
                    Beta.startDownload();
                }
            }
        });
    }

    @Override
    public void initViews() {

        upgradeInfoView = contentView.findViewById(R.id.beta_upgrade_info);
        featureView = contentView.findViewById(R.id.beta_upgrade_feature);
        confirmBtn = contentView.findViewById(R.id.beta_confirm_button);
        infoLayout = contentView.findViewById(R.id.info_layout);
        taskStatusLayout = contentView.findViewById(R.id.task_status_layout);
        taskStatusView = contentView.findViewById(R.id.task_status_tv);
        progressView = contentView.findViewById(R.id.task_status2_tv);
    }

    public void showUpgradeInfo(UpgradeInfo upgradeInfo,DownloadTask task) {
        // The task is stored even when upgradeInfo is null; in that case the dialog is not shown,
        // but the status text is still updated.
        this.downloadTask = task;
        if(upgradeInfo != null) {
            this.upgradeInfo = upgradeInfo;
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("版本:").append(upgradeInfo.versionName).append("\n");
            stringBuffer.append("大小:").append(FileSizeUtil.formatFileSize(upgradeInfo.fileSize)).append("\n");
            stringBuffer.append("发布时间:").append(DateUtils.formatDate(upgradeInfo.publishTime)).append("\n");
            upgradeInfoView.setText(stringBuffer.toString());
            featureView.setText(upgradeInfo.newFeature);
            show();
        }
        if(task != null) {
            updateStatusText(task);
        }
    }


    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER_VERTICAL;
    }

    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onReceive(DownloadTask downloadTask) {
            Logger.debug(TAG, "onReceive:" + downloadTask);
            if(downloadTask != null) {
                updateStatusText(downloadTask);
                Logger.debug(TAG, "onReceive  task.getSavedLength():" + downloadTask.getSavedLength());
                Logger.debug(TAG, "onReceive  mUpgradeInfo.fileSize:" + upgradeInfo.fileSize);
                // fileSize > 0 prevents division by zero, and keeping the saved length within
                // 0..fileSize keeps the result within 0..100. Integer division truncates: 1,000 of
                // 3,000 bytes gives 100*1000/3000 = 33%.
                if(upgradeInfo != null && upgradeInfo.fileSize > 0 && downloadTask.getSavedLength() >= 0 && downloadTask.getSavedLength() <= upgradeInfo.fileSize) {
                    String progressText = "下载进度: " + 100 * downloadTask.getSavedLength() / upgradeInfo.fileSize + "%";
                    progressView.setText(progressText);
                }

            }

        }

        @Override
        public void onCompleted(DownloadTask downloadTask) {
            Logger.debug(TAG, "onCompleted:" + downloadTask);
            if(downloadTask != null) {
                updateStatusText(downloadTask);
                Logger.debug(TAG, "onCompleted  task.getSavedLength():" + downloadTask.getSavedLength());
                Logger.debug(TAG, "onCompleted  mUpgradeInfo.fileSize:" + upgradeInfo.fileSize);

                // Unlike onReceive, this needs a saved length above zero, so a zero-length
                // completion leaves the last progress text in place.
                if(upgradeInfo != null && upgradeInfo.fileSize > 0 && downloadTask.getSavedLength() > 0 && downloadTask.getSavedLength() <= upgradeInfo.fileSize) {
                    String progressText = "下载进度: " + 100 * downloadTask.getSavedLength() / upgradeInfo.fileSize + "%";
                    progressView.setText(progressText);
                }
            }
        }

        @Override
        public void onFailed(DownloadTask downloadTask, int i, String s) {
            if(downloadTask != null) {
                updateStatusText(downloadTask);
            }
            Logger.debug(TAG, "onFailed  code:" + i + "  extMsg :" + s);
            // Replaces the percentage with the failure text whatever the task state; the code and
            // message are only logged.
            progressView.setText("下载失败");
        }
    };

    /**
     * 更新状态文本
     */
    private void updateStatusText(DownloadTask task) {
        // Maps the task's numeric status to a label. Codes 0, 4 and 5 share one label, 1, 2 and 3
        // each have their own, and any other value leaves the text as it was.
        switch (task.getStatus()) {
            case 0:
            case 4:
            case 5:
                taskStatusView.setText("开始下载");
                break;
            case 1: {
                taskStatusView.setText("执行安装");
                break;
            }
            case 2: {
                taskStatusView.setText("下载中");
                break;
            }
            case 3: {
                taskStatusView.setText("继续下载");
                break;
            }
            default:
                break;
        }
    }
}
