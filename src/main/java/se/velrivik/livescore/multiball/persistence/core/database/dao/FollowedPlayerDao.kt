/*
 * Persists a followed player across three tables: the player row, shared team rows, and
 * cross-reference rows that link a player to its teams. FollowedPlayer is read back as a relation
 * built from those tables. insertFollowedPlayer and deleteFollowedPlayer each run their per-table
 * steps in one transaction, so links and teams never land half written. Team rows can be shared by
 * several players and are swept only once no link refers to them.
 */
package se.velrivik.livescore.multiball.persistence.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Observable
import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedPlayer
import se.velrivik.livescore.multiball.persistence.core.database.entities.FpPlayer
import se.velrivik.livescore.multiball.persistence.core.database.entities.FpPlayerTeamCrossRef
import se.velrivik.livescore.multiball.persistence.core.database.entities.FpTeam

@Dao
interface FollowedPlayerDao {

    @Transaction
    @Query("SELECT * FROM fp_players WHERE id = :playerId")
    fun getFollowedPlayer(playerId: Long): FollowedPlayer?

    @Transaction
    @Query("SELECT * FROM fp_players")
    fun observeFollowedPlayers(): Observable<List<FollowedPlayer>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFpPlayer(player: FpPlayer)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFpPlayerTeamsCrossRef(entry: FpPlayerTeamCrossRef)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFpTeams(teams: List<FpTeam>)

    /**
     * The player and team rows are written before the links. REPLACE makes re-following overwrite
     * existing rows, but links to teams missing from the new list are not removed here.
     */
    @Transaction
    fun insertFollowedPlayer(player: FollowedPlayer) {
        insertFpPlayer(player.player)
        insertFpTeams(player.teams)
        player.teams.forEach {
            insertFpPlayerTeamsCrossRef(FpPlayerTeamCrossRef(player.id, it.id))
        }
    }

    @Query("DELETE FROM fp_player_team_cross_ref WHERE playerId = :playerId AND teamId = :teamId")
    fun deleteFpPlayerTeamCrossRef(playerId: Long, teamId: Long)

    @Query("DELETE FROM fp_players WHERE id = :playerId")
    fun deleteFpPlayer(playerId: Long)

    /**
     * Every team that no cross-ref row points to is deleted. A team still linked to another
     * followed player survives.
     */
    @Query("""
            DELETE
            FROM fp_teams
            WHERE id
            NOT IN (SELECT teamId FROM fp_player_team_cross_ref)
        """)
    fun deleteUnreferencedFpTeams()

    /**
     * Links must go before the sweep, or the teams would still look referenced and stay. Only
     * links for the given teamIds are deleted, so a team left out of the list keeps its link and
     * its row.
     */
    @Transaction
    fun deleteFollowedPlayer(playerId: Long, teamIds: List<Long>) {
        teamIds.forEach { deleteFpPlayerTeamCrossRef(playerId, it) }
        deleteFpPlayer(playerId)
        deleteUnreferencedFpTeams()
    }
}
