/*
 * Holds the server routes the client can call, each as a public static final String path that
 * begins with "api/". The class has no methods and no instance state, so callers read the
 * constants directly. Each value is a compile-time constant that javac copies into every class
 * using it, so a changed value reaches a caller only after that caller is recompiled. The second
 * path segment mostly groups routes by area, such as im, pay, live, feed, user, group and match.
 * The constants are interleaved rather than sorted by area, so search by value rather than by
 * position.
 */
package app.api;

/**
 * Each path has no scheme, host or leading slash, so the final URL depends on the base it is
 * joined to. Under standard relative resolution, a base without a trailing slash loses its last
 * segment: base /root with api/feed/like resolves to /api/feed/like, while base /root/ gives
 * /root/api/feed/like.
 */
public class ApiEndpoints {
    /**
     * Shares the api/im/heart prefix with imHeartOnline near the end of the class; the two values
     * are separate routes, not aliases.
     */
    public static final String imHeartBack = "api/im/heart/back";
    public static final String payConsultTime = "api/pay/consult/time";
    public static final String liveEnterRoom = "api/live/enterRoom";
    public static final String pushTokenRegister = "api/push/token/register";
    public static final String payConsultCurrentAll = "api/pay/consult/current/all";
    public static final String liveRoomListWithVersion = "api/live/roomListWithVersion";
    public static final String feedRefresh = "api/feed/refresh";
    public static final String payConsultMatchOrder = "api/pay/consult/match/order";
    /**
     * cohostApply and cohostApplyV3 are two distinct routes, so code that picks one of these
     * constants is choosing which server route receives the request.
     */
    public static final String liveCohostApply = "api/live/cohostApply";
    public static final String feedQuery = "api/feed/query";
    public static final String payUserText = "api/pay/user/text";
    public static final String liveCohostApplyV3 = "api/live/cohostApplyV3";
    public static final String feedQueryFeedData = "api/feed/query/feedData";
    public static final String payUserCoupon = "api/pay/user/coupon";
    /**
     * Three start routes exist side by side: startCohost, startCohostNew and startCohostV3.
     * Swapping one constant for another changes the path sent, not just a name.
     */
    public static final String liveStartCohost = "api/live/startCohost";
    public static final String feedRecommend = "api/feed/recommend";
    public static final String userLoudspeakersHot = "api/user/loudspeakers/hot";
    public static final String liveStartCohostNew = "api/live/startCohostNew";
    public static final String feedRefreshFollow = "api/feed/refresh/follow";
    public static final String userLoudspeakersPro = "api/user/loudspeakers/pro";
    public static final String liveStartCohostV3 = "api/live/startCohostV3";
    public static final String feedQueryFollow = "api/feed/query/follow";
    public static final String imUserToken = "api/im/user/token";
    /**
     * Only the string value is sent, never the constant's name. Here the value is not spelled like
     * the name, so search for the literal when matching a call to its route. Editing the string
     * retargets every caller, while renaming the constant moves no request.
     */
    public static final String liveStopCohostRequest = "api/live/stopCohostRequset";
    public static final String feedLike = "api/feed/like";
    public static final String userSingleProfile = "api/user/single/profile";
    public static final String liveStopCohost = "api/live/stopCohost";
    public static final String feedDislike = "api/feed/dislike";
    public static final String userUpdateProfile = "api/user/update/profile";
    /**
     * The value ends in closeRoomNew although the constant drops the suffix, so every call through
     * liveCloseRoom reaches the closeRoomNew route.
     */
    public static final String liveCloseRoom = "api/live/closeRoomNew";
    public static final String feedReport = "api/feed/report";
    public static final String userProfile = "api/user/profile";
    public static final String liveRoomOut = "api/live/roomOut";
    /**
     * dialogApply and proDialogApply are parallel routes; the pro prefix recurs for the list, like
     * and dislike routes further down, each as its own path.
     */
    public static final String feedDialogApply = "api/feed/dialogApply";
    public static final String userPushExchangeIdCardReq = "api/user/pushExchangeIdCardReq";
    public static final String liveRoomHeartbeat = "api/live/roomHeartbeat";
    public static final String feedProDialogApply = "api/feed/proDialogApply";
    public static final String userPushExchangeIdCardAns = "api/user/pushExchangeIdCardAns";
    public static final String liveCohostHeartbeat = "api/live/cohostHeartBeat";
    public static final String feedPubFeed = "api/feed/pubFeed";
    public static final String uploadImage = "api/upload/image";
    public static final String liveSeatList = "api/live/seatList";
    public static final String feedQueryMyFeed = "api/feed/queryMyFeed";
    public static final String userListConsult = "api/user/list/consult";
    public static final String liveAudienceList = "api/live/audienceList";
    /**
     * queryMyApplyFeeds and queryMyApplyNewFeeds follow on the next lines as two more separate
     * routes, so choosing among these three constants selects different server paths.
     */
    public static final String feedMyDialogApplyList = "api/feed/myDialogApplyList";//故事申请
    public static final String userListPartner = "api/user/list/partner";
    public static final String liveApplyList = "api/live/applyList";
    public static final String feedQueryMyApplyFeeds = "api/feed/queryMyApplyFeeds";
    public static final String userGetSetting = "api/user/get/setting";
    public static final String liveRoomModify = "api/live/roomModify";
    public static final String feedQueryMyApplyNewFeeds = "api/feed/queryMyApplyNewFeeds";
    public static final String userSetSetting = "api/user/set/setting";
    public static final String liveMute = "api/live/mute";
    public static final String feedQueryMyFeedDialogs = "api/feed/queryMyFeedDialogs";
    public static final String userAnonymousName = "api/user/anonymous/name";
    public static final String liveRtmHistory = "api/live/rtm/history";
    /**
     * queryFeedDetail and queryFeedNewDetail, a few lines below, are distinct paths that differ
     * only by the inserted New.
     */
    public static final String feedQueryFeedDetail = "api/feed/queryFeedDetail";
    public static final String userListFollower = "api/user/list/follower";
    public static final String shareChat = "api/share/chat";
    public static final String feedQueryFeedNewDetail = "api/feed/queryFeedNewDetail";
    public static final String userListFollowing = "api/user/list/following";
    /**
     * The value segment is invitCohost, as written. The request carries exactly this literal, so
     * keep it unchanged when matching it to the route.
     */
    public static final String liveInviteCohost = "api/live/invitCohost";
    public static final String feedDelFeed = "api/feed/delFeed";
    public static final String userListConsultInfo = "api/user/list/consultinfo";
    public static final String liveConfirmInvite = "api/live/confirmInvite";
    public static final String feedDialogList = "api/feed/dialogList";
    public static final String userAnonymousIdentity = "api/user/anonymous/identity";
    public static final String liveRoomInfo = "api/live/roomInfo";
    public static final String feedProDialogList = "api/feed/proDialogList";
    public static final String userConsultData = "api/user/consult/data";
    public static final String liveAddBlackList = "api/live/addBlackList";
    public static final String feedDialogLike = "api/feed/dialogLike";
    public static final String userGetPushSetting = "api/user/get/push/setting";
    public static final String liveQueryAudienceInfo = "api/live/queryAudienceInfo";
    public static final String feedDialogDislike = "api/feed/dialogDislike";
    public static final String userSetPushSetting = "api/user/set/push/setting";
    public static final String liveGetTempUserName = "api/live/getTempUserName";
    public static final String configTagList = "api/config/tagList";
    public static final String feedProDialogLike = "api/feed/proDialogLike";
    public static final String userGetGrowInfo = "api/user/get/growinfo";
    public static final String liveQueryBookInfo = "api/live/queryBookInfo";
    public static final String configMenu = "api/config/menu";
    public static final String feedProDialogDislike = "api/feed/proDialogDislike";
    public static final String userRelationFollowing = "api/user/relation/following";
    public static final String liveRoomBook = "api/live/roomBook";
    public static final String configTips = "api/config/tips";
    public static final String feedDelDialog = "api/feed/delDialog";
    /**
     * The value uses the segment unbund, and userUnbindBlack below uses the same segment, so both
     * requests carry that literal under api/user.
     */
    public static final String userUnbindFollowing = "api/user/unbund/following";
    public static final String liveCancelBook = "api/live/cancelBook";
    public static final String configAd = "api/config/ad";
    public static final String feedDialogReport = "api/feed/dialogReport";//评论页举报
    public static final String userRelation = "api/user/relation";
    public static final String userUploadAudio = "api/user/upload/audio";
    public static final String configLink = "api/config/link";
    public static final String feedQueryProfileFeed = "api/feed/queryProfileFeed";
    public static final String userRelationBlack = "api/user/relation/black";
    public static final String userMiniProfile = "api/user/mini/profile";
    public static final String appCode = "api/app/code";
    public static final String feedUpdateUserFeedIdentity = "api/feed/updateUserFeedIdentity";
    public static final String userUnbindBlack = "api/user/unbund/black";
    public static final String userSupport = "api/user/support";
    public static final String appApply = "api/app/apply";
    /**
     * The path segment is randomRecommed exactly as written, which differs from the constant's
     * spelling. Lookups by route must use the literal.
     */
    public static final String feedRandomRecommend = "api/feed/randomRecommed";
    public static final String userQueryCommentAll = "api/user/query/commentAll";
    /**
     * The value ends in backgroud, so the upload goes to that literal path under api/user/upload.
     */
    public static final String userUploadBackground = "api/user/upload/backgroud";
    public static final String appReport = "api/app/report";
    public static final String feedUserFeedTagConfig = "api/feed/userFeedTagConfig";
    public static final String groupDetailQuery = "api/group/groupDetailQuery";
    /**
     * Unlike most routes, this value has no area segment: it is api/ followed directly by
     * getAppConfig. appConfigBeforeLogin and userConfig below follow the same two-segment form.
     */
    public static final String appConfig = "api/getAppConfig";
    public static final String activityCurrent = "api/activity/current";
    public static final String feedShare = "api/feed/share";
    public static final String groupList = "api/group/groupList";
    public static final String appConfigBeforeLogin = "api/getAppConfigBeforeLogin";
    /**
     * The login routes sit under different area segments (weixin, qq, mobile, umeng), each a
     * separate path ending in /login.
     */
    public static final String weixinLogin = "api/weixin/login";
    public static final String feedDialogUser = "api/feed/dialog/user";
    public static final String groupAgreeJoin = "api/group/agreeJoinGroup";
    public static final String userConfig = "api/getUserConfig";
    public static final String qqLogin = "api/qq/login";
    public static final String matchUser = "api/match/matchUser";
    public static final String groupCtcCreate = "api/group/ctcGroupCreate";
    /**
     * goodsList/model/chat and the later goodsList/model/onechat differ only in their last segment
     * and are not interchangeable.
     */
    public static final String payGoodsListModelChat = "api/pay/goodsList/model/chat";
    /**
     * The value is only api/sms; the send in the constant's name does not appear in the path.
     */
    public static final String smsSend = "api/sms";
    public static final String matchCancelTask = "api/match/cancelTask";
    public static final String groupFeedCreate = "api/group/feedGroupCreate";        //故事群创建
    public static final String payChatOrder = "api/pay/chat/order";
    public static final String mobileLogin = "api/mobile/login";
    public static final String matchCountLast = "api/match/matchCountLast";
    /**
     * The value segment is invitUser, as written, so requests built from this constant go to that
     * exact route under api/group.
     */
    public static final String groupInviteUser = "api/group/invitUser";
    public static final String payUserAccount = "api/pay/user/account";
    public static final String umengLogin = "api/umeng/login";
    public static final String matchProUser = "api/match/matchProUser";
    public static final String groupDestroy = "api/group/destroyGroup";
    public static final String payCharge = "api/pay/charge";
    /**
     * refreshToken and logout, four lines apart, both sit under api/ with a short path.
     * refreshToken uses api/refresh/token and logout uses just api/logout.
     */
    public static final String refreshToken = "api/refresh/token";
    public static final String matchProUserAccess = "api/match/proUserAccess";
    public static final String groupDelMembers = "api/group/delMembers";
    public static final String userMoodClockInfo = "api/user/mood/clock/info";
    public static final String logout = "api/logout";
    public static final String matchQueryTask = "api/match/queryTask";
    public static final String groupUpdateName = "api/group/updateGroupName";
    public static final String userMoodClock = "api/user/mood/clock";
    /**
     * geetRegister and geetValidate share the api/geet prefix and differ only in their last
     * segment.
     */
    public static final String geetRegister = "api/geet/register";
    public static final String articleList = "api/article/list";
    public static final String groupUpdateInfo = "api/group/updateGroupInfo";
    /**
     * The diary routes all sit under api/user/diary, so they share that prefix despite the
     * user-prefixed constant names.
     */
    public static final String userDiaryDetail = "api/user/diary/queryDiaryDetail";      //心情日记详情
    public static final String geetValidate = "api/geet/validate";
    public static final String payGoodsUser = "api/pay/goods/user";
    public static final String groupFeedJoinApply = "api/group/feedGroupJoinApply";  //加入故事群
    public static final String userDiaryList = "api/user/diary/queryDiaryList";          //获取心情日记列表
    public static final String imUserSign = "api/im/user/sign";
    public static final String payGoodsListModelOnechat = "api/pay/goodsList/model/onechat";
    public static final String groupJoinAccept = "api/group/joinGroupAccept";
    public static final String userAddDiary = "api/user/diary/addDiary";                //添加心情日记
    public static final String imSendText = "api/im/send/text";
    public static final String payGoodsChargeNormal = "api/pay/goods/charge/normal";
    public static final String groupExit = "api/group/exitGroup";
    public static final String userDelDiary = "api/user/diary/delDiary";                //删除心情日记
    public static final String imSendCustom = "api/im/send/custom";
    public static final String payGoodsChargeConsult = "api/pay/goods/charge/consult";
    public static final String groupHotQuery = "api/group/hotGroupQuery";
    public static final String userEditDiary = "api/user/diary/editDiary";              //修改心情日记
    public static final String imUserNotice = "api/im/user/notice";
    public static final String payGoodsChargeChat = "api/pay/goods/charge/chat";
    public static final String groupCustomCreate = "api/group/customGroupCreate";
    public static final String userSharedDiary = "api/user/diary/sharedDiary";          //分享心情日记
    public static final String imUserNoticeConfirm = "api/im/user/notice/confirm";
    public static final String payGoodsGiftCommon = "api/pay/goods/gift/common";
    public static final String groupExitCtc = "api/group/exitCtc";
    public static final String userQuerySharedDiary = "api/user/diary/querySharedDiary"; //心情日记分享详情
    public static final String imUserNoticeDelete = "api/im/user/notice/delete";
    /**
     * payOrderCheck below nests check under this order path, so the two values share a prefix but
     * are separate routes.
     */
    public static final String payOrder = "api/pay/order";
    public static final String liveRoomPrepare = "api/live/roomPrepare";
    public static final String giftGive = "api/gift/giveGifts";
    public static final String imUserHang = "api/im/user/hang";
    public static final String payOrderCheck = "api/pay/order/check";
    public static final String liveQueryMyRoom = "api/live/queryMyRoom";
    public static final String giftGiveUserList = "api/gift/giveGiftsUserList";
    public static final String imHeartOnline = "api/im/heart/online";
    public static final String payConsultListOrder = "api/pay/consult/list/order";
    public static final String liveOpenRoom = "api/live/openRoom";
    /**
     * Sole route under api/psy, and the last constant in the class.
     */
    public static final String psyShareResult = "api/psy/shareResult";
}
