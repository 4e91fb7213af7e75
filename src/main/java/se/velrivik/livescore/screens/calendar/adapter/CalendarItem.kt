package se.velrivik.livescore.screens.calendar.adapter

/**
 * One row of the calendar list; each delegate draws one kind, under the view types of
 * CalendarViewType.
 */
sealed class CalendarItem {

    class Advert : CalendarItem()

    class TournamentHeader : CalendarItem()

    class Match : CalendarItem()

    data class SectionHeader(val title: String, val showSwitch: Boolean) : CalendarItem()

    data class EmptyStub(val title: String) : CalendarItem()
}
