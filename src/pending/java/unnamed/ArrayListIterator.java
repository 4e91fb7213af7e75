/*
 * Walks a slice of an object array in both directions, while the base class holds the cursor and
 * bounds. next reads at the cursor and then advances it, but previous moves it back first, so a
 * next followed by a previous returns the same element.
 */
package unnamed;

public final class ArrayListIterator extends ListIteratorBase {
   public final Object[] elements;

   public ArrayListIterator(Object[] items, int start, int end) {
      super((byte)0, start, end);
      this.elements = items;
   }

   @Override
   public final Object next() {
      Object result;
      if (this.hasNext()) {
         Object[] elements = this.elements;
         int position = this.index++;
         result = elements[position];
      } else {
         Errors.fail();
         result = null;
      }

      return result;
   }

   @Override
   public final Object previous() {
      Object result;
      if (this.hasPrevious()) {
         Object[] elements = this.elements;
         int position = --this.index;
         result = elements[position];
      } else {
         Errors.fail();
         result = null;
      }

      return result;
   }
}
