/*
 * Holds two shared factory objects built with the byte 4, and defaultConfig returns a new
 * TimeoutConfig of 5000 and Long.MAX_VALUE on each call.
 */
package unnamed;

public final class DefaultTimeouts {

   public static final ConfigFactory configFactory;
   public static final PersistentKey persistentKey;

   static {
      configFactory = new ConfigFactory((byte)4);
      persistentKey = new PersistentKey((byte)4);
   }

   public static TimeoutConfig defaultConfig() {
      return new TimeoutConfig(5000L, Long.MAX_VALUE);
   }
}
