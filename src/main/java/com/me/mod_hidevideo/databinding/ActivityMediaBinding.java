/*
 * Holds typed references to each identified view of the activity_media layout, so callers read
 * fields instead of searching by id each time. inflate turns the layout resource into a view tree,
 * can add it to a parent, and passes the root to bind. bind resolves 34 child views by id in a
 * fixed order and wraps the included selection toolbar in its own binding. Only then does it call
 * the private constructor. Any absent id ends the sequence with an exception, so a returned
 * instance never has a null field and stays tied to the one view tree it was built from.
 */
package com.me.mod_hidevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;


import com.me.mod_hidevideo.R;
import com.almevio.framework.customize_view.BackButton;
import com.almevio.framework.databinding.FileSelectionLayoutBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMediaBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose ConstraintLayout return type narrows the View
   * that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addFunBackground;

  @NonNull
  public final ConstraintLayout addFunCamera;

  @NonNull
  public final ConstraintLayout addFunNewFolder;

  @NonNull
  public final ConstraintLayout addFunVideos;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final ConstraintLayout allVideosConstraint;

  @NonNull
  public final ImageView allVideosImg;

  @NonNull
  public final TextView allVideosText;

  @NonNull
  public final ConstraintLayout constraintToolbarDef;

  @NonNull
  public final ConstraintLayout constraintToolbarSelection;

  @NonNull
  public final ConstraintLayout folderConstraint;

  @NonNull
  public final ImageView folderImg;

  @NonNull
  public final TextView folderText;

  /**
   * Only the container is referenced here; this class does nothing with the fragments placed in
   * it.
   */
  @NonNull
  public final FragmentContainerView fragmentContent;

  /**
   * A Group is a ConstraintLayout helper: setting its visibility applies to the views it
   * references, so a set of views shows or hides together. Which views each group covers is set in
   * the layout, not in this class.
   */
  @NonNull
  public final Group groupAddFun;

  @NonNull
  public final Group groupAllVideos;

  @NonNull
  public final Group groupBottomActivity;

  @NonNull
  public final Group groupFolder;

  @NonNull
  public final Group groupTextview;

  /**
   * A Guideline is an anchor other views constrain against. It is held like any other view that
   * has an id.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgAddFunVideoOrPhoto;

  @NonNull
  public final ImageView imgBottomBackground;

  /**
   * Unlike the other fields, this is a nested binding rather than a view, so the included layout's
   * children are reached through it. It is built from the view bind finds under
   * included_toolbar_selection.
   */
  @NonNull
  public final FileSelectionLayoutBinding includedToolbarSelection;

  @NonNull
  public final ImageView tab1Edit;

  @NonNull
  public final ImageView tab1Sort;

  @NonNull
  public final ImageView tab1ViewShortOrBig;

  @NonNull
  public final ImageView tab2Edit;

  @NonNull
  public final TextView textAddFunCamera;

  @NonNull
  public final TextView textAddFunNewFolder;

  @NonNull
  public final TextView textAddFunVideoOrPhoto;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed as the framework's BackButton, so the view under videos_back must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final BackButton videosBack;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor just copies the references in the order bind passes them.
   */
  private ActivityMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addFunBackground, @NonNull ConstraintLayout addFunCamera,
      @NonNull ConstraintLayout addFunNewFolder, @NonNull ConstraintLayout addFunVideos,
      @NonNull ImageView addImg, @NonNull ConstraintLayout allVideosConstraint,
      @NonNull ImageView allVideosImg, @NonNull TextView allVideosText,
      @NonNull ConstraintLayout constraintToolbarDef,
      @NonNull ConstraintLayout constraintToolbarSelection,
      @NonNull ConstraintLayout folderConstraint, @NonNull ImageView folderImg,
      @NonNull TextView folderText, @NonNull FragmentContainerView fragmentContent,
      @NonNull Group groupAddFun, @NonNull Group groupAllVideos,
      @NonNull Group groupBottomActivity, @NonNull Group groupFolder,
      @NonNull Group groupTextview, @NonNull Guideline guideline2, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imgAddFunVideoOrPhoto,
      @NonNull ImageView imgBottomBackground,
      @NonNull FileSelectionLayoutBinding includedToolbarSelection, @NonNull ImageView tab1Edit,
      @NonNull ImageView tab1Sort, @NonNull ImageView tab1ViewShortOrBig,
      @NonNull ImageView tab2Edit, @NonNull TextView textAddFunCamera,
      @NonNull TextView textAddFunNewFolder, @NonNull TextView textAddFunVideoOrPhoto,
      @NonNull TextView textTitle, @NonNull BackButton videosBack) {
    this.rootView = rootView;
    this.addFunBackground = addFunBackground;
    this.addFunCamera = addFunCamera;
    this.addFunNewFolder = addFunNewFolder;
    this.addFunVideos = addFunVideos;
    this.addImg = addImg;
    this.allVideosConstraint = allVideosConstraint;
    this.allVideosImg = allVideosImg;
    this.allVideosText = allVideosText;
    this.constraintToolbarDef = constraintToolbarDef;
    this.constraintToolbarSelection = constraintToolbarSelection;
    this.folderConstraint = folderConstraint;
    this.folderImg = folderImg;
    this.folderText = folderText;
    this.fragmentContent = fragmentContent;
    this.groupAddFun = groupAddFun;
    this.groupAllVideos = groupAllVideos;
    this.groupBottomActivity = groupBottomActivity;
    this.groupFolder = groupFolder;
    this.groupTextview = groupTextview;
    this.guideline2 = guideline2;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imgAddFunVideoOrPhoto = imgAddFunVideoOrPhoto;
    this.imgBottomBackground = imgBottomBackground;
    this.includedToolbarSelection = includedToolbarSelection;
    this.tab1Edit = tab1Edit;
    this.tab1Sort = tab1Sort;
    this.tab1ViewShortOrBig = tab1ViewShortOrBig;
    this.tab2Edit = tab2Edit;
    this.textAddFunCamera = textAddFunCamera;
    this.textAddFunNewFolder = textAddFunNewFolder;
    this.textAddFunVideoOrPhoto = textAddFunVideoOrPhoto;
    this.textTitle = textTitle;
    this.videosBack = videosBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-based layout parameters and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and a possibly non-null parent gives the new root the
    // parent's layout parameters. It also keeps the return value as the new root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_media, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is absent the exception is thrown while
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMediaBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // The labeled block is a single exit for failures: each null check breaks out, skips the
    // constructor call and falls through to the error path below.
    missingId: {
      // Each step sets id before searching. Order decides which id gets reported when several are
      // absent, because the first failure stops the rest.
      id = R.id.add_fun_background;
      // findChildViewById searches below rootView. The cast throws ClassCastException if a view
      // with this id exists but has a different type.
      ConstraintLayout addFunBackground = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addFunBackground == null) {
        break missingId;
      }

      id = R.id.add_fun_camera;
      ConstraintLayout addFunCamera = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addFunCamera == null) {
        break missingId;
      }

      id = R.id.add_fun_new_folder;
      ConstraintLayout addFunNewFolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addFunNewFolder == null) {
        break missingId;
      }

      id = R.id.add_fun_videos;
      ConstraintLayout addFunVideos = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addFunVideos == null) {
        break missingId;
      }

      id = R.id.add_img;
      ImageView addImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.all_videos_constraint;
      ConstraintLayout allVideosConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (allVideosConstraint == null) {
        break missingId;
      }

      id = R.id.all_videos_img;
      ImageView allVideosImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (allVideosImg == null) {
        break missingId;
      }

      id = R.id.all_videos_text;
      TextView allVideosText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (allVideosText == null) {
        break missingId;
      }

      id = R.id.constraint_toolbar_def;
      ConstraintLayout constraintToolbarDef = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintToolbarDef == null) {
        break missingId;
      }

      // Both toolbar containers, the default one and the selection one, must exist in the layout
      // even though callers may show only one at a time.
      id = R.id.constraint_toolbar_selection;
      ConstraintLayout constraintToolbarSelection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintToolbarSelection == null) {
        break missingId;
      }

      id = R.id.folder_constraint;
      ConstraintLayout folderConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (folderConstraint == null) {
        break missingId;
      }

      id = R.id.folder_img;
      ImageView folderImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (folderImg == null) {
        break missingId;
      }

      id = R.id.folder_text;
      TextView folderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (folderText == null) {
        break missingId;
      }

      // The FragmentContainerView is checked like any other view; no fragment has to be attached
      // yet for the lookup to succeed.
      id = R.id.fragment_content;
      FragmentContainerView fragmentContent = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      // Groups are found by id like ordinary views because the layout declares them as children of
      // the ConstraintLayout root.
      id = R.id.group_add_fun;
      Group groupAddFun = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupAddFun == null) {
        break missingId;
      }

      id = R.id.group_all_videos;
      Group groupAllVideos = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupAllVideos == null) {
        break missingId;
      }

      id = R.id.group_bottom_activity;
      Group groupBottomActivity = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupBottomActivity == null) {
        break missingId;
      }

      id = R.id.group_folder;
      Group groupFolder = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupFolder == null) {
        break missingId;
      }

      id = R.id.group_textview;
      Group groupTextview = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupTextview == null) {
        break missingId;
      }

      // The Guideline is looked up too, so it must keep its id in the layout or bind fails even
      // though it draws nothing.
      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.img_add_fun_video_or_photo;
      ImageView imgAddFunVideoOrPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAddFunVideoOrPhoto == null) {
        break missingId;
      }

      id = R.id.img_bottom_background;
      ImageView imgBottomBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBottomBackground == null) {
        break missingId;
      }

      id = R.id.included_toolbar_selection;
      // Fetched as a plain View with no cast, because its type depends on the included layout's
      // own root rather than on this layout.
      View includedToolbarSelection = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbarSelection == null) {
        break missingId;
      }
      // The included part is bound only after the null check passes. Checks on its inner children
      // are left to FileSelectionLayoutBinding.bind.
      FileSelectionLayoutBinding binding_includedToolbarSelection = FileSelectionLayoutBinding.bind(includedToolbarSelection);

      id = R.id.tab_1_edit;
      ImageView tab1Edit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tab1Edit == null) {
        break missingId;
      }

      id = R.id.tab_1_sort;
      ImageView tab1Sort = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tab1Sort == null) {
        break missingId;
      }

      id = R.id.tab_1_view_short_or_big;
      ImageView tab1ViewShortOrBig = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tab1ViewShortOrBig == null) {
        break missingId;
      }

      id = R.id.tab_2_edit;
      ImageView tab2Edit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tab2Edit == null) {
        break missingId;
      }

      id = R.id.text_add_fun_camera;
      TextView textAddFunCamera = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAddFunCamera == null) {
        break missingId;
      }

      id = R.id.text_add_fun_new_folder;
      TextView textAddFunNewFolder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAddFunNewFolder == null) {
        break missingId;
      }

      id = R.id.text_add_fun_video_or_photo;
      TextView textAddFunVideoOrPhoto = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAddFunVideoOrPhoto == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.videos_back;
      // This is the last lookup. Reaching the line after it means every earlier check passed.
      BackButton videosBack = (BackButton) ViewBindings.findChildViewById(rootView, id);
      if (videosBack == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeed. The root cast needs the layout's top element to
      // be a ConstraintLayout, and the nested binding is passed in place of the raw included view.
      return new ActivityMediaBinding((ConstraintLayout) rootView, addFunBackground, addFunCamera,
          addFunNewFolder, addFunVideos, addImg, allVideosConstraint, allVideosImg, allVideosText,
          constraintToolbarDef, constraintToolbarSelection, folderConstraint, folderImg, folderText,
          fragmentContent, groupAddFun, groupAllVideos, groupBottomActivity, groupFolder,
          groupTextview, guideline2, imageView2, imageView3, imgAddFunVideoOrPhoto,
          imgBottomBackground, binding_includedToolbarSelection, tab1Edit, tab1Sort,
          tab1ViewShortOrBig, tab2Edit, textAddFunCamera, textAddFunNewFolder, textAddFunVideoOrPhoto,
          textTitle, videosBack);
    }
    // For example, if tab_1_sort is absent, id still holds R.id.tab_1_sort here and
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is reported, since no later lookups run after the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
