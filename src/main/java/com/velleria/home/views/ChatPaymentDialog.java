/*
 * Lets the user pick a paid chat-service package and a payment method in a dialog, then hands the
 * choice back through a callback. loadPayments first requests the user's coupons, and on success
 * or error alike makes sure exactly two PaymentView pages exist in the pager, binds each page to
 * the goods, shows the second page and opens the dialog. Page 0 lists goods of type AUDIO and page
 * 1 goods of type TEXT, and each page keeps its own selection, payment method and coupon state.
 * The two header tabs and the pager stay in step, with the tab for the visible page disabled. When
 * a page's pay button fires, the dialog dismisses itself before forwarding the chosen item,
 * payment-way string and tab index to the caller's callback.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velleria.base.http.api.apibeans.PayGoodsUserBean;
import com.velleria.base.http.api.apibeans.PayUserCounponBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.home.R;

import util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import toast.ToastUtils;

import app.api.request.PayUserCouponApi;

import v7.BaseDialog2;

/**
 * tabLeft, tabRight and viewPager stay null until bindViews runs, so bindListeners and
 * loadPayments depend on it having run first.
 */
public class ChatPaymentDialog extends BaseDialog2 {

    public HorizontalViewPager viewPager;
    public TextView tabLeft;
    public TextView tabRight;
    /**
     * Holds the two pages once loadPayments has run; this same list object is handed to
     * PaymentPagerAdapter, so the adapter and the dialog see the same pages.
     */
    public List<PaymentView> paymentViews = new ArrayList<>();
    public PaymentPagerAdapter pagerAdapter;
    /**
     * Recorded by loadPayments after binding; the pages call the per-load wrapper callback, not
     * this field.
     */
    public PaymentCallback callback;

    public ChatPaymentDialog(Context context) {
        super(context);
    }

    /** Redraws the pages after the wallet was charged. */
    public void refreshBalance() {
        // pagerAdapter is only created inside loadPayments, so before the first load this does
        // nothing.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hooks read by BaseDialog2: show at the bottom, not full screen, using the
     * chat_payment_dialog layout.
     */
    @Override
    public boolean isShowBottom() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_payment_dialog;
    }

