/*
 * Serializable wrapper around a single Article, matching a payload whose one field is named
 * article.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class ArticleResponse(
    val article: Article
) {

    /**
     * Equality and hash depend only on the wrapped article.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check accepts only ArticleResponse instances.
        if (other !is ArticleResponse) return false

        if (article != other.article) return false

        return true
    }

    override fun hashCode(): Int {
        return article.hashCode()
    }

    override fun toString(): String {
        return "ArticleResponse(article=$article)"
    }

}
