/*
 * Builds the player screen's state by exposing one BehaviorRelay per UI section, all filled by Rx
 * chains that the constructor starts. Details, availability and stats each wait for the first
 * connected network signal, fetch once from PlayerRepository and end in either Content or Error.
 * The actions relay carries UI input: follow and unfollow go to FollowInteractor, and stats-filter
 * actions turn the current stats Content into a new Content pushed back into statsState. Every
 * subscription is added to the inherited disposable.
 */
package se.velrivik.livescore.screens.entity.player

import android.content.Context
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.ad_system.AdInteractor
import se.velrivik.livescore.ad_system.AdRequestIntent
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.core.connectivity.NetworkConnectivityDataSource
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.domain.NotificationEntityMapper
import se.velrivik.livescore.multiball.persistence.core.database.data_source.FollowedItemsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.data_source.GetFollowedItemsResult
import se.velrivik.livescore.notifications.FollowInteractor
import se.velrivik.livescore.screens.entity.notifications.EntityNotificationsViewModel
import se.velrivik.livescore.screens.entity.notifications.NotificationEntityFetched
import se.velrivik.livescore.screens.entity.player.ads.PlayerInfoAdState
import se.velrivik.livescore.screens.entity.player.availability.PlayerAvailabilityState
import se.velrivik.livescore.screens.entity.player.details.PlayerDetailsState
import se.velrivik.livescore.screens.entity.player.stats.PlayerStatsState
import se.velrivik.livescore.screens.entity.player.stats.mapper.toPlayerStatsStateContentChanged
import se.velrivik.livescore.utils.tracking.Value

/**
 * Subscribes to every source as soon as it is constructed, so each relay may already hold a value
 * when the view first observes it.
 */
