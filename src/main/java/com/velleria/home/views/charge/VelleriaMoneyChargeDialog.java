/*
 * Shows a cancelable dialog that lists recharge amounts in a three-column grid and passes the
 * chosen one, with a payment method, to a PaySelectListener. bindChargeData brings the data in: it
 * copies the bean's items into dataList, builds a fresh adapter over that list, fills the header,
 * picks the optional sections by the bean's mode, shows the dialog and calls the
 * ChargeDataListener. An item tap stores its position in selectedIndex and redraws the grid. A
 * payment button tap, when the network is available, reads that index back through
 * notifyPaySelected. setListeners and bindChargeData use views that initViews looks up.
 */
package com.velleria.home.views.charge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velleria.base.http.api.apibeans.VelleriaChargeBean;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.home.R;
import com.velleria.home.webviews.BrowserActivity;

import util.AppContext;
import utils.DensityUtils;
import dc.NetworkUtils;
import util.StringUtils;

import app.webbridge.JsBridge;

import toast.ToastUtils;

import v7.BaseDialog2;

import java.util.ArrayList;
import java.util.List;

public class VelleriaMoneyChargeDialog extends BaseDialog2 {

    private FrameLayout outerLayout;
    private TextView titleText;
    private TextView subTitleText;
    private AppCompatImageView closeIcon;
    /**
     * Bean from the latest bind that had at least one item; the header texts and the
     * mode-dependent sections are read from it.
     */
    private VelleriaChargeBean chargeBean;
    private TextView totalMoneyText;
    private FrameLayout consumeTipLayout;

    private RecyclerView chargeList;
    /**
     * Rebuilt on every bind over dataList, so the grid, the tap handler and notifyPaySelected all
     * index the same list.
     */
    private CommonAdapter<VelleriaChargeBean.DataBean> chargeAdapter;
    private LinearLayout protocolLayout;
    private LinearLayout consumeRulerLayout;
    private TextView consumeRulerText;
    private LinearLayout currentConsumeLayout;
    private TextView currentConsumeText;
    private FrameLayout wxPayLayout;
    private FrameLayout aliPayLayout;
    /**
     * A value of -1 means no amount is chosen yet. It is set from an item click that falls
     * inside dataList, and each bindChargeData clears it back to -1.
     */
    private int selectedIndex = -1;

    private PaySelectListener paySelectListener;
    /**
     * Items of the latest non-empty bind. The adapter draws from this list, item taps are
     * range-checked against it, and notifyPaySelected reads the chosen item from it.
     */
    private List<VelleriaChargeBean.DataBean> dataList = new ArrayList<>();

    public VelleriaMoneyChargeDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.velleria_money_charge_dialog;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public void setListeners() {
        // Dismissing does not touch selectedIndex; only bindChargeData resets it.
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // "weixin" and "alipay" are the payment type strings handed to onSelect. With no network
        // the tap is dropped and no message is shown.
        wxPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtils.isAvailable()){
                    notifyPaySelected("weixin");
                }
            }
        });


        aliPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtils.isAvailable()){
                    notifyPaySelected("alipay");
                }
            }
        });

        // The agreement page opens only while the network is available; otherwise the tap does
        // nothing.
        protocolLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtils.isAvailable()){
                    openProtocolPage();
                }
            }
        });
    }


    private int clickCount;
    @Override
    public void initViews() {

        outerLayout = (FrameLayout)rootView.findViewById(R.id.layout_outer);
        outerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCount++;
            }
        });

        titleText = (TextView)rootView.findViewById(R.id.title_tv);
        subTitleText =(TextView) rootView.findViewById(R.id.sub_title_tv);
        closeIcon =(AppCompatImageView) rootView.findViewById(R.id.close_icon);
        totalMoneyText =(TextView) rootView.findViewById(R.id.current_totoal_money);
        chargeList =(RecyclerView) rootView.findViewById(R.id.charge_list);
        consumeTipLayout =(FrameLayout) rootView.findViewById(R.id.consume_tip_layout);
        protocolLayout =(LinearLayout) rootView.findViewById(R.id.show_protocol_item);
        consumeRulerLayout =(LinearLayout) rootView.findViewById(R.id.show_consume_ruler_item);
        consumeRulerText =(TextView) rootView.findViewById(R.id.consume_ruler_item_tv);
        currentConsumeLayout =(LinearLayout) rootView.findViewById(R.id.current_consume_total_item);
        currentConsumeText =(TextView) rootView.findViewById(R.id.current_consume_total_tv);
        wxPayLayout =(FrameLayout) rootView.findViewById(R.id.wx_pay);
        aliPayLayout =(FrameLayout) rootView.findViewById(R.id.ali_pay);

        // Three columns. MarginDecoration computes its gaps modulo 3, so the two must change
        // together.
        GridLayoutManager layoutManager = new GridLayoutManager(context,3);
        chargeList.setLayoutManager(layoutManager);
        chargeList.addItemDecoration(new MarginDecoration(context));
    }

    /**
     * The page opens through the application context, so as a new task; any exception is swallowed
     * and printed.
     */
    private void openProtocolPage(){
        try {
            // The page address comes from JsBridge.getBlankPathL. The user fields are sent empty
            // and param_mode is 1.
            String url = JsBridge.getBlankPathL();

            Intent intent = new Intent(AppContext.getInstance().getContext(), BrowserActivity.class);
            intent.putExtra("param_url",url);
            intent.putExtra("userDetailType","");
            intent.putExtra("param_user_id","");
            intent.putExtra("param_mode",1);
            intent.putExtra("clickTime",System.currentTimeMillis());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            AppContext.getInstance().getContext().startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * With nothing chosen (-1) this shows a toast asking for an amount. An index outside dataList,
     * a null item or a missing listener ends silently. Example: selectedIndex 2 with three items
     * calls onSelect(mode, dataList.get(2)).
     */
    private void notifyPaySelected(String mode){
        if(selectedIndex < 0){
            ToastUtils.show("请选择一个要充值的金额");
        }else if(selectedIndex >= 0 && selectedIndex < dataList.size() && dataList.get(selectedIndex) != null){
            if(paySelectListener != null){
                paySelectListener.onSelect(mode,dataList.get(selectedIndex));
            }
        }
    }


    /**
     * Replaces the dialog's content and shows it. A null bean, a null item list or an empty one
     * returns at once, so the earlier content, selection and listeners stay and nothing is shown.
     * The select listener replaces any earlier one. The data listener runs only after show has
     * been requested.
     */
    public void bindChargeData(VelleriaChargeBean bean,ChargeDataListener dataListener,PaySelectListener selectListener){
        if(bean == null || bean.getData() == null || bean.getData().size() == 0){
            return;
        }
        chargeBean = bean;
        // Cleared because an old position would point into the new list.
        selectedIndex = -1;
        dataList.clear();
        // The items are copied into dataList, so the adapter holds this dialog's own list rather
        // than the bean's.
        dataList.addAll(bean.getData());

        chargeAdapter = new CommonAdapter<VelleriaChargeBean.DataBean>(context,R.layout.charge_goods_item,dataList) {
            @Override
            public void convert(ViewHolder holder, VelleriaChargeBean.DataBean data, int position) {

                if(data != null && holder != null){
                    // The banner tag is visible only when the item has banner text.
                    holder.setVisible(R.id.banner, StringUtils.isNotEmpty(data.getBanner())) ;
                    holder.setText(R.id.banner_tv,data.getBanner());
                    // Gold and price are shown as plain numbers, and the price gets a currency
                    // suffix.
                    holder.setText(R.id.velleria_money,""+data.getGold());
                    holder.setText(R.id.price_money,""+data.getPrice()+"元");

                    // The chosen cell gets the outlined background and every other cell gets the
                    // plain one. Each tap redraws the whole list, so the cell chosen before loses
                    // its outline.
                    if(selectedIndex == position){
                        holder.setBackgroundRes(R.id.container, R.drawable.round_view_small_gray_bg_8radius_with_line_no_padding);
                    }else {
                        holder.setBackgroundRes(R.id.container, R.drawable.round_view_small_gray_bg_8radius_no_padding);
                    }
                }

            }
        };

        chargeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {

                // Positions outside dataList are ignored, so selectedIndex is always -1 or a valid
                // index into the current list.
                if(position >= 0 && position < dataList.size()){
                    selectedIndex = position;
                    // A full redraw, so both the old and the new cell switch background.
                    chargeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                // Long presses are not consumed.
                return false;
            }
        });

        chargeList.setAdapter(chargeAdapter);

        paySelectListener = selectListener;

        if(StringUtils.isNotEmpty(chargeBean.getTitle())){
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(chargeBean.getTitle());
        } else {
            // INVISIBLE rather than GONE, so the header keeps its space when there is no title.
            titleText.setVisibility(View.INVISIBLE);
        }

        if(StringUtils.isNotEmpty(chargeBean.getDesc())){
            subTitleText.setVisibility(View.VISIBLE);
            subTitleText.setText(chargeBean.getDesc());
        } else {
            subTitleText.setVisibility(View.INVISIBLE);
        }
        // The total is a format string held on VelleriaChargeBean, filled with the bean's gold
        // value.
        totalMoneyText.setText(String.format(VelleriaChargeBean.sVelleriaMoneyTotalTip,chargeBean.getGold()));

        // Every optional section is reset first, so a section shown by an earlier bind in another
        // mode does not stay visible.
        consumeTipLayout.setVisibility(View.INVISIBLE);
        protocolLayout.setVisibility(View.GONE);
        currentConsumeLayout.setVisibility(View.GONE);
        consumeRulerLayout.setVisibility(View.GONE);

        // Wallet mode shows the tip area with the agreement link. The other two modes checked here
        // show the tip area only when explain is non-empty. Any other mode, or an empty explain,
        // leaves it invisible.
        if(chargeBean.getCurrentMode() == VelleriaChargeBean.sWalletChargeMode){
            consumeTipLayout.setVisibility(View.VISIBLE);
            protocolLayout.setVisibility(View.VISIBLE);
        } else {
            // Private mode puts explain into the rule row.
            if(chargeBean.getCurrentMode() == VelleriaChargeBean.sOneVsOnePrivateChargeMode && StringUtils.isNotEmpty(chargeBean.getExplain())){
                consumeTipLayout.setVisibility(View.VISIBLE);
                protocolLayout.setVisibility(View.GONE);
                currentConsumeLayout.setVisibility(View.GONE);
                consumeRulerLayout.setVisibility(View.VISIBLE);
                consumeRulerText.setText(chargeBean.getExplain());
            }
            // Consult-order mode puts explain into the current-consume row instead.
            if(chargeBean.getCurrentMode() == VelleriaChargeBean.sConsultOrderChargeMode && StringUtils.isNotEmpty(chargeBean.getExplain())){
                consumeTipLayout.setVisibility(View.VISIBLE);
                protocolLayout.setVisibility(View.GONE);
                currentConsumeLayout.setVisibility(View.VISIBLE);
                consumeRulerLayout.setVisibility(View.GONE);
                currentConsumeText.setText(chargeBean.getExplain());
            }
        }

        // The dialog is asked to show before the data listener runs.
        updateViews();

        if(dataListener != null && isViewReady()){
            dataListener.onDataBound();
        }

    }

    /** Redraws the amount list after a bind and shows the dialog (ChargePayManager only binds it). */
    private void updateViews() {
        chargeAdapter.notifyDataSetChanged();
        if (!isShowing()) {
            show();
        }
    }

    /** True once the views are found and the list has its adapter. */
    private boolean isViewReady() {
        return chargeList != null && chargeList.getAdapter() != null;
    }

    /**
     * Receives the payment type string, "weixin" or "alipay", and the chosen item.
     */
    public interface PaySelectListener{
        void onSelect(String payType,VelleriaChargeBean.DataBean orderData);
    }

    /**
     * Called after a non-empty bind has asked the dialog to show.
     */
    public interface ChargeDataListener{
        void onDataBound();
    }

    /**
     * Gives every cell an 8dp top gap and gives cells in the first two of the three columns an 8dp
     * right gap.
     */
    public static class MarginDecoration extends RecyclerView.ItemDecoration {
        private int rightSpacing = DensityUtils.dp2px(8f);
        private int topSpacing = DensityUtils.dp2px(8f);

        public MarginDecoration(Context context) {
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent,  @NonNull RecyclerView.State state) {

            if(parent == null || outRect == null){
                return;
            }

            // the first two of every three columns get a right gap
            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                // Positions 0, 3, 6 and so on: the first column.
                outRect.set(0, topSpacing, rightSpacing, 0);
            } else if ((parent.getChildLayoutPosition(view)-1) % 3 == 0 ) {
                // Position 4 lands here, since 4 % 3 = 1 and (4 - 1) % 3 = 0.
                outRect.set(0, topSpacing, rightSpacing, 0);
            } else {
                // Positions 2, 5, 8 and so on, the third column, get only the top gap.
                outRect.set(0, topSpacing, 0, 0);
            }
        }

    }

}
