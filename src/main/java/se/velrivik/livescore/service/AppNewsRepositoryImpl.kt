package se.velrivik.livescore.service

import android.content.SharedPreferences
import java.io.IOException
import java.util.Date
import se.velrivik.livescore.model.remote.old_entities.AppNews
import se.velrivik.livescore.remote.RemoteService
import se.velrivik.livescore.settings.SettingsHelper
import se.velrivik.livescore.sql.AppNewsDao
import se.velrivik.livescore.sql.Dao
import se.velrivik.livescore.utils.android.DateUtil

class AppNewsRepositoryImpl(
    private val remoteService: RemoteService,
    private val appNewsDao: AppNewsDao,
    private val settings: SharedPreferences
) : AppNewsRepository {

    /**
     * An IOException from the remote call propagates before any transaction starts.
     */
    @Throws(IOException::class)
    override fun fetchAppNews(): Collection<AppNews> {
        val list = remoteService.appNewsList

        // An empty fetch is returned as is, without opening a transaction or touching stored news.
        if (list.isEmpty()) {
            return list
        }

        val dao: Dao<*> = appNewsDao
        try {
            dao.beginTransaction()
            // Returns what putAll yields, not the fetched list itself.
            val result: Collection<AppNews> = appNewsDao.saveAll(list)
            dao.setTransactionSuccessful()
            return result
        } finally {
            // Runs even when putAll throws, in which case setTransactionSuccessful was never
            // reached.
            dao.endTransaction()
        }
    }

    override fun getAppNews(): Collection<AppNews> {
        val dao: Dao<*> = appNewsDao

        try {
            dao.beginTransaction()

            val result = appNewsDao.getNewsByUpdatedAt()
            dao.setTransactionSuccessful()
            // Drops null entries and those whose status is false.
            return result.filterIdObjects()
        } finally {
            dao.endTransaction()
        }
    }

    override fun getAppNewsById(id: Long): AppNews? {
        val dao: Dao<*> = appNewsDao

        try {
            dao.beginTransaction()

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

            val date: Date? = SettingsHelper.getAppNewsSinceDate(settings)
            // With no stored date, null is passed through. Otherwise the date is moved to the
            // start of its day, so news from earlier that same day still counts.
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
}
