/*
 * Turns a reply text into a SpannableString in which each mention of a listed user becomes a
 * coloured, non-underlined clickable span. The click handler passes that user to the listener.
 * buildAtSpannable does all the work, and the other two builders are thin entry points; build
 * adapts the second listener type to the first.
 */
package com.velleria.home.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.velleria.base.http.api.apibeans.ChoosAtPersonBean;

import java.util.List;

/**
 * Marks the "@name" mentions of a reply in the given colour and makes each one clickable for the
 * mentioned user. The TextView needs a LinkMovementMethod for the clicks.
 */
public class SpannableStringUtil {

    public interface OnAtUserClickListener {
        void onAtUserClick(ChoosAtPersonBean.DataBean atUser);
    }

    public interface AtPersonClickListener {
        void onAtPersonClick(ChoosAtPersonBean.DataBean atPerson);
    }

    public static SpannableString buildAtSpannable(String content, final int color,
                                                   List<ChoosAtPersonBean.DataBean> atUsers,
                                                   final OnAtUserClickListener listener) {
        // Null content becomes an empty span. Null users, or content that is null or empty, return
        // the span unmarked.
        SpannableString span = new SpannableString(content == null ? "" : content);
        if (atUsers == null || TextUtils.isEmpty(content)) return span;
        for (final ChoosAtPersonBean.DataBean user : atUsers) {
            if (user == null) continue;
            // Each user gets one mention text: the userName form if the content has it, otherwise
            // the tempUserName form. A user with neither form in the text is skipped.
            String mention = mentionOf(content, user);
            if (mention == null) continue;
            int from = 0;
            int start;
            // Every occurrence is marked, and the search resumes after each match, so matches
            // never overlap. For example, "hi @Ann and @Ann" gives spans [3,7) and [12,16).
            while ((start = content.indexOf(mention, from)) >= 0) {
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The listener is checked at click time, so passing null only makes the
                        // spans inert.
                        if (listener != null) listener.onAtUserClick(user);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // The colour set here overrides the link colour the TextView would
                        // otherwise use.
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }, start, start + mention.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = start + mention.length();
            }
        }
        return span;
    }

    /** "@userName" if the content has it, else "@tempUserName", else null. */
    private static String mentionOf(String content, ChoosAtPersonBean.DataBean user) {
        if (!TextUtils.isEmpty(user.getUserName()) && content.contains("@" + user.getUserName())) return "@" + user.getUserName();
        if (!TextUtils.isEmpty(user.getTempUserName()) && content.contains("@" + user.getTempUserName())) return "@" + user.getTempUserName();
        return null;
    }

    public static SpannableString buildAtUserText(String content, int color, List<ChoosAtPersonBean.DataBean> atUsers,
                                                  OnAtUserClickListener listener) {
        return buildAtSpannable(content, color, atUsers, listener);
    }

    public static SpannableString build(String content, int color, List<ChoosAtPersonBean.DataBean> atUsers,
                                        final AtPersonClickListener listener) {
        return buildAtSpannable(content, color, atUsers, new OnAtUserClickListener() {
            @Override
            public void onAtUserClick(ChoosAtPersonBean.DataBean atUser) {
                if (listener != null) listener.onAtPersonClick(atUser);
            }
        });
    }
}
