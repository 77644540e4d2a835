/*
 * Binds the live_room_product_item layout, a LinearLayout root with the text views
 * product_price_tv, product_time_tv and product_time_u_tv. bind takes the root as rootAlias, then
 * resolves the three ids in order. It then builds the holder or throws with the first absent id's
 * name. The inflate overloads create the tree and defer to bind.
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

import com.velleria.home.R;

public final class LiveRoomProductItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final TextView productPriceTv;

  @NonNull
  public final TextView productTimeTv;

  @NonNull
  public final TextView productTimeUTv;

  public LiveRoomProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootAlias, @NonNull TextView productPriceTv,
      @NonNull TextView productTimeTv, @NonNull TextView productTimeUTv) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.productPriceTv = productPriceTv;
    this.productTimeTv = productTimeTv;
    this.productTimeUTv = productTimeUTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. With attachToParent true, parent must
    // be non-null. Used as a RecyclerView item, attachToParent must be false, because RecyclerView
    // adds item views itself.
    View root = inflater.inflate(R.layout.live_room_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes first, before any lookup, so a root of the wrong type throws
      // ClassCastException ahead of any missing-view error.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.product_price_tv;
      TextView productPriceTv = rootView.findViewById(id);
      if (productPriceTv == null) {
        break missingId;
      }

      id = R.id.product_time_tv;
      TextView productTimeTv = rootView.findViewById(id);
      if (productTimeTv == null) {
        break missingId;
      }

      id = R.id.product_time_u_tv;
      TextView productTimeUTv = rootView.findViewById(id);
      if (productTimeUTv == null) {
        break missingId;
      }

      return new LiveRoomProductItemBinding((LinearLayout) rootView, rootAlias, productPriceTv,
          productTimeTv, productTimeUTv);
    }
    // Example: a layout lacking only product_time_u_tv passes the first two checks, leaves id at
    // R.id.product_time_u_tv and throws with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
