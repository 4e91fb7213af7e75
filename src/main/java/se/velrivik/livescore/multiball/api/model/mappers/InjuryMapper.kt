package se.velrivik.livescore.multiball.api.model.mappers

import java.util.Calendar
import se.velrivik.livescore.domain.CalendarDate
import se.velrivik.livescore.multiball.api.model.entities.Injury
import se.velrivik.livescore.multiball.api.model.entities.InjuryType
import se.velrivik.livescore.multiball.api.model.entities.templates.ImageTemplates

/**
 * The result has the same size and order as the input, and an empty list gives an empty list. Both
 * arguments are passed unchanged to each element.
 */
internal fun List<Injury>.toDomain(baseUrl: String, imageTemplates: ImageTemplates) =
    map { it.toDomain(baseUrl, imageTemplates) }


/**
 * Null expectedReturn and expectedReturnDate stay null; every other field is required. The id
 * becomes a Long through toLong(). The player mapping is the only part that uses baseUrl and
 * imageTemplates. The lastUpdateAt and startDate values are passed through without conversion.
 */
internal fun Injury.toDomain(baseUrl: String, imageTemplates: ImageTemplates) = se.velrivik.livescore.domain.Injury(
    id = injuryId.toLong(),
    expectedReturn = expectedReturn?.toDomain(),
    expectedReturnDate = expectedReturnDate?.let { date ->
        Calendar.getInstance().run {
            // Setting the instant must come before the get calls. Otherwise the fields would
            // describe the moment getInstance() was called. A fresh Calendar is made for each
            // injury, so no instance is shared between calls.
            time = date
            // Calendar.getInstance() uses the default time zone, so the day is the local one: an
            // instant just after midnight UTC can fall on the previous day in a zone west of UTC.
            // Calendar.MONTH counts from zero, so the +1 gives 1 to 12; a March date reads 2 and
            // is stored as 3.
            CalendarDate(
                get(Calendar.YEAR),
                get(Calendar.MONTH) + 1,
                get(Calendar.DAY_OF_MONTH)
            )
        }
    },
    injuryType = injuryType.toDomain(),
    lastUpdateAt = lastUpdateAt,
    player = player.toDomain(baseUrl, imageTemplates),
    startDate = startDate
)

/**
 * Unlike the other mappers here, this one is not internal, so code outside the module can call it.
 * Each branch names its target explicitly, so renaming a constant on either side means editing
 * this when rather than relying on matching names.
 */
