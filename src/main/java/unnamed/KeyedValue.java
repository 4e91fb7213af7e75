/*
 * Immutable holder pairing a name with a long timestamp, both public and final.
 */
package unnamed;

public final class KeyedValue {
   public final String name;
   public final long timestamp;

   public KeyedValue(String name, long timestamp) {
      this.name = name;
      this.timestamp = timestamp;
   }
}
