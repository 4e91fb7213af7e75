/*
 * Runs one of four suspend actions, chosen by kind, when invoked as a function from Any? to Any?.
 * Kind 0 passes pendingDelta to a DeltaConsumer. Kind 1 scrolls a semantics node vertically by the
 * Float argument and returns how much was consumed. Kind 2 settles an anchored drag, and any other
 * kind drags by pendingDelta.
 */
package unnamed

class FloatCoroutine(
    val kind: Byte,
    val receiver: Any,
    var pendingDelta: Float
) : suspend (Any?) -> Any? {

    /**
     * Kind 1 starts with a pending delta of 0, since its delta comes from the invoke argument
     * instead.
     */
    constructor(receiver: SemanticsScrollTarget) : this(1, receiver, 0f)

    override suspend fun invoke(argument: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                (receiver as DeltaConsumer).consume(pendingDelta)
                Unit
            }

            1 -> {
                val scrollTarget = receiver as SemanticsScrollTarget
                val delta = (argument as Number).toFloat()
                // The node must expose a scrollByOffset action, or the call fails with "Required
                // value was null.".
                val semantics = scrollTarget.node.config.entries.get(SemanticsActionKeys.scrollByOffset)
                    as (suspend (PackedOffset) -> PackedOffset)?
                    ?: error("Required value was null.")
                scrollTarget.node.config.require(SemanticsPropertyKeys.verticalScrollAxisRange)

                // x in the high 32 bits, y in the low 32 bits
                val initialVelocity = PackedOffset(
                    (0.0f.toRawBits().toLong() shl 32) or (delta.toRawBits().toLong() and 0xffffffffL)
                )

                val consumed = semantics.invoke(initialVelocity)
                // Only the low 32 bits, the y part, of the consumed offset are returned as a
                // Float, so any x consumption is dropped.
                Float.fromBits((consumed.packedValue and 0xffffffffL).toInt())
            }

            2 -> {
                val scrollableState = receiver as DragSettleHost
                val pending = scrollableState.dragState
                val currentValue = pending.currentValueState.value

                // The target value comes from the current offset, pendingDelta and the current
                // value.
                val newValue = pending.computeTarget(
                    pending.currentOffset(),
                    pendingDelta,
                    currentValue
                )

                val condition = pending.confirmValueChange(newValue)

                // Either way the drag animates with pendingDelta; the check only decides whether
                // it settles on the new value or back on the current one.
                if (condition) {
                    pending.anchoredDrag(newValue, DragPriority.Default) { pending.animateSettle(pendingDelta) }
                } else {
                    pending.anchoredDrag(currentValue, DragPriority.Default) { pending.animateSettle(pendingDelta) }
                }

                Unit
            }

            else -> {
                val tickAction = (receiver as DragHost).dragRunner
                tickAction.drag { dragBy(pendingDelta) }
                Unit
            }
        }
    }
}
