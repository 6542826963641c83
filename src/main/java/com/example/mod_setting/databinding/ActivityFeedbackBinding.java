/*
 * Gives typed access to the views of the activity_feedback layout. The inflate overloads build the
 * view tree and pass its root to bind. bind finds each required child by id and wraps the included
 * title view in TitleLayoutBinding. It builds the binding only when all four children are present;
 * otherwise it throws, naming the first missing id. Each field is final and set once in the
 * private constructor.
 */
package com.example.mod_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.almevio.framework.databinding.TitleLayoutBinding;
import com.example.mod_setting.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edit;

  @NonNull
  public final TextView send;

  @NonNull
  public final TitleLayoutBinding sendEmailTitle;

  @NonNull
  public final TextView textView6;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edit, @NonNull TextView send,
      @NonNull TitleLayoutBinding sendEmailTitle, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.edit = edit;
    this.send = send;
    this.sendEmailTitle = sendEmailTitle;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // This inflates with attach false even when attaching, so the parent only supplies layout
    // params and the view is added below. Passing attachToParent true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.edit;
      AppCompatEditText edit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.send_email_title;
      View sendEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailTitle == null) {
        break missingId;
      }
      TitleLayoutBinding binding_sendEmailTitle = TitleLayoutBinding.bind(sendEmailTitle);

      id = R.id.textView6;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, edit, send,
          binding_sendEmailTitle, textView6);
    }
    // getResourceName gives the full type-qualified name of the id that caused the break. For
    // example, if edit was found but send was not, the message names send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
