/*
 * Fetches app news from the legacy API, keeps only active items, stores them through the DAO and
 * exposes DAO-backed streams mapped to domain objects. Fetches are driven by a relay:
 * fireAppNewsRequest pushes a trigger, and the pipeline built in subscribeForRequests turns each
 * trigger into an API call and a database save. Because a PublishRelay keeps no values,
 * subscribeForRequests must be subscribed before fireAppNewsRequest is called, or the trigger is
 * lost. Readers never call the API directly; they see fetched news only after it reaches the
 * database and the DAO streams emit again.
 */
package se.velrivik.livescore.screens.app_news

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

import com.jakewharton.rxrelay2.PublishRelay

import logging.Logger

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.Single

import se.velrivik.livescore.domain.AppNews
import se.velrivik.livescore.legacy.api.LegacyService
import se.velrivik.livescore.legacy.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.persistence.core.database.dao.AppNewsDao
import se.velrivik.livescore.multiball.persistence.core.database.entities.AppNews as DbAppNews
import se.velrivik.livescore.multiball.persistence.core.database.mappers.toDb
import se.velrivik.livescore.multiball.persistence.core.database.mappers.toDomain
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.utils.network.AppIdProvider

class AppNewsInteractorImpl(
    private val api: LegacyService,
    private val dao: AppNewsDao,
    private val schedulers: SchedulersFactory,
    private val appIdProvider: AppIdProvider
) : AppNewsInteractor {

    /**
     * Carries fetch triggers only; a trigger with no subscriber is dropped.
     */
    private val apiRequests = PublishRelay.create<Unit>()

    override fun observeAllUnreadAppNews() =
        dao.observeAllUnreadNews()
            .subscribeOn(schedulers.io())
            .mapToDomain()

    override fun observeCachedAppNews() =
        dao.observeAllNews()
            .subscribeOn(schedulers.io())
            .mapToDomain()

    /**
     * Copies every item with read set to true, converts it to the database form and passes the
     * whole list to the DAO update. fromCallable defers the mapping so it runs on the io
     * scheduler.
     */
    override fun markNewsAsRead(appNews: List<AppNews>): Completable =
        Observable.fromCallable {
            appNews.map { news ->
                news
                    .copy(read = true)
                    .toDb()
            }
        }
            .subscribeOn(schedulers.io())
            .switchMapCompletable(dao::updateNews)

    /**
     * The caller owns the returned Disposable; disposing it stops handling triggers.
     * switchMapCompletable cancels an unfinished fetch when a new trigger arrives, so only the
     * latest request is saved.
     */
    override fun subscribeForRequests(): Disposable =
        apiRequests
            .switchMapCompletable {
                // A Left is logged and turned into a completed Completable, so a failed fetch ends
                // quietly instead of erroring the relay pipeline.
                requestApiAppNews().flatMapCompletable { appNewsResponse ->
                    when (appNewsResponse) {
                        is Either.Left -> Logger.error("requestApiAppNews ${appNewsResponse.a}.")
                            .let { Completable.complete() }
                        is Either.Right -> saveAppNewsToDb(appNewsResponse.b)
                    }
                }
            }
            .subscribe()

    override fun fireAppNewsRequest() {
        apiRequests.accept(Unit)
    }

    /**
     * On success, items whose status is false are removed and the rest are converted to domain
     * form; a Left passes through unchanged.
     */
    private fun requestApiAppNews() =
        api.getAppNews(appIdProvider.provideMonorailId())
            .subscribeOn(schedulers.io())
            .map { response ->
                when (response) {
                    is Either.Right -> {
                        // Only news with an active status are kept
                        response.b
                            .mapNotNull { appNews -> appNews.appNews.takeIf { it.status }?.toDomain() }
                            .let { appNewsList -> Either.Right(appNewsList) }
                    }
                    is Either.Left -> response
                }
            }

    /**
     * Converts the list and calls the DAO insert only when subscribed.
     */
    private fun saveAppNewsToDb(appNews: List<AppNews>): Completable =
        Completable.fromCallable {
            appNews.map { it.toDb() }
                .let { appNewsDb -> dao.insertOnlyNewAppNews(appNewsDb) }
        }

    /**
     * A DAO error is logged and turned into None, so callers see a missing item rather than a
     * failure.
     */
    override fun getSingleAppNews(appNewsId: Long): Single<Option<AppNews>> =
        dao.getSingleAppNews(appNewsId)
            .subscribeOn(schedulers.io())
            .map { option -> option.toDomain().toOption() }
            .onErrorReturn { error ->
                Logger.error(error, "getAnAppNews error.")
                None
            }

    /**
     * Maps every emitted database list element by element to domain objects.
     */
    private fun Observable<List<DbAppNews>>.mapToDomain() =
        map { dbAppNewsList -> dbAppNewsList.map { dbAppNews -> dbAppNews.toDomain() } }
}
