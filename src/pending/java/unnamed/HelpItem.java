/*
 * List item that wraps text content. Its equality, hash and string form depend on that content
 * plus a constant enabled flag of true.
 */
package unnamed;

public final class HelpItem extends ListItem {
   public final TextContentHolder content;

   public HelpItem(TextContentHolder content) {
      this.content = content;
   }

   @Override
   public final TextValue getValue() {
      return this.content;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity short-circuits to true. Otherwise equality needs another HelpItem with equal
      // content.
      if (this != other) {
         if (other instanceof HelpItem) {
            HelpItem item = (HelpItem)other;
            if (this.content.equals(item.content)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // The constant hash of true times 31 is added to the content hash, so items with equal
      // content get equal hashes, consistent with equals.
      int enabledHash = Boolean.hashCode(true) * 31;
      return this.content.hashCode() + enabledHash;
   }

   @Override
   public final String toString() {
      return "Help(enabled=true, label=" + this.content + ")";
   }
}
