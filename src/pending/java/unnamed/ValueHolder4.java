/*
 * Holds a value with its ListPair source and an index; the constructor accepts only a HeldValue
 * but stores it as Object.
 */
package unnamed;

public final class ValueHolder4 {
   public final Object value;
   public final ListPair source;
   public final int index;

   public ValueHolder4(HeldValue value, ListPair source, int index) {
      this.value = value;
      this.source = source;
      this.index = index;
   }
}
