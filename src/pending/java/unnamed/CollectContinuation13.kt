/*
 * Runs one of four small coroutine bodies, chosen by caseIndex, that hand an item built from
 * argument to the collector held by owner. invoke builds a fresh copy through create and runs
 * invokeSuspend on it. invokeSuspend emits at most once and returns either the suspension marker
 * or Unit.
 */
package unnamed

import kotlin.Unit

class CollectContinuation13(
    @JvmField val owner: CollectOwner,
    @JvmField val argument: CollectArgument,
    completion: Continuation<Any?>?,
    // Selects which of the merged coroutine bodies runs.
    @JvmField val caseIndex: Byte,
) : SuspendLambda3(2, completion), Function2<CoroutineScope2, Continuation<Any?>, Any?> {
    // Set once the body has suspended; a resumption only finishes the tail.
    @JvmField var started: Boolean = false

    override fun create(receiver: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        when (caseIndex.toInt()) {
            // Indices 0 to 2 are copied as they are, and any other value becomes 3, so a fresh
            // copy never carries an index above 3.
            0 -> CollectContinuation13(owner, argument, completion, 0)
            1 -> CollectContinuation13(owner, argument, completion, 1)
            2 -> CollectContinuation13(owner, argument, completion, 2)
            else -> CollectContinuation13(owner, argument, completion, 3)
        }

    override fun invoke(
        p1: CoroutineScope2,
        p2: Continuation<Any?>
    ): Any? = (create(p1, p2) as CollectContinuation13).invokeSuspend(Unit)


    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (started) {
            if (!started) {
                ChaCha20Poly1305ProtoSerialization.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On resumption the emit has already finished, so only a failed result is rethrown
            // before Unit is returned.
            AppHelpers2.throwIfFailed(result)
        } else {
            AppHelpers2.throwIfFailed(result)
            // With no collector the body emits nothing and returns Unit at once.
            val provider = owner.collector
            if (provider != null) {
                // Cases 0 and 1 wrap argument in CollectItem, case 2 sends argument unwrapped, and
                // every other index wraps it in CollectItemAlt.
                val item = when (caseIndex.toInt()) {
                    0, 1 -> CollectItem(argument)
                    2 -> argument
                    else -> CollectItemAlt(argument)
                }
                started = true
                if (provider.emit(item, this) === suspended) {
                    return suspended
                }
            }
        }
        return Unit
    }
}
