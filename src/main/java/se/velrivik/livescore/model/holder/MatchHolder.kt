package se.velrivik.livescore.model.holder

import java.io.Serializable

import se.velrivik.livescore.model.remote.old_entities.Match

open class MatchHolder(
    match: Match?, var count: Int
) : Serializable {

    var match: Match? = match
        protected set

    /**
     * Holders without a match report -1 as their id.
     */
    open val id: Long get() = match?.id ?: -1

    override fun hashCode(): Int {
        return match?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as MatchHolder

        // Equal when both matches are equal and share isFollowed, or both are null; count is
        // ignored.
        var result = match?.let { it == other.match && it.isFollowed == other.match?.isFollowed }
        result = result ?: (other.match == null)

        return result
    }
}
