/*
 * Wraps each MediaDao call in its own transaction. setTransactionSuccessful is reached only if the
 * DAO call returns, and endTransaction always runs in finally.
 */
package se.velrivik.livescore.service

import se.velrivik.livescore.legacy.api.model.entities.Media
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.sql.Dao
import se.velrivik.livescore.sql.MediaDao

class MediaService(private val mediaDao: MediaDao) {

    fun getMediaForMatch(match: Match?): Collection<Media> {
        // A null match returns an empty list without opening a transaction. Otherwise the result
        // is filtered to non-null media with status set.
        return match?.let {
            val dao: Dao<*> = mediaDao
            try {
                dao.beginTransaction()

                val result = mediaDao.findByMatch(match)
                dao.setTransactionSuccessful()
                result.filterMediaObjects()
            } finally {
                dao.endTransaction()
            }
        } ?: listOf()
    }

    /**
     * Writes all media in one transaction. If saveAll throws, setTransactionSuccessful is skipped.
     */
    fun putNewMedia(newMedia: Collection<Media>) {
        val dao: Dao<*> = mediaDao
        try {
            dao.beginTransaction()
            mediaDao.saveAll(newMedia)
            dao.setTransactionSuccessful()
        } finally {
            dao.endTransaction()
        }
    }

    fun setMediaAsViewed(mediaId: Long) {
        val dao: Dao<*> = mediaDao

        try {
            dao.beginTransaction()
            // Marks a single media id viewed. The call returns nothing, and an exception from the
            // DAO still passes through finally.
            mediaDao.setMediaAsViewed(mediaId)
            dao.setTransactionSuccessful()
        } finally {
            dao.endTransaction()
        }
    }
}
