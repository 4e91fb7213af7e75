/*
 * Models the user statistics JSON as usage counters plus most-viewed entities, each class bound
 * through a Jackson creator constructor with snake_case keys.
 */
package se.velrivik.livescore.profile.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class UserStatistics @JsonCreator constructor(
    @JsonProperty("user_stats") val userStats: UserStats,
    @JsonProperty("top_consumption") val consumption: List<Consumption>
) {

    /**
     * entityType and timeSpan stay raw strings, so values outside Type and TimeSpan still
     * deserialise; compare them with each enum's value.
     */
    data class Consumption @JsonCreator constructor(
        @JsonProperty("entity_id") val entityId: Long,
        @JsonProperty("entity_type") val entityType: String,
        @JsonProperty("view_count") val viewCount: Int,
        @JsonProperty("time_span") val timeSpan: String,
    ) {
        enum class Type(val value: String) {
            Tournament("tournament"),
            Team("team")
        }

        enum class TimeSpan(val value: String) {
            Weekly("weekly"),
            AllTime("alltime")
        }
    }

    /**
     * Weekly, all-time and unsuffixed counters arrive as separate fields, and nothing here relates
     * them to each other.
     */
    data class UserStats @JsonCreator constructor(
        @JsonProperty("user_since") val userSince: String,
        @JsonProperty("opened_app_weekly") val openedAppWeekly: Int,
        @JsonProperty("opened_app_alltime") val openedAppAllTime: Int,
        @JsonProperty("opened_app") val openedApp: Int,
        @JsonProperty("best_streak_weekly") val bestStreakWeekly: Int,
        @JsonProperty("best_streak_alltime") val bestStreakAllTime: Int,
        @JsonProperty("best_streak") val bestStreak: Int,
    )
}
