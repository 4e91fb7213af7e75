package se.velrivik.livescore.multiball.persistence.core.database.entities

/**
 * Stored by constant name (SexConverter), so the names must not change.
 */
enum class Sex {
    MALE,
    FEMALE,
    MIXED
}
