/*
 * Maps each leader board category to the key sent in API requests and its title string; the
 * component operators let a value destructure into that pair.
 */
package se.velrivik.livescore.screens.leader_boards

import androidx.annotation.StringRes

enum class LeaderBoardType constructor(val apiRequestType: String, @StringRes val resId: Int) {
    GOALS("goals", R.string.b),
    ASSISTS("assists", R.string.a),
    GOAL_BY_PENALTY("goals_by_penalty", R.string.f),
    GOAL_BY_HEAD("goals_by_head", R.string.c),
    OWN_GOALS("own_goals", R.string.e),
    SHOTS_ON_TARGET("shots_on_target", R.string.i),
    SHOTS_OFF_TARGET("shots_off_target", R.string.h);

    companion object {

        /**
         * Returns null when no entry has that key.
         */
        fun findByApiRequestType(apiRequestType: String): LeaderBoardType? {
            return LeaderBoardType.values().find { it.apiRequestType == apiRequestType }
        }
    }
}

operator fun LeaderBoardType.component1(): String = apiRequestType

operator fun LeaderBoardType.component2(): Int = resId
