/*
 * Room data access class for followed tournaments, mirroring the team DAO and adding ordering
 * updates. The table is read as an Observable list. Writes run as Completables, except the local
 * priority updates, which execute synchronously on the calling thread.
 */
package se.velrivik.livescore.multiball.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.multiball.database.entities.FollowedTournament

@Dao
abstract class TournamentDao {

    @Query("SELECT * FROM $PRIORITIED_TOURNAMENT_TABLE_NAME")
    abstract fun getFollowedTournaments(): Observable<List<FollowedTournament>>

    /**
     * REPLACE means re-inserting a tournament with an existing id overwrites its name and both
     * priorities.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFollowedTournament(followedTournament: FollowedTournament): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFollowedTournaments(followedTournaments: List<FollowedTournament>): Completable

    @Delete
    abstract fun removeFollowedTournament(followedTournament: FollowedTournament): Completable

    @Query("delete from $PRIORITIED_TOURNAMENT_TABLE_NAME where $col_id=:id")
    abstract fun removeFollowedTournamentById(id: Long): Completable

    // Recomputes the local priority from the ordering by priority; the priority column itself is left unchanged
    @Query("UPDATE prioritied_tournaments SET localPriority = (select count(*) from prioritied_tournaments p where p.localPriority < prioritied_tournaments.localPriority and p.priority < :priority) + (select count(*) from prioritied_tournaments p where p.localPriority = prioritied_tournaments.localPriority and priority < :priority)*0.1 + (select count(*) from prioritied_tournaments p where p.localPriority = prioritied_tournaments.localPriority and priority < :priority and p.id<:id)*0.000001 where id=:id")
    abstract fun updateFollowedTournamentPriority(followedTournament: FollowedTournament): Completable

    /**
     * Plain blocking update; an id with no matching row changes nothing.
     */
    @Query("update $PRIORITIED_TOURNAMENT_TABLE_NAME SET $col_localPriority=:localPriority where $col_id=:id")
    abstract fun updateFollowedTournamentLocalPriority(id: Long, localPriority: Long)

    /**
     * Writes each id's list position as its local priority, so ids [7, 3, 9] get 0, 1 and 2. Rows
     * not listed keep their value, and a repeated id ends with its last index.
     */
    open fun updateFollowedTournamentsLocalPriority(ids: List<Long>) {
        ids.forEachIndexed { index: Int, it: Long -> updateFollowedTournamentLocalPriority(it, index.toLong()) }
    }
}
