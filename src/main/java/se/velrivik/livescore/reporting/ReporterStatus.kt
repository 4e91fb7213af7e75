package se.velrivik.livescore.reporting

/**
 * A score reporter's status, stored by ordinal. No caller names a status; the one written is the
 * default ReporterSettings reads (ordinal 0) for a reporter with none stored.
 */
enum class ReporterStatus {
    NONE
}
