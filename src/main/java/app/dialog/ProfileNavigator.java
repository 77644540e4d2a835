/*
 * Routes a tap on a user to a screen. The signed-in user's own id opens MyUserProfileActivity;
 * otherwise a type of "1" opens an AvatarIdentityDialog bound to group details, and any other type
 * opens OtherUserProfileActivity. Both entry points return silently when the network is
 * unavailable.
 */
package app.dialog;

import android.app.Activity;

import com.velleria.home.fragments.mefragment.MyUserProfileActivity;
import com.velleria.home.fragments.mefragment.OtherUserProfileActivity;

import dc.NetworkUtils;
import util.StringUtils;
import toast.ToastUtils;
import app.prefs.UserSession;

public class ProfileNavigator {


    public static void openProfileWithType(Activity activity, String uid,String type,String groupName, String icon, String n_group_id,String dating_remark) {
        if (!NetworkUtils.isNetworkAvailable()){
            return;
        }
        // The comparison with the session's user id comes first, so one's own uid always goes to
        // the own-profile screen whatever type is passed.
        if (StringUtils.isEqual(uid, UserSession.getInstance().getAvailableUserId())) {
            ProfileNavigator.openMyProfile(activity);
        } else {
            if("1".equalsIgnoreCase(type)){
                ProfileNavigator.openChat(activity, uid,groupName,icon,n_group_id,dating_remark);
            }else {
                ProfileNavigator.openOtherProfile(activity, uid);
            }
        }
    }

    public static void openUserProfile(Activity activity, String uid) {
        if (!NetworkUtils.isNetworkAvailable()){
            return;
        }
        if (StringUtils.isEqual(uid, UserSession.getInstance().getAvailableUserId())) {
            ProfileNavigator.openMyProfile(activity);
        } else {
            ProfileNavigator.openOtherProfile(activity, uid);
        }
    }

    public static void openMyProfile(Activity activity) {
        MyUserProfileActivity.start(activity, UserSession.getInstance().getAvailableUserId());
    }

    public static void openOtherProfile(Activity activity, String uid) {
        // An empty uid stops here with a toast instead of starting the activity.
        if (StringUtils.isEmpty(uid)) {
            ToastUtils.show("当前用户资料不支持查看");
            return;
        }
        OtherUserProfileActivity.start(activity, uid, 3);
    }

    public static void openChat(Activity activity, String uid,String groupName, String icon, String n_group_id,String dating_remark) {
        new AvatarIdentityDialog(activity).bindGroupInfo(uid,groupName,icon,n_group_id,dating_remark);
    }
}
