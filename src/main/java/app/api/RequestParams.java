/*
 * Names the keys used when building request parameters, plus a few hyphenated ones, as public
 * static final String constants that callers use in place of typed literals. The values are bare
 * keys with no type or default, so what a key carries depends on the endpoint it is sent with.
 * Several values appear under more than one constant, and the class mixes camelCase values with
 * snake_case ones.
 */
package app.api;

public class RequestParams {
    public static final String feedId = "feedId";
    public static final String dialogId = "dialogId";   //故事评论Id
    public static final String content = "content";
    public static final String reason = "reason";
    public static final String feedUserId = "feedUserId";
    public static final String type = "type";
    public static final String pageSize = "pageSize";
    public static final String offset = "offset";
    public static final String token = "token";
    /**
     * tokenAlt holds the same "token" value as token above, so adding both to one Map keeps only
     * the value put last; any receiver sees them as one key.
     */
    public static final String tokenAlt = "token";
    public static final String faceUrl = "faceUrl";
    public static final String secret = "secret";
    public static final String sex = "sex";
    public static final String userName = "userName";
    public static final String phone = "phone";
    public static final String anonymous = "anonymous";//匿名
    public static final String title = "title";
    public static final String introduction = "introduction";//简介
    public static final String verifyId = "verifyId";
    public static final String valide = "valide";
    public static final String label = "label";
    public static final String relation = "relation";//关系
    /**
     * frField and frParam further down both hold "fr", so the same one-key collision as with token
     * applies when both are used in one map.
     */
    public static final String frField = "fr";
    /**
     * These three values are hyphenated, unlike the other keys. wSignKeyAlt repeats wSignKey's
     * value, so writing both into one map leaves a single W-k entry.
     */
    public static final String wSignKey = "W-k";
    public static final String wId = "W-id";
    public static final String wSignKeyAlt = "W-k";
    public static final String wTime = "W-t";
    public static final String orderId = "orderId";
    public static final String deviceType = "deviceType";
    public static final String groupUserId = "groupUserId";
    public static final String testId = "testId";

    public static final String identity = "identity";
    public static final String hostStatus = "hostStatus";
    public static final String consult = "consult";
    public static final String tagList = "tagList";
    public static final String imgUrlList = "imgUrlList";
    public static final String dialogContent = "dialogContent";
    public static final String publicComment = "publicComment";
    public static final String publicProfile = "publicProfile";
    public static final String fromUserName = "fromUserName";
    public static final String fromUserIdentity = "fromUserIdentity";
    public static final String toUserIdentity = "toUserIdentity";
    public static final String imSessionId = "imSessionId";
    public static final String start = "start";
    public static final String end = "end";
    public static final String applyDialogId = "applyDialogId";
    public static final String mute = "mute";
    public static final String allMute = "allMute";
    public static final String toUserId = "toUserId";
    public static final String toId = "toId";
    public static final String messageId = "messageId";
    public static final String groupName = "groupName";
    public static final String groupId = "groupId";
    public static final String groupItemId = "groupItemId";
    public static final String applyUserId = "applyUserId";//申请者用户id
    public static final String diaryDay = "diaryDay";//日记日期
    public static final String weather = "weather";//天气
    public static final String score = "score";
    public static final String tag = "tag";
    public static final String emoji = "emoji";
    public static final String imgUrl = "imgUrl";
    /**
     * introduct and the earlier introduction are different strings, so the receiver treats them as
     * two separate keys.
     */
    public static final String introduct = "introduct";
    public static final String notice = "notice";
    public static final String backgroupUrl = "backgroupUrl";
    public static final String fromUAvator = "fromUAvator";
    public static final String fromUname = "fromUname";
    public static final String fromUIdentity = "fromUIdentity";
    public static final String toUAvator = "toUAvator";
    public static final String toUname = "toUname";
    public static final String toUIdentity = "toUIdentity";
    public static final String userList = "userList";//用户ID列表
    /**
     * userList and userIdList send different keys despite sharing the same comment, so one cannot
     * stand in for the other.
     */
    public static final String userIdList = "userIdList";//用户ID列表
    public static final String shareDiaryId = "shareDiaryId";
    public static final String userDiaryId = "userDiaryId";
    public static final String info = "info";
    public static final String avatorUrl = "avatorUrl";
    public static final String productId = "productId";
    public static final String productNum = "productNum";
    public static final String requestId = "requestId";
    /**
     * message_id differs from messageId above, and the receiver sees two different keys. Picking
     * one of the pair picks which spelling the request carries.
     */
    public static final String messageIdSnake = "message_id";


    /**
     * Only some snake_case keys are named with a Snake suffix: uId, consultId and nickName also
     * hold underscore values. Check the value, not the name, for the case style. channelName,
     * tradeNo, userId and toId each have a camelCase twin elsewhere in the class.
     */
    public static final String channelNameSnake = "channel_name";
    public static final String tradeNoSnake = "trade_no";
    public static final String userIdSnake = "user_id";
    public static final String rIdSnake = "r_id";
    public static final String tNoSnake = "t_no";
    public static final String uId = "u_id";
    public static final String consultId = "consult_id";
    public static final String nickName = "nick_name";
    public static final String minute = "minute";
    public static final String time = "time";
    public static final String desc = "desc";
    public static final String coupon = "coupon";
    public static final String fromIdSnake = "from_id";
    public static final String data = "data";
    public static final String toIdSnake = "to_id";


    public static final String couponId = "couponId";
    public static final String sceneType = "sceneType";
    public static final String price = "price";
    public static final String atUserList = "atUserList";//@用户ID列表
    public static final String feedType = "feedType";
    public static final String roomId = "roomId";
    public static final String ext = "ext";
    public static final String roomType = "roomType";
    public static final String openTime = "openTime";
    /**
     * The camelCase counterpart of userIdSnake; the two send different keys, "userId" and
     * "user_id".
     */
    public static final String userId = "userId";
    public static final String channelName = "channelName";
    public static final String msg = "msg";
    public static final String avatar = "avatar";
    public static final String roomBizType = "roomBizType";
    public static final String file = "file";
    public static final String yesOrNo = "yesOrNo";
    public static final String pid = "pid";
    public static final String discountType = "discountType";       //折扣类型
    public static final String canUseCoupon = "canUseCoupon";
    public static final String openId = "openId";
    public static final String tradeNo = "tradeNo";
    public static final String sum = "sum";
    public static final String gift = "gift";
    public static final String applyType = "applyType";
    public static final String frParam = "fr";
    public static final String closeTime = "closeTime";
    public static final String taskId = "taskId";
    public static final String count = "count";


    public static final String seatIndex = "seatIndex";
    public static final String numOfSeat = "numOfSeat";
    /**
     * toTarget and toEntity at the end of the class both hold "to", so they collide in a map
     * exactly like token and tokenAlt.
     */
    public static final String toTarget = "to";
    public static final String blackUserId = "blackUserId";
    public static final String tagConfig = "tagConfig";


    public static final String tempUserName = "tempUserName";
    public static final String code = "code";

    public static final String toEntity = "to";

}
