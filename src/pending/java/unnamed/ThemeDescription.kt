/*
 * Serializable theme record with light and dark colors and optional icons, a name, identifier,
 * sections and version, plus optional country codes and entity. The secondary constructor builds
 * the built-in default theme with fixed icons, name, identifier and version, so callers supply
 * only colors and sections.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ThemeDescription(
    val lightColor: ColorValue,
    val darkColor: ColorValue,
    val lightIcon: String? = null,
    val darkIcon: String? = null,
    val name: String,
    val identifier: String,
    val sections: List<Sections>,
    val version: String,
    val countryCodes: List<String>? = null,
    val entity: ThemeEntity? = null
) {
    constructor(
        lightColor: ColorValue,
        darkColor: ColorValue,
        sections: List<Sections>
    ) : this(
        lightColor = lightColor,
        darkColor = darkColor,
        lightIcon = "https://assets.example/product/themes/assets/system/default/icon-light.jpg",
        darkIcon = "https://assets.example/product/themes/assets/system/default/icon-dark.jpg",
        name = "Default",
        identifier = "standard",
        sections = sections,
        version = "1.0.0",
        countryCodes = null,
        entity = null
    )
}
