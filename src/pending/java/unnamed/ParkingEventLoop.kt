/*
 * Coroutine job tied to one blocked thread; unpark wakes that thread through LockSupport unless
 * the calling thread is that same thread.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

internal class ParkingEventLoop(
    context: CoroutineContext,
    val blockedThread: Thread,
    val loopState: LoopState?
) : AbstractCoroutineJob(context, true) {
    
    override fun unpark(state: Any?) {
        if (Thread.currentThread() != blockedThread) {
            LockSupport.unpark(blockedThread)
        }
    }
}
