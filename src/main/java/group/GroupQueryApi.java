/*
 * Looks up one IM group by id through the IM SDK's group manager and reports the outcome on the
 * DataCallback; MODULE tags every error it reports.
 */
package group;

import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Collections;
import java.util.List;

import callback.DataCallback;

/** Reads one IM group's profile; the callback receives its V2TIMGroupInfoResult. */
public class GroupQueryApi {
    public static final String MODULE = "GroupQueryApi";

    public void queryGroupInfo(String groupId, final DataCallback callback) {
        // A null or empty id fails at once with code -1, without calling the SDK; in that case the
        // callback runs synchronously on the caller's thread.
        if (groupId == null || groupId.isEmpty()) {
            callback.onError(MODULE, -1, "群组不存在");
            return;
        }
        // The SDK takes a list of ids, so the id is wrapped in a one-element list and only the
        // first result is passed on.
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupId), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> results) {
                // An empty answer from the SDK is reported as the same -1 error used for an empty
                // id.
                if (results == null || results.isEmpty()) {
                    callback.onError(MODULE, -1, "群组不存在");
                } else {
                    callback.onSuccess(results.get(0));
                }
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }
}
