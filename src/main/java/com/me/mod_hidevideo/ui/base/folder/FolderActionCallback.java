/*
 * Sends one callback value to one of four actions on the folder fragment. Each instance is bound
 * to one fragment and one action id, both fixed at construction.
 */
package com.me.mod_hidevideo.ui.base.folder;

public final class FolderActionCallback extends callback.Slot {
   public final int actionId;
   public final BaseFolderHideFragment fragment;

   public FolderActionCallback(BaseFolderHideFragment fragment, int actionId) {
      this.actionId = actionId;
      this.fragment = fragment;
   }

   // actionId selects which toolbar action of the fragment is forwarded
   @Override
   public final void accept(Object value) {
      switch(this.actionId) {
         case 0:
            this.fragment.closeButtonClickByAc();
            break;
         case 1:
            // Action 1 forwards the value only when it is a String. A null value or a value of any
            // other type is dropped without calling the fragment.
            String name = value instanceof String ? (String)value : null;
            if(name != null) {
               this.fragment.editFolderByActivityToolBar(name);
            }
            break;
         case 2:
            this.fragment.selectionAll();
            break;
         // Any id other than 0, 1 or 2, including a negative one, falls through to sortFolder.
         default:
            this.fragment.sortFolder();
      }
   }
}
