/*
 * Holds an immutable pair of item id and mark that is compared by value, so equal pairs match in
 * hash-based collections.
 */
package app.filedata;


public final class ItemSelection {
   public final long itemId;
   public final int mark;

   public ItemSelection(long itemId, int mark) {
      this.itemId = itemId;
      this.mark = mark;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ItemSelection)) {
         return false;
      } else {
         ItemSelection selection = (ItemSelection)other;
         if (this.itemId != selection.itemId) {
            return false;
         } else {
            return this.mark == selection.mark;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines both fields in the same way equals compares them: itemId 2 and mark 3 give 2 * 31
      // + 3 = 65.
      return Integer.hashCode(this.mark) + Long.hashCode(this.itemId) * 31;
   }

   @Override
   public final String toString() {
      // Renders as, for example, ItemSelection(id=2, mark=3).
      return new StringBuilder("ItemSelection(id=").append(this.itemId).append(", mark=").append(this.mark).append(')').toString();
   }
}
