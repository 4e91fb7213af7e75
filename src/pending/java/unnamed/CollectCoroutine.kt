/*
 * Suspend block that combines the owner's primary and secondary sources into one flow and collects
 * it, handing each value to an OwnerCallback built with mode 0 or 1 from variant.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CollectCoroutine(
    private val channelOwner: LoadCoroutineOwner,
    private val variant: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sources = channelOwner.sources
        val flow = combineSources(sources.primary, sources.secondary)
        // Variant 0 wraps its handler in two CollectorWrapper layers tagged 28 and 29; any other
        // variant uses a single ValueCollector.
        when (variant) {
            0.toByte() -> {
                val handler = OwnerCallback(channelOwner, 0)
                flow.collect(CollectorWrapper(CollectorWrapper(handler, 28), 29))
            }
            else -> {
                val handler = OwnerCallback(channelOwner, 1)
                flow.collect(ValueCollector(handler, 0))
            }
        }
    }
}
