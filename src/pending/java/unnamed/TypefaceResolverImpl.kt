/*
 * Resolves Android typefaces from a weight, a style flag and an optional family name. Both
 * instance methods delegate to the static createTypeface, one with no name and one with the
 * family's name.
 */
package unnamed

import android.graphics.Typeface

public class TypefaceResolverImpl : TypefaceResolver {
  public override fun createTypeface(fontWeight: FontWeight, fontStyle: Int): Typeface {
    val variableFontKey = null
    val typeface: Typeface = createTypeface(variableFontKey, fontWeight, fontStyle)
    return typeface
  }

  public override fun createTypeface(
    fontFamily: FontFamilyRef,
    fontWeight: FontWeight,
    fontStyle: Int,
  ): Typeface {
    val variableFontKey = fontFamily.name
    val typeface: Typeface = createTypeface(variableFontKey, fontWeight, fontStyle)
    return typeface
  }

  public companion object {
    @JvmStatic
    public fun createTypeface(
      variableFontFontFamilyName: String?,
      fontWeight: FontWeight,
      fontStyle: Int,
    ): Typeface {
      // If no options are specified, return the default font.
      if (fontStyle == 0 && fontWeight == FontWeight.NORMAL && variableFontFontFamilyName.isNullOrEmpty()) {
        return Typeface.DEFAULT
      }
      // Only style 0 with normal or bold weight and a null or empty name reuses the shared default
      // typefaces.
      if (fontStyle == 0 && fontWeight == FontWeight.BOLD && variableFontFontFamilyName.isNullOrEmpty()) {
        return Typeface.DEFAULT_BOLD
      }
      // Otherwise, create a new typeface.
      val base: Typeface =
        if (variableFontFontFamilyName === null) Typeface.DEFAULT else Typeface.create(variableFontFontFamilyName, 0)
      // An empty but non-null name still reaches Typeface.create(name, 0), since only null selects
      // DEFAULT, and a style of 1 requests italic.
      return Typeface.create(base, fontWeight.weight, fontStyle == 1)
    }
  }
}
