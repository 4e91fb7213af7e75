/*
 * Room data access for the default_notification_categories table. Rows are written with REPLACE
 * semantics, either as a blocking call or as a Completable. The whole table is read either once as
 * a Single or live as an Observable, and rows are deleted by entity.
 */
package se.velrivik.livescore.multiball.persistence.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import se.velrivik.livescore.multiball.persistence.core.database.entities.DefaultNotificationCategory

@Dao
abstract class DefaultNotificationCategoryDao {

    /**
     * This is a blocking insert with the same REPLACE behaviour as
     * insertDefaultNotificationCategories. A row whose primary key already exists is replaced by
     * the incoming one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addDefaultNotificationCategory(categories: List<DefaultNotificationCategory>)

    /**
     * Room re-emits the full list whenever the table changes, so any write through this DAO pushes
     * a new list to subscribers.
     */
    @Query("SELECT * FROM default_notification_categories")
    abstract fun observeDefaultNotificationCategories(): Observable<List<DefaultNotificationCategory>>

    @Query("SELECT * FROM default_notification_categories")
    abstract fun getDefaultNotificationCategories(): Single<List<DefaultNotificationCategory>>

    /**
     * Rows are matched by primary key, and entries with no stored row are skipped.
     */
    @Delete
    abstract fun deleteDefaultNotificationCategories(categories: List<DefaultNotificationCategory>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertDefaultNotificationCategories(categories: List<DefaultNotificationCategory>): Completable
}
