/*
 * Turns every Unit event into the single CalendarAction.EditClick action.
 */
package se.velrivik.livescore.screens.calendar

internal object EditActionsMapper : (Unit) -> CalendarAction {
    override fun invoke(it: Unit): CalendarAction = CalendarAction.EditClick
}
