/*
 * Holds typed references to the thirty-one views the settings layout needs, plus its root, and
 * builds them from an inflated tree. The inflate methods create the views and pass the root to
 * bind. bind searches for each id in the same order the fields are declared and wraps the view
 * with id setting_layout in TitleLayoutBinding. It calls the private constructor only when nothing
 * is missing. After that, getRoot and the public final fields give callers direct access with no
 * further lookups.
 */
package com.example.mod_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


import com.example.mod_setting.R;
import com.almevio.framework.customize_view.BackButton;
import com.almevio.framework.databinding.TitleLayoutBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; a layout whose top element is another class
   * makes bind throw a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the view ids, so Disguise keeps its capital letter, while for
   * Privacy_policy, Reset_Password and Tems_of_service the underscores are dropped and the next
   * letter capitalised.
   */
  @NonNull
  public final ConstraintLayout Disguise;

  @NonNull
  public final ConstraintLayout Feedback;

  @NonNull
  public final ConstraintLayout PrivacyPolicy;

  @NonNull
  public final ConstraintLayout ResetPassword;

  @NonNull
  public final ConstraintLayout TemsOfService;

  @NonNull
  public final FrameLayout fragmeSecurityQuestionHint;

  @NonNull
  public final ImageView imageView2;

  /**
   * One of seven fields typed as BackButton, so bind casts the views with those ids to BackButton
   * and changing their class in the layout breaks the cast.
   */
  @NonNull
  public final BackButton imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final BackButton imageView6;

  @NonNull
  public final BackButton imageView61;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView71;

  @NonNull
  public final ImageView imageView712;

  @NonNull
  public final ImageView imageView715;

  @NonNull
  public final BackButton imageView9;

  @NonNull
  public final BackButton imageView93;

  @NonNull
  public final BackButton imageView932;

  @NonNull
  public final BackButton imageView9325;

  @NonNull
  public final ImageView imgSecurityHint;

  @NonNull
  public final ConstraintLayout languageSetting;

  @NonNull
  public final ConstraintLayout recoveryPassword;

  /**
   * Nested binding built from the view with id setting_layout by TitleLayoutBinding.bind; the
   * views inside that included layout are reached through it.
   */
  @NonNull
  public final TitleLayoutBinding settingLayout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final TextView textView822;

  @NonNull
  public final TextView textView8225;

  /**
   * Takes thirty-two arguments by position, and several neighbours share a type, such as
   * imageView6 and imageView61, so swapping two same-typed arguments here or in the call in bind
   * still compiles but silently crosses the fields.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout Disguise, @NonNull ConstraintLayout Feedback,
      @NonNull ConstraintLayout PrivacyPolicy, @NonNull ConstraintLayout ResetPassword,
      @NonNull ConstraintLayout TemsOfService, @NonNull FrameLayout fragmeSecurityQuestionHint,
      @NonNull ImageView imageView2, @NonNull BackButton imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView41, @NonNull BackButton imageView6, @NonNull BackButton imageView61,
      @NonNull ImageView imageView7, @NonNull ImageView imageView71, @NonNull ImageView imageView712,
      @NonNull ImageView imageView715, @NonNull BackButton imageView9,
      @NonNull BackButton imageView93, @NonNull BackButton imageView932,
      @NonNull BackButton imageView9325, @NonNull ImageView imgSecurityHint,
      @NonNull ConstraintLayout languageSetting, @NonNull ConstraintLayout recoveryPassword,
      @NonNull TitleLayoutBinding settingLayout, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull TextView textView51, @NonNull TextView textView8,
      @NonNull TextView textView82, @NonNull TextView textView822, @NonNull TextView textView8225) {
    // Plain assignments with no checks; the values are non-null only because bind is the sole
    // caller and checks each one first.
    this.rootView = rootView;
    this.Disguise = Disguise;
    this.Feedback = Feedback;
    this.PrivacyPolicy = PrivacyPolicy;
    this.ResetPassword = ResetPassword;
    this.TemsOfService = TemsOfService;
    this.fragmeSecurityQuestionHint = fragmeSecurityQuestionHint;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView41 = imageView41;
    this.imageView6 = imageView6;
    this.imageView61 = imageView61;
    this.imageView7 = imageView7;
    this.imageView71 = imageView71;
    this.imageView712 = imageView712;
    this.imageView715 = imageView715;
    this.imageView9 = imageView9;
    this.imageView93 = imageView93;
    this.imageView932 = imageView932;
    this.imageView9325 = imageView9325;
    this.imgSecurityHint = imgSecurityHint;
    this.languageSetting = languageSetting;
    this.recoveryPassword = recoveryPassword;
    this.settingLayout = settingLayout;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView51 = textView51;
    this.textView8 = textView8;
    this.textView82 = textView82;
    this.textView822 = textView822;
    this.textView8225 = textView8225;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root element's layout_ attributes are not turned into layout params
    // at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false is fixed: attaching is done by addView below, which keeps the returned root equal
    // to the inflated view whatever the flag says.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in a fixed order and stop at the first miss, so a layout lacking several
    // views reports only the earliest one, and the views found before it are discarded.
    missingId: {
      id = R.id.Disguise;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and the cast throws a ClassCastException if the id belongs to a view of another
      // class.
      ConstraintLayout Disguise = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (Disguise == null) {
        break missingId;
      }

      id = R.id.Feedback;
      ConstraintLayout Feedback = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (Feedback == null) {
        break missingId;
      }

      id = R.id.Privacy_policy;
      ConstraintLayout PrivacyPolicy = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (PrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.Reset_Password;
      ConstraintLayout ResetPassword = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ResetPassword == null) {
        break missingId;
      }

      id = R.id.Tems_of_service;
      ConstraintLayout TemsOfService = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (TemsOfService == null) {
        break missingId;
      }

      id = R.id.fragme_security_question_hint;
      FrameLayout fragmeSecurityQuestionHint = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmeSecurityQuestionHint == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      // First of the BackButton lookups; the cast needs the view with id imageView3 to be a
      // BackButton or a subclass of it.
      BackButton imageView3 = (BackButton) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView41;
      ImageView imageView41 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView41 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      BackButton imageView6 = (BackButton) ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView61;
      BackButton imageView61 = (BackButton) ViewBindings.findChildViewById(rootView, id);
      if (imageView61 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView71;
      ImageView imageView71 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView71 == null) {
        break missingId;
      }

      id = R.id.imageView712;
      ImageView imageView712 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView712 == null) {
        break missingId;
      }

      id = R.id.imageView715;
      ImageView imageView715 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView715 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      BackButton imageView9 = (BackButton) ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imageView93;
      BackButton imageView93 = (BackButton) ViewBindings.findChildViewById(rootView, id);
      if (imageView93 == null) {
        break missingId;
      }

      id = R.id.imageView932;
      BackButton imageView932 = (BackButton) ViewBindings.findChildViewById(rootView, id);
      if (imageView932 == null) {
        break missingId;
      }

      id = R.id.imageView9325;
      BackButton imageView9325 = (BackButton) ViewBindings.findChildViewById(rootView, id);
      if (imageView9325 == null) {
        break missingId;
      }

      id = R.id.img_security_hint;
      ImageView imgSecurityHint = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSecurityHint == null) {
        break missingId;
      }

      id = R.id.language_setting;
      ConstraintLayout languageSetting = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (languageSetting == null) {
        break missingId;
      }

      id = R.id.recovery_Password;
      ConstraintLayout recoveryPassword = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (recoveryPassword == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      // Fetched as a plain View because it is handed to TitleLayoutBinding.bind next rather than
      // cast.
      View settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }
      // Runs before textView3 and the remaining text views are looked up, so anything this call
      // throws surfaces ahead of their checks.
      TitleLayoutBinding binding_settingLayout = TitleLayoutBinding.bind(settingLayout);

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView82;
      TextView textView82 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView82 == null) {
        break missingId;
      }

      id = R.id.textView822;
      TextView textView822 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView822 == null) {
        break missingId;
      }

      id = R.id.textView8225;
      TextView textView8225 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8225 == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded; the argument order must match the
      // constructor's parameter list exactly, which the compiler checks only by type.
      return new ActivitySettingBinding((ConstraintLayout) rootView, Disguise, Feedback,
          PrivacyPolicy, ResetPassword, TemsOfService, fragmeSecurityQuestionHint, imageView2,
          imageView3, imageView4, imageView41, imageView6, imageView61, imageView7, imageView71,
          imageView712, imageView715, imageView9, imageView93, imageView932, imageView9325,
          imgSecurityHint, languageSetting, recoveryPassword, binding_settingLayout, textView3,
          textView5, textView51, textView8, textView82, textView822, textView8225);
    }
    // getResourceName turns the saved id into its resource name for the message; for example, if
    // recovery_Password is the first view missing, id still holds that constant and the message
    // ends with its name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the name, rather than returning null, so callers
    // never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
