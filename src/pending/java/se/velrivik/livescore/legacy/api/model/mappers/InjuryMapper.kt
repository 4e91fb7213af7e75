/*
 * Converts an injury record from the legacy API model into the domain Injury, field by field,
 * keeping no state between calls. The two enums are translated constant by constant. The
 * java.util.Date fields become either a CalendarDate or text from the caller's SimpleDateFormat.
 * For example, a Date whose local-time getYear is 124, getMonth 0 and getDate 15 becomes
 * CalendarDate(2024, 1, 15). The flat player id and name are expanded into a domain Player, whose
 * image links come from the two templates the caller passes in.
 */
package se.velrivik.livescore.legacy.api.model.mappers

import java.text.SimpleDateFormat
import se.velrivik.livescore.domain.CalendarDate
import se.velrivik.livescore.legacy.api.model.entities.Injury

/**
 * Builds the result in a single constructor call from the receiver's fields and the three
 * arguments, so every output value depends only on them. The formatter's own pattern and time zone
 * decide how both date strings read, and the templates decide the image addresses.
 */
fun Injury.toDomain(dateFormat: SimpleDateFormat, playerThumbnailImageTemplate: String, playerFullImageTemplate: String) =
    se.velrivik.livescore.domain.Injury(
        id = id,
        expectedReturn = when (expectedReturn) {
            // A missing expected return stays null in the domain model, unlike a missing injury
            // type further down, so readers of expectedReturn must still handle null.
            null -> null
            // Each constant maps to the domain constant of the same name. Because this when is
            // used as a value, Kotlin requires it to cover null and every API constant, so a new
            // API constant fails to compile until a branch is added here.
            Injury.ExpectedReturn.EARLY_MONTH -> se.velrivik.livescore.domain.ExpectedReturn.EARLY_MONTH
            Injury.ExpectedReturn.MID_MONTH -> se.velrivik.livescore.domain.ExpectedReturn.MID_MONTH
            Injury.ExpectedReturn.LATE_MONTH -> se.velrivik.livescore.domain.ExpectedReturn.LATE_MONTH
            Injury.ExpectedReturn.DAY_TO_DAY -> se.velrivik.livescore.domain.ExpectedReturn.DAY_TO_DAY
            Injury.ExpectedReturn.FEW_WEEKS -> se.velrivik.livescore.domain.ExpectedReturn.FEW_WEEKS
            Injury.ExpectedReturn.OUT_FOR_SEASON -> se.velrivik.livescore.domain.ExpectedReturn.OUT_FOR_SEASON
            Injury.ExpectedReturn.BACK_IN_TRAINING -> se.velrivik.livescore.domain.ExpectedReturn.BACK_IN_TRAINING
            // An explicit API UNKNOWN is kept as UNKNOWN and stays distinct from the null case
            // above, which yields null rather than UNKNOWN.
            Injury.ExpectedReturn.UNKNOWN -> se.velrivik.livescore.domain.ExpectedReturn.UNKNOWN
        },
        // java.util.Date counts years from 1900 and months from 0
        expectedSidelineDate = expectedReturnDate?.run { CalendarDate(year + 1900, month + 1, date) },
        injuryType = when (injuryType) {
            // Unlike expectedReturn, a null injury type is folded into UNKNOWN, so this mapper
            // never passes null for injuryType and a missing type looks the same as one the API
            // marked UNKNOWN.
            null -> se.velrivik.livescore.domain.InjuryType.UNKNOWN
            // The remaining branches are a one-to-one rename between packages, matched by constant
            // rather than by position, so reordering either enum changes nothing here. Non-medical
            // absences such as AFRICA_CUP_OF_NATIONS, INTERNATIONAL_DUTY and PERSONAL_REASONS are
            // carried as injury types too. The list must stay exhaustive for the same reason as
            // expectedReturn.
            Injury.InjuryType.ACHILLES_TENDON_INJURY -> se.velrivik.livescore.domain.InjuryType.ACHILLES_TENDON_INJURY
            Injury.InjuryType.AFRICA_CUP_OF_NATIONS -> se.velrivik.livescore.domain.InjuryType.AFRICA_CUP_OF_NATIONS
            Injury.InjuryType.ANKLE_INJURY -> se.velrivik.livescore.domain.InjuryType.ANKLE_INJURY
            Injury.InjuryType.ARM_INJURY -> se.velrivik.livescore.domain.InjuryType.ARM_INJURY
            Injury.InjuryType.BACK_INJURY -> se.velrivik.livescore.domain.InjuryType.BACK_INJURY
            Injury.InjuryType.BROKEN_ANKLE -> se.velrivik.livescore.domain.InjuryType.BROKEN_ANKLE
            Injury.InjuryType.BROKEN_ARM -> se.velrivik.livescore.domain.InjuryType.BROKEN_ARM
            Injury.InjuryType.BROKEN_CHEEKBONE -> se.velrivik.livescore.domain.InjuryType.BROKEN_CHEEKBONE
            Injury.InjuryType.BROKEN_COLLARBONE -> se.velrivik.livescore.domain.InjuryType.BROKEN_COLLARBONE
            Injury.InjuryType.BROKEN_FINGER -> se.velrivik.livescore.domain.InjuryType.BROKEN_FINGER
            Injury.InjuryType.BROKEN_FOOT -> se.velrivik.livescore.domain.InjuryType.BROKEN_FOOT
            Injury.InjuryType.BROKEN_HAND -> se.velrivik.livescore.domain.InjuryType.BROKEN_HAND
            Injury.InjuryType.BROKEN_HIP -> se.velrivik.livescore.domain.InjuryType.BROKEN_HIP
            Injury.InjuryType.BROKEN_JAW -> se.velrivik.livescore.domain.InjuryType.BROKEN_JAW
            Injury.InjuryType.BROKEN_LEG -> se.velrivik.livescore.domain.InjuryType.BROKEN_LEG
            Injury.InjuryType.BROKEN_NOSE -> se.velrivik.livescore.domain.InjuryType.BROKEN_NOSE
            Injury.InjuryType.BROKEN_RIB -> se.velrivik.livescore.domain.InjuryType.BROKEN_RIB
            Injury.InjuryType.BROKEN_TOE -> se.velrivik.livescore.domain.InjuryType.BROKEN_TOE
            Injury.InjuryType.BROKEN_WRIST -> se.velrivik.livescore.domain.InjuryType.BROKEN_WRIST
            Injury.InjuryType.CALF_INJURY -> se.velrivik.livescore.domain.InjuryType.CALF_INJURY
            Injury.InjuryType.CANCER -> se.velrivik.livescore.domain.InjuryType.CANCER
            Injury.InjuryType.CHEST_INJURY -> se.velrivik.livescore.domain.InjuryType.CHEST_INJURY
            Injury.InjuryType.COLD -> se.velrivik.livescore.domain.InjuryType.COLD
            Injury.InjuryType.COLLARBONE_INJURY -> se.velrivik.livescore.domain.InjuryType.COLLARBONE_INJURY
            Injury.InjuryType.CONCUSSION -> se.velrivik.livescore.domain.InjuryType.CONCUSSION
            Injury.InjuryType.CRUCIATE_LIGAMENT_INJURY -> se.velrivik.livescore.domain.InjuryType.CRUCIATE_LIGAMENT_INJURY
            Injury.InjuryType.DISLOCATED_SHOULDER -> se.velrivik.livescore.domain.InjuryType.DISLOCATED_SHOULDER
            Injury.InjuryType.ELBOW_INJURY -> se.velrivik.livescore.domain.InjuryType.ELBOW_INJURY
            Injury.InjuryType.EYE_INJURY -> se.velrivik.livescore.domain.InjuryType.EYE_INJURY
            Injury.InjuryType.FEVER -> se.velrivik.livescore.domain.InjuryType.FEVER
            Injury.InjuryType.FINGER_INJURY -> se.velrivik.livescore.domain.InjuryType.FINGER_INJURY
            Injury.InjuryType.FLU -> se.velrivik.livescore.domain.InjuryType.FLU
            Injury.InjuryType.FOOT_INJURY -> se.velrivik.livescore.domain.InjuryType.FOOT_INJURY
            Injury.InjuryType.GROIN_INJURY -> se.velrivik.livescore.domain.InjuryType.GROIN_INJURY
            Injury.InjuryType.GROIN_STRAIN -> se.velrivik.livescore.domain.InjuryType.GROIN_STRAIN
            Injury.InjuryType.HAMSTRING_STRAIN -> se.velrivik.livescore.domain.InjuryType.HAMSTRING_STRAIN
            Injury.InjuryType.HAND_INJURY -> se.velrivik.livescore.domain.InjuryType.HAND_INJURY
            Injury.InjuryType.HEAD_INJURY -> se.velrivik.livescore.domain.InjuryType.HEAD_INJURY
            Injury.InjuryType.HEART_PROBLEMS -> se.velrivik.livescore.domain.InjuryType.HEART_PROBLEMS
            Injury.InjuryType.HERNIA -> se.velrivik.livescore.domain.InjuryType.HERNIA
            Injury.InjuryType.HIP_INJURY -> se.velrivik.livescore.domain.InjuryType.HIP_INJURY
            Injury.InjuryType.ILLNESS -> se.velrivik.livescore.domain.InjuryType.ILLNESS
            Injury.InjuryType.INTERNATIONAL_DUTY -> se.velrivik.livescore.domain.InjuryType.INTERNATIONAL_DUTY
            Injury.InjuryType.KNEE_INJURY -> se.velrivik.livescore.domain.InjuryType.KNEE_INJURY
            Injury.InjuryType.LEG_INJURY -> se.velrivik.livescore.domain.InjuryType.LEG_INJURY
            Injury.InjuryType.LIGAMENT_INJURY -> se.velrivik.livescore.domain.InjuryType.LIGAMENT_INJURY
            Injury.InjuryType.MALARIA -> se.velrivik.livescore.domain.InjuryType.MALARIA
            Injury.InjuryType.MENISCUS_INJURY -> se.velrivik.livescore.domain.InjuryType.MENISCUS_INJURY
            Injury.InjuryType.MONONUCLEOSIS -> se.velrivik.livescore.domain.InjuryType.MONONUCLEOSIS
            Injury.InjuryType.MUSCLE_INJURY -> se.velrivik.livescore.domain.InjuryType.MUSCLE_INJURY
            Injury.InjuryType.NECK_INJURY -> se.velrivik.livescore.domain.InjuryType.NECK_INJURY
            Injury.InjuryType.OVERLOAD -> se.velrivik.livescore.domain.InjuryType.OVERLOAD
            Injury.InjuryType.PERSONAL_REASONS -> se.velrivik.livescore.domain.InjuryType.PERSONAL_REASONS
            Injury.InjuryType.PULLED_MUSCLE -> se.velrivik.livescore.domain.InjuryType.PULLED_MUSCLE
            Injury.InjuryType.RIB_INJURY -> se.velrivik.livescore.domain.InjuryType.RIB_INJURY
            Injury.InjuryType.SHOULDER_INJURY -> se.velrivik.livescore.domain.InjuryType.SHOULDER_INJURY
            Injury.InjuryType.SKULL_FRACTURE -> se.velrivik.livescore.domain.InjuryType.SKULL_FRACTURE
            Injury.InjuryType.SPRAINED_ANKLE -> se.velrivik.livescore.domain.InjuryType.SPRAINED_ANKLE
            Injury.InjuryType.SPRAINED_ARM -> se.velrivik.livescore.domain.InjuryType.SPRAINED_ARM
            Injury.InjuryType.SPRAINED_FINGER -> se.velrivik.livescore.domain.InjuryType.SPRAINED_FINGER
            Injury.InjuryType.SPRAINED_FOOT -> se.velrivik.livescore.domain.InjuryType.SPRAINED_FOOT
            Injury.InjuryType.SPRAINED_HAND -> se.velrivik.livescore.domain.InjuryType.SPRAINED_HAND
            Injury.InjuryType.SPRAINED_LEG -> se.velrivik.livescore.domain.InjuryType.SPRAINED_LEG
            Injury.InjuryType.SPRAINED_TOE -> se.velrivik.livescore.domain.InjuryType.SPRAINED_TOE
            Injury.InjuryType.SPRAINED_WRIST -> se.velrivik.livescore.domain.InjuryType.SPRAINED_WRIST
            Injury.InjuryType.STOMACH_INJURY -> se.velrivik.livescore.domain.InjuryType.STOMACH_INJURY
            Injury.InjuryType.STOMACH_TROUBLE -> se.velrivik.livescore.domain.InjuryType.STOMACH_TROUBLE
            Injury.InjuryType.TENDON_INJURY -> se.velrivik.livescore.domain.InjuryType.TENDON_INJURY
            Injury.InjuryType.THIGH_INJURY -> se.velrivik.livescore.domain.InjuryType.THIGH_INJURY
            Injury.InjuryType.TOE_INJURY -> se.velrivik.livescore.domain.InjuryType.TOE_INJURY
            Injury.InjuryType.TOOTH_ACHE -> se.velrivik.livescore.domain.InjuryType.TOOTH_ACHE
            Injury.InjuryType.TOOTH_INJURY -> se.velrivik.livescore.domain.InjuryType.TOOTH_INJURY
            Injury.InjuryType.VIRUS -> se.velrivik.livescore.domain.InjuryType.VIRUS
            Injury.InjuryType.WRIST_INJURY -> se.velrivik.livescore.domain.InjuryType.WRIST_INJURY
            // The API UNKNOWN joins the null case in the domain UNKNOWN. After this block, both
            // text dates use the caller's dateFormat: lastUpdateAt feeds dateAnnounced and
            // startDate feeds date, and a null source gives an empty string rather than null. The
            // player gets a fixed UNKNOWN position and preferred foot and sex MIXED, since the
            // record supplies only an id and a name. Each image template has every "{id}" replaced
            // by playerId, so "players/{id}.png" with id 42 becomes "players/42.png", while a
            // template without "{id}" passes through unchanged.
            Injury.InjuryType.UNKNOWN -> se.velrivik.livescore.domain.InjuryType.UNKNOWN
        },
        dateAnnounced = lastUpdateAt?.let { dateFormat.format(it) }.orEmpty(),
        player = se.velrivik.livescore.domain.Player(
            id = playerId,
            displayName = playerName,
            position = se.velrivik.livescore.domain.Position.UNKNOWN,
            preferredFoot = se.velrivik.livescore.domain.PreferredFoot.UNKNOWN,
            sex = se.velrivik.livescore.domain.Sex.MIXED,
            image = se.velrivik.livescore.domain.Image(
                thumbnail = playerThumbnailImageTemplate.replace("{id}", playerId.toString()),
                full = playerFullImageTemplate.replace("{id}", playerId.toString())
            )
        ),
        date = startDate?.let { dateFormat.format(it) }.orEmpty()
    )
