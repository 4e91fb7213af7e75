/*
 * Carries the outcome of loading one match's injuries and suspensions: either all four per-team
 * lists together, or the Throwable that stopped the load.
 */
package se.velrivik.livescore.screens.lineup

import se.velrivik.livescore.domain.Injury
import se.velrivik.livescore.domain.Suspension

sealed class InjuriesAndSuspensionsResult {
    data class Success(
        val homeTeamInjuries: List<Injury>,
        val awayTeamInjuries: List<Injury>,
        val homeTeamSuspensions: List<Suspension>,
        val awayTeamSuspensions: List<Suspension>,
    ) : InjuriesAndSuspensionsResult()

    data class Error(val error: Throwable) : InjuriesAndSuspensionsResult()
}
