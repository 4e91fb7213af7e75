/*
 * Holds a single ValueSource on top of ValueHolderBase, set once at construction.
 */
package unnamed;

public final class ValueWrapper extends ValueHolderBase {
   public final ValueSource source;

   public ValueWrapper(ValueSource source) {
      this.source = source;
   }
}
