/*
 * Wraps the list of playoff trees under the "tournaments" key.
 */
package se.velrivik.livescore.remote_config

import com.google.gson.annotations.SerializedName

data class PlayoffTrees(
    @SerializedName("tournaments") val tournaments: List<PlayoffTree>
)
