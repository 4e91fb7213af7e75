/*
 * Turns a match's absence and suspension data into lineup screen states. The network data source
 * supplies results for the fixed match id. A Success with at least one non-empty list is regrouped
 * per team and per player into a NoLineup content state, and anything else becomes NoData. The two
 * conversion helpers pair each player with all of their absences or suspensions, leave the other
 * list empty and set the substitute and captain flags to false.
 */
package se.velrivik.livescore.screens.lineup.interactors

import io.reactivex.Observable
import se.velrivik.livescore.domain.Absence
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Suspension
import se.velrivik.livescore.screens.lineup.AbsencesAndSuspensionsResult
import se.velrivik.livescore.screens.lineup.LineupState
import se.velrivik.livescore.screens.lineup.datasources.LineupNetworkDataSource
import se.velrivik.livescore.screens.lineup.entities.LineupPlayer

class AbsencesAndSuspensionsInteractorImpl(
    private val dataSource: LineupNetworkDataSource,
    private val matchId: Long
) : AbsencesAndSuspensionsInteractor {

    /**
     * True if any of the four lists has an entry; a Success with every list empty is treated like
     * missing data.
     */
    private fun AbsencesAndSuspensionsResult.Success.isNotEmpty(): Boolean {
        return homePlayerAndAbsenceList.isNotEmpty()
        || awayPlayerAndAbsenceList.isNotEmpty()
        || homePlayerAndSuspensionList.isNotEmpty()
        || awayPlayerAndSuspensionList.isNotEmpty()
    }

    /**
     * groupBy keeps first-seen order and relies on Player equality, so [(A,x),(A,y),(B,z)] yields
     * A with [x,y] and B with [z].
     */
    private fun List<Pair<Player, Absence>>.toLineupPlayersForAbsences(isHomeTeam: Boolean): List<LineupPlayer> {
        return groupBy { (player) -> player }
            .map { (player, playersAndAbsences) ->
                LineupPlayer(
                    player = player,
                    isSubstitute = false,
                    homeTeam = isHomeTeam,
                    isCaptain = false,
                    absences = playersAndAbsences.map { (_, absence) -> absence },
                    suspensions = emptyList()
                )
            }
    }

    private fun List<Pair<Player, Suspension>>.toLineupPlayersForSuspensions(isHomeTeam: Boolean): List<LineupPlayer> {
        return groupBy { (player) -> player }
            .map { (player, playersAndSuspensions) ->
                LineupPlayer(
                    player = player,
                    isSubstitute = false,
                    homeTeam = isHomeTeam,
                    isCaptain = false,
                    absences = emptyList(),
                    suspensions = playersAndSuspensions.map { (_, suspension) -> suspension }
                )
            }
    }

    override fun getAbsencesAndSuspensions(): Observable<LineupState> {
        return dataSource.getAbsencesAndSuspensions(matchId)
            .map { result ->
                when  {
                    // Any non-Success result, or an all-empty Success, falls to NoData. Absences
                    // and suspensions stay in separate lists, so a player with both appears twice.
                    result is AbsencesAndSuspensionsResult.Success && result.isNotEmpty() -> LineupState.Content.NoLineup(
                        homeTeamAbsentPlayers = result.homePlayerAndAbsenceList
                            .toLineupPlayersForAbsences(true),
                        awayTeamAbsentPlayers = result.awayPlayerAndAbsenceList
                            .toLineupPlayersForAbsences(false),
                        homeTeamSuspendedPlayers = result.homePlayerAndSuspensionList
                            .toLineupPlayersForSuspensions(true),
                        awayTeamSuspendedPlayers = result.awayPlayerAndSuspensionList
                            .toLineupPlayersForSuspensions(false)
                    )
                    else -> LineupState.NoData
                }

            }
    }
}
