/*
 * Binds the login_dialog_test layout, a CardView root with an agree Button and two TextViews found
 * under agree_btn, disagree_btn and protocol. inflate creates the tree and bind checks each id in
 * that order before building the instance. The ids and field types match those of
 * LoginProtocolDialogBinding, but each class inflates its own layout.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class LoginDialogTestBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button agreeButton;

  /**
   * Found under disagree_btn but typed as TextView, so the layout's view there must be a TextView
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView disagreeText;

  @NonNull
  public final TextView protocolText;

  public LoginDialogTestBinding(@NonNull CardView rootView, @NonNull Button agreeButton,
      @NonNull TextView disagreeText, @NonNull TextView protocolText) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.disagreeText = disagreeText;
    this.protocolText = protocolText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a true attachToParent is honoured by the addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.login_dialog_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked first, so if agree_btn and a later id are both absent, only agree_btn is reported.
      id = R.id.agree_btn;
      Button agreeButton = rootView.findViewById(id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.disagree_btn;
      TextView disagreeText = rootView.findViewById(id);
      if (disagreeText == null) {
        break missingId;
      }

      id = R.id.protocol;
      TextView protocolText = rootView.findViewById(id);
      if (protocolText == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new LoginDialogTestBinding((CardView) rootView, agreeButton, disagreeText,
          protocolText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
