/*
 * Groups an absence's type, reason, display text, optional expected return, date and updatedAt
 * value.
 */
package se.velrivik.livescore.domain

data class Absence(
    val type: AbsenceType,
    val reason: AbsenceReason,
    val displayReason: String,
    val expectedReturn: ExpectedReturn?,
    val occurredOn: CalendarDate,
    val updatedAt: Long,
)
