/*
 * Follows a match, player, team or tournament named by a deep link, as a started service. On the
 * io scheduler, onStartCommand reads the deep link put by one of the companion builders.
 * DefaultCommonDeepLinkProcessor then resolves its id for the entity type, and the resolved id
 * goes to the matching fetchAndFollow method. Each of those loads the entity from
 * MultiballDataSource and maps it to the domain model with the response's URL templates. It then
 * follows the entity through FollowInteractor with the source "Deeplink" and shows a toast on the
 * main thread. Success and failure both end in stopSelfResult, and onDestroy disposes the shared
 * CompositeDisposable.
 */
package se.velrivik.livescore.screens.deeplinking.deeplink_processor

import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.IBinder
import android.os.Parcelable
import android.widget.Toast
import arrow.core.Either
import arrow.core.toOption
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import logging.Logger
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.factory
import org.kodein.di.generic.instance
import se.velrivik.livescore.R
import se.velrivik.livescore.deeplinking.deeplink.DeepLink
import se.velrivik.livescore.deeplinking.deeplink.FollowMatchDeepLink
import se.velrivik.livescore.deeplinking.deeplink.FollowPlayerDeepLink
import se.velrivik.livescore.deeplinking.deeplink.FollowTeamDeepLink
import se.velrivik.livescore.deeplinking.deeplink.FollowTournamentDeepLink
import se.velrivik.livescore.deeplinking.deeplink_processor.DefaultCommonDeepLinkProcessor
import se.velrivik.livescore.domain.MatchToFollowBundle
import se.velrivik.livescore.domain.NotificationEntityMapper
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.description
import se.velrivik.livescore.domain.iconUrl
import se.velrivik.livescore.domain.relatedEntities
import se.velrivik.livescore.model.remote.data_source.MultiballDataSource
import se.velrivik.livescore.multiball.api.data_source.DemuxDataSource
import se.velrivik.livescore.multiball.api.data_source.EntityType
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.notifications.FollowInteractor
import se.velrivik.livescore.notifications.NotificationSubscriptionRepository
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.kotlin.unsafeLazy
import se.velrivik.livescore.utils.rx.completable.deferred
import se.velrivik.livescore.utils.uikit.displayName

class FollowEntityProcessor : Service(), KodeinAware {

    override val kodein: Kodein = Kodein.lazy {
        val appContext = applicationContext
        if (appContext != null) {
            // Walk the context chain to the closest KodeinAware other than this service
            var context: Context? = appContext
            while (context != null && (context == this@FollowEntityProcessor || context !is KodeinAware)) {
                context = (context as? ContextWrapper)?.baseContext
            }
            // When the walk ends at null, the application context is cast to KodeinAware, which
            // throws if it is not one.
            val parentKodein = (context as? KodeinAware)?.kodein
                ?: (appContext.applicationContext as KodeinAware).kodein
            extend(parentKodein)
        }
    }

    private val disposables = CompositeDisposable()
    private val schedulers: SchedulersFactory by instance()
    private val multiballDataSource: MultiballDataSource by instance()
    private val demuxDataSource: DemuxDataSource by instance()
    private val timeProvider: TimeProvider by instance()
    private val followInteractor: FollowInteractor by instance()
    private val notificationSubscriptionRepository: NotificationSubscriptionRepository by instance()
    /**
     * A factory binding: each call with a Team produces a String. It is only passed to
     * toNotificationEntity when following a team.
     */
    private val teamSexProvider: (Team) -> String by factory("team_name_with_sex_provider")

    /**
     * Built on first access from the injected demux source and schedulers. That access happens
     * inside onStartCommand's chain, downstream of subscribeOn(io).
     */
    private val defaultCommonDeepLinkProcessor by unsafeLazy {
        DefaultCommonDeepLinkProcessor(
            demuxDataSource,
            schedulers
        )
    }

