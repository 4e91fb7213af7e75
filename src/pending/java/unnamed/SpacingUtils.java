/*
 * Exposes a default spacing float and resolves a spacing token to a long value through the current
 * composer.
 */
package unnamed;

public abstract class SpacingUtils {
  public static final float defaultSpacing = SpacingValues.DEFAULT;
  
  public static long resolveDefault(ComposerContext paramComposer) {
    return TokenResolver.resolve(SpacingValues.RESOLVE_KEY, paramComposer);
  }
  
  public static float getDefaultSpacing() {
    return defaultSpacing;
  }
}
