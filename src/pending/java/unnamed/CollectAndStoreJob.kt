/*
 * Suspend lambda over store that branches on kind. Kind 0 collects store.c.data into a qh0 built
 * on store.d and returns Unit only after collection ends. Any other kind returns lbe.z of the same
 * data.
 */
package unnamed

public class CollectAndStoreJob(@JvmField val store: lfa, @JvmField val kind: Byte) : suspend (ph2) -> Any? {

    override suspend fun invoke(scope: ph2): Any? {
        when (kind.toInt()) {
            0 -> {
                val kId = store.c.data
                val objQh0 = qh0(store.d, 2.toByte())
                kId.collect(objQh0)
                return Unit
            }
            else -> {
                return lbe.z(store.c.data)
            }
        }
    }
}
