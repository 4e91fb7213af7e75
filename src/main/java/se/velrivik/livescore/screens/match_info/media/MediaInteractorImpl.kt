/*
 * Backs the media screen with the local database. updateMedia fetches a match's videos from the
 * API and writes them through the DAO. observeMedia emits what the DAO holds for that match as
 * MediaState. Since updateMedia only returns a Completable, fetched rows reach the screen only
 * through the observed query.
 */
package se.velrivik.livescore.screens.match_info.media

import arrow.core.Either
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import logging.Logger
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.domain.Media as DomainMedia
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.model.mappers.toDomainMedia
import se.velrivik.livescore.multiball.persistence.core.database.dao.MediaDao
import se.velrivik.livescore.multiball.persistence.core.database.entities.Media
import se.velrivik.livescore.multiball.persistence.core.database.mappers.toDb
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_info.media.adapter.MediaItem
import se.velrivik.livescore.screens.match_info.media.adapter.toDomain

class MediaInteractorImpl(
    private val api: MultiballService,
    private val dao: MediaDao,
    private val schedulers: SchedulersFactory,
    private val analyticsEngine: AnalyticsEngine
) : MediaInteractor {

    private fun insertMediaInTransaction(db: List<Media>): Completable {
        return Completable.fromCallable { dao.insertMediaInTransaction(db) }
    }

    private fun insertMedia(matchId: Long, media: List<DomainMedia>): Completable {
        // Mapping to DB entities runs on io, and the transactional insert follows on that thread.
        // Any failure is tracked as a NonFatalError and logged, then onErrorComplete swallows it,
        // so the caller always sees completion.
        return Single.fromCallable {
            media.map { domainMedia -> domainMedia.toDb() }
        }
        .subscribeOn(schedulers.io())
        .flatMapCompletable(this::insertMediaInTransaction)
        .doOnError { error ->
            analyticsEngine.track(NonFatalError(error, "insertMedia for matchId = $matchId"))
            Logger.d(error)
        }
        .onErrorComplete()
    }

    /**
     * An error becomes a single MediaState.Error item, after which the stream ends.
     */
    override fun observeMedia(matchId: Long) = dao.observeMediaForMatch(matchId)
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.commonPool())
        .mapToContentState()
        .onErrorReturn { MediaState.Error(it) }

    /**
     * Right inserts the mapped videos, and Left is logged and completes. Errors that getMatchMedia
     * raises directly, rather than as Left, still reach the subscriber.
     */
    override fun updateMedia(matchId: Long) = api.getMatchMedia(matchId)
        .subscribeOn(schedulers.io())
        .flatMapCompletable { either ->
            when (either) {
                is Either.Right -> insertMedia(matchId, either.b.videos.map { video -> video.toDomainMedia() })
                is Either.Left -> Logger.e(either.a.error, "Error = ${either.a}.").let {
                    Completable.complete()
                }
            }
        }

    override fun markMediaAsViewed(id: Long) = dao.markMediaAsViewed(id).subscribeOn(schedulers.io())

    /**
     * An empty list maps to Content(listOf(EmptyStub)). Three rows map to Content holding three
     * converted items.
     */
    private fun Observable<List<Media>>.mapToContentState(): Observable<MediaState> =
        map { mediaItems ->
            MediaState.Content(if (mediaItems.isNotEmpty()) mediaItems.map { mediaItem -> mediaItem.toDomain() } else listOf(MediaItem.EmptyStub))
        }
}
