/*
 * Keeps the media table in step with an incoming list of media. insertMediaInTransaction compares
 * incoming ids with every stored row, not just one match's rows. It deletes rows missing from the
 * incoming list, inserts unseen ones, and updates the rest through a projection that leaves
 * hasBeenViewed out. Because of that projection, a flag set by markMediaAsViewed survives later
 * refreshes.
 */
package se.velrivik.livescore.multiball.persistence.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.multiball.persistence.core.database.entities.Media
import se.velrivik.livescore.multiball.persistence.core.database.entities.MediaToWithoutHasBeenViewed
import se.velrivik.livescore.multiball.persistence.core.database.mappers.toMediaWithoutHasBeenViewed

@Dao
abstract class MediaDao {
    @Query("SELECT * FROM media")
    abstract fun getAllMedia(): List<Media>

    /**
     * Results come newest first by publishingTime and re-emit on any change to the table.
     */
    @Query("SELECT * from media WHERE matchId = :matchId order by media.publishingTime desc")
    abstract fun observeMediaForMatch(matchId: Long): Observable<List<Media>>

    @Query("SELECT COUNT(*) FROM media where media.matchId = :matchId")
    abstract fun observeMediaCountForMatch(matchId: Long): Observable<Int>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSingleMedia(media: Media): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    internal abstract fun insertMedia(media: List<Media>)

    /**
     * Because entity = Media, only the columns present in MediaToWithoutHasBeenViewed are written,
     * matched by primary key. hasBeenViewed keeps its stored value.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE, entity = Media::class)
    internal abstract fun updateMediaWithoutHasBeenViewed(media: List<MediaToWithoutHasBeenViewed>)

    @Query("UPDATE media set hasBeenViewed = 1 WHERE id = :mediaId")
    abstract fun markMediaAsViewed(mediaId: Long): Completable

    @Delete
    abstract fun removeMedia(media: List<Media>)

    /**
     * Every media row of the given match is deleted, whatever its publishing time.
     */
    @Query("DELETE FROM media where matchId = :matchId")
    abstract fun cleanExpiredMedia(matchId: Long)

    /**
     * For example, with stored ids {1,2} and incoming ids {2,3}, row 1 is removed, row 3 is
     * inserted and row 2 is updated while keeping its viewed flag. An empty incoming list removes
     * every stored row.
     */
    @Transaction
    open fun insertMediaInTransaction(media: List<Media>) {
        val friendMediaIds = media.map { it.id }
        val ourStoredMedia = getAllMedia()
        val ourStoredMediaIds = ourStoredMedia.map { it.id }
        val mediaToBeRemoved = mutableListOf<Media>()
        val mediaToBeUpdatedWithoutHasBeenViewed = mutableListOf<MediaToWithoutHasBeenViewed>()
        val mediaToBeInserted = media.filterNot { ourStoredMediaIds.contains(it.id) }

        ourStoredMedia.forEach {
            if (friendMediaIds.contains(it.id).not()) {
                mediaToBeRemoved.add(it)
            } else {
                // first cannot throw here, because this branch runs only when the id is in the
                // incoming list. If incoming ids repeat, the first occurrence wins.
                mediaToBeUpdatedWithoutHasBeenViewed.add(media.first { incoming -> incoming.id == it.id }.toMediaWithoutHasBeenViewed())
            }
        }

        // Empty batches are skipped so no pointless statement runs.
        if (mediaToBeRemoved.isNotEmpty()) {
            removeMedia(mediaToBeRemoved)
        }

        if (mediaToBeInserted.isNotEmpty()) {
            insertMedia(mediaToBeInserted)
        }

        if (mediaToBeUpdatedWithoutHasBeenViewed.isNotEmpty()) {
            updateMediaWithoutHasBeenViewed(mediaToBeUpdatedWithoutHasBeenViewed)
        }
    }
}