fun InjuryType.toDomain() = when (this) {
    InjuryType.ACHILLES_TENDON_INJURY -> se.velrivik.livescore.domain.InjuryType.ACHILLES_TENDON_INJURY
    InjuryType.AFRICA_CUP_OF_NATIONS -> se.velrivik.livescore.domain.InjuryType.AFRICA_CUP_OF_NATIONS
    InjuryType.ANKLE_INJURY -> se.velrivik.livescore.domain.InjuryType.ANKLE_INJURY
    InjuryType.ARM_INJURY -> se.velrivik.livescore.domain.InjuryType.ARM_INJURY
    InjuryType.BACK_INJURY -> se.velrivik.livescore.domain.InjuryType.BACK_INJURY
    InjuryType.BROKEN_ANKLE -> se.velrivik.livescore.domain.InjuryType.BROKEN_ANKLE
    InjuryType.BROKEN_ARM -> se.velrivik.livescore.domain.InjuryType.BROKEN_ARM
    InjuryType.BROKEN_CHEEKBONE -> se.velrivik.livescore.domain.InjuryType.BROKEN_CHEEKBONE
    InjuryType.BROKEN_COLLARBONE -> se.velrivik.livescore.domain.InjuryType.BROKEN_COLLARBONE
    InjuryType.BROKEN_FINGER -> se.velrivik.livescore.domain.InjuryType.BROKEN_FINGER
    InjuryType.BROKEN_FOOT -> se.velrivik.livescore.domain.InjuryType.BROKEN_FOOT
    InjuryType.BROKEN_HAND -> se.velrivik.livescore.domain.InjuryType.BROKEN_HAND
    InjuryType.BROKEN_HIP -> se.velrivik.livescore.domain.InjuryType.BROKEN_HIP
    InjuryType.BROKEN_JAW -> se.velrivik.livescore.domain.InjuryType.BROKEN_JAW
    InjuryType.BROKEN_LEG -> se.velrivik.livescore.domain.InjuryType.BROKEN_LEG
    InjuryType.BROKEN_NOSE -> se.velrivik.livescore.domain.InjuryType.BROKEN_NOSE
    InjuryType.BROKEN_RIB -> se.velrivik.livescore.domain.InjuryType.BROKEN_RIB
    InjuryType.BROKEN_TOE -> se.velrivik.livescore.domain.InjuryType.BROKEN_TOE
    InjuryType.BROKEN_WRIST -> se.velrivik.livescore.domain.InjuryType.BROKEN_WRIST
    InjuryType.CALF_INJURY -> se.velrivik.livescore.domain.InjuryType.CALF_INJURY
    InjuryType.CANCER -> se.velrivik.livescore.domain.InjuryType.CANCER
    InjuryType.CHEST_INJURY -> se.velrivik.livescore.domain.InjuryType.CHEST_INJURY
    InjuryType.COLD -> se.velrivik.livescore.domain.InjuryType.COLD
    InjuryType.COLLARBONE_INJURY -> se.velrivik.livescore.domain.InjuryType.COLLARBONE_INJURY
    InjuryType.CONCUSSION -> se.velrivik.livescore.domain.InjuryType.CONCUSSION
    InjuryType.CRUCIATE_LIGAMENT_INJURY -> se.velrivik.livescore.domain.InjuryType.CRUCIATE_LIGAMENT_INJURY
    InjuryType.DISLOCATED_SHOULDER -> se.velrivik.livescore.domain.InjuryType.DISLOCATED_SHOULDER
    InjuryType.ELBOW_INJURY -> se.velrivik.livescore.domain.InjuryType.ELBOW_INJURY
    InjuryType.EYE_INJURY -> se.velrivik.livescore.domain.InjuryType.EYE_INJURY
    InjuryType.FEVER -> se.velrivik.livescore.domain.InjuryType.FEVER
    InjuryType.FINGER_INJURY -> se.velrivik.livescore.domain.InjuryType.FINGER_INJURY
    InjuryType.FLU -> se.velrivik.livescore.domain.InjuryType.FLU
    InjuryType.FOOT_INJURY -> se.velrivik.livescore.domain.InjuryType.FOOT_INJURY
    InjuryType.GROIN_INJURY -> se.velrivik.livescore.domain.InjuryType.GROIN_INJURY
    InjuryType.GROIN_STRAIN -> se.velrivik.livescore.domain.InjuryType.GROIN_STRAIN
    InjuryType.HAMSTRING_STRAIN -> se.velrivik.livescore.domain.InjuryType.HAMSTRING_STRAIN
    InjuryType.HAND_INJURY -> se.velrivik.livescore.domain.InjuryType.HAND_INJURY
    InjuryType.HEAD_INJURY -> se.velrivik.livescore.domain.InjuryType.HEAD_INJURY
    InjuryType.HEART_PROBLEMS -> se.velrivik.livescore.domain.InjuryType.HEART_PROBLEMS
    InjuryType.HERNIA -> se.velrivik.livescore.domain.InjuryType.HERNIA
    InjuryType.HIP_INJURY -> se.velrivik.livescore.domain.InjuryType.HIP_INJURY
    InjuryType.ILLNESS -> se.velrivik.livescore.domain.InjuryType.ILLNESS
    InjuryType.INTERNATIONAL_DUTY -> se.velrivik.livescore.domain.InjuryType.INTERNATIONAL_DUTY
    InjuryType.KNEE_INJURY -> se.velrivik.livescore.domain.InjuryType.KNEE_INJURY
    InjuryType.LEG_INJURY -> se.velrivik.livescore.domain.InjuryType.LEG_INJURY
    InjuryType.LIGAMENT_INJURY -> se.velrivik.livescore.domain.InjuryType.LIGAMENT_INJURY
    InjuryType.MALARIA -> se.velrivik.livescore.domain.InjuryType.MALARIA
    InjuryType.MENISCUS_INJURY -> se.velrivik.livescore.domain.InjuryType.MENISCUS_INJURY
    InjuryType.MONONUCLEOSIS -> se.velrivik.livescore.domain.InjuryType.MONONUCLEOSIS
    InjuryType.NECK_INJURY -> se.velrivik.livescore.domain.InjuryType.NECK_INJURY
    InjuryType.MUSCLE_INJURY -> se.velrivik.livescore.domain.InjuryType.MUSCLE_INJURY
    InjuryType.OVERLOAD -> se.velrivik.livescore.domain.InjuryType.OVERLOAD
    InjuryType.PERSONAL_REASONS -> se.velrivik.livescore.domain.InjuryType.PERSONAL_REASONS
    InjuryType.PULLED_MUSCLE -> se.velrivik.livescore.domain.InjuryType.PULLED_MUSCLE
    InjuryType.RIB_INJURY -> se.velrivik.livescore.domain.InjuryType.RIB_INJURY
    InjuryType.SHOULDER_INJURY -> se.velrivik.livescore.domain.InjuryType.SHOULDER_INJURY
    InjuryType.SKULL_FRACTURE -> se.velrivik.livescore.domain.InjuryType.SKULL_FRACTURE
    InjuryType.SPRAINED_ANKLE -> se.velrivik.livescore.domain.InjuryType.SPRAINED_ANKLE
    InjuryType.SPRAINED_ARM -> se.velrivik.livescore.domain.InjuryType.SPRAINED_ARM
    InjuryType.SPRAINED_FINGER -> se.velrivik.livescore.domain.InjuryType.SPRAINED_FINGER
    InjuryType.SPRAINED_FOOT -> se.velrivik.livescore.domain.InjuryType.SPRAINED_FOOT
    InjuryType.SPRAINED_HAND -> se.velrivik.livescore.domain.InjuryType.SPRAINED_HAND
    InjuryType.SPRAINED_LEG -> se.velrivik.livescore.domain.InjuryType.SPRAINED_LEG
    InjuryType.SPRAINED_TOE -> se.velrivik.livescore.domain.InjuryType.SPRAINED_TOE
    InjuryType.SPRAINED_WRIST -> se.velrivik.livescore.domain.InjuryType.SPRAINED_WRIST
    InjuryType.STOMACH_INJURY -> se.velrivik.livescore.domain.InjuryType.STOMACH_INJURY
    InjuryType.STOMACH_TROUBLE -> se.velrivik.livescore.domain.InjuryType.STOMACH_TROUBLE
    InjuryType.TENDON_INJURY -> se.velrivik.livescore.domain.InjuryType.TENDON_INJURY
    InjuryType.THIGH_INJURY -> se.velrivik.livescore.domain.InjuryType.THIGH_INJURY
    InjuryType.TOE_INJURY -> se.velrivik.livescore.domain.InjuryType.TOE_INJURY
    InjuryType.TOOTH_ACHE -> se.velrivik.livescore.domain.InjuryType.TOOTH_ACHE
    InjuryType.TOOTH_INJURY -> se.velrivik.livescore.domain.InjuryType.TOOTH_INJURY
    InjuryType.VIRUS -> se.velrivik.livescore.domain.InjuryType.VIRUS
    InjuryType.WRIST_INJURY -> se.velrivik.livescore.domain.InjuryType.WRIST_INJURY
    // UNKNOWN maps to the domain UNKNOWN like any other constant. There is no else branch that
    // could absorb unmatched values.
    InjuryType.UNKNOWN -> se.velrivik.livescore.domain.InjuryType.UNKNOWN
}