public class PlayerViewModel(
    private val context: Context,
    private val playerId: Long,
    private val networkConnectivityDataSource: NetworkConnectivityDataSource,
    private val playerRepository: PlayerRepository,
    private val followedItemsDataSource: FollowedItemsDataSource,
    private val followInteractor: FollowInteractor,
    private val notificationsViewModel: EntityNotificationsViewModel,
    private val adInteractor: AdInteractor,
    private val contextualEntity: ContextualEntity,
) : RxViewModel() {

    public val detailsState: BehaviorRelay<PlayerDetailsState> = BehaviorRelay.create()
    public val availabilityState: BehaviorRelay<PlayerAvailabilityState> = BehaviorRelay.create()
    /**
     * Seeded with Progress, so a subscriber gets a loading state before the fetch returns; the
     * other state relays emit nothing until their first value arrives.
     */
    public val statsState: BehaviorRelay<PlayerStatsState> = BehaviorRelay.createDefault(PlayerStatsState.Progress)
    public val followingStatus: BehaviorRelay<Boolean> = BehaviorRelay.create()
    public val playerInfoAdState: BehaviorRelay<PlayerInfoAdState> = BehaviorRelay.create()
    /**
     * Being a BehaviorRelay, it replays the latest action to each new subscriber, including the
     * inner subscriptions that the stats-filter chains open again on every new Content.
     */
    public val actions: BehaviorRelay<PlayerAction> = BehaviorRelay.create()

    /**
     * The stats-filter chains are subscribed after subscribeForStats, but because statsState
     * replays its current value, the order only matters for which value they see first.
     */
    init {
        subscribeForDetails()
        subscribeForAvailability()
        subscribeForStats()
        subscribeForFollowingStatus()
        subscribeForPlayerInfoAds()
        subscribeForFollowButtonClicks()
        subscribeForStatsTeamFilterClicked()
        subscribeForStatsTeamFilterSelected()
    }

    /**
     * take(1) after the connectivity filter means the fetch starts on the first true value and
     * never repeats, even if the network drops later. onErrorReturn ends the stream with an Error
     * state, so the screen does not retry.
     */
    private fun subscribeForAvailability() {
        disposable += networkConnectivityDataSource
            .observeIsNetworkConnected()
            .filter { it }
            .take(1)
            .switchMap {
                playerRepository.fetchPlayerAvailability(playerId)
                    .map { PlayerAvailabilityState.Content(it.suspensions, it.absences) }
            }
            .cast(PlayerAvailabilityState::class.java).onErrorReturn { PlayerAvailabilityState.Error(it) }
            .subscribe(availabilityState)
    }

    /**
     * Follows the same once-only, connectivity-gated pattern as subscribeForAvailability.
     */
    private fun subscribeForDetails() {
        val detailsObservable = networkConnectivityDataSource
            .observeIsNetworkConnected()
            .filter { it }
            .take(1)
            .switchMap {
                // Each fetched player is also sent to the notifications view model before it is
                // mapped, so that screen gets its entity whenever details arrive.
                playerRepository.fetchPlayer(playerId).doOnNext {
                    notificationsViewModel.actions.accept(
                        NotificationEntityFetched(with(NotificationEntityMapper) { it.toNotificationEntity() })
                    )
                }.map { player ->
                    val nationalTeams = player.teams.filter { it.isNational }
                    val clubTeams = player.teams.filterNot { it.isNational }
                    // Takes the first club team in the order the repository returns, with no
                    // sorting.
                    val lastTeam = clubTeams.firstOrNull()
                    // A null ageGroup counts as Int.MAX_VALUE, so a national team without an age
                    // group beats any with one. For example, with ages 21 and null, the null team
                    // is chosen.
                    val lastNationalTeam = nationalTeams.maxByOrNull { k -> k.ageGroup ?: Int.MAX_VALUE }
                    // If the player has no region, it falls back to the chosen national team's
                    // region, and is null when neither exists.
                    val region = player.region ?: lastNationalTeam?.region
                    PlayerDetailsState.Content(player, region, lastTeam, lastNationalTeam)
                }
            }
            .cast(PlayerDetailsState::class.java).onErrorReturn { PlayerDetailsState.Error(it) }

        disposable += detailsObservable.subscribe(detailsState)
    }

    /**
     * switchMapCompletable drops an unfinished follow call when the next click of the same kind
     * arrives. onErrorComplete stops a failed call from ending the click stream.
     */
    private fun subscribeForFollowButtonClicks() {
        disposable += actions.ofType(PlayerAction.FollowPlayer::class.java)
            .switchMapCompletable { followInteractor.followPlayer(it.player, Value.PLAYER_PAGE.value).onErrorComplete() }
            .subscribe()

        disposable += actions.ofType(PlayerAction.UnfollowPlayer::class.java)
            .switchMapCompletable { followInteractor.unfollowPlayer(it.player, Value.PLAYER_PAGE.value).onErrorComplete() }
            .subscribe()
    }

    /**
     * Emits false both when the player is not followed and when the result is not Success.
     */
    private fun subscribeForFollowingStatus() {
        disposable += followedItemsDataSource.observeFollowedPlayers()
            .map { followedItemsResult ->
                followedItemsResult is GetFollowedItemsResult.Success &&
                    followedItemsResult.players.any { it.id == playerId }
            }
            .subscribe(followingStatus)
    }

    /**
     * Uses only the first ad emitted; a failure becomes a terminal Error state.
     */
    private fun subscribeForPlayerInfoAds() {
        disposable += adInteractor
            .getAd(AdRequestIntent.PlayerInfo(contextualEntity, playerId))
            .take(1)
            .map(PlayerInfoAdState::Content)
            .cast(PlayerInfoAdState::class.java).onErrorReturn { PlayerInfoAdState.Error(it) }
            .subscribe(playerInfoAdState)
    }

    private fun subscribeForStats() {
        disposable += networkConnectivityDataSource
            .observeIsNetworkConnected()
            .filter { it }
            .take(1)
            .switchMap {
                playerRepository.fetchPlayerStatsByTeam(playerId).map { itemsByTeam ->
                    itemsByTeam.toPlayerStatsStateContentChanged(context)
                }
            }
            .cast(PlayerStatsState::class.java).onErrorReturn { PlayerStatsState.Error(it) }
            .subscribe(statsState)
    }

    private fun subscribeForStatsTeamFilterClicked() {
        // statsState is both the source and the sink of this chain
        disposable += statsState
            .ofType(PlayerStatsState.Content::class.java)
            .distinctUntilChanged()
            .switchMap { currentState ->
                actions.ofType(PlayerAction.StatsTeamFilterClicked::class.java)
                    .map {
                        // Keeps the teams, items and selection the same and only switches the
                        // variant to Expand.
                        PlayerStatsState.Content.Expand(
                            teams = currentState.teams,
                            itemsByTeamId = currentState.itemsByTeamId,
                            selectedTeamId = currentState.selectedTeamId,
                        )
                    }
            }
            .subscribe(statsState)
    }

    private fun subscribeForStatsTeamFilterSelected() {
        // statsState is both the source and the sink of this chain
        disposable += statsState
            .ofType(PlayerStatsState.Content::class.java)
            .distinctUntilChanged()
            .switchMap { currentState ->
                actions.ofType(PlayerAction.StatsTeamFilterSelected::class.java)
                    .distinctUntilChanged()
                    .filter {
                        // This check also blocks the action that the actions relay replays after
                        // each new Content. For example, selecting team 7 emits Changed(7), the
                        // inner stream resubscribes and gets the replayed selection of 7, and 7 !=
                        // 7 is false, so nothing loops.
                        val stateIsNotUpdated = currentState.selectedTeamId != it.selectedTeamId
                        // Ignores selections of team ids that are not in the current team list.
                        val selectedTeamExists = currentState.teams.any { t -> t.id == it.selectedTeamId }
                        stateIsNotUpdated && selectedTeamExists
                    }
                    .map {
                        PlayerStatsState.Content.Changed(
                            teams = currentState.teams,
                            itemsByTeamId = currentState.itemsByTeamId,
                            selectedTeamId = it.selectedTeamId,
                        )
                    }
            }
            .subscribe(statsState)
    }
}
