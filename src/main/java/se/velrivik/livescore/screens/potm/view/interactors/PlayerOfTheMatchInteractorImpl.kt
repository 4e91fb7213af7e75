/*
 * Works out the voting phase from the match status, clock and kickoff time, then emits the
 * matching Player of the Match screen state. Before voting opens, buildInitialState hides the
 * card. Otherwise it waits for the shared match state, requests an ad, and builds the open or
 * closed state only once an ad has loaded. With voting open, it reads the user's current vote and
 * resolves that player from the cached lineup. With voting closed, it asks for the winner.
 */
package se.velrivik.livescore.screens.potm.view.interactors

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import arrow.core.None
import arrow.core.Some

import se.velrivik.livescore.ad_system.AdInteractor
import se.velrivik.livescore.ad_system.AdRequestIntent
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ForzaAd.WebViewAd.DefaultWebViewAd
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.screens.lineup.datasources.LineupCacheDataSource
import se.velrivik.livescore.screens.match_info.core.MatchInfoSharedStateInteractor
import se.velrivik.livescore.screens.potm.VoteResult
import se.velrivik.livescore.screens.potm.VotingStatus
import se.velrivik.livescore.screens.potm.view.PlayerOfTheMatchEntityIdBundle
import se.velrivik.livescore.screens.potm.view.PlayerOfTheMatchState
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.rx.observable.just
import se.velrivik.livescore.utils.uikit.models.MatchBundle

