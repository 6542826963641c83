/*
 * Gives typed access to the thirteen children of the activity_notepad layout plus its root.
 * inflate builds the layout from resources and hands the root to bind. bind finds each child by id
 * in a fixed order and returns a binding only when all of them are present; otherwise it throws
 * with the resource name of the first one missing. The fields are final and set once in the
 * private constructor, so a binding holds the views found at bind time.
 */
package com.me.mod_notepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;


import com.almevio.framework.customize_view.BackButton;
import com.me.mod_notepad.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityNotepadBinding implements ViewBinding {
   @NonNull
   public final BackButton backButton;
   @NonNull
   public final FrameLayout emptyGroup;
   @NonNull
   public final ImageView endSelection;
   /**
    * A Guideline is a ConstraintLayout helper that draws nothing, yet it is still a required
    * lookup, so removing it from the layout makes bind throw.
    */
   @NonNull
   public final Guideline guideline;
   @NonNull
   public final ImageView imgAddFile;
   @NonNull
   public final ImageView imgDelete;
   @NonNull
   public final ImageView imgEdit;
   @NonNull
   public final ConstraintLayout layoutSelection;
   @NonNull
   public final ConstraintLayout layoutTitle;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final TextView textNowSelection;
   @NonNull
   public final TextView textSelectionAll;
   @NonNull
   public final TextView textView11;
   /**
    * Private field behind getRoot. It is the same object that was passed to bind, cast to
    * ConstraintLayout.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * The parameter order matches the order in which bind finds the views. Swapping two parameters
    * of the same type, such as two of the ImageViews, would still compile but would bind the wrong
    * widget.
    */
   private ActivityNotepadBinding(@NonNull ConstraintLayout rootView, @NonNull BackButton backButton, @NonNull FrameLayout emptyGroup, @NonNull ImageView endSelection, @NonNull Guideline guideline, @NonNull ImageView imgAddFile, @NonNull ImageView imgDelete, @NonNull ImageView imgEdit, @NonNull ConstraintLayout layoutSelection, @NonNull ConstraintLayout layoutTitle, @NonNull RecyclerView recyclerView, @NonNull TextView textNowSelection, @NonNull TextView textSelectionAll, @NonNull TextView textView11) {
      this.rootView = rootView;
      this.backButton = backButton;
      this.emptyGroup = emptyGroup;
      this.endSelection = endSelection;
      this.guideline = guideline;
      this.imgAddFile = imgAddFile;
      this.imgDelete = imgDelete;
      this.imgEdit = imgEdit;
      this.layoutSelection = layoutSelection;
      this.layoutTitle = layoutTitle;
      this.recyclerView = recyclerView;
      this.textNowSelection = textNowSelection;
      this.textSelectionAll = textSelectionAll;
      this.textView11 = textView11;
   }

   @NonNull
   public static ActivityNotepadBinding bind(@NonNull View view) {
      // Lookups run in the same order as the fields and stop at the first null. Throughout, id
      // holds the id of the lookup just tried.
      int id = R.id.backButton;
      BackButton backButton = (BackButton)ViewBindings.findChildViewById(view, id);
      if(backButton != null) {
         id = R.id.empty_group;
         FrameLayout emptyGroup = (FrameLayout)ViewBindings.findChildViewById(view, id);
         if(emptyGroup != null) {
            id = R.id.end_selection;
            ImageView endSelection = (ImageView)ViewBindings.findChildViewById(view, id);
            if(endSelection != null) {
               id = R.id.guideline;
               Guideline guideline = (Guideline)ViewBindings.findChildViewById(view, id);
               if(guideline != null) {
                  id = R.id.img_add_file;
                  ImageView imgAddFile = (ImageView)ViewBindings.findChildViewById(view, id);
                  if(imgAddFile != null) {
                     id = R.id.img_delete;
                     ImageView imgDelete = (ImageView)ViewBindings.findChildViewById(view, id);
                     if(imgDelete != null) {
                        id = R.id.img_edit;
                        ImageView imgEdit = (ImageView)ViewBindings.findChildViewById(view, id);
                        if(imgEdit != null) {
                           id = R.id.layout_selection;
                           ConstraintLayout layoutSelection = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                           if(layoutSelection != null) {
                              id = R.id.layout_title;
                              ConstraintLayout layoutTitle = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                              if(layoutTitle != null) {
                                 id = R.id.recyclerView;
                                 RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
                                 if(recyclerView != null) {
                                    id = R.id.text_now_selection;
                                    TextView textNowSelection = (TextView)ViewBindings.findChildViewById(view, id);
                                    if(textNowSelection != null) {
                                       id = R.id.text_selection_all;
                                       TextView textSelectionAll = (TextView)ViewBindings.findChildViewById(view, id);
                                       if(textSelectionAll != null) {
                                          id = R.id.textView11;
                                          TextView textView11 = (TextView)ViewBindings.findChildViewById(view, id);
                                          if(textView11 != null) {
                                             // Reached only after all thirteen lookups succeed.
                                             // The root cast fails if the layout root is not a
                                             // ConstraintLayout.
                                             return new ActivityNotepadBinding((ConstraintLayout)view, backButton, emptyGroup, endSelection, guideline, imgAddFile, imgDelete, imgEdit, layoutSelection, layoutTitle, recyclerView, textNowSelection, textSelectionAll, textView11);
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Worked case: if text_selection_all is missing, the twelfth lookup returns null and id
      // still equals R.id.text_selection_all. getResourceName then yields its package-qualified
      // name for the message.
      String resourceName = view.getResources().getResourceName(id);
      // A layout that lacks any required view produces this exception. The caller never receives a
      // partially filled binding.
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }

   @NonNull
   public static ActivityNotepadBinding inflate(@NonNull LayoutInflater inflater) {
      // Convenience overload with no parent: the root is neither attached to a container nor given
      // a container's layout parameters.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityNotepadBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Always inflates detached and attaches below. This way bind sees the layout root and not
      // the parent that inflate returns when attachToRoot is true.
      View root = inflater.inflate(R.layout.activity_notepad, parent, false);
      if(attachToParent) {
         // parent must be non-null here. A null parent with attachToParent true throws before bind
         // runs.
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      // Returns the root that was cast during bind, which is the view to place in the window or in
      // a container.
      return this.rootView;
   }
}
