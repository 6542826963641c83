/*
 * Wraps the fragment_hide_list_in_folder view tree: a LinearLayout root holding a RecyclerView,
 * toolbar views, empty-hint views, add controls, and two nested layouts reached through their own
 * binding classes. inflate creates the views unattached and passes the root to bind. bind resolves
 * each child by id in alphabetical field order and binds the two nested layouts as soon as their
 * views are found. It calls the constructor only after every lookup succeeds, so a returned
 * instance always has all nineteen child fields set; the first id that cannot be found ends
 * binding with an exception naming it.
 */
package com.me.mod_hidevideo.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.me.mod_hidevideo.R;
import com.almevio.framework.customize_view.BackButton;
import com.almevio.framework.databinding.FileSelectionLayoutBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHideListInFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout addFunBackground;

  /**
   * Holds a ProcessBottomLayoutBinding built from the view under add_process_layout rather than
   * the raw view, so that layout's children are reached through the nested binding.
   */
  @NonNull
  public final ProcessBottomLayoutBinding addProcessLayout;

  @NonNull
  public final ConstraintLayout constraintAddCameraFile;

  @NonNull
  public final ConstraintLayout constraintAddSystemFile;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView fdsdf;

  /**
   * groupAddClick and groupEmptyHint are ConstraintLayout Group helpers, which hold no children of
   * their own; changing a Group's visibility applies to every view it references.
   */
  @NonNull
  public final Group groupAddClick;

  @NonNull
  public final Group groupEmptyHint;

  @NonNull
  public final RecyclerView hideListRc;

  @NonNull
  public final ImageView imgAddFile;

  /**
   * imgBack is a BackButton from the com.almevio.framework module, so bind casts the view under
   * img_back to that class.
   */
  @NonNull
  public final BackButton imgBack;

  @NonNull
  public final ImageView imgGetCameraFile;

  @NonNull
  public final ImageView imgGetSystemFile;

  @NonNull
  public final ImageView imgLayoutChange;

  @NonNull
  public final ImageView imgLayoutEdit;

  /**
   * The toolbar selection layout comes from the com.almevio.framework module and is reached through
   * that module's binding.
   */
  @NonNull
  public final FileSelectionLayoutBinding layoutToolbarSelection;

  @NonNull
  public final TextView textEmptyHint;

  @NonNull
  public final TextView textFolderName;

  @NonNull
  public final ConstraintLayout toolbarSelection;

  /**
   * Receives views that bind has already resolved and checked, in the same order in which bind
   * looks them up.
   */
  private FragmentHideListInFolderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addFunBackground,
      @NonNull ProcessBottomLayoutBinding addProcessLayout,
      @NonNull ConstraintLayout constraintAddCameraFile,
      @NonNull ConstraintLayout constraintAddSystemFile,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView fdsdf,
      @NonNull Group groupAddClick, @NonNull Group groupEmptyHint,
      @NonNull RecyclerView hideListRc, @NonNull ImageView imgAddFile, @NonNull BackButton imgBack,
      @NonNull ImageView imgGetCameraFile, @NonNull ImageView imgGetSystemFile,
      @NonNull ImageView imgLayoutChange, @NonNull ImageView imgLayoutEdit,
      @NonNull FileSelectionLayoutBinding layoutToolbarSelection, @NonNull TextView textEmptyHint,
      @NonNull TextView textFolderName, @NonNull ConstraintLayout toolbarSelection) {
    this.rootView = rootView;
    this.addFunBackground = addFunBackground;
    this.addProcessLayout = addProcessLayout;
    this.constraintAddCameraFile = constraintAddCameraFile;
    this.constraintAddSystemFile = constraintAddSystemFile;
    this.constraintLayout = constraintLayout;
    this.fdsdf = fdsdf;
    this.groupAddClick = groupAddClick;
    this.groupEmptyHint = groupEmptyHint;
    this.hideListRc = hideListRc;
    this.imgAddFile = imgAddFile;
    this.imgBack = imgBack;
    this.imgGetCameraFile = imgGetCameraFile;
    this.imgGetSystemFile = imgGetSystemFile;
    this.imgLayoutChange = imgLayoutChange;
    this.imgLayoutEdit = imgLayoutEdit;
    this.layoutToolbarSelection = layoutToolbarSelection;
    this.textEmptyHint = textEmptyHint;
    this.textFolderName = textFolderName;
    this.toolbarSelection = toolbarSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHideListInFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHideListInFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent instead of the layout's root, so the
    // root is inflated unattached and added separately below.
    View root = inflater.inflate(R.layout.fragment_hide_list_in_folder, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHideListInFolderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break from this block leaves id holding the lookup that failed; e.g. if img_back is
    // absent, every child before it has already been resolved and the exception names img_back.
    missingId: {
      id = R.id.add_fun_background;
      ConstraintLayout addFunBackground = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addFunBackground == null)  break missingId;

      id = R.id.add_process_layout;
      View addProcessLayout = ViewBindings.findChildViewById(rootView, id);
      if (addProcessLayout == null)  break missingId;
      // The nested bind runs right away, so any failure inside the process bottom layout surfaces
      // before any later id here is checked.
      ProcessBottomLayoutBinding binding_addProcessLayout = ProcessBottomLayoutBinding.bind(addProcessLayout);

      id = R.id.constraint_add_cameraFile;
      ConstraintLayout constraintAddCameraFile = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintAddCameraFile == null)  break missingId;

      id = R.id.constraint_add_systemFile;
      ConstraintLayout constraintAddSystemFile = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintAddSystemFile == null)  break missingId;

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null)  break missingId;

      id = R.id.fdsdf;
      ImageView fdsdf = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fdsdf == null)  break missingId;

      id = R.id.group_add_click;
      Group groupAddClick = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupAddClick == null)  break missingId;

      id = R.id.group_empty_hint;
      Group groupEmptyHint = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupEmptyHint == null)  break missingId;

      id = R.id.hide_list_rc;
      RecyclerView hideListRc = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (hideListRc == null)  break missingId;

      id = R.id.img_add_file;
      ImageView imgAddFile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAddFile == null)  break missingId;

      id = R.id.img_back;
      // The cast requires the view under img_back to be a BackButton; a view of another class
      // throws ClassCastException instead of producing the missing-view message.
      BackButton imgBack = (BackButton) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null)  break missingId;

      id = R.id.img_getCameraFile;
      ImageView imgGetCameraFile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGetCameraFile == null)  break missingId;

      id = R.id.img_getSystemFile;
      ImageView imgGetSystemFile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGetSystemFile == null)  break missingId;

      id = R.id.img_layout_change;
      ImageView imgLayoutChange = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutChange == null)  break missingId;

      id = R.id.img_layout_edit;
      ImageView imgLayoutEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutEdit == null)  break missingId;

      id = R.id.layout_toolbar_selection;
      View layoutToolbarSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarSelection == null)  break missingId;
      // As with the process layout, this nested bind runs before text_empty_hint is looked up, so
      // its failures come first.
      FileSelectionLayoutBinding binding_layoutToolbarSelection = FileSelectionLayoutBinding.bind(layoutToolbarSelection);

      id = R.id.text_empty_hint;
      TextView textEmptyHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEmptyHint == null)  break missingId;

      id = R.id.text_folder_name;
      TextView textFolderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFolderName == null)  break missingId;

      id = R.id.toolbar_selection;
      ConstraintLayout toolbarSelection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarSelection == null)  break missingId;

      // rootView must be a LinearLayout. The arguments must follow the constructor's order exactly
      // because several share a type; e.g. constraintAddCameraFile and constraintAddSystemFile are
      // both ConstraintLayout and would swap without any error if reordered.
      return new FragmentHideListInFolderBinding((LinearLayout) rootView, addFunBackground,
          binding_addProcessLayout, constraintAddCameraFile, constraintAddSystemFile,
          constraintLayout, fdsdf, groupAddClick, groupEmptyHint, hideListRc, imgAddFile, imgBack,
          imgGetCameraFile, imgGetSystemFile, imgLayoutChange, imgLayoutEdit,
          binding_layoutToolbarSelection, textEmptyHint, textFolderName, toolbarSelection);
    }
    // getResourceName turns the failed numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
