/*
 * Room DAO for followed matches, which are inserted with replace on conflict and read either per
 * date or all together.
 */
package se.velrivik.livescore.multiball.persistence.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Completable
import io.reactivex.Observable

import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedMatch

@Dao
interface MatchDao {

    /**
     * Unlike insertFollowedMatches, this method and removeFollowedMatchById run synchronously on
     * the calling thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFollowedMatch(followedMatch: FollowedMatch)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFollowedMatches(followedMatches: List<FollowedMatch>): Completable

    /**
     * Matches the date by exact string equality and, unlike getAllFollowedMatches, returns rows in
     * no set order.
     */
    @Query("SELECT * FROM FollowedMatch WHERE date = :date")
    fun getFollowedMatchesForDate(date: String): Observable<List<FollowedMatch>>

    @Query("SELECT * FROM FollowedMatch ORDER BY localPriority")
    fun getAllFollowedMatches(): Observable<List<FollowedMatch>>

    @Query("DELETE FROM FollowedMatch WHERE id = :id ")
    fun removeFollowedMatchById(id: Long)
}
