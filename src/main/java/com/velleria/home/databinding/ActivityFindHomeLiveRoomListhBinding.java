/*
 * Binds the live room list layout, a LinearLayout root holding a title bar, a RecyclerView and a
 * SmartRefreshLayout, into final fields. Both inflate overloads build the view tree from the
 * layout resource and then pass it to bind, which can also wrap a tree that already exists. bind
 * either returns an instance with every field set or throws, so a caller never receives a partly
 * bound object.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;
import com.velleria.home.R;

public final class ActivityFindHomeLiveRoomListhBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TitleBarLayout toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshView;

    public ActivityFindHomeLiveRoomListhBinding(@NonNull LinearLayout root,
            @NonNull TitleBarLayout toolbar, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshView) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityFindHomeLiveRoomListhBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false gives a detached root without parent layout params, the
        // usual form for handing to setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFindHomeLiveRoomListhBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here because LayoutInflater returns the parent instead of the
        // inflated root when it attaches, and bind must cast the layout's own root; the parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.activity_find_home_live_room_listh, parent, false);
        // Callers that pass true must also pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFindHomeLiveRoomListhBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id before searching, so breaking out of this labeled block leaves
        // id holding the first child that was not found, checked in the order toolbar, recycler
        // view, refresh view.
        missingId: {
            id = R.id.live_list_toolbar;
            TitleBarLayout toolbar = (TitleBarLayout) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_view;
            SmartRefreshLayout refreshView = (SmartRefreshLayout) rootView.findViewById(id);
            if (refreshView == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a LinearLayout fails here
            // with ClassCastException.
            return new ActivityFindHomeLiveRoomListhBinding((LinearLayout) rootView, toolbar,
                    recyclerView, refreshView);
        }
        // getResourceName gives the qualified name, for example a package prefix followed by
        // id/refresh_view, which makes the exception text readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
