/*
 * One suspend block whose behavior is fixed at construction: the first constructor sets variant 0
 * and the state-handling fields, and the second sets variant 1 and the topic fields, leaving the
 * other set null. invoke dispatches on variant, so each path force-unwraps only the fields its own
 * constructor filled. The state path compares a latest marker against a handled marker and the
 * shown flow to decide whether to run a check and send the trigger payload. The topic path diffs
 * two topic sets and calls the client once for each non-empty difference.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Suspend block with two variants: variant 0 reacts to [ServiceState] changes,
 * variant 1 subscribes and unsubscribes topics and returns the new topic set.
 */
class SyncCoroutine : suspend (Any?) -> Any? {
    /**
     * 0 selects onState; any other value selects syncTopics.
     */
    private val variant: Byte

    private val checker: ConditionChecker?
    private val latest: LatestMarker?
    private val handled: HandledMarker?
    private val shown: MutableStateFlow<Boolean>?
    private val context: Context?
    private val request: CheckRequest?
    private val sink: TriggerSink?
    private val source: TriggerSource?
    private val scope: CoroutineScope?

    private val newTopics: Set<Any?>?
    private val oldTopics: Set<Any?>?
    private val client: ApiClient?
    private val token: String?

    constructor(
        checker: ConditionChecker,
        latest: LatestMarker,
        handled: HandledMarker,
        shown: MutableStateFlow<Boolean>,
        context: Context,
        request: CheckRequest,
        sink: TriggerSink,
        source: TriggerSource,
        scope: CoroutineScope,
    ) {
        variant = 0
        this.checker = checker
        this.latest = latest
        this.handled = handled
        this.shown = shown
        this.context = context
        this.request = request
        this.sink = sink
        this.source = source
        this.scope = scope
        newTopics = null
        oldTopics = null
        client = null
        token = null
    }

    constructor(newTopics: Set<Any?>, oldTopics: Set<Any?>, client: ApiClient, token: String) {
        variant = 1
        checker = null
        latest = null
        handled = null
        shown = null
        context = null
        request = null
        sink = null
        source = null
        scope = null
        this.newTopics = newTopics
        this.oldTopics = oldTopics
        this.client = client
        this.token = token
    }

    override suspend fun invoke(arg: Any?): Any? =
        if (variant == 0.toByte()) {
            onState(arg as ServiceState)
        } else {
            syncTopics()
        }

    /**
     * Idle runs a check unless nothing newer has arrived and the payload was already shown;
     * ShutDown cancels scope; every other state is ignored.
     */
    private suspend fun onState(state: ServiceState) {
        val handled = this.handled!!
        val latest = this.latest!!
        val shown = this.shown!!
        when (state) {
            ServiceState.Idle -> {
                // Nothing new since the last check and already shown
                if (latest.value <= handled.value && shown.value) {
                    // handled is set to latest even when latest is lower, so after this call it
                    // never runs ahead of latest.
                    handled.value = latest.value
                    return
                }
                val ready: Boolean = checker!!.check(context!!, request!!.copy() as CheckConfig)
                // The payload goes out only while shown is false; shown is emitted true before
                // accept, so a later Idle with no newer latest takes the early return.
                if (!shown.value && ready) {
                    shown.emit(true)
                    sink!!.accept(source!!.payload)
                }
                // Recorded whether or not the check passed; while shown stays false the next Idle
                // still rechecks, because the early return also needs shown.
                handled.value = latest.value
            }
            // Cancelling scope with no cause also stops the coroutines launched in it.
            ServiceState.ShutDown -> scope!!.cancel(null)
            else -> Unit
        }
    }

    /**
     * Subscribes the topics in added and unsubscribes those in removed, each only when non-empty,
     * and logs the response status; on success the Result carries newTopics.
     */
    private suspend fun syncTopics(): Result<Set<Any?>> {
        val newTopics = this.newTopics!!
        val oldTopics = this.oldTopics!!
        val added = difference(newTopics, oldTopics)
        val removed = difference(oldTopics, newTopics)
        val client = this.client!!
        val token = this.token!!
        // runCatching turns a failure of either call into a failed Result, but onFailure rethrows
        // CancellationException so cancellation still propagates. If the unsubscribe fails, the
        // Result is failed even though the subscribe call was already made.
        return runCatching {
            if (added.isNotEmpty()) {
                val response = subscribeTopics(client, added, token)
                println("[\ud83d\udd14] Added(" + response.status + "): " + formatList(added))
            }
            if (removed.isNotEmpty()) {
                val response = unsubscribeTopics(client, removed, token)
                println("[\ud83d\udd14] Removed(" + response.status + "): " + formatList(removed))
            }
            newTopics
        }.onFailure { if (it is CancellationException) throw it }
    }
}
