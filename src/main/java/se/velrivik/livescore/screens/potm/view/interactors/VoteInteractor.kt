/*
 * Contract for reading the stored player-of-the-match vote for a match and casting a new one, with
 * failures returned as values.
 */
package se.velrivik.livescore.screens.potm.view.interactors

import arrow.core.Either
import io.reactivex.Observable
import io.reactivex.Single
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.screens.potm.VoteResult

interface VoteInteractor {

    fun getCurrentVote(matchId: Long, ad: ForzaAd.WebViewAd.DefaultWebViewAd): Observable<VoteResult>

    fun vote(matchId: Long, playerId: Long): Single<Either<Throwable, Unit>>
}
