/*
 * Reads the current token as text and passes it to EventDetail.fromRemoteValue, so an EventDetail
 * arrives in JSON as a plain string rather than an object.
 */
package se.velrivik.livescore.multiball.api.model.deserializers

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

import se.velrivik.livescore.multiball.api.model.entities.EventDetail

class EventDetailDeserializer : StdDeserializer<EventDetail>(EventDetail::class.java) {

    override fun deserialize(jp: JsonParser, ctxt: DeserializationContext): EventDetail {
        val valueAsString = jp.valueAsString
        return EventDetail.fromRemoteValue(valueAsString)
    }
}
