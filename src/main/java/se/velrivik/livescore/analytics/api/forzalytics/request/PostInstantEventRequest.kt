/*
 * Carries one event for a JSON request body; Gson writes each property under its snake_case key,
 * and platform is Value.ANDROID_CAPITALIZED unless a caller passes another.
 */
package se.velrivik.livescore.analytics.api.forzalytics.request

import com.google.gson.annotations.SerializedName
import se.velrivik.livescore.utils.tracking.Value

data class PostInstantEventRequest(
        @SerializedName("event_type")
        val eventType: String,
        @SerializedName("platform")
        val platform: String = Value.ANDROID_CAPITALIZED.value,
        @SerializedName("attributes")
        val attributes: Map<String, String>
)
