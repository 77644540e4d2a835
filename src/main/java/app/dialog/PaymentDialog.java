/*
 * Keeps its own copy of the packages and two pieces of selection state, the package index and the
 * pay method, which the list, price label, checkboxes and confirm buttons all read. setPaymentData
 * is the entry: it refills the list, selects the first package, shows or hides the coupon part,
 * reapplies the current method and shows the dialog. Both confirm buttons go through pay, which
 * closes the dialog and reports the selected package; the coupon button differs only in sending
 * free as true.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velleria.base.http.api.apibeans.PayGoodsUserBean;
import com.velleria.home.R;
import com.velleria.home.databinding.PaymentItemProductViewLayoutBinding;

import java.util.ArrayList;
import java.util.List;

import v7.BaseDialog2;

/**
 * Paid chat on a 1v1 room seat: the consultant's time packages, a pay method (wallet "account",
 * "alipay" or "weixin"), and, when a coupon may be used, the newcomer's free first chat. Confirming
 * hands the chosen package to the listener, which places the order.
 */
public class PaymentDialog extends BaseDialog2 {

    public interface PaymentListener {
        /**
         * @param free      the coupon (free first chat) was chosen
         * @param productId the package's p_id
         * @param price     the package's price
         * @param payMethod "account", "alipay" or "weixin"
         */
        void onPay(boolean free, String productId, String price, String payMethod);
    }

    public LinearLayout freshManLayout, normalLayout, aliPay, wxPay, wjPay;
    public TextView freshManPayConfirm, normalPayConfirm, normalPrice, cancelBtn;
    public AppCompatCheckBox checkboxAli, checkboxWx, checkboxWj;
    public RecyclerView productList;

    /**
     * Filled by copying the caller's list, so later changes to that list do not reach the adapter
     * until setPaymentData runs again.
     */
    public final List<PayGoodsUserBean.ListDataBean> products = new ArrayList<>();
    /**
     * Index into products; it can point past the end when the list is empty, which pay checks.
     */
    public int selected = 0;
    /**
     * Kept between uses: a method chosen earlier is applied again on the next setPaymentData, and
     * it starts as the wallet.
     */
    public String payMethod = "account";
    public PaymentListener listener;

    public PaymentDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_room_payment_dialog;
    }

    @Override
    public boolean isBottomStyle() {
        return true;
    }

    @Override
    public void initViews() {
        freshManLayout = rootView.findViewById(R.id.fresh_man_layout);
        normalLayout = rootView.findViewById(R.id.normal_layout);
        freshManPayConfirm = rootView.findViewById(R.id.fresh_man_pay_confirm_id);
        normalPayConfirm = rootView.findViewById(R.id.normal_pay_confirm_id);
        normalPrice = rootView.findViewById(R.id.normal_price);
        cancelBtn = rootView.findViewById(R.id.cancel_btn);
        aliPay = rootView.findViewById(R.id.ali_pay);
        wxPay = rootView.findViewById(R.id.wx_pay);
        wjPay = rootView.findViewById(R.id.wj_pay);
        checkboxAli = rootView.findViewById(R.id.checkbox_ali);
        checkboxWx = rootView.findViewById(R.id.checkbox_wx);
        checkboxWj = rootView.findViewById(R.id.checkbox_wj);
        productList = rootView.findViewById(R.id.product_list);
        // A horizontal strip of packages; the adapter reads products and selected directly.
        productList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        productList.setAdapter(new ProductAdapter());

        aliPay.setOnClickListener(v -> selectPayMethod("alipay"));
        wxPay.setOnClickListener(v -> selectPayMethod("weixin"));
        wjPay.setOnClickListener(v -> selectPayMethod("account"));
        // Only a check selects a method. The unchecks that selectPayMethod causes on the other
        // boxes are ignored, and setting a box to its current state fires no listener, so the
        // re-entry ends after one round.
        checkboxAli.setOnCheckedChangeListener((CompoundButton b, boolean on) -> { if (on) selectPayMethod("alipay"); });
        checkboxWx.setOnCheckedChangeListener((CompoundButton b, boolean on) -> { if (on) selectPayMethod("weixin"); });
        checkboxWj.setOnCheckedChangeListener((CompoundButton b, boolean on) -> { if (on) selectPayMethod("account"); });
        cancelBtn.setOnClickListener(v -> dismiss());
        freshManPayConfirm.setOnClickListener(v -> pay(true));
        normalPayConfirm.setOnClickListener(v -> pay(false));
    }

    /**
     * Fills the dialog with the packages and shows it; the coupon part shows only when showCoupon.
     */
    public void setPaymentData(List<PayGoodsUserBean.ListDataBean> list, boolean showCoupon, PaymentListener listener) {
        this.listener = listener;
        // Cleared even when list is null, which leaves an empty dialog whose confirm buttons do
        // nothing.
        products.clear();
        if (list != null) {
            products.addAll(list);
        }
        // Resets to the first package on every fill; with an empty list the price label keeps its
        // old text.
        selectProduct(0);
        freshManLayout.setVisibility(showCoupon ? View.VISIBLE : View.GONE);
        productList.getAdapter().notifyDataSetChanged();
        // Brings the checkboxes in line with the method kept from an earlier use.
        selectPayMethod(payMethod);
        showDialog();
    }

    public void showPayModels(List<PayGoodsUserBean.ListDataBean> list, boolean showCoupon, PaymentListener listener) {
        setPaymentData(list, showCoupon, listener);
    }

    public void selectPayMethod(String method) {
        payMethod = method;
        // Exactly one box ends checked for the three known methods; any other string unchecks all
        // three and is still sent to the listener.
        checkboxAli.setChecked("alipay".equals(method));
        checkboxWx.setChecked("weixin".equals(method));
        checkboxWj.setChecked("account".equals(method));
    }

    public void selectProduct(int position) {
        selected = position;
        if (position < products.size()) {
            normalPrice.setText(products.get(position).getPrice());
        }
        // Rebinds the whole list so both the old and the new selected rows redraw.
        productList.getAdapter().notifyDataSetChanged();
    }

    private void pay(boolean free) {
        // With no packages there is nothing to pay, and the dialog stays open.
        if (selected >= products.size()) {
            return;
        }
        PayGoodsUserBean.ListDataBean product = products.get(selected);
        // Closes before calling the listener; with no listener the dialog simply closes.
        dismiss();
        if (listener != null) {
            // E.g. coupon button, second package, WeChat chosen: onPay(true, that package's p_id,
            // its price, "weixin"); the price sent is the package's own even for the free chat.
            listener.onPay(free, product.getP_id(), product.getPrice(), payMethod);
        }
    }

    private class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PaymentItemProductViewLayoutBinding b = PaymentItemProductViewLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // An anonymous subclass because RecyclerView.ViewHolder is abstract; the binding is
            // found again from itemView on each bind.
            return new RecyclerView.ViewHolder(b.getRoot()) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PaymentItemProductViewLayoutBinding b = PaymentItemProductViewLayoutBinding.bind(holder.itemView);
            PayGoodsUserBean.ListDataBean item = products.get(position);
            b.productPriceTv.setText(item.getPrice());
            // The time is shown as a number followed by the fixed unit 分钟 (minutes).
            b.timeTv.setText(String.valueOf(item.getTime()));
            b.timeUnitTv.setText("分钟");
            holder.itemView.setSelected(position == selected);
            // Reads the holder's position at click time rather than the bound position, so a row
            // that has moved still selects the right package.
            holder.itemView.setOnClickListener(v -> selectProduct(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return products.size();
        }
    }
}
