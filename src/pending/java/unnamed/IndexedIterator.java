/*
 * Abstract iterator over positions 0 to size-1 that delegates element reads and removals to
 * subclasses through elementAt and removeAt, keeping its own cursor and size in step.
 */
package unnamed;

import java.util.Iterator;

public abstract class IndexedIterator implements Iterator, ListIteratorMarker {
   public int index;
   public int size;
   /**
    * Set by next and cleared by remove, so remove succeeds at most once per next call.
    */
   public boolean canRemove;

   public IndexedIterator(int size) {
      this.size = size;
   }

   public abstract Object elementAt(int index);

   public abstract void removeAt(int index);

   @Override
   public final boolean hasNext() {
      return this.index < this.size;
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         Object element = this.elementAt(this.index);
         ++this.index;
         this.canRemove = true;
         return element;
      } else {
         Errors.noSuchElement();
         return null;
      }
   }

   @Override
   public final void remove() {
      if (this.canRemove) {
         // Stepping index back removes the element just returned and leaves the following element
         // at index. For example, after next returned position 2, index is 3; removeAt(2) runs,
         // index becomes 2 and size drops by one.
         this.removeAt(--this.index);
         --this.size;
         this.canRemove = false;
      } else {
         AppUtils7.throwIllegalState("Call next() before removing an element.");
         throw null;
      }
   }
}
