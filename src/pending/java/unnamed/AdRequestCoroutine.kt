/*
 * Runs one of two suspend tasks picked by a type byte set at construction: a status refresh or a
 * prefetch-state update. Each constructor fills only the fields its task reads and leaves the
 * others null.
 */
package unnamed

import ads_mobile_sdk.im0
import ads_mobile_sdk.iw2
import ads_mobile_sdk.p32
import ads_mobile_sdk.z23

class AdRequestCoroutine private constructor(
    private val taskType: Byte,
    private val refresher: StatusRefresher?,
    private val cache: z23?,
    private val fetcher: p32?,
    private val param: Boolean
) {

    constructor(cache: z23, fetcher: p32, param: Boolean) : this(1, null, cache, fetcher, param)

    constructor(refresher: StatusRefresher) : this(0, refresher, null, null, false)

    /**
     * Reads the state for the fetcher's URL and ad. When disabled, it calls iw2.d unless the state
     * is INVALID. When enabled, it calls iw2.c only for HAS_WATERFALL.
     */
    suspend fun runPrefetch(session: z23, fetch: p32, enabled: Boolean): Unit {
        val ad = fetch.e
        val resolver = fetch.d
        val loader = fetch.j
        val extra = session.b.t
        if (extra != null) {
            iw2.a(loader, extra, resolver.url(), ad)
        }
        val status = iw2.a(loader, resolver.url(), ad)
        if (!enabled) {
            if (status != im0.INVALID) {
                iw2.d(loader, resolver.url(), ad)
            }
        } else if (status == im0.HAS_WATERFALL) {
            iw2.c(loader, resolver.url(), ad)
        }
    }

    suspend operator fun invoke(argument: Any?): Unit {
        when (taskType.toInt()) {
            // Type 0 needs a Boolean argument, and type 1 ignores the argument.
            0 -> refresh(refresher!!, argument as Boolean)
            else -> runPrefetch(cache!!, fetcher!!, param)
        }
    }

    private suspend fun refresh(refresher: StatusRefresher, enabled: Boolean): Unit {
        val response = (refresher.statusSource.backend as StatusBackend).awaitStatus()
        // Only status code 0 counts as ready.
        val isReady = response.statusCode == 0
        SharedUtils.refreshStatus(refresher, isReady, enabled, refresher.tracker, refresher.context)
    }
}
