/*
 * Connects the layout's views to MyUserProfileInfoFragment's fields and later releases them. The
 * constructor looks up each view by id in source, checks its type, stores it in the fragment, and
 * puts a debounced click listener on the fans group entrance that calls gotoMyFansGroup. unbind
 * clears those fields and that listener and may run only once per binding.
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

public class MyUserProfileInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null to mark the binding as cleared.
   */
  public MyUserProfileInfoFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still remove its click listener after that
   * field is cleared.
   */
  public View fansGroupEntranceView;

  @UiThread
  public MyUserProfileInfoFragment_ViewBinding(final MyUserProfileInfoFragment target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.mConsultDomainItem = Utils.findRequiredViewAsType(source, R.id.consult_domain_item, "field 'mConsultDomainItem'", LinearLayout.class);
    target.mConsultDomainList = Utils.findRequiredViewAsType(source, R.id.domains_list, "field 'mConsultDomainList'", TagListView.class);
    target.mAddConsultDomain = Utils.findRequiredViewAsType(source, R.id.add_domain, "field 'mAddConsultDomain'", TextView.class);
    target.mConsultPerfessionItem = Utils.findRequiredViewAsType(source, R.id.consult_perfession_item, "field 'mConsultPerfessionItem'", LinearLayout.class);
    target.mConsultWordsTv = Utils.findRequiredViewAsType(source, R.id.words_consult, "field 'mConsultWordsTv'", EmojiTextView.class);
    target.mAddConsultWords = Utils.findRequiredViewAsType(source, R.id.add_words, "field 'mAddConsultWords'", TextView.class);
    target.mAboutInfoItem = Utils.findRequiredViewAsType(source, R.id.about_info_item, "field 'mAboutInfoItem'", LinearLayout.class);
    target.mTmpNameTv = Utils.findRequiredViewAsType(source, R.id.tmp_name, "field 'mTmpNameTv'", EmojiTextView.class);
    target.mAgeTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'mAgeTv'", TextView.class);
    target.mStarTv = Utils.findRequiredViewAsType(source, R.id.star_tv, "field 'mStarTv'", TextView.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
    target.mIndustryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'mIndustryTv'", TextView.class);
    // An optional lookup leaves the field null when the id is absent instead of throwing.
    target.mIdLayout = Utils.findOptionalViewAsType(source, R.id.velleria_id_layou, "field 'mIdLayout'", FrameLayout.class);
    target.mIdTv = Utils.findOptionalViewAsType(source, R.id.velleria_id_tv, "field 'mIdTv'", TextView.class);
    // Looked up once and used both as the field and as the click source; the description names
    // both uses for error messages.
    fansGroupEntranceView = Utils.findRequiredView(source, R.id.fans_group_entrance_view, "field 'mUserProfileFansGroupEntranceView' and method 'gotoMyFansGroup'");
    target.mUserProfileFansGroupEntranceView = Utils.castView(fansGroupEntranceView, R.id.fans_group_entrance_view, "field 'mUserProfileFansGroupEntranceView'", UserProfileFansGroupEntranceView.class);
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap calls gotoMyFansGroup once.
    fansGroupEntranceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoMyFansGroup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUserProfileInfoFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches any repeated call.
    this.target = null;

    target.mConsultDomainItem = null;
    target.mConsultDomainList = null;
    target.mAddConsultDomain = null;
    target.mConsultPerfessionItem = null;
    target.mConsultWordsTv = null;
    target.mAddConsultWords = null;
    target.mAboutInfoItem = null;
    target.mTmpNameTv = null;
    target.mAgeTv = null;
    target.mStarTv = null;
    target.mCityTv = null;
    target.mIndustryTv = null;
    target.mIdLayout = null;
    target.mIdTv = null;
    target.mUserProfileFansGroupEntranceView = null;

    // Removing the listener drops its reference to the fragment.
    fansGroupEntranceView.setOnClickListener(null);
    fansGroupEntranceView = null;
  }
}
