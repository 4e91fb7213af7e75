/*
 * Maps the detail string of an event to a constant: Jackson hands decoding to
 * EventDetailDeserializer, and fromRemoteValue turns a raw string into a constant.
 */
package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import se.velrivik.livescore.multiball.api.model.deserializers.EventDetailDeserializer

@JsonDeserialize(using = EventDetailDeserializer::class)
enum class EventDetail(private val remoteValue: String) {

    PENALTY("penalty"),
    HEADER("header"),
    OWN("own"),
    POST("post"),
    CROSSBAR("crossbar"),
    YELLOW("yellow"),
    YELLOW_RED("yellow_red"),
    RED("red"),
    GOAL("goal"),
    RED_CARD("red_card"),
    NO_RED_CARD("no_red_card"),
    NO_GOAL("no_goal"),
    NO_PENALTY("no_penalty"),
    UNKNOWN("");

    companion object {

        /**
         * Scans values() in declaration order and returns the first constant whose remoteValue
         * equals the input exactly, so "Penalty", an unlisted string and null all give UNKNOWN.
         */
        fun fromRemoteValue(remoteValue: String?): EventDetail {
            EventDetail.values().forEach {
                if (it.remoteValue == remoteValue) {
                    return it
                }
            }

            return UNKNOWN
        }
    }
}
