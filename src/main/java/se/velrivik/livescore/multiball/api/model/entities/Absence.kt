/*
 * Holds one absence parsed from a JSON object with snake_case keys: its type and reason, the
 * display text, the date it began, an update timestamp, and an expected return and player that may
 * be null.
 */
package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonProperty

import se.velrivik.livescore.domain.CalendarDate

data class Absence(
    @JsonProperty("type")
    val type: AbsenceType,
    @JsonProperty("reason")
    val reason: AbsenceReason,
    @JsonProperty("display_reason")
    val displayReason: String,
    @JsonProperty("expected_return")
    val expectedReturn: ExpectedReturn?,
    @JsonProperty("occurred_on")
    val occurredOn: CalendarDate,
    @JsonProperty("updated_at")
    val updatedAt: TimestampHolder,
    @JsonProperty("player")
    val player: Player?
)
