package se.velrivik.livescore.analytics.api.forzalytics.request

import com.google.gson.annotations.SerializedName as c_2
import se.velrivik.livescore.utils.tracking.Value

/**
 * platform has a default, so callers supply only the event type and attributes.
 */
data class PostInstantEventRequest(
        @c_2("event_type")
        val eventType: String,
        @c_2("platform")
        val platform: String = Value.ANDROID_CAPITALIZED.value,
        @c_2("attributes")
        val attributes: Map<String, String>
)
