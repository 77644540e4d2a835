/*
 * Decodes incoming RtmMsg commands of type "cmd_msg" and turns each known sub-type into one call
 * on a CmdMessageListener. parse checks the type and content, logs the message, then picks a band
 * by sub-type. The bands are: up to 99 for seat and user events, 100–199 for seat-user mute and
 * mic events, 200–299 for room state, titles and balances, and 300–399 for chat. Seat numbers come
 * through parseSeatIndex, and other payloads are decoded with Gson into beans or read as org.json
 * objects. Unknown sub-types, undecodable payloads and a null listener all end without a callback,
 * and decoding failures are printed and swallowed.
 */
package app.chat.message2;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velleria.home.live.cmd.SeatInfo;
import com.velleria.home.live.struct.MuteSeatUser;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.SeatCmdBean;
import com.velleria.home.live.struct.SeatUser;

import util.Logger;
import util.StringUtils;

import org.json.JSONObject;

public class CmdMessageParser {
    public static final String TAG = "CmdMessageParser";
    public static CmdMessageParser instance;

    /**
     * Same lazy double-checked creation as the factories, locking on the RtmMessageFactory class
     * monitor.
     */
    public static CmdMessageParser getInstance() {
        if (instance == null) {
            synchronized (RtmMessageFactory.class) {
                if (instance == null) {
                    instance = new CmdMessageParser();
                }
            }
        }
        return instance;
    }

