/*
 * Serializable help-center collection record where only id is required; text fields default to
 * empty and counts to zero.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class HelpCenterCollection(
    val summary: String = "",
    val id: String,
    val title: String = "",
    val articlesCount: Int = 0,
    val collectionsCount: Int = 0
) {
    companion object
}
