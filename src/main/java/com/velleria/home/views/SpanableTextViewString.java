/*
 * Builds the agreement prompt as a SpannableString with two clickable link ranges, each opening
 * BrowserActivity on its own URL. It also defines span classes that draw text in the weblink color
 * resource. The link ranges are fixed character offsets into the literal text, so changing the
 * wording means recomputing them.
 */
package com.velleria.home.views;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.velleria.base.ui.R;
import com.velleria.home.webviews.BrowserActivity;

import util.AppContext;
import util.ResourceUtils;
import app.webbridge.JsBridge;

public class SpanableTextViewString {


    public static class ColorClickableSpan extends ClickableSpan {
        public Context context;
        public String url;

        public ColorClickableSpan(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ResourceUtils.getColor(R.color.wj_main_color_weblink));
        }
    }

    public static class NoUnderlineForegroundColorSpanSpan extends ForegroundColorSpan {

        public NoUnderlineForegroundColorSpanSpan(int color) {
            super(color);
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            // Draws with the weblink resource color whatever color was passed to the constructor,
            // and turns the underline off.
            tp.setUnderlineText(false);
            tp.setColor(ResourceUtils.getColor(R.color.wj_main_color_weblink));
        }

        public NoUnderlineForegroundColorSpanSpan(@NonNull Parcel src) {
            super(src);
        }
    }

    public static SpannableString buildAgreementText(final Context context) {
        // Offsets 22 to 29 and 32 to 39 cover the two document titles inside their book-title
        // brackets, without the brackets. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge out of the span.
        SpannableString agreementText = new SpannableString("在你使用无间说APP前，请你认真阅读并了解《无间说用户协议》和《无间说隐私政策》，点击同意即标识您已阅读并同意全部条款");
        agreementText.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                // Uses the application context rather than the context argument, so the page is
                // started in a new task.
                Intent intent = new Intent(AppContext.getInstance().getContext(), BrowserActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The extras carry the page URL, a mode value of 0 and the click time in
                // milliseconds to the browser page.
                intent.putExtra("param_url", JsBridge.getBlankPathL());
                intent.putExtra("param_mode", 0);
                intent.putExtra("clickTime", System.currentTimeMillis());
                AppContext.getInstance().getContext().startActivity(intent);
            }
        }, 22, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A second span on the same range as the clickable one sets the color and removes the
        // underline.
        agreementText.setSpan(new NoUnderlineForegroundColorSpanSpan(ResourceUtils.getColor(R.color.wj_main_color_weblink)),
                22, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementText.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(AppContext.getInstance().getContext(), BrowserActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Same launch as the first link, but with the privacy-agreement URL.
                intent.putExtra("param_url", JsBridge.getPrivacyAgreementUrl());
                intent.putExtra("param_mode", 0);
                intent.putExtra("clickTime", System.currentTimeMillis());
                AppContext.getInstance().getContext().startActivity(intent);
            }

        }, 32, 39, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setSpan(new NoUnderlineForegroundColorSpanSpan(ResourceUtils.getColor(R.color.wj_main_color_weblink)),
                32, 39, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return agreementText;
    }
}
