/*
 * Three absence categories read from lowercase JSON names; other is the fallback for unknown names
 * when the mapper enables default enum values.
 */
package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class AbsenceType {
    @JsonProperty("injury")
    INJURY,

    @JsonProperty("sickness")
    SICKNESS,

    @JsonEnumDefaultValue
    @JsonProperty("other")
    OTHER,
}
