/*
 * Holds the string keys that the analytics code reports, grouped into nested interfaces by screen
 * or feature: event names, action names, tab names, login methods and key prefixes. Every member
 * is an interface field, so each one is implicitly public, static and final. Each is set from a
 * string literal, which makes it a compile-time constant that javac copies into every class that
 * reads it. An edited value therefore takes effect only in callers that are recompiled. Renaming a
 * field never changes the string that is sent.
 */
package analytics;

/**
 * Only nested interfaces live here; the outer class has no fields or methods of its own, so
 * callers reach members as AnalyticsKeys.Group.field.
 */
public class AnalyticsKeys {
    /**
     * Six of these values end with an underscore and the three limit values do not, so appending a
     * suffix to one of the first six gives a separator and appending to a limit value runs the
     * words together; for example livePrefix plus "room_more" gives exactly "live_room_more", the
     * value of LiveRoomKeys.liveRoomMore.
     */
    public interface PrefixKeys {
        String feedPrefix = "feed_";
        String replyPrefix = "reply_";
        String groupCountPrefix = "group_count_";
        String groupPeopleSizePrefix = "group_people_size_";
        String editProfilePrefix = "edit_profile_";
        String livePrefix = "live_";
        String limitShowAlert = "limit_show_alert";
        String limitH5 = "limit_h5";
        String limitAbandon = "limit_abandon";

    }

    /**
     * Four of the six values end in "_action"; liveRoomAction and moodDialogAction are separate
     * strings from every value in LiveRoomKeys and MoodKeys.
     */
    public interface PageSelectKeys {
        String tagPageSelectTitle = "tag_page_select_title";
        String tagFilterManager = "tag_filter_manager";
        String liveRoomAction = "live_room_action";
        String pageSelectAction = "page_select_action";
        String moodDialogAction = "mood_dialog_action";
        String functionSelectAction = "function_select_action";
    }

    /**
     * Four tab identifiers whose values appear in no other interface of this class.
     */
    public interface TabKeys {
        String followTab = "follow_tab";
        String recentTab = "recent_tab";
        String tagTab = "tag_tab";
        String suggestTab = "suggest_tab";

    }

    /**
     * Two live-room values; as traced under PrefixKeys, a key built from livePrefix can equal
     * liveRoomMore.
     */
    public interface LiveRoomKeys {
        String liveRoomMore = "live_room_more";
        String enterRoomFromList = "enter_room_from_list";

    }

    /**
     * Holds one value; it starts with "limit_" like the three limit values in PrefixKeys but
     * equals none of them.
     */
    public interface LimitActionKeys {
        String limitAction = "limit_action";
    }

    /**
     * Each value is the literal shown and is not derived from the field name, so any comparison
     * against a received key must match the string byte for byte.
     */
    public interface MoodKeys {
        String moodDialogPopup = "mood_dialog_popup";
        String moodClockSuccess = "mood_clock_success";
        String moodClockCancel = "mood_clock_cancle";
    }

    /**
     * groupEnter is the string "group_enter", which is a different string from
     * GroupCreateKeys.groupEnterClick, "group_enter_click".
     */
    public interface GroupEventKeys {
        String groupMiniPrifle = "group_mini_prifle";
        String groupEnter = "group_enter";
        String groupApply = "group_apply";
    }

    /**
     * Twenty values; enter, apply, sound_effect, the four mini_profile values and the two share
     * values are the same strings as in PubRoomEventKeys and PrivateRoomEventKeys, so those values
     * alone cannot tell the rooms apart.
     */
    public interface TableRoomEventKeys {
        String enter = "enter";
        String followFromAvator = "follow_from_avator";
        String audienceListView = "audience_list_view";
        String miniWindowFlow = "mini_window_flow";
        String miniProfileShow = "mini_profile_show";
        String miniProfileAssistance = "mini_profile_assistance";
        String miniProfileChat = "mini_profile_chat";
        String miniProfileFollow = "mini_profile_follow";
        String apply = "apply";
        String applySuccess = "apply_success";
        String applyFailAsScore = "apply_fail_as_score";
        String soundEffect = "sound_effect";
        String shareMenuShow = "share_menu_show";
        String shareDone = "share_done";
        String tableRoomGiftClickBottom = "table_room_gift_click_bottom";
        String tableRoomGiftClickAvator = "table_room_gift_click_avator";
        String tableRoomGiftSendOk = "table_room_gift_send_ok";
        String tableRoomChargeClick = "table_room_charge_click";
        String tableRoomChargeOk = "table_room_charge_ok";
        String tableRoomNoMoney = "table_room_no_money";
    }

