/*
 * Signals calendar paging: NewPage carries a page defaulting to -1, and ShutDown carries nothing.
 */
package se.velrivik.livescore.domain

sealed class CalendarPagesEvent {
    data class NewPage(val page: Int = -1) : CalendarPagesEvent()
    object ShutDown : CalendarPagesEvent()
}
