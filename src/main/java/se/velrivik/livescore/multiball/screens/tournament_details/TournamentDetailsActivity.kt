/*
 * Base screen for a tournament. It builds its own dependency container on top of the nearest
 * enclosing one and injects the data sources it needs. It also drives Rx work for top scorers,
 * follow state and notification removal. Setting tournamentId starts the goals leaderboard fetch,
 * whose result reaches the subclass through updateTopScorers. Setting tournament derives the
 * notification entity that unsubscribeNotifications later removes. Every subscription goes into
 * one CompositeDisposable, which onDestroy disposes.
 */
package se.velrivik.livescore.multiball.screens.tournament_details

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import se.velrivik.livescore.activities.follow.FloatingFollowDetailsActivity
import se.velrivik.livescore.activities.follow.FollowingStatus
import se.velrivik.livescore.ad_system.AdViewHolder
import se.velrivik.livescore.ad_system.di.AdViewHolderBundle
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.targeted_odds.betslip.BetslipPresenter
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.crashlytics.Crashlytics
import se.velrivik.livescore.domain.LeaderBoardPlayer
import se.velrivik.livescore.domain.NotificationEntityMapper
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.model.remote.data_source.MultiballDataSource
import se.velrivik.livescore.multiball.persistence.core.database.data_source.FollowedItemsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.data_source.GetFollowedItemsResult
import se.velrivik.livescore.notifications.FollowInteractor
import se.velrivik.livescore.notifications.NotificationSubscriptionRepository
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.deeplinking.deeplink_processor.TournamentDeepLinkProcessor
import se.velrivik.livescore.screens.leader_boards.LeaderBoardInteractor
import se.velrivik.livescore.screens.leader_boards.LeaderBoardType
import se.velrivik.livescore.theme.ThemeHelper
import se.velrivik.livescore.utils.tracking.Value

abstract class TournamentDetailsActivity : FloatingFollowDetailsActivity(true, false), KodeinAware {

    /**
     * Kodein.lazy delays the parent lookup until the first injected property is read, when the
     * activity already has its base context.
     */
    override val kodein = arrayOf(tournamentModule()).let { modules ->
        Kodein.lazy {
            // Closest KodeinAware context above this activity, else the application's
            val activityContext: Context = this@TournamentDetailsActivity
            var current: Context? = activityContext
            var parentKodein: Kodein
            while (true) {
                val context = current
                if (context == null) {
                    // The cast throws if the application does not implement KodeinAware.
                    parentKodein = (activityContext.applicationContext as KodeinAware).kodein
                    break
                }
                // The activity is itself KodeinAware, so it is skipped; otherwise its container
                // would extend itself.
                if (context != activityContext && context is KodeinAware) {
                    parentKodein = context.kodein
                    break
                }
                // A context that is not a ContextWrapper yields null, which ends the walk at the
                // application fallback.
                current = (context as? ContextWrapper)?.baseContext
            }
            extend(parentKodein)
            // tournamentModule is imported after extending the parent.
            modules.forEach { importOnce(it) }
        }
    }

    /**
     * -1 marks an unset id. Every assignment, even of the same id, starts another leaderboard
     * fetch, which is added to subscriptions.
     */
    var tournamentId: Long = -1
        set(value) {
            field = value
            subscribeForTopScorers(value)
        }

    /**
     * Only a non-null value replaces defaultNotificationEntity; assigning null keeps the previous
     * entity.
     */
    var tournament: Tournament? = null
        set(value) {
            field = value
            if (value != null) {
                defaultNotificationEntity = with(NotificationEntityMapper) { value.toNotificationEntity() }
            }
        }
    var defaultNotificationEntity: NotificationEntity? = null

    private val subscriptions = CompositeDisposable()

    val crashlytics: Crashlytics by instance()
    val analyticsEngine: AnalyticsEngine by instance()
    val imageLoader: ImageLoader by instance()
    private val adViewHolderFactory by factory<AdViewHolderBundle, AdViewHolder>()
    private val betslipPresenter: BetslipPresenter by instance()

