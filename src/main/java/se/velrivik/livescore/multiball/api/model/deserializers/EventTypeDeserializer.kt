package se.velrivik.livescore.multiball.api.model.deserializers

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import se.velrivik.livescore.multiball.api.model.entities.EventType

/**
 * Reads an event's type string; a type this version does not know becomes UNKNOWN instead of
 * failing the whole response.
 */
class EventTypeDeserializer : StdDeserializer<EventType>(EventType::class.java) {
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): EventType =
        EventType.fromRemoteValue(p.valueAsString)
}
