/*
 * Room data access interface for followed teams: one query streams the whole table as an
 * Observable list, and the other calls insert or delete rows as Completables.
 */
package se.velrivik.livescore.multiball.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.multiball.database.entities.FollowedTeam

@Dao
interface FollowedTeamDao {

    @Query("select * from $FOLLOWED_TEAM_TABLE_NAME")
    fun getFollowedTeams(): Observable<List<FollowedTeam>>

    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFollowedTeam(followedTeam: FollowedTeam): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFollowedTeams(followedTeams: List<FollowedTeam>): Completable

    @Delete
    fun removeFollowedTeam(followedTeam: FollowedTeam): Completable

    @Query("delete from $FOLLOWED_TEAM_TABLE_NAME where $col_id=:id")
    fun removeFollowedTeamById(id: Long): Completable
}
