/*
 * Fetches TV listings from the remote service on the io scheduler and converts them to domain
 * models. Both lookups drop listings on the channels named by the remote betting-channel feature
 * unless the betting settings allow betting. A failed response is logged and turned into an empty
 * result, so callers get no listings rather than an error from that branch.
 */
package se.velrivik.livescore.tv_listings

import arrow.core.Either
import io.reactivex.Single
import logging.Logger
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.persistence.data_settings.BettingSettings
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.tv_listings.mapping.toDomain
import se.velrivik.livescore.tv_listings.model.TvListing
import se.velrivik.livescore.utils.network.NetworkError

class TvListingsRepositoryImpl(
    private val multiballService: MultiballService,
    private val schedulers: SchedulersFactory,
    private val analyticsEngine: AnalyticsEngine,
    private val timeProvider: TimeProvider,
    private val bettingSettings: BettingSettings,
    private val remoteFeatures: RemoteFeatures,
) : TvListingsRepository {

    /**
     * Every error goes to the logger, and only non-Io errors are also tracked in analytics.
     */
    private fun NetworkError.logError() {
        if (this !is NetworkError.Io) {
            analyticsEngine.track(se.velrivik.livescore.analytics.events.crashlytics.NetworkError(error))
        }
        Logger.logThrowable(error)
    }

    /**
     * Sends the date together with the current UTC offset in minutes.
     */
    override fun getTvListingsForDate(date: String): Single<Map<Long, List<TvListing>>> =
        multiballService.getTvListingsForDate(date, timeProvider.utcOffsetInMinutes())
            .subscribeOn(schedulers.io())
            .map {
                when (it) {
                    is Either.Right -> {
                        val response = it.b
                        // The feature value is read on each response, so a change to the remote
                        // channel list applies from the next fetch on.
                        val bettingTvChannel = remoteFeatures.bettingTvChannels.value
                        // Betting channels are hidden unless betting is allowed
                        val blockedChannelIds: Set<Long> = if (bettingSettings.isBettingAllowed) {
                            emptySet()
                        } else {
                            // A null channel list blocks nothing.
                            bettingTvChannel.channelIds ?: emptySet()
                        }
                        // Example: match 7 has listings on channels 1 and 2, and the blocked set
                        // is {2}. Only the channel 1 listing is kept. If both channels were
                        // blocked, filterValues would remove key 7 entirely.
                        response.tvListings
                            .mapValues { (_, listings) ->
                                listings
                                    .mapNotNull { listing -> if (listing.tvChannel.id !in blockedChannelIds) listing.toDomain(response.urlTemplates.baseUrl, response.urlTemplates.imageTemplates) else null }
                            }
                            .filterValues { listings -> listings.isNotEmpty() }
                    }
                    is Either.Left -> {
                        it.a.logError()
                        // An error response is logged and yields an empty map, which is the same
                        // result as a day with no listings.
                        emptyMap()
                    }
                }
            }

    override fun getTvListingsForMatch(matchId: Long): Single<List<TvListing>> =
        multiballService.getTvListingsForMatch(matchId)
            .subscribeOn(schedulers.io())
            .map {
                when (it) {
                    is Either.Right -> {
                        val response = it.b
                        val bettingTvChannel = remoteFeatures.bettingTvChannels.value
                        // Betting channels are hidden unless betting is allowed
                        val blockedChannelIds: Set<Long> = if (bettingSettings.isBettingAllowed) {
                            emptySet()
                        } else {
                            bettingTvChannel.channelIds ?: emptySet()
                        }
                        // This uses the same channel filtering as the date lookup, but an empty
                        // list is returned as is because there is no map to prune.
                        response.tvListings.mapNotNull { listing ->
                            if (listing.tvChannel.id !in blockedChannelIds) {
                                listing.toDomain(
                                    response.urlTemplates.baseUrl,
                                    response.urlTemplates.imageTemplates,
                                )
                            } else {
                                null
                            }
                        }
                    }

                    is Either.Left -> {
                        // Unlike the date lookup, this failure is only logged as a message and is
                        // not tracked in analytics.
                        Logger.logMessage("TV listings ${it.a}")
                        emptyList()
                    }
                }
            }
}
