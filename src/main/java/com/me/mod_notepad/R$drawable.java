/*
 * Holds the integer resource id of the module's only drawable constant.
 */
package com.me.mod_notepad;

public final class R$drawable {
   public static final int ic_def_not_notepad = 2131230975;

   private R$drawable() {
   }
}
