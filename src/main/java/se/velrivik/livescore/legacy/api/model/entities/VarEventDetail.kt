package se.velrivik.livescore.legacy.api.model.entities

enum class VarEventDetail {
    GOAL,         // Goal
    NO_GOAL,      // No goal
    PENALTY,      // Penalty
    NO_PENALTY,   // No penalty
    RED_CARD,     // Red card
    NO_RED_CARD,  // No red card
    UNKNOWN       // Unknown result
}
