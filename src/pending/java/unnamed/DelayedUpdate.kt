package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits, sends [payload] through [sender] and then records it on [state]; [kind] picks the slot it is stored in.
 */
class DelayedUpdate(
    val sender: UpdateSender,
    val payload: UpdatePayload,
    val state: UpdateState,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(UpdateTiming.DELAY)
        sender.send(payload)
        // The slot is written only after the delay and send both finish, so a cancelled or failing
        // send leaves it unchanged.
        when (kind.toInt()) {
            0 -> state.primarySentValue = payload
            else -> state.secondarySentValue = payload
        }
    }
}
