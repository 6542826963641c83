/*
 * Gives typed, non-null references to the twenty-nine child views of the activity selection
 * layout, all found under a ConstraintLayout root. The inflate methods build the view tree from
 * that layout and hand it to bind. bind finds each child by id, casts it to its widget type and
 * passes all of them to the private constructor in one call. If any child is absent, bind stops at
 * the first one and throws a NullPointerException naming that id, so a half-filled binding is
 * never returned. Callers must go through inflate or bind.
 */
package com.me.mod_fileselection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;


import com.almevio.framework.customize_view.BackButton;
import com.me.mod_fileselection.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing the
 * concrete layout.
 */
public final class ActivitySelectionBinding implements ViewBinding {
  /**
   * Root of the view tree, kept private and reached only through getRoot; every public field below
   * is a view found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allSelection;

  /**
   * Typed as BackButton, a custom view class, so the view with this id must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final BackButton backOnPreview;

  @NonNull
  public final ConstraintLayout bottomSubassembly;

  @NonNull
  public final ConstraintLayout changeFolder;

  @NonNull
  public final TextView changeFolderText;

  @NonNull
  public final ConstraintLayout constraintFile;

  @NonNull
  public final ConstraintLayout constraintFolder;

  @NonNull
  public final ConstraintLayout constraintFolderButton;

  @NonNull
  public final ConstraintLayout constraintHideButton;

  @NonNull
  public final ConstraintLayout constraintPreview;

  /**
   * The Guideline is required like every other child, so removing it from the layout makes bind
   * throw even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgPreviewClick;

  @NonNull
  public final ImageView ivVideoPause;

  /**
   * Nothing in this class sets an adapter or layout manager on the three RecyclerView fields.
   */
  @NonNull
  public final RecyclerView rcFile;

  @NonNull
  public final RecyclerView rcFolder;

  @NonNull
  public final RecyclerView rcPreview;

  @NonNull
  public final ImageView rotationTop;

  @NonNull
  public final BackButton selectionBack;

  @NonNull
  public final TextView selectionFolder;

  @NonNull
  public final ImageView selectionIsOk;

  @NonNull
  public final TextView selectionNumber;

  @NonNull
  public final TextView textAllNumber;

  @NonNull
  public final TextView textHideEnd;

  @NonNull
  public final TextView textHideStart;

  @NonNull
  public final TextView textNowNumber;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private, so instances exist only through bind, which passes the root and the twenty-nine
   * children in field order once none is null.
   */
  private ActivitySelectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allSelection,
      @NonNull BackButton backOnPreview, @NonNull ConstraintLayout bottomSubassembly,
      @NonNull ConstraintLayout changeFolder, @NonNull TextView changeFolderText,
      @NonNull ConstraintLayout constraintFile, @NonNull ConstraintLayout constraintFolder,
      @NonNull ConstraintLayout constraintFolderButton,
      @NonNull ConstraintLayout constraintHideButton,
      @NonNull ConstraintLayout constraintPreview, @NonNull Guideline guideline,
      @NonNull ImageView imageView26, @NonNull ImageView imageView3,
      @NonNull ImageView imgPreviewClick, @NonNull ImageView ivVideoPause,
      @NonNull RecyclerView rcFile, @NonNull RecyclerView rcFolder,
      @NonNull RecyclerView rcPreview, @NonNull ImageView rotationTop,
      @NonNull BackButton selectionBack, @NonNull TextView selectionFolder,
      @NonNull ImageView selectionIsOk, @NonNull TextView selectionNumber,
      @NonNull TextView textAllNumber, @NonNull TextView textHideEnd,
      @NonNull TextView textHideStart, @NonNull TextView textNowNumber, @NonNull TextView textView,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.allSelection = allSelection;
    this.backOnPreview = backOnPreview;
    this.bottomSubassembly = bottomSubassembly;
    this.changeFolder = changeFolder;
    this.changeFolderText = changeFolderText;
    this.constraintFile = constraintFile;
    this.constraintFolder = constraintFolder;
    this.constraintFolderButton = constraintFolderButton;
    this.constraintHideButton = constraintHideButton;
    this.constraintPreview = constraintPreview;
    this.guideline = guideline;
    this.imageView26 = imageView26;
    this.imageView3 = imageView3;
    this.imgPreviewClick = imgPreviewClick;
    this.ivVideoPause = ivVideoPause;
    this.rcFile = rcFile;
    this.rcFolder = rcFolder;
    this.rcPreview = rcPreview;
    this.rotationTop = rotationTop;
    this.selectionBack = selectionBack;
    this.selectionFolder = selectionFolder;
    this.selectionIsOk = selectionIsOk;
    this.selectionNumber = selectionNumber;
    this.textAllNumber = textAllNumber;
    this.textHideEnd = textHideEnd;
    this.textHideStart = textHideStart;
    this.textNowNumber = textNowNumber;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root stored at construction, typed as ConstraintLayout rather than View, so
   * callers can pass it straight to setContentView or add it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false; a null parent with true throws a
   * NullPointerException at addView after inflation has already run.
   */
  @NonNull
  public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root itself rather than the parent. The parent is still passed so that the root's layout
    // params are generated for it.
    View root = inflater.inflate(R.layout.activity_selection, parent, false);
    // Adds the root by hand as the parent's last child before bind runs, so bind receives the same
    // layout root whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree inflated elsewhere as well as on one from inflate. rootView must be the
   * layout's own root, not an ancestor that merely contains it, because it is cast to
   * ConstraintLayout.
   */
  @NonNull
  public static ActivitySelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw after
    // the block, while id keeps the value of the lookup that failed.
    missingId: {
      id = R.id.all_selection;
      // The cast runs before the null check, so a view whose id matches but whose class is not
      // TextView throws ClassCastException rather than the missing-view error.
      TextView allSelection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (allSelection == null) {
        break missingId;
      }

      id = R.id.back_on_preview;
      BackButton backOnPreview = (BackButton) ViewBindings.findChildViewById(rootView, id);
      if (backOnPreview == null) {
        break missingId;
      }

      id = R.id.bottom_subassembly;
      ConstraintLayout bottomSubassembly = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomSubassembly == null) {
        break missingId;
      }

