/*
 * Wraps the activity_my_user_profile_layout hierarchy, rooted at a CoordinatorLayout, in an object
 * with fourteen required child views covering a collapsing app bar, header images and text, a
 * toolbar, several clickable frames and a ViewPager. inflate creates the tree and passes it to
 * bind, which looks up each child by ID in a fixed order and builds the instance through the
 * constructor only after every lookup succeeds. If any ID is absent, bind throws a
 * NullPointerException naming the first missing one, and no binding object is created.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class ActivityMyUserProfileLayoutBinding implements ViewBinding {
	/**
	 * The view bind received, narrowed to CoordinatorLayout; it is returned unchanged by getRoot.
	 */
	@NonNull
	public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

	/**
	 * Bound from the ID AppFragment_CollapsingToolbarLayout, not from an ID matching the field
	 * name; the lookup in bind decides which view lands here.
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
	 * Declared as plain View, so the lookup accepts whatever view class carries this ID.
	 */
	@NonNull
	public final View zhezhaoView;

	/**
	 * Stores the fifteen references without validation; bind is what ensures each one is non-null
	 * before calling this.
	 */
	public ActivityMyUserProfileLayoutBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar, @NonNull com.google.android.material.appbar.AppBarLayout appBarInHeader, @NonNull com.facebook.drawee.view.SimpleDraweeView avatarInHeader, @NonNull android.widget.FrameLayout backIcon, @NonNull com.facebook.drawee.view.SimpleDraweeView bgImg, @NonNull android.widget.FrameLayout headerInfoLayout, @NonNull androidx.appcompat.widget.Toolbar headerToolbar, @NonNull android.widget.FrameLayout menuIcon, @NonNull androidx.emoji.widget.EmojiTextView nickInHeader, @NonNull android.widget.FrameLayout supportLayout, @NonNull android.widget.TextView supportTv, @NonNull com.velleria.home.views.UserProfileHeaderView userHeaderView, @NonNull androidx.viewpager.widget.ViewPager vpLayout, @NonNull View zhezhaoView) {
		this.rootView = rootView;
		this.collapsingToolbar = collapsingToolbar;
		this.appBarInHeader = appBarInHeader;
		this.avatarInHeader = avatarInHeader;
		this.backIcon = backIcon;
		this.bgImg = bgImg;
		this.headerInfoLayout = headerInfoLayout;
		this.headerToolbar = headerToolbar;
		this.menuIcon = menuIcon;
		this.nickInHeader = nickInHeader;
		this.supportLayout = supportLayout;
		this.supportTv = supportTv;
		this.userHeaderView = userHeaderView;
		this.vpLayout = vpLayout;
		this.zhezhaoView = zhezhaoView;
	}

	@NonNull
	public static ActivityMyUserProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		// Same as the three-argument form with no parent and no attaching.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityMyUserProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// The inflater never attaches here, so the returned view is the layout root itself; the
		// optional parent only provides layout params, and attaching below calls addView on root,
		// so root must be non-null when attachToRoot is true.
		View rootView = inflater.inflate(R.layout.activity_my_user_profile_layout, root, false);
		if (attachToRoot) {
			root.addView(rootView);
		}
		return bind(rootView);
	}

	@NonNull
	public static ActivityMyUserProfileLayoutBinding bind(@NonNull View rootView) {
		// Updated before every lookup, so when a lookup fails and breaks out, it holds exactly the
		// ID that was not found.
		int id;
		// Every failed check leaves this block by break; the return at its end is reached only
		// when all fourteen children exist.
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

			// This lookup succeeds only if the found view's class is assignable to
			// UserProfileHeaderView; otherwise assigning the generic findViewById result fails
			// with ClassCastException.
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
			View zhezhaoView = rootView.findViewById(id);
			if (zhezhaoView == null) {
				break missingId;
			}

			// The root is cast rather than looked up; a non-CoordinatorLayout top element throws
			// ClassCastException here even after all ID checks pass.
			return new ActivityMyUserProfileLayoutBinding(
					(androidx.coordinatorlayout.widget.CoordinatorLayout) rootView,
					collapsingToolbar,
					appBarInHeader,
					avatarInHeader,
					backIcon,
					bgImg,
					headerInfoLayout,
					headerToolbar,
					menuIcon,
					nickInHeader,
					supportLayout,
					supportTv,
					userHeaderView,
					vpLayout,
					zhezhaoView);
		}
		// Example: if nick_in_header is absent, eight lookups succeed, the ninth breaks with id
		// set to R.id.nick_in_header, and the thrown message ends with that ID's resource name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	@Override
	public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
		// Covariant override, so callers get the CoordinatorLayout type without casting.
		return rootView;
	}
}
