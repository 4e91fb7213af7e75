/*
 * Describes one playoff-tree match decoded from JSON with kotlinx.serialization, mapping
 * snake_case keys to properties. Every property is nullable and defaults to null, so absent keys
 * decode without error. The date goes through the nested serializer instead of the default Instant
 * one.
 */
package se.velrivik.livescore.screens.playoff_trees

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable
data class TreeMatch(
    @SerialName("home_team_name") val homeTeamName: String? = null,
    @SerialName("away_team_name") val awayTeamName: String? = null,
    @SerialName("id") val id: Long? = null,
    @SerialName("date") @Serializable(with = InstantIso8601Serializer::class) val date: Instant? = null,
) {
    companion object {
        // Accepts timestamps with a space instead of 'T' between date and time
        object InstantIso8601Serializer : KSerializer<Instant> {
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): Instant {
                // Every space is replaced, not only the date-time separator; any text
                // Instant.parse still rejects makes it throw.
                val instant = decoder.decodeString().replace(" ", "T")
                return Instant.parse(instant)
            }

            override fun serialize(encoder: Encoder, value: Instant) {
                // Instant.toString() writes a 'T' separator, so re-encoded dates differ in form
                // from spaced input but decode to the same Instant.
                encoder.encodeString(value.toString())
            }
        }
    }
}