    /**
     * Nineteen values; the first twelve match the first twelve of PrivateRoomEventKeys in both
     * name and string. A class implementing two of these room interfaces must qualify a shared
     * simple name such as enter, because Java rejects the inherited field reference as ambiguous.
     */
    public interface PubRoomEventKeys {
        String enter = "enter";
        String apply = "apply";
        String freeMic = "free_mic";
        String payMic = "pay_mic";
        String soundEffect = "sound_effect";
        String miniProfileShow = "mini_profile_show";
        String miniProfileAssistance = "mini_profile_assistance";
        String miniProfileChat = "mini_profile_chat";
        String miniProfileFollow = "mini_profile_follow";
        String miniProfileInvite = "mini_profile_invite";
        String shareMenuShow = "share_menu_show";
        String shareDone = "share_done";
        String pubUnfoldPayList = "pub_unfold_payList";
        String pubBuyWithoutEnoughCoins = "pub_buy_without_enoughCoins";
        String pub1v1BottomGiftClick = "1v1_pub_bottom_gift_click";
        String pub1v1SendGiftSuccess = "1v1_pub_send_gift_success";
        String pub1v1CoinsBuyClick = "1v1_pub_coins_buy_click";
        String pub1v1CoinsBuySuccess = "1v1_pub_coins_buy_success";
        String pub1v1BuyWithoutEnoughCoins = "1v1_pub_buy_without_enoughCoins";
    }

    /**
     * Twenty-six values; the first twelve repeat PubRoomEventKeys, and the remaining fourteen are
     * prepare_page, private_ and 1v1_private values found nowhere else in this class.
     */
    public interface PrivateRoomEventKeys {
        String enter = "enter";
        String apply = "apply";
        String freeMic = "free_mic";
        String payMic = "pay_mic";
        String soundEffect = "sound_effect";
        String miniProfileShow = "mini_profile_show";
        String miniProfileAssistance = "mini_profile_assistance";
        String miniProfileChat = "mini_profile_chat";
        String miniProfileFollow = "mini_profile_follow";
        String miniProfileInvite = "mini_profile_invite";
        String shareMenuShow = "share_menu_show";
        String shareDone = "share_done";
        String preparePageShow = "prepare_page_show";
        String preparePageProfileShow = "prepare_page_profile_show";
        String preparePageChat = "prepare_page_chat";
        String preparePageApply = "prepare_page_apply";
        String preparePagePayMicSuccess = "prepare_page_pay_mic_success";
        String preparePageFreeMicSuccess = "prepare_page_free_mic_success";
        String preparePageRoomBook = "prepare_page_room_book";
        String privateConfirmBuyClick = "private_confrim_buy_click";
        String privateBuyWithoutEnoughCoins = "private_buy_without_enoughCoins";
        String privateStartMicClick = "private_start_mic_click";
        String privatePayMoreClick = "private_pay_more_click";
        String privateImPayMoreClick = "private_im_pay_more_click";
        String privatePayMoreSuccess = "private_pay_more_success";
        String private1v1ClickWjTable = "1v1_private_click_wj_table";
    }

    /**
     * Three bare values; "pay" and "free" differ from PubRoomEventKeys.payMic and freeMic, which
     * carry a "_mic" suffix.
     */
    public interface PayTypeKeys {
        String pay = "pay";
        String free = "free";
        String point = "point";
    }

    /**
     * Both values, "entry" and "profile", appear in no other interface here.
     */
    public interface EntryProfileKeys {
        String entry = "entry";
        String profile = "profile";
    }

    public interface InteractPageKeys {
        String interactPageEnter = "interact_page_enter";
    }

    /**
     * Five of the six values end in "_action", but chatMic does not; the chatAction string is also
     * declared in ImActionKeys and GroupInfoKeys.
     */
    public interface RoomActionKeys {
        String chatMic = "chat_mic";
        String chatAction = "chat_action";
        String tableRoomAction = "table_room_action";
        String pub1v1RoomAction = "1v1_pub_room_action";
        String private1v1RoomAction = "1v1_private_room_action";
        String interactAction = "interact_action";
    }

    /**
     * follow and lookUser hold the same strings as the fields of the same names in FeedEventKeys,
     * so a received value cannot show which interface supplied it.
     */
    public interface FeedActionKeys {
        String follow = "follow";
        String update = "update";
        String assistance = "assistance";
        String lookUser = "look_user";
        String tabClick = "tab_click";
        String feedDetailRead = "feed_detail_read";
        String order = "order";
        String moreCommentsClick = "more_comments_click";
    }

    /**
     * Only userAction and userGroupAction end in "_action"; userChat and userOrder do not.
     */
    public interface UserActionKeys {
        String userAction = "user_action";
        String userChat = "user_chat";
        String userOrder = "user_order";
        String userGroupAction = "user_group_action";
    }

