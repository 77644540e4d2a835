/*
 * Binds the activity_mood_month layout: inflate builds the view tree and hands it to bind, which
 * looks up four required children by ID and passes them to the constructor with the LinearLayout
 * root. A missing child ends binding with a NullPointerException that names the first absent ID in
 * lookup order.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class ActivityMoodMonthBinding implements ViewBinding {
	@NonNull
	public final android.widget.LinearLayout rootView;

	@NonNull
	public final android.widget.FrameLayout backIcon;

	@NonNull
	public final android.widget.TextView barTitle;

	@NonNull
	public final android.widget.FrameLayout filterMonth;

	@NonNull
	public final androidx.recyclerview.widget.RecyclerView recentMoodRecordList;

	/**
	 * Plain assignment with no checks; non-null values are guaranteed only when construction goes
	 * through bind.
	 */
	public ActivityMoodMonthBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.FrameLayout backIcon, @NonNull android.widget.TextView barTitle, @NonNull android.widget.FrameLayout filterMonth, @NonNull androidx.recyclerview.widget.RecyclerView recentMoodRecordList) {
		this.rootView = rootView;
		this.backIcon = backIcon;
		this.barTitle = barTitle;
		this.filterMonth = filterMonth;
		this.recentMoodRecordList = recentMoodRecordList;
	}

	@NonNull
	public static ActivityMoodMonthBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityMoodMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// The parent supplies layout params only; the view is attached afterwards, and only when
		// attachToRoot is true, which then needs a non-null root.
		View rootView = inflater.inflate(R.layout.activity_mood_month, root, false);
		if (attachToRoot) {
			root.addView(rootView);
		}
		return bind(rootView);
	}

	@NonNull
	public static ActivityMoodMonthBinding bind(@NonNull View rootView) {
		int id;
		// Lookups run back_icon, bar_title, filter_month, recent_mood_record_list; if two are
		// missing, the error names the earlier one in that order.
		missingId: {
			id = R.id.back_icon;
			android.widget.FrameLayout backIcon = rootView.findViewById(id);
			if (backIcon == null) {
				break missingId;
			}

			id = R.id.bar_title;
			android.widget.TextView barTitle = rootView.findViewById(id);
			if (barTitle == null) {
				break missingId;
			}

			id = R.id.filter_month;
			android.widget.FrameLayout filterMonth = rootView.findViewById(id);
			if (filterMonth == null) {
				break missingId;
			}

			id = R.id.recent_mood_record_list;
			androidx.recyclerview.widget.RecyclerView recentMoodRecordList = rootView.findViewById(id);
			if (recentMoodRecordList == null) {
				break missingId;
			}

			// The root itself is never looked up by ID; this cast throws ClassCastException if the
			// layout's top element is not a LinearLayout.
			return new ActivityMoodMonthBinding((android.widget.LinearLayout) rootView,
					backIcon,
					barTitle,
					filterMonth,
					recentMoodRecordList);
		}
		// Resolves the ID that caused the break into its resource name, so the exception says
		// which view is missing rather than giving a raw integer.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	@Override
	public android.widget.LinearLayout getRoot() {
		return rootView;
	}
}
