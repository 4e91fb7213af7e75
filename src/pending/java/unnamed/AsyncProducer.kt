/*
 * Runs one of three suspending actions on a CachedLoader, chosen by kind. Kind 0 stores the result
 * of pending.z() as cached, under the owner's lock and only while cached is null, then returns
 * Unit. Kind 1 returns that result, and any other kind returns producer()'s result.
 */
package unnamed

import java.util.concurrent.CancellationException

class AsyncProducer(val owner: CachedLoader, val kind: Byte) {

    suspend operator fun invoke(scope: ph2): Any? {
        when (kind) {
            0.toByte() -> {
                val current = owner.pending.z()
                // Keep the first value that arrives
                synchronized(owner.lock) {
                    if (owner.cached == null) {
                        owner.cached = current
                    }
                }
            }
            1.toByte() -> {
                return owner.pending.z()
            }
            else -> {
                // Cancellation is rethrown rather than replaced; any other Exception returns
                // fallback() instead.
                return try {
                    owner.producer()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    owner.fallback()
                }
            }
        }
        return Unit
    }
}
