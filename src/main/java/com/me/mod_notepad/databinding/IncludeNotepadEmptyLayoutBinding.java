/*
 * Binds the two ImageViews of the include_notepad_empty_layout layout under its ConstraintLayout
 * root. The binding comes either from inflate, which creates the layout and passes it to bind, or
 * from calling bind directly on an existing view. If either image is missing, bind throws and
 * names that id.
 */
package com.me.mod_notepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.me.mod_notepad.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;




public final class IncludeNotepadEmptyLayoutBinding implements ViewBinding {
   @NonNull
   public final ImageView imageView4;
   @NonNull
   public final ImageView imageView8;
   @NonNull
   private final ConstraintLayout rootView;

   private IncludeNotepadEmptyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView4, @NonNull ImageView imageView8) {
      this.rootView = rootView;
      this.imageView4 = imageView4;
      this.imageView8 = imageView8;
   }

   @NonNull
   public static IncludeNotepadEmptyLayoutBinding bind(@NonNull View view) {
      // There are only two lookups. If imageView4 is missing, the error names imageView4 and
      // imageView8 is never searched.
      int id = R.id.imageView4;
      ImageView imageView4 = (ImageView)ViewBindings.findChildViewById(view, id);
      if(imageView4 != null) {
         id = R.id.imageView8;
         ImageView imageView8 = (ImageView)ViewBindings.findChildViewById(view, id);
         if(imageView8 != null) {
            // The view passed in must itself be the ConstraintLayout root, not its parent, or this
            // cast throws ClassCastException.
            return new IncludeNotepadEmptyLayoutBinding((ConstraintLayout)view, imageView4, imageView8);
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }

   @NonNull
   public static IncludeNotepadEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static IncludeNotepadEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates detached and then optionally calls addView, so bind receives this layout's root
      // even when a parent is given.
      View root = inflater.inflate(R.layout.include_notepad_empty_layout, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
