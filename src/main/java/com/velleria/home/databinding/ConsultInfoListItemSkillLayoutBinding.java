/*
 * Binds consult_info_list_item_skill_layout, a FrameLayout root holding the two TextViews
 * skill_des and time_des. inflate creates the view tree and bind looks both TextViews up by id.
 * bind returns the binding only when both exist, and otherwise throws a NullPointerException
 * carrying the missing id's resource name.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class ConsultInfoListItemSkillLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView skillDes;

  @NonNull
  public final TextView timeDes;

  public ConsultInfoListItemSkillLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView skillDes, @NonNull TextView timeDes) {
    this.rootView = rootView;
    this.skillDes = skillDes;
    this.timeDes = timeDes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultInfoListItemSkillLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultInfoListItemSkillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The attachToParent flag alone decides whether the
    // view is added, and adding needs a non-null parent.
    View root = inflater.inflate(R.layout.consult_info_list_item_skill_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultInfoListItemSkillLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // skill_des is checked before time_des, so if both are missing the error names skill_des.
    missingId: {
      id = R.id.skill_des;
      TextView skillDes = rootView.findViewById(id);
      if (skillDes == null) {
        break missingId;
      }

      id = R.id.time_des;
      TextView timeDes = rootView.findViewById(id);
      if (timeDes == null) {
        break missingId;
      }

      // The cast to FrameLayout is unchecked, so another root type fails here with
      // ClassCastException.
      return new ConsultInfoListItemSkillLayoutBinding((FrameLayout) rootView, skillDes, timeDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
