/*
 * Room access for the followed_teams table. It offers a live Observable of all teams, a blocking
 * read of their ids, and insert or remove operations that return a Completable and run only when
 * subscribed.
 */
package se.velrivik.livescore.multiball.persistence.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedTeam

@Dao
interface FollowedTeamDao {
    @Query("SELECT * FROM followed_teams")
    fun observeFollowedTeams(): Observable<List<FollowedTeam>>

    /**
     * This read is blocking, so the caller has to choose the thread it runs on.
     */
    @Query("SELECT followed_teams.id FROM followed_teams")
    fun getFollowedTeamsIds(): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFollowedTeam(team: FollowedTeam): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFollowedTeams(teams: List<FollowedTeam>): Completable

    /**
     * The row is matched by the entity's primary key.
     */
    @Delete
    fun removeFollowedTeam(team: FollowedTeam): Completable

    /**
     * The row is removed by id alone, without a full entity. Nothing happens if no row has this
     * id.
     */
    @Query("delete from followed_teams where id = :teamId")
    fun removeFollowedTeamById(teamId: Long): Completable
}
