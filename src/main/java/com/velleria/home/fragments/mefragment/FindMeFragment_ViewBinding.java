/*
 * Binds sixteen views from a layout into fields of a FindMeFragment, then clears them again. The
 * constructor finds every view by id under the given root and assigns it straight to the target's
 * fields, so the fragment can use those fields only after this runs. unbind nulls the same fields
 * and drops the target reference. Each binder serves one target, and unbind may run only once per
 * binder.
 */
package com.velleria.home.fragments.mefragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleria.home.R;

/** ButterKnife binder for FindMeFragment: looks up each @BindView field of the target in the inflated layout. */
public class FindMeFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. It stays set from construction until unbind; null afterwards marks this
     * binder as spent.
     */
    public FindMeFragment target;

    /**
     * Must run on the main thread once the layout is inflated. source is the layout root that
     * holds every id looked up below.
     */
    @UiThread
    public FindMeFragment_ViewBinding(FindMeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not of the stated class, and the quoted field name goes into that message. A layout
        // missing any one of these ids therefore fails here, not at first use.
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.my_header,
                "field 'mHeaderView'", SimpleDraweeView.class);
        target.mGotoMyHomePageBtn = Utils.findRequiredViewAsType(source, R.id.goto_home_page_btn,
                "field 'mGotoMyHomePageBtn'", TextView.class);
        target.mNick = Utils.findRequiredViewAsType(source, R.id.nick_tv,
                "field 'mNick'", EmojiTextView.class);
        // identification_tv is bound as an ImageView, so the layout must declare an ImageView, or
        // a subclass of it, under that id.
        target.mIdentityVimg = Utils.findRequiredViewAsType(source, R.id.identification_tv,
                "field 'mIdentityVimg'", ImageView.class);
        target.mFollowLayout = Utils.findRequiredViewAsType(source, R.id.follow_layout,
                "field 'mFollowLayout'", LinearLayout.class);
        target.mFanLayout = Utils.findRequiredViewAsType(source, R.id.fans_layout,
                "field 'mFanLayout'", LinearLayout.class);
        target.mGroupLayou = Utils.findRequiredViewAsType(source, R.id.group_layout,
                "field 'mGroupLayou'", LinearLayout.class);
        target.mFansNumTV = Utils.findRequiredViewAsType(source, R.id.fans_num,
                "field 'mFansNumTV'", TextView.class);
        target.mGroupNumTV = Utils.findRequiredViewAsType(source, R.id.group_num,
                "field 'mGroupNumTV'", TextView.class);
        target.mFollerNumTV = Utils.findRequiredViewAsType(source, R.id.follow_num,
                "field 'mFollerNumTV'", TextView.class);
        target.mTopRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_layout,
                "field 'mTopRecyclerView'", RecyclerView.class);
        target.mPayRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_recyclerview,
                "field 'mPayRecyclerView'", RecyclerView.class);
        target.mPayGroupLayout = Utils.findRequiredViewAsType(source, R.id.pay_group_layout,
                "field 'mPayGroupLayout'", LinearLayout.class);
        target.mOtherRecyclerView = Utils.findRequiredViewAsType(source, R.id.other_recyclerview,
                "field 'mOtherRecyclerView'", RecyclerView.class);
        target.mOtherGroupLayout = Utils.findRequiredViewAsType(source, R.id.other_group_layout,
                "field 'mOtherGroupLayout'", LinearLayout.class);
        // This group is a FrameLayout while the other group layouts are LinearLayouts; the class
        // passed here must match the layout's element or the lookup throws.
        target.mTopGroupLayout = Utils.findRequiredViewAsType(source, R.id.top_group_layout,
                "field 'mTopGroupLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is cleared before the views are nulled. A
        // second unbind call then hits the null check and throws instead of running twice.
        FindMeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field lets the views be collected once the fragment's view is gone.
        // After this the fragment must not touch these fields until a new binder is made.
        target.mHeaderView = null;
        target.mGotoMyHomePageBtn = null;
        target.mNick = null;
        target.mIdentityVimg = null;
        target.mFollowLayout = null;
        target.mFanLayout = null;
        target.mGroupLayou = null;
        target.mFansNumTV = null;
        target.mGroupNumTV = null;
        target.mFollerNumTV = null;
        target.mTopRecyclerView = null;
        target.mPayRecyclerView = null;
        target.mPayGroupLayout = null;
        target.mOtherRecyclerView = null;
        target.mOtherGroupLayout = null;
        target.mTopGroupLayout = null;
    }
}
