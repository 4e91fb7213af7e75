/*
 * Serializable search hit where only articleId is required; the text fields default to empty
 * strings.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class HelpCenterArticleSearchResponse(
    val articleId: String,
    val summary: String = "",
    val title: String = "",
    val url: String = "",
    val highlight: Highlight = Highlight(),
)
