package se.velrivik.livescore.remote.serializers

/**
 * Extension types used for serialization, each with its own type code.
 */
enum class ExtType(val code: Byte) {
    /**
     * Each constant needs a code distinct from the others.
     */
    DATE(-1),
    CALENDAR_DATE(1);
}
