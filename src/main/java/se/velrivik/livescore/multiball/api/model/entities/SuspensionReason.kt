/*
 * Lists the reasons a suspension can carry, with each constant bound to the lowercase snake_case
 * string that Jackson reads and writes for it.
 */
package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class SuspensionReason{
    @JsonProperty("disciplinary_points") DISCIPLINARY_POINTS,
    @JsonProperty("straight_red_card") STRAIGHT_RED_CARD,
    @JsonProperty("indirect_red_card") INDIRECT_RED_CARD,
    @JsonProperty("doping") DOPING,
    @JsonProperty("missed_doping_test") MISSED_DOPING_TEST,
    @JsonProperty("misconduct") MISCONDUCT,
    @JsonProperty("gambling") GAMBLING,
    @JsonProperty("racism_charge") RACISM_CHARGE,
    @JsonProperty("racism_accusation") RACISM_ACCUSATION,
    @JsonProperty("match_fixing") MATCH_FIXING,
    @JsonProperty("police_investigation") POLICE_INVESTIGATION,
    @JsonProperty("prison") PRISON,
    @JsonProperty("on_loan")  ON_LOAN,
    /**
     * Marks OTHER as the fallback for unrecognised strings, which Jackson applies only when the
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is enabled on the mapper.
     */
    @JsonEnumDefaultValue
    @JsonProperty("other") OTHER
}
