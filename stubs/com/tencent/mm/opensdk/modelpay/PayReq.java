// Stand-in for the WeChat OpenSDK pay request. Sent through IWXAPI.sendReq, which here never reaches a
// WeChat app (see WXAPIFactory), so the order stays unpaid.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;
    public String signType;

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public boolean checkArgs() {
        return appId != null && !appId.isEmpty() && partnerId != null && !partnerId.isEmpty()
                && prepayId != null && !prepayId.isEmpty() && nonceStr != null && timeStamp != null
                && packageValue != null && sign != null;
    }
}