    /**
     * Eighteen values; identityAnonymou and identityReal hold prefixed strings, while IdentityKeys
     * holds the bare words.
     */
    public interface FeedEventKeys {
        String click = "click";
        String reply = "reply";
        String like = "like";
        String hug = "hug";
        String lookUser = "look_user";
        String identityAnonymou = "identity_anonymou";
        String identityReal = "identity_real";
        String identityChange = "identity_change";
        String follow = "follow";
        String lookTopN = "look_topN";
        String share = "share";
        String consultTabClick = "consult_tab_click";
        String feedFollowClick = "feed_follow_click";
        String feedAtUserPageEnter = "feed_atUser_page_enter";
        String feedAtUserSelectSuccess = "feed_atUser_select_success";
        String feedSelectEnter = "feed_select_enter";
        String feedSelectEnterSuccess = "feed_select_enter_success";
        String feedAdClick = "feed_ad_click";
    }

    /**
     * IdentityKeys.real, PublishKeys.real and ChatKeys.real hold the same literal, and likewise
     * for anonymou. Java interns string literals, so these fields compare equal with both equals()
     * and ==.
     */
    public interface IdentityKeys {
        String anonymou = "anonymou";
        String real = "real";
    }

    /**
     * anonymou and real repeat IdentityKeys, and enter repeats the room, chat, group member and
     * diary interfaces.
     */
    public interface PublishKeys {
        String anonymou = "anonymou";
        String real = "real";
        String enter = "enter";
        String publicSuccess = "public_success";
    }

    public interface FeedPubKeys {
        String feedPub = "feed_pub";
        String feedAction = "feed_action";
    }

    /**
     * Eight login event values; none of them equals the bare method names held in LoginTypeKeys
     * and LoginMethodKeys.
     */
    public interface LoginEventKeys {
        String launch = "launch";
        String checkCode = "check_code";
        String resendCode = "resend_code";
        String invokQq = "invok_qq";
        String invokWx = "invok_wx";
        String invokOnekey = "invok_onekey";
        String onekeyAbandon = "onekey_abandon";
        String onekeyFinalClick = "onekey_final_click";
    }

    /**
     * Declares the same four fields with the same four strings as LoginMethodKeys, so both
     * interfaces give equal values.
     */
    public interface LoginTypeKeys {
        String mobile = "mobile";
        String qq = "qq";
        String weixin = "weixin";
        String onekey = "onekey";
    }

    /**
     * Matches LoginTypeKeys field for field; changing one interface without the other makes the
     * two differ.
     */
    public interface LoginMethodKeys {
        String mobile = "mobile";
        String qq = "qq";
        String weixin = "weixin";
        String onekey = "onekey";
    }

    /**
     * loginType and registerType end in "_type", while loginAction ends in "_action".
     */
    public interface LoginActionKeys {
        String loginType = "login_type";
        String registerType = "register_type";
        String loginAction = "login_action";
    }

    /**
     * click holds the same string as FeedEventKeys.click.
     */
    public interface MentorKeys {
        String click = "click";
        String lookMentorProfile = "look_mentor_profile";
        String lookHuobanProfile = "look_huoban_profile";
        String consultSpeakClick = "consult_speak_click";
        String huobanSpeakClick = "huoban_speak_click";
    }

    /**
     * FindKeys, PrepareKeys and ImTabKeys each hold a single value.
     */
    public interface FindKeys {
        String findAction = "find_action";
    }

    /**
     * anonymou and real repeat IdentityKeys, and enter repeats several room and group interfaces.
     */
    public interface ChatKeys {
        String enter = "enter";
        String anonymou = "anonymou";
        String real = "real";
        String chatAnyone = "chat_anyone";
        String chatMentor = "chat_mentor";
        String chatAnyoneMatching = "chat_anyone_matching";
        String chatMentorMatching = "chat_mentor_matching";
    }

    public interface PrepareKeys {
        String prepareAction = "prepare_action";
    }

    public interface ImTabKeys {
        String imTabClick = "im_tab_click";
    }

    public interface ConversationKeys {
        String search = "search";
        String showMenuList = "show_menu_list";
        String quitClick = "quit_click";
        String quitConfirm = "quit_confirm";
    }

    public interface RequestKeys {
        String requestChange = "request_change";
        String gotoOrderPage = "goto_order_page";
        String gotoUserProfilePage = "goto_user_profile_page";
    }

    /**
     * chatAction equals RoomActionKeys.chatAction and GroupInfoKeys.chatAction.
     */
    public interface ImActionKeys {
        String chatAction = "chat_action";
        String conversationAction = "conversation_action";
        String imAction = "im_action";
    }

