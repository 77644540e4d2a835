/*
 * Shows a bottom-anchored dialog for choosing and sending gifts to one recipient. The gift list is
 * split into pages of up to eight, and each page is a four-column grid inside a ViewPager with a
 * line indicator. showGifts builds one GiftPageCardView per page, shows the dialog, then queries
 * the pay account and pushes the returned balance into the header and every page. Pages record
 * send times in a static map that all of them share, and each page's main-thread handler rescans
 * it every 500 ms to redraw items whose 3-second combo window has ended. A send on one page first
 * clears selection on the other pages and then reaches the caller's listener; dismissDialog stops
 * every page's refresh loop.
 */
package com.velleria.home.views.gifts;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velleria.base.http.api.apibeans.PayAccountBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.indicators.LineIndicator;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.HorizontalViewPager;
import com.velleria.home.views.gifts.bean.Gift2User;
import com.velleria.home.views.gifts.bean.GiftItem;

import analytics.AnalyticsTracker;
import app.api.request.PayAccountRequest;
import app.prefs.UserSession;
import utils.DensityUtils;
import dc.NetworkUtils;
import util.ResourceUtils;
import util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import toast.ToastUtils;

import v7.BaseDialog2;

public class VelleriaGiftsDialog extends BaseDialog2 {
    /**
     * View fields are bound in initViews, and showGifts depends on them being set already.
     */
    public FrameLayout layoutOuter;
    public FeedAvatarImageView avatar;
    public AppCompatImageView consultIcon;
    public EmojiTextView sentToTip;
    public AppCompatImageView closeIcon;
    public HorizontalViewPager viewPager;
    public LineIndicator indicator;
    public FrameLayout chargeLayout;
    public TextView totalMoneyText;

    public interface GiftSendListener {
        void onGiftSend(Gift2User user, int group, int pos, GiftItem giftItem);
    }

    public interface ChargeClickListener {
        void onChargeClick();
    }

    /**
     * Both listeners are replaced on each showGifts call, and the click handlers read these fields
     * when tapped, so the most recent pair is the one used.
     */
    public GiftSendListener sendListener;
    public ChargeClickListener chargeListener;

    /**
     * One entry per pager page, each holding up to eight gifts; for multi-page lists these are
     * subList views of the caller's list, and bindData copies them into each card's own list.
     */
    public List<List<GiftItem>> giftPages = new ArrayList<>();
    /**
     * One card per page, where a card's index equals its pageIndex; the same list object is handed
     * to GiftPagerAdapter, so both see identical contents.
     */
    public List<GiftPageCardView> cardViews = new ArrayList<>();
    public VelleriaGiftsDialog(Context context) {
        super(context);
    }

