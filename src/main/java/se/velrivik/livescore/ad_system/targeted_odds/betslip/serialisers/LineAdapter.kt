/*
 * Turns a JSON value into a Line for Gson: null becomes Line.NO_LINE, a string is looked up by
 * remote name, and other tokens are rejected. Failures are tracked as non-fatal errors, logged and
 * thrown, so the enclosing parse fails rather than getting a placeholder.
 */
package se.velrivik.livescore.ad_system.targeted_odds.betslip.serialisers

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.util.Locale

import logging.Logger

import se.velrivik.livescore.ad_system.targeted_odds.betslip.Line
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError

class LineAdapter(private val analyticsEngine: AnalyticsEngine) : TypeAdapter<Line>() {

    override fun write(jsonWriter: JsonWriter?, value: Line) {
    }

    override fun read(reader: JsonReader): Line {
        val token: JsonToken = reader.peek()

        return when (token) {
            JsonToken.NULL -> {
                // The null must be consumed with nextNull so the reader moves past it before
                // returning.
                reader.nextNull()
                Line.NO_LINE
            }
            JsonToken.STRING -> {
                val jsonValue: String = reader.nextString()
                // Lowercasing with a fixed US locale makes the lookup case-insensitive in the same
                // way on every device locale, so "ABC" is looked up as "abc".
                val remoteName: String = jsonValue.lowercase(Locale.US)
                val line: Line = Line.findByRemoteName(remoteName)

                if (line != Line.UNKNOWN) {
                    line
                } else {
                    val exception = RuntimeException("LineAdapter.UNKNOWN. JsonToken = $token, JsonValue = $jsonValue.")
                    analyticsEngine.track(NonFatalError(exception))
                    Logger.d(exception)
                    throw exception
                }
            }
            else -> {
                val exception = RuntimeException("Invalid type for LineAdapter serializer. JsonToken = $token.")
                analyticsEngine.track(NonFatalError(exception))
                Logger.d(exception)
                throw exception
            }
        }
    }
}
