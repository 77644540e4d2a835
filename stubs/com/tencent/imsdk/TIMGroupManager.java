// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk): TIMGroupManager of the legacy API (a member's receive option).
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;
import com.tencent.imsdk.v2.V2TIMManagerImpl;

public class TIMGroupManager {
    public static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public static class ModifyMemberInfoParam {
        public String groupId;
        public String identifier;
        public TIMGroupReceiveMessageOpt receiveMessageOpt;

        public ModifyMemberInfoParam(String groupId, String identifier) {
            this.groupId = groupId;
            this.identifier = identifier;
        }

        public ModifyMemberInfoParam setReceiveMessageOpt(TIMGroupReceiveMessageOpt opt) {
            this.receiveMessageOpt = opt;
            return this;
        }
    }

    public void getSelfInfo(final String groupId, final TIMValueCallBack<TIMGroupSelfInfo> cb) {
        final V2TIMManagerImpl im = V2TIMManagerImpl.getInstance();
        im.post(new Runnable() {
            @Override
            public void run() {
                TIMGroupReceiveMessageOpt opt = im.getRecvOpt(groupId, im.getLoginUser());
                if (opt == null) {
                    cb.onError(10007, "not a group member");
                    return;
                }
                TIMGroupSelfInfo info = new TIMGroupSelfInfo();
                info.recvOpt = opt;
                cb.onSuccess(info);
            }
        });
    }

    public void modifyMemberInfo(final ModifyMemberInfoParam param, final TIMCallBack cb) {
        final V2TIMManagerImpl im = V2TIMManagerImpl.getInstance();
        im.post(new Runnable() {
            @Override
            public void run() {
                // Only membership is checked here, so identifier may name any member, whereas the
                // SDK lets a user set the receive option only for themselves.
                if (im.getRecvOpt(param.groupId, param.identifier) == null) {
                    cb.onError(10007, "not a group member");
                    return;
                }
                if (param.receiveMessageOpt != null) {
                    im.setRecvOpt(param.groupId, param.identifier, param.receiveMessageOpt);
                }
                cb.onSuccess();
            }
        });
    }
}
