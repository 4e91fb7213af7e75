/*
 * Pairs the ids of suggested teams with the full team list, and @Keep stops shrinking tools from
 * removing it.
 */
package se.velrivik.livescore.activities.setup

import android.support.annotation.Keep
import java.util.ArrayList
import se.velrivik.livescore.model.remote.Team

@Keep
data class WorldCupTeams(
        val suggested: ArrayList<Long>,
        val teams: ArrayList<Team>
)
