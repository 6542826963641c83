/*
 * Gives typed access to the views of the activity_edit_notepad layout. inflate builds the layout
 * and passes its root to bind. bind looks up each required child by id and either returns a
 * binding holding all of them or throws, naming the first one that is missing. getRoot returns the
 * top ConstraintLayout, and every instance comes from bind, because the constructor is private.
 */
package com.me.mod_notepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.almevio.framework.customize_view.BackButton;
import com.me.mod_notepad.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityEditNotepadBinding implements ViewBinding {
   @NonNull
   public final BackButton buttonBack;
   @NonNull
   public final ConstraintLayout constraintLayout2;
   @NonNull
   public final TextInputEditText inputContent;
   @NonNull
   public final TextInputEditText inputTitle;
   @NonNull
   public final TextView save;
   @NonNull
   public final TextInputLayout textInputLayout;
   @NonNull
   public final TextView textView10;
   /**
    * Private, and exposed only through getRoot as the ViewBinding interface requires.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Private so that every instance goes through bind, which has already checked that each view is
    * present.
    */
   private ActivityEditNotepadBinding(@NonNull ConstraintLayout rootView, @NonNull BackButton buttonBack, @NonNull ConstraintLayout constraintLayout2, @NonNull TextInputEditText inputContent, @NonNull TextInputEditText inputTitle, @NonNull TextView save, @NonNull TextInputLayout textInputLayout, @NonNull TextView textView10) {
      this.rootView = rootView;
      this.buttonBack = buttonBack;
      this.constraintLayout2 = constraintLayout2;
      this.inputContent = inputContent;
      this.inputTitle = inputTitle;
      this.save = save;
      this.textInputLayout = textInputLayout;
      this.textView10 = textView10;
   }

   @NonNull
   public static ActivityEditNotepadBinding bind(@NonNull View view) {
      // id is set before each lookup, so if a lookup fails it still holds the missing view's id,
      // and the message below reports that id.
      int id = R.id.button_back;
      BackButton buttonBack = (BackButton)ViewBindings.findChildViewById(view, id);
      if(buttonBack != null) {
         id = R.id.constraintLayout2;
         ConstraintLayout constraintLayout2 = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
         if(constraintLayout2 != null) {
            id = R.id.input_content;
            TextInputEditText inputContent = (TextInputEditText)ViewBindings.findChildViewById(view, id);
            if(inputContent != null) {
               id = R.id.input_title;
               TextInputEditText inputTitle = (TextInputEditText)ViewBindings.findChildViewById(view, id);
               if(inputTitle != null) {
                  id = R.id.save;
                  TextView save = (TextView)ViewBindings.findChildViewById(view, id);
                  if(save != null) {
                     id = R.id.textInputLayout;
                     TextInputLayout textInputLayout = (TextInputLayout)ViewBindings.findChildViewById(view, id);
                     if(textInputLayout != null) {
                        id = R.id.textView10;
                        TextView textView10 = (TextView)ViewBindings.findChildViewById(view, id);
                        if(textView10 != null) {
                           // The root cast assumes the view passed in is a ConstraintLayout. Any
                           // other root type throws ClassCastException here.
                           return new ActivityEditNotepadBinding((ConstraintLayout)view, buttonBack, constraintLayout2, inputContent, inputTitle, save, textInputLayout, textView10);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null. For example, if input_title is absent, id equals
      // R.id.input_title and the message names that resource.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }

   @NonNull
   public static ActivityEditNotepadBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root's layout parameters are not resolved against any container.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityEditNotepadBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToRoot false and adds the view by hand afterwards. This way bind
      // always receives the layout root rather than the parent that inflate would return with
      // true.
      View root = inflater.inflate(R.layout.activity_edit_notepad, parent, false);
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException before bind runs.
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
