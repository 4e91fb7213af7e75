/*
 * Fetches a match's lineups and its unavailable players from the multiball service and maps the
 * network entities into domain results. Both public methods subscribe on the IO scheduler and map
 * each response into a Success. Any upstream error is turned into an Error value by onErrorReturn,
 * so the stream emits a result instead of terminating with an error. For lineups, the private
 * helpers pair every pitch and bench player of both teams with its domain Player and build an
 * indicator map keyed per player. For unavailable players, absences and suspensions are converted
 * separately for each side, and entries without a player are dropped.
 */
package se.velrivik.livescore.screens.lineup.datasources

import io.reactivex.Observable
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.PlayerIndicators
import se.velrivik.livescore.domain.Absence as DomainAbsence
import se.velrivik.livescore.domain.Suspension as DomainSuspension
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.model.entities.Absence
import se.velrivik.livescore.multiball.api.model.entities.Lineup
import se.velrivik.livescore.multiball.api.model.entities.LineupPlayer
import se.velrivik.livescore.multiball.api.model.entities.Suspension
import se.velrivik.livescore.multiball.api.model.entities.templates.ImageTemplates
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.api.model.response.LineupsResponse
import se.velrivik.livescore.multiball.api.model.response.UnavailablePlayersResponse
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.lineup.AbsencesAndSuspensionsResult
import se.velrivik.livescore.screens.lineup.entities.LineupResult
import se.velrivik.livescore.screens.lineup.mappers.toPlayerIndicators

class LineupNetworkDataSourceImpl(
    private val multiballService: MultiballService,
    private val schedulers: SchedulersFactory
) : LineupNetworkDataSource {

    private fun extractPlayersFromLineup(
        lineup: Lineup?,
        urlTemplates: UrlTemplates
    ): List<Pair<LineupPlayer, Player>> {
        return (lineup?.getLineupPlayers() ?: listOf()).map { lineupPlayer ->
            lineupPlayer to lineupPlayer.toDomain(
                urlTemplates.baseUrl,
                urlTemplates.imageTemplates,
                lineup?.team
            )
        }
    }

    private fun Lineup.getLineupPlayers(): List<LineupPlayer> {
        // Pitch players come before bench players, and a null list on either side counts as empty:
        // 11 pitch players with a null bench give 11 players.
        val players = (pitchPlayers ?: listOf()) + (benchPlayers ?: listOf())
        return players
    }

    /**
     * Merges home and away players into one map keyed by Player.toKey(). A player without an
     * eventDigest gets a default PlayerIndicators. If two players produce the same key, associate
     * keeps the later one, so an away entry replaces a home entry with that key.
     */
    private fun getPlayerIndicators(response: LineupsResponse): Map<String, PlayerIndicators> {
        return listOf(
            extractPlayersFromLineup(response.lineups.home, response.urlTemplates),
            extractPlayersFromLineup(response.lineups.away, response.urlTemplates)
        )
            .flatten()
            .associate { (lineupPlayer, player) ->
                player.toKey() to (lineupPlayer.eventDigest?.toPlayerIndicators()
                    ?: PlayerIndicators())
            }
    }

    private fun toDomainPlayerAndAbsenceList(
        absences: List<Absence>,
        baseUrl: String,
        templates: ImageTemplates
    ): List<Pair<Player, DomainAbsence>> {
        // Entries whose player is null are skipped by mapNotNull, so the result can be shorter
        // than the input: 3 absences with one missing player give 2 pairs.
        return absences.mapNotNull {
            it.player?.let { absencePlayer ->
                absencePlayer.toDomain(baseUrl, templates) to it.toDomain()
            }
        }
    }

    private fun toDomainPlayerAndSuspensionList(
        suspensions: List<Suspension>,
        baseUrl: String,
        templates: ImageTemplates
    ): List<Pair<Player, DomainSuspension>> {
        return suspensions.mapNotNull {
            it.player?.let { suspensionPlayer ->
                suspensionPlayer.toDomain(baseUrl, templates) to it.toDomain(baseUrl, templates)
            }
        }
    }

    override fun getAbsencesAndSuspensions(matchId: Long): Observable<AbsencesAndSuspensionsResult> {
        return multiballService.getUnavailablePlayersForMatch(matchId)
            .subscribeOn(schedulers.io())
            .map { response: UnavailablePlayersResponse ->
                val baseUrl = response.urlTemplates.baseUrl
                val imageTemplates = response.urlTemplates.imageTemplates

                val homeAbsences =
                    toDomainPlayerAndAbsenceList(response.absences.home, baseUrl, imageTemplates)
                val awayAbsences =
                    toDomainPlayerAndAbsenceList(response.absences.away, baseUrl, imageTemplates)
                val homeSuspensions =
                    toDomainPlayerAndSuspensionList(
                        response.suspensions.home,
                        baseUrl,
                        imageTemplates
                    )
                val awaySuspensions =
                    toDomainPlayerAndSuspensionList(
                        response.suspensions.away,
                        baseUrl,
                        imageTemplates
                    )

                // The cast widens Success to the result type, so that onErrorReturn, which must
                // emit the same type as map, can return Error.
                AbsencesAndSuspensionsResult.Success(
                    homeAbsences,
                    awayAbsences,
                    homeSuspensions,
                    awaySuspensions
                ) as AbsencesAndSuspensionsResult
            }
            .onErrorReturn { throwable ->
                AbsencesAndSuspensionsResult.Error(throwable)
            }
    }

    override fun getLineups(matchId: Long): Observable<LineupResult> {
        // A side missing from the response stays null in the Success. The indicator map is still
        // built, and it treats that side as having no players.
        return multiballService.getLineups(matchId)
            .subscribeOn(schedulers.io())
            .map { response: LineupsResponse ->
                LineupResult.Success(
                    response.lineups.home?.toDomain(
                        response.urlTemplates.baseUrl,
                        response.urlTemplates.imageTemplates
                    ),
                    response.lineups.away?.toDomain(
                        response.urlTemplates.baseUrl,
                        response.urlTemplates.imageTemplates
                    ),
                    getPlayerIndicators(response)
                ) as LineupResult
            }
            .onErrorReturn { throwable ->
                LineupResult.Error(throwable)
            }
    }
}
