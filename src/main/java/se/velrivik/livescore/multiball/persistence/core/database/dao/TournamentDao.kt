/*
 * Stores followed tournaments and their localPriority, and every read sorts by that priority in
 * descending order. updateFollowedTournamentsLocalPriority turns a list order into priorities, so
 * the order a caller passes decides the order later reads return. Writes returning Completable run
 * only when subscribed, while the priority updates and id read are blocking.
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
import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedTournament

@Dao
abstract class TournamentDao {
    @Query("SELECT * from followed_tournaments order by localPriority desc")
    abstract fun observeFollowedTournaments(): Observable<List<FollowedTournament>>

    /**
     * This is a one-shot suspending read with the same ordering as the Observable above.
     */
    @Query("SELECT * from followed_tournaments order by localPriority desc")
    abstract suspend fun getFollowedTournaments(): List<FollowedTournament>

    /**
     * Nothing happens when no tournament has this id.
     */
    @Query("update followed_tournaments set localPriority = :priority where id = :id;")
    abstract fun updateFollowedTournamentLocalPriority(id: Long, priority: Long)

    @Query("SELECT followed_tournaments.id from followed_tournaments")
    abstract fun getFollowedTournamentsIds(): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFollowedTournament(tournament: FollowedTournament): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFollowedTournaments(tournaments: List<FollowedTournament>): Completable

    /**
     * Every column of each matching row is overwritten, including localPriority.
     */
    @Update
    abstract fun updateFollowedTournaments(tournaments: List<FollowedTournament>): Completable

    @Delete
    abstract fun removeFollowedTournament(tournament: FollowedTournament): Completable

    @Query("delete from followed_tournaments where id = :id")
    abstract fun removeFollowedTournamentById(id: Long): Completable

    /**
     * Each id gets its list index as priority, so for ids [7,9,4] the priorities are 7→0, 9→1 and
     * 4→2. The descending reads then return 4, 9, 7. Running inside one transaction makes
     * observers see a single change, and ids left out of the list keep their old priority.
     */
    @Transaction
    open fun updateFollowedTournamentsLocalPriority(ids: List<Long>) {
        ids.forEachIndexed { index, id ->
            updateFollowedTournamentLocalPriority(id = id, priority = index.toLong())
        }
    }
}
