/*
 * Room access to the AppNews table: lookups by id, ordered lists and table-watching Flowables,
 * plus insertOnlyNewAppNews, which reads, deletes and inserts so that the stored rows match a
 * fetched list.
 */
package se.velrivik.livescore.multiball.persistence.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Flowable

import se.velrivik.livescore.multiball.persistence.core.database.entities.AppNews

@Dao
abstract class AppNewsDao {

    /**
     * No conflict strategy is set, so Room's default aborts on an id already stored, which is why
     * insertOnlyNewAppNews filters those ids out first.
     */
    @Insert
    abstract fun insertNews(appNews: List<AppNews>)

    @Query("DELETE from AppNews")
    abstract fun cleanTable()

    @Delete
    abstract fun removeNews(notificationsForAppRemove: List<AppNews>)

    @Query("SELECT * FROM AppNews WHERE id = :appNewsId")
    abstract fun getSingleAppNews(appNewsId: Long): Single<AppNews>

    @Update
    abstract fun updateNews(appNews: List<AppNews>): Completable

    @Query("SELECT * FROM AppNews WHERE id >= :createdAt ORDER BY updatedAt ASC")
    abstract fun observeAllNewsAfterDate(createdAt: Long): Flowable<List<AppNews>>

    @Query("SELECT * FROM AppNews ORDER BY updatedAt ASC")
    abstract fun getAllNews(): List<AppNews>

    @Query("SELECT * FROM AppNews ORDER BY updatedAt ASC")
    abstract fun observeAllNews(): Flowable<List<AppNews>>

    @Query("SELECT * FROM AppNews WHERE read=0 AND id >= :createdAt ORDER BY updatedAt ASC")
    abstract fun observeAllUnreadNewsAfterDate(createdAt: Long): Flowable<List<AppNews>>

    /**
     * Room stores isRead as an integer, so read=0 selects unread rows, and the Flowable emits
     * again whenever the table changes.
     */
    @Query("SELECT * FROM AppNews WHERE read=0 ORDER BY updatedAt ASC")
    abstract fun observeAllUnreadNews(): Flowable<List<AppNews>>

    /**
     * Removes all old AppNews which is not contained in the newly inserted [appNews]
     * and then inserts the items of [appNews] that are not already stored.
     */
    fun insertOnlyNewAppNews(appNews: List<AppNews>) {
        val idsToRemove = mutableListOf<Long>()
        appNews.map { idsToRemove.add(it.id) }

        val storedNews = getAllNews()
        val newsToRemove = storedNews.filterNot { idsToRemove.contains(it.id) }
        removeNews(newsToRemove)

        // storedNews is read before the removal, so rows that are kept are not inserted again and
        // keep their read flag; for example, stored 1,2 and incoming 2,3 removes 1, inserts 3 and
        // leaves 2 unchanged, while an empty list removes every stored row.
        insertNews(appNews.filterNot { news -> storedNews.any { it.id == news.id } })
    }
}
