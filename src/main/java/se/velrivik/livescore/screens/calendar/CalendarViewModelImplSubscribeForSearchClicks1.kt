/*
 * Singleton function object that receives calendar search-click actions and does nothing.
 */
package se.velrivik.livescore.screens.calendar

private object CalendarViewModelImplSubscribeForSearchClicks1 : (CalendarAction.SearchClick) -> Unit {
    override fun invoke(it: CalendarAction.SearchClick) {
    }
}
