/*
 * Turns a list of Tag objects into TagView chips, one per tag in list order, and leaves their
 * placement to the flow layout it extends.
 */
package com.velleria.base.ui.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.velleria.base.ui.databinding.TagViewBinding;

import java.util.List;

/**
 * Shows a list of tags as chips flowing over rows.
 */
public class TagListView extends TagListViewFlowLayout {

    public TagListView(Context context) {
        super(context);
    }

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the shown tags; clickable makes the chips react to touches. */
    public void setTags(List<? extends Tag> tags, boolean clickable) {
        // Cleared first, so each call replaces the earlier chips; a null list leaves the view
        // empty.
        removeAllViews();
        if (tags == null) return;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Tag tag : tags) {
            // Inflated without attaching, then added with wrap-content params so each chip takes
            // the size of its text.
            TagView view = TagViewBinding.inflate(inflater, this, false).tagView;
            view.setText(tag.getTitle());
            view.setClickable(clickable);
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
