/*
 * Serializable theme selection that exposes a name plus colors and shapes resolved through
 * ThemeResources.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class CurrentTheme(
    val desc: ThemeDescription,
    val theme: AppTheme,
    val isInDarkMode: Boolean = false
) {
    val name = desc.identifier
    /**
     * Both are resolved once at construction, so a copy with another isInDarkMode resolves them
     * again.
     */
    val colors: ThemeColors = ThemeResources.colorsFor(this, isInDarkMode)
    val shapes: ThemeShapes = ThemeResources.shapesFor(this, isInDarkMode)

    companion object {
        val DEFAULT = CurrentTheme(
            AppConfig.defaultDescription,
            AppConfig.defaultTheme
        )
    }
}
