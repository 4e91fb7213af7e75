/*
 * Room DAO for the HomeTeam table: inserts replace conflicting rows, removals go by entity or id,
 * and getHomeTeams streams the whole table.
 */
package se.velrivik.livescore.multiball.persistence.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import io.reactivex.Completable
import io.reactivex.Observable

import se.velrivik.livescore.multiball.persistence.core.database.entities.HomeTeam

@Dao
abstract class HomeTeamDao {

    /**
     * Priority follows list position: ids [42, 7] give 42 priority 0 and 7 priority 1; ids with no
     * row change nothing, and the transaction applies all updates or none.
     */
    @Transaction
    open fun updateHomeTeamsLocalPriorityById(ids: List<Long>) {
        ids.forEachIndexed { index, id -> updateHomeTeamLocalPriorityById(id, index.toLong()) }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertHomeTeam(homeTeam: HomeTeam): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertHomeTeams(homeTeams: List<HomeTeam>): Completable

    @Delete
    abstract fun removeHomeTeam(homeTeam: HomeTeam): Completable

    @Query("DELETE FROM HomeTeam WHERE id = :id")
    abstract fun removeHomeTeamById(id: Long): Completable

    @Query("SELECT id FROM HomeTeam ")
    abstract fun getHomeTeamIds(): List<Long>

    @Query("UPDATE HomeTeam SET localPriority = :localPriority WHERE id = :id")
    abstract fun updateHomeTeamLocalPriorityById(id: Long, localPriority: Long)

    /**
     * Room emits the list again whenever the HomeTeam table changes.
     */
    @Query("SELECT * FROM HomeTeam")
    abstract fun getHomeTeams(): Observable<List<HomeTeam>>
}
