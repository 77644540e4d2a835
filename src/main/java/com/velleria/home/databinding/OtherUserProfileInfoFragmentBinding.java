/*
 * Gives typed, final references to the views of the other_user_profile_info_fragment layout, so
 * callers read fields instead of repeating findViewById. Both inflate overloads end in bind, which
 * looks up twelve required ids in a fixed order and throws on the first one it cannot find, so a
 * binding returned from bind has every field set. The layout's top view must be a
 * NestedScrollView, because bind casts the root to that type.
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

/**
 * Every field is final and set only by the constructor, so one instance stays tied to the view
 * tree it was built from.
 */
public final class OtherUserProfileInfoFragmentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout aboutInfoItem;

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
  public final EmojiTextView wordsConsult;

  @NonNull
  public final FrameLayout profileIdLayout;

  @NonNull
  public final TextView profileIdTv;

  /**
   * Stores the references as given, with no checks of its own. Arguments are positional, so two
   * views of the same type, such as ageTv and cityTv, can be swapped without a compile error.
   */
  public OtherUserProfileInfoFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout aboutInfoItem, @NonNull TextView ageTv, @NonNull TextView cityTv,
      @NonNull LinearLayout consultDomainItem, @NonNull LinearLayout consultPerfessionItem,
      @NonNull TagListView domainsList,
      @NonNull UserProfileFansGroupEntranceView fansGroupEntranceView,
      @NonNull TextView industryTv, @NonNull TextView starTv, @NonNull EmojiTextView wordsConsult,
      @NonNull FrameLayout profileIdLayout, @NonNull TextView profileIdTv) {
    this.rootView = rootView;
    this.aboutInfoItem = aboutInfoItem;
    this.ageTv = ageTv;
    this.cityTv = cityTv;
    this.consultDomainItem = consultDomainItem;
    this.consultPerfessionItem = consultPerfessionItem;
    this.domainsList = domainsList;
    this.fansGroupEntranceView = fansGroupEntranceView;
    this.industryTv = industryTv;
    this.starTv = starTv;
    this.wordsConsult = wordsConsult;
    this.profileIdLayout = profileIdLayout;
    this.profileIdTv = profileIdTv;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get scrolling methods
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the returned root is detached and the caller must
   * add it to a hierarchy.
   */
  @NonNull
  public static OtherUserProfileInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherUserProfileInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach false so the inflater can still build layout params from it, then
    // attaches by hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.other_user_profile_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherUserProfileInfoFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup tried, so after a break it names exactly the view that was
    // absent.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it. Reaching the
    // return inside means all twelve views were found.
    missingId: {
      id = R.id.about_info_item;
      // findViewById searches rootView and its descendants. If the id belongs to a view of another
      // class, the cast throws ClassCastException instead of the missing-view error.
      LinearLayout aboutInfoItem = (LinearLayout) rootView.findViewById(id);
      if (aboutInfoItem == null) {
        break missingId;
      }

      id = R.id.age_tv;
      TextView ageTv = (TextView) rootView.findViewById(id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = (TextView) rootView.findViewById(id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.consult_domain_item;
      LinearLayout consultDomainItem = (LinearLayout) rootView.findViewById(id);
      if (consultDomainItem == null) {
        break missingId;
      }

      id = R.id.consult_perfession_item;
      LinearLayout consultPerfessionItem = (LinearLayout) rootView.findViewById(id);
      if (consultPerfessionItem == null) {
        break missingId;
      }

      id = R.id.domains_list;
      TagListView domainsList = (TagListView) rootView.findViewById(id);
      if (domainsList == null) {
        break missingId;
      }

      id = R.id.fans_group_entrance_view;
      UserProfileFansGroupEntranceView fansGroupEntranceView = (UserProfileFansGroupEntranceView) rootView.findViewById(id);
      if (fansGroupEntranceView == null) {
        break missingId;
      }

      id = R.id.industry_tv;
      TextView industryTv = (TextView) rootView.findViewById(id);
      if (industryTv == null) {
        break missingId;
      }

      id = R.id.star_tv;
      TextView starTv = (TextView) rootView.findViewById(id);
      if (starTv == null) {
        break missingId;
      }

      id = R.id.words_consult;
      EmojiTextView wordsConsult = (EmojiTextView) rootView.findViewById(id);
      if (wordsConsult == null) {
        break missingId;
      }

      // The field is profileIdLayout but the resource id is velleria_id_layou; renaming either side
      // alone leaves this lookup failing at runtime.
      id = R.id.velleria_id_layou;
      FrameLayout profileIdLayout = (FrameLayout) rootView.findViewById(id);
      if (profileIdLayout == null) {
        break missingId;
      }

      id = R.id.velleria_id_tv;
      TextView profileIdTv = (TextView) rootView.findViewById(id);
      if (profileIdTv == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A missing id is therefore reported first,
      // and a wrong root type fails with ClassCastException.
      return new OtherUserProfileInfoFragmentBinding((NestedScrollView) rootView, aboutInfoItem,
          ageTv, cityTv, consultDomainItem, consultPerfessionItem, domainsList,
          fansGroupEntranceView, industryTv, starTv, wordsConsult, profileIdLayout, profileIdTv);
    }
    // getResourceName gives the full package:type/entry form. If age_tv were absent, id would
    // still hold R.id.age_tv and the message would end in id/age_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
