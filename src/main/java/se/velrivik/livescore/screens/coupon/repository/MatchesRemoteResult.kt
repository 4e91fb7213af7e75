package se.velrivik.livescore.screens.coupon.repository

import se.velrivik.livescore.model.retrofit.MatchRemote

/**
 * What a coupon's match lookup gives: every requested match, or the failure of the lookup as a
 * whole.
 */
sealed class MatchesRemoteResult {
    data class Success(val matches: List<MatchRemote>) : MatchesRemoteResult()
    data class Error(val throwable: Throwable) : MatchesRemoteResult()
}
