/*
 * Binds the find_msg_fragment layout: a FrameLayout root containing a LinearLayout container, a
 * FrameLayout listener_layout, a SlidingScaleTabLayout tab strip and a ViewPager. Both inflate
 * overloads funnel into bind. bind looks up the four ids in order and throws a
 * NullPointerException naming the first one missing, before it casts the root.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.velleria.home.R;

public final class FindMsgFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This binding expects a LinearLayout under the container id, while
   * FindMsgSubPageFragmentBinding expects a FrameLayout under the same id; the type is fixed by
   * each layout file.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout listenerLayout;

  /**
   * Comes from the com.flyco.tablayout library; bind only finds it and does not connect it to
   * viewpagerMsg.
   */
  @NonNull
  public final SlidingScaleTabLayout tablayoutMsg;

  @NonNull
  public final ViewPager viewpagerMsg;

  public FindMsgFragmentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull FrameLayout listenerLayout, @NonNull SlidingScaleTabLayout tablayoutMsg,
      @NonNull ViewPager viewpagerMsg) {
    this.rootView = rootView;
    this.container = container;
    this.listenerLayout = listenerLayout;
    this.tablayoutMsg = tablayoutMsg;
    this.viewpagerMsg = viewpagerMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMsgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMsgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the FrameLayout root itself; attaching, if asked for, happens on
    // the next lines.
    View root = inflater.inflate(R.layout.find_msg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMsgFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.listener_layout;
      FrameLayout listenerLayout = rootView.findViewById(id);
      if (listenerLayout == null) {
        break missingId;
      }

      id = R.id.tablayout_msg;
      SlidingScaleTabLayout tablayoutMsg = rootView.findViewById(id);
      if (tablayoutMsg == null) {
        break missingId;
      }

      id = R.id.viewpager_msg;
      ViewPager viewpagerMsg = rootView.findViewById(id);
      if (viewpagerMsg == null) {
        break missingId;
      }

      // Reached only once all four lookups are non-null; the cast of the root to FrameLayout comes
      // last.
      return new FindMsgFragmentBinding((FrameLayout) rootView, container, listenerLayout,
          tablayoutMsg, viewpagerMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
