package se.velrivik.livescore.model.holder

import java.io.Serializable

import se.velrivik.livescore.model.remote.old_entities.Match

open class MatchHolder(
    match: Match?, var count: Int
) : Serializable {

    var match: Match? = match
        protected set

    /** The day list's section the match is listed in (the match service sorts them into these). */
    enum class CalendarSection {
        FOLLOWED_MATCHES,
        FOLLOWED_TEAMS,
        FOLLOWED_COMPETITIONS,
        ALL
    }

    var calendarSection: CalendarSection? = null

    /** Listed in one of the followed sections rather than with all matches. */
    val isInFollowedSection: Boolean get() = calendarSection != null && calendarSection != CalendarSection.ALL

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
