/*
 * Holds a team with its favorite flag; notifications default to enabled.
 */
package se.velrivik.livescore.startup_guide.data.model

import se.velrivik.livescore.domain.Team

data class ConfigTeam(
        val team: Team,
        val isFavorite: Boolean,
        val hasNotifications: Boolean = true
)
