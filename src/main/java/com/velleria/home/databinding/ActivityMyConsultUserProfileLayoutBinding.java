/*
 * Wraps the activity_my_consult_user_profile_layout hierarchy, whose root is a CoordinatorLayout,
 * in an object holding fifteen required child views, among them an app bar with a collapsing
 * toolbar, SimpleDraweeView images, a RecyclerView and a ViewPager. inflate builds the tree and
 * always delegates to bind; bind resolves each child by ID in a fixed order and calls the
 * constructor only when every one is present. The first missing ID aborts binding with a
 * NullPointerException carrying that ID's resource name, so bind never returns a partly bound
 * instance.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class ActivityMyConsultUserProfileLayoutBinding implements ViewBinding {
	/**
	 * The view handed to bind, cast to CoordinatorLayout; a layout with a different top element
	 * fails at that cast rather than at any ID lookup.
	 */
	@NonNull
	public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

	/**
	 * The field name differs from the ID it is bound from, AppFragment_CollapsingToolbarLayout;
	 * renaming this field does not change which view is found.
	 */
	@NonNull
	public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

	@NonNull
	public final com.google.android.material.appbar.AppBarLayout appBarInHeader;

	@NonNull
	public final com.facebook.drawee.view.SimpleDraweeView avatarInHeader;

	@NonNull
	public final android.widget.FrameLayout backIcon;

	@NonNull
	public final com.facebook.drawee.view.SimpleDraweeView bgImg;

	@NonNull
	public final android.widget.FrameLayout headerInfoLayout;

	@NonNull
	public final androidx.appcompat.widget.Toolbar headerToolbar;

	@NonNull
	public final androidx.recyclerview.widget.RecyclerView listLayout;

	@NonNull
	public final android.widget.FrameLayout menuIcon;

	@NonNull
	public final androidx.emoji.widget.EmojiTextView nickInHeader;

	@NonNull
	public final android.widget.FrameLayout supportLayout;

	@NonNull
	public final android.widget.TextView supportTv;

	@NonNull
	public final com.velleria.home.views.UserProfileHeaderView userHeaderView;

	@NonNull
	public final androidx.viewpager.widget.ViewPager vpLayout;

	/**
	 * Typed as plain View, so a view of any class carrying this ID passes the lookup.
	 */
	@NonNull
	public final View zhezhaoView;

	/**
	 * Assigns all sixteen references as given; the non-null guarantee comes from bind checking
	 * each lookup first.
	 */
	public ActivityMyConsultUserProfileLayoutBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar, @NonNull com.google.android.material.appbar.AppBarLayout appBarInHeader, @NonNull com.facebook.drawee.view.SimpleDraweeView avatarInHeader, @NonNull android.widget.FrameLayout backIcon, @NonNull com.facebook.drawee.view.SimpleDraweeView bgImg, @NonNull android.widget.FrameLayout headerInfoLayout, @NonNull androidx.appcompat.widget.Toolbar headerToolbar, @NonNull androidx.recyclerview.widget.RecyclerView listLayout, @NonNull android.widget.FrameLayout menuIcon, @NonNull androidx.emoji.widget.EmojiTextView nickInHeader, @NonNull android.widget.FrameLayout supportLayout, @NonNull android.widget.TextView supportTv, @NonNull com.velleria.home.views.UserProfileHeaderView userHeaderView, @NonNull androidx.viewpager.widget.ViewPager vpLayout, @NonNull View zhezhaoView) {
		this.rootView = rootView;
		this.collapsingToolbar = collapsingToolbar;
		this.appBarInHeader = appBarInHeader;
		this.avatarInHeader = avatarInHeader;
		this.backIcon = backIcon;
		this.bgImg = bgImg;
		this.headerInfoLayout = headerInfoLayout;
		this.headerToolbar = headerToolbar;
		this.listLayout = listLayout;
		this.menuIcon = menuIcon;
		this.nickInHeader = nickInHeader;
		this.supportLayout = supportLayout;
		this.supportTv = supportTv;
		this.userHeaderView = userHeaderView;
		this.vpLayout = vpLayout;
		this.zhezhaoView = zhezhaoView;
	}

	@NonNull
	public static ActivityMyConsultUserProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates with no parent and no attaching, so the returned root has no parent layout
		// params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityMyConsultUserProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Inflating with attachToRoot false keeps the returned view as the layout's root, which
		// bind needs for its lookups and cast; attaching is a separate step that needs a non-null
		// root when requested.
		View rootView = inflater.inflate(R.layout.activity_my_consult_user_profile_layout, root, false);
		if (attachToRoot) {
			root.addView(rootView);
		}
		return bind(rootView);
	}

	@NonNull
	public static ActivityMyConsultUserProfileLayoutBinding bind(@NonNull View rootView) {
		// Holds the ID of the current lookup; after a break it still names the missing view for
		// the error message.
		int id;
		// Order matters only for reporting: with several IDs absent, the one listed first here is
		// the one named.
		missingId: {
			id = R.id.AppFragment_CollapsingToolbarLayout;
			com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
			if (collapsingToolbar == null) {
				break missingId;
			}

			id = R.id.app_bar_in_header;
			com.google.android.material.appbar.AppBarLayout appBarInHeader = rootView.findViewById(id);
			if (appBarInHeader == null) {
				break missingId;
			}

			id = R.id.avatar_in_header;
			com.facebook.drawee.view.SimpleDraweeView avatarInHeader = rootView.findViewById(id);
			if (avatarInHeader == null) {
				break missingId;
			}

			id = R.id.back_icon;
			android.widget.FrameLayout backIcon = rootView.findViewById(id);
			if (backIcon == null) {
				break missingId;
			}

			id = R.id.bg_img;
			com.facebook.drawee.view.SimpleDraweeView bgImg = rootView.findViewById(id);
			if (bgImg == null) {
				break missingId;
			}

			id = R.id.header_info_layout;
			android.widget.FrameLayout headerInfoLayout = rootView.findViewById(id);
			if (headerInfoLayout == null) {
				break missingId;
			}

			id = R.id.header_toolbar;
			androidx.appcompat.widget.Toolbar headerToolbar = rootView.findViewById(id);
			if (headerToolbar == null) {
				break missingId;
			}

			id = R.id.list_layout;
			androidx.recyclerview.widget.RecyclerView listLayout = rootView.findViewById(id);
			if (listLayout == null) {
				break missingId;
			}

			id = R.id.menu_icon;
			android.widget.FrameLayout menuIcon = rootView.findViewById(id);
			if (menuIcon == null) {
				break missingId;
			}

			id = R.id.nick_in_header;
			androidx.emoji.widget.EmojiTextView nickInHeader = rootView.findViewById(id);
			if (nickInHeader == null) {
				break missingId;
			}

			id = R.id.support_layout;
			android.widget.FrameLayout supportLayout = rootView.findViewById(id);
			if (supportLayout == null) {
				break missingId;
			}

			id = R.id.support_tv;
			android.widget.TextView supportTv = rootView.findViewById(id);
			if (supportTv == null) {
				break missingId;
			}

			id = R.id.user_header_view;
			com.velleria.home.views.UserProfileHeaderView userHeaderView = rootView.findViewById(id);
			if (userHeaderView == null) {
				break missingId;
			}

			id = R.id.vp_layout;
			androidx.viewpager.widget.ViewPager vpLayout = rootView.findViewById(id);
			if (vpLayout == null) {
				break missingId;
			}

			id = R.id.zhezhao_view;
			// No type narrowing is involved, so this check only fails when nothing in the tree has
			// this ID.
			View zhezhaoView = rootView.findViewById(id);
			if (zhezhaoView == null) {
				break missingId;
			}

			// Runs only when all fifteen lookups succeeded; the root cast is the one remaining way
			// construction can fail.
			return new ActivityMyConsultUserProfileLayoutBinding(
					(androidx.coordinatorlayout.widget.CoordinatorLayout) rootView,
					collapsingToolbar,
					appBarInHeader,
					avatarInHeader,
					backIcon,
					bgImg,
					headerInfoLayout,
					headerToolbar,
					listLayout,
					menuIcon,
					nickInHeader,
					supportLayout,
					supportTv,
					userHeaderView,
					vpLayout,
					zhezhaoView);
		}
		// Example: if header_toolbar is missing, the six lookups before it succeed, the seventh
		// breaks with id set to R.id.header_toolbar, and its resource name is appended to the
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	@Override
	public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
		// Returns the concrete CoordinatorLayout through a covariant override of the ViewBinding
		// method.
		return rootView;
	}
}