    /**
     * Thirteen values; six of them form create, success and fail triples, one triple for the feed
     * path and one for the custom path.
     */
    public interface GroupCreateKeys {
        String feedGroupCreate = "feed_group_create";
        String feedGroupCreateSuccess = "feed_group_create_success";
        String feedGroupCreateFail = "feed_group_create_fail";
        String customGroupCreate = "custom_group_create";
        String customGroupCreateSuccess = "custom_group_create_success";
        String customGroupCreateFail = "custom_group_create_fail";
        String enterInfo = "enter_info";
        String modifyNameOrFaceUrlOk = "modify_name_or_face_url_ok";
        String modifyIntroduceSuccess = "modify_introduce_success";
        String avatorClickInIm = "avator_click_in_im";
        String groupEnterClick = "group_enter_click";
        String groupAtUserPageEnter = "group_atUser_page_enter";
        String groupAtUserSelectSuccess = "group_atUser_select_success";
    }

    /**
     * Ten values; only enter is shared with other interfaces.
     */
    public interface GroupMemberKeys {
        String enter = "enter";
        String memberListView = "member_list_view";
        String pushOn = "push_on";
        String pushOff = "push_off";
        String deleteGroupSuccess = "delete_group_success";
        String reviewList = "review_list";
        String inviteSuccess = "invite_success";
        String enterList = "enter_list";
        String avatorClick = "avator_click";
        String tickMemberSuccess = "tick_member_success";
    }

    public interface GroupPlaceholderKeys {
    }

    /**
     * chatAction here is the third declaration of the "chat_action" string, after RoomActionKeys
     * and ImActionKeys.
     */
    public interface GroupInfoKeys {
        String chatAction = "chat_action";
        String groupInfoAction = "group_info_action";
        String groupAction = "group_action";
    }

    /**
     * Thirteen values, all ending in "_click".
     */
    public interface MyTabKeys {
        String myTabClick = "my_tab_click";
        String myWalletClick = "my_wallet_click";
        String myProfileClick = "my_profile_click";
        String myFollowsClick = "my_follows_click";
        String myFansClick = "my_fans_click";
        String myGroupsClick = "my_groups_click";
        String myFeedsClick = "my_feeds_click";
        String myParticipatesClick = "my_paticipates_click";
        String myOrdersClick = "my_orders_click";
        String myCouponsClick = "my_coupons_click";
        String myPointsClick = "my_points_click";
        String myStartLiveClick = "my_startLive_click";
        String mySetClick = "my_set_click";
    }

    public interface CouponKeys {
        String checkMyCoupon = "check_my_coupon";
        String shareApp = "share_app";
    }

    public interface MyActionKeys {
        String checkAction = "check_action";
        String myAction = "my_action";
    }

    public interface PaymentKeys {
        String couponChooseConsult = "coupon_choose_consult";
        String goToPayment = "go_to_payment";

    }

    /**
     * Four values; none of them repeats a DiaryEventKeys value.
     */
    public interface DiaryKeys {
        String addWeather = "add_weather";
        String addImge = "add_imge";
        String addSuccess = "add_success";
        String editSuccess = "edit_success";

    }

    /**
     * Eleven values; enter is the only one shared with other interfaces.
     */
    public interface DiaryEventKeys {
        String enter = "enter";
        String checkScorePage = "check_score_page";
        String checkWholeMonth = "check_whole_month";
        String giftDialogShow = "gift_dialog_show";
        String noGiftDialogShow = "no_gift_dialog_show";
        String addTodayDiary = "add_today_diary";
        String editTodayDiary = "edit_today_diary";
        String reviewMorePage = "review_more_page";
        String reviewOneDetail = "review_one_detail";
        String reviewShareDetail = "review_share_detail";
        String shareDiarySuccess = "share_diary_success";
    }

    /**
     * All three values end in "_action".
     */
    public interface DiaryActionKeys {
        String diaryViewAction = "diary_view_action";
        String diaryEditAction = "diary_edit_action";
        String diaryGiftAction = "diary_gift_action";
    }

    public interface DiaryPlaceholderKeys {
    }

    /**
     * Thirteen values, each ending in "_event"; no other interface here has a value with that
     * ending.
     */
    public interface AppEventKeys {
        String loginEvent = "login_event";
        String feedEvent = "feed_event";
        String userEvent = "user_event";
        String chatEvent = "chat_event";
        String imEvent = "im_event";
        String homeEvent = "home_event";
        String matchEvent = "match_event";
        String findEvent = "find_event";
        String groupEvent = "group_event";
        String diaryEvent = "diary_event";
        String meEvent = "me_event";
        String assistanceEvent = "assistance_event";
        String devEvent = "dev_event";

    }
}
