/*
 * The outcome of an id lookup: either the found id or the error.
 */
package se.velrivik.livescore.model.remote.data_source

sealed class DemuxResult {
    data class Success(val id: Long): DemuxResult()
    data class Error(val error: Throwable): DemuxResult()
}
