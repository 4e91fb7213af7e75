/*
 * Wraps a page position, unchanged, into a CalendarAction.SwitchPage action.
 */
package se.velrivik.livescore.screens.calendar

internal object SwitchPageMapper : (Int) -> CalendarAction.SwitchPage {
    override fun invoke(position: Int) = CalendarAction.SwitchPage(position)
}
