/*
 * Binds the login_protocol_dialog layout. inflate builds its CardView-rooted tree, and bind finds
 * the agree Button, the disagree TextView and the protocol TextView by id, in that order, before
 * passing them to the constructor. Callers then use the final fields directly; the same ids and
 * types appear in LoginDialogTestBinding for a different layout.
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

public final class LoginProtocolDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button agreeButton;

  /**
   * Typed as TextView though its id is disagree_btn; a Button in the layout also fits here, since
   * Button extends TextView.
   */
  @NonNull
  public final TextView disagreeText;

  @NonNull
  public final TextView protocolText;

  public LoginProtocolDialogBinding(@NonNull CardView rootView, @NonNull Button agreeButton,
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
  public static LoginProtocolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the card's layout_ attributes in the XML are
    // ignored and the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginProtocolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_protocol_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginProtocolDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The order of the steps decides which id is reported when several are missing: agree_btn is
    // checked first and protocol last.
    missingId: {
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

      // Runs only after all three lookups pass; a root that is not a CardView then throws
      // ClassCastException.
      return new LoginProtocolDialogBinding((CardView) rootView, agreeButton, disagreeText,
          protocolText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
