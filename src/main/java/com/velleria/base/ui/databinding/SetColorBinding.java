/*
 * Gives typed access to the set_color resource: a LinearLayout root with two TextViews, a Button,
 * a SeekBar and an appcompat Toolbar. Both inflate overloads create the view tree and then call
 * bind. bind finds each child by id once, in a fixed order, and throws on the first one that is
 * absent instead of returning a partly filled binding.
 */
package com.velleria.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velleria.base.ui.R;

public final class SetColorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView alphaText;

  @NonNull
  public final Button changeColor;

  @NonNull
  public final SeekBar mSeekBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView versionText;

  public SetColorBinding(@NonNull LinearLayout rootView, @NonNull TextView alphaText,
      @NonNull Button changeColor, @NonNull SeekBar mSeekBar, @NonNull Toolbar toolbar,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.alphaText = alphaText;
    this.changeColor = changeColor;
    this.mSeekBar = mSeekBar;
    this.toolbar = toolbar;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root has no container-derived layout
   * params until the caller adds it.
   */
  @NonNull
  public static SetColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the type of layout params only; attachToParent true calls addView on parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.set_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetColorBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each search, so when the block is left by break, id names the first
    // absent view of alpha_text, change_color, mSeekBar, toolbar and version_text.
    missingId: {
      id = R.id.alpha_text;
      TextView alphaText = (TextView) rootView.findViewById(id);
      if (alphaText == null) {
        break missingId;
      }

      id = R.id.change_color;
      Button changeColor = (Button) rootView.findViewById(id);
      if (changeColor == null) {
        break missingId;
      }

      id = R.id.mSeekBar;
      SeekBar mSeekBar = (SeekBar) rootView.findViewById(id);
      if (mSeekBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast targets androidx.appcompat.widget.Toolbar. A view with this id of any other
      // Toolbar class throws ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = (TextView) rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, and the arguments go to the constructor by
      // position.
      return new SetColorBinding((LinearLayout) rootView, alphaText, changeColor, mSeekBar, toolbar,
          versionText);
    }
    // Only a break reaches here. getResourceName produces the readable id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
