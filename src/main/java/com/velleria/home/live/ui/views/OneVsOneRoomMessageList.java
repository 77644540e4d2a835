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
 * 单聊房间的消息列表
 */
public class OneVsOneRoomMessageList extends RecyclerView {

    //系统消息
    public static final int TYPE_NOTICE = 1;
    //普通消息，最小值
    public static final int CHAT_TYPE_MIN = 100;
    public static final int CHAT_TYPE_MAX = 199;
    //直播间申请信息
    public static final int TYPE_LIVE_APPLY = 300;
    public static final int TYPE_NEED_CHARGE = 400;
    public ItemClickListener itemClickCallback;
    public MessageAdapter adapter;
    public LayoutInflater inflater;
    public static final int MAX_MESSAGES = 100;
    public static final int ITEM_SPACING = 24;
    /**
     * This constant and the MESSAGE_TEXT strings are not read anywhere in this class.
     */
    public static final int gray = Color.rgb(0xc4, 0xc4, 0xc4);
    public static String MESSAGE_TEXT_ONE = "进入房间";
    public static String MESSAGE_TEXT_TWO = "离开房间";
    public static String MESSAGE_TEXT_THREE = "赠送了一个";
    public static String MESSAGE_TEXT_FOUR = "倡导绿色直播环境，任何违法、违规、色情、暴利等不良行为将被封禁。严禁未成年人进行直播，请大家共同监督、遵守。";
    public static String MESSAGE_TEXT_FIVE = "申请连麦，与您进行语音互动";
    public ScrollBusinessListener scrollListener;
    //暂停消息滑动
    public boolean isPaused = false;
    //正在拖动message
    public boolean isDragging = false;
    //暂停期间积压的评论数
    public int unreadCount = 0;
    public LinearLayoutManager layoutManager;


    public OneVsOneRoomMessageList(@NonNull Context context) {
        super(context);
        init();
    }

