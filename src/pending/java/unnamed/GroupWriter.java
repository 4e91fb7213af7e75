/*
 * Queues edits to a node tree and writes them into slots.queue as skip, push, remove, move and
 * advance operations. Pending skips and nodes pile up until flushPendingNodes writes them out.
 * Removals at the same index are merged until flushPendingRemovals writes them. Before a remove or
 * move operation is written, pending skips and pushes are flushed, so operations land in the queue
 * in the order they were requested. seekPosition tracks how far slot advances have been written,
 * and it only moves forward.
 */
package unnamed;

import java.util.ArrayList;

public final class GroupWriter {
    public final Composer2 composer;
    public Token slots;
    public final IntBuffer removalBuffer;
    public boolean recordingEnabled;
    /**
     * Nodes waiting to be pushed. popPendingNode can drop the last one before it is ever written.
     */
    public final ArrayList pendingNodes;
    public boolean pendingNodeFlush;
    public int seekPosition;
    /**
     * Count of nodes to skip, written as a single SkipNodesOp with the total as its argument.
     */
    public int pendingSkips;
    public int pendingRemoveIndex;
    public int pendingRemoveCount;
    public int pendingMoveFrom;
    public int pendingMoveCount;

    public GroupWriter(Composer2 composer, Token slots) {
        this.composer = composer;
        this.slots = slots;
        this.removalBuffer = new IntBuffer();
        this.recordingEnabled = true;
        this.pendingNodes = new ArrayList();
        // -1 means no pending removal index and no pending move. flushPendingRemovals resets the
        // fields to these values after it writes an operation.
        this.pendingRemoveIndex = -1;
        this.pendingMoveFrom = -1;
        this.pendingMoveCount = -1;
    }

    /**
     * Pending removals are written first. An unwritten push is then cancelled by dropping the last
     * pending node; when none is waiting, the pop counts as one more skip.
     */
    public final void popPendingNode() {
        flushPendingRemovals();
        ArrayList pending = this.pendingNodes;
        if (!pending.isEmpty()) {
            pending.remove(pending.size() - 1);
            return;
        }
        this.pendingSkips++;
    }

    /**
     * Skips are written before pushes. For example, 2 pending skips and nodes [a, b] produce
     * SkipNodesOp(2) followed by one PushNodesOp carrying the array {a, b}.
     */
    public final void flushPendingNodes() {
        int skips = this.pendingSkips;
        if (skips > 0) {
            OperationQueue writer = this.slots.queue;
            writer.push(SkipNodesOp.INSTANCE);
            // The first int argument of the op just pushed sits at intArgsTop minus that op's
            // intArgCount. For example, top 7 and an op with 2 int args puts the argument at index
            // 5.
            writer.intArgs[writer.intArgsTop - writer.opStack[writer.opCount - 1].intArgCount] = skips;
            this.pendingSkips = 0;
        }
        ArrayList pending = this.pendingNodes;
        if (!pending.isEmpty()) {
            Token token = this.slots;
            int size = pending.size();
            Object[] nodes = new Object[size];
            for (int i = 0; i < size; i++) {
                nodes[i] = pending.get(i);
            }
            token.getClass();
            if (size != 0) {
                OperationQueue writer = token.queue;
                writer.push(PushNodesOp.INSTANCE);
                ComposeSupport.setSlot(writer, 0, nodes);
            }
            pending.clear();
        }
    }

    /**
     * Does nothing when the pending count is 0. A non-negative pendingRemoveIndex produces a
     * RemoveNodesOp; otherwise the count is written as the third argument of a MoveNodesOp, after
     * the pending move source and move count.
     */
    public final void flushPendingRemovals() {
        int removeCount = this.pendingRemoveCount;
        if (removeCount > 0) {
            int removeIndex = this.pendingRemoveIndex;
            if (removeIndex >= 0) {
                // Flushing skips and pushes first keeps them ahead of the removal in the queue.
                flushPendingNodes();
                OperationQueue writer = this.slots.queue;
                writer.push(RemoveNodesOp.INSTANCE);
                int base = writer.intArgsTop - writer.opStack[writer.opCount - 1].intArgCount;
                int[] ints = writer.intArgs;
                ints[base] = removeIndex;
                ints[base + 1] = removeCount;
                this.pendingRemoveIndex = -1;
            } else {
                int moveCount = this.pendingMoveCount;
                int moveFrom = this.pendingMoveFrom;
                flushPendingNodes();
                OperationQueue writer = this.slots.queue;
                writer.push(MoveNodesOp.INSTANCE);
                int base = writer.intArgsTop - writer.opStack[writer.opCount - 1].intArgCount;
                int[] ints = writer.intArgs;
                // Argument layout for MoveNodesOp: base holds moveFrom, base + 1 holds moveCount,
                // and base + 2 holds the pending remove count.
                ints[base + 1] = moveCount;
                ints[base] = moveFrom;
                ints[base + 2] = removeCount;
                this.pendingMoveFrom = -1;
                this.pendingMoveCount = -1;
            }
            this.pendingRemoveCount = 0;
        }
    }

    /**
     * Chooses the reader's endPosition when useUpper is true, otherwise its startPosition, and
     * writes one advance covering the gap from seekPosition.
     */
    public final void seekTo(boolean useUpper) {
        Callback2 spec = this.composer.reader;
        int target;
        if (useUpper) {
            target = spec.endPosition;
        } else {
            target = spec.startPosition;
        }
        // Example: seekPosition 3 and a target of 8 give an AdvanceSlotsOp with argument 5, after
        // which seekPosition becomes 8. A target equal to seekPosition writes nothing.
        int distance = target - this.seekPosition;
        if (distance < 0) {
            RuntimeErrors.raise("Tried to seek backward");
        }
        if (distance > 0) {
            OperationQueue writer = this.slots.queue;
            writer.push(AdvanceSlotsOp.INSTANCE);
            writer.intArgs[writer.intArgsTop - writer.opStack[writer.opCount - 1].intArgCount] = distance;
            this.seekPosition = target;
        }
    }

    /**
     * A count of 0 or below is ignored. A negative index is reported through RuntimeErrors.raise.
     */
    public final void recordRemoval(int index, int count) {
        if (count > 0) {
            if ((index >= 0 ? 1 : 0) == 0) {
                RuntimeErrors.raise("Invalid remove index " + index);
            }
            // Back-to-back removals at the same index merge. For example, recordRemoval(4, 2) then
            // recordRemoval(4, 3) become one pending removal at 4 of count 5. A different index
            // first flushes the earlier removal.
            if (this.pendingRemoveIndex == index) {
                this.pendingRemoveCount += count;
                return;
            }
            flushPendingRemovals();
            this.pendingRemoveIndex = index;
            this.pendingRemoveCount = count;
        }
    }
}
