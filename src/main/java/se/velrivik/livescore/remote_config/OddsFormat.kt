/*
 * Odds display formats; SerializedName maps each JSON string, which key repeats, to its constant.
 */
package se.velrivik.livescore.remote_config

import com.google.gson.annotations.SerializedName

enum class OddsFormat(val key: String) {
    @SerializedName("decimal")
    DECIMAL("decimal"),
    @SerializedName("fraction")
    FRACTION("fraction"),
    @SerializedName("american")
    AMERICAN("american"),
}
