/*
 * Turns a match's coverage JSON into a SpecialCoverageType. The JSON is first read as Coverage
 * through the Gson context, and then its flags are checked in priority order.
 */
package se.velrivik.livescore.remote.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.model.retrofit.Coverage

class MatchSpecialCoverageTypeDeserializer : JsonDeserializer<Match.SpecialCoverageType> {

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext): Match.SpecialCoverageType {
        // A JSON value that isn't an object makes asJsonObject throw.
        val category = context.deserialize<Coverage>(json?.asJsonObject, Coverage::class.java)

        // Order sets priority: livescore 1, not uncertain, with a delay warning gives
        // LATE_MATCH_EVENT; without the warning it gives EXTENDED_COVERAGE.
        return when {
            category == null -> Match.SpecialCoverageType.NO_LIVE_UPDATES
            category.isDelayWarning -> Match.SpecialCoverageType.LATE_MATCH_EVENT
            category.livescore == 1 && !category.isUncertain -> Match.SpecialCoverageType.EXTENDED_COVERAGE
            else -> Match.SpecialCoverageType.NONE
        }
    }

}