    /**
     * Disposing cancels any resolve or follow still in flight, so its toast and stopSelfResult do
     * not run.
     */
    override fun onDestroy() {
        disposables.dispose()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The elvis throws "No intent" for a null intent. It also throws when the extras, the key
        // or the parcelable is missing, because let then yields null. A parcelable that is not a
        // DeepLink fails the cast with ClassCastException. In every one of these cases the error
        // goes straight to the subscribe error handler.
        disposables += Single.fromCallable {
            intent?.let { startIntent ->
                startIntent.extras
                    ?.takeIf { it.containsKey(DEEP_LINK_KEY) }
                    ?.getParcelable<Parcelable>(DEEP_LINK_KEY)
                    .toOption()
                    .orNull() as DeepLink?
            } ?: throw RuntimeException("No intent in FollowEntityProcessor")
        }.subscribeOn(schedulers.io())
            .flatMapCompletable { deepLink ->
                when (deepLink) {
                    is FollowMatchDeepLink -> {
                        // getMultiballId emits Either values. switchMapCompletable follows with
                        // the id from a Right and drops a follow still running for an earlier
                        // value. A Left is logged here and rethrown, so the subscribe error
                        // handler logs it again before stopping the service.
                        defaultCommonDeepLinkProcessor
                            .getMultiballId(deepLink.matchId, deepLink, EntityType.MATCH)
                            .switchMapCompletable { either ->
                                when (either) {
                                    is Either.Right -> fetchAndFollowMatch(either.b)
                                    is Either.Left -> {
                                        Logger.logError(either.a)
                                        throw either.a
                                    }
                                }
                            }
                    }

                    is FollowPlayerDeepLink -> {
                        // Same resolve, follow, and log-and-rethrow shape as the match branch,
                        // resolving with EntityType.PLAYER.
                        defaultCommonDeepLinkProcessor
                            .getMultiballId(deepLink.playerId, deepLink, EntityType.PLAYER)
                            .switchMapCompletable { either ->
                                when (either) {
                                    is Either.Right -> fetchAndFollowPlayer(either.b)
                                    is Either.Left -> {
                                        Logger.logError(either.a)
                                        throw either.a
                                    }
                                }
                            }
                    }

                    is FollowTeamDeepLink -> {
                        // Same shape as the match branch, resolving with EntityType.TEAM.
                        defaultCommonDeepLinkProcessor
                            .getMultiballId(deepLink.teamId, deepLink, EntityType.TEAM)
                            .switchMapCompletable { either ->
                                when (either) {
                                    is Either.Right -> fetchAndFollowTeam(either.b)
                                    is Either.Left -> {
                                        Logger.logError(either.a)
                                        throw either.a
                                    }
                                }
                            }
                    }

                    is FollowTournamentDeepLink -> {
                        // Same shape as the match branch, resolving with EntityType.TOURNAMENT.
                        defaultCommonDeepLinkProcessor
                            .getMultiballId(deepLink.tournamentId, deepLink, EntityType.TOURNAMENT)
                            .switchMapCompletable { either ->
                                when (either) {
                                    is Either.Right -> fetchAndFollowTournament(either.b)
                                    is Either.Left -> {
                                        Logger.logError(either.a)
                                        throw either.a
                                    }
                                }
                            }
                    }

                    else -> throw IllegalStateException("Not possible state")
                }
            }
            .subscribe(
                { Logger.logInfo("Follow entity deeplink is successful."); stopSelfResult(startId) },
                { Logger.logError(it); stopSelfResult(startId) }
            )
        // The follow work runs asynchronously, so this returns before the deep link is handled; its
        // end stops the service once it is the latest start. If the system restarts the service
        // with a null intent, the callable above fails with "No intent".
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Loads the match info and wraps the mapped match in a MatchToFollowBundle. The bundle starts
     * as not followed and outside the followed section, and FollowInteractor does the follow
     * itself.
     */
    internal fun fetchAndFollowMatch(matchId: Long): Completable {
        return multiballDataSource
            .getMatchInfo(matchId)
            .map {
                val urlTemplates = it.urlTemplates
                val matchInfo = it.data.toDomain(urlTemplates.baseUrl, urlTemplates.templates)
                // creationTime is taken when the response is mapped, not when the deep link
                // arrived.
                MatchToFollowBundle(
                    id = matchInfo.id,
                    creationTime = timeProvider.now(),
                    kickoffAt = matchInfo.kickoffAtInMs,
                    isMatchFollowed = false,
                    description = matchInfo.description,
                    relatedEntities = matchInfo.relatedEntities,
                    iconUrl = matchInfo.iconUrl,
                    inFollowedSection = false
                )
            }
            .switchMapCompletable {
                // observeOn moves completion to the main thread before doOnComplete, because the
                // toast is created there. The toast appears only after the follow completes.
                followInteractor.followMatch(it, "Deeplink")
                    .observeOn(schedulers.mainThread())
                    .doOnComplete { showFollowedEntityToast(it.description) }
            }
    }

    /**
     * Maps the player, follows it and toasts its displayName once the follow completes.
     */
    internal fun fetchAndFollowPlayer(playerId: Long): Completable {
        return multiballDataSource
            .getPlayer(playerId)
            .map {
                val urlTemplates = it.urlTemplates
                it.player.toDomain(urlTemplates.baseUrl, urlTemplates.templates)
            }
            .switchMapCompletable {
                followInteractor.followPlayer(it, "Deeplink")
                    .observeOn(schedulers.mainThread())
                    .doOnComplete { showFollowedEntityToast(it.displayName) }
            }
    }

    /**
     * Requests a one-element list and uses its first team. An empty response becomes a Completable
     * error, "List of teams is empty.", and no follow happens.
     */
    internal fun fetchAndFollowTeam(teamId: Long): Completable {
        return multiballDataSource
            .getTeams(listOf(teamId))
            .map {
                val urlTemplates = it.urlTemplates
                it.teams.toDomain(urlTemplates.baseUrl, urlTemplates.templates)
            }
            .switchMapCompletable {
                it.firstOrNull()
                    ?.let { team ->
                        val teamToFollow = with(NotificationEntityMapper) { team.toNotificationEntity(
                            teamSexProvider
                        ) }
                        // The team is followed first. Only after that completes does andThen apply
                        // the default notifications for teamToFollow, the notification-entity form
                        // built above with teamSexProvider. The toast waits for both steps.
                        followInteractor.followTeam(team, "Deeplink")
                            .andThen(notificationSubscriptionRepository.applyDefaultNotificationsIfNotPresented(teamToFollow, "Deeplink").deferred())
                            .observeOn(schedulers.mainThread())
                            .doOnComplete { showFollowedEntityToast(team.displayName(getString(R.string.u))) }
                    }
                    ?: Completable.error(RuntimeException("List of teams is empty."))
            }
    }

    /**
     * Maps the tournament, follows it and toasts its name once the follow completes.
     */
    internal fun fetchAndFollowTournament(tournamentId: Long): Completable {
        return multiballDataSource
            .getTournament(tournamentId)
            .map {
                val urlTemplates = it.urlTemplates
                it.tournament.toDomain(urlTemplates.baseUrl, urlTemplates.templates)
            }
            .switchMapCompletable {
                followInteractor.followTournament(it, "Deeplink")
                    .observeOn(schedulers.mainThread())
                    .doOnComplete { showFollowedEntityToast(it.name) }
            }
    }

    /**
     * Formats the followed_from_deeplink string with the given text and shows it briefly. All four
     * callers reach it after observeOn(schedulers.mainThread()).
     */
    private fun showFollowedEntityToast(description: String) {
        Toast
            .makeText(
                this,
                getString(
                    R.string.followed_from_deeplink,
                    description
                ),
                Toast.LENGTH_SHORT
            )
            .show()
    }

    companion object {

        /**
         * Same string as KEY_DEEP_LINK in the other processors. The four builders below write only
         * this key, and onStartCommand reads only this key.
         */
        private const val DEEP_LINK_KEY = "deep_link_key"

        /**
         * Each builder targets this service explicitly. The cast to Parcelable makes putExtra use
         * its Parcelable overload, which matches the getParcelable read in onStartCommand.
         */
        fun followMatchIntent(context: Context, followMatchDeepLink: FollowMatchDeepLink): Intent {
            return Intent(context, FollowEntityProcessor::class.java)
                .putExtra(DEEP_LINK_KEY, followMatchDeepLink as Parcelable)
        }

        fun followPlayerIntent(
            context: Context,
            followPlayerDeepLink: FollowPlayerDeepLink
        ): Intent {
            return Intent(context, FollowEntityProcessor::class.java)
                .putExtra(DEEP_LINK_KEY, followPlayerDeepLink as Parcelable)
        }

        fun followTeamIntent(context: Context, followTeamDeepLink: FollowTeamDeepLink): Intent {
            return Intent(context, FollowEntityProcessor::class.java)
                .putExtra(DEEP_LINK_KEY, followTeamDeepLink as Parcelable)
        }

        fun followTournamentIntent(
            context: Context,
            followTournamentDeepLink: FollowTournamentDeepLink
        ): Intent {
            return Intent(context, FollowEntityProcessor::class.java)
                .putExtra(DEEP_LINK_KEY, followTournamentDeepLink as Parcelable)
        }
    }
}
