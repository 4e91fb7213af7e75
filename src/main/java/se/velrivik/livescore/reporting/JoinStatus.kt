package se.velrivik.livescore.reporting

/**
 * The user's answer to joining score reporting. Stored by ordinal; NOT_YET_ANSWERED (2) is the
 * default ReporterSettings reads when nothing is stored.
 */
enum class JoinStatus {
    AGREED,
    DECLINED,
    NOT_YET_ANSWERED
}