    protected val tournamentDeepLinkProcessor by instance<TournamentDeepLinkProcessor>()
    protected val settings: SharedPreferences by instance(tag = "preferences")
    protected val themeHelper: ThemeHelper by instance()
    protected val multiball: MultiballDataSource by instance()
    private val followedItems: FollowedItemsDataSource by instance()
    protected val followInteractor: FollowInteractor by instance()
    private val notificationSubscriptionRepository: NotificationSubscriptionRepository by instance()
    protected val schedulers: SchedulersFactory by instance()
    private val leaderBoardInteractor: LeaderBoardInteractor by instance()

    abstract fun updateTopScorers(topScorersByGoals: List<LeaderBoardPlayer>)

    /**
     * Errors are only logged, so on failure updateTopScorers is not called. Results are delivered
     * on the main thread.
     */
    private fun subscribeForTopScorers(tournamentId: Long) {
        val topScorers = leaderBoardInteractor
            .fetchLeaderBoard(tournamentId, LeaderBoardType.GOALS)
            .observeOn(schedulers.mainThread())
        subscriptions += topScorers.subscribeBy(
            onError = { Timber.d(it) },
            onSuccess = ::updateTopScorers
        )
    }

    /**
     * An Error result maps to an empty list, so the status becomes NOT_FOLLOWED instead of the
     * stream terminating. A null tournament also yields false. followingStatus is written in
     * doOnNext before observeOn, on the emitting thread, and setFollowed then reads it on the main
     * thread.
     */
    protected fun subscribeToFollow() {
        subscriptions += followedItems.observeFollowedTournaments()
            .map {
                when (it) {
                    is GetFollowedItemsResult.Success -> it.tournaments.map { it.id }
                    is GetFollowedItemsResult.Error -> emptyList()
                }
            }
            .map { tournament?.let { tournament -> it.contains(tournament.id) } ?: false }
            .doOnNext { followingStatus = if (it) FollowingStatus.FOLLOWED else FollowingStatus.NOT_FOLLOWED }
            .observeOn(schedulers.mainThread())
            .subscribe { setFollowed(followingStatus == FollowingStatus.FOLLOWED) }
    }

    /**
     * The direction depends on the current followingStatus. The new state reaches the UI through
     * the subscribeToFollow stream, not through this call. Nothing happens while tournament is
     * null.
     */
    fun toggleFollowing() {
        tournament?.let { tournament ->
            subscriptions += (if (followingStatus == FollowingStatus.FOLLOWED) {
                followInteractor.unfollowTournament(tournament.id, Value.TOURNAMENT_PAGE.value)
            } else {
                followInteractor.followTournament(tournament, Value.TOURNAMENT_PAGE.value)
            }).subscribeOn(schedulers.io())
                .subscribe()
        }
    }

    /**
     * Does nothing until a non-null tournament has set defaultNotificationEntity.
     */
    protected fun unsubscribeNotifications() {
        defaultNotificationEntity?.let {
            subscriptions += notificationSubscriptionRepository.removeAllNotificationsForEntities(it).subscribe()
        }
    }

    /**
     * Builds a fresh holder on each call and hands it the ad wrapped as a successful result.
     */
    fun initiateTableWebAdView(adHolder: AdHolder, ad: ForzaAd.WebViewAd) {
        adViewHolderFactory(AdViewHolderBundle(adHolder, false)).consumeAd(AdResult.Success(ad))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once disposed, the CompositeDisposable disposes anything added to it later, so
        // subscriptions started after this point do not run on.
        subscriptions.dispose()
    }

    override fun onStart() {
        super.onStart()
        // If the referral extra or the intent is missing, the default tracking value is recorded.
        amazonService.recordViewLoaded(
            Value.TOURNAMENT_PAGE.value,
            intent?.getStringExtra("intent_extra_referral") ?: Value.DEFAULT.value
        )
    }

    override fun shouldTrackPageView() = false

    companion object
}
