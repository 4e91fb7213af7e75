/*
 * Keeps app news in a local store and exposes it through blocking calls and Rx streams. Each
 * blocking method wraps one DAO call in begin, setTransactionSuccessful and end, with end in
 * finally, so a throwing call never reaches the success mark. The list reads drop null entries and
 * entries whose status is unset. The observe streams re-query the store once on subscribe and
 * again on each changes tick, which a successful fetch or markNewsAsRead pushes. Refresh requests
 * sent through fireAppNewsRequest are only acted on while subscribeForRequests is subscribed.
 */
package se.velrivik.livescore.service

import android.content.SharedPreferences
import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.util.Date
import logging.Logger
import se.velrivik.livescore.domain.AppNews as DomainAppNews
import se.velrivik.livescore.model.remote.old_entities.AppNews
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.app_news.AppNewsInteractor
import se.velrivik.livescore.remote.RemoteService
import se.velrivik.livescore.settings.SettingsHelper
import se.velrivik.livescore.sql.AppNewsDao
import se.velrivik.livescore.sql.Dao
import se.velrivik.livescore.utils.android.DateUtil

class AppNewsRepositoryImpl(
    private val remoteService: RemoteService,
    private val appNewsDao: AppNewsDao,
    private val settings: SharedPreferences,
    private val schedulers: SchedulersFactory
) : AppNewsRepository, AppNewsInteractor {

    /** A tick each time stored news changed (a fetch stored them, or news were marked read). */
    private val changes = PublishRelay.create<Unit>()

    /** One tick per fireAppNewsRequest; only heard while subscribeForRequests is subscribed. */
    private val requests = PublishRelay.create<Unit>()

    @Throws(IOException::class)
    override fun fetchAppNews(): Collection<AppNews> {
        val list = remoteService.appNewsList

        // An empty response returns at once, without opening a transaction or touching the store.
        if (list.isEmpty()) {
            return list
        }

        val dao: Dao<*> = appNewsDao
        try {
            dao.beginTransaction()
            // Callers get what saveAll returns, not the fetched list.
            val result: Collection<AppNews> = appNewsDao.saveAll(list)
            dao.setTransactionSuccessful()
            return result
        } finally {
            // Runs on every path, so the transaction is closed even when saveAll throws.
            dao.endTransaction()
        }
    }

    override fun getAppNews(): Collection<AppNews> {
        val dao: Dao<*> = appNewsDao

        try {
            dao.beginTransaction()

            val result = appNewsDao.getNewsByUpdatedAt()
            dao.setTransactionSuccessful()
            // Nulls and entries with status false are filtered out after the transaction, so they
            // are never returned.
            return result.filterIdObjects()
        } finally {
            dao.endTransaction()
        }
    }

    override fun getAppNewsById(id: Long): AppNews? {
        val dao: Dao<*> = appNewsDao

        try {
            dao.beginTransaction()

            // A missing id yields null. Unlike the list reads, this result is not filtered by
            // status.
            val result = appNewsDao.findCached(id)
            dao.setTransactionSuccessful()
            return result
        } finally {
            dao.endTransaction()
        }
    }

    override fun getShowableAppNews(): Collection<AppNews> {
        val dao: Dao<*> = appNewsDao

        try {
            dao.beginTransaction()

            // With no stored date, getReadNewsSince receives null. Otherwise the date first goes
            // through DateUtil.setToStartOfDay.
            val date: Date? = SettingsHelper.getAppNewsSinceDate(settings)
            val result = appNewsDao.getReadNewsSince(date?.let { DateUtil.setToStartOfDay(it) })
            dao.setTransactionSuccessful()
            return result.filterIdObjects()
        } finally {
            dao.endTransaction()
        }
    }

    override fun getUnreadAppNews(): Collection<AppNews> {
        val dao: Dao<*> = appNewsDao

        try {
            dao.beginTransaction()

            val result = appNewsDao.allUnread
            dao.setTransactionSuccessful()
            return result.filterIdObjects()
        } finally {
            dao.endTransaction()
        }
    }

    override fun setAppNewsRead(appNews: AppNews) {
        val dao: Dao<*> = appNewsDao

        try {
            dao.beginTransaction()

            appNewsDao.setAppNewsRead(appNews)
            dao.setTransactionSuccessful()
        } finally {
            dao.endTransaction()
        }
    }

    // The details screen and the app news list read the same store through AppNewsInteractor.

    override fun observeAllUnreadAppNews(): Observable<List<DomainAppNews>> =
        changes.startWith(Unit).observeOn(schedulers.io()).map { getUnreadAppNews().map { it.toDomain() } }

    /**
     * startWith(Unit) gives a subscriber the current store at once. Each later changes tick
     * re-runs the query on the io scheduler, not on the thread that ticked.
     */
    override fun observeCachedAppNews(): Observable<List<DomainAppNews>> =
        changes.startWith(Unit).observeOn(schedulers.io()).map { getAppNews().map { it.toDomain() } }

    override fun markNewsAsRead(appNews: List<DomainAppNews>): Completable =
        Completable.fromAction {
            // Each domain item is looked up again by id, and ids not found are skipped. A single
            // changes tick follows all the writes, so observers re-query once per call.
            appNews.forEach { news -> getAppNewsById(news.id)?.let(::setAppNewsRead) }
            changes.accept(Unit)
        }.subscribeOn(schedulers.io())

    override fun fireAppNewsRequest() {
        // PublishRelay keeps no values, so a request fired while nothing is subscribed to
        // subscribeForRequests is lost.
        requests.accept(Unit)
    }

    /** A newer request cancels one in flight; a failed fetch is logged and the requests go on being heard. */
    override fun subscribeForRequests(): Disposable =
        requests.switchMapCompletable {
            Completable.fromAction {
                fetchAppNews()
                // Reached only when fetchAppNews returns; a thrown fetch skips the tick, so
                // observers keep their last list.
                changes.accept(Unit)
            }
                .subscribeOn(schedulers.io())
                .doOnError { Logger.error(it, "fetchAppNews failed.") }
                .onErrorComplete()
        }.subscribe()

    override fun getSingleAppNews(appNewsId: Long): Single<Option<DomainAppNews>> =
        Single.fromCallable { getAppNewsById(appNewsId).toOption().map { it.toDomain() } }
            .subscribeOn(schedulers.io())
            .onErrorReturn { error ->
                Logger.error(error, "getSingleAppNews failed.")
                // Errors turn into None, so the Single never fails, and a failed read looks the
                // same as an unknown id.
                None
            }

    private fun AppNews.toDomain() = DomainAppNews(id, isRead, createdAt, updatedAt, html, headline)
}
