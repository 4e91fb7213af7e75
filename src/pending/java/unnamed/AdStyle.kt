/*
 * Immutable style bundle pairing a theme id with colors, typography and shape.
 */
package unnamed

data class AdStyle(
    val themeId: String,
    val colors: AdColors,
    val typography: AdTypography,
    val shape: SizeSpec
)
