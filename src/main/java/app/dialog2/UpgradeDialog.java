/*
 * Shows a non-cancelable upgrade prompt built from an UpgradeInfo and drives the Beta download for
 * it. setUpgradeData fills in the version, size, publish time and feature text, then shows the
 * dialog. Confirm swaps the info panel for a status panel, registers mDownloadListener and starts
 * the download; cancel dismisses the dialog and cancels the download. The listener callbacks keep
 * two status lines current: refreshStatusText maps the task's status code to a label, and the
 * second line shows a percentage of mUpgradeInfo.fileSize or a failure message. Every dismissal
 * unregisters the listener.
 */
package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog3.BaseFullscreenDialog;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.velleria.home.R;

import util.DateUtils;
import utils.DensityUtils;
import util.FileSizeUtil;
import util.Logger;

public class UpgradeDialog extends BaseFullscreenDialog {
    /**
     * Log tag for every Logger call in this class.
     */
    public static final String TAG = "BuglyManager";

    /**
     * Set by setUpgradeData. While it is null, the confirm button does nothing.
     */
    private DownloadTask mDownloadTask;
    /**
     * Replaced only when setUpgradeData receives a non-null info. The listener reads its fileSize
     * to compute the percentage.
     */
    private UpgradeInfo mUpgradeInfo;
    private TextView textUpgradeInfo;
    private TextView textUpgradeFeature;
    private TextView buttonCancel;
    private TextView buttonConfirm;
    private LinearLayout mInfoLayout;
    private FrameLayout mStatusLayout;
    private TextView mStateTv;
    private TextView mStateTv2;

    public UpgradeDialog(Context context) {
        super(context);
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER_VERTICAL;
    }

    @Override
    public int getWidthMargin() {
        return DensityUtils.dpToPx(60.0F);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.upgrade_option_dialog;
    }

    @Override
    public void bindViews() {

        // Dismissal from any path, including the cancel button, unregisters the listener, so
        // download callbacks stop updating these views.
        setOnDismissListener(
                new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Beta.unregisterDownloadListener();
                    }
                });

        buttonConfirm.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the task's current status before any callback arrives, then
                        // reveals the status panel. The listener is registered before
                        // startDownload, so callbacks from the start of the download are received.
                        if (mDownloadTask != null) {
                            refreshStatusText(mDownloadTask);
                            mInfoLayout.setVisibility(View.GONE);
                            mStatusLayout.setVisibility(View.VISIBLE);
                            Beta.registerDownloadListener(mDownloadListener);
                            Beta.startDownload();
                        }
                    }
                });

        buttonCancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the download is cancelled, whatever state
                        // the download is in.
                        dismiss();
                        Beta.cancelDownload();
                    }
                });
    }

    @Override
    public void initViews() {
        textUpgradeInfo = (TextView) contentView.findViewById(R.id.beta_upgrade_info);
        textUpgradeFeature = (TextView) contentView.findViewById(R.id.beta_upgrade_feature);
        buttonCancel = (TextView) contentView.findViewById(R.id.beta_cancel_button);
        buttonConfirm = (TextView) contentView.findViewById(R.id.beta_confirm_button);

        mInfoLayout = (LinearLayout) contentView.findViewById(R.id.info_layout);
        mStatusLayout = (FrameLayout) contentView.findViewById(R.id.task_status_layout);
        mStateTv = (TextView) contentView.findViewById(R.id.task_status_tv);
        mStateTv2 = (TextView) contentView.findViewById(R.id.task_status2_tv);
    }

    private DownloadListener mDownloadListener =
            new DownloadListener() {
                @Override
                public void onReceive(DownloadTask task) {
                    Logger.log(TAG, "onReceive:" + task);
                    if (task != null) {
                        refreshStatusText(task);
                        Logger.log(TAG, "onReceive  task.getSavedLength():" + task.getSavedLength());
                        Logger.log(TAG, "onReceive  mUpgradeInfo.fileSize:" + mUpgradeInfo.fileSize);
                        // A percentage is shown only when the size is known and the saved bytes
                        // lie within [0, fileSize]. Integer division truncates: 512 of 2048 gives
                        // 51200 / 2048 = 25, and 511 of 2048 gives 24.
                        if (mUpgradeInfo != null
                                && mUpgradeInfo.fileSize > 0L
                                && task.getSavedLength() >= 0
                                && task.getSavedLength() <= mUpgradeInfo.fileSize) {

                            String progress =
                                    "下载进度: "
                                            + ((task.getSavedLength() * 100) / mUpgradeInfo.fileSize)
                                            + "%";
                            mStateTv2.setText(progress);
                            mStateTv2.setText(progress);
                        }
                    }
                }

                @Override
                public void onCompleted(DownloadTask task) {
                    Logger.log(TAG, "onCompleted:" + task);
                    if (task != null) {
                        refreshStatusText(task);
                        Logger.log(TAG, "onCompleted  task.getSavedLength():" + task.getSavedLength());
                        Logger.log(TAG, "onCompleted  mUpgradeInfo.fileSize:" + mUpgradeInfo.fileSize);
                        // Unlike onReceive, zero saved bytes shows no percentage here. A complete
                        // download shows 100.
                        if (mUpgradeInfo != null
                                && mUpgradeInfo.fileSize > 0L
                                && task.getSavedLength() > 0L
                                && task.getSavedLength() <= mUpgradeInfo.fileSize) {
                            String progress =
                                    "下载进度: "
                                            + ((task.getSavedLength() * 100) / mUpgradeInfo.fileSize)
                                            + "%";
                            mStateTv2.setText(progress);
                        }
                    }
                }

                @Override
                public void onFailed(DownloadTask task, int code, String extMsg) {
                    if (task != null) {
                        refreshStatusText(task);
                    }
                    Logger.log(TAG, "onFailed  code:" + code + "  extMsg :" + extMsg);
                    // Shown even when task is null, and it replaces any percentage already on this
                    // line.
                    mStateTv2.setText("下载失败");
                }
            };

    private void refreshStatusText(DownloadTask task) {
        if (task != null) {
            int status = task.getStatus();
            // Raw status codes as returned by DownloadTask.getStatus()
            switch (status) {
                // Codes 0, 4 and 5 share one label. Any code not listed leaves mStateTv unchanged.
                case 0:
                case 4:
                case 5:
                    mStateTv.setText("开始下载");
                    break;
                case 1:
                    mStateTv.setText("执行安装");
                    break;
                case 2:
                    mStateTv.setText("下载中");
                    break;
                case 3:
                    mStateTv.setText("继续下载");
                    break;
            }
        }
    }

    public void setUpgradeData(UpgradeInfo info, DownloadTask task) {
        mDownloadTask = task;
        // Needs initViews to have assigned the text views. With a null info nothing is shown and
        // mUpgradeInfo keeps its previous value, but the task is still stored and its status
        // applied.
        if (info != null) {
            mUpgradeInfo = info;
            StringBuffer infos =
                    new StringBuffer()
                            .append("版本:")
                            .append(info.versionName)
                            .append("\n")
                            .append("大小:")
                            .append(FileSizeUtil.formatFileSize(info.fileSize))
                            .append("\n")
                            .append("发布时间:")
                            .append(DateUtils.formatDate(info.publishTime))
                            .append("\n");
            textUpgradeInfo.setText(infos.toString());

            textUpgradeFeature.setText(info.newFeature);
            show();
        }
        // Runs after show, so the status label set here already reflects the task when the user
        // presses confirm.
        if (task != null) {
            refreshStatusText(task);
        }
    }
}
