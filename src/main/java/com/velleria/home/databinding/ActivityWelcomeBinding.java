/*
 * Gives typed access to the four child views and the LinearLayout root of the activity_welcome
 * layout. The inflate overloads inflate the layout and delegate to bind. bind looks up enter_btn,
 * indicator, jump_finish_btn and view_pager in that order and throws a NullPointerException naming
 * the first absent id, so a returned instance never has a null field.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.base.ui.indicators.LineIndicator;
import com.velleria.home.R;
import com.velleria.home.views.HorizontalViewPager;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView enterButton;

  @NonNull
  public final LineIndicator indicator;

  @NonNull
  public final TextView jumpFinishButton;

  @NonNull
  public final HorizontalViewPager viewPager;

  public ActivityWelcomeBinding(@NonNull LinearLayout rootView, @NonNull TextView enterButton,
      @NonNull LineIndicator indicator, @NonNull TextView jumpFinishButton,
      @NonNull HorizontalViewPager viewPager) {
    this.root = rootView;
    this.enterButton = enterButton;
    this.indicator = indicator;
    this.jumpFinishButton = jumpFinishButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the return value as
    // the inflated root while the parent still supplies its layout params; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw below, skipping the remaining
    // lookups.
    missingId: {
      id = R.id.enter_btn;
      TextView enterButton = rootView.findViewById(id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.indicator;
      LineIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.jump_finish_btn;
      TextView jumpFinishButton = rootView.findViewById(id);
      if (jumpFinishButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      HorizontalViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all children are found, so a root of the wrong
      // type surfaces as ClassCastException only when no id is missing.
      return new ActivityWelcomeBinding((LinearLayout) rootView, enterButton, indicator,
          jumpFinishButton, viewPager);
    }
    // If the layout lacked both indicator and view_pager, the break would happen at indicator, and
    // the message would name only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
