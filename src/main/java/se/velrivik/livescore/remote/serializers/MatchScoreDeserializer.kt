/*
 * Gson deserializer that turns a "home:away" JSON string into a Score. It returns null when the
 * element is missing or empty, or when it splits into fewer than two parts. A part that is not an
 * integer is reported to analytics as a non-fatal error and logged, and null is returned instead
 * of throwing.
 */
package se.velrivik.livescore.remote.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import logging.Logger
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.legacy.api.model.entities.Score

internal class MatchScoreDeserializer(private val analyticsEngine: AnalyticsEngine) : JsonDeserializer<Score> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): Score? {
        val string = json?.asString
        var score: Score? = null
        if (string != null && string.isNotEmpty()) {
            // Expected format is "home:away"
            val parts = string.split(":".toRegex()).dropLastWhile { it.isEmpty() }
            // dropLastWhile removes trailing empty pieces, so "2:" becomes ["2"] and yields null,
            // while "2:1:0" still gives 2 to 1 because extra parts are ignored.
            if (parts.size < 2) return null
            try {
                score = Score(parts[0].toInt(), parts[1].toInt())
            } catch (e: NumberFormatException) {
                analyticsEngine.track(NonFatalError(e))
                Logger.log(e)
            }
        }
        return score
    }
}
