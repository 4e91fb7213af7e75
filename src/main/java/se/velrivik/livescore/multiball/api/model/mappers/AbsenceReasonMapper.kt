/*
 * Translates each API absence reason into the domain constant of the same name, with one branch
 * per constant and no fallback branch. The when is used as an expression over an enum, so the
 * compiler requires every API constant to be covered. Adding a constant to the API enum breaks the
 * build here until it gets a branch, and the domain enum must hold a matching constant for each.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.multiball.api.model.entities.AbsenceReason

/**
 * The receiver is non-null, so a caller holding a nullable reason must use ?. itself. Branch order
 * does not change the result, because each branch matches exactly one constant.
 */
fun AbsenceReason.toDomain() = when (this) {
    // UNKNOWN is an ordinary constant mapped to domain UNKNOWN, not a default; this function only
    // ever sees one of the listed constants.
    AbsenceReason.UNKNOWN -> se.velrivik.livescore.domain.AbsenceReason.UNKNOWN
    AbsenceReason.ACHILLES_TENDON -> se.velrivik.livescore.domain.AbsenceReason.ACHILLES_TENDON
    // Plain body-part names such as ANKLE stay distinct from their BROKEN_ and SPRAINED_ variants.
    // Each maps to its own domain constant, so none collapses into a more general one.
    AbsenceReason.ANKLE -> se.velrivik.livescore.domain.AbsenceReason.ANKLE
    AbsenceReason.ARM -> se.velrivik.livescore.domain.AbsenceReason.ARM
    AbsenceReason.BACK -> se.velrivik.livescore.domain.AbsenceReason.BACK
    AbsenceReason.BROKEN_ANKLE -> se.velrivik.livescore.domain.AbsenceReason.BROKEN_ANKLE
    AbsenceReason.BROKEN_ARM -> se.velrivik.livescore.domain.AbsenceReason.BROKEN_ARM
    AbsenceReason.BROKEN_CHEEKBONE -> se.velrivik.livescore.domain.AbsenceReason.BROKEN_CHEEKBONE
    // BROKEN_COLLARBONE here and COLLARBONE below are two separate constants on both sides.
    AbsenceReason.BROKEN_COLLARBONE -> se.velrivik.livescore.domain.AbsenceReason.BROKEN_COLLARBONE
    AbsenceReason.BROKEN_FINGER -> se.velrivik.livescore.domain.AbsenceReason.BROKEN_FINGER
    AbsenceReason.BROKEN_FOOT -> se.velrivik.livescore.domain.AbsenceReason.BROKEN_FOOT
    AbsenceReason.BROKEN_HAND -> se.velrivik.livescore.domain.AbsenceReason.BROKEN_HAND
    AbsenceReason.BROKEN_HIP -> se.velrivik.livescore.domain.AbsenceReason.BROKEN_HIP
    AbsenceReason.BROKEN_JAW -> se.velrivik.livescore.domain.AbsenceReason.BROKEN_JAW
    AbsenceReason.BROKEN_LEG -> se.velrivik.livescore.domain.AbsenceReason.BROKEN_LEG
    AbsenceReason.BROKEN_NOSE -> se.velrivik.livescore.domain.AbsenceReason.BROKEN_NOSE
    AbsenceReason.BROKEN_RIB -> se.velrivik.livescore.domain.AbsenceReason.BROKEN_RIB
    AbsenceReason.BROKEN_TOE -> se.velrivik.livescore.domain.AbsenceReason.BROKEN_TOE
    AbsenceReason.BROKEN_WRIST -> se.velrivik.livescore.domain.AbsenceReason.BROKEN_WRIST
    AbsenceReason.CALF -> se.velrivik.livescore.domain.AbsenceReason.CALF
    AbsenceReason.CHEST -> se.velrivik.livescore.domain.AbsenceReason.CHEST
    AbsenceReason.COLLARBONE -> se.velrivik.livescore.domain.AbsenceReason.COLLARBONE
    AbsenceReason.CONCUSSION -> se.velrivik.livescore.domain.AbsenceReason.CONCUSSION
    AbsenceReason.CRUCIATE_LIGAMENT -> se.velrivik.livescore.domain.AbsenceReason.CRUCIATE_LIGAMENT
    AbsenceReason.DISLOCATED_SHOULDER -> se.velrivik.livescore.domain.AbsenceReason.DISLOCATED_SHOULDER
    AbsenceReason.ELBOW -> se.velrivik.livescore.domain.AbsenceReason.ELBOW
    AbsenceReason.EYE -> se.velrivik.livescore.domain.AbsenceReason.EYE
    AbsenceReason.FINGER -> se.velrivik.livescore.domain.AbsenceReason.FINGER
    AbsenceReason.FOOT -> se.velrivik.livescore.domain.AbsenceReason.FOOT
    AbsenceReason.GROIN -> se.velrivik.livescore.domain.AbsenceReason.GROIN
    // GROIN and GROIN_STRAIN, like HAMSTRING_STRAIN, are separate constants. Renaming one side
    // without the other stops compilation rather than silently remapping.
    AbsenceReason.GROIN_STRAIN -> se.velrivik.livescore.domain.AbsenceReason.GROIN_STRAIN
    AbsenceReason.HAMSTRING_STRAIN -> se.velrivik.livescore.domain.AbsenceReason.HAMSTRING_STRAIN
    AbsenceReason.HAND -> se.velrivik.livescore.domain.AbsenceReason.HAND
    AbsenceReason.HEAD -> se.velrivik.livescore.domain.AbsenceReason.HEAD
    AbsenceReason.HERNIA -> se.velrivik.livescore.domain.AbsenceReason.HERNIA
    AbsenceReason.HIP -> se.velrivik.livescore.domain.AbsenceReason.HIP
    AbsenceReason.KNEE -> se.velrivik.livescore.domain.AbsenceReason.KNEE
    AbsenceReason.KNOCK -> se.velrivik.livescore.domain.AbsenceReason.KNOCK
    AbsenceReason.LEG -> se.velrivik.livescore.domain.AbsenceReason.LEG
    AbsenceReason.LIGAMENT -> se.velrivik.livescore.domain.AbsenceReason.LIGAMENT
    AbsenceReason.LOWER_BODY -> se.velrivik.livescore.domain.AbsenceReason.LOWER_BODY
    AbsenceReason.MENISCUS -> se.velrivik.livescore.domain.AbsenceReason.MENISCUS
    AbsenceReason.MUSCLE -> se.velrivik.livescore.domain.AbsenceReason.MUSCLE
    AbsenceReason.NECK -> se.velrivik.livescore.domain.AbsenceReason.NECK
    AbsenceReason.OVERLOAD -> se.velrivik.livescore.domain.AbsenceReason.OVERLOAD
    AbsenceReason.PULLED_MUSCLE -> se.velrivik.livescore.domain.AbsenceReason.PULLED_MUSCLE
    AbsenceReason.RIB -> se.velrivik.livescore.domain.AbsenceReason.RIB
    AbsenceReason.SHOULDER -> se.velrivik.livescore.domain.AbsenceReason.SHOULDER
    AbsenceReason.SKULL_FRACTURE -> se.velrivik.livescore.domain.AbsenceReason.SKULL_FRACTURE
    // The SPRAINED_ branches cover only ANKLE, ARM, FINGER, FOOT, HAND, LEG, TOE and WRIST. A
    // sprain of any other part needs new constants in both enums and a branch here.
    AbsenceReason.SPRAINED_ANKLE -> se.velrivik.livescore.domain.AbsenceReason.SPRAINED_ANKLE
    AbsenceReason.SPRAINED_ARM -> se.velrivik.livescore.domain.AbsenceReason.SPRAINED_ARM
    AbsenceReason.SPRAINED_FINGER -> se.velrivik.livescore.domain.AbsenceReason.SPRAINED_FINGER
    AbsenceReason.SPRAINED_FOOT -> se.velrivik.livescore.domain.AbsenceReason.SPRAINED_FOOT
    AbsenceReason.SPRAINED_HAND -> se.velrivik.livescore.domain.AbsenceReason.SPRAINED_HAND
    AbsenceReason.SPRAINED_LEG -> se.velrivik.livescore.domain.AbsenceReason.SPRAINED_LEG
    AbsenceReason.SPRAINED_TOE -> se.velrivik.livescore.domain.AbsenceReason.SPRAINED_TOE
    AbsenceReason.SPRAINED_WRIST -> se.velrivik.livescore.domain.AbsenceReason.SPRAINED_WRIST
    // STOMACH here and STOMACH_PROBLEMS below are separate constants, as are TOOTH and TOOTHACHE.
    AbsenceReason.STOMACH -> se.velrivik.livescore.domain.AbsenceReason.STOMACH
    AbsenceReason.TENDON -> se.velrivik.livescore.domain.AbsenceReason.TENDON
    AbsenceReason.THIGH -> se.velrivik.livescore.domain.AbsenceReason.THIGH
    AbsenceReason.TOE -> se.velrivik.livescore.domain.AbsenceReason.TOE
    AbsenceReason.TOOTH -> se.velrivik.livescore.domain.AbsenceReason.TOOTH
    AbsenceReason.WRIST -> se.velrivik.livescore.domain.AbsenceReason.WRIST
    // UPPER_BODY follows WRIST instead of sitting beside LOWER_BODY; its position has no effect.
    AbsenceReason.UPPER_BODY -> se.velrivik.livescore.domain.AbsenceReason.UPPER_BODY
    // The constants from COLD through VIRUS map by the same name rule. This mapper never checks a
    // reason against the absence type, which is converted separately.
    AbsenceReason.COLD -> se.velrivik.livescore.domain.AbsenceReason.COLD
    AbsenceReason.CANCER -> se.velrivik.livescore.domain.AbsenceReason.CANCER
    AbsenceReason.COVID_19 -> se.velrivik.livescore.domain.AbsenceReason.COVID_19
    AbsenceReason.FLU -> se.velrivik.livescore.domain.AbsenceReason.FLU
    AbsenceReason.FEVER -> se.velrivik.livescore.domain.AbsenceReason.FEVER
    AbsenceReason.HEART_PROBLEMS -> se.velrivik.livescore.domain.AbsenceReason.HEART_PROBLEMS
    AbsenceReason.MALARIA -> se.velrivik.livescore.domain.AbsenceReason.MALARIA
    AbsenceReason.MONONUCLEOSIS -> se.velrivik.livescore.domain.AbsenceReason.MONONUCLEOSIS
    AbsenceReason.MIGRAINE -> se.velrivik.livescore.domain.AbsenceReason.MIGRAINE
    AbsenceReason.PNEUMONIA -> se.velrivik.livescore.domain.AbsenceReason.PNEUMONIA
    AbsenceReason.STOMACH_PROBLEMS -> se.velrivik.livescore.domain.AbsenceReason.STOMACH_PROBLEMS
    AbsenceReason.TOOTHACHE -> se.velrivik.livescore.domain.AbsenceReason.TOOTHACHE
    AbsenceReason.VIRUS -> se.velrivik.livescore.domain.AbsenceReason.VIRUS
    // INTERNATIONAL_DUTY through VACATION also map by name, and none is merged into PERSONAL or
    // UNKNOWN.
    AbsenceReason.INTERNATIONAL_DUTY -> se.velrivik.livescore.domain.AbsenceReason.INTERNATIONAL_DUTY
    AbsenceReason.CAF_AFRICA_CUP -> se.velrivik.livescore.domain.AbsenceReason.CAF_AFRICA_CUP
    AbsenceReason.CIVIC_DUTY -> se.velrivik.livescore.domain.AbsenceReason.CIVIC_DUTY
    AbsenceReason.LACKING_FITNESS -> se.velrivik.livescore.domain.AbsenceReason.LACKING_FITNESS
    AbsenceReason.MILITARY_SERVICE -> se.velrivik.livescore.domain.AbsenceReason.MILITARY_SERVICE
    AbsenceReason.PERSONAL -> se.velrivik.livescore.domain.AbsenceReason.PERSONAL
    AbsenceReason.QUARANTINE -> se.velrivik.livescore.domain.AbsenceReason.QUARANTINE
    // Any constant added to the API enum needs a branch in this when before the project compiles.
    AbsenceReason.VACATION -> se.velrivik.livescore.domain.AbsenceReason.VACATION
}
