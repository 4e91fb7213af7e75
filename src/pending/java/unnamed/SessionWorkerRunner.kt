/*
 * Supplies the SessionWorker class and a worker config. Access to its one shared receiver runs the
 * block between mutex.c() and mutex.d(null), with the release in finally so it happens even if the
 * block throws.
 */
package unnamed

import androidx.glance.session.SessionWorker

class SessionWorkerRunner() : oda {
    override val workerClass = SessionWorker::class.java
    override val workerConfig = pda(0)

    val dispatcher = vvc.a

    /** Mutex that must be acquired before accessing the [receiver]. */
    val mutex = yq7()

    val receiver = uda(this)

    override suspend fun <T> withMutex(block: suspend (uda) -> T): T {
        mutex.c()
        try {
            return block(receiver)
        } finally {
            mutex.d(null)
        }
    }
}
