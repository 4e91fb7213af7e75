/*
 * Lists the absence reasons a feed can send, each bound to a lowercase snake_case JSON name that
 * Jackson uses both to read and to write the constant. The constants fall into injury, sickness
 * and other sections only by their order and the section comments; nothing in the enum ties a
 * reason to an AbsenceType, so a sickness absence can still carry an injury reason if the JSON
 * says so.
 */
package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * By default, matching is on the exact JsonProperty text and is case-sensitive, so "Ankle" does
 * not match "ankle".
 */
enum class AbsenceReason {
    /**
     * This fallback applies only when the ObjectMapper has
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE enabled; otherwise an unlisted reason makes the
     * enclosing Absence fail to deserialize.
     */
    @JsonEnumDefaultValue
    @JsonProperty("unknown")
    UNKNOWN,

    // injury
    @JsonProperty("achilles_tendon")
    ACHILLES_TENDON,
    @JsonProperty("ankle")
    ANKLE,
    @JsonProperty("arm")
    ARM,
    @JsonProperty("back")
    BACK,
    /**
     * broken_ankle, ankle and sprained_ankle are separate constants with no link between them, so
     * code that groups by body part must name each one.
     */
    @JsonProperty("broken_ankle")
    BROKEN_ANKLE,
    @JsonProperty("broken_arm")
    BROKEN_ARM,
    @JsonProperty("broken_cheekbone")
    BROKEN_CHEEKBONE,
    @JsonProperty("broken_collarbone")
    BROKEN_COLLARBONE,
    @JsonProperty("broken_finger")
    BROKEN_FINGER,
    @JsonProperty("broken_foot")
    BROKEN_FOOT,
    @JsonProperty("broken_hand")
    BROKEN_HAND,
    @JsonProperty("broken_hip")
    BROKEN_HIP,
    @JsonProperty("broken_jaw")
    BROKEN_JAW,
    @JsonProperty("broken_leg")
    BROKEN_LEG,
    @JsonProperty("broken_nose")
    BROKEN_NOSE,
    @JsonProperty("broken_rib")
    BROKEN_RIB,
    @JsonProperty("broken_toe")
    BROKEN_TOE,
    @JsonProperty("broken_wrist")
    BROKEN_WRIST,
    @JsonProperty("calf")
    CALF,
    @JsonProperty("chest")
    CHEST,
    @JsonProperty("collarbone")
    COLLARBONE,
    @JsonProperty("concussion")
    CONCUSSION,
    @JsonProperty("cruciate_ligament")
    CRUCIATE_LIGAMENT,
    @JsonProperty("dislocated_shoulder")
    DISLOCATED_SHOULDER,
    @JsonProperty("elbow")
    ELBOW,
    @JsonProperty("eye")
    EYE,
    @JsonProperty("finger")
    FINGER,
    @JsonProperty("foot")
    FOOT,
    @JsonProperty("groin")
    GROIN,
    @JsonProperty("groin_strain")
    GROIN_STRAIN,
    @JsonProperty("hamstring_strain")
    HAMSTRING_STRAIN,
    @JsonProperty("hand")
    HAND,
    @JsonProperty("head")
    HEAD,
    @JsonProperty("hernia")
    HERNIA,
    @JsonProperty("hip")
    HIP,
    @JsonProperty("knee")
    KNEE,
    @JsonProperty("knock")
    KNOCK,
    @JsonProperty("leg")
    LEG,
    @JsonProperty("ligament")
    LIGAMENT,
    @JsonProperty("lower_body")
    LOWER_BODY,
    @JsonProperty("meniscus")
    MENISCUS,
    @JsonProperty("muscle")
    MUSCLE,
    @JsonProperty("neck")
    NECK,
    @JsonProperty("overload")
    OVERLOAD,
    @JsonProperty("pulled_muscle")
    PULLED_MUSCLE,
    @JsonProperty("rib")
    RIB,
    @JsonProperty("shoulder")
    SHOULDER,
    @JsonProperty("skull_fracture")
    SKULL_FRACTURE,
    @JsonProperty("sprained_ankle")
    SPRAINED_ANKLE,
    @JsonProperty("sprained_arm")
    SPRAINED_ARM,
    @JsonProperty("sprained_finger")
    SPRAINED_FINGER,
    @JsonProperty("sprained_foot")
    SPRAINED_FOOT,
    @JsonProperty("sprained_hand")
    SPRAINED_HAND,
    @JsonProperty("sprained_leg")
    SPRAINED_LEG,
    @JsonProperty("sprained_toe")
    SPRAINED_TOE,
    @JsonProperty("sprained_wrist")
    SPRAINED_WRIST,
    @JsonProperty("stomach")
    STOMACH,
    @JsonProperty("tendon")
    TENDON,
    @JsonProperty("thigh")
    THIGH,
    @JsonProperty("toe")
    TOE,
    @JsonProperty("tooth")
    TOOTH,
    @JsonProperty("wrist")
    WRIST,
    /**
     * upper_body breaks the alphabetical run; Jackson maps by name, so its position does not
     * affect JSON, but it does set the ordinal and the natural ordering of the enum.
     */
    @JsonProperty("upper_body")
    UPPER_BODY,

    // sickness
    @JsonProperty("cold")
    COLD,
    @JsonProperty("cancer")
    CANCER,
    @JsonProperty("covid_19")
    COVID_19,
    @JsonProperty("flu")
    FLU,
    @JsonProperty("fever")
    FEVER,
    @JsonProperty("heart_problems")
    HEART_PROBLEMS,
    @JsonProperty("malaria")
    MALARIA,
    @JsonProperty("mononucleosis")
    MONONUCLEOSIS,
    @JsonProperty("migraine")
    MIGRAINE,
    @JsonProperty("pneumonia")
    PNEUMONIA,
    @JsonProperty("stomach_problems")
    STOMACH_PROBLEMS,
    @JsonProperty("toothache")
    TOOTHACHE,
    @JsonProperty("virus")
    VIRUS,

    // other
    @JsonProperty("international_duty")
    INTERNATIONAL_DUTY,
    /**
     * caf_africa_cup is its own constant beside international_duty, not a subtype of it, so both
     * need handling wherever national-team absences are treated together.
     */
    @JsonProperty("caf_africa_cup")
    CAF_AFRICA_CUP,
    @JsonProperty("civic_duty")
    CIVIC_DUTY,
    @JsonProperty("lacking_fitness")
    LACKING_FITNESS,
    @JsonProperty("military_service")
    MILITARY_SERVICE,
    @JsonProperty("personal")
    PERSONAL,
    @JsonProperty("quarantine")
    QUARANTINE,
    @JsonProperty("vacation")
    VACATION
}
