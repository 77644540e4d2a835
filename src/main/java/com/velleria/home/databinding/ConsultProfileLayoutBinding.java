/*
 * Binds a profile layout whose root is a LinearLayout, holding typed references to four text
 * views, a frame layout and one more text view inside it. Callers either inflate the layout
 * through one of the inflate overloads or pass an existing view to bind. Both paths end in bind,
 * which resolves every child by id and builds the instance, or throws if any child is absent. Once
 * built, the fields are final and getRoot returns the root view that bind was given.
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
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class ConsultProfileLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final TextView industryTv;

  @NonNull
  public final TextView starTv;

  @NonNull
  public final FrameLayout velleriaIdLayou;

  @NonNull
  public final TextView velleriaIdTv;

  public ConsultProfileLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView ageTv,
      @NonNull TextView cityTv, @NonNull TextView industryTv, @NonNull TextView starTv,
      @NonNull FrameLayout velleriaIdLayou, @NonNull TextView velleriaIdTv) {
    this.rootView = rootView;
    this.ageTv = ageTv;
    this.cityTv = cityTv;
    this.industryTv = industryTv;
    this.starTv = starTv;
    this.velleriaIdLayou = velleriaIdLayou;
    this.velleriaIdTv = velleriaIdTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's XML layout params have no parent to apply to
    // and the view stays detached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here. The explicit addView below does the attaching, which means attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.consult_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultProfileLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets each failed lookup break out with id still holding the id that
    // failed. Only a pass in which all six lookups succeed reaches the return inside.
    missingId: {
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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ConsultProfileLayoutBinding((LinearLayout) rootView, ageTv, cityTv, industryTv,
          starTv, velleriaIdLayou, velleriaIdTv);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
