/*
 * Serializable article record with an id and a title that defaults to empty.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class HelpCenterArticle(
    val articleId: String,
    val title: String = ""
)
