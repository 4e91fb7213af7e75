/*
 * Holds a single int value that is fixed once it is set in the constructor.
 */
package unnamed;

public final class IntWrapper {
   public final int value;

   public IntWrapper(int value) {
      super();
      this.value = value;
   }
}
