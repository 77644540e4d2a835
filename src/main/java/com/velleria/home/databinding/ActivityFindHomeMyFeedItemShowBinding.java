/*
 * Binds the feed item show layout, a LinearLayout root with a toolbar, a delete button, a person
 * info block with avatar, nickname, tag, count and record time, and a SlidingScaleTabLayout above
 * a ViewPager. Both inflate overloads create the tree from the layout resource and then call bind,
 * which can also wrap a tree inflated elsewhere. bind resolves all twelve children before
 * constructing the binding, so a layout missing any of them throws rather than yielding a partial
 * binding.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

/**
 * Each field is final, so a binding cannot be repointed at other views; inflating again gives a
 * new binding.
 */
public final class ActivityFindHomeMyFeedItemShowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView delBtn;

    @NonNull
    public final TitleBarLayout itemShowToolbar;

    @NonNull
    public final FeedAvatarImageView myAvatorImg;

    @NonNull
    public final TextView myBaobaoNumTv;

    @NonNull
    public final EmojiTextView myContentTv;

    @NonNull
    public final TextView myTag;

    @NonNull
    public final EmojiTextView nickTv;

    @NonNull
    public final LinearLayout personInfoLayout;

    @NonNull
    public final TextView recordTime;

    @NonNull
    public final SlidingScaleTabLayout tableLayout;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Values are stored exactly as passed; only instances from bind have been checked for null
     * views.
     */
    public ActivityFindHomeMyFeedItemShowBinding(@NonNull LinearLayout root,
            @NonNull ImageView delBtn, @NonNull TitleBarLayout itemShowToolbar,
            @NonNull FeedAvatarImageView myAvatorImg, @NonNull TextView myBaobaoNumTv,
            @NonNull EmojiTextView myContentTv, @NonNull TextView myTag,
            @NonNull EmojiTextView nickTv, @NonNull LinearLayout personInfoLayout,
            @NonNull TextView recordTime, @NonNull SlidingScaleTabLayout tableLayout,
            @NonNull LinearLayout tagLayout, @NonNull ViewPager viewPager) {
        this.root = root;
        this.delBtn = delBtn;
        this.itemShowToolbar = itemShowToolbar;
        this.myAvatorImg = myAvatorImg;
        this.myBaobaoNumTv = myBaobaoNumTv;
        this.myContentTv = myContentTv;
        this.myTag = myTag;
        this.nickTv = nickTv;
        this.personInfoLayout = personInfoLayout;
        this.recordTime = recordTime;
        this.tableLayout = tableLayout;
        this.tagLayout = tagLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityFindHomeMyFeedItemShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root, leaving it to the caller to attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFindHomeMyFeedItemShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent but not attaching keeps its layout params while making the call
        // return this layout's root, which bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.activity_find_home_my_feed_item_show, parent, false);
        // When true, parent must be non-null for addView to work.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFindHomeMyFeedItemShowBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break out of this labeled block leaves the id that
        // was not found; checks go from delete button through to the view pager in the order
        // below.
        missingId: {
            id = R.id.del_btn;
            ImageView delBtn = (ImageView) rootView.findViewById(id);
            if (delBtn == null) {
                break missingId;
            }

            id = R.id.item_show_toolbar;
            TitleBarLayout itemShowToolbar = (TitleBarLayout) rootView.findViewById(id);
            if (itemShowToolbar == null) {
                break missingId;
            }

            id = R.id.my_avator_img;
            FeedAvatarImageView myAvatorImg = (FeedAvatarImageView) rootView.findViewById(id);
            if (myAvatorImg == null) {
                break missingId;
            }

            id = R.id.my_baobao_num_tv;
            TextView myBaobaoNumTv = (TextView) rootView.findViewById(id);
            if (myBaobaoNumTv == null) {
                break missingId;
            }

            id = R.id.my_content_tv;
            EmojiTextView myContentTv = (EmojiTextView) rootView.findViewById(id);
            if (myContentTv == null) {
                break missingId;
            }

            id = R.id.my_tag;
            TextView myTag = (TextView) rootView.findViewById(id);
            if (myTag == null) {
                break missingId;
            }

            id = R.id.nick_tv;
            EmojiTextView nickTv = (EmojiTextView) rootView.findViewById(id);
            if (nickTv == null) {
                break missingId;
            }

            id = R.id.person_info_layout;
            LinearLayout personInfoLayout = (LinearLayout) rootView.findViewById(id);
            if (personInfoLayout == null) {
                break missingId;
            }

            id = R.id.record_time;
            TextView recordTime = (TextView) rootView.findViewById(id);
            if (recordTime == null) {
                break missingId;
            }

            id = R.id.table_layout;
            SlidingScaleTabLayout tableLayout = (SlidingScaleTabLayout) rootView.findViewById(id);
            if (tableLayout == null) {
                break missingId;
            }

            id = R.id.tag_layout;
            LinearLayout tagLayout = (LinearLayout) rootView.findViewById(id);
            if (tagLayout == null) {
                break missingId;
            }

            // This layout also uses the viewpager entry; findViewById searches only this tree, so
            // sharing the entry name with another layout does not clash.
            id = R.id.viewpager;
            ViewPager viewPager = (ViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view; a root that is not a LinearLayout
            // throws ClassCastException at this cast.
            return new ActivityFindHomeMyFeedItemShowBinding((LinearLayout) rootView, delBtn,
                    itemShowToolbar, myAvatorImg, myBaobaoNumTv, myContentTv, myTag, nickTv,
                    personInfoLayout, recordTime, tableLayout, tagLayout, viewPager);
        }
        // The exception text carries the qualified resource name of the missing id, a package
        // prefix followed by id/ and the entry name, rather than the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
