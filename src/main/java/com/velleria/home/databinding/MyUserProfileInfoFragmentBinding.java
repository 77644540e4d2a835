/*
 * Binds the my_user_profile_info_fragment layout, whose root is a NestedScrollView, into a holder
 * of fifteen child views: LinearLayout sections, TextViews such as ageTv, cityTv, industryTv and
 * starTv, two EmojiTextViews, a TagListView, a UserProfileFansGroupEntranceView and a FrameLayout.
 * Callers get an instance from inflate, which creates the tree and delegates, or from bind
 * directly. bind walks fifteen IDs in a fixed order and stops at the first that findViewById
 * cannot resolve, throwing with that resource's name, so a returned holder has every field
 * non-null.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.base.ui.tagview.TagListView;
import com.velleria.home.R;
import com.velleria.home.views.UserProfileFansGroupEntranceView;

public final class MyUserProfileInfoFragmentBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns the scrolling container directly and bind
   * requires the inflated root to be one.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout aboutInfoItem;

  @NonNull
  public final TextView addDomain;

  @NonNull
  public final TextView addWords;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final LinearLayout consultDomainItem;

  @NonNull
  public final LinearLayout consultPerfessionItem;

  @NonNull
  public final TagListView domainsList;

  @NonNull
  public final UserProfileFansGroupEntranceView fansGroupEntranceView;

  @NonNull
  public final TextView industryTv;

  @NonNull
  public final TextView starTv;

  @NonNull
  public final EmojiTextView tmpName;

  @NonNull
  public final EmojiTextView wordsConsult;

  @NonNull
  public final FrameLayout velleriaIdLayou;

  @NonNull
  public final TextView velleriaIdTv;

  public MyUserProfileInfoFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout aboutInfoItem, @NonNull TextView addDomain, @NonNull TextView addWords,
      @NonNull TextView ageTv, @NonNull TextView cityTv, @NonNull LinearLayout consultDomainItem,
      @NonNull LinearLayout consultPerfessionItem, @NonNull TagListView domainsList,
      @NonNull UserProfileFansGroupEntranceView fansGroupEntranceView,
      @NonNull TextView industryTv, @NonNull TextView starTv, @NonNull EmojiTextView tmpName,
      @NonNull EmojiTextView wordsConsult, @NonNull FrameLayout velleriaIdLayou,
      @NonNull TextView velleriaIdTv) {
    this.rootView = rootView;
    this.aboutInfoItem = aboutInfoItem;
    this.addDomain = addDomain;
    this.addWords = addWords;
    this.ageTv = ageTv;
    this.cityTv = cityTv;
    this.consultDomainItem = consultDomainItem;
    this.consultPerfessionItem = consultPerfessionItem;
    this.domainsList = domainsList;
    this.fansGroupEntranceView = fansGroupEntranceView;
    this.industryTv = industryTv;
    this.starTv = starTv;
    this.tmpName = tmpName;
    this.wordsConsult = wordsConsult;
    this.velleriaIdLayou = velleriaIdLayou;
    this.velleriaIdTv = velleriaIdTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyUserProfileInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the caller that
    // attaches it later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyUserProfileInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from parent, while addView below performs the attachment only when asked.
    View root = inflater.inflate(R.layout.my_user_profile_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyUserProfileInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A missing view short-circuits the remaining lookups: if both add_domain and age_tv were
    // absent, the exception would name add_domain because it is checked first.
    missingId: {
      id = R.id.about_info_item;
      LinearLayout aboutInfoItem = rootView.findViewById(id);
      if (aboutInfoItem == null) {
        break missingId;
      }

      id = R.id.add_domain;
      TextView addDomain = rootView.findViewById(id);
      if (addDomain == null) {
        break missingId;
      }

      id = R.id.add_words;
      TextView addWords = rootView.findViewById(id);
      if (addWords == null) {
        break missingId;
      }

      id = R.id.age_tv;
      TextView ageTv = rootView.findViewById(id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = rootView.findViewById(id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.consult_domain_item;
      LinearLayout consultDomainItem = rootView.findViewById(id);
      if (consultDomainItem == null) {
        break missingId;
      }

      id = R.id.consult_perfession_item;
      LinearLayout consultPerfessionItem = rootView.findViewById(id);
      if (consultPerfessionItem == null) {
        break missingId;
      }

      id = R.id.domains_list;
      TagListView domainsList = rootView.findViewById(id);
      if (domainsList == null) {
        break missingId;
      }

      id = R.id.fans_group_entrance_view;
      // findViewById is generic, so the result is cast to UserProfileFansGroupEntranceView here; a
      // view of another class under this ID throws ClassCastException.
      UserProfileFansGroupEntranceView fansGroupEntranceView = rootView.findViewById(id);
      if (fansGroupEntranceView == null) {
        break missingId;
      }

      id = R.id.industry_tv;
      TextView industryTv = rootView.findViewById(id);
      if (industryTv == null) {
        break missingId;
      }

      id = R.id.star_tv;
      TextView starTv = rootView.findViewById(id);
      if (starTv == null) {
        break missingId;
      }

      id = R.id.tmp_name;
      EmojiTextView tmpName = rootView.findViewById(id);
      if (tmpName == null) {
        break missingId;
      }

      id = R.id.words_consult;
      EmojiTextView wordsConsult = rootView.findViewById(id);
      if (wordsConsult == null) {
        break missingId;
      }

      // The ID spelling velleria_id_layou is matched exactly by the layout resource and the field
      // name.
      id = R.id.velleria_id_layou;
      FrameLayout velleriaIdLayou = rootView.findViewById(id);
      if (velleriaIdLayou == null) {
        break missingId;
      }

      id = R.id.velleria_id_tv;
      TextView velleriaIdTv = rootView.findViewById(id);
      if (velleriaIdTv == null) {
        break missingId;
      }

      // rootView is cast to NestedScrollView only after all fifteen lookups succeed, so a wrong
      // root type surfaces as ClassCastException, not as a missing-ID error.
      return new MyUserProfileInfoFragmentBinding((NestedScrollView) rootView, aboutInfoItem,
          addDomain, addWords, ageTv, cityTv, consultDomainItem, consultPerfessionItem, domainsList,
          fansGroupEntranceView, industryTv, starTv, tmpName, wordsConsult, velleriaIdLayou,
          velleriaIdTv);
    }
    // id still holds the last ID assigned before the break, which is the one that failed;
    // getResourceName converts it to package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
