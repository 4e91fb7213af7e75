/*
 * Reads stadiums from the local DAO and refreshes them from the remote service. Each DAO call runs
 * between beginTransaction and endTransaction, and setTransactionSuccessful is reached only when
 * the call returns normally. fetchNew returns the saved stadium, or null after logging and
 * reporting an IOException.
 */
package se.velrivik.livescore.service

import java.io.IOException

import timber.log.Timber

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.model.remote.old_entities.Stadium
import se.velrivik.livescore.remote.RemoteService
import se.velrivik.livescore.sql.StadiumDao

class StadiumService(
    private val remoteService: RemoteService,
    private val stadiumDao: StadiumDao,
    private val analyticsEngine: AnalyticsEngine
) {

    fun getStadiumById(stadiumId: kotlin.Int): Stadium? {
        val stadium: Stadium?
        try {
            stadiumDao.beginTransaction()
            stadium = stadiumDao.findById(stadiumId)
            // Skipped if findById throws, so the finally block ends the transaction without
            // marking it successful.
            stadiumDao.setTransactionSuccessful()
        } finally {
            stadiumDao.endTransaction()
        }
        return stadium
    }

    fun fetchNew(stadiumId: kotlin.Int): Stadium? {
        return try {

            val stadiumNew = remoteService.getStadiumById(stadiumId)

            val stadium: Stadium?
            try {
                stadiumDao.beginTransaction()
                stadium = stadiumDao.save(stadiumNew)
                stadiumDao.setTransactionSuccessful()
            } finally {
                stadiumDao.endTransaction()
            }
            stadium

        } catch (e: IOException) {
            // Catches an IOException from either the download or the save, so the caller only ever
            // sees null.
            Timber.e(e)
            analyticsEngine.track(NonFatalError(e, "StadiumService.fetchNew is null for stadiumId = ${stadiumId}."))
            null
        }

    }
}
