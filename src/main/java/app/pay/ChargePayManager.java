/*
 * Runs a top-up flow from one shared instance. charge() loads a product list from one of three
 * APIs, chosen by mode, and shows it in a VelleriaMoneyChargeDialog. When the user picks a payment
 * type, createChargeOrder asks the server for an order and startPayment hands that order to the
 * Alipay or WeChat SDK. The fields tradeNo, callback and chargeDialog are shared by all calls, and
 * each successful load replaces them. An Alipay result is settled here by querying the order,
 * while a WeChat result reaches callback only through notifyResult.
 */
package app.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.velleria.base.http.api.apibeans.PayOrderBean;
import com.velleria.base.http.api.apibeans.PayOrderCheckBean;
import com.velleria.base.http.api.apibeans.VelleriaChargeBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.views.charge.VelleriaMoneyChargeDialog;

import util.StringUtils;

import toast.ToastUtils;

import app.api.request.ChargeApi;
import app.api.request.ChatChargeApi;
import app.api.request.ConsultChargeApi;
import app.api.request.PayChargeApi;
import app.api.request.PayOrderCheckApi;

import app.prefs.UserSession;

import dialog.BaseDialog;

import wechat.WxApiManager;

public class ChargePayManager {
    /**
     * Trade number of the most recent order, written when an order is created and again when
     * WeChat payment starts; it is reset to "" each time a new dialog opens.
     */
    public String tradeNo;
    /**
     * Receives the payment outcome; each dialog load overwrites it, so only the latest caller of
     * charge() is told.
     */
    public PayCallback callback;
    /**
     * The dialog currently shown; if one is still showing when a new one loads, it is dismissed
     * first.
     */
    public VelleriaMoneyChargeDialog chargeDialog;

    public static ChargePayManager instance;

    /**
     * Creates the instance on first use; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static ChargePayManager getInstance() {
        if (instance == null) {
            synchronized (ChargePayManager.class) {
                if (instance == null) {
                    instance = new ChargePayManager();
                }
            }
        }
        return instance;
    }

    /**
     * For Alipay, every order query ends in exactly one of these calls; order-creation errors call
     * neither.
     */
    public interface PayCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * payType is compared without regard to case; a value other than "alipay" or "weixin" does
     * nothing.
     */
    private void startPayment(final PayOrderBean.PayOrderDataBean order, final String payType, final Activity activity) {
        if ("alipay".equalsIgnoreCase(payType)) {
            // Alipay is paid on a worker thread, then the order status is checked.
            final Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(activity);
                    alipay.payV2(order.getContext().getAlipay(), true);
                    PayOrderCheckApi.queryOrder(order.getTrade_no(), new PayOrderCheckApi.PayOrderCheckListener() {
                        @Override
                        public void onError(ApiException e) {
                            // A null exception still produces a generic failure message and
                            // onFailure.
                            if (e != null) {
                                ToastUtils.show(e.getMessage());
                            } else {
                                ToastUtils.show("支付失败 请稍后再试");
                            }
                            if (callback != null) {
                                callback.onFailure();
                            }
                        }

                        @Override
                        public void onSuccess(PayOrderCheckBean.PayOrderCheckDataBean dataBean) {
                            // A reply that arrives but is not marked successful counts as a
                            // failure.
                            if (dataBean.isSuccess()) {
                                ToastUtils.show("支付成功");
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                            } else {
                                ToastUtils.show("支付失败");
                                if (callback != null) {
                                    callback.onFailure();
                                }
                            }
                        }
                    });
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if ("weixin".equalsIgnoreCase(payType)) {
            // Without an order or its context, WeChat payment silently does nothing and no
            // callback fires.
            if (order != null && order.getContext() != null) {
                PayOrderBean.PayOrderDataBean.ContextBean context = order.getContext();
                tradeNo = order.getTrade_no();
                // Every request field is copied from the server's order context; nothing is
                // computed on the device.
                final PayReq request = new PayReq();
                request.appId = context.getAppid();
                request.partnerId = context.getPartnerid();
                request.prepayId = context.getPrepayid();
                request.nonceStr = context.getNoncestr() ;
                request.timeStamp = context.getTimestamp();
                request.packageValue = context.getPack_age();
                request.sign = context.getSign();
                request.extData = "";
                // If WeChat is missing, the user gets a toast, but callback is not notified.
                if (WxApiManager.getInstance().isWXAppInstalled()) {
                    WxApiManager.getInstance().sendReq(request);
                } else {
                    ToastUtils.show("支付失败，请安装微信后重试");
                }
            }
        }
    }

    /**
     * Sends the chosen product's id and price with payType; errors only show a toast, and a null
     * order on success is ignored.
     */
    private void createChargeOrder(final String payType, VelleriaChargeBean.DataBean dataBean, final Activity activity) {
        PayChargeApi.charge(payType, dataBean.getProductId(), dataBean.getPrice(), new PayChargeApi.ChargeCallback() {
            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }

            @Override
            public void onSuccess(PayOrderBean.PayOrderDataBean dataBean) {
                if (dataBean != null) {
                    // tradeNo is stored before payment starts, so it holds this order even if
                    // startPayment returns early.
                    tradeNo = dataBean.getTrade_no();
                    startPayment(dataBean, payType, activity);
                }
            }
        });
    }

    public void dismissDialog() {
        if (chargeDialog != null) {
            chargeDialog.dismiss();
        }
    }

