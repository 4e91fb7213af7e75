/*
 * Wraps openMatch and a match into a no-argument click handler that opens that match.
 */
package se.velrivik.livescore.ad_system.coupons.ui

import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.MatchContract

internal class OpenMatchLambda(
    private val openMatch: Function1<MatchContract, Unit>,
    private val match: Match,
) : Function0<Unit> {
    override operator fun invoke() {
        openMatch(match)
    }
}
