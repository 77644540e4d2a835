// Stand-in for the picker configuration the app builds under the EasyPhotos package (ISListConfig with
// its Builder; the library is not served here). Only the members the app calls: the settings are
// kept for the album screen that reads them (handed to it as a Serializable intent extra).
package com.huantansheng.easyphotos;

public class ISListConfig implements java.io.Serializable {

    public final boolean multiSelect;
    public final boolean needCrop;
    public final boolean needCamera;
    public final int maxNum;
    public final int aspectX, aspectY, outputX, outputY;

    private ISListConfig(Builder b) {
        multiSelect = b.multiSelect;
        needCrop = b.needCrop;
        needCamera = b.needCamera;
        maxNum = b.maxNum;
        aspectX = b.aspectX;
        aspectY = b.aspectY;
        outputX = b.outputX;
        outputY = b.outputY;
    }

    public static class Builder {
        private boolean multiSelect = true;
        private boolean needCrop;
        private boolean needCamera = true;
        private int maxNum = 9;
        private int aspectX = 1, aspectY = 1, outputX = 500, outputY = 500;

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.outputX = outputX;
            this.outputY = outputY;
            return this;
        }

        public ISListConfig build() {
            return new ISListConfig(this);
        }
    }
}
