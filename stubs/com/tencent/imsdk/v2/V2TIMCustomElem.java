// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk): V2TIMCustomElem, the payload of a custom message.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    public byte[] data;
    public String description;
    public byte[] extension;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public byte[] getExtension() {
        return extension;
    }

    public void setExtension(byte[] extension) {
        this.extension = extension;
    }
}
