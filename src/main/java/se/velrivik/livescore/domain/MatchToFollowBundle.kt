/*
 * Groups one match's id, its creation and kickoff times, its follow state, a description, related
 * entities and an optional icon URL into one immutable value.
 */
package se.velrivik.livescore.domain

import se.velrivik.livescore.domain.notifications.RelatedEntity

/**
 * inFollowedSection is a separate flag from isMatchFollowed, and nothing here ties the two
 * together.
 */
data class MatchToFollowBundle(val id: Long,
                               val creationTime: Long,
                               val kickoffAt: Long,
                               val isMatchFollowed: Boolean,
                               val description: String,
                               val relatedEntities: List<RelatedEntity>,
                               val iconUrl: String?,
                               val inFollowedSection: Boolean)