      id = R.id.change_folder;
      ConstraintLayout changeFolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (changeFolder == null) {
        break missingId;
      }

      id = R.id.change_folder_text;
      TextView changeFolderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeFolderText == null) {
        break missingId;
      }

      id = R.id.constraint_file;
      ConstraintLayout constraintFile = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintFile == null) {
        break missingId;
      }

      id = R.id.constraint_folder;
      ConstraintLayout constraintFolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintFolder == null) {
        break missingId;
      }

      // Unlike the other ids, this resource name keeps a capital F, so renaming it in the layout
      // requires the same change here.
      id = R.id.constraint_Folder_button;
      ConstraintLayout constraintFolderButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintFolderButton == null) {
        break missingId;
      }

      id = R.id.constraint_hide_button;
      ConstraintLayout constraintHideButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintHideButton == null) {
        break missingId;
      }

      id = R.id.constraint_preview;
      ConstraintLayout constraintPreview = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintPreview == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.img_preview_click;
      ImageView imgPreviewClick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewClick == null) {
        break missingId;
      }

      id = R.id.iv_video_pause;
      ImageView ivVideoPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPause == null) {
        break missingId;
      }

      id = R.id.rc_file;
      RecyclerView rcFile = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcFile == null) {
        break missingId;
      }

      id = R.id.rc_folder;
      RecyclerView rcFolder = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcFolder == null) {
        break missingId;
      }

      id = R.id.rc_preview;
      RecyclerView rcPreview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcPreview == null) {
        break missingId;
      }

      id = R.id.rotation_top;
      ImageView rotationTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rotationTop == null) {
        break missingId;
      }

      id = R.id.selection_back;
      BackButton selectionBack = (BackButton) ViewBindings.findChildViewById(rootView, id);
      if (selectionBack == null) {
        break missingId;
      }

      id = R.id.selection_folder;
      TextView selectionFolder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectionFolder == null) {
        break missingId;
      }

      id = R.id.selection_is_ok;
      ImageView selectionIsOk = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectionIsOk == null) {
        break missingId;
      }

      id = R.id.selection_number;
      TextView selectionNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectionNumber == null) {
        break missingId;
      }

      id = R.id.text_all_number;
      TextView textAllNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAllNumber == null) {
        break missingId;
      }

      id = R.id.text_hide_end;
      TextView textHideEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHideEnd == null) {
        break missingId;
      }

      id = R.id.text_hide_start;
      TextView textHideStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHideStart == null) {
        break missingId;
      }

      id = R.id.text_now_number;
      TextView textNowNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNowNumber == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded; the root cast throws
      // ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivitySelectionBinding((ConstraintLayout) rootView, allSelection,
          backOnPreview, bottomSubassembly, changeFolder, changeFolderText, constraintFile,
          constraintFolder, constraintFolderButton, constraintHideButton, constraintPreview,
          guideline, imageView26, imageView3, imgPreviewClick, ivVideoPause, rcFile, rcFolder,
          rcPreview, rotationTop, selectionBack, selectionFolder, selectionIsOk, selectionNumber,
          textAllNumber, textHideEnd, textHideStart, textNowNumber, textView, toolbar);
    }
    // getResourceName returns the full package:type/entry form, so a missing toolbar, for example,
    // is reported as package:id/toolbar rather than as the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a missing view surfaces at bind time unless the caller
    // catches it, and no binding with a null field ever escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
