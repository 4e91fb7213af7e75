/*
 * Outcome of loading head-to-head data: either the loaded domain object or the Throwable that
 * stopped it.
 */
package se.velrivik.livescore.activities.match.headToHead

import se.velrivik.livescore.domain.HeadToHead

sealed class HeadToHeadResult {

    data class Success(val headToHead: HeadToHead) : HeadToHeadResult()

    data class Error(val cause: Throwable) : HeadToHeadResult()
}
