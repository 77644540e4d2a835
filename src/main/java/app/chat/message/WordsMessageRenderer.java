/*
 * Renders the words card (title, subtitle, goto text and divider) and handles trade-related
 * messages. For sid "4001", "4002" or "4003" with a trade number, binding itself posts a
 * TradeMessageEvent, so it fires every time the message is bound, not only on tap. Tapping such a
 * message opens BrowserActivity at the order-details URL through startActivityForResult, passing
 * the trade number and a fromType parsed from the message.
 */
package app.chat.message;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;

import com.velleria.base.http.api.apibeans.CustomWordsMessage;
import com.velleria.home.R;
import com.velleria.home.webviews.BrowserActivity;

import app.webbridge.JsBridge;
import util.AppContext;
import util.ResourceUtils;
import util.StringUtils;

import event.TradeMessageEvent;

import im.CustomMessageContainer;

import org.greenrobot.eventbus.EventBus;

public class WordsMessageRenderer {

    public static final String TAG = "i";

    /**
     * 打开交易单据界面
     */
    public static void openTradePage(String tradeNo, int fromType) {
        // Thin wrapper over startTradeBrowser, called from the body click listener.
        startTradeBrowser(tradeNo, fromType);
    }

    public static void startTradeBrowser(String tradeNo, int fromType) {
        // Without a trade number, no screen opens.
        if (StringUtils.isEmpty(tradeNo)) {
            return;
        }
        final Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), BrowserActivity.class);
        intent.putExtra("param_url", JsBridge.getOrderDetailsUrl());
        intent.putExtra("trade_no", tradeNo);
        // Non-positive values, including the -1 used when parsing fails, are replaced by 4. For
        // example "2" stays 2, while "0" and "abc" both become 4.
        if (fromType > 0) {
            intent.putExtra("fromType", fromType);
        } else {
            intent.putExtra("fromType", 4);
        }
        intent.putExtra("param_mode", 1);
        // Stamps the launch with the current time in milliseconds.
        intent.putExtra("clickTime", System.currentTimeMillis());
        // Started for a result with request code JsBridge.REQUEST_PAY_BROWSER, so the result comes
        // back to this current activity.
        AppContext.getInstance().getCurrentActivity().startActivityForResult(intent, JsBridge.REQUEST_PAY_BROWSER);
    }

    /**
     * Each call inflates a new view and sets it as the container's content. words.getValue() is
     * read directly and must be non-null.
     */
    public static void bindWordsMessage(CustomMessageContainer item, CustomWordsMessage words) {
        View customMessageLayout = LayoutInflater.from(ResourceUtils.getContext()).inflate(R.layout.custom_words_message_layout, null, false);
        item.setContentView(customMessageLayout);

        // get views
        View bodyLayout = customMessageLayout.findViewById(R.id.body_layout);
        TextView titleTxt = (EmojiTextView) customMessageLayout.findViewById(R.id.title);
        TextView subTitleTxt = (TextView) customMessageLayout.findViewById(R.id.sub_title);
        View dividerView = customMessageLayout.findViewById(R.id.divider_view);
        TextView gotoTitleTxt = (TextView) customMessageLayout.findViewById(R.id.goto_tv);

        //bind view data
        if (!StringUtils.isEmpty(words.getValue().getTitle())) {
            titleTxt.setText(words.getValue().getTitle());
        } else {
            titleTxt.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(words.getValue().getSubTitle())) {
            subTitleTxt.setText(words.getValue().getSubTitle());
        } else {
            subTitleTxt.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(words.getValue().getGotoTitle())) {
            gotoTitleTxt.setText(words.getValue().getGotoTitle());
        } else {
            gotoTitleTxt.setVisibility(View.GONE);
        }

        // The divider shows only for the value "1" (any case); an empty or other value hides it.
        if (!StringUtils.isEmpty(words.getValue().getDivider()) && "1".equalsIgnoreCase(words.getValue().getDivider())) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }
        // This is a side effect of binding, so rebinding the same qualifying message posts the
        // event again.
        if (("4001".equalsIgnoreCase(words.getSid()) || "4002".equalsIgnoreCase(words.getSid()) || "4003".equalsIgnoreCase(words.getSid()))
                && !StringUtils.isEmpty(words.getValue().getTrade_no())) {
            EventBus.getDefault().post(new TradeMessageEvent(words.getValue().getTrade_no()));
        }

        //set click event
        if (!StringUtils.isEmpty(words.getValue().getTrade_no())) {
            bodyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //打开交易单据
                    if (("4001".equalsIgnoreCase(words.getSid()) || "4002".equalsIgnoreCase(words.getSid()) || "4003".equalsIgnoreCase(words.getSid()))
                            && !StringUtils.isEmpty(words.getValue().getTrade_no())) {
                        //交易相关消息
                        int fromType = -1;
                        if (!StringUtils.isEmpty(words.getValue().getFromType())) {
                            try {
                                // A value that does not parse leaves fromType at -1, which
                                // startTradeBrowser turns into 4.
                                fromType = Integer.valueOf(words.getValue().getFromType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        openTradePage(words.getValue().getTrade_no(), fromType);
                    }
                }
            });
        }

    }
}
