/*
 * Wraps an event payload as a screen event, printed as Event(event=...).
 */
package unnamed

data class EventHolder(val event: EventPayload) : ScreenEvent {

    override fun toString(): String = "Event(event=$event)"
}
