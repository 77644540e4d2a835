/*
 * Gathers a topic tag and a chat identity and passes both to FindHomeMatchingActivity as intent
 * extras. The stranger path checks only the tag and the free count passed in. The mentor path
 * creates a consult-match order, then an Alipay pay order for it, runs the payment on a worker
 * thread, and asks the server to check the order before it starts matching with chat type 1 and
 * the order id. The dialogs set tagId and identity, and both are read when a match button is
 * tapped. Every start of matching finishes this screen.
 */
package com.velleria.home.fragments.homefragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.velleria.base.http.api.apibeans.PayConsultMatchOrderBean;
import com.velleria.base.http.api.apibeans.PayOrderBean;
import com.velleria.base.http.api.apibeans.PayOrderCheckBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.R;
import com.velleria.home.views.FeedTalkIdentitytemView;
import com.velleria.home.views.FeedTalkTagItemView;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;

import app.api.request.PayConsultMatchOrderRequest;
import app.api.request.PayOrderApi;
import app.api.request.PayOrderCheckApi;
import app.dialog.IdentityChooseDialog;
import app.dialog.SingleTagDialog;
import app.prefs.UserSession;
import toast.ToastUtils;
import util.StringUtils;

/**
 * Entry of matching, opened from the messages tab with the number of free matches left ("count"):
 * pick a topic tag and the identity to chat under, then match with a stranger (free while matches
 * are left) or with a mentor (through a consult-match order). Both open FindHomeMatchingActivity.
 */
public class FindHomeApplyToMatchActivity extends BaseAppCompactActivity {

    public TitleBarLayout mTitleBarLayout;
    public TextView mTitleTv;
    public FeedTalkTagItemView mItemTag;
    public FeedTalkIdentitytemView mItemIdentity;
    public FrameLayout mChatWithLR;
    public TextView mChatWithLRResidueTv;
    public TextView mChatWithZXS;

    /**
     * Free matches left, from the "count" extra with a default of 0; it is shown in the
     * remaining-count label and checked before a stranger match, but never decreased here.
     */
    public int count;
    /**
     * Null until a tag is picked, and both match buttons refuse to go on while it is empty.
     */
    public String tagId;
    /** 0 own name, 1 temporary name. */
    public int identity;
    /**
     * Created on the first tap and reused afterwards, so its callback is set only once.
     */
    public SingleTagDialog tagDialog;

