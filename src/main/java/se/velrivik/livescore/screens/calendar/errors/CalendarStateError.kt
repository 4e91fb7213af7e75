/*
 * Unchecked exception whose message is a state string and whose cause is the wrapped throwable.
 */
package se.velrivik.livescore.screens.calendar.errors

class CalendarStateError(state: String, error: Throwable) : RuntimeException(state, error)
