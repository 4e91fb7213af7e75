/*
 * Serializable wrapper for one list; its constructor fills in a default when the list was absent.
 */
package unnamed;

import java.util.List;

@Serializable2
public final class ListHolder {
   public final List items;
   public static final ListHolderCompanion Companion = new ListHolderCompanion();
   /**
    * A single list serializer, built lazily in PUBLICATION mode.
    */
   public static final jb6[] serializers = new jb6[]{
           LazyFactory.a(LazyMode.PUBLICATION, new ListSerializerFactory((byte)4))
   };

   public ListHolder(int presenceMask, List items) {
      super();
      // Bit 0 of presenceMask says items was supplied; when it is clear, hr3.a is used and the
      // argument is ignored.
      if ((presenceMask & 1) == 0) {
         this.items = hr3.a;
      } else {
         this.items = items;
      }

   }
}