    @Override
    public boolean needsIMLogin() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_home_apply_match);
        ButterKnife.bind(this);
        count = getIntent().getIntExtra("count", 0);
        mTitleBarLayout.setTitle("匹配", ITitleBarLayout.POSITION.MIDDLE);
        mTitleBarLayout.getLeftGroup().setOnClickListener(v -> finish());
        mTitleTv.setText("选择话题和身份，开始匹配");
        // %d formats count, so a missing extra shows 0.
        mChatWithLRResidueTv.setText(String.format("今日剩余%d次", count));
        mItemTag.getLeftTv().setText("话题标签");
        mItemTag.getRightTv().setText("选择");
        mItemIdentity.getLeftTv().setText("对话身份");
        showIdentity();
        mItemTag.setOnClickListener(v -> pickTag());
        // The dialog gets the current identity, and the chosen value is written back before the
        // label is refreshed.
        mItemIdentity.setOnClickListener(v -> new IdentityChooseDialog(this).bind(identity, false, true, chosen -> {
            identity = chosen;
            showIdentity();
        }));
        mChatWithLR.setOnClickListener(v -> matchStranger());
        mChatWithZXS.setOnClickListener(v -> matchMentor());
    }

    private void showIdentity() {
        // Identity 1 shows the user code from UserSession; every other value shows the alias.
        mItemIdentity.getRightTv().setText(identity == 1 ? UserSession.getInstance().getUserCode() : UserSession.getInstance().getUserAlias());
    }

    private void pickTag() {
        if (tagDialog == null) {
            tagDialog = new SingleTagDialog(this);
            tagDialog.setCallback(selected -> {
                // A null or empty selection keeps the previous tag.
                if (selected == null || selected.isEmpty()) {
                    return;
                }
                // Only the first selected tag is kept, for both its id and its title.
                tagId = selected.get(0).getId();
                mItemTag.getRightTv().setVisibility(View.GONE);
                mItemTag.getRightTagTv().setText(selected.get(0).getTitle());
                mItemTag.getRightTagTv().setVisibility(View.VISIBLE);
            });
        }
        // Passes the current tagId, which is null before the first pick.
        tagDialog.selectById(tagId);
    }

    /** Refused without a tag or with no free match left. */
    public void matchStranger() {
        // The tag check comes before the count check, so with neither set the user is asked for
        // the tag first.
        if (StringUtils.isEmpty(tagId)) {
            ToastUtils.show("请选择话题标签");
            return;
        }
        // A count of zero or below blocks the match; the value is the one given at launch.
        if (count <= 0) {
            ToastUtils.show("今日匹配次数已用完");
            return;
        }
        // Chat type 0 with no order id marks a free stranger match.
        startMatching(0, null);
    }

    /** Orders a mentor match and pays it; the matching screen waits on that paid order. */
    public void matchMentor() {
        if (StringUtils.isEmpty(tagId)) {
            ToastUtils.show("请选择话题标签");
            return;
        }
        // No count check here: a mentor match goes through an order instead of using the free
        // matches.
        PayConsultMatchOrderRequest.request(new PayConsultMatchOrderRequest.PayConsultMatchOrderCallback() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e == null ? "下单失败" : e.getMessage());
            }

            @Override
            public void onSuccess(PayConsultMatchOrderBean.DataBean data) {
                // A null order body ends the flow without a toast.
                if (data != null) {
                    payMatchOrder(data);
                }
            }
        });
    }

    /**
     * Pays the match order with Alipay as the chat's paid consultation does: the server's order
     * check decides, and matching starts only once the order is paid.
     */
    private void payMatchOrder(PayConsultMatchOrderBean.DataBean order) {
        // The extra JSON is built by string concatenation, e.g. order id A1 gives
        // {"orderId":"A1"}, and the current identity is sent along with it.
        PayOrderApi.createPayOrderWithInfo(order.getOrderId(), order.getPrice(), PayOrderApi.ALIPAY_TYPE,
                "{\"orderId\":\"" + order.getOrderId() + "\"}", identity, new PayOrderApi.PayOrderCallback() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e == null ? "下单失败" : e.getMessage());
            }

            @Override
            public void onSuccess(PayOrderBean.PayOrderDataBean bean) {
                // PayTask.payV2 blocks until the payment app returns, so it runs on its own thread.
                new Thread(() -> {
                    // The second argument of payV2 asks the SDK to show its loading indicator; the
                    // returned result map is not read.
                    new PayTask(FindHomeApplyToMatchActivity.this).payV2(bean.getContext().getAlipay(), true);
                    // Runs after payV2 returns, whatever the payment outcome, using the trade
                    // number from the pay order.
                    PayOrderCheckApi.queryOrder(bean.getTrade_no(), new PayOrderCheckApi.PayOrderCheckListener() {
                        @Override
                        public void onSuccess(PayOrderCheckBean.PayOrderCheckDataBean data) {
                            // The matching screen receives the match order's id, not the pay
                            // order's trade number.
                            startMatching(1, order.getOrderId());
                        }

                        @Override
                        public void onError(ApiException e) {
                            ToastUtils.show(e == null ? "支付失败 请稍后再试" : e.getMessage());
                        }
                    });
                }).start();
            }
        });
    }

    private void startMatching(int chatType, String orderId) {
        // All four extras are always written, and orderId is null on the stranger path.
        Intent intent = new Intent(this, FindHomeMatchingActivity.class);
        intent.putExtra(FindHomeMatchingActivity.EXTRA_CHAT_TYPE, chatType);
        intent.putExtra(FindHomeMatchingActivity.EXTRA_IDENTITY, identity);
        intent.putExtra(FindHomeMatchingActivity.EXTRA_TAG_ID, tagId);
        intent.putExtra(FindHomeMatchingActivity.EXTRA_ORDER_ID, orderId);
        startActivity(intent);
        finish();
    }
}