class PlayerOfTheMatchInteractorImpl(
    private val voteInteractor: VoteInteractor,
    private val votingClosedInteractor: VotingClosedInteractor,
    private val adInteractor: AdInteractor,
    private val lineupCacheDataSource: LineupCacheDataSource,
    private val timeProvider: TimeProvider,
    private val matchBundle: MatchBundle,
    private val sharedStateInteractor: MatchInfoSharedStateInteractor
) : PlayerOfTheMatchInteractor {
    /**
     * The ad request targets the tournament, both teams in home-then-away order, the age group,
     * and the contextual entity taken from the shared state.
     */
    private fun getAd(contextualEntity: ContextualEntity): Observable<AdResult> = with(matchBundle) {
        adInteractor.getAd(
            AdRequestIntent.PlayerOfTheMatch(
                contextualEntity,
                tournamentId,
                listOf(homeTeamId, awayTeamId),
                tournamentAgeGroup
            )
        )
    }

    override fun buildVotingClosedState(
        entityIdBundle: PlayerOfTheMatchEntityIdBundle,
        ad: DefaultWebViewAd
    ): Observable<PlayerOfTheMatchState> {
        // Each winner result maps to exactly one state. No winner hides the card, a winner becomes
        // closed content carrying the given ad, and a failed lookup becomes an error state.
        return votingClosedInteractor.getWinner(entityIdBundle.matchId).map {
            when (it) {
                PlayerOfTheMatchWinnerResult.NoWinner -> PlayerOfTheMatchState.Hidden
                is PlayerOfTheMatchWinnerResult.Success -> PlayerOfTheMatchState.Content.Closed(
                    it.playerId, it.playerName, it.playerPhoto, entityIdBundle, ad
                )
                is PlayerOfTheMatchWinnerResult.Error -> PlayerOfTheMatchState.Error(it.error)
            }
        }
    }

    override fun buildVotingOpenState(
        entityIdBundle: PlayerOfTheMatchEntityIdBundle,
        ad: DefaultWebViewAd,
        votingCloseTimeStamp: EpochTimeMillis
    ): Observable<PlayerOfTheMatchState> {
        // switchMap drops the lineup lookup for an earlier vote as soon as a newer vote result
        // arrives, so a stale player never replaces a fresh one.
        return voteInteractor.getCurrentVote(entityIdBundle.matchId, ad).switchMap {
            // A vote becomes Voted content only if the cached lineup shows that the player took
            // part. Otherwise the result is an error state rather than an unknown player.
            when (it) {
                is VoteResult.Voted -> lineupCacheDataSource.getPlayerThatPlayed(entityIdBundle.matchId, it.playerId).map { playerOption ->
                    when (playerOption) {
                        is Some -> PlayerOfTheMatchState.Content.Open.Voted(
                            it.playerId,
                            playerOption.t.displayName,
                            playerOption.t.photo,
                            entityIdBundle,
                            ad,
                            votingCloseTimeStamp
                        )
                        is None -> PlayerOfTheMatchState.Error(RuntimeException("Player didn't play."))
                    }
                }
                is VoteResult.Error -> PlayerOfTheMatchState.Error(it.error).just()
                VoteResult.NotVoted -> PlayerOfTheMatchState.Content.Open.NotVoted(
                    -1L,
                    "",
                    null,
                    entityIdBundle,
                    ad,
                    votingCloseTimeStamp
                ).just()
            }
        }
    }

    private fun getCurrentState(status: VotingStatus, ad: DefaultWebViewAd): Observable<PlayerOfTheMatchState> =
        PlayerOfTheMatchEntityIdBundle.fromMatchBundle(matchBundle).let { entityIdBundle ->
            when (status) {
                // buildInitialState never reaches this branch, because it returns Hidden for
                // NOT_OPENED before requesting an ad. The branch exists because the when
                // expression must cover every status.
                VotingStatus.NOT_OPENED -> PlayerOfTheMatchState.Error(Error("Not possible, I promise")).just()
                VotingStatus.OPEN -> buildVotingOpenState(entityIdBundle, ad, votingCloseTimeStamp(matchBundle))
                VotingStatus.CLOSED -> buildVotingClosedState(entityIdBundle, ad)
            }
        }

    override fun buildInitialState(): Observable<PlayerOfTheMatchState> {
        // The phase is read once per call and captured by the lambdas below. Later shared-state or
        // ad emissions reuse it, even after the clock passes the close time.
        val voteStatus = getVotingStatus()
        return when (voteStatus) {
            VotingStatus.NOT_OPENED -> PlayerOfTheMatchState.Hidden.just()
            else -> sharedStateInteractor.observeCurrentSharedState().flatMapObservable { sharedState ->
                getAd(sharedState.contextualEntity)
            }.switchMap { adResult ->
                when (adResult) {
                    is AdResult.Success -> getCurrentState(voteStatus, adResult.ad as DefaultWebViewAd)
                    is AdResult.Error -> PlayerOfTheMatchState.Error(adResult.error).just()
                    // A missing ad hides the card and a failed ad request shows an error, so
                    // voting states are only built from a successful ad. If that ad is not a
                    // DefaultWebViewAd, the cast throws ClassCastException.
                    AdResult.NoAd -> PlayerOfTheMatchState.Hidden.just()
                }
            }
        }
    }

    /**
     * CLOSED is checked first, so a finished match past its close time counts as closed even
     * though its clock is past 85. A finished match that is still before the close time falls
     * through to the clock check.
     */
    private fun getVotingStatus() = when {
        isVotingClosed() -> VotingStatus.CLOSED
        isVotingOpened() -> VotingStatus.OPEN
        else -> VotingStatus.NOT_OPENED
    }

    /**
     * Status AFTER alone is not enough. For example, with matchLength 90 and addedTime 4, voting
     * stays open until 90+15+4+10 = 119 minutes (7,140,000 ms) after kickoff, and a null addedTime
     * counts as 0.
     */
    private fun isVotingClosed() =
        matchBundle.matchStatus == MatchStatus.AFTER && votingCloseTimeStamp(matchBundle).time <= timeProvider.now()

    /**
     * A null clock counts as minute 0, so a match with no current time is never open. For example,
     * currentTime 84 gives NOT_OPENED and 85 gives OPEN.
     */
    private fun isVotingOpened() = (matchBundle.currentTime ?: 0) >= 85

    // Kickoff plus match length, a 15-minute break, added time and 10 more minutes.
    private fun votingCloseTimeStamp(bundle: MatchBundle) =
        EpochTimeMillis(
            bundle.kickoffTimeStamp + TimeUnit.MINUTES.toMillis(bundle.matchLength + 15 + (bundle.addedTime ?: 0) + 10L)
        )
}
