/*
 * Wraps the inflated upload-info form layout in one object whose final fields hold typed
 * references to its views, so callers reach each view without looking it up themselves. Callers
 * either use inflate, which inflates the layout and passes the fresh root to bind, or call bind
 * directly on a root they already hold. bind looks up every required id in a fixed order and
 * builds the object only when all of them are found. The first absent id ends the lookups and is
 * reported by its resource name in a NullPointerException, and no field changes after
 * construction.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiEditText;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;

public final class FindMeConsultUploadInfoActivityBinding implements ViewBinding {

  /**
   * The layout's outermost view: bind takes the root it was given, casts it to LinearLayout and
   * stores it here, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView acceptButton;

  /**
   * add0Button to add4Button, addedImage0 to addedImage4 and removeButton0 to removeButton4 line
   * up by index as five slots, found under the ids add_N_btn, img_added_N and remove_N.
   */
  @NonNull
  public final LinearLayout add0Button;

  @NonNull
  public final LinearLayout add1Button;

  @NonNull
  public final LinearLayout add2Button;

  @NonNull
  public final LinearLayout add3Button;

  @NonNull
  public final LinearLayout add4Button;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final EmojiEditText bankCardEditText;

  @NonNull
  public final EmojiEditText bankEditText;

  /**
   * birthdayLayout and sexLayout are FrameLayouts found under their own ids, apart from
   * birthdayText and sexText, so each pair is held as two separate fields.
   */
  @NonNull
  public final FrameLayout birthdayLayout;

  @NonNull
  public final TextView birthdayText;

  /**
   * cameraBackImage and cameraFontImage are plain ImageViews found under camera_back and
   * camera_font, distinct from the SimpleDraweeView fields idBackImage and idFrontImage.
   */
  @NonNull
  public final ImageView cameraBackImage;

  @NonNull
  public final ImageView cameraFontImage;

  /**
   * Found under edit_second_toolbar, the same id that the profile-introduce binding looks up for
   * its toolbar.
   */
  @NonNull
  public final TitleBarLayout toolbar;

  @NonNull
  public final SimpleDraweeView idBackImage;

  @NonNull
  public final EmojiEditText idEditText;

  @NonNull
  public final SimpleDraweeView idFrontImage;

  @NonNull
  public final SimpleDraweeView addedImage0;

  @NonNull
  public final SimpleDraweeView addedImage1;

  @NonNull
  public final SimpleDraweeView addedImage2;

  @NonNull
  public final SimpleDraweeView addedImage3;

  @NonNull
  public final SimpleDraweeView addedImage4;

  @NonNull
  public final EmojiEditText mobileEditText;

  @NonNull
  public final EmojiEditText nameEditText;

  @NonNull
  public final EmojiEditText priceEditText;

  @NonNull
  public final ImageView removeButton0;

  @NonNull
  public final ImageView removeButton1;

  @NonNull
  public final ImageView removeButton2;

  @NonNull
  public final ImageView removeButton3;

  @NonNull
  public final ImageView removeButton4;

  @NonNull
  public final EmojiEditText serviceHoursEditText;

  @NonNull
  public final FrameLayout sexLayout;

  @NonNull
  public final TextView sexText;

  /**
   * Stores each reference exactly as passed, with no null checks of its own; bind calls this only
   * after every lookup has returned a view.
   */
  public FindMeConsultUploadInfoActivityBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView acceptButton, @NonNull LinearLayout add0Button,
      @NonNull LinearLayout add1Button, @NonNull LinearLayout add2Button,
      @NonNull LinearLayout add3Button, @NonNull LinearLayout add4Button,
      @NonNull TextView ageText, @NonNull EmojiEditText bankCardEditText,
      @NonNull EmojiEditText bankEditText, @NonNull FrameLayout birthdayLayout,
      @NonNull TextView birthdayText, @NonNull ImageView cameraBackImage,
      @NonNull ImageView cameraFontImage, @NonNull TitleBarLayout toolbar,
      @NonNull SimpleDraweeView idBackImage, @NonNull EmojiEditText idEditText,
      @NonNull SimpleDraweeView idFrontImage, @NonNull SimpleDraweeView addedImage0,
      @NonNull SimpleDraweeView addedImage1, @NonNull SimpleDraweeView addedImage2,
      @NonNull SimpleDraweeView addedImage3, @NonNull SimpleDraweeView addedImage4,
      @NonNull EmojiEditText mobileEditText, @NonNull EmojiEditText nameEditText,
      @NonNull EmojiEditText priceEditText, @NonNull ImageView removeButton0,
      @NonNull ImageView removeButton1, @NonNull ImageView removeButton2,
      @NonNull ImageView removeButton3, @NonNull ImageView removeButton4,
      @NonNull EmojiEditText serviceHoursEditText, @NonNull FrameLayout sexLayout,
      @NonNull TextView sexText) {
    this.rootLayout = rootLayout;
    this.acceptButton = acceptButton;
    this.add0Button = add0Button;
    this.add1Button = add1Button;
    this.add2Button = add2Button;
    this.add3Button = add3Button;
    this.add4Button = add4Button;
    this.ageText = ageText;
    this.bankCardEditText = bankCardEditText;
    this.bankEditText = bankEditText;
    this.birthdayLayout = birthdayLayout;
    this.birthdayText = birthdayText;
    this.cameraBackImage = cameraBackImage;
    this.cameraFontImage = cameraFontImage;
    this.toolbar = toolbar;
    this.idBackImage = idBackImage;
    this.idEditText = idEditText;
    this.idFrontImage = idFrontImage;
    this.addedImage0 = addedImage0;
    this.addedImage1 = addedImage1;
    this.addedImage2 = addedImage2;
    this.addedImage3 = addedImage3;
    this.addedImage4 = addedImage4;
    this.mobileEditText = mobileEditText;
    this.nameEditText = nameEditText;
    this.priceEditText = priceEditText;
    this.removeButton0 = removeButton0;
    this.removeButton1 = removeButton1;
    this.removeButton2 = removeButton2;
    this.removeButton3 = removeButton3;
    this.removeButton4 = removeButton4;
    this.serviceHoursEditText = serviceHoursEditText;
    this.sexLayout = sexLayout;
    this.sexText = sexText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that bind received as rootView, so it carries whatever parent and
    // layout params inflate gave it.
    return rootLayout;
  }

  @NonNull
  public static FindMeConsultUploadInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeConsultUploadInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params from
    // parent without attaching the view; attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.find_me_consult_upload_info_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached, so a layout that lacks any
    // required id fails here with the NullPointerException thrown by bind.
    return bind(root);
  }

  @NonNull
  public static FindMeConsultUploadInfoActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still in "id" for the error message.
    int id;
    // Each step sets id before calling findViewById, so breaking out of this block leaves id
    // holding the first missing view's id. Code after the block runs only on that path, because
    // the block ends with a return.
    missingId: {
      // The lookups follow this fixed order, so if both age_tv and sex_tv are absent, only age_tv
      // is reported.
      id = R.id.accept_btn;
      // findViewById's generic result is cast to the declared local type, so a view of some other
      // type under this id throws ClassCastException here instead of being reported as missing.
      TextView acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.add_0_btn;
      LinearLayout add0Button = rootView.findViewById(id);
      if (add0Button == null) {
        break missingId;
      }

      id = R.id.add_1_btn;
      LinearLayout add1Button = rootView.findViewById(id);
      if (add1Button == null) {
        break missingId;
      }

      id = R.id.add_2_btn;
      LinearLayout add2Button = rootView.findViewById(id);
      if (add2Button == null) {
        break missingId;
      }

      id = R.id.add_3_btn;
      LinearLayout add3Button = rootView.findViewById(id);
      if (add3Button == null) {
        break missingId;
      }

      id = R.id.add_4_btn;
      LinearLayout add4Button = rootView.findViewById(id);
      if (add4Button == null) {
        break missingId;
      }

      id = R.id.age_tv;
      TextView ageText = rootView.findViewById(id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.bank_card_et;
      EmojiEditText bankCardEditText = rootView.findViewById(id);
      if (bankCardEditText == null) {
        break missingId;
      }

      id = R.id.bank_et;
      EmojiEditText bankEditText = rootView.findViewById(id);
      if (bankEditText == null) {
        break missingId;
      }

      id = R.id.birthday_layout;
      FrameLayout birthdayLayout = rootView.findViewById(id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.birthday_tv;
      TextView birthdayText = rootView.findViewById(id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.camera_back;
      ImageView cameraBackImage = rootView.findViewById(id);
      if (cameraBackImage == null) {
        break missingId;
      }

      id = R.id.camera_font;
      ImageView cameraFontImage = rootView.findViewById(id);
      if (cameraFontImage == null) {
        break missingId;
      }

      id = R.id.edit_second_toolbar;
      TitleBarLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.id_back;
      SimpleDraweeView idBackImage = rootView.findViewById(id);
      if (idBackImage == null) {
        break missingId;
      }

      id = R.id.id_et;
      EmojiEditText idEditText = rootView.findViewById(id);
      if (idEditText == null) {
        break missingId;
      }

      id = R.id.id_front;
      SimpleDraweeView idFrontImage = rootView.findViewById(id);
      if (idFrontImage == null) {
        break missingId;
      }

      // The five image slots are looked up one after another; index N here pairs with add_N_btn
      // above and remove_N below.
      id = R.id.img_added_0;
      SimpleDraweeView addedImage0 = rootView.findViewById(id);
      if (addedImage0 == null) {
        break missingId;
      }

      id = R.id.img_added_1;
      SimpleDraweeView addedImage1 = rootView.findViewById(id);
      if (addedImage1 == null) {
        break missingId;
      }

      id = R.id.img_added_2;
      SimpleDraweeView addedImage2 = rootView.findViewById(id);
      if (addedImage2 == null) {
        break missingId;
      }

      id = R.id.img_added_3;
      SimpleDraweeView addedImage3 = rootView.findViewById(id);
      if (addedImage3 == null) {
        break missingId;
      }

      id = R.id.img_added_4;
      SimpleDraweeView addedImage4 = rootView.findViewById(id);
      if (addedImage4 == null) {
        break missingId;
      }

      id = R.id.mobile_et;
      EmojiEditText mobileEditText = rootView.findViewById(id);
      if (mobileEditText == null) {
        break missingId;
      }

      id = R.id.name_et;
      EmojiEditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.price_et;
      EmojiEditText priceEditText = rootView.findViewById(id);
      if (priceEditText == null) {
        break missingId;
      }

      id = R.id.remove_0;
      ImageView removeButton0 = rootView.findViewById(id);
      if (removeButton0 == null) {
        break missingId;
      }

      id = R.id.remove_1;
      ImageView removeButton1 = rootView.findViewById(id);
      if (removeButton1 == null) {
        break missingId;
      }

      id = R.id.remove_2;
      ImageView removeButton2 = rootView.findViewById(id);
      if (removeButton2 == null) {
        break missingId;
      }

      id = R.id.remove_3;
      ImageView removeButton3 = rootView.findViewById(id);
      if (removeButton3 == null) {
        break missingId;
      }

      id = R.id.remove_4;
      ImageView removeButton4 = rootView.findViewById(id);
      if (removeButton4 == null) {
        break missingId;
      }

      id = R.id.service_hours_et;
      EmojiEditText serviceHoursEditText = rootView.findViewById(id);
      if (serviceHoursEditText == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      FrameLayout sexLayout = rootView.findViewById(id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.sex_tv;
      TextView sexText = rootView.findViewById(id);
      if (sexText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all the lookups have passed.
      return new FindMeConsultUploadInfoActivityBinding((LinearLayout) rootView, acceptButton,
          add0Button, add1Button, add2Button, add3Button, add4Button, ageText, bankCardEditText,
          bankEditText, birthdayLayout, birthdayText, cameraBackImage, cameraFontImage, toolbar,
          idBackImage, idEditText, idFrontImage, addedImage0, addedImage1, addedImage2, addedImage3,
          addedImage4, mobileEditText, nameEditText, priceEditText, removeButton0, removeButton1,
          removeButton2, removeButton3, removeButton4, serviceHoursEditText, sexLayout, sexText);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so a
    // missing age_tv gives a message ending in id/age_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view is reported with this same exception type; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
