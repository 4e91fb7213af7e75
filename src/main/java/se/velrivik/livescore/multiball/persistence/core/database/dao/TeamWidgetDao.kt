/*
 * Suspending Room calls that store, look up and delete a TeamWidget row by its widget id.
 */
package se.velrivik.livescore.multiball.persistence.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import se.velrivik.livescore.multiball.persistence.core.database.entities.TeamWidget

@Dao
interface TeamWidgetDao {
    /**
     * The default ABORT strategy makes a duplicate primary key throw. The returned Long is the new
     * row id.
     */
    @Insert
    suspend fun insertTeamWidget(teamWidget: TeamWidget): Long

    /**
     * The call returns null when no row has this widget id.
     */
    @Query("SELECT * FROM team_widgets WHERE widgetId = :id LIMIT 1")
    suspend fun getTeamWidget(id: Int): TeamWidget?

    @Query("DELETE FROM team_widgets WHERE widgetId = :id")
    suspend fun deleteTeamWidget(id: Int)
}
