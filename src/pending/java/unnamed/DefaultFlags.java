/*
 * Holds one public constant, DEFAULT_FLAG, set to zero in the static initializer.
 */
package unnamed;

public abstract class DefaultFlags {
   public static final int DEFAULT_FLAG;

   static {
      DEFAULT_FLAG = 0;
      int value = FlagConstants.VALUE;
   }
}
