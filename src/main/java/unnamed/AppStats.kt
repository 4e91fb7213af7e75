/*
 * Carries request counters for Gson under short JSON keys: a sequence string, prior request totals
 * overall, in session and per format, and session time in milliseconds.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AppStats(
    @SerializedName("seq_num") val sequenceNumber: String,
    @SerializedName("preqs") val priorRequestCount: Int,
    @SerializedName("preqs_in_session") val priorRequestInSessionCount: Int,
    @SerializedName("time_in_session") val timeInSessionMilliseconds: Long,
    @SerializedName("preqs_by_format") val priorRequestCountByFormat: Map<String, Int>
)