    @Override
    public void bindListeners() {
        tabLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab for the page being shown is disabled, leaving only the other tab
                // clickable; the left tab shows page 0, the AUDIO list.
                tabLeft.setEnabled(false);
                tabRight.setEnabled(true);
                viewPager.setCurrentItem(0, true);
            }
        });

        tabRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabLeft.setEnabled(true);
                tabRight.setEnabled(false);
                viewPager.setCurrentItem(1, true);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tabs in step when the page changes by swiping: on page 1 the left tab
                // is enabled and the right one disabled, and the reverse on page 0.
                tabLeft.setEnabled(position == 1);
                tabRight.setEnabled(position == 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void bindViews() {
        tabLeft = rootView.findViewById(R.id.tab_left);
        tabRight = rootView.findViewById(R.id.tab_right);
        viewPager = rootView.findViewById(R.id.vp);
    }

    /**
     * Both dialog pages get the same dataBean, and tabIndex is passed through unchanged to each
     * page and back out in the callback. The dialog is only shown from inside the request
     * callback, so nothing appears until the coupon request finishes one way or the other.
     */
    public void loadPayments(final int tabIndex, PayGoodsUserBean.DataBean dataBean, final PaymentCallback callback) {
        PayUserCouponApi.loadPayCoupons(new PayUserCouponApi.PayUserCouponCallback() {
            @Override
            public void onSuccess(List<PayUserCounponBean.DataBean> data) {
                // Pages are created only when the list does not hold exactly two, so later calls
                // rebind the existing views and keep the current adapter.
                if (paymentViews.size() == 0 || paymentViews.size() != 2) {
                    paymentViews.clear();
                    paymentViews.add(new PaymentView(context));
                    paymentViews.add(new PaymentView(context));
                    pagerAdapter = new PaymentPagerAdapter(paymentViews);
                    viewPager.setAdapter(pagerAdapter);
                }
                for (int i = 0; i < paymentViews.size(); i++) {
                    PaymentView paymentView = paymentViews.get(i);

                    if (paymentView != null) {
                        // The loop index is passed as the page's service type, so page 0 filters
                        // AUDIO goods and page 1 TEXT goods; the wrapper dismisses the dialog
                        // first and then forwards to the caller's callback, which may be null.
                        paymentView.bindData(i, tabIndex, dataBean, new PaymentCallback() {
                            @Override
                            public void onPaymentSelected(PayGoodsUserBean.ListDataBean listDataBean, String payMethod, int tabIndex) {
                                dismissDialog();
                                if (callback != null) {
                                    callback.onPaymentSelected(listDataBean, payMethod, tabIndex);
                                }
                            }
                        }, data);
                    }
                }

                pagerAdapter.notifyDataSetChanged();
                ChatPaymentDialog.this.callback = callback;
                // Page 1, the TEXT list, is shown first whatever tabIndex was passed, and the
                // dialog opens only after both pages are bound.
                viewPager.setCurrentItem(1);
                showDialog();
            }

            @Override
            public void onError(ApiException e) {
                // Same setup as the success path, but with an empty coupon list, so every page
                // binds with hasCoupon false and couponId empty, and the coupon panel stays
                // hidden.
                if (paymentViews.size() == 0 || paymentViews.size() != 2) {
                    paymentViews.clear();
                    paymentViews.add(new PaymentView(context));
                    paymentViews.add(new PaymentView(context));
                    pagerAdapter = new PaymentPagerAdapter(paymentViews);
                    viewPager.setAdapter(pagerAdapter);
                }
                for (int i = 0; i < paymentViews.size(); i++) {
                    PaymentView paymentView = paymentViews.get(i);
                    if (paymentView != null) {
                        paymentView.bindData(i, tabIndex, dataBean, new PaymentCallback() {
                            @Override
                            public void onPaymentSelected(PayGoodsUserBean.ListDataBean listDataBean, String payMethod, int tabIndex) {
                                dismissDialog();
                                if (callback != null) {
                                    callback.onPaymentSelected(listDataBean, payMethod, tabIndex);
                                }
                            }
                        }, Collections.<PayUserCounponBean.DataBean>emptyList());
                    }
                }

                pagerAdapter.notifyDataSetChanged();
                ChatPaymentDialog.this.callback = callback;
                viewPager.setCurrentItem(1);
                showDialog();
            }
        });
    }

    /**
     * One pager page: a four-column grid of goods, a choice of payment method and a pay button.
     * initView wires views and listeners once; bindData then filters and sorts the goods, reads
     * the coupon state and picks the starting selection; updatePriceText redraws the price for the
     * selected item and method. When a coupon exists and a 15-minute item is selected, a coupon
     * panel replaces the payment panel and the item is offered at zero cost.
     */
    public static class PaymentView extends LinearLayout {
        public LinearLayout paymentLayoutOld;
        public TextView couponPriceTv;
        public LinearLayout paymentLayout;
        public RecyclerView productList;
        public CommonAdapter<PayGoodsUserBean.ListDataBean> productAdapter;
        public TextView chosenTips;
        public LinearLayout wjPay;
        public LinearLayout aliPay;
        public LinearLayout wxPay;
        public CheckBox wjCheckBox;
        public CheckBox aliCheckBox;
        public CheckBox wxCheckBox;
        public ImageView velleriaIcon;
        public TextView velleriaMoneyTip;
        public TextView dPriceTv;
        public TextView priceDes;
        public TextView goToPay;
        /**
         * Set by bindData from the page index: 0 means AUDIO goods and 1 TEXT goods, and it also
         * picks which tip text is shown.
         */
        public int serviceType;
        public int pageIndex;
        /**
         * Position in goodsList of the 15-minute item, -1 while none has been found; trialPrice
         * holds that item's d_price for the coupon panel.
         */
        public int trialIndex = -1;
        public String trialPrice = "";
        /**
         * True only when the first coupon returned has a non-empty id; couponId then holds that
         * id, otherwise an empty string.
         */
        public boolean hasCoupon;
        public List<PayGoodsUserBean.ListDataBean> goodsList = new ArrayList<>();
        /**
         * Index into goodsList of the highlighted item; it starts at 0 even when the list is
         * empty, so reads of it rely on size checks or a catch.
         */
        public int selectedIndex = 0;
        /**
         * 0 pays from the wallet as "account", 1 as "alipay", 2 as "weixin"; initView ends by
         * checking the wallet box, so 0 is the starting method.
         */
        public int payMethod = 0;
        public PaymentCallback callback;
        public int tabIndex;
        public FrameLayout morePayLayout;
        public String couponId;

        public int usedScore = 0;

        /**
         * Every constructor ends in initView, so the inflated layout and all listeners exist
         * however the view is created.
         */
        public PaymentView(Context context) {
            super(context);
            initView(context);
        }

        public PaymentView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            initView(context);
        }

        public PaymentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initView(context);
        }

        public PaymentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            initView(context);
        }

        private void initView(Context context) {
            // Inflates the layout straight into this LinearLayout, so rootView is this view and
            // the lookups below search its new children.
            View rootView = inflate(context, R.layout.payment_view_layout, this);
            paymentLayoutOld = rootView.findViewById(R.id.coupon_layout);
            couponPriceTv = rootView.findViewById(R.id.coupon_price_Tv);
            paymentLayout = rootView.findViewById(R.id.payment_layout);
            productList = rootView.findViewById(R.id.product_list);

            GridLayoutManager layoutmanager = new GridLayoutManager(getContext(), 4);
            productList.setLayoutManager(layoutmanager);
            // The adapter is built over goodsList itself, before bindData fills it, so the grid
            // starts empty.
            productAdapter = new CommonAdapter<PayGoodsUserBean.ListDataBean>(context, R.layout.payment_item_product_view_layout, goodsList) {
                @Override
                public void convert(ViewHolder holder, PayGoodsUserBean.ListDataBean item, int position) {
                    if (item != null) {
                        // The time is shown as a bare number, with its unit in the separate
                        // time_unit_tv, and the price gets a currency suffix.
                        holder.setText(R.id.time_tv, item.getTime() + "");
                        holder.setText(R.id.product_price_tv, item.getD_price() + "元");

                        // enabled is true for the selected position, and each cell's views get the
                        // inverse, so only the selected cell is drawn in its disabled state.
                        boolean enabled = position == selectedIndex;
                        holder.getView(R.id.container).setEnabled(!enabled);
                        holder.getView(R.id.time_tv).setEnabled(!enabled);
                        holder.getView(R.id.time_unit_tv).setEnabled(!enabled);
                        holder.getView(R.id.product_price_tv).setEnabled(!enabled);
                    }
                }
            };

            productAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The whole grid is redrawn so the previous selection loses its highlight.
                    selectedIndex = position;
                    productAdapter.notifyDataSetChanged();
                    // A 15-minute item picked while a coupon exists switches to the coupon panel:
                    // it becomes the trial item, its price is shown as the discount and the total
                    // as zero.
                    if (goodsList.get(position).getTime() == 15 && hasCoupon) {
                        trialIndex = position;
                        trialPrice = goodsList.get(position).getD_price();

                        paymentLayoutOld.setVisibility(VISIBLE);
                        paymentLayout.setVisibility(INVISIBLE);

                        couponPriceTv.setText("-\u00A5" + trialPrice);
                        dPriceTv.setText("\u00A5 0");
                        priceDes.setText("日记签到获得");
                    } else {
                        // Any other item shows the payment panel again, writes the tip with the
                        // item's minutes for this page's service type and recomputes the price.
                        paymentLayoutOld.setVisibility(GONE);
                        paymentLayout.setVisibility(VISIBLE);
                        if (goodsList.size() > position && goodsList.get(position) != null) {
                            if (serviceType == 0) {
                                chosenTips.setText(String.format("本次沟通服务，可用时长为%s分钟，下单成功后7天内有效", goodsList.get(position).getTime()));
                            }

                            if (serviceType == 1) {
                                chosenTips.setText(String.format("文字沟通服务，生效后将不限制消息发送条数，可用%s分钟（需7天内消耗完成）", goodsList.get(position).getTime()));
                            }

                            updatePriceText();
                        }
                    }
                }

                @Override
                public boolean onItemLongClick(View view, final RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });

            productList.setAdapter(productAdapter);
            chosenTips = rootView.findViewById(R.id.chosed_tips);
            wjPay = rootView.findViewById(R.id.wj_pay);
            morePayLayout = rootView.findViewById(R.id.more_pay_layout);
            aliPay = rootView.findViewById(R.id.ali_pay);
            wxPay = rootView.findViewById(R.id.wx_pay);
            wjCheckBox = rootView.findViewById(R.id.checkbox_wj);
            aliCheckBox = rootView.findViewById(R.id.checkbox_ali);
            wxCheckBox = rootView.findViewById(R.id.checkbox_wx);

            // The three boxes act as one radio group: checking one records its method and unchecks
            // the other two, whose listeners then see isChecked false and do nothing. The price is
            // redrawn only when a selected item with a non-empty d_price exists, which is not yet
            // the case while initView runs and goodsList is empty.
            wjCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        payMethod = 0;
                        aliCheckBox.setChecked(false);
                        wxCheckBox.setChecked(false);
                        if (goodsList == null || goodsList.size() <= selectedIndex || goodsList.get(selectedIndex) == null || !StringUtils.isNotEmpty(goodsList.get(selectedIndex).getD_price())) {
                            return;
                        }
                        updatePriceText();
                    }
                }
            });
            // Same pattern for method 1.
            aliCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        payMethod = 1;
                        wjCheckBox.setChecked(false);
                        wxCheckBox.setChecked(false);
                        if (goodsList == null || goodsList.size() <= selectedIndex || goodsList.get(selectedIndex) == null || !StringUtils.isNotEmpty(goodsList.get(selectedIndex).getD_price())) {
                            return;
                        }
                        updatePriceText();
                    }
                }
            });
            // Same pattern for method 2.
            wxCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        payMethod = 2;
                        wjCheckBox.setChecked(false);
                        aliCheckBox.setChecked(false);
                        if (goodsList == null || goodsList.size() <= selectedIndex || goodsList.get(selectedIndex) == null || !StringUtils.isNotEmpty(goodsList.get(selectedIndex).getD_price())) {
                            return;
                        }
                        updatePriceText();
                    }
                }
            });

            velleriaMoneyTip = rootView.findViewById(R.id.velleria_money_tip);
            velleriaIcon = rootView.findViewById(R.id.velleria_icon);
            dPriceTv = rootView.findViewById(R.id.d_price_tv);
            priceDes = rootView.findViewById(R.id.price_des);
            goToPay = rootView.findViewById(R.id.go_to_pay);
            // Nothing happens until bindData has set a callback.
            goToPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        // Coupon path: taken whenever a coupon exists and the selected item lasts
                        // 15 minutes, whether or not it is the one stored in trialIndex. The item
                        // is sent with a final price of 0, no score, the coupon flag and couponId,
                        // and the payment way is always the string "alipay" whichever box is
                        // checked.
                        if (hasCoupon && goodsList.get(selectedIndex).getTime() == 15) {
                            if (selectedIndex < 0) {
                                ToastUtils.showToast("无可支付商品");
                                return;
                            }
                            // The 15-minute item is paid entirely with the coupon
                            PayGoodsUserBean.ListDataBean selectedItem = goodsList.get(selectedIndex);
                            selectedItem.setFinalPrice(0.0f);
                            selectedItem.setUsedScore(0);
                            selectedItem.setUseCoupon(true);
                            selectedItem.setUsedCouponId(couponId);
                            callback.onPaymentSelected(selectedItem, "alipay", tabIndex);
                        } else {
                            if (payMethod < 0) {
                                ToastUtils.showToast("请选择支付方式");
                                return;
                            }
                            if (selectedIndex < 0) {
                                ToastUtils.showToast("无可支付商品");
                                return;
                            }
                            // Maps payMethod to the payment-way string; each of the values 0 to 2
                            // set in this class yields a non-empty string.
                            String payWay = null;
                            if (payMethod == 0) {
                                payWay = "account";
                            } else if (payMethod == 1) {
                                payWay = "alipay";
                            } else if (payMethod == 2) {
                                payWay = "weixin";
                            }
                            if (StringUtils.isNotEmpty(payWay)) {
                                PayGoodsUserBean.ListDataBean selectedItem = goodsList.get(selectedIndex);
                                String price = goodsList.get(selectedIndex).getD_price();
                                // The price string is parsed to a float, so "12.5" becomes 12.5f;
                                // if parsing throws, the exception is swallowed and the callback
                                // is not called.
                                try {
                                    selectedItem.setFinalPrice(Float.valueOf(price));
                                    selectedItem.setUsedScore(usedScore);
                                    selectedItem.setUseCoupon(false);
                                    selectedItem.setUsedCouponId("");
                                    callback.onPaymentSelected(selectedItem, payWay, tabIndex);
                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                }
            });
            // Tapping a whole payment row checks its box; the box listener has already set
            // payMethod, which is assigned again here.
            wjPay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    wjCheckBox.setChecked(true);
                    aliCheckBox.setChecked(false);
                    wxCheckBox.setChecked(false);
                    payMethod = 0;
                }
            });

            aliPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wjCheckBox.setChecked(false);
                    aliCheckBox.setChecked(true);
                    wxCheckBox.setChecked(false);
                    payMethod = 1;
                }
            });

            wxPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wjCheckBox.setChecked(false);
                    aliCheckBox.setChecked(false);
                    wxCheckBox.setChecked(true);
                    payMethod = 2;
                }
            });

            // The alipay and weixin rows are revealed only once this row is tapped, and the row
            // then hides itself.
            morePayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    morePayLayout.setVisibility(GONE);
                    aliPay.setVisibility(VISIBLE);
                    wxPay.setVisibility(VISIBLE);
                }
            });

            // Checking the wallet box runs its listener, so the page starts with payMethod 0 and
            // the other boxes cleared; goodsList is still empty here, so no price is drawn.
            wjCheckBox.setChecked(true);
        }

        /**
         * Called with serviceType 0 or 1 for the page index, getData is read from payGoodsItem, so
         * a null payGoodsItem throws here. After the coupon state, callback and tab index are
         * stored, the goods are filtered and sorted into goodsList, the 15-minute item is found
         * and the starting selection is chosen. Then either the coupon panel or the payment panel
         * is shown.
         */
        private void bindData(int serviceType, int tabIndex, PayGoodsUserBean.DataBean payGoodsItem, PaymentCallback callback, List<PayUserCounponBean.DataBean> payUserCounponData) {
            this.serviceType = serviceType;

            // Only the first coupon is looked at; a null list, an empty list, a null first entry
            // or an empty id all leave hasCoupon false and couponId empty.
            if (payUserCounponData != null && payUserCounponData.size() != 0) {
                if (payUserCounponData.get(0) != null && StringUtils.isNotEmpty(payUserCounponData.get(0).getCouponId())) {
                    this.hasCoupon = true;
                    this.couponId = payUserCounponData.get(0).getCouponId();
                } else {
                    this.hasCoupon = false;
                    this.couponId = "";
                }
            } else {
                this.hasCoupon = false;
                this.couponId = "";
            }

            this.callback = callback;
            this.tabIndex = tabIndex;

            // Sets the tip without minutes; below it is replaced by one that includes the selected
            // item's minutes when the payment panel is shown and the selection is 0.
            if (this.serviceType == 1) {
                chosenTips.setText("文字沟通服务，生效后将不限制消息发送条数（需7天内消耗完成）");
            }

            if (this.serviceType == 0) {
                chosenTips.setText("本次沟通服务，下单成功后7天内有效");
            }
            this.pageIndex = tabIndex;

            // Keeps only goods whose type is AUDIO for page 0 or TEXT for page 1; any other
            // serviceType leaves the list empty.
            List<PayGoodsUserBean.ListDataBean> finalPayGoodsItemList = new ArrayList<>();
            if (serviceType == 0) {
                if (payGoodsItem.getData() != null) {
                    for (int i = 0; i < payGoodsItem.getData().size(); i++) {
                        PayGoodsUserBean.ListDataBean item = payGoodsItem.getData().get(i);
                        if (StringUtils.isEqual(item.getType(), "AUDIO")) {
                            finalPayGoodsItemList.add(item);
                        }
                    }
                }
            } else if (serviceType == 1) {
                if (payGoodsItem.getData() != null) {
                    for (int i = 0; i < payGoodsItem.getData().size(); i++) {
                        PayGoodsUserBean.ListDataBean item = payGoodsItem.getData().get(i);
                        if (StringUtils.isEqual(item.getType(), "TEXT")) {
                            finalPayGoodsItemList.add(item);
                        }
                    }
                }
            }

            PayGoodsUserBean.ListDataBean[] items = finalPayGoodsItemList.toArray(new PayGoodsUserBean.ListDataBean[0]);
            // Sorts by the item class's natural order, so once there are two or more items
            // ListDataBean must be Comparable or Arrays.sort throws ClassCastException.
            Arrays.sort(items);
            List<PayGoodsUserBean.ListDataBean> itemsList = Arrays.asList(items);

            // Refilled in place rather than replaced, keeping the same list object that
            // productAdapter was built with.
            goodsList.clear();
            goodsList.addAll(itemsList);
            // Remember the first 15-minute item, which can be paid with a coupon
            for (int i = 0; i < goodsList.size(); i++) {
                PayGoodsUserBean.ListDataBean item = goodsList.get(i);
                // The search only runs while trialIndex is negative, so a trial index set by an
                // earlier bind or click is kept on later binds instead of being searched again.
                if (item != null && item.getTime() == 15 && trialIndex < 0) {
                    trialIndex = i;
                    trialPrice = item.getD_price();
                    break;
                }
            }

            // With a coupon the selection starts on the trial item, and at 0 when there is none;
            // for goods whose minutes in goodsList order are 5, 15, 30 and a coupon, trialIndex
            // and selectedIndex both become 1. An empty list leaves selectedIndex unchanged.
            if (goodsList.size() > 0) {
                if (hasCoupon) {
                    if (trialIndex > 0) {
                        selectedIndex = trialIndex;
                    } else {
                        selectedIndex = 0;
                    }
                } else {
                    selectedIndex = 0;
                }
            }
            productAdapter.notifyDataSetChanged();

            // The payment panel is made INVISIBLE rather than GONE, so it still takes up its space
            // under the coupon panel.
            if (trialIndex >= 0 && hasCoupon) {
                paymentLayoutOld.setVisibility(VISIBLE);
                paymentLayout.setVisibility(INVISIBLE);
                couponPriceTv.setText("-¥" + trialPrice);
                dPriceTv.setText("¥ 0");
                priceDes.setText("日记签到获得");
            } else {
                paymentLayoutOld.setVisibility(GONE);
                paymentLayout.setVisibility(VISIBLE);

                // The tip with minutes and the price are set here only when the selection is the
                // first item.
                if (serviceType == 0 && selectedIndex == 0 && goodsList.size() > 0) {
                    chosenTips.setText(String.format("本次沟通服务，可用时长为%s分钟，下单成功后7天内有效", goodsList.get(selectedIndex).getTime()));
                    updatePriceText();
                }

                if (serviceType == 1 && selectedIndex == 0 && goodsList.size() > 0) {
                    chosenTips.setText(String.format("文字沟通服务，生效后将不限制消息发送条数，可用%s分钟（需7天内消耗完成）", goodsList.get(selectedIndex).getTime()));
                    updatePriceText();
                }
            }

            // Redraws the grid and price once more; with an empty goodsList the price update fails
            // inside its catch and leaves the old text.
            productAdapter.notifyDataSetChanged();
            updatePriceText();
        }

        // Shows the price in coins (ten per yuan) or in yuan, depending on the chosen payment method
        private void updatePriceText() {
            try {
                // For d_price "12.5", priceInt is 125, with any fraction of a coin dropped by the
                // int cast; the wallet method shows 125 beside the coin icon and the other methods
                // show "¥ 12.5". An empty list, an out-of-range selection or an unparseable price
                // throws, is printed, and leaves the texts as they were.
                String price = goodsList.get(selectedIndex).getD_price();
                double priceDod = Double.valueOf(price);
                int priceInt = (int) (priceDod * 10);
                velleriaMoneyTip.setText(String.format("(需消耗：%s个无间币)", priceInt));
                if (wjCheckBox.isChecked()) {
                    velleriaIcon.setVisibility(VISIBLE);
                    dPriceTv.setText(priceInt + "");
                } else {
                    velleriaIcon.setVisibility(GONE);
                    dPriceTv.setText("¥ " + priceDod);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The pages are the PaymentView objects themselves, so instantiateItem adds the stored view to
     * the pager and returns it as the page key, and isViewFromObject is a plain identity check.
     * The list is kept by reference, so in this dialog it is paymentViews.
     */
    public static class PaymentPagerAdapter extends PagerAdapter {
        public List<PaymentView> pages = new ArrayList<>();

        public PaymentPagerAdapter(List<PaymentView> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ViewPager vp = (ViewPager) container;
            // The container is cast to ViewPager; destroyItem removes the same view, so it can be
            // added again when the page comes back.
            vp.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ViewPager vp = (ViewPager) container;
            vp.removeView((View) object);
        }
    }

    /**
     * Receives the chosen item with its final price, used score and coupon fields already set, the
     * payment-way string, and the tab index that was passed to loadPayments.
     */
    public interface PaymentCallback {
        void onPaymentSelected(PayGoodsUserBean.ListDataBean listDataBean, String payMethod, int tabIndex);
    }
}
