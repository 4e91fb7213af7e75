/*
 * A value holder that pairs a list of suggested teams with a second team list.
 */
package se.velrivik.livescore.activities

import se.velrivik.livescore.model.remote.Team

data class StartupGuideWorldCupData(
        val suggested: List<Team>,
        val teams: List<Team>
)
