/*
 * Turns the injury and suspension result for one match into a lineup screen state. The data source
 * and match id are fixed at construction, and each call asks the source for that match and maps
 * every emitted result to a state.
 */
package se.velrivik.livescore.screens.lineup.interactors

import io.reactivex.p_2

import se.velrivik.livescore.screens.lineup.InjuriesAndSuspensionsResult
import se.velrivik.livescore.screens.lineup.LineupState
import se.velrivik.livescore.screens.lineup.datasources.NetworkDataSource
import se.velrivik.livescore.screens.lineup.mappers.toPlayers

class InjuriesAndSuspensionsInteractorImpl(
    private val dataSource: NetworkDataSource,
    private val matchId: Long
) : InjuriesAndSuspensionsInteractor {

    override fun getInjuriesAndSuspensions(): p_2<LineupState> =
        dataSource.getInjuriesAndSuspensions(matchId)
            .map {
                // Only a success with at least one non-empty list yields content, so a success
                // whose four lists are all empty still ends up as NoData.
                if (it is InjuriesAndSuspensionsResult.Success && it.hasContent()) {
                    LineupState.Content.NoLineup(
                        homeTeamInjuries = it.homeTeamInjuries.toPlayers(homeTeam = true),
                        awayTeamInjuries = it.awayTeamInjuries.toPlayers(homeTeam = false),
                        homeTeamSuspensions = it.homeTeamSuspensions.toPlayers(homeTeam = true),
                        awayTeamSuspensions = it.awayTeamSuspensions.toPlayers(homeTeam = false)
                    )
                } else {
                    LineupState.NoData
                }
            }

    /**
     * Any single non-empty list is enough, so a match with only one away suspension and nothing
     * else still shows content.
     */
    private fun InjuriesAndSuspensionsResult.Success.hasContent(): Boolean {
        return homeTeamInjuries.isNotEmpty() ||
            awayTeamInjuries.isNotEmpty() ||
            homeTeamSuspensions.isNotEmpty() ||
            awayTeamSuspensions.isNotEmpty()
    }
}
