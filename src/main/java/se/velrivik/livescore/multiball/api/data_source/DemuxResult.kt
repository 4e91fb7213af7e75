/*
 * Result of one id lookup: either the found id or the failure.
 */
package se.velrivik.livescore.multiball.api.data_source

sealed class DemuxResult {
    data class Success(val id: Long): DemuxResult()
    data class Error(val error: Throwable): DemuxResult()
}
