/*
 * Shows a payment choice dialog with a price, tips, Alipay and WeChat checkboxes and an
 * image-based agreement toggle. The confirm button first checks the agreement and then checks that
 * at least one payment method is ticked, showing a toast for whichever check fails.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.velleria.home.R;

import toast.ToastUtils;
import v7.BaseDialog2;

public class PaymentMultiChooseDialog extends BaseDialog2 {
    public TextView priceTv;
    public TextView tipsTv;

    public AppCompatCheckBox alipayCheckbox;
    public AppCompatCheckBox wxCheckbox;
    public ImageView xyCheckbox;
    public TextView agreementLink;

    public TextView sureBtn;

    /**
     * An ImageView has no checked state, so this flag holds the toggle's state and the tap handler
     * swaps the checked and unchecked images to match it. It starts false, so confirm is refused
     * until the user taps the toggle once.
     */
    public boolean agreed = false;

    public PaymentMultiChooseDialog(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.payment_mulit_choose_dialog;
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
    public void bindListeners() {
        xyCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!agreed) {
                    agreed = true;
                    xyCheckbox.setImageResource(R.drawable.icon_checkbox_checked);
                } else {
                    agreed = false;
                    xyCheckbox.setImageResource(R.drawable.icon_checkbox_unselect);
                }

            }
        });
        agreementLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show("前往支付协议");
            }
        });
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement check comes first, so its message is shown even when no payment
                // method is chosen either.
                if (!agreed) {
                    ToastUtils.show("请同意支付协议");
                    return;
                }
                // The two checkboxes are independent here; either one alone, or both together,
                // passes this check.
                if (!wxCheckbox.isChecked() && !alipayCheckbox.isChecked()) {
                    ToastUtils.show("请选择支付方式");
                }

            }
        });
    }

    public void setPaymentInfo(String price, String tips, String wxInfo, String alipayInfo, String payAgreement) {
    }

    /**
     * Looks up the views by id in rootView. bindListeners uses the agreement toggle, the link, the
     * confirm button and both checkboxes, so these must be assigned before it runs.
     */
    @Override
    public void findViews() {
        priceTv = (TextView)rootView.findViewById(R.id.price_tv);
        tipsTv = (TextView)rootView.findViewById(R.id.tips);

        alipayCheckbox = (AppCompatCheckBox) rootView.findViewById(R.id.alipay_checkbox);
        wxCheckbox = (AppCompatCheckBox)rootView.findViewById(R.id.wx_checkbox);
        xyCheckbox = (ImageView)rootView.findViewById(R.id.xy_checkbox);
        agreementLink = (TextView) rootView.findViewById(R.id.zfxy);

        sureBtn = (TextView)rootView.findViewById(R.id.sure_btn);
    }
}
