/*
 * Wires the fragment's views by finding each one in the inflated root by id, checking its type and
 * storing it in the matching public field on the fragment. Required views throw when absent, while
 * the two id-area views may be left null. The fans-group entrance also gets a debouncing click
 * listener that calls gotoThisFansGroup. unbind reverses all this exactly once: it nulls every
 * field, detaches the listener, and throws on a repeat call.
 */
package com.velleria.home.fragments.mefragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.emoji.widget.EmojiTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleria.base.ui.tagview.TagListView;
import com.velleria.home.R;
import com.velleria.home.views.UserProfileFansGroupEntranceView;

public class UserProfileInfoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the bindings as already released.
   */
  public UserProfileInfoFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  public View fansGroupEntranceView;

  @UiThread
  public UserProfileInfoFragment_ViewBinding(final UserProfileInfoFragment target, View source) {
    this.target = target;

    target.mConsultDomainItem = Utils.findRequiredViewAsType(source, R.id.consult_domain_item, "field 'mConsultDomainItem'", LinearLayout.class);
    target.mConsultDomainList = Utils.findRequiredViewAsType(source, R.id.domains_list, "field 'mConsultDomainList'", TagListView.class);
    target.mConsultPerfessionItem = Utils.findRequiredViewAsType(source, R.id.consult_perfession_item, "field 'mConsultPerfessionItem'", LinearLayout.class);
    target.mConsultWordsTv = Utils.findRequiredViewAsType(source, R.id.words_consult, "field 'mConsultWordsTv'", EmojiTextView.class);
    target.mAboutInfoItem = Utils.findRequiredViewAsType(source, R.id.about_info_item, "field 'mAboutInfoItem'", LinearLayout.class);
    target.mAgeTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'mAgeTv'", TextView.class);
    target.mStarTv = Utils.findRequiredViewAsType(source, R.id.star_tv, "field 'mStarTv'", TextView.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
    target.mIndustryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'mIndustryTv'", TextView.class);
    // The optional lookups return null instead of throwing when the id is missing from the layout.
    target.mIdLayout = Utils.findOptionalViewAsType(source, R.id.velleria_id_layou, "field 'mIdLayout'", FrameLayout.class);
    target.mIdTv = Utils.findOptionalViewAsType(source, R.id.velleria_id_tv, "field 'mIdTv'", TextView.class);
    // Found once as a plain View because it serves both the field and the click binding; the
    // description names both for the error raised when it is missing.
    View view = Utils.findRequiredView(source, R.id.fans_group_entrance_view, "field 'mUserProfileFansGroupEntranceView' and method 'gotoThisFansGroup'");
    target.mUserProfileFansGroupEntranceView = Utils.castView(view, R.id.fans_group_entrance_view, "field 'mUserProfileFansGroupEntranceView'", UserProfileFansGroupEntranceView.class);
    fansGroupEntranceView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // rapid taps do not start several group queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoThisFansGroup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileInfoFragment target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConsultDomainItem = null;
    target.mConsultDomainList = null;
    target.mConsultPerfessionItem = null;
    target.mConsultWordsTv = null;
    target.mAboutInfoItem = null;
    target.mAgeTv = null;
    target.mStarTv = null;
    target.mCityTv = null;
    target.mIndustryTv = null;
    target.mIdLayout = null;
    target.mIdTv = null;
    target.mUserProfileFansGroupEntranceView = null;

    // Removing the listener drops its captured reference to the fragment.
    fansGroupEntranceView.setOnClickListener(null);
    fansGroupEntranceView = null;
  }
}