    public OneVsOneRoomMessageList(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OneVsOneRoomMessageList(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void addMessage(ChatMessage message) {
        adapter.append(message);
        if (!isPaused) {
            //重置滚动状态
            unreadCount = 0;
            // This scrolls to the last index before notifyDataSetChanged runs below; the layout
            // manager applies the pending position at the next layout pass, which sees the new
            // count.
            layoutManager.scrollToPosition(adapter.getItemCount() - 1);
        } else {
            unreadCount++;
            // The pause and unread callbacks fire only when more than 4 items exist, so a short
            // list that is paused still counts unread messages silently.
            if (scrollListener != null && adapter != null && adapter.getItemCount() > 4) {
                scrollListener.onPausedChanged(true);
                scrollListener.onUnreadChanged(unreadCount);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void addMessages(List<ChatMessage> messages) {
        adapter.appendAll(messages);
        if (!isPaused) {
            //重置滚动状态
            unreadCount = 0;
            layoutManager.scrollToPosition(adapter.getItemCount() - 1);
        } else {
            // Counts the whole batch, including items that trimming would have removed, since
            // appendAll does not trim.
            unreadCount += messages.size();
            if (scrollListener != null && adapter != null && adapter.getItemCount() > 4) {
                scrollListener.onPausedChanged(true);
                scrollListener.onUnreadChanged(unreadCount);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 监听列表停止滚动时是否到达底部或顶部：到底部时继续滚动，到顶部时暂停滚动
     */
    private void setupScrollListener() {
        this.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A direction of 1 checks whether the list can scroll further down; false
                    // means the newest message is fully shown, so auto-scrolling resumes.
                    if (!recyclerView.canScrollVertically(1)) {
                        Logger.log("RoomMessageList", "滑动到底部");
                        unreadCount = 0;
                        //继续滚动
                        isPaused = false;
                        if (scrollListener != null) scrollListener.onPausedChanged(false);
                    }
                    // A direction of -1 checks upward. When the content fits on screen, both
                    // checks are false, and this block runs last, so the list ends up paused
                    // without calling onPausedChanged.
                    if (!recyclerView.canScrollVertically(-1)) {
                        Logger.log("RoomMessageList", "滑动到顶部");
                        unreadCount = 0;
                        //暂停滚动
                        isPaused = true;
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
     * The inflater must be created before the adapter inflates any rows, and the layout manager
     * must be set before the first scroll call.
     */
    private void init() {
        inflater = LayoutInflater.from(getContext());
        adapter = new MessageAdapter();
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        this.setLayoutManager(layoutManager);
        this.setAdapter(adapter);
        this.addItemDecoration(new SpacingDecoration());
        //监听
        setupScrollListener();
    }


    /**
     * This helper wraps the scroll in a try block. With an empty adapter the target position is
     * -1.
     */
    private void scrollToBottom() {
        try {
            if (adapter != null)
                layoutManager.scrollToPosition(adapter.getItemCount() - 1);//消息滚动保持在列表最底部
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 添加消息通知
     */

    public void addNoticeMessage(RtmMsg msg) {
        // Blank or missing content is dropped. The subtype is used as the row type unchanged and
        // no sender is attached.
        if (msg == null || msg.getContent() == null || !StringUtils.isNotEmpty(msg.getContent().getValue())) {
            return;
        }
        // Notice rows carry no sender, so WarningViewHolder.bind always receives null for the
        // user.
        ChatMessage message = new ChatMessage(msg.getContent().getSubType(), null, msg.getContent().getValue());
        addMessage(message);
    }


    /**
     * 添加聊天消息
     */

    public void addChatMessages(List<RtmMsg> msgs) {
        List<ChatMessage> chatMessages = new ArrayList<>();
        // A null or empty input list adds nothing. If every item is filtered out, addMessages
        // still runs with an empty list and resets or keeps the unread count.
        if (msgs != null && msgs.size() > 0) {
            for (RtmMsg msg : msgs) {
                if (msg == null || msg.getFromUser() == null || msg.getContent() == null || !StringUtils.isNotEmpty(msg.getContent().getValue())) {
                    // continue -> 结束当前迭代(iteration)，并开始下一次迭代(iteration)
                    continue;
                }
                // The batch path keeps only chat subtypes from 100 to 199 inclusive; everything
                // else is skipped, unlike addChatMessage, which still shows out-of-range types.
                if (msg.getContent().getSubType() < CHAT_TYPE_MIN || msg.getContent().getSubType() > CHAT_TYPE_MAX) {
                    continue;
                }
                //赠送礼物
                if (msg.getContent().getGiftValue() != null) {
                    chatMessages.add(new ChatMessage(msg.getContent().getSubType(), msg.getFromUser(), msg.getContent().getValue(), msg.getContent().getGiftValue(), msg.getContent().getToUser()));
                } else {//聊天消息
                    chatMessages.add(new ChatMessage(msg.getContent().getSubType(), msg.getFromUser(), msg.getContent().getValue())
                    );
                }
            }
            addMessages(chatMessages);
        }
    }

    /**
     * 添加单聊消息
     */

    public void addChatMessage(RtmMsg msg) {
        if (msg == null || msg.getFromUser() == null || msg.getContent() == null || !StringUtils.isNotEmpty(msg.getContent().getValue())) {
            return;
        }
        //判断聊天类型
        if (msg.getContent().getSubType() < CHAT_TYPE_MIN || msg.getContent().getSubType() > CHAT_TYPE_MAX) {
            // Out-of-range subtypes are added without gift data, even if the message carries a
            // gift.
            ChatMessage message = new ChatMessage(msg.getContent().getSubType(), msg.getFromUser(), msg.getContent().getValue());
            addMessage(message);
            return;
        }

        // A gift keeps both its value and the recipient; the row shows the gift icon only when
        // that icon string is not empty.
        if (msg.getContent().getGiftValue() != null) {
            ChatMessage message = new ChatMessage(msg.getContent().getSubType(), msg.getFromUser(), msg.getContent().getValue(), msg.getContent().getGiftValue(), msg.getContent().getToUser());
            addMessage(message);
        } else {
            ChatMessage message = new ChatMessage(msg.getContent().getSubType(), msg.getFromUser(), msg.getContent().getValue());
            addMessage(message);
        }
    }

    /**
     * 添加业务消息
     */


    public void addSystemMessage(RtmMsg msg) {
        // Unlike the chat paths, a missing sender is allowed here, so rows built from this message
        // can have a null fromUser.
        if (msg == null || msg.getContent() == null || !StringUtils.isNotEmpty(msg.getContent().getValue())) {
            return;
        }
        ChatMessage message = new ChatMessage(msg.getContent().getSubType(), msg.getFromUser(), msg.getContent().getValue());
        addMessage(message);
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                isDragging = true;
                Logger.log("RoomMessageList", "MotionEvent.ACTION_MOVE");
                break;
            case MotionEvent.ACTION_DOWN:
                Logger.log("RoomMessageList", "MotionEvent.ACTION_DOWN");
                break;
            case MotionEvent.ACTION_UP:
                // Only a drag, a MOVE followed by UP, pauses auto-scrolling; a plain tap leaves it
                // running. The pause is not reported to scrollListener here, only when the next
                // message arrives.
                if (isDragging) {
                    isDragging = false;
                    isPaused = true;
                    unreadCount = 0;
                }
                Logger.log("RoomMessageList", "MotionEvent.ACTION_UP");
                break;
        }
        // The event is always passed to RecyclerView so normal scrolling and flinging keep
        // working; the flags above are only recorded on the side.
        return super.onTouchEvent(e);

    }

    /**
     * 重置滚动状态，回到最新
     */
    public void resetScrollState() {
        try {
            isPaused = false;
            unreadCount = 0;
            if (scrollListener != null) scrollListener.onPausedChanged(false);
            //滚动到底部
            scrollToBottom();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setItemClickCallback(ItemClickListener itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    public void setScrollBusinessListener(ScrollBusinessListener listener) {
        this.scrollListener = listener;
    }

    //----message entities -----------------

    /**
     * 聊天信息类
     */
    public static class ChatMessage {
        public int type;
        public RtmMsg.FromUserBean fromUser;
        public String content;

        public RtmMsg.ContentBean.GiftValue giftValue;
        public RtmMsg.ContentBean.ToUser toUser;

        public ChatMessage(int type, RtmMsg.FromUserBean fromUser, String content) {
            this.type = type;
            this.fromUser = fromUser;
            this.content = content;
        }

        public ChatMessage(int type, RtmMsg.FromUserBean fromUser, String content, RtmMsg.ContentBean.GiftValue giftValue, RtmMsg.ContentBean.ToUser toUser) {
            this.type = type;
            this.fromUser = fromUser;
            this.content = content;
            this.giftValue = giftValue;
            this.toUser = toUser;
        }
    }


    /**
     * 消息适配器
     */

    public class MessageAdapter extends RecyclerView.Adapter<ViewHolder> {
        public ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the raw message type, so every distinct chat subtype from 100 to
            // 199 gets its own recycle pool, even though they all inflate the same chat layout.
            return messages.get(position).type;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ChatMessage message = messages.get(position);

            //处理聊天
            if (message.type >= CHAT_TYPE_MIN && message.type <= CHAT_TYPE_MAX) {
                if (message.giftValue != null && StringUtils.isNotEmpty(message.giftValue.getGiftIcon())) {
                    ((ChatViewHolder) holder).bind(message.fromUser, message.content, message.giftValue.getGiftIcon());
                } else {
                    ((ChatViewHolder) holder).bind(message.fromUser, message.content, null);
                }
            } else if (message.type == TYPE_NOTICE) {
                WarningViewHolder vh = (WarningViewHolder) holder;
                vh.bind(message.fromUser, message.content);
            } else if (message.type == TYPE_LIVE_APPLY) {
                LiveApplyViewHolder vh = (LiveApplyViewHolder) holder;
                vh.bind(message.fromUser, message.content);
            } else if (message.type == TYPE_NEED_CHARGE) {
                NeedChargeViewHolder vh = (NeedChargeViewHolder) holder;
                vh.setMessage(message.content);
            } else {
                ((ChatViewHolder) holder).bind(message.fromUser, message.content, null);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
            ViewHolder holder;
            //系统警告
            if (type == TYPE_NOTICE)
                holder = new WarningViewHolder(inflater.inflate(R.layout.message_item_1v1_warning_layout, parent, false), type);
                //聊天消息
            else if (type >= CHAT_TYPE_MIN && type <= CHAT_TYPE_MAX)
                holder = new ChatViewHolder(inflater.inflate(R.layout.message_item_1v1_chat_layout, parent, false), type, itemClickCallback);
                //直播申请
            else if (type == TYPE_LIVE_APPLY)
                holder = new LiveApplyViewHolder(inflater.inflate(R.layout.message_item_1v1_live_apply_layout, parent, false), type, itemClickCallback);
                //需要充值
            else if (type == TYPE_NEED_CHARGE)
                holder = new NeedChargeViewHolder(inflater.inflate(R.layout.message_item_1v1_need_charge_layout, parent, false), type, itemClickCallback);
                //默认
            else {
                // Any type outside the known values, including system messages added with an
                // arbitrary subtype, falls back to the chat layout, and onBindViewHolder binds it
                // as a chat row without a gift image.
                holder = new ChatViewHolder(inflater.inflate(R.layout.message_item_1v1_chat_layout, parent, false), type, itemClickCallback);
            }
            return holder;
        }


        // 超出上限时移除第二条消息，保留第一条
        public synchronized void append(ChatMessage message) {
            if (messages.size() >= MAX_MESSAGES) {
                // Once the list holds MAX_MESSAGES (100) items, the item at index 1 is removed
                // before appending, so index 0 is always kept and the size stays at 100. With 100
                // items, appending one removes the old index 1 and the count is 100 again.
                messages.remove(1);
            }
            messages.add(message);
        }

        public synchronized void appendAll(List<ChatMessage> messages) {
            // Unlike append, this never trims the list, so a batch can push the size past
            // MAX_MESSAGES; a later single append then removes only one item per call.
            this.messages.addAll(messages);
        }

    }

    /**
     * 列表item 上下间隙
     */

    public static class SpacingDecoration extends ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Both top and bottom get 24px, so adjacent items end up 48px apart.
            outRect.top = ITEM_SPACING;
            outRect.bottom = ITEM_SPACING;
        }
    }

    //----view holder definitions-----------------------

    /**
     * 系统公告viewholder
     */

    public static class WarningViewHolder extends ViewHolder {
        public AppCompatTextView titleText;
        public AppCompatTextView bodyText;
        public int position;

        public WarningViewHolder(@NonNull View itemView, int position) {
            super(itemView);
            titleText = itemView.findViewById(R.id.live_message_item_title);
            bodyText = itemView.findViewById(R.id.live_message_item_msg);
            this.position = position;
        }

        public void bind(RtmMsg.FromUserBean user, String content) {
            titleText.setText("系统公告:");
            bodyText.setText(content);
        }
    }

    /**
     * 申请连麦viewholder
     */

    public static class LiveApplyViewHolder extends ViewHolder {
        public FeedAvatarImageView avatar;
        public AppCompatImageView consultIcon;
        public SimpleDraweeView userLevel;
        public EmojiTextView nameText;
        public EmojiTextView messageText;
        public TextView agreeButton;
        public LinearLayout itemLayout;
        public ItemClickListener listener;
        public int position;
        public RtmMsg.FromUserBean fromUser;

        public LiveApplyViewHolder(@NonNull View view, int position, ItemClickListener listener) {
            super(view);
            avatar = view.findViewById(R.id.avatar);
            consultIcon = view.findViewById(R.id.consult_icon);
            userLevel = view.findViewById(R.id.user_level);
            nameText = view.findViewById(R.id.name);
            messageText = view.findViewById(R.id.msg);
            agreeButton = view.findViewById(R.id.agree_btn);
            itemLayout = view.findViewById(R.id.live_message_item_layout);
            this.position = position;
            this.listener = listener;
            agreeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position passed here is the view type given to the constructor, not
                        // the adapter position.
                        listener.onAgree(fromUser, position);
                    }
                }
            });
            avatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAvatarClick(fromUser, position);
                    }
                }
            });

        }


        public void bind(RtmMsg.FromUserBean user, String content) {
            if (user != null) {
                avatar.setAvator(user.getUFaceUrl(), false);
                nameText.setText(user.getUName());
                messageText.setText(content);

                // Identity "3" hides both the consultant icon and the level badge, whatever the
                // user type or icon profile.
                if (StringUtils.isEqual("3", user.getIdentity())) {
                    consultIcon.setVisibility(View.GONE);
                } else {
                    //展示咨询师标志
                    consultIcon.setVisibility(user.getUserType() == 8 ? View.VISIBLE : View.GONE);
                }
                if (StringUtils.isNotEmpty(user.getIconProfile()) && !StringUtils.isEqual("3", user.getIdentity())) {
                    userLevel.setImageURI(user.getIconProfile());
                    userLevel.setVisibility(View.VISIBLE);
                } else {
                    userLevel.setVisibility(View.GONE);
                }
                // fromUser is set only when user is not null, so a click can report the previous
                // user from a recycled row, or null.
                this.fromUser = user;
            }


        }
    }

    //需要付费


    public static class NeedChargeViewHolder extends ViewHolder {

        public EmojiTextView messageText;
        public TextView agreeButton;
        public int position;
        public ItemClickListener listener;

        public NeedChargeViewHolder(@NonNull View itemView, int position, ItemClickListener listener) {
            super(itemView);
            messageText = itemView.findViewById(R.id.msg);
            agreeButton = itemView.findViewById(R.id.agree_btn);
            this.position = position;
            this.listener = listener;
            agreeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // A charge prompt has no sender, so onAgree always gets null here and the
                        // view type in place of a position.
                        listener.onAgree(null, position);
                    }
                }
            });

        }

        public void setMessage(String content) {
            messageText.setText(content);
        }
    }

