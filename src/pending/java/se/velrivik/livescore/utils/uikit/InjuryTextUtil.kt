/*
 * Maps injury types and expected-return values to string resource ids for display. Each mapping is
 * a when expression over its enum with no else branch, so the compiler requires every constant to
 * be covered. The returned ints are resource ids, not text, and must be resolved through a Context
 * or a view to get the localized string.
 */
package se.velrivik.livescore.utils.uikit

import androidx.annotation.StringRes
import se.velrivik.livescore.domain.ExpectedReturn
import se.velrivik.livescore.domain.InjuryType

/**
 * Each InjuryType constant, including UNKNOWN, has its own entry. Adding a new InjuryType constant
 * makes this expression fail to compile until a resource id is mapped for it here. Removing a
 * constant likewise requires deleting its line. Two types may share text only if they are
 * explicitly given the same id.
 */
@StringRes
fun InjuryType.getDisplayTextResource(): Int = when (this) {
    InjuryType.ACHILLES_TENDON_INJURY -> R.string.z0
    InjuryType.AFRICA_CUP_OF_NATIONS -> R.string.A0
    InjuryType.ANKLE_INJURY -> R.string.B0
    InjuryType.ARM_INJURY -> R.string.C0
    InjuryType.BACK_INJURY -> R.string.D0
    InjuryType.BROKEN_ANKLE -> R.string.E0
    InjuryType.BROKEN_ARM -> R.string.F0
    InjuryType.BROKEN_CHEEKBONE -> R.string.G0
    InjuryType.BROKEN_COLLARBONE -> R.string.H0
    InjuryType.BROKEN_FINGER -> R.string.I0
    InjuryType.BROKEN_FOOT -> R.string.J0
    InjuryType.BROKEN_HAND -> R.string.K0
    InjuryType.BROKEN_HIP -> R.string.L0
    InjuryType.BROKEN_JAW -> R.string.M0
    InjuryType.BROKEN_LEG -> R.string.N0
    InjuryType.BROKEN_NOSE -> R.string.O0
    InjuryType.BROKEN_RIB -> R.string.P0
    InjuryType.BROKEN_TOE -> R.string.Q0
    InjuryType.BROKEN_WRIST -> R.string.R0
    InjuryType.CALF_INJURY -> R.string.S0
    InjuryType.CANCER -> R.string.T0
    InjuryType.CHEST_INJURY -> R.string.U0
    InjuryType.COLD -> R.string.V0
    InjuryType.COLLARBONE_INJURY -> R.string.W0
    InjuryType.CONCUSSION -> R.string.X0
    InjuryType.CRUCIATE_LIGAMENT_INJURY -> R.string.Y0
    InjuryType.DISLOCATED_SHOULDER -> R.string.Z0
    InjuryType.ELBOW_INJURY -> R.string.a1
    InjuryType.EYE_INJURY -> R.string.b1
    InjuryType.FEVER -> R.string.c1
    InjuryType.FINGER_INJURY -> R.string.d1
    InjuryType.FLU -> R.string.e1
    InjuryType.FOOT_INJURY -> R.string.f1
    InjuryType.GROIN_INJURY -> R.string.g1
    InjuryType.GROIN_STRAIN -> R.string.h1
    InjuryType.HAMSTRING_STRAIN -> R.string.i1
    InjuryType.HAND_INJURY -> R.string.j1
    InjuryType.HEAD_INJURY -> R.string.k1
    InjuryType.HEART_PROBLEMS -> R.string.l1
    InjuryType.HERNIA -> R.string.m1
    InjuryType.HIP_INJURY -> R.string.n1
    InjuryType.ILLNESS -> R.string.o1
    InjuryType.INTERNATIONAL_DUTY -> R.string.p1
    InjuryType.KNEE_INJURY -> R.string.q1
    InjuryType.LEG_INJURY -> R.string.r1
    InjuryType.LIGAMENT_INJURY -> R.string.s1
    InjuryType.MALARIA -> R.string.t1
    InjuryType.MENISCUS_INJURY -> R.string.u1
    InjuryType.MONONUCLEOSIS -> R.string.v1
    InjuryType.MUSCLE_INJURY -> R.string.w1
    InjuryType.NECK_INJURY -> R.string.x1
    InjuryType.OVERLOAD -> R.string.y1
    InjuryType.PERSONAL_REASONS -> R.string.z1
    InjuryType.PULLED_MUSCLE -> R.string.A1
    InjuryType.RIB_INJURY -> R.string.B1
    InjuryType.SHOULDER_INJURY -> R.string.C1
    InjuryType.SKULL_FRACTURE -> R.string.D1
    InjuryType.SPRAINED_ANKLE -> R.string.E1
    InjuryType.SPRAINED_ARM -> R.string.F1
    InjuryType.SPRAINED_FINGER -> R.string.G1
    InjuryType.SPRAINED_FOOT -> R.string.H1
    InjuryType.SPRAINED_HAND -> R.string.I1
    InjuryType.SPRAINED_LEG -> R.string.J1
    InjuryType.SPRAINED_TOE -> R.string.K1
    InjuryType.SPRAINED_WRIST -> R.string.L1
    InjuryType.STOMACH_INJURY -> R.string.M1
    InjuryType.STOMACH_TROUBLE -> R.string.N1
    InjuryType.TENDON_INJURY -> R.string.O1
    InjuryType.THIGH_INJURY -> R.string.P1
    InjuryType.TOE_INJURY -> R.string.Q1
    InjuryType.TOOTH_ACHE -> R.string.R1
    InjuryType.TOOTH_INJURY -> R.string.S1
    InjuryType.VIRUS -> R.string.U1
    InjuryType.WRIST_INJURY -> R.string.V1
    // UNKNOWN is matched like any other constant rather than by a catch-all branch, so
    // unrecognised values only reach this text if something upstream converts them to UNKNOWN.
    InjuryType.UNKNOWN -> R.string.T1
}

@StringRes
fun ExpectedReturn.getDisplayTextResource(): Int = when (this) {
    ExpectedReturn.EARLY_MONTH -> R.string.I
    ExpectedReturn.MID_MONTH -> R.string.z2
    ExpectedReturn.LATE_MONTH -> R.string.c2
    ExpectedReturn.DAY_TO_DAY -> R.string.D
    ExpectedReturn.FEW_WEEKS -> R.string.T
    ExpectedReturn.OUT_FOR_SEASON -> R.string.g3
    ExpectedReturn.BACK_IN_TRAINING -> R.string.o
    // UNKNOWN is an explicit case here as well, not a default.
    ExpectedReturn.UNKNOWN -> R.string.C4
}
