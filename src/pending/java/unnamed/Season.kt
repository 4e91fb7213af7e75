/*
 * Serializable season record with id, name, start and end; only internal code can construct or
 * copy it.
 */
package unnamed

@Serializable2
@ConsistentCopyVisibility
public data class Season internal constructor(
    val id: Long,
    val name: String,
    val startsOn: CalendarId,
    val endsOn: CalendarId,
) {
    public companion object Companion {
    }
}
