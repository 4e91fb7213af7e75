/*
 * Enumerates the reasons an absence can carry and fixes the snake_case string each one has in
 * serialized form, so decoding maps those strings to constants and encoding writes them back. The
 * constants fall into body-part and injury kinds, then illnesses, then non-medical reasons such as
 * duty, fitness or leave. Unknown comes first as a general value.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName names the descriptor; each constant's own SerialName, not its Kotlin
 * name, is the text written and read, so a constant can be renamed in code without changing its
 * serialized form as long as its annotation stays.
 */
@Serializable
@SerialName("com.zenromex.client.Absence.Reason")
enum class AbsenceReason {
    /**
     * With the library's default enum handling, a string that matches none of these names fails
     * decoding rather than landing here; Unknown is produced only from the literal "unknown".
     */
    @SerialName("unknown")
    Unknown,

    @SerialName("achilles_tendon")
    AchillesTendon,

    @SerialName("ankle")
    Ankle,

    @SerialName("arm")
    Arm,

    @SerialName("back")
    Back,

    /**
     * The broken_ and sprained_ entries pair an injury kind with a body part that often also has a
     * plain entry, such as ankle, broken_ankle and sprained_ankle.
     */
    @SerialName("broken_ankle")
    BrokenAnkle,

    @SerialName("broken_arm")
    BrokenArm,

    @SerialName("broken_cheekbone")
    BrokenCheekbone,

    @SerialName("broken_collarbone")
    BrokenCollarbone,

    @SerialName("broken_finger")
    BrokenFinger,

    @SerialName("broken_foot")
    BrokenFoot,

    @SerialName("broken_hand")
    BrokenHand,

    @SerialName("broken_hip")
    BrokenHip,

    @SerialName("broken_jaw")
    BrokenJaw,

    @SerialName("broken_leg")
    BrokenLeg,

    @SerialName("broken_nose")
    BrokenNose,

    @SerialName("broken_rib")
    BrokenRib,

    @SerialName("broken_toe")
    BrokenToe,

    @SerialName("broken_wrist")
    BrokenWrist,

    @SerialName("calf")
    Calf,

    @SerialName("chest")
    Chest,

    @SerialName("collarbone")
    Collarbone,

    @SerialName("concussion")
    Concussion,

    @SerialName("cruciate_ligament")
    CruciateLigament,

    @SerialName("dislocated_shoulder")
    DislocatedShoulder,

    @SerialName("elbow")
    Elbow,

    @SerialName("eye")
    Eye,

    @SerialName("finger")
    Finger,

    @SerialName("foot")
    Foot,

    @SerialName("groin")
    Groin,

    @SerialName("groin_strain")
    GroinStrain,

    @SerialName("hamstring_strain")
    HamstringStrain,

    @SerialName("hand")
    Hand,

    @SerialName("head")
    Head,

    @SerialName("hernia")
    Hernia,

    @SerialName("hip")
    Hip,

    @SerialName("knee")
    Knee,

    @SerialName("knock")
    Knock,

    @SerialName("leg")
    Leg,

    @SerialName("ligament")
    Ligament,

    @SerialName("lower_body")
    LowerBody,

    @SerialName("meniscus")
    Meniscus,

    @SerialName("muscle")
    Muscle,

    @SerialName("neck")
    Neck,

    @SerialName("overload")
    Overload,

    @SerialName("pulled_muscle")
    PulledMuscle,

    @SerialName("rib")
    Rib,

    @SerialName("shoulder")
    Shoulder,

    @SerialName("skull_fracture")
    SkullFracture,

    @SerialName("sprained_ankle")
    SprainedAnkle,

    @SerialName("sprained_arm")
    SprainedArm,

    @SerialName("sprained_finger")
    SprainedFinger,

    @SerialName("sprained_foot")
    SprainedFoot,

    @SerialName("sprained_hand")
    SprainedHand,

    @SerialName("sprained_leg")
    SprainedLeg,

    @SerialName("sprained_toe")
    SprainedToe,

    @SerialName("sprained_wrist")
    SprainedWrist,

    @SerialName("stomach")
    Stomach,

    @SerialName("tendon")
    Tendon,

    @SerialName("thigh")
    Thigh,

    @SerialName("toe")
    Toe,

    @SerialName("tooth")
    Tooth,

    @SerialName("wrist")
    Wrist,

    @SerialName("upper_body")
    UpperBody,

    /**
     * Illnesses start here and run through virus; the body-part and injury entries end just above.
     */
    @SerialName("cold")
    Cold,

    @SerialName("cancer")
    Cancer,

    @SerialName("covid_19")
    Covid19,

    @SerialName("flu")
    Flu,

    @SerialName("fever")
    Fever,

    @SerialName("heart_problems")
    HeartProblems,

    @SerialName("malaria")
    Malaria,

    @SerialName("mononucleosis")
    Mononucleosis,

    @SerialName("migraine")
    Migraine,

    @SerialName("pneumonia")
    Pneumonia,

    @SerialName("stomach_problems")
    StomachProblems,

    @SerialName("toothache")
    Toothache,

    @SerialName("virus")
    Virus,

    /**
     * From here on the reasons are not medical.
     */
    @SerialName("international_duty")
    InternationalDuty,

    @SerialName("caf_africa_cup")
    CafAfricaCup,

    @SerialName("civic_duty")
    CivicDuty,

    @SerialName("lacking_fitness")
    LackingFitness,

    @SerialName("military_service")
    MilitaryService,

    @SerialName("personal")
    Personal,

    @SerialName("quarantine")
    Quarantine,

    @SerialName("vacation")
    Vacation,
}
