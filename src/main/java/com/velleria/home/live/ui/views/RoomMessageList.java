package com.velleria.home.live.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.views.FeedAvatarImageView;

import util.Logger;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面描述：直播间消息流
 */
public class RoomMessageList extends RecyclerView {

    /**
     * Type codes 1 to 99 are warning messages; onCreateViewHolder treats the whole range as
     * warnings, but onBindViewHolder binds only exactly TYPE_WARNING.
     */
    public static final int TYPE_WARNING         = 1;    // 这个范围内的是警告类消息
    public static final int TYPE_WARNING_MAX     = 99;
    /**
     * Codes 100 to 199 are chat messages, and every code in this range shares the chat layout; the
     * type value also becomes the RecyclerView view type.
     */
    public static final int TYPE_CHAT_MIN        = 100;  // 这个范围内的是聊天消息
    public static final int TYPE_CHAT_MAX        = 199;
    public static final int TYPE_LIVE_APPLY      = 300;  // 申请直播
    public static final int TYPE_RESERVED        = 400;
    /**
     * Cap applied by addItem only; addItems appends without trimming, so a batch can push the list
     * past 100.
     */
    public static final int MAX_MESSAGE_COUNT    = 100;  // 最大消息保存数量
    public static final int ITEM_SPACING         = 24;   // 列表item间距
    public static final int GRAY_COLOR           = Color.rgb(196, 196, 196);

    public static String systemTextEnter          = "进入房间";
    public static String systemTextLeave          = "离开房间";
    public static String systemTextGift           = "赠送了一个";
    public static String systemTextRules          = "倡导绿色直播环境，任何违法、违规、色情、暴利等不良行为将被封禁。严禁未成年人进行直播，请大家共同监督、遵守。";
    public static String systemTextSeatApply      = "申请座位，参与圆桌语音互动";

    /**
     * True while the user has scrolled away from the bottom; new messages then raise unreadCount
     * instead of scrolling.
     */
    public boolean autoScrollPaused              = false;  // 自动滑动标记，用于控制是否有新消息是否自动滚到最底部
    public boolean touchMoved                    = false;  // 是否有手指移动标记，用于控制是否有新消息是否自动滚到最底部
    public int unreadCount                       = 0;      // 未读数

    public OnMessageActionListener itemClickListener;
    public LayoutInflater inflater;
    public MessageAdapter adapter;
    public LinearLayoutManager layoutManager;
    public OnScrollBusinessListener scrollListener;

    public RoomMessageList(@NonNull Context context) {
        super(context);
        init();
    }

