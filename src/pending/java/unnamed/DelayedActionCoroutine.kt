/*
 * Packages three different suspend actions behind one two-argument coroutine lambda, and kind
 * selects which action runs. Calling invoke builds a fresh instance through create, which carries
 * over kind, target and the packed long, and then starts that instance with invokeSuspend. Each
 * action makes a single suspending call and uses idx to tell the first run from the resume after
 * that call. For kinds 1 and 2 the scope passed to invoke becomes receiver, while for kind 0
 * receiver is the deduper given to the constructor.
 */
package unnamed

// kind 0 writes through the deduper, 1 reports the drag stop, 2 flings with the negated vertical velocity.
class DelayedActionCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * False until the single suspending call has been started; once true, a later invokeSuspend
     * only rethrows a failed result and returns Unit.
     */
    var idx: Boolean = false
    val kind: Byte
    /**
     * Holds the deduper for kind 0, or the scope stored by create for kinds 1 and 2; kind 2 clears
     * it before flinging.
     */
    var receiver: Any? = null
    val target: Any?
    val packedValue: Long

    /**
     * Kind 0 form: the deduper becomes receiver and the key is kept as target, and create reads
     * both back when it copies the instance.
     */
    constructor(
        deduper: IntercomDeduper,
        key: String,
        packedValue: Long,
        completion: Continuation?
    ) : super(2, completion) {
        this.kind = 0
        this.receiver = deduper
        this.target = key
        this.packedValue = packedValue
    }

    /**
     * Used for kinds 1 and 2, where receiver stays null until create stores the scope argument in
     * it.
     */
    constructor(
        target: Any?,
        packedValue: Long,
        completion: Continuation?,
        kind: Byte
    ) : super(2, completion) {
        this.kind = kind
        this.target = target
        this.packedValue = packedValue
    }

    /**
     * Kind 0 ignores input because its receiver is the deduper, and any kind other than 0 or 1 is
     * rebuilt as kind 2.
     */
    override fun create(input: Any?, completion: Continuation): Continuation {
        val kind = this.kind
        val target = this.target
        when (kind) {
            0.toByte() -> {
                return DelayedActionCoroutine(receiver as IntercomDeduper, target as String, packedValue, completion)
            }
            1.toByte() -> {
                val coroutine = DelayedActionCoroutine(target as DraggableNode, packedValue, completion, 1.toByte())
                coroutine.receiver = input
                return coroutine
            }
            else -> {
                val coroutine = DelayedActionCoroutine(target as FlingBehavior, packedValue, completion, 2.toByte())
                coroutine.receiver = input
                return coroutine
            }
        }
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0.toByte() -> (create(first as CoroutineScope, second as Continuation) as DelayedActionCoroutine).invokeSuspend(Unit)
            1.toByte() -> (create(first as CoroutineScope, second as Continuation) as DelayedActionCoroutine).invokeSuspend(Unit)
            else -> (create(first as ScrollScope, second as Continuation) as DelayedActionCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val packedValue = this.packedValue
        val target = this.target
        when (kind) {
            0.toByte() -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val resumed = this.idx
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    SharedHelpers.throwOnFailure(result)
                } else {
                    SharedHelpers.throwOnFailure(result)
                    val dispatcher = (receiver as IntercomDeduper).dispatcher
                    val block = DeduperWriteBlock(target as String, packedValue, null)
                    this.idx = true
                    if (ContextSwitching.withContext(dispatcher, block, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1.toByte() -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val resumed = this.idx
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    SharedHelpers.throwOnFailure(result)
                } else {
                    SharedHelpers.throwOnFailure(result)
                    val drag = receiver as CoroutineScope
                    val onDragStop = (target as DraggableNode).onDragStopped
                    // The packed long is read as an Offset and passed to onDragStopped as the stop
                    // velocity, together with the scope.
                    val velocity = Offset(packedValue)
                    this.idx = true
                    if (onDragStop.invoke(drag, velocity, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val drag = receiver as ScrollScope?
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val resumed = this.idx
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    SharedHelpers.throwOnFailure(result)
                } else {
                    SharedHelpers.throwOnFailure(result)
                    val onDrag = target as FlingBehavior
                    // Only the vertical part of the packed velocity is used, and it is negated, so
                    // a y of 300 flings with -300.
                    val velocity = -Velocity.y(packedValue)
                    // The scope is already held in drag, so receiver no longer needs to keep it
                    // during the fling.
                    this.receiver = null
                    this.idx = true
                    if (onDrag.performFling(drag!!, velocity, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }

}
