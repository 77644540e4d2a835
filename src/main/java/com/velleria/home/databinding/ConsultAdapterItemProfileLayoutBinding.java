/*
 * Binds the consult_adapter_item_profile_layout layout, a LinearLayout root holding two custom
 * views, to final fields. inflate inflates without attaching, adds the view to parent only if
 * asked, and calls bind. bind requires both children and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.views.ConsultInfoView;
import com.velleria.home.views.ConsultProfileView;

public final class ConsultAdapterItemProfileLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by R.id.consult_base_info_item; the field name does not match the ID, so search for that
   * ID when changing the layout.
   */
  @NonNull
  public final ConsultProfileView baseInfoView;

  /**
   * Found by R.id.consult_info_item.
   */
  @NonNull
  public final ConsultInfoView infoView;

  public ConsultAdapterItemProfileLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConsultProfileView baseInfoView, @NonNull ConsultInfoView infoView) {
    this.rootView = rootView;
    this.baseInfoView = baseInfoView;
    this.infoView = infoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultAdapterItemProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultAdapterItemProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means parent only supplies layout parameters; attaching is done explicitly by addView.
    View root = inflater.inflate(R.layout.consult_adapter_item_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultAdapterItemProfileLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the ID of the first missing view for the
    // message below.
    missingId: {
      id = R.id.consult_base_info_item;
      ConsultProfileView baseInfoView = rootView.findViewById(id);
      if (baseInfoView == null) {
        break missingId;
      }

      id = R.id.consult_info_item;
      ConsultInfoView infoView = rootView.findViewById(id);
      if (infoView == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root throws a
      // ClassCastException.
      return new ConsultAdapterItemProfileLayoutBinding((LinearLayout) rootView, baseInfoView,
          infoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