    public RoomMessageList(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoomMessageList(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 添加rtm消息，消息格式根据接口api来确定
     * @param msgs
     */
    public void addRtmMessages(List<RtmMsg> msgs){
        List<MessageItem> items = new ArrayList<>();

        // Null or empty input returns before the adapter is touched, so no refresh or unread
        // change happens.
        if (msgs == null || msgs.size() <= 0) {
            return ;
        }

        for (RtmMsg item : msgs) {
            if (item == null || item.getFromUser() == null || item.getContent() == null) {
                // 丢弃无效数据
                continue;
            }
            if (!StringUtils.isNotEmpty(item.getContent().getValue())) {
                // 过滤掉空字符串
                continue;
            }
            // Batch input keeps only chat-range types; any other type is dropped here, unlike
            // addRtmMessage, which appends them too.
            if (item.getContent().getSubType() >= TYPE_CHAT_MIN && item.getContent().getSubType() <= TYPE_CHAT_MAX) {
                // 消息是聊天类型的
                if (item.getContent().getGiftValue() != null) {
                    // 消息除了文字外，还带礼物信息
                    items.add(new MessageItem(item.getContent().getSubType(), item.getFromUser(), item.getContent().getValue(),
                            item.getContent().getGiftValue(),item.getContent().getToUser()));
                } else {
                    // 消息是普通文字聊天
                    items.add(new MessageItem(item.getContent().getSubType(), item.getFromUser(), item.getContent().getValue()));
                }
            }
        }

        // Runs even when every message was filtered out; items is then empty and only a refresh
        // and scroll happen.
        appendMessages(items);
    }

    /**
     * 添加rtm消息，消息格式根据接口api来确定
     * @param item
     */
    public void addRtmMessage(RtmMsg item){
        if (item == null || item.getFromUser() == null || item.getContent() == null) {
            // 丢弃无效数据
            return ;
        }
        if (!StringUtils.isNotEmpty(item.getContent().getValue())) {
            // 过滤掉空字符串
            return ;
        }
        if (item.getContent().getSubType() >= TYPE_CHAT_MIN && item.getContent().getSubType() <= TYPE_CHAT_MAX) {
            // 消息是聊天类型的
            if (item.getContent().getGiftValue() != null) {
                // 消息除了文字外，还带礼物信息
                appendMessage(new MessageItem(item.getContent().getSubType(), item.getFromUser(), item.getContent().getValue(),
                        item.getContent().getGiftValue(),item.getContent().getToUser()));
            } else {
                // 消息是普通文字聊天
                appendMessage(new MessageItem(item.getContent().getSubType(), item.getFromUser(), item.getContent().getValue()));
            }
        } else {
            // Non-chat types, such as warnings or live applications, are kept as plain items
            // without gift or target user.
            appendMessage(new MessageItem(item.getContent().getSubType(), item.getFromUser(), item.getContent().getValue()));
        }
    }

    /**
     * 简单消息添加，系统给的type, 空的user
     * @param item
     */
    public void addSimpleMessage(RtmMsg item){
        // Unlike addRtmMessage, a null sender is allowed here, so bind methods must tolerate a
        // null fromUser.
        if (item == null || item.getContent() == null) {
            // 丢弃无效数据
            return ;
        }
        if (!StringUtils.isNotEmpty(item.getContent().getValue())) {
            // 过滤掉空字符串
            return ;
        }
        appendMessage(new MessageItem(item.getContent().getSubType(), item.getFromUser(), item.getContent().getValue()));
    }

    /**
     * 重置自动滚动状态并滚动到底部
     */
    public void reset(){
        // Clears the paused state and the unread count before scrolling, so the listener sees the
        // list as following new messages again.
        try {
            autoScrollPaused = false;
            unreadCount = 0;
            if (scrollListener != null) {
                scrollListener.onAutoScrollChanged(false);
            }
            scrollToBottom();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        // getAction() without masking returns a combined value for multi-pointer events, and those
        // fall through to default.
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                touchMoved = true;
                Logger.log("RoomMessageList", "MotionEvent.ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:
                // A tap without a move keeps auto-scroll as it is; only a drag that ends in
                // ACTION_UP pauses it and starts a new unread count at 0.
                if (touchMoved) {
                    touchMoved = false;
                    autoScrollPaused = true;
                    unreadCount = 0;
                }
                Logger.log("RoomMessageList", "MotionEvent.ACTION_UP");
                break;
            case MotionEvent.ACTION_DOWN:
                Logger.log("RoomMessageList", "MotionEvent.ACTION_DOWN");
                break;
            default:
                break;
        }
        // The super call does the real scrolling; the tracking above only records state.
        return super.onTouchEvent(e);
    }

    /**
     * 追加消息，如填满了，会把第二条消息删除掉（保留第一条）
     * @param item
     */
    private void appendMessage(MessageItem item) {
        // Once the list holds 100 items, index 1 is removed, so the first message (such as the
        // rules notice) stays pinned at the top.
        adapter.addItem(item);

        if (!autoScrollPaused) {
            unreadCount = 0;
            layoutManager.scrollToPosition(adapter.getItemCount() - 1);
        } else {
            unreadCount++;
            // The unread prompt is raised only after more than 4 items exist, so a nearly empty
            // list shows no badge.
            if (scrollListener != null && adapter != null && adapter.getItemCount() > 4) {
                scrollListener.onAutoScrollChanged(true);
                scrollListener.onUnreadCountChanged(unreadCount);
            }
        }
        // A full refresh is needed because addItem may remove an item as well as insert one.
        adapter.notifyDataSetChanged();
    }

    /**
     * 追加消息列表
     * @param items
     */
    private void appendMessages(List<MessageItem> items) {
        adapter.addItems(items);

        if (!autoScrollPaused) {
            unreadCount = 0;
            layoutManager.scrollToPosition(adapter.getItemCount() - 1);
        } else {
            // Adds the size of the batch that was passed in, including an empty batch, which adds
            // 0.
            unreadCount += items.size();
            if (scrollListener != null && adapter != null && adapter.getItemCount() > 4) {
                scrollListener.onAutoScrollChanged(true);
                scrollListener.onUnreadCountChanged(unreadCount);
            }
        }
        adapter.notifyDataSetChanged();
    }
    private void initScrollListener() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(1) false means the list is at the bottom, so following
                    // resumes and the unread count is cleared.
                    if (!recyclerView.canScrollVertically(1)) {
                        Logger.log("RoomMessageList", "滑动到底部");
                        unreadCount = 0;
                        autoScrollPaused = false;
                        if (scrollListener != null) {
                            scrollListener.onAutoScrollChanged(false);
                        }
                    }
                    // At the top, auto-scroll is paused without telling the listener; a list short
                    // enough to fit on screen hits both checks, so it ends up paused.
                    if (!recyclerView.canScrollVertically(-1)) {
                        Logger.log("RoomMessageList", "滑动到顶部");
                        unreadCount = 0;
                        autoScrollPaused = true;
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * The inflater must be set before the adapter creates any holder, because onCreateViewHolder
     * uses it.
     */
    private void init() {
        inflater = LayoutInflater.from(getContext());
        adapter = new MessageAdapter();
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
        addItemDecoration(new SpacingDecoration());
        initScrollListener();
    }

    private void scrollToBottom() {
        try {
            if (adapter != null) {
                // With an empty adapter this asks for position -1; the surrounding try keeps any
                // exception from reaching the caller.
                layoutManager.scrollToPosition(adapter.getItemCount() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setItemClickCallback(OnMessageActionListener l){
        itemClickListener = l;
    }

    public void setScrollBusinessListener(OnScrollBusinessListener l) {
        scrollListener = l;
    }

    public static class MessageItem{
        public int type;
        public String content;
        public RtmMsg.ContentBean.GiftValue gift;
        public RtmMsg.ContentBean.ToUser toUser;
        public RtmMsg.FromUserBean fromUser;

        public MessageItem(int type,RtmMsg.FromUserBean fromUserBean, String content){
            this.type = type;
            this.fromUser = fromUserBean;
            this.content = content;
        }

        public MessageItem(int type,RtmMsg.FromUserBean fromUserBean, String content, RtmMsg.ContentBean.GiftValue gift, RtmMsg.ContentBean.ToUser toUser){
            this.type = type;
            this.fromUser = fromUserBean;
            this.content = content;
            this.gift = gift;
            this.toUser = toUser;
        }
    }

    public class MessageAdapter extends Adapter<ViewHolder> {

        public ArrayList<MessageItem> items = new ArrayList<>();

        /**
         * Synchronized on the adapter, but getItemCount and the bind methods read items without
         * locking, so calls are still expected on the UI thread.
         */
        public synchronized void addItem(MessageItem item){
            if (items.size() == MAX_MESSAGE_COUNT) {
                items.remove(1);
            }
            items.add(item);
        }

        public synchronized void addItems(List<MessageItem> items1) {
            items.addAll(items1);
        }

        @Override
        public int getItemViewType(int position) {
            // The stored message type is used directly as the view type, so each distinct type
            // code gets its own recycle pool.
            return items.get(position).type;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            MessageItem item = items.get(position);
            // Only exactly type 1 is bound; other warning codes get a WarningViewHolder that keeps
            // whatever text it had from inflation or reuse.
            if (item.type == TYPE_WARNING) {
                ((WarningViewHolder)holder).bindWarning(item.fromUser, item.content);
            } else if (item.type >= TYPE_CHAT_MIN && item.type <= TYPE_CHAT_MAX) {
                if (item.gift != null) {
                    // 带了礼物
                    ((ChatViewHolder)holder).bindGiftMessage(item.fromUser, item.content, item.gift.getGiftIcon());
                } else {
                    ((ChatViewHolder)holder).bindMessage(item.fromUser, item.content);
                }

            } else if (item.type == TYPE_LIVE_APPLY) {
                ((LiveApplyViewHolder)holder).bindMessage(item.fromUser, item.content);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type codes outside every listed range, including TYPE_RESERVED, fall back to the
            // chat layout in the else branch.
            if (viewType >= TYPE_WARNING && viewType <= TYPE_WARNING_MAX) {
                return new WarningViewHolder(inflater.inflate(R.layout.message_item_warning_layout, parent, false), viewType);
            } else if (viewType >= TYPE_CHAT_MIN && viewType <= TYPE_CHAT_MAX) {
                return new ChatViewHolder(inflater.inflate(R.layout.message_item_chat_layout, parent, false),
                        viewType,
                        itemClickListener);
            } else if (viewType == TYPE_LIVE_APPLY) {
                return new LiveApplyViewHolder(inflater.inflate(R.layout.message_item_live_apply_layout, parent, false),
                        viewType,
                        itemClickListener);
            } else {
                return new ChatViewHolder(inflater.inflate(R.layout.message_item_chat_layout, parent, false),
                        viewType,
                        itemClickListener);
            }
        }
    }

    public static class WarningViewHolder extends ViewHolder{

        public AppCompatTextView titleText;
        public AppCompatTextView msgText;
        public int viewType;

        public WarningViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            titleText = itemView.findViewById(R.id.live_message_item_title);
            msgText = itemView.findViewById(R.id.live_message_item_msg);
            this.viewType = viewType;
        }

        /**
         * The parameter is unused; the title is always the fixed system-announcement label.
         */
        public void bindWarning(RtmMsg.FromUserBean toUserBean, String content){
            titleText.setText("系统公告:");
            msgText.setText(content);
        }
    }


    public static class ChatViewHolder extends ViewHolder{
        public FeedAvatarImageView avatar;
        public AppCompatImageView consultIcon;
        public SimpleDraweeView userLevel;
        public SimpleDraweeView gifView;
        public EmojiTextView nameText;
        public EmojiTextView msgText;
        public LinearLayout itemLayout;
        public int viewType;
        public RtmMsg.FromUserBean fromUser;
        public OnMessageActionListener listener;

        public ChatViewHolder(@NonNull View itemView, int viewType, OnMessageActionListener l) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            consultIcon = itemView.findViewById(R.id.consult_icon);
            userLevel = itemView.findViewById(R.id.user_level);
            gifView = itemView.findViewById(R.id.gif_view);
            // Hidden from the start; only bindGiftMessage with a non-empty URL shows it.
            gifView.setVisibility(GONE);
            nameText = itemView.findViewById(R.id.name);
            msgText = itemView.findViewById(R.id.msg);
            itemLayout = itemView.findViewById(R.id.live_message_item_layout);
            this.viewType = viewType;
            this.listener = l;
            avatar.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onAvatarClick(fromUser,viewType);
                }
            });
        }

        public void bindMessage(RtmMsg.FromUserBean fromUserBean, String  content){

            // A null sender leaves the name, avatar and the fromUser from a previous binding on a
            // reused holder, so an avatar click can report that older sender.
            if (fromUserBean != null) {
                fromUser = fromUserBean;
                avatar.setAvator(fromUserBean.getUFaceUrl(), false);
                nameText.setText(fromUserBean.getUName());
                msgText.setText(content);
                // Identity "3" hides the consult icon and the level badge; otherwise the consult
                // icon shows only when userType is 8.
                if (StringUtils.isEqual("3", fromUserBean.getIdentity())) {
                    consultIcon.setVisibility(GONE);
                } else {
                    consultIcon.setVisibility(fromUserBean.getUserType() == 8 ? VISIBLE : GONE);
                }
                if (StringUtils.isNotEmpty(fromUserBean.getIconProfile()) && !StringUtils.isEqual("3", fromUserBean.getIdentity())) {
                    userLevel.setImageURI(fromUserBean.getIconProfile());
                    userLevel.setVisibility(VISIBLE);
                } else {
                    userLevel.setVisibility(GONE);
                }
            }

            // Reset on every plain bind because holders are recycled from gift messages.
            gifView.setVisibility(GONE);
        }

        public void bindGiftMessage(RtmMsg.FromUserBean fromUserBean, String  content, String giftUrl){
            if (fromUserBean != null) {
                fromUser = fromUserBean;
                avatar.setAvator(fromUserBean.getUFaceUrl(), false);
                nameText.setText(fromUserBean.getUName());
                msgText.setText(content);
                if (StringUtils.isEqual("3", fromUserBean.getIdentity())) {
                    consultIcon.setVisibility(GONE);
                } else {
                    consultIcon.setVisibility(fromUserBean.getUserType() == 8 ? VISIBLE : GONE);
                }
                if (StringUtils.isNotEmpty(fromUserBean.getIconProfile()) && !StringUtils.isEqual("3", fromUserBean.getIdentity())) {
                    userLevel.setImageURI(fromUserBean.getIconProfile());
                    userLevel.setVisibility(VISIBLE);
                } else {
                    userLevel.setVisibility(GONE);
                }
            }

            if (StringUtils.isNotEmpty(giftUrl)) {
                gifView.setImageURI(giftUrl);
                gifView.setVisibility(VISIBLE);
            } else {
                gifView.setVisibility(GONE);
            }

        }
    }

    public static class LiveApplyViewHolder extends ViewHolder{
        public FeedAvatarImageView avatar;
        public AppCompatImageView consultIcon;
        public SimpleDraweeView userLevel;
        public EmojiTextView nameText;
        public EmojiTextView msgText;
        public TextView agreeButton;
        public LinearLayout itemLayout;
        public int viewType;
        public RtmMsg.FromUserBean fromUser;
        public OnMessageActionListener listener;

        public LiveApplyViewHolder(@NonNull View itemView, int viewType, OnMessageActionListener l) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            consultIcon = itemView.findViewById(R.id.consult_icon);
            userLevel = itemView.findViewById(R.id.user_level);
            nameText = itemView.findViewById(R.id.name);
            msgText = itemView.findViewById(R.id.msg);
            agreeButton = itemView.findViewById(R.id.agree_btn);
            itemLayout = itemView.findViewById(R.id.live_message_item_layout);
            this.viewType = viewType;
            this.listener = l;
            agreeButton.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onMessageClick(fromUser, viewType);
                }
            });
            avatar.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onAvatarClick(fromUser,viewType);
                }
            });
        }

        public void bindMessage(RtmMsg.FromUserBean fromUserBean, String  content){
            if (fromUserBean != null) {
                avatar.setAvator(fromUserBean.getUFaceUrl(), false);
                nameText.setText(fromUserBean.getUName());
                msgText.setText(content);
                if (StringUtils.isEqual("3", fromUserBean.getIdentity())) {
                    consultIcon.setVisibility(GONE);
                } else {
                    consultIcon.setVisibility(fromUserBean.getUserType() == 8 ? VISIBLE : GONE);
                }
                if (StringUtils.isNotEmpty(fromUserBean.getIconProfile()) && !StringUtils.isEqual("3", fromUserBean.getIdentity())) {
                    userLevel.setImageURI(fromUserBean.getIconProfile());
                    userLevel.setVisibility(VISIBLE);
                } else {
                    userLevel.setVisibility(GONE);
                }
                // fromUser is set only after a non-null bind, so the click handlers report the
                // last sender that was bound.
                fromUser = fromUserBean;
            }
        }
    }

    public interface OnMessageActionListener{
        void onMessageClick(RtmMsg.FromUserBean user, int viewType);
        void onAvatarClick(RtmMsg.FromUserBean user, int viewType);
    }

    public static class SpacingDecoration extends ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Both top and bottom are set, so two neighbouring items are 48 px apart.
            outRect.top = ITEM_SPACING;
            outRect.bottom = ITEM_SPACING;
        }
    }

    public interface OnScrollBusinessListener {
        void onAutoScrollChanged(boolean paused);
        void onUnreadCountChanged(int count);
    }
}
