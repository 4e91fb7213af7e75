/*
 * Callbacks for event report outcomes and deletions; every method has an empty default body, so
 * implementers override only what they need.
 */
package se.velrivik.livescore.reporting

interface EventListener {
    fun eventReportSuccessful(
        eventReport: EventReport,
        eventId: Long,
        edit: Boolean
    ) {
    }

    fun eventReportFailed(
        eventReport: EventReport,
        reason: ReportFailedReason,
        edit: Boolean
    ) {
    }

    fun eventDeleted(successful: Boolean) {}
}
