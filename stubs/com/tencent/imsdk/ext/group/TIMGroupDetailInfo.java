// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk): TIMGroupDetailInfo, the legacy group profile that holds the custom fields.
package com.tencent.imsdk.ext.group;

import java.util.HashMap;
import java.util.Map;

public class TIMGroupDetailInfo {
    public Map<String, byte[]> custom = new HashMap<>();

    public Map<String, byte[]> getCustom() {
        return custom;
    }
}
