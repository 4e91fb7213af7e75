/*
 * Holds it1.Scrim as the default scrim value, set once at class load.
 */
package unnamed;

public abstract class ScrimDefaults {
   public static final it1 defaultScrim;

   static {
      defaultScrim = it1.Scrim;
   }
}
