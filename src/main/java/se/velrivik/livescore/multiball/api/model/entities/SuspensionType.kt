/*
 * Names the kind of suspension, which Jackson maps from period, tournaments or other, with OTHER
 * as the default value.
 */
package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class SuspensionType {
    @JsonProperty("period") PERIOD,
    @JsonProperty("tournaments") TOURNAMENTS,
    @JsonEnumDefaultValue
    @JsonProperty("other") OTHER
}
