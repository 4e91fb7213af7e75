/*
 * Measures its single child, then asks measureBlock for anchors and a target from the child's size
 * and constraints and pushes them into the shared anchored state. needsMeasure records that a
 * lookahead pass ran, so later lookahead passes skip the anchor update until onReset clears it;
 * non-lookahead passes always update.
 */
package unnamed

class MeasurePolicyNode : NodeBase(), LayoutNodeModifier {
    lateinit var state: AnchoredState
    lateinit var measureBlock: AnchorCalculator
    lateinit var pendingState: AxisOrientation

    @JvmField
    var needsMeasure: Boolean = false

    override fun onReset() {
        needsMeasure = false
    }

    override fun measure(scope: MeasureContext, measurable: MeasurableChild, constraints: Long): MeasureOutcome {
        val placeable = measurable.measureWith(constraints)
        if (!scope.isLookahead() || !needsMeasure) {
            val width = placeable.width
            // Width in the high 32 bits, height in the low 32 bits
            val size = (placeable.height.toLong() and 0xffffffffL) or (width.toLong() shl 32)
            // For a 100 by 50 child the packed size is 100 shl 32 or 50, which is 429496729650.
            val pair = measureBlock.invoke(PackedSize(size), PackedConstraints(constraints)) as Pair<*, *>
            val state = this.state
            val anchors = pair.first as AnchorSet
            val target = pair.second
            if (state.anchors() != anchors) {
                state.anchorsState.setValue(anchors)
                val lock = state.mutator.lock
                // If the mutator lock is busy the anchors still change, but the target is only
                // stored as pending instead of being dragged to now.
                val locked = lock.tryLock()
                if (locked) {
                    try {
                        val dragScope = state.dragScope
                        val position = state.anchors().positionOf(target)
                        // A NaN position skips the drag and leaves any pending target as it was;
                        // settleAt still runs.
                        if (!position.isNaN()) {
                            DragScope.dragTo(dragScope, position)
                            state.setPendingTarget(null)
                        }
                        state.settleAt(target)
                    } finally {
                        lock.unlock(null)
                    }
                }
                if (!locked) {
                    state.setPendingTarget(target)
                }
            }
        }
        needsMeasure = scope.isLookahead() || needsMeasure
        return MeasureContext.layout(scope, placeable.width, placeable.height, PlacementBlock(scope, this, placeable, 9))
    }
}
