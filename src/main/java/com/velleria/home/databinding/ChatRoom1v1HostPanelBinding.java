/*
 * Binds chat_room_1v1_host_panel, whose RelativeLayout root holds one VoiceLiveOneVsOneTableView
 * under the id host_panel. inflate creates the tree, and bind finds that one child. It returns the
 * binding, or throws a NullPointerException naming host_panel when that child is absent.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.live.ui.views.VoiceLiveOneVsOneTableView;

public final class ChatRoom1v1HostPanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final VoiceLiveOneVsOneTableView hostPanel;

  public ChatRoom1v1HostPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull VoiceLiveOneVsOneTableView hostPanel) {
    this.rootView = rootView;
    this.hostPanel = hostPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoom1v1HostPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoom1v1HostPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching, when attachToParent is
    // true, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_room_1v1_host_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoom1v1HostPanelBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.host_panel;
      // If a view with host_panel exists but is not a VoiceLiveOneVsOneTableView, the assignment's
      // implicit cast throws ClassCastException rather than reaching the missing-id path.
      VoiceLiveOneVsOneTableView hostPanel = rootView.findViewById(id);
      if (hostPanel == null) {
        break missingId;
      }

      return new ChatRoom1v1HostPanelBinding((RelativeLayout) rootView, hostPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
