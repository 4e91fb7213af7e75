/*
 * Outcome of inserting a followed match: success, or an error wrapping its Throwable.
 */
package se.velrivik.livescore.screens.calendar.repository

sealed class InsertFollowedMatchResult {
    object Success : InsertFollowedMatchResult()
    data class Error(val error: Throwable) : InsertFollowedMatchResult()
}
