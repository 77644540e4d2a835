/*
 * Wraps a layout whose root is itself a single TextView, so no child lookup is done and the root
 * also serves as the text field.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class HeaderBinding implements ViewBinding {
   @NonNull
   public final TextView rootView;

   /**
    * Same object as rootView; both fields point at the inflated root.
    */
   @NonNull
   public final TextView text;

   public HeaderBinding(@NonNull TextView rootView, @NonNull TextView text) {
     this.rootView = rootView;
     this.text = text;
   }

   @Override
   @NonNull
   public TextView getRoot() {
     return rootView;
   }

   @NonNull
   public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.header, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static HeaderBinding bind(@NonNull View rootView) {
     // Guards null explicitly, since there is no id lookup that would fail instead. A root that is
     // not a TextView throws ClassCastException at the cast below.
     if (rootView == null) {
       throw new NullPointerException("rootView");
     }
     TextView text = (TextView) rootView;

     return new HeaderBinding((TextView) rootView, text);
   }
}
