/*
 * Extends ApiResult<T> and nests DataBean, which holds the decoded app settings. It has an int
 * appIndex, two lists of id and url pairs (RandomAvatorBean and RoomBgListBean), a oneVsOnePrice
 * string, and an OssConfig whose StsConfigBean holds bucket, endpoint, callback and server url
 * strings. Each nested type is a plain static class whose accessors only read or write one public
 * field. Reaching a nested value means walking the chain and checking each level for null.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

public class GetAppConfigBean<T> extends ApiResult<T> {

    public static class DataBean {

        /**
         * No range check or default other than 0 is applied here.
         */
        public int appIndex;
        public List<RandomAvatorBean> avatar;
        /**
         * Kept as a String and never parsed to a number here, so any conversion and its format
         * errors are left to the reader.
         */
        public String oneVsOnePrice;
        /**
         * This may be null, and so may its stsConfig. getOssConfig().getStsConfig() throws
         * NullPointerException when the first link is null.
         */
        public OssConfig ossConfig;
        public List<RoomBgListBean> roomBgList;

        public int getAppIndex() {
            return appIndex;
        }

        public List<RandomAvatorBean> getAvatar() {
            return avatar;
        }

        public String getOneVsOnePrice() {
            return oneVsOnePrice;
        }

        public OssConfig getOssConfig() {
            return ossConfig;
        }

        public List<RoomBgListBean> getRoomBgList() {
            return roomBgList;
        }

        public void setAppIndex(int appIndex) {
            this.appIndex = appIndex;
        }

        public void setAvatar(List<RandomAvatorBean> avatar) {
            this.avatar = avatar;
        }

        public void setOneVsOnePrice(String oneVsOnePrice) {
            this.oneVsOnePrice = oneVsOnePrice;
        }

        public void setOssConfig(OssConfig ossConfig) {
            this.ossConfig = ossConfig;
        }

        public void setRoomBgList(List<RoomBgListBean> roomBgList) {
            this.roomBgList = roomBgList;
        }

        public static class RoomBgListBean {

            public String id;
            public String url;

            public String getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Same shape as RoomBgListBean but a distinct type, so a list of one cannot be assigned to
         * a field typed with the other.
         */
        public static class RandomAvatorBean {

            public String id;
            public String url;

            public String getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }


        public static class OssConfig {
            public StsConfigBean stsConfig;

            public StsConfigBean getStsConfig() {
                return stsConfig;
            }

            public void setStsConfig(StsConfigBean stsConfig) {
                this.stsConfig = stsConfig;
            }

            /**
             * Static nested in OssConfig, so its full name is
             * GetAppConfigBean.DataBean.OssConfig.StsConfigBean. All five of its fields are plain
             * strings with no validation.
             */
            public static class StsConfigBean {
                public String bucketName;
                /**
                 * The accessors are getMImgEndpoint and setMImgEndpoint, so JavaBeans
                 * introspection names the property MImgEndpoint while the field is mImgEndpoint.
                 * Renaming either side can change which name a mapper matches.
                 */
                public String mImgEndpoint;
                public String ossCallbackUrl;
                public String ossEndpoint;
                public String stsServerUrl;

                public String getBucketName() {
                    return bucketName;
                }

                public String getMImgEndpoint() {
                    return mImgEndpoint;
                }

                public String getOssCallbackUrl() {
                    return ossCallbackUrl;
                }

                public String getOssEndpoint() {
                    return ossEndpoint;
                }

                public String getStsServerUrl() {
                    return stsServerUrl;
                }

                public void setBucketName(String bucketName) {
                    this.bucketName = bucketName;
                }

                public void setMImgEndpoint(String mImgEndpoint) {
                    this.mImgEndpoint = mImgEndpoint;
                }

                public void setOssCallbackUrl(String ossCallbackUrl) {
                    this.ossCallbackUrl = ossCallbackUrl;
                }

                public void setOssEndpoint(String ossEndpoint) {
                    this.ossEndpoint = ossEndpoint;
                }

                public void setStsServerUrl(String stsServerUrl) {
                    this.stsServerUrl = stsServerUrl;
                }
            }
        }
    }
}
