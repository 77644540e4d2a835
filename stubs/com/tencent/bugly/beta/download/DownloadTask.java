// Stand-in for Tencent Bugly Beta: the download of an upgrade package (status codes as Bugly's:
// 0 init, 1 complete, 2 downloading, 3 paused, 4 deleted, 5 failed).
package com.tencent.bugly.beta.download;

import java.io.File;

public class DownloadTask {
    public static final int INIT = 0;
    public static final int COMPLETE = 1;
    public static final int DOWNLOADING = 2;
    public static final int PAUSED = 3;
    public static final int DELETED = 4;
    public static final int FAILED = 5;

    final String downloadUrl;
    final File saveFile;
    /**
     * Nothing here ever changes status, savedLength or totalLength after construction, so a task
     * stays at INIT with nothing saved, while Bugly's own task updates them as the download runs.
     */
    volatile int status = INIT;
    volatile long savedLength;
    volatile long totalLength;

    public DownloadTask(String downloadUrl, File saveFile, long totalLength) {
        this.downloadUrl = downloadUrl;
        this.saveFile = saveFile;
        this.totalLength = totalLength;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public File getSaveFile() {
        return saveFile;
    }

    public int getStatus() {
        return status;
    }

    public long getSavedLength() {
        return savedLength;
    }

    public long getTotalLength() {
        return totalLength;
    }
}