    /**
     * 聊天消息viewholder
     */
    public static class ChatViewHolder extends ViewHolder {
        public RtmMsg.FromUserBean fromUser;
        public FeedAvatarImageView avatar;
        public AppCompatImageView consultIcon;
        public SimpleDraweeView userLevel;
        public SimpleDraweeView gifView;
        public EmojiTextView nameText;
        public EmojiTextView messageText;
        public LinearLayout itemLayout;
        public int position;
        public ItemClickListener listener;


        public ChatViewHolder(@NonNull View itemView, int position, ItemClickListener listener) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            consultIcon = itemView.findViewById(R.id.consult_icon);
            userLevel = itemView.findViewById(R.id.user_level);
            gifView = itemView.findViewById(R.id.gif_view);
            // The gift image starts hidden; bind shows it only when a gift icon URL is present.
            gifView.setVisibility(View.GONE);
            nameText = itemView.findViewById(R.id.name);
            messageText = itemView.findViewById(R.id.msg);
            itemLayout = itemView.findViewById(R.id.live_message_item_layout);
            this.position = position;
            this.listener = listener;
            avatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAvatarClick(fromUser, position);
                    }
                }
            });
        }

        public void bind(RtmMsg.FromUserBean user, String content, String gifImage) {
            // With a null user, the name, avatar and badges keep values from the previously bound
            // message; only the message text and gift image are updated.
            messageText.setText(content);
            if (user != null) {
                fromUser = user;

                avatar.setAvator(user.getUFaceUrl(), false);
                nameText.setText(user.getUName());
                if (StringUtils.isEqual("3", user.getIdentity())) {
                    consultIcon.setVisibility(View.GONE);
                } else {
                    //展示咨询师标志
                    consultIcon.setVisibility(user.getUserType() == 8 ? View.VISIBLE : View.GONE);
                }
                if (StringUtils.isNotEmpty(user.getIconProfile()) && !StringUtils.isEqual("3", user.getIdentity())) {
                    userLevel.setImageURI(user.getIconProfile());
                    userLevel.setVisibility(View.VISIBLE);
                } else {
                    userLevel.setVisibility(View.GONE);
                }
            }


            if (StringUtils.isNotEmpty(gifImage)) {
                gifView.setImageURI(gifImage);
                gifView.setVisibility(View.VISIBLE);
            } else {
                gifView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 列表Item点击事件
     */
    public interface ItemClickListener {
        void onAgree(RtmMsg.FromUserBean fromUser, int position);

        void onAvatarClick(RtmMsg.FromUserBean fromUser, int position);

    }

    /**
     * 列表滑动 业务回调
     */

    public interface ScrollBusinessListener {
        /**
         * 暂停业务逻辑回调
         */
        void onPausedChanged(boolean isPaused);

        /**
         * 未读消息数量回调
         */
        void onUnreadChanged(int unreadCount);
    }
}
