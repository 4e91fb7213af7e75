package se.velrivik.livescore.screens.lineup.datasources

import io.reactivex.Observable as p_2

import se.velrivik.livescore.screens.lineup.InjuriesAndSuspensionsResult
import se.velrivik.livescore.screens.lineup.entities.LineupResult

/**
 * Loads lineup-screen data for one match; the implementation returns failures inside the result
 * type.
 */
interface NetworkDataSource {
    fun getInjuriesAndSuspensions(matchId: Long): p_2<InjuriesAndSuspensionsResult>
    fun getLineups(matchId: Long): p_2<LineupResult>
}
