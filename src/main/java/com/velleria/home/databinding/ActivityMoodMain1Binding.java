/*
 * Inflates or wraps the activity_mood_main_1 layout and exposes its root FrameLayout plus nine
 * child views as final public fields. Both inflate overloads end in bind, the one place that
 * resolves child views by ID and builds the instance through the constructor. bind checks every
 * required ID in a fixed order and stops at the first one missing from the hierarchy, failing with
 * that ID's resource name. Once built, the object holds only references: callers read the fields
 * directly, and getRoot returns the same view that was passed to bind.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class ActivityMoodMain1Binding implements ViewBinding {
	/**
	 * The view passed to bind, narrowed to FrameLayout; bind's cast throws ClassCastException if
	 * the layout's top element is a different type.
	 */
	@NonNull
	public final android.widget.FrameLayout rootView;

	@NonNull
	public final androidx.recyclerview.widget.RecyclerView allMoodList;

	@NonNull
	public final com.google.android.material.appbar.AppBarLayout appBar;

	@NonNull
	public final android.widget.FrameLayout backIcon;

	@NonNull
	public final android.widget.FrameLayout checkWholeMonth;

	@NonNull
	public final android.widget.TextView dateText;

	@NonNull
	public final android.widget.TextView gifTipWordsText;

	@NonNull
	public final android.widget.LinearLayout llHeader;

	@NonNull
	public final android.widget.FrameLayout moodCheckLayout;

	@NonNull
	public final androidx.recyclerview.widget.RecyclerView recentMoodRecordList;

	/**
	 * Stores the references without checking them; bind calls this only after every lookup has
	 * returned non-null.
	 */
	public ActivityMoodMain1Binding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView allMoodList, @NonNull com.google.android.material.appbar.AppBarLayout appBar, @NonNull android.widget.FrameLayout backIcon, @NonNull android.widget.FrameLayout checkWholeMonth, @NonNull android.widget.TextView dateText, @NonNull android.widget.TextView gifTipWordsText, @NonNull android.widget.LinearLayout llHeader, @NonNull android.widget.FrameLayout moodCheckLayout, @NonNull androidx.recyclerview.widget.RecyclerView recentMoodRecordList) {
		this.rootView = rootView;
		this.allMoodList = allMoodList;
		this.appBar = appBar;
		this.backIcon = backIcon;
		this.checkWholeMonth = checkWholeMonth;
		this.dateText = dateText;
		this.gifTipWordsText = gifTipWordsText;
		this.llHeader = llHeader;
		this.moodCheckLayout = moodCheckLayout;
		this.recentMoodRecordList = recentMoodRecordList;
	}

	@NonNull
	public static ActivityMoodMain1Binding inflate(@NonNull LayoutInflater inflater) {
		// Passes no parent and attachToRoot false, so the inflated tree gets no parent layout
		// params and stays detached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityMoodMain1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// attachToRoot is always false here, so the inflater returns the layout's own top view
		// rather than the parent, and bind sees the right root; root, when given, only supplies
		// layout params. Attaching happens below and needs a non-null root whenever attachToRoot
		// is true.
		View rootView = inflater.inflate(R.layout.activity_mood_main_1, root, false);
		if (attachToRoot) {
			root.addView(rootView);
		}
		return bind(rootView);
	}

	@NonNull
	public static ActivityMoodMain1Binding bind(@NonNull View rootView) {
		// Holds the ID being looked up, so after a break it still names the view that was not
		// found.
		int id;
		// Any failed lookup jumps straight past the return to the error path; reaching the return
		// means all nine views were found.
		missingId: {
			id = R.id.all_mood_list;
			androidx.recyclerview.widget.RecyclerView allMoodList = rootView.findViewById(id);
			if (allMoodList == null) {
				break missingId;
			}

			id = R.id.app_bar;
			com.google.android.material.appbar.AppBarLayout appBar = rootView.findViewById(id);
			if (appBar == null) {
				break missingId;
			}

			id = R.id.back_icon;
			android.widget.FrameLayout backIcon = rootView.findViewById(id);
			if (backIcon == null) {
				break missingId;
			}

			id = R.id.check_whole_month;
			android.widget.FrameLayout checkWholeMonth = rootView.findViewById(id);
			if (checkWholeMonth == null) {
				break missingId;
			}

			id = R.id.date_tv;
			android.widget.TextView dateText = rootView.findViewById(id);
			if (dateText == null) {
				break missingId;
			}

			id = R.id.gif_tip_words_tv;
			android.widget.TextView gifTipWordsText = rootView.findViewById(id);
			if (gifTipWordsText == null) {
				break missingId;
			}

			id = R.id.ll_header;
			android.widget.LinearLayout llHeader = rootView.findViewById(id);
			if (llHeader == null) {
				break missingId;
			}

			id = R.id.mood_check_layout;
			android.widget.FrameLayout moodCheckLayout = rootView.findViewById(id);
			if (moodCheckLayout == null) {
				break missingId;
			}

			id = R.id.recent_mood_record_list;
			androidx.recyclerview.widget.RecyclerView recentMoodRecordList = rootView.findViewById(id);
			if (recentMoodRecordList == null) {
				break missingId;
			}

			return new ActivityMoodMain1Binding((android.widget.FrameLayout) rootView,
					allMoodList,
					appBar,
					backIcon,
					checkWholeMonth,
					dateText,
					gifTipWordsText,
					llHeader,
					moodCheckLayout,
					recentMoodRecordList);
		}
		// Example: if date_tv is absent, the first four lookups succeed, the fifth breaks with id
		// equal to R.id.date_tv, and the message ends with that ID's full resource name, in the
		// form package:id/date_tv.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	@Override
	public android.widget.FrameLayout getRoot() {
		// The covariant override returns the concrete FrameLayout, so callers need no cast.
		return rootView;
	}
}
