// Stand-in for Tencent Bugly Beta: what the upgrade server says about a newer version.
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public String id;
    public String title;
    public String newFeature;
    public long publishTime;
    public int publishType;
    public int upgradeType;
    public int popTimes;
    public long popInterval;
    public int versionCode;
    public String versionName;
    public String apkMd5;
    public String apkUrl;
    public long fileSize;
    public String imageUrl;
    public int updateType;

    @Override
    public String toString() {
        return "UpgradeInfo [versionCode=" + versionCode + ", versionName=" + versionName + ", upgradeType=" + upgradeType
                + ", fileSize=" + fileSize + ", apkUrl=" + apkUrl + "]";
    }
}
