/*
 * Gives the startup guide one place to save followed teams and competitions and to fetch its
 * remote data. It takes the remote, team and tournament services from the application once, at
 * construction, and hands each call straight to one of them.
 */
package se.velrivik.livescore.activities.setup

import android.content.SharedPreferences
import java.io.IOException

import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.model.remote.old_entities.StartupGuideData
import se.velrivik.livescore.remote.RemoteService
import se.velrivik.livescore.service.TeamRepository
import se.velrivik.livescore.service.UniqueTournamentRepository

class StartupGuideRepository(app: ForzaApplication) {

    private val remoteService: RemoteService = app.getRemoteService()
    private val teamService: TeamRepository = app.teamService
    private val uniqueTournamentRepository: UniqueTournamentRepository = app.uniqueTournamentService
    private val prefs: SharedPreferences = app.getSettings()

    fun followTeams(teams: Collection<Team>) {
        teamService.saveFollowedTeams(teams)
    }

    /** Follows the teams (model.remote's form, as the World Cup setup holds them) by their ids, as followTeams does. */
    fun saveTeams(teams: Collection<se.velrivik.livescore.model.remote.Team>) {
        // Each Team is built fresh with only its id copied; no other field is carried over.
        followTeams(teams.map { team -> Team().also { it.id = team.id } })
    }

    fun followUniqueTournaments(competitionIds: Collection<Long>) {
        uniqueTournamentRepository.followUniqueTournaments(competitionIds)
    }

    /**
     * An IOException from the remote service reaches the caller unchanged, and a null result is
     * passed on as is.
     */
    @Throws(IOException::class)
    fun getStartupGuideData(): StartupGuideData? {
        return remoteService.getStartupGuideData()
    }
}
