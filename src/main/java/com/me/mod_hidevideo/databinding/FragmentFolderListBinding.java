/*
 * Declares the abstract data-binding type for fragment_folder_list, exposing the folder
 * RecyclerView and the nested process bottom layout binding. Every static factory passes the
 * fragment_folder_list layout id to ViewDataBinding's bind or inflateInternal and casts the result
 * to this type. The overloads without a component argument pass null for it.
 */
package com.me.mod_hidevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.me.mod_hidevideo.R;

public abstract class FragmentFolderListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView folderRc;

  @NonNull
  public final ProcessBottomLayoutBinding layoutGroup;

  public FragmentFolderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView folderRc, ProcessBottomLayoutBinding layoutGroup) {
    // _localFieldCount is passed straight to ViewDataBinding; the subclass in this package passes
    // 0 because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.folderRc = folderRc;
    this.layoutGroup = layoutGroup;
  }

  public static FragmentFolderListBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentFolderListBinding bind(@NonNull View view, Object component) {
    // The component is handed through unchanged, and the ViewDataBinding result is cast to this
    // type.
    return (FragmentFolderListBinding)bind(component, view, R.layout.fragment_folder_list);
  }

  @NonNull
  public static FragmentFolderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentFolderListBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // This overload always inflates with no parent and without attaching.
    return (FragmentFolderListBinding)inflateInternal(inflater, R.layout.fragment_folder_list, null, false, component);
  }

  @NonNull
  public static FragmentFolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static FragmentFolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    return (FragmentFolderListBinding)inflateInternal(inflater, R.layout.fragment_folder_list, parent, attachToParent, component);
  }
}