    /**
     * mode selects the product API, and a mode matching none of the three constants does nothing.
     * The wallet and consult requests pass -1 as their first argument, while the chat request
     * passes unionId.
     */
    public synchronized void charge(final Activity activity, final String explain, final int unionId,
                                    final int mode,
                                    final BaseDialog.ShowCallback showCallback,
                                    final VelleriaMoneyChargeDialog.ChargeDataListener dataListener,
                                    final PayCallback payCallback) {
        if (mode == VelleriaChargeBean.sWalletChargeMode) {
            ChargeApi.requestCharge(-1, UserSession.getInstance().getAvailableUserId(),
                    new ChargeApi.ChargeCallback() {
                        @Override
                        public void onError(ApiException e) {
                            if (e != null) {
                                ToastUtils.show(e.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(VelleriaChargeBean bean) {
                            if (bean != null) {
                                // Stamps mode and explain onto the bean before it is bound to the
                                // dialog.
                                bean.setCurrentMode(mode);
                                bean.setExplain(explain);
                                if (chargeDialog != null) {
                                    if (chargeDialog.isShowing()) {
                                        // Only this branch detaches the old dialog's show callback
                                        // before dismissing it; the other two branches dismiss it
                                        // with the callback still attached.
                                        chargeDialog.setShowCallback(null);
                                        chargeDialog.dismiss();
                                    }
                                }
                                // Clears the previous order and swaps in this caller's callback
                                // before the new dialog can start a payment.
                                tradeNo = "";
                                callback = payCallback;
                                chargeDialog = new VelleriaMoneyChargeDialog(activity);
                                // Only the wallet mode passes showCallback to its dialog; the
                                // other modes never use it.
                                chargeDialog.setShowCallback(showCallback);
                                chargeDialog.bindChargeData(bean, dataListener, new VelleriaMoneyChargeDialog.PaySelectListener() {
                                    @Override
                                    public void onSelect(String payType, VelleriaChargeBean.DataBean dataBean) {
                                        // Only the exact strings "alipay" and "weixin" start an
                                        // order; any other selection is ignored.
                                        if (StringUtils.isEqual("alipay", payType)) {
                                            createChargeOrder("alipay", dataBean, activity);
                                        } else if (StringUtils.isEqual("weixin", payType)) {
                                            createChargeOrder("weixin", dataBean, activity);
                                        }
                                    }
                                });
                            }
                        }
                    });
        } else if (mode == VelleriaChargeBean.sOneVsOnePrivateChargeMode) {
            // Same flow as the wallet branch, but products are fetched for unionId.
            ChatChargeApi.chargeForChat(unionId, UserSession.getInstance().getAvailableUserId(), new ChatChargeApi.Callback() {
                @Override
                public void onError(ApiException e) {
                    if (e != null) {
                        ToastUtils.show(e.getMessage());
                    }
                }

                @Override
                public void onSuccess(VelleriaChargeBean velleriaChargeBean) {
                    if (velleriaChargeBean != null) {
                        velleriaChargeBean.setCurrentMode(mode);
                        velleriaChargeBean.setExplain(explain);
                        if (chargeDialog != null) {
                            if (chargeDialog.isShowing()) {
                                chargeDialog.dismiss();
                            }
                        }
                        tradeNo = "";
                        callback = payCallback;
                        chargeDialog = new VelleriaMoneyChargeDialog(activity);
                        chargeDialog.bindChargeData(velleriaChargeBean, dataListener, new VelleriaMoneyChargeDialog.PaySelectListener() {
                            @Override
                            public void onSelect(String payType, VelleriaChargeBean.DataBean dataBean) {
                                if (StringUtils.isEqual("alipay", payType)) {
                                    createChargeOrder("alipay", dataBean, activity);
                                } else if (StringUtils.isEqual("weixin", payType)) {
                                    createChargeOrder("weixin", dataBean, activity);
                                }
                            }
                        });
                    }
                }
            });
        } else if (mode == VelleriaChargeBean.sConsultOrderChargeMode) {
            // Same flow as the chat branch, using the consult product API.
            ConsultChargeApi.chargeForConsult(-1, UserSession.getInstance().getAvailableUserId(), new ConsultChargeApi.Callback() {
                @Override
                public void onError(ApiException e) {
                    if (e != null) {
                        ToastUtils.show(e.getMessage());
                    }
                }

                @Override
                public void onSuccess(VelleriaChargeBean velleriaChargeBean) {
                    if (velleriaChargeBean != null) {
                        velleriaChargeBean.setCurrentMode(mode);
                        velleriaChargeBean.setExplain(explain);
                        if (chargeDialog != null) {
                            if (chargeDialog.isShowing()) {
                                chargeDialog.dismiss();
                            }
                        }
                        tradeNo = "";
                        callback = payCallback;
                        chargeDialog = new VelleriaMoneyChargeDialog(activity);
                        chargeDialog.bindChargeData(velleriaChargeBean, dataListener, new VelleriaMoneyChargeDialog.PaySelectListener() {
                            @Override
                            public void onSelect(String payType, VelleriaChargeBean.DataBean dataBean) {
                                if (StringUtils.isEqual("alipay", payType)) {
                                    createChargeOrder("alipay", dataBean, activity);
                                } else if (StringUtils.isEqual("weixin", payType)) {
                                    createChargeOrder("weixin", dataBean, activity);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Forwards an externally reported result to the current callback, and does nothing if none is
     * set. callback is not cleared here, so a second call reports again.
     */
    public void notifyResult(boolean result) {
        if (result) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            if (callback != null) {
                callback.onFailure();
            }
        }
    }
}
