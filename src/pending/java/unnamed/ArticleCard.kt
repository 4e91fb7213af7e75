/*
 * Serializable article reference holding an id and a title, with equality over both fields and a
 * matching hash, so cards with the same values are interchangeable as keys.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class ArticleCard(
    val articleId: String,
    val title: String,
) {
    companion object

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleCard) return false

        if (articleId != other.articleId) return false
        return title == other.title
    }

    override fun hashCode(): Int {
        var result = articleId.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "ArticleCard(articleId=$articleId, title=$title)"
    }
}