    @Override
    public boolean isOutsideDismissEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.velleria_gift_dialog;
    }

    @Override
    public void initListener() {
        // Closing goes through the overridden dismissDialog so that the page refresh loops stop
        // before the dialog closes.
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    public int clickCount;
    @Override
    public void initViews() {
        layoutOuter = rootView.findViewById(R.id.layout_outer);
        layoutOuter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount += 1;
            }
        });
        avatar = rootView.findViewById(R.id.avatar);
        consultIcon = rootView.findViewById(R.id.consult_icon);
        sentToTip = rootView.findViewById(R.id.sent_to_tip);
        closeIcon = rootView.findViewById(R.id.close_icon);
        viewPager = rootView.findViewById(R.id.view_pager);
        indicator = rootView.findViewById(R.id.indicator);
        // Indicator colours are set once here, before any pager is attached to it in showGifts.
        indicator.setSelectedColor(ResourceUtils.getColor(R.color.wj_text_color));
        indicator.setUnSelectedColor(ResourceUtils.getColor(R.color.hani_c01with10alpha));
        chargeLayout = rootView.findViewById(R.id.charge_layout);
        totalMoneyText = rootView.findViewById(R.id.current_total_money);
        if (layoutOuter != null) {
            layoutOuter.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
        }
    }

    /**
     * Ends the refresh loop on every current card; any exception is caught and logged so that
     * dismissing or rebuilding can continue.
     */
    public void stopCardTimers() {
        try {
            if (cardViews != null && cardViews.size() > 0) {
                for (GiftPageCardView v : cardViews) {
                    if (v == null) {
                        continue;
                    }
                    v.stopTimers();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without showing anything if the list is null or empty, the user is null, or the uid
     * or display name is empty; otherwise it rebuilds every page from scratch on each call.
     */
    public void showGifts(List<GiftItem> giftsList, final Gift2User user, GiftSendListener listener, ChargeClickListener chaListener) {
        if (giftsList == null || giftsList.size() <= 0 || user == null || !StringUtils.isNotEmpty(user.getUid())
                || !StringUtils.isNotEmpty(user.getDisplayName())) {
            return;
        }
        // The old cards' handlers reschedule themselves, so they are stopped before cardViews is
        // cleared and those cards lose their references.
        stopCardTimers();

        // Identity "1" selects the hidden-nickname avatar built from the display name; any other
        // value loads the user's avatar image.
        boolean is1v1 = StringUtils.equals(user.getIdentity(), "1");
        if (is1v1) {
            avatar.setHiddenNickAvator(user.getDisplayName(), 0, 10);
        } else {
            avatar.setAvator(user.getAvator(), false);
        }
        sentToTip.setText("赠送给" + user.getDisplayName());
        // The header starts from the user's cached balance and is overwritten once the pay account
        // query succeeds.
        totalMoneyText.setText("无间币：" + user.getVelleriaMoneyCount());
        this.sendListener = listener;
        this.chargeListener = chaListener;
        giftPages.clear();
        // Example with 19 gifts: groupSum = 2 + 1 = 3, giving pages [0,8), [8,16) and [16,19); a
        // list of exactly 8 takes the else branch as a single page with the indicator hidden.
        if (giftsList.size() > 8) {
            int groupSum = (giftsList.size() / 8) + (giftsList.size() % 8 > 0 ? 1 : 0);
            for (int j = 0; j < groupSum; j++) {
                int srcBeginPos = 8 * j;
                // Clamps the last page's end to the list size so subList stays in range.
                int srcEndPos = (8 * j + 8) >= giftsList.size() ? giftsList.size() : (8 * j + 8);
                List<GiftItem> groupList = giftsList.subList(srcBeginPos, srcEndPos);
                giftPages.add(groupList);
            }
            indicator.setVisibility(View.VISIBLE);
        } else {
            giftPages.add(giftsList);
            indicator.setVisibility(View.INVISIBLE);
        }
        // A page holds at most two rows of four, so more than 4 gifts needs the two-row height of
        // 260dp, while 4 or fewer fit in one 130dp row.
        if (giftsList.size() > 4) {
            viewPager.getLayoutParams().height = DensityUtils.dp2px(260.0f);
        } else {
            viewPager.getLayoutParams().height = DensityUtils.dp2px(130.0f);
        }
        cardViews.clear();
        for (int i = 0; i < giftPages.size(); i++) {
            GiftPageCardView gp = new GiftPageCardView(context, i);
            // The wrapper receives the sending card's pageIndex as group, so every other card is
            // told to clear its selection before the outer listener is notified.
            gp.bindData(user, giftPages.get(i), new GiftSendListener() {
                @Override
                public void onGiftSend(Gift2User user, int group, int pos, GiftItem giftItem) {
                    if (cardViews != null && cardViews.size() > 0) {
                        for (int jj = 0; jj < cardViews.size(); jj++) {
                            if (jj != group && cardViews.get(jj) != null) {
                                cardViews.get(jj).clearSelection();
                            }
                        }
                    }
                    if (sendListener != null) {
                        sendListener.onGiftSend(user, group, pos, giftItem);
                    }
                }
            }, chargeListener);
            cardViews.add(gp);
        }
        // The adapter keeps the cardViews reference rather than copying it.
        GiftPagerAdapter pagerAdapter = new GiftPagerAdapter(cardViews);
        viewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewPager);
        chargeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline taps do nothing at all: neither the charge callback nor the analytics
                // event runs.
                if (NetworkUtils.isConnected()) {
                    if (chargeListener != null) {
                        chargeListener.onChargeClick();
                    }
                    try {
                        Map<String, Object> params = new HashMap<>();
                        // Room type 1 and room type 2 each add their own action entry; any other
                        // type still sends the event, with an empty params map.
                        if (user != null && user.getRoomType() == 1) {
                            params.put("table_room_action", "table_room_charge_click");
                        } else if (user != null && user.getRoomType() == 2) {
                            params.put("1v1_pub_room_action", "1v1_pub_coins_buy_click");
                        }
                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The dialog is shown before the balance query starts, so the isShowing check in the
        // callback can pass when the result arrives.
        show();

        PayAccountRequest.queryPayAccount(new PayAccountRequest.PayAccountCallback() {
            @Override
            public void onSuccess(PayAccountBean.DataBean dataBean) {
                // A result that arrives after the dialog has closed is dropped; on error the
                // cached balance stays on screen.
                if (dataBean != null && isShowing()) {
                    updateBalance(dataBean.getGold());
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });

    }

    /**
     * Every card was bound to the same Gift2User in showGifts, so each setUserBalance call writes
     * to that shared object, and the send button's affordability check then uses the new value.
     */
    public void updateBalance(int value2) {
        try {
            if (totalMoneyText != null) {
                totalMoneyText.setText("无间币：" + value2);
            }
            if (cardViews != null && cardViews.size() > 0) {
                for (GiftPageCardView v1 : cardViews) {
                    if (v1 == null) {
                        continue;
                    }
                    v1.setUserBalance(value2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a 4dp top margin to every cell and a 4dp right margin to every cell except the fourth
     * column of the four-column grid.
     */
    public static class MarginDecoration extends RecyclerView.ItemDecoration {
        public int rightMargin = 0;
        public int topMargin = 0;

        public MarginDecoration() {
            super();
            topMargin = DensityUtils.dp2px(4.0f);
            rightMargin = DensityUtils.dp2px(4.0f);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (parent == null || outRect == null) {
                return;
            }
            // Position 5 gives (5-1)%4 == 0, the second column, while position 7 matches none of
            // the first three tests and gets no right margin; a position of -1 also falls to the
            // last branch because Java's remainder keeps the sign.
            if (parent.getChildLayoutPosition(view) % 4 == 0) {
                //第一列
                outRect.set(0, topMargin, rightMargin, 0);
            } else if ((parent.getChildLayoutPosition(view) - 1) % 4 == 0) {
                //第二列
                outRect.set(0, topMargin, rightMargin, 0);
            } else if ((parent.getChildLayoutPosition(view) - 2) % 4 == 0) {
                //第三列
                outRect.set(0, topMargin, rightMargin, 0);
            } else {
                //第四列
                outRect.set(0, topMargin, 0, 0);
            }
        }
    }

    /**
     * One pager page: a four-column grid of gifts that tracks a single tapped item and shows a
     * combo label for gifts sent within the last 3 seconds.
     */
    public static class GiftPageCardView extends LinearLayout {
        public Gift2User user;
        public RecyclerView recyclerView;
        public CommonAdapter<GiftItem> adapter;
        public GiftSendListener sendListener;
        public List<GiftItem> gifts = new ArrayList<>();
        /**
         * Only the pageNum constructor sets this; the others leave it at 0, and it prefixes every
         * key this card writes to or removes from sentTimes.
         */
        public int pageIndex;
        /**
         * -1 means nothing is selected; it is set by item taps and never reset inside this class.
         */
        public int selectedPosition = -1;
        public ChargeClickListener chargeListener;

        public GiftPageCardView(Context context) {
            super(context);
            initView(context);
        }

        public GiftPageCardView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            initView(context);
        }

        public GiftPageCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initView(context);
        }

        public GiftPageCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            initView(context);
        }

        public GiftPageCardView(Context context, int pageNum) {
            super(context);
            this.pageIndex = pageNum;
            initView(context);
        }

        /**
         * Inflates the page layout into this view and gives its RecyclerView a four-column grid
         * with MarginDecoration spacing.
         */
        private void initView(Context context) {
            LayoutInflater.from(context).inflate(R.layout.gift_card_view_layout, this);
            recyclerView = findViewById(R.id.gift_list_recycler);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addItemDecoration(new MarginDecoration());
        }

        public void clearSelection() {
        }

        public static final int MSG_REFRESH = 20222;
        /**
         * Runs on the main looper, so the scan and adapter updates happen on the UI thread; each
         * MSG_REFRESH posts the next one 500 ms later, and the loop continues until stopTimers.
         */
        public Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg == null) {
                    return;
                }
                if (msg.what == MSG_REFRESH) {
                    // Refresh items whose combo window (3s after sending) has expired
                    if (sentTimes != null && sentTimes.size() > 0) {
                        // Matching keys are gathered first and removed afterwards, because
                        // removing from the map while iterating its keySet would throw
                        // ConcurrentModificationException.
                        List<String> removeKeys = new ArrayList<>();
                        Set<String> keySet = sentTimes.keySet();
                        if (keySet != null && keySet.size() > 0) {
                            Iterator<String> it = keySet.iterator();
                            while (it.hasNext()) {
                                String k = it.next();
                                long t = sentTimes.get(k);
                                // Selects only this page's entries older than 3000 ms; the prefix
                                // includes '#', so page 1 takes "1#..." keys but not page 11's
                                // "11#...".
                                if (System.currentTimeMillis() - t > 3000 && k != null && k.startsWith(pageIndex + "#")) {
                                    removeKeys.add(k);
                                }
                            }
                        }

                        if (removeKeys.size() > 0) {
                            for (String k : removeKeys) {
                                sentTimes.remove(k);
                                if (StringUtils.isNotEmpty(k)) {
                                    // A display name or gift id containing '#' splits into more
                                    // than four parts, and such a key is removed from the map
                                    // without triggering a redraw.
                                    String[] kArray = k.split("#");
                                    if (kArray != null && kArray.length == 4) {
                                        try {
                                            int pageI = Integer.valueOf(kArray[0]);
                                            int pos = Integer.valueOf(kArray[1]);
                                            String uName = kArray[2];
                                            String lastKey = kArray[3];
                                            // The item is redrawn only if the key still names the
                                            // current recipient and the gift now at that position,
                                            // so entries left from an earlier recipient are just
                                            // removed.
                                            if (pageIndex == pageI && adapter != null && gifts != null && gifts.size() > pos
                                                    && pos >= 0 && gifts.get(pos) != null && StringUtils.equals(uName, user.getDisplayName())
                                                    && StringUtils.equals(lastKey, gifts.get(pos).getGiftId())) {
                                                adapter.notifyItemChanged(pos);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Reschedules unconditionally, even when nothing expired, which is what keeps
                    // the loop running.
                    Message message = handler.obtainMessage(MSG_REFRESH);
                    handler.sendMessageDelayed(message, 500);
                }
            }
        };

        public void stopTimers() {
            // removeCallbacksAndMessages(null) clears every pending message and callback on this
            // handler, which ends the refresh loop.
            if (handler != null) {
                handler.removeMessages(MSG_REFRESH);
                handler.removeCallbacksAndMessages(null);
            }
        }

        // Send time of each gift, keyed by "page#position#displayName#giftId"
        public static HashMap<String, Long> sentTimes = new HashMap<>();

        /**
         * A null or empty giftItems list keeps the previous gifts. The adapter is created only on
         * the first call, and each call posts a new refresh message that starts its own 500 ms
         * loop.
         */
        public void bindData(Gift2User giftUser, List<GiftItem> giftItems, GiftSendListener giftSendListener, ChargeClickListener chargeClickListener) {
            this.user = giftUser;
            this.sendListener = giftSendListener;
            this.chargeListener = chargeClickListener;
            if (giftItems != null && giftItems.size() > 0) {
                gifts.clear();
                gifts.addAll(giftItems);
            }
            if (adapter == null) {
                // The adapter is backed by the card's gifts list, so the clear and addAll above
                // are shown by the notifyDataSetChanged call further down.
                adapter = new CommonAdapter<GiftItem>(getContext(), R.layout.gift_velleria_item, gifts) {
                    @Override
                    public void convert(final ViewHolder holder, final GiftItem item, final int position) {
                        if (holder == null) {
                            return;
                        }
                        if (item == null) {
                            return;
                        }
                        if (StringUtils.isNotEmpty(item.getGiftIconUrl())) {
                            holder.setImageUrl(R.id.icon, item.getGiftIconUrl());
                            holder.setImageUrl(R.id.icon_2, item.getGiftIconUrl());
                        } else {
                            holder.setVisible(R.id.icon, false);
                            holder.setVisible(R.id.icon_2, false);
                        }
                        if (StringUtils.isNotEmpty(item.getGiftName())) {
                            holder.setText(R.id.name_tv, item.getGiftName());
                        } else {
                            holder.setVisible(R.id.name_tv, false);
                        }
                        // A price of 0 or more fills both price views, and a negative price hides
                        // both.
                        if (item.getGifPriceByWjMoney()>= 0) {
                            String priceText = String.format("%s 无间币", item.getGifPriceByWjMoney());
                            holder.setText(R.id.price_tv, priceText);
                            holder.setText(R.id.price_tv_2, priceText);
                        } else {
                            holder.setVisible(R.id.price_tv, false);
                            holder.setVisible(R.id.price_tv_2, false);
                        }
                        // The same key format is rebuilt in the click handler and parsed by the
                        // refresh handler, so all three must stay in step:
                        // page#position#displayName#giftId.
                        String lastKey = pageIndex + "#" + position + "#" + user.getDisplayName() + "#" + item.getGiftId();
                        Long t = sentTimes.get(lastKey);
                        boolean clickPressed = false;
                        if (t != null) {
                            long curTimestamp = System.currentTimeMillis();
                            // Example: a gift sent at time T renders as combo at T+2500; at T+3200
                            // it does not, and the handler pass after T+3000 removes the key and
                            // redraws the item.
                            if (curTimestamp - t <= 3000) {
                                clickPressed = true;
                            }
                        }
                        // An item shows its select layout when it is the tapped one or is still
                        // inside its combo window; otherwise it shows its description layout.
                        if (position != selectedPosition && !clickPressed) {
                            holder.setLayoutVisible(R.id.select_layout, false);
                            holder.setLayoutVisible(R.id.gift_des_layout, true);
                        } else {
                            holder.setLayoutVisible(R.id.select_layout, true);
                            holder.setLayoutVisible(R.id.gift_des_layout, false);
                        }

                        if (clickPressed) {
                            holder.setText(R.id.send_btn_tv, "连击");
                        } else {
                            holder.setText(R.id.send_btn_tv, "赠送");
                        }

                        holder.setOnClickListener(R.id.send_btn_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 发送礼物给用户
                                if (user != null && StringUtils.equals(UserSession.getInstance().getAvailableUserId(),
                                        user.getUid())) {
                                    ToastUtils.show("不支持给自己赠送礼物哦");
                                    return;
                                }
                                // Example: with a balance of 50 and a price of 80, this shows the
                                // top-up toast, calls the charge listener and logs the no-money
                                // event; a balance of 0 is refused even for a gift priced at 0.
                                if (user.getVelleriaMoneyCount() <= 0 || user.getVelleriaMoneyCount() < item.getGifPriceByWjMoney()) {
                                    ToastUtils.show("当前余额不足, 请进行充值");
                                    if (chargeListener != null) {
                                        chargeListener.onChargeClick();
                                    }
                                    try {
                                        if (user != null) {
                                            Map<String, Object> params = new HashMap<>();
                                            if (user.getRoomType() == 1) {
                                                params.put("table_room_action", "table_room_no_money");
                                            } else if (user.getRoomType() == 2) {
                                                params.put("1v1_pub_room_action", "1v1_pub_buy_without_enoughCoins");
                                            }
                                            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", params);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // The send time is recorded before the listener runs, and the
                                    // label is set directly on this holder without a notify; the
                                    // cached balance is not lowered here and changes only through
                                    // setUserBalance.
                                    String lastKey = pageIndex + "#" + position + "#" + user.getDisplayName() + "#" + item.getGiftId();
                                    sentTimes.put(lastKey, System.currentTimeMillis());
                                    holder.setText(R.id.send_btn_tv, "连击");
                                    if (sendListener != null) {
                                        sendListener.onGiftSend(user, pageIndex, position, item);
                                    }
                                }
                            }
                        });
                    }
                };
                // Redraws the previously selected cell and then the new one, so only one item per
                // page shows its select layout from a tap.
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        if (selectedPosition >= 0) {
                            adapter.notifyItemChanged(selectedPosition);
                        }
                        selectedPosition = position;
                        adapter.notifyItemChanged(selectedPosition);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                recyclerView.setAdapter(adapter);
            }
            // Needed on every call, because reused adapters otherwise would not reflect the
            // recopied gifts list.
            adapter.notifyDataSetChanged();
            Message message = handler.obtainMessage(MSG_REFRESH);
            handler.sendMessageDelayed(message, 500);
        }

        /**
         * Writes into the shared Gift2User that the send button's balance check reads.
         */
        public void setUserBalance(int value2) {
            if (user != null) {
                user.setVelleriaMoneyCount(value2);
            }
        }
    }

    /**
     * Pages are prebuilt views held in the list passed in, so each page view doubles as the key
     * object and isViewFromObject compares by identity.
     */
    public static class GiftPagerAdapter extends PagerAdapter {
        public List<GiftPageCardView> pages = new ArrayList<>();

        public GiftPagerAdapter(List<GiftPageCardView> list) {
            super();
            this.pages = list;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }
    }

    @Override
    public boolean isShowAtBottom() {
        // Tells the base dialog to anchor this dialog at the bottom of the screen.
        return true;
    }

    @Override
    public void dismissDialog() {
        // Timers stop before the base dismissal, so no page keeps rescheduling refresh messages
        // after the dialog has closed.
        stopCardTimers();
        super.dismissDialog();
    }
}
