/*
 * Wraps one of six request calls as a suspendable function returning a Result, chosen by index and
 * given source and delay.
 */
package unnamed

// Runs the request selected by index for the given source and id.
class DelayedAction(
    @JvmField val source: RequestClient,
    @JvmField val delay: Long,
    @JvmField val index: Byte
) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> {
        return when (index.toInt()) {
            0 -> FetchRequests.fetch(source, delay)
            1 -> LookupRequests.lookup(source, delay)
            2 -> LoadRequests.load(source, delay)
            3 -> QueryRequests.query(source, delay)
            4 -> LookupRequests.lookupDetails(source, delay)
            else -> ListRequests.list(source, delay).map {
                it.sortedWith(ListEntry.comparator)
            }
        }
    }
}
