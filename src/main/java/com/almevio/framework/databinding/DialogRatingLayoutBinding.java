/*
 * Holds references to the eleven child views of dialog_rating_layout: a Button, a close ImageView,
 * two nested ConstraintLayouts, five ImageViews with ids start_one through start_five, and two
 * TextViews. inflate turns the resource into a view tree and passes its root to bind. bind
 * resolves the children one by one in alphabetical id order and throws on the first absent one. A
 * binding therefore exists only when the full set is present.
 */
package com.almevio.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.almevio.framework.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRatingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button butJump;

  @NonNull
  public final ImageView ratingClose;

  @NonNull
  public final ConstraintLayout ratingConstraintLayout;

  @NonNull
  public final ConstraintLayout ratingLayout;

  /**
   * The five start_ image fields are declared in alphabetical order of their ids: five, four, one,
   * three, two. This is not numeric order, so code that walks them by position must not rely on
   * field order.
   */
  @NonNull
  public final ImageView startFive;

  @NonNull
  public final ImageView startFour;

  @NonNull
  public final ImageView startOne;

  @NonNull
  public final ImageView startThree;

  @NonNull
  public final ImageView startTwo;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * The twelve arguments are taken by position in the same order as the fields, root first.
   * Several share the ImageView or ConstraintLayout type, so a swapped argument in bind compiles
   * and silently binds the wrong view.
   */
  private DialogRatingLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button butJump,
      @NonNull ImageView ratingClose, @NonNull ConstraintLayout ratingConstraintLayout,
      @NonNull ConstraintLayout ratingLayout, @NonNull ImageView startFive,
      @NonNull ImageView startFour, @NonNull ImageView startOne, @NonNull ImageView startThree,
      @NonNull ImageView startTwo, @NonNull TextView textView7, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.butJump = butJump;
    this.ratingClose = ratingClose;
    this.ratingConstraintLayout = ratingConstraintLayout;
    this.ratingLayout = ratingLayout;
    this.startFive = startFive;
    this.startFour = startFour;
    this.startOne = startOne;
    this.startThree = startThree;
    this.startTwo = startTwo;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // Eleven lookups share one id variable. For example, if only start_three is absent, the first
    // six lookups succeed, id is set to R.id.start_three, and the break skips start_two, textView7
    // and textView8. The message then names start_three.
    missingId: {
      id = R.id.but_jump;
      Button butJump = (Button) ViewBindings.findChildViewById(rootView, id);
      if (butJump == null) {
        break missingId;
      }

      id = R.id.rating_close;
      ImageView ratingClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ratingClose == null) {
        break missingId;
      }

      id = R.id.rating_constraintLayout;
      ConstraintLayout ratingConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ratingConstraintLayout == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      ConstraintLayout ratingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.start_five;
      ImageView startFive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (startFive == null) {
        break missingId;
      }

      id = R.id.start_four;
      ImageView startFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (startFour == null) {
        break missingId;
      }

      id = R.id.start_one;
      ImageView startOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (startOne == null) {
        break missingId;
      }

      id = R.id.start_three;
      ImageView startThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (startThree == null) {
        break missingId;
      }

      id = R.id.start_two;
      ImageView startTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (startTwo == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      return new DialogRatingLayoutBinding((ConstraintLayout) rootView, butJump, ratingClose,
          ratingConstraintLayout, ratingLayout, startFive, startFour, startOne, startThree, startTwo,
          textView7, textView8);
    }
    // This line runs only after a break. A successful pass returns inside the block, so the
    // exception is never thrown with an id that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
