/*
 * Binds the recycleview_folder_page_layout layout, exposing two images and three text views found
 * under a ConstraintLayout root. inflate builds the tree from that layout and hands it to bind.
 * bind looks up the five children in declaration order and builds the binding only when every one
 * is present. The first absent child ends bind with a NullPointerException carrying its resource
 * name.
 */
package com.me.mod_fileselection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.me.mod_fileselection.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;



public final class RecycleviewFolderPageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView folderContent;

  @NonNull
  public final ImageView folderImg;

  @NonNull
  public final TextView folderTitle;

  /**
   * Backed by the mixed-case id img_is_Click; the field name drops the underscore and keeps the
   * words in order.
   */
  @NonNull
  public final ImageView imgIsClick;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so bind is the only way in, and every field is known to be non-null when it is set.
   */
  private RecycleviewFolderPageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView folderContent, @NonNull ImageView folderImg, @NonNull TextView folderTitle,
      @NonNull ImageView imgIsClick, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.folderContent = folderContent;
    this.folderImg = folderImg;
    this.folderTitle = folderTitle;
    this.imgIsClick = imgIsClick;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewFolderPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, because otherwise addView is called
   * on it.
   */
  @NonNull
  public static RecycleviewFolderPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycleview_folder_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewFolderPageLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id still set, so the code after the block can name exactly
    // that child. For example, a layout that lacks textView2 passes four checks and reports
    // id/textView2.
    missingId: {
      id = R.id.folder_content;
      TextView folderContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (folderContent == null) {
        break missingId;
      }

      id = R.id.folder_img;
      ImageView folderImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (folderImg == null) {
        break missingId;
      }

      id = R.id.folder_title;
      TextView folderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (folderTitle == null) {
        break missingId;
      }

      id = R.id.img_is_Click;
      ImageView imgIsClick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIsClick == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast last, after all children are found, so a wrong root type throws
      // ClassCastException only for layouts that are otherwise complete.
      return new RecycleviewFolderPageLayoutBinding((ConstraintLayout) rootView, folderContent,
          folderImg, folderTitle, imgIsClick, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
