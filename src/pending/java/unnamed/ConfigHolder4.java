/*
 * Holds one AppStateStore; the getClass() call makes a null argument throw NullPointerException.
 */
package unnamed;

public final class ConfigHolder4 {
   public final AppStateStore config;

   public ConfigHolder4(AppStateStore config) {
      config.getClass();
      this.config = config;
   }
}
