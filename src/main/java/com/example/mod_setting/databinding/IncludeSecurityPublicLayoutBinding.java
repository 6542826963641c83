/*
 * Binds the views of the include_security_public_layout resource into typed fields. Either inflate
 * method builds the view tree and passes its root to bind. bind looks up eleven required child
 * views by id and builds the holder through the private constructor, and it can also be called
 * directly on an already inflated root. If any view is absent, binding stops with a
 * NullPointerException that names that view's resource, so an instance is never created with a
 * missing field.
 */
package com.example.mod_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;


import com.example.mod_setting.R;
import com.google.android.material.textfield.TextInputEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeSecurityPublicLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; bind casts it, so the layout's
   * top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutChangeSelection;

  @NonNull
  public final ConstraintLayout constraintLayoutInput;

  @NonNull
  public final ConstraintLayout constraintLayoutSelection;

  @NonNull
  public final LinearLayout frameChildTable;

  /**
   * A ConstraintLayout Group holds no children of its own; it applies its visibility and elevation
   * to the views it references in the same parent.
   */
  @NonNull
  public final Group groupNowTextNumber;

  @NonNull
  public final ImageView imgChange;

  @NonNull
  public final ImageView imgDeleteAllInput;

  @NonNull
  public final TextInputEditText textInputEdit;

  @NonNull
  public final TextView textNowTextSize;

  @NonNull
  public final TextView textSelectionSecurityQuestion;

  @NonNull
  public final TextView textView10;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each final field is
   * non-null for the life of the instance.
   */
  private IncludeSecurityPublicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutChangeSelection,
      @NonNull ConstraintLayout constraintLayoutInput,
      @NonNull ConstraintLayout constraintLayoutSelection, @NonNull LinearLayout frameChildTable,
      @NonNull Group groupNowTextNumber, @NonNull ImageView imgChange,
      @NonNull ImageView imgDeleteAllInput, @NonNull TextInputEditText textInputEdit,
      @NonNull TextView textNowTextSize, @NonNull TextView textSelectionSecurityQuestion,
      @NonNull TextView textView10) {
    this.rootView = rootView;
    this.constraintLayoutChangeSelection = constraintLayoutChangeSelection;
    this.constraintLayoutInput = constraintLayoutInput;
    this.constraintLayoutSelection = constraintLayoutSelection;
    this.frameChildTable = frameChildTable;
    this.groupNowTextNumber = groupNowTextNumber;
    this.imgChange = imgChange;
    this.imgDeleteAllInput = imgDeleteAllInput;
    this.textInputEdit = textInputEdit;
    this.textNowTextSize = textNowTextSize;
    this.textSelectionSecurityQuestion = textSelectionSecurityQuestion;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSecurityPublicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSecurityPublicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the parent's layout params while still
    // returning the layout's own root rather than the parent. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.include_security_public_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSecurityPublicLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // The labeled block lets any failed lookup skip the constructor: break leaves the block and
    // falls through to the throw, with id still holding the failed lookup. For example, if
    // img_change is absent, the first five lookups succeed, id stays at R.id.img_change, and the
    // message names that resource.
    missingId: {
      id = R.id.constraintLayout_change_selection;
      // The cast assumes the id belongs to a ConstraintLayout and throws ClassCastException if it
      // does not; a null result is handled separately below.
      ConstraintLayout constraintLayoutChangeSelection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutChangeSelection == null) {
        break missingId;
      }

      id = R.id.constraintLayout_input;
      ConstraintLayout constraintLayoutInput = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutInput == null) {
        break missingId;
      }

      id = R.id.constraintLayout_selection;
      ConstraintLayout constraintLayoutSelection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSelection == null) {
        break missingId;
      }

      id = R.id.frame_child_table;
      LinearLayout frameChildTable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameChildTable == null) {
        break missingId;
      }

      id = R.id.group_now_text_number;
      Group groupNowTextNumber = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupNowTextNumber == null) {
        break missingId;
      }

      id = R.id.img_change;
      ImageView imgChange = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgChange == null) {
        break missingId;
      }

      id = R.id.img_delete_all_input;
      ImageView imgDeleteAllInput = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteAllInput == null) {
        break missingId;
      }

      id = R.id.text_input_edit;
      TextInputEditText textInputEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInputEdit == null) {
        break missingId;
      }

      id = R.id.text_now_text_size;
      TextView textNowTextSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNowTextSize == null) {
        break missingId;
      }

      id = R.id.text_selection_security_question;
      TextView textSelectionSecurityQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSelectionSecurityQuestion == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new IncludeSecurityPublicLayoutBinding((ConstraintLayout) rootView,
          constraintLayoutChangeSelection, constraintLayoutInput, constraintLayoutSelection,
          frameChildTable, groupNowTextNumber, imgChange, imgDeleteAllInput, textInputEdit,
          textNowTextSize, textSelectionSecurityQuestion, textView10);
    }
    // getResourceName gives the package-qualified name of id for the message, and it throws
    // Resources.NotFoundException if id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
