/*
 * Holds layout resource ids. Three of them are inflated by the binding classes below.
 */
package com.me.mod_notepad;

public final class R$layout {
   public static final int activity_edit_notepad = 2131558429;
   public static final int activity_notepad = 2131558437;
   public static final int include_notepad_empty_layout = 2131558521;
   public static final int rc_notepad_layout = 2131558623;

   private R$layout() {
   }
}
