/*
 * Serializable section grouping articles under a title; both fields default to empty.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class HelpCenterSection(
    val helpCenterArticles: List<HelpCenterArticle> = emptyList(),
    val title: String = ""
)
