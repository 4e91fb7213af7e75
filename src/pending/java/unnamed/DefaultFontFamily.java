/*
 * Stands for the default font family; prints as FontFamily.Default.
 */
package unnamed;

public final class DefaultFontFamily extends FontFamilies {
   @Override
   public final String toString() {
      return "FontFamily.Default";
   }
}
