// Stand-in for kotlinx-coroutines-core 0.x's kotlinx.coroutines.experimental API (0.30 does not work
// with Kotlin 2): the names the app uses, mapped onto kotlinx.coroutines 1.10. launch/async are the
// old unscoped builders (global unless a parent Job is given); CommonPool is the default pool.
package kotlinx.coroutines.experimental

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async as scopeAsync
import kotlinx.coroutines.launch as scopeLaunch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias Job = kotlinx.coroutines.Job
typealias Deferred<T> = kotlinx.coroutines.Deferred<T>
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

val CommonPool: CoroutineDispatcher = Dispatchers.Default

val DefaultDispatcher: CoroutineDispatcher = Dispatchers.Default

@OptIn(DelicateCoroutinesApi::class)
fun launch(
    context: CoroutineContext = DefaultDispatcher,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    parent: Job? = null,
    block: suspend CoroutineScope.() -> Unit
): Job = GlobalScope.scopeLaunch(context + (parent ?: EmptyCoroutineContext), start, block)

@OptIn(DelicateCoroutinesApi::class)
fun <T> async(
    context: CoroutineContext = DefaultDispatcher,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    parent: Job? = null,
    block: suspend CoroutineScope.() -> T
): Deferred<T> = GlobalScope.scopeAsync(context + (parent ?: EmptyCoroutineContext), start, block)

suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    kotlinx.coroutines.withContext(context, block)

suspend fun <T> withTimeout(time: Long, block: suspend CoroutineScope.() -> T): T =
    kotlinx.coroutines.withTimeout(time, block)

/** 0.x's Int form of the timeout (milliseconds). */
suspend fun <T> withTimeout(time: Int, block: suspend CoroutineScope.() -> T): T =
    kotlinx.coroutines.withTimeout(time.toLong(), block)

/** Cancels the Job of this context; false when the context has no Job or it was already finished. */
fun CoroutineContext.cancel(cause: Throwable? = null): Boolean {
    val job = this[kotlinx.coroutines.Job] ?: return false
    if (!job.isActive) return false
    job.cancel(cause as? kotlinx.coroutines.CancellationException ?: kotlinx.coroutines.CancellationException(cause?.message).also { if (cause != null) it.initCause(cause) })
    return true
}

