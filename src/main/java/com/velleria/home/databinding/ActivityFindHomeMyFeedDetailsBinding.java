/*
 * Binds the feed details layout, whose FrameLayout root contains an app bar with a collapsing
 * toolbar, toolbar groups and icons, a ViewPager and an input area with an identity avatar, an
 * emoji edit text and a send area. inflate creates the tree from the layout resource and passes it
 * to bind, which checks fifteen child ids in turn and exposes the root twice, as root and as
 * container. When any of those children is missing, bind throws a NullPointerException naming the
 * id instead of returning a binding.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velleria.home.R;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

/**
 * root and container hold the same view object, so changes made through one are seen through the
 * other.
 */
public final class ActivityFindHomeMyFeedDetailsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout atLayout;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RelativeLayout feedToolbar;

    @NonNull
    public final FrameLayout idLayout;

    @NonNull
    public final FeedAvatarImageView identityAvatar;

    @NonNull
    public final EmojiEditText inputEditText;

    @NonNull
    public final LinearLayout inputEnableLayout;

    @NonNull
    public final FrameLayout sendLayout;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final LinearLayout toolbarLeftGroup;

    @NonNull
    public final LinearLayout toolbarRightGroup;

    @NonNull
    public final ImageView toolbarRightIcon1;

    @NonNull
    public final ImageView toolbarRightIcon2;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Arguments are stored as given without checks; the non-null guarantee comes from bind, not
     * from this constructor.
     */
    public ActivityFindHomeMyFeedDetailsBinding(@NonNull FrameLayout root,
            @NonNull AppBarLayout appBar, @NonNull FrameLayout atLayout,
            @NonNull FrameLayout container, @NonNull RelativeLayout feedToolbar,
            @NonNull FrameLayout idLayout, @NonNull FeedAvatarImageView identityAvatar,
            @NonNull EmojiEditText inputEditText, @NonNull LinearLayout inputEnableLayout,
            @NonNull FrameLayout sendLayout, @NonNull CollapsingToolbarLayout toolbarLayout,
            @NonNull LinearLayout toolbarLeftGroup, @NonNull LinearLayout toolbarRightGroup,
            @NonNull ImageView toolbarRightIcon1, @NonNull ImageView toolbarRightIcon2,
            @NonNull TextView toolbarTitle, @NonNull ViewPager viewPager) {
        this.root = root;
        this.appBar = appBar;
        this.atLayout = atLayout;
        this.container = container;
        this.feedToolbar = feedToolbar;
        this.idLayout = idLayout;
        this.identityAvatar = identityAvatar;
        this.inputEditText = inputEditText;
        this.inputEnableLayout = inputEnableLayout;
        this.sendLayout = sendLayout;
        this.toolbarLayout = toolbarLayout;
        this.toolbarLeftGroup = toolbarLeftGroup;
        this.toolbarRightGroup = toolbarRightGroup;
        this.toolbarRightIcon1 = toolbarRightIcon1;
        this.toolbarRightIcon2 = toolbarRightIcon2;
        this.toolbarTitle = toolbarTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityFindHomeMyFeedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a root with no parent; the caller attaches it, for example through
        // setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFindHomeMyFeedDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the call returns this layout's own root, which bind casts to
        // FrameLayout; a true flag would return the parent instead.
        View root = inflater.inflate(R.layout.activity_find_home_my_feed_details, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFindHomeMyFeedDetailsBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so a break leaves the first missing id in it, checked
        // in the order app bar, at layout, feed toolbar, and on through the view pager.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.at_layout;
            FrameLayout atLayout = (FrameLayout) rootView.findViewById(id);
            if (atLayout == null) {
                break missingId;
            }

            // The root view itself is also exposed as the container
            FrameLayout container = (FrameLayout) rootView;

            // Lookups resume with the toolbar; container, set just above, needs no lookup and so
            // can never be the id that is reported missing.
            id = R.id.feed_toolbar;
            RelativeLayout feedToolbar = (RelativeLayout) rootView.findViewById(id);
            if (feedToolbar == null) {
                break missingId;
            }

            id = R.id.id_layout;
            FrameLayout idLayout = (FrameLayout) rootView.findViewById(id);
            if (idLayout == null) {
                break missingId;
            }

            id = R.id.identity_avatar;
            FeedAvatarImageView identityAvatar = (FeedAvatarImageView) rootView.findViewById(id);
            if (identityAvatar == null) {
                break missingId;
            }

            id = R.id.input_edit_text;
            EmojiEditText inputEditText = (EmojiEditText) rootView.findViewById(id);
            if (inputEditText == null) {
                break missingId;
            }

            id = R.id.input_enable_layout;
            LinearLayout inputEnableLayout = (LinearLayout) rootView.findViewById(id);
            if (inputEnableLayout == null) {
                break missingId;
            }

            id = R.id.send_layout;
            FrameLayout sendLayout = (FrameLayout) rootView.findViewById(id);
            if (sendLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_left_group;
            LinearLayout toolbarLeftGroup = (LinearLayout) rootView.findViewById(id);
            if (toolbarLeftGroup == null) {
                break missingId;
            }

            id = R.id.toolbar_right_group;
            LinearLayout toolbarRightGroup = (LinearLayout) rootView.findViewById(id);
            if (toolbarRightGroup == null) {
                break missingId;
            }

            id = R.id.toolbar_right_icon1;
            ImageView toolbarRightIcon1 = (ImageView) rootView.findViewById(id);
            if (toolbarRightIcon1 == null) {
                break missingId;
            }

            id = R.id.toolbar_right_icon2;
            ImageView toolbarRightIcon2 = (ImageView) rootView.findViewById(id);
            if (toolbarRightIcon2 == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = (TextView) rootView.findViewById(id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The resource entry is viewpager while the field is viewPager; findViewById searches
            // only this tree, so other layouts using the same entry name do not interfere.
            id = R.id.viewpager;
            ViewPager viewPager = (ViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView is passed both as the root argument and as container, so both fields end up
            // pointing to the same FrameLayout.
            return new ActivityFindHomeMyFeedDetailsBinding((FrameLayout) rootView, appBar,
                    atLayout, container, feedToolbar, idLayout, identityAvatar, inputEditText,
                    inputEnableLayout, sendLayout, toolbarLayout, toolbarLeftGroup, toolbarRightGroup,
                    toolbarRightIcon1, toolbarRightIcon2, toolbarTitle, viewPager);
        }
        // Reports the first missing child by its qualified resource name, a package prefix
        // followed by id/ and the entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
