// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the sign-in (OAuth) request.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class SendAuth {
    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return 1;
        }

        @Override
        public boolean checkArgs() {
            return scope != null && !scope.isEmpty();
        }
    }
}