    /**
     * Reads a seat number by parsing the content value as a SeatCmdBean and converting its string
     * seat index to int. It returns -1 for null content, a JSON syntax error, a missing bean, an
     * empty index or a non-numeric one: an index of "3" yields 3, and "x" yields -1. Callers treat
     * any negative result as no seat.
     */
    private int parseSeatIndex(RtmMsg.ContentBean contentBean) {
        if (contentBean == null) {
            return -1;
        }
        SeatCmdBean seatCmdBean = null;
        int seatIndex = -1;
        try {
            Gson gson = new Gson();
            seatCmdBean = gson.fromJson(contentBean.getValue(), SeatCmdBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (seatCmdBean != null) {
            if (!StringUtils.isEmpty(seatCmdBean.getSeatIndex())){
                try {
                    seatIndex = Integer.valueOf(seatCmdBean.getSeatIndex());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return seatIndex;
    }

    /**
     * Callbacks run synchronously on the caller's thread. Exceptions thrown by listener methods
     * are caught only for sub-types 102, 103, 200 and 202; for the others they propagate to
     * whoever called parse.
     */
    public void parse(RtmMsg message, CmdMessageListener listener) {
        if (message != null && StringUtils.isEqual(message.getType(), "cmd_msg")) {
            if (message.getContent() != null) {
                // The whole message is logged before dispatch, including sub-types that no branch
                // handles.
                Logger.log(TAG, "parseCMDmessage:" + message.toString());
                // fromUser is not checked, so it may reach the user and seat callbacks as null.
                RtmMsg.FromUserBean fromUser = message.getFromUser();
                RtmMsg.ContentBean content = message.getContent();
                // Matching is by band first, then by exact value. A negative sub-type falls into
                // this first band and matches none of its cases, and anything above 399 matches no
                // band.
                if (message.getContent().getSubType() <= 99) {
                    if (2 == message.getContent().getSubType()) {
                        if (listener != null) {
                            listener.onUserJoined(fromUser);
                        }
                    } else if (5 == message.getContent().getSubType()) {
                        int seatIndex = parseSeatIndex(content);
                        // A seat event is delivered only with an index of 0 or more, so a bad
                        // payload silently drops the lock, unlock, mute or kick.
                        if (listener != null && seatIndex >= 0) {
                            listener.onSeatLocked(fromUser, seatIndex);
                        }
                    } else if (7 == message.getContent().getSubType()) {
                        int seatIndex = parseSeatIndex(content);
                        if (listener != null && seatIndex >= 0) {
                            listener.onSeatUnlocked(fromUser, seatIndex);
                        }
                    } else if (10 == message.getContent().getSubType()) {
                        int seatIndex = parseSeatIndex(content);
                        if (listener != null && seatIndex >= 0) {
                            listener.onSeatMuted(fromUser, seatIndex);
                        }
                    } else if (8 == message.getContent().getSubType()) {
                        int seatIndex = parseSeatIndex(content);
                        if (listener != null && seatIndex >= 0) {
                            listener.onSeatKicked(fromUser, seatIndex);
                        }
                    } else if (9 == message.getContent().getSubType()) {
                        // Sub-type 9 carries a full SeatInfo JSON. An empty value is skipped, and
                        // a parse that throws or yields null delivers nothing.
                        if (StringUtils.isNotEmpty(content.getValue())) {
                            try {
                                Gson gson = new Gson();
                                SeatInfo seatInfo = gson.fromJson(content.getValue(), SeatInfo.class);
                                if (listener != null && seatInfo != null) {
                                    listener.onSeatInfoReceived(seatInfo);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (1 == message.getContent().getSubType()) {
                        if (listener != null) {
                            listener.onNoticeReceived(fromUser);
                        }
                    }
                } else if (message.getContent().getSubType() <= 199) {
                    if (100 == message.getContent().getSubType()) {
                        try {
                            Gson gson = new Gson();
                            // If the value does not decode to a MuteSeatUser, calling
                            // getSeatUser() on the null result throws and the catch drops the
                            // event. A decoded bean without a seat user still calls back with
                            // null.
                            SeatUser seatUser = gson.fromJson(content.getValue(), MuteSeatUser.class).getSeatUser();
                            if (listener != null) {
                                listener.onSeatUserMuted(seatUser, message.getFromUser());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (101 == message.getContent().getSubType()) {
                        try {
                            Gson gson = new Gson();
                            SeatUser seatUser = gson.fromJson(content.getValue(), MuteSeatUser.class).getSeatUser();
                            if (listener != null) {
                                listener.onSeatUserUnmuted(seatUser, message.getFromUser());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (102 == message.getContent().getSubType()) {
                        if (listener != null) {
                            try {
                                listener.onMicStarted();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (103 == message.getContent().getSubType()) {
                        if (listener != null) {
                            try {
                                listener.onMicStopped();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (message.getContent().getSubType() <= 299) {
                    if (200 == message.getContent().getSubType()) {
                        if (listener != null) {
                            try {
                                listener.onRoomStarted();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (201 == message.getContent().getSubType()) {
                        try {
                            if (StringUtils.isNotEmpty(message.getContent().getValue())) {
                                String value = message.getContent().getValue();
                                // A value that is not a JSON object throws JSONException, which
                                // the catch below absorbs. A payload without "title" produces no
                                // callback.
                                JSONObject object = new JSONObject(value);
                                if (object.has("title")) {
                                    String title = object.getString("title");
                                    if (listener != null) {
                                        listener.onTitleUpdated(title);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (202 == message.getContent().getSubType()) {
                        if (listener != null) {
                            try {
                                listener.onRoomEnded();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (203 == message.getContent().getSubType()) {
                        try {
                            if (StringUtils.isNotEmpty(message.getContent().getValue())) {
                                String value = message.getContent().getValue();
                                JSONObject object = new JSONObject(value);
                                // uid is required, and title is optional with the empty string as
                                // default: {"uid":"42"} calls onUserTitle("", "42").
                                if (object.has("uid")) {
                                    String title = "";
                                    if (object.has("title")) {
                                        title = object.getString("title");
                                    }
                                    String uid = object.getString("uid");

                                    if (listener != null) {
                                        listener.onUserTitle(title, uid);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (204 == message.getContent().getSubType()) {
                        try {
                            if (StringUtils.isNotEmpty(message.getContent().getValue())) {
                                String value = message.getContent().getValue();
                                JSONObject object = new JSONObject(value);
                                // uid and timestamp must both be present, and balance defaults to
                                // 0. getInt and getLong throw on fields they cannot read as
                                // numbers, so such a payload is dropped. For example,
                                // {"uid":"7","timestamp":1000} gives onBalanceUpdated(1000, 0,
                                // "7").
                                if (object.has("uid") && object.has("timestamp")) {
                                    int balance = 0;
                                    if (object.has("balance")) {
                                        balance = object.getInt("balance");
                                    }
                                    String uid = object.getString("uid");
                                    long timestamp = object.getLong("timestamp");
                                    if (listener != null) {
                                        listener.onBalanceUpdated(timestamp, balance, uid);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (message.getContent().getSubType() <= 399) {
                    // Only 300 is handled in this band. The whole message goes to the listener, so
                    // it sees the sender and any gift and receiver fields, such as those
                    // createGiftCmdMessage fills.
                    if (300 == message.getContent().getSubType()) {
                        if (listener != null) {
                            listener.onChatMessage(message);
                        }
                    }
                }
            }
        }
    }

    /**
     * Receiver for parse's dispatch. Each method corresponds to one sub-type, and an implementer
     * must provide all of them even when most are ignored.
     */
    public interface CmdMessageListener {
        void onChatMessage(RtmMsg rtmMessage);

        void onNoticeReceived(RtmMsg.FromUserBean fromUser);

        void onUserJoined(RtmMsg.FromUserBean fromUser);

        void onSeatLocked(RtmMsg.FromUserBean fromUser, int seatIndex);

        void onSeatUnlocked(RtmMsg.FromUserBean fromUser, int seatIndex);

        void onSeatMuted(RtmMsg.FromUserBean fromUser, int seatIndex);

        void onSeatKicked(RtmMsg.FromUserBean fromUser, int seatIndex);

        void onSeatUserMuted(SeatUser seatUser, RtmMsg.FromUserBean fromUser);

        void onSeatUserUnmuted(SeatUser seatUser, RtmMsg.FromUserBean fromUser);

        void onMicStarted();

        void onMicStopped();

        void onRoomStarted();

        void onTitleUpdated(String title);

        void onRoomEnded();

        void onUserTitle(String title, String uid);

        void onSeatInfoReceived(SeatInfo seatInfo);

        void onBalanceUpdated(long timestamp, int balance, String uid);//用户余额更新消息
    }
}
