/*
 * Maps the type string of an event to a constant, with decoding handed to EventTypeDeserializer
 * and raw strings matched by fromRemoteValue.
 */
package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import se.velrivik.livescore.multiball.api.model.deserializers.EventTypeDeserializer

@JsonDeserialize(using = EventTypeDeserializer::class)
enum class EventType(private val remoteValue: String) {

    MATCH_START("match_start"),
    MATCH_END("match_end"),
    GOAL("goal"),
    MISSED_GOAL("missed_goal"),
    MISSED_PENALTY("missed_penalty"),
    /**
     * The wire string reverses the word order: "awarded_penalty" gives PENALTY_AWARDED, while
     * "penalty_awarded" falls through to UNKNOWN.
     */
    PENALTY_AWARDED("awarded_penalty"),
    INJURY("injury"),
    CARD("card"),
    SUBSTITUTION("substitution"),
    PENALTY_SHOOTOUT_SHOT("penalty_shootout_shot"),
    STOPPAGE_TIME("stoppage_time"),
    VAR_CHECK("var_check"),
    VAR_DECISION("var_decision"),
    UNKNOWN("");

    companion object {

        /**
         * Does a linear, case-sensitive match on remoteValue, so null or an unlisted type yields
         * UNKNOWN rather than an exception.
         */
        fun fromRemoteValue(remoteValue: String?): EventType {
            EventType.values().forEach {
                if (it.remoteValue == remoteValue) {
                    return it
                }
            }

            return UNKNOWN
        }
    }
}
