/*
 * Binds the views of the fragment_preview_video layout to typed, final fields, so callers reach
 * them without repeated lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind resolves each required child by id and wraps the included bottom bar in its own
 * ProcessBottomLayoutBinding. The object is built only when every view is found, so after
 * construction all fields are non-null and never change.
 */
package com.me.mod_hidevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import com.me.mod_hidevideo.R;
import com.almevio.framework.customize_view.BackButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView5;

  /**
   * Holds the binding of the included bottom layout rather than its raw view, so its buttons are
   * reached as includedProcess.delete, includedProcess.move and so on.
   */
  @NonNull
  public final ProcessBottomLayoutBinding includedProcess;

  @NonNull
  public final RecyclerView rcPreview;

  @NonNull
  public final TextView textView5;

  private FragmentPreviewVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButton backButton, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageView imageView5, @NonNull ProcessBottomLayoutBinding includedProcess,
      @NonNull RecyclerView rcPreview, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.constraintLayout2 = constraintLayout2;
    this.imageView5 = imageView5;
    this.includedProcess = includedProcess;
    this.rcPreview = rcPreview;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and bind always receives
    // the layout's own root. Attaching happens below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.backButton;
      BackButton backButton = (BackButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.included_process;
      // Fetched as a plain View because the nested bind checks the included layout's own children;
      // a view missing inside it throws from that call, naming that layout's id.
      View includedProcess = ViewBindings.findChildViewById(rootView, id);
      if (includedProcess == null) {
        break missingId;
      }
      ProcessBottomLayoutBinding binding_includedProcess = ProcessBottomLayoutBinding.bind(includedProcess);

      id = R.id.rc_preview;
      RecyclerView rcPreview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcPreview == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentPreviewVideoBinding((ConstraintLayout) rootView, backButton,
          constraintLayout2, imageView5, binding_includedProcess, rcPreview, textView5);
    }
    // id still holds the last id tried, which is the one not found. For example, a missing
    // rc_preview makes the message end with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
