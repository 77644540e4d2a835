/*
 * Binds the gift_card_view_layout layout, a FrameLayout root around one required RecyclerView.
 * inflate creates the tree and bind resolves the RecyclerView by id, returning a binding only when
 * it exists; the binding holds just the two references.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class GiftCardViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView giftListRecycler;

  public GiftCardViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView giftListRecycler) {
    this.rootView = rootView;
    this.giftListRecycler = giftListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the root itself is returned; addView below attaches it only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.gift_card_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardViewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A missing gift_list_recycler breaks out with id still set to R.id.gift_list_recycler, which
    // the message then names.
    missingId: {
      id = R.id.gift_list_recycler;
      RecyclerView giftListRecycler = rootView.findViewById(id);
      if (giftListRecycler == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root and runs only once the RecyclerView is found.
      return new GiftCardViewLayoutBinding((FrameLayout) rootView, giftListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
