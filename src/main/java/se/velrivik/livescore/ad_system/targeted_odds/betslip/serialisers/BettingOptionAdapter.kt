/*
 * Turns a JSON string into a BettingOption for Gson. Exact names map to the options without a
 * line, and known prefixes map to options with a line whose value is the rest of the string.
 * Anything else is rejected. Every failure is tracked as a non-fatal error through the injected
 * AnalyticsEngine, logged and then thrown, so the Gson parse that reached this adapter fails
 * instead of getting a null.
 */
package se.velrivik.livescore.ad_system.targeted_odds.betslip.serialisers

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import logging.Logger

import se.velrivik.livescore.ad_system.targeted_odds.betslip.BettingOption
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.utils.kotlin.exhaustive

class BettingOptionAdapter(private val analyticsEngine: AnalyticsEngine) : TypeAdapter<BettingOption>() {

    override fun write(jsonWriter: JsonWriter?, value: BettingOption?) {
    }

    /**
     * Peeking first lets the token type be checked and named in error reports before anything is
     * consumed.
     */
    override fun read(reader: JsonReader): BettingOption {
        return when (val token: JsonToken = reader.peek()) {
            JsonToken.STRING -> {
                val jsonValue: String = reader.nextString()
                when {
                    // Each option keeps the raw JSON value alongside its own type.
                    jsonValue == "home_win" -> BettingOption.WithoutLine.HomeWin(jsonValue)
                    jsonValue == "away_win" -> BettingOption.WithoutLine.AwayWin(jsonValue)
                    jsonValue == "home_first" -> BettingOption.WithoutLine.HomeFirst(jsonValue)
                    jsonValue == "away_first" -> BettingOption.WithoutLine.AwayFirst(jsonValue)
                    jsonValue == "draw" -> BettingOption.WithoutLine.Draw(jsonValue)
                    // Line options keep both the text after the prefix and the full value, so
                    // "home_over_2.5" gives line "2.5". The team prefixes never start with "over_"
                    // or "under_", so the order of these prefix checks does not change the result.
                    jsonValue.startsWith("home_over_") -> {
                        val line: String = jsonValue.removePrefix("home_over_")
                        BettingOption.WithLine.HomeOverXX(line, jsonValue)
                    }
                    jsonValue.startsWith("away_over_") -> {
                        val line: String = jsonValue.removePrefix("away_over_")
                        BettingOption.WithLine.AwayOverXX(line, jsonValue)
                    }
                    jsonValue.startsWith("home_under_") -> {
                        val line: String = jsonValue.removePrefix("home_under_")
                        BettingOption.WithLine.HomeUnderXX(line, jsonValue)
                    }
                    jsonValue.startsWith("away_under_") -> {
                        val line: String = jsonValue.removePrefix("away_under_")
                        BettingOption.WithLine.AwayUnderXX(line, jsonValue)
                    }
                    jsonValue.startsWith("over_") -> {
                        val line: String = jsonValue.removePrefix("over_")
                        BettingOption.WithLine.TotalOverXX(line, jsonValue)
                    }
                    jsonValue.startsWith("under_") -> {
                        val line: String = jsonValue.removePrefix("under_")
                        BettingOption.WithLine.TotalUnderXX(line, jsonValue)
                    }
                    else -> {
                        // A string that matches no name and no prefix, such as "draw_no_bet", ends
                        // here; the reported detail names the token type, not the value.
                        val exception: RuntimeException = RuntimeException("BettingOption.UNKNOWN")
                        analyticsEngine.track(NonFatalError(exception, "JsonToken = $token."))
                        Logger.d(exception)
                        throw exception
                    }
                }.exhaustive
            }
            else -> {
                // Any token that is not a string fails here, JSON null included.
                val exception = RuntimeException("Invalid type for BettingOptionAdapter serializer.")
                analyticsEngine.track(NonFatalError(exception, "JsonToken = $token."))
                Logger.d(exception)
                throw exception
            }
        }
    }
}
