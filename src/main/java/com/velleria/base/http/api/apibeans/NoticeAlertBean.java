/*
 * Plain holder for an alert notice that does not extend ApiResult. Top-level text and link fields
 * sit beside three optional button objects of the nested types CloseBean, CancelBean and
 * ConfirmBean. Those three types have identical fields and accessors but are separate classes, so
 * one cannot be assigned to another. The toString methods chain, so printing a notice also prints
 * each button via its own toString.
 */
package com.velleria.base.http.api.apibeans;

public class NoticeAlertBean {

    public String noticeType;
    public String title;
    public String content;
    /**
     * Null until set, in which case toString prints close=null.
     */
    public CloseBean close;
    public String headerImg;
    /**
     * Of type CancelBean; a CloseBean or ConfirmBean cannot be stored here despite the identical
     * fields.
     */
    public CancelBean cancel;
    /**
     * Of type ConfirmBean. Like close and cancel, it may be null, and no accessor checks for that.
     */
    public ConfirmBean confirm;
    public String schema;
    public String url;


    public CancelBean getCancel() {
        return cancel;
    }

    public CloseBean getClose() {
        return close;
    }

    public ConfirmBean getConfirm() {
        return confirm;
    }

    public String getContent() {
        return content;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getSchema() {
        return schema;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setCancel(CancelBean cancel) {
        this.cancel = cancel;
    }

    public void setClose(CloseBean close) {
        this.close = close;
    }

    public void setConfirm(ConfirmBean confirm) {
        this.confirm = confirm;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The String fields are wrapped in quotes, while the three button fields are inlined through
     * their own toString. For example, with only title set to Hi, the output is
     * NoticeAlertBean{noticeType='null', title='Hi', ... close=null ...}.
     */
    @Override
    public String toString() {
        return "NoticeAlertBean{" +
                "noticeType='" + noticeType + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", close=" + close +
                ", headerImg='" + headerImg + '\'' +
                ", cancel=" + cancel +
                ", confirm=" + confirm +
                ", schema='" + schema + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    /**
     * Same four String fields as ConfirmBean and CancelBean, all null until set.
     */
    public static class CloseBean  {
        public String type;
        public String text;
        public String schema;
        /**
         * Spelled backColour, so the accessors are getBackColour and setBackColour.
         */
        public String backColour;

        public String getBackColour() {
            return backColour;
        }

        public String getSchema() {
            return schema;
        }

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

        public void setBackColour(String backColour) {
            this.backColour = backColour;
        }

        public void setSchema(String schema) {
            this.schema = schema;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Prints every field in quotes, so an unset field shows as the word null inside quotes.
         */
        @Override
        public String toString() {
            return "CloseBean{" +
                    "type='" + type + '\'' +
                    ", text='" + text + '\'' +
                    ", schema='" + schema + '\'' +
                    ", backColour='" + backColour + '\'' +
                    '}';
        }
    }

    /**
     * A separate type from CloseBean and CancelBean; values move between them only by copying each
     * field.
     */
    public static class ConfirmBean {

        public String type;
        public String text;
        public String schema;
        public String backColour;

        public String getBackColour() {
            return backColour;
        }

        public String getSchema() {
            return schema;
        }

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

        public void setBackColour(String backColour) {
            this.backColour = backColour;
        }

        public void setSchema(String schema) {
            this.schema = schema;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "ConfirmBean{" +
                    "type='" + type + '\'' +
                    ", text='" + text + '\'' +
                    ", schema='" + schema + '\'' +
                    ", backColour='" + backColour + '\'' +
                    '}';
        }
    }

    /**
     * Same layout as CloseBean and ConfirmBean. Its toString differs only in the CancelBean
     * prefix.
     */
    public static class CancelBean {

        public String type;
        public String text;
        public String schema;
        public String backColour;

        public String getBackColour() {
            return backColour;
        }

        public String getSchema() {
            return schema;
        }

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

        public void setBackColour(String backColour) {
            this.backColour = backColour;
        }

        public void setSchema(String schema) {
            this.schema = schema;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "CancelBean{" +
                    "type='" + type + '\'' +
                    ", text='" + text + '\'' +
                    ", schema='" + schema + '\'' +
                    ", backColour='" + backColour + '\'' +
                    '}';
        }
    }
}
