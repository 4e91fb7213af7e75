/*
 * Bundles a return type with its shown text and optional estimated date.
 */
package se.velrivik.livescore.domain

data class ExpectedReturn(
  val type: ExpectedReturnType,
  val displayText: String,
  val estimatedDate: CalendarDate?
)
